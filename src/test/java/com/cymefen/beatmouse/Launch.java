/*
 * Runs the game as a scripted session that prints what happened instead of asserting anything.
 * Each step acts on the dialog that was showing before the step. pass then advances frames and the
 * real clock together, and report prints the screen class, the dialog's title, texts and buttons,
 * and each started activity intent. The finishing field makes the note about the activity
 * finishing print only the first time.
 */
package com.cymefen.beatmouse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, not a test: launches MainGame, then gives each step of -Dtaps
 * ("x,y" screen pixels of a 480x854 screen, "back" for the Back key, or the text of a button in
 * the dialog that is showing) after -Dpause seconds of frames and clock, printing the current
 * screen, the dialog showing, the activities started and whether the activity is finishing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    private Play play;
    private boolean finishing;

    @Test
    public void run() throws InterruptedException {
        play = new Play();
        // -Dpause defaults to one second and applies once before the first report and again after
        // every step.
        double pause = Double.parseDouble(System.getProperty("pause", "1"));
        pass(pause);
        report("start");
        // An empty -Dtaps splits into a single empty string, which the isEmpty check skips.
        for (String step : System.getProperty("taps", "").trim().split("\\s+")) {
            if (step.isEmpty()) continue;
            Dialog dialog = showingDialog();
            // Only two runs of digits joined by a comma count as a tap; any other step that is not
            // back is taken as a button's text.
            if (step.matches("\\d+,\\d+")) {
                String[] xy = step.split(",");
                play.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
            } else if (step.equals("back")) {
                // Keys go to the dialog's window while one is showing.
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    // A down event and then an up event are sent, as a real key press gives.
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(key);
                    else play.game.dispatchKeyEvent(key);
                }
            } else {
                Button button = null;
                if (dialog != null) {
                    // The whole text must match; if several buttons match, the last in layout
                    // order wins.
                    for (Button shown : views(dialog, Button.class)) {
                        if (shown.getText().toString().equals(step)) button = shown;
                    }
                }
                // An unknown name, or no dialog at all, prints a note and the session goes on.
                if (button == null) System.out.println("  no button " + step);
                else button.performClick();
            }
            pass(pause);
            report(step);
        }
    }

    /** Frames and the clock pass together, so the game's other threads get the time too. */
    private void pass(double seconds) throws InterruptedException {
        // Time moves in slices of at most 50 ms: 0.12 seconds becomes sleeps and frames of 50, 50
        // and 20 ms.
        for (long left = (long) (seconds * 1000); left > 0; left -= 50) {
            Thread.sleep(Math.min(50, left));
            play.frames(Math.min(50, left) / 1000.0);
        }
    }

    private void report(String step) {
        System.out.println(step + " -> " + play.screen().getClass().getSimpleName());
        Dialog dialog = showingDialog();
        if (dialog != null) {
            // The title comes through Robolectric's ShadowDialog, and an empty title leaves the
            // title part out.
            CharSequence title = ((ShadowDialog) Shadow.extract(dialog)).getTitle();
            StringBuilder line = new StringBuilder("  dialog:" + (TextUtils.isEmpty(title) ? "" : " title \"" + title + "\",") + " text");
            for (TextView text : views(dialog, TextView.class)) {
                // Buttons are listed on their own; empty texts and a text equal to the title are
                // skipped, and newlines print as \n so each dialog stays on one line.
                if (!(text instanceof Button) && text.length() > 0 && !text.getText().toString().equals("" + title)) {
                    line.append(" \"").append(text.getText().toString().replace("\n", "\\n")).append('"');
                }
            }
            line.append(", buttons");
            for (Button button : views(dialog, Button.class)) line.append(" [").append(button.getText()).append(']');
            System.out.println(line);
        }
        // getNextStartedActivity removes each intent it returns, so every started activity is
        // printed once, in the first report after it starts.
        for (Intent started; (started = shadowOf(play.game).getNextStartedActivity()) != null; ) {
            System.out.println("  started: action " + started.getAction() + ", type " + started.getType()
                    + ", data " + started.getData());
        }
        if (play.game.isFinishing() && !finishing) {
            finishing = true;
            System.out.println("  the activity is finishing");
        }
    }

    /**
     * Searches the shown dialogs from the most recent back and returns the first one still
     * showing, or null.
     */
    private static Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The shown views of a type in the dialog's window, in layout order. */
    private static <T extends View> List<T> views(Dialog dialog, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A depth-first walk from the decor view, and a view that isn't shown is skipped together
        // with all its children.
        List<View> open = new ArrayList<>(List.of(dialog.getWindow().getDecorView()));
        while (!open.isEmpty()) {
            View view = open.remove(0);
            if (!view.isShown()) continue;
            if (type.isInstance(view)) found.add(type.cast(view));
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Children are pushed to the front in reverse, so they come out in layout order.
                for (int i = group.getChildCount() - 1; i >= 0; i--) open.add(0, group.getChildAt(i));
            }
        }
        return found;
    }
}
