package demo;

import android.app.Dialog;
import android.content.Context;

import com.ws.qmwxcjs.nearme.gamecenter.R;

/**
 * Full-screen splash shown while the game loads; the game hides it through JSBridge.hideSplash().
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        // The full-screen theme makes the splash cover the status bar as well as the game.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
    }

    public void showSplash() {
        show();
    }
}
