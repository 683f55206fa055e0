/*
 * Callback base class for ad events. placementId carries the index AdAppHelper passes in: the
 * position in the full-screen list, or 0 for the banner.
 */
package com.welvelio.adsplugin.ads.listener;

import com.welvelio.adsplugin.ads.AdType;

/**
 * 广告状态回调，未覆盖的回调不做任何事
 */
public abstract class AdStateListener {

    public void onAdOpen(AdType adType, int placementId) {
    }

    public void onAdClosed(AdType adType, int placementId) {
    }

    public void onAdLoaded(AdType adType, int placementId) {
    }

    public void onAdClick(AdType adType, int placementId) {
    }

    public void onAdLoadFailed(AdType adType, int placementId, String message) {
    }
}
