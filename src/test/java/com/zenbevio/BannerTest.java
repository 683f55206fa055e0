/*
 * Drives MainActivity's banner calls under Robolectric and checks when the banner appears, where
 * it sits, and how it moves, hides and shows again.
 */
package com.zenbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

import org.junit.Test;

public class BannerTest extends GameTest {

    @Test
    public void bannerShowsAfterASecondMovesHidesAndShowsAgain() throws Exception {
        launch();
        run(500);
        activity.showBottomBanner();
        // No banner yet after 900 ms, but one after 1100 ms, so it appears between those times.
        run(900);
        View decor = activity.getWindow().getDecorView();
        assertNull(find(decor, AdView.class));
        run(200);
        AdView banner = find(decor, AdView.class);
        assertEquals("Banner: Zenbevio Racing", banner.getText().toString());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        // A bottom banner must be aligned to the parent's bottom and centred horizontally.
        assertTrue(rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 && rules[RelativeLayout.CENTER_HORIZONTAL] != 0);

        activity.showTopBanner();
        run(1100);
        RelativeLayout bannerLayout = (RelativeLayout) banner.getParent();
        // A single child after the move shows the banner was moved, not added a second time.
        assertEquals(1, bannerLayout.getChildCount());
        rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        // Moving the banner to the top must also clear the bottom rule.
        assertTrue(rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 && rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == 0);

        activity.hideBanner();
        run(100);
        // Hiding sets the banner's layout to GONE and leaves the banner inside it, so showing it
        // again reuses the same view.
        assertEquals(View.GONE, bannerLayout.getVisibility());
        activity.showBottomBanner();
        run(1100);
        assertTrue(banner.isShown());
    }
}
