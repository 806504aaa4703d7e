/*
 * A callback that MovingNote calls on each render after its animation passes its last frame.
 */
package com.cymefen.app.beatMouse.note;

public interface NoteListener {
	void onNoteEnd(MovingNote n);
}
