/*
 * A button built at 164, 325 that, when hit, plays clickSound through Assets.playIfEnabled and
 * sets the game's state to a new GameScreen4; PlayScreen2 shows it only after a timeout win.
 */
package com.cymefen.app.beatMouse.game;

import com.cymefen.app.beatMouse.note.TapTarget;
import com.cymefen.app.beatMouse.resources.Assets;

final class StartButton3 extends TapTarget {

    final PlayScreen2 screen;
    private final com.cymefen.app.beatMouse.screen.BaseScreen game;

    StartButton3(PlayScreen2 screen, com.badlogic.gdx.graphics.g2d.f image, com.badlogic.gdx.graphics.j cam, final com.cymefen.app.beatMouse.screen.BaseScreen game) {
        super(image, cam, 164, 325);
        this.screen = screen;

        this.game = game;
    }

    @Override
    public void onHit() {
        Assets.playIfEnabled(Assets.clickSound);
        game.setState(new GameScreen4(game));
    }
}
