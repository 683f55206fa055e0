// Adapter for the app's obfuscated copy of a public image loader (see com.a.a.b.d_2): the listener
// of one image: a(s, v) started, a(s, v, failReason) failed, a(s, v, bitmap) complete, b(s, v) cancelled.
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public interface a {
    void a(String uri, View view);

    void a(String uri, View view, com.a.a.b.a.b failReason);

    void a(String uri, View view, Bitmap bitmap);

    void b(String uri, View view);
}
