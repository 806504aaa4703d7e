package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.NoteListener;
import com.cymefen.app.beatMouse.note.TapTarget;

/**
 * A mole that scores when tapped and hands its slot to the hit animation.
 */
final class ScoreMole extends MovingNote {

    final PlayScreen2 playScreen;

    ScoreMole(PlayScreen2 note, com.badlogic.gdx.graphics.j cam, FrameAnimation anim, Boolean repeat, NoteListener listener) {
        super(0.1f, cam, anim, repeat, listener);
        this.playScreen = note;
    }

    @Override
    public void onHit() {
        // Pre-increment, so the label shows the new total, for example 0 becomes "1".
        playScreen.scoreLabel.setText("" + ++playScreen.score);

        setActive(false);

        float posX = getPosX();
        float posY = getPosY();

        for (int i = 0; i < playScreen.holes.size(); i++) {
            // Holes are matched because hole i and moleHits i share a position.
            if (posX == ((TapTarget) playScreen.holes.get(i)).getPosX() && posY == ((TapTarget) playScreen.holes.get(i)).getPosY()) {
                ((MovingNote) playScreen.moleHits.get(i)).setActive(true);
            }
        }
    }
}
