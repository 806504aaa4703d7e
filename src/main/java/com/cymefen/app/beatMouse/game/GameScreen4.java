package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;

import java.util.ArrayList;

/**
 * Nine-hole round: mice are raised at random, hitCount counts escaped mice, five escapes lose the
 * round, and a countdown timeout first ends it as success.
 */
public final class GameScreen4 extends BaseScreen {

	/**
	 * Raised by one in MouseButton.onHit and mirrored in scoreLabel.
	 */
	int score = 0;
	private Boolean touchHeld = false;
	/**
	 * Raised mice and running beat animations both count towards this, so at most 4 of the 9 holes
	 * are busy at once.
	 */
	private int maxActiveMice = 4;
	/**
	 * HitListener2 ignores note ends whose getOverTime is below this value, leaving the mouse up.
	 */
	float hitThreshold = 1.6f;

	/**
	 * phase drives pause(): 0 waiting for play, 1 starting, 2 playing, 3 over. renderState picks
	 * the render branch and is always set together with phase.
	 */
	int phase = 0;
	int renderState = 0;
	/**
	 * Also the number of hit/miss marker pairs; updateRound ends the round at hitCount 5, so the
	 * two should stay equal.
	 */
	int markerCount = 5;
	/**
	 * Counts mice that stayed up long enough to escape, not mice that were struck; it indexes the
	 * markers.
	 */
	int hitCount = 0;
	/**
	 * Set by ReadyCallback on timeout; after that, escapes no longer touch markers or hitCount.
	 */
	Boolean gameOver = false;
	int soundPending = 0;	// 1 = success sound still to play, 2 = round lost

	private Boolean ready = false;
	private com.badlogic.gdx.graphics.j camera = new com.badlogic.gdx.graphics.j(854.0F);
	private com.badlogic.gdx.graphics.g2d.e batch;
	private com.badlogic.gdx.math.f touchPos;

// button details
	private ArrayList mouseButtons;
	ArrayList holeSprites;
	ArrayList flashButtons;
	ArrayList missButtons;
	com.cymefen.app.beatMouse.note.TapTarget exitButton;
	com.cymefen.app.beatMouse.note.TapTarget startLabel;
	com.cymefen.app.beatMouse.note.TapTarget backButton;
	private MovingNote playButton;
	private Label timeLabel;
	private com.cymefen.app.beatMouse.note.TapTarget labelLeft;
	private com.cymefen.app.beatMouse.note.TapTarget labelMiddle;
	private com.cymefen.app.beatMouse.note.TapTarget labelRight;
	Label scoreLabel;
	private Label livesLabel;

	// hit markers
	ArrayList hitMarkers;
	ArrayList missMarkers;

	public GameScreen4(com.cymefen.app.beatMouse.screen.BaseScreen manager) {

		super(manager);

		this.camera.a.a(240, 427, 0);		
		this.batch = new com.badlogic.gdx.graphics.g2d.e();
		this.touchPos = new com.badlogic.gdx.math.f();
		
		// The four lists are parallel: index i of each belongs to hole i. Listeners find partners
		// by exact position, so all entries at one index must share layout3[i].
		this.mouseButtons = new ArrayList();
		this.holeSprites = new ArrayList();
		this.flashButtons = new ArrayList();
		this.missButtons = new ArrayList();

		// iterate to generate the arraylists of mouse buttons
		for (int i=0; i<9; i++) { 

			// first the active mouse animation
			MovingNote mouseButton = new MouseButton(this, this.camera, Assets.mouseAnim3, false, new HitListener2(this));
			mouseButton.setHitEnabled(true);
			this.mouseButtons.add(mouseButton);

			// then a permanent button to cover the bottom of the active animations
			com.cymefen.app.beatMouse.note.TapTarget hole = new com.cymefen.app.beatMouse.note.TapTarget(Assets.mouseSprite3, camera, 0, 0);
			// Holes start hidden and are shown in the next loop once positioned.
			hole.setHitEnabled(false);
			hole.setVisible(false);
			this.holeSprites.add(hole);

			// then for the actual beat animations
			MovingNote flashButton = new MovingNote(.1F, this.camera, Assets.beatAnim3, false, new ResetListener3(this));		
			flashButton.setHitEnabled(false); // we're just using the animation properties
			flashButton.setActive(false);
			this.flashButtons.add(flashButton);

			// then for the miss animations
			MovingNote missButton = new MovingNote(.1F, this.camera, Assets.mouseAnim9, false, new SlotPressListener(this));		
			missButton.setHitEnabled(false); // we're just using the animation properties
			missButton.setActive(false);
			this.missButtons.add(missButton);

		}		

		// layout3 needs at least 9 rows of x,y pairs, one per hole.
		int size = this.mouseButtons.size();
		for (int i=0; i<size; i++) {

			// then for the active animations
			((MovingNote) mouseButtons.get(i)).setPosition(BeatPositions.layout3[i][0], BeatPositions.layout3[i][1]);
			((MovingNote) mouseButtons.get(i)).setActive(false);

			// the hole -- sitting on top of the active animations
			((com.cymefen.app.beatMouse.note.TapTarget) holeSprites.get(i)).setPosition(BeatPositions.layout3[i][0], BeatPositions.layout3[i][1]);
			((com.cymefen.app.beatMouse.note.TapTarget) holeSprites.get(i)).setVisible(true);

			// then for the beat animations
			((MovingNote) flashButtons.get(i)).setPosition(BeatPositions.layout3[i][0], BeatPositions.layout3[i][1]);
			((MovingNote) flashButtons.get(i)).setActive(false);

			// then for the miss animations
			((MovingNote) missButtons.get(i)).setPosition(BeatPositions.layout3[i][0], BeatPositions.layout3[i][1]);
			((MovingNote) missButtons.get(i)).setActive(false);
		}

		// set the markers for the number of hits per round
		this.initMarkers();

		// then for the return button
		this.exitButton =  new PlayButton3(this, Assets.menuButtonA, this.camera, manager);

		// start label
		this.startLabel =  new com.cymefen.app.beatMouse.note.TapTarget(Assets.menuTitleRegion, this.camera, 81, 325);
		// Its visibility doubles as the "round lost" flag that ReadyCallback checks.
		this.startLabel.setVisible(false);

		// back button
		this.backButton =  new BackButton2(this, Assets.menuButtonB, this.camera, manager);
		// Hidden until the round ends, either way.
		this.backButton.setVisible(false);
		this.backButton.setHitEnabled(true);

		// then create an animated play button 
		this.playButton = new MovingNote(1.0F, this.camera, Assets.menuButtonAnim, false, new StartListener3(this));
		// StartListener3 starts the game when this animation ends.
		this.playButton.setPosition(190.0F, 370.0F);
		this.playButton.setActive(true);

		// time label *** first need to release resources in dispose()
		this.timeLabel = new Label();
		this.timeLabel.setPosition(95);
		this.timeLabel.reset();
		this.timeLabel.setVisible(true);
		this.timeLabel.setColor(com.badlogic.gdx.graphics.b.f);

		// labels
		this.labelLeft    = new com.cymefen.app.beatMouse.note.TapTarget(Assets.titleRegion1, this.camera, 15, 15);
		this.labelLeft.setVisible(true);
		this.labelMiddle    = new com.cymefen.app.beatMouse.note.TapTarget(Assets.titleRegion2, this.camera, 180, 15);
		this.labelMiddle.setVisible(true);
		this.labelRight    = new com.cymefen.app.beatMouse.note.TapTarget(Assets.titleRegion3, this.camera, 360, 15);
		this.labelRight.setVisible(true);

		// score text
		this.scoreLabel = new Label();
		this.scoreLabel.setPosition(270);
		this.scoreLabel.reset();
		this.scoreLabel.setVisible(true);
		this.scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
		this.scoreLabel.setText(this.score+"");

		// lives text
		this.livesLabel = new Label();
		this.livesLabel.setPosition(440);
		this.livesLabel.reset();
		this.livesLabel.setVisible(true);
		this.livesLabel.setColor(com.badlogic.gdx.graphics.b.f);
		// Lives stay at 3; nothing in this class changes the text.
		this.livesLabel.setText(String.valueOf(3));

	}
	
// update the game	
	private void updateRound() {

		// Kept hidden during play; ReadyCallback shows it on timeout.
		this.exitButton.setVisible(false);
		this.exitButton.setHitEnabled(true); 

		// timer countdown of number of mice in play 
		if (Assets.countdown.getRemainingSeconds() < 30) {
			// Shown only below 30; pause() puts up 29 when the round starts.
			this.timeLabel.setText(Assets.countdown.getRemainingSeconds()+"");
		}

		// Fewer than 5 escapes keeps topping up mice; the fifth escape ends the round as lost.
		if (this.hitCount < 5) {

			// new set of mice up
			int keepOn = 0;
			com.cymefen.app.beatMouse.note.MovingNote activeButton;
			for (int i=0; i< this.mouseButtons.size(); i++) {
				activeButton = (com.cymefen.app.beatMouse.note.MovingNote) this.mouseButtons.get(i);
				if (activeButton.isActive()) keepOn++;
				// running beat animations count towards maxActiveMice too
				activeButton = (com.cymefen.app.beatMouse.note.MovingNote) this.flashButtons.get(i);
				if (activeButton.isActive()) keepOn++;
			}
			// Example: 2 mice up and 1 beat animation running gives keepOn 3, so one new mouse
			// starts.
			if (keepOn < this.maxActiveMice) { 

				// keepOn set to how many mice to start
				keepOn = this.maxActiveMice - keepOn;

				// check for a suitable entry to start it
				while (keepOn > 0) {			
					// Random hole 0..8; only a visible hole counts as free, and hiding it while
					// activating its mouse claims the slot. Draws repeat until keepOn slots are
					// found.
					int start = (int) (Math.random()*9);
					if (((com.cymefen.app.beatMouse.note.TapTarget) this.holeSprites.get(start)).isVisible()) {
						((com.cymefen.app.beatMouse.note.TapTarget) this.holeSprites.get(start)).setVisible(false);
						((com.cymefen.app.beatMouse.note.MovingNote) this.mouseButtons.get(start)).setActive(true);
						keepOn--;
					}
				}

			} 

		} else {

			Assets.countdown.cancel();
			// Making startLabel visible stops a later timeout from also reporting success.
			this.startLabel.setVisible(true);
			Assets.playIfEnabled(Assets.gameOverSound);
			this.backButton.setVisible(true); // so we can go back...
			// phase and renderState move to 3 together.
			this.phase=3;
			this.renderState=3;
			soundPending = 2; // if == 2 then loss otherwise success

		}
	}

// create the lists of the markers
	private void initMarkers() {

		this.hitMarkers = new ArrayList();	// list of the hit markers
		this.missMarkers = new ArrayList();	// list of the miss markers

		for (int i=0; i<markerCount; i++) {

			com.cymefen.app.beatMouse.note.TapTarget hitMarker = new com.cymefen.app.beatMouse.note.TapTarget(Assets.titleIcon1, this.camera, 100, 100);
			com.cymefen.app.beatMouse.note.TapTarget missMarker = new com.cymefen.app.beatMouse.note.TapTarget(Assets.titleIcon2, this.camera, 100, 100);
			// HitListener2 swaps this pair at index hitCount when a mouse escapes.
			hitMarker.setVisible(true);	
			missMarker.setVisible(false);

			this.hitMarkers.add(hitMarker);
			this.missMarkers.add(missMarker);
		}	

		// x = 275 + i*38: with 5 markers x runs 275, 313, 351, 389, 427, all at y 60.
		for (int i=0; i<markerCount; i++) {

			((com.cymefen.app.beatMouse.note.TapTarget) hitMarkers.get(i)).setPosition(275 + i * 38, 60.0F);
			((com.cymefen.app.beatMouse.note.TapTarget) missMarkers.get(i)).setPosition(275 + i * 38, 60.0F);

		}

	}

// release resources
	@Override
	public void dispose() {

		this.batch.b();
		this.exitButton.release();

		for (int i=0; i< this.mouseButtons.size(); i++) {

			((MovingNote) this.mouseButtons.get(i)).release(); // regular active mouse
			((MovingNote) this.flashButtons.get(i)).release(); // used for collison flash
			((MovingNote) this.missButtons.get(i)).release(); // miss animation

		}

		for (int i=0; i< this.holeSprites.size(); i++) {

			((com.cymefen.app.beatMouse.note.TapTarget) this.holeSprites.get(i)).release(); // holes

		}

		// Lists are nulled after release, so render must not run after dispose.
		this.mouseButtons.clear();
		this.mouseButtons = null;

		this.flashButtons.clear();
		this.flashButtons = null;

		this.timeLabel.setVisible(false);
		this.timeLabel.dispose();
		this.scoreLabel.dispose();
		this.livesLabel.dispose();
		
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
		
			// Idle board with the play button animating until it finishes.
			case 0:
			// waiting for start ...just show the board none active

				// hole sprites
				for (int i=0; i< this.holeSprites.size(); i++) {
					((com.cymefen.app.beatMouse.note.TapTarget) this.holeSprites.get(i)).render(this.batch);
				}

				// standard labels
				for (int i=0; i< this.markerCount; i++) {
					((com.cymefen.app.beatMouse.note.TapTarget) this.hitMarkers.get(i)).render(this.batch);
					((com.cymefen.app.beatMouse.note.TapTarget) this.missMarkers.get(i)).render(this.batch);
				}

				this.timeLabel.render(this.batch);
				this.scoreLabel.render(this.batch);
				this.livesLabel.render(this.batch);
				this.labelMiddle.render(this.batch);
				this.labelLeft.render(this.batch);
				this.labelRight.render(this.batch);

				// finally the play button
				playButton.render(this.batch, delta);
				
				break;

			// Only the countdown text is drawn until pause() moves phase 1 to 2.
			case 1:

				// timeLabel
				this.timeLabel.render(this.batch);
				break;

			case 2:

				// Animations are drawn before the holes so a visible hole sits on top of them.
				int size = this.mouseButtons.size();

				// standard activities
				for (int i=0; i< size; i++) {

					// render the button array
					((MovingNote) this.mouseButtons.get(i)).render(this.batch, delta);

					// regular flash animation
					((MovingNote) this.flashButtons.get(i)).render(this.batch, delta);

					// miss animation
					((MovingNote) this.missButtons.get(i)).render(this.batch, delta);

				}

				// then hole sprites
				for (int i=0; i< this.holeSprites.size(); i++) {

					((com.cymefen.app.beatMouse.note.TapTarget) this.holeSprites.get(i)).render(this.batch);

				}

				// standard labels
				for (int i=0; i< this.markerCount; i++) {

					((com.cymefen.app.beatMouse.note.TapTarget) this.hitMarkers.get(i)).render(this.batch);
					((com.cymefen.app.beatMouse.note.TapTarget) this.missMarkers.get(i)).render(this.batch);

				}

				this.timeLabel.render(this.batch);
				this.scoreLabel.render(this.batch);
				this.livesLabel.render(this.batch);
				this.labelMiddle.render(this.batch);
				this.labelLeft.render(this.batch);
				this.labelRight.render(this.batch);

				break;	

			// Every hole is made visible again here each frame, freeing all slots for display.
			case 3:		

				// show every hole again
				for (int i=0; i< this.holeSprites.size(); i++) {
					((com.cymefen.app.beatMouse.note.TapTarget) this.holeSprites.get(i)).setVisible(true);
					((com.cymefen.app.beatMouse.note.TapTarget) this.holeSprites.get(i)).render(this.batch);
				}

				for (int i=0; i< this.markerCount; i++) {
					((com.cymefen.app.beatMouse.note.TapTarget) this.hitMarkers.get(i)).render(this.batch);
					((com.cymefen.app.beatMouse.note.TapTarget) this.missMarkers.get(i)).render(this.batch);
				}	

				this.timeLabel.render(this.batch);
				this.scoreLabel.render(this.batch);
				this.livesLabel.render(this.batch);
				this.labelMiddle.render(this.batch);
				this.labelLeft.render(this.batch);
				this.labelRight.render(this.batch);

				// game over label
				if (this.startLabel.isVisible()) {					
					this.startLabel.render(this.batch);
				}
				this.backButton.render(this.batch);

				// play the pending success sound once
				if (this.exitButton.isVisible() && this.soundPending == 1) { 
					// Reset after playing so later frames do not repeat the sound.
					Assets.playIfEnabled(Assets.successSound);
					this.soundPending = 0;
				}
				this.exitButton.render(this.batch);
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
						this.timeLabel.setText(Assets.countdown.getRemainingSeconds()+"");
					} else {
						// 29 stands in when 30 or more remain, matching the below-30 display rule.
						this.timeLabel.setText(29 + "");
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
			camera.a(touchPos.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			touchHeld = true;
		} else if (com.badlogic.gdx.g.d.c()) {
			camera.a(touchPos.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			touchHeld = true;
		} else if (touchHeld) {
			// touchHeld is cleared on the first call without a touch, with touchPos updated once
			// more.
			touchHeld = false;	
			if (!com.badlogic.gdx.g.d.c()) {
				camera.a(touchPos.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			}
		}							

	}

}
