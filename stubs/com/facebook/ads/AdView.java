// Stand-in for the Audience Network SDK (an ad service, not served): a banner is a plain
// solid-colour view with the ad's title; a click on it reports onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    private final String placementId;
    private AdListener listener;
    private String requestId;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.rgb(255, 200, 0));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setPadding(24, 12, 24, 12);
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdServer.request(placementId, false, ad -> {
            if (ad == null) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            requestId = ad.getProperty(AdServer.REQUEST_ID);
            setText(ad.getProperty("title"));
            listener.onAdLoaded(this);
        });
    }

    @Override
    public String getRequestId() {
        return requestId;
    }
}
