/*
 * A FrameLayout subclass with no added behaviour, used as the type of the native ad container.
 */
package com.welvelio.adsplugin.views;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 承载原生广告的容器
 */
public class AdContainerView extends FrameLayout {

    public AdContainerView(Context context) {
        super(context);
    }
}
