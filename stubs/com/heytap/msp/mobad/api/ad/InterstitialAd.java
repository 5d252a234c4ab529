/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * an interstitial that loads on the main thread after the call returns and shows as a plain dialog;
 * dismissing the dialog closes the ad.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {

    private final Activity mActivity;
    private IInterstitialAdListener mListener;

    public InterstitialAd(Activity activity, String posId) {
        mActivity = activity;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onAdReady());
    }

    public void showAd() {
        TextView content = new TextView(mActivity);
        content.setText("插屏广告");
        content.setPadding(64, 64, 64, 64);
        Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> mListener.onAdClose());
        dialog.show();
        mListener.onAdShow();
    }
}
