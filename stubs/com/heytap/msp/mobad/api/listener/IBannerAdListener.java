/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * a banner ad's callbacks.
 */
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener extends IBaseAdListener {
}
