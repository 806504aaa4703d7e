/*
 * Maps an elapsed time to one of a fixed set of frames: the time is divided by the frame duration,
 * and the result stops at the last frame or wraps round, as the looping flag says.
 */
package com.cymefen.app.beatMouse.graphics;

import com.badlogic.gdx.graphics.g2d.f;

/**
 * a simple animation for a sequence of frames.
 */
public final class FrameAnimation {
	private float frameDuration = 0.2f;
	private f[] frames;
	private Boolean looping = false;

	public FrameAnimation( f... frames) {
		this.frames = frames;
	}

	public final float getFrameDuration() {
		return this.frameDuration;
	}

	public final void setFrameDuration(float frameDuration) {
		this.frameDuration = frameDuration;
	}

	public final void setLooping( Boolean looping) {
		this.looping = looping;
	}

	public final int getFrameCount() {
		return this.frames.length;
	}

	public final f getFrame( float stateTime) {
		// The cast truncates toward zero, so at 0.2 s per frame a time of 0.45 s gives index 2.
		int frameNum = (int) (stateTime / this.frameDuration);

		if (!this.looping) {
			frameNum = Math.min(this.frames.length - 1,
					frameNum);
		} else {
			// Wrapping example: with 5 frames, index 7 becomes 2.
			frameNum = frameNum % this.frames.length;
		}

		return this.frames[frameNum];
	}
}
