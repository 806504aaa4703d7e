/*
 * Holds the game's shared images, animations and sounds as static fields, and one call to load
 * fills them. load reads each sheet through loadTexture and cuts fixed rectangles from it. It
 * groups runs of those rectangles into FrameAnimations, then opens the music and the four sound
 * effects. It starts the music only if Settings.soundEnabled is true. Every field stays null until
 * load runs, countdown stays null until initTimer, and playIfEnabled plays a sound only while that
 * setting is true.
 */
package com.cymefen.app.beatMouse.resources;

import com.badlogic.gdx.b.a;
import com.badlogic.gdx.b.b;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.p;
import com.cymefen.app.beatMouse.graphics.FrameAnimation;
import com.cymefen.app.beatMouse.settings.CountdownTimer;
import com.cymefen.app.beatMouse.settings.Settings;
import com.cymefen.app.resource.ResourceEntry;

public final class Assets {
    /**
     * The suffix runs one ahead of the entry: bgTexture1 comes from BACKGROUND, bgTexture2 from
     * BACKGROUND1, and so on up to bgTexture7 from BACKGROUND6.
     */
    public static p bgTexture1, bgTexture2, bgTexture3;

    public static p bgTexture4, bgTexture5, bgTexture6;
    public static p bgTexture7;

    public static p mouseTexture, menuTexture, titleTexture;

    public static p help1Texture, help2Texture, help3Texture, help4Texture;
    public static p beatTexture;

    /**
     * The help and background regions each cover a whole 480 by 854 sheet from its origin.
     */
    public static f help1Region, bgRegion1;
    public static f help2Region;
    public static f help3Region;
    public static f help4Region;
    public static f bgRegion2, bgRegion3, bgRegion4;
    public static f bgRegion5, bgRegion6;

    public static f bgRegion7;

    public static f nextButtonRegion;
    public static f menuButtonRegion;
    public static f exitItem;
    public static f helpItem, playItem, soundOnIcon, soundOffIcon;
    public static f gameOverRegion;

    /**
     * Each holeRegion shares its row with the moleAnim and hideAnim of the same number.
     */
    public static f holeRegion1, holeRegion2, holeRegion3;
    public static f holeRegion4, holeRegion5, holeRegion6;
    public static f timeTitleRegion, scoreTitleRegion, levelTitleRegion;
    public static f markOnIcon, markOffIcon;

    /**
     * Each of these is a single shared instance, so a MovingNote given one changes its duration
     * and looping for every other user.
     */
    public static FrameAnimation moleAnim1, moleAnim2, moleAnim3;
    public static FrameAnimation moleAnim4, moleAnim5, moleAnim6, hideAnim1, hideAnim2;
    public static FrameAnimation hideAnim3, hideAnim4, hideAnim5, hideAnim6;
    public static FrameAnimation hitAnim6;

    public static FrameAnimation hitAnim1, hitAnim2, hitAnim3, hitAnim4, hitAnim5;
    public static FrameAnimation startButtonAnim;

    public static a backMusic;
    public static b clickSound;
    public static b beatSound;
    public static b gameOverSound;
    public static b successSound;

    /**
     * Stays null until initTimer. Each call builds a new CountdownTimer whose task schedule starts
     * in its constructor.
     */
    public static CountdownTimer countdown;

    /**
     * This is a separate flag; playIfEnabled and load read Settings.soundEnabled instead.
     */
    public static Boolean soundEnabled = false;

    private static p loadTexture(ResourceEntry entry) {
        // getSimpleName gives Res for a Res entry, so an entry whose getIndex returns 5 loads the
        // name Res.jmc_5. The file name stored in the entry is not used here.
        String resName=entry.getClass().getSimpleName()+".jmc_"+entry.getIndex();
        return new p(g.e.b(resName));
    }

    public static void initTimer() {
        countdown = new CountdownTimer();
    }

    /**
     * The setting is read on each call, so changing it affects the next sound without reloading.
     */
    public static void playIfEnabled(b sound) {
        if (Settings.soundEnabled)
            sound.a();
    }

    /**
     * Must run before anything reads these fields. If the stored choice should decide whether the
     * music starts, it must also run after Settings.load, because the check near the end reads the
     * setting once.
     */
    public static void load() {
        bgTexture1 = loadTexture(Res.BACKGROUND);

        Assets.bgRegion1 = new f(bgTexture1,
                0, 0, 480, 854);

        // Loaded before the menu regions below, which cut from it.
        menuTexture = loadTexture(Res.MENU);

        bgTexture2 = loadTexture(Res.BACKGROUND1);

        Assets.bgRegion2 = new f(bgTexture2,
                0, 0, 480, 854);

        bgTexture3 = loadTexture(Res.BACKGROUND2);

        Assets.bgRegion3 = new f(bgTexture3,
                0, 0, 480, 854);

        bgTexture4 = loadTexture(Res.BACKGROUND3);

        Assets.bgRegion4 = new f(bgTexture4,
                0, 0, 480, 854);

        bgTexture5 = loadTexture(Res.BACKGROUND4);

        Assets.bgRegion5 = new f(bgTexture5,
                0, 0, 480, 854);

        bgTexture6 = loadTexture(Res.BACKGROUND5);

        Assets.bgRegion6 = new f(bgTexture6,
                0, 0, 480, 854);

        bgTexture7 = loadTexture(Res.BACKGROUND6);

        Assets.bgRegion7 = new f(bgTexture7,
                0, 0, 480, 854);

        // Menu sheet: buttons 152x57 on row 142, items 182x50 stacked at 199, 249 and 299, icons
        // 78x63 at 349, game-over banner 318x47 at 95, start button frames 95x95 on row 0.
        Assets.nextButtonRegion = new f(menuTexture,
                152, 142, 152, 57);

        Assets.menuButtonRegion = new f(menuTexture,
                0, 142, 152, 57);

        Assets.exitItem = new f(menuTexture,
                0, 299, 182, 50);

        Assets.helpItem = new f(menuTexture,
                0, 249, 182, 50);

        Assets.playItem = new f(menuTexture,
                0, 199, 182, 50);

        Assets.soundOnIcon = new f(menuTexture,
                0, 349, 78, 63);

        Assets.soundOffIcon = new f(menuTexture,
                78, 349, 78, 63);

        // Both sheets must be loaded before the hole, title and animation regions below use them.
        mouseTexture = loadTexture(Res.MOUSE);
        titleTexture = loadTexture(Res.TITLE);

        // The mouse sheet is a grid of 134 px cells; column 0 holds the hole cover on the same
        // row as the moleAnim of that number, e.g. holeRegion2 and moleAnim2 both use row 536.
        Assets.holeRegion1 = new f(mouseTexture,
                0, 0, 134, 134);

        // The rows don't follow the numbering: rows 0, 134, 268, 402, 536 and 670 belong to holes
        // 1, 3, 5, 4, 2 and 6.
        Assets.holeRegion2 = new f(mouseTexture,
                0, 536, 134, 134);

        Assets.holeRegion3 = new f(mouseTexture,
                0, 134, 134, 134);

        Assets.holeRegion4 = new f(mouseTexture,
                0, 402, 134, 134);

        Assets.holeRegion5 = new f(mouseTexture,
                0, 268, 134, 134);

        Assets.holeRegion6 = new f(mouseTexture,
                0, 670, 134, 134);

        // Title sheet: three 78 by 42 labels sit in column 0 at y 0, 42 and 84, and two 38 by 38
        // marks sit at x 90, y 0 and 38.
        Assets.timeTitleRegion = new f(titleTexture,
                0, 0, 78, 42);

        Assets.scoreTitleRegion = new f(titleTexture,
                0, 42, 78, 42);

        Assets.levelTitleRegion = new f(titleTexture,
                0, 84, 78, 42);

        Assets.markOnIcon = new f(titleTexture,
                90, 0, 38, 38);

        Assets.markOffIcon = new f(titleTexture,
                90, 38, 38, 38);

        // The four help sheets load in a row, and each becomes one full-size region below.
        help1Texture = loadTexture(Res.HELP1);
        help2Texture = loadTexture(Res.HELP2);
        help3Texture = loadTexture(Res.HELP3);
        help4Texture = loadTexture(Res.HELP4);
        Assets.help1Region = new f(help1Texture,
                0, 0, 480, 854);

        Assets.help2Region = new f(help2Texture,
                0, 0, 480, 854);

        Assets.help3Region = new f(help3Texture,
                0, 0, 480, 854);

        Assets.help4Region = new f(help4Texture,
                0, 0, 480, 854);

        Assets.gameOverRegion = new f(menuTexture,
                0, 95, 318, 47);

        // Three 95-wide frames run left to right along row 0. Until a caller changes them, it
        // keeps the defaults of 0.2 s per frame and no looping, so one pass lasts 0.6 s.
        Assets.startButtonAnim = new FrameAnimation(
                new f(menuTexture, 0, 0, 95, 95),
                new f(menuTexture, 95, 0, 95, 95),
                new f(menuTexture, 190, 0, 95, 95));

        // moleAnim1 to 6 step right through columns 134 to 670; hideAnim1 to 6 replay the same
        // rows right to left, each reversing the moleAnim of its number.
        Assets.moleAnim1 = new FrameAnimation(new f(
                mouseTexture, 134, 0, 134, 134),
                new f(mouseTexture, 268, 0, 134, 134),
                new f(mouseTexture, 402, 0, 134, 134),
                new f(mouseTexture, 536, 0, 134, 134),
                new f(mouseTexture, 670, 0, 134, 134));

        // Uses row 536, the fifth row, to match holeRegion2.
        Assets.moleAnim2 = new FrameAnimation(new f(
                mouseTexture, 134, 536, 134, 134),
                new f(mouseTexture, 268, 536, 134, 134),
                new f(mouseTexture, 402, 536, 134, 134),
                new f(mouseTexture, 536, 536, 134, 134),
                new f(mouseTexture, 670, 536, 134, 134));

        Assets.moleAnim3 = new FrameAnimation(new f(
                mouseTexture, 134, 134, 134, 134),
                new f(mouseTexture, 268, 134, 134, 134),
                new f(mouseTexture, 402, 134, 134, 134),
                new f(mouseTexture, 536, 134, 134, 134),
                new f(mouseTexture, 670, 134, 134, 134));

        Assets.moleAnim4 = new FrameAnimation(new f(
                mouseTexture, 134, 402, 134, 134),
                new f(mouseTexture, 268, 402, 134, 134),
                new f(mouseTexture, 402, 402, 134, 134),
                new f(mouseTexture, 536, 402, 134, 134),
                new f(mouseTexture, 670, 402, 134, 134));

        Assets.moleAnim5 = new FrameAnimation(new f(
                mouseTexture, 134, 268, 134, 134),
                new f(mouseTexture, 268, 268, 134, 134),
                new f(mouseTexture, 402, 268, 134, 134),
                new f(mouseTexture, 536, 268, 134, 134),
                new f(mouseTexture, 670, 268, 134, 134));

        Assets.moleAnim6 = new FrameAnimation(new f(
                mouseTexture, 134, 670, 134, 134),
                new f(mouseTexture, 268, 670, 134, 134),
                new f(mouseTexture, 402, 670, 134, 134),
                new f(mouseTexture, 536, 670, 134, 134),
                new f(mouseTexture, 670, 670, 134, 134));

        // Plays moleAnim1's frames in reverse, so at the same duration it ends on the frame
        // moleAnim1 starts with.
        Assets.hideAnim1 = new FrameAnimation(new f(
                mouseTexture, 670, 0, 134, 134),
                new f(mouseTexture, 536, 0, 134, 134),
                new f(mouseTexture, 402, 0, 134, 134),
                new f(mouseTexture, 268, 0, 134, 134),
                new f(mouseTexture, 134, 0, 134, 134));

        Assets.hideAnim2 = new FrameAnimation(new f(
                mouseTexture, 670, 536, 134, 134),
                new f(mouseTexture, 536, 536, 134, 134),
                new f(mouseTexture, 402, 536, 134, 134),
                new f(mouseTexture, 268, 536, 134, 134),
                new f(mouseTexture, 134, 536, 134, 134));

        Assets.hideAnim3 = new FrameAnimation(new f(
                mouseTexture, 670, 134, 134, 134),
                new f(mouseTexture, 536, 134, 134, 134),
                new f(mouseTexture, 402, 134, 134, 134),
                new f(mouseTexture, 268, 134, 134, 134),
                new f(mouseTexture, 134, 134, 134, 134));

        Assets.hideAnim4 = new FrameAnimation(new f(
                mouseTexture, 670, 402, 134, 134),
                new f(mouseTexture, 536, 402, 134, 134),
                new f(mouseTexture, 402, 402, 134, 134),
                new f(mouseTexture, 268, 402, 134, 134),
                new f(mouseTexture, 134, 402, 134, 134));

        Assets.hideAnim5 = new FrameAnimation(new f(
                mouseTexture, 670, 268, 134, 134),
                new f(mouseTexture, 536, 268, 134, 134),
                new f(mouseTexture, 402, 268, 134, 134),
                new f(mouseTexture, 268, 268, 134, 134),
                new f(mouseTexture, 134, 268, 134, 134));

        Assets.hideAnim6 = new FrameAnimation(new f(
                mouseTexture, 670, 670, 134, 134),
                new f(mouseTexture, 536, 670, 134, 134),
                new f(mouseTexture, 402, 670, 134, 134),
                new f(mouseTexture, 268, 670, 134, 134),
                new f(mouseTexture, 134, 670, 134, 134));

        // Loaded here because the hit animations below cut from it.
        beatTexture = loadTexture(Res.BEATMOUSE);

        // The beat sheet is three cells wide; counting cells row by row, hitAnim1 uses 0-3,
        // hitAnim3 4-7, hitAnim5 8-11, hitAnim4 12-15 and hitAnim2 16-19.
        Assets.hitAnim1 = new FrameAnimation(new f(
                beatTexture, 0, 0, 134, 134),
                new f(beatTexture, 134, 0, 134, 134),
                new f(beatTexture, 268, 0, 134, 134),
                new f(beatTexture, 0, 134, 134, 134));

        // Cells 16 to 19: it starts at (134, 670) and wraps after the third column to (0, 804) and
        // (134, 804).
        Assets.hitAnim2 = new FrameAnimation(new f(
                beatTexture, 134, 670, 134, 134),
                new f(beatTexture, 268, 670, 134, 134),
                new f(beatTexture, 0, 804, 134, 134),
                new f(beatTexture, 134, 804, 134, 134));

        Assets.hitAnim3 = new FrameAnimation(new f(
                beatTexture, 134, 134, 134, 134),
                new f(beatTexture, 268, 134, 134, 134),
                new f(beatTexture, 0, 268, 134, 134),
                new f(beatTexture, 134, 268, 134, 134));

        Assets.hitAnim4 = new FrameAnimation(new f(
                beatTexture, 0, 536, 134, 134),
                new f(beatTexture, 134, 536, 134, 134),
                new f(beatTexture, 268, 536, 134, 134),
                new f(beatTexture, 0, 670, 134, 134));

        // Starts in the third column at (268, 268), cell 8, then wraps to row 402 for cells 9 to
        // 11.
        Assets.hitAnim5 = new FrameAnimation(new f(
                beatTexture, 268, 268, 134, 134),
                new f(beatTexture, 0, 402, 134, 134),
                new f(beatTexture, 134, 402, 134, 134),
                new f(beatTexture, 268, 402, 134, 134));

        // The only hit animation from the mouse sheet: four frames from row 804, columns 0 to 402.
        Assets.hitAnim6 = new FrameAnimation(new f(
                mouseTexture, 0, 804, 134, 134),
                new f(mouseTexture, 134, 804, 134, 134),
                new f(mouseTexture, 268, 804, 134, 134),
                new f(mouseTexture, 402, 804, 134, 134));

        // Opened through g.c.b, while the four effects below use g.c.a.
        Assets.backMusic = g.c.b(g.e.b("back.ogg"));
        Assets.backMusic.d();
        // backMusic.d and backMusic.e are called before the optional backMusic.a. With sound off,
        // load never calls backMusic.a.
        Assets.backMusic.e();

        if (Settings.soundEnabled) {
            Assets.backMusic.a();
        }

        // Each file name must match its asset file exactly. These are played only through
        // playIfEnabled, or directly by callers.
        Assets.gameOverSound = g.c.a(g.e.b("game_over.ogg"));
        Assets.successSound = g.c.a(g.e.b("sucess.ogg"));
        Assets.beatSound = g.c.a(g.e.b("beat.ogg"));
        Assets.clickSound = g.c.a(g.e.b("click.ogg"));

    }

}
