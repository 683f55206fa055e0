/*
 * Covers MainActivity's launch and its calls for Unity logging, Firebase events, key validation
 * and opening the store page.
 */
package com.zenbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.welvelio.adsplugin.ads.AdAppHelper;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class MainActivityTest extends GameTest {

    @Test
    public void launchShowsUnityViewAndStartsTheAdHelper() throws Exception {
        launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The full-screen ads must have loaded within one second of launch.
        run(1000);
        assertTrue(AdAppHelper.getInstance(activity).isFullAdLoaded());
    }

    @Test
    public void logToUnitySendsServiceLog() {
        launch().LogToUnity("hello");
        assertEquals(Collections.singletonList("Startup.ServiceLog(hello)"), logs("Unity"));
    }

    @Test
    public void logEventLogsOneValidEventWithCutValues() {
        launch();
        char[] longValue = new char[120];
        Arrays.fill(longValue, 'v');
        // "level up!" becomes "level_up_", since the space and "!" each become an underscore, and
        // the 120-character value is cut to 100.
        activity.logEvent("level up!", "check add where", new String(longValue));
        // The test expects the activity to split "level:3,mode:hard" into two parameters, level=3
        // and mode=hard.
        activity.logEvent("level_up", "level:3,mode:hard");
        assertTrue(logs("FirebaseAnalytics").contains("level_up_ {check_add_where=" + new String(longValue, 0, 100) + "}"));
        assertTrue(logs("FirebaseAnalytics").contains("level_up {level=3, mode=hard}"));
    }

    @Test
    public void validateKeyStartsWithALetterAndKeepsFortyCharacters() {
        Firebase firebase = Firebase.getInstance(launch());
        assertEquals("a3rd_place", firebase.validateKey("3rd place"));
        // The space and the colon each become "_", which gives 27 characters before the 20 a's.
        // That makes 47 characters, cut to 40, so 13 a's remain.
        assertEquals("checker_has_not_this_where_aaaaaaaaaaaaa", firebase.validateKey("checker has not this where:aaaaaaaaaaaaaaaaaaaa"));
    }

    @Test
    public void startGooglePlayOpensTheGamesStorePage() {
        launch().startGooglePlay();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.zenbevio", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        // Exactly NEW_TASK and no other flags, and the store app's package is set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }
}
