/*
 * Collects int constants into nested holder classes by kind: view ids, layouts, drawable icons,
 * colors and drawable backgrounds. The class computes nothing. Every field is a static final int
 * set from a literal, so it is a compile-time constant that javac copies into each class that
 * reads it. A changed value therefore reaches callers only when they are recompiled. The values
 * are literals rather than references to generated R fields, so each must be kept equal to the id
 * that the build assigns to the resource of that name.
 */
package braberio.youshon.com.login;

public final class LoginResources {
	/**
	 * Holds view ids for many screens besides login, including pickers, dialogs, the tab widget,
	 * the web page and the update dialog. Callers refer to each constant by its exact name, so
	 * renaming one breaks every caller at compile time.
	 */
	public static final class Ids {
		/**
		 * Declaration order does not follow value order. For example, account_list_icon is
		 * declared before account_list_lay but has the larger value, so a new value cannot be
		 * found by counting from the line above.
		 */
		public static final int account_input_et = 2131296277;
		public static final int account_list_icon = 2131296279;
		public static final int account_list_lay = 2131296278;
		public static final int account_ll = 2131296275;
		public static final int done_ll = 2131296282;
		public static final int password_input_et = 2131296281;
		public static final int password_ll = 2131296280;
		public static final int textview = 2131296783;

		/**
		 * Ids for the age, options, two-level list and time picker layouts listed in Layouts.
		 */
		public static final int ageoptionspicker=2131296786;
		public static final int ageoptionspickerv=2131296787;
		public static final int delete=2131296784;
		public static final int textCenter=2131296785;
		public static final int center_point=2131296858;
		public static final int bt_layout=2131296788;
		public static final int btnCancel=2131296789;
		public static final int btnSubmit=2131296790;
		public static final int optionspicker=2131296791;
		public static final int optionspickerv=2131296792;
		public static final int provence_lv=2131296793;
		public static final int city_lv=2131296794;
		public static final int timepicker=2131296795;
		/**
		 * The wechat_login_ll and qq_login_ll ids have close values but are declared in the
		 * reverse of their numeric order.
		 */
		public static final int wechat_login_ll=2131296328;
		public static final int qq_login_ll=2131296327;
		public static final int one_key_reg_tv=2131296330;
		public static final int account_login_tv=2131296331;

        /**
         * The rsp_one_ and rsp_two_ ids run in consecutive values in declaration order, from
         * rsp_one_phone_rl up to rsp_two_done_tv.
         */
        public static final int rsp_one_phone_rl=2131296425;
        public static final int rsp_one_getcode_tv=2131296426;
        public static final int rsp_one_phone_et=2131296427;
        public static final int rsp_one_code_et=2131296428;
        public static final int rsp_one_nextstep_tv=2131296429;
        public static final int rsp_two_pwd_et=2131296430;
        public static final int rsp_two_pwd_done_et=2131296431;
        public static final int rsp_two_done_tv=2131296432;

        /**
         * left_img is grouped with the okr_ ids, but its value lies next to the account_ ids.
         */
        public static final int left_img=2131296276;
		public static final int okr_man_iv=2131296348;
		public static final int okr_women_iv=2131296351;
		public static final int okr_old_et=2131296346;
		public static final int okr_man_sel_iv=2131296349;
		public static final int okr_man_sel_ll=2131296347;
		public static final int okr_women_sel_iv=2131296352;
		public static final int okr_women_sel_ll=2131296350;
		public static final int okr_done_tv=2131296353;

		/**
		 * These two account_ ids are declared apart from the other account_ ids but follow the
		 * same numbering.
		 */
		public static final int account_forget_pwd_tv=2131296284;
		public static final int account_one_key_reg_tv=2131296283;


        /**
         * Constant names such as photo_slecet_camera_btn must be used exactly as spelled here.
         */
        public static final int photo_select_root_view=2131296747;
        public static final int photo_slecet_camera_btn=2131296748;
        public static final int photo_slecet_photo_btn=2131296749;
        public static final int photo_select_cancel=2131296750;
        public static final int tvToast=2131296751;


        /**
         * The mts_ ids are not declared in value order: mts_avatar_iv is declared last but has the
         * second-lowest value.
         */
        public static final int mts_in_ll=2131296743;
        public static final int mts_nickname_tv=2131296745;
        public static final int mts_msg_tv=2131296746;
        public static final int mts_avatar_iv=2131296744;


        /**
         * tab_widget_icon and tab_widget_text are the view ids for the widget_tab layout constant
         * in Layouts.
         */
        public static final int tab_widget_icon=2131296856;
        public static final int tab_widget_text=2131296857;

        public static final int dialog_content=2131296587;

        public static final int details_tv=2131296777;
        public static final int details_line_ll=2131296776;

        public static final int msg_count=2131296859;
        public static final int icon_lyt=2131296855;

        /**
         * The baselayout_ ids run in consecutive values in declaration order.
         */
        public static final int baselayout_iv_left=2131296738;
        public static final int baselayout_tv_title=2131296739;
        public static final int baselayout_iv_right=2131296740;
        public static final int baselayout_tv_left=2131296741;
        public static final int baselayout_tv_right_yunqi=2131296742;

        public static final int ys_ball_loading_v=2131296574;

        public static final int webview=2131296566;

        /**
         * other_login_ll and other_login_ll_2 are two separate ids, so code that changes one view
         * leaves the other unchanged.
         */
        public static final int other_login_ll=2131296329;
        public static final int other_login_ll_2=2131296332;

        /**
         * Layouts also has a constant named base_layout with a different value. An unqualified
         * base_layout is ambiguous, so name the nested class, as in Ids.base_layout or
         * Layouts.base_layout.
         */
        public static final int base_layout=2131296572;
        public static final int head_common_layout=2131296573;
        public static final int ys_status_tv=2131296575;


        /**
         * These names sit in Ids with the view ids even though they are not named like views.
         * Their lowest neighbour, item_touch_helper_previous_elevation, is declared last.
         */
        public static final int defaultLoading=2131296257;
        public static final int nullLoading=2131296258;
        public static final int showImageLoading=2131296259;
        public static final int both=2131296260;
        public static final int pullDownFromTop=2131296261;
        public static final int pullUpFromBottom=2131296262;
        public static final int item_touch_helper_previous_elevation=2131296256;

        /**
         * Ids for the update dialogs, which go with the dialog_update_app and
         * dialog_forceupdate_app layout constants.
         */
        public static final int dlg_main=2131296581;
        public static final int update_title=2131296582;
        public static final int update_version=2131296583;
        public static final int update_content=2131296584;
        /**
         * Generic names such as textView2 carry no meaning of their own. Which view each one
         * refers to can only be learned from the layouts that use it.
         */
        public static final int textView2=2131296479;

        public static final int line=2131296585;
        public static final int submit=2131296586;

        /**
         * textView12, textView3 and textView20 have consecutive values despite their unrelated
         * numeric suffixes.
         */
        public static final int textView12=2131296588;
        public static final int prompt=2131296589;
        public static final int btns=2131296590;
        public static final int textView3=2131296591;
        public static final int textView20=2131296592;


        public static final int update_dialog_content=2131296580;

        /**
         * clean_img, clean and update_btns are declared in a different order from their values,
         * with update_btns between the other two.
         */
        public static final int clean_img=2131296605;
        public static final int clean=2131296607;
        public static final int update_btns=2131296606;

        /**
         * The picker field ids are declared month, day, year, but year has the lowest value of the
         * three.
         */
        public static final int month=2131296699;
        public static final int day=2131296700;
        public static final int year=2131296698;
        public static final int hour=2131296701;
        public static final int min=2131296702;
        /**
         * The options1 to options3 ids come just below year in value, although they are declared
         * after the time fields.
         */
        public static final int options1=2131296695;
        public static final int options2=2131296696;
        public static final int options3=2131296697;


	}

	/**
	 * Holds layout ids for the picker popups, dialogs, toasts, the web page and the login and
	 * register screens.
	 */
	public static final class Layouts {
		public static final int include_ageoptionspicker=2130968633;
		public static final int include_optionspicker=2130968634;
		public static final int include_timepicker=2130968635;
		public static final int pw_age=2130968657;
		public static final int pw_options=2130968658;
		public static final int pw_second_level=2130968659;
		public static final int pw_time=2130968660;


		/**
		 * pc_pcpicher must be referenced with exactly this name.
		 */
		public static final int pc_pcpicher = 2130968654;


		public static final int activity_web= 2130968607;
		public static final int text_layout = 2130968661;
		public static final int base_layout = 2130968610;
		public static final int widget_tab = 2130968673;
		public static final int dailog_ys_loading = 2130968611;
		public static final int layout_base_header_common = 2130968643;
		public static final int dialog_forceupdate_app = 2130968614;
		public static final int dialog_nearby_prompt = 2130968615;
		public static final int dialog_prompt = 2130968616;
		public static final int dialog_update_app = 2130968619;
		public static final int layout_message_toast = 2130968644;
		public static final int layout_photo_new = 2130968645;
		public static final int layout_toast = 2130968646;

		/**
		 * Writing final static instead of static final makes no difference. These fields are
		 * constants just like the rest of the class.
		 */
		public final static int   activity_accout_login = 2130968577;
		public final static int   activity_login = 2130968588;
		public final static int   activity_login_no_wechat = 2130968589;
		public final static int   activity_onekey_register = 2130968593;
		public final static int   activity_resetpwd_getmessage = 2130968599;
		public final static int   activity_resetpwd_modpassword = 2130968600;

		/**
		 * popu_useraccount_itmes is the only layout here declared on its own, after the login
		 * screen group.
		 */
		public final static int   popu_useraccount_itmes = 2130968656;

	}

	/**
	 * The icons are kept in a separate holder from DrawableBackgrounds, so callers must choose the
	 * right nested class for each name.
	 */
	public static final class DrawableIcons {
		public static final int apk_all_new = 2130903043;
		public static final int apk_all_newsbg = 2130903044;
		public static final int apk_all_newsbigbg = 2130903045;
		public static final int apk_all_topback = 2130903046;
		public static final int apk_all_topback_up = 2130903047;
		public static final int enter_arrow_down = 2130903056;
		public static final int enter_arrow_up = 2130903057;
		public static final int ic_launcher = 2130903060;
		public static final int ic_new_msg = 2130903061;
		public static final int notification_icon = 2130903065;
		public static final int up = 2130903078;
		public static final int update_closed_normal = 2130903079;
		public static final int vip_icon = 2130903080;
		/**
		 * The w_login_ icon names are declared alphabetically, which here also matches ascending
		 * value order.
		 */
		public static final int w_login_bg = 2130903123;
		public static final int w_login_icon_cm = 2130903124;
		public static final int w_login_icon_man = 2130903125;
		public static final int w_login_icon_nor = 2130903126;
		public static final int w_login_icon_password = 2130903127;
		public static final int w_login_icon_qq = 2130903128;
		public static final int w_login_icon_sel = 2130903129;
		public static final int w_login_icon_weixin = 2130903130;
		public static final int w_login_icon_woman = 2130903131;
		public static final int w_login_icon_yjzc = 2130903132;
		public static final int w_login_icon_zhanghao = 2130903133;
		public static final int w_pop_close = 2130903154;
		public static final int w_qdy = 2130903156;
		public static final int w_shengji_banner = 2130903158;
	}

	/**
	 * Java names are case-sensitive, so black_A and black_a are separate constants with different
	 * values.
	 */
	public static final class Colors {
		public static final int app_layout_bg_normal = 2131230725;
		public static final int app_layout_bg_perssed = 2131230726;
		public static final int black_A = 2131230733;
		public static final int black_a = 2131230734;
		public static final int black_at = 2131230735;
		public static final int black_b = 2131230736;
		public static final int black_c = 2131230737;
		public static final int black_d = 2131230738;
		public static final int black_e = 2131230739;
		public static final int black_f = 2131230740;
		public static final int black_g = 2131230741;
		public static final int black_h = 2131230742;
		public static final int black_i = 2131230743;
		public static final int black_test = 2131230744;
		public static final int colorActivityBgOne = 2131230746;
		public static final int colorActivityBgTwo = 2131230747;
		public static final int colorBack = 2131230748;
		public static final int colorCmRed = 2131230749;
		public static final int colorItemSplit = 2131230750;
		public static final int colorLoadingBg = 2131230751;
		public static final int colorSplitBg = 2131230754;
		public static final int colorTextBlackA = 2131230758;
		public static final int colorTextBlackB = 2131230759;
		public static final int colorTextGray = 2131230760;
		public static final int colorTextWhite = 2131230761;
		public static final int colorWhite = 2131230762;
		public static final int color_login_qq_bg = 2131230763;
		public static final int color_login_wechat_bg = 2131230764;
		/**
		 * The colour_a to colour_q series runs in consecutive values in letter order, with no
		 * gaps.
		 */
		public static final int colour_a = 2131230765;
		public static final int colour_b = 2131230766;
		public static final int colour_c = 2131230767;
		public static final int colour_d = 2131230768;
		public static final int colour_e = 2131230769;
		public static final int colour_f = 2131230770;
		public static final int colour_g = 2131230771;
		public static final int colour_h = 2131230772;
		public static final int colour_i = 2131230773;
		public static final int colour_j = 2131230774;
		public static final int colour_k = 2131230775;
		public static final int colour_l = 2131230776;
		public static final int colour_m = 2131230777;
		public static final int colour_n = 2131230778;
		public static final int colour_o = 2131230779;
		public static final int colour_p = 2131230780;
		public static final int colour_q = 2131230781;
		public static final int default_overlay_color = 2131230782;
		public static final int dialog_confirm_color = 2131230783;
		public static final int dialog_line_bg = 2131230784;
		public static final int dialog_message_color = 2131230785;
		public static final int dialog_title_color = 2131230786;
		public static final int home_hint_txtcolor = 2131230789;
		public static final int light_web_mengban = 2131230792;
		public static final int photo_line_bg = 2131230798;
		/**
		 * The four rcharview_cover_range_ colors follow rcharview_balloon_indicator_shadow_color
		 * in consecutive values.
		 */
		public static final int rcharview_balloon_indicator_shadow_color = 2131230801;
		public static final int rcharview_cover_range_blue = 2131230802;
		public static final int rcharview_cover_range_gray = 2131230803;
		public static final int rcharview_cover_range_green = 2131230804;
		public static final int rcharview_cover_range_red = 2131230805;
		/**
		 * The red_ series is not a plain letter run: red_b_8 and red_bt are placed between red_b
		 * and red_c in both name and value order.
		 */
		public static final int red_a = 2131230806;
		public static final int red_b = 2131230807;
		public static final int red_b_8 = 2131230808;
		public static final int red_bt = 2131230809;
		public static final int red_c = 2131230810;
		public static final int red_d = 2131230811;
		public static final int red_e = 2131230812;
		public static final int red_f = 2131230813;
		public static final int search_lines_bg_normal = 2131230814;
		public static final int search_lines_bg_perssed = 2131230815;
		public static final int tabhost_tab_text_color_nor = 2131230817;
		public static final int tabhost_tab_text_color_pres = 2131230818;
		public static final int text_gray_color = 2131230819;
		public static final int trans_color = 2131230820;
		public static final int web_mengban = 2131230821;
		public static final int wheel_timebtn_nor = 2131230822;
		public static final int wheel_timebtn_pre = 2131230823;
		/**
		 * white_a, white_an and white_at are three different constants whose names share a prefix.
		 */
		public static final int white_a = 2131230824;
		public static final int white_an = 2131230825;
		public static final int white_at = 2131230826;
	}

	/**
	 * popu_list_driver is declared first but has one of the highest values in this class, so it
	 * shows that declaration order does not follow value order.
	 */
	public static final class DrawableBackgrounds {
		public static final int popu_list_driver = 2130837582;



		public static final int album_red_bg = 2130837505;
		public static final int album_white_bg = 2130837506;
		public static final int apk_default_titlebar_bg = 2130837509;
		public static final int back_layout = 2130837510;
		public static final int bg_above_timepicker = 2130837511;
		public static final int bg_line_timepicker = 2130837512;


		public static final int btn_red_border_normal = 2130837515;
		public static final int dialog_bg_selector = 2130837520;
		public static final int item_bg_selector = 2130837521;

		public static final int photo_white_bg_selector = 2130837529;

		public static final int search_bg_normal = 2130837535;
		public static final int serach_lines_bg_selector = 2130837537;

		/**
		 * The shape_account_login_ backgrounds run in consecutive values for the account, done and
		 * pwd names.
		 */
		public static final int shape_account_login_account_bg = 2130837538;
		public static final int shape_account_login_done_bg = 2130837539;
		public static final int shape_account_login_pwd_bg = 2130837540;

		public static final int shape_loading_bg = 2130837547;
		public static final int shape_login_bg = 2130837548;
		public static final int shape_login_qq_bg = 2130837549;
		public static final int shape_login_red_bg = 2130837550;
		public static final int shape_login_wechat_bg = 2130837551;
		public static final int shape_red_round_radius_20_bg = 2130837557;
		public static final int shape_red_round_radius_40_bg = 2130837558;
		public static final int shape_resetpwd_get_code_bg = 2130837559;
		public static final int shape_white_round_radius_20_bg = 2130837561;
		/**
		 * tab_widget_text_color is grouped with the backgrounds even though Colors holds
		 * tabhost_tab_text_color_nor and _pres under a different name.
		 */
		public static final int tab_widget_text_color = 2130837567;

		public static final int toast_backgroup = 2130837569;

		public static final int update_left_red_bg = 2130837571;
		public static final int update_red_bg = 2130837572;
		public static final int update_white_bg = 2130837573;
		public static final int w_fj_pop = 2130837576;
		public static final int w_tk_bg = 2130837577;
		public static final int wheel_timebtn = 2130837579;
		public static final int wheel_val = 2130837580;
		public static final int white = 2130837583;

		/**
		 * Its value lies between toast_backgroup and update_left_red_bg, but it is declared last.
		 */
		public static final int update_dialog_red_bg = 2130837570;
	}
}
