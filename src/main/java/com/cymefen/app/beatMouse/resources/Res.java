/*
 * Sixteen asset entries, each pairing an index from 0 to 15 with a file name and handing both to
 * ResourceEntry. The private constructor means only these constants exist, and Assets passes them
 * to loadTexture.
 */
package com.cymefen.app.beatMouse.resources;

import com.cymefen.app.resource.ResourceEntry;

/**
 * list of game assets.
 */
public class Res extends ResourceEntry {
    /**
     * Assets.loadTexture builds the name it opens from the class name and getIndex, not from the
     * file name given here.
     */
    public static final Res BACKGROUND = new Res(0, "background.jpg");
    public static final Res BACKGROUND1 = new Res(1, "background1.jpg");
    public static final Res BACKGROUND2 = new Res(2, "background2.jpg");
    public static final Res BACKGROUND3 = new Res(3, "background3.jpg");
    public static final Res BACKGROUND4 = new Res(4, "background4.jpg");
    public static final Res BACKGROUND5 = new Res(5, "background5.jpg");
    public static final Res BACKGROUND6 = new Res(6, "background6.jpg");
    public static final Res BEATMOUSE = new Res(7, "beatmouse.png");
    /**
     * Label opens font.png by its own path string, not through this entry.
     */
    public static final Res FONT = new Res(8, "font.png");
    public static final Res HELP1 = new Res(9, "help1.png");
    public static final Res HELP2 = new Res(10, "help2.png");
    public static final Res HELP3 = new Res(11, "help3.png");
    public static final Res HELP4 = new Res(12, "help4.png");
    public static final Res MENU = new Res(13, "menu.png");
    public static final Res MOUSE = new Res(14, "mouse.png");
    /**
     * The indices follow the alphabetical order of the file names, from background.jpg at 0 to
     * title.png at 15.
     */
    public static final Res TITLE = new Res(15, "title.png");

    private Res(int id, String name) {
        super(id, name);
    }
}
