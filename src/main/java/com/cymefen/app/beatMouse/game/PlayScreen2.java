/*
 * Runs one round of a tap game on a nine-slot grid, where each slot has a mole, a hole, a hit note
 * and a hide note at the same position. A slot goes from hole to mole, then to a hit animation
 * followed by a hide animation, or straight to the hide animation on a miss, and back to hole;
 * ScoreMole and the note listeners hand it on by matching exact positions. pause() steps the logic
 * by phase and reads touch input, while render draws by renderState. The round ends in updateRound
 * when misses reach markCount, or on countdown timeout through GameOverListener.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import java.util.ArrayList;

public final class PlayScreen2 extends BaseScreen {

    /**
     * Mark icon pairs, markCount of each; for the i-th miss, counting from 0, MoleTapListener
     * hides markOn[i] and shows markOff[i].
     */
    ArrayList markOn;
    ArrayList markOff;

    int score = 0;

    private com.badlogic.gdx.graphics.g2d.e batch;
    private com.badlogic.gdx.graphics.j camera;
    private com.badlogic.gdx.math.f touchPoint;

    /**
     * Element i of moles, holes, hitNotes and hideNotes sits at BeatPositions.layout2[i]; the
     * listeners rely on this when they find a slot by exact float position.
     */
    private ArrayList moles;
    ArrayList holes;
    ArrayList hitNotes;
    ArrayList hideNotes;

    /**
     * Remembers a touch from the previous call so pause() can pass the pointer on once more after
     * release.
     */
    private Boolean touched = false;
    /**
     * Most slots busy with a mole or a hit animation at once; updateRound tops up to this count.
     */
    private int maxActive = 3;
    /**
     * MoleTapListener counts a miss once a mole's getOverTime reaches this value.
     */
    float missDelay = 1.8f;

    /**
     * phase and renderState are always set together. The values are 0 start, 1 countdown setup, 2
     * playing and 3 round over.
     */
    int phase = 0;
    int renderState = 0;

    /**
     * Miss limit and number of mark pairs; misses reaching it ends the round in updateRound.
     */
    int markCount = 5;
    int misses = 0;

    /**
     * Set on timeout; afterwards MoleTapListener no longer counts misses.
     */
    Boolean finished = false;
    /**
     * 1 means the success sound still has to play in renderState 3, and is reset to 0 there. 2 is
     * set on a miss-based game over and is never consumed.
     */
    int pendingSound = 0;

    /**
     * Shared with GameOverListener, which shows nextButton and menuButton on a timeout only if
     * gameOverBanner is still hidden.
     */
    TapTarget nextButton;
    TapTarget gameOverBanner;
    TapTarget menuButton;
    private MovingNote startButton;
    private Label timerLabel;
    private TapTarget leftIcon;
    private TapTarget centerIcon;
    private TapTarget rightIcon;
    Label scoreLabel;
    private Label levelLabel;

    /**
     * Builds the pre-round state: nine slots with only holes visible and only moles hit-enabled,
     * all marks on, score 0, level text "2", and an active start button.
     */
    public PlayScreen2(com.cymefen.app.beatMouse.screen.BaseScreen app) {
        super(app);

        camera = new com.badlogic.gdx.graphics.j(854);
        camera.a.a(240, 427, 0);

        batch = new com.badlogic.gdx.graphics.g2d.e();
        touchPoint = new com.badlogic.gdx.math.f();

        moles = new ArrayList();
        holes = new ArrayList();
        hitNotes = new ArrayList();
        hideNotes = new ArrayList();

        // Setup initial moles
        for (int i = 0; i < 9; i++) {
            // Index 0: Moles
            MovingNote mole = new ScoreMole(this, camera, Assets.moleAnim2, false, new MoleTapListener(this));
            // Among the slot sprites only moles are hit-enabled; holes, hit notes and hide notes
            // are display-only.
            mole.setHitEnabled(true);
            moles.add(mole);

            // Index 1: Holes
            TapTarget hole = new TapTarget(Assets.holeRegion2, camera, 0, 0);
            hole.setHitEnabled(false);
            hole.setVisible(false);
            holes.add(hole);

            // Index 2: Hit notes
            MovingNote hitNote = new MovingNote(0.1f, camera, Assets.hitAnim2, false, new CellTapListener(this));
            hitNote.setHitEnabled(false);
            hitNote.setActive(false);
            hitNotes.add(hitNote);

            // Index 3: Hide notes
            MovingNote hideNote = new MovingNote(0.1f, camera, Assets.hideAnim2, false, new HoleTapListener2(this));
            hideNote.setHitEnabled(false);
            hideNote.setActive(false);
            hideNotes.add(hideNote);
        }

        // Place everything on its grid position; only the holes start visible
        int moleCount = moles.size();
        for (int i = 0; i < moleCount; i++) {
            ((MovingNote) moles.get(i)).setPosition(BeatPositions.layout2[i][0], BeatPositions.layout2[i][1]);
            ((MovingNote) moles.get(i)).setActive(false);

            ((TapTarget) holes.get(i)).setPosition(BeatPositions.layout2[i][0], BeatPositions.layout2[i][1]);
            ((TapTarget) holes.get(i)).setVisible(true);

            ((MovingNote) hitNotes.get(i)).setPosition(BeatPositions.layout2[i][0], BeatPositions.layout2[i][1]);
            ((MovingNote) hitNotes.get(i)).setActive(false);

            ((MovingNote) hideNotes.get(i)).setPosition(BeatPositions.layout2[i][0], BeatPositions.layout2[i][1]);
            ((MovingNote) hideNotes.get(i)).setActive(false);
        }

        // Runs after camera is built, since each mark icon is created with it.
        initMarks();

        // Not drawn before renderState 3, and kept hidden during play by updateRound.
        nextButton = new StartButton3(this, Assets.nextButtonRegion, camera, app);

        gameOverBanner = new TapTarget(Assets.gameOverRegion, camera, 81, 325);
        gameOverBanner.setVisible(false);

        menuButton = new MenuButton4(this, Assets.menuButtonRegion, camera, app);
        menuButton.setVisible(false);
        menuButton.setHitEnabled(true);

        // When its animation ends, StartTapListener2 sets phase and renderState to 1, which starts
        // the countdown setup in pause().
        startButton = new MovingNote(1.0f, camera, Assets.startButtonAnim, false, new StartTapListener2(this));
        startButton.setPosition(190, 370);
        startButton.setActive(true);

        timerLabel = new Label();
        timerLabel.setPosition(95);
        timerLabel.reset();
        timerLabel.setVisible(true);
        timerLabel.setColor(com.badlogic.gdx.graphics.b.f);

        leftIcon = new TapTarget(Assets.timeTitleRegion, camera, 15, 15);
        leftIcon.setVisible(true);
        centerIcon = new TapTarget(Assets.scoreTitleRegion, camera, 180, 15);
        centerIcon.setVisible(true);
        rightIcon = new TapTarget(Assets.levelTitleRegion, camera, 360, 15);
        rightIcon.setVisible(true);

        scoreLabel = new Label();
        scoreLabel.setPosition(270);
        scoreLabel.reset();
        scoreLabel.setVisible(true);
        scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
        scoreLabel.setText("" + score);

        levelLabel = new Label();
        levelLabel.setPosition(440);
        levelLabel.reset();
        levelLabel.setVisible(true);
        levelLabel.setColor(com.badlogic.gdx.graphics.b.f);
        levelLabel.setText("2");
    }

    /**
     * Runs on each phase-2 update. It tops up active moles, or ends the round after 5 misses.
     */
    private void updateRound() {
        // Re-hidden on every phase-2 update; only GameOverListener shows it again.
        nextButton.setVisible(false);
        nextButton.setHitEnabled(true);

        // Values of 30 or more are not written, so the "29" set in pause() stays until the
        // countdown drops below 30.
        if (Assets.countdown.getRemainingSeconds() < 30) {
            timerLabel.setText("" + Assets.countdown.getRemainingSeconds());
        }

        // The fifth miss ends the round.
        if (misses < markCount) {
            // Counts busy slots: an active mole or an active hit note adds one each. Slots in a
            // hide animation are not counted, but their hole is still hidden, so they cannot be
            // picked.
            int numMoles = 0;
            for (int i = 0; i < moles.size(); i++) {
                if (((MovingNote) moles.get(i)).isActive()) {
                    numMoles++;
                }
                numMoles = ((MovingNote) hitNotes.get(i)).isActive() ? numMoles + 1 : numMoles;
            }
            // Example: 1 active mole and 1 active hit note give numMoles 2, so countLeft is 1 and
            // one new mole appears.
            if (numMoles < maxActive) {
                int countLeft = maxActive - numMoles;

                while (countLeft > 0) {
                    // Math.random() is below 1, so selection is 0..8; the loop retries until it
                    // finds countLeft slots whose hole is visible, meaning the slot is free.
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
            gameOverBanner.setVisible(true);

            // Playing this here and setting phase 3 means the timeout path in GameOverListener is
            // skipped, because gameOverBanner is now visible.
            Assets.playIfEnabled(Assets.gameOverSound);

            menuButton.setVisible(true);
            phase = 3;
            renderState = 3;
            pendingSound = 2;
        }
    }

    /**
     * Creates markCount pairs with the on icon showing, then places pair i at 275 + 38·i, 60, e.g.
     * 275, 313, 351, 389 and 427 for five marks; both icons of a pair share one spot, so swapping
     * visibility swaps the icon.
     */
    private void initMarks() {
        markOn = new ArrayList();
        markOff = new ArrayList();

        TapTarget newMarkOn;
        TapTarget newMarkOff;

        for (int i = 0; i < markCount; i++) {
            newMarkOn = new TapTarget(Assets.markOnIcon, camera, 100, 100);
            newMarkOff = new TapTarget(Assets.markOffIcon, camera, 100, 100);
            newMarkOn.setVisible(true);
            newMarkOff.setVisible(false);
            markOn.add(newMarkOn);
            markOff.add(newMarkOff);
        }

        for (int i = 0; i < markCount; i++) {
            ((TapTarget) markOn.get(i)).setPosition((i * 38) + 275, 60);
            ((TapTarget) markOff.get(i)).setPosition((i * 38) + 275, 60);
        }
    }

    /**
     * Releases nextButton, every slot sprite and the labels, then cancels Assets.countdown, which
     * lives in Assets rather than in this screen.
     */
    @Override
    public void dispose() {
        batch.b();

        nextButton.release();

        // One loop over moles.size() serves all three note lists, which the constructor fills to
        // nine entries each.
        for (int i = 0; i < moles.size(); i++) {
            ((MovingNote) moles.get(i)).release();
            ((MovingNote) hitNotes.get(i)).release();
            ((MovingNote) hideNotes.get(i)).release();
        }
        for (int i = 0; i < holes.size(); i++) {
            ((TapTarget) holes.get(i)).release();
        }
        // moles and hitNotes are nulled, so render and pause must not run on this screen after
        // dispose.
        moles.clear();
        moles = null;
        hitNotes.clear();
        hitNotes = null;

        timerLabel.setVisible(false);
        timerLabel.dispose();
        scoreLabel.dispose();
        levelLabel.dispose();

        Assets.countdown.cancel();
    }

    /**
     * Clears the frame and draws bgRegion3, then the sprites chosen by renderState. Case 3 also
     * changes state: it re-shows every hole and may play the pending success sound.
     */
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

        // renderState 1 draws only the timer label while pause() moves the phase on to 2.
        switch (renderState) {
            // Pre-round: holes, marks, labels, icons and the animated start button.
            case 0:
                for (int i = 0; i < holes.size(); i++) {
                    ((TapTarget) holes.get(i)).render(batch);
                }
                for (int i = 0; i < markCount; i++) {
                    ((TapTarget) markOn.get(i)).render(batch);
                    ((TapTarget) markOff.get(i)).render(batch);
                }
                timerLabel.render(batch);
                scoreLabel.render(batch);
                levelLabel.render(batch);

                centerIcon.render(batch);
                leftIcon.render(batch);
                rightIcon.render(batch);

                startButton.render(batch, delta);
                break;
            case 1:
                timerLabel.render(batch);
                break;
            // Play: the three notes of each slot first, then holes, so a visible hole is drawn
            // after them.
            case 2:
                int moleCount = moles.size();
                for (int i = 0; i < moleCount; i++) {
                    ((MovingNote) moles.get(i)).render(batch, delta);
                    ((MovingNote) hitNotes.get(i)).render(batch, delta);
                    ((MovingNote) hideNotes.get(i)).render(batch, delta);
                }
                for (int i = 0; i < holes.size(); i++) {
                    ((TapTarget) holes.get(i)).render(batch);
                }
                for (int i = 0; i < markCount; i++) {
                    ((TapTarget) markOn.get(i)).render(batch);
                    ((TapTarget) markOff.get(i)).render(batch);
                }
                timerLabel.render(batch);
                scoreLabel.render(batch);
                levelLabel.render(batch);

                centerIcon.render(batch);
                leftIcon.render(batch);
                rightIcon.render(batch);
                break;
            case 3:
                // Round over: every hole is made visible, so slots stopped mid-animation show as
                // empty holes.
                for (int i = 0; i < holes.size(); i++) {
                    ((TapTarget) holes.get(i)).setVisible(true);
                    ((TapTarget) holes.get(i)).render(batch);
                }
                for (int i = 0; i < markCount; i++) {
                    ((TapTarget) markOn.get(i)).render(batch);
                    ((TapTarget) markOff.get(i)).render(batch);
                }
                timerLabel.render(batch);
                scoreLabel.render(batch);
                levelLabel.render(batch);

                centerIcon.render(batch);
                leftIcon.render(batch);
                rightIcon.render(batch);

                if (gameOverBanner.isVisible()) {
                    gameOverBanner.render(batch);
                }
                menuButton.render(batch);
                // After a timeout win pendingSound is 1, so the success sound plays once more on
                // the first such frame and is then cleared; after a miss-based end nextButton
                // stays hidden and pendingSound is 2.
                if (nextButton.isVisible() && pendingSound == 1) {
                    Assets.playIfEnabled(Assets.successSound);
                    pendingSound = 0;
                }
                nextButton.render(batch);
                break;
        }
    }

    /**
     * Resumes the shared countdown when the screen is shown; hide() pauses it.
     */
    @Override
    public void show() {
        Assets.countdown.resume();
    }

    @Override
    public void hide() {
        Assets.countdown.pause();
    }

    /**
     * Steps the round by phase, then reads touch input. Phase 1 lasts one call: it starts the
     * countdown and moves to 2; phase 2 runs updateRound on every call; phases 0 and 3 do nothing
     * here and wait for listeners or buttons.
     */
    @Override
    public void pause() {
        switch (phase) {
            case 0:
                break;
            case 1:
                // If Assets.countdown is null no timeout listener is registered, yet phase still
                // moves to 2.
                if (Assets.countdown != null) {

                    // Registered once, on the switch from phase 1 to 2.
                    Assets.countdown.start(new GameOverListener(this));

                    // E.g. 12 seconds remaining shows "12", while 30 or more shows "29".
                    if (Assets.countdown.getRemainingSeconds() < 30) {
                        timerLabel.setText("" + Assets.countdown.getRemainingSeconds());
                    } else {
                        timerLabel.setText("29");
                    }
                }
                phase = 2;
                renderState = 2;
                break;
            case 2:
                updateRound();
                break;
            case 3:
                break;
        }

        // Either input query sets touched and passes the pointer through touchPoint to camera; on
        // the first call with neither query true, touched is cleared and the pointer passed once
        // more, so a release is handled exactly once.
        if (com.badlogic.gdx.g.d.d()) {
            camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
            touched = true;
        } else if (com.badlogic.gdx.g.d.c()) {
            camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
            touched = true;
        } else if (touched) {
            touched = false;
            if (!com.badlogic.gdx.g.d.c()) {
                camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
            }
        }
    }
}
