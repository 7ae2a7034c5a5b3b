/*
 * Provides static helpers over the Google Mobile Ads SDK. initAds initializes the SDK with an app
 * id. showBanner adds a banner view to a container and loads it. loadInterstitial creates an
 * interstitial and starts its load, and the caller keeps it to show later. loadNativeAd builds an
 * AdLoader for unified native ads. Each load sends a default AdRequest with no extra settings.
 * Results reach callers through the nested AdCallback and NativeAdListener, adapted from SDK
 * listeners by AdCallbackListener, NativeAdLoadedListener and NativeAdErrorListener.
 */
package com.bp.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdHelper {

    /**
     * SDK 初始化
     *
     * @param context 上下文
     */
    public static void initAds(Context context, String adAppKey) {
        // The SDK is initialized with the given app key, ahead of the ad loads in this class.
        MobileAds.initialize(context, adAppKey);
    }

    /**
     * 展示banner广告
     *
     * @param context
     * @param bannerAdId   广告位ID
     * @param adContainer  广告容器
     * @param adCallback   广告回调
     */
    public static void showBanner(Context context, String bannerAdId, ViewGroup adContainer
            , final AdCallback adCallback) {
        //BANNER广告
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerAdId);
        // The banner fills the container in both dimensions and is centred horizontally within it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        adContainer.addView(adView, lp);

        //广告请求
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before loadAd, so the load result is delivered to adCallback.
        adView.setAdListener(new AdCallbackListener(adCallback));
        adView.loadAd(adRequest);
    }

    /**
     * 加载插页式广告
     * @param context 上下文
     * @param spotAdId 广告位ID
     */
    public static InterstitialAd loadInterstitial(Context context, String spotAdId
            , AdListener listener) {
        InterstitialAd mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(spotAdId);
        mInterstitialAd.setAdListener(listener);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Returned while it may still be loading. Callers check isLoaded before show, as
        // ActSplashActivity.goToHome does.
        return mInterstitialAd;
    }

    /**
     * 加载 native广告
     * @param context  上下文
     * @param adId 广告位ID
     * @param listener 结果监听
     */
    public static void loadNativeAd(Context context, String adId
            , final NativeAdListener listener) {
        //广告构建器
        AdLoader.Builder builder = new AdLoader.Builder(context, adId);
        // Successful loads go to NativeAdLoadedListener, and load errors go to the AdListener set
        // below.
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(listener));
        //广告加载监听
        builder.withAdListener(new NativeAdErrorListener(listener));

        AdLoader adLoader = builder.build();

        //广告请求
        AdRequest adRequest = new AdRequest.Builder().build();
        //加载广告
        adLoader.loadAd(adRequest);
    }

    /**
     * onAdClicked also receives the SDK's opened event through AdCallbackListener.
     */
    public interface AdCallback {
        void onAdClosed();
        void onAdLoaded();
        void onAdClicked();
    }

    public interface NativeAdListener {
        void onNativeAdLoaded(UnifiedNativeAd nativeAd);
        void onAdFailed(int code);
    }
}
