/*
 * Gates ad display by a minimum time gap and an allow-list of place names. configure sets both
 * from strings, markShown records each display, and checkWhere first rejects calls that fall
 * inside the gap, then rejects places not on the list. An empty list allows every place.
 */
package com.welvelio.adsplugin.ads;

import android.content.Context;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 控制广告显示的间隔与位置
 */
public final class AdFrequencyChecker {


    private long intervalMillis = 0;
    private long lastShownTime = 0;

    private String intervalSeconds = "0";

    ConcurrentMap<String, String> whereMap = new ConcurrentHashMap<>();
    private String wheres = "";

    Context context;

    public void configure(String space, String where, Context context) {
        this.context = context;
        this.intervalSeconds = space;
        this.wheres = where;
        try {
            // "30" gives 30000 ms. Text that fails to parse leaves the gap at zero, which turns
            // the time check off.
            intervalMillis = Integer.parseInt(space) * 1000;
        } catch (NumberFormatException e) {
            intervalMillis = 0;
        }
        whereMap.clear();
        if (!where.isEmpty()) {
            // The list is pipe-separated, so "home|exit" yields the two keys home and exit.
            String[] places = where.split("\\|");
            for (int i = 0; i < places.length; i++) {
                AdAppHelper.getInstance(this.context).getFireBase().logEvent("check add where", places[i]);
                whereMap.putIfAbsent(places[i], places[i]);
            }
        }
    }

    public String describe() {
        return "Space:" + intervalSeconds + ",wheres:" + wheres;
    }

    public boolean isEnabled() {
        return intervalMillis > 0;
    }

    public boolean checkWhere(String place) {

        boolean result = true;
        if (isEnabled()) {
            // lastShownTime starts at zero, so before any markShown the gap check passes. After
            // markShown at time t with a 30 s gap, a call at t+10 s returns false.
            if (Calendar.getInstance().getTimeInMillis() - lastShownTime < intervalMillis) {
                result = false;
                AdAppHelper.getInstance(context).getFireBase().logEvent("ad space is invalid", "checker");
                return result;
            }

        }

        if (whereMap.isEmpty()) {
            result = true;
        } else {
            result = whereMap.containsKey(place);
            if (!result) {
                AdAppHelper.getInstance(context).getFireBase().logEvent("checker has not this where:" + place, "checker");
            }
        }

        return result;
    }

    /**
     * 记录广告显示的时间
     */
    public void markShown() {
        lastShownTime = Calendar.getInstance().getTimeInMillis();
    }
}
