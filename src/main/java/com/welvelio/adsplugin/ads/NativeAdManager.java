/*
 * Loads one Facebook native ad into a container three quarters of the screen tall, fills its
 * title, icon, cover and call-to-action, and tints the layout from the cover's dominant color.
 * applyConfig must run before loadAd, because loadAd returns early while the placement id is empty
 * or the slot is disabled. The ready, loading and clicked flags are shared by the SDK listener,
 * the main-thread posts from the coloring thread, and RefreshTask, which getAdContainer starts
 * once and which reloads after a click or once the ad has aged. Listeners hear of success only
 * after the cover image has been loaded and colored.
 */
package com.welvelio.adsplugin.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvelio.adsplugin.R;
import com.welvelio.adsplugin.image.BitmapBlur;
import com.welvelio.adsplugin.image.DominantColorExtractor;
import com.welvelio.adsplugin.ads.cache.AdCache;
import com.welvelio.adsplugin.ads.listener.AdStateListener;
import com.welvelio.adsplugin.views.AdContainerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {

    private Context context;
    private AdStateListener listener;
    private AdContainerView adContainer;

    private NativeAd nativeAd;
    private Handler mainHandler;
    /**
     * Set from the splash native config. While it is false, loadAd does nothing.
     */
    private boolean enabled;
    private boolean loading;
    /**
     * Becomes true only in the main-thread step of applyColorScheme, and false again on error,
     * click or refresh. loadAd will not start a new request while it is true.
     */
    private boolean adReady;
    /**
     * Start time of the latest request. RefreshTask compares it with the refresh and lifetime
     * limits.
     */
    private long loadTime;

    private String placementId = "";
    /**
     * Ensures only one refresh chain is posted, however often the view is fetched.
     */
    private boolean refreshScheduled;
    /**
     * Set by a click so the next RefreshTask run reloads without waiting for the ad to age.
     */
    private boolean clicked;

    /**
     * The container is built once here, so getAdContainer returns the same view across every
     * reload.
     */
    public NativeAdManager(Context context) {
        this.context = context;
        this.inflateContainer();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void applyConfig() {
        PlacementConfig placementConfig = AdAppHelper.getInstance(context).getConfig();
        enabled = placementConfig.splashNative.enable == 1;
        placementId = placementConfig.splashNative.placementId;
    }

    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return adReady;
    }

    private void inflateContainer() {
        View nativeView = LayoutInflater.from(context).inflate(R.layout.adsplugin_splash_native_layout, adContainer, false);

        // The layout is 75% of the screen height and centred, so on a 1920 px tall screen it is
        // 1440 px.
        int h = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.75F);
        adContainer = new AdContainerView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h, Gravity.CENTER);
        adContainer.addView(nativeView, layoutParams);
    }

    /**
     * @return 带广告的容器视图
     */
    public View getAdContainer() {
        if (!refreshScheduled) {
            refreshScheduled = true;
            // The first refresh check runs 30 s after the view is first requested. Later checks
            // re-post themselves every second.
            adContainer.postDelayed(new RefreshTask(), 30000L);
        }
        return adContainer;
    }

    public void loadAd() {
        // Any one of these conditions skips the request, so repeat calls during a load, or while a
        // ready ad is waiting, are ignored.
        if (TextUtils.isEmpty(placementId) || adReady || loading || !enabled) {
            return;
        }
        loading = true;
        clicked = false;
        loadTime = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.c();
        }

        // A new NativeAd is built for every load, with the previous instance handled just above.
        nativeAd = new NativeAd(context, placementId);

        // When this native placement has a cached entry, its request is cleared from the cache
        // before the new ad is set up.
        final AdCache.CachedAd cache = AdCache.getCachedAd(com.facebook.ads.internal.l.a.NATIVE.toString(), placementId);
        if (cache != null) {
            AdCache.clearRequest(cache.requestId);
            nativeAd.a(true);
        }

        nativeAd.setAdListener(new AdListener() {
            // Kept from onAdLoaded so that a later click can be recorded against the same request.
            private String requestId = null;
            @Override
            public void onError(Ad ad, AdError adError) {
                // Failure clears both flags so a later loadAd or refresh can try again. Type 14 is
                // reported in every listener call here.
                loading = false;
                adReady = false;
                if (listener != null) {
                    listener.onAdLoadFailed(new AdType(14), 0, adError.b());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                requestId = ad.getRequestId();
                AdAppHelper.getInstance(context).getFireBase().logEvent("ADSDK_广告位", placementId, "加载成功");
                // loading is cleared here, but adReady stays false until the cover has been
                // colored in applyColorScheme.
                loading = false;
                if (nativeAd != null) {
                    nativeAd.w();
                }
                View adUnit = adContainer.findViewById(R.id.ads_plugin_native_ad_unit);
                ImageView adIcon = adContainer.findViewById(R.id.ads_plugin_native_ad_icon);
                TextView adTitle = adContainer.findViewById(R.id.ads_plugin_native_ad_title);
                ImageView adCover = adContainer.findViewById(R.id.ads_plugin_native_ad_media);
                TextView adCallToAction = adContainer.findViewById(R.id.ads_plugin_native_ad_call_to_action);
                // Only the title, cover and call-to-action are registered as click targets; the
                // icon is not.
                List<View> clickers = new ArrayList<>();
                clickers.add(adTitle);
                clickers.add(adCover);
                clickers.add(adCallToAction);

                nativeAd.registerViewForInteraction(adContainer, clickers);
                if (adTitle != null) {
                    adTitle.setText(nativeAd.j());
                }
                if (adCallToAction != null) {
                    adCallToAction.setText(nativeAd.m());
                }

                NativeAd.Image iconImage = nativeAd.h();
                if (adIcon != null && iconImage != null) {
                    NativeAd.downloadAndDisplayImage(iconImage, adIcon);
                }
                // If the cover fails or is cancelled, the empty callbacks leave adReady false, and
                // the listener is never told the ad loaded.
                if (adCover != null) {
                    ImageLoader.getInstance().displayImage(nativeAd.i().a(), adCover, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                            applyColorScheme(bitmap, adCallToAction, adTitle, adUnit);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    });
                }

                LinearLayout adChoicesContainer = adContainer.findViewById(R.id.ads_plugin_ad_choices_container);
                if (adChoicesContainer != null) {
                    // Old AdChoices views are removed first so repeated loads do not stack them.
                    adChoicesContainer.removeAllViews();
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdAppHelper.getInstance(context).getFireBase().logEvent("ADSDK_广告位", placementId, "点击");
                // A click marks the ad as spent, and clicked lets RefreshTask reload it on its
                // next run.
                adReady = false;
                clicked = true;
                if (listener != null) {
                    listener.onAdClick(new AdType(14), 0);
                }
                if (requestId != null) {
                    AdCache.recordClick(requestId, com.facebook.ads.internal.l.a.NATIVE.toString(), placementId);
                }
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdCache.clearRequest(ad.getRequestId());
            }
        });
        nativeAd.b();
        AdAppHelper.getInstance(context).getFireBase().logEvent("ADSDK_广告位", placementId, "请求");
    }

    /**
     * 根据图片主色设置文字颜色与背景，随后换成模糊后的图片作背景
     */
    private void applyColorScheme(final Bitmap bm, final TextView cta, final TextView title, final View container) {
        // Color extraction and blurring run on a new thread. Every view change is posted back to
        // the main looper through mainHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int color = new DominantColorExtractor(bm).getDominantColor();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Alpha is masked out. 0xE0D0C8 gives r 224, g 208, b 200, all at least
                        // 200, so the text turns black. Any channel under 200 gives white text.
                        int r = (color & 0xFF0000) >> 16;
                        int g = (color & 0xFF00) >> 8;
                        int b = (color & 0xFF);
                        if (r >= 200 && g >= 200 && b >= 200) {
                            title.setTextColor(Color.BLACK);
                            cta.setTextColor(Color.BLACK);
                        } else {
                            title.setTextColor(Color.WHITE);
                            cta.setTextColor(Color.WHITE);
                        }
                        container.setBackgroundColor(color);
                        // Readiness and onAdLoaded follow the first, unblurred color, before
                        // blurring starts.
                        adReady = true;
                        if (listener != null) {
                            listener.onAdLoaded(new AdType(14), 0);
                        }
                    }
                });

                // Blur radius is 10. When blur returns null, the plain color background stays.
                final Bitmap blurred = BitmapBlur.blur(bm, 10.0F);
                if (blurred != null) {
                    final int colorb = new DominantColorExtractor(blurred).getDominantColor();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            int r = (colorb & 0xFF0000) >> 16;
                            int g = (colorb & 0xFF00) >> 8;
                            int b = (colorb & 0xFF);
                            // Text color is recomputed from the blurred image's dominant color,
                            // which can differ from the first pass.
                            if (r >= 200 && g >= 200 && b >= 200) {
                                title.setTextColor(Color.BLACK);
                                cta.setTextColor(Color.BLACK);
                            } else {
                                title.setTextColor(Color.WHITE);
                                cta.setTextColor(Color.WHITE);
                            }
                            container.setBackgroundDrawable(new BitmapDrawable(blurred));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 每秒检查一次，满足条件时重新加载广告
     */
    private class RefreshTask implements Runnable {

        @Override
        public void run() {
            if (adContainer != null) {
                // Outer test: the ad is on screen and older than NATIVE_REFRESH_TIME, or it was
                // clicked. Inner test: it reloads only when clicked or older than half of
                // MAX_AD_ALIVE_TIME; otherwise it just checks again a second later.
                if ((adContainer.isShown() && System.currentTimeMillis() - loadTime >= AdAppHelper.NATIVE_REFRESH_TIME) || clicked) {
                    if (clicked || System.currentTimeMillis() - loadTime >= AdAppHelper.MAX_AD_ALIVE_TIME / 2) {
                        // Both flags are reset so that the guard in loadAd does not skip the new
                        // request.
                        adReady = false;
                        loading = false;
                        loadAd();
                    }
                    adContainer.postDelayed(new RefreshTask(), 1000);
                } else {
                    adContainer.postDelayed(new RefreshTask(), 1000);
                }
            }
        }

    }

}
