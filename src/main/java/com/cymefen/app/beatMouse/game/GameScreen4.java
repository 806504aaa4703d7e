package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import java.util.ArrayList;

/**
 * Nine-hole round: mice are raised at random, misses counts escaped mice, five escapes lose the
 * round, and a countdown timeout first ends it as success.
 */
public final class GameScreen4 extends BaseScreen {

	/**
	 * Raised by one in MouseButton.onHit and mirrored in scoreLabel.
	 */
	int score = 0;
	private Boolean touched = false;
	/**
	 * Raised mice and running beat animations both count towards this, so at most 4 of the 9 holes
	 * are busy at once.
	 */
	private int maxActive = 4;
	/**
	 * HitListener2 ignores note ends whose getOverTime is below this value, leaving the mouse up.
	 */
	float missDelay = 1.6f;

	/**
	 * phase drives pause(): 0 waiting for play, 1 starting, 2 playing, 3 over. renderState picks
	 * the render branch and is always set together with phase.
	 */
	int phase = 0;
	int renderState = 0;
	/**
	 * The number of marker pairs; updateRound ends the round once misses reaches it.
	 */
	int markCount = 5;
	/**
	 * Counts mice that stayed up long enough to escape, not mice that were struck; it indexes the
	 * markers.
	 */
	int misses = 0;
	/**
	 * Set by ReadyCallback on timeout; after that, escapes no longer touch markers or misses.
	 */
	Boolean finished = false;
	int pendingSound = 0;	// 1 = success sound still to play, 2 = round lost

	private Boolean ready = false;
	private com.badlogic.gdx.graphics.j camera = new com.badlogic.gdx.graphics.j(854.0F);
	private com.badlogic.gdx.graphics.g2d.e batch;
	private com.badlogic.gdx.math.f touchPoint;

// button details
	private ArrayList moles;
	ArrayList holes;
	ArrayList hitNotes;
	ArrayList hideNotes;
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

	// hit markers
	ArrayList markOn;
	ArrayList markOff;

	public GameScreen4(com.cymefen.app.beatMouse.screen.BaseScreen manager) {

		super(manager);

		this.camera.a.a(240, 427, 0);		
		this.batch = new com.badlogic.gdx.graphics.g2d.e();
		this.touchPoint = new com.badlogic.gdx.math.f();
		
		// The four lists are parallel: index i of each belongs to hole i. Listeners find partners
		// by exact position, so all entries at one index must share layout3[i].
		this.moles = new ArrayList();
		this.holes = new ArrayList();
		this.hitNotes = new ArrayList();
		this.hideNotes = new ArrayList();

		// iterate to generate the arraylists of mouse buttons
		for (int i=0; i<9; i++) { 

			// first the active mouse animation
			MovingNote mole = new MouseButton(this, this.camera, Assets.moleAnim3, false, new HitListener2(this));
			mole.setHitEnabled(true);
			this.moles.add(mole);

			// then a permanent button to cover the bottom of the active animations
			TapTarget hole = new TapTarget(Assets.holeRegion3, camera, 0, 0);
			// Holes start hidden and are shown in the next loop once positioned.
			hole.setHitEnabled(false);
			hole.setVisible(false);
			this.holes.add(hole);

			// then for the actual beat animations
			MovingNote hitNote = new MovingNote(.1F, this.camera, Assets.hitAnim3, false, new ResetListener3(this));		
			hitNote.setHitEnabled(false); // we're just using the animation properties
			hitNote.setActive(false);
			this.hitNotes.add(hitNote);

			// then for the hide animations
			MovingNote hideNote = new MovingNote(.1F, this.camera, Assets.hideAnim3, false, new SlotPressListener(this));		
			hideNote.setHitEnabled(false); // we're just using the animation properties
			hideNote.setActive(false);
			this.hideNotes.add(hideNote);

		}		

		// layout3 needs at least 9 rows of x,y pairs, one per hole.
		int size = this.moles.size();
		for (int i=0; i<size; i++) {

			// then for the active animations
			((MovingNote) moles.get(i)).setPosition(BeatPositions.layout3[i][0], BeatPositions.layout3[i][1]);
			((MovingNote) moles.get(i)).setActive(false);

			// the hole -- sitting on top of the active animations
			((TapTarget) holes.get(i)).setPosition(BeatPositions.layout3[i][0], BeatPositions.layout3[i][1]);
			((TapTarget) holes.get(i)).setVisible(true);

			// then for the beat animations
			((MovingNote) hitNotes.get(i)).setPosition(BeatPositions.layout3[i][0], BeatPositions.layout3[i][1]);
			((MovingNote) hitNotes.get(i)).setActive(false);

			// then for the hide animations
			((MovingNote) hideNotes.get(i)).setPosition(BeatPositions.layout3[i][0], BeatPositions.layout3[i][1]);
			((MovingNote) hideNotes.get(i)).setActive(false);
		}

		// set the markers for the number of misses per round
		this.initMarks();

		// then for the next button
		this.nextButton =  new PlayButton3(this, Assets.nextButtonRegion, this.camera, manager);

		// start label
		this.gameOverBanner =  new TapTarget(Assets.gameOverRegion, this.camera, 81, 325);
		// Its visibility doubles as the "round lost" flag that ReadyCallback checks.
		this.gameOverBanner.setVisible(false);

		// menu button
		this.menuButton =  new BackButton2(this, Assets.menuButtonRegion, this.camera, manager);
		// Hidden until the round ends, either way.
		this.menuButton.setVisible(false);
		this.menuButton.setHitEnabled(true);

		// then create an animated start button 
		this.startButton = new MovingNote(1.0F, this.camera, Assets.startButtonAnim, false, new StartListener3(this));
		// StartListener3 starts the game when this animation ends.
		this.startButton.setPosition(190.0F, 370.0F);
		this.startButton.setActive(true);

		// time label
		this.timerLabel = new Label();
		this.timerLabel.setPosition(95);
		this.timerLabel.reset();
		this.timerLabel.setVisible(true);
		this.timerLabel.setColor(com.badlogic.gdx.graphics.b.f);

		// labels
		this.leftIcon    = new TapTarget(Assets.timeTitleRegion, this.camera, 15, 15);
		this.leftIcon.setVisible(true);
		this.centerIcon    = new TapTarget(Assets.scoreTitleRegion, this.camera, 180, 15);
		this.centerIcon.setVisible(true);
		this.rightIcon    = new TapTarget(Assets.levelTitleRegion, this.camera, 360, 15);
		this.rightIcon.setVisible(true);

		// score text
		this.scoreLabel = new Label();
		this.scoreLabel.setPosition(270);
		this.scoreLabel.reset();
		this.scoreLabel.setVisible(true);
		this.scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
		this.scoreLabel.setText(this.score+"");

		// level text
		this.levelLabel = new Label();
		this.levelLabel.setPosition(440);
		this.levelLabel.reset();
		this.levelLabel.setVisible(true);
		this.levelLabel.setColor(com.badlogic.gdx.graphics.b.f);
		// Level 3; nothing in this class changes the text.
		this.levelLabel.setText(String.valueOf(3));

	}
	
// update the game	
	private void updateRound() {

		// Kept hidden during play; ReadyCallback shows it on timeout.
		this.nextButton.setVisible(false);
		this.nextButton.setHitEnabled(true); 

		// timer countdown
		if (Assets.countdown.getRemainingSeconds() < 30) {
			// Shown only below 30; pause() puts up 29 when the round starts.
			this.timerLabel.setText(Assets.countdown.getRemainingSeconds()+"");
		}

		// Fewer than 5 escapes keeps topping up mice; the fifth escape ends the round as lost.
		if (this.misses < this.markCount) {

			// new set of mice up
			int keepOn = 0;
			MovingNote activeButton;
			for (int i=0; i< this.moles.size(); i++) {
				activeButton = (MovingNote) this.moles.get(i);
				if (activeButton.isActive()) keepOn++;
				// running beat animations count towards maxActive too
				activeButton = (MovingNote) this.hitNotes.get(i);
				if (activeButton.isActive()) keepOn++;
			}
			// Example: 2 mice up and 1 beat animation running gives keepOn 3, so one new mouse
			// starts.
			if (keepOn < this.maxActive) { 

				// keepOn set to how many mice to start
				keepOn = this.maxActive - keepOn;

				// check for a suitable entry to start it
				while (keepOn > 0) {			
					// Random hole 0..8; only a visible hole counts as free, and hiding it while
					// activating its mouse claims the slot. Draws repeat until keepOn slots are
					// found.
					int start = (int) (Math.random()*9);
					if (((TapTarget) this.holes.get(start)).isVisible()) {
						((TapTarget) this.holes.get(start)).setVisible(false);
						((MovingNote) this.moles.get(start)).setActive(true);
						keepOn--;
					}
				}

			} 

		} else {

			Assets.countdown.cancel();
			// Making gameOverBanner visible stops a later timeout from also reporting success.
			this.gameOverBanner.setVisible(true);
			Assets.playIfEnabled(Assets.gameOverSound);
			this.menuButton.setVisible(true); // so we can go back...
			// phase and renderState move to 3 together.
			this.phase=3;
			this.renderState=3;
			pendingSound = 2; // if == 2 then loss otherwise success

		}
	}

// create the lists of the markers
	private void initMarks() {

		this.markOn = new ArrayList();	// list of the markers still on
		this.markOff = new ArrayList();	// list of the miss markers

		for (int i=0; i<markCount; i++) {

			TapTarget newMarkOn = new TapTarget(Assets.markOnIcon, this.camera, 100, 100);
			TapTarget newMarkOff = new TapTarget(Assets.markOffIcon, this.camera, 100, 100);
			// HitListener2 swaps this pair at index misses when a mouse escapes.
			newMarkOn.setVisible(true);	
			newMarkOff.setVisible(false);

			this.markOn.add(newMarkOn);
			this.markOff.add(newMarkOff);
		}	

		// x = 275 + i*38: with 5 markers x runs 275, 313, 351, 389, 427, all at y 60.
		for (int i=0; i<markCount; i++) {

			((TapTarget) markOn.get(i)).setPosition(275 + i * 38, 60.0F);
			((TapTarget) markOff.get(i)).setPosition(275 + i * 38, 60.0F);

		}

	}

// release resources
	@Override
	public void dispose() {

		this.batch.b();
		this.nextButton.release();

		for (int i=0; i< this.moles.size(); i++) {

			((MovingNote) this.moles.get(i)).release(); // regular active mouse
			((MovingNote) this.hitNotes.get(i)).release(); // hit animation
			((MovingNote) this.hideNotes.get(i)).release(); // hide animation

		}

		for (int i=0; i< this.holes.size(); i++) {

			((TapTarget) this.holes.get(i)).release(); // holes

		}

		// Lists are nulled after release, so render must not run after dispose.
		this.moles.clear();
		this.moles = null;

		this.hitNotes.clear();
		this.hitNotes = null;

		this.timerLabel.setVisible(false);
		this.timerLabel.dispose();
		this.scoreLabel.dispose();
		this.levelLabel.dispose();
		
		// just to make sure it's dead
		Assets.countdown.cancel();

	}
	
	@Override
	public void render(float delta) {

// refresh
		com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.g.f;
		// Cleared every frame before the background is drawn.
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(16384); // GL_COLOR_BUFFER_BIT

		gl.glEnable(2832); // GL_POINT_SMOOTH

// camera & batch
		this.camera.a();
		this.batch.a(this.camera.f);

// draw sprites
		this.batch.d();
		this.batch.a();
		this.batch.a(Assets.bgRegion4, 0.0F, 0.0F, 480.0F, 854.0F);
		this.batch.c();

// draw according to the current state
		switch (this.renderState) {
		
			// Idle board with the start button animating until it finishes.
			case 0:
			// waiting for start ...just show the board none active

				// hole sprites
				for (int i=0; i< this.holes.size(); i++) {
					((TapTarget) this.holes.get(i)).render(this.batch);
				}

				// standard labels
				for (int i=0; i< this.markCount; i++) {
					((TapTarget) this.markOn.get(i)).render(this.batch);
					((TapTarget) this.markOff.get(i)).render(this.batch);
				}

				this.timerLabel.render(this.batch);
				this.scoreLabel.render(this.batch);
				this.levelLabel.render(this.batch);
				this.centerIcon.render(this.batch);
				this.leftIcon.render(this.batch);
				this.rightIcon.render(this.batch);

				// finally the start button
				startButton.render(this.batch, delta);
				
				break;

			// Only the countdown text is drawn until pause() moves phase 1 to 2.
			case 1:

				// timerLabel
				this.timerLabel.render(this.batch);
				break;

			case 2:

				// Animations are drawn before the holes so a visible hole sits on top of them.
				int size = this.moles.size();

				// standard activities
				for (int i=0; i< size; i++) {

					// render the moles
					((MovingNote) this.moles.get(i)).render(this.batch, delta);

					// hit animation
					((MovingNote) this.hitNotes.get(i)).render(this.batch, delta);

					// hide animation
					((MovingNote) this.hideNotes.get(i)).render(this.batch, delta);

				}

				// then hole sprites
				for (int i=0; i< this.holes.size(); i++) {

					((TapTarget) this.holes.get(i)).render(this.batch);

				}

				// standard labels
				for (int i=0; i< this.markCount; i++) {

					((TapTarget) this.markOn.get(i)).render(this.batch);
					((TapTarget) this.markOff.get(i)).render(this.batch);

				}

				this.timerLabel.render(this.batch);
				this.scoreLabel.render(this.batch);
				this.levelLabel.render(this.batch);
				this.centerIcon.render(this.batch);
				this.leftIcon.render(this.batch);
				this.rightIcon.render(this.batch);

				break;	

			// Every hole is made visible again here each frame, freeing all slots for display.
			case 3:		

				// show every hole again
				for (int i=0; i< this.holes.size(); i++) {
					((TapTarget) this.holes.get(i)).setVisible(true);
					((TapTarget) this.holes.get(i)).render(this.batch);
				}

				for (int i=0; i< this.markCount; i++) {
					((TapTarget) this.markOn.get(i)).render(this.batch);
					((TapTarget) this.markOff.get(i)).render(this.batch);
				}	

				this.timerLabel.render(this.batch);
				this.scoreLabel.render(this.batch);
				this.levelLabel.render(this.batch);
				this.centerIcon.render(this.batch);
				this.leftIcon.render(this.batch);
				this.rightIcon.render(this.batch);

				// game over label
				if (this.gameOverBanner.isVisible()) {					
					this.gameOverBanner.render(this.batch);
				}
				this.menuButton.render(this.batch);

				// play the pending success sound once
				if (this.nextButton.isVisible() && this.pendingSound == 1) { 
					// Reset after playing so later frames do not repeat the sound.
					Assets.playIfEnabled(Assets.successSound);
					this.pendingSound = 0;
				}
				this.nextButton.render(this.batch);
				break;

			default:
				break;
		}

	}

	@Override
	public void show() {

		// The countdown runs only while this screen is shown.
		Assets.countdown.resume();

	}

	@Override
	public void hide() {

			Assets.countdown.pause();

	}

	@Override
	public void pause() {

		// Each call advances the game: phase 1 arms the timeout and switches to play; phase 2 runs
		// one round update.
		switch (this.phase) {
	
			case 1: 
				if (Assets.countdown != null) {
					// On timeout this ends the round as success unless it was already lost.
					Assets.countdown.start(new ReadyCallback(this));
					if (Assets.countdown.getRemainingSeconds() < 30) {
						this.timerLabel.setText(Assets.countdown.getRemainingSeconds()+"");
					} else {
						// 29 stands in when 30 or more remain, matching the below-30 display rule.
						this.timerLabel.setText(29 + "");
					}
				}
				this.phase = 2;
				this.renderState=2;
				break;

			case 2:
				updateRound();
				break;

			default:
				break;
				
		}

		// unproject the touch position into camera space
		if (com.badlogic.gdx.g.d.d()) { 
			camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			touched = true;
		} else if (com.badlogic.gdx.g.d.c()) {
			camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			touched = true;
		} else if (touched) {
			// touched is cleared on the first call without a touch, with touchPoint updated once
			// more.
			touched = false;	
			if (!com.badlogic.gdx.g.d.c()) {
				camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			}
		}							

	}

}
