/*
 * Tests whether a point lies in a box on both axes, with the edges included.
 */
package com.cymefen.app.beatMouse.graphics;

import com.badlogic.gdx.math.e;

public final class HitTester {
	public static boolean contains(e box, float x, float y) {
		return (box.a <= x) && (box.a + box.c >= x)
				&& (box.b <= y)
				&& (box.b + box.d >= y);
	}
}
