/*
 * Robolectric tests that drive MainActivity through its lifecycle and through JSBridge, the path
 * the game's scripts use, and check what the user would see: content views, dialogs, toasts and
 * started intents. The stubbed engine, ad and game-centre classes are on the classpath, so ad
 * loads report by posting to the main looper, and some tests idle that looper before checking a
 * result. Because the ConchJNI stub runs no script and only logs it, the tests check reward
 * delivery by reading that log. Every test calls start() first, and destroy() tears the activity
 * down afterwards.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ws.qmwxcjs.nearme.gamecenter.R;

import demo.ui.activity.PrivacyPolicyActivity;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import layaair.game.config.config;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric supplies the Android framework on the JVM, with shadows that record toasts, dialogs,
 * logs and started activities for the asserts below.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The exact log line that shows the reward call reached the game; rewardReachedGame() matches
     * it whole, not as a prefix.
     */
    private static final String REWARD_JS = "RunJS: currentOs.onRewardVideoSuccess()";
    /**
     * Set by start(); destroy() uses it to take the activity down after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so every
     * start-up step has run before the first assert.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    @After
    public void destroy() {
        // Static state (EventBus, ads) outlives a test: only the next test's activity may hear posts.
        if (activity != null && EventBus.getDefault().isRegistered(activity)) {
            // Only a still-registered activity is destroyed, so a test that already destroyed it,
            // as pauseHidesNativeAndDestroyUnregisters does, is not destroyed twice.
            controller.destroy();
        }
    }

    /**
     * After start(), child 1 of this frame is the banner LinearLayout, and ad views are appended
     * after it.
     */
    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private View lastChild() {
        // With no children this asks for index -1, which ViewGroup answers with null.
        return content().getChildAt(content().getChildCount() - 1);
    }

    private boolean rewardReachedGame() {
        // ShadowLog keeps every log of the current test until ShadowLog.clear(), so a test that
        // expects no reward clears it first.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI")) {
            if (REWARD_JS.equals(item.msg)) return true;
        }
        return false;
    }

    private ConnectivityManager connectivity() {
        // Its shadow lets a test remove or set the active network before or after start().
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }

    @Test
    public void startShowsEngineSplashAndBanner() {
        start();
        assertTrue(activity.isLoad);
        // Exactly two children: anything more means an ad view was appended during start-up.
        assertEquals(2, content().getChildCount());
        assertTrue(MainActivity.mSplashDialog.isShowing());
        LinearLayout banner = (LinearLayout) content().getChildAt(1);
        assertEquals(1, banner.getChildCount());
        // FLAG_FULLSCREEN is one bit of the flags mask, so it is masked out rather than compared
        // with the whole value.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void gameHidesSplash() {
        start();
        JSBridge.hideSplash();
        // runOnUiThread runs at once on the UI thread and posts otherwise; idling covers the
        // posted case.
        ShadowLooper.idleMainLooper();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void noNetworkOpensSettingsAndRetriesOnReturn() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        // With no active network, start() stops at the failure dialog and isLoad stays false.
        start();
        assertFalse(activity.isLoad);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button must open wireless settings for a result under AR_CHECK_UPDATE, so
        // the return comes back through onActivityResult.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The result is delivered as RESULT_CANCELED, yet with Wi-Fi restored the activity loads,
        // so the network state, not the result code, decides the retry.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isLoad);
    }

    @Test
    public void noNetworkDeclinedFinishes() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        start();
        // The negative button ends the game instead of retrying.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkCheckFollowsConfig() {
        start();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        // config.init() clears earlier keys, so each call sets CheckNetwork alone: with 0,
        // isOpenNetwork reports true even with no network; with 1, it reports the real state,
        // false here.
        config.GetInstance().init(new ByteArrayInputStream("CheckNetwork=0".getBytes()));
        assertTrue(activity.isOpenNetwork(activity));
        config.GetInstance().init(new ByteArrayInputStream("CheckNetwork=1".getBytes()));
        assertFalse(activity.isOpenNetwork(activity));
    }

    @Test
    public void updateHandledByAppReportsFromAutoUpdate() {
        start();
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        // Clearing drops the start-up logs, so the first log under tag "0" must be this check's.
        ShadowLog.clear();
        // A one-element array lets the lambda hand the value out, since captured locals must be
        // effectively final.
        final int[] result = {0};
        activity.checkApkUpdate(activity, value -> result[0] = value);
        // The AutoUpdateAPK stub reports 1 at once, which is AR_CHECK_UPDATE, the value that lets
        // the game go on.
        assertEquals(MainActivity.AR_CHECK_UPDATE, result[0]);
        assertEquals("==============Java流程 checkApkUpdate", ShadowLog.getLogsForTag("0").get(0).msg);
    }

    @Test
    public void nativeAdShowsFilledAndCloses() throws InterruptedException {
        start();
        View banner = content().getChildAt(1);
        // Type 1 hides the banner and appends a native ad view as the last content child.
        JSBridge.postAdEvent(1);
        RelativeLayout ad = (RelativeLayout) lastChild();
        assertEquals(View.GONE, banner.getVisibility());
        // The stub builds title and description from the position id, so these strings pin the id
        // type 1 uses: 797914.
        assertEquals("原生广告 797914", ((TextView) ad.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("广告位 797914 的原生广告", ((TextView) ad.findViewById(R.id.desc_tv)).getText().toString());
        assertEquals("查看", ((TextView) ad.findViewById(R.id.click_bn)).getText().toString());
        float density = activity.getResources().getDisplayMetrics().density;
        // The ad is 320 dp wide, converted by density: at density 2.0 that is 640 pixels.
        assertEquals(Math.round(320 * density), ad.getLayoutParams().width);
        ImageView image = ad.findViewById(R.id.img_iv);
        // The image arrives asynchronously, so the loop sleeps 50 ms and runs posted work, up to
        // 100 times, about 5 seconds, until the drawable is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(image.getDrawable());

        int children = content().getChildCount();
        // Closing hides the container; the child count stays the same and a LinearLayout is the
        // last child again.
        ad.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, ad.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(children, content().getChildCount());
        assertTrue(lastChild() instanceof LinearLayout);
    }

    @Test
    public void nativeLoopShowsAdEveryThirtySeconds() {
        start();
        int children = content().getChildCount();
        // Advancing the paused clock 30 seconds runs the delayed work once, appending one ad view;
        // a second 30 seconds leaves the count at children + 1, so no further view is added.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(children + 1, content().getChildCount());
        assertNotNull(lastChild().findViewById(R.id.native_ad_container));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(children + 1, content().getChildCount());
    }

    @Test
    public void rewardVideoPlaysOnlyWhenLoaded() {
        start();
        // Type 3 plays the video loaded at start-up; the stub runs start, complete, reward and
        // close in one call, so the toast and reward log are there without idling.
        JSBridge.postAdEvent(3);
        assertEquals("视频播放完成后可领取奖励", ShadowToast.getTextOfLatestToast());
        assertTrue(rewardReachedGame());
        ShadowLog.clear();
        // The play cleared the stub's ready flag, and with no idle no new load has reported, so
        // type 4 finds nothing to play and no reward reaches the game.
        JSBridge.postAdEvent(4);
        assertFalse(rewardReachedGame());
    }

    @Test
    public void privacyPolicyOpensAndShowsPolicy() {
        start();
        // Type 5 must start PrivacyPolicyActivity; building it from that intent checks the screen
        // it opens.
        JSBridge.postAdEvent(5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        TextView text = policy.findViewById(R.id.policy_tv);
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void contactToast() {
        start();
        // Type 6 shows the contant string as a toast.
        JSBridge.postAdEvent(6);
        assertEquals(activity.getString(R.string.contant), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialShowsAndBannerReturnsOnClose() {
        start();
        // The stubbed interstitial reports ready on the main looper, so the idle is what lets it
        // show as a dialog.
        activity.loadInterstitialAd();
        ShadowLooper.idleMainLooper();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        int children = content().getChildCount();
        // Dismissing the dialog closes the ad; after the idle, the child count is unchanged and a
        // LinearLayout is last again.
        ad.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(children, content().getChildCount());
        assertTrue(lastChild() instanceof LinearLayout);
    }

    @Test
    public void interstitialVideoShowsAndRewards() {
        start();
        MainActivity.loadInterstitialVideoAd();
        // No reward yet: the load report is still queued; the idle delivers it, and the stub plays
        // the whole video at once.
        assertFalse(rewardReachedGame());
        ShadowLooper.idleMainLooper();
        assertEquals("观看完整视频领取奖励", ShadowToast.getTextOfLatestToast());
        assertTrue(rewardReachedGame());
    }

    @Test
    public void backKeyExitsThroughGameCentre() {
        start();
        // The game-centre stub calls exitGame at once, and the exitGameProcess stub finishes the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseHidesNativeAndDestroyUnregisters() {
        start();
        View banner = content().getChildAt(1);
        JSBridge.postAdEvent(2);
        // Pausing must hide the type-2 native ad and show the banner again.
        controller.pause();
        assertEquals(View.GONE, lastChild().findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        controller.stop().destroy();
        // Destroy must unregister from EventBus, so the @After hook skips its own destroy.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void cutOffHoldsUntilItsMinutePasses() throws Exception {
        start();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // +0 and +1 minute, +1 day and +1 year must hold; -1 minute, hour, day and year must not,
        // so the cut-off is checked down to the minute, not just the date.
        int[][] later = {{Calendar.MINUTE, 0}, {Calendar.MINUTE, 1}, {Calendar.DAY_OF_YEAR, 1}, {Calendar.YEAR, 1}};
        int[][] earlier = {{Calendar.MINUTE, -1}, {Calendar.HOUR_OF_DAY, -1}, {Calendar.DAY_OF_YEAR, -1}, {Calendar.YEAR, -1}};
        for (int[] shift : later) {
            Calendar at = Calendar.getInstance();
            at.add(shift[0], shift[1]);
            // The formatted time is the assert message, so a failure names the time that broke.
            assertTrue(format.format(at.getTime()), activity.IsToday(format.format(at.getTime())));
        }
        for (int[] shift : earlier) {
            Calendar at = Calendar.getInstance();
            at.add(shift[0], shift[1]);
            assertFalse(format.format(at.getTime()), activity.IsToday(format.format(at.getTime())));
        }
    }
}
