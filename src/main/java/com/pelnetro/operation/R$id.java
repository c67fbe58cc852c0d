/*
 * Defines 1490 named int constants and nothing else: no state, no methods, no logic. Their values
 * are consecutive, starting at 2131296256 for ALT and rising by one per field to 2131297745 for
 * zbarview_car_info, so every constant has its own value and any two can be told apart with a
 * plain == test. Fields are ordered by the character codes of their names, which puts uppercase
 * letters before the underscore and the underscore before lowercase letters. Code elsewhere refers
 * to these values by name as fields of R$id. Because each is a static final int set from a
 * literal, a class that reads one keeps the number it was built against.
 */
package com.pelnetro.operation;

/**
 * Declared final, so no class can extend it. Every member is static, so code uses the class name
 * directly and an instance would hold nothing. Since all 1490 values differ, any mix of them can
 * serve as case labels in a single switch. If an edit ever gave two fields the same number, a
 * switch naming both would no longer compile because of the duplicate case label.
 */
public final class R$id {
    /**
     * ALT holds the lowest value, 2131296256. A field's value equals 2131296256 plus its
     * zero-based position in the list. For example, BOTTOM sits at position 1 and holds
     * 2131296257, and TOP sits at position 16 and holds 2131296272.
     */
    public static final int ALT = 2131296256;

    /**
     * BOTTOM and the lowercase bottom are separate fields with separate values, 2131296257 and
     * 2131296351. Java names are case-sensitive, so a caller must use the exact spelling, and a
     * test against one will not succeed for the other.
     */
    public static final int BOTTOM = 2131296257;

    public static final int BOTTOM_END = 2131296258;

    public static final int BOTTOM_START = 2131296259;

    /**
     * CENTER (2131296260) has no numeric link to center (2131296431) or to center_horizontal and
     * center_vertical (2131296433 and 2131296434). The uppercase name sits among the first twenty
     * fields only because capitals sort ahead of lowercase letters.
     */
    public static final int CENTER = 2131296260;

    public static final int CTRL = 2131296261;

    public static final int FUNCTION = 2131296262;

    /**
     * FixedBehind comes after FUNCTION even though it reads as earlier alphabetically. At the
     * second character, 'U' is code 85 and 'i' is code 105, so the all-capital name sorts ahead of
     * the mixed-case one with the same first letter.
     */
    public static final int FixedBehind = 2131296263;

    public static final int FixedFront = 2131296264;

    /**
     * LEFT (2131296265) and left (2131296776) lie 511 positions apart. Nothing in the numbers
     * links the two spellings, so code that needs both must name both.
     */
    public static final int LEFT = 2131296265;

    public static final int META = 2131296266;

    /**
     * MatchLayout follows META for the same reason FixedBehind follows FUNCTION: 'E' (69) ranks
     * below 'a' (97). That places MatchLayout at 2131296267, just before RIGHT.
     */
    public static final int MatchLayout = 2131296267;

    /**
     * RIGHT holds 2131296268 and right holds 2131296988, a gap of 720. As with LEFT and left, case
     * alone separates the names.
     */
    public static final int RIGHT = 2131296268;

    public static final int SHIFT = 2131296269;

    public static final int SYM = 2131296270;

    /**
     * Scale (2131296271) and scale (2131297104) are distinct constants. The capitalised one ranks
     * after SYM because 'Y' (89) is below 'c' (99).
     */
    public static final int Scale = 2131296271;

    /**
     * TOP, TOP_END and TOP_START take 2131296272 to 2131296274. TOP precedes its suffixed forms
     * because a name that is a prefix of another sorts first, the same rule that puts BOTTOM
     * before BOTTOM_END and BOTTOM_START.
     */
    public static final int TOP = 2131296272;

    public static final int TOP_END = 2131296273;

    public static final int TOP_START = 2131296274;

    /**
     * Translate is the last of the twenty capitalised names, which fill 2131296256 through
     * 2131296275. Every lowercase name follows, from 2131296276 on.
     */
    public static final int Translate = 2131296275;

    /**
     * accessibility_action_clickable_span opens the lowercase run at 2131296276, position 20,
     * directly after Translate.
     */
    public static final int accessibility_action_clickable_span = 2131296276;

    /**
     * accessibility_custom_action_0 through accessibility_custom_action_31 fill 32 consecutive
     * values, 2131296277 to 2131296308. They follow the string order of their suffixes rather than
     * numeric order: _0, _1, _10 through _19, _2, _20 through _29, _3, _30, _31, then _4 through
     * _9.
     */
    public static final int accessibility_custom_action_0 = 2131296277;

    public static final int accessibility_custom_action_1 = 2131296278;

    public static final int accessibility_custom_action_10 = 2131296279;

    public static final int accessibility_custom_action_11 = 2131296280;

    public static final int accessibility_custom_action_12 = 2131296281;

    public static final int accessibility_custom_action_13 = 2131296282;

    public static final int accessibility_custom_action_14 = 2131296283;

    public static final int accessibility_custom_action_15 = 2131296284;

    public static final int accessibility_custom_action_16 = 2131296285;

    public static final int accessibility_custom_action_17 = 2131296286;

    public static final int accessibility_custom_action_18 = 2131296287;

    public static final int accessibility_custom_action_19 = 2131296288;

    /**
     * The numeric suffix does not give an offset from _0. _2 holds 2131296289, twelve above _0
     * rather than two, because _10 through _19 sit between them. Code that needs action n must
     * name its field rather than compute 2131296277 plus n; for n = 2 that sum gives 2131296279,
     * the value of _10.
     */
    public static final int accessibility_custom_action_2 = 2131296289;

    public static final int accessibility_custom_action_20 = 2131296290;

    public static final int accessibility_custom_action_21 = 2131296291;

    public static final int accessibility_custom_action_22 = 2131296292;

    public static final int accessibility_custom_action_23 = 2131296293;

    public static final int accessibility_custom_action_24 = 2131296294;

    public static final int accessibility_custom_action_25 = 2131296295;

    public static final int accessibility_custom_action_26 = 2131296296;

    public static final int accessibility_custom_action_27 = 2131296297;

    public static final int accessibility_custom_action_28 = 2131296298;

    public static final int accessibility_custom_action_29 = 2131296299;

    public static final int accessibility_custom_action_3 = 2131296300;

    public static final int accessibility_custom_action_30 = 2131296301;

    public static final int accessibility_custom_action_31 = 2131296302;

    public static final int accessibility_custom_action_4 = 2131296303;

    public static final int accessibility_custom_action_5 = 2131296304;

    public static final int accessibility_custom_action_6 = 2131296305;

    public static final int accessibility_custom_action_7 = 2131296306;

    public static final int accessibility_custom_action_8 = 2131296307;

    public static final int accessibility_custom_action_9 = 2131296308;

    /**
     * The action_ names run from action_bar at 2131296309 to action_text at 2131296325, seventeen
     * values. action_bar comes before action_bar_activity_content because the shorter name is a
     * prefix of the longer one.
     */
    public static final int action_bar = 2131296309;

    public static final int action_bar_activity_content = 2131296310;

    public static final int action_bar_container = 2131296311;

    public static final int action_bar_root = 2131296312;

    public static final int action_bar_spinner = 2131296313;

    public static final int action_bar_subtitle = 2131296314;

    public static final int action_bar_title = 2131296315;

    public static final int action_container = 2131296316;

    public static final int action_context_bar = 2131296317;

    public static final int action_divider = 2131296318;

    public static final int action_image = 2131296319;

    public static final int action_menu_divider = 2131296320;

    public static final int action_menu_presenter = 2131296321;

    public static final int action_mode_bar = 2131296322;

    public static final int action_mode_bar_stub = 2131296323;

    public static final int action_mode_close_button = 2131296324;

    public static final int action_text = 2131296325;

    /**
     * actions (2131296326) ranks after every action_ name because '_' (95) is below 's' (115). It
     * is a separate constant, not a member of that run.
     */
    public static final int actions = 2131296326;

    public static final int activity_chooser_view_content = 2131296327;

    /**
     * add and add_device hold 2131296328 and 2131296329. The bare name precedes its extension by
     * the prefix rule.
     */
    public static final int add = 2131296328;

    public static final int add_device = 2131296329;

    public static final int afl_index = 2131296330;

    public static final int album_button = 2131296331;

    public static final int alertButtonListView = 2131296332;

    public static final int alertTitle = 2131296333;

    public static final int alignBounds = 2131296334;

    public static final int alignMargins = 2131296335;

    public static final int all = 2131296336;

    public static final int always = 2131296337;

    public static final int async = 2131296338;

    public static final int attachPopupContainer = 2131296339;

    public static final int auto = 2131296340;

    public static final int barrier = 2131296341;

    /**
     * The three batch_validate_car_ names take 2131296342 to 2131296344, ordered cb, list_rv,
     * list_srl_refresh by their next differing letters.
     */
    public static final int batch_validate_car_cb = 2131296342;

    public static final int batch_validate_car_list_rv = 2131296343;

    public static final int batch_validate_car_list_srl_refresh = 2131296344;

    public static final int beginning = 2131296345;

    public static final int bgaqrcode_camera_preview = 2131296346;

    public static final int blocking = 2131296347;

    public static final int bnve_home = 2131296348;

    public static final int body = 2131296349;

    public static final int both = 2131296350;

    public static final int bottom = 2131296351;

    public static final int bottomPopupContainer = 2131296352;

    /**
     * btn holds 2131296353. btnCancel and btnSubmit follow at 2131296354 and 2131296355, ahead of
     * btn_1, because 'C' (67) and 'S' (83) both rank below '_' (95).
     */
    public static final int btn = 2131296353;

    public static final int btnCancel = 2131296354;

    public static final int btnSubmit = 2131296355;

    /**
     * btn_1, btn_2 and btn_3 each sit directly before their _vertical forms, giving the pairs
     * 2131296356/357, 2131296358/359 and 2131296360/361. The full btn_ run spans 47 values, ending
     * with btn_view_detail at 2131296402.
     */
    public static final int btn_1 = 2131296356;

    public static final int btn_1_vertical = 2131296357;

    public static final int btn_2 = 2131296358;

    public static final int btn_2_vertical = 2131296359;

    public static final int btn_3 = 2131296360;

    public static final int btn_3_vertical = 2131296361;

    public static final int btn_addbank_upload = 2131296362;

    public static final int btn_back = 2131296363;

    public static final int btn_back_index = 2131296364;

    public static final int btn_bottom = 2131296365;

    /**
     * btn_cancel (2131296366), btnCancel (2131296354) and cancel_button (2131296422) are three
     * unrelated constants, and a comparison against one does not match the others.
     */
    public static final int btn_cancel = 2131296366;

    public static final int btn_carcancel = 2131296367;

    public static final int btn_carsure = 2131296368;

    public static final int btn_change_password = 2131296369;

    public static final int btn_change_phone = 2131296370;

    public static final int btn_check = 2131296371;

    public static final int btn_check_paystatus = 2131296372;

    public static final int btn_clear = 2131296373;

    public static final int btn_close_institution = 2131296374;

    public static final int btn_commit = 2131296375;

    public static final int btn_confirm = 2131296376;

    public static final int btn_confirm_commit = 2131296377;

    public static final int btn_continue_feedback = 2131296378;

    public static final int btn_exit_login = 2131296379;

    public static final int btn_feedback = 2131296380;

    public static final int btn_get_car_info = 2131296381;

    public static final int btn_join_association = 2131296382;

    public static final int btn_login = 2131296383;

    public static final int btn_minielec_next = 2131296384;

    public static final int btn_n = 2131296385;

    public static final int btn_next = 2131296386;

    public static final int btn_on_site_registration = 2131296387;

    public static final int btn_p = 2131296388;

    public static final int btn_querenruku = 2131296389;

    public static final int btn_quxiaodiaobo = 2131296390;

    public static final int btn_quxiaoruku = 2131296391;

    public static final int btn_re_review = 2131296392;

    public static final int btn_register = 2131296393;

    public static final int btn_start = 2131296394;

    /**
     * btn_submin (2131296395) and btn_submit (2131296396) are adjacent but separate constants, and
     * btnSubmit holds 2131296355. Each is matched only by its own exact name.
     */
    public static final int btn_submin = 2131296395;

    public static final int btn_submit = 2131296396;

    public static final int btn_sure = 2131296397;

    public static final int btn_test_nocheck = 2131296398;

    public static final int btn_unbind = 2131296399;

    public static final int btn_update_version = 2131296400;

    public static final int btn_upload = 2131296401;

    public static final int btn_view_detail = 2131296402;

    public static final int business_tv_agree = 2131296403;

    public static final int business_tv_reject = 2131296404;

    public static final int business_web_view = 2131296405;

    public static final int buttonLayout = 2131296406;

    public static final int buttonPanel = 2131296407;

    /**
     * The twelve mixed-case c names, cCenterBaseLineId to cRightTopTextId, take 2131296408 to
     * 2131296419. They precede camera (2131296420) because their second character is a capital,
     * and among themselves they sort by the letters after c: Center, then Left, then Right.
     */
    public static final int cCenterBaseLineId = 2131296408;

    public static final int cCenterBottomTextId = 2131296409;

    public static final int cCenterTextId = 2131296410;

    public static final int cCenterTopTextId = 2131296411;

    public static final int cLeftBottomTextId = 2131296412;

    public static final int cLeftImageViewId = 2131296413;

    public static final int cLeftTextId = 2131296414;

    public static final int cLeftTopTextId = 2131296415;

    public static final int cRightBottomTextId = 2131296416;

    public static final int cRightImageViewId = 2131296417;

    public static final int cRightTextId = 2131296418;

    public static final int cRightTopTextId = 2131296419;

    public static final int camera = 2131296420;

    public static final int camera_view = 2131296421;

    public static final int cancel_button = 2131296422;

    public static final int cbLoopViewPager = 2131296423;

    public static final int cb_area = 2131296424;

    /**
     * cb_pay_way1 to cb_pay_way5 take 2131296425 to 2131296429 in suffix order. ll_pay_type1 to
     * ll_pay_type6 are a separate run at 2131296820 to 2131296825. For shared digits the two runs
     * are 395 apart, a distance that holds only while the number of fields between them stays the
     * same.
     */
    public static final int cb_pay_way1 = 2131296425;

    public static final int cb_pay_way2 = 2131296426;

    public static final int cb_pay_way3 = 2131296427;

    public static final int cb_pay_way4 = 2131296428;

    public static final int cb_pay_way5 = 2131296429;

    public static final int cb_service_agreement = 2131296430;

    /**
     * center at 2131296431 comes before centerPopupContainer (2131296432), which comes before
     * center_horizontal and center_vertical, because 'P' (80) ranks below '_' (95).
     */
    public static final int center = 2131296431;

    public static final int centerPopupContainer = 2131296432;

    public static final int center_horizontal = 2131296433;

    public static final int center_vertical = 2131296434;

    public static final int chains = 2131296435;

    public static final int check = 2131296436;

    public static final int checkTxt = 2131296437;

    public static final int check_view = 2131296438;

    public static final int checkbox = 2131296439;

    public static final int checked = 2131296440;

    public static final int chip = 2131296441;

    public static final int chip_group = 2131296442;

    public static final int choose_transfer_car_dealer = 2131296443;

    public static final int chronometer = 2131296444;

    public static final int cl_transfer = 2131296445;

    public static final int clear_text = 2131296446;

    public static final int clip_horizontal = 2131296447;

    public static final int clip_vertical = 2131296448;

    public static final int collapseActionView = 2131296449;

    public static final int confirm_button = 2131296450;

    public static final int confirm_result_container = 2131296451;

    public static final int container = 2131296452;

    public static final int content = 2131296453;

    public static final int contentPanel = 2131296454;

    public static final int contentView = 2131296455;

    public static final int content_container = 2131296456;

    public static final int content_text = 2131296457;

    public static final int coordinator = 2131296458;

    public static final int crop_container = 2131296459;

    public static final int crop_mask_view = 2131296460;

    public static final int crop_view = 2131296461;

    public static final int crop_view_container = 2131296462;

    public static final int custom = 2131296463;

    public static final int customPanel = 2131296464;

    public static final int custom_image = 2131296465;

    public static final int cut = 2131296466;

    public static final int date_picker_actions = 2131296467;

    public static final int day = 2131296468;

    public static final int decor_content_parent = 2131296469;

    public static final int default_activity_button = 2131296470;

    public static final int design_bottom_sheet = 2131296471;

    public static final int design_menu_item_action_area = 2131296472;

    public static final int design_menu_item_action_area_stub = 2131296473;

    public static final int design_menu_item_text = 2131296474;

    public static final int design_navigation_view = 2131296475;

    public static final int dialog_button = 2131296476;

    public static final int dimensions = 2131296477;

    public static final int direct = 2131296478;

    public static final int disableHome = 2131296479;

    public static final int display_image_view = 2131296480;

    public static final int divider = 2131296481;

    public static final int drawerContentContainer = 2131296482;

    public static final int drawerLayout = 2131296483;

    public static final int dropdown_menu = 2131296484;

    public static final int edit_query = 2131296485;

    public static final int end = 2131296486;

    public static final int enterAlways = 2131296487;

    public static final int enterAlwaysCollapsed = 2131296488;

    public static final int error_frame = 2131296489;

    public static final int error_x = 2131296490;

    /**
     * The et_ names run from et_1 (2131296491) to et_yingyezhizhao_qiye_name (2131296562), 72
     * values. et_1 and et_2 come first because digits rank below every letter.
     */
    public static final int et_1 = 2131296491;

    public static final int et_2 = 2131296492;

    public static final int et_addbank_bank = 2131296493;

    public static final int et_addbank_card = 2131296494;

    public static final int et_addbank_code = 2131296495;

    public static final int et_addbank_name = 2131296496;

    public static final int et_addbank_phone = 2131296497;

    public static final int et_address = 2131296498;

    public static final int et_base_station_search = 2131296499;

    public static final int et_business_hours = 2131296500;

    public static final int et_card = 2131296501;

    public static final int et_certificate_type = 2131296502;

    public static final int et_check_carno = 2131296503;

    public static final int et_check_carplate = 2131296504;

    public static final int et_client_search = 2131296505;

    public static final int et_code = 2131296506;

    public static final int et_confirm_password = 2131296507;

    public static final int et_contact_phone = 2131296508;

    public static final int et_contacts_search = 2131296509;

    public static final int et_current_password = 2131296510;

    public static final int et_department = 2131296511;

    public static final int et_detail_address = 2131296512;

    public static final int et_electronic_tag = 2131296513;

    public static final int et_feedback_content = 2131296514;

    public static final int et_gps_tag = 2131296515;

    public static final int et_group_phone = 2131296516;

    /**
     * The five et_haiwaihuzhao_ names (date, guoji, liveAddress, name, no) take 2131296517 to
     * 2131296521. name precedes no because 'a' ranks below 'o'.
     */
    public static final int et_haiwaihuzhao_date = 2131296517;

    public static final int et_haiwaihuzhao_guoji = 2131296518;

    public static final int et_haiwaihuzhao_liveAddress = 2131296519;

    public static final int et_haiwaihuzhao_name = 2131296520;

    public static final int et_haiwaihuzhao_no = 2131296521;

    /**
     * et_idcard_liveAddress (2131296522) shares its last word with et_haiwaihuzhao_liveAddress
     * (2131296519) and et_yingyezhizhao_liveAddress (2131296560). The three have distinct values,
     * so code that treats them alike must list each one.
     */
    public static final int et_idcard_liveAddress = 2131296522;

    public static final int et_input = 2131296523;

    public static final int et_institution_name = 2131296524;

    public static final int et_institution_password = 2131296525;

    public static final int et_institution_phone = 2131296526;

    public static final int et_latitude = 2131296527;

    public static final int et_longitude = 2131296528;

    public static final int et_name = 2131296529;

    public static final int et_new_password = 2131296530;

    public static final int et_number_select = 2131296531;

    public static final int et_org_notice = 2131296532;

    public static final int et_password = 2131296533;

    public static final int et_person = 2131296534;

    public static final int et_phone = 2131296535;

    public static final int et_pos = 2131296536;

    public static final int et_real_name = 2131296537;

    public static final int et_staff_name = 2131296538;

    public static final int et_staff_password = 2131296539;

    public static final int et_staff_phone = 2131296540;

    public static final int et_staff_search = 2131296541;

    public static final int et_type = 2131296542;

    public static final int et_user_phone = 2131296543;

    public static final int et_username = 2131296544;

    public static final int et_verification_code = 2131296545;

    public static final int et_view_input = 2131296546;

    public static final int et_vin_num = 2131296547;

    public static final int et_vin_tag = 2131296548;

    public static final int et_withbrand_carno = 2131296549;

    public static final int et_withbrand_eleno = 2131296550;

    public static final int et_withbrand_minielec_address = 2131296551;

    public static final int et_withbrand_minielec_location = 2131296552;

    public static final int et_withbrand_minielec_name = 2131296553;

    public static final int et_withbrand_minielec_phone = 2131296554;

    public static final int et_withbrand_use = 2131296555;

    /**
     * et_withdrawa_num (2131296556) shares its stem with fields spelled two ways. tv_withdrawa_num
     * and rl_withdrawa_section use withdrawa, while layout_withdrawal and rl_withdrawal_list use
     * withdrawal. Lookups need the spelling exactly as declared.
     */
    public static final int et_withdrawa_num = 2131296556;

    /**
     * The six et_yingyezhizhao_ names take 2131296557 to 2131296562, with address first and
     * qiye_name last. They close the et_ run, and exitUntilCollapsed follows at 2131296563.
     */
    public static final int et_yingyezhizhao_address = 2131296557;

    public static final int et_yingyezhizhao_faren_name = 2131296558;

    public static final int et_yingyezhizhao_jingying_date = 2131296559;

    public static final int et_yingyezhizhao_liveAddress = 2131296560;

    public static final int et_yingyezhizhao_no = 2131296561;

    public static final int et_yingyezhizhao_qiye_name = 2131296562;

    public static final int exitUntilCollapsed = 2131296563;

    public static final int expand_activities_button = 2131296564;

    public static final int expanded_menu = 2131296565;

    public static final int fab_home = 2131296566;

    public static final int fade = 2131296567;

    public static final int fill = 2131296568;

    public static final int fill_horizontal = 2131296569;

    public static final int fill_parent = 2131296570;

    public static final int fill_vertical = 2131296571;

    public static final int filled = 2131296572;

    public static final int filter_chip = 2131296573;

    public static final int first_image = 2131296574;

    public static final int first_login_confirm = 2131296575;

    public static final int first_login_wrapper = 2131296576;

    public static final int fitToContents = 2131296577;

    public static final int fiv = 2131296578;

    public static final int fixed = 2131296579;

    public static final int fl_content = 2131296580;

    public static final int folder_list = 2131296581;

    public static final int forever = 2131296582;

    /**
     * The getui_ names form a run of 52 values from 2131296583 to 2131296634, ending with
     * getui_title_headsup. ghost_view follows at 2131296635.
     */
    public static final int getui_big_bigtext_defaultView = 2131296583;

    public static final int getui_big_bigview_defaultView = 2131296584;

    public static final int getui_big_defaultView = 2131296585;

    public static final int getui_big_default_Content = 2131296586;

    public static final int getui_big_imageView_headsup = 2131296587;

    public static final int getui_big_imageView_headsup2 = 2131296588;

    public static final int getui_big_notification = 2131296589;

    public static final int getui_big_notification_content = 2131296590;

    public static final int getui_big_notification_date = 2131296591;

    public static final int getui_big_notification_icon = 2131296592;

    public static final int getui_big_notification_icon2 = 2131296593;

    public static final int getui_big_notification_title = 2131296594;

    public static final int getui_big_notification_title_center = 2131296595;

    public static final int getui_big_text_headsup = 2131296596;

    public static final int getui_bigview_banner = 2131296597;

    public static final int getui_bigview_expanded = 2131296598;

    public static final int getui_headsup_banner = 2131296599;

    public static final int getui_icon_headsup = 2131296600;

    public static final int getui_message_headsup = 2131296601;

    /**
     * getui_notification_L and its seven _L_ extensions take 2131296602 to 2131296609. Because 'L'
     * (76) ranks below '_' and every lowercase letter, they sit before
     * getui_notification__style2_title and getui_notification_bg, well away from
     * getui_notification_l_layout.
     */
    public static final int getui_notification_L = 2131296602;

    public static final int getui_notification_L_context = 2131296603;

    public static final int getui_notification_L_icon = 2131296604;

    public static final int getui_notification_L_line1 = 2131296605;

    public static final int getui_notification_L_line2 = 2131296606;

    public static final int getui_notification_L_line3 = 2131296607;

    public static final int getui_notification_L_right_icon = 2131296608;

    public static final int getui_notification_L_time = 2131296609;

    /**
     * getui_notification__style2_title has two underscores, so it lands at 2131296610, between
     * getui_notification_L_time (2131296609) and getui_notification_bg (2131296611); '_' (95)
     * falls between 'L' (76) and 'b' (98). It is a different field from getui_notification_style2
     * at 2131296627.
     */
    public static final int getui_notification__style2_title = 2131296610;

    public static final int getui_notification_bg = 2131296611;

    public static final int getui_notification_date = 2131296612;

    public static final int getui_notification_download_L = 2131296613;

    public static final int getui_notification_download_content = 2131296614;

    public static final int getui_notification_download_content_L = 2131296615;

    public static final int getui_notification_download_info_L = 2131296616;

    public static final int getui_notification_download_progressBar_L = 2131296617;

    public static final int getui_notification_download_progressbar = 2131296618;

    public static final int getui_notification_download_title_L = 2131296619;

    public static final int getui_notification_headsup = 2131296620;

    public static final int getui_notification_icon = 2131296621;

    public static final int getui_notification_icon2 = 2131296622;

    /**
     * getui_notification_l_layout, with a lowercase l, holds 2131296623 and is unrelated to the
     * uppercase getui_notification_L at 2131296602.
     */
    public static final int getui_notification_l_layout = 2131296623;

    public static final int getui_notification_style1 = 2131296624;

    public static final int getui_notification_style1_content = 2131296625;

    public static final int getui_notification_style1_title = 2131296626;

    public static final int getui_notification_style2 = 2131296627;

    public static final int getui_notification_style3 = 2131296628;

    public static final int getui_notification_style3_content = 2131296629;

    public static final int getui_notification_style4 = 2131296630;

    public static final int getui_notification_title_L = 2131296631;

    public static final int getui_root_view = 2131296632;

    public static final int getui_time_headsup = 2131296633;

    public static final int getui_title_headsup = 2131296634;

    public static final int ghost_view = 2131296635;

    public static final int ghost_view_holder = 2131296636;

    public static final int gl_pay_way = 2131296637;

    public static final int gl_service = 2131296638;

    /**
     * glide_custom_view_target_tag holds 2131296639. Like the tag_ names further down, it is an
     * ordinary int drawn from the same consecutive range as every other field here.
     */
    public static final int glide_custom_view_target_tag = 2131296639;

    public static final int gone = 2131296640;

    public static final int group_divider = 2131296641;

    public static final int groups = 2131296642;

    public static final int hideable = 2131296643;

    public static final int home = 2131296644;

    public static final int homeAsUp = 2131296645;

    public static final int horizontal = 2131296646;

    public static final int hour = 2131296647;

    public static final int icon = 2131296648;

    public static final int icon_group = 2131296649;

    /**
     * The four id_ names hold 2131296650 to 2131296653. The id_ at the front is part of each name,
     * so id_ll_root is a different field from ll_root at 2131296833.
     */
    public static final int id_ll_ok = 2131296650;

    public static final int id_ll_root = 2131296651;

    public static final int id_pav_top_back = 2131296652;

    public static final int id_titleBar = 2131296653;

    public static final int ifRoom = 2131296654;

    public static final int image = 2131296655;

    public static final int image_num = 2131296656;

    public static final int image_view_crop = 2131296657;

    public static final int image_view_state_aspect_ratio = 2131296658;

    public static final int image_view_state_rotate = 2131296659;

    public static final int image_view_state_scale = 2131296660;

    /**
     * img01 to img05 take 2131296661 to 2131296665. They precede every img_ name because the digit
     * '0' (48) ranks below '_' (95).
     */
    public static final int img01 = 2131296661;

    public static final int img02 = 2131296662;

    public static final int img03 = 2131296663;

    public static final int img04 = 2131296664;

    public static final int img05 = 2131296665;

    /**
     * The img_ names fill 35 values, from img_allcar_no (2131296666) to img_yingyezhizhao_take
     * (2131296700).
     */
    public static final int img_allcar_no = 2131296666;

    public static final int img_allcar_no_take = 2131296667;

    public static final int img_apply_result = 2131296668;

    public static final int img_buy_pic = 2131296669;

    public static final int img_buy_pic_take = 2131296670;

    public static final int img_car_ccc_pic = 2131296671;

    public static final int img_car_info_allcar_no = 2131296672;

    public static final int img_car_info_buy_pic = 2131296673;

    public static final int img_car_info_car_pic = 2131296674;

    public static final int img_car_info_car_pic_hou = 2131296675;

    public static final int img_car_info_car_pic_qian = 2131296676;

    public static final int img_car_info_ccc_pic = 2131296677;

    public static final int img_car_info_vinNoPic = 2131296678;

    public static final int img_car_pic = 2131296679;

    public static final int img_car_pic_hou = 2131296680;

    public static final int img_car_pic_hou_take = 2131296681;

    public static final int img_car_pic_qian = 2131296682;

    public static final int img_car_pic_qian_take = 2131296683;

    public static final int img_car_pic_take = 2131296684;

    public static final int img_ccc_pic = 2131296685;

    public static final int img_ccc_pic_take = 2131296686;

    public static final int img_chehang_result = 2131296687;

    public static final int img_chezhu_result = 2131296688;

    public static final int img_close = 2131296689;

    public static final int img_haiwaihuzhao_result = 2131296690;

    public static final int img_haiwaihuzhao_take = 2131296691;

    /**
     * Where a _result name and a _take name share a stem, result sorts first, so the pair is
     * adjacent with _take one higher. For example, img_idcard_back_result is 2131296692 and
     * img_idcard_back_take is 2131296693; the front pair follows at 694/695 and the hand pair at
     * 696/697.
     */
    public static final int img_idcard_back_result = 2131296692;

    public static final int img_idcard_back_take = 2131296693;

    public static final int img_idcard_front_result = 2131296694;

    public static final int img_idcard_front_take = 2131296695;

    public static final int img_idcard_hand_result = 2131296696;

    public static final int img_idcard_hand_take = 2131296697;

    public static final int img_scan = 2131296698;

    public static final int img_yingyezhizhao_result = 2131296699;

    public static final int img_yingyezhizhao_take = 2131296700;

    public static final int info = 2131296701;

    public static final int inside = 2131296702;

    public static final int invisible = 2131296703;

    public static final int italic = 2131296704;

    public static final int item_touch_helper_previous_elevation = 2131296705;

    /**
     * The iv_ names fill 59 values, from iv_account (2131296706) to iv_vip (2131296764).
     */
    public static final int iv_account = 2131296706;

    public static final int iv_band = 2131296707;

    public static final int iv_banner = 2131296708;

    public static final int iv_calendar = 2131296709;

    public static final int iv_choice = 2131296710;

    /**
     * iv_clear (2131296711) precedes iv_clear_cache (2131296712) by the prefix rule.
     */
    public static final int iv_clear = 2131296711;

    public static final int iv_clear_cache = 2131296712;

    public static final int iv_client = 2131296713;

    public static final int iv_close = 2131296714;

    public static final int iv_current_version = 2131296715;

    public static final int iv_del = 2131296716;

    public static final int iv_delete = 2131296717;

    public static final int iv_dot = 2131296718;

    public static final int iv_ele_car = 2131296719;

    public static final int iv_feedback = 2131296720;

    public static final int iv_gps_scan = 2131296721;

    public static final int iv_icon = 2131296722;

    public static final int iv_id_card = 2131296723;

    public static final int iv_id_card_tip = 2131296724;

    public static final int iv_identity_photo = 2131296725;

    public static final int iv_identity_select = 2131296726;

    public static final int iv_image = 2131296727;

    public static final int iv_institution_photos = 2131296728;

    public static final int iv_institution_photos_tip = 2131296729;

    public static final int iv_loading = 2131296730;

    public static final int iv_location = 2131296731;

    public static final int iv_logo = 2131296732;

    public static final int iv_message = 2131296733;

    public static final int iv_more = 2131296734;

    public static final int iv_my_record = 2131296735;

    public static final int iv_notice_arrow = 2131296736;

    public static final int iv_on_site_registration = 2131296737;

    public static final int iv_on_site_registration_tip = 2131296738;

    public static final int iv_owner_id_card = 2131296739;

    public static final int iv_password = 2131296740;

    public static final int iv_photo = 2131296741;

    public static final int iv_picture = 2131296742;

    public static final int iv_play = 2131296743;

    public static final int iv_police = 2131296744;

    public static final int iv_preview_image = 2131296745;

    public static final int iv_preview_photo = 2131296746;

    public static final int iv_privacy_policy = 2131296747;

    /**
     * iv_qr_code (2131296748) and iv_qr_code1 (2131296749) are adjacent but distinct. The trailing
     * digit makes a longer name, which sorts after its prefix.
     */
    public static final int iv_qr_code = 2131296748;

    public static final int iv_qr_code1 = 2131296749;

    public static final int iv_saomao = 2131296750;

    public static final int iv_scan = 2131296751;

    public static final int iv_scan_address = 2131296752;

    public static final int iv_scan_location = 2131296753;

    public static final int iv_scan_name = 2131296754;

    public static final int iv_scan_phone = 2131296755;

    public static final int iv_speech = 2131296756;

    public static final int iv_take_photo = 2131296757;

    public static final int iv_three_certificates = 2131296758;

    public static final int iv_three_certificates_tip = 2131296759;

    public static final int iv_update_bg = 2131296760;

    public static final int iv_vehicle_photos = 2131296761;

    public static final int iv_vehicle_photos_tip = 2131296762;

    public static final int iv_vin_scan = 2131296763;

    public static final int iv_vip = 2131296764;

    public static final int kbView = 2131296765;

    public static final int labeled = 2131296766;

    public static final int largeLabel = 2131296767;

    public static final int layout_aspect_ratio = 2131296768;

    public static final int layout_empty = 2131296769;

    public static final int layout_gpsrecord = 2131296770;

    public static final int layout_main = 2131296771;

    public static final int layout_rotate_wheel = 2131296772;

    public static final int layout_scale_wheel = 2131296773;

    /**
     * layout_withdrawal holds 2131296774. It uses the withdrawal spelling, not the withdrawa form
     * that et_withdrawa_num and the tv_withdrawa_ names use.
     */
    public static final int layout_withdrawal = 2131296774;

    public static final int lc_ps_chart = 2131296775;

    public static final int left = 2131296776;

    public static final int left_back = 2131296777;

    public static final int left_center = 2131296778;

    public static final int light_button = 2131296779;

    public static final int line = 2131296780;

    public static final int line1 = 2131296781;

    public static final int line3 = 2131296782;

    public static final int line_btn2 = 2131296783;

    public static final int line_btn2_vertical = 2131296784;

    public static final int line_btn3 = 2131296785;

    public static final int line_btn3_vertical = 2131296786;

    public static final int linear = 2131296787;

    public static final int listMode = 2131296788;

    public static final int list_item = 2131296789;

    /**
     * The ll_ names fill 54 values, from ll_add_institution (2131296790) to ll_youzhengsudi
     * (2131296843).
     */
    public static final int ll_add_institution = 2131296790;

    public static final int ll_add_staff = 2131296791;

    public static final int ll_brand_car_result02 = 2131296792;

    public static final int ll_brand_car_result03 = 2131296793;

    public static final int ll_brand_car_result04 = 2131296794;

    public static final int ll_btns_approve = 2131296795;

    public static final int ll_btns_no_approve = 2131296796;

    public static final int ll_car_info = 2131296797;

    public static final int ll_car_inventory = 2131296798;

    public static final int ll_car_owner_approve_info = 2131296799;

    public static final int ll_car_owner_info = 2131296800;

    public static final int ll_card_zf = 2131296801;

    public static final int ll_certificate_type = 2131296802;

    public static final int ll_check = 2131296803;

    public static final int ll_check_info = 2131296804;

    public static final int ll_container = 2131296805;

    public static final int ll_container_horizontal = 2131296806;

    public static final int ll_container_vertical = 2131296807;

    public static final int ll_del = 2131296808;

    public static final int ll_else_server = 2131296809;

    public static final int ll_gps_tag = 2131296810;

    public static final int ll_gpsrecord_select = 2131296811;

    public static final int ll_haiwaihuzhao = 2131296812;

    public static final int ll_haiwaihuzhao_check_info = 2131296813;

    public static final int ll_images = 2131296814;

    public static final int ll_in = 2131296815;

    public static final int ll_isgps_tip = 2131296816;

    public static final int ll_item = 2131296817;

    public static final int ll_more = 2131296818;

    public static final int ll_one = 2131296819;

    /**
     * ll_pay_type1 to ll_pay_type6 hold 2131296820 to 2131296825. For the five suffixes shared
     * with cb_pay_way, each value is 395 above its counterpart: 2131296820 minus 2131296425 gives
     * 395.
     */
    public static final int ll_pay_type1 = 2131296820;

    public static final int ll_pay_type2 = 2131296821;

    public static final int ll_pay_type3 = 2131296822;

    public static final int ll_pay_type4 = 2131296823;

    public static final int ll_pay_type5 = 2131296824;

    public static final int ll_pay_type6 = 2131296825;

    public static final int ll_phone = 2131296826;

    public static final int ll_plate_inventory = 2131296827;

    public static final int ll_record_info = 2131296828;

    public static final int ll_record_rank = 2131296829;

    public static final int ll_remark = 2131296830;

    public static final int ll_results_action = 2131296831;

    public static final int ll_review_passed = 2131296832;

    public static final int ll_root = 2131296833;

    public static final int ll_row1 = 2131296834;

    public static final int ll_sb_sure = 2131296835;

    public static final int ll_sbts = 2131296836;

    public static final int ll_section = 2131296837;

    public static final int ll_transfer_detail_info = 2131296838;

    public static final int ll_update_version = 2131296839;

    public static final int ll_ver = 2131296840;

    public static final int ll_yingyezhizhao = 2131296841;

    public static final int ll_yingyezhizhao_check_info = 2131296842;

    public static final int ll_youzhengsudi = 2131296843;

    /**
     * loAlertButtons, loAlertHeader and loPageTurningPoint take 2131296844 to 2131296846. They
     * precede loading because their capital third letters rank below 'a'.
     */
    public static final int loAlertButtons = 2131296844;

    public static final int loAlertHeader = 2131296845;

    public static final int loPageTurningPoint = 2131296846;

    public static final int loading = 2131296847;

    public static final int loading_msg = 2131296848;

    public static final int longImg = 2131296849;

    public static final int lv = 2131296850;

    public static final int main_refresh_layout = 2131296851;

    public static final int map = 2131296852;

    public static final int mask_left = 2131296853;

    public static final int mask_right = 2131296854;

    public static final int masked = 2131296855;

    public static final int match_parent = 2131296856;

    public static final int material_background = 2131296857;

    public static final int menu_crop = 2131296858;

    public static final int menu_loader = 2131296859;

    public static final int message = 2131296860;

    public static final int message_content_root = 2131296861;

    public static final int message_content_view = 2131296862;

    public static final int middle = 2131296863;

    public static final int min = 2131296864;

    public static final int mini = 2131296865;

    public static final int month = 2131296866;

    public static final int month_grid = 2131296867;

    public static final int month_navigation_bar = 2131296868;

    public static final int month_navigation_fragment_toggle = 2131296869;

    public static final int month_navigation_next = 2131296870;

    public static final int month_navigation_previous = 2131296871;

    public static final int month_title = 2131296872;

    /**
     * The mtrl_ names fill 20 values, 2131296873 to 2131296892, from
     * mtrl_calendar_day_selector_frame to mtrl_picker_title_text.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296873;

    public static final int mtrl_calendar_days_of_week = 2131296874;

    public static final int mtrl_calendar_frame = 2131296875;

    public static final int mtrl_calendar_main_pane = 2131296876;

    public static final int mtrl_calendar_months = 2131296877;

    public static final int mtrl_calendar_selection_frame = 2131296878;

    public static final int mtrl_calendar_text_input_frame = 2131296879;

    public static final int mtrl_calendar_year_selector_frame = 2131296880;

    public static final int mtrl_card_checked_layer_id = 2131296881;

    public static final int mtrl_child_content_container = 2131296882;

    public static final int mtrl_internal_children_alpha_tag = 2131296883;

    public static final int mtrl_picker_fullscreen = 2131296884;

    public static final int mtrl_picker_header = 2131296885;

    public static final int mtrl_picker_header_selection_text = 2131296886;

    public static final int mtrl_picker_header_title_and_selection = 2131296887;

    public static final int mtrl_picker_header_toggle = 2131296888;

    public static final int mtrl_picker_text_input_date = 2131296889;

    public static final int mtrl_picker_text_input_range_end = 2131296890;

    public static final int mtrl_picker_text_input_range_start = 2131296891;

    public static final int mtrl_picker_title_text = 2131296892;

    public static final int multiply = 2131296893;

    public static final int musicSeekBar = 2131296894;

    public static final int navigation_header_container = 2131296895;

    public static final int never = 2131296896;

    public static final int noScroll = 2131296897;

    public static final int none = 2131296898;

    public static final int normal = 2131296899;

    public static final int notification_background = 2131296900;

    public static final int notification_main_column = 2131296901;

    public static final int notification_main_column_container = 2131296902;

    /**
     * off (2131296903) and on (2131296904) are adjacent only because no other name sorts between
     * them.
     */
    public static final int off = 2131296903;

    public static final int on = 2131296904;

    public static final int options1 = 2131296905;

    public static final int options2 = 2131296906;

    public static final int options3 = 2131296907;

    public static final int optionspicker = 2131296908;

    public static final int outline = 2131296909;

    public static final int outmost_container = 2131296910;

    public static final int oval = 2131296911;

    public static final int overlay_view = 2131296912;

    public static final int packed = 2131296913;

    public static final int pager = 2131296914;

    public static final int parallax = 2131296915;

    public static final int parent = 2131296916;

    public static final int parentPanel = 2131296917;

    public static final int parent_matrix = 2131296918;

    public static final int password_toggle = 2131296919;

    public static final int peekHeight = 2131296920;

    public static final int percent = 2131296921;

    public static final int photoViewContainer = 2131296922;

    public static final int picture_id_preview = 2131296923;

    public static final int picture_left_back = 2131296924;

    public static final int picture_recycler = 2131296925;

    public static final int picture_right = 2131296926;

    public static final int picture_title = 2131296927;

    public static final int picture_tv_cancel = 2131296928;

    public static final int picture_tv_img_num = 2131296929;

    public static final int picture_tv_ok = 2131296930;

    public static final int picture_tv_photo = 2131296931;

    public static final int picture_tv_video = 2131296932;

    public static final int pieChart1 = 2131296933;

    public static final int pin = 2131296934;

    public static final int placeholderView = 2131296935;

    public static final int plate_no = 2131296936;

    public static final int pop_dialog_content = 2131296937;

    public static final int pop_dialog_ok = 2131296938;

    public static final int pop_dialog_title = 2131296939;

    public static final int preview_image = 2131296940;

    public static final int preview_pager = 2131296941;

    public static final int progressWheel = 2131296942;

    public static final int progress_circular = 2131296943;

    public static final int progress_dialog = 2131296944;

    public static final int progress_horizontal = 2131296945;

    public static final int progressbar = 2131296946;

    public static final int protocol_tv_agree = 2131296947;

    public static final int protocol_tv_reject = 2131296948;

    public static final int protocol_web_view = 2131296949;

    public static final int qualified_check_saoma_img = 2131296950;

    public static final int radial = 2131296951;

    public static final int radio = 2131296952;

    /**
     * The 15 rb_ names span 2131296953 to 2131296967. rb_GHTCard leads because its capital G ranks
     * below every lowercase letter. rb_no and rb_yes are two apart, with rb_passport between them.
     */
    public static final int rb_GHTCard = 2131296953;

    public static final int rb_carPlateNo = 2131296954;

    public static final int rb_car_new = 2131296955;

    public static final int rb_car_new_details = 2131296956;

    public static final int rb_car_old = 2131296957;

    public static final int rb_car_old_details = 2131296958;

    public static final int rb_car_type_ebick = 2131296959;

    public static final int rb_car_type_moto = 2131296960;

    public static final int rb_day_select = 2131296961;

    public static final int rb_ebicyclePlateNo = 2131296962;

    public static final int rb_identityCard = 2131296963;

    public static final int rb_month_select = 2131296964;

    public static final int rb_no = 2131296965;

    public static final int rb_passport = 2131296966;

    public static final int rb_yes = 2131296967;

    public static final int rectangle = 2131296968;

    public static final int recyclerView = 2131296969;

    /**
     * The ten refresh_ names hold 2131296970 to 2131296979, from refresh_car to
     * refresh_upload_history. refresh_car precedes refresh_car_inventory by the prefix rule.
     */
    public static final int refresh_car = 2131296970;

    public static final int refresh_car_inventory = 2131296971;

    public static final int refresh_client = 2131296972;

    public static final int refresh_layout_fragment = 2131296973;

    public static final int refresh_message = 2131296974;

    public static final int refresh_news = 2131296975;

    public static final int refresh_plate_inventory = 2131296976;

    public static final int refresh_staff = 2131296977;

    public static final int refresh_transfer = 2131296978;

    public static final int refresh_upload_history = 2131296979;

    /**
     * The eight rg_ names take 2131296980 to 2131296987. rg_carPlateNo_select comes first and
     * rg_carplate fourth, because at the character after rg_car both 'P' (80) and '_' (95) rank
     * below 'p' (112).
     */
    public static final int rg_carPlateNo_select = 2131296980;

    public static final int rg_car_degree_of_wear = 2131296981;

    public static final int rg_car_type_select = 2131296982;

    public static final int rg_carplate = 2131296983;

    public static final int rg_certificate = 2131296984;

    public static final int rg_date_select = 2131296985;

    public static final int rg_isgps_select = 2131296986;

    public static final int rg_plate = 2131296987;

    public static final int right = 2131296988;

    public static final int right_center = 2131296989;

    public static final int right_icon = 2131296990;

    public static final int right_side = 2131296991;

    public static final int ring = 2131296992;

    /**
     * The rl_ names fill 84 values, from rl_addbank_code (2131296993) to rl_withdrawal_list
     * (2131297076).
     */
    public static final int rl_addbank_code = 2131296993;

    public static final int rl_allcar_no = 2131296994;

    public static final int rl_area_choose = 2131296995;

    public static final int rl_association_contacts = 2131296996;

    public static final int rl_association_contacts_list = 2131296997;

    public static final int rl_association_notice = 2131296998;

    public static final int rl_back_blue = 2131296999;

    public static final int rl_bandalipay = 2131297000;

    public static final int rl_bandcard = 2131297001;

    public static final int rl_bandweixin = 2131297002;

    public static final int rl_bottom = 2131297003;

    public static final int rl_brand = 2131297004;

    public static final int rl_brand_car_manage = 2131297005;

    public static final int rl_buy_pic = 2131297006;

    public static final int rl_carPlateNo = 2131297007;

    public static final int rl_car_degree_of_wear = 2131297008;

    public static final int rl_car_inventory_list = 2131297009;

    public static final int rl_car_list = 2131297010;

    public static final int rl_car_pic = 2131297011;

    public static final int rl_car_pic_hou = 2131297012;

    public static final int rl_car_pic_qian = 2131297013;

    public static final int rl_car_type = 2131297014;

    public static final int rl_ccc_pic = 2131297015;

    public static final int rl_change_password = 2131297016;

    public static final int rl_chioce_car_dealer = 2131297017;

    public static final int rl_choose = 2131297018;

    public static final int rl_clear_cache = 2131297019;

    public static final int rl_client_list = 2131297020;

    public static final int rl_contacts_list = 2131297021;

    public static final int rl_ele_car = 2131297022;

    public static final int rl_feedback = 2131297023;

    public static final int rl_fin_section = 2131297024;

    public static final int rl_first_image = 2131297025;

    public static final int rl_flow = 2131297026;

    public static final int rl_id_card = 2131297027;

    public static final int rl_identity_select = 2131297028;

    public static final int rl_institution_list = 2131297029;

    public static final int rl_inv_section = 2131297030;

    public static final int rl_isgps_yesview = 2131297031;

    public static final int rl_isupgps_tip = 2131297032;

    public static final int rl_join_association = 2131297033;

    public static final int rl_latest_news = 2131297034;

    public static final int rl_layout = 2131297035;

    public static final int rl_list = 2131297036;

    public static final int rl_message_list = 2131297037;

    public static final int rl_news_list = 2131297038;

    public static final int rl_owner_id_card = 2131297039;

    public static final int rl_payment_list = 2131297040;

    public static final int rl_personal_list = 2131297041;

    public static final int rl_picture_title = 2131297042;

    public static final int rl_plate = 2131297043;

    public static final int rl_plate_inventory_list = 2131297044;

    public static final int rl_popup_list = 2131297045;

    public static final int rl_privacy_policy = 2131297046;

    public static final int rl_record_rank = 2131297047;

    public static final int rl_review_no_passed = 2131297048;

    public static final int rl_search = 2131297049;

    public static final int rl_select_address = 2131297050;

    public static final int rl_staff_list = 2131297051;

    public static final int rl_sto_section = 2131297052;

    public static final int rl_sto_section1 = 2131297053;

    public static final int rl_sto_section2 = 2131297054;

    public static final int rl_storage_list = 2131297055;

    public static final int rl_store_brand = 2131297056;

    public static final int rl_store_list = 2131297057;

    public static final int rl_three_certificates = 2131297058;

    public static final int rl_title = 2131297059;

    public static final int rl_total = 2131297060;

    public static final int rl_tv = 2131297061;

    public static final int rl_under_review = 2131297062;

    public static final int rl_update_content = 2131297063;

    public static final int rl_upload_back_pic = 2131297064;

    public static final int rl_upload_front_pic = 2131297065;

    public static final int rl_upload_haiwaihuzhao_pic = 2131297066;

    public static final int rl_upload_hand_pic = 2131297067;

    public static final int rl_upload_history = 2131297068;

    public static final int rl_upload_yingyezhizhao_pic = 2131297069;

    public static final int rl_vehicle_photos = 2131297070;

    public static final int rl_verification_code = 2131297071;

    public static final int rl_version = 2131297072;

    public static final int rl_vin = 2131297073;

    public static final int rl_withdrawa_section = 2131297074;

    public static final int rl_withdrawa_section1 = 2131297075;

    public static final int rl_withdrawal_list = 2131297076;

    public static final int rotate_button = 2131297077;

    public static final int rotate_scroll_wheel = 2131297078;

    public static final int rounded = 2131297079;

    /**
     * The ten rv_ names hold 2131297080 to 2131297089.
     */
    public static final int rv_device = 2131297080;

    public static final int rv_device_data = 2131297081;

    public static final int rv_feedback_image = 2131297082;

    public static final int rv_feedback_type = 2131297083;

    public static final int rv_fragment_list = 2131297084;

    /**
     * rv_list_ ends in an underscore and holds 2131297085. It must be written with that
     * underscore, because no field named rv_list is declared.
     */
    public static final int rv_list_ = 2131297085;

    public static final int rv_msg_image = 2131297086;

    public static final int rv_record_verification = 2131297087;

    public static final int rv_search_content = 2131297088;

    public static final int rv_topbar = 2131297089;

    /**
     * The seven mixed-case s names, sCenterViewId to sRightViewId, take 2131297090 to 2131297096.
     * They precede save_non_transition_alpha (2131297097) because their capital second letter
     * ranks below 'a'.
     */
    public static final int sCenterViewId = 2131297090;

    public static final int sLeftImgId = 2131297091;

    public static final int sLeftViewId = 2131297092;

    public static final int sRightCheckBoxId = 2131297093;

    public static final int sRightImgId = 2131297094;

    public static final int sRightSwitchId = 2131297095;

    public static final int sRightViewId = 2131297096;

    public static final int save_non_transition_alpha = 2131297097;

    public static final int save_overlay_view = 2131297098;

    /**
     * The five sbt_ names hold 2131297099 to 2131297103, from sbt_add_brand to sbt_continue.
     * sbt_back precedes sbt_back_home by the prefix rule.
     */
    public static final int sbt_add_brand = 2131297099;

    public static final int sbt_back = 2131297100;

    public static final int sbt_back_home = 2131297101;

    public static final int sbt_batch_validate_all = 2131297102;

    public static final int sbt_continue = 2131297103;

    public static final int scale = 2131297104;

    public static final int scale_scroll_wheel = 2131297105;

    public static final int screen = 2131297106;

    public static final int scroll = 2131297107;

    public static final int scrollIndicatorDown = 2131297108;

    public static final int scrollIndicatorUp = 2131297109;

    public static final int scrollView = 2131297110;

    public static final int scrollable = 2131297111;

    public static final int search_badge = 2131297112;

    public static final int search_bar = 2131297113;

    public static final int search_button = 2131297114;

    public static final int search_car = 2131297115;

    public static final int search_close_btn = 2131297116;

    public static final int search_edit_frame = 2131297117;

    public static final int search_go_btn = 2131297118;

    public static final int search_mag_icon = 2131297119;

    public static final int search_plate = 2131297120;

    public static final int search_src_text = 2131297121;

    public static final int search_voice_btn = 2131297122;

    public static final int second = 2131297123;

    public static final int select_bar_layout = 2131297124;

    public static final int select_dialog_listview = 2131297125;

    public static final int selected = 2131297126;

    public static final int shortcut = 2131297127;

    public static final int showCustom = 2131297128;

    public static final int showHome = 2131297129;

    public static final int showTitle = 2131297130;

    public static final int signature_tv_agree = 2131297131;

    public static final int signature_tv_reject = 2131297132;

    public static final int site_et_search = 2131297133;

    public static final int site_iv_back = 2131297134;

    public static final int site_rl_search = 2131297135;

    public static final int skipCollapsed = 2131297136;

    public static final int sl_section = 2131297137;

    public static final int slide = 2131297138;

    public static final int smallLabel = 2131297139;

    public static final int smart_Refresh = 2131297140;

    public static final int snackbar_action = 2131297141;

    public static final int snackbar_text = 2131297142;

    public static final int snap = 2131297143;

    public static final int snapMargins = 2131297144;

    public static final int socialize_image_view = 2131297145;

    public static final int socialize_text_view = 2131297146;

    public static final int sp_area_select = 2131297147;

    public static final int sp_city_select = 2131297148;

    public static final int spacer = 2131297149;

    public static final int spinner_add_institution = 2131297150;

    public static final int spinner_address = 2131297151;

    public static final int spinner_institution = 2131297152;

    public static final int spinner_price = 2131297153;

    public static final int split_action_bar = 2131297154;

    public static final int spread = 2131297155;

    public static final int spread_inside = 2131297156;

    public static final int src_atop = 2131297157;

    public static final int src_in = 2131297158;

    public static final int src_over = 2131297159;

    public static final int standard = 2131297160;

    public static final int start = 2131297161;

    public static final int state_aspect_ratio = 2131297162;

    public static final int state_rotate = 2131297163;

    public static final int state_scale = 2131297164;

    public static final int statusbarutil_fake_status_bar_view = 2131297165;

    public static final int statusbarutil_translucent_view = 2131297166;

    public static final int stretch = 2131297167;

    /**
     * The stv_ names fill 107 values, from stv_acceptDepName (2131297168) to stv_yanchejingbanren
     * (2131297274). Capitals inside a name still rank below the underscore, so stv_acceptDepName
     * and stv_acceptOperatorName both come before stv_accept_time.
     */
    public static final int stv_acceptDepName = 2131297168;

    public static final int stv_acceptOperatorName = 2131297169;

    public static final int stv_accept_time = 2131297170;

    public static final int stv_applyDepName = 2131297171;

    public static final int stv_applyOperatorName = 2131297172;

    public static final int stv_appointmentNo = 2131297173;

    public static final int stv_authRegister = 2131297174;

    public static final int stv_business_address = 2131297175;

    public static final int stv_business_department = 2131297176;

    public static final int stv_car_info = 2131297177;

    /**
     * The 22 stv_car_info_ names take 2131297178 to 2131297199 and follow the bare stv_car_info at
     * 2131297177. Their suffixes match the 20 stv_qualified_ names except carno and tagNo, which
     * appear only here.
     */
    public static final int stv_car_info_bikeCertNo = 2131297178;

    public static final int stv_car_info_brand = 2131297179;

    public static final int stv_car_info_carno = 2131297180;

    public static final int stv_car_info_cccIsueDate = 2131297181;

    public static final int stv_car_info_cccNo = 2131297182;

    public static final int stv_car_info_cccVersion = 2131297183;

    public static final int stv_car_info_centerDistance = 2131297184;

    public static final int stv_car_info_color = 2131297185;

    public static final int stv_car_info_engineModel = 2131297186;

    public static final int stv_car_info_engineNo = 2131297187;

    public static final int stv_car_info_h = 2131297188;

    public static final int stv_car_info_l = 2131297189;

    public static final int stv_car_info_manufacturer = 2131297190;

    public static final int stv_car_info_maxSpeed = 2131297191;

    public static final int stv_car_info_model = 2131297192;

    public static final int stv_car_info_outputVolume = 2131297193;

    public static final int stv_car_info_producer = 2131297194;

    public static final int stv_car_info_ratedVolatage = 2131297195;

    public static final int stv_car_info_tagNo = 2131297196;

    public static final int stv_car_info_vinNo = 2131297197;

    public static final int stv_car_info_w = 2131297198;

    public static final int stv_car_info_weight = 2131297199;

    public static final int stv_car_number = 2131297200;

    public static final int stv_car_owner_idcard_address = 2131297201;

    public static final int stv_car_owner_idcard_expiryDate = 2131297202;

    public static final int stv_car_owner_idcard_liveAddress = 2131297203;

    public static final int stv_car_owner_idcard_name = 2131297204;

    public static final int stv_car_owner_idcard_number = 2131297205;

    public static final int stv_car_owner_idcard_type = 2131297206;

    public static final int stv_car_owner_info = 2131297207;

    public static final int stv_car_owner_phone = 2131297208;

    public static final int stv_car_sales_company = 2131297209;

    public static final int stv_car_status = 2131297210;

    public static final int stv_car_use = 2131297211;

    public static final int stv_car_vinNo = 2131297212;

    public static final int stv_check_time = 2131297213;

    public static final int stv_company = 2131297214;

    public static final int stv_createTime = 2131297215;

    public static final int stv_else_server = 2131297216;

    public static final int stv_get_type = 2131297217;

    public static final int stv_idcard_address = 2131297218;

    public static final int stv_idcard_expiryDate = 2131297219;

    public static final int stv_idcard_idNumber = 2131297220;

    public static final int stv_idcard_liveAddress = 2131297221;

    public static final int stv_idcard_name = 2131297222;

    public static final int stv_more_info = 2131297223;

    public static final int stv_order_detail = 2131297224;

    public static final int stv_peitao_server = 2131297225;

    public static final int stv_plate_certDepId = 2131297226;

    public static final int stv_plate_inTime = 2131297227;

    public static final int stv_plate_no = 2131297228;

    public static final int stv_plate_outTime = 2131297229;

    public static final int stv_plate_status = 2131297230;

    /**
     * The 20 stv_qualified_ names take 2131297231 to 2131297250. With no carno or tagNo entries,
     * vinNo sits 17 places after this run's first value but 19 places into stv_car_info_. Code
     * relating the two sets by suffix therefore has to go by name, not by offset.
     */
    public static final int stv_qualified_bikeCertNo = 2131297231;

    public static final int stv_qualified_brand = 2131297232;

    public static final int stv_qualified_cccIsueDate = 2131297233;

    public static final int stv_qualified_cccNo = 2131297234;

    public static final int stv_qualified_cccVersion = 2131297235;

    public static final int stv_qualified_centerDistance = 2131297236;

    public static final int stv_qualified_color = 2131297237;

    public static final int stv_qualified_engineModel = 2131297238;

    public static final int stv_qualified_engineNo = 2131297239;

    public static final int stv_qualified_h = 2131297240;

    public static final int stv_qualified_l = 2131297241;

    public static final int stv_qualified_manufacturer = 2131297242;

    public static final int stv_qualified_maxSpeed = 2131297243;

    public static final int stv_qualified_model = 2131297244;

    public static final int stv_qualified_outputVolume = 2131297245;

    public static final int stv_qualified_producer = 2131297246;

    public static final int stv_qualified_ratedVolatage = 2131297247;

    public static final int stv_qualified_vinNo = 2131297248;

    public static final int stv_qualified_w = 2131297249;

    public static final int stv_qualified_weight = 2131297250;

    public static final int stv_remark = 2131297251;

    public static final int stv_result = 2131297252;

    public static final int stv_result_no = 2131297253;

    public static final int stv_result_status = 2131297254;

    public static final int stv_server_name = 2131297255;

    public static final int stv_server_num = 2131297256;

    public static final int stv_statusCN = 2131297257;

    public static final int stv_transfer_detail_device = 2131297258;

    public static final int stv_transfer_detail_in = 2131297259;

    public static final int stv_transfer_detail_no = 2131297260;

    public static final int stv_transfer_detail_number = 2131297261;

    public static final int stv_transfer_detail_out = 2131297262;

    public static final int stv_transfer_detail_time = 2131297263;

    public static final int stv_vehicleUsage = 2131297264;

    /**
     * The eight stv_withbrand_ names take 2131297265 to 2131297272, with suffixes bikeCertNo,
     * brand, color, engineModel, engineNo, model, use and vinNo.
     */
    public static final int stv_withbrand_bikeCertNo = 2131297265;

    public static final int stv_withbrand_brand = 2131297266;

    public static final int stv_withbrand_color = 2131297267;

    public static final int stv_withbrand_engineModel = 2131297268;

    public static final int stv_withbrand_engineNo = 2131297269;

    public static final int stv_withbrand_model = 2131297270;

    public static final int stv_withbrand_use = 2131297271;

    public static final int stv_withbrand_vinNo = 2131297272;

    public static final int stv_yanchedanwei = 2131297273;

    public static final int stv_yanchejingbanren = 2131297274;

    public static final int submenuarrow = 2131297275;

    public static final int submit_area = 2131297276;

    public static final int success_frame = 2131297277;

    public static final int success_tick = 2131297278;

    public static final int sv = 2131297279;

    public static final int sweep = 2131297280;

    public static final int switchBtn = 2131297281;

    /**
     * tabMode (2131297282) precedes the ten tab_ names, which fill 2131297283 to 2131297292,
     * because 'M' (77) ranks below '_' (95).
     */
    public static final int tabMode = 2131297282;

    public static final int tab_client = 2131297283;

    public static final int tab_dynamic = 2131297284;

    public static final int tab_empty = 2131297285;

    public static final int tab_index = 2131297286;

    public static final int tab_industry_association = 2131297287;

    public static final int tab_message = 2131297288;

    public static final int tab_my_record = 2131297289;

    public static final int tab_self = 2131297290;

    public static final int tab_statistics = 2131297291;

    public static final int tab_ver_history = 2131297292;

    /**
     * The eight tag_ names take 2131297293 to 2131297300. Like glide_custom_view_target_tag, they
     * are plain int constants in the same consecutive range as the rest.
     */
    public static final int tag_accessibility_actions = 2131297293;

    public static final int tag_accessibility_clickable_spans = 2131297294;

    public static final int tag_accessibility_heading = 2131297295;

    public static final int tag_accessibility_pane_title = 2131297296;

    public static final int tag_screen_reader_focusable = 2131297297;

    public static final int tag_transition_group = 2131297298;

    public static final int tag_unhandled_key_event_manager = 2131297299;

    public static final int tag_unhandled_key_listeners = 2131297300;

    public static final int take_photo_button = 2131297301;

    public static final int take_picture_container = 2131297302;

    /**
     * test_checkbox_android_button_tint and test_checkbox_app_button_tint hold 2131297303 and
     * 2131297304. android comes first because 'n' ranks below 'p'.
     */
    public static final int test_checkbox_android_button_tint = 2131297303;

    public static final int test_checkbox_app_button_tint = 2131297304;

    public static final int text = 2131297305;

    public static final int text2 = 2131297306;

    public static final int textEnd = 2131297307;

    public static final int textSpacerNoButtons = 2131297308;

    public static final int textSpacerNoTitle = 2131297309;

    public static final int textStart = 2131297310;

    public static final int textView32 = 2131297311;

    public static final int text_input_end_icon = 2131297312;

    public static final int text_input_start_icon = 2131297313;

    public static final int text_view_rotate = 2131297314;

    public static final int text_view_scale = 2131297315;

    public static final int text_view_spinner = 2131297316;

    public static final int textinput_counter = 2131297317;

    public static final int textinput_error = 2131297318;

    public static final int textinput_helper_text = 2131297319;

    public static final int time = 2131297320;

    public static final int timepicker = 2131297321;

    public static final int title = 2131297322;

    public static final int titleDividerNoCustom = 2131297323;

    public static final int title_client_detail = 2131297324;

    public static final int title_template = 2131297325;

    public static final int title_text = 2131297326;

    public static final int toolbar = 2131297327;

    public static final int toolbar_right = 2131297328;

    public static final int toolbar_right_text = 2131297329;

    public static final int toolbar_title = 2131297330;

    public static final int top = 2131297331;

    public static final int topPanel = 2131297332;

    public static final int touch_outside = 2131297333;

    public static final int transfer_record_list_sbt_chehang = 2131297334;

    public static final int transfer_record_list_sbt_device = 2131297335;

    public static final int transfer_record_list_sbt_no = 2131297336;

    public static final int transfer_record_list_sbt_number = 2131297337;

    public static final int transfer_record_list_sbt_status = 2131297338;

    public static final int transition_current_scene = 2131297339;

    public static final int transition_layout_save = 2131297340;

    public static final int transition_position = 2131297341;

    public static final int transition_scene_layoutid_cache = 2131297342;

    public static final int transition_transform = 2131297343;

    /**
     * The seven tv names with no underscore, tvAlert to tvTitle, hold 2131297344 to 2131297350.
     * They precede every tv_ name because their third character is a capital letter.
     */
    public static final int tvAlert = 2131297344;

    public static final int tvAlertCancel = 2131297345;

    public static final int tvAlertMsg = 2131297346;

    public static final int tvAlertTitle = 2131297347;

    public static final int tvContent = 2131297348;

    /**
     * tvSubmit_ ends in an underscore and holds 2131297349. No field named tvSubmit is declared,
     * and btnSubmit and btn_submit are separate fields.
     */
    public static final int tvSubmit_ = 2131297349;

    public static final int tvTitle = 2131297350;

    /**
     * The tv_ run is the largest group, 321 values from tv_PlayPause (2131297351) to
     * tv_write_off_history (2131297671). tv_PlayPause, tv_Quit and tv_Stop lead it because their
     * capitals rank below the lowercase letters that start the other tv_ names.
     */
    public static final int tv_PlayPause = 2131297351;

    public static final int tv_Quit = 2131297352;

    public static final int tv_Stop = 2131297353;

    public static final int tv_account = 2131297354;

    public static final int tv_account_transfer = 2131297355;

    public static final int tv_account_transfer_tag = 2131297356;

    public static final int tv_accountname = 2131297357;

    public static final int tv_add = 2131297358;

    public static final int tv_add_device_number = 2131297359;

    public static final int tv_add_staff_warn = 2131297360;

    public static final int tv_addbank_bank = 2131297361;

    public static final int tv_addbank_card = 2131297362;

    public static final int tv_addbank_code = 2131297363;

    public static final int tv_addbank_name = 2131297364;

    public static final int tv_addbank_phone = 2131297365;

    public static final int tv_address = 2131297366;

    public static final int tv_apply_review_tip = 2131297367;

    public static final int tv_area = 2131297368;

    public static final int tv_area_select = 2131297369;

    public static final int tv_auth_name = 2131297370;

    public static final int tv_authorization_code = 2131297371;

    public static final int tv_authorized_registrant = 2131297372;

    public static final int tv_bankalipay = 2131297373;

    public static final int tv_bankalipay_value = 2131297374;

    public static final int tv_bankcard = 2131297375;

    public static final int tv_bankcard_value = 2131297376;

    public static final int tv_bankweixin = 2131297377;

    public static final int tv_bankweixin_value = 2131297378;

    public static final int tv_basic_info = 2131297379;

    public static final int tv_bottom = 2131297380;

    public static final int tv_brand = 2131297381;

    public static final int tv_brand_name = 2131297382;

    public static final int tv_brand_no = 2131297383;

    public static final int tv_business_hours = 2131297384;

    public static final int tv_cancel = 2131297385;

    public static final int tv_carPlateNo_tip = 2131297386;

    public static final int tv_car_dealer = 2131297387;

    public static final int tv_car_idcard = 2131297388;

    public static final int tv_car_type_tip = 2131297389;

    public static final int tv_card = 2131297390;

    public static final int tv_carid = 2131297391;

    public static final int tv_carid_tip = 2131297392;

    public static final int tv_carplate_title = 2131297393;

    public static final int tv_cell_phone = 2131297394;

    public static final int tv_cell_phone_tip = 2131297395;

    public static final int tv_certificate_type = 2131297396;

    public static final int tv_change_password_tip = 2131297397;

    public static final int tv_choose_car_dealer = 2131297398;

    public static final int tv_city = 2131297399;

    public static final int tv_city_select = 2131297400;

    public static final int tv_clear_cache = 2131297401;

    public static final int tv_clear_cache_tip = 2131297402;

    public static final int tv_client_brand = 2131297403;

    public static final int tv_client_name = 2131297404;

    public static final int tv_client_phone = 2131297405;

    public static final int tv_client_plate = 2131297406;

    public static final int tv_client_time = 2131297407;

    public static final int tv_client_title = 2131297408;

    public static final int tv_code = 2131297409;

    public static final int tv_commit = 2131297410;

    public static final int tv_confirm = 2131297411;

    public static final int tv_contact_phone = 2131297412;

    public static final int tv_contacts_job_title = 2131297413;

    public static final int tv_contacts_list_name = 2131297414;

    public static final int tv_contacts_name = 2131297415;

    public static final int tv_content = 2131297416;

    public static final int tv_count = 2131297417;

    public static final int tv_current_version = 2131297418;

    public static final int tv_current_version_tip = 2131297419;

    public static final int tv_delete = 2131297420;

    public static final int tv_department = 2131297421;

    public static final int tv_detail_address = 2131297422;

    public static final int tv_device_number = 2131297423;

    public static final int tv_duration = 2131297424;

    public static final int tv_ele_car_name = 2131297425;

    public static final int tv_ele_car_no = 2131297426;

    public static final int tv_ele_car_status = 2131297427;

    public static final int tv_ele_car_title = 2131297428;

    public static final int tv_ele_plate_status = 2131297429;

    public static final int tv_ele_plate_title = 2131297430;

    public static final int tv_electronic_tag = 2131297431;

    public static final int tv_electronic_tag_address = 2131297432;

    public static final int tv_electronic_tag_location = 2131297433;

    public static final int tv_electronic_tag_name = 2131297434;

    public static final int tv_electronic_tag_phone = 2131297435;

    public static final int tv_electronic_tag_tip = 2131297436;

    public static final int tv_empty = 2131297437;

    public static final int tv_end_date = 2131297438;

    public static final int tv_feedback = 2131297439;

    public static final int tv_fin_add = 2131297440;

    public static final int tv_fin_chip = 2131297441;

    public static final int tv_fin_chip_num = 2131297442;

    public static final int tv_fin_gps = 2131297443;

    public static final int tv_fin_gps_num = 2131297444;

    public static final int tv_fin_per = 2131297445;

    public static final int tv_fin_tip1 = 2131297446;

    public static final int tv_finish = 2131297447;

    public static final int tv_folder_name = 2131297448;

    public static final int tv_frame_no = 2131297449;

    public static final int tv_get_verification_code = 2131297450;

    public static final int tv_go_to_check_in = 2131297451;

    public static final int tv_gps_device = 2131297452;

    public static final int tv_gps_tag = 2131297453;

    public static final int tv_gpsrecord_select_type = 2131297454;

    public static final int tv_gpsrecord_select_type6 = 2131297455;

    public static final int tv_group_phone = 2131297456;

    public static final int tv_group_phone_tip = 2131297457;

    public static final int tv_hot_line_phone = 2131297458;

    public static final int tv_icon_tip = 2131297459;

    public static final int tv_identity_number = 2131297460;

    public static final int tv_identity_select_name = 2131297461;

    public static final int tv_identity_select_no = 2131297462;

    public static final int tv_identity_select_type = 2131297463;

    public static final int tv_img_num = 2131297464;

    public static final int tv_institution_edit = 2131297465;

    public static final int tv_institution_look = 2131297466;

    public static final int tv_institution_manage_info = 2131297467;

    public static final int tv_institution_name = 2131297468;

    public static final int tv_institution_phone = 2131297469;

    public static final int tv_institution_region = 2131297470;

    /**
     * The 23 tv_inv_ names take 2131297471 to 2131297493. car, chip, gps and plate each appear
     * with _num, _use and _use_all forms in that order; for example, tv_inv_chip to
     * tv_inv_chip_use_all hold 2131297475 to 2131297478.
     */
    public static final int tv_inv_car = 2131297471;

    public static final int tv_inv_car_num = 2131297472;

    public static final int tv_inv_car_use = 2131297473;

    public static final int tv_inv_car_use_all = 2131297474;

    public static final int tv_inv_chip = 2131297475;

    public static final int tv_inv_chip_num = 2131297476;

    public static final int tv_inv_chip_use = 2131297477;

    public static final int tv_inv_chip_use_all = 2131297478;

    public static final int tv_inv_chu = 2131297479;

    public static final int tv_inv_creat_transfer = 2131297480;

    public static final int tv_inv_elecar = 2131297481;

    public static final int tv_inv_gps = 2131297482;

    public static final int tv_inv_gps_num = 2131297483;

    public static final int tv_inv_gps_use = 2131297484;

    public static final int tv_inv_gps_use_all = 2131297485;

    public static final int tv_inv_plate = 2131297486;

    public static final int tv_inv_plate_num = 2131297487;

    public static final int tv_inv_plate_use = 2131297488;

    public static final int tv_inv_plate_use_all = 2131297489;

    public static final int tv_inv_ru = 2131297490;

    public static final int tv_inv_tip1 = 2131297491;

    public static final int tv_inv_tip2 = 2131297492;

    public static final int tv_inv_transfer = 2131297493;

    public static final int tv_isGif = 2131297494;

    public static final int tv_isgps_tag = 2131297495;

    public static final int tv_item_title = 2131297496;

    public static final int tv_join_association = 2131297497;

    public static final int tv_know = 2131297498;

    public static final int tv_latest_news = 2131297499;

    public static final int tv_long_chart = 2131297500;

    public static final int tv_look_record = 2131297501;

    public static final int tv_manager = 2131297502;

    public static final int tv_month_filing_champion = 2131297503;

    public static final int tv_msg = 2131297504;

    public static final int tv_msg_content = 2131297505;

    public static final int tv_msg_look = 2131297506;

    public static final int tv_msg_state = 2131297507;

    public static final int tv_msg_time = 2131297508;

    public static final int tv_msg_title = 2131297509;

    public static final int tv_msg_type = 2131297510;

    public static final int tv_musicStatus = 2131297511;

    public static final int tv_musicTime = 2131297512;

    public static final int tv_musicTotal = 2131297513;

    public static final int tv_name = 2131297514;

    public static final int tv_name_tip = 2131297515;

    public static final int tv_news_more = 2131297516;

    public static final int tv_no = 2131297517;

    public static final int tv_no_plateno_record = 2131297518;

    public static final int tv_notice = 2131297519;

    public static final int tv_notice_institution = 2131297520;

    public static final int tv_number = 2131297521;

    public static final int tv_number_plate = 2131297522;

    public static final int tv_number_select = 2131297523;

    public static final int tv_object = 2131297524;

    public static final int tv_ok = 2131297525;

    public static final int tv_order_code = 2131297526;

    public static final int tv_pager_indicator = 2131297527;

    public static final int tv_password = 2131297528;

    public static final int tv_pay_price = 2131297529;

    public static final int tv_person = 2131297530;

    public static final int tv_personal_record = 2131297531;

    public static final int tv_personal_record_gaoji = 2131297532;

    public static final int tv_personal_record_gps = 2131297533;

    public static final int tv_personal_record_rank = 2131297534;

    public static final int tv_personal_select_time = 2131297535;

    public static final int tv_personal_statistics = 2131297536;

    public static final int tv_phone = 2131297537;

    public static final int tv_phone_no = 2131297538;

    public static final int tv_plate_no = 2131297539;

    public static final int tv_plate_no_tip = 2131297540;

    public static final int tv_plate_title = 2131297541;

    public static final int tv_pop_record = 2131297542;

    public static final int tv_pop_record_gps = 2131297543;

    public static final int tv_pop_record_jituan = 2131297544;

    public static final int tv_pos = 2131297545;

    public static final int tv_price = 2131297546;

    public static final int tv_price_range = 2131297547;

    public static final int tv_privacy_policy = 2131297548;

    public static final int tv_putin_code = 2131297549;

    public static final int tv_putin_num = 2131297550;

    public static final int tv_putin_time = 2131297551;

    public static final int tv_putin_title = 2131297552;

    public static final int tv_ranking = 2131297553;

    public static final int tv_real_name = 2131297554;

    public static final int tv_real_name_tip = 2131297555;

    public static final int tv_record_administration = 2131297556;

    public static final int tv_record_amount = 2131297557;

    public static final int tv_record_plate = 2131297558;

    public static final int tv_record_rank = 2131297559;

    public static final int tv_record_state = 2131297560;

    public static final int tv_record_time = 2131297561;

    public static final int tv_record_tip = 2131297562;

    public static final int tv_remark = 2131297563;

    public static final int tv_remark_tip = 2131297564;

    public static final int tv_reply_content = 2131297565;

    public static final int tv_reply_time = 2131297566;

    public static final int tv_reset_password = 2131297567;

    public static final int tv_result_content = 2131297568;

    public static final int tv_result_no = 2131297569;

    public static final int tv_result_status = 2131297570;

    public static final int tv_result_title = 2131297571;

    public static final int tv_result_top = 2131297572;

    public static final int tv_review_no_passed = 2131297573;

    public static final int tv_review_no_passed_tip = 2131297574;

    public static final int tv_save = 2131297575;

    public static final int tv_save_device = 2131297576;

    public static final int tv_scan_device_number = 2131297577;

    public static final int tv_select = 2131297578;

    public static final int tv_service_agreement = 2131297579;

    public static final int tv_shebei = 2131297580;

    public static final int tv_shop_name = 2131297581;

    public static final int tv_sign = 2131297582;

    public static final int tv_sqzjfmzp = 2131297583;

    public static final int tv_sqzjzmzp = 2131297584;

    public static final int tv_staff_affiliation = 2131297585;

    public static final int tv_staff_name = 2131297586;

    public static final int tv_staff_phone = 2131297587;

    public static final int tv_start_date = 2131297588;

    public static final int tv_state = 2131297589;

    public static final int tv_statistics1 = 2131297590;

    public static final int tv_statistics2 = 2131297591;

    public static final int tv_statistics3 = 2131297592;

    public static final int tv_statistics_name = 2131297593;

    public static final int tv_statistics_tip1 = 2131297594;

    public static final int tv_statistics_tip2 = 2131297595;

    public static final int tv_statistics_tip3 = 2131297596;

    /**
     * The 15 tv_sto_ names span 2131297597 to 2131297611. They include tv_sto_tip1 to tv_sto_tip3
     * at 2131297604 to 2131297606 and tv_sto_up1 to tv_sto_up4 at 2131297607 to 2131297610.
     */
    public static final int tv_sto_add = 2131297597;

    public static final int tv_sto_chip = 2131297598;

    public static final int tv_sto_chip_num = 2131297599;

    public static final int tv_sto_gps = 2131297600;

    public static final int tv_sto_gps_num = 2131297601;

    public static final int tv_sto_pay = 2131297602;

    public static final int tv_sto_per = 2131297603;

    public static final int tv_sto_tip1 = 2131297604;

    public static final int tv_sto_tip2 = 2131297605;

    public static final int tv_sto_tip3 = 2131297606;

    public static final int tv_sto_up1 = 2131297607;

    public static final int tv_sto_up2 = 2131297608;

    public static final int tv_sto_up3 = 2131297609;

    public static final int tv_sto_up4 = 2131297610;

    public static final int tv_sto_wit = 2131297611;

    /**
     * tv_store1 to tv_store5 (2131297612 to 2131297616) come after every tv_sto_ name, since 'r'
     * ranks above '_'. They come before tv_store_select_time and tv_store_statistics.
     */
    public static final int tv_store1 = 2131297612;

    public static final int tv_store2 = 2131297613;

    public static final int tv_store3 = 2131297614;

    public static final int tv_store4 = 2131297615;

    public static final int tv_store5 = 2131297616;

    public static final int tv_store_select_time = 2131297617;

    public static final int tv_store_statistics = 2131297618;

    public static final int tv_table_title = 2131297619;

    public static final int tv_tag_content = 2131297620;

    public static final int tv_tag_device = 2131297621;

    public static final int tv_text = 2131297622;

    /**
     * tv_time (2131297623), tv_time_ (2131297624) and tv_time_to (2131297625) are three separate
     * fields. The name with a lone trailing underscore sorts between the bare name and the longer
     * one.
     */
    public static final int tv_time = 2131297623;

    public static final int tv_time_ = 2131297624;

    public static final int tv_time_to = 2131297625;

    public static final int tv_tinted_spinner = 2131297626;

    /**
     * tv_title and tv_title_ hold 2131297627 and 2131297628 and differ only by a final underscore.
     * tv_title_camera follows at 2131297629.
     */
    public static final int tv_title = 2131297627;

    public static final int tv_title_ = 2131297628;

    public static final int tv_title_camera = 2131297629;

    public static final int tv_today_add_filling = 2131297630;

    public static final int tv_total_filling = 2131297631;

    public static final int tv_total_num = 2131297632;

    public static final int tv_total_num_type = 2131297633;

    public static final int tv_total_tip = 2131297634;

    public static final int tv_transfer_detail_status = 2131297635;

    /**
     * tv_type (2131297636) and tv_type_ (2131297637) are likewise distinct fields separated only
     * by a trailing underscore.
     */
    public static final int tv_type = 2131297636;

    public static final int tv_type_ = 2131297637;

    public static final int tv_under_review = 2131297638;

    public static final int tv_update_version_content = 2131297639;

    public static final int tv_upload_time = 2131297640;

    public static final int tv_upload_time_tip = 2131297641;

    public static final int tv_user_name = 2131297642;

    public static final int tv_user_phone = 2131297643;

    public static final int tv_user_phone_tip = 2131297644;

    public static final int tv_user_tip = 2131297645;

    public static final int tv_vehicle_record_statistics = 2131297646;

    public static final int tv_ver_cancel = 2131297647;

    public static final int tv_ver_plateno = 2131297648;

    public static final int tv_ver_statu = 2131297649;

    public static final int tv_ver_title = 2131297650;

    public static final int tv_ver_verbtn = 2131297651;

    public static final int tv_verification_code = 2131297652;

    public static final int tv_vin = 2131297653;

    public static final int tv_vin_no = 2131297654;

    public static final int tv_vin_tag = 2131297655;

    public static final int tv_vin_tip = 2131297656;

    public static final int tv_with_brand = 2131297657;

    /**
     * The 13 tv_withdrawa_ names span 2131297658 to 2131297670, ending with
     * tv_withdrawa_type_select. tv_withdrawa_num and et_withdrawa_num share a suffix but lie 1106
     * positions apart: 2131297662 minus 2131296556.
     */
    public static final int tv_withdrawa_chip = 2131297658;

    public static final int tv_withdrawa_chip_num = 2131297659;

    public static final int tv_withdrawa_gps = 2131297660;

    public static final int tv_withdrawa_gps_num = 2131297661;

    public static final int tv_withdrawa_num = 2131297662;

    public static final int tv_withdrawa_num_tip = 2131297663;

    public static final int tv_withdrawa_num_tip2 = 2131297664;

    public static final int tv_withdrawa_realnum = 2131297665;

    public static final int tv_withdrawa_realnum_tip2 = 2131297666;

    public static final int tv_withdrawa_smb = 2131297667;

    public static final int tv_withdrawa_tip1 = 2131297668;

    public static final int tv_withdrawa_tip2 = 2131297669;

    public static final int tv_withdrawa_type_select = 2131297670;

    public static final int tv_write_off_history = 2131297671;

    /**
     * The four ucrop names hold 2131297672 to 2131297675. ucrop precedes ucrop_frame by the prefix
     * rule.
     */
    public static final int ucrop = 2131297672;

    public static final int ucrop_frame = 2131297673;

    public static final int ucrop_mulit_photobox = 2131297674;

    public static final int ucrop_photobox = 2131297675;

    public static final int unchecked = 2131297676;

    public static final int uniform = 2131297677;

    public static final int unlabeled = 2131297678;

    public static final int up = 2131297679;

    public static final int update_detail_progressBar = 2131297680;

    public static final int update_progressBar_text = 2131297681;

    public static final int update_version_name = 2131297682;

    public static final int update_version_title = 2131297683;

    public static final int useLogo = 2131297684;

    public static final int v_line = 2131297685;

    /**
     * The five verification_tv_ names take 2131297686 to 2131297690, with suffixes card_no, name,
     * number, phone and status.
     */
    public static final int verification_tv_card_no = 2131297686;

    public static final int verification_tv_name = 2131297687;

    public static final int verification_tv_number = 2131297688;

    public static final int verification_tv_phone = 2131297689;

    public static final int verification_tv_status = 2131297690;

    public static final int vertical = 2131297691;

    public static final int video_view = 2131297692;

    /**
     * view1 to view4 (2131297693 to 2131297696) precede viewStubHorizontal and viewStubVertical
     * (2131297697 and 2131297698), which precede every view_ name. Digits rank below capitals, and
     * capitals below the underscore.
     */
    public static final int view1 = 2131297693;

    public static final int view2 = 2131297694;

    public static final int view3 = 2131297695;

    public static final int view4 = 2131297696;

    public static final int viewStubHorizontal = 2131297697;

    public static final int viewStubVertical = 2131297698;

    public static final int view_brand_color = 2131297699;

    public static final int view_center = 2131297700;

    public static final int view_latest_news = 2131297701;

    public static final int view_line_bottom = 2131297702;

    public static final int view_margin = 2131297703;

    public static final int view_need_offset = 2131297704;

    public static final int view_offset_helper = 2131297705;

    public static final int view_overlay = 2131297706;

    public static final int view_password = 2131297707;

    public static final int view_signature = 2131297708;

    public static final int view_statistics = 2131297709;

    public static final int view_store_statistics = 2131297710;

    public static final int visible = 2131297711;

    /**
     * The three visitor_channel_ names hold 2131297712 to 2131297714.
     */
    public static final int visitor_channel_et_search = 2131297712;

    public static final int visitor_channel_sb_sure = 2131297713;

    public static final int visitor_channel_view = 2131297714;

    /**
     * The six vp_ names hold 2131297715 to 2131297720, from vp_home to vp_ver_history.
     */
    public static final int vp_home = 2131297715;

    public static final int vp_industry_association = 2131297716;

    public static final int vp_message = 2131297717;

    public static final int vp_my_record = 2131297718;

    public static final int vp_statistics = 2131297719;

    public static final int vp_ver_history = 2131297720;

    /**
     * The four vs_ names hold 2131297721 to 2131297724.
     */
    public static final int vs_association_introduction = 2131297721;

    public static final int vs_association_notice = 2131297722;

    public static final int vs_association_regulations = 2131297723;

    public static final int vs_contacts = 2131297724;

    public static final int warning_frame = 2131297725;

    public static final int web_detail_content = 2131297726;

    public static final int web_view = 2131297727;

    public static final int webview_introduction = 2131297728;

    public static final int webview_regulations = 2131297729;

    public static final int withText = 2131297730;

    public static final int wrap = 2131297731;

    public static final int wrap_content = 2131297732;

    public static final int wrapper_controls = 2131297733;

    public static final int wrapper_reset_rotate = 2131297734;

    public static final int wrapper_rotate_by_angle = 2131297735;

    public static final int wrapper_states = 2131297736;

    /**
     * x (2131297737), y (2131297741) and z (2131297743) are not consecutive. xbanner_pointId and
     * the two xpopup_ names sort after x, and year sorts after y, so the gaps come from the names
     * in between.
     */
    public static final int x = 2131297737;

    public static final int xbanner_pointId = 2131297738;

    public static final int xpopup_divider = 2131297739;

    public static final int xpopup_divider_h = 2131297740;

    public static final int y = 2131297741;

    public static final int year = 2131297742;

    public static final int z = 2131297743;

    public static final int zbarview = 2131297744;

    /**
     * zbarview_car_info is the last field and holds the highest value, 2131297745, which is 1489
     * above ALT; with 1490 fields, that means the run has no gaps. It is 16185902 below
     * Integer.MAX_VALUE (2147483647), so every value fits in an int.
     */
    public static final int zbarview_car_info = 2131297745;
}
