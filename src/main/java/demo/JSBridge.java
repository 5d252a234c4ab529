package demo;

import demo.entry.AdEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The static calls the game's scripts make into Java.
 */
public class JSBridge {

    /**
     * hideSplash() needs this set and MainActivity.mSplashDialog created first, or it throws a
     * NullPointerException.
     */
    public static MainActivity mMainActivity;

    public static void hideSplash() {
        // The scripts call in from the engine's thread; the dialog belongs to the main thread.
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismiss();
            }
        });
    }

    /**
     * The codes are listed on AdEvent.
     */
    public static void postAdEvent(int adType) {
        EventBus.getDefault().post(new AdEvent(adType));
    }
}
