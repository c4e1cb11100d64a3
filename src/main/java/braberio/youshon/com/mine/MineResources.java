/*
 * Maps resource names to fixed int values, grouped by kind into the nested classes mipmap, color,
 * string, styleable, layout, id, dimen, drawable and array. Nothing here runs logic except one
 * static block in styleable, so the value held under each name is the whole contract. The value
 * ranges of the classes other than styleable do not overlap, so a number from one of them never
 * equals a number from another, even where two classes share a field name. styleable works
 * differently: its int[] fields list attribute values, and its int fields are positions within
 * those arrays. Every int field except styleable.RoundProgressBar_max is a compile-time constant,
 * so code compiled against an earlier value keeps that value until it is recompiled.
 */
package braberio.youshon.com.mine;

/**
 * Declared final, and it has no members of its own beside the nested classes, so it only groups
 * them; its implicit public constructor still exists, but an instance carries no data. Lookups
 * always go through the nested class name, and that qualifier decides the result because names
 * repeat across classes: MineResources.id.base_layout gives 2131296572, while
 * MineResources.layout.base_layout gives 2130968610.
 */
public final class MineResources {

    /**
     * Mipmap ids. The entries are not in numeric order and the values have gaps. Neither
     * matters; only the value under each name does. No two fields in this class may hold the same
     * value.
     */
    public static final class mipmap {
        /**
         * account_bg holds the smallest value in this class, 2130903040, and xw_w_vip_xc near the
         * end holds the largest, 2130903191. Every mipmap value therefore lies in that span of 152
         * numbers, yet only 82 fields are declared, so many numbers in the span are held by no
         * field here. Searching the whole file for a number before reusing it shows whether any
         * class already holds it.
         */
        public static final int account_bg = 2130903040;
        public static final int add_pic_normal = 2130903041;
        public static final int add_pic_perssed = 2130903042;
        public static final int apk_all_new = 2130903043;
        public static final int apk_all_newsbg = 2130903044;
        public static final int apk_all_newsbigbg = 2130903045;
        public static final int apk_all_topback = 2130903046;
        public static final int apk_all_topback_up = 2130903047;
        /**
         * The run jumps from 2130903047 on the line above to 2130903049. The skipped 2130903048 is
         * not absent: binding_phone in the trailing block at the end of this class holds it.
         */
        public static final int button_red = 2130903049;
        public static final int button_white = 2130903050;
        public static final int clean = 2130903051;
        public static final int condition_bg = 2130903052;
        public static final int crop_image_rotae_right = 2130903053;
        public static final int crop_image_rotate_left = 2130903054;
        /**
         * The run steps from 2130903054 to 2130903058. dismiss_pwd in the trailing block holds
         * 2130903055, but 2130903056 and 2130903057 are held by no field in this class.
         */
        public static final int focus_img = 2130903058;
        public static final int focusme = 2130903059;
        /**
         * ic_new_msg takes 2130903061, and the 2130903060 before it belongs to ic_launcher in the
         * trailing block, so the gap after focusme's 2130903059 is filled from further down.
         */
        public static final int ic_new_msg = 2130903061;
        public static final int list_arrow = 2130903062;
        public static final int loading_throbber = 2130903063;
        public static final int love_me_bg = 2130903064;
        public static final int notification_icon = 2130903065;
        public static final int notvip_victors_bg = 2130903066;
        public static final int pay_check_normal = 2130903068;
        public static final int pay_check_pressed = 2130903069;
        /**
         * pay_check_pressed above holds 2130903069 and this field holds 2130903071. No field in
         * the class holds 2130903070; unlike the other holes in this run, this one is not filled
         * by the trailing block.
         */
        public static final int person_preview_img = 2130903071;
        public static final int qq = 2130903072;
        public static final int setting_bg = 2130903073;
        public static final int suggest_bg = 2130903075;
        public static final int title_right_normar = 2130903076;
        public static final int title_right_pressed = 2130903077;
        public static final int up = 2130903078;
        /**
         * up holds 2130903078 and vip_icon holds 2130903080, so 2130903079 is held by no mipmap
         * field. A name placed between them in the listing would still need its own unused number.
         */
        public static final int vip_icon = 2130903080;
        public static final int visitors_bg = 2130903081;
        /**
         * After visitors_bg at 2130903081, the next value in the listing is 2130903086, so the
         * four numbers 2130903082 through 2130903085 are held by no field in this class.
         */
        public static final int w_gezy_bg = 2130903086;
        public static final int w_grzy_icon_aa = 2130903087;
        public static final int w_grzy_icon_jm = 2130903088;
        public static final int w_grzy_icon_jymd = 2130903089;
        public static final int w_grzy_icon_jzd = 2130903090;
        public static final int w_grzy_icon_lag = 2130903091;
        public static final int w_grzy_icon_nl = 2130903092;
        public static final int w_grzy_icon_sg = 2130903093;
        public static final int w_grzy_icon_sj = 2130903094;
        public static final int w_grzy_icon_time = 2130903095;
        public static final int w_grzy_icon_tz = 2130903096;
        public static final int w_grzy_icon_wx = 2130903097;
        public static final int w_grzy_icon_xl = 2130903098;
        public static final int w_grzy_icon_y_jzd = 2130903099;
        public static final int w_grzy_icon_y_nl = 2130903100;
        public static final int w_grzy_icon_y_sg = 2130903101;
        public static final int w_grzy_icon_y_xl = 2130903102;
        public static final int w_grzy_icon_y_ysr = 2130903103;
        public static final int w_grzy_icon_ysr = 2130903104;
        public static final int w_grzy_icon_zy = 2130903105;
        public static final int w_grzy_pull = 2130903106;
        public static final int w_grzy_pull_down = 2130903107;
        /**
         * The jump from w_grzy_pull_down at 2130903107 to 2130903150 leaves 2130903108 through
         * 2130903149 unheld, 42 numbers, the largest hole in this class. The fields on either side
         * are still adjacent in name order, so the listing gives no sign of it.
         */
        public static final int w_peraonal_qq = 2130903150;
        public static final int w_peraonal_xh = 2130903151;
        public static final int w_personal_jl = 2130903152;
        public static final int w_personal_landmark = 2130903153;
        public static final int w_pop_close = 2130903154;
        public static final int w_profile_icon_xc = 2130903155;
        /**
         * w_shengji_banner holds 2130903158, and w_profile_icon_xc on the line above holds
         * 2130903155. The numbers 2130903156 and 2130903157 are held by no field in this class.
         */
        public static final int w_shengji_banner = 2130903158;
        /**
         * After 2130903158 the listing resumes at 2130903173, so 2130903159 through 2130903172 are
         * unheld. The next value, 2130903175, is skipped by w_w_vip_dt two lines down because
         * w_w_phone_nor in the trailing block holds it.
         */
        public static final int w_w_camera = 2130903173;
        public static final int w_w_fxapp = 2130903174;
        public static final int w_w_vip_dt = 2130903176;
        public static final int w_w_vip_icon_vip = 2130903177;
        public static final int w_w_vip_xiaoxi = 2130903180;
        public static final int w_w_vip_xx = 2130903181;
        /**
         * weixin holds 2130903190, while the last value in the run above is 2130903181. The
         * trailing block fills 2130903182 through 2130903185, which leaves 2130903186 through
         * 2130903189 held by no field.
         */
        public static final int weixin = 2130903190;
        public static final int xw_w_vip_xc = 2130903191;
        /**
         * These twelve fields, down to the end of the class, are in name order among themselves
         * and ascending in value, and each fills a hole left in the run above. For example,
         * binding_phone takes 2130903048, the number between apk_all_topback_up at 2130903047 and
         * button_red at 2130903049. Moving any of them into name order with the rest changes
         * nothing, since only name and value count.
         */
        public static final int binding_phone = 2130903048;
        public static final int dismiss_pwd = 2130903055;
        public static final int ic_launcher = 2130903060;
        /**
         * mipmap.open_vip holds 2130903067, and id.open_vip holds 2131296647. Both are public
         * fields named open_vip, so only the nested class in the reference tells the two numbers
         * apart.
         */
        public static final int open_vip = 2130903067;
        public static final int show_pwd = 2130903074;
        public static final int w_w_phone_nor = 2130903175;
        /**
         * w_w_vip_nor at 2130903178 and w_w_vip_weixin at 2130903179 fill the two numbers between
         * w_w_vip_icon_vip at 2130903177 and w_w_vip_xiaoxi at 2130903180 in the run above.
         */
        public static final int w_w_vip_nor = 2130903178;
        public static final int w_w_vip_weixin = 2130903179;
        /**
         * w_w_vip_yinlian and w_w_vip_zhifubao hold 2130903182 and 2130903183, the two numbers
         * following w_w_vip_xx's 2130903181. The next two fields take 2130903184 and 2130903185 in
         * the same way.
         */
        public static final int w_w_vip_yinlian = 2130903182;
        public static final int w_w_vip_zhifubao = 2130903183;
        public static final int w_w_xc_nav_icon_ljt = 2130903184;
        public static final int w_w_zjfk_chahua = 2130903185;
    }

    /**
     * Holds 98 fields whose values run from 2131230720 to 2131230826, a span of 107 numbers. The
     * nine numbers held by no field here are 2131230745, 2131230752, 2131230753, 2131230755
     * through 2131230757, 2131230763, 2131230764 and 2131230791. Listing order follows value order
     * except for the first two fields.
     */
    public static final class color {
        /**
         * app_bg_color holds 2131230721 and the album_grid_bg_color below it holds 2131230720, the
         * one place in this class where a lower value follows a higher one. Swapping the two lines
         * would change no value.
         */
        public static final int app_bg_color = 2131230721;
        public static final int album_grid_bg_color = 2131230720;
        public static final int app_black_color = 2131230722;
        public static final int app_black_text_color = 2131230723;
        public static final int app_gray_text_color = 2131230724;
        public static final int app_layout_bg_normal = 2131230725;
        public static final int app_layout_bg_perssed = 2131230726;
        public static final int app_line_color = 2131230727;
        public static final int app_red_text_color = 2131230728;
        public static final int app_tab_bg_color = 2131230729;
        public static final int app_white_bg_normal = 2131230730;
        public static final int app_white_text_color = 2131230731;
        public static final int binding_text_color = 2131230732;
        /**
         * black_A and black_a on the next line are two separate fields, 2131230733 and 2131230734,
         * because Java names are case-sensitive. A reference that gets the case wrong compiles and
         * silently yields the other number.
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
         * black_test above holds 2131230744 and this field holds 2131230746. No field in this
         * class holds 2131230745.
         */
        public static final int colorActivityBgOne = 2131230746;
        public static final int colorActivityBgTwo = 2131230747;
        public static final int colorBack = 2131230748;
        public static final int colorCmRed = 2131230749;
        public static final int colorItemSplit = 2131230750;
        public static final int colorLoadingBg = 2131230751;
        /**
         * colorLoadingBg above holds 2131230751, so this field's 2131230754 skips 2131230752 and
         * 2131230753. It is followed by colorTextBlackA at 2131230758, which skips 2131230755
         * through 2131230757 as well.
         */
        public static final int colorSplitBg = 2131230754;
        public static final int colorTextBlackA = 2131230758;
        public static final int colorTextBlackB = 2131230759;
        public static final int colorTextGray = 2131230760;
        public static final int colorTextWhite = 2131230761;
        public static final int colorWhite = 2131230762;
        /**
         * colorWhite above holds 2131230762, so colour_a at 2131230765 skips 2131230763 and
         * 2131230764. The seventeen colour_ fields then run without a gap up to colour_q at
         * 2131230781.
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
        public static final int focus_day_color = 2131230787;
        public static final int half_transparent = 2131230788;
        public static final int home_hint_txtcolor = 2131230789;
        public static final int item_bg_color = 2131230790;
        /**
         * item_bg_color above holds 2131230790 and light_web_mengban holds 2131230792, so
         * 2131230791 is held by no field here. It is the last hole in this class.
         */
        public static final int light_web_mengban = 2131230792;
        public static final int min_line_color = 2131230793;
        public static final int minfrag_line_color = 2131230794;
        public static final int person_album_bg_color = 2131230795;
        public static final int person_bg_color = 2131230796;
        public static final int person_line_color = 2131230797;
        public static final int photo_line_bg = 2131230798;
        /**
         * progress_roundColor is a color value, 2131230799, while
         * styleable.RoundProgressBar_roundColor is the index 0. The names are alike, but one names
         * a color and the other names a position in the RoundProgressBar array, so one cannot
         * stand in for the other.
         */
        public static final int progress_roundColor = 2131230799;
        public static final int progress_roundProgressColor = 2131230800;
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
        public static final int service_text_color = 2131230816;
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
         * white_at holds 2131230826, the largest value in this class. The next unheld number,
         * 2131230827, is not used by any field in the color class.
         */
        public static final int white_at = 2131230826;
    }

    /**
     * Holds 216 fields whose values run from 2131427328 to 2131427550, a span of 223 numbers. The
     * seven numbers held by no field are 2131427418, 2131427472, 2131427501 and 2131427528 through
     * 2131427531. Both the listing and the values follow the names in character-code order, where
     * capitals come before lower case, as with pwSubmit before pwd_tv.
     */
    public static final class string {
        public static final int about_me_title = 2131427328;
        public static final int about_me_txt = 2131427329;
        public static final int accessibility_content_view = 2131427330;
        public static final int account_bt_txt = 2131427331;
        public static final int account_title = 2131427332;
        public static final int account_title_txt = 2131427333;
        public static final int account_tv = 2131427334;
        public static final int account_tv_txt2 = 2131427335;
        public static final int account_tv_txt3 = 2131427336;
        public static final int account_tv_txt4 = 2131427337;
        public static final int active_title = 2131427338;
        public static final int activity_person_alter_clean = 2131427339;
        public static final int activity_person_data_adress = 2131427340;
        public static final int activity_person_data_education = 2131427341;
        public static final int activity_person_data_height = 2131427342;
        public static final int activity_person_myself_text = 2131427343;
        public static final int age_company = 2131427344;
        public static final int age_default = 2131427345;
        public static final int album_imageItems_title = 2131427346;
        public static final int album_submit_success = 2131427347;
        public static final int album_war = 2131427348;
        public static final int album_war2 = 2131427349;
        public static final int alter_describe_success = 2131427350;
        public static final int alter_describe_title = 2131427351;
        public static final int alter_nic_war1 = 2131427352;
        public static final int alter_nic_war2 = 2131427353;
        public static final int alter_nic_war3 = 2131427354;
        public static final int alter_nic_war4 = 2131427355;
        public static final int alter_nickname_title = 2131427356;
        public static final int alter_qq_title = 2131427357;
        public static final int alter_qq_war = 2131427358;
        public static final int alter_success = 2131427359;
        public static final int alter_wx_title = 2131427360;
        public static final int alter_wx_war = 2131427361;
        public static final int app_name = 2131427362;
        public static final int audit_txt = 2131427363;
        public static final int be_view_user_no_pic = 2131427364;
        public static final int binding = 2131427365;
        /**
         * string.binding_phone holds 2131427366, mipmap.binding_phone holds 2130903048, and
         * id.binding_phone holds 2131296651. These are three unrelated numbers under one name, so
         * moving a reference from one nested class to another compiles without error but points at
         * a different resource.
         */
        public static final int binding_phone = 2131427366;
        public static final int binding_phone_title = 2131427367;
        public static final int binding_sendSms = 2131427368;
        public static final int binding_succ_text = 2131427369;
        public static final int blood_company = 2131427370;
        public static final int boy_height_default = 2131427371;
        public static final int boy_height_value = 2131427372;
        public static final int boy_height_xvalue = 2131427373;
        public static final int boy_max_age = 2131427374;
        public static final int boy_max_age_default = 2131427375;
        public static final int boy_max_height_default = 2131427376;
        public static final int boy_min_height_default = 2131427377;
        public static final int cancel = 2131427378;
        public static final int cancel_text = 2131427379;
        public static final int change = 2131427380;
        public static final int changeFee_war1 = 2131427381;
        public static final int changeFee_war2 = 2131427382;
        public static final int changeFee_war3 = 2131427383;
        public static final int changeFee_war4 = 2131427384;
        public static final int changeFee_war5 = 2131427385;
        public static final int changeFee_war6 = 2131427386;
        public static final int check_updates_txt = 2131427387;
        public static final int choose_condition_title = 2131427388;
        public static final int clear_cache_txt = 2131427389;
        public static final int creat_ordering_txt = 2131427390;
        public static final int data_educationLevel = 2131427391;
        public static final int data_income = 2131427392;
        public static final int data_professional = 2131427393;
        public static final int data_weight = 2131427394;
        public static final int date_age = 2131427395;
        public static final int date_age_default = 2131427396;
        public static final int date_first_address = 2131427397;
        public static final int date_first_do = 2131427398;
        public static final int date_height_default = 2131427399;
        public static final int date_nick_name = 2131427400;
        public static final int date_purpose = 2131427401;
        public static final int date_qq = 2131427402;
        public static final int date_sex = 2131427403;
        public static final int date_view_of_love = 2131427404;
        public static final int date_wx = 2131427405;
        public static final int datingPurpose_default = 2131427406;
        public static final int day = 2131427407;
        public static final int del_cancel = 2131427408;
        public static final int del_done = 2131427409;
        public static final int describe_sherr = 2131427410;
        public static final int describe_war = 2131427411;
        public static final int describe_war1 = 2131427412;
        public static final int dialog_alter_album = 2131427413;
        public static final int dialog_alter_camera = 2131427414;
        public static final int dialog_clean_text = 2131427415;
        public static final int dialog_confirm_text = 2131427416;
        public static final int dialog_message_text = 2131427417;
        /**
         * dialog_message_text above holds 2131427417 and dialog_title_text holds 2131427419. No
         * field in this class holds 2131427418.
         */
        public static final int dialog_title_text = 2131427419;
        public static final int dis_company = 2131427420;
        public static final int dismiss_pwd_txt = 2131427421;
        public static final int download_progress = 2131427422;
        public static final int download_success = 2131427423;
        public static final int editHint_tv = 2131427424;
        public static final int education_default = 2131427425;
        public static final int exchange_fee = 2131427426;
        public static final int exchange_success = 2131427427;
        public static final int exchange_tv = 2131427428;
        public static final int exit_dialog_tv = 2131427429;
        public static final int exit_txt = 2131427430;
        public static final int find_app_title = 2131427431;
        public static final int find_code_hint = 2131427432;
        public static final int find_new_version = 2131427433;
        public static final int find_phone_hint = 2131427434;
        /**
         * string.finish holds 2131427435, and id.finish holds 2131296307. They are two separate
         * numbers; each is reached only through its own nested class.
         */
        public static final int finish = 2131427435;
        public static final int focus_btu_text = 2131427436;
        public static final int focus_txt = 2131427437;
        public static final int focus_txt_openVip = 2131427438;
        public static final int getsmscode = 2131427439;
        public static final int girl_height_default = 2131427440;
        public static final int girl_height_value = 2131427441;
        public static final int girl_height_xvalue = 2131427442;
        public static final int girl_max_age = 2131427443;
        public static final int girl_max_age_default = 2131427444;
        public static final int girl_max_height_default = 2131427445;
        public static final int girl_min_height_default = 2131427446;
        public static final int give_month = 2131427447;
        public static final int height_company = 2131427448;
        public static final int hours = 2131427449;
        public static final int img_code_null = 2131427450;
        public static final int income_company = 2131427451;
        public static final int income_err = 2131427452;
        public static final int indulged_default = 2131427453;
        public static final int isOpen_tv = 2131427454;
        public static final int load_more_war = 2131427455;
        public static final int login_time = 2131427456;
        public static final int lovePlace_default = 2131427457;
        public static final int max_income_default = 2131427458;
        public static final int meetPlace_default = 2131427459;
        public static final int min_age = 2131427460;
        public static final int min_age_default = 2131427461;
        public static final int min_income_default = 2131427462;
        public static final int min_title = 2131427463;
        public static final int minutes = 2131427464;
        public static final int month = 2131427465;
        public static final int new_version = 2131427466;
        public static final int next_step = 2131427467;
        public static final int nick_tv = 2131427468;
        public static final int no_audit_txt = 2131427469;
        public static final int not_vip_tv = 2131427470;
        public static final int openVip_txt = 2131427471;
        /**
         * openVip_txt holds 2131427471 and open_vip_title holds 2131427473, so 2131427472 is held
         * by no field. openVip_txt sorts first because the capital V has a lower character code
         * than the underscore.
         */
        public static final int open_vip_title = 2131427473;
        public static final int pay_btn_text = 2131427474;
        public static final int pay_counter = 2131427475;
        public static final int pay_one_moth = 2131427476;
        public static final int pay_six_moth = 2131427477;
        public static final int pay_three_moth = 2131427478;
        public static final int pay_twelve_moth = 2131427479;
        public static final int person_album = 2131427480;
        public static final int person_album_title = 2131427481;
        public static final int person_date_title = 2131427482;
        public static final int person_love_me = 2131427483;
        public static final int person_visitors = 2131427484;
        public static final int phone_null_str = 2131427485;
        public static final int pls_correct_phone_number = 2131427486;
        public static final int pls_select = 2131427487;
        public static final int popupwindow_labels = 2131427488;
        public static final int professional_default = 2131427489;
        public static final int pwSubmit = 2131427490;
        public static final int pwd_tv = 2131427491;
        public static final int qq_hint = 2131427492;
        public static final int qq_number = 2131427493;
        public static final int qq_state = 2131427494;
        public static final int reast_pwd_txt = 2131427495;
        public static final int rebinding_phone = 2131427496;
        public static final int reload_text = 2131427497;
        public static final int remove_text = 2131427498;
        public static final int remove_whether_text = 2131427499;
        public static final int safety_tv_txt1 = 2131427500;
        /**
         * safety_tv_txt1 above holds 2131427500 and search_age_txt holds 2131427502. 2131427501 is
         * held by no field in this class.
         */
        public static final int search_age_txt = 2131427502;
        public static final int search_education_bg_txt = 2131427503;
        public static final int search_hight_txt = 2131427504;
        public static final int search_marriage_state_txt = 2131427505;
        public static final int search_monthly_profit_txt = 2131427506;
        public static final int search_not_vip_default = 2131427507;
        public static final int search_region_txt = 2131427508;
        public static final int seconds = 2131427509;
        public static final int secret = 2131427510;
        public static final int send_msg_toboy = 2131427511;
        public static final int send_msg_togril = 2131427512;
        public static final int service_title = 2131427513;
        public static final int setting_title = 2131427514;
        public static final int sms_send_succ_text = 2131427515;
        public static final int state_tv = 2131427516;
        public static final int state_tv1 = 2131427517;
        public static final int submit_success = 2131427518;
        public static final int suggest_comit = 2131427519;
        public static final int suggest_edit_hint = 2131427520;
        public static final int suggest_hint = 2131427521;
        public static final int suggest_phone = 2131427522;
        public static final int suggest_qq = 2131427523;
        public static final int suggest_war = 2131427524;
        public static final int suggest_war2 = 2131427525;
        public static final int suggest_war3 = 2131427526;
        public static final int sugget_title = 2131427527;
        /**
         * sugget_title above holds 2131427527 and textview_alter_nickname holds 2131427532. The
         * four numbers 2131427528 through 2131427531 are held by no field, the largest hole in
         * this class.
         */
        public static final int textview_alter_nickname = 2131427532;
        public static final int this_view_user_no_pic = 2131427533;
        public static final int title_name = 2131427534;
        public static final int update_clean = 2131427535;
        public static final int update_submit = 2131427536;
        public static final int update_title = 2131427537;
        public static final int user_page_bottom_layout_btn = 2131427538;
        public static final int user_page_bottom_layout_btn_1 = 2131427539;
        public static final int user_page_bottom_layout_btn_2 = 2131427540;
        public static final int user_page_bottom_layout_btn_3 = 2131427541;
        public static final int user_pager_title = 2131427542;
        public static final int viewpager_indicator = 2131427543;
        public static final int visitors_btu_text = 2131427544;
        public static final int visitors_time = 2131427545;
        public static final int weight_company = 2131427546;
        public static final int wx_hint = 2131427547;
        public static final int wx_number = 2131427548;
        public static final int wx_state = 2131427549;
        /**
         * year holds 2131427550, the largest value here. It is also the largest value in the whole
         * file, and it still fits in an int, whose maximum is 2147483647.
         */
        public static final int year = 2131427550;
    }

    /**
     * Holds two kinds of member. Each int[] lists attribute values, and each int named after an
     * array plus an attribute gives a position in the array of that prefix. For every array, its
     * index fields cover positions 0 through length minus one exactly once, so indexing an array
     * with its own prefix's fields stays in bounds. Index values repeat across prefixes; for
     * example, indicator_normalColor and PullToRefresh_adapterViewBackground both hold 0, so an
     * index only means something when paired with its own array.
     */
    public static final class styleable {

        /**
         * indicator_normalColor is 0, so indicator[indicator_normalColor] is 0x7f010021. The five
         * indicator_ index fields hold 0 through 4, which matches the five entries in the
         * indicator array.
         */
        public static final int indicator_normalColor = 0x00000000;

        public static final int indicator_selectColor = 0x00000001;

        public static final int indicator_normalKongxin = 0x00000002;

        public static final int indicator_selectKongxin = 0x00000003;

        /**
         * indicator_icon_w_h is 4, the last valid position, so indicator[4] is 0x7f010025. A sixth
         * indicator attribute would need a sixth array entry and the index 5.
         */
        public static final int indicator_icon_w_h = 0x00000004;

        /**
         * The first three PagerSlidingTabStrip indices are listed as 2, 0 and 1. Listing order
         * does not matter: pstsDividerColor at 2 still selects PagerSlidingTabStrip[2], which is
         * 0x7f010002, and the indicator color at 0 selects 0x7f010000.
         */
        public static final int PagerSlidingTabStrip_pstsDividerColor = 0x00000002;

        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x00000000;

        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x00000001;

        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x00000003;

        public static final int PagerSlidingTabStrip_pstsIndicatorPadding = 0x00000004;

        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x00000005;

        public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x00000006;

        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x00000007;

        public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x00000008;

        public static final int PagerSlidingTabStrip_pstsTabBackground = 0x00000009;

        public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x0000000a;

        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x0000000b;

        /**
         * pstsTextSize is 12, the highest of the thirteen PagerSlidingTabStrip indices, so it
         * selects the last entry, 0x7f01000c. Together the indices 0 through 12 use each position
         * once.
         */
        public static final int PagerSlidingTabStrip_pstsTextSize = 0x0000000c;

        /**
         * overlayColor is listed first but holds 2, so PxBlurringView[2] is 0x7f010014. blurRadius
         * at 0 and downsampleFactor at 1 select 0x7f010012 and 0x7f010013, the remaining two of
         * the array's three entries.
         */
        public static final int PxBlurringView_overlayColor = 0x00000002;

        public static final int PxBlurringView_blurRadius = 0x00000000;

        public static final int PxBlurringView_downsampleFactor = 0x00000001;

        /**
         * PullToRefresh_adapterViewBackground is 0, which selects 0x7f01000d. The PullToRefresh
         * indices then run 1 through 4 in listing order, each one step further into the array.
         */
        public static final int PullToRefresh_adapterViewBackground = 0x00000000;

        public static final int PullToRefresh_headerBackground = 0x00000001;

        public static final int PullToRefresh_headerTextColor = 0x00000002;

        public static final int PullToRefresh_loadingLayout = 0x00000003;

        /**
         * PullToRefresh_mode is 4, the last of the five positions, so it selects PullToRefresh[4],
         * which is 0x7f010011.
         */
        public static final int PullToRefresh_mode = 0x00000004;

        /**
         * RoundProgressBar_roundColor is 0 and selects 0x7f010019. The RoundProgressBar indices
         * run 0 through 7, matching the eight entries that the static block below places in the
         * array.
         */
        public static final int RoundProgressBar_roundColor = 0x00000000;

        public static final int RoundProgressBar_roundProgressColor = 0x00000001;

        public static final int RoundProgressBar_roundWidth = 0x00000002;

        public static final int RoundProgressBar_textColor = 0x00000003;

        public static final int RoundProgressBar_textSize = 0x00000004;

        /**
         * A blank final: it has no initializer here and gets 5 in the static block. Because of
         * that it is not a compile-time constant. It cannot be used as a switch case label, it is
         * read at run time rather than copied into callers, and reading it from another class
         * makes styleable initialize first. Its value selects RoundProgressBar[5], which is
         * 0x7f01001e.
         */
        public static final int RoundProgressBar_max;

        public static final int RoundProgressBar_textIsDisplayable = 0x00000006;

        /**
         * RoundProgressBar_style is 7, the last of the eight positions, so it selects 0x7f010020.
         * textIsDisplayable, just above, holds 6 and selects 0x7f01001f.
         */
        public static final int RoundProgressBar_style = 0x00000007;

        /**
         * RecyclerView_android_orientation is 0 and RecyclerView_android_descendantFocusability is
         * 1. They select 0x010100c4 and 0x010100f1, the only two entries in any array here that
         * are outside the 0x7f01 series.
         */
        public static final int RecyclerView_android_orientation = 0x00000000;

        public static final int RecyclerView_android_descendantFocusability = 0x00000001;

        /**
         * RecyclerView_layoutManager is 2 and selects 0x7f010015, the first of the array's four
         * 0x7f01 entries. spanCount, reverseLayout and stackFromEnd at 3, 4 and 5 select
         * 0x7f010016 through 0x7f010018.
         */
        public static final int RecyclerView_layoutManager = 0x00000002;

        public static final int RecyclerView_spanCount = 0x00000003;

        public static final int RecyclerView_reverseLayout = 0x00000004;

        public static final int RecyclerView_stackFromEnd = 0x00000005;

        /**
         * tip_bubble_maxLength is 0 and selects 0x7f010026, and tip_bubble_maxLengthMask at 1
         * selects 0x7f010027. These two are the whole of the tip_bubble array.
         */
        public static final int tip_bubble_maxLength = 0x00000000;

        public static final int tip_bubble_maxLengthMask = 0x00000001;

        /**
         * Five ascending entries, 0x7f010021 through 0x7f010025. id.indicator is an int while this
         * indicator is an int[], so passing one where the other is expected is a compile error
         * rather than a wrong number.
         */
        public static final int[] indicator = {0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025};

        /**
         * Thirteen consecutive entries from 0x7f010000 to 0x7f01000c, which the thirteen
         * PagerSlidingTabStrip indices above address one to one.
         */
        public static final int[] PagerSlidingTabStrip = {0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
                0x7f01000c};

        /**
         * Continues the series where PagerSlidingTabStrip stops, with 0x7f01000d through
         * 0x7f010011, one entry for each of the five PullToRefresh indices.
         */
        public static final int[] PullToRefresh = {0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011};

        /**
         * Holds 0x7f010012 through 0x7f010013 and 0x7f010014. The order of entries is what the
         * index fields rely on; the order the index fields were declared in does not matter.
         */
        public static final int[] PxBlurringView = {0x7f010012, 0x7f010013, 0x7f010014};

        /**
         * The two leading entries come from outside the 0x7f01 series. The other four, 0x7f010015
         * through 0x7f010018, pick up where PxBlurringView ends, so positions 0 and 1 must stay in
         * front for the index fields to line up.
         */
        public static final int[] RecyclerView = {0x010100c4, 0x010100f1, 0x7f010015, 0x7f010016, 0x7f010017,
                0x7f010018};

        /**
         * A blank final array, assigned in the static block below. Until styleable has been
         * initialized it has no value to read, but any access from outside the class runs that
         * block first.
         */
        public static final int[] RoundProgressBar;

        /**
         * Ends the series at 0x7f010027. Across all seven arrays, each value from 0x7f010000 to
         * 0x7f010027 appears exactly once, and each array is ascending. A new 0x7f01 entry would
         * have to keep both of these properties to avoid sharing a value with another array.
         */
        public static final int[] tip_bubble = {0x7f010026, 0x7f010027};

        static {
            // Runs once, when styleable is initialized, after every field initializer written
            // above it. Java requires that each blank final static be assigned exactly once in
            // such a block, so removing either assignment, or adding a second one, stops the class
            // from compiling.
            RoundProgressBar_max = 0x00000005;
            // Eight entries, 0x7f010019 through 0x7f010020, which continue the series from
            // RecyclerView. With RoundProgressBar_max at 5, RoundProgressBar[RoundProgressBar_max]
            // is 0x7f01001e.
            RoundProgressBar = new int[]{0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
                    0x7f01001f, 0x7f010020};
        }
    }

    /**
     * Holds 62 fields whose values run from 2130968576 to 2130968673, a span of 98 numbers. After
     * base_layout, the fields are listed in name order, which here is also value order. The holes
     * are scattered through the run; some are noted at the fields where they occur.
     */
    public static final class layout {
        /**
         * base_layout holds 2130968610, the number between all_album_gridview_itmes at 2130968609
         * and dailog_ys_loading at 2130968611, even though it is listed first. id.base_layout
         * holds 2131296572, so the two names cannot stand in for each other.
         */
        public static final int base_layout = 2130968610;
        public static final int activity_account = 2130968576;
        /**
         * activity_account above holds 2130968576 and this field holds 2130968578. No field in the
         * layout class holds 2130968577.
         */
        public static final int activity_album_imageitme = 2130968578;
        public static final int activity_alter_describe = 2130968579;
        public static final int activity_alter_nickname = 2130968580;
        public static final int activity_alter_qq = 2130968581;
        public static final int activity_alter_wx = 2130968582;
        public static final int activity_binding_phone = 2130968583;
        public static final int activity_choose_friends_condition = 2130968585;
        public static final int activity_exchangefee = 2130968586;
        public static final int activity_find_app = 2130968587;
        /**
         * activity_find_app above holds 2130968587, so this field's 2130968591 skips 2130968588
         * through 2130968590. activity_openvip two lines down likewise skips 2130968593.
         */
        public static final int activity_new_open_vip = 2130968591;
        public static final int activity_notvip_defualt = 2130968592;
        public static final int activity_openvip = 2130968594;
        public static final int activity_payconunter = 2130968595;
        public static final int activity_person_album = 2130968596;
        public static final int activity_person_focus = 2130968597;
        public static final int activity_persondate = 2130968598;
        /**
         * activity_persondate above holds 2130968598 and activity_setting holds 2130968603, so
         * 2130968599 through 2130968602 are held by no field.
         */
        public static final int activity_setting = 2130968603;
        public static final int activity_show_all_album = 2130968604;
        public static final int activity_suggest = 2130968605;
        public static final int activity_user_pager = 2130968606;
        public static final int activity_web = 2130968607;
        public static final int album_imgitem_itmes = 2130968608;
        public static final int all_album_gridview_itmes = 2130968609;
        public static final int dailog_ys_loading = 2130968611;
        public static final int dialog_custom = 2130968612;
        /**
         * dialog_custom above holds 2130968612 and this field holds 2130968614, which leaves
         * 2130968613 unheld.
         */
        public static final int dialog_forceupdate_app = 2130968614;
        public static final int dialog_nearby_prompt = 2130968615;
        public static final int dialog_prompt = 2130968616;
        public static final int dialog_update_app = 2130968619;
        public static final int exchange_user_list_item = 2130968620;
        public static final int find_app_item = 2130968621;
        public static final int focus_item = 2130968622;
        /**
         * focus_item above holds 2130968622, so 2130968623 through 2130968626 are unheld.
         * fragment_mine and fragment_mine2 hold the consecutive values 2130968627 and 2130968628.
         */
        public static final int fragment_mine = 2130968627;
        public static final int fragment_mine2 = 2130968628;
        public static final int fragment_open_vip_block = 2130968630;
        public static final int image_detail_fragment = 2130968631;
        public static final int image_detail_pager = 2130968632;
        public static final int include_ageoptionspicker = 2130968633;
        public static final int include_optionspicker = 2130968634;
        public static final int include_timepicker = 2130968635;
        /**
         * include_timepicker above holds 2130968635 and this field holds 2130968643, so the seven
         * numbers 2130968636 through 2130968642 are held by no field.
         */
        public static final int layout_base_header_common = 2130968643;
        public static final int layout_message_toast = 2130968644;
        public static final int layout_photo_new = 2130968645;
        public static final int layout_toast = 2130968646;
        public static final int open_vip_list_items = 2130968651;
        public static final int pay_banner = 2130968652;
        public static final int pay_type_list_itmes = 2130968653;
        public static final int pc_pcpicher = 2130968654;
        public static final int person_album_gridview_items = 2130968655;
        public static final int pw_age = 2130968657;
        public static final int pw_options = 2130968658;
        public static final int pw_second_level = 2130968659;
        public static final int pw_time = 2130968660;
        public static final int text_layout = 2130968661;
        public static final int user_pager_items = 2130968662;
        public static final int view_banner = 2130968663;
        public static final int view_cycle_viewpager_contet = 2130968665;
        public static final int view_cycle_viewpager_indicator = 2130968666;
        public static final int vip_privilege_list_items = 2130968672;
        /**
         * widget_tab holds 2130968673, the largest value in this class. vip_privilege_list_items
         * above holds 2130968672, and the run before it skips 2130968667 through 2130968671.
         */
        public static final int widget_tab = 2130968673;
    }

    /**
     * Holds 412 fields listed in name order, using character codes, so the capitalised names come
     * first. Value order is unrelated to that listing; the values run from 2131296256 for
     * item_touch_helper_previous_elevation to 2131296859 for msg_count. Adjacent names can sit
     * hundreds apart: about_me_rl holds 2131296468, while account_id on the next line holds
     * 2131296266.
     */
    public static final class id {
        /**
         * FILL and STROKE head the list only because capital letters have lower character codes
         * than lower-case ones. Their values, 2131296263 and 2131296264, are consecutive.
         */
        public static final int FILL = 2131296263;
        public static final int STROKE = 2131296264;
        public static final int about_me_rl = 2131296468;
        public static final int account_id = 2131296266;
        public static final int account_image1 = 2131296270;
        public static final int account_image3 = 2131296274;
        public static final int account_img = 2131296668;
        public static final int account_pwd = 2131296269;
        public static final int account_pwd_rl = 2131296268;
        public static final int account_pwds = 2131296273;
        public static final int account_state = 2131296670;
        public static final int account_tv = 2131296669;
        public static final int add = 2131296782;
        public static final int add_pic = 2131296654;
        public static final int address_img = 2131296444;
        public static final int address_rl = 2131296525;
        public static final int address_title = 2131296394;
        public static final int address_tv = 2131296395;
        public static final int age_img = 2131296434;
        public static final int age_rl = 2131296524;
        public static final int age_title = 2131296392;
        public static final int age_tv = 2131296312;
        public static final int ageoptionspicker = 2131296786;
        public static final int ageoptionspickerv = 2131296787;
        public static final int album_gridview = 2131296478;
        public static final int album_image = 2131296569;
        public static final int album_imageitem = 2131296567;
        public static final int album_img = 2131296681;
        public static final int album_imgetitem_gridview = 2131296285;
        public static final int album_isselected = 2131296570;
        public static final int album_itme = 2131296778;
        public static final int album_name = 2131296571;
        public static final int album_tv = 2131296682;
        public static final int app_content = 2131296613;
        public static final int app_name = 2131296611;
        public static final int banner_pag = 2131296354;
        /**
         * id.base_layout holds 2131296572 while layout.base_layout holds 2130968610. Both are
         * ints, so passing one where the other is meant compiles and only resolves to the wrong
         * thing.
         */
        public static final int base_layout = 2131296572;
        public static final int baselayout_iv_left = 2131296738;
        public static final int baselayout_iv_right = 2131296740;
        public static final int baselayout_tv_left = 2131296741;
        public static final int baselayout_tv_right_yunqi = 2131296742;
        public static final int baselayout_tv_title = 2131296739;
        public static final int binding_layout1 = 2131296302;
        public static final int binding_layout2 = 2131296305;
        public static final int binding_phone = 2131296651;
        public static final int binding_phone_img = 2131296650;
        public static final int binding_phone_num = 2131296652;
        public static final int binding_phone_rl = 2131296649;
        public static final int both = 2131296260;
        public static final int bt_layout = 2131296788;
        public static final int btnCancel = 2131296789;
        public static final int btnSubmit = 2131296790;
        public static final int btns = 2131296590;
        public static final int button1 = 2131296481;
        public static final int buy_but = 2131296770;
        public static final int center_point = 2131296858;
        public static final int change_text_info1 = 2131296323;
        public static final int change_text_info2 = 2131296324;
        public static final int change_text_info3 = 2131296325;
        public static final int change_tv = 2131296292;
        public static final int checkbox1 = 2131296775;
        public static final int choose_address_img = 2131296546;
        public static final int choose_address_rl = 2131296545;
        public static final int choose_address_title = 2131296547;
        public static final int choose_address_tv = 2131296548;
        public static final int choose_age_img = 2131296542;
        public static final int choose_age_rl = 2131296541;
        public static final int choose_age_title = 2131296543;
        public static final int choose_age_tv = 2131296544;
        public static final int choose_condition_ll = 2131296549;
        public static final int choose_educationLevel_img = 2131296555;
        public static final int choose_educationLevel_rl = 2131296554;
        public static final int choose_educationLevel_title = 2131296556;
        public static final int choose_educationLevel_tv = 2131296557;
        public static final int choose_height_img = 2131296551;
        public static final int choose_height_rl = 2131296550;
        public static final int choose_height_title = 2131296552;
        public static final int choose_height_tv = 2131296553;
        public static final int choose_income_img = 2131296559;
        public static final int choose_income_rl = 2131296558;
        public static final int choose_income_title = 2131296560;
        public static final int choose_income_tv = 2131296561;
        public static final int city_lv = 2131296794;
        public static final int clean = 2131296607;
        public static final int clean_img = 2131296605;
        public static final int clear_cache_rl = 2131296472;
        public static final int condition_img = 2131296665;
        public static final int condition_tv = 2131296666;
        public static final int container = 2131296333;
        public static final int data_address_rl = 2131296393;
        public static final int data_age_rl = 2131296391;
        public static final int data_describe_rl = 2131296385;
        public static final int data_education_rl = 2131296402;
        public static final int data_firstDo_rl = 2131296419;
        public static final int data_height_rl = 2131296396;
        public static final int data_income_rl = 2131296408;
        public static final int data_loveAddress_rl = 2131296422;
        public static final int data_professional_rl = 2131296405;
        public static final int data_purpose_rl = 2131296413;
        public static final int data_qq_rl = 2131296387;
        public static final int data_sex_rl = 2131296381;
        public static final int data_viewOfLove_rl = 2131296416;
        public static final int data_weight_rl = 2131296399;
        public static final int data_wx_rl = 2131296389;
        public static final int date_nickname_rl = 2131296379;
        public static final int day = 2131296700;
        public static final int day_money = 2131296767;
        /**
         * defaultLoading holds 2131296257. nullLoading and showImageLoading, far down the list,
         * hold 2131296258 and 2131296259. In fact the nine lowest values here, 2131296256 through
         * 2131296264, are spread across the whole listing.
         */
        public static final int defaultLoading = 2131296257;
        public static final int describe_ll = 2131296498;
        public static final int describe_tv = 2131296386;
        public static final int details_line_ll = 2131296776;
        public static final int details_tv = 2131296777;
        public static final int dialog_content = 2131296587;
        public static final int dlg_main = 2131296581;
        public static final int download = 2131296614;
        public static final int editText1 = 2131296303;
        public static final int editText2 = 2131296306;
        public static final int edit_phone = 2131296321;
        public static final int edit_tv = 2131296295;
        public static final int educationLevel_img = 2131296531;
        public static final int educationLevel_rl = 2131296530;
        public static final int educationLevel_title = 2131296532;
        public static final int educationLevel_tv = 2131296533;
        public static final int education_title = 2131296403;
        public static final int education_tv = 2131296404;
        public static final int exchange_bt = 2131296322;
        public static final int exchange_fee_tv = 2131296369;
        public static final int exchange_user_info = 2131296368;
        public static final int exit_rl_btn = 2131296477;
        public static final int fengHao_tv = 2131296619;
        public static final int find_app_item_layout = 2131296609;
        public static final int find_app_list = 2131296326;
        public static final int findapp_icon = 2131296610;
        public static final int findapp_img = 2131296675;
        public static final int findapp_tv = 2131296676;
        public static final int finish = 2131296307;
        public static final int firstDo_title = 2131296420;
        public static final int firstDo_tv = 2131296421;
        public static final int focusI_icon = 2131296334;
        public static final int focusI_img = 2131296342;
        public static final int focusI_img_lay = 2131296341;
        public static final int focusI_name = 2131296336;
        public static final int focusI_name_lay = 2131296335;
        public static final int focusI_openVip = 2131296345;
        public static final int focusI_txt1 = 2131296343;
        public static final int focusI_txt2 = 2131296344;
        public static final int focusI_visitor_count = 2131296339;
        public static final int focusI_visitor_day = 2131296338;
        public static final int focusI_visitor_lay = 2131296337;
        public static final int focusI_visitor_txt = 2131296340;
        public static final int focus_default_bg = 2131296376;
        public static final int focus_default_tv = 2131296378;
        public static final int focus_default_tvbg = 2131296377;
        public static final int give_month = 2131296769;
        public static final int goUserPager = 2131296644;
        public static final int gridview_items = 2131296779;
        public static final int head_common_layout = 2131296573;
        public static final int height_img = 2131296436;
        public static final int height_rl = 2131296527;
        public static final int height_title = 2131296397;
        public static final int height_tv = 2131296398;
        public static final int hello = 2131296564;
        public static final int hour = 2131296701;
        public static final int icon_lyt = 2131296855;
        public static final int icon_state = 2131296640;
        public static final int icon_state_tv = 2131296641;
        public static final int image = 2131296576;
        public static final int image0 = 2131296683;
        public static final int imageView11 = 2131296466;
        public static final int imageView6 = 2131296475;
        public static final int imageView7 = 2131296471;
        public static final int image_check = 2131296296;
        public static final int image_clean = 2131296288;
        public static final int image_indicator = 2131296813;
        public static final int imageitem_ischeak = 2131296568;
        public static final int img_icn = 2131296773;
        public static final int income_img = 2131296447;
        public static final int income_rl = 2131296538;
        public static final int income_title = 2131296409;
        public static final int income_tv = 2131296410;
        /**
         * id.indicator is a single int, 2131296693, while styleable.indicator is an int[] of five
         * attribute values. The type difference means mixing them up is caught when compiling.
         */
        public static final int indicator = 2131296693;
        public static final int indulged_img = 2131296508;
        public static final int indulged_title = 2131296509;
        public static final int indulged_tv = 2131296510;
        public static final int item_image = 2131296765;
        public static final int item_layout = 2131296615;
        public static final int item_layout1 = 2131296297;
        public static final int item_layout2 = 2131296300;
        /**
         * This field holds 2131296256, the smallest value in the id class. It is listed in the
         * middle only because of its name.
         */
        public static final int item_touch_helper_previous_elevation = 2131296256;
        public static final int items_address = 2131296622;
        public static final int items_age = 2131296620;
        public static final int items_height = 2131296621;
        public static final int layout_viewager_content = 2131296810;
        public static final int layout_viewpager_indicator = 2131296812;
        public static final int line = 2131296585;
        public static final int line0 = 2131296500;
        public static final int line1 = 2131296384;
        public static final int line2 = 2131296503;
        public static final int line3 = 2131296517;
        public static final int line4 = 2131296523;
        public static final int line5 = 2131296540;
        public static final int list_empty = 2131296375;
        public static final int loading = 2131296690;
        public static final int login_time = 2131296625;
        public static final int login_time_lay = 2131296623;
        public static final int login_title = 2131296624;
        public static final int love = 2131296563;
        public static final int loveAddress_title = 2131296423;
        public static final int loveAddress_tv = 2131296424;
        public static final int lovePlace_img = 2131296514;
        public static final int lovePlace_title = 2131296515;
        public static final int lovePlace_tv = 2131296516;
        public static final int love_me_img = 2131296662;
        public static final int love_me_tv = 2131296663;
        public static final int mScrollView = 2131296482;
        public static final int meetPlace_img = 2131296511;
        public static final int meetPlace_title = 2131296512;
        public static final int meetPlace_tv = 2131296513;
        public static final int message = 2131296577;
        public static final int min = 2131296702;
        public static final int mine_photo_out_ll = 2131296653;
        public static final int month = 2131296699;
        public static final int month_money = 2131296768;
        /**
         * msg_count holds 2131296859, the largest value in the id class, even though several names
         * sort after it.
         */
        public static final int msg_count = 2131296859;
        public static final int mts_avatar_iv = 2131296744;
        public static final int mts_in_ll = 2131296743;
        public static final int mts_msg_tv = 2131296746;
        public static final int mts_nickname_tv = 2131296745;
        public static final int myself_describe = 2131296286;
        public static final int nickname_state = 2131296643;
        public static final int nickname_title = 2131296380;
        public static final int nickname_tv = 2131296287;
        public static final int nullLoading = 2131296258;
        public static final int online_time_img = 2131296504;
        public static final int online_time_title = 2131296505;
        public static final int online_time_tv = 2131296506;
        public static final int open_chooseinfo = 2131296562;
        public static final int open_date = 2131296539;
        public static final int open_vip = 2131296647;
        public static final int open_vip_img = 2131296646;
        public static final int open_vip_rl = 2131296645;
        public static final int options1 = 2131296695;
        public static final int options2 = 2131296696;
        public static final int options3 = 2131296697;
        public static final int optionspicker = 2131296791;
        public static final int optionspickerv = 2131296792;
        public static final int order_monthly_img = 2131296766;
        public static final int order_monthly_lay = 2131296764;
        public static final int package_list1 = 2131296356;
        public static final int package_list2 = 2131296358;
        public static final int package_tv1 = 2131296355;
        public static final int package_tv2 = 2131296357;
        public static final int pager = 2131296691;
        public static final int pay_aliPay = 2131296772;
        public static final int pay_mode_name = 2131296774;
        public static final int pay_service = 2131296372;
        public static final int pay_tv = 2131296371;
        public static final int pay_type_list = 2131296370;
        public static final int person_account_rl = 2131296667;
        public static final int person_album = 2131296495;
        public static final int person_album_gridView = 2131296373;
        public static final int person_album_rl = 2131296680;
        public static final int person_condition_rl = 2131296664;
        public static final int person_data_ll = 2131296526;
        public static final int person_describe_tv = 2131296501;
        public static final int person_findapp_rl = 2131296674;
        public static final int person_icon = 2131296616;
        public static final int person_love_me_rl = 2131296661;
        public static final int person_setting_rl = 2131296677;
        public static final int person_simi_ll = 2131296412;
        public static final int person_simi_tv = 2131296411;
        public static final int person_suggest_rl = 2131296671;
        public static final int person_visitors_rl = 2131296658;
        public static final int phone_img = 2131296519;
        public static final int phone_title = 2131296520;
        public static final int phone_tv = 2131296521;
        public static final int photo_select_cancel = 2131296750;
        public static final int photo_select_root_view = 2131296747;
        public static final int photo_slecet_camera_btn = 2131296748;
        public static final int photo_slecet_photo_btn = 2131296749;
        public static final int pic1 = 2131296655;
        public static final int pic2 = 2131296656;
        public static final int pic3 = 2131296657;
        public static final int play_count = 2131296612;
        public static final int point_address_ll = 2131296486;
        public static final int point_distance_ll = 2131296488;
        public static final int praise_img = 2131296694;
        public static final int privilege_img = 2131296853;
        public static final int privilege_img1 = 2131296360;
        public static final int privilege_img2 = 2131296362;
        public static final int privilege_img3 = 2131296364;
        public static final int privilege_img4 = 2131296366;
        public static final int privilege_lay = 2131296852;
        public static final int privilege_rl1 = 2131296359;
        public static final int privilege_rl2 = 2131296361;
        public static final int privilege_rl3 = 2131296363;
        public static final int privilege_rl4 = 2131296365;
        public static final int privilege_tv = 2131296854;
        public static final int privilege_tv4 = 2131296367;
        public static final int profession_img = 2131296535;
        public static final int profession_rl = 2131296534;
        public static final int profession_title = 2131296536;
        public static final int profession_tv = 2131296537;
        public static final int professional_title = 2131296406;
        public static final int professional_tv = 2131296407;
        public static final int prompt = 2131296589;
        public static final int provence_lv = 2131296793;
        public static final int pullDownFromTop = 2131296261;
        public static final int pullUpFromBottom = 2131296262;
        public static final int purpose_img = 2131296507;
        public static final int purpose_rl = 2131296499;
        public static final int purpose_title = 2131296414;
        public static final int purpose_tv = 2131296415;
        public static final int pwd_info = 2131296271;
        public static final int qq_edit_title = 2131296294;
        public static final int qq_img = 2131296518;
        public static final int qq_layout1 = 2131296289;
        public static final int qq_layout2 = 2131296293;
        public static final int qq_state = 2131296291;
        public static final int qq_title = 2131296290;
        public static final int qq_tv = 2131296388;
        public static final int recyclerView = 2131296374;
        public static final int reset_pwd_rl = 2131296272;
        public static final int search_education_bg_rl = 2131296317;
        public static final int search_education_bg_tv = 2131296318;
        public static final int search_hight_tv = 2131296314;
        public static final int search_line_age_rl = 2131296311;
        public static final int search_line_hight_rl = 2131296313;
        public static final int search_monthly_profit_rl = 2131296319;
        public static final int search_monthly_profit_tv = 2131296320;
        public static final int search_region_rl = 2131296315;
        public static final int search_region_tv = 2131296316;
        public static final int send_msg = 2131296565;
        public static final int setting_img = 2131296678;
        public static final int setting_tv = 2131296679;
        public static final int sex_title = 2131296382;
        public static final int sex_tv = 2131296383;
        public static final int showImageLoading = 2131296259;
        public static final int simi_date_ll = 2131296502;
        public static final int smsCode = 2131296304;
        public static final int some_praise_rl = 2131296692;
        public static final int state_rl = 2131296780;
        public static final int state_tv = 2131296781;
        public static final int submit = 2131296586;
        public static final int suggest_img = 2131296672;
        public static final int suggest_tv = 2131296673;
        public static final int tab_widget_icon = 2131296856;
        public static final int tab_widget_text = 2131296857;
        public static final int textCenter = 2131296785;
        /**
         * The textView names sort by character, so textView10 comes before textView12, and both
         * come before textView2. Their values, 2131296480, 2131296470 and 2131296479, show no
         * order at all, so the suffix digits say nothing about the value.
         */
        public static final int textView1 = 2131296480;
        public static final int textView10 = 2131296470;
        public static final int textView12 = 2131296588;
        public static final int textView15 = 2131296464;
        public static final int textView2 = 2131296479;
        public static final int textView20 = 2131296592;
        public static final int textView25 = 2131296617;
        public static final int textView3 = 2131296591;
        public static final int textView9 = 2131296474;
        public static final int timepicker = 2131296795;
        public static final int tvToast = 2131296751;
        public static final int txt13 = 2131296265;
        public static final int txt14 = 2131296267;
        public static final int txt3 = 2131296473;
        public static final int txt4 = 2131296476;
        public static final int txt5 = 2131296467;
        public static final int txt6 = 2131296469;
        public static final int updat_app_rl = 2131296463;
        public static final int updat_app_tv = 2131296465;
        public static final int update_btns = 2131296606;
        public static final int update_content = 2131296584;
        public static final int update_dialog_content = 2131296580;
        public static final int update_title = 2131296582;
        public static final int update_version = 2131296583;
        public static final int userIcon = 2131296639;
        public static final int userIcon_rl = 2131296638;
        public static final int userName = 2131296642;
        public static final int user_address = 2131296487;
        public static final int user_album_ll = 2131296494;
        public static final int user_dis = 2131296489;
        public static final int user_icon = 2131296483;
        public static final int user_love_ll = 2131296490;
        public static final int user_love_tv = 2131296491;
        public static final int user_name = 2131296484;
        public static final int user_page_gallery_tv = 2131296497;
        public static final int user_page_gallery_view = 2131296496;
        public static final int user_page_item_iv = 2131296796;
        public static final int user_qq_ll = 2131296492;
        public static final int user_qq_tv = 2131296493;
        public static final int user_vip_icon = 2131296485;
        public static final int userinfo_rl = 2131296637;
        public static final int username = 2131296608;
        public static final int viewOfLove_title = 2131296417;
        public static final int viewOfLove_tv = 2131296418;
        public static final int viewPager = 2131296811;
        public static final int vip_bg = 2131296771;
        public static final int vip_end_time = 2131296648;
        public static final int vip_icon = 2131296618;
        public static final int visitors_img = 2131296659;
        public static final int visitors_tv = 2131296660;
        public static final int webview = 2131296566;
        public static final int weight_img = 2131296529;
        public static final int weight_rl = 2131296528;
        public static final int weight_title = 2131296400;
        public static final int weight_tv = 2131296401;
        public static final int wx_edit_title = 2131296301;
        public static final int wx_img = 2131296522;
        public static final int wx_state = 2131296299;
        public static final int wx_title = 2131296298;
        public static final int wx_tv = 2131296390;
        public static final int year = 2131296698;
        public static final int ys_ball_loading_v = 2131296574;
        public static final int ys_status_tv = 2131296575;
    }

    /**
     * Holds 83 fields, and every number from 2131099650 to 2131099732 is held by exactly one of
     * them, so this class has no holes. A new dimen value outside that span would be the first to
     * break this continuity.
     */
    public static final class dimen {
        /**
         * dp_65 holds 2131099652 and dp_value_65 holds 2131099703. In the same way, dp_60 and
         * dp_value_60 hold 2131099651 and 2131099702. The similar names are separate fields with
         * separate values.
         */
        public static final int dp_65 = 2131099652;
        public static final int dp_value_3 = 2131099684;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099714;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099715;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099716;
        public static final int dp_60 = 2131099651;
        public static final int dp_value_24 = 2131099680;
        public static final int dp_value_22 = 2131099678;
        public static final int dp_value_26 = 2131099682;
        public static final int dp_value_16 = 2131099668;
        public static final int dp_value_18 = 2131099672;
        public static final int dp_value_20 = 2131099676;
        public static final int dp_value_14 = 2131099664;
        public static final int dp_value_15 = 2131099666;
        /**
         * Values in this class rise with the names compared character by character, not with the
         * number in them. dp_value_190 holds 2131099674 and dp_value_2 holds 2131099675, so the
         * digits in a name predict neither its value nor its place in order.
         */
        public static final int dp_value_2 = 2131099675;
        public static final int dp_value_12 = 2131099658;
        public static final int dp_value_13 = 2131099661;
        /**
         * dp_0 holds 2131099650, the lowest value in this class. The dp_value_ fields begin at
         * 2131099653 with dp_value_0_5, right after dp_0, dp_60 and dp_65.
         */
        public static final int dp_0 = 2131099650;
        public static final int dp_value_10 = 2131099655;
        public static final int dp_value_4 = 2131099691;
        public static final int dp_value_6 = 2131099701;
        public static final int dp_value_32 = 2131099686;
        public static final int dp_value_44 = 2131099694;
        public static final int dp_value_34 = 2131099687;
        public static final int dp_value_36 = 2131099689;
        public static final int dp_value_1 = 2131099654;
        public static final int dp_value_0_5 = 2131099653;
        /**
         * text_size_7, text_size_8 and text_size_9 hold 2131099730 through 2131099732, the three
         * highest values in this class. They rank above text_size_30 at 2131099729 because, by
         * character order, 7 comes after 3.
         */
        public static final int text_size_7 = 2131099730;
        public static final int text_size_8 = 2131099731;
        public static final int text_size_9 = 2131099732;
        public static final int text_size_10 = 2131099717;
        public static final int text_size_12 = 2131099718;
        public static final int dp_value_25 = 2131099681;
        public static final int dp_value_38 = 2131099690;
        public static final int dp_value_42 = 2131099693;
        public static final int dp_value_48 = 2131099696;
        public static final int dp_value_50 = 2131099698;
        public static final int dp_value_53 = 2131099699;
        public static final int dp_value_55 = 2131099700;
        public static final int dp_value_65 = 2131099703;
        public static final int dp_value_85 = 2131099710;
        public static final int dp_value_86 = 2131099711;
        public static final int dp_value_110 = 2131099657;
        public static final int dp_value_128 = 2131099660;
        public static final int dp_value_190 = 2131099674;
        public static final int dp_value_220 = 2131099679;
        public static final int dp_value_30 = 2131099685;
        public static final int dp_value_5 = 2131099697;
        public static final int dp_value_7 = 2131099704;
        public static final int dp_value_8 = 2131099707;
        public static final int dp_value_40 = 2131099692;
        public static final int dp_value_45 = 2131099695;
        public static final int dp_value_90 = 2131099712;
        public static final int dp_value_100 = 2131099656;
        public static final int dp_value_180 = 2131099673;
        public static final int dp_value_120 = 2131099659;
        public static final int dp_value_150 = 2131099667;
        public static final int dp_value_200 = 2131099677;
        public static final int dp_value_95 = 2131099713;
        public static final int dp_value_60 = 2131099702;
        public static final int dp_value_80 = 2131099708;
        public static final int dp_value_75 = 2131099706;
        public static final int dp_value_17 = 2131099670;
        public static final int dp_value_70 = 2131099705;
        public static final int dp_value_35 = 2131099688;
        public static final int dp_value_160 = 2131099669;
        public static final int dp_value_175 = 2131099671;
        public static final int dp_value_28 = 2131099683;
        public static final int dp_value_82 = 2131099709;
        public static final int dp_value_140 = 2131099665;
        public static final int dp_value_135 = 2131099663;
        public static final int text_size_13 = 2131099719;
        public static final int text_size_14 = 2131099720;
        public static final int text_size_15 = 2131099721;
        public static final int text_size_16 = 2131099722;
        public static final int text_size_18 = 2131099723;
        public static final int text_size_20 = 2131099724;
        public static final int text_size_22 = 2131099725;
        public static final int text_size_24 = 2131099726;
        public static final int text_size_26 = 2131099727;
        public static final int text_size_28 = 2131099728;
        public static final int text_size_30 = 2131099729;
        public static final int dp_value_130 = 2131099662;

        /**
         * An explicit empty public constructor that behaves exactly like the default one Java
         * would supply; removing it changes nothing for callers.
         */
        public dimen() {
        }
    }

    /**
     * Drawable ids, kept in their own class. Every value here differs from every value in
     * mipmap, and a name looked up through the wrong class gets another resource or none.
     */
    public static final class drawable {
        /**
         * Holds 46 fields from 2130837504 to 2130837580, a span of 77 numbers, listed in name
         * order, which here is also ascending value order. Holes occur throughout; for example,
         * 2130837507 and 2130837508 are held by no field, between album_white_bg and
         * apk_default_titlebar_bg.
         */
        public static final int add_pic_bg_selector = 2130837504;
        public static final int album_red_bg = 2130837505;
        public static final int album_white_bg = 2130837506;
        public static final int apk_default_titlebar_bg = 2130837509;
        public static final int back_layout = 2130837510;
        public static final int bg_above_timepicker = 2130837511;
        public static final int bg_line_timepicker = 2130837512;
        public static final int btn_check_box_selector = 2130837513;
        public static final int btn_red_bg_pressed = 2130837514;
        public static final int btn_red_border_normal = 2130837515;
        public static final int btn_userpager_check_box_selector = 2130837516;
        public static final int crop_btn_bg_selector = 2130837517;
        public static final int crop_controller_point = 2130837518;
        public static final int customdialog_bg_selector = 2130837519;
        public static final int dialog_bg_selector = 2130837520;
        public static final int item_bg_selector = 2130837521;
        public static final int item_white_bg_selector = 2130837522;
        public static final int login_edite_bg_focus = 2130837523;
        public static final int login_edite_bg_normal = 2130837524;
        public static final int login_edite_bg_selector = 2130837525;
        public static final int myprogress_style = 2130837526;
        public static final int pay_counter_checkbox_selector = 2130837527;
        public static final int photo_bg = 2130837528;
        public static final int photo_white_bg_selector = 2130837529;
        public static final int round_gray_bg = 2130837530;
        public static final int round_white_bg = 2130837531;
        /**
         * round_white_bg above holds 2130837531, so this field's 2130837535 skips 2130837532
         * through 2130837534. serach_lines_bg_selector, on the next line, then skips 2130837536.
         */
        public static final int search_bg_normal = 2130837535;
        public static final int serach_lines_bg_selector = 2130837537;
        /**
         * serach_lines_bg_selector above holds 2130837537 and this field holds 2130837547, so
         * 2130837538 through 2130837546 are unheld. The next field skips 2130837548 through
         * 2130837556 as well.
         */
        public static final int shape_loading_bg = 2130837547;
        public static final int shape_red_round_radius_20_bg = 2130837557;
        public static final int shape_red_round_radius_40_bg = 2130837558;
        public static final int shape_white_round_radius_20_bg = 2130837561;
        public static final int submit_btn_white_selector = 2130837562;
        public static final int tab_widget_text_color = 2130837567;
        public static final int title_right_image_selector = 2130837568;
        public static final int toast_backgroup = 2130837569;
        public static final int update_dialog_red_bg = 2130837570;
        public static final int update_left_red_bg = 2130837571;
        public static final int update_red_bg = 2130837572;
        public static final int update_white_bg = 2130837573;
        public static final int user_icon_state_bg = 2130837574;
        public static final int viewpager_round_white_bg = 2130837575;
        public static final int w_fj_pop = 2130837576;
        public static final int w_tk_bg = 2130837577;
        public static final int wheel_timebtn = 2130837579;
        public static final int wheel_val = 2130837580;

        /**
         * Like dimen's constructor, it is empty and public, exactly what Java would generate
         * without it.
         */
        public drawable() {
        }
    }

    /**
     * Eight fields holding the eight consecutive values 2131165184 through 2131165191, with no
     * holes. Name order and value order agree, from age at the low end to weight at the high end.
     */
    public static final class array {
        public static final int age = 2131165184;
        public static final int boy_age_group = 2131165185;
        public static final int boy_height_group = 2131165186;
        public static final int girl_age_group = 2131165187;
        public static final int girl_height_group = 2131165188;
        public static final int height = 2131165189;
        public static final int incom_group = 2131165190;
        public static final int weight = 2131165191;
    }

}
