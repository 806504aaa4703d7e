package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.g;
import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import java.util.ArrayList;

/**
 * Game screen driven by two fields: phase picks the update step and renderState picks what
 * render draws. Both move 0 or 1 to 2, then to 3 at game over.
 */
public final class GameScreen extends BaseScreen {
	int score;
	private Boolean touched;
	private int maxActive; // Maximum number of active moles and hit notes on screen
	float missDelay;
	/**
	 * Phase 1 starts the countdown and moves on to 2. Phase 2 spawns every frame. Phases 0 and 3
	 * do nothing in update.
	 */
	int phase;
	int renderState;
	int markCount; //number of marks in the indicator row
	/**
	 * updateRound ends the game once this reaches markCount.
	 */
	int misses;
	Boolean finished;
	/**
	 * Render plays the success sound once when this is 1 and the next button is visible, then
	 * resets it to 0.
	 */
	int pendingSound;
	private Boolean ready;

	private com.badlogic.gdx.graphics.j camera;
	private com.badlogic.gdx.graphics.g2d.e batch;
	private com.badlogic.gdx.math.f touchPoint;
	private ArrayList moles;
	ArrayList holes;
	ArrayList hitNotes;
	ArrayList hideNotes;
	ArrayList markOn;
	ArrayList markOff;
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

	public GameScreen(com.cymefen.app.beatMouse.screen.BaseScreen screen) {
        super(screen);
        score = 0;
        touched = false;
        maxActive = 3;
        missDelay = 2;
        phase = 0;
        renderState = 0;
        markCount = 5;
        misses = 0;
        finished = false;
        pendingSound = 0;
        ready = false;
        camera = new com.badlogic.gdx.graphics.j(854.0F);
        // 240 and 427 are half of 480 and 854, the size the background is drawn at in render.
        camera.a.a(240.0f, 427.0f, 0.0f);
        this.batch = new com.badlogic.gdx.graphics.g2d.e();
        this.touchPoint = new com.badlogic.gdx.math.f();
        this.moles = new ArrayList();
        this.holes = new ArrayList();
        this.hitNotes = new ArrayList();
        this.hideNotes = new ArrayList();
        
        //init moles, holes, hit notes and hide notes
        for (int i = 0; i < 9; i += 1) {
            MovingNote mole = new HitTile(this, camera, Assets.moleAnim1, false, new TapListener(this));
            mole.setHitEnabled(true);
            moles.add(mole);

            TapTarget hole = new TapTarget(Assets.holeRegion1, camera, 0, 0);
            hole.setHitEnabled(false);
            hole.setVisible(false);
            holes.add(hole);

            MovingNote hitNote = new MovingNote(0.1f, camera, Assets.hitAnim1, false, new TapMarkListener(this));
            hitNote.setHitEnabled(false);
            hitNote.setActive(false);
            hitNotes.add(hitNote);

            MovingNote hideNote = new MovingNote(0.1f, camera, Assets.hideAnim1, false, new ButtonTapListener(this));
            hideNote.setHitEnabled(false);
            hideNote.setActive(false);
            hideNotes.add(hideNote);

        }
        
        //set mole, hole, hit note and hide note layout
        int max = moles.size();
        // Every cell starts with its notes inactive and its hole visible. updateRound treats a
        // visible hole as a free cell.
        for (int i = 0; i < max; i += 1) {
            ((MovingNote) moles.get(i)).setPosition(BeatPositions.layout1[i][0], BeatPositions.layout1[i][1]);
            ((MovingNote) moles.get(i)).setActive(false);

            ((TapTarget) holes.get(i)).setPosition(BeatPositions.layout1[i][0], BeatPositions.layout1[i][1]);
            ((TapTarget) holes.get(i)).setVisible(true);

            ((MovingNote) hitNotes.get(i)).setPosition(BeatPositions.layout1[i][0], BeatPositions.layout1[i][1]);
            ((MovingNote) hitNotes.get(i)).setActive(false);

            ((MovingNote) hideNotes.get(i)).setPosition(BeatPositions.layout1[i][0], BeatPositions.layout1[i][1]);
            ((MovingNote) hideNotes.get(i)).setActive(false);
        }
        // Needs markCount and the camera, so it must run after both are set.
        initMarks();


        // BUTTON INITIALIZATION

        this.nextButton = new PlayButton(this, Assets.nextButtonRegion, camera, screen);
        this.gameOverBanner = new TapTarget(Assets.gameOverRegion, camera, 81, 325);
        this.gameOverBanner.setVisible(false);	
        this.menuButton = new MenuButton3(this, Assets.menuButtonRegion, camera, screen);
        this.menuButton.setVisible(false);
        this.menuButton.setHitEnabled(true);

        //TAP BUTTON
        this.startButton = new MovingNote(1f, camera, Assets.startButtonAnim, false, new ResetListener2(this));
        this.startButton.setPosition(190, 370);
        this.startButton.setActive(true);

        // TIMER INIT
        this.timerLabel = new Label();
        this.timerLabel.setPosition(95);
        this.timerLabel.reset();
        this.timerLabel.setVisible(true);
        this.timerLabel.setColor(com.badlogic.gdx.graphics.b.f);

        // ICON INIT
        this.leftIcon = new TapTarget(Assets.timeTitleRegion, camera, 15, 15);
        this.leftIcon.setVisible(true);
        this.centerIcon = new TapTarget(Assets.scoreTitleRegion, camera, 180, 15);
        this.centerIcon.setVisible(true);  
        this.rightIcon = new TapTarget(Assets.levelTitleRegion, camera, 360, 15);
        this.rightIcon.setVisible(true);
        // SCORE INIT
        this.scoreLabel = new Label();
        this.scoreLabel.setPosition(270);
        this.scoreLabel.reset();
        this.scoreLabel.setVisible(true);
        this.scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
        this.scoreLabel.setText(score + "");
        this.levelLabel = new Label();
        this.levelLabel.setPosition(440);
        this.levelLabel.reset();
        this.levelLabel.setVisible(true);
        this.levelLabel.setColor(com.badlogic.gdx.graphics.b.f);
        this.levelLabel.setText("1");

    }

    /**
     * Runs every frame in phase 2. Below markCount misses, it tops the number of active moles and
     * hit notes up to maxActive. Otherwise it ends the game.
     */
    private void updateRound() {
        int activeCount;
        int activeCountMax;
        int i;
        int j;
        this.nextButton.setVisible(false);
        this.nextButton.setHitEnabled(true);
        // The label only changes below 30 seconds; until then it keeps the "29" set when the
        // countdown started.
        if (Assets.countdown.getRemainingSeconds() < 30) {
            this.timerLabel.setText(Assets.countdown.getRemainingSeconds() + "");
        }
        if (this.misses < this.markCount) {
            activeCount = 0;
            i = 0;
            while (true) {
                // Only moles and hitNotes count toward the limit; hideNotes do not.
                activeCountMax = this.moles.size();
                if (i >= activeCountMax) {
                    break;
                }
                if (((MovingNote) this.moles.get(i)).isActive()) {
                    activeCount = activeCount + 1;
                }
                if (((MovingNote) this.hitNotes.get(i)).isActive()) {
                    activeCount = activeCount + 1;
                }
                i += 1;
            }
            // For example, with maxActive 3 and one mole plus one hit note active, one new
            // cell is spawned. At or above the limit nothing spawns.
            if (activeCount < this.maxActive) {
                activeCountMax = this.maxActive - activeCount;
                j = activeCountMax;
            } else {
                j = 0;
            }
            while (j > 0) {
                // Retries until it finds a visible hole. Hiding that hole marks the cell as taken,
                // so the same cell is not activated twice.
                i = (int)(Math.random() * 9);
                if (((TapTarget) this.holes.get(i)).isVisible()) {
                    ((TapTarget) this.holes.get(i)).setVisible(false);
                    ((MovingNote) this.moles.get(i)).setActive(true);
                    j -= 1;
                }
            }
            return;
        }
        // Game over: stop the countdown and show the banner and menu button. Setting phase to 3
        // stops spawning, and setting renderState to 3 switches render to the end layout.
        Assets.countdown.cancel();
        this.gameOverBanner.setVisible(true);
        Assets.playIfEnabled(Assets.gameOverSound);
        this.menuButton.setVisible(true);
        this.phase = 3;
        this.renderState = 3;
        this.pendingSound = 2;
    }

    /**
     * Lays out markCount indicator pairs 38 apart from x = 275, so 5 columns sit at 275, 313,
     * 351, 389 and 427. Each markOff sprite shares its markOn's spot and starts hidden.
     */
    private void initMarks() {
        this.markOn = new ArrayList();
        this.markOff = new ArrayList();
        for (int i = 0; i < this.markCount; i += 1) {
            TapTarget newMarkOn = new TapTarget(Assets.markOnIcon, camera, 100, 100);
            TapTarget newMarkOff = new TapTarget(Assets.markOffIcon, camera, 100, 100);
            newMarkOn.setVisible(true);
            newMarkOff.setVisible(false);
            this.markOn.add(newMarkOn);
            this.markOff.add(newMarkOff);

        }
        for (int i = 0; i < this.markCount; i += 1) {
            ((TapTarget) this.markOn.get(i)).setPosition((i * 38) + 275, 60.0f);
            ((TapTarget) this.markOff.get(i)).setPosition((i * 38) + 275, 60.0f);
        }
    }

    /**
     * moles and hitNotes are set to null, so this screen must not be updated in phase 2 or
     * rendered in renderState 2 after this call.
     */
    @Override
	public final void dispose() {
        this.batch.b();
        this.nextButton.release();
        for (int i = 0; i < this.moles.size(); i++) {
            ((MovingNote) this.moles.get(i)).release();
            ((MovingNote) this.hitNotes.get(i)).release();
            ((MovingNote) this.hideNotes.get(i)).release();
        }
        for (int k = 0; k < this.holes.size(); k++) {
            ((TapTarget) this.holes.get(k)).release();
        }
        this.moles.clear();
        this.moles = null;
        this.hitNotes.clear();
        this.hitNotes = null;
        this.timerLabel.setVisible(false);
        this.timerLabel.dispose();
        this.scoreLabel.dispose();
        this.levelLabel.dispose();
        // The countdown lives in Assets, not in this screen, so it is cancelled here.
        Assets.countdown.cancel();
    }

    /**
     * Clears the frame and draws the background over the full 480 by 854 area. The switch below
     * then draws the layout for the current renderState.
     */
    @Override
	public final void render(float deltaTime) {
        com.badlogic.gdx.graphics.f gl = g.f;
        gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        gl.glClear(16384);
        gl.glEnable(2832);
        this.camera.a();
        this.batch.a(this.camera.f);
        this.batch.d();
        this.batch.a();
        this.batch.a(Assets.bgRegion2, 0.0f, 0.0f, 480.0f, 854.0f);
        this.batch.c();

        int j;
        int i;
        // renderState 0 is the idle layout with the start button. 1 draws only the timer. 2 is
        // play. Mode 3 is the game-over layout.
        switch (this.renderState) {
            case 0:
                j = 0;
                // render holes
                while (j < this.holes.size()) {
                    ((TapTarget) this.holes.get(j)).render(this.batch);
                    j += 1;
                }

                for (j = 0; j < this.markCount; j++) {
                    ((TapTarget)this.markOn.get(j)).render(this.batch);
                    ((TapTarget)this.markOff.get(j)).render(this.batch);
                }
                
                this.timerLabel.render(this.batch);
                this.scoreLabel.render(this.batch);
                this.levelLabel.render(this.batch);
                this.centerIcon.render(this.batch);
                this.leftIcon.render(this.batch);
                this.rightIcon.render(this.batch);
                this.startButton.render(this.batch, deltaTime);
                break;
            case 1:
                this.timerLabel.render(this.batch);
                break;
            case 2:
                // Notes come first, then the holes. A cell's hole is hidden while its mole is
                // active, so it does not cover that mole.
                j = this.moles.size();
                i = 0;
                while (true) {
                    if (i >= j) {
                        break;
                    }
                    ((MovingNote) this.moles.get(i)).render(this.batch, deltaTime);
                    ((MovingNote) this.hitNotes.get(i)).render(this.batch, deltaTime);
                    ((MovingNote) this.hideNotes.get(i)).render(this.batch, deltaTime);
                    i += 1;
                }

            
                for (j = 0; j < this.holes.size(); j++) {
                    ((TapTarget)this.holes.get(j)).render(this.batch);
                }
                
                for (j = 0; j < this.markCount; j++) {
                    ((TapTarget)this.markOn.get(j)).render(this.batch);
                    ((TapTarget)this.markOff.get(j)).render(this.batch);
                }
                
                this.timerLabel.render(this.batch);
                this.scoreLabel.render(this.batch);
                this.levelLabel.render(this.batch);
                this.centerIcon.render(this.batch);
                this.leftIcon.render(this.batch);
                this.rightIcon.render(this.batch);

                break;
            case 3:

                // Every hole is made visible again on each frame, so all cells read as empty after
                // game over.
                i = 0;
                while (i < this.holes.size()) {
                    ((TapTarget) this.holes.get(i)).setVisible(true);
                    ((TapTarget) this.holes.get(i)).render(this.batch);
                    i += 1;
                }

                for (i = 0; i < this.markCount; i++) {
                    ((TapTarget)this.markOn.get(i)).render(this.batch);
                    ((TapTarget)this.markOff.get(i)).render(this.batch);
                }
                
                this.timerLabel.render(this.batch);
                this.scoreLabel.render(this.batch);
                this.levelLabel.render(this.batch);
                this.centerIcon.render(this.batch);
                this.leftIcon.render(this.batch);
                this.rightIcon.render(this.batch);
                
                if (this.gameOverBanner.isVisible()) {
                    this.gameOverBanner.render(this.batch);
                }

                this.menuButton.render(this.batch);
                if (this.nextButton.isVisible() &&
                   this.pendingSound == 1) {
                    Assets.playIfEnabled(Assets.successSound);
                    // Reset so the sound plays on one frame only.
                    this.pendingSound = 0;
                }
                this.nextButton.render(this.batch);
                break;
        }
    }

    @Override
	public final void show() {
        Assets.countdown.resume();
    }

    @Override
	public final void hide() {
        Assets.countdown.pause();
    }
    
	/**
	 * Runs the step for the current phase, then passes the touch point to the camera.
	 */
	@Override
	public final void pause() {

        switch (this.phase) {
            case 0:
                break;
            case 1:
                // phase and renderState still advance to 2 when there is no countdown.
                if (Assets.countdown != null) {
                    Assets.countdown.start(new LevelCompleteListener(this));
                    // The label never shows more than 29.
                    if (Assets.countdown.getRemainingSeconds() < 30) {
                        this.timerLabel.setText(Assets.countdown.getRemainingSeconds() + "");
                    } else {
                        this.timerLabel.setText("29");
                    }
                }
                this.phase = 2;
                this.renderState = 2;
                break;
            case 2:
                updateRound();
                break;
            case 3:
                break;
        }
        // While either input check holds, the touch point goes to the camera and touched is set.
        // On the first frame after it stops, one more pass is made and touched clears.
        if (g.d.d()) {
            this.camera.a(this.touchPoint.a(g.d.a(), g.d.b(), 0.0f));
            this.touched = true;
        } else if (g.d.c()) {
            this.camera.a(this.touchPoint.a(g.d.a(), g.d.b(), 0.0f));
            this.touched = true;
        } else if (this.touched) {
            this.touched = false;
            if (!g.d.c()) {
                this.camera.a(this.touchPoint.a(g.d.a(), g.d.b(), 0.0f));
            }
        }
    }

}
