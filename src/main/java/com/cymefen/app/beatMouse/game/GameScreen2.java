package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import java.util.ArrayList;

/**
 * Screen for one round. `state` selects the logic in pause(): 0 title, 1 arm the timer, 2 play, 3
 * round over. `renderState` selects what render() draws.
 */
public final class GameScreen2 extends BaseScreen 
{	
	/**
	 * One marker pair per hit, iconCount of each. A counted hit hides front icon hitCount and
	 * shows back icon hitCount.
	 */
	ArrayList frontIcons, backIcons;
	int score = 0;
	private Boolean touchHeld = false;
	/**
	 * Upper limit on moles plus hammer tiles active at the same time.
	 */
	private int maxActive = 4;
	/**
	 * TileClickListener compares a mole's getOverTime() against this.
	 */
	float hitThreshold = (float) 1.4;
	
	int state = 0;
	int renderState = 0;
	int iconCount = 5;
	int hitCount = 0;
	Boolean gameOver = false;
	/**
	 * 1 means the success sound is still owed in render case 3, 2 means all hits were reached, 0
	 * means nothing is pending.
	 */
	int phase = 0;
	private Boolean paused = false;
    
    private com.badlogic.gdx.graphics.j stage;
	private com.badlogic.gdx.graphics.g2d.e batch;
    private com.badlogic.gdx.math.f tmpVector;

	private ArrayList moles;
	ArrayList holes;
	ArrayList hammerTiles;
	ArrayList bonusTiles;
	
	//menu stuffs
	TapTarget startButton;
	TapTarget readyButton;
	TapTarget backButton;
	private MovingNote actionButton; 
	
	//title buttons
	private Label timerLabel;
	private TapTarget iconLeft, iconMiddle, iconRight;
	Label scoreLabel;
	private Label counterLabel;
	
	public GameScreen2(final com.cymefen.app.beatMouse.screen.BaseScreen app)
    {
        super(app);
        
        stage = new com.badlogic.gdx.graphics.j(854);
        stage.a.a(480 / 2, 854 / 2, 0);
        
		//setup objects required for rending
		batch = new com.badlogic.gdx.graphics.g2d.e();
        tmpVector = new com.badlogic.gdx.math.f();

		moles = new ArrayList();
		holes = new ArrayList();
		hammerTiles = new ArrayList();
		bonusTiles = new ArrayList();
		
		//create moles and holes
		for (int i = 0; i < 9; i++) {
			ScoreButton t = new ScoreButton(this, stage, Assets.mouseAnim4, (false), new TileClickListener(this));
			t.setHitEnabled((true));
			moles.add(t);
			
			TapTarget h = new TapTarget(Assets.mouseSprite4, stage, 0, 0);
			h.setHitEnabled((false));
			h.setVisible((false));
			holes.add(h);
			
			MovingNote ht = new MovingNote(0.1f, stage, Assets.beatAnim4, (false), new BonusTileListener(this));
			ht.setHitEnabled((false));
			ht.setActive(false);
			hammerTiles.add(ht);
			
			MovingNote bt = new MovingNote(0.1f, stage, Assets.mouseAnim10, (false), new HoleTileListener(this));
			bt.setHitEnabled((false));
			bt.setActive(false);
			bonusTiles.add(bt);
		}
		
		//position
		int size = moles.size();
		// All four objects of a slot get identical coordinates. The listeners find a slot's
		// partners by exact float equality on position.
		for (int i = 0; i < size; i++) {
			((MovingNote) moles.get(i)).setPosition(BeatPositions.layout4[i][0], BeatPositions.layout4[i][1]);
			((MovingNote) moles.get(i)).setActive((false));
			((TapTarget) holes.get(i)).setPosition(BeatPositions.layout4[i][0], BeatPositions.layout4[i][1]);
			((TapTarget) holes.get(i)).setVisible((true));
			((MovingNote) hammerTiles.get(i)).setPosition(BeatPositions.layout4[i][0], BeatPositions.layout4[i][1]);
			((MovingNote) hammerTiles.get(i)).setActive((false));
			((MovingNote) bonusTiles.get(i)).setPosition(BeatPositions.layout4[i][0], BeatPositions.layout4[i][1]);
			((MovingNote) bonusTiles.get(i)).setActive((false));	
		}
		
		createIcons();
		
		//menu stuffs, buttons etc.
		startButton = new StartButton(this, Assets.menuButtonA, stage, app);
		readyButton = new TapTarget(Assets.menuTitleRegion, stage, 81, 325);
		readyButton.setVisible((false));
		backButton = new BackButton(this, Assets.menuButtonB, stage, app);
		backButton.setVisible((false));
		backButton.setHitEnabled((true));
		// When this note ends, StartListener moves the screen to state 1.
		actionButton = new MovingNote(1f, stage, Assets.menuButtonAnim, (false), new StartListener(this));
		actionButton.setPosition(190, 370);
		actionButton.setActive((true));
		
		//title window buttons
		timerLabel = new Label();
		timerLabel.setPosition(95);
		timerLabel.reset();
		timerLabel.setVisible((true));
		timerLabel.setColor(com.badlogic.gdx.graphics.b.f);
		iconLeft = new TapTarget(Assets.titleRegion1, stage, 15, 15);
		iconLeft.setVisible((true));
		iconMiddle = new TapTarget(Assets.titleRegion2, stage, 180, 15);
		iconMiddle.setVisible((true));
		iconRight = new TapTarget(Assets.titleRegion3, stage, 360, 15);
		iconRight.setVisible((true));
		scoreLabel = new Label();
		scoreLabel.setPosition(270);
		scoreLabel.reset();
		scoreLabel.setVisible((true));
		scoreLabel.setColor(com.badlogic.gdx.graphics.b.f);
		scoreLabel.setText(""+score);
		counterLabel = new Label();
		counterLabel.setPosition(440);
		counterLabel.reset();
		counterLabel.setVisible((true));
		counterLabel.setColor(com.badlogic.gdx.graphics.b.f);
		counterLabel.setText("4");
	}
	
    /**
     * Play step. It refills free holes with moles up to maxActive, or ends the round once five
     * hits are counted.
     */
    private void updateRound()
    {
		startButton.setVisible(false);
		startButton.setHitEnabled(true);
    	// Seconds of 30 or more are not shown. Entering play already shows 29 in that case.
    	if(Assets.countdown.getRemainingSeconds() < 30){ //update timer
			timerLabel.setText(""+Assets.countdown.getRemainingSeconds());
		}
    	
		// 5 matches iconCount, so the round ends when the last marker is flipped.
		if(hitCount < 5){
			//if not hit all 5, continue
			int activeCount = 0;
			for (int i = 0; i < moles.size(); i++) {
				if (((MovingNote) moles.get(i)).isActive()) {
					activeCount++;
				}
				if (((MovingNote) hammerTiles.get(i)).isActive()) {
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
						((TapTarget) holes.get(newActive)).setVisible((false));
						((MovingNote) moles.get(newActive)).setActive((true));
					} else i++;
				}
			}
		}else{
			// A visible readyButton makes FinishCallback skip its round-end branch, so the ending
			// is not handled twice.
			Assets.countdown.cancel();
			readyButton.setVisible(true);
			Assets.playIfEnabled(Assets.gameOverSound);
			backButton.setVisible(true);
			state = 3;
			renderState = 3;
			phase = 2;
		}
	}
	
	/**
	 * Five front and back pairs share each spot, with only the front shown. x = i * 38 + 275, so
	 * the icons sit at 275, 313, 351, 389 and 427.
	 */
	private void createIcons() {
		frontIcons = new ArrayList();
		backIcons = new ArrayList();
		for (int i = 0; i < iconCount; i++) {
			TapTarget t = new TapTarget(Assets.titleIcon1, stage, 100, 100);
			TapTarget b = new TapTarget(Assets.titleIcon2, stage, 100, 100);
			t.setVisible((true));
			b.setVisible((false));
			frontIcons.add(t);
			backIcons.add(b);
		}
		for (int i = 0; i < iconCount; i++) {
			((TapTarget) frontIcons.get(i)).setPosition(i * 38 + 275, 60);
			((TapTarget) backIcons.get(i)).setPosition(i * 38 + 275, 60);
		}
	}

	/**
	 * The move to null means the screen cannot be rendered after this. The shared countdown is
	 * cancelled here too.
	 */
	@Override public final void dispose() {
		batch.b();
		startButton.release();
		for(int i = 0; i < moles.size(); i++)
		{
			((MovingNote) moles.get(i)).release();
			((MovingNote) hammerTiles.get(i)).release();
			((MovingNote) bonusTiles.get(i)).release();
		}
		for(int i = 0; i < holes.size(); i++)
		{
			((TapTarget) holes.get(i)).release();
		}
		moles.clear();
		moles = null;
		hammerTiles.clear();
		hammerTiles = null;
		timerLabel.setVisible(false);
		timerLabel.dispose();
		scoreLabel.dispose();
		counterLabel.dispose();
		Assets.countdown.cancel();
	}

	@Override public final void render(float deltaTime) {
		com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.g.f;
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		// 16384 is GL_COLOR_BUFFER_BIT, so only colour is cleared, to the opaque black set above.
		gl.glClear(16384);
		gl.glEnable(2832);
        stage.a();
		batch.a(stage.f);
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
				for (int i = 0; i < iconCount; i++) {
					((TapTarget) frontIcons.get(i)).render(batch);
					((TapTarget) backIcons.get(i)).render(batch);}

				timerLabel.render(batch);
				scoreLabel.render(batch);
				counterLabel.render(batch);
				iconMiddle.render(batch);
				iconLeft.render(batch);
				iconRight.render(batch);
				
				actionButton.render(batch, deltaTime);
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
					((MovingNote) hammerTiles.get(i)).render(batch, deltaTime);
					((MovingNote) bonusTiles.get(i)).render(batch, deltaTime);
				}
				for (int i = 0; i < holes.size(); i++) {
					((TapTarget) holes.get(i)).render(batch);
				}
				for (int i = 0; i < iconCount; i++) {
					((TapTarget) frontIcons.get(i)).render(batch);
					((TapTarget) backIcons.get(i)).render(batch);}

				timerLabel.render(batch);
				scoreLabel.render(batch);
				counterLabel.render(batch);
				iconMiddle.render(batch);
				iconLeft.render(batch);
				iconRight.render(batch);
				break;
			case 3:
				//score
				for(int i = 0; i < holes.size(); i++)
				{
					((TapTarget) holes.get(i)).setVisible(true);
					((TapTarget) holes.get(i)).render(batch);
				}
				for (int i = 0; i < iconCount; i++) {
					((TapTarget) frontIcons.get(i)).render(batch);
					((TapTarget) backIcons.get(i)).render(batch);}

				timerLabel.render(batch);
				scoreLabel.render(batch);
				counterLabel.render(batch);
				iconMiddle.render(batch);
				iconLeft.render(batch);
				iconRight.render(batch);
               
				if(readyButton.isVisible()) readyButton.render(batch);
				backButton.render(batch);
				
				// Runs once per round end. Setting phase back to 0 stops the sound repeating on
				// later frames.
				if(startButton.isVisible() && phase == 1){
					Assets.playIfEnabled(Assets.successSound);
					phase = 0;
				}
				startButton.render(batch);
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
	 * Per-state update and touch handling. State 1 runs once, then hands over to state 2.
	 */
	@Override public final void pause() {
		switch(state)
		{
		case 0:
			break; 
		case 1:
			if (Assets.countdown != null) {
				// Attached only while moving from state 1 to 2, so a single callback is registered
				// per round.
				Assets.countdown.start(new FinishCallback(this));
				if(Assets.countdown.getRemainingSeconds() < 30){
					timerLabel.setText(""+Assets.countdown.getRemainingSeconds());
				}else{
					timerLabel.setText(""+"29");
				}
			}
			state = 2;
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
			stage.a(tmpVector.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			touchHeld = true;
		} else if (com.badlogic.gdx.g.d.c()) { //still held
			stage.a(tmpVector.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			touchHeld = true;
		} else if (touchHeld) {
			touchHeld = false;
			if (!com.badlogic.gdx.g.d.c()) {
				stage.a(tmpVector.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
			}
		}
	}
}
