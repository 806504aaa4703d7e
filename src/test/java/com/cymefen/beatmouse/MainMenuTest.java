/*
 * Drives the main menu with Play's screen taps and Back key events: the sound switch, exit with
 * its confirmation dialog, and the four help pages. Private fields such as soundButton, frame and
 * step are read through Play.field. exitDialog checks that the latest dialog is showing and
 * carries the expected prompt, and then returns it.
 */
package com.cymefen.beatmouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cymefen.app.beatMouse.game.MainMenuScreen;
import com.cymefen.app.beatMouse.game.SplashScreen;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.Settings;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main menu on a 480x854 screen: Play 241,364, Help 241,471, Exit 241,578, sound 132,670. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    static Object soundIcon(Play play) {
        return Play.field(Play.field(play.screen(), "soundButton"), "frame");
    }

    static Dialog exitDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The prompt is compared character for character.
        assertEquals("\u786e\u5b9a\u79bb\u5f00\u6e38\u620f\uff1f",
                ((TextView) dialog.findViewById(R.id.dialog_ok_cancel_no_text)).getText().toString());
        return dialog;
    }

    @Test
    public void theSoundSwitchTurnsMusicOffAndOn() {
        Play play = new Play();
        assertTrue(Assets.backMusic.playing);
        // The sound button's frame is compared by identity with the icon regions held in Assets.
        assertSame(Assets.soundOnIcon, soundIcon(play));
        // Each tap at 132, 670 flips the setting, and the music and the icon follow it.
        play.tap(132, 670);
        assertFalse(Settings.soundEnabled);
        assertFalse(Assets.backMusic.playing);
        assertSame(Assets.soundOffIcon, soundIcon(play));
        play.tap(132, 670);
        assertTrue(Settings.soundEnabled);
        assertTrue(Assets.backMusic.playing);
        assertSame(Assets.soundOnIcon, soundIcon(play));
    }

    @Test
    public void confirmingExitSavesTheSoundSettingForTheNextLaunch() throws Exception {
        Play play = new Play();
        play.tap(132, 670);
        // Back is sent as a key down only, and a 0.1-second frame passes before the dialog is
        // looked up.
        play.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        play.frames(0.1);
        // dl3_bt1 confirms exit: the activity finishes, and the file holds the text false because
        // sound was turned off above.
        exitDialog().findViewById(R.id.dl3_bt1).performClick();
        assertTrue(play.game.isFinishing());
        assertEquals("false", new String(Files.readAllBytes(new File(play.game.getFilesDir(), ".beatmouse").toPath())));

        // The new Play resets soundEnabled to true, so reading false proves this launch loaded it
        // from the file.
        Play next = new Play();
        assertFalse(Settings.soundEnabled);
        assertFalse(Assets.backMusic.playing);
        assertSame(Assets.soundOffIcon, soundIcon(next));
    }

    @Test
    public void helpShowsFourPagesThenTheMenu() {
        Play play = new Play();
        play.tap(241, 471);
        SplashScreen help = (SplashScreen) play.screen();
        // Each tap at 240, 427 turns a page, so step goes 2, 3, 4; the fourth page shows
        // help4Region, and the next tap returns to the menu.
        for (int page = 2; page <= 4; page++) {
            play.tap(240, 427);
            assertEquals(page, Play.field(help, "step"));
        }
        assertSame(Assets.help4Region, Play.field(Play.field(help, "helpPage"), "frame"));
        play.tap(240, 427);
        assertEquals(MainMenuScreen.class, play.screen().getClass());
    }

    @Test
    public void cancelAndOutsideTouchOnlyCloseTheExitDialog() {
        Play play = new Play();
        // 241, 578 is Exit, and Back later opens the same dialog.
        play.tap(241, 578);
        Dialog dialog = exitDialog();
        // dl3_bt2 cancels the dialog.
        dialog.findViewById(R.id.dl3_bt2).performClick();
        assertFalse(dialog.isShowing());

        play.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        play.frames(0.1);
        dialog = exitDialog();
        // An ACTION_OUTSIDE touch also dismisses the dialog.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(dialog.isShowing());
        // Neither way of closing finishes the activity or writes .beatmouse.
        assertFalse(play.game.isFinishing());
        assertFalse(new File(play.game.getFilesDir(), ".beatmouse").exists());
    }
}
