package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import java.util.ArrayList;

/**
 * Play screen for the mole round. Each of the four lists below holds 9 entries, and index i in
 * every list sits on the same grid position. The listeners find a slot's partners by exact float
 * equality of position, so all four entries of a slot must keep identical coordinates.
 */
public final class PlayScreen2 extends BaseScreen {

    ArrayList hammerUpFrames;
    ArrayList hammerDownFrames;

    /**
     * Only ScoreMole raises this. Its new value is pushed straight into scoreLabel.
     */
    int score = 0;

    private com.badlogic.gdx.graphics.g2d.e batch;
    private com.badlogic.gdx.graphics.j camera;
    private com.badlogic.gdx.math.f touchPoint;

    private ArrayList moles;
    ArrayList holes;
    ArrayList moleHits;
    ArrayList cells;

    private Boolean wasTouched = false;
    /**
     * Limits how many slots can be busy at once. A slot counts if its mole or its hit animation is
     * active.
     */
    private int maxActive = 3;
    /**
     * A mole whose getOverTime() reaches this value is treated as missed in MoleTapListener.
     */
    float hitWindow = 1.8f;

    /**
     * state and stage are always set together. The values are 0 start, 1 countdown setup, 2
     * playing and 3 round over.
     */
    int state = 0;
    int stage = 0;

    int hammerCount = 5;
    int hitCount = 0;

    Boolean gameEnded = false;
    /**
     * 1 means the success sound still has to play in render stage 3, and is reset to 0 there. 2 is
     * set on a miss-based game over and is never consumed.
     */
    int pendingSound = 0;

    TapTarget pauseButton;
    TapTarget continueButton;
    TapTarget menuButton;
    private MovingNote startButton;
    private Label timerLabel;
    private TapTarget slotOne;
    private TapTarget slotTwo;
    private TapTarget slotThree;
    Label scoreLabel;
    private Label bestLabel;

    public PlayScreen2(com.cymefen.app.beatMouse.screen.BaseScreen app) {
        super(app);

        camera = new com.badlogic.gdx.graphics.j(854);
        // 240 and 427 are half of the 480×854 background drawn in render.
        camera.a.a(240, 427, 0);

        batch = new com.badlogic.gdx.graphics.g2d.e();
        touchPoint = new com.badlogic.gdx.math.f();

        moles = new ArrayList();
        holes = new ArrayList();
        moleHits = new ArrayList();
        cells = new ArrayList();

        // Setup initial moles
        for (int i = 0; i < 9; i++) {
            // Index 0: Moles
            MovingNote note = new ScoreMole(this, camera, Assets.mouseAnim2, false, new MoleTapListener(this));
            note.setHitEnabled(true);
            moles.add(note);

            // Index 1: Holes
            TapTarget note2 = new TapTarget(Assets.mouseSprite2, camera, 0, 0);
            note2.setHitEnabled(false);
            note2.setVisible(false);
            holes.add(note2);

            // Index 2: Mole Hits
            MovingNote note3 = new MovingNote(0.1f, camera, Assets.beatAnim2, false, new CellTapListener(this));
            note3.setHitEnabled(false);
            note3.setActive(false);
            moleHits.add(note3);

            // Index 3: Cells
            MovingNote note4 = new MovingNote(0.1f, camera, Assets.mouseAnim8, false, new HoleTapListener2(this));
            note4.setHitEnabled(false);
            note4.setActive(false);
            cells.add(note4);
        }

        // Place everything on its grid position; only the holes start visible
        int moleCount = moles.size();
        for (int i = 0; i < moleCount; i++) {
            ((MovingNote) moles.get(i)).setPosition(BeatPositions.layout2[i][0], BeatPositions.layout2[i][1]);
            ((MovingNote) moles.get(i)).setActive(false);

            ((TapTarget) holes.get(i)).setPosition(BeatPositions.layout2[i][0], BeatPositions.layout2[i][1]);
            ((TapTarget) holes.get(i)).setVisible(true);

            ((MovingNote) moleHits.get(i)).setPosition(BeatPositions.layout2[i][0], BeatPositions.layout2[i][1]);
            ((MovingNote) moleHits.get(i)).setActive(false);

            ((MovingNote) cells.get(i)).setPosition(BeatPositions.layout2[i][0], BeatPositions.layout2[i][1]);
            ((MovingNote) cells.get(i)).setActive(false);
        }

        initHammers();

        pauseButton = new StartButton3(this, Assets.menuButtonA, camera, app);

        continueButton = new TapTarget(Assets.menuTitleRegion, camera, 81, 325);
        continueButton.setVisible(false);

        menuButton = new MenuButton4(this, Assets.menuButtonB, camera, app);
        menuButton.setVisible(false);
        menuButton.setHitEnabled(true);

        startButton = new MovingNote(1.0f, camera, Assets.menuButtonAnim, false, new StartTapListener2(this));
        startButton.setPosition(190, 370);
        startButton.setActive(true);

        timerLabel = new Label();
        timerLabel.setPosition(95);
        timerLabel.reset();
        timerLabel.setVisible(true);
        timerLabel.setColor(com.badlogic.gdx.graphics.b.f);

        slotOne = new TapTarget(Assets.titleRegion1, camera, 15, 15);
        slotOne.setVisible(true);
        slotTwo = new TapTarget(Assets.titleRegion2, camera, 180, 15);
        slotTwo.setVisible(true);
        slotThree = new TapTarget(Assets.titleRegion3, camera, 360, 15);
        slotThree.setVisible(true);

        scoreLabel = new Label();
        scoreLabel.setPosition(270);
        scoreLabel.reset();
        scoreLabel.setVisible(true);
        scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
        // "" + 0 gives an initial text of "0".
        scoreLabel.setText("" + score);

        bestLabel = new Label();
        bestLabel.setPosition(440);
        bestLabel.reset();
        bestLabel.setVisible(true);
        bestLabel.setColor(com.badlogic.gdx.graphics.b.f);
        bestLabel.setText("2");
    }

    /**
     * Runs on each state-2 update. It tops up active moles, or ends the round after 5 misses.
     */
    private void checkRound() {
        pauseButton.setVisible(false);
        pauseButton.setHitEnabled(true);

        // The label is only refreshed below 30. pause() shows "29" until then.
        if (Assets.countdown.getRemainingSeconds() < 30) {
            timerLabel.setText("" + Assets.countdown.getRemainingSeconds());
        }

        // The literal 5 matches hammerCount. The fifth miss ends the round.
        if (hitCount < 5) {
            int numMoles = 0;
            for (int i = 0; i < moles.size(); i++) {
                if (((MovingNote) moles.get(i)).isActive()) {
                    numMoles++;
                }
                // A mole that was just hit still holds its slot while its hit animation plays.
                numMoles = ((MovingNote) moleHits.get(i)).isActive() ? numMoles + 1 : numMoles;
            }
            if (numMoles < maxActive) {
                int countLeft = maxActive - numMoles;

                // Draws random slots 0..8 until it lands on a visible hole. Hiding that hole keeps
                // the same slot from being picked twice.
                while (countLeft > 0) {
                    int selection = (int) (Math.random() * 9);
                    if (((TapTarget) holes.get(selection)).isVisible()) {
                        ((TapTarget) holes.get(selection)).setVisible(false);
                        ((MovingNote) moles.get(selection)).setActive(true);
                        countLeft--;
                    }
                }
            }
        } else {
            Assets.countdown.cancel();
            continueButton.setVisible(true);

            // Playing this here and setting state 3 means the timeout path in GameOverListener is
            // skipped, because continueButton is now visible.
            Assets.playIfEnabled(Assets.gameOverSound);

            menuButton.setVisible(true);
            state = 3;
            stage = 3;
            pendingSound = 2;
        }
    }

    /**
     * Builds one up/down frame pair per allowed miss. A miss hides the up frame and shows the down
     * frame.
     */
    private void initHammers() {
        hammerUpFrames = new ArrayList();
        hammerDownFrames = new ArrayList();

        TapTarget note;
        TapTarget note2;

        for (int i = 0; i < hammerCount; i++) {
            note = new TapTarget(Assets.titleIcon1, camera, 100, 100);
            note2 = new TapTarget(Assets.titleIcon2, camera, 100, 100);
            note.setVisible(true);
            note2.setVisible(false);
            hammerUpFrames.add(note);
            hammerDownFrames.add(note2);
        }

        for (int i = 0; i < hammerCount; i++) {
            ((TapTarget) hammerUpFrames.get(i)).setPosition((i * 38) + 275, 60);
            ((TapTarget) hammerDownFrames.get(i)).setPosition((i * 38) + 275, 60);
        }
    }

    @Override
    public void dispose() {
        batch.b();

        pauseButton.release();

        for (int i = 0; i < moles.size(); i++) {
            ((MovingNote) moles.get(i)).release();
            ((MovingNote) moleHits.get(i)).release();
            ((MovingNote) cells.get(i)).release();
        }
        for (int i = 0; i < holes.size(); i++) {
            ((TapTarget) holes.get(i)).release();
        }
        // moles and moleHits are nulled, so render and pause must not run on this screen after
        // dispose.
        moles.clear();
        moles = null;
        moleHits.clear();
        moleHits = null;

        timerLabel.setVisible(false);
        timerLabel.dispose();
        scoreLabel.dispose();
        bestLabel.dispose();

        Assets.countdown.cancel();
    }

    @Override
    public void render(float delta) {
        com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.g.f;
        gl.glClearColor(0, 0, 0, 1);
        // color buffer bit
        gl.glClear(16384);
        gl.glEnable(2832);

        camera.a();

        batch.a(camera.f);

        batch.d();

        batch.a();

        batch.a(Assets.bgRegion3, 0, 0, 480, 854);

        batch.c();

        // Stage 1 draws only the timer label while pause() moves the state on to 2.
        switch (stage) {
            case 0:
                for (int i = 0; i < holes.size(); i++) {
                    ((TapTarget) holes.get(i)).render(batch);
                }
                for (int i = 0; i < hammerCount; i++) {
                    ((TapTarget) hammerUpFrames.get(i)).render(batch);
                    ((TapTarget) hammerDownFrames.get(i)).render(batch);
                }
                timerLabel.render(batch);
                scoreLabel.render(batch);
                bestLabel.render(batch);

                slotTwo.render(batch);
                slotOne.render(batch);
                slotThree.render(batch);

                startButton.render(batch, delta);
                break;
            case 1:
                timerLabel.render(batch);
                break;
            case 2:
                int moleCount = moles.size();
                for (int i = 0; i < moleCount; i++) {
                    ((MovingNote) moles.get(i)).render(batch, delta);
                    ((MovingNote) moleHits.get(i)).render(batch, delta);
                    ((MovingNote) cells.get(i)).render(batch, delta);
                }
                for (int i = 0; i < holes.size(); i++) {
                    ((TapTarget) holes.get(i)).render(batch);
                }
                for (int i = 0; i < hammerCount; i++) {
                    ((TapTarget) hammerUpFrames.get(i)).render(batch);
                    ((TapTarget) hammerDownFrames.get(i)).render(batch);
                }
                timerLabel.render(batch);
                scoreLabel.render(batch);
                bestLabel.render(batch);

                slotTwo.render(batch);
                slotOne.render(batch);
                slotThree.render(batch);
                break;
            case 3:
                for (int i = 0; i < holes.size(); i++) {
                    ((TapTarget) holes.get(i)).setVisible(true);
                    ((TapTarget) holes.get(i)).render(batch);
                }
                for (int i = 0; i < hammerCount; i++) {
                    ((TapTarget) hammerUpFrames.get(i)).render(batch);
                    ((TapTarget) hammerDownFrames.get(i)).render(batch);
                }
                timerLabel.render(batch);
                scoreLabel.render(batch);
                bestLabel.render(batch);

                slotTwo.render(batch);
                slotOne.render(batch);
                slotThree.render(batch);

                if (continueButton.isVisible()) {
                    continueButton.render(batch);
                }
                menuButton.render(batch);
                // Plays only once, because pendingSound is cleared. Only the timeout path sets
                // pendingSound to 1.
                if (pauseButton.isVisible() && pendingSound == 1) {
                    Assets.playIfEnabled(Assets.successSound);
                    pendingSound = 0;
                }
                pauseButton.render(batch);
                break;
        }
    }

    @Override
    public void show() {
        Assets.countdown.resume();
    }

    @Override
    public void hide() {
        Assets.countdown.pause();
    }

    /**
     * Advances the state machine one step and then converts any touch position through the camera.
     */
    @Override
    public void pause() {
        switch (state) {
            case 0:
                break;
            case 1:
                if (Assets.countdown != null) {

                    // Registered once, on the switch from state 1 to 2.
                    Assets.countdown.start(new GameOverListener(this));

                    if (Assets.countdown.getRemainingSeconds() < 30) {
                        timerLabel.setText("" + Assets.countdown.getRemainingSeconds());
                    } else {
                        // Values of 30 and above are shown as 29.
                        timerLabel.setText("29");
                    }
                }
                state = 2;
                stage = 2;
                break;
            case 2:
                checkRound();
                break;
            case 3:
                break;
        }

        if (com.badlogic.gdx.g.d.d()) {
            camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
            wasTouched = true;
        } else if (com.badlogic.gdx.g.d.c()) {
            camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
            wasTouched = true;
        } else if (wasTouched) {
            wasTouched = false;
            if (!com.badlogic.gdx.g.d.c()) {
                camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
            }
        }
    }
}
