/*
 * Shows four help pages in turn over a background, then leaves for the main menu. Each time the
 * first input check in pause() passes, step advances from 1 up to 4 and the help page gets the
 * next frame. On page four, a touch point inside bounds plays a click and switches to
 * MainMenuScreen. render only draws the background and the current page.
 */
package com.cymefen.app.beatMouse.game;

import android.util.Log;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.j;
import com.badlogic.gdx.math.f;
import com.cymefen.app.beatMouse.graphics.HitTester;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;

public final class SplashScreen extends BaseScreen {
	
    private Boolean touched = false;
    /**
     * Tracks the help page shown, from 1 to 4. It starts at 1 to match help1Region, which the
     * constructor sets.
     */
    private int step = 1;
    private j camera = new j(854.0F);
    private e batch;
    private f touchPoint;
    private TapTarget helpPage;
    private com.badlogic.gdx.math.e bounds;

    public SplashScreen(com.cymefen.app.beatMouse.screen.BaseScreen game) {
        super(game);
        // 240 and 427 are half of the 480 by 854 area the background fills.
        this.camera.a.a(240.0F, 427.0F, 0.0F);
        this.batch = new e();
        this.touchPoint = new f();
        this.helpPage = new TapTarget(Assets.help1Region , this.camera , 0 , 0);
        this.helpPage.setVisible(true);
        // Covers the whole 480 by 854 drawing area, so on page four any touch point inside it
        // leads to the menu.
        this.bounds = new com.badlogic.gdx.math.e().a(0, 0, 480, 854);
    }

    @Override
    public final void dispose() {
        this.batch.b();
    }

    @Override
    public final void render(float delta) {
        com.badlogic.gdx.graphics.f gl = g.f;
        gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        gl.glClear(16384);
        gl.glEnable(2832);
        this.camera.a();
        this.batch.a(this.camera.f);
        this.batch.d();
        this.batch.a();
        this.batch.a(Assets.bgRegion1 , 0.0F, 0.0F, 480.0F, 854.0F);
        this.batch.c();
        this.helpPage.render(this.batch);
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
        if(g.d.d()) {
            this.camera.a(this.touchPoint.a(g.d.a() , g.d.b() , 0.0F));
            // Each case sets one page and the next step, so one pass moves exactly one page
            // forward.
            switch(this.step) {
                case 1:
                    this.helpPage.setFrame(Assets.help2Region);
                    this.step = 2;
                    break;
                case 2:
                    this.helpPage.setFrame(Assets.help3Region);
                    this.step = 3;
                    break;
                case 3:
                    this.helpPage.setFrame(Assets.help4Region);
                    this.step = 4;
                    break;
                case 4:
                    Log.e("000000000000000000" , "000000000000000");
                    // The touch point is mapped through camera just above, before this test reads
                    // its fields.
                    if(HitTester.contains(this.bounds , this.touchPoint.a , this.touchPoint.b)) {
                        Assets.playIfEnabled(Assets.clickSound);
                        this.game.setState(new MainMenuScreen(this.game));
                    }
                // Case 4 falls through to here, and step stays 4 if the point is outside bounds.
                default:
                    break;
            }

            this.touched = true;
        } else if(g.d.c()) {
            this.camera.a(this.touchPoint.a(g.d.a() , g.d.b() , 0.0F));
            this.touched = true;
        } else if(this.touched) {
            this.touched = false;
            if(!g.d.c()) {
                this.camera.a(this.touchPoint.a(g.d.a() , g.d.b() , 0.0F));
            }
        }

    }

}
