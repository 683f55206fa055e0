// Stand-in for the Audience Network SDK (an ad service, not served): why a load failed.
package com.facebook.ads;

public class AdError {

    static final AdError NO_FILL = new AdError("no fill");

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String b() {
        return message;
    }
}
