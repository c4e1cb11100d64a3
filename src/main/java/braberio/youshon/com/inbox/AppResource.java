/*
 * Groups named int constants into nested classes by kind (layouts, mipmaps, drawables, colors,
 * styles, view ids and strings), so other code can write a qualified name such as
 * AppResource.Layout.activity_chat instead of a bare number. There are no methods and no mutable
 * state. Every field is a static final int set from a literal, which makes it a compile-time
 * constant that the compiler copies into each class that uses it. Each nested class keeps its
 * values in its own numeric range. The same field name can appear in more than one class with
 * different values, so the class prefix decides which number a reference gets.
 */
package braberio.youshon.com.inbox;

/**
 * AppResource declares no fields or methods of its own, and only its nested classes carry values.
 * Because the nested classes are static, a caller reaches a value without any instance. Because
 * the values are constant expressions, they can serve as case labels in a switch statement.
 * Changing a number here does not reach classes compiled earlier against it, since they hold a
 * copied literal; those classes must be rebuilt as well.
 */
public final class AppResource {
	/**
	 * Layout values run from 2130968584 to 2130968673 and rise with the alphabetical order of the
	 * names, but not in steps of one. For example, activity_chat is 2130968584 and the next entry,
	 * activity_web, is 2130968607, so a neighbour's value plus one is not a reliable way to pick a
	 * number.
	 */
	public static final class Layout {
		public static final int activity_chat = 2130968584;
		public static final int activity_web = 2130968607;
		/**
		 * Layout.base_layout is 2130968610, while Id.base_layout is 2131296572. Writing Id where
		 * Layout was meant compiles without error but yields the other number.
		 */
		public static final int base_layout = 2130968610;
		/**
		 * dailog_ys_loading sorts before dialog_del_recent_msg because 'a' precedes 'i', which
		 * matches its lower value, 2130968611 against 2130968613.
		 */
		public static final int dailog_ys_loading = 2130968611;
		public static final int dialog_del_recent_msg = 2130968613;
		public static final int dialog_forceupdate_app = 2130968614;
		public static final int dialog_nearby_prompt = 2130968615;
		public static final int dialog_prompt = 2130968616;
		public static final int dialog_recorder_status = 2130968618;
		public static final int dialog_update_app = 2130968619;
		/**
		 * After fragment_inbox at 2130968625, the next value is 2130968633, a gap of eight.
		 */
		public static final int fragment_inbox = 2130968625;
		/**
		 * The three include_ pickers take the consecutive values 2130968633, 2130968634 and
		 * 2130968635.
		 */
		public static final int include_ageoptionspicker = 2130968633;
		public static final int include_optionspicker = 2130968634;
		public static final int include_timepicker = 2130968635;
		/**
		 * The receiver and send chat items are adjacent, at 2130968636 and 2130968637.
		 */
		public static final int item_chat_receiver = 2130968636;
		public static final int item_chat_send = 2130968637;
		public static final int item_emoji = 2130968638;
		public static final int item_page_emoji = 2130968639;
		public static final int item_recentcontant = 2130968640;
		public static final int item_recetntcontant_footer = 2130968641;
		public static final int layout_base_header_common = 2130968643;
		public static final int layout_message_toast = 2130968644;
		public static final int layout_photo_new = 2130968645;
		public static final int layout_toast = 2130968646;
		public static final int list_item_swipe_recent = 2130968648;
		public static final int pc_pcpicher = 2130968654;
		public static final int pw_age = 2130968657;
		public static final int pw_options = 2130968658;
		public static final int pw_second_level = 2130968659;
		public static final int pw_time = 2130968660;
		public static final int text_layout = 2130968661;
		public static final int view_chat_input = 2130968664;
		public static final int view_emoji = 2130968667;
		public static final int view_message_status = 2130968668;
		public static final int view_mic_speed = 2130968669;
		/**
		 * widget_tab holds the highest value in Layout.
		 */
		public static final int widget_tab = 2130968673;
	}
	/**
	 * Mipmap and Drawable hold different names, and their values lie in separate ranges:
	 * 2130903043 and up here, 2130837505 and up in Drawable. A name must be read from the class
	 * that declares it. Moving a field to the other class without its own value would leave the
	 * number pointing at a different entry.
	 */
	public static final class Mipmap {
		public static final int apk_all_new = 2130903043;
		public static final int apk_all_newsbg = 2130903044;
		public static final int apk_all_newsbigbg = 2130903045;
		public static final int apk_all_topback = 2130903046;
		public static final int apk_all_topback_up = 2130903047;
		/**
		 * ic_launcher at 2130903060 follows apk_all_topback_up at 2130903047, skipping the twelve
		 * values 2130903048 to 2130903059.
		 */
		public static final int ic_launcher = 2130903060;
		public static final int ic_new_msg = 2130903061;
		public static final int notification_icon = 2130903065;
		public static final int up = 2130903078;
		public static final int vip_icon = 2130903080;
		public static final int w_btn_xx_nor = 2130903082;
		public static final int w_btn_xx_sel = 2130903083;
		public static final int w_icon_xx_db = 2130903111;
		public static final int w_icon_xx_jintanhao = 2130903112;
		public static final int w_icon_xx_mf = 2130903113;
		public static final int w_icon_xx_vip = 2130903114;
		/**
		 * The two indicator states sit side by side, at 2130903119 and 2130903120.
		 */
		public static final int w_indicator_nomal = 2130903119;
		public static final int w_indicator_select = 2130903120;
		public static final int w_liaotian_yuyin = 2130903122;
		public static final int w_lty_duihuak = 2130903134;
		public static final int w_lty_duihuak_d = 2130903135;
		public static final int w_lty_nav_icon_grzy = 2130903136;
		/**
		 * The four receiver icons fill 2130903137 to 2130903140, and the suffix tracks the value:
		 * receiver2 is receiver plus 2, which gives 2130903139.
		 */
		public static final int w_message_icon_yy_receiver = 2130903137;
		public static final int w_message_icon_yy_receiver1 = 2130903138;
		public static final int w_message_icon_yy_receiver2 = 2130903139;
		public static final int w_message_icon_yy_receiver3 = 2130903140;
		/**
		 * The send icons repeat the receiver pattern directly after it, from 2130903141 for send
		 * to 2130903144 for send3.
		 */
		public static final int w_message_icon_yy_send = 2130903141;
		public static final int w_message_icon_yy_send1 = 2130903142;
		public static final int w_message_icon_yy_send2 = 2130903143;
		public static final int w_message_icon_yy_send3 = 2130903144;
		public static final int w_message_tool_icon_bq = 2130903145;
		public static final int w_message_tool_icon_jp = 2130903146;
		public static final int w_message_tool_icon_lock = 2130903147;
		public static final int w_message_tool_icon_tp = 2130903148;
		public static final int w_nav_icon_xx_ljt = 2130903149;
		public static final int w_pop_close = 2130903154;
		public static final int w_recorder_icon = 2130903157;
		public static final int w_shengji_banner = 2130903158;
		/**
		 * The last three entries are consecutive, 2130903186 to 2130903188, and w_xx_zfxzs is the
		 * highest Mipmap value.
		 */
		public static final int w_xx_chahua = 2130903186;
		public static final int w_xx_chumo = 2130903187;
		public static final int w_xx_zfxzs = 2130903188;
	}
	/**
	 * Drawable keeps the alphabetical order with rising values that Layout uses. Its first value
	 * is 2130837505, and it also has gaps, for example from 2130837512 to 2130837515.
	 */
	public static final class Drawable {
		public static final int album_red_bg = 2130837505;
		public static final int album_white_bg = 2130837506;
		/**
		 * Both voice-playback animations are adjacent, at 2130837507 and 2130837508.
		 */
		public static final int animation_play_voice_reivcer = 2130837507;
		public static final int animation_play_voice_send = 2130837508;
		public static final int apk_default_titlebar_bg = 2130837509;
		public static final int back_layout = 2130837510;
		public static final int bg_above_timepicker = 2130837511;
		public static final int bg_line_timepicker = 2130837512;
		public static final int btn_red_border_normal = 2130837515;
		public static final int dialog_bg_selector = 2130837520;
		public static final int item_bg_selector = 2130837521;
		public static final int photo_white_bg_selector = 2130837529;
		public static final int search_bg_normal = 2130837535;
		public static final int selector_press_voice_bg = 2130837536;
		public static final int serach_lines_bg_selector = 2130837537;
		public static final int shape_circle_red_bg = 2130837541;
		public static final int shape_del_bg = 2130837543;
		public static final int shape_free_chat_tag_bg = 2130837544;
		public static final int shape_input_editview_bg = 2130837546;
		public static final int shape_loading_bg = 2130837547;
		public static final int shape_pressvoice_nor_bg = 2130837552;
		public static final int shape_pressvoice_press_bg = 2130837553;
		public static final int shape_recorder_status_bg = 2130837555;
		public static final int shape_red_bg = 2130837556;
		/**
		 * The names compare character by character, so the _20_ entry (2130837557) precedes the
		 * _40_ entry (2130837558).
		 */
		public static final int shape_red_round_radius_20_bg = 2130837557;
		public static final int shape_red_round_radius_40_bg = 2130837558;
		public static final int shape_send_bg = 2130837560;
		public static final int shape_white_round_radius_20_bg = 2130837561;
		/**
		 * tab_widget_text_color is declared in Drawable, not in Color, and its value 2130837567
		 * lies in Drawable's range. It must be read as AppResource.Drawable.tab_widget_text_color.
		 */
		public static final int tab_widget_text_color = 2130837567;
		public static final int toast_backgroup = 2130837569;
		public static final int update_dialog_red_bg = 2130837570;
		public static final int update_left_red_bg = 2130837571;
		public static final int update_red_bg = 2130837572;
		public static final int update_white_bg = 2130837573;
		public static final int w_fj_pop = 2130837576;
		public static final int w_tk_bg = 2130837577;
		public static final int wheel_timebtn = 2130837579;
		/**
		 * wheel_val holds the highest value in Drawable.
		 */
		public static final int wheel_val = 2130837580;
	}
	/**
	 * Color values run from 2131230725 to 2131230826 and rise with the name order. That order
	 * compares character codes, so upper-case letters come before lower-case ones.
	 */
	public static final class Color {
		public static final int app_layout_bg_normal = 2131230725;
		public static final int app_layout_bg_perssed = 2131230726;
		/**
		 * black_A (2131230733) and black_a (2131230734) differ only in case. Java treats them as
		 * two separate constants, so a wrong-case reference still compiles and picks the other
		 * value.
		 */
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
		/**
		 * colorWhite (2131230762) comes before colour_a (2131230765) because 'r' sorts before 'u'
		 * at the fifth character.
		 */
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
		/**
		 * colour_a through colour_q are seventeen consecutive values, 2131230765 to 2131230781, so
		 * colour_q equals colour_a plus 16.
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
		 * The five rcharview_ entries are consecutive, 2131230801 to 2131230805.
		 */
		public static final int rcharview_balloon_indicator_shadow_color = 2131230801;
		public static final int rcharview_cover_range_blue = 2131230802;
		public static final int rcharview_cover_range_gray = 2131230803;
		public static final int rcharview_cover_range_green = 2131230804;
		public static final int rcharview_cover_range_red = 2131230805;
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
		public static final int white_a = 2131230824;
		public static final int white_an = 2131230825;
		/**
		 * white_at holds the highest value in Color.
		 */
		public static final int white_at = 2131230826;
	}
	/**
	 * Style has six values between 2131492866 and 2131492874. DialogPanel and dialog are distinct
	 * constants, 2131492866 and 2131492871. DialogPanel comes first because its upper-case D sorts
	 * before every lower-case initial.
	 */
	public static final class Style {
		public static final int DialogPanel = 2131492866;
		public static final int common_tip_bubble = 2131492870;
		public static final int dialog = 2131492871;
		public static final int head_common_iv_left = 2131492872;
		public static final int head_common_tv_title = 2131492873;
		public static final int timepopwindow_anim_style = 2131492874;
	}
	/**
	 * Id's names are alphabetical but its values are not. ageoptionspicker is 2131296786, yet the
	 * next entry, base_layout, is 2131296572. The values lie between 2131296256 and 2131296859, so
	 * a value must be found by its name, never by its position in the list.
	 */
	public static final class Id {
		public static final int ageoptionspicker = 2131296786;
		public static final int ageoptionspickerv = 2131296787;
		public static final int base_layout = 2131296572;
		public static final int baselayout_iv_left = 2131296738;
		public static final int baselayout_iv_right = 2131296740;
		public static final int baselayout_tv_left = 2131296741;
		public static final int baselayout_tv_right_yunqi = 2131296742;
		/**
		 * baselayout_tv_title is listed after baselayout_tv_left (2131296741), but its value
		 * 2131296739 falls between baselayout_iv_left (2131296738) and baselayout_iv_right
		 * (2131296740).
		 */
		public static final int baselayout_tv_title = 2131296739;
		public static final int both = 2131296260;
		public static final int bt_layout = 2131296788;
		public static final int btnCancel = 2131296789;
		public static final int btnSubmit = 2131296790;
		public static final int btns = 2131296590;
		public static final int center_point = 2131296858;
		public static final int chat_body_recycleview = 2131296309;
		public static final int chat_input_rootview = 2131296797;
		public static final int chat_input_view = 2131296310;
		public static final int chat_root_view = 2131296308;
		public static final int city_lv = 2131296794;
		public static final int clean = 2131296607;
		public static final int clean_img = 2131296605;
		/**
		 * day, month, year, hour and min form one consecutive run, ordered by value as year
		 * 2131296698, month 2131296699, day 2131296700, hour 2131296701 and min 2131296702. Str
		 * also declares day, month and year, with other values.
		 */
		public static final int day = 2131296700;
		public static final int dcd_del_ll = 2131296578;
		public static final int dcd_del_tv = 2131296579;
		public static final int defaultLoading = 2131296257;
		public static final int details_line_ll = 2131296776;
		public static final int details_tv = 2131296777;
		public static final int dialog_content = 2131296587;
		public static final int dialog_mic_r_img = 2131296602;
		public static final int dialog_mic_r_tv = 2131296604;
		public static final int dialog_mic_r_view = 2131296603;
		public static final int dlg_main = 2131296581;
		public static final int emoji_indicator = 2131296817;
		public static final int emoji_line = 2131296814;
		public static final int emojjView = 2131296809;
		public static final int grid_emoji_page = 2131296721;
		public static final int head_common_layout = 2131296573;
		public static final int hour = 2131296701;
		/**
		 * The eight ichatr_ entries fill 2131296703 to 2131296710 with no gap. The nine ichats_
		 * entries, which add root_view, fill 2131296711 to 2131296719.
		 */
		public static final int ichatr_avatar_img = 2131296705;
		public static final int ichatr_img_iv = 2131296707;
		public static final int ichatr_msgbody_rl = 2131296706;
		public static final int ichatr_status_msv = 2131296710;
		public static final int ichatr_text_tv = 2131296709;
		public static final int ichatr_time_ll = 2131296703;
		public static final int ichatr_time_tv = 2131296704;
		public static final int ichatr_voice_img = 2131296708;
		public static final int ichats_avatar_img = 2131296714;
		public static final int ichats_img_iv = 2131296717;
		public static final int ichats_msgbody_rl = 2131296716;
		public static final int ichats_root_view = 2131296711;
		public static final int ichats_status_msv = 2131296715;
		public static final int ichats_text_tv = 2131296719;
		public static final int ichats_time_ll = 2131296712;
		public static final int ichats_time_tv = 2131296713;
		public static final int ichats_voice_img = 2131296718;
		public static final int icon_lyt = 2131296855;
		public static final int icr_freechat_tv = 2131296729;
		public static final int inbox_moreinfo_tv = 2131296634;
		public static final int inbox_network_ll = 2131296631;
		public static final int inbox_nomsg_ll = 2131296633;
		public static final int inbox_recyclerview = 2131296632;
		public static final int irc_avator_liv = 2131296724;
		public static final int irc_avator_rl = 2131296723;
		public static final int irc_del_sel_iv = 2131296722;
		public static final int irc_loc_iv = 2131296728;
		public static final int irc_message_tv = 2131296731;
		public static final int irc_nickname_tv = 2131296726;
		public static final int irc_time_tv = 2131296730;
		public static final int irc_unread_tv = 2131296725;
		public static final int irc_vip_iv = 2131296727;
		public static final int isr_container = 2131296753;
		public static final int isr_del_tv = 2131296752;
		/**
		 * item_touch_helper_previous_elevation holds the lowest Id value, 2131296256. Together
		 * with defaultLoading, nullLoading, showImageLoading, both, pullDownFromTop and
		 * pullUpFromBottom, it forms the run 2131296256 to 2131296262.
		 */
		public static final int item_touch_helper_previous_elevation = 2131296256;
		public static final int iv_emojj = 2131296720;
		public static final int line = 2131296585;
		public static final int ll_emoji = 2131296808;
		public static final int ll_indicator = 2131296816;
		/**
		 * The mic_speek_v_ values fall as the suffix rises: v_n equals 2131296833 minus n, so v_1
		 * is 2131296832 and v_8 is 2131296825.
		 */
		public static final int mic_speek_v_1 = 2131296832;
		public static final int mic_speek_v_2 = 2131296831;
		public static final int mic_speek_v_3 = 2131296830;
		public static final int mic_speek_v_4 = 2131296829;
		public static final int mic_speek_v_5 = 2131296828;
		public static final int mic_speek_v_6 = 2131296827;
		public static final int mic_speek_v_7 = 2131296826;
		public static final int mic_speek_v_8 = 2131296825;
		public static final int min = 2131296702;
		public static final int month = 2131296699;
		public static final int msg_count = 2131296859;
		public static final int msgsv_red_view = 2131296823;
		public static final int msgsv_s_tv = 2131296824;
		public static final int msgsv_send_fail_ll = 2131296818;
		public static final int msgsv_send_fail_view = 2131296819;
		public static final int msgsv_send_progressbar = 2131296821;
		public static final int msgsv_send_status_ll = 2131296820;
		public static final int msgsv_voice_ll = 2131296822;
		public static final int mts_avatar_iv = 2131296744;
		public static final int mts_in_ll = 2131296743;
		public static final int mts_msg_tv = 2131296746;
		public static final int mts_nickname_tv = 2131296745;
		public static final int nullLoading = 2131296258;
		/**
		 * options1 to options3 are 2131296695 to 2131296697, and year continues the run at
		 * 2131296698.
		 */
		public static final int options1 = 2131296695;
		public static final int options2 = 2131296696;
		public static final int options3 = 2131296697;
		public static final int optionspicker = 2131296791;
		public static final int optionspickerv = 2131296792;
		public static final int photo_select_cancel = 2131296750;
		public static final int photo_select_root_view = 2131296747;
		public static final int photo_slecet_camera_btn = 2131296748;
		public static final int photo_slecet_photo_btn = 2131296749;
		public static final int prompt = 2131296589;
		public static final int provence_lv = 2131296793;
		public static final int pullDownFromTop = 2131296261;
		public static final int pullUpFromBottom = 2131296262;
		public static final int showImageLoading = 2131296259;
		public static final int submit = 2131296586;
		public static final int tab_widget_icon = 2131296856;
		public static final int tab_widget_text = 2131296857;
		public static final int textCenter = 2131296785;
		/**
		 * textView12 (2131296588) is listed before textView2 (2131296479) because names compare
		 * character by character, not by numeric suffix. For the same reason textView20
		 * (2131296592) precedes textView3 (2131296591).
		 */
		public static final int textView12 = 2131296588;
		public static final int textView2 = 2131296479;
		public static final int textView20 = 2131296592;
		public static final int textView3 = 2131296591;
		public static final int timepicker = 2131296795;
		public static final int tvToast = 2131296751;
		public static final int update_btns = 2131296606;
		public static final int update_content = 2131296584;
		public static final int update_dialog_content = 2131296580;
		public static final int update_title = 2131296582;
		public static final int update_version = 2131296583;
		public static final int vci_enjoy_iv = 2131296803;
		public static final int vci_input_et = 2131296801;
		public static final int vci_input_out_ll = 2131296798;
		public static final int vci_input_out_luck_ll = 2131296807;
		public static final int vci_keybroad_iv = 2131296799;
		public static final int vci_left_ll = 2131296804;
		public static final int vci_photo_iv = 2131296805;
		public static final int vci_press_voice_tv = 2131296802;
		public static final int vci_send_tv = 2131296806;
		public static final int vci_voice_iv = 2131296800;
		public static final int vp_emoji_pages = 2131296815;
		/**
		 * webview, at 2131296566, is among the lowest Id values, even though its name sorts near
		 * the end.
		 */
		public static final int webview = 2131296566;
		public static final int year = 2131296698;
		public static final int ys_ball_loading_v = 2131296574;
		/**
		 * base_layout, head_common_layout, ys_ball_loading_v and ys_status_tv take the consecutive
		 * values 2131296572 to 2131296575.
		 */
		public static final int ys_status_tv = 2131296575;
	}
	/**
	 * A nested class named String would hide java.lang.String for code inside AppResource, and the
	 * name Str leaves that type visible. Str values run from 2131427330 to 2131427550 and rise
	 * with the alphabetical order of the names.
	 */
	public static final class Str {
		public static final int accessibility_content_view = 2131427330;
		public static final int activity_person_data_adress = 2131427340;
		public static final int age_company = 2131427344;
		public static final int age_default = 2131427345;
		public static final int alter_success = 2131427359;
		public static final int app_name = 2131427362;
		public static final int blood_company = 2131427370;
		public static final int boy_height_default = 2131427371;
		public static final int boy_height_value = 2131427372;
		public static final int boy_height_xvalue = 2131427373;
		public static final int boy_max_age = 2131427374;
		public static final int boy_max_age_default = 2131427375;
		public static final int boy_max_height_default = 2131427376;
		public static final int boy_min_height_default = 2131427377;
		/**
		 * cancel, at 2131427378, directly follows boy_min_height_default at 2131427377.
		 */
		public static final int cancel = 2131427378;
		public static final int data_educationLevel = 2131427391;
		public static final int data_income = 2131427392;
		public static final int date_age_default = 2131427396;
		public static final int date_height_default = 2131427399;
		/**
		 * day, month and year here are 2131427407, 2131427465 and 2131427550. The same names in Id
		 * are 2131296700, 2131296699 and 2131296698.
		 */
		public static final int day = 2131427407;
		public static final int del_cancel = 2131427408;
		public static final int del_done = 2131427409;
		public static final int dialog_clean_text = 2131427415;
		public static final int dialog_confirm_text = 2131427416;
		public static final int dialog_message_text = 2131427417;
		public static final int dialog_title_text = 2131427419;
		public static final int dis_company = 2131427420;
		public static final int download_progress = 2131427422;
		public static final int download_success = 2131427423;
		public static final int education_default = 2131427425;
		/**
		 * The seven girl_ entries mirror the seven boy_ entries in the same order and without
		 * gaps, so each girl_ value is its boy_ counterpart plus 69. For example,
		 * girl_height_default is 2131427371 plus 69, which gives 2131427440.
		 */
		public static final int girl_height_default = 2131427440;
		public static final int girl_height_value = 2131427441;
		public static final int girl_height_xvalue = 2131427442;
		public static final int girl_max_age = 2131427443;
		public static final int girl_max_age_default = 2131427444;
		public static final int girl_max_height_default = 2131427445;
		public static final int girl_min_height_default = 2131427446;
		public static final int height_company = 2131427448;
		public static final int hours = 2131427449;
		public static final int income_company = 2131427451;
		public static final int income_err = 2131427452;
		public static final int max_income_default = 2131427458;
		public static final int min_age = 2131427460;
		public static final int min_age_default = 2131427461;
		public static final int min_income_default = 2131427462;
		public static final int minutes = 2131427464;
		public static final int month = 2131427465;
		public static final int popupwindow_labels = 2131427488;
		public static final int professional_default = 2131427489;
		public static final int pwSubmit = 2131427490;
		public static final int reload_text = 2131427497;
		public static final int search_age_txt = 2131427502;
		public static final int search_education_bg_txt = 2131427503;
		public static final int search_hight_txt = 2131427504;
		public static final int search_marriage_state_txt = 2131427505;
		public static final int search_monthly_profit_txt = 2131427506;
		public static final int search_not_vip_default = 2131427507;
		public static final int search_region_txt = 2131427508;
		public static final int seconds = 2131427509;
		public static final int title_name = 2131427534;
		public static final int update_clean = 2131427535;
		public static final int update_submit = 2131427536;
		/**
		 * Str.update_title is 2131427537, while Id.update_title is 2131296582, so the class prefix
		 * chooses between the two.
		 */
		public static final int update_title = 2131427537;
		public static final int weight_company = 2131427546;
		/**
		 * year holds the highest value in Str.
		 */
		public static final int year = 2131427550;
	}
}
