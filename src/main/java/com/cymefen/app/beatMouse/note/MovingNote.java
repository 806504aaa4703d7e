/*
 * Plays a FrameAnimation at a fixed spot and advances its own clock by each delta unless paused.
 * When hits are enabled, each render rebuilds a box from the current frame, maps the point from
 * g.d through camera, and plays the beat sound and calls onHit if the point lies inside. Once
 * elapsed passes the frame duration times the frame count, it reports to the listener on each
 * later render. An inactive note resets its clock, and release drops its references.
 */
package com.cymefen.app.beatMouse.note;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.e;
import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.graphics.HitTester;
import com.cymefen.app.beatMouse.resources.Assets;

public class MovingNote {
	private FrameAnimation animation;
	private f frame;
	private j camera;
	private float elapsed = 0;
	private float posX = 0, posY = 0;
	private Boolean active = true, hitEnabled;
	private com.badlogic.gdx.math.f touchPoint;
	private e hitBox;
	private float overTime = 0;
	private NoteListener listener = null;
	private Boolean paused = false;

	public MovingNote(float timespan, j camera,
			FrameAnimation noteAnimation, Boolean looping,
			NoteListener listener) {
		this.elapsed = 0;
		this.camera = camera;
		this.animation = noteAnimation;
		this.listener = listener;
		// The timespan is a per-frame duration: 5 frames at 0.1 play in 0.5 s. The passed
		// FrameAnimation is changed in place, so other holders of the same instance also see this
		// duration and looping.
		this.animation.setFrameDuration(timespan);
		this.animation.setLooping(looping);

		this.touchPoint = new com.badlogic.gdx.math.f();
		this.hitBox = new e();
		this.hitEnabled = false;
	}

	public void onHit() { }

	public final void setPosition(float x, float y) {
		this.posX = x;
		// The position always uses frame 0's b(). For y 262 and a b() of 134, posY is 854 - 262 -
		// 134 = 458.
		this.posY = 854 - y - this.animation.getFrame(0).b();
	}

	public final void render(com.badlogic.gdx.graphics.g2d.e sb, float dt) {
		if (this.active) {
			if (!this.paused)
				this.elapsed += dt;

			// This still runs while paused, so a paused note keeps drawing its current frame.
			this.frame = this.animation.getFrame(this.elapsed);

			if (this.hitEnabled) {
				f r = this.frame;
				this.hitBox.a(this.posX, this.posY, r.a(), r.b());

				// There is no press-edge check, so each render with g.d.d() true and the point
				// inside plays the sound and calls onHit again.
				if (g.d.d()) {
					this.camera.a(this.touchPoint.a(g.d.a(),
							g.d.b(), 0));

					if (HitTester.contains(this.hitBox,
							this.touchPoint.a, this.touchPoint.b)) {
						Assets.playIfEnabled(Assets.beatSound);
						onHit();
					}
				}
			}
		}

		// Checked again because the overridable onHit may call setActive(false); the note then
		// skips drawing and resets in this same render.
		if (this.active) {
			sb.e();
			sb.a();
			sb.a(this.frame, this.posX,
					this.posY, this.frame.a(), this.frame.b());
			sb.c();

			// animation has run past its last frame
			if (this.animation.getFrameDuration()
					* this.animation.getFrameCount() < this.elapsed
					&& this.listener != null) {
				this.overTime += dt;
				this.listener.onNoteEnd(this);
			}
		} else {
			// Resetting the clock here makes a reactivated note replay from frame 0.
			sb.d();
			this.elapsed = 0;
			this.overTime = 0;
		}
	}

	public final void setHitEnabled( Boolean hitable) {
		this.hitEnabled = hitable;
	}

	public final float getPosX() {
		return posX;
	}

	public final void setActive( Boolean active) {
		this.active = active;
	}

	public final float getPosY() {
		return posY;
	}

	public final Boolean isActive() {
		return active;
	}

	public final float getOverTime() {
		return overTime;
	}

	public final void release() {
		// Clearing active first sends render into the branch that touches none of the nulled
		// fields.
		this.active = false;
		this.animation = null;
		this.frame = null;
		this.camera = null;
		this.touchPoint = null;
		this.hitBox = null;
	}
}
