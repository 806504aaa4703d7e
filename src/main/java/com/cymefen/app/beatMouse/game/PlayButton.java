/*
 * Button placed at 164,325 and tied to a GameScreen. A tap plays the click sound when sound is
 * enabled, then hands the game a new PlayScreen2 to switch to.
 */
package com.cymefen.app.beatMouse.game;

import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.j;
import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;

final class PlayButton extends TapTarget {
    final GameScreen screen;
    private final com.cymefen.app.beatMouse.screen.BaseScreen game;

    PlayButton(GameScreen screen , f region , j camera , com.cymefen.app.beatMouse.screen.BaseScreen game) {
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
