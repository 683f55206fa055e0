// Stand-in for the Audience Network SDK (an ad service, not served): a full-screen ad. show() starts
// InterstitialAdActivity, which reports displayed and dismissed; a shown ad must be loaded again.
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class InterstitialAd implements Ad {

    /** Shown ads by request id, until their activity takes them. */
    static final Map<String, InterstitialAd> SHOWING = new HashMap<>();

    private final Context context;
    private final String placementId;
    InterstitialAdListener listener;
    private Properties ad;
    private String requestId;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(placementId, false, answer -> {
            if (answer == null) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            ad = answer;
            requestId = ad.getProperty(AdServer.REQUEST_ID);
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return ad != null;
    }

    public boolean show() {
        if (ad == null) {
            return false;
        }
        SHOWING.put(requestId, this);
        context.startActivity(new Intent(context, InterstitialAdActivity.class)
                .putExtra(AdServer.REQUEST_ID, requestId)
                .putExtra("title", ad.getProperty("title"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ad = null;
        return true;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }
}
