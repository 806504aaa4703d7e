package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import java.util.ArrayList;

// Uses fixed-size buttons packed into an array-backed grid.
public final class PlayScreen extends BaseScreen {
	// array of visual game objects
	ArrayList markOn;
	/**
	 * markOn and markOff hold one icon per mark at the same spot. A mark is recorded by hiding
	 * markOn and showing markOff at index hitCount.
	 */
	ArrayList markOff;
	// hit score
	int tapCount = 0;
	private Boolean touchHeld = false;
	// fixed minimum number of targets to appear on screen
	private int minActive = 5;
	// timer for 'held' target delay
	float holdDelay = 1.2f;
	// flags 
	int phase = 0; // 0=waiting, 1=starting, 2=game, 3=over
	int drawState = 0; // separate draw phase
	/**
	 * createMarks sizes markOn and markOff from this value once, and render loops over it every
	 * frame, so it must not grow after construction.
	 */
	int markCount = 5;
	/**
	 * Can go past markCount, since HoleTapListener keeps counting. Only indexes below markCount
	 * toggle an icon.
	 */
	int hitCount = 0;
	Boolean failed = false;
	/**
	 * Set to 1 by CompletionListener. While startButton is visible, render plays the success sound
	 * once for it and then clears it.
	 */
	int pendingSound = 0;
	private Boolean paused = false;
	// initialize graphic classes
	private com.badlogic.gdx.graphics.j camera;
	private com.badlogic.gdx.graphics.g2d.e batch;
	private com.badlogic.gdx.math.f touchPoint;
	// initialize graphic object arrays
	private ArrayList holes;
	ArrayList covers;
	ArrayList holeRevealers;
	ArrayList hitButtons;
	// non-array visual objects
	TapTarget startButton;
	private MovingNote beginButton;
	TapTarget retryButton;
	TapTarget menuButton;
	private Label timeLabel;
	private TapTarget iconLeft;
	private TapTarget iconMiddle;
	private TapTarget iconRight;
	Label scoreLabel;
	private Label targetLabel;

	public PlayScreen(com.cymefen.app.beatMouse.screen.BaseScreen game) {
		super(game);
		// 240 and 427 are half of the 480 by 854 area the background fills in render.
		camera = new com.badlogic.gdx.graphics.j(854.0F);
		camera.a.a(240.0F, 427.0F, 0.0F);
		batch = new com.badlogic.gdx.graphics.g2d.e();
		touchPoint = new com.badlogic.gdx.math.f();
		
		// initialize graphic object arrays
		holes = new ArrayList();
		covers = new ArrayList();
		holeRevealers = new ArrayList();
		hitButtons = new ArrayList();

		// populate array with 9 holes
		for (int n = 0; n < 9; n++) {
			// All four objects for index n share the position layout5[n]. The listeners find a
			// partner only by exact position equality, so every layout5 entry must be distinct.
			MovingNote newObject = new HoleButton(this, camera, Assets.mouseAnim5, false, new HoleTapListener(this));
			newObject.setHitEnabled(true);
			holes.add(newObject);
			// create a 'cover sprite' for every hole
			TapTarget anotherNewObject = new TapTarget(Assets.mouseSprite5,
					camera, 0, 0);
			// cover sprites are intially deactivated
			anotherNewObject.setHitEnabled(false);
			anotherNewObject.setVisible(false);

			covers.add(anotherNewObject);

			// create a 'hole revealer' for every hole
			MovingNote newRevealer = new MovingNote(0.1f, camera, Assets.beatAnim5, false, new ResetListener(this));
			// hole revealers are intially deactivated
			newRevealer.setHitEnabled(false);
			newRevealer.setActive(false);

			holeRevealers.add(newRevealer);
			
			MovingNote newHit = new MovingNote(0.1f, camera, Assets.mouseAnim11, false, new ActivateListener(this));
			// hit reveal objects (mouse hits) are intially deactivated
			newHit.setHitEnabled(false);
			newHit.setActive(false);

			hitButtons.add(newHit);
		}
		// position holes and covers in the grid layout
		int objCount = holes.size();
		for (int n = 0; n < objCount; n++) {
			((MovingNote) holes.get(n)).setPosition(
					BeatPositions.layout5[n][0], BeatPositions.layout5[n][1]);
			// holes are initially deactivated
			((MovingNote) holes.get(n)).setActive(false);
			((TapTarget) covers.get(n)).setPosition(
					BeatPositions.layout5[n][0], BeatPositions.layout5[n][1]);
			((TapTarget) covers.get(n)).setVisible(true);
			// place hole reveal objects over corresponding cover sprites
			((MovingNote) holeRevealers.get(n))
			.setPosition(BeatPositions.layout5[n][0],
					BeatPositions.layout5[n][1]);
			((MovingNote) holeRevealers.get(n))
			.setActive(false);
			((MovingNote) hitButtons.get(n)).setPosition(
					BeatPositions.layout5[n][0], BeatPositions.layout5[n][1]);
			// hit reveal objects are initially deactivated
			((MovingNote) hitButtons.get(n)).setActive(false);
			
		}
		// Must run after the camera is created, since every mark icon is built with it.
		createMarks();

		startButton = new StartButton2(this, Assets.menuButtonA, camera, game);
		retryButton = new TapTarget(Assets.menuTitleRegion, camera,
				81, 325);
		retryButton.setVisible(false);
		menuButton = new MenuButton(this, Assets.menuButtonB, camera, game);
		menuButton.setVisible(false);
		menuButton.setHitEnabled(true);
		
		beginButton = new MovingNote(1, camera, Assets.menuButtonAnim, false, new StartTapListener(this));
		beginButton.setPosition(190, 370);
		beginButton.setActive(true);
		
		// timer label
		timeLabel = new Label();
		timeLabel.setPosition(95);
		timeLabel.reset();
		timeLabel.setVisible(true);
		timeLabel.setColor(com.badlogic.gdx.graphics.b.f);
		
		iconLeft = new TapTarget (Assets.titleRegion1, camera, 15, 15);
		iconLeft.setVisible(true);
		iconMiddle = new TapTarget (Assets.titleRegion2, camera, 180, 15);
		iconMiddle.setVisible(true);
		iconRight = new TapTarget (Assets.titleRegion3, camera, 360, 15);
		iconRight.setVisible(true);
		
		// score label
		scoreLabel = new Label();
		scoreLabel.setPosition(270);
		scoreLabel.reset();
		scoreLabel.setVisible(true);
		scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
		scoreLabel.setText(tapCount + "");
		
		// objective label
		targetLabel = new Label();
		targetLabel.setPosition(440);
		targetLabel.reset();
		targetLabel.setVisible(true);
		targetLabel.setColor(com.badlogic.gdx.graphics.b.f);
		targetLabel.setText(Integer.toString(markCount));
	}

	/**
	 * Runs on every update while phase is 2. A slot is busy while its hole, revealer or hit button
	 * is active, that is until ActivateListener shows its cover again at the end of the slot's
	 * cycle. A free slot has a visible cover.
	 */
	private void updateRound () {
		startButton.setVisible(false);
		startButton.setHitEnabled(true);
		// Below 30 remaining ticks the label shows the count; otherwise it keeps its last text.
		if (Assets.countdown.getRemainingSeconds() < 30) {
			timeLabel.setText(Assets.countdown.getRemainingSeconds()+"");
		}
		if (hitCount < markCount) {
			int actCount = 0;
			for (int n = 0; n < holes.size(); n++) {
				if (((MovingNote) holes.get(n)).isActive()) {
					actCount = actCount + 1;
				}
				if (((MovingNote) holeRevealers.get(n)).isActive()) {
					actCount = actCount + 1;
				}
				if (((MovingNote) hitButtons.get(n)).isActive()) {
					actCount = actCount + 1;
				}
			}
			// Keeps at least minActive (5) of the nine slots busy. For example, with 3 busy slots,
			// two covers are picked.
			if (actCount < minActive) {
				int toActivate = minActive - actCount;
				while (toActivate > 0) {
					// randomly select a cover sprite to reveal
					int n = (int) (Math.random() * 9);
					if (((TapTarget) covers.get(n)).isVisible() == true) {
						// a cover is only visible over an inactive hole
						((TapTarget) covers.get(n)).setVisible(false);
						((MovingNote) holes.get(n)).setActive(true);
						toActivate = toActivate - 1;
					}
				}
			}
		} else {
			// All marks are scored, so the round ends here. A visible retryButton also makes
			// CompletionListener skip its own game-over steps.
			Assets.countdown.cancel();
			retryButton.setVisible(true);
			Assets.playIfEnabled(Assets.gameOverSound);
			menuButton.setVisible(true);
			phase = 3;
			// update draw state
			drawState = 3;
			pendingSound = 2;
		}
	}

	/**
	 * Places markCount icons in a row 38 units apart, starting at x=275. With 5 marks they sit at
	 * 275, 313, 351, 389 and 427, all at y=60.
	 */
	private void createMarks() {
		// initialize graphic object arrays
		markOn = new ArrayList();
		markOff = new ArrayList();
		// populate array with marks
		for (int n = 0; n < markCount; n++) {
			TapTarget newMarkOn = new TapTarget(Assets.titleIcon1,
					camera, 100, 100);
			TapTarget newMarkOff = new TapTarget(Assets.titleIcon2,
					camera, 100, 100);
			newMarkOn.setVisible(true);
			newMarkOff.setVisible(false);
			markOn.add(newMarkOn);
			markOff.add(newMarkOff);
		}
		// position graphic objects
		for (int n = 0; n < markCount; n++) {
			((TapTarget) markOn.get(n)).setPosition(
					n * 38 + 275, 60);
			((TapTarget) markOff.get(n)).setPosition(
					n * 38 + 275, 60);
		}
	}

	/**
	 * After this, holes and holeRevealers are null, so render and updateRound must not run again
	 * on this screen.
	 */
	@Override
	public final void dispose() {
		batch.b();
		startButton.release();
		for (int n = 0; n < holes.size(); n++) {
			((MovingNote) holes.get(n)).release();
			((MovingNote) holeRevealers.get(n)).release();
			((MovingNote) hitButtons.get(n)).release();
		}
		for (int n = 0; n < covers.size(); n++) {
			((TapTarget) covers.get(n)).release();
		}
		holes.clear();
		holes = null;
		holeRevealers.clear();
		holeRevealers = null;
		timeLabel.setVisible(false);
		timeLabel.dispose();
		scoreLabel.dispose();
		targetLabel.dispose();
		Assets.countdown.cancel();
	}

	@Override
	public final void render(float delta) {
		com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.g.f;
		gl.glClearColor(0, 0, 0, 1);
		// GL_COLOR_BUFFER_BIT
		gl.glClear(16384);
		// GL_POINT_SMOOTH
		gl.glEnable(2832);

		// Set up the camera.
		camera.a();
		batch.a(camera.f);

		batch.d();
		batch.a();
		
		batch.a(Assets.bgRegion6, 0, 0, 480, 854);
		batch.c();
		
		// Only drawState picks what is drawn. The listeners and updateRound set it alongside
		// phase.
		switch (drawState) {
		
		case 0: 
			// Draw cover sprites, score label, objective label, etc.
			for (int n = 0; n < covers.size(); n++) {
				((TapTarget) covers.get(n)).render(batch);
			}
			for (int n = 0; n < markCount; n++) {
				((TapTarget) markOn.get(n)).render(batch);
				((TapTarget) markOff.get(n)).render(batch);
			}
			timeLabel.render(batch);
			scoreLabel.render(batch);
			targetLabel.render(batch);
			iconMiddle.render(batch);
			iconLeft.render(batch);
			iconRight.render(batch);
			beginButton.render(batch, delta);
			break;
			
		// Between the begin tap and the next update, only the background and the time label are
		// drawn.
		case 1:
			// Draw updated time label ... on top of previous drawState
			timeLabel.render(batch);
			break;
			
		// Holes, revealers and hit buttons are drawn before the covers, so a visible cover hides
		// the slot beneath it.
		case 2: 
			// Draw updated mouse objects ... on top of previous drawState
			for (int n = 0, objCount = holes.size(); n < objCount; n++) {
				((MovingNote) holes.get(n)).render(batch, delta);
				((MovingNote) holeRevealers.get(n)).render(batch, delta);
				((MovingNote) hitButtons.get(n)).render(batch, delta);
			}
			// Draw the covers, hit counter, etc. ... on top of previous drawState
			for (int n = 0; n < covers.size(); n++) {
				((TapTarget) covers.get(n)).render(batch);
			}
			for (int n = 0; n < markCount; n++) {
				((TapTarget) markOn.get(n)).render(batch);
				((TapTarget) markOff.get(n)).render(batch);
			}
			timeLabel.render(batch);
			scoreLabel.render(batch);
			targetLabel.render(batch);
			iconMiddle.render(batch);
			iconLeft.render(batch);
			iconRight.render(batch);
			break;
			
		// Every cover is forced visible each frame, so all slots look closed once the round is
		// over.
		case 3:
			for (int n = 0; n < covers.size(); n++) {
				((TapTarget) covers.get(n)).setVisible(true);
				((TapTarget) covers.get(n)).render(batch);
			}
			for (int n = 0; n < markCount; n++) {
				((TapTarget) markOn.get(n)).render(batch);
				((TapTarget) markOff.get(n)).render(batch);
			}
			timeLabel.render(batch);
			scoreLabel.render(batch);
			targetLabel.render(batch);
			iconMiddle.render(batch);
			iconLeft.render(batch);
			iconRight.render(batch);
			if (retryButton.isVisible() == true) {
				retryButton.render(batch);
			}
			menuButton.render(batch);
			// The success sound for pendingSound 1 plays only after CompletionListener has shown
			// startButton.
			if (startButton.isVisible() == true) {
				if (pendingSound == 1) {
					Assets.playIfEnabled(Assets.successSound);
					pendingSound = 0;
				}
			}
			startButton.render(batch);
			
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
	 * Holds the per-update game logic. Phase 1 runs once after the begin tap, and phase 2 runs
	 * updateRound on every call.
	 */
	@Override
	public final void pause() {
		switch (phase) {
		case 1:
			// register the countdown listener after the start button is pressed
			if (Assets.countdown != null) {
				// listen for countdown completion
				Assets.countdown.start(new CompletionListener(this));
				// With 30 or more ticks left, the label starts at 29.
				if (Assets.countdown.getRemainingSeconds() < 30) {
					timeLabel.setText(Assets.countdown.getRemainingSeconds()
							+ "");
				}
				else {
					timeLabel.setText("29");
				}
			}
			// flag the next phase
			phase = 2;
			// update draw state
			drawState = 2;
			
			break;
		case 2:

			updateRound();

			break;
		}

		// touchHeld records that the previous call saw input, so the last branch runs once after
		// input stops and then resets the flag.
		if (com.badlogic.gdx.g.d.d()) {
			camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(),
					com.badlogic.gdx.g.d.b(), 0));
			touchHeld = true;
		} else if (com.badlogic.gdx.g.d.c()) {
			camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(),
					com.badlogic.gdx.g.d.b(), 0));
			touchHeld = true;
		} else {
			if (touchHeld) {
				touchHeld = false;
				if (com.badlogic.gdx.g.d.c() == false) {
					camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(),
							com.badlogic.gdx.g.d.b(), 0));
				}
			}
		}
	}

}
