/*
 * Remembers in memory the request id of the last clicked ad for each pair of ad type and
 * placement. The map is static and concurrent, so callers on any thread share one store.
 */
package com.welvelio.adsplugin.ads.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录被点击的广告请求，按广告类型与广告位保存在内存中
 */
public final class AdCache {

    private static final Map<String, CachedAd> CLICKED = new ConcurrentHashMap<>();

    public static final class CachedAd {
        public final String requestId;

        CachedAd(String requestId) {
            this.requestId = requestId;
        }
    }

    public static void recordClick(String requestId, String type, String placementId) {
        // A later click for the same type and placement replaces the earlier entry.
        CLICKED.put(type + "/" + placementId, new CachedAd(requestId));
    }

    public static CachedAd getCachedAd(String type, String placementId) {
        return CLICKED.get(type + "/" + placementId);
    }

    public static void clearRequest(String requestId) {
        // Removes every entry holding this request id, whatever its key.
        CLICKED.values().removeIf(ad -> ad.requestId.equals(requestId));
    }
}
