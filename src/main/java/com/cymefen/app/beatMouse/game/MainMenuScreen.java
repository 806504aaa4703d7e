/*
 * Main menu that builds four tap targets (play, help, exit and sound) on one shared camera and
 * draws them over a full-screen background each frame. Play switches the game's state to a new
 * GameScreen and help to a SplashScreen. The sound button's icon is matched to
 * Settings.soundEnabled when the menu is built, and the button toggles that setting when hit.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.f;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.graphics.g2d.e;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;
import com.cymefen.app.beatMouse.settings.Settings;

public final class MainMenuScreen extends BaseScreen
{
    private e batch;

    private j camera;

    private TapTarget exitButton;

    private TapTarget helpButton;

    private TapTarget playButton;

    private TapTarget soundButton;

    public MainMenuScreen(com.cymefen.app.beatMouse.screen.BaseScreen game)
    {
        super(game);
        this.camera = new j(800F);
        this.camera.a.a(240F, 400F, 0.0F);
        this.batch = new e();
        this.exitButton = new ExitButton(this, Assets.exitItem, this.camera);
        this.exitButton.setVisible(true);
        this.exitButton.setHitEnabled(true);
        // The help entry is an OptionsButton, whose hit opens a SplashScreen.
        this.helpButton = new OptionsButton(this, Assets.helpItem, this.camera, game);
        this.helpButton.setVisible(true);
        this.helpButton.setHitEnabled(true);
        this.playButton = new PlayButton2(this, Assets.playItem, this.camera, game);
        this.playButton.setVisible(true);
        this.playButton.setHitEnabled(true);
        this.soundButton = new SoundButton(this, Assets.soundOnIcon, this.camera);
        this.soundButton.setVisible(true);
        this.soundButton.setHitEnabled(true);

        // The sound button is built with the on icon, so this correction is what shows the off
        // icon when sound was already disabled.
        if (Settings.soundEnabled)
        {
            this.soundButton.setFrame(Assets.soundOnIcon);
        }
        else
        {
            this.soundButton.setFrame(Assets.soundOffIcon);
        }
    }

    @Override
    public final void dispose()
    {
        // Only the batch is released here; hide, pause and show do nothing for this screen.
        this.batch.b();
    }

    @Override
    public final void hide()
    {
    }

    @Override
    public final void pause()
    {
    }

    @Override
    public final void render(float delta)
    {
        f gl = g.f;
        // The clear colour is opaque red, which the 480 by 800 background drawn below then covers.
        gl.glClearColor(1.0F, 0.0F, 0.0F, 1.0F);
        gl.glClear(16384);
        gl.glEnable(2832);
        this.camera.a();
        this.batch.a(this.camera.f);
        this.batch.d();
        this.batch.a();
        this.batch.a(Assets.bgRegion1, 0.0F, 0.0F, 480.0F, 800.0F);
        // The background pass is closed before the buttons draw; they then render in play, help,
        // exit, sound order, each handed the same batch.
        this.batch.c();
        this.playButton.render(this.batch);
        this.helpButton.render(this.batch);
        this.exitButton.render(this.batch);
        this.soundButton.render(this.batch);
    }

    @Override
    public final void show()
    {
    }
}
