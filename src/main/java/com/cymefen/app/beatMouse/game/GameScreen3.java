/*
 * Runs one timed mole round on nine holes. The constructor builds four parallel lists, moles,
 * holes, hitNotes and hideNotes, where index i is one hole at layout6[i]. The listener and button
 * classes find a hole again by comparing exact positions, so all four entries of a hole must keep
 * the same coordinates. pause() carries the update logic and render draws according to
 * renderState. The screen moves from state 0 to 1 when the start note ends, from 1 to 2 when
 * pause() starts the countdown, and to 3 either in updateRound once misses reaches markCount or in
 * TimeoutListener.
 */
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
 * Nine-hole round. Moles surface from covered holes, and each hole plays mole, then hit note
 * when tapped, then hide note, then gets its cover back. The round ends after five qualifying
 * mole endings or when the countdown times out.
 */
public final class GameScreen3 extends BaseScreen {
    /**
     * One markOn and one markOff target per slot. When misses reaches i, markOff i replaces
     * markOn i.
     */
    ArrayList markOn;
    ArrayList markOff;
    /**
     * Raised by one on each mole tap in MoleButton.onHit, which also writes it into scoreLabel.
     */
    int score = 0;
    private Boolean touched = false;
    /**
     * Number of holes updateRound keeps busy with an active mole, hit or hide note.
     */
    private int maxActive = 5;
    /**
     * Threshold HitListener compares against a mole note's getOverTime() when the mole ends.
     */
    float missDelay = 1.0F;
    /**
     * phase drives pause(): 1 arms the countdown and moves to 2, 2 runs updateRound, and 3 stops
     * updates. renderState picks what render draws, and the two are always set together.
     */
    int phase = 0;
    int renderState = 0;// 0:Ready , 1:Countdown , 2:Game , 3:Finished
    /**
     * Serves as both the miss limit and the number of mark slots. updateRound ends the round once
     * misses reaches it, and initMarks builds this many pairs, so changing it changes both.
     */
    int markCount = 5;
    /**
     * Incremented by HitListener on counted mole endings and compared with markCount on every play
     * update.
     */
    int misses = 0;
    Boolean finished = false;
    /**
     * TimeoutListener sets it to 1, and render then plays the success sound once while nextButton
     * is visible and resets it to 0. updateRound sets it to 2 at a miss end, a value render does
     * not check.
     */
    int pendingSound = 0;
    private Boolean ready = false;
    private j camera = new j(854.0F);
    private e batch;
    private f touchPoint;
    /**
     * Index i in moles, holes, hitNotes and hideNotes is the same hole, and all four get
     * layout6[i] as their position in the constructor.
     */
    private ArrayList moles;
    ArrayList holes;
    ArrayList hitNotes;
    ArrayList hideNotes;
    /**
     * Made visible only by TimeoutListener. A tap moves the game to PlayScreen2.
     */
    TapTarget nextButton;
    private MovingNote startButton;
    private Label timerLabel;
    private TapTarget leftIcon;
    private TapTarget centerIcon;
    /**
     * Made visible only at a miss end. TimeoutListener checks it to tell whether the round already
     * ended that way.
     */
    TapTarget gameOverBanner;
    /**
     * Shown at either end of the round. A tap returns the game to MainMenuScreen.
     */
    TapTarget menuButton;
    Label scoreLabel;
    private Label levelLabel;
    private TapTarget rightIcon;

    /**
     * Leaves the screen in state 0, with every hole covered, every mole and note inactive, the
     * start button active and the score label at 0.
     */
    public GameScreen3(com.cymefen.app.beatMouse.screen.BaseScreen game) {
        super(game);
        // 240 and 427 are half of the 480 by 854 area that render fills with the background.
        this.camera.a.a(240.0F, 427.0F, 0.0F);
        this.batch = new e();
        this.touchPoint = new f();
        this.moles = new ArrayList();
        this.holes = new ArrayList();
        this.hitNotes = new ArrayList();
        this.hideNotes = new ArrayList();

        // Nine holes, which matches the 9.0 factor updateRound uses to pick a random hole, so
        // layout6 needs at least nine rows.
        for (int i = 0; i < 9; ++i) {
            // A tapped mole goes to MoleButton.onHit, and a mole whose animation ends untapped
            // goes to HitListener.
            MovingNote mole = new MoleButton(this , this.camera , Assets.moleAnim6 , false , new HitListener(this));
            mole.setHitEnabled(true);
            this.moles.add(mole);
            TapTarget hole = new TapTarget(Assets.holeRegion6 , this.camera , 0 , 0);
            // Covers start hidden and are shown in the next loop, once they have their position.
            hole.setHitEnabled(false);
            hole.setVisible(false);
            this.holes.add(hole);
            // When a hit note ends, MissListener starts that hole's hide note.
            MovingNote hitNote = new MovingNote(0.1F , this.camera , Assets.hitAnim6 , false , new MissListener(this));
            hitNote.setHitEnabled(false);
            hitNote.setActive(false);
            this.hitNotes.add(hitNote);
            // When a hide note ends, ShowListener makes the hole's cover visible again.
            MovingNote hideNote = new MovingNote(0.1F , this.camera , Assets.hideAnim6 , false , new ShowListener(this));
            hideNote.setHitEnabled(false);
            hideNote.setActive(false);
            this.hideNotes.add(hideNote);
        }

        // Nine, the number of holes built above.
        int size = this.moles.size();

        for (int i = 0; i < size; ++i) {
            ((MovingNote) this.moles.get(i)).setPosition(BeatPositions.layout6[i][0] , BeatPositions.layout6[i][1]);
            ((MovingNote) this.moles.get(i)).setActive(false);
            ((TapTarget) this.holes.get(i)).setPosition(BeatPositions.layout6[i][0] , BeatPositions.layout6[i][1]);
            ((TapTarget) this.holes.get(i)).setVisible(true);
            ((MovingNote) this.hitNotes.get(i)).setPosition(BeatPositions.layout6[i][0] , BeatPositions.layout6[i][1]);
            ((MovingNote) this.hitNotes.get(i)).setActive(false);
            ((MovingNote) this.hideNotes.get(i)).setPosition(BeatPositions.layout6[i][0] , BeatPositions.layout6[i][1]);
            ((MovingNote) this.hideNotes.get(i)).setActive(false);
        }

        // Needs camera and markCount, both set by field initializers before the constructor body.
        this.initMarks();
        // Not hidden here. updateRound hides it on every play update, and render draws it only in
        // state 3.
        this.nextButton = new MenuButton2(this , Assets.nextButtonRegion , this.camera , game);
        this.gameOverBanner = new TapTarget(Assets.gameOverRegion , this.camera , 81 , 325);
        this.gameOverBanner.setVisible(false);
        this.menuButton = new RestartButton(this , Assets.menuButtonRegion , this.camera , game);
        this.menuButton.setVisible(false);
        this.menuButton.setHitEnabled(true);
        // When this note's animation ends, StartListener2 moves the screen to state 1.
        this.startButton = new MovingNote(1.0F , this.camera , Assets.startButtonAnim , false , new StartListener2(this));
        this.startButton.setPosition(190.0F , 370.0F);
        this.startButton.setActive(true);
        this.timerLabel = new Label();
        // Each label gets a single x value: time at 95, score at 270 and level at 440. Each sits
        // beside its title icon at x 15, 180 or 360.
        this.timerLabel.setPosition(95);
        this.timerLabel.reset();
        this.timerLabel.setVisible(true);
        this.timerLabel.setColor(com.badlogic.gdx.graphics.b.f);
        this.leftIcon = new TapTarget(Assets.timeTitleRegion , this.camera , 15 , 15);
        this.leftIcon.setVisible(true);
        this.centerIcon = new TapTarget(Assets.scoreTitleRegion , this.camera , 180 , 15);
        this.centerIcon.setVisible(true);
        this.rightIcon = new TapTarget(Assets.levelTitleRegion , this.camera , 360 , 15);
        this.rightIcon.setVisible(true);
        this.scoreLabel = new Label();
        this.scoreLabel.setPosition(270);
        this.scoreLabel.reset();
        this.scoreLabel.setVisible(true);
        this.scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
        this.scoreLabel.setText("" + this.score);
        this.levelLabel = new Label();
        this.levelLabel.setPosition(440);
        this.levelLabel.reset();
        this.levelLabel.setVisible(true);
        this.levelLabel.setColor(com.badlogic.gdx.graphics.b.f);
        // Fixed level number shown for this screen.
        this.levelLabel.setText("6");
    }

    /**
     * Play-state update, called from pause() while phase is 2. It refreshes the timer text, then
     * either tops up busy holes to maxActive or, once misses reaches markCount, ends the round.
     */
    private void updateRound() {
        this.nextButton.setVisible(false);
        this.nextButton.setHitEnabled(true);
        // Readings of 30 or more are not written, so the label keeps the 29 that pause() set until
        // the countdown drops below 30.
        if(Assets.countdown.getRemainingSeconds() < 30) {
            this.timerLabel.setText("" + Assets.countdown.getRemainingSeconds());
        }

        if(this.misses < this.markCount) {
            int count = 0;

            int index;
            // Counts busy holes: a hole is busy until ShowListener covers it again. A hole with more
            // than one of its notes active counts more than once.
            for(index = 0; index < this.moles.size(); ++index) {
                if(((MovingNote)this.moles.get(index)).isActive()) {
                    ++count;
                }
                if(((MovingNote)this.hitNotes.get(index)).isActive()) {
                    ++count;
                }
                if(((MovingNote)this.hideNotes.get(index)).isActive()) {
                    ++count;
                }
            }

            // Uncover random holes until enough moles are showing
            if(count < this.maxActive) {
                // For example, maxActive 5 with 3 busy opens 2 more holes.
                count = this.maxActive - count;

                // Retries random indices until count covered holes have been opened. An index
                // whose cover is already hidden is skipped and does not lower count.
                while(count > 0) {
                    // Math.random() stays below 1, so the index runs from 0 to 8.
                    index = (int)(Math.random() * 9.0D);
                    if(((TapTarget)this.holes.get(index)).isVisible()) {
                        ((TapTarget)this.holes.get(index)).setVisible(false);
                        ((MovingNote)this.moles.get(index)).setActive(true);
                        --count;
                    }
                }
            }
        } else {
            // Setting phase to 3 stops further updateRound calls, so this branch runs once.
            Assets.countdown.cancel();
            this.gameOverBanner.setVisible(true);
            Assets.playIfEnabled(Assets.gameOverSound);
            this.menuButton.setVisible(true);
            this.phase = 3;
            this.renderState = 3;
            // This is not the value render waits for, so no success sound follows a miss end.
            this.pendingSound = 2;
        }

    }

    /**
     * Builds markCount markOn/markOff pairs in the same spots. Slot i sits at x = 275 + 38i, giving
     * 275, 313, 351, 389 and 427 for five slots.
     */
    private void initMarks() {
        this.markOn = new ArrayList();
        this.markOff = new ArrayList();

        int i;
        TapTarget newMarkOn;
        TapTarget newMarkOff;
        for(i = 0; i < this.markCount; ++i) {
            // The position 100,100 given here is replaced in the second loop.
            newMarkOn = new TapTarget(Assets.markOnIcon , this.camera , 100 , 100);
            newMarkOff = new TapTarget(Assets.markOffIcon , this.camera , 100 , 100);
            newMarkOn.setVisible(true);
            newMarkOff.setVisible(false);
            this.markOn.add(newMarkOn);
            this.markOff.add(newMarkOff);
        }

        for(i = 0; i < this.markCount; ++i) {
            ((TapTarget)this.markOn.get(i)).setPosition(i * 38 + 275, 60.0F);
            ((TapTarget)this.markOff.get(i)).setPosition(i * 38 + 275, 60.0F);
        }

    }

    /**
     * Frees the batch, the next button, every hole's notes and covers and the labels, and cancels
     * the shared countdown that pause() started.
     */
    @Override
    public final void dispose() {
        this.batch.b();
        this.nextButton.release();

        int i;
        for(i = 0; i < this.moles.size(); ++i) {
            ((MovingNote)this.moles.get(i)).release();
            ((MovingNote)this.hitNotes.get(i)).release();
            ((MovingNote)this.hideNotes.get(i)).release();
        }

        for(i = 0; i < this.holes.size(); ++i) {
            ((TapTarget)this.holes.get(i)).release();
        }

        this.moles.clear();
        this.moles = null;
        this.hitNotes.clear();
        this.hitNotes = null;
        this.timerLabel.setVisible(false);
        this.timerLabel.dispose();
        this.scoreLabel.dispose();
        this.levelLabel.dispose();
        // The countdown belongs to Assets rather than to this screen, so it is cancelled here as
        // well as at a miss end.
        Assets.countdown.cancel();
    }

    /**
     * Clears the screen and draws the full-screen background, then draws according to renderState.
     * State 0 shows the covered board, the HUD and the start button; 1 shows only the timer label;
     * 2 shows the notes under their covers plus the HUD; 3 shows the board with every cover shown,
     * plus the end banner and buttons.
     */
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
        switch(this.renderState) {
        case 0:
            for(i = 0; i < this.holes.size(); ++i) {
                ((TapTarget)this.holes.get(i)).render(this.batch);
            }

            for(i = 0; i < this.markCount; ++i) {
                ((TapTarget)this.markOn.get(i)).render(this.batch);
                ((TapTarget)this.markOff.get(i)).render(this.batch);
            }

            this.timerLabel.render(this.batch);
            this.scoreLabel.render(this.batch);
            this.levelLabel.render(this.batch);
            this.centerIcon.render(this.batch);
            this.leftIcon.render(this.batch);
            this.rightIcon.render(this.batch);
            this.startButton.render(this.batch , delta);
            break;
        case 1:
            this.timerLabel.render(this.batch);
            break;
        case 2:
            int noteCount = this.moles.size();

            // Notes are drawn before covers, so a visible cover is drawn over anything in its
            // hole.
            for(int n = 0; n < noteCount; ++n) {
                ((MovingNote)this.moles.get(n)).render(this.batch , delta);
                ((MovingNote)this.hitNotes.get(n)).render(this.batch , delta);
                ((MovingNote)this.hideNotes.get(n)).render(this.batch , delta);
            }

            for(i = 0; i < this.holes.size(); ++i) {
                ((TapTarget)this.holes.get(i)).render(this.batch);
            }

            for(i = 0; i < this.markCount; ++i) {
                ((TapTarget)this.markOn.get(i)).render(this.batch);
                ((TapTarget)this.markOff.get(i)).render(this.batch);
            }

            this.timerLabel.render(this.batch);
            this.scoreLabel.render(this.batch);
            this.levelLabel.render(this.batch);
            this.centerIcon.render(this.batch);
            this.leftIcon.render(this.batch);
            this.rightIcon.render(this.batch);
            break;
        case 3:
            for(i = 0; i < this.holes.size(); ++i) {
                ((TapTarget)this.holes.get(i)).setVisible(true);
                ((TapTarget)this.holes.get(i)).render(this.batch);
            }

            for(i = 0; i < this.markCount; ++i) {
                ((TapTarget)this.markOn.get(i)).render(this.batch);
                ((TapTarget)this.markOff.get(i)).render(this.batch);
            }

            this.timerLabel.render(this.batch);
            this.scoreLabel.render(this.batch);
            this.levelLabel.render(this.batch);
            this.centerIcon.render(this.batch);
            this.leftIcon.render(this.batch);
            this.rightIcon.render(this.batch);
            if(this.gameOverBanner.isVisible()) {
                this.gameOverBanner.render(this.batch);
            }

            this.menuButton.render(this.batch);
            if(this.nextButton.isVisible()) {
                // Runs only after a timeout end. Resetting to 0 plays the sound once instead of on
                // every frame.
                if(this.pendingSound == 1) {
                    Assets.playIfEnabled(Assets.successSound);
                    this.pendingSound = 0;
                }
            }

            this.nextButton.render(this.batch);
        }

    }

    /**
     * Resumes the shared countdown when the screen returns. hide() pauses it.
     */
    @Override
    public final void show() {
        Assets.countdown.resume();
    }

    @Override
    public final void hide() {
        Assets.countdown.pause();
    }

    /**
     * Carries the screen's update logic. Phase 1 starts the countdown with a TimeoutListener and
     * sets the timer text, phase 2 runs updateRound, and other phases do nothing here. Touch
     * tracking follows.
     */
    @Override
    public final void pause() {
        switch(this.phase) {
        case 1:
            // Phase still moves to 2 even when there is no countdown to start.
            if(Assets.countdown != null) {
                Assets.countdown.start(new TimeoutListener(this));
                if(Assets.countdown.getRemainingSeconds() < 30) {
                    this.timerLabel.setText("" + Assets.countdown.getRemainingSeconds());
                } else {
                    // Shown when the countdown reads 30 or more at the start.
                    this.timerLabel.setText("29");
                }
            }

            this.phase = 2;
            this.renderState = 2;
            break;
        case 2:
            this.updateRound();
            break;
        default:
            break;
        }

        // Each branch maps the same touch point through camera into touchPoint. touched makes
        // one more update happen on the call after the first two branches stop firing.
        if(g.d.d()) {
            this.camera.a(this.touchPoint.a(g.d.a() , g.d.b() , 0.0F));
            this.touched = true;
        } else if(g.d.c()) {
            this.camera.a(this.touchPoint.a(g.d.a() , g.d.b() , 0.0F));
            this.touched = true;
        } else if(this.touched) {
            this.touched = false;
            if(!g.d.c()) {
                this.camera.a(this.touchPoint.a(g.d.a() , g.d.b() , 0.0F));
            }
        }

    }

}
