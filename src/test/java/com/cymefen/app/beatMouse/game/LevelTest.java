/*
 * Plays each of the six levels through Play, reading private game fields by name through
 * Play.field, so a renamed field in a level class fails here as "no field". Each Level record
 * names the level's class, its BeatPositions layout and how many moles it keeps up at once. start
 * and playAndLose do the shared checks, and openLevel builds a fresh game and switches straight to
 * a level. The remaining tests cover the spawn loop when every slot is busy, the order of state
 * switch calls, the chain of Next buttons, winning when the countdown runs out, and pausing the
 * countdown along with the app.
 */
package com.cymefen.app.beatMouse.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cymefen.app.beatMouse.note.Label;
import com.cymefen.app.beatMouse.note.MovingNote;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.resources.BeatPositions;
import com.cymefen.beatmouse.Play;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each level through the game as MainGame runs it: its start, a scoring tap and a lost round. The
 * screen is 480x854, so a level's world point (x, y) is the screen pixel (x, 854 - y).
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    /** A level: its type, its hole layout and how many moles it keeps up. */
    static final class Level {
        /**
         * start compares this class exactly, so a subclass of it would fail.
         */
        final Class<? extends BaseScreen> type;
        /**
         * Indexed by hole 0 to 8; playAndLose adds 67 to a row's first two values to get the
         * screen pixel it taps.
         */
        final int[][] layout;
        /**
         * This is the exact number of moles up once the start animation ends, not an upper bound:
         * start asserts equality.
         */
        final int limit;

        Level(Class<? extends BaseScreen> type, int[][] layout, int limit) {
            this.type = type;
            this.layout = layout;
            this.limit = limit;
        }
    }

    /**
     * The constants follow the order in which the Next buttons chain the levels, which is not the
     * order of the class names.
     */
    static final Level GAME_SCREEN = new Level(GameScreen.class, BeatPositions.layout1, 3);
    static final Level PLAY_SCREEN_2 = new Level(PlayScreen2.class, BeatPositions.layout2, 3);
    static final Level GAME_SCREEN_4 = new Level(GameScreen4.class, BeatPositions.layout3, 4);
    static final Level GAME_SCREEN_2 = new Level(GameScreen2.class, BeatPositions.layout4, 4);
    static final Level PLAY_SCREEN = new Level(PlayScreen.class, BeatPositions.layout5, 5);
    static final Level GAME_SCREEN_3 = new Level(GameScreen3.class, BeatPositions.layout6, 5);

    /**
     * Play.field also searches superclasses, and it throws AssertionError when no class declares
     * the name.
     */
    static Object get(Object owner, String name) {
        return Play.field(owner, name);
    }

    static String text(Object label) {
        return (String) get((Label) label, "text");
    }

    static List<?> list(Object level, String name) {
        return (List<?>) get(level, name);
    }

    /**
     * The lists are indexed by hole, and a hole's mole counts as up while its MovingNote is
     * active.
     */
    static boolean moleUp(Object level, int hole) {
        return ((MovingNote) list(level, "moles").get(hole)).isActive();
    }

    /**
     * start expects this to be false under every raised mole.
     */
    static boolean holeFree(Object level, int hole) {
        return ((TapTarget) list(level, "holes").get(hole)).isVisible();
    }

    /** Waits out the start animation: the level is playing. */
    static BaseScreen start(Play play, Level spec) {
        BaseScreen level = play.screen();
        assertEquals(spec.type, level.getClass());
        // 3.2 seconds of frames outlast the start animation; phase 2 is then the playing phase,
        // and the timer label has already dropped to 29.
        play.frames(3.2);
        assertEquals(2, get(level, "phase"));
        assertEquals("29", text(get(level, "timerLabel")));
        int up = 0;
        // All nine holes are scanned: each raised mole must hide its hole's target, and the count
        // must equal the limit.
        for (int hole = 0; hole < 9; hole++) {
            if (moleUp(level, hole)) {
                up++;
                assertFalse(holeFree(level, hole));
            }
        }
        assertEquals(spec.limit, up);
        return level;
    }

    /** Start, a scoring tap, then a lost round left to run out, and Menu. */
    static void playAndLose(Play play, Level spec) {
        BaseScreen level = start(play, spec);
        // start has already proved at least limit moles are up, so this scan stops before hole 9.
        int hole = 0;
        while (!moleUp(level, hole)) hole++;
        // A hole whose layout row starts 100, 200 is tapped at screen pixel 167, 267.
        play.tap(spec.layout[hole][0] + 67, spec.layout[hole][1] + 67);
        // A single scoring tap lifts the score to 1 and takes the mole down within tap's own 0.1
        // seconds of frames.
        assertEquals("1", text(get(level, "scoreLabel")));
        assertFalse(moleUp(level, hole));
        // After 1.2 more seconds the hole's hit and hide animations have ended, and the hole is
        // either free again or already has a new mole.
        play.frames(1.2);
        assertFalse(((MovingNote) list(level, "hitNotes").get(hole)).isActive());
        assertFalse(((MovingNote) list(level, "hideNotes").get(hole)).isActive());
        assertTrue(holeFree(level, hole) || moleUp(level, hole));

        // The play counter is static and keeps earlier tests' plays, so it is read first and
        // exactly one more play is expected.
        int sounds = Assets.gameOverSound.plays;
        // 15 seconds with no taps lose the round: phase 3 shows the banner and every markOff
        // marker, with Menu but no Next.
        play.frames(15);
        assertEquals(3, get(level, "phase"));
        assertTrue(((TapTarget) get(level, "gameOverBanner")).isVisible());
        assertEquals(sounds + 1, Assets.gameOverSound.plays);
        for (Object marker : list(level, "markOff")) assertTrue(((TapTarget) marker).isVisible());
        assertFalse(((TapTarget) get(level, "nextButton")).isVisible());
        assertTrue(((TapTarget) get(level, "menuButton")).isVisible());
        // 240, 508 is where the Menu button sits after a loss.
        play.tap(240, 508);
        assertEquals(MainMenuScreen.class, play.screen().getClass());
    }

    /** Switches to the level as its predecessor's Next button does. */
    static Play openLevel(Level spec) {
        // A fresh Play starts on the main menu, and setState then replaces that menu with the
        // level without playing the levels before it.
        Play play = new Play();
        try {
            // The constructor must take the root BaseScreen from the screen package, the type root
            // returns, not this package's BaseScreen; a missing constructor fails as
            // AssertionError.
            play.root().setState(spec.type.getConstructor(com.cymefen.app.beatMouse.screen.BaseScreen.class)
                    .newInstance(play.root()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return play;
    }

    @Test
    public void level1FromThePlayButton() {
        Play play = new Play();
        // These are the screen pixels of the main menu's Play button, which opens the first level.
        play.tap(241, 364);
        playAndLose(play, GAME_SCREEN);
    }

    @Test
    public void level2PlayScreen2() {
        playAndLose(openLevel(PLAY_SCREEN_2), PLAY_SCREEN_2);
    }

    @Test
    public void level3GameScreen4() {
        playAndLose(openLevel(GAME_SCREEN_4), GAME_SCREEN_4);
    }

    @Test
    public void level4GameScreen2() {
        playAndLose(openLevel(GAME_SCREEN_2), GAME_SCREEN_2);
    }

    @Test
    public void level5PlayScreen() {
        playAndLose(openLevel(PLAY_SCREEN), PLAY_SCREEN);
    }

    @Test
    public void level6GameScreen3() {
        playAndLose(openLevel(GAME_SCREEN_3), GAME_SCREEN_3);
    }

    /** Levels 5 and 6 keep five slots busy: a slot in its last animation has no cover to open. */
    @Test
    public void slotsInTheirLastAnimationStayBusy() throws InterruptedException {
        // Holes 0 to 4 are put in their last animation with no cover showing and holes 5 to 8 are
        // left free, so both five-mole levels start with every slot busy.
        for (Level spec : new Level[] {PLAY_SCREEN, GAME_SCREEN_3}) {
            BaseScreen level = start(openLevel(spec), spec);
            for (int hole = 0; hole < 9; hole++) {
                ((MovingNote) list(level, "moles").get(hole)).setActive(false);
                ((MovingNote) list(level, "hitNotes").get(hole)).setActive(false);
                ((MovingNote) list(level, "hideNotes").get(hole)).setActive(hole < 5);
                ((TapTarget) list(level, "holes").get(hole)).setVisible(hole >= 5);
            }
            // pause runs on its own daemon thread with a 5-second join, so a level that keeps
            // looking for a free slot shows up as a thread still alive instead of hanging the run.
            Thread step = new Thread(level::pause);
            step.setDaemon(true);
            step.start();
            step.join(5000);
            assertFalse(spec.type.getSimpleName() + " spins in its spawn loop", step.isAlive());
            // None of the busy holes may have received a mole.
            for (int hole = 0; hole < 5; hole++) assertFalse(moleUp(level, hole));
            // As leaving the level does, so that its timeout can't reach a later test.
            Assets.countdown.cancel();
        }
    }

    /** A state that writes each switch call it gets into the log. */
    static BaseScreen recording(com.cymefen.app.beatMouse.screen.BaseScreen game, String name, StringBuilder log) {
        // Only dispose, hide and show write to the log, so it records the order of the switch
        // calls and nothing else.
        return new BaseScreen(game) {
            @Override public void dispose() { log.append(name).append(".dispose "); }
            @Override public void hide() { log.append(name).append(".hide "); }
            @Override public void pause() {}
            @Override public void render(float f) {}
            @Override public void show() { log.append(name).append(".show "); }
        };
    }

    @Test
    public void switchingHidesTheOldStateAndShowsTheNew() {
        com.cymefen.app.beatMouse.screen.BaseScreen root = new Play().root();
        StringBuilder log = new StringBuilder();
        root.setState(recording(root, "old", log));
        // This drops what the first switch logged, so only the second switch is checked.
        log.setLength(0);
        root.setState(recording(root, "new", log));
        // The old state is hidden and then disposed, both before the new one is shown.
        assertEquals("old.hide old.dispose new.show ", log.toString());
    }

    @Test
    public void nextButtonsChainTheLevels() {
        // The last pair checks that the sixth level's Next leads back to PlayScreen2; each pair
        // uses a fresh game and calls onHit directly.
        Level[] chain = {GAME_SCREEN, PLAY_SCREEN_2, GAME_SCREEN_4, GAME_SCREEN_2, PLAY_SCREEN, GAME_SCREEN_3, PLAY_SCREEN_2};
        for (int i = 0; i + 1 < chain.length; i++) {
            Play play = openLevel(chain[i]);
            ((TapTarget) get(play.screen(), "nextButton")).onHit();
            assertEquals(chain[i + 1].type, play.screen().getClass());
        }
    }

    @Test
    public void theCountdownRunningOutWinsTheRound() throws InterruptedException {
        Play play = new Play();
        play.tap(241, 364);
        GameScreen level = (GameScreen) start(play, GAME_SCREEN);
        int sounds = Assets.successSound.plays;
        // The countdown runs on the clock; no frames pass meanwhile, so no mole is missed.
        for (int waited = 0; !level.finished && waited < 35000; waited += 100) Thread.sleep(100);
        // One 0.1-second frame lets the level act on finished: phase 3 with Next and Menu, no
        // banner, and two success-sound plays.
        play.frames(0.1);
        assertEquals(3, level.phase);
        assertFalse(level.gameOverBanner.isVisible());
        assertTrue(level.nextButton.isVisible());
        assertTrue(level.menuButton.isVisible());
        assertEquals(sounds + 2, Assets.successSound.plays);
        // 240, 353 is where the Next button sits after a win, and it leads to PlayScreen2.
        play.tap(240, 353);
        assertEquals(PlayScreen2.class, play.screen().getClass());
    }

    @Test
    public void pausingTheAppPausesTheCountdown() throws InterruptedException {
        Play play = new Play();
        play.tap(241, 364);
        BaseScreen level = start(play, GAME_SCREEN);
        // The countdown runs about a second first, so the paused value differs from the starting
        // one.
        Thread.sleep(1200);
        // The activity's pause must stop the countdown: 2.5 seconds of clock then change nothing,
        // and resume alone doesn't make the value jump.
        play.controller.pause();
        int paused = Assets.countdown.getRemainingSeconds();
        Thread.sleep(2500);
        assertEquals(paused, Assets.countdown.getRemainingSeconds());
        play.controller.resume();
        assertEquals(paused, Assets.countdown.getRemainingSeconds());
        // 2.2 seconds after resume at least a second must have gone, and a frame later the timer
        // label shows the lower value too.
        Thread.sleep(2200);
        assertTrue(Assets.countdown.getRemainingSeconds() < paused);
        play.frames(0.1);
        assertTrue(Integer.parseInt(text(get(level, "timerLabel"))) < paused);
    }
}
