package com.draveno.zombie;

public final class R {
    private R() {}

    public static final class drawable {
        public static int border = 2131034112;
        public static int dm_arrows = 2131034132;
        public static int dm_black = 2131034133;
        public static int dm_featured_game = 2131034134;
        public static int dm_featured_game_48 = 2131034135;
        public static int dm_featureview_layout_admob_arraw = 2131034136;
        public static int dm_featureview_layout_admob_bg = 2131034137;
        public static int dm_fullscreen_frame = 2131034138;
        public static int ic_launcher = 2131034141;

        private drawable() {}
    }

    public static final class id {
        public static int dm_fullscreen_framelayout = 2131099696;
        public static int dm_fullscreen_image = 2131099697;
        public static int dm_fullscreen_imagelayout = 2131099698;
        public static int dm_fullscreen_mask = 2131099699;
        public static int dm_fullscreen_relativelayout = 2131099700;
        public static int dm_moregames_linelayout = 2131099701;
        public static int dm_moregames_title = 2131099702;
        public static int dm_moregames_webview = 2131099703;
        public static int eeepressadView = 2131099704;
        public static int feature_companyname = 2131099705;
        public static int feature_gamename = 2131099706;
        public static int feature_image = 2131099707;
        public static int featurebar = 2131099708;
        public static int featureview1 = 2131099709;
        public static int featureview2 = 2131099710;
        public static int featureview_horizontal = 2131099711;
        public static int fullscreen = 2131099713;
        public static int fullscreen_small = 2131099714;
        public static int function_button = 2131099715;
        public static int moregames = 2131099725;
        public static int moregames_layout = 2131099726;
        public static int show_all = 2131099734;
        public static int show_next = 2131099735;
        public static int title = 2131099753;

        private id() {}
    }

    public static final class layout {
        public static int dm_featureview_layout = 2131230722;
        public static int dm_fullscreen_small = 2131230723;
        public static int dm_moregames_layout = 2131230724;
        public static int example_dialog = 2131230726;
        public static int gamecenter_main = 2131230727;

        private layout() {}
    }

    public static final class raw {
        public static int wearable_zombie = 2131296258;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131361793;
        public static int filter_title_viewplatform = 2131361812;
        public static int game_id = 2131361813;
        public static int game_name = 2131361814;

        private string() {}
    }

    public static final class style {
        public static int AppBaseTheme = 2131427328;
        public static int AppTheme = 2131427329;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 2131558402;
        public static int wearable_zombie_desc = 2131558403;

        private xml() {}
    }
}
