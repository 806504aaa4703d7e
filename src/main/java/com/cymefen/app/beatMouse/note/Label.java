/*
 * Draws one text string with a font read from font.fnt and font.png, at a caller-chosen x on a
 * fixed row. While visible, render calls sb.e, sb.a, the font draw and sb.c; otherwise it calls
 * only sb.d.
 */
package com.cymefen.app.beatMouse.note;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.e;

public final class Label {
	private a font;
	private Boolean visible = false;
	private String text = "";
	private int x, y;

	public Label() {
		this.font = new a(g.e.b(
				"font.fnt"), g.e.b("font.png"));
	}
	
	public final void reset() {
		this.font.a();
	}
	
	public final void setPosition(int x) {
		this.x = x;
		// Only x comes from the caller, so every label shares row 834.
		this.y = 834;
	}
	
	public final void setColor(b color) {
		this.font.a(color);
	}

	public final void render( e sb) {
		if (this.visible) {
			sb.e();
			sb.a();
			this.font.a(sb, this.text, this.x,
					this.y);
			sb.c();
		} else {
			sb.d();
		}
	}

	public final void setVisible( Boolean visible) {
		this.visible = visible;
	}

	public final void setText( String s) {
		this.text = s;
	}

	/**
	 * Call this last: the font is nulled, so a later render, reset or setColor throws
	 * NullPointerException.
	 */
	public final void dispose() {
		this.font.b();
		this.font = null;
	}
}
