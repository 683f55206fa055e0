/*
 * Connects a Unity game to an ad SDK and to Firebase Analytics from the Android activity that
 * hosts it. Unity calls the public methods to place banner and native ad views in overlay layouts
 * on the window's decor view, to show full-screen ads, and to receive remote ad settings through
 * UnityPlayer.UnitySendMessage. The ad state listener registered in onCreate keeps _adOpen up to
 * date, and the full-screen show methods read it to choose which analytics event to log. Pause and
 * resume are passed on to the ad helper.
 */
package com.zenbevio;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welvelio.adsplugin.ads.AdAppHelper;
import com.welvelio.adsplugin.ads.AdType;
import com.welvelio.adsplugin.ads.listener.AdStateListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity{

    private RelativeLayout mBannerLayout;
    private FrameLayout mNativeLayout;
    /**
     * Set true by onAdOpen and false by onAdClosed, for the four full-screen types only; read by
     * both showFullScreen methods.
     */
    boolean _adOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SendScreen("Game");
        super.onCreate(savedInstanceState);
        // A banner and an interstitial are requested at start-up, so later show calls have
        // something to display if the loads have finished.
        AdAppHelper.getInstance(getApplicationContext()).loadNewBanner();
        AdAppHelper.getInstance(getApplicationContext()).loadNewInterstitial();

        AdAppHelper.getInstance(getApplicationContext()).setAdStateListener(new AdStateListener() {
            @Override
            public void onAdOpen(AdType adType,int placementId) {
                // only full-screen ad types are reported to Unity
                if (adType.getType() == 4 || adType.getType() ==7 || adType.getType() == 8 || adType.getType() == 13) {
                    // Unity gets the type number as text, so type 7 arrives as "7" at
                    // AdSdk.OnPlaySuccess.
                    UnityPlayer.UnitySendMessage("AdSdk", "OnPlaySuccess", "" + adType.getType());
                    logEvent("ADS_success", "Show", "");
                    sendEvent("ADS_success", "Show", "");
                    _adOpen = true;
                }

            }
            @Override
            public void onAdClosed(AdType adType,int placementId) {
                // Uses the same four types as onAdOpen, so the flag is cleared only by an ad type
                // that can set it.
                if (adType.getType() == 4 || adType.getType() ==7 || adType.getType() == 8 || adType.getType() == 13) {
                    _adOpen = false;
                }
            }
        });

    }
    /**
     * y becomes the bottom margin of a bottom-centred native ad. Layout margins are in pixels, so
     * 100 puts the ad 100 px above the bottom edge.
     */
    public void showNative(String adwhere,int y) {

        runOnUiThread(new Runnable() {//UI只能放在主线程进行更改，否则报错
            @Override
            public void run() {
                // The overlay is made once, fills the window, and sits above the Unity view. Later
                // calls reuse it.
                if (mNativeLayout == null) {
                    mNativeLayout = new FrameLayout(MainActivity.this);
                    ((ViewGroup) getWindow().getDecorView()).addView(mNativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mNativeLayout.setVisibility(View.VISIBLE);
                // Old native views are cleared so that repeated calls do not stack ads. If neither
                // native source is loaded, the overlay stays visible but empty.
                mNativeLayout.removeAllViews();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
                layoutParams.bottomMargin = y;
                try {
                    if (AdAppHelper.getInstance(getApplicationContext()).isNativeLoaded() || AdAppHelper.getInstance(getApplicationContext()).isRecommendNativeLoaded()) {
                        AdAppHelper.getInstance(getApplicationContext()).getNative(mNativeLayout, layoutParams,adwhere);
                    }
                } catch (Exception ignored) {
                }

            }
        });

    }

    /**
     * Unity must split the result in this fixed order: adVersion, bannerAdActive, nativeAdActive,
     * adSpace, fullAdPoints, autoAdSpace, overAdSpace. With every default the message is
     * "1,1,1,-1,,-1,8", where the empty fullAdPoints leaves an empty field. A value that itself
     * contains a comma shifts every later field.
     */
    public void PullAdConfigString() {
        String autoAdSpace = AdAppHelper.getInstance(getApplicationContext()).getCustomCtrlValue("autoAdSpace", "-1");
        String adSpace = AdAppHelper.getInstance(getApplicationContext()).getCustomCtrlValue("adSpace", "-1");
        String overAdSpace = AdAppHelper.getInstance(getApplicationContext()).getCustomCtrlValue("overAdSpace", "8");
        String bannerAdActive = AdAppHelper.getInstance(getApplicationContext()).getCustomCtrlValue("bannerAdActive", "1");
        String adVersion = AdAppHelper.getInstance(getApplicationContext()).getCustomCtrlValue("adVersion", "1");
        String nativeAdActive = AdAppHelper.getInstance(getApplicationContext()).getCustomCtrlValue("nativeAdActive", "1");
        String fullAdPoints = AdAppHelper.getInstance(getApplicationContext()).getCustomCtrlValue("fullAdPoints", "");
        String AdStr = adVersion + "," +
                bannerAdActive + "," +
                nativeAdActive + "," +
                adSpace + "," +
                fullAdPoints + "," +
                autoAdSpace + "," +
                overAdSpace;

        UnityPlayer.UnitySendMessage("RemoteConfig", "OnUpdateAdConfig", AdStr);
    }


    /**
     * The layout is only hidden, not removed, so the next showNative reuses it. Before the first
     * showNative this does nothing.
     */
    public void hideNative() {
        runOnUiThread(new Runnable() {//UI只能放在主线程进行更改，否则报错
            public void run() {
                if (mNativeLayout != null) {
                    mNativeLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Whether a full ad is loaded is logged before showFullAd is called, and showFullAd is called
     * in either case.
     */
    public void showFullScreen(String where) {

        if (AdAppHelper.getInstance(getApplicationContext()).isFullAdLoaded()) {
            LogToUnity("ad is full");
            logEvent("ADS_full", "Show", where);
            sendEvent("ADS_full", "show", where);
        } else {
            LogToUnity("ad is not full");
            logEvent("ADS_not_full", "Show", where);
            sendEvent("ADS_not_full", "show", where);
        }
        AdAppHelper.getInstance(getApplicationContext()).showFullAd(where);
        // ADS_alreadyopen is logged when _adOpen is still true at the moment showFullAd returns.
        // Otherwise ADS is logged.
        if(!_adOpen){
            logEvent("ADS", "Show", where);
            sendEvent("ADS","show",where);
        }
        else{
            logEvent("ADS_alreadyopen", "Show", where);
            sendEvent("ADS_alreadyopen","show",where);
        }
    }

    /**
     * Works like showFullScreen, except that index is passed on to showFullAd.
     */
    public void showFullScreen_index(int index,String where) {


        if (AdAppHelper.getInstance(getApplicationContext()).isFullAdLoaded()) {
            LogToUnity("ad is full");
            logEvent("ADS_full", "Show", where);
            sendEvent("ADS_full", "show", where);
        } else {
            LogToUnity("ad is not full");
            logEvent("ADS_not_full", "Show", where);
            sendEvent("ADS_not_full", "show", where);
        }
        AdAppHelper.getInstance(getApplicationContext()).showFullAd(index,where);
        if(!_adOpen){
            logEvent("ADS", "Show", where);
            sendEvent("ADS","show",where);
        }
        else{
            logEvent("ADS_alreadyopen", "Show", where);
            sendEvent("ADS_alreadyopen","show",where);
        }
    }

    public void showBottomBanner() {

        _showBannerImplment(false);
    }

    public void showTopBanner() {

        _showBannerImplment(true);
    }

    /**
     * The Runnable is posted to the decor view, so it runs on the main thread 1000 ms after the
     * call. Children are added to the shared layout without clearing it first.
     */
    void _showBannerImplment(final boolean onTop){
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBannerLayout == null) {
                    mBannerLayout = new RelativeLayout(MainActivity.this);
                    ((ViewGroup) getWindow().getDecorView()).addView(mBannerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mBannerLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // showTopBanner gives top-centre, and showBottomBanner gives bottom-centre.
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (onTop) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                try {
                    // Any exception from getBanner or addView is swallowed, so a failed banner
                    // leaves the layout visible with nothing new in it.
                    mBannerLayout.addView(AdAppHelper.getInstance(getApplicationContext()).getBanner(),layoutParams);
                } catch (Exception ignored) {}


            }
        }, 1000);
    }

    /**
     * Only the container is hidden. Banner views stay attached, and a later show call makes them
     * visible again.
     */
    public void hideBanner() {
        runOnUiThread(new Runnable() {//UI只能放在主线程进行更改，否则报错
            public void run() {
                if (mBannerLayout != null) {
                    mBannerLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // Any exception thrown while the Unity activity tears down is swallowed here.
            super.onDestroy();

        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onPause() {
        // The ad helper is paused before the activity itself and resumed before super.onResume.
        AdAppHelper.getInstance(this).onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        AdAppHelper.getInstance(this).onResume();
        SendScreen("Resume");
        super.onResume();
    }

    public void SendScreen(String screenName)
    {

    }

    public void startGooglePlay()
    {
        // Opens this app's own store page. setPackage limits the intent to the Play Store app, and
        // if no activity can handle it, the exception is ignored.
        Intent searchIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationInfo().packageName));
        searchIntent.setPackage("com.android.vending");
        searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try{
            startActivity(searchIntent);
        }
        catch (Exception ignored){

        }
    }

    private void quitSelf()
    {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void sendEvent(String cat,String act, String label)
    {
    }
  
    public void logEvent(String eventName, String paramName, String paramValue) {

        // The analytics instance comes from the Firebase helper. The event name and the key go
        // through validateKey, and the value goes through cutStringIfNecessary, before logging.
        FirebaseAnalytics mFirebaseAnalytics = Firebase.getInstance(this).getFirebaseAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString(Firebase.getInstance(this).validateKey(paramName), Firebase.getInstance(this).cutStringIfNecessary(paramValue));
        mFirebaseAnalytics.logEvent(Firebase.getInstance(this).validateKey(eventName), bundle);
    }

    // bundleStr is a comma-separated list of "name:value" pairs
    public void logEvent(String eventName, String bundleStr) {

        FirebaseAnalytics mFirebaseAnalytics = Firebase.getInstance(this).getFirebaseAnalytics();
        Bundle bundle = new Bundle();
        // "".split(",") gives one empty entry, which would log a parameter with an empty key. The
        // check sends an empty bundle instead.
        String[] bundleList = bundleStr.isEmpty() ? new String[0] : bundleStr.split(",");

        for (int i = 0; i < bundleList.length; i++) {
            // An entry without a colon gets an empty value. Any text after a second colon is
            // dropped. For example, "level:3,mode:hard" gives the bundle {level="3", mode="hard"}.
            String[] cur = bundleList[i].split(":");
            bundle.putString(Firebase.getInstance(this).validateKey(cur[0]), Firebase.getInstance(this).cutStringIfNecessary(cur.length > 1 ? cur[1] : ""));
        }
        mFirebaseAnalytics.logEvent(Firebase.getInstance(this).validateKey(eventName), bundle);
    }

   
    public void LogToUnity(String log){
        // Sends the text to the ServiceLog method of the Unity object named Startup.
        UnityPlayer.UnitySendMessage("Startup", "ServiceLog", log);
    }
}
