// Stand-in for the Audience Network SDK (an ad service, not served): the ad formats.
package com.facebook.ads.internal.l;

public enum a {
    NATIVE
}
