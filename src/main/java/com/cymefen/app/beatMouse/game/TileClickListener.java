package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class TileClickListener implements NoteListener
{
	final GameScreen2 screen;
	
	TileClickListener(GameScreen2 screen) {
		this.screen = screen;
	}
	
	/**
	 * A mole ending with getOverTime() of at least missDelay (1.4) counts as a miss. It starts
	 * the hide note at the same spot.
	 */
	@Override public final void onNoteEnd(MovingNote ended) {
		if(ended.getOverTime() >= screen.missDelay)
		{
			ended.setActive(false);
			float px = ended.getPosX();
			float py = ended.getPosY();
			for (int i = 0; i < screen.hideNotes.size(); i++) {
				if (px == ((MovingNote) screen.hideNotes.get(i)).getPosX() &&
					py == ((MovingNote) screen.hideNotes.get(i)).getPosY()) {
					((MovingNote) screen.hideNotes.get(i)).setActive(true);
					if(!screen.finished){
						// misses can pass markCount, and this guard keeps the marker index in
						// range.
						if(screen.misses < screen.markCount){
							((TapTarget) screen.markOn.get(screen.misses)).setVisible(false);
							((TapTarget) screen.markOff.get(screen.misses)).setVisible(true);
						}
						screen.misses += 1;
					}
						
				}
			}
		}
	}
}
