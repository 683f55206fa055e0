// Stand-in for the Audience Network SDK (an ad service, not served): a native ad, its texts and
// images from the placement's inventory file; clicks on registered views report onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Properties;

public class NativeAd implements Ad {

    private final String placementId;
    private AdListener listener;
    private Properties ad;
    private boolean afterClick;
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Marks the request as one that follows a clicked ad of the same placement. */
    public void a(boolean afterClick) {
        this.afterClick = afterClick;
    }

    /** Loads the ad. */
    public void b() {
        AdServer.request(placementId, afterClick, answer -> {
            if (destroyed) {
                return;
            }
            if (answer == null) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            ad = answer;
            listener.onAdLoaded(this);
        });
    }

    /** Destroys the ad: an answer still on its way is dropped. */
    public void c() {
        destroyed = true;
        ad = null;
    }

    /** Reports the ad's impression. */
    public void w() {
        listener.onLoggingImpression(this);
    }

    public void registerViewForInteraction(View container, List<View> clickableViews) {
        for (View view : clickableViews) {
            if (view != null) {
                view.setOnClickListener(v -> listener.onAdClicked(this));
            }
        }
    }

    /** The title. */
    public String j() {
        return ad.getProperty("title");
    }

    /** The call to action. */
    public String m() {
        return ad.getProperty("callToAction");
    }

    /** The icon. */
    public Image h() {
        return new Image(AdServer.fileUrl(ad.getProperty("icon")));
    }

    /** The cover image. */
    public Image i() {
        return new Image(AdServer.fileUrl(ad.getProperty("cover")));
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        ImageLoader.getInstance().displayImage(image.a(), view);
    }

    @Override
    public String getRequestId() {
        return ad == null ? null : ad.getProperty(AdServer.REQUEST_ID);
    }

    public static class Image {

        private final String url;

        Image(String url) {
            this.url = url;
        }

        /** The image's URL. */
        public String a() {
            return url;
        }
    }
}
