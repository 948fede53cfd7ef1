package com.teldatia.adlibrary.activities;

public final class R {
    public static final class drawable {
        public static final int skip_bg=0x7f020131;
        public static final int skip_button=0x7f020132;
    }
    public static final class id {
        public static final int rl_interstitial_ad=0x7f090084;
        public static final int iv_interstitial_ad=0x7f090085;
        public static final int rl_skip_btn_bg=0x7f090086;
        public static final int tv_skip_btn=0x7f090087;
    }
    public static final class layout {
        public static final int activity_interstitial=0x7f03001b;
    }
    public static final class raw {
        public static final int ad_json_example=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f07002c;
        public static final int hello_world=0x7f07002d;
        public static final int menu_settings=0x7f07002e;
    }
    public static final class style {
        public static final int AppTheme=0x7f060006;
        public static final int Theme_Transparent=0x7f060007;
    }
}
