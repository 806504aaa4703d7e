/*
 * A callback that CountdownTimer calls from tick, under its lock, when the span is used up.
 */
package com.cymefen.app.beatMouse.settings;

public interface TimeoutListener {
	void onTimeout();
}
