package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.f;
import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import java.util.ArrayList;

/**
 * Nine-hole round. Moles surface from covered holes, and each hole plays mole, then miss note,
 * then hit note, then gets its cover back. The round ends after five qualifying mole endings or
 * when the countdown times out.
 */
public final class GameScreen3 extends BaseScreen {
    /**
     * One red and one green target per slot. When hitCount reaches i, green i replaces red i.
     */
    ArrayList redTargets;
    ArrayList greenTargets;
    /**
     * Raised only by MoleButton.onHit and mirrored in scoreLabel.
     */
    int score = 0;
    private Boolean wasTouched = false;
    /**
     * Number of holes updateGame keeps busy with an active mole, miss or hit note.
     */
    private int minActive = 5;
    /**
     * HitListener counts a mole ending only when getOverTime() is at or above this value.
     */
    float threshold = 1.0F;
    /**
     * phase drives pause(): 1 arms the countdown and moves to 2, 2 runs updateGame, and 3 stops
     * updates. state picks what render draws, and the two are always set together.
     */
    int phase = 0;
    int state = 0;// 0:Ready , 1:Countdown , 2:Game , 3:Finished
    int slotCount = 5;
    /**
     * Counts qualifying mole endings. At 5 the round ends, and it stops growing once finished is
     * set.
     */
    int hitCount = 0;
    Boolean finished = false;
    /**
     * Set to 1 on timeout so render plays successSound once; render ignores the value 2 set on
     * game over.
     */
    int pendingSound = 0;
    private Boolean ready = false;
    private j camera = new j(854.0F);
    private e batch;
    private f touchPoint;
    private ArrayList moleButtons;
    ArrayList holeCovers;
    ArrayList missButtons;
    ArrayList hitButtons;
    TapTarget menuButton;
    private MovingNote startButton;
    private Label timerLabel;
    private TapTarget leftIcon;
    private TapTarget centerIcon;
    TapTarget readyBanner;
    TapTarget restartButton;
    Label scoreLabel;
    private Label maxLabel;
    private TapTarget rightIcon;

    public GameScreen3(com.cymefen.app.beatMouse.screen.BaseScreen game) {
        super(game);
        // 240 and 427 are half of the 480x854 background that render draws.
        this.camera.a.a(240.0F, 427.0F, 0.0F);
        this.batch = new e();
        this.touchPoint = new f();
        this.moleButtons = new ArrayList();
        this.holeCovers = new ArrayList();
        this.missButtons = new ArrayList();
        this.hitButtons = new ArrayList();

        // The four lists are parallel, so index i is hole i. Listeners find a hole's partner note
        // by exact position, so all four must share layout6[i].
        for (int i = 0; i < 9; ++i) {
            Object item = new MoleButton(this , this.camera , Assets.mouseAnim6 , Boolean.valueOf(false) , new HitListener(this));
            ((MovingNote) item).setHitEnabled(Boolean.valueOf(true));
            this.moleButtons.add(item);
            // Covers are created hidden and made visible in the loop below.
            item = new TapTarget(Assets.mouseSprite6 , this.camera , 0 , 0);
            ((TapTarget) item).setHitEnabled(Boolean.valueOf(false));
            ((TapTarget) item).setVisible(Boolean.valueOf(false));
            this.holeCovers.add(item);
            item = new MovingNote(0.1F , this.camera , Assets.mouseAnim13 , Boolean.valueOf(false) , new MissListener(this));
            ((MovingNote) item).setHitEnabled(Boolean.valueOf(false));
            ((MovingNote) item).setActive(Boolean.valueOf(false));
            this.missButtons.add(item);
            item = new MovingNote(0.1F , this.camera , Assets.mouseAnim12 , Boolean.valueOf(false) , new ShowListener(this));
            ((MovingNote) item).setHitEnabled(Boolean.valueOf(false));
            ((MovingNote) item).setActive(Boolean.valueOf(false));
            this.hitButtons.add(item);
        }

        // layout6 needs at least nine rows of two coordinates.
        int size = this.moleButtons.size();

        for (int i = 0; i < size; ++i) {
            ((MovingNote) this.moleButtons.get(i)).setPosition(BeatPositions.layout6[i][0] , BeatPositions.layout6[i][1]);
            ((MovingNote) this.moleButtons.get(i)).setActive(Boolean.valueOf(false));
            ((TapTarget) this.holeCovers.get(i)).setPosition(BeatPositions.layout6[i][0] , BeatPositions.layout6[i][1]);
            ((TapTarget) this.holeCovers.get(i)).setVisible(Boolean.valueOf(true));
            ((MovingNote) this.missButtons.get(i)).setPosition(BeatPositions.layout6[i][0] , BeatPositions.layout6[i][1]);
            ((MovingNote) this.missButtons.get(i)).setActive(Boolean.valueOf(false));
            ((MovingNote) this.hitButtons.get(i)).setPosition(BeatPositions.layout6[i][0] , BeatPositions.layout6[i][1]);
            ((MovingNote) this.hitButtons.get(i)).setActive(Boolean.valueOf(false));
        }

        // Needs camera and slotCount, both set by field initializers before the constructor body.
        this.initTargets();
        this.menuButton = new MenuButton2(this , Assets.menuButtonA , this.camera , game);
        this.readyBanner = new TapTarget(Assets.menuTitleRegion , this.camera , 81 , 325);
        this.readyBanner.setVisible(Boolean.valueOf(false));
        this.restartButton = new RestartButton(this , Assets.menuButtonB , this.camera , game);
        this.restartButton.setVisible(Boolean.valueOf(false));
        this.restartButton.setHitEnabled(Boolean.valueOf(true));
        this.startButton = new MovingNote(1.0F , this.camera , Assets.menuButtonAnim , Boolean.valueOf(false) , new StartListener2(this));
        this.startButton.setPosition(190.0F , 370.0F);
        this.startButton.setActive(Boolean.valueOf(true));
        this.timerLabel = new Label();
        this.timerLabel.setPosition(95);
        this.timerLabel.reset();
        this.timerLabel.setVisible(Boolean.valueOf(true));
        this.timerLabel.setColor(com.badlogic.gdx.graphics.b.f);
        this.leftIcon = new TapTarget(Assets.titleRegion1 , this.camera , 15 , 15);
        this.leftIcon.setVisible(Boolean.valueOf(true));
        this.centerIcon = new TapTarget(Assets.titleRegion2 , this.camera , 180 , 15);
        this.centerIcon.setVisible(Boolean.valueOf(true));
        this.rightIcon = new TapTarget(Assets.titleRegion3 , this.camera , 360 , 15);
        this.rightIcon.setVisible(Boolean.valueOf(true));
        this.scoreLabel = new Label();
        this.scoreLabel.setPosition(270);
        this.scoreLabel.reset();
        this.scoreLabel.setVisible(Boolean.valueOf(true));
        this.scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
        this.scoreLabel.setText("" + this.score);
        this.maxLabel = new Label();
        this.maxLabel.setPosition(440);
        this.maxLabel.reset();
        this.maxLabel.setVisible(Boolean.valueOf(true));
        this.maxLabel.setColor(com.badlogic.gdx.graphics.b.f);
        this.maxLabel.setText("6");
    }

    /**
     * Runs from pause() while phase is 2.
     */
    private void updateGame() {
        this.menuButton.setVisible(Boolean.valueOf(false));
        this.menuButton.setHitEnabled(Boolean.valueOf(true));
        // The timer text changes only below 30 seconds; pause() shows "29" before that.
        if(Assets.countdown.getRemainingSeconds() < 30) {
            this.timerLabel.setText("" + Assets.countdown.getRemainingSeconds());
        }

        // The limit of 5 matches the initial slotCount.
        if(this.hitCount < 5) {
            int count = 0;

            int index;
            // Counts busy holes: a hole is busy until ShowListener covers it again. A hole with more
            // than one of its notes active counts more than once.
            for(index = 0; index < this.moleButtons.size(); ++index) {
                int updated;
                if(((MovingNote)this.moleButtons.get(index)).isActive().booleanValue()) {
                    updated = count + 1;
                } else {
                    updated = count;
                }

                count = updated;
                if(((MovingNote)this.missButtons.get(index)).isActive().booleanValue()) {
                    updated = count + 1;
                } else {
                    updated = count;
                }

                count = updated;
                if(((MovingNote)this.hitButtons.get(index)).isActive().booleanValue()) {
                    ++count;
                }
            }

            // Uncover random holes until enough moles are showing
            if(count < this.minActive) {
                // For example, minActive 5 with 3 busy opens 2 more holes.
                count = this.minActive - count;

                while(count > 0) {
                    // Math.random() * 9 gives an index from 0 to 8. Only covered holes count, so
                    // it keeps drawing until enough covers are opened.
                    index = (int)(Math.random() * 9.0D);
                    if(((TapTarget)this.holeCovers.get(index)).isVisible()) {
                        ((TapTarget)this.holeCovers.get(index)).setVisible(Boolean.valueOf(false));
                        ((MovingNote)this.moleButtons.get(index)).setActive(Boolean.valueOf(true));
                        --count;
                    }
                }
            }
        } else {
            // Setting phase to 3 stops further updateGame calls, so this branch runs once.
            Assets.countdown.cancel();
            this.readyBanner.setVisible(Boolean.valueOf(true));
            Assets.playIfEnabled(Assets.gameOverSound);
            this.restartButton.setVisible(Boolean.valueOf(true));
            this.phase = 3;
            this.state = 3;
            this.pendingSound = 2;
        }

    }

    /**
     * Builds slotCount red/green pairs in the same spots. Slot i sits at x = 275 + 38i, giving
     * 275, 313, 351, 389 and 427 for five slots.
     */
    private void initTargets() {
        this.redTargets = new ArrayList();
        this.greenTargets = new ArrayList();

        int i;
        TapTarget red;
        TapTarget green;
        for(i = 0; i < this.slotCount; ++i) {
            // The 100,100 position is replaced in the loop below.
            red = new TapTarget(Assets.titleIcon1 , this.camera , 100 , 100);
            green = new TapTarget(Assets.titleIcon2 , this.camera , 100 , 100);
            red.setVisible(Boolean.valueOf(true));
            green.setVisible(Boolean.valueOf(false));
            this.redTargets.add(red);
            this.greenTargets.add(green);
        }

        for(i = 0; i < this.slotCount; ++i) {
            ((TapTarget)this.redTargets.get(i)).setPosition(i * 38 + 275, 60.0F);
            ((TapTarget)this.greenTargets.get(i)).setPosition(i * 38 + 275, 60.0F);
        }

    }

    @Override
    public final void dispose() {
        this.batch.b();
        this.menuButton.release();

        int i;
        for(i = 0; i < this.moleButtons.size(); ++i) {
            ((MovingNote)this.moleButtons.get(i)).release();
            ((MovingNote)this.missButtons.get(i)).release();
            ((MovingNote)this.hitButtons.get(i)).release();
        }

        for(i = 0; i < this.holeCovers.size(); ++i) {
            ((TapTarget)this.holeCovers.get(i)).release();
        }

        // The lists are nulled, so render and pause must not run after dispose.
        this.moleButtons.clear();
        this.moleButtons = null;
        this.missButtons.clear();
        this.missButtons = null;
        this.timerLabel.setVisible(Boolean.valueOf(false));
        this.timerLabel.dispose();
        this.scoreLabel.dispose();
        this.maxLabel.dispose();
        Assets.countdown.cancel();
    }

    @Override
    public final void render(float delta) {
        com.badlogic.gdx.graphics.f gl = g.f;
        gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        gl.glClear(16384);
        gl.glEnable(2832);
        this.camera.a();
        this.batch.a(this.camera.f);
        this.batch.d();
        this.batch.a();
        this.batch.a(Assets.bgRegion7 , 0.0F, 0.0F, 480.0F, 854.0F);
        this.batch.c();
        int i;
        // 0 is the start screen, 1 shows only the timer, 2 is play, and 3 is the end screen.
        switch(this.state) {
        case 0:
            for(i = 0; i < this.holeCovers.size(); ++i) {
                ((TapTarget)this.holeCovers.get(i)).render(this.batch);
            }

            for(i = 0; i < this.slotCount; ++i) {
                ((TapTarget)this.redTargets.get(i)).render(this.batch);
                ((TapTarget)this.greenTargets.get(i)).render(this.batch);
            }

            this.timerLabel.render(this.batch);
            this.scoreLabel.render(this.batch);
            this.maxLabel.render(this.batch);
            this.centerIcon.render(this.batch);
            this.leftIcon.render(this.batch);
            this.rightIcon.render(this.batch);
            this.startButton.render(this.batch , delta);
            break;
        case 1:
            this.timerLabel.render(this.batch);
            break;
        case 2:
            int noteCount = this.moleButtons.size();

            for(int n = 0; n < noteCount; ++n) {
                ((MovingNote)this.moleButtons.get(n)).render(this.batch , delta);
                ((MovingNote)this.missButtons.get(n)).render(this.batch , delta);
                ((MovingNote)this.hitButtons.get(n)).render(this.batch , delta);
            }

            // Covers are drawn after the notes, so a visible cover hides the note in its hole.
            for(i = 0; i < this.holeCovers.size(); ++i) {
                ((TapTarget)this.holeCovers.get(i)).render(this.batch);
            }

            for(i = 0; i < this.slotCount; ++i) {
                ((TapTarget)this.redTargets.get(i)).render(this.batch);
                ((TapTarget)this.greenTargets.get(i)).render(this.batch);
            }

            this.timerLabel.render(this.batch);
            this.scoreLabel.render(this.batch);
            this.maxLabel.render(this.batch);
            this.centerIcon.render(this.batch);
            this.leftIcon.render(this.batch);
            this.rightIcon.render(this.batch);
            break;
        case 3:
            // Every cover is forced visible each frame, hiding any note still running.
            for(i = 0; i < this.holeCovers.size(); ++i) {
                ((TapTarget)this.holeCovers.get(i)).setVisible(Boolean.valueOf(true));
                ((TapTarget)this.holeCovers.get(i)).render(this.batch);
            }

            for(i = 0; i < this.slotCount; ++i) {
                ((TapTarget)this.redTargets.get(i)).render(this.batch);
                ((TapTarget)this.greenTargets.get(i)).render(this.batch);
            }

            this.timerLabel.render(this.batch);
            this.scoreLabel.render(this.batch);
            this.maxLabel.render(this.batch);
            this.centerIcon.render(this.batch);
            this.leftIcon.render(this.batch);
            this.rightIcon.render(this.batch);
            if(this.readyBanner.isVisible()) {
                this.readyBanner.render(this.batch);
            }

            this.restartButton.render(this.batch);
            // Plays the pending timeout sound once, then clears the flag.
            if(this.menuButton.isVisible()) {
                if(this.pendingSound == 1) {
                    Assets.playIfEnabled(Assets.successSound);
                    this.pendingSound = 0;
                }
            }

            this.menuButton.render(this.batch);
        }

    }

    @Override
    public final void show() {
        // show and hide resume and pause the shared countdown.
        Assets.countdown.resume();
    }

    @Override
    public final void hide() {
        Assets.countdown.pause();
    }

    @Override
    public final void pause() {
        switch(this.phase) {
        case 1:
            if(Assets.countdown != null) {
                // Phase 1 runs once: it hooks the timeout listener, then moves straight to play.
                Assets.countdown.start(new TimeoutListener(this));
                if(Assets.countdown.getRemainingSeconds() < 30) {
                    this.timerLabel.setText("" + Assets.countdown.getRemainingSeconds());
                } else {
                    // At 30 seconds or more the label shows "29".
                    this.timerLabel.setText("29");
                }
            }

            this.phase = 2;
            this.state = 2;
            break;
        case 2:
            this.updateGame();
            break;
        default:
            break;
        }

        // Each branch maps the same touch point through camera into touchPoint. wasTouched makes
        // one more update happen on the call after the first two branches stop firing.
        if(g.d.d()) {
            this.camera.a(this.touchPoint.a(g.d.a() , g.d.b() , 0.0F));
            this.wasTouched = Boolean.valueOf(true);
        } else if(g.d.c()) {
            this.camera.a(this.touchPoint.a(g.d.a() , g.d.b() , 0.0F));
            this.wasTouched = Boolean.valueOf(true);
        } else if(this.wasTouched.booleanValue()) {
            this.wasTouched = Boolean.valueOf(false);
            if(!g.d.c()) {
                this.camera.a(this.touchPoint.a(g.d.a() , g.d.b() , 0.0F));
            }
        }

    }

}
