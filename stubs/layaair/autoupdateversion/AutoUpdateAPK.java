/*
 * Stand-in for the LayaAir engine's APK updater (not served by any registry; it would ask the
 * game's server): with no newer APK to be had, it reports 1 (AR_CHECK_UPDATE), go on to the game.
 */
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {

    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i("AutoUpdateAPK", "no newer APK");
        callback.onReceiveValue(1);
    }
}
