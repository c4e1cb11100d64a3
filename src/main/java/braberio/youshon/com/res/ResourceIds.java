/*
 * Gives other code stable, grouped names for the integer IDs that the Android build generates in
 * the R class, so callers can write ResourceIds.ColorRes.red_a instead of R.color.red_a. Each
 * nested class holds one resource kind (view IDs, colors, drawables, mipmaps, layouts, strings),
 * and each field copies the R field of the same name in that kind. R is used unqualified with no
 * import, so it must be the R class of this same package; a resource renamed or removed in XML
 * makes this file fail to compile until the matching field is changed too. No state changes after
 * class initialization, and the nested classes have no methods or call order.
 */
package braberio.youshon.com.res;

/**
 * Only a holder for the nested classes; it declares no fields or methods of its own, so code
 * always goes through one of the nested classes.
 */
public final class ResourceIds {
	
	/**
	 * View IDs from R.id, meant for findViewById and for matching View.getId in click handlers. If
	 * the R.id fields are final with literal values, these fields are compile-time constants that
	 * javac copies into callers and that can serve as switch labels; if they are not, each value
	 * is read once when IdRes is first initialized.
	 */
	public final static class IdRes {
		
		/**
		 * Field names are kept exactly as the R field names, so a search for a name finds both the
		 * XML resource and its alias here.
		 */
		public static final int defaultLoading = R.id.defaultLoading;
		public static final int showImageLoading = R.id.showImageLoading;
		public static final int nullLoading = R.id.nullLoading;
		public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
		public static final int pullDownFromTop = R.id.pullDownFromTop;
		public static final int pullUpFromBottom = R.id.pullUpFromBottom;
		/**
		 * The name is short and generic, so calls should keep the IdRes prefix to tell it apart
		 * from unrelated fields in other classes.
		 */
		public static final int both = R.id.both;
		/**
		 * Numbered names such as textView2, textView3, textView12 and textView20 are separate IDs;
		 * the number is only part of the name and carries no order between them.
		 */
		public static final int textView2 = R.id.textView2;
		public static final int dlg_main = R.id.dlg_main;
		public static final int update_dialog_content = R.id.update_dialog_content;
		public static final int update_title = R.id.update_title;
		public static final int update_version = R.id.update_version;
		public static final int update_content = R.id.update_content;
		public static final int line = R.id.line;
		public static final int submit = R.id.submit;
		public static final int dialog_content = R.id.dialog_content;
		public static final int textView12 = R.id.textView12;
		public static final int prompt = R.id.prompt;
		public static final int btns = R.id.btns;
		public static final int textView20 = R.id.textView20;
		public static final int textView3 = R.id.textView3;
		public static final int update_btns = R.id.update_btns;
		public static final int clean_img = R.id.clean_img;
		public static final int clean = R.id.clean;
		public static final int item_layout = R.id.item_layout;
		public static final int fengHao_tv = R.id.fengHao_tv;
		/**
		 * Shares its name with MipmapRes.vip_icon, but the two hold different values: this one is
		 * R.id.vip_icon, a view ID, while that one is R.mipmap.vip_icon, an image; always qualify
		 * with the nested class name.
		 */
		public static final int vip_icon = R.id.vip_icon;
		public static final int item_right_lay = R.id.item_right_lay;
		public static final int dis_lay = R.id.dis_lay;
		public static final int dis_tv = R.id.dis_tv;
		public static final int say_hello_lay = R.id.say_hello_lay;
		public static final int say_hello_img = R.id.say_hello_img;
		public static final int say_hello_tv = R.id.say_hello_tv;
		public static final int nearby_swiperl = R.id.nearby_swiperl;
		/**
		 * The spelling must stay identical to the R.id field and the layout XML, because the
		 * right-hand side is resolved by name at compile time.
		 */
		public static final int nearyby_list = R.id.nearyby_list;
		public static final int say_hello_all_tv = R.id.say_hello_all_tv;
		public static final int reload_tv = R.id.reload_tv;
		public static final int nearby_nodate = R.id.nearby_nodate;
		public static final int open_gps = R.id.open_gps;
		public static final int nearby_icon = R.id.nearby_icon;
		public static final int nearby_name_tv = R.id.nearby_name_tv;
		public static final int nearby_age_tv = R.id.nearby_age_tv;
		public static final int nearby_height_tv = R.id.nearby_height_tv;
		public static final int photo_select_root_view = R.id.photo_select_root_view;
		/**
		 * Spelled as in R.id; correcting only this alias would still compile but leave it
		 * differing from the XML name.
		 */
		public static final int photo_slecet_camera_btn = R.id.photo_slecet_camera_btn;
		public static final int photo_slecet_photo_btn = R.id.photo_slecet_photo_btn;
		public static final int photo_select_cancel = R.id.photo_select_cancel;
		public static final int tvToast = R.id.tvToast;
		public static final int mts_in_ll = R.id.mts_in_ll;
		public static final int mts_avatar_iv = R.id.mts_avatar_iv;
		public static final int mts_nickname_tv = R.id.mts_nickname_tv;
		public static final int mts_msg_tv = R.id.mts_msg_tv;
		/**
		 * IdRes.base_layout is a view ID while LayoutRes.base_layout is a layout resource; passing
		 * this one to LayoutInflater.inflate would give the wrong kind of ID.
		 */
		public static final int base_layout = R.id.base_layout;
		public static final int webview = R.id.webview;
		public static final int head_common_layout = R.id.head_common_layout;
		public static final int ys_ball_loading_v = R.id.ys_ball_loading_v;
		public static final int ys_status_tv = R.id.ys_status_tv;
		public static final int baselayout_iv_left = R.id.baselayout_iv_left;
		public static final int baselayout_tv_title = R.id.baselayout_tv_title;
		public static final int baselayout_iv_right = R.id.baselayout_iv_right;
		public static final int baselayout_tv_left = R.id.baselayout_tv_left;
		public static final int baselayout_tv_right_yunqi = R.id.baselayout_tv_right_yunqi;
		public static final int details_line_ll = R.id.details_line_ll;
		public static final int details_tv = R.id.details_tv;
		public static final int icon_lyt = R.id.icon_lyt;
		public static final int msg_count = R.id.msg_count;
		public static final int center_point = R.id.center_point;
		public static final int tab_widget_icon = R.id.tab_widget_icon;
		public static final int tab_widget_text = R.id.tab_widget_text;
		public static final int textCenter = R.id.textCenter;
		/**
		 * Picker IDs come in pairs with and without a trailing v, each pair mapping to two
		 * distinct R.id entries.
		 */
		public static final int ageoptionspicker = R.id.ageoptionspicker;
		public static final int ageoptionspickerv = R.id.ageoptionspickerv;
		public static final int bt_layout = R.id.bt_layout;
		public static final int btnCancel = R.id.btnCancel;
		public static final int btnSubmit = R.id.btnSubmit;
		public static final int optionspicker = R.id.optionspicker;
		public static final int optionspickerv = R.id.optionspickerv;
		public static final int city_lv = R.id.city_lv;
		public static final int provence_lv = R.id.provence_lv;
		public static final int timepicker = R.id.timepicker;
		/**
		 * options1 to options3 and year through min below are plain view IDs; a caller that loops
		 * over them has to list them itself, since their numeric values are assigned by the build
		 * and need not be consecutive.
		 */
		public static final int options1 = R.id.options1;
		public static final int options2 = R.id.options2;
		public static final int options3 = R.id.options3;
		/**
		 * year, month and day also exist in StringRes with different values from R.string; using
		 * IdRes.year where a string ID is expected resolves to a different resource or throws
		 * Resources.NotFoundException.
		 */
		public static final int year = R.id.year;
		public static final int month = R.id.month;
		public static final int day = R.id.day;
		public static final int hour = R.id.hour;
		public static final int min = R.id.min;
	}
	
	/**
	 * Color resource IDs from R.color. These ints are identifiers, not ARGB values: a caller must
	 * resolve one through Resources or ContextCompat before passing it to setTextColor or
	 * setBackgroundColor, otherwise the ID number itself is drawn as a color.
	 */
	public final static class ColorRes{
		/**
		 * Like every field here, the value is whatever the build assigned to R.color.trans_color;
		 * editing the XML color changes what this resolves to without any change in this file.
		 */
		public static final int trans_color = R.color.trans_color;
		public static final int colorWhite = R.color.colorWhite;
		public static final int colorActivityBgOne = R.color.colorActivityBgOne;
		public static final int itme_line_bg = R.color.itme_line_bg;
		public static final int photo_line_bg = R.color.photo_line_bg;
		public static final int default_overlay_color = R.color.default_overlay_color;
		public static final int dialog_title_color = R.color.dialog_title_color;
		public static final int dialog_confirm_color = R.color.dialog_confirm_color;
		public static final int dialog_message_color = R.color.dialog_message_color;
		public static final int dialog_line_bg = R.color.dialog_line_bg;
		public static final int text_gray_color = R.color.text_gray_color;
		public static final int home_hint_txtcolor = R.color.home_hint_txtcolor;
		public static final int app_layout_bg_normal = R.color.app_layout_bg_normal;
		public static final int light_web_mengban = R.color.light_web_mengban;
		public static final int app_layout_bg_perssed = R.color.app_layout_bg_perssed;
		public static final int search_lines_bg_normal = R.color.search_lines_bg_normal;
		public static final int search_lines_bg_perssed = R.color.search_lines_bg_perssed;
		/**
		 * black_A and black_a differ only in case; Java treats them as two separate fields, each
		 * bound to its own R.color entry, so the case must be typed exactly.
		 */
		public static final int black_A = R.color.black_A;
		public static final int black_a = R.color.black_a;
		/**
		 * Several colors come in base and t-suffixed pairs, such as black_a and black_at or red_b
		 * and red_bt; each pair is two distinct R.color entries.
		 */
		public static final int black_at = R.color.black_at;
		public static final int black_b = R.color.black_b;
		public static final int black_c = R.color.black_c;
		public static final int black_d = R.color.black_d;
		public static final int black_e = R.color.black_e;
		public static final int black_f = R.color.black_f;
		public static final int black_g = R.color.black_g;
		public static final int black_h = R.color.black_h;
		public static final int black_i = R.color.black_i;
		public static final int black_test = R.color.black_test;
		public static final int white_a = R.color.white_a;
		public static final int white_an = R.color.white_an;
		public static final int white_at = R.color.white_at;
		public static final int red_a = R.color.red_a;
		public static final int red_b = R.color.red_b;
		public static final int red_b_8 = R.color.red_b_8;
		public static final int red_bt = R.color.red_bt;
		public static final int red_c = R.color.red_c;
		public static final int red_d = R.color.red_d;
		public static final int red_e = R.color.red_e;
		public static final int red_f = R.color.red_f;
		public static final int colour_a = R.color.colour_a;
		public static final int colour_b = R.color.colour_b;
		public static final int colour_c = R.color.colour_c;
		public static final int colour_d = R.color.colour_d;
		public static final int colour_e = R.color.colour_e;
		public static final int colour_f = R.color.colour_f;
		public static final int colour_g = R.color.colour_g;
		public static final int colour_h = R.color.colour_h;
		public static final int colour_i = R.color.colour_i;
		public static final int colour_j = R.color.colour_j;
		public static final int colour_k = R.color.colour_k;
		public static final int colour_l = R.color.colour_l;
		public static final int colour_m = R.color.colour_m;
		public static final int colour_n = R.color.colour_n;
		public static final int colour_o = R.color.colour_o;
		public static final int colour_p = R.color.colour_p;
		public static final int colour_q = R.color.colour_q;
		/**
		 * Pairs with tabhost_tab_text_color_pres below; the two are separate R.color entries and
		 * are resolved separately.
		 */
		public static final int tabhost_tab_text_color_nor = R.color.tabhost_tab_text_color_nor;
		public static final int tabhost_tab_text_color_pres = R.color.tabhost_tab_text_color_pres;
		public static final int wheel_timebtn_nor = R.color.wheel_timebtn_nor;
		public static final int wheel_timebtn_pre = R.color.wheel_timebtn_pre;
		/**
		 * The rcharview colors are ordinary R.color entries like the rest; nothing in this class
		 * ties them to a particular view.
		 */
		public static final int rcharview_balloon_indicator_shadow_color = R.color.rcharview_balloon_indicator_shadow_color;
		public static final int rcharview_cover_range_blue = R.color.rcharview_cover_range_blue;
		public static final int rcharview_cover_range_gray = R.color.rcharview_cover_range_gray;
		public static final int rcharview_cover_range_green = R.color.rcharview_cover_range_green;
		public static final int rcharview_cover_range_red = R.color.rcharview_cover_range_red;
		public static final int web_mengban = R.color.web_mengban;
		public static final int colorTextBlackA = R.color.colorTextBlackA;
		public static final int colorTextBlackB = R.color.colorTextBlackB;
		public static final int colorTextWhite = R.color.colorTextWhite;
		public static final int colorItemSplit = R.color.colorItemSplit;
		public static final int colorBack = R.color.colorBack;
		public static final int colorSplitBg = R.color.colorSplitBg;
		public static final int colorCmRed = R.color.colorCmRed;
		public static final int colorLoadingBg = R.color.colorLoadingBg;
		public static final int colorActivityBgTwo = R.color.colorActivityBgTwo;
		public static final int colorTextGray = R.color.colorTextGray;
	}
	
	/**
	 * Drawable resource IDs from R.drawable, meant for loaders such as ContextCompat.getDrawable
	 * or View.setBackgroundResource.
	 */
	public final static class DrawableRes{
		public static final int shape_loading_bg = R.drawable.shape_loading_bg;
		public static final int item_bg_selector = R.drawable.item_bg_selector;
		public static final int dialog_bg_selector = R.drawable.dialog_bg_selector;
		public static final int bg_above_timepicker = R.drawable.bg_above_timepicker;
		public static final int bg_line_timepicker = R.drawable.bg_line_timepicker;
		public static final int update_dialog_red_bg = R.drawable.update_dialog_red_bg;
		public static final int update_red_bg = R.drawable.update_red_bg;
		public static final int update_left_red_bg = R.drawable.update_left_red_bg;
		public static final int update_white_bg = R.drawable.update_white_bg;
		public static final int apk_default_titlebar_bg = R.drawable.apk_default_titlebar_bg;
		public static final int search_bg_normal = R.drawable.search_bg_normal;
		public static final int wheel_timebtn = R.drawable.wheel_timebtn;
		/**
		 * Despite the word color in its name this is an R.drawable entry, so it lives here rather
		 * than in ColorRes and must be loaded as a drawable resource.
		 */
		public static final int tab_widget_text_color = R.drawable.tab_widget_text_color;
		public static final int wheel_val = R.drawable.wheel_val;
		public static final int album_red_bg = R.drawable.album_red_bg;
		public static final int album_white_bg = R.drawable.album_white_bg;
		public static final int photo_white_bg_selector = R.drawable.photo_white_bg_selector;
		public static final int back_layout = R.drawable.back_layout;
		public static final int toast_backgroup = R.drawable.toast_backgroup;
		public static final int serach_lines_bg_selector = R.drawable.serach_lines_bg_selector;
		public static final int shape_white_round_radius_20_bg = R.drawable.shape_white_round_radius_20_bg;
		public static final int shape_red_round_radius_20_bg = R.drawable.shape_red_round_radius_20_bg;
		public static final int shape_red_round_radius_40_bg = R.drawable.shape_red_round_radius_40_bg;
		public static final int say_bg_selector = R.drawable.say_bg_selector;
		public static final int say_bg_normal = R.drawable.say_bg_normal;
		public static final int btn_red_border_normal = R.drawable.btn_red_border_normal;
		/**
		 * Names with w_ prefixes appear in both DrawableRes and MipmapRes; check which nested
		 * class a name is in, since a mipmap ID and a drawable ID are different values.
		 */
		public static final int w_fj_pop = R.drawable.w_fj_pop;
		public static final int w_tk_bg = R.drawable.w_tk_bg;
		public static final int say_bg_focus = R.drawable.say_bg_focus;
	}
	
	/**
	 * Image IDs from R.mipmap, loaded the same way as drawables but kept apart because R puts them
	 * in a separate nested class.
	 */
	public final static class MipmapRes{
		/**
		 * Matches R.mipmap.ic_launcher by name; if the launcher icon is moved to the drawable
		 * folder, this line stops compiling until it is moved to DrawableRes.
		 */
		public static final int ic_launcher = R.mipmap.ic_launcher;
		public static final int ic_new_msg = R.mipmap.ic_new_msg;
		public static final int notification_icon = R.mipmap.notification_icon;
		/**
		 * Same name as IdRes.vip_icon; this one is the image, suitable for setImageResource, not
		 * for findViewById.
		 */
		public static final int vip_icon = R.mipmap.vip_icon;
		public static final int up = R.mipmap.up;
		public static final int w_pop_close = R.mipmap.w_pop_close;
		public static final int w_icon_fj_sayhi_nor = R.mipmap.w_icon_fj_sayhi_nor;
		public static final int w_icon_fj_sayhi_sel = R.mipmap.w_icon_fj_sayhi_sel;
		public static final int w_icon_fj_location = R.mipmap.w_icon_fj_location;
		public static final int w_shengji_banner = R.mipmap.w_shengji_banner;
		public static final int w_fj_pic_gps = R.mipmap.w_fj_pic_gps;
		public static final int apk_all_topback = R.mipmap.apk_all_topback;
		public static final int apk_all_topback_up = R.mipmap.apk_all_topback_up;
		public static final int apk_all_newsbg = R.mipmap.apk_all_newsbg;
		public static final int apk_all_new = R.mipmap.apk_all_new;
		public static final int apk_all_newsbigbg = R.mipmap.apk_all_newsbigbg;
	}
	
	/**
	 * Layout IDs from R.layout, passed to setContentView or LayoutInflater.inflate; view IDs from
	 * IdRes are looked up inside the inflated result.
	 */
	public final static class LayoutRes{
		/**
		 * Kept with the same spelling as R.layout; the alias and the XML file name have to change
		 * together.
		 */
		public static final int dailog_ys_loading = R.layout.dailog_ys_loading;
		public static final int include_ageoptionspicker = R.layout.include_ageoptionspicker;
		public static final int include_optionspicker = R.layout.include_optionspicker;
		public static final int include_timepicker = R.layout.include_timepicker;
		public static final int fragment_nearby = R.layout.fragment_nearby;
		public static final int layout_message_toast = R.layout.layout_message_toast;
		public static final int layout_photo_new = R.layout.layout_photo_new;
		public static final int dialog_forceupdate_app = R.layout.dialog_forceupdate_app;
		public static final int text_layout = R.layout.text_layout;
		public static final int layout_toast = R.layout.layout_toast;
		public static final int widget_tab = R.layout.widget_tab;
		public static final int dialog_nearby_prompt = R.layout.dialog_nearby_prompt;
		public static final int nearby_item_footer = R.layout.nearby_item_footer;
		public static final int nearby_list_itme = R.layout.nearby_list_itme;
		/**
		 * Same name as IdRes.base_layout; this value selects the layout file, while the IdRes one
		 * finds a view inside it.
		 */
		public static final int base_layout = R.layout.base_layout;
		public static final int activity_web = R.layout.activity_web;
		public static final int dialog_prompt = R.layout.dialog_prompt;
		public static final int layout_base_header_common = R.layout.layout_base_header_common;
		public static final int pc_pcpicher = R.layout.pc_pcpicher;
		public static final int pw_options = R.layout.pw_options;
		public static final int pw_age = R.layout.pw_age;
		public static final int pw_time = R.layout.pw_time;
		public static final int dialog_update_app = R.layout.dialog_update_app;
		public static final int pw_second_level = R.layout.pw_second_level;
	}
	
	/**
	 * String IDs from R.string, resolved with Context.getString or getText; some, such as
	 * download_progress, may hold format arguments, which the caller supplies when it resolves
	 * them.
	 */
	public final static class StringRes{
		/**
		 * Only the resource ID is held here; the text itself lives in the string XML and is read
		 * through Resources when needed.
		 */
		public static final int secret = R.string.secret;
		public static final int accessibility_content_view = R.string.accessibility_content_view;
		public static final int title_name = R.string.title_name;
		public static final int data_educationLevel = R.string.data_educationLevel;
		public static final int app_name = R.string.app_name;
		public static final int data_income = R.string.data_income;
		public static final int dialog_message_text = R.string.dialog_message_text;
		public static final int pwSubmit = R.string.pwSubmit;
		public static final int boy_max_age_default = R.string.boy_max_age_default;
		public static final int boy_max_age = R.string.boy_max_age;
		public static final int age_default = R.string.age_default;
		public static final int age_company = R.string.age_company;
		public static final int income_err = R.string.income_err;
		public static final int date_age_default = R.string.date_age_default;
		public static final int girl_max_age_default = R.string.girl_max_age_default;
		public static final int girl_max_age = R.string.girl_max_age;
		public static final int cancel = R.string.cancel;
		public static final int dialog_confirm_text = R.string.dialog_confirm_text;
		public static final int minutes = R.string.minutes;
		public static final int seconds = R.string.seconds;
		public static final int reload_text = R.string.reload_text;
		public static final int popupwindow_labels = R.string.popupwindow_labels;
		public static final int del_done = R.string.del_done;
		public static final int del_cancel = R.string.del_cancel;
		public static final int dis_company = R.string.dis_company;
		public static final int search_monthly_profit_txt = R.string.search_monthly_profit_txt;
		public static final int hours = R.string.hours;
		/**
		 * day, month and year also appear in IdRes; these StringRes ones point to text, the IdRes
		 * ones to views.
		 */
		public static final int day = R.string.day;
		public static final int month = R.string.month;
		public static final int year = R.string.year;
		public static final int height_company = R.string.height_company;
		public static final int activity_person_data_adress = R.string.activity_person_data_adress;
		public static final int search_hight_txt = R.string.search_hight_txt;
		public static final int search_region_txt = R.string.search_region_txt;
		public static final int income_company = R.string.income_company;
		public static final int professional_default = R.string.professional_default;
		public static final int weight_company = R.string.weight_company;
		public static final int girl_height_xvalue = R.string.girl_height_xvalue;
		public static final int girl_height_value = R.string.girl_height_value;
		public static final int girl_height_default = R.string.girl_height_default;
		public static final int girl_min_height_default = R.string.girl_min_height_default;
		public static final int girl_max_height_default = R.string.girl_max_height_default;
		public static final int alter_success = R.string.alter_success;
		public static final int blood_company = R.string.blood_company;
		public static final int max_income_default = R.string.max_income_default;
		public static final int min_income_default = R.string.min_income_default;
		public static final int boy_min_height_default = R.string.boy_min_height_default;
		public static final int boy_max_height_default = R.string.boy_max_height_default;
		public static final int boy_height_value = R.string.boy_height_value;
		public static final int boy_height_xvalue = R.string.boy_height_xvalue;
		public static final int min_age = R.string.min_age;
		public static final int boy_height_default = R.string.boy_height_default;
		public static final int min_age_default = R.string.min_age_default;
		public static final int education_default = R.string.education_default;
		public static final int search_age_txt = R.string.search_age_txt;
		public static final int search_marriage_state_txt = R.string.search_marriage_state_txt;
		public static final int search_education_bg_txt = R.string.search_education_bg_txt;
		public static final int search_not_vip_default = R.string.search_not_vip_default;
		public static final int dialog_title_text = R.string.dialog_title_text;
		public static final int dialog_title = R.string.dialog_title;
		public static final int dialog_clean_text = R.string.dialog_clean_text;
		public static final int say_hello_all = R.string.say_hello_all;
		public static final int date_height_default = R.string.date_height_default;
		/**
		 * Shares its name with IdRes.open_gps; typically the view found by the IdRes value shows
		 * the text resolved from this one, but the two ints are not interchangeable.
		 */
		public static final int open_gps = R.string.open_gps;
		public static final int download_success = R.string.download_success;
		public static final int download_progress = R.string.download_progress;
		/**
		 * Also named like IdRes.update_title; pick StringRes.update_title for the text and
		 * IdRes.update_title for the view it goes into.
		 */
		public static final int update_title = R.string.update_title;
		public static final int update_submit = R.string.update_submit;
		public static final int update_clean = R.string.update_clean;
	}
}
