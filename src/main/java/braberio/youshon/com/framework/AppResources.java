/*
 * Groups integer resource ids by kind (layouts, mipmaps, drawables, colors, styles, strings, view
 * ids and animations) into nested final classes, so framework code can refer to them by name. The
 * Styleable part adds attribute-id arrays, each paired with index constants that give positions
 * inside it. Nothing here is computed: every value is a literal, and lookups happen wherever
 * callers pass these ints to platform APIs.
 */
package braberio.youshon.com.framework;

/**
 * Resource ids of the framework module
 */
public final class AppResources {

	/**
	 * Each field here is a static final int set from a literal, which makes it a compile-time
	 * constant that javac copies into every class that reads it. After any value changes, every
	 * user must be recompiled or it keeps the old number.
	 */
	public static final class Layout {
		/**
		 * Id.base_layout has the same name but a different value. Both are plain int, so the
		 * compiler accepts one where the other is meant, and the mix-up only shows when the app
		 * runs.
		 */
		public static final int base_layout = 0x7f040022;
		public static final int dailog_ys_loading = 0x7f040023;
		public static final int activity_web = 0x7f04001f;
		public static final int dialog_update_app = 0x7f04002b;
		public static final int dialog_nearby_prompt = 0x7f040027;
		public static final int dialog_prompt = 0x7f040028;

		public static final int layout_photo_new = 0x7f040045;
		public static final int layout_toast = 0x7f040046;
		public static final int pc_pcpicher = 0x7f04004e;
		public static final int pw_age = 0x7f040051;
		public static final int pw_options = 0x7f040052;
		public static final int pw_second_level = 0x7f040053;
		public static final int pw_time = 0x7f040054;
		public static final int text_layout = 0x7f040055;
		public static final int include_ageoptionspicker = 0x7f040039;
		public static final int include_optionspicker = 0x7f04003a;
		public static final int include_timepicker = 0x7f04003b;
		public static final int dialog_forceupdate_app = 0x7f040026;
		public static final int layout_base_header_common = 0x7f040043;
		public static final int widget_tab = 0x7f040061;
		public static final int layout_message_toast = 0x7f040044;
	}

	/**
	 * Declaration order carries no meaning in any of these classes. For example, apk_all_newsbg
	 * (0x7f030004) is listed after entries with larger values, so only the name and its value
	 * matter.
	 */
	public static final class Mipmap {
		public static final int apk_all_new = 0x7f030003;
		public static final int apk_all_topback = 0x7f030006;
		public static final int apk_all_topback_up = 0x7f030007;
		public static final int ic_new_msg = 0x7f030015;
		public static final int up = 0x7f030026;
		public static final int vip_icon = 0x7f030028;
		public static final int w_pop_close = 0x7f030072;
		public static final int w_shengji_banner = 0x7f030076;
		public static final int apk_all_newsbg = 0x7f030004;
		public static final int apk_all_newsbigbg = 0x7f030005;
		public static final int ic_launcher = 0x7f030014;
		public static final int notification_icon = 0x7f030019;
	}

	/**
	 * Names are used exactly as written. This class spells serach_lines_bg_selector, while Color
	 * has search_lines_bg_normal and search_lines_bg_perssed, so a lookup by name must copy each
	 * spelling as it stands.
	 */
	public static final class Drawable {
		public static final int apk_default_titlebar_bg = 0x7f020005;
		public static final int back_layout = 0x7f020006;
		public static final int wheel_timebtn = 0x7f02004b;
		public static final int photo_white_bg_selector = 0x7f020019;
		public static final int wheel_val = 0x7f02004c;
		public static final int w_fj_pop = 0x7f020048;
		public static final int w_tk_bg = 0x7f020049;
		public static final int dialog_bg_selector = 0x7f020010;
		public static final int shape_loading_bg = 0x7f02002b;
		public static final int search_bg_normal = 0x7f02001f;
		public static final int tab_widget_text_color = 0x7f02003f;
		public static final int shape_white_round_radius_20_bg = 0x7f020039;
		public static final int shape_red_round_radius_20_bg = 0x7f020035;
		public static final int item_bg_selector = 0x7f020011;
		public static final int btn_red_border_normal = 0x7f02000b;
		public static final int album_white_bg = 0x7f020002;
		public static final int album_red_bg = 0x7f020001;
		public static final int toast_backgroup = 0x7f020041;
		public static final int update_red_bg = 0x7f020044;
		public static final int shape_red_round_radius_40_bg = 0x7f020036;
		public static final int bg_above_timepicker = 0x7f020007;
		public static final int bg_line_timepicker = 0x7f020008;
		public static final int serach_lines_bg_selector 	= 0x7f020021;
		public static final int update_dialog_red_bg = 0x7f020042;
		public static final int update_left_red_bg = 0x7f020043;
		public static final int update_white_bg = 0x7f020045;
	}

	/**
	 * Inside AppResources, the simple name Color resolves to this nested class. Any code added to
	 * this file that needs android.graphics.Color must write the class name in full.
	 */
	public static final class Color {
		public static final int colorBack = 0x7f08001c;
		public static final int colorActivityBgOne = 0x7f08001a;
		public static final int colorActivityBgTwo = 0x7f08001b;
		public static final int colorSplitBg = 0x7f080022;
		public static final int colorItemSplit = 0x7f08001e;
		public static final int colorTextGray = 0x7f080028;
		public static final int colorTextWhite = 0x7f080029;
		public static final int colorTextBlackA = 0x7f080026;
		public static final int colorTextBlackB = 0x7f080027;
		public static final int colorWhite = 0x7f08002a;
		public static final int white_a = 0x7f080068;
		public static final int white_an = 0x7f080069;
		public static final int white_at = 0x7f08006a;
		/**
		 * Some entries here are aligned with tabs and others are not. The spacing has no effect,
		 * and each name still maps to one fixed value.
		 */
		public static final int colorCmRed	= 0x7f08001d;
		public static final int photo_line_bg	= 0x7f08004e;
		public static final int default_overlay_color 	= 0x7f08003e;
		public static final int colorLoadingBg	= 0x7f08001f;
		public static final int dialog_message_color = 0x7f080041;
		public static final int dialog_line_bg = 0x7f080040;
		public static final int search_lines_bg_normal = 0x7f08005e;
		public static final int search_lines_bg_perssed = 0x7f08005f;
		public static final int home_hint_txtcolor = 0x7f080045;
		public static final int text_gray_color = 0x7f080063;
		public static final int app_layout_bg_perssed = 0x7f080006;
		public static final int app_layout_bg_normal = 0x7f080005;
		public static final int dialog_title_color = 0x7f080042;
		public static final int dialog_confirm_color = 0x7f08003f;
		public static final int tabhost_tab_text_color_nor 	= 0x7f080061;
		public static final int tabhost_tab_text_color_pres	= 0x7f080062;
		public static final int trans_color 	= 0x7f080064;
		public static final int rcharview_cover_range_gray 	= 0x7f080053;
		public static final int rcharview_cover_range_red 	= 0x7f080055;
		public static final int rcharview_cover_range_blue 	= 0x7f080052;
		public static final int rcharview_cover_range_green  	= 0x7f080054;
		public static final int rcharview_balloon_indicator_shadow_color 	= 0x7f080051;
		public static final int wheel_timebtn_nor 	= 0x7f080066;
		public static final int wheel_timebtn_pre 	= 0x7f080067;

		public static final int web_mengban=0x7f080065;
		public static final int light_web_mengban=0x7f080048;
		public static final int black_at=0x7f08000f;
		public static final int black_b=0x7f080010;
		public static final int black_a=0x7f08000e;
		/**
		 * Java names are case sensitive, so black_A (0x7f08000d) and black_a (0x7f08000e) are two
		 * separate fields with different values. A typo in case picks the wrong color without any
		 * compile error.
		 */
		public static final int black_A=0x7f08000d;
		public static final int black_c=0x7f080011;
		public static final int black_d=0x7f080012;
		public static final int black_e=0x7f080013;
		public static final int black_f=0x7f080014;
		public static final int black_g=0x7f080015;
		public static final int black_h=0x7f080016;
		public static final int black_i=0x7f080017;

		/**
		 * The red_* names are not listed in value order: red_e (0x7f08005c) comes before red_d
		 * (0x7f08005b). Always pick by name, never by position.
		 */
		public static final int red_a=0x7f080056;
		public static final int red_bt=0x7f080059;
		public static final int red_b_8=0x7f080058;
		public static final int red_b=0x7f080057;
		public static final int red_c=0x7f08005a;
		public static final int red_e=0x7f08005c;
		public static final int red_d=0x7f08005b;
		public static final int red_f=0x7f08005d;

		/**
		 * The colour_a to colour_q run is seventeen fields whose values climb by one from
		 * 0x7f08002d to 0x7f08003d in declaration order. Inserting a name in the middle would not
		 * renumber the others.
		 */
		public static final int colour_a=0x7f08002d;
		public static final int colour_b=0x7f08002e;
		public static final int colour_c=0x7f08002f;
		public static final int colour_d=0x7f080030;
		public static final int colour_e=0x7f080031;
		public static final int colour_f=0x7f080032;
		public static final int colour_g=0x7f080033;
		public static final int colour_h=0x7f080034;
		public static final int colour_i=0x7f080035;
		public static final int colour_j=0x7f080036;
		public static final int colour_k=0x7f080037;
		public static final int colour_l=0x7f080038;
		public static final int colour_m=0x7f080039;
		public static final int colour_n=0x7f08003a;
		public static final int colour_o=0x7f08003b;
		public static final int colour_p=0x7f08003c;
		public static final int colour_q=0x7f08003d;

		public static final int black_test = 0x7f080018;
	}

	/**
	 * Style ids are plain int like every other id here, so nothing at compile time checks that one
	 * of them reaches a call that expects a style.
	 */
	public static final class Style {
		public static final int timepopwindow_anim_style = 0x7f0c000a;
		public static final int DialogPanel 		= 0x7f0c0002;
		public static final int common_tip_bubble    	= 0x7f0c0006;
		public static final int dialog              = 0x7f0c0007;
		public static final int head_common_tv_title    	= 0x7f0c0009;
		public static final int head_common_iv_left     	= 0x7f0c0008;
	}

	/**
	 * Inside AppResources, the simple name String means this nested class, not java.lang.String.
	 * Any code added to this file that needs text must write java.lang.String in full, or it will
	 * fail to compile.
	 */
	public static final class String {
		public static final int app_name = 0x7f0b0022;
		public static final int reload_text = 0x7f0b00a9;
		public static final int hours = 0x7f0b0079;
		public static final int minutes = 0x7f0b0088;
		public static final int seconds = 0x7f0b00b5;
		public static final int dialog_title_text = 0x7f0b005b;
		public static final int dialog_message_text = 0x7f0b0059;
		public static final int dialog_confirm_text = 0x7f0b0058;
		public static final int dialog_clean_text = 0x7f0b0057;
		public static final int popupwindow_labels = 0x7f0b00a0;
		public static final int pwSubmit = 0x7f0b00a2;
		public static final int cancel = 0x7f0b0032;
		public static final int del_cancel = 0x7f0b0050;
		public static final int del_done = 0x7f0b0051;
		/**
		 * year, month and day also exist in Id with different values. Using
		 * AppResources.String.year where a view id is wanted still compiles but finds a different
		 * resource.
		 */
		public static final int year = 0x7f0b00de;
		public static final int month = 0x7f0b0089;
		public static final int day = 0x7f0b004f;
		public static final int max_income_default = 0x7f0b0082;
		public static final int min_income_default =  0x7f0b0086;
		public static final int min_age = 0x7f0b0084;
		public static final int min_age_default = 0x7f0b0085;
		public static final int search_age_txt = 0x7f0b00ae;
		public static final int search_hight_txt = 0x7f0b00b0;
		public static final int search_monthly_profit_txt = 0x7f0b00b2;
		public static final int search_marriage_state_txt =  0x7f0b00b1;
		public static final int search_education_bg_txt = 0x7f0b00af;
		public static final int alter_success = 0x7f0b001f;
		public static final int income_err = 0x7f0b007c;
		public static final int data_income = 0x7f0b0040;
		public static final int data_educationLevel = 0x7f0b003f;
		public static final int date_height_default = 0x7f0b0047;
		public static final int income_company = 0x7f0b007b;
		public static final int accessibility_content_view = 0x7f0b0002;

		public static final int height_company = 0x7f0b0078;
		public static final int weight_company = 0x7f0b00da;
		public static final int dis_company = 0x7f0b005c;
		public static final int blood_company = 0x7f0b002a;
		public static final int age_company = 0x7f0b0010;

        /**
         * The girl_* entries and the boy_* entries below come in matching sets of seven suffixes:
         * min_height_default, max_height_default, height_value, height_default, height_xvalue,
         * max_age and max_age_default. Code that chooses a set can switch the prefix and keep the
         * suffix.
         */
        public static final int girl_min_height_default = 0x7f0b0076;
        public static final int girl_max_height_default = 0x7f0b0075;
        public static final int girl_height_value = 0x7f0b0071;
        public static final int girl_height_default = 0x7f0b0070;
        public static final int girl_height_xvalue = 0x7f0b0072;
        public static final int girl_max_age = 0x7f0b0073;
        public static final int girl_max_age_default = 0x7f0b0074;

        public static final int boy_min_height_default = 0x7f0b0031;
        public static final int boy_max_height_default = 0x7f0b0030;
        public static final int boy_height_value = 0x7f0b002c;
        public static final int boy_height_default = 0x7f0b002b;
        public static final int boy_height_xvalue = 0x7f0b002d;
        public static final int boy_max_age = 0x7f0b002e;
        public static final int boy_max_age_default = 0x7f0b002f;
        public static final int download_progress = 0x7f0b005e;
        public static final int download_success = 0x7f0b005f;
        public static final int activity_person_data_adress = 0x7f0b000c;
        public static final int search_not_vip_default = 0x7f0b00b3;
        public static final int search_region_txt = 0x7f0b00b4;
        public static final int age_default = 0x7f0b0011;
        public static final int date_age_default = 0x7f0b0044;
        public static final int education_default = 0x7f0b0061;
        public static final int professional_default = 0x7f0b00a1;
        public static final int title_name = 0x7f0b00ce;
        public static final int update_title = 0x7f0b00d1;
        public static final int update_clean = 0x7f0b00cf;
        public static final int update_submit = 0x7f0b00d0;

	}

	/**
	 * View ids, grouped by the screen pieces their names suggest rather than by value, so
	 * neighbouring lines can be far apart numerically.
	 */
	public static final class Id {
		public static final int base_layout = 0x7f09013c;
		public static final int head_common_layout = 0x7f09013d;
		public static final int ys_ball_loading_v = 0x7f09013e;
		public static final int ys_status_tv = 0x7f09013f;
		public static final int webview = 0x7f090136;
		public static final int both = 0x7f090004;
		public static final int defaultLoading = 0x7f090001;
		public static final int nullLoading = 0x7f090002;
		public static final int showImageLoading = 0x7f090003;
		public static final int pullDownFromTop = 0x7f090005;
		public static final int pullUpFromBottom = 0x7f090006;
		public static final int item_touch_helper_previous_elevation = 0x7f090000;
		public static final int clean_img              	= 0x7f09015d;
		public static final int clean                	= 0x7f09015f;
		public static final int update_dialog_content   = 0x7f090144;
		public static final int dlg_main              = 0x7f090145;
		public static final int update_title         = 0x7f090146;
		public static final int update_version           = 0x7f090147;
		public static final int update_content           = 0x7f090148;
		public static final int line          = 0x7f090149;
		public static final int submit         = 0x7f09014a;
		public static final int textView12         = 0x7f09014c;
		public static final int dialog_content         = 0x7f09014b;
		public static final int prompt         = 0x7f09014d;
		public static final int btns           = 0x7f09014e;
		public static final int textView3         = 0x7f09014f;
		public static final int textView20        = 0x7f090150;
		public static final int update_btns   = 0x7f09015e;
		public static final int textView2 = 0x7f0900df;
		/**
		 * year, month, day, hour and min share names with String entries. Always qualify them with
		 * Id when looking up views.
		 */
		public static final int month = 0x7f0901bb;
		public static final int day = 0x7f0901bc;
		public static final int year = 0x7f0901ba;
		public static final int hour = 0x7f0901bd;
		public static final int min = 0x7f0901be;
		/**
		 * options1, options2 and options3 take consecutive values 0x7f0901b7 to 0x7f0901b9 and sit
		 * right before year (0x7f0901ba).
		 */
		public static final int options1 = 0x7f0901b7;
		public static final int options2 = 0x7f0901b8;
		public static final int options3 = 0x7f0901b9;
		public static final int textCenter = 0x7f090211;
		public static final int ageoptionspicker = 0x7f090212;
		public static final int ageoptionspickerv = 0x7f090213;
		public static final int bt_layout = 0x7f090214;
		public static final int optionspicker = 0x7f090217;
		public static final int optionspickerv = 0x7f090218;
		public static final int provence_lv = 0x7f090219;
		public static final int city_lv = 0x7f09021a;
		public static final int btnCancel = 0x7f090215;
		public static final int btnSubmit = 0x7f090216;
		public static final int timepicker = 0x7f09021b;
		public static final int tvToast = 0x7f0901ef;
		public static final int baselayout_tv_title = 0x7f0901e3;
		public static final int baselayout_iv_left = 0x7f0901e2;
		public static final int baselayout_iv_right=0x7f0901e4;
		public static final int baselayout_tv_left=0x7f0901e5;
		public static final int baselayout_tv_right_yunqi=0x7f0901e6;

		public static final int tab_widget_icon = 0x7f090258;
		public static final int tab_widget_text = 0x7f090259;

		public static final int msg_count = 0x7f09025b;
		public static final int center_point = 0x7f09025a;
		public static final int icon_lyt  = 0x7f090257;

		public static final int mts_avatar_iv = 0x7f0901e8;
		public static final int mts_nickname_tv = 0x7f0901e9;
		public static final int mts_msg_tv = 0x7f0901ea;
		public static final int mts_in_ll = 0x7f0901e7;

        public static final int details_tv = 0x7f090209;
        public static final int details_line_ll = 0x7f090208;

		public static final int photo_select_root_view = 0x7f0901eb;
		public static final int photo_slecet_photo_btn = 0x7f0901ed;
		public static final int photo_slecet_camera_btn = 0x7f0901ec;
		public static final int photo_select_cancel = 0x7f0901ee;
	}

	/**
	 * Entries come in pairs: preview in/out, time-picker enter/exit, tip-bubble show/hide, and new
	 * and old in/out for activity transitions, plus a single activity_animation_none.
	 */
	public static final class Anim {
		public static final int activity_preview_image_in = 0x7f050005;
		public static final int activity_preview_image_out = 0x7f050006;
		public static final int timepicker_anim_enter_bottom = 0x7f050008;
		public static final int timepicker_anim_exit_bottom = 0x7f050009;
		public static final int tip_bubble_hide	 = 0x7f05000a;
		public static final int tip_bubble_show	 = 0x7f05000b;

        public static final int activity_animation_new_in = 0x7f050000;
        public static final int activity_animation_new_out = 0x7f050001;
        public static final int activity_animation_none = 0x7f050002;
        public static final int activity_animation_old_in = 0x7f050003;
        public static final int activity_animation_old_out = 0x7f050004;

	}

    /**
     * Styleable attribute arrays and their indices
     */
    public static final class Styleable {

    	/**
    	 * Indices into the two-element tip_bubble array below: maxLength is position 0
    	 * (0x7f010026) and maxLengthMask is position 1 (0x7f010027).
    	 */
    	public static final int tip_bubble_maxLength = 0x00000000;
    	public static final int tip_bubble_maxLengthMask = 0x00000001;

    	/**
    	 * Positions 0 to 4 of the five-element indicator array. indicator_icon_w_h = 4 reads its
    	 * last entry, 0x7f010025.
    	 */
    	public static final int indicator_normalColor = 0x00000000;
    	public static final int indicator_selectColor = 0x00000001;
    	public static final int indicator_normalKongxin = 0x00000002;
    	public static final int indicator_selectKongxin = 0x00000003;
    	public static final int indicator_icon_w_h = 0x00000004;

    	/**
         * styleable indices for PagerSlidingTabStrip attrs
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        /**
         * The PagerSlidingTabStrip_* constants run from 0 to 12 without gaps, matching the
         * thirteen entries of the PagerSlidingTabStrip array. For example, pstsTextSize = 12
         * selects the last entry, 0x7f01000c.
         */
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabStrip_pstsIndicatorPadding = 4;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 5;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 6;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 9;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 10;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 11;
        public static final int PagerSlidingTabStrip_pstsTextSize = 12;

        /**
         * styleable indices for PullToRefresh attrs
         */
        public static final int PullToRefresh_adapterViewBackground = 0;
        /**
         * PullToRefresh indices 0 to 4 cover the five-entry PullToRefresh array. For example,
         * PullToRefresh_mode = 4 reads 0x7f010011.
         */
        public static final int PullToRefresh_headerBackground = 1;
        public static final int PullToRefresh_headerTextColor = 2;
        public static final int PullToRefresh_loadingLayout = 3;
        public static final int PullToRefresh_mode = 4;

        /**
         * styleable indices for PxBlurringView attrs
         */
        public static final int PxBlurringView_blurRadius = 0;
        /**
         * PxBlurringView has three entries, so valid indices are 0, 1 and 2, with overlayColor on
         * 0x7f010014.
         */
        public static final int PxBlurringView_downsampleFactor = 1;
        public static final int PxBlurringView_overlayColor = 2;

        /**
         * styleable indices for RecyclerView attrs
         */
        public static final int RecyclerView_android_orientation = 0;
        /**
         * Indices 0 and 1 point at the platform's own android.R.attr.orientation and
         * descendantFocusability, and indices 2 to 5 point at the four module attributes that
         * follow them in the RecyclerView array.
         */
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;

        /**
         * When an array like this is passed to obtainStyledAttributes, the returned TypedArray
         * keeps one slot per element in the same order, and that is what the index constants above
         * rely on. Inserting or reordering an element shifts every later slot, so the matching
         * constants must be renumbered with it.
         */
        public static final int[] PagerSlidingTabStrip = new int[] {
            0x7f010000, 0x7f010001,
            0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005,
            0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b,
            0x7f01000c
        };

        /**
         * Five entries, read through the PullToRefresh_* indices 0 to 4.
         */
        public static final int[] PullToRefresh = new int[] {
            0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010,
            0x7f010011
        };

        /**
         * Three entries, read through the PxBlurringView_* indices 0 to 2.
         */
        public static final int[] PxBlurringView = new int[] {
            0x7f010012, 0x7f010013,
            0x7f010014
        };

        /**
         * Unlike the other arrays, this one starts with two platform attribute ids taken from
         * android.R.attr and then adds four module ids, so its order must stay in step with the
         * RecyclerView_* indices.
         */
        public static final int[] RecyclerView = new int[] {
            android.R.attr.orientation,
            android.R.attr.descendantFocusability,
            0x7f010015,
            0x7f010016,
            0x7f010017,
            0x7f010018
        };

        /**
         * Its five positions are read through the indicator_* constants 0 to 4.
         */
        public static final int[] indicator = new int[] {
            0x7f010021, 0x7f010022,
            0x7f010023, 0x7f010024,
            0x7f010025
        };

        /**
         * Its two positions are read through tip_bubble_maxLength (0) and tip_bubble_maxLengthMask
         * (1).
         */
        public static final int[] tip_bubble = new int[] {
            0x7f010026, 0x7f010027
        };
    }
}
