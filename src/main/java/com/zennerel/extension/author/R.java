package com.zennerel.extension.author;

public final class R {
    public static final class layout {
        public static final int author_activity_pre_author = 0x7f0b0066;
        public static final int author_dialog_exit = 0x7f0b0067;
        public static final int author_dialog_pre_author = 0x7f0b0068;
        public static final int author_dialog_web = 0x7f0b0069;
        public static final int author_item_devices = 0x7f0b006a;
        public static final int author_item_storage = 0x7f0b006b;
    }

    public static final class id {
        public static final int author_agree_btn = 0x7f0801ee;
        public static final int author_channel_img = 0x7f0801ef;
        public static final int author_close_img = 0x7f0801f0;
        public static final int author_consider_btn = 0x7f0801f1;
        public static final int author_content_tv = 0x7f0801f2;
        public static final int author_disagree_btn = 0x7f0801f3;
        public static final int author_exit_btn = 0x7f0801f4;
        public static final int author_line_tv = 0x7f0801f5;
        public static final int author_web = 0x7f0801f6;
    }

    public static final class drawable {
        public static final int author_bg_rc_gradient_theme_30 = 0x7f0700ed;
        public static final int author_bg_rc_solid_white_s1_gray_15 = 0x7f0700ee;
        public static final int author_bg_rc_solid_white_s1_gray_30 = 0x7f0700ef;
        public static final int author_circle_rc_solid_black_s1_black_10 = 0x7f0700f0;
        public static final int author_close = 0x7f0700f1;
        public static final int author_devices = 0x7f070056;
        public static final int author_storage = 0x7f070057;
    }

    public static final class color {
        public static final int author_black = 0x7f050080;
        public static final int author_gray = 0x7f050081;
        public static final int author_transparent_black = 0x7f050082;
        public static final int author_white = 0x7f050083;
    }
}
