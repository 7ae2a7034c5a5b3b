/*
 * Runs the splash screen. onCreate starts a remote config fetch on a background executor and logs
 * a first-open or repeat-open event. It may also load an interstitial, then schedules
 * CountdownTask on mainHandler once a second. Both the countdown and the skip click end in
 * goToHome, which cancels the countdown. goToHome then either shows a loaded interstitial, with
 * SplashAdListener opening the main screen on close, or opens ActMainActivity and finishes.
 * adEnabled, set in onCreate and read in goToHome, decides which path is taken.
 * RemoteConfigListener calls applyRemoteConfig to copy fetched flags into preferences that other
 * screens and later launches read.
 */
package com.bp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.BpApplication;
import com.bp.ads.AdHelper;
import com.bp.common.act.BaseActivity;
import com.bp.util.CommonUtils;
import com.bp.util.LogUtil;
import com.bp.util.PrefUtil;
import com.bp.util.StatUtil;
import com.bp.util.ThreadUtil;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActSplashActivity extends BaseActivity {
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView skipText;
    //展示AD
    private boolean adEnabled;
    //插页广告加载
    private InterstitialAd interstitialAd;
    private Runnable countdownTask;
    /**
     * The first tick comes 1000 ms after onCreate. Tick one lowers 3 to 2 and tick two lowers 2 to
     * 1, so the countdown triggers goToHome about two seconds in.
     */
    int countdown = 3;

    final void applyRemoteConfig() {
        try {
            // Makes the last fetched values active before they are read, so the getters below
            // return the fetched values rather than the earlier active set.
            FirebaseRemoteConfig.getInstance().activateFetched();
            long mainAdPerNum = FirebaseRemoteConfig.getInstance().getLong("main_ad_per_num");
            boolean splashAdShow = FirebaseRemoteConfig.getInstance().getBoolean("splash_ad_show");
            boolean bannerAdShow = FirebaseRemoteConfig.getInstance().getBoolean("banner_ad_show");
            boolean wallpaperApplyAdShow = FirebaseRemoteConfig.getInstance().getBoolean("wallpaper_apply_ad_show");
            boolean uploadAdEvent = FirebaseRemoteConfig.getInstance().getBoolean("upload_ad_event");
            boolean hideMoreButton = FirebaseRemoteConfig.getInstance().getBoolean("hide_more_button");
            boolean wallpaperUploadInfo = FirebaseRemoteConfig.getInstance().getBoolean("wallpaper_upload_info");

            // The remote long is narrowed to int, so a value outside the int range wraps.
            PrefUtil.putInt(this, "sp_key_preview_ad_num", (int) mainAdPerNum);
            PrefUtil.putBoolean(this, "sp_key_ad_show", splashAdShow);
            PrefUtil.putBoolean(this, "sp_key_banner_ad_show", bannerAdShow);
            PrefUtil.putBoolean(this, "sp_key_wallpaper_apply_ad_show", wallpaperApplyAdShow);
            PrefUtil.putBoolean(this, "sp_key_wallpaper_upload_info", wallpaperUploadInfo);
            PrefUtil.putBoolean(this, "sp_key_upload_ad_event", uploadAdEvent);
            PrefUtil.putBoolean(this, "sp_key_hide_more_button", hideMoreButton);
            LogUtil.info("remoteconfig showAd=" + splashAdShow + " bannerAdShow=" + bannerAdShow
                    + " hideMoreBtn=" + hideMoreButton + " uploadAdEvent=" + uploadAdEvent);
        } catch (Exception e) {
            // Any failure is only printed, and preferences already written before the failure keep
            // their new values.
            e.printStackTrace();
        }
    }

    private void setSkipText() {
        String tips = getString(R.string.splash_skip);
        skipText.setText(tips);
    }

    private boolean isSplashAdEnabled() {
        // Defaults to true when the key was never stored, so splash ads are enabled until a
        // fetched config says otherwise.
        return PrefUtil.getBoolean(this, "sp_key_ad_show", true);
    }

    final void fetchRemoteConfig() {
        try {
            // Without Play services no fetch is made, and the stored preferences keep their
            // earlier values.
            if (!CommonUtils.hasGooglePlayServices()) {
                LogUtil.warn("google play server is missing --> stop to get firebase remote config !");
                return;
            }
            LogUtil.debug("async --> start to update config from remote config !!");
            final long readStart = System.currentTimeMillis();
            // 3600 is the cache expiration in seconds (one hour). Passing this activity scopes the
            // listener to it, so RemoteConfigListener only runs while the activity is active.
            FirebaseRemoteConfig.getInstance().fetch(3600L).addOnCompleteListener(this, new RemoteConfigListener(this, readStart));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void goToHome() {
        try {
            // Removing the pending tick stops a later countdown run from calling goToHome a second
            // time after a skip click.
            mainHandler.removeCallbacks(countdownTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When ads are enabled and the interstitial is loaded, it is shown instead of navigating.
        // SplashAdListener.onAdClosed() then opens ActMainActivity.
        if (adEnabled && interstitialAd != null && interstitialAd.isLoaded()) {
            //去展示广告
            interstitialAd.show();
            return;
        }

        openActivity(ActMainActivity.class);
        finish();
    }

    private void loadSplashAd() {
        if (CommonUtils.isAdEventUploadEnabled(this)) {
            // Logged only when CommonUtils.isAdEventUploadEnabled allows it.
            StatUtil.logEvent("LWP_ADS", "AdStart", getPackageName(), 0L);
        }
        //插页广告
        interstitialAd = AdHelper.loadInterstitial(BpApplication.getAppContext(), getString(R.string.Interstitial_ad_splash_id)
                , new SplashAdListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_splash);
        initViews();
        FetchConfigTask fetchConfigTask = new FetchConfigTask(this);
        ThreadUtil.getExecutor().execute(fetchConfigTask);

        // The flag defaults to true and is set to false right after. Only the very first launch
        // stores the start time, with milliseconds, and logs Splash_First_Open.
        if (PrefUtil.getBoolean(this, "First_start", true)) {
            long currentTime = System.currentTimeMillis();
            Date date = new Date(currentTime);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
            PrefUtil.putString(this, "First_start_time",
                    simpleDateFormat.format(date));

            PrefUtil.putBoolean(this, "First_start", false);

            StatUtil.logEvent("LWP_Splash", "Splash_First_Open", null, 0L);
        } else {
            StatUtil.logEvent("LWP_Splash", "Splash_Open", null, 0L);
        }

        adEnabled = isSplashAdEnabled();
        // When the preference allows ads but Play services are missing, adEnabled is forced to
        // false, so goToHome never tries to show an interstitial.
        if (adEnabled && CommonUtils.hasGooglePlayServices()) {
            loadSplashAd();
        } else {
            adEnabled = false;
        }

        countdownTask = new CountdownTask(this);
        mainHandler.postDelayed(countdownTask, 1000L);
    }

    @Override
    protected void onDestroy() {
        // Only the reference to an ad that is still loading is dropped. A loaded ad keeps its
        // reference.
        if (interstitialAd != null && interstitialAd.isLoading()) {
            interstitialAd = null;
        }
        super.onDestroy();
    }

    protected void initViews() {
        progressBar = findViewById(R.id.progress);
        progressText = findViewById(R.id.tv_progress);
        TextView appTitle = findViewById(R.id.app_title);
        String pkgName = CommonUtils.getAppPackageName(this);
        // A package name containing "christmas" in any letter case gets a red title.
        if (pkgName.toLowerCase().contains("christmas")) {
            appTitle.setTextColor(Color.RED);
        }

        skipText = findViewById(R.id.splash_tv_time);
        skipText.setOnClickListener(new SkipClickListener(this));

        setSkipText();
    }
}
