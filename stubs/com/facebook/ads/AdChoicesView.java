// Stand-in for the Audience Network SDK (an ad service, not served): the AdChoices mark of an ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }
}
