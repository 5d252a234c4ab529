/*
 * Stand-in for the OPPO game centre SDK (not served by any registry): ends the game by finishing
 * its activity; it does not kill the process, which here is the host's.
 */
package com.nearme.game.sdk.common.util;

import android.app.Activity;

public class AppUtil {

    public static void exitGameProcess(Activity activity) {
        activity.finish();
    }
}
