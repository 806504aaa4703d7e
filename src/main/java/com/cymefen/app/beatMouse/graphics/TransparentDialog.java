/*
 * A dialog with a custom no-title theme whose window, set up in onCreate, neither dims what lies
 * behind it nor fades itself.
 */
package com.cymefen.app.beatMouse.graphics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.cymefen.beatmouse.R;

public final class TransparentDialog extends Dialog {
	private Context context = null;

	public TransparentDialog(final Context context) {
		super(context, R.style.Theme_CustomNoTitleDialog);
		this.context = context;
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		Window window = this.getWindow();
		WindowManager.LayoutParams wLayoutParams = window.getAttributes();
		// A dimAmount of 0 leaves the screen behind the dialog undimmed, and an alpha of 1 keeps
		// the dialog fully opaque.
		wLayoutParams.dimAmount = 0.0f;
		wLayoutParams.alpha = 1.0f;
		window.setAttributes(wLayoutParams);

		super.onCreate(savedInstanceState);
	}
}
