package com.lanvalin.kimflix3;

public final class R {

    private R() {}

    public static final class anim {

        public static final int fadein = 2130771996;

        private anim() {}
    }

    public static final class attr {

        public static final int fullscreenBackgroundColor = 2130969067;
        public static final int fullscreenTextColor = 2130969068;

        private attr() {}
    }

    public static final class color {

        public static final int aqua = 2131099691;
        public static final int black = 2131099696;
        public static final int blackTransparent = 2131099697;
        public static final int black_overlay = 2131099698;
        public static final int blue = 2131099699;
        public static final int clock = 2131099717;
        public static final int colorAccent = 2131099718;
        public static final int colorPrimary = 2131099719;
        public static final int colorPrimaryDark = 2131099720;
        public static final int divider = 2131099774;
        public static final int folder = 2131099785;
        public static final int fuchsia = 2131099788;
        public static final int gnt_ad_green = 2131099789;
        public static final int gnt_black = 2131099790;
        public static final int gnt_blue = 2131099791;
        public static final int gnt_gray = 2131099792;
        public static final int gnt_green = 2131099793;
        public static final int gnt_outline = 2131099794;
        public static final int gnt_red = 2131099795;
        public static final int gnt_test_background_color = 2131099796;
        public static final int gnt_test_background_color_2 = 2131099797;
        public static final int gnt_white = 2131099798;
        public static final int gray = 2131099799;
        public static final int green = 2131099800;
        public static final int home = 2131099803;
        public static final int light_blue_600 = 2131099804;
        public static final int light_blue_900 = 2131099805;
        public static final int light_blue_A200 = 2131099806;
        public static final int light_blue_A400 = 2131099807;
        public static final int lime = 2131099808;
        public static final int maroon = 2131100127;
        public static final int menu = 2131100232;
        public static final int native_back = 2131100284;
        public static final int native_background = 2131100285;
        public static final int native_button = 2131100286;
        public static final int native_color = 2131100287;
        public static final int native_description = 2131100288;
        public static final int native_stroke_background = 2131100289;
        public static final int native_text_button = 2131100290;
        public static final int native_title = 2131100291;
        public static final int navy = 2131100292;
        public static final int olive = 2131100296;
        public static final int purple = 2131100306;
        public static final int red = 2131100308;
        public static final int silver = 2131100315;
        public static final int teal = 2131100322;
        public static final int toolbarTransparent = 2131100326;
        public static final int transparent = 2131100329;
        public static final int white = 2131100330;
        public static final int yellow = 2131100331;

        private color() {}
    }

    public static final class drawable {

        public static final int button_hover = 2131230866;
        public static final int gradient = 2131230972;
        public static final int gradient2 = 2131230973;
        public static final int hover2 = 2131230974;
        public static final int ic_baseline_apps_24 = 2131230976;
        public static final int ic_baseline_arrow_back_24 = 2131230977;
        public static final int ic_baseline_close_24 = 2131230978;
        public static final int ic_baseline_collections_bookmark_24 = 2131230979;
        public static final int ic_baseline_delete_forever_24 = 2131230980;
        public static final int ic_baseline_download_24 = 2131230981;
        public static final int ic_baseline_favorite_24 = 2131230982;
        public static final int ic_baseline_favorite_border_24 = 2131230983;
        public static final int ic_baseline_fullscreen_24 = 2131230984;
        public static final int ic_baseline_fullscreen_exit_24 = 2131230985;
        public static final int ic_baseline_local_play_24 = 2131230986;
        public static final int ic_baseline_network_check_24 = 2131230987;
        public static final int ic_baseline_pause_circle_outline_24 = 2131230988;
        public static final int ic_baseline_play_arrow_24 = 2131230989;
        public static final int ic_baseline_play_circle_outline_24 = 2131230990;
        public static final int ic_baseline_search_24 = 2131230991;
        public static final int ic_baseline_search_off_24 = 2131230992;
        public static final int ic_baseline_share_24 = 2131230993;
        public static final int ic_baseline_smart_display_24 = 2131230994;
        public static final int ic_baseline_video_library_24 = 2131230995;
        public static final int ic_launcher_background = 2131230998;
        public static final int ic_launcher_foreground = 2131230999;
        public static final int item_bg = 2131231007;
        public static final int sample = 2131231057;

        private drawable() {}
    }

    public static final class id {

        public static final int activity_main = 2131361864;
        public static final int bg = 2131361908;
        public static final int cd_more = 2131361927;
        public static final int floatingActionButton2 = 2131362081;
        public static final int imageView = 2131362111;
        public static final int imageView2 = 2131362112;
        public static final int imageView2f = 2131362113;
        public static final int imageView2g = 2131362114;
        public static final int imageView2s = 2131362115;
        public static final int imgFav = 2131362117;
        public static final int imgHover = 2131362118;
        public static final int imgHover2 = 2131362119;
        public static final int imgHover3 = 2131362120;
        public static final int imgHover4 = 2131362121;
        public static final int imgMain = 2131362122;
        public static final int imgMore = 2131362123;
        public static final int imgVideo = 2131362124;
        public static final int imgdelete = 2131362125;
        public static final int layAds = 2131362143;
        public static final int layClick = 2131362144;
        public static final int layTop = 2131362145;
        public static final int layout = 2131362146;
        public static final int postImage = 2131362274;
        public static final int progressBar = 2131362276;
        public static final int recCategory = 2131362455;
        public static final int recVideo = 2131362454;
        public static final int recrecent = 2131362281;
        public static final int root = 2131362293;
        public static final int scVideo = 2131362299;
        public static final int tabContainer = 2131362368;
        public static final int tabImageView = 2131362369;
        public static final int tabLayout = 2131362370;
        public static final int tabTextView = 2131362372;
        public static final int textView2 = 2131362398;
        public static final int textView3 = 2131362399;
        public static final int textView4 = 2131362400;
        public static final int textView5 = 2131362401;
        public static final int textView5d = 2131362402;
        public static final int textView5g = 2131362403;
        public static final int textView6 = 2131362404;
        public static final int textView8 = 2131362405;
        public static final int textView9 = 2131362406;
        public static final int txtCategory = 2131362435;
        public static final int txtCoins = 2131362436;
        public static final int txtDescription = 2131362437;
        public static final int txtFlix = 2131362438;
        public static final int txtKim = 2131362439;
        public static final int txtListDesc = 2131362440;
        public static final int txtListTitle = 2131362441;
        public static final int txtLocal = 2131362442;
        public static final int txtMore = 2131362443;
        public static final int txtTitle = 2131362444;
        public static final int videoView = 2131362451;
        public static final int viewPager = 2131362453;

        private id() {}
    }

    public static final class layout {

        public static final int activity_all_video = 2131558428;
        public static final int activity_detail_video = 2131558429;
        public static final int activity_fullscreen = 2131558430;
        public static final int activity_main = 2131558433;
        public static final int activity_splash = 2131558434;
        public static final int custom_tab = 2131558446;
        public static final int fragment_category = 2131558474;
        public static final int fragment_download = 2131558475;
        public static final int fragment_favorites = 2131558476;
        public static final int fragment_rewards = 2131558477;
        public static final int fragment_video = 2131558478;
        public static final int item_more = 2131558480;
        public static final int layout_progressbar = 2131558481;
        public static final int list_all_video = 2131558482;
        public static final int list_local = 2131558485;
        public static final int list_video = 2131558488;

        private layout() {}
    }

    public static final class mipmap {

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {}
    }

    public static final class raw {

        public static final int netflix_notifications = 2131820544;

        private raw() {}
    }

    public static final class string {

        public static final int ad_attribution = 2131886107;
        public static final int admobappid = 2131886108;
        public static final int app_name = 2131886110;
        public static final int description = 2131886143;
        public static final int dev_name = 2131886144;
        public static final int dummy_button = 2131886145;
        public static final int dummy_content = 2131886146;
        public static final int exit = 2131886148;
        public static final int get_coins = 2131886204;
        public static final int sdk_key_applovin = 2131886309;
        public static final int title_activity_fullscreen = 2131886313;

        private string() {}
    }

    public static final class style {

        public static final int AppCompatAlertDialogStyle = 2131951624;
        public static final int AppSaa = 2131951625;
        public static final int AppTheme = 2131951626;
        public static final int AppTheme_AdAttribution = 2131951627;
        public static final int Widget_Theme_AlienVideoPlayer_ActionBar_Fullscreen = 2131952747;
        public static final int Widget_Theme_AlienVideoPlayer_ButtonBar_Fullscreen = 2131952748;

        private style() {}
    }

    public static final class styleable {

        public static final int[] FullscreenAttrs = {2130969067, 2130969068};
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;

        private styleable() {}
    }
}
