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
	 * markOn and showing markOff at index misses.
	 */
	ArrayList markOff;
	// tap score
	int score = 0;
	private Boolean touched = false;
	// fixed number of slots kept busy
	private int maxActive = 5;
	// how long a mole stays over before it counts as a miss
	float missDelay = 1.2f;
	// flags 
	int phase = 0; // 0=waiting, 1=starting, 2=game, 3=over
	int renderState = 0; // separate draw phase
	/**
	 * initMarks sizes markOn and markOff from this value once, and render loops over it every
	 * frame, so it must not grow after construction.
	 */
	int markCount = 5;
	/**
	 * Can go past markCount, since HoleTapListener keeps counting. Only indexes below markCount
	 * toggle an icon.
	 */
	int misses = 0;
	Boolean finished = false;
	/**
	 * Set to 1 by CompletionListener. While nextButton is visible, render plays the success sound
	 * once for it and then clears it.
	 */
	int pendingSound = 0;
	private Boolean paused = false;
	// initialize graphic classes
	private com.badlogic.gdx.graphics.j camera;
	private com.badlogic.gdx.graphics.g2d.e batch;
	private com.badlogic.gdx.math.f touchPoint;
	// initialize graphic object arrays
	private ArrayList moles;
	ArrayList holes;
	ArrayList hitNotes;
	ArrayList hideNotes;
	// non-array visual objects
	TapTarget nextButton;
	private MovingNote startButton;
	TapTarget gameOverBanner;
	TapTarget menuButton;
	private Label timerLabel;
	private TapTarget leftIcon;
	private TapTarget centerIcon;
	private TapTarget rightIcon;
	Label scoreLabel;
	private Label levelLabel;

	public PlayScreen(com.cymefen.app.beatMouse.screen.BaseScreen game) {
		super(game);
		// 240 and 427 are half of the 480 by 854 area the background fills in render.
		camera = new com.badlogic.gdx.graphics.j(854.0F);
		camera.a.a(240.0F, 427.0F, 0.0F);
		batch = new com.badlogic.gdx.graphics.g2d.e();
		touchPoint = new com.badlogic.gdx.math.f();
		
		// initialize graphic object arrays
		moles = new ArrayList();
		holes = new ArrayList();
		hitNotes = new ArrayList();
		hideNotes = new ArrayList();

		// populate arrays for 9 holes
		for (int n = 0; n < 9; n++) {
			// All four objects for index n share the position layout5[n]. The listeners find a
			// partner only by exact position equality, so every layout5 entry must be distinct.
			MovingNote mole = new HoleButton(this, camera, Assets.moleAnim5, false, new HoleTapListener(this));
			mole.setHitEnabled(true);
			moles.add(mole);
			// create a cover sprite for every hole
			TapTarget hole = new TapTarget(Assets.holeRegion5,
					camera, 0, 0);
			// cover sprites are initially deactivated
			hole.setHitEnabled(false);
			hole.setVisible(false);

			holes.add(hole);

			// create a hit note for every hole
			MovingNote hitNote = new MovingNote(0.1f, camera, Assets.hitAnim5, false, new ResetListener(this));
			// hit notes are initially deactivated
			hitNote.setHitEnabled(false);
			hitNote.setActive(false);

			hitNotes.add(hitNote);
			
			MovingNote hideNote = new MovingNote(0.1f, camera, Assets.hideAnim5, false, new ActivateListener(this));
			// hide notes are initially deactivated
			hideNote.setHitEnabled(false);
			hideNote.setActive(false);

			hideNotes.add(hideNote);
		}
		// position moles and covers in the grid layout
		int objCount = moles.size();
		for (int n = 0; n < objCount; n++) {
			((MovingNote) moles.get(n)).setPosition(
					BeatPositions.layout5[n][0], BeatPositions.layout5[n][1]);
			// moles are initially deactivated
			((MovingNote) moles.get(n)).setActive(false);
			((TapTarget) holes.get(n)).setPosition(
					BeatPositions.layout5[n][0], BeatPositions.layout5[n][1]);
			((TapTarget) holes.get(n)).setVisible(true);
			// place hit notes over corresponding cover sprites
			((MovingNote) hitNotes.get(n))
			.setPosition(BeatPositions.layout5[n][0],
					BeatPositions.layout5[n][1]);
			((MovingNote) hitNotes.get(n))
			.setActive(false);
			((MovingNote) hideNotes.get(n)).setPosition(
					BeatPositions.layout5[n][0], BeatPositions.layout5[n][1]);
			// hide notes are initially deactivated
			((MovingNote) hideNotes.get(n)).setActive(false);
			
		}
		// Must run after the camera is created, since every mark icon is built with it.
		initMarks();

		nextButton = new StartButton2(this, Assets.nextButtonRegion, camera, game);
		gameOverBanner = new TapTarget(Assets.gameOverRegion, camera,
				81, 325);
		gameOverBanner.setVisible(false);
		menuButton = new MenuButton(this, Assets.menuButtonRegion, camera, game);
		menuButton.setVisible(false);
		menuButton.setHitEnabled(true);
		
		startButton = new MovingNote(1, camera, Assets.startButtonAnim, false, new StartTapListener(this));
		startButton.setPosition(190, 370);
		startButton.setActive(true);
		
		// timer label
		timerLabel = new Label();
		timerLabel.setPosition(95);
		timerLabel.reset();
		timerLabel.setVisible(true);
		timerLabel.setColor(com.badlogic.gdx.graphics.b.f);
		
		leftIcon = new TapTarget (Assets.timeTitleRegion, camera, 15, 15);
		leftIcon.setVisible(true);
		centerIcon = new TapTarget (Assets.scoreTitleRegion, camera, 180, 15);
		centerIcon.setVisible(true);
		rightIcon = new TapTarget (Assets.levelTitleRegion, camera, 360, 15);
		rightIcon.setVisible(true);
		
		// score label
		scoreLabel = new Label();
		scoreLabel.setPosition(270);
		scoreLabel.reset();
		scoreLabel.setVisible(true);
		scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
		scoreLabel.setText(score + "");
		
		// level label
		levelLabel = new Label();
		levelLabel.setPosition(440);
		levelLabel.reset();
		levelLabel.setVisible(true);
		levelLabel.setColor(com.badlogic.gdx.graphics.b.f);
		levelLabel.setText(Integer.toString(markCount));
	}

	/**
	 * Runs on every update while phase is 2. A slot is busy while its mole, hit note or hide note
	 * is active, that is until ActivateListener shows its cover again at the end of the slot's
	 * cycle. A free slot has a visible cover.
	 */
	private void updateRound () {
		nextButton.setVisible(false);
		nextButton.setHitEnabled(true);
		// Below 30 remaining ticks the label shows the count; otherwise it keeps its last text.
		if (Assets.countdown.getRemainingSeconds() < 30) {
			timerLabel.setText(Assets.countdown.getRemainingSeconds()+"");
		}
		if (misses < markCount) {
			int actCount = 0;
			for (int n = 0; n < moles.size(); n++) {
				if (((MovingNote) moles.get(n)).isActive()) {
					actCount = actCount + 1;
				}
				if (((MovingNote) hitNotes.get(n)).isActive()) {
					actCount = actCount + 1;
				}
				if (((MovingNote) hideNotes.get(n)).isActive()) {
					actCount = actCount + 1;
				}
			}
			// Keeps at least maxActive (5) of the nine slots busy. For example, with 3 busy slots,
			// two covers are picked.
			if (actCount < maxActive) {
				int toActivate = maxActive - actCount;
				while (toActivate > 0) {
					// randomly select a cover sprite to reveal
					int n = (int) (Math.random() * 9);
					if (((TapTarget) holes.get(n)).isVisible() == true) {
						// a cover is only visible over an inactive mole
						((TapTarget) holes.get(n)).setVisible(false);
						((MovingNote) moles.get(n)).setActive(true);
						toActivate = toActivate - 1;
					}
				}
			}
		} else {
			// Every mark is spent, so the round is lost here. A visible gameOverBanner also makes
			// CompletionListener skip its own game-over steps.
			Assets.countdown.cancel();
			gameOverBanner.setVisible(true);
			Assets.playIfEnabled(Assets.gameOverSound);
			menuButton.setVisible(true);
			phase = 3;
			// update draw state
			renderState = 3;
			pendingSound = 2;
		}
	}

	/**
	 * Places markCount icons in a row 38 units apart, starting at x=275. With 5 marks they sit at
	 * 275, 313, 351, 389 and 427, all at y=60.
	 */
	private void initMarks() {
		// initialize graphic object arrays
		markOn = new ArrayList();
		markOff = new ArrayList();
		// populate array with marks
		for (int n = 0; n < markCount; n++) {
			TapTarget newMarkOn = new TapTarget(Assets.markOnIcon,
					camera, 100, 100);
			TapTarget newMarkOff = new TapTarget(Assets.markOffIcon,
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
	 * After this, moles and hitNotes are null, so render and updateRound must not run again
	 * on this screen.
	 */
	@Override
	public final void dispose() {
		batch.b();
		nextButton.release();
		for (int n = 0; n < moles.size(); n++) {
			((MovingNote) moles.get(n)).release();
			((MovingNote) hitNotes.get(n)).release();
			((MovingNote) hideNotes.get(n)).release();
		}
		for (int n = 0; n < holes.size(); n++) {
			((TapTarget) holes.get(n)).release();
		}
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
		
		// Only renderState picks what is drawn. The listeners and updateRound set it alongside
		// phase.
		switch (renderState) {
		
		case 0: 
			// Draw cover sprites, score label, level label, etc.
			for (int n = 0; n < holes.size(); n++) {
				((TapTarget) holes.get(n)).render(batch);
			}
			for (int n = 0; n < markCount; n++) {
				((TapTarget) markOn.get(n)).render(batch);
				((TapTarget) markOff.get(n)).render(batch);
			}
			timerLabel.render(batch);
			scoreLabel.render(batch);
			levelLabel.render(batch);
			centerIcon.render(batch);
			leftIcon.render(batch);
			rightIcon.render(batch);
			startButton.render(batch, delta);
			break;
			
		// Between the begin tap and the next update, only the background and the time label are
		// drawn.
		case 1:
			// Draw updated time label ... on top of previous renderState
			timerLabel.render(batch);
			break;
			
		// Moles, hit notes and hide notes are drawn before the covers, so a visible cover hides
		// the slot beneath it.
		case 2: 
			// Draw updated mouse objects ... on top of previous renderState
			for (int n = 0, objCount = moles.size(); n < objCount; n++) {
				((MovingNote) moles.get(n)).render(batch, delta);
				((MovingNote) hitNotes.get(n)).render(batch, delta);
				((MovingNote) hideNotes.get(n)).render(batch, delta);
			}
			// Draw the covers, hit counter, etc. ... on top of previous renderState
			for (int n = 0; n < holes.size(); n++) {
				((TapTarget) holes.get(n)).render(batch);
			}
			for (int n = 0; n < markCount; n++) {
				((TapTarget) markOn.get(n)).render(batch);
				((TapTarget) markOff.get(n)).render(batch);
			}
			timerLabel.render(batch);
			scoreLabel.render(batch);
			levelLabel.render(batch);
			centerIcon.render(batch);
			leftIcon.render(batch);
			rightIcon.render(batch);
			break;
			
		// Every cover is forced visible each frame, so all slots look closed once the round is
		// over.
		case 3:
			for (int n = 0; n < holes.size(); n++) {
				((TapTarget) holes.get(n)).setVisible(true);
				((TapTarget) holes.get(n)).render(batch);
			}
			for (int n = 0; n < markCount; n++) {
				((TapTarget) markOn.get(n)).render(batch);
				((TapTarget) markOff.get(n)).render(batch);
			}
			timerLabel.render(batch);
			scoreLabel.render(batch);
			levelLabel.render(batch);
			centerIcon.render(batch);
			leftIcon.render(batch);
			rightIcon.render(batch);
			if (gameOverBanner.isVisible() == true) {
				gameOverBanner.render(batch);
			}
			menuButton.render(batch);
			// The success sound for pendingSound 1 plays only after CompletionListener has shown
			// nextButton.
			if (nextButton.isVisible() == true) {
				if (pendingSound == 1) {
					Assets.playIfEnabled(Assets.successSound);
					pendingSound = 0;
				}
			}
			nextButton.render(batch);
			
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
					timerLabel.setText(Assets.countdown.getRemainingSeconds()
							+ "");
				}
				else {
					timerLabel.setText("29");
				}
			}
			// flag the next phase
			phase = 2;
			// update draw state
			renderState = 2;
			
			break;
		case 2:

			updateRound();

			break;
		}

		// touched records that the previous call saw input, so the last branch runs once after
		// input stops and then resets the flag.
		if (com.badlogic.gdx.g.d.d()) {
			camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(),
					com.badlogic.gdx.g.d.b(), 0));
			touched = true;
		} else if (com.badlogic.gdx.g.d.c()) {
			camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(),
					com.badlogic.gdx.g.d.b(), 0));
			touched = true;
		} else {
			if (touched) {
				touched = false;
				if (com.badlogic.gdx.g.d.c() == false) {
					camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(),
							com.badlogic.gdx.g.d.b(), 0));
				}
			}
		}
	}

}
