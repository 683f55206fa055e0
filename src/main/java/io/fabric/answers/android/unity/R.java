package io.fabric.answers.android.unity;

public final class R {

    public static final class attr {

        public static final int adSize = 0x7f010006;

        public static final int adSizes = 0x7f010007;

        public static final int adUnitId = 0x7f010008;

        public static final int buttonSize = 0x7f010003;

        public static final int circleCrop = 0x7f010002;

        public static final int colorScheme = 0x7f010004;

        public static final int imageAspectRatio = 0x7f010001;

        public static final int imageAspectRatioAdjust = 0x7f010000;

        public static final int layoutManager = 0x7f010009;

        public static final int matProg_barColor = 0x7f01000e;

        public static final int matProg_barSpinCycleTime = 0x7f010012;

        public static final int matProg_barWidth = 0x7f010015;

        public static final int matProg_circleRadius = 0x7f010013;

        public static final int matProg_fillRadius = 0x7f010014;

        public static final int matProg_linearProgress = 0x7f010016;

        public static final int matProg_progressIndeterminate = 0x7f01000d;

        public static final int matProg_rimColor = 0x7f01000f;

        public static final int matProg_rimWidth = 0x7f010010;

        public static final int matProg_spinSpeed = 0x7f010011;

        public static final int reverseLayout = 0x7f01000b;

        public static final int scopeUris = 0x7f010005;

        public static final int spanCount = 0x7f01000a;

        public static final int stackFromEnd = 0x7f01000c;
    }

    public static final class color {

        public static final int colorAccent = 0x7f060002;

        public static final int colorPrimary = 0x7f060000;

        public static final int colorPrimaryDark = 0x7f060001;

        public static final int common_google_signin_btn_text_dark = 0x7f06000b;

        public static final int common_google_signin_btn_text_dark_default = 0x7f060003;

        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060004;

        public static final int common_google_signin_btn_text_dark_focused = 0x7f060005;

        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060006;

        public static final int common_google_signin_btn_text_light = 0x7f06000c;

        public static final int common_google_signin_btn_text_light_default = 0x7f060007;

        public static final int common_google_signin_btn_text_light_disabled = 0x7f060008;

        public static final int common_google_signin_btn_text_light_focused = 0x7f060009;

        public static final int common_google_signin_btn_text_light_pressed = 0x7f06000a;

        public static final int common_google_signin_btn_tint = 0x7f06000d;
    }

    public static final class dimen {

        public static final int activity_horizontal_margin = 0x7f0a0003;

        public static final int activity_vertical_margin = 0x7f0a0004;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0a0000;

        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0a0001;

        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0a0002;
    }

    public static final class drawable {

        public static final int adsplugin_close_x = 0x7f020000;

        public static final int adsplugin_ic_ad = 0x7f020001;

        public static final int adsplugin_ic_empty = 0x7f020002;

        public static final int adsplugin_ic_news = 0x7f020003;

        public static final int adsplugin_ic_news_s = 0x7f020004;

        public static final int adsplugin_news_item_background = 0x7f020005;

        public static final int app_icon = 0x7f020006;

        public static final int common_full_open_on_phone = 0x7f020007;

        public static final int common_google_signin_btn_icon_dark = 0x7f020008;

        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020009;

        public static final int common_google_signin_btn_icon_dark_normal = 0x7f02000a;

        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f02000b;

        public static final int common_google_signin_btn_icon_disabled = 0x7f02000c;

        public static final int common_google_signin_btn_icon_light = 0x7f02000d;

        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000e;

        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000f;

        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f020010;

        public static final int common_google_signin_btn_text_dark = 0x7f020011;

        public static final int common_google_signin_btn_text_dark_focused = 0x7f020012;

        public static final int common_google_signin_btn_text_dark_normal = 0x7f020013;

        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f020014;

        public static final int common_google_signin_btn_text_disabled = 0x7f020015;

        public static final int common_google_signin_btn_text_light = 0x7f020016;

        public static final int common_google_signin_btn_text_light_focused = 0x7f020017;

        public static final int common_google_signin_btn_text_light_normal = 0x7f020018;

        public static final int common_google_signin_btn_text_light_normal_background = 0x7f020019;

        public static final int googleg_disabled_color_18 = 0x7f02001a;

        public static final int googleg_standard_color_18 = 0x7f02001b;

        public static final int icon = 0x7f02001c;
    }

    public static final class id {

        public static final int adItem = 0x7f0b0020;

        public static final int adjust_height = 0x7f0b0001;

        public static final int adjust_width = 0x7f0b0002;

        public static final int ads_plugin_adView = 0x7f0b0015;

        public static final int ads_plugin_ad_choices = 0x7f0b0019;

        public static final int ads_plugin_ad_choices_container = 0x7f0b000f;

        public static final int ads_plugin_btn_close = 0x7f0b0016;

        public static final int ads_plugin_ignore_btn = 0x7f0b000b;

        public static final int ads_plugin_ll_header = 0x7f0b000c;

        public static final int ads_plugin_native_ad_body = 0x7f0b0011;

        public static final int ads_plugin_native_ad_call_to_action = 0x7f0b0012;

        public static final int ads_plugin_native_ad_cancel = 0x7f0b0018;

        public static final int ads_plugin_native_ad_cover_image = 0x7f0b000e;

        public static final int ads_plugin_native_ad_icon = 0x7f0b0014;

        public static final int ads_plugin_native_ad_media = 0x7f0b000d;

        public static final int ads_plugin_native_ad_title = 0x7f0b0010;

        public static final int ads_plugin_native_ad_unit = 0x7f0b000a;

        public static final int ads_plugin_native_ad_yes = 0x7f0b0017;

        public static final int ads_plugin_native_main_image = 0x7f0b0013;

        public static final int ads_plugin_native_next = 0x7f0b001b;

        public static final int ads_plugin_newsItem = 0x7f0b001c;

        public static final int ads_plugin_news_list = 0x7f0b0021;

        public static final int ads_plugin_news_pic = 0x7f0b001d;

        public static final int ads_plugin_pb = 0x7f0b001a;

        public static final int auto = 0x7f0b0007;

        public static final int dark = 0x7f0b0008;

        public static final int icon_only = 0x7f0b0004;

        public static final int item_touch_helper_previous_elevation = 0x7f0b0000;

        public static final int light = 0x7f0b0009;

        public static final int news_details = 0x7f0b001f;

        public static final int news_title = 0x7f0b001e;

        public static final int none = 0x7f0b0003;

        public static final int standard = 0x7f0b0005;

        public static final int webView = 0x7f0b0022;

        public static final int wide = 0x7f0b0006;
    }

    public static final class integer {

        public static final int google_play_services_version = 0x7f070000;
    }

    public static final class layout {

        public static final int activity_main = 0x7f040000;

        public static final int adsplugin_native_150_ad_layout = 0x7f040001;

        public static final int adsplugin_native_150_ad_layout_admob = 0x7f040002;

        public static final int adsplugin_native_150_ad_layout_admob_appinstall = 0x7f040003;

        public static final int adsplugin_native_180_ad_layout = 0x7f040004;

        public static final int adsplugin_native_180_ad_layout_admob = 0x7f040005;

        public static final int adsplugin_native_180_ad_layout_admob_appinstall = 0x7f040006;

        public static final int adsplugin_native_250_ad_layout = 0x7f040007;

        public static final int adsplugin_native_250_ad_layout_admob = 0x7f040008;

        public static final int adsplugin_native_250_ad_layout_admob_appinstall = 0x7f040009;

        public static final int adsplugin_native_300_ad_layout = 0x7f04000a;

        public static final int adsplugin_native_300_ad_layout_admob = 0x7f04000b;

        public static final int adsplugin_native_300_ad_layout_admob_appinstall = 0x7f04000c;

        public static final int adsplugin_native_50_ad_layout = 0x7f04000d;

        public static final int adsplugin_native_50_ad_layout_admob = 0x7f04000e;

        public static final int adsplugin_native_50_ad_layout_admob_appinstall = 0x7f04000f;

        public static final int adsplugin_native_80_ad_layout = 0x7f040010;

        public static final int adsplugin_native_80_ad_layout_admob = 0x7f040011;

        public static final int adsplugin_native_80_ad_layout_admob_appinstall = 0x7f040012;

        public static final int adsplugin_native_full_ad_layout = 0x7f040013;

        public static final int adsplugin_native_gallery_layout = 0x7f040014;

        public static final int adsplugin_native_match_parent_ad_layout = 0x7f040015;

        public static final int adsplugin_native_match_parent_ad_layout_admob = 0x7f040016;

        public static final int adsplugin_native_match_parent_ad_layout_admob_appinstall = 0x7f040017;

        public static final int adsplugin_native_news_fb_ad_layout = 0x7f040018;

        public static final int adsplugin_native_news_item = 0x7f040019;

        public static final int adsplugin_native_news_layout = 0x7f04001a;

        public static final int adsplugin_native_screen_full_ad_layout = 0x7f04001b;

        public static final int adsplugin_recommend_layout = 0x7f04001c;

        public static final int adsplugin_recommend_native_layout = 0x7f04001d;

        public static final int adsplugin_recommend_native_nowebview_layout = 0x7f04001e;

        public static final int adsplugin_splash_native_layout = 0x7f04001f;

        public static final int adsplugin_splash_native_layout_admob = 0x7f040020;
    }

    public static final class mipmap {

        public static final int ic_launcher = 0x7f030000;
    }

    public static final class string {

        public static final int app_name = 0x7f080000;

        public static final int common_google_play_services_enable_button = 0x7f08000b;

        public static final int common_google_play_services_enable_text = 0x7f08000c;

        public static final int common_google_play_services_enable_title = 0x7f08000d;

        public static final int common_google_play_services_install_button = 0x7f08000e;

        public static final int common_google_play_services_install_text = 0x7f08000f;

        public static final int common_google_play_services_install_title = 0x7f080010;

        public static final int common_google_play_services_notification_ticker = 0x7f080011;

        public static final int common_google_play_services_unknown_issue = 0x7f08000a;

        public static final int common_google_play_services_unsupported_text = 0x7f080012;

        public static final int common_google_play_services_update_button = 0x7f080013;

        public static final int common_google_play_services_update_text = 0x7f080014;

        public static final int common_google_play_services_update_title = 0x7f080015;

        public static final int common_google_play_services_updating_text = 0x7f080016;

        public static final int common_google_play_services_wear_update_text = 0x7f080017;

        public static final int common_open_on_phone = 0x7f080018;

        public static final int common_signin_button_text = 0x7f080019;

        public static final int common_signin_button_text_long = 0x7f08001a;

        public static final int com_crashlytics_android_build_id = 0x7f080008;

        public static final int default_web_client_id = 0x7f080021;

        public static final int facebook_app_id = 0x7f080001;

        public static final int fcm_fallback_notification_channel_label = 0x7f080009;

        public static final int firebase_database_url = 0x7f080002;

        public static final int gcm_defaultSenderId = 0x7f080003;

        public static final int google_api_id = 0x7f080005;

        public static final int google_api_key = 0x7f080004;

        public static final int google_app_id = 0x7f080022;

        public static final int google_crash_reporting_api_key = 0x7f080006;

        public static final int google_storage_bucket = 0x7f080007;

        public static final int s1 = 0x7f08001b;

        public static final int s2 = 0x7f08001c;

        public static final int s3 = 0x7f08001d;

        public static final int s4 = 0x7f08001e;

        public static final int s5 = 0x7f08001f;

        public static final int s6 = 0x7f080020;
    }

    public static final class style {

        public static final int AppTheme = 0x7f090000;

        public static final int Theme_IAPTheme = 0x7f090001;

        public static final int UnityThemeSelector = 0x7f090002;
    }

    public static final class styleable {

        public static final int[] AdsAttrs = {0x7f010006, 0x7f010007, 0x7f010008};

        public static final int AdsAttrs_adSize = 0;

        public static final int AdsAttrs_adSizes = 1;

        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] LoadingImageView = {0x7f010000, 0x7f010001, 0x7f010002};

        public static final int LoadingImageView_circleCrop = 2;

        public static final int LoadingImageView_imageAspectRatio = 1;

        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

        public static final int[] ProgressWheel = {0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
                0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016};

        public static final int ProgressWheel_matProg_barColor = 1;

        public static final int ProgressWheel_matProg_barSpinCycleTime = 5;

        public static final int ProgressWheel_matProg_barWidth = 8;

        public static final int ProgressWheel_matProg_circleRadius = 6;

        public static final int ProgressWheel_matProg_fillRadius = 7;

        public static final int ProgressWheel_matProg_linearProgress = 9;

        public static final int ProgressWheel_matProg_progressIndeterminate = 0;

        public static final int ProgressWheel_matProg_rimColor = 2;

        public static final int ProgressWheel_matProg_rimWidth = 3;

        public static final int ProgressWheel_matProg_spinSpeed = 4;

        public static final int[] RecyclerView = {android.R.attr.orientation, android.R.attr.descendantFocusability,
                0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c};

        public static final int RecyclerView_android_descendantFocusability = 1;

        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_layoutManager = 2;

        public static final int RecyclerView_reverseLayout = 4;

        public static final int RecyclerView_spanCount = 3;

        public static final int RecyclerView_stackFromEnd = 5;

        public static final int[] SignInButton = {0x7f010003, 0x7f010004, 0x7f010005};

        public static final int SignInButton_buttonSize = 0;

        public static final int SignInButton_colorScheme = 1;

        public static final int SignInButton_scopeUris = 2;
    }

    public static final class xml {

        public static final int global_tracker = 0x7f050000;
    }
}
