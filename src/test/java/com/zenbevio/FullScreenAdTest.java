/*
 * Tests full-screen ads through MainActivity's calls: the Firebase events logged, the ad activity
 * started, the Unity message sent, reloading, and blocking by place, pause and missing inventory.
 */
package com.zenbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.ads.InterstitialAdActivity;
import com.welvelio.adsplugin.ads.AdAppHelper;
import com.welvelio.adsplugin.ads.AdType;
import com.welvelio.adsplugin.ads.listener.AdStateListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullScreenAdTest extends GameTest {

    /** Launches and lets the ads load. */
    private void launchLoaded() throws InterruptedException {
        launch();
        // One second of looper time is enough for the configured ads to load.
        run(1000);
    }

    private String lastEvent() {
        List<String> events = logs("FirebaseAnalytics");
        // Throws if nothing has been logged under the FirebaseAnalytics tag yet.
        return events.get(events.size() - 1);
    }

    /**
     * Follows one full-screen ad through show, open, a second show while it is open, close, and
     * the reload that follows.
     */
    @Test
    public void fullScreenAdOpensReportsToUnityAndReloadsWhenClosed() throws Exception {
        launchLoaded();
        activity.showFullScreen("home");
        assertTrue(logs("FirebaseAnalytics").contains("ADS_full {Show=home}"));
        // Both events are logged, and the plain ADS event comes last.
        assertEquals("ADS {Show=home}", lastEvent());
        // Lets the show task that AdAppHelper posted to the main looper run.
        run(100);
        Intent intent = nextStarted();
        assertEquals(InterstitialAdActivity.class.getName(), intent.getComponent().getClassName());
        // Building the ad activity from the started intent runs its lifecycle. The Unity message
        // carries 4, AdAppHelper's full-screen type.
        ActivityController<InterstitialAdActivity> ad = Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup();
        assertTrue(logs("Unity").contains("AdSdk.OnPlaySuccess(4)"));
        assertTrue(logs("FirebaseAnalytics").contains("ADS_success {Show=}"));

        activity.showFullScreen("home");
        assertEquals("ADS_alreadyopen {Show=home}", lastEvent());

        ad.get().finish();
        // Destroying the ad activity dismisses the ad, and AdAppHelper then loads the same
        // placement again.
        ad.pause().stop().destroy();
        activity.showFullScreen("home");
        assertEquals("ADS {Show=home}", lastEvent());
        // Two requests in total: the first load and the reload after dismissal.
        assertEquals(2, Collections.frequency(logs("AudienceNetwork"), "request full_main"));
    }

    /**
     * Index 1 selects the second configured placement, so the ad activity gets that placement's
     * title.
     */
    @Test
    public void showFullScreenIndexShowsThatPlacement() throws Exception {
        launchLoaded();
        activity.showFullScreen_index(1, "home");
        run(100);
        assertEquals("Full screen: Zenbevio Farm", nextStarted().getStringExtra("title"));
    }

    /**
     * A place missing from the configured list starts no ad, "home" does, and "menu" right after
     * that is refused with its own event.
     */
    @Test
    public void frequencyCheckerBlocksOtherPlacesAndShowsWithinTheInterval() throws Exception {
        launchLoaded();
        activity.showFullScreen("shop");
        run(100);
        assertNull(nextStarted());
        assertTrue(logs("FirebaseAnalytics").contains("checker_has_not_this_where_shop {checker=}"));

        activity.showFullScreen("home");
        run(100);
        assertEquals(InterstitialAdActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.showFullScreen("menu");
        run(100);
        assertNull(nextStarted());
        assertTrue(logs("FirebaseAnalytics").contains("ad_space_is_invalid {checker=}"));
    }

    /**
     * Pausing the activity must block showing. After resume, the same call starts the ad activity.
     */
    @Test
    public void pausedHelperShowsNoFullScreenAdUntilResumed() throws Exception {
        launchLoaded();
        controller.pause();
        activity.showFullScreen("home");
        run(100);
        assertNull(nextStarted());
        controller.resume();
        activity.showFullScreen("home");
        run(100);
        assertEquals(InterstitialAdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void placementWithoutInventoryFailsAndLogsNotFull() throws Exception {
        // Points the ad inventory at an empty directory, so every placement fails to fill.
        System.setProperty("ads.dir", Files.createTempDirectory("no-ads").toString());
        launch();
        final List<String> failures = new ArrayList<>();
        AdAppHelper.getInstance(activity).setAdStateListener(new AdStateListener() {
            @Override
            public void onAdLoadFailed(AdType adType, int placementId, String message) {
                failures.add(adType.getType() + ":" + placementId + ":" + message);
            }
        });
        run(1000);
        // The failures are recorded as type:index:message. Both full-screen placements report type
        // 4 with no fill.
        assertTrue(failures.containsAll(List.of("4:0:no fill", "4:1:no fill")));
        assertFalse(AdAppHelper.getInstance(activity).isFullAdLoaded());
        activity.showFullScreen("home");
        // With nothing loaded, the activity logs ADS_not_full and starts no ad activity.
        assertTrue(logs("FirebaseAnalytics").contains("ADS_not_full {Show=home}"));
        run(100);
        assertNull(nextStarted());
    }

    @Test
    public void pullAdConfigStringSendsCustomValuesAndDefaults() {
        launch().PullAdConfigString();
        // Expects exactly one Unity message built from the custom config values and their
        // defaults.
        assertEquals(List.of("RemoteConfig.OnUpdateAdConfig(2,1,1,3,5|10,-1,8)"), logs("Unity"));
    }
}
