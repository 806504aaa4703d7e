/*
 * A mole that scores on a hit: onHit raises the screen's score, shows it in scoreLabel and
 * deactivates the mole. It then activates the hit note of every slot whose hole shares the mole's
 * exact position; that note's CellTapListener starts the hide animation, and HoleTapListener2
 * re-shows the hole.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

final class ScoreMole extends MovingNote {

    final PlayScreen2 screen;

    ScoreMole(PlayScreen2 screen, com.badlogic.gdx.graphics.j cam, FrameAnimation anim, Boolean repeat, NoteListener listener) {
        super(0.1f, cam, anim, repeat, listener);
        this.screen = screen;
    }

    @Override
    public void onHit() {
        // Pre-increment, so score 4 becomes 5 and "5" is shown.
        screen.scoreLabel.setText("" + ++screen.score);

        setActive(false);

        float posX = getPosX();
        float posY = getPosY();

        for (int i = 0; i < screen.holes.size(); i++) {
            // Holes are matched because hole i and hitNotes i share a position.
            if (posX == ((TapTarget) screen.holes.get(i)).getPosX() && posY == ((TapTarget) screen.holes.get(i)).getPosY()) {
                ((MovingNote) screen.hitNotes.get(i)).setActive(true);
            }
        }
    }
}
