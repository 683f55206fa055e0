// Adapter for the app's obfuscated copy of a public image loader (see com.a.a.b.d_2): why an image
// failed, as Universal Image Loader gives it.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {

    public final FailReason reason;

    public b(FailReason reason) {
        this.reason = reason;
    }
}
