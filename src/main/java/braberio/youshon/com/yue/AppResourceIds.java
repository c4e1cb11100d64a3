/*
 * Holds fixed Android resource ids as plain int constants, sorted by resource kind into nested
 * classes for colours, layouts, dimensions, strings, drawables and view ids. isAvailable is the
 * only member that touches a Context: it looks up one string id against that context's resources
 * to tell whether the packaged resources carry the ids this table expects. The table keeps no
 * mutable state and checks none of its own values, so a caller that may run against other
 * resources should call isAvailable before it relies on any constant. The debugMode flag is a
 * compile-time false constant.
 */
package braberio.youshon.com.yue;

import android.content.Context;
import android.content.res.Resources;

/**
 * Final and built only from static members, so callers reach every id by qualified name, such as
 * AppResourceIds.ColorRes.colour_a, without an instance. Each field is a static final int
 * initialised with a literal, which makes it a compile-time constant: javac copies the value into
 * every class that reads it, so after changing a number here, all callers must be recompiled or
 * they keep the old id.
 */
public final class AppResourceIds {

	/**
	 * Debug builds use the hosts of the development servers. Always false here.
	 */
	public static final boolean debugMode = false;

	/**
	 * True when the context's resources hold the ids of this table.
	 */
	public static boolean isAvailable(Context context) {
		// Probes a single id, StringRes.reload_text, as a sample of the whole table. If that one
		// id resolves, the method returns true without checking any other constant, so an id that
		// is missing elsewhere still fails later, at its own lookup.
		try {
			// On the Android Resources API, an id with no matching resource raises
			// Resources.NotFoundException instead of returning null. The catch below therefore
			// decides the false case. A null context is not caught and throws a
			// NullPointerException out of this method.
			return context.getResources().getString(StringRes.reload_text) != null;
		} catch (Resources.NotFoundException e) {
			// Any lookup failure reports the table as unusable for this context rather than
			// letting the exception reach the caller.
			return false;
		}
	}

	/**
	 * Pass these colour ids to colour lookups, such as Resources.getColor or
	 * ContextCompat.getColor. Declaration order has no effect, because each id is bound only by
	 * its literal value. Names are unique within this class but may repeat in the sibling classes
	 * with different values, so always qualify by class.
	 */
	public static final class ColorRes {
		/**
		 * colour_a through colour_q are 17 names on 17 consecutive values, from 2131230765 to
		 * 2131230781. Inserting a letter in the middle does not shift the others, since each
		 * literal stands alone.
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

		/**
		 * The rcharview colour ids run consecutively, from 2131230801 to 2131230805. They continue
		 * directly into the red group, which starts at 2131230806.
		 */
		public static final int rcharview_balloon_indicator_shadow_color = 2131230801;
		public static final int rcharview_cover_range_blue = 2131230802;
		public static final int rcharview_cover_range_gray = 2131230803;
		public static final int rcharview_cover_range_green = 2131230804;
		public static final int rcharview_cover_range_red = 2131230805;
		/**
		 * The red ids are declared out of numeric order: red_a, 2131230806, comes after red_c,
		 * 2131230810. Only the literal values matter, so reordering these lines changes nothing.
		 */
		public static final int red_c = 2131230810;
		public static final int red_b_8 = 2131230808;
		public static final int red_b = 2131230807;
		public static final int red_a = 2131230806;
		public static final int red_d = 2131230811;
		public static final int red_f = 2131230813;
		public static final int red_e = 2131230812;
		public static final int red_bt = 2131230809;

		/**
		 * As with the red group, declaration order here does not follow the values: white_at is
		 * 2131230826, yet it is declared before white_a, 2131230824.
		 */
		public static final int white_at = 2131230826;
		public static final int white_an = 2131230825;
		public static final int white_a = 2131230824;
		public static final int web_mengban = 2131230821;
		public static final int wheel_timebtn_pre = 2131230823;
		public static final int wheel_timebtn_nor = 2131230822;

		/**
		 * The dialog colours sit on adjacent values: dialog_confirm_color 2131230783,
		 * dialog_line_bg 2131230784, dialog_message_color 2131230785 and dialog_title_color
		 * 2131230786, even though they are declared in a different order.
		 */
		public static final int default_overlay_color = 2131230782;
		public static final int dialog_confirm_color = 2131230783;
		public static final int dialog_title_color = 2131230786;
		public static final int dialog_message_color = 2131230785;
		public static final int dialog_line_bg = 2131230784;
		public static final int photo_line_bg = 2131230798;
		public static final int tabhost_tab_text_color_nor = 2131230817;
		public static final int tabhost_tab_text_color_pres = 2131230818;
		public static final int light_web_mengban = 2131230792;
		public static final int app_layout_bg_normal = 2131230725;
		public static final int app_layout_bg_perssed = 2131230726;
		public static final int search_lines_bg_perssed = 2131230815;
		public static final int search_lines_bg_normal = 2131230814;

		public static final int home_hint_txtcolor = 2131230789;

		/**
		 * The black_ ids run from 2131230733 (black_A) to 2131230744 (black_test). Both ends are
		 * declared away from their numeric positions.
		 */
		public static final int black_c = 2131230737;
		public static final int black_b = 2131230736;
		/**
		 * black_A and black_a are separate fields with different values, 2131230733 and
		 * 2131230734, because Java field names are case-sensitive. Mixing up their case silently
		 * picks the other colour.
		 */
		public static final int black_A = 2131230733;
		public static final int black_a = 2131230734;
		public static final int black_g = 2131230741;
		public static final int black_f = 2131230740;
		public static final int black_e = 2131230739;
		public static final int black_d = 2131230738;
		public static final int black_i = 2131230743;
		public static final int black_h = 2131230742;
		public static final int black_at = 2131230735;
		public static final int black_test = 2131230744;

		/**
		 * The colorXxx names follow a camel-case pattern that differs from the groups above.
		 * Callers must spell each name exactly as declared, since only the literal value reaches
		 * the resource lookup.
		 */
		public static final int colorTextBlackA = 2131230758;
		public static final int colorTextBlackB = 2131230759;
		public static final int colorSplitBg = 2131230754;
		public static final int colorLoadingBg = 2131230751;
		public static final int colorCmRed = 2131230749;
		public static final int colorItemSplit = 2131230750;
		public static final int colorBack = 2131230748;
		public static final int colorActivityBgOne = 2131230746;
		public static final int colorActivityBgTwo = 2131230747;
		public static final int text_gray_color = 2131230819;
		public static final int colorTextWhite = 2131230761;
		public static final int colorTextGray = 2131230760;
		public static final int colorWhite = 2131230762;
		public static final int trans_color = 2131230820;

	}

	/**
	 * Layout ids for inflation calls, such as LayoutInflater.inflate or Activity.setContentView.
	 * Using one of these where a view id is expected finds no view, because these values are a
	 * different set from IdRes.
	 */
	public static final class LayoutRes {
		public static final int layout_message_toast = 2130968644;
		public static final int layout_toast = 2130968646;
		/**
		 * LayoutRes.base_layout is 2130968610, while IdRes.base_layout is 2131296572. The shared
		 * name refers to two different ids, so importing the wrong nested class compiles but
		 * resolves to the wrong resource.
		 */
		public static final int base_layout = 2130968610;
		public static final int activity_search_condition = 2130968601;
		public static final int activity_search_result = 2130968602;
		public static final int text_layout = 2130968661;
		public static final int dailog_ys_loading = 2130968611;
		public static final int pw_age = 2130968657;
		public static final int pw_time = 2130968660;
		public static final int pw_second_level = 2130968659;
		public static final int pw_options = 2130968658;
		public static final int layout_photo_new = 2130968645;
		public static final int include_optionspicker = 2130968634;
		public static final int include_timepicker = 2130968635;
		public static final int include_ageoptionspicker = 2130968633;
		public static final int widget_tab = 2130968673;
		public static final int dialog_update_app = 2130968619;
		public static final int dialog_forceupdate_app = 2130968614;
		public static final int activity_web = 2130968607;
		public static final int pc_pcpicher = 2130968654;

		/**
		 * The dialog layouts listed here, together with the update dialogs above
		 * (dialog_update_app and dialog_forceupdate_app), are the layout ids whose names begin
		 * with dialog_. Keep new entries qualified under LayoutRes to avoid clashes with
		 * same-named view ids.
		 */
		public static final int dialog_prompt = 2130968616;
		public static final int dialog_nearby_prompt = 2130968615;
		public static final int dialog_recommend_view = 2130968617;
		public static final int fragment_global = 2130968623;
		public static final int fragment_home_yue = 2130968624;
		public static final int fragment_loaction = 2130968626;
		public static final int item_yue = 2130968642;
		public static final int layout_base_header_common = 2130968643;
		public static final int view_search_result_itmes = 2130968670;
		public static final int view_yue_tab_strip = 2130968671;

	}

	/**
	 * Eight ids grouped under DimenRes. They must be read with a getter that matches how the
	 * resources are actually stored, because the class name alone does not enforce the resource
	 * type.
	 */
	public static final class DimenRes {
		/**
		 * height is declared first but has the value 2131165189. age, at 2131165184, is the lowest
		 * value in this group.
		 */
		public static final int height = 2131165189;
		public static final int age = 2131165184;
		public static final int boy_age_group = 2131165185;
		public static final int boy_height_group = 2131165186;
		public static final int girl_age_group = 2131165187;
		public static final int girl_height_group = 2131165188;
		public static final int incom_group = 2131165190;
		public static final int weight = 2131165191;
	}
	
	/**
	 * String ids for Resources.getString or Context.getString. One of them also serves as the
	 * availability probe in isAvailable, so removing or renumbering it changes what that method
	 * reports for every caller.
	 */
	public static final class StringRes {
		public static final int income_err = 2131427452;
		/**
		 * Removing this field breaks isAvailable at compile time. Giving it a value that the
		 * packaged resources lack makes isAvailable return false even when every other id would
		 * resolve.
		 */
		public static final int reload_text = 2131427497;
		public static final int search_region_txt = 2131427508;
		public static final int search_marriage_state_txt = 2131427505;
		public static final int search_hight_txt = 2131427504;
		public static final int activity_person_data_adress = 2131427340;
		public static final int search_education_bg_txt = 2131427503;
		public static final int data_educationLevel = 2131427391;
		public static final int search_age_txt = 2131427502;
		public static final int search_monthly_profit_txt = 2131427506;
		public static final int data_income = 2131427392;
		public static final int alter_success = 2131427359;
		/**
		 * year, month and day also exist in IdRes, with different values: StringRes.year is
		 * 2131427550, while IdRes.year is 2131296698. Qualify by class when both are imported.
		 */
		public static final int year = 2131427550;
		public static final int month = 2131427465;
		public static final int day = 2131427407;
		public static final int hours = 2131427449;
		public static final int minutes = 2131427464;
		public static final int seconds = 2131427509;
		public static final int cancel = 2131427378;
		public static final int dialog_clean_text = 2131427415;
		public static final int dis_company = 2131427420;
		public static final int height_company = 2131427448;
		public static final int weight_company = 2131427546;
		public static final int income_company = 2131427451;
		public static final int age_company = 2131427344;
		public static final int blood_company = 2131427370;
		public static final int del_done = 2131427409;
		public static final int del_cancel = 2131427408;
		public static final int dialog_confirm_text = 2131427416;
		public static final int dialog_title_text = 2131427419;
		public static final int dialog_message_text = 2131427417;
		public static final int download_progress = 2131427422;
		public static final int download_success = 2131427423;
		/**
		 * The _default strings, such as age_default, min_age_default and the boy_/girl_ height and
		 * age defaults, are individual ids. Each must be looked up separately, because nothing
		 * here groups them into an array or range.
		 */
		public static final int age_default = 2131427345;
		public static final int min_age_default = 2131427461;
		public static final int max_income_default = 2131427458;
		public static final int min_income_default = 2131427462;
		public static final int professional_default = 2131427489;
		public static final int education_default = 2131427425;
		public static final int girl_height_default = 2131427440;
		public static final int girl_min_height_default = 2131427446;
		public static final int girl_max_height_default = 2131427445;
		public static final int girl_max_age_default = 2131427444;
		public static final int boy_max_age_default = 2131427375;
		public static final int boy_height_default = 2131427371;
		public static final int boy_max_height_default = 2131427376;
		public static final int boy_min_height_default = 2131427377;
		/**
		 * The _value and _xvalue pairs have distinct ids, for example girl_height_value 2131427441
		 * and girl_height_xvalue 2131427442. Each one is a separate resource.
		 */
		public static final int girl_height_value = 2131427441;
		public static final int boy_height_value = 2131427372;
		public static final int girl_height_xvalue = 2131427442;
		public static final int boy_height_xvalue = 2131427373;
		public static final int girl_max_age = 2131427443;
		public static final int boy_max_age = 2131427374;
		public static final int search_not_vip_default = 2131427507;
		public static final int date_age_default = 2131427396;
		public static final int date_height_default = 2131427399;
		/**
		 * StringRes.update_title is 2131427537, while IdRes.update_title is 2131296582. The first
		 * is text, the second a view id, and the shared name makes the class qualifier essential.
		 */
		public static final int update_title = 2131427537;
		public static final int update_submit = 2131427536;
		public static final int update_clean = 2131427535;
		public static final int title_name = 2131427534;
		public static final int app_name = 2131427362;
		public static final int pwSubmit = 2131427490;

		/**
		 * popupwindow_labels, min_age and accessibility_content_view are listed after the other
		 * strings, but their values fall inside the same range, so their place in the list has no
		 * meaning.
		 */
		public static final int popupwindow_labels = 2131427488;// 标签
		public static final int min_age = 2131427460;
		public static final int accessibility_content_view = 2131427330;

	}

	/**
	 * Drawable ids for image lookups, such as Resources.getDrawable or ImageView.setImageResource.
	 * ic_launcher, at 2130903060, is the only one here also named as a launcher-style icon. The
	 * rest are used only by whatever code references them.
	 */
	public static final class DrawableRes {
		public static final int ic_launcher = 2130903060;
		public static final int w_sstj_db = 2130903162;
		public static final int w_sstj_pulldown = 2130903163;
		public static final int w_shengji_banner = 2130903158;
		public static final int w_ss_chahua = 2130903161;
		public static final int w_icon_y_tongcheng = 2130903117;
		public static final int w_icon_y_tongcheng_dq = 2130903118;
		public static final int w_icon_y_qg = 2130903115;
		public static final int w_icon_y_qg_dq = 2130903116;
		public static final int w_pop_close = 2130903154;
		public static final int w_sstj_sx = 2130903164;
		public static final int notification_icon = 2130903065;
		public static final int vip_icon = 2130903080;
		public static final int up = 2130903078;
		public static final int w_liaotian_search = 2130903121;
		public static final int w_fx_sstj_lock = 2130903085;
		public static final int w_y_vip = 2130903189;
		public static final int apk_all_new = 2130903043;
		public static final int apk_all_newsbg = 2130903044;
		public static final int apk_all_newsbigbg = 2130903045;
		public static final int apk_all_topback = 2130903046;
		public static final int apk_all_topback_up = 2130903047;
		public static final int ic_new_msg = 2130903061;
	}

	/**
	 * View ids matched against android:id values in the layouts, read through findViewById on an
	 * inflated view or Activity. An id that none of the inflated layouts declares makes
	 * findViewById return null, not throw.
	 */
	public static final class IdRes {
		/**
		 * The first group holds the lowest values in this class, 2131296256 through 2131296262,
		 * declared out of order.
		 */
		public static final int both = 2131296260;
		public static final int item_touch_helper_previous_elevation = 2131296256;

		public static final int showImageLoading = 2131296259;
		public static final int nullLoading = 2131296258;
		public static final int defaultLoading = 2131296257;
		public static final int pullDownFromTop = 2131296261;
		public static final int pullUpFromBottom = 2131296262;

		public static final int webview = 2131296566;
		/**
		 * IdRes.base_layout (2131296572) differs from LayoutRes.base_layout, so use this one for
		 * findViewById and the LayoutRes one for inflation.
		 */
		public static final int base_layout = 2131296572;
		public static final int head_common_layout = 2131296573;
		public static final int ys_ball_loading_v = 2131296574;
		public static final int ys_status_tv = 2131296575;

		/**
		 * These picker column ids run consecutively: year 2131296698, month 2131296699, day
		 * 2131296700, hour 2131296701, min 2131296702. options1 to options3 sit just below them,
		 * at 2131296695 to 2131296697.
		 */
		public static final int year = 2131296698;
		public static final int month = 2131296699;
		public static final int day = 2131296700;
		public static final int hour = 2131296701;
		public static final int min = 2131296702;
		public static final int options1 = 2131296695;
		public static final int options2 = 2131296696;
		public static final int options3 = 2131296697;
		public static final int clean_img = 2131296605;
		public static final int prompt = 2131296589;
		public static final int btns = 2131296590;
		public static final int clean = 2131296607;
		public static final int dialog_content = 2131296587;
		public static final int update_btns = 2131296606;
		public static final int line = 2131296585;
		public static final int submit = 2131296586;
		/**
		 * textView12, textView3, textView20 and textView2 have unrelated values. textView2, at
		 * 2131296479, lies outside the run of dialog ids around it, so the trailing digits say
		 * nothing about order.
		 */
		public static final int textView12 = 2131296588;
		public static final int textView3 = 2131296591;
		public static final int textView20 = 2131296592;
		public static final int textView2 = 2131296479;

		/**
		 * The update dialog view ids run consecutively, from update_dialog_content 2131296580 to
		 * update_content 2131296584.
		 */
		public static final int update_dialog_content = 2131296580;
		public static final int dlg_main = 2131296581;
		public static final int update_title = 2131296582;
		public static final int update_version = 2131296583;
		public static final int update_content = 2131296584;
		public static final int search_item_age = 2131296840;
		public static final int search_item_height = 2131296841;

		/**
		 * Each search condition, such as height, age, marry, education, region, income, hasRoom
		 * and hasCar, has its own set of img, tv, condition and, for some, lock and title ids.
		 * Each of these is a separate constant, so adding a condition means adding every one of
		 * its ids.
		 */
		public static final int height_img = 2131296436;
		public static final int age_img = 2131296434;
		public static final int height_condition = 2131296435;
		public static final int height_tv = 2131296398;
		public static final int age_tv = 2131296312;
		public static final int age_condition = 2131296433;
		public static final int marry_img = 2131296439;
		public static final int education_img = 2131296441;
		public static final int marry_condition = 2131296437;
		public static final int marry_tv = 2131296438;
		public static final int education_tv = 2131296404;
		public static final int education_condition = 2131296440;
		public static final int region_tv = 2131296443;
		public static final int address_img = 2131296444;
		public static final int region_condition = 2131296442;
		public static final int income_img = 2131296447;
		public static final int income_lock = 2131296446;
		public static final int income_condition = 2131296445;
		public static final int hasRoom_img = 2131296452;
		public static final int hasRoom_tv = 2131296451;
		public static final int hasRoom_condition = 2131296448;
		public static final int income_tv = 2131296410;
		public static final int income_title = 2131296409;
		public static final int hasCar_img = 2131296457;
		public static final int hasCar_tv = 2131296456;
		public static final int hasCar_condition = 2131296453;
		public static final int hasCar_lock = 2131296455;
		public static final int hasRoom_title = 2131296449;
		public static final int hasCar_title = 2131296454;
		public static final int hasRoom_lock = 2131296450;
		public static final int to_search_condition = 2131296462;
		public static final int search_empty_view = 2131296461;
		public static final int search_result_recyclerView = 2131296460;
		public static final int item_yue_rl = 2131296733;
		public static final int item_yue_root_view = 2131296732;
		public static final int item_yue_sp_view = 2131296737;

		public static final int search_item_layout = 2131296833;
		public static final int msg_count = 2131296859;
		public static final int center_point = 2131296858;

		public static final int search_swiperl = 2131296459;
		public static final int search = 2131296458;
		public static final int search_distance_lay = 2131296838;

		/**
		 * The mts_ and photo_ ids form one consecutive run, from 2131296743 to 2131296750. The
		 * photo_slecet_ spelling must be kept as declared, because callers refer to these exact
		 * field names.
		 */
		public static final int mts_in_ll = 2131296743;
		public static final int mts_avatar_iv = 2131296744;
		public static final int mts_nickname_tv = 2131296745;
		public static final int mts_msg_tv = 2131296746;
		public static final int photo_select_root_view = 2131296747;
		public static final int photo_slecet_camera_btn = 2131296748;
		public static final int photo_slecet_photo_btn = 2131296749;
		public static final int photo_select_cancel = 2131296750;

		/**
		 * ageoptionspicker (2131296786) is declared after ageoptionspickerv (2131296787), even
		 * though its value is lower. The buttons that follow continue the same run, at 2131296788
		 * to 2131296790.
		 */
		public static final int ageoptionspickerv = 2131296787;
		public static final int ageoptionspicker = 2131296786;
		public static final int bt_layout = 2131296788;
		public static final int btnSubmit = 2131296790;
		public static final int btnCancel = 2131296789;

		public static final int optionspicker = 2131296791;
		public static final int optionspickerv = 2131296792;
		public static final int tvToast = 2131296751;
		public static final int timepicker = 2131296795;
		public static final int provence_lv = 2131296793;
		public static final int textCenter = 2131296785;
		public static final int city_lv = 2131296794;
		public static final int icon_lyt = 2131296855;
		public static final int tab_widget_icon = 2131296856;
		public static final int tab_widget_text = 2131296857;
		public static final int baselayout_iv_left = 2131296738;

		/**
		 * baselayout_tv_title through baselayout_tv_right_yunqi continue directly from
		 * baselayout_iv_left (2131296738), covering 2131296739 to 2131296742.
		 */
		public static final int baselayout_tv_title = 2131296739;
		public static final int baselayout_iv_right = 2131296740;
		public static final int baselayout_tv_left = 2131296741;
		public static final int baselayout_tv_right_yunqi = 2131296742;
		public static final int details_tv = 2131296777;
		public static final int details_line_ll = 2131296776;
		public static final int yue_reload_tv = 2131296628;
		public static final int yue_all_swiperl = 2131296626;
		public static final int yue_all_recylerview = 2131296627;
		public static final int yue_loc_swiperl = 2131296635;
		public static final int yue_loc_recylerview = 2131296636;
		public static final int yue_tabs = 2131296629;
		public static final int yue_pager = 2131296630;
		/**
		 * The ydc_ ids cover 2131296593 to 2131296601, but their declared order does not follow
		 * the values: ydc_big_bg_view, at 2131296596, comes before ydc_big_img_iv, at 2131296594.
		 */
		public static final int ydc_big_out_rl = 2131296593;
		public static final int ydc_big_bg_view = 2131296596;
		public static final int ydc_big_img_iv = 2131296594;
		public static final int ydc_big_insade_rl = 2131296595;
		public static final int ydc_big_img_insade_iv = 2131296597;
		public static final int ydc_hi_tv = 2131296598;
		public static final int ydc_small_1_iv = 2131296599;
		public static final int ydc_small_2_iv = 2131296600;
		public static final int ydc_small_3_iv = 2131296601;
		public static final int item_yue_img_iv = 2131296734;
		public static final int item_yue_name_tv = 2131296735;
		public static final int item_yue_age_tv = 2131296736;
		public static final int search_item_icon = 2131296834;
		public static final int search_item_nickName = 2131296835;
		public static final int search_item_vip_icon = 2131296836;
		public static final int search_item_fengHao_tv = 2131296837;
		public static final int search_item_distance = 2131296839;
		public static final int search_item_address = 2131296842;
		public static final int search_item_education = 2131296843;
		/**
		 * The yts_ ids run from 2131296844 to 2131296851 in declaration order. Each all and loc
		 * pair has matching view, ll, iv and tv entries, so a change to one side usually needs the
		 * matching field on the other.
		 */
		public static final int yts_all_view = 2131296844;
		public static final int yts_loc_view = 2131296845;
		public static final int yts_all_ll = 2131296846;
		public static final int yts_all_iv = 2131296847;
		public static final int yts_all_tv = 2131296848;
		public static final int yts_loc_ll = 2131296849;
		public static final int yts_loc_iv = 2131296850;
		public static final int yts_loc_tv = 2131296851;

	}
}
