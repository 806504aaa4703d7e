package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class TileClickListener implements NoteListener
{
	final GameScreen2 game;
	
	TileClickListener(GameScreen2 game) {
		this.game = game;
	}
	
	/**
	 * A mole ending with getOverTime() of at least hitThreshold (1.4) counts as a hit. It starts
	 * the bonus tile at the same spot.
	 */
	@Override public final void onNoteEnd(MovingNote ended) {
		if(ended.getOverTime() >= game.hitThreshold)
		{
			ended.setActive((false));
			float px = ended.getPosX();
			float py = ended.getPosY();
			for (int i = 0; i < game.bonusTiles.size(); i++) {
				if (px == ((MovingNote) game.bonusTiles.get(i)).getPosX() &&
					py == ((MovingNote) game.bonusTiles.get(i)).getPosY()) {
					((MovingNote) game.bonusTiles.get(i)).setActive((true));
					if(!game.gameOver){
						// hitCount can pass iconCount, and this guard keeps the marker index in
						// range.
						if(game.hitCount < game.iconCount){
							((TapTarget) game.frontIcons.get(game.hitCount)).setVisible((false));
							((TapTarget) game.backIcons.get(game.hitCount)).setVisible((true));
						}
						game.hitCount += 1;
					}
						
				}
			}
		}
	}
}
