/*
 * Stand-in for the LayaAir engine (not served by any registry): with no script engine here, it
 * logs the script it would run in the game.
 */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {

    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS: " + script);
    }
}
