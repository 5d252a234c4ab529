/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * a banner whose view is a plain coloured strip; a load reports on the main thread after the call
 * returns, as the network SDK would.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {

    private final TextView mAdView;
    private IBannerAdListener mListener;

    public BannerAd(Activity activity, String posId) {
        mAdView = new TextView(activity);
        mAdView.setText("广告 " + posId);
        mAdView.setTextColor(Color.WHITE);
        mAdView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        mAdView.setPadding(32, 16, 32, 16);
    }

    public void setAdListener(IBannerAdListener listener) {
        mListener = listener;
    }

    public View getAdView() {
        return mAdView;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null) return;
            mListener.onAdReady();
            mListener.onAdShow();
        });
    }

    /** A destroyed banner reports no more loads. */
    public void destroyAd() {
        mListener = null;
    }
}
