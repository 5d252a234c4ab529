/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * an interstitial video ad's callbacks.
 */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener extends IBaseAdListener {

    void onVideoPlayComplete();
}
