/*
 * Hosts a full-screen game engine view and layers ads and analytics over it. onCreate loads
 * config.ini and checks the network. When checkApkUpdate's callback reports AR_CHECK_UPDATE, it
 * builds the engine in initEngine; any other value, or declining the network prompt, finishes the
 * Activity. Ad objects sit in static fields that the static interstitial video method also uses:
 * loadAd fetches a native ad, its load listener keeps the first result in mINativeAdData, and
 * showAd renders whatever is kept. A one-time time check in onCreate sets isTime, which gates the
 * banner, the 30-second native loop and native display, while AdEvent posts on the main thread
 * pick native display, reward video, the privacy screen or a toast.
 */
package demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ws.qmwxcjs.nearme.gamecenter.R;

import demo.entry.AdEvent;
import demo.ui.activity.PrivacyPolicyActivity;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so onAdEvent only receives
 * posts between those two calls.
 */
public class MainActivity extends Activity {

    /**
     * Log tag shared by every reward video listener callback.
     */
    private static String REWARD = "RewardVideoAd";
    private IPlugin mPlugin = null;
    /**
     * Set only at the end of initEngine; pause, resume and destroy skip the engine calls until
     * then, because mPlugin stays null before it.
     */
    boolean isLoad = false;
    private IPluginRuntimeProxy mProxy = null;
    private BannerAd mBannerAd;
    boolean isExit = false;
    /**
     * Built with the no-argument constructor while the Activity is created, so posted Runnables
     * such as the native loop run on the main thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Keeps the last inflated native layout so the next showAd can detach it before adding a new
     * one.
     */
    private static RelativeLayout nativeLayout;
    private LinearLayout ll_banner;
    private static RewardVideoAd mRewardVideoAd;
    private static NativeAdvanceAd mNativeAdvanceAd;
    private static InterstitialVideoAd mInterstitialVideoAd;
    private InterstitialAd mInterstitialAd;
    private static AQuery mAQuery;
    /**
     * Serves both as the success value passed to checkApkUpdate's callback and as the request code
     * for the network settings screen, which ties settingNetwork to onActivityResult.
     */
    public final static int AR_CHECK_UPDATE = 1;
    /**
     * Static handle to the current instance, used by the static interstitial video method, layout
     * inflation and toasts.
     */
    private static MainActivity mActivity;
    public static SplashDialog mSplashDialog;

    /**
     * native
     */
    private static INativeAdvanceData mINativeAdData;
    /**
     * Static and reassigned on every showAd; onPause, the close button and the next showAd hide
     * whichever container was bound last.
     */
    private static NativeAdvanceContainer nativeAdvanceContainer;

    /**
     * Minute-precision pattern; IsToday parses its argument with it, so a string in any other
     * shape throws ParseException.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * True while the time checked in onCreate has not yet arrived; while true, no banner is
     * created and the native loop, native display and banner restores are all skipped.
     */
    private boolean isTime = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        JSBridge.mMainActivity = this;
        mActivity = this;
        // Registering here, before any ad work starts, lets onAdEvent handle posts from the moment
        // the Activity exists.
        EventBus.getDefault().register(mActivity);
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // When the config turns update handling off and the network is up, the callback runs
        // synchronously, so initEngine sets the content view here before initBanner and showAd add
        // their views on top of it.
        checkApkUpdate(this);
        // ImageLoader must be initialised before showImage calls displayImage; this is its only
        // init.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Must precede loadAd and loadVideo: loadAd does nothing while mNativeAdvanceAd is null,
        // and loadVideo uses mRewardVideoAd directly.
        initData();
        mAQuery = new AQuery(this);
        // Starts the first native fetch; the result arrives later through the load listener, and
        // the first showAd from the loop runs 30000 ms afterwards.
        loadAd();

        //判断时间 过了2023年3月28日 19:00就加载广告
        try {
            // If parsing fails, isTime stays false and the banner and native loop run as though
            // the time had passed.
            isTime = IsToday("2023-03-28 19:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!isTime) {
            initBanner();
        }
        loadVideo();
        // Analytics start-up; MobclickAgent.onPause and onResume in the lifecycle methods report
        // page time once this has run.
        UMConfigure.init(this, "", "oppo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        // The loop checks isTime itself, so it is started unconditionally and simply stops after
        // its first delay when isTime is true.
        loopShowNative();
    }

    /**
     * Reschedules itself every 30000 ms on the main thread for as long as isTime is false. Because
     * isTime never changes after onCreate, the loop either runs for the Activity's whole life or
     * never starts. Each pass loads a fresh native ad and shows whatever data the previous load
     * delivered. onDestroy removes the pending pass.
     */
    public void loopShowNative(){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isTime) {
                    loadAd();
                    showAd();
                    loopShowNative();
                }
            }
        }, 30000);
    }

    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        View view = mPlugin.game_plugin_get_view();
        // Replaces the Activity's content with the engine view; views added earlier through
        // addContentView belong to the old content.
        setContentView(view);
        // Marks the engine ready for onPause, onResume and onDestroy.
        isLoad = true;
    }

    /**
     * 检测网络
     */
    public boolean isOpenNetwork(Context context) {
        // With network checking turned off in the config, the method reports success without
        // consulting ConnectivityManager.
        if (!config.GetInstance().m_bCheckNetwork)
            return true;
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case counts as
        // offline.
        if (connManager.getActiveNetworkInfo() != null) {
            return connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected();
        } else {
            return false;
        }
    }

    /**
     * 提示设置网络
     */
    public void settingNetwork(final Context context, final int p_nType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系");
        builder.setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = null;
                    // Build.VERSION.SDK is a string, so it is parsed; above API 10 the generic
                    // wireless settings action is used, otherwise the settings component is named
                    // explicitly.
                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Declining closes the Activity, since the engine cannot start without the network check
        // passing.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog alert = builder.create();
        // Touching outside the dialog does not dismiss it, so the user has to pick one of the two
        // buttons.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }


    /**
     * Resolves the startup check through the callback: offline shows the settings prompt and never
     * calls back, a config value of "0" calls back at once with AR_CHECK_UPDATE, and any other
     * value hands the decision to AutoUpdateAPK.
     */
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {

        if (isOpenNetwork(context)) {
            String isHandle = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
            // Only the exact string "0" skips the updater; a missing property falls back to "0".
            if (!"0".equals(isHandle)) {
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer result) {
                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(result);
                    }
                });
            } else {
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                // Calling back synchronously here is what makes initEngine run inside onCreate on
                // this path.
                callback.onReceiveValue(AR_CHECK_UPDATE);
            }
        } else {
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    /**
     * Reloads config.ini from the assets resource on every call, so a retry after the settings
     * screen reads the config again before rechecking the network.
     */
    public void checkApkUpdate(final Context context) {
        final InputStream is = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(is);
        checkApkUpdate(context, new ValueCallback<Integer>() {

            @Override
            public void onReceiveValue(Integer value) {
                // Only AR_CHECK_UPDATE starts the engine; any other updater result ends the
                // Activity.
                if (value == AR_CHECK_UPDATE) {
                    MainActivity.this.initEngine();
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * 显示banner
     */
    private void initBanner() {
        // Each call replaces the previous banner layout and destroys its ad, so callers in the ad
        // listeners and the close button never stack banners.
        if (ll_banner != null && ll_banner.getParent() != null) {
            ((ViewGroup) ll_banner.getParent()).removeView(ll_banner);
        }
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        // Inflated without a parent, so addContentView below supplies the top-centred layout
        // params.
        ll_banner = (LinearLayout) mActivity.getLayoutInflater().inflate(R.layout.activity_banner, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        this.addContentView(ll_banner, layoutParams);
        if (!isTime) {
            // Every shown caller checks isTime before calling, so this assignment always runs on
            // those paths.
            mBannerAd = new BannerAd(this, "797908");
        }
        //设置广告监听
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdFailed(String reason) {
                Log.e("BannerTag", "onAdFailed: " + reason);
            }

            @Override
            public void onAdFailed(int code, String reason) {
                Log.e("BannerTag", "onAdFailed: " + reason + code);
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {
            }
        });

        //显示广告
        final View banner = mBannerAd.getAdView();
        // The ad view is attached before loadAd, so the ad fills an already placed view; a null
        // view leaves the layout empty.
        if (banner != null) {
            ll_banner.addView(banner);
        }
        mBannerAd.loadAd();
    }


    /**
     * 插屏广告
     */
    public void loadInterstitialAd() {
        //创建广告对象
        mInterstitialAd = new InterstitialAd(this, "");
        //设置广告监听
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdFailed(String reason) {

            }

            // A failed interstitial brings the banner back, but only once a banner layout has
            // already been created.
            @Override
            public void onAdFailed(int code, String reason) {
                if (ll_banner != null && !isTime) {
                    initBanner();
                }
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                // Closing the interstitial rebuilds the banner the same way, replacing the old
                // one.
                if (ll_banner != null && !isTime) {
                    initBanner();
                }
            }

            @Override
            public void onAdReady() {
                // Shows as soon as loading finishes, so loadInterstitialAd both fetches and
                // displays.
                mInterstitialAd.showAd();
            }

            @Override
            public void onAdShow() {

            }
        });
        //加载广告
        mInterstitialAd.loadAd();
    }

    /**
     * 信息流广告
     */
    public void loadAd() {
        // Does nothing before initData; when it does load, the data lands in mINativeAdData
        // asynchronously, so a showAd right after it renders the previous result.
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

    /**
     * Hides the current banner, removes the previous native layout and inflates a new one. The new
     * layout is added only when valid ad data exists. With no data, the views stay hidden until
     * the close button or onPause restores the banner.
     */
    public void showAd() {
        if (ll_banner != null) {
            ll_banner.setVisibility(View.GONE);
        }
        if (nativeAdvanceContainer != null) {
            nativeAdvanceContainer.setVisibility(View.GONE);
        }
        if (nativeLayout != null && nativeLayout.getParent() != null) {
            ((ViewGroup) nativeLayout.getParent()).removeView(nativeLayout);
        }
        // A fresh layout is inflated on every call, so the views bound below always belong to the
        // newest copy.
        nativeLayout = (RelativeLayout) mActivity.getLayoutInflater().inflate(R.layout.activity_native, null);
        ImageView imageView = nativeLayout.findViewById(R.id.img_iv); // 大图类广告控件
        ImageView logoImg = nativeLayout.findViewById(R.id.logo_iv); // 广告logo控件
        Button callBn = nativeLayout.findViewById(R.id.click_bn); // 呼吁按钮控件
        TextView titleTv = nativeLayout.findViewById(R.id.title_tv); // 标题控件
        TextView descTv = nativeLayout.findViewById(R.id.desc_tv); // 描述控件
        ImageView closeIv = nativeLayout.findViewById(R.id.close_iv); // 关闭广告按钮控件
        // The container is static and is reassigned on each show, so onPause and the next showAd
        // act on the only copy shown.
        nativeAdvanceContainer = nativeLayout.findViewById(R.id.native_ad_container); //包含广告内容的父容器，用来检测广告的可见状态;
        /* START 展示广告 */
        if (mINativeAdData == null || !mINativeAdData.isAdValid()) {//判断广告合法性
            // Returning here leaves the new layout detached while the banner and old container
            // stay hidden.
            return;
        }

        // 为View绑定广告数据
        if (null != mINativeAdData.getImgFiles() && mINativeAdData.getImgFiles().size() > 0) {
            // Only the first image file is shown; an empty list leaves the big image view blank.
            showImage(mINativeAdData.getImgFiles().get(0).getUrl(), imageView);
        }


        if (null != mINativeAdData.getLogoFile()) {
            showImage(mINativeAdData.getLogoFile().getUrl(), logoImg);
        }

        // Null title, description and button text become empty strings so AQuery always sets a
        // value.
        mAQuery.id(titleTv).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
        mAQuery.id(descTv).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
        mAQuery.id(closeIv).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing hides only the container and rebuilds the banner; the detached layout is
                // removed by the next showAd.
                nativeAdvanceContainer.setVisibility(View.GONE);
                if (!isTime) {
                    initBanner();
                }
            }
        });
        mAQuery.id(callBn).text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");

        // 原生广告填充到View对象之后，需要设置原生广告的监听接口以上报曝光和点击
        mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
            @Override
            public void onClick() {
                Log.e("Native", "onClick: ");
            }

            @Override
            public void onShow() {
                Log.e("Native", "onShow: ");
            }

            @Override
            public void onError(int errCode, String msg) {
                Log.e("Native", "onError: " + errCode + msg);
            }
        });
        // 注册可点击区域
        List<View> clickableViews = new ArrayList<>();
        // Both the call button and the whole container are registered as clickable, so a tap
        // anywhere in the ad counts as a click.
        clickableViews.add(callBn);
        clickableViews.add(nativeAdvanceContainer);
        mINativeAdData.bindToView(mActivity, nativeAdvanceContainer, clickableViews);
        float density = mActivity.getResources().getDisplayMetrics().density;
        DecimalFormat df = new DecimalFormat("0");
        // For example, at density 2.75, 320 × 2.75 + 0.2 = 880.2, which formats as "880"; the
        // pattern "0" prints no grouping separators, so parseInt reads it.
        String width = df.format(320 * density + 0.2f);//宽度值
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Integer.parseInt(width), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Centred over the existing content at a fixed 320 dp width and wrapped height.
        mActivity.addContentView(nativeLayout, params);
        /* END 展示广告 */
    }

    /**
     * loadImage
     */
    private void showImage(String url, ImageView imageView) {
        // Relies on the ImageLoader init done in onCreate.
        ImageLoader.getInstance().displayImage(url, imageView);
    }


    private void initData() {
        // Builds the reward video ad once per Activity; loadVideo and playVideo reuse this
        // instance.
        mRewardVideoAd = new RewardVideoAd(MainActivity.this, "797915", new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                Log.e(REWARD, "onAdSuccess: ");
            }

            @Override
            public void onAdFailed(String reason) {
                Log.e(REWARD, "onAdFailed: " + reason);
            }

            @Override
            public void onAdFailed(int code, String reason) {
                Log.e(REWARD, "onAdFailed: " + code + reason);
            }

            @Override
            public void onAdClick(long ts) {
                Log.e(REWARD, "onAdClick: ");
            }

            @Override
            public void onVideoPlayStart() {
                Log.e(REWARD, "onVideoPlayStart: ");
                // Tells the user at playback start that the reward needs the video to finish.
                Toast.makeText(mActivity, "视频播放完成后可领取奖励", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoPlayComplete() {
                Log.e(REWARD, "onVideoPlayComplete: ");
                // Completion alone signals the game through the engine's JavaScript
                // currentOs.onRewardVideoSuccess(); onReward only logs.
                ConchJNI.RunJS("currentOs.onRewardVideoSuccess()");
            }

            @Override
            public void onVideoPlayError(String reason) {
                Log.e(REWARD, "onVideoPlayError: ");
            }

            @Override
            public void onVideoPlayClose(long ts) {
                Log.e(REWARD, "onVideoPlayClose: ");
            }

            @Override
            public void onLandingPageOpen() {
                Log.e(REWARD, "onLandingPageOpen: ");
            }

            @Override
            public void onLandingPageClose() {
                Log.e(REWARD, "onLandingPageClose: ");
            }

            @Override
            public void onReward(Object... objects) {
                Log.e(REWARD, "onReward: ");
            }

        });
        // Only this listener writes mINativeAdData, so a failed load keeps the previous data for
        // the next showAd.
        mNativeAdvanceAd = new NativeAdvanceAd(mActivity, "797914", new INativeAdvanceLoadListener() {
            @Override
            public void onAdSuccess(List<INativeAdvanceData> list) {
                // A null or empty result keeps the previous ad data.
                if (null == list || list.size() <= 0) return;
                mINativeAdData = list.get(0);// 只取第一条数据
                Log.e("initData", "onAdSuccess: 加载原生广告成功");
            }

            @Override
            public void onAdFailed(int errorCode, String errMsg) {
            }
        });
    }

    private void loadVideo() {
        // Fetches the next reward video with a 3000 ms fetch timeout.
        RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3*1000) // 设置广告拉取超时，单位为毫秒
                .build();
        mRewardVideoAd.loadAd(params);
    }

    private void playVideo() {
        // When no video is ready, nothing is shown and the game gets no success callback.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
        }
    }

    /**
     * 激励视频
     */
    public static void loadInterstitialVideoAd() {
        Log.e("loadInterstitialVideoAd", "loadInterstitialVideoAd: ");
        mInterstitialVideoAd = new InterstitialVideoAd(mActivity, "", new IInterstitialVideoAdListener() {
            @Override
            public void onAdShow() {
                Log.e("loadInterstitialVideoAd", "onAdShow: ");
                Toast.makeText(mActivity, "观看完整视频领取奖励", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailed(String reason) {
                Log.e("loadInterstitialVideoAd", "onAdFailed: ");
                Toast.makeText(mActivity, "暂无视频广告资源", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdFailed(int code, String reason) {
                Log.e("loadInterstitialVideoAd", "onAdFailed: ");
                Toast.makeText(mActivity, "暂无视频广告资源", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClick() {
                Log.e("loadInterstitialVideoAd", "onAdClick: ");
            }

            @Override
            public void onVideoPlayComplete() {
                Log.e("loadInterstitialVideoAd", "onVideoPlayComplete: ");
                // Uses the same JavaScript success call as the reward video, so the game cannot
                // tell the two sources apart.
                ConchJNI.RunJS("currentOs.onRewardVideoSuccess()");
            }

            @Override
            public void onAdReady() {
                Log.e("loadInterstitialVideoAd", "onAdReady: ");
                // Shows the ad as soon as it is ready, so one call both loads and plays it.
                mInterstitialVideoAd.showAd();
            }

            @Override
            public void onAdClose() {
                Log.e("loadInterstitialVideoAd", "onAdClose: ");
            }
        });
        //加载广告
        mInterstitialVideoAd.loadAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdEvent(AdEvent event) {
        // Types 1 and 2 show a native ad, 3 and 4 play a reward video, 5 opens the privacy screen
        // and 6 shows a toast; any other value does nothing.
        switch (event.adType) {
            //loadNative
            case 1:
            case 2:
                if (!isTime) {
                    // Same pair as the loop: the fetch refreshes the data for next time, and
                    // showAd renders what the last fetch delivered.
                    loadAd();
                    showAd();
                }
                break;
            //playVideo
            case 3:
            case 4:
                playVideo();
                // Starts the next fetch straight after playback is requested, so a later type 3 or
                // 4 event may find a video ready.
                loadVideo();
                break;
            //privacy
            case 5:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case 6:
                Toast.makeText(mActivity, mActivity.getString(R.string.contant), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings screen opened by settingNetwork uses AR_CHECK_UPDATE, so returning
        // from it reruns the startup check; the result code is ignored.
        switch (requestCode) {
            case AR_CHECK_UPDATE:
                checkApkUpdate(this);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen hides the native ad and shows the banner layout again.
        if (nativeAdvanceContainer != null) {
            nativeAdvanceContainer.setVisibility(View.GONE);
        }
        if (ll_banner != null) {
            ll_banner.setVisibility(View.VISIBLE);
        }
        // Skipped until initEngine has run, because mPlugin is still null before that.
        if (isLoad)
            mPlugin.game_plugin_onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same guard as onPause, so a resume before the engine exists touches only analytics.
        if (isLoad)
            mPlugin.game_plugin_onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        Log.e("0", "调用activity销毁函数");
        super.onDestroy();
        // No null check here: initData always runs in onCreate before this can be called.
        mRewardVideoAd.destroyAd();
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        // Drops the pending native-loop Runnable so it cannot run after the Activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (isLoad)
            mPlugin.game_plugin_onDestory();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key hands exit to GameCenterSDK; its exitGame callback then ends the whole
            // process through AppUtil.
            GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {
                @Override
                public void exitGame() {
                    //调用退出游戏时会回调这里，游戏需要在这里实现关闭游戏的功能
                    Log.e("0", "调用退出游戏");
                    AppUtil.exitGameProcess(mActivity);
                }
            });
        }
        // Returns false for every key without calling super.
        return false;
    }

    @SuppressLint("SimpleDateFormat")
    // 判断给定时间是否尚未到达（晚于或等于当前时间）
    public boolean IsToday(String dateStr) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        Date date=new Date(System.currentTimeMillis());
        calendar.setTime(date);
        Log.e("TAG", "IsToday: "+date );
        Calendar calendar2 = Calendar.getInstance();
        Date date2 =  sdf.parse(dateStr);
        calendar2.setTime(date2);
        Log.e("TAG", "IsToday: "+date2 );
        int diffDay;
        int diffHour;
        int diffMinute;
        // Same-year dates are compared field by field; a later target year returns true at once,
        // and an earlier one falls through to false.
        if (calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            // DAY_OF_YEAR differences are valid only because both dates share the year checked
            // above.
            diffDay = calendar2.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            diffHour = calendar2.get(Calendar.HOUR_OF_DAY) - calendar.get(Calendar.HOUR_OF_DAY);
            diffMinute = calendar2.get(Calendar.MINUTE) - calendar.get(Calendar.MINUTE);
            if(diffDay == 0 ){
                // Minutes decide only when day and hour match; a positive hour difference wins
                // whatever the minutes are.
                if (diffHour == 0) {
                    if (diffMinute >= 0) {
                        return true;
                    }
                } else if (diffHour > 0) {
                    return true;
                }
            }else if (diffDay > 0) {
                return true;
            }
        } else if (calendar2.get(Calendar.YEAR) > calendar.get(Calendar.YEAR)) {
            return true;
        }
        // Reached when the target day, hour or minute is already behind the current time, or its
        // year is earlier.
        return false;
    }
}
