package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.core.BeatMouseGame;

/**
 * Screen lifecycle contract; each subclass keeps the owning game for switching screens.
 */
public abstract class BaseScreen
{
    public BeatMouseGame game;

    public BaseScreen(BeatMouseGame game1)
    {
        game = game1;
    }

    public abstract void dispose();

    public abstract void hide();

    public abstract void pause();

    public abstract void render(float f);

    public abstract void show();

}
