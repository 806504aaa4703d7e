package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.g;
import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import java.util.ArrayList;

/**
 * Game screen driven by two fields: phase picks the update step and mode picks what render draws.
 * Both move 0 or 1 to 2, then to 3 at game over.
 */
public final class GameScreen extends BaseScreen {
	int score;
	private Boolean touched;
	private int maxActive; // Maximum number of active buttons on screen
	float speed;
	/**
	 * Phase 1 starts the countdown and moves on to 2. Phase 2 spawns every frame. Phases 0 and 3
	 * do nothing in update.
	 */
	int phase;
	int mode;
	int columnCount; //number of icons in the indicator row
	/**
	 * updateSpawns ends the game once this reaches 5.
	 */
	int misses;
	Boolean finished;
	/**
	 * Render plays the success sound once when this is 1 and the pause button is visible, then
	 * resets it to 0.
	 */
	int nextStep;
	private Boolean ready;

	private com.badlogic.gdx.graphics.j camera;
	private com.badlogic.gdx.graphics.g2d.e batch;
	private com.badlogic.gdx.math.f vector;
	private ArrayList buttons;
	ArrayList slots;
	ArrayList pressButtons;
	ArrayList releaseButtons;
	ArrayList primarySprites;
	ArrayList secondarySprites;
	TapTarget pauseButton;
	TapTarget startLabel;
	TapTarget resultButton;
	private MovingNote tapButton;
	private Label timerLabel;
	private TapTarget leftIcon;
	private TapTarget centerIcon;
	private TapTarget rightIcon;
	Label scoreText;
	private Label hintText;

	public GameScreen(com.cymefen.app.beatMouse.screen.BaseScreen screen) {
        super(screen);
        score = 0;
        touched = false;
        maxActive = 3;
        speed = 2;
        phase = 0;
        mode = 0;
        columnCount = 5;
        misses = 0;
        finished = false;
        nextStep = 0;
        ready = false;
        camera = new com.badlogic.gdx.graphics.j(854.0F);
        // 240 and 427 are half of 480 and 854, the size the background is drawn at in render.
        camera.a.a(240.0f, 427.0f, 0.0f);
        this.batch = new com.badlogic.gdx.graphics.g2d.e();
        this.vector = new com.badlogic.gdx.math.f();
        this.buttons = new ArrayList();
        this.slots = new ArrayList();
        this.pressButtons = new ArrayList();
        this.releaseButtons = new ArrayList();
        
        //init buttons, slots, and pressbuttons
        for (int i = 0; i < 9; i += 1) {
            MovingNote button = new HitTile(this, camera, Assets.mouseAnim1, false, new TapListener(this));
            button.setHitEnabled(true);
            buttons.add(button);

            TapTarget slot = new TapTarget(Assets.mouseSprite1, camera, 0, 0);
            slot.setHitEnabled(false);
            slot.setVisible(false);
            slots.add(slot);

            MovingNote pressButton = new MovingNote(0.1f, camera, Assets.beatAnim1, false, new TapMarkListener(this));
            pressButton.setHitEnabled(false);
            pressButton.setActive(false);
            pressButtons.add(pressButton);

            MovingNote releaseButton = new MovingNote(0.1f, camera, Assets.mouseAnim7, false, new ButtonTapListener(this));
            releaseButton.setHitEnabled(false);
            releaseButton.setActive(false);
            releaseButtons.add(releaseButton);

        }
        
        //set button, slot, and pressbutton layout
        int max = buttons.size();
        // Every cell starts with its notes inactive and its slot visible. updateSpawns treats a
        // visible slot as a free cell.
        for (int i = 0; i < max; i += 1) {
            ((MovingNote) buttons.get(i)).setPosition(BeatPositions.layout1[i][0], BeatPositions.layout1[i][1]);
            ((MovingNote) buttons.get(i)).setActive(false);

            ((TapTarget) slots.get(i)).setPosition(BeatPositions.layout1[i][0], BeatPositions.layout1[i][1]);
            ((TapTarget) slots.get(i)).setVisible(true);

            ((MovingNote) pressButtons.get(i)).setPosition(BeatPositions.layout1[i][0], BeatPositions.layout1[i][1]);
            ((MovingNote) pressButtons.get(i)).setActive(false);

            ((MovingNote) releaseButtons.get(i)).setPosition(BeatPositions.layout1[i][0], BeatPositions.layout1[i][1]);
            ((MovingNote) releaseButtons.get(i)).setActive(false);
        }
        // Needs columnCount and the camera, so it must run after both are set.
        initSprites();


        // BUTTON INITIALIZATION

        this.pauseButton = new PlayButton(this, Assets.menuButtonA, camera, screen);
        this.startLabel = new TapTarget(Assets.menuTitleRegion, camera, 81, 325);
        this.startLabel.setVisible(false);	
        this.resultButton = new MenuButton3(this, Assets.menuButtonB, camera, screen);
        this.resultButton.setVisible(false);
        this.resultButton.setHitEnabled(true);

        //TAP BUTTON
        this.tapButton = new MovingNote(1f, camera, Assets.menuButtonAnim, false, new ResetListener2(this));
        this.tapButton.setPosition(190, 370);
        this.tapButton.setActive(true);

        // TIMER INIT
        this.timerLabel = new Label();
        this.timerLabel.setPosition(95);
        this.timerLabel.reset();
        this.timerLabel.setVisible(true);
        this.timerLabel.setColor(com.badlogic.gdx.graphics.b.f);

        // ICON INIT
        this.leftIcon = new TapTarget(Assets.titleRegion1, camera, 15, 15);
        this.leftIcon.setVisible(true);
        this.centerIcon = new TapTarget(Assets.titleRegion2, camera, 180, 15);
        this.centerIcon.setVisible(true);  
        this.rightIcon = new TapTarget(Assets.titleRegion3, camera, 360, 15);
        this.rightIcon.setVisible(true);
        // SCORE INIT
        this.scoreText = new Label();
        this.scoreText.setPosition(270);
        this.scoreText.reset();
        this.scoreText.setVisible(true);
        this.scoreText.setColor(com.badlogic.gdx.graphics.b.f);
        this.scoreText.setText(score + "");
        this.hintText = new Label();
        this.hintText.setPosition(440);
        this.hintText.reset();
        this.hintText.setVisible(true);
        this.hintText.setColor(com.badlogic.gdx.graphics.b.f);
        this.hintText.setText("1");

    }

    /**
     * Runs every frame in phase 2. Below 5 misses, it tops the number of active buttons and press
     * buttons up to maxActive. Otherwise it ends the game.
     */
    private void updateSpawns() {
        int activeCount;
        int activeCountMax;
        int i;
        int j;
        this.pauseButton.setVisible(false);
        this.pauseButton.setHitEnabled(true);
        // The label only changes below 30 seconds; until then it keeps the "29" set when the
        // countdown started.
        if (Assets.countdown.getRemainingSeconds() < 30) {
            this.timerLabel.setText(Assets.countdown.getRemainingSeconds() + "");
        }
        if (this.misses < 5) {
            activeCount = 0;
            i = 0;
            while (true) {
                // Only buttons and pressButtons count toward the limit; releaseButtons do not.
                activeCountMax = this.buttons.size();
                if (i >= activeCountMax) {
                    break;
                }
                if (((MovingNote) this.buttons.get(i)).isActive()) {
                    activeCount = activeCount + 1;
                }
                if (((MovingNote) this.pressButtons.get(i)).isActive()) {
                    activeCount = activeCount + 1;
                }
                i += 1;
            }
            // For example, with maxActive 3 and one button plus one press button active, one new
            // cell is spawned. At or above the limit nothing spawns.
            if (activeCount < this.maxActive) {
                activeCountMax = this.maxActive - activeCount;
                j = activeCountMax;
            } else {
                j = 0;
            }
            while (j > 0) {
                // Retries until it finds a visible slot. Hiding that slot marks the cell as taken,
                // so the same cell is not activated twice.
                i = (int)(Math.random() * 9);
                if (((TapTarget) this.slots.get(i)).isVisible()) {
                    ((TapTarget) this.slots.get(i)).setVisible(false);
                    ((MovingNote) this.buttons.get(i)).setActive(true);
                    j -= 1;
                }
            }
            return;
        }
        // Game over: stop the countdown and show the label and result button. Setting phase to 3
        // stops spawning, and setting mode to 3 switches render to the end layout.
        Assets.countdown.cancel();
        this.startLabel.setVisible(true);
        Assets.playIfEnabled(Assets.gameOverSound);
        this.resultButton.setVisible(true);
        this.phase = 3;
        this.mode = 3;
        this.nextStep = 2;
    }

    /**
     * Lays out columnCount indicator pairs 38 apart from x = 275, so 5 columns sit at 275, 313,
     * 351, 389 and 427. Each secondary sprite shares its primary's spot and starts hidden.
     */
    private void initSprites() {
        this.primarySprites = new ArrayList();
        this.secondarySprites = new ArrayList();
        for (int i = 0; i < this.columnCount; i += 1) {
            TapTarget primarySprite = new TapTarget(Assets.titleIcon1, camera, 100, 100);
            TapTarget secondarySprite = new TapTarget(Assets.titleIcon2, camera, 100, 100);
            primarySprite.setVisible(true);
            secondarySprite.setVisible(false);
            this.primarySprites.add(primarySprite);
            this.secondarySprites.add(secondarySprite);

        }
        for (int i = 0; i < this.columnCount; i += 1) {
            ((TapTarget) this.primarySprites.get(i)).setPosition((i * 38) + 275, 60.0f);
            ((TapTarget) this.secondarySprites.get(i)).setPosition((i * 38) + 275, 60.0f);
        }
    }

    /**
     * buttons and pressButtons are set to null, so this screen must not be updated in phase 2 or
     * rendered in mode 2 after this call.
     */
    @Override
	public final void dispose() {
        this.batch.b();
        this.pauseButton.release();
        for (int i = 0; i < this.buttons.size(); i++) {
            ((MovingNote) this.buttons.get(i)).release();
            ((MovingNote) this.pressButtons.get(i)).release();
            ((MovingNote) this.releaseButtons.get(i)).release();
        }
        for (int k = 0; k < this.slots.size(); k++) {
            ((TapTarget) this.slots.get(k)).release();
        }
        this.buttons.clear();
        this.buttons = null;
        this.pressButtons.clear();
        this.pressButtons = null;
        this.timerLabel.setVisible(false);
        this.timerLabel.dispose();
        this.scoreText.dispose();
        this.hintText.dispose();
        // The countdown lives in Assets, not in this screen, so it is cancelled here.
        Assets.countdown.cancel();
    }

    /**
     * Clears the frame and draws the background over the full 480 by 854 area. The switch below
     * then draws the layout for the current mode.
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
        // Mode 0 is the idle layout with the tap button. Mode 1 draws only the timer. Mode 2 is
        // play. Mode 3 is the game-over layout.
        switch (this.mode) {
            case 0:
                j = 0;
                // render slots
                while (j < this.slots.size()) {
                    ((TapTarget) this.slots.get(j)).render(this.batch);
                    j += 1;
                }

                for (j = 0; j < this.columnCount; j++) {
                    ((TapTarget)this.primarySprites.get(j)).render(this.batch);
                    ((TapTarget)this.secondarySprites.get(j)).render(this.batch);
                }
                
                this.timerLabel.render(this.batch);
                this.scoreText.render(this.batch);
                this.hintText.render(this.batch);
                this.centerIcon.render(this.batch);
                this.leftIcon.render(this.batch);
                this.rightIcon.render(this.batch);
                this.tapButton.render(this.batch, deltaTime);
                break;
            case 1:
                this.timerLabel.render(this.batch);
                break;
            case 2:
                // Notes come first, then the slots. A cell's slot is hidden while its button is
                // active, so it does not cover that button.
                j = this.buttons.size();
                i = 0;
                while (true) {
                    int m = j;
                    if (i >= m) {
                        break;
                    }
                    ((MovingNote) this.buttons.get(i)).render(this.batch, deltaTime);
                    ((MovingNote) this.pressButtons.get(i)).render(this.batch, deltaTime);
                    ((MovingNote) this.releaseButtons.get(i)).render(this.batch, deltaTime);
                    i += 1;
                }

            
                for (j = 0; j < this.slots.size(); j++) {
                    ((TapTarget)this.slots.get(j)).render(this.batch);
                }
                
                for (j = 0; j < this.columnCount; j++) {
                    ((TapTarget)this.primarySprites.get(j)).render(this.batch);
                    ((TapTarget)this.secondarySprites.get(j)).render(this.batch);
                }
                
                this.timerLabel.render(this.batch);
                this.scoreText.render(this.batch);
                this.hintText.render(this.batch);
                this.centerIcon.render(this.batch);
                this.leftIcon.render(this.batch);
                this.rightIcon.render(this.batch);

                break;
            case 3:

                // Every slot is made visible again on each frame, so all cells read as empty after
                // game over.
                i = 0;
                while (i < this.slots.size()) {
                    ((TapTarget) this.slots.get(i)).setVisible(true);
                    ((TapTarget) this.slots.get(i)).render(this.batch);
                    i += 1;
                }

                for (i = 0; i < this.columnCount; i++) {
                    ((TapTarget)this.primarySprites.get(i)).render(this.batch);
                    ((TapTarget)this.secondarySprites.get(i)).render(this.batch);
                }
                
                this.timerLabel.render(this.batch);
                this.scoreText.render(this.batch);
                this.hintText.render(this.batch);
                this.centerIcon.render(this.batch);
                this.leftIcon.render(this.batch);
                this.rightIcon.render(this.batch);
                
                if (this.startLabel.isVisible()) {
                    this.startLabel.render(this.batch);
                }

                this.resultButton.render(this.batch);
                if (this.pauseButton.isVisible() &&
                   this.nextStep == 1) {
                    Assets.playIfEnabled(Assets.successSound);
                    // Reset so the sound plays on one frame only.
                    this.nextStep = 0;
                }
                this.pauseButton.render(this.batch);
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
                // Phase and mode still advance to 2 when there is no countdown.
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
                this.mode = 2;
                break;
            case 2:
                updateSpawns();
                break;
            case 3:
                break;
        }
        // While either input check holds, the touch point goes to the camera and touched is set.
        // On the first frame after it stops, one more pass is made and touched clears.
        if (g.d.d()) {
            this.camera.a(this.vector.a(g.d.a(), g.d.b(), 0.0f));
            this.touched = true;
        } else if (g.d.c()) {
            this.camera.a(this.vector.a(g.d.a(), g.d.b(), 0.0f));
            this.touched = true;
        } else if (this.touched) {
            this.touched = false;
            if (!g.d.c()) {
                this.camera.a(this.vector.a(g.d.a(), g.d.b(), 0.0f));
            }
        }
    }

}
