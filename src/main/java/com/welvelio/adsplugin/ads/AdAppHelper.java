/*
 * Keeps one ad helper per application context, which loads an Audience Network banner and a list
 * of full-screen ads named in PlacementConfig and passes their events to an AdStateListener
 * through the inner Listener. getInstance builds the helper and then calls start, which configures
 * the frequency checker and starts the native ad manager. A shared loading set keeps each ad to
 * one request in flight, and the load callbacks clear it. A full-screen ad is shown on the main
 * looper only when it is loaded, the helper is not paused and the checker allows the place, and a
 * dismissed ad is requested again. onPause and onResume gate showing and retry loads.
 */
package com.welvelio.adsplugin.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.welvelio.adsplugin.R;
import com.welvelio.adsplugin.ads.listener.AdStateListener;
import com.zenbevio.Firebase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 广告插件入口：横幅、全屏与原生广告，应用上下文上只有一个实例
 */
public class AdAppHelper {

    /** 原生广告显示多久后可刷新（毫秒） */
    public static final long NATIVE_REFRESH_TIME = 30 * 1000L;
    /** 广告最长有效时间（毫秒） */
    public static final long MAX_AD_ALIVE_TIME = 60 * 60 * 1000L;

    /**
     * Passed to the banner's Listener, so banner events reach the AdStateListener with AdType 1
     * and index 0.
     */
    static final int BANNER_TYPE = 1;
    /** Audience Network 全屏广告的类型 */
    static final int FULL_TYPE = 4;

    /**
     * Replaced whenever getInstance sees a different application context, so loads and the
     * listener of the old instance are not carried over.
     */
    private static AdAppHelper instance;

    private final Context context;
    private final PlacementConfig config;
    private final AdFrequencyChecker frequencyChecker = new AdFrequencyChecker();
    private final NativeAdManager nativeAdManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Index i holds the ad for config.fullAds.get(i), and the list only grows. The same index is
     * the placementId that the listener receives.
     */
    private final List<InterstitialAd> fullAds = new ArrayList<>();
    /** 正在加载的广告：横幅与全屏广告 */
    private final Set<Object> loading = new HashSet<>();
    /**
     * A no-op subclass, so Listener can report events before setAdStateListener has been called.
     */
    private AdStateListener listener = new AdStateListener() {
    };
    private AdView banner;
    /**
     * Set by onAdLoaded once the banner has loaded. Nothing in this class clears it, so later
     * loadNewBanner calls request nothing more.
     */
    private boolean bannerLoaded;
    private View recommendView;
    /**
     * Checked before a show is posted and again inside the posted task, because onPause can run in
     * between.
     */
    private boolean paused;

    private AdAppHelper(Context context) {
        this.context = context;
        // Throws IllegalStateException when the config asset is missing or is not valid JSON, so
        // getInstance fails as well.
        this.config = PlacementConfig.load(context);
        // ImageLoader is initialised with default settings before the native manager is created,
        // so the manager can use it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        this.nativeAdManager = new NativeAdManager(context);
    }

    public static synchronized AdAppHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compares contexts by identity, because the helper must belong to the current application
        // object.
        if (instance == null || instance.context != app) {
            instance = new AdAppHelper(app);
            instance.start();
        }
        return instance;
    }

    /** Runs once the instance is set, since the checker and the native manager look it up. */
    private void start() {
        // fullInterval is a number of seconds held as a string. fullWheres is a list of places
        // separated by "|".
        frequencyChecker.configure(config.fullInterval, config.fullWheres, context);
        nativeAdManager.applyConfig();
        nativeAdManager.loadAd();
    }

    public PlacementConfig getConfig() {
        return config;
    }

    public Firebase getFireBase() {
        return Firebase.getInstance(context);
    }

    public void setAdStateListener(AdStateListener listener) {
        this.listener = listener;
        nativeAdManager.setListener(listener);
    }

    public String getCustomCtrlValue(String key, String defaultValue) {
        // custom is never null after PlacementConfig.load, so a missing key simply gives
        // defaultValue.
        return config.custom.optString(key, defaultValue);
    }

    public void loadNewBanner() {
        // Created once with the configured banner placement. Later calls only retry the load.
        if (banner == null) {
            banner = new AdView(context, config.banner);
            banner.setAdListener(new Listener(BANNER_TYPE, 0));
        }
        // loading.add returns false while a request for this banner is in flight, so repeated
        // calls send no second request. The entry is removed in onError or onAdLoaded.
        if (!bannerLoaded && loading.add(banner)) {
            banner.loadAd();
        }
    }

    /** @return 横幅视图，已从之前的父视图移除，可加到新的位置 */
    public View getBanner() {
        // Call loadNewBanner first, because detach dereferences the view. Detaching lets the
        // caller add the same view to a new parent.
        return detach(banner);
    }

    public void loadNewInterstitial() {
        for (int i = 0; i < config.fullAds.size(); i++) {
            // The list is exactly one short of i when the ad has not been created yet. With two
            // configured ids, the first call creates and loads ads 0 and 1, and a second call only
            // reloads those not loaded or loading.
            if (i == fullAds.size()) {
                InterstitialAd ad = new InterstitialAd(context, config.fullAds.get(i));
                ad.setAdListener(new Listener(FULL_TYPE, i));
                fullAds.add(ad);
            }
            loadFull(i);
        }
    }

    private void loadFull(int index) {
        InterstitialAd ad = fullAds.get(index);
        // Skips an ad that is already loaded or still loading, so dismissals, resumes and explicit
        // calls can each call this freely.
        if (!ad.isAdLoaded() && loading.add(ad)) {
            ad.loadAd();
        }
    }

    public boolean isFullAdLoaded() {
        return firstLoadedFull() >= 0;
    }

    private int firstLoadedFull() {
        // Returns the lowest loaded index, so earlier placements in the config are shown first.
        for (int i = 0; i < fullAds.size(); i++) {
            if (fullAds.get(i).isAdLoaded()) {
                return i;
            }
        }
        return -1;
    }

    public void showFullAd(String where) {
        // firstLoadedFull gives -1 when nothing is loaded, and the guard below rejects that index.
        showFullAd(firstLoadedFull(), where);
    }

    /** Shows the full-screen ad at index when it is loaded, not paused and the checker allows where. */
    public void showFullAd(final int index, String where) {
        // The checks short-circuit, so the frequency checker is only asked about a place when a
        // loaded ad could actually be shown.
        if (paused || index < 0 || index >= fullAds.size() || !fullAds.get(index).isAdLoaded()
                || !frequencyChecker.checkWhere(where)) {
            return;
        }
        // Showing is done on the main looper. markShown counts the show only when show() reports
        // success and the helper is still unpaused.
        mainHandler.post(() -> {
            if (!paused && fullAds.get(index).show()) {
                frequencyChecker.markShown();
            }
        });
    }

    public boolean isNativeLoaded() {
        return nativeAdManager.isAdReady();
    }

    public boolean isRecommendNativeLoaded() {
        // Reports whether a recommended package is configured; nothing is loaded here. The value
        // is null without a recommend object and empty when that object has no package.
        return config.recommendPackage != null && !config.recommendPackage.isEmpty();
    }

    /** Adds the native ad, or the recommended app when no native ad is ready, to container. */
    public void getNative(ViewGroup container, ViewGroup.LayoutParams params, String where) {
        // A view can only have one parent, so it is detached first and repeated calls move the
        // same view into the new container.
        View view = isNativeLoaded() ? nativeAdManager.getAdContainer() : recommendView();
        container.addView(detach(view), params);
    }

    private View recommendView() {
        if (recommendView == null) {
            // Inflated once and cached. The null root means the layout params come from
            // getNative's addView.
            recommendView = LayoutInflater.from(context).inflate(R.layout.adsplugin_splash_native_layout, null);
            ((TextView) recommendView.findViewById(R.id.ads_plugin_native_ad_title)).setText(config.recommendTitle);
            ((TextView) recommendView.findViewById(R.id.ads_plugin_native_ad_call_to_action)).setText(config.recommendCallToAction);
            // Opens the store page of the recommended package. NEW_TASK is needed because the
            // start comes from the application context, not from an activity.
            recommendView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + config.recommendPackage))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
        return recommendView;
    }

    private static View detach(View view) {
        // Assumes the parent is a ViewGroup, which holds for any view added with addView.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    public void onPause() {
        paused = true;
    }

    /** Unpauses and requests again each ad that is neither loaded nor loading. */
    public void onResume() {
        paused = false;
        // A banner is reloaded only if one was already requested, so resuming never creates a
        // banner.
        if (banner != null) {
            loadNewBanner();
        }
        loadNewInterstitial();
        nativeAdManager.loadAd();
    }

    /** Hands an ad's events on to the AdStateListener; a closed full-screen ad is loaded again. */
    private class Listener implements InterstitialAdListener {

        /**
         * Created once per listener. Banner listeners get type 1 and full-screen listeners get
         * type 4.
         */
        private final AdType type;
        private final int index;

        Listener(int type, int index) {
            this.type = new AdType(type);
            this.index = index;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Clears the in-flight mark so a later load call can retry this ad.
            loading.remove(ad);
            listener.onAdLoadFailed(type, index, adError.b());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            loading.remove(ad);
            // Only the banner needs this flag. Full-screen ads report their state through
            // isAdLoaded.
            bannerLoaded |= ad == banner;
            listener.onAdLoaded(type, index);
        }

        @Override
        public void onAdClicked(Ad ad) {
            listener.onAdClick(type, index);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            listener.onAdOpen(type, index);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            listener.onAdClosed(type, index);
            // Requests the same placement again right away, so it can be shown next time.
            loadFull(index);
        }
    }
}
