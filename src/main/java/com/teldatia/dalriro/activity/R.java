package com.teldatia.dalriro.activity;

public final class R {
    public static final class drawable {
        public static final int nothanks=0x7f020103;
        public static final int rate_bg=0x7f02010d;
        public static final int ratingstars=0x7f02010e;
        public static final int star_active=0x7f02013a;
        public static final int star_inactive=0x7f02013b;
        public static final int submit=0x7f02013f;
    }
    public static final class id {
        public static final int bg=0x7f090082;
        public static final int ratingBar=0x7f090083;
    }
    public static final class layout {
        public static final int activity_app_rater=0x7f030019;
    }
    public static final class string {
        public static final int app_name=0x7f07002c;
        public static final int hello_world=0x7f07002d;
        public static final int menu_settings=0x7f07002e;
        public static final int please_wait=0x7f07002f;
    }
    public static final class style {
        public static final int Theme_Transparent=0x7f060007;
        public static final int myRatingBar=0x7f060008;
    }
}
