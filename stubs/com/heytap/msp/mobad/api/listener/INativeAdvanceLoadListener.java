/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * what a native ad load reports.
 */
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.List;

public interface INativeAdvanceLoadListener {

    void onAdSuccess(List<INativeAdvanceData> list);

    void onAdFailed(int errorCode, String errMsg);
}
