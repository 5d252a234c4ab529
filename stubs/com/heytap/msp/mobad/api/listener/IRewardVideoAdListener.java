/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * a reward video ad's callbacks.
 */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {

    void onAdSuccess();

    void onAdFailed(String reason);

    void onAdFailed(int code, String reason);

    void onAdClick(long ts);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String reason);

    void onVideoPlayClose(long ts);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... objects);
}
