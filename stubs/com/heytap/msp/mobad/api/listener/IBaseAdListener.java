/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * the callbacks that banner and interstitial ads share.
 */
package com.heytap.msp.mobad.api.listener;

public interface IBaseAdListener {

    void onAdReady();

    void onAdShow();

    void onAdFailed(String reason);

    void onAdFailed(int code, String reason);

    void onAdClick();

    void onAdClose();
}
