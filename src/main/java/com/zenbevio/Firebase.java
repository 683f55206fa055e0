package com.zenbevio;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase Analytics for the game and its ad plugin: names and values are made valid before they are
 * logged.
 */
public class Firebase {

    /** Firebase Analytics keeps at most this many characters of a parameter value. */
    static final int MAX_VALUE_LENGTH = 100;
    /** Event and parameter names are at most this long. */
    static final int MAX_KEY_LENGTH = 40;

    private static Firebase instance;

    private final Context context;
    private final FirebaseAnalytics firebaseAnalytics;

    private Firebase(Context context) {
        this.context = context;
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static synchronized Firebase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new Firebase(app);
        }
        return instance;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    /**
     * Letters, digits and underscores only, starting with a letter, at most 40 characters:
     * "check add where" gives "check_add_where", "3rd" gives "a3rd".
     */
    public String validateKey(String key) {
        String valid = key.replaceAll("[^A-Za-z0-9_]", "_");
        if (!valid.matches("[A-Za-z].*")) {
            valid = "a" + valid;
        }
        return valid.length() > MAX_KEY_LENGTH ? valid.substring(0, MAX_KEY_LENGTH) : valid;
    }

    public String cutStringIfNecessary(String value) {
        return value != null && value.length() > MAX_VALUE_LENGTH ? value.substring(0, MAX_VALUE_LENGTH) : value;
    }

    public void logEvent(String eventName, String paramName, String paramValue) {
        Bundle bundle = new Bundle();
        bundle.putString(validateKey(paramName), cutStringIfNecessary(paramValue));
        firebaseAnalytics.logEvent(validateKey(eventName), bundle);
    }

    public void logEvent(String eventName, String paramName) {
        logEvent(eventName, paramName, "");
    }
}
