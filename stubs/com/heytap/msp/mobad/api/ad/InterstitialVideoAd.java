/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * an interstitial video that loads on the main thread after the call returns; showing it plays
 * the whole video at once: show, complete, close.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd {

    private final IInterstitialVideoAdListener mListener;

    public InterstitialVideoAd(Context context, String posId, IInterstitialVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> mListener.onAdReady());
    }

    public void showAd() {
        mListener.onAdShow();
        mListener.onVideoPlayComplete();
        mListener.onAdClose();
    }
}
