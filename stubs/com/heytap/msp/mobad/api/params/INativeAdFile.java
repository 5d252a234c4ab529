/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * one of a native ad's images.
 */
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {

    String getUrl();
}
