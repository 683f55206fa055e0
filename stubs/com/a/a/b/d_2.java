// Adapter for the app's obfuscated copy of a public image loader: hands on to Universal Image Loader
// 1.9.5. a() is the loader, a(uri, view, listener) displays the image at uri in view.
package com.a.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public void a(String uri, ImageView view, final com.a.a.b.f.a listener) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        loader.displayImage(uri, view, listener == null ? null : new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View v) {
                listener.a(s, v);
            }

            @Override
            public void onLoadingFailed(String s, View v, FailReason failReason) {
                listener.a(s, v, new com.a.a.b.a.b(failReason));
            }

            @Override
            public void onLoadingComplete(String s, View v, Bitmap bitmap) {
                listener.a(s, v, bitmap);
            }

            @Override
            public void onLoadingCancelled(String s, View v) {
                listener.b(s, v);
            }
        });
    }
}
