/*
 * Tests the native ad as MainActivity shows it: position, text colours chosen from the cover,
 * blurred background, click caching and reload, fallback to the recommended app, and the colour
 * and blur helpers.
 */
package com.zenbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvelio.adsplugin.R;
import com.welvelio.adsplugin.ads.AdAppHelper;
import com.welvelio.adsplugin.ads.AdType;
import com.welvelio.adsplugin.ads.cache.AdCache;
import com.welvelio.adsplugin.ads.listener.AdStateListener;
import com.welvelio.adsplugin.image.BitmapBlur;
import com.welvelio.adsplugin.image.DominantColorExtractor;
import com.welvelio.adsplugin.views.AdContainerView;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class NativeAdTest extends GameTest {

    private final List<String> events = new ArrayList<>();

    /** Launches, records the ad events and waits until the native ad is ready. */
    private AdAppHelper launchWithNative() throws InterruptedException {
        // The listener is set before the wait, so the native ad's load event is recorded.
        AdAppHelper helper = AdAppHelper.getInstance(launch());
        helper.setAdStateListener(new AdStateListener() {
            @Override
            public void onAdLoaded(AdType adType, int placementId) {
                events.add("loaded " + adType.getType());
            }

            @Override
            public void onAdClick(AdType adType, int placementId) {
                events.add("click " + adType.getType());
            }
        });
        // Polls for up to 50 steps of 100 ms, which is five seconds, and stops as soon as the
        // native ad is ready.
        for (int i = 0; i < 50 && !helper.isNativeLoaded(); i++) {
            run(100);
        }
        return helper;
    }

    private TextView text(int id) {
        // Searches the whole window, because the ad's views are nested inside its container.
        return activity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void showNativeShowsTheAdBottomCentreWithTheCoversColours() throws Exception {
        launchWithNative();
        run(500);
        // The second argument becomes the container's bottom margin, 120 here.
        activity.showNative("menu", 120);
        run(100);
        AdContainerView ad = find(activity.getWindow().getDecorView(), AdContainerView.class);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        assertEquals(120, params.bottomMargin);
        assertEquals("Zenbevio Racing", text(R.id.ads_plugin_native_ad_title).getText().toString());
        assertEquals("Play now", text(R.id.ads_plugin_native_ad_call_to_action).getText().toString());
        // The shipped cover is dark, so the title is white.
        assertEquals(Color.WHITE, text(R.id.ads_plugin_native_ad_title).getCurrentTextColor());
        Bitmap background = ((BitmapDrawable) ad.findViewById(R.id.ads_plugin_native_ad_unit).getBackground()).getBitmap();
        assertEquals(Color.rgb(30, 60, 140), background.getPixel(5, 5));
        // Type 14 is the native ad's type.
        assertTrue(events.contains("loaded 14"));

        activity.hideNative();
        run(100);
        View nativeLayout = (View) ad.getParent();
        // Hiding sets the native layout to GONE. Showing again reuses the same container without
        // adding a second child.
        assertEquals(View.GONE, nativeLayout.getVisibility());
        activity.showNative("menu", 0);
        run(100);
        assertTrue(ad.isShown());
        assertEquals(1, ((FrameLayout) nativeLayout).getChildCount());
    }

    @Test
    public void clickIsCachedAndTheAdReloadsAtTheNextRefresh() throws Exception {
        launchWithNative();
        activity.showNative("menu", 0);
        run(100);
        text(R.id.ads_plugin_native_ad_title).performClick();
        assertTrue(events.contains("click 14"));
        // A click stores the request under the key NATIVE/native_main.
        assertNotNull(AdCache.getCachedAd("NATIVE", "native_main"));
        // Waits one second past the refresh time, 31 seconds of looper time, so the native ad
        // reloads.
        run(AdAppHelper.NATIVE_REFRESH_TIME + 1000);
        // The reload clears the cached click and logs a request that mentions it.
        assertNull(AdCache.getCachedAd("NATIVE", "native_main"));
        assertTrue(logs("AudienceNetwork").contains("request native_main after a click"));
    }

    @Test
    public void recommendedAppShowsWithoutNativeAdAndOpensItsStorePage() throws Exception {
        System.setProperty("ads.dir", Files.createTempDirectory("no-ads").toString());
        // Without inventory no native ad is ready, so showNative falls back to the recommended
        // app's view.
        launch();
        run(1000);
        activity.showNative("menu", 0);
        run(100);
        TextView title = text(R.id.ads_plugin_native_ad_title);
        // The click listener sits on the inflated root, the title's parent, so the click is sent
        // there.
        assertEquals("Zenbevio Puzzle", title.getText().toString());
        ((View) title.getParent()).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.zenbevio.puzzle", nextStarted().getDataString());
    }

    @Test
    public void lightCoverGivesBlackText() throws Exception {
        // A single-colour light cover with a title in a temporary inventory directory.
        File dir = Files.createTempDirectory("light-ads").toFile();
        BufferedImage cover = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int p = 0; p < 64; p++) {
            cover.setRGB(p % 8, p / 8, 0xF0E6DC);
        }
        ImageIO.write(cover, "png", new File(dir, "cover.png"));
        Files.writeString(new File(dir, "native_main.properties").toPath(), "title=Light\ncover=cover.png\n");
        System.setProperty("ads.dir", dir.toString());
        launchWithNative();
        run(500);
        activity.showNative("menu", 0);
        run(100);
        // A light dominant colour gives black text.
        assertEquals(Color.BLACK, text(R.id.ads_plugin_native_ad_title).getCurrentTextColor());
    }

    @Test
    public void dominantColourIsTheLargerAreaAndBlurMixesTheBorder() {
        Bitmap bitmap = Bitmap.createBitmap(10, 4, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 4; y++) {
                bitmap.setPixel(x, y, x < 6 ? Color.RED : Color.BLUE);
            }
        }
        // Red covers 24 of the 40 pixels and blue 16, so red's bin has the larger count.
        assertEquals(Color.RED, new DominantColorExtractor(bitmap).getDominantColor());
        Bitmap blurred = BitmapBlur.blur(bitmap, 2);
        // With radius 2, pixel 0 samples columns 0, 0, 0, 1 and 2, all red, so it stays pure red.
        assertEquals(Color.RED, blurred.getPixel(0, 2));
        int border = blurred.getPixel(6, 2);
        // Pixel 6 samples columns 4 to 8: two red and three blue, which gives red 2*255/5 = 102
        // and blue 3*255/5 = 153.
        assertTrue(Color.red(border) > 0 && Color.blue(border) > 0);
    }
}
