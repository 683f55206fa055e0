// Stand-in for the Audience Network SDK's full-screen ad activity (an ad service, not served): shows
// the ad's title, reports displayed when it starts, a click, and dismissed when it finishes.
package com.facebook.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAdActivity extends Activity {

    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = InterstitialAd.SHOWING.remove(getIntent().getStringExtra(AdServer.REQUEST_ID));
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("title"));
        view.setBackgroundColor(Color.rgb(0, 120, 60));
        view.setTextColor(Color.WHITE);
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> ad.listener.onAdClicked(ad));
        setContentView(view);
        ad.listener.onInterstitialDisplayed(ad);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            ad.listener.onInterstitialDismissed(ad);
        }
    }
}
