/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * what a shown native ad reports.
 */
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceInteractListener {

    void onClick();

    void onShow();

    void onError(int errCode, String msg);
}
