/*
 * Stand-in for the OPPO (heytap) ad SDK (an ad service, not served by any registry):
 * a native ad whose load reports one ad on the main thread after the call returns. Its images are
 * framework drawables, which ImageLoader loads as drawable:// URLs with no network.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd {

    private final String mPosId;
    private final INativeAdvanceLoadListener mListener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(
                () -> mListener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(new Data(mPosId))));
    }

    private static class Data implements INativeAdvanceData {

        private final String mPosId;
        private INativeAdvanceInteractListener mInteractListener;

        Data(String posId) {
            mPosId = posId;
        }

        @Override
        public boolean isAdValid() {
            return true;
        }

        @Override
        public List<INativeAdFile> getImgFiles() {
            return Collections.singletonList(file(android.R.drawable.ic_menu_gallery));
        }

        @Override
        public INativeAdFile getLogoFile() {
            return file(android.R.drawable.star_big_on);
        }

        private static INativeAdFile file(int drawableId) {
            return () -> "drawable://" + drawableId;
        }

        @Override
        public String getTitle() {
            return "原生广告 " + mPosId;
        }

        @Override
        public String getDesc() {
            return "广告位 " + mPosId + " 的原生广告";
        }

        @Override
        public String getClickBnText() {
            return "查看";
        }

        @Override
        public void setInteractListener(INativeAdvanceInteractListener listener) {
            mInteractListener = listener;
        }

        @Override
        public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> mInteractListener.onClick());
            }
            mInteractListener.onShow();
        }
    }
}
