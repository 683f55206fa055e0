// Stand-in for the Audience Network SDK (an ad service, not served): one ad of any format.
package com.facebook.ads;

public interface Ad {
    String getRequestId();
}
