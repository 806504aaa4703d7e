package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import java.util.ArrayList;

/**
 * Screen for one round. `phase` selects the logic in pause(): 0 title, 1 arm the timer, 2 play, 3
 * round over. `renderState` selects what render() draws.
 */
public final class GameScreen2 extends BaseScreen 
{	
	/**
	 * One marker pair per miss, markCount of each. A counted miss hides markOn icon misses and
	 * shows markOff icon misses.
	 */
	ArrayList markOn, markOff;
	int score = 0;
	private Boolean touched = false;
	/**
	 * Upper limit on moles plus hit notes active at the same time.
	 */
	private int maxActive = 4;
	/**
	 * TileClickListener compares a mole's getOverTime() against this.
	 */
	float missDelay = 1.4f;
	
	int phase = 0;
	int renderState = 0;
	int markCount = 5;
	int misses = 0;
	Boolean finished = false;
	/**
	 * 1 means the success sound is still owed in render case 3, 2 means all misses were reached, 0
	 * means nothing is pending.
	 */
	int pendingSound = 0;
	private Boolean paused = false;
    
    private com.badlogic.gdx.graphics.j camera;
	private com.badlogic.gdx.graphics.g2d.e batch;
    private com.badlogic.gdx.math.f touchPoint;

	private ArrayList moles;
	ArrayList holes;
	ArrayList hitNotes;
	ArrayList hideNotes;
	
	//menu stuffs
	TapTarget nextButton;
	TapTarget gameOverBanner;
	TapTarget menuButton;
	private MovingNote startButton; 
	
	//title buttons
	private Label timerLabel;
	private TapTarget leftIcon, centerIcon, rightIcon;
	Label scoreLabel;
	private Label levelLabel;
	
	public GameScreen2(final com.cymefen.app.beatMouse.screen.BaseScreen app)
    {
        super(app);
        
        camera = new com.badlogic.gdx.graphics.j(854);
        camera.a.a(480 / 2, 854 / 2, 0);
        
		//setup objects required for rending
		batch = new com.badlogic.gdx.graphics.g2d.e();
        touchPoint = new com.badlogic.gdx.math.f();

		moles = new ArrayList();
		holes = new ArrayList();
		hitNotes = new ArrayList();
		hideNotes = new ArrayList();
		
		//create moles and holes
		for (int i = 0; i < 9; i++) {
			ScoreButton mole = new ScoreButton(this, camera, Assets.moleAnim4, (false), new TileClickListener(this));
			mole.setHitEnabled(true);
			moles.add(mole);
			
			TapTarget hole = new TapTarget(Assets.holeRegion4, camera, 0, 0);
			hole.setHitEnabled(false);
			hole.setVisible(false);
			holes.add(hole);
			
			MovingNote hitNote = new MovingNote(0.1f, camera, Assets.hitAnim4, (false), new BonusTileListener(this));
			hitNote.setHitEnabled(false);
			hitNote.setActive(false);
			hitNotes.add(hitNote);
			
			MovingNote hideNote = new MovingNote(0.1f, camera, Assets.hideAnim4, (false), new HoleTileListener(this));
			hideNote.setHitEnabled(false);
			hideNote.setActive(false);
			hideNotes.add(hideNote);
		}
		
		//position
		int size = moles.size();
		// All four objects of a slot get identical coordinates. The listeners find a slot's
		// partners by exact float equality on position.
		for (int i = 0; i < size; i++) {
			((MovingNote) moles.get(i)).setPosition(BeatPositions.layout4[i][0], BeatPositions.layout4[i][1]);
			((MovingNote) moles.get(i)).setActive(false);
			((TapTarget) holes.get(i)).setPosition(BeatPositions.layout4[i][0], BeatPositions.layout4[i][1]);
			((TapTarget) holes.get(i)).setVisible(true);
			((MovingNote) hitNotes.get(i)).setPosition(BeatPositions.layout4[i][0], BeatPositions.layout4[i][1]);
			((MovingNote) hitNotes.get(i)).setActive(false);
			((MovingNote) hideNotes.get(i)).setPosition(BeatPositions.layout4[i][0], BeatPositions.layout4[i][1]);
			((MovingNote) hideNotes.get(i)).setActive(false);	
		}
		
		initMarks();
		
		//menu stuffs, buttons etc.
		nextButton = new StartButton(this, Assets.nextButtonRegion, camera, app);
		gameOverBanner = new TapTarget(Assets.gameOverRegion, camera, 81, 325);
		gameOverBanner.setVisible(false);
		menuButton = new BackButton(this, Assets.menuButtonRegion, camera, app);
		menuButton.setVisible(false);
		menuButton.setHitEnabled(true);
		// When this note ends, StartListener moves the screen to phase 1.
		startButton = new MovingNote(1f, camera, Assets.startButtonAnim, (false), new StartListener(this));
		startButton.setPosition(190, 370);
		startButton.setActive(true);
		
		//title window buttons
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
		scoreLabel.setText(""+score);
		levelLabel = new Label();
		levelLabel.setPosition(440);
		levelLabel.reset();
		levelLabel.setVisible(true);
		levelLabel.setColor(com.badlogic.gdx.graphics.b.f);
		levelLabel.setText("4");
	}
	
    /**
     * Play step. It refills free holes with moles up to maxActive, or ends the round once five
     * misses are counted.
     */
    private void updateRound()
    {
		nextButton.setVisible(false);
		nextButton.setHitEnabled(true);
    	// Seconds of 30 or more are not shown. Entering play already shows 29 in that case.
    	if(Assets.countdown.getRemainingSeconds() < 30){ //update timer
			timerLabel.setText(""+Assets.countdown.getRemainingSeconds());
		}
    	
		// The round ends when the last marker is flipped.
		if(misses < markCount){
			//while misses are left, continue
			int activeCount = 0;
			for (int i = 0; i < moles.size(); i++) {
				if (((MovingNote) moles.get(i)).isActive()) {
					activeCount++;
				}
				if (((MovingNote) hitNotes.get(i)).isActive()) {
					activeCount++;
				}
			}
			if (activeCount < maxActive) {
				// A pick that lands on a hidden hole is retried through i++, so each pass places
				// one mole. Example: 1 active leaves 3 moles to place.
				for (int i = maxActive - activeCount; i > 0; i--) {					
					// Math.random() is below 1, so the index is 0 to 8, one of the nine holes.
					int newActive = (int)(Math.random() * 9);
					if (((TapTarget) holes.get(newActive)).isVisible()) {
						((TapTarget) holes.get(newActive)).setVisible(false);
						((MovingNote) moles.get(newActive)).setActive(true);
					} else i++;
				}
			}
		}else{
			// A visible gameOverBanner makes FinishCallback skip its round-end branch, so the ending
			// is not handled twice.
			Assets.countdown.cancel();
			gameOverBanner.setVisible(true);
			Assets.playIfEnabled(Assets.gameOverSound);
			menuButton.setVisible(true);
			phase = 3;
			renderState = 3;
			pendingSound = 2;
		}
	}
	
	/**
	 * Five markOn and markOff pairs share each spot, with only markOn shown. x = i * 38 + 275, so
	 * the icons sit at 275, 313, 351, 389 and 427.
	 */
	private void initMarks() {
		markOn = new ArrayList();
		markOff = new ArrayList();
		for (int i = 0; i < markCount; i++) {
			TapTarget newMarkOn = new TapTarget(Assets.markOnIcon, camera, 100, 100);
			TapTarget newMarkOff = new TapTarget(Assets.markOffIcon, camera, 100, 100);
			newMarkOn.setVisible(true);
			newMarkOff.setVisible(false);
			markOn.add(newMarkOn);
			markOff.add(newMarkOff);
		}
		for (int i = 0; i < markCount; i++) {
			((TapTarget) markOn.get(i)).setPosition(i * 38 + 275, 60);
			((TapTarget) markOff.get(i)).setPosition(i * 38 + 275, 60);
		}
	}

	/**
	 * The move to null means the screen cannot be rendered after this. The shared countdown is
	 * cancelled here too.
	 */
	@Override public final void dispose() {
		batch.b();
		nextButton.release();
		for(int i = 0; i < moles.size(); i++)
		{
			((MovingNote) moles.get(i)).release();
			((MovingNote) hitNotes.get(i)).release();
			((MovingNote) hideNotes.get(i)).release();
		}
		for(int i = 0; i < holes.size(); i++)
		{
			((TapTarget) holes.get(i)).release();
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

	@Override public final void render(float deltaTime) {
		com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.g.f;
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		// 16384 is GL_COLOR_BUFFER_BIT, so only colour is cleared, to the opaque black set above.
		gl.glClear(16384);
		gl.glEnable(2832);
        camera.a();
		batch.a(camera.f);
		batch.d();
		batch.a();
		//background
		batch.a(Assets.bgRegion5, 0, 0, 480, 854);
		batch.c();
		
		switch(renderState)
		{
			case 0:
				//title screen
				for (int i = 0; i < holes.size(); i++) {
					((TapTarget) holes.get(i)).render(batch);
				}
				for (int i = 0; i < markCount; i++) {
					((TapTarget) markOn.get(i)).render(batch);
					((TapTarget) markOff.get(i)).render(batch);}

				timerLabel.render(batch);
				scoreLabel.render(batch);
				levelLabel.render(batch);
				centerIcon.render(batch);
				leftIcon.render(batch);
				rightIcon.render(batch);
				
				startButton.render(batch, deltaTime);
				break;
			case 1:
				timerLabel.render(batch);
				break;
			case 2:
				//game screen;
				
				int size = moles.size();
				// Notes are drawn before the holes, so the holes are painted over them.
				for (int i = 0; i < size; i++) {
					((MovingNote) moles.get(i)).render(batch, deltaTime);
					((MovingNote) hitNotes.get(i)).render(batch, deltaTime);
					((MovingNote) hideNotes.get(i)).render(batch, deltaTime);
				}
				for (int i = 0; i < holes.size(); i++) {
					((TapTarget) holes.get(i)).render(batch);
				}
				for (int i = 0; i < markCount; i++) {
					((TapTarget) markOn.get(i)).render(batch);
					((TapTarget) markOff.get(i)).render(batch);}

				timerLabel.render(batch);
				scoreLabel.render(batch);
				levelLabel.render(batch);
				centerIcon.render(batch);
				leftIcon.render(batch);
				rightIcon.render(batch);
				break;
			case 3:
				//score
				for(int i = 0; i < holes.size(); i++)
				{
					((TapTarget) holes.get(i)).setVisible(true);
					((TapTarget) holes.get(i)).render(batch);
				}
				for (int i = 0; i < markCount; i++) {
					((TapTarget) markOn.get(i)).render(batch);
					((TapTarget) markOff.get(i)).render(batch);}

				timerLabel.render(batch);
				scoreLabel.render(batch);
				levelLabel.render(batch);
				centerIcon.render(batch);
				leftIcon.render(batch);
				rightIcon.render(batch);
               
				if(gameOverBanner.isVisible()) gameOverBanner.render(batch);
				menuButton.render(batch);
				
				// Runs once per round end. Setting pendingSound back to 0 stops the sound repeating on
				// later frames.
				if(nextButton.isVisible() && pendingSound == 1){
					Assets.playIfEnabled(Assets.successSound);
					pendingSound = 0;
				}
				nextButton.render(batch);
				break;
			
		}
	}

	@Override public final void show() {
		Assets.countdown.resume();
	}

	@Override public final void hide() {
		Assets.countdown.pause();
	}

	/**
	 * Per-phase update and touch handling. Phase 1 runs once, then hands over to phase 2.
	 */
	@Override public final void pause() {
		switch(phase)
		{
		case 0:
			break; 
		case 1:
			if (Assets.countdown != null) {
				// Attached only while moving from phase 1 to 2, so a single callback is registered
				// per round.
				Assets.countdown.start(new FinishCallback(this));
				if(Assets.countdown.getRemainingSeconds() < 30){
					timerLabel.setText(""+Assets.countdown.getRemainingSeconds());
				}else{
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
	 
		//touch input
		if(com.badlogic.gdx.g.d.d()) { 
			camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			touched = true;
		} else if (com.badlogic.gdx.g.d.c()) { //still held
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
