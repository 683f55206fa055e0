/*
 * Reads the ad placement settings from a JSON asset once, inside AdAppHelper's constructor, and
 * keeps them in public fields. Missing keys leave empty strings, empty lists or defaults in place
 * rather than nulls, except the recommend fields.
 */
package com.welvelio.adsplugin.ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 广告位配置，读取自 assets/adsplugin_config.json
 */
public class PlacementConfig {

    /**
     * Opened from the app's assets, not from files on the device.
     */
    static final String FILE = "adsplugin_config.json";

    public static class SplashNative {
        public int enable;
        /**
         * Stays empty unless a splashNative object is present. Even then, optString gives an empty
         * string when the object has no placementId.
         */
        public String placementId = "";
    }

    public String banner;
    public final List<String> fullAds = new ArrayList<>();
    /** 全屏广告最短间隔（秒） */
    public String fullInterval;
    /** 允许显示全屏广告的位置，如 "home|exit" */
    public String fullWheres;
    public final SplashNative splashNative = new SplashNative();
    public String recommendTitle;
    public String recommendCallToAction;
    /**
     * Null when the JSON has no recommend object, and empty when that object has no package.
     * AdAppHelper checks for both cases.
     */
    public String recommendPackage;
    JSONObject custom;

    static PlacementConfig load(Context context) {
        try (InputStream in = context.getAssets().open(FILE)) {
            // The \A delimiter makes next() return the whole stream as a single token, so the
            // whole file is parsed at once.
            JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            PlacementConfig config = new PlacementConfig();
            config.banner = json.optString("banner");
            JSONArray full = json.optJSONArray("fullAds");
            // A missing fullAds array leaves the list empty, so AdAppHelper then creates no
            // full-screen ads.
            for (int i = 0; full != null && i < full.length(); i++) {
                config.fullAds.add(full.getString(i));
            }
            // "0" when the key is absent. A zero interval is what the frequency checker then
            // receives.
            config.fullInterval = json.optString("fullInterval", "0");
            config.fullWheres = json.optString("fullWheres");
            JSONObject splash = json.optJSONObject("splashNative");
            if (splash != null) {
                config.splashNative.enable = splash.optInt("enable");
                config.splashNative.placementId = splash.optString("placementId");
            }
            JSONObject recommend = json.optJSONObject("recommend");
            if (recommend != null) {
                config.recommendTitle = recommend.optString("title");
                config.recommendCallToAction = recommend.optString("callToAction");
                config.recommendPackage = recommend.optString("package");
            }
            config.custom = json.optJSONObject("custom");
            // Replaced with an empty object, so getCustomCtrlValue can call optString without a
            // null check.
            if (config.custom == null) {
                config.custom = new JSONObject();
            }
            return config;
        } catch (IOException | JSONException e) {
            // Both read and parse errors are wrapped as unchecked, so the caller does not have to
            // handle checked exceptions.
            throw new IllegalStateException("cannot read " + FILE, e);
        }
    }
}
