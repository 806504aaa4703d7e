/*
 * Next button for the GameScreen3 end screen, placed at 164,325. A tap plays the click sound when
 * sound is enabled and switches the game to a new PlayScreen2.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;

final class MenuButton2 extends TapTarget {
    final GameScreen3 screen;
    private final com.cymefen.app.beatMouse.screen.BaseScreen game;

    MenuButton2(GameScreen3 screen , f region , j camera , com.cymefen.app.beatMouse.screen.BaseScreen game) {
        super(region , camera , 164 , 325);
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void onHit() {
        Assets.playIfEnabled(Assets.clickSound);
        this.game.setState(new PlayScreen2(this.game));
    }
}
