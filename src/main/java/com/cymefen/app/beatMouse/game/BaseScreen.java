/*
 * Abstract screen that stores the owning game object given at construction and leaves the dispose,
 * hide, pause, render and show callbacks to subclasses.
 */
package com.cymefen.app.beatMouse.game;

public abstract class BaseScreen
{
    public com.cymefen.app.beatMouse.screen.BaseScreen game;

    public BaseScreen(com.cymefen.app.beatMouse.screen.BaseScreen game)
    {
        this.game = game;
    }

    public abstract void dispose();

    public abstract void hide();

    public abstract void pause();

    public abstract void render(float delta);

    public abstract void show();

}
