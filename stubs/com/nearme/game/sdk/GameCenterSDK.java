/*
 * Stand-in for the OPPO game centre SDK (a sign-in and game service, not served by any registry):
 * leaving the game needs no confirmation from the centre here, so onExit goes straight to exitGame().
 */
package com.nearme.game.sdk;

import android.app.Activity;

import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {

    private static final GameCenterSDK sInstance = new GameCenterSDK();

    public static GameCenterSDK getInstance() {
        return sInstance;
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
