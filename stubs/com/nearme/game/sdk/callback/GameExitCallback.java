/*
 * Stand-in for the OPPO game centre SDK (not served by any registry): called when the player
 * leaves the game.
 */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {

    void exitGame();
}
