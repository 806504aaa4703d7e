/*
 * Draws one fixed image at a position. While visible and hit-enabled, each render tests the point
 * from g.d, mapped through camera, against the image's box, and on a hit plays the click sound and
 * calls onHit. The pressed flag records that g.d.d() held on an earlier render, so the else-if
 * branch runs once after it stops holding. The y position is flipped against 854 using the frame's
 * b().
 */
package com.cymefen.app.beatMouse.note;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.e;
import com.cymefen.app.beatMouse.graphics.HitTester;
import com.cymefen.app.beatMouse.resources.Assets;

public class TapTarget {
	private f frame;
	private j camera;
	private float posX, posY;
	private Boolean visible;
	private Boolean hitEnabled;
	private Boolean pressed = false;
	private com.badlogic.gdx.math.f touchPoint;
	private e hitBox;

	public TapTarget(f frame, j camera,
			int x, int y) {

		this.frame = frame;
		this.camera = camera;
		this.posX = x;
		// Both this and setPosition read frame.b(). After a setFrame with a different b(), posY
		// keeps the old value until setPosition runs again.
		this.posY = 854 - y - this.frame.b();
		this.visible = false;
		this.hitEnabled = false;
		this.pressed = false;
		this.touchPoint = new com.badlogic.gdx.math.f();
		this.hitBox = new e();
	}
	
	public void onHit() { }

	public final void setPosition(float x, float y) {
		this.posX = x;
		this.posY = 854 - y - this.frame.b();
	}

	public final void render(com.badlogic.gdx.graphics.g2d.e sb) {
		if (this.visible) {
			sb.e();
			sb.a();
			sb.a(this.frame, this.posX,
					this.posY);

			if (this.hitEnabled) {
				f r = this.frame;
				// The box is rebuilt on each render, so it follows position and frame changes made
				// between renders.
				this.hitBox.a(this.posX, this.posY, r.a(), r.b());

				if (g.d.d()) {
					this.camera.a(this.touchPoint.a(g.d.a(),
							g.d.b(), 0));

					if (HitTester.contains(this.hitBox,
							this.touchPoint.a, this.touchPoint.b)) {
						Assets.playIfEnabled(Assets.clickSound);
						onHit();
					}
					
					// This is set on every render where g.d.d() holds, whether or not the point
					// hit.
					this.pressed = true;
				} else if (this.pressed) {
					// Cleared on the first render after g.d.d() stops holding, so this branch runs
					// once per press. Then, unless g.d.c() is true, touchPoint is remapped through
					// camera.
					this.pressed = false;
					
					if (!g.d.c()) {
						this.camera.a(this.touchPoint.a(g.d.a(),
								g.d.b(), 0));
					}
				}
			}

			// sb.c comes after the hit test, so the input check runs between sb.a and sb.c.
			sb.c();
		} else {
			sb.d();
		}
	}

	public final void setFrame(f frame) {
		this.frame = frame;
	}

	public final void setVisible( Boolean visible) {
		this.visible = visible;
	}

	public final float getPosX() {
		return posX;
	}

	public final void setHitEnabled( Boolean hitEnabled) {
		this.hitEnabled = hitEnabled;
	}

	public final float getPosY() {
		return posY;
	}

	public final Boolean isVisible() {
		return visible;
	}

	public final void release() {
		this.visible = false;
		// Clearing visible first keeps render in the sb.d branch, which touches no nulled field.
		this.frame = null;
		this.camera = null;
		this.touchPoint = null;
		this.hitBox = null;
	}
}
