// Stand-in for the Audience Network ad server (an ad service, not served here). A placement's ad is
// the file <ads.dir>/<placementId>.properties (ads.dir is a system property, stubs/ads by default):
// title, callToAction, and icon and cover image files beside it. No file means no fill. The answer
// comes later on the main looper, as a network's would.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Consumer;

final class AdServer {

    static final String REQUEST_ID = "requestId";

    private AdServer() {
    }

    /** Answers with the placement's ad and a new request id, or with null when there is none. */
    static void request(String placementId, boolean afterClick, Consumer<Properties> answer) {
        Log.i("AudienceNetwork", "request " + placementId + (afterClick ? " after a click" : ""));
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Properties ad = new Properties();
            try (Reader in = new InputStreamReader(new FileInputStream(file(placementId + ".properties")), StandardCharsets.UTF_8)) {
                ad.load(in);
            } catch (IOException e) {
                answer.accept(null);
                return;
            }
            ad.setProperty(REQUEST_ID, UUID.randomUUID().toString());
            answer.accept(ad);
        }, 200);
    }

    static String fileUrl(String name) {
        return name == null ? null : "file://" + file(name).getAbsolutePath();
    }

    private static File file(String name) {
        return new File(System.getProperty("ads.dir", "stubs/ads"), name);
    }
}
