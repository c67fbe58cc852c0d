/*
 * Maps drawable resource names to fixed int identifiers, one public static final int per name, so
 * other code can refer to an image, shape, selector or animation by a named constant instead of a
 * raw number. The class has no methods and no mutable state, and every member is a compile-time
 * constant, so reading a field needs no setup and no particular call order. All values share the
 * upper 16 bits 0x7f08 and run without gaps from 0x7f080006 to 0x7f080213, in the same order as
 * the names sort by code point. That makes each of the 526 values unique.
 */
package com.pelnetro.operation;

/** Application-level resources */
public final class R$drawable {

  /**
   * This is the first and lowest entry, at zero-based index 0. It gets 0x7f080006 because a name
   * starting with an underscore sorts ahead of any lowercase letter: underscore is 0x5F and 'a' is
   * 0x61. Each field's value is 0x7f080006 plus its zero-based position in this list. The six
   * names with this leading-underscore prefix fill 0x06 through 0x0b. In decimal this value is
   * 2131230726. Because the top byte 0x7f is below 0x80, every value in the class is a positive
   * int.
   */
  public static final int _xpopup_loading_bg = 0x7f080006;

  public static final int _xpopup_round3_bg = 0x7f080007;

  public static final int _xpopup_round3_dark_bg = 0x7f080008;

  public static final int _xpopup_round3_top_bg = 0x7f080009;

  public static final int _xpopup_round3_top_dark_bg = 0x7f08000a;

  public static final int _xpopup_shadow = 0x7f08000b;

  /**
   * This starts the largest prefix run. The 86 names beginning with abc_ take the consecutive
   * values 0x7f08000c through 0x7f080061, since 0x61 - 0x0c + 1 = 86. Because the run is
   * contiguous, any value between those bounds belongs to an abc_ name. Keeping the gap-free
   * sorted numbering means that adding a name anywhere before this point moves every later value
   * up by one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000c;

  public static final int abc_action_bar_item_background_material = 0x7f08000d;

  public static final int abc_btn_borderless_material = 0x7f08000e;

  public static final int abc_btn_check_material = 0x7f08000f;

  public static final int abc_btn_check_material_anim = 0x7f080010;

  /**
   * Numeric suffixes are compared as text, not as numbers. Here 000 sorts before 015 because '0'
   * comes before '1' at the second digit, which gives 0x7f080011 and then 0x7f080012. Zero-padding
   * keeps text order and numeric order the same.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080011;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080012;

  public static final int abc_btn_colored_material = 0x7f080013;

  public static final int abc_btn_default_mtrl_shape = 0x7f080014;

  public static final int abc_btn_radio_material = 0x7f080015;

  public static final int abc_btn_radio_material_anim = 0x7f080016;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080017;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080018;

  /**
   * The five-digit suffixes 00001 and 00012 follow the same text rule and land on 0x7f080019 and
   * 0x7f08001a. With equal-width padding, the text order matches the numeric order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080019;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001a;

  public static final int abc_cab_background_internal_bg = 0x7f08001b;

  public static final int abc_cab_background_top_material = 0x7f08001c;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001d;

  public static final int abc_control_background_material = 0x7f08001e;

  public static final int abc_dialog_material_background = 0x7f08001f;

  public static final int abc_edit_text_material = 0x7f080020;

  public static final int abc_ic_ab_back_material = 0x7f080021;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080022;

  public static final int abc_ic_clear_material = 0x7f080023;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_go_search_api_material = 0x7f080025;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080026;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_menu_overflow_material = 0x7f080028;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080029;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002a;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002b;

  public static final int abc_ic_search_api_material = 0x7f08002c;

  public static final int abc_ic_star_black_16dp = 0x7f08002d;

  public static final int abc_ic_star_black_36dp = 0x7f08002e;

  public static final int abc_ic_star_black_48dp = 0x7f08002f;

  public static final int abc_ic_star_half_black_16dp = 0x7f080030;

  public static final int abc_ic_star_half_black_36dp = 0x7f080031;

  public static final int abc_ic_star_half_black_48dp = 0x7f080032;

  public static final int abc_ic_voice_search_api_material = 0x7f080033;

  public static final int abc_item_background_holo_dark = 0x7f080034;

  public static final int abc_item_background_holo_light = 0x7f080035;

  public static final int abc_list_divider_material = 0x7f080036;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080037;

  public static final int abc_list_focused_holo = 0x7f080038;

  public static final int abc_list_longpressed_holo = 0x7f080039;

  public static final int abc_list_pressed_holo_dark = 0x7f08003a;

  public static final int abc_list_pressed_holo_light = 0x7f08003b;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003c;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08003d;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003e;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003f;

  public static final int abc_list_selector_holo_dark = 0x7f080040;

  public static final int abc_list_selector_holo_light = 0x7f080041;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080042;

  public static final int abc_popup_background_mtrl_mult = 0x7f080043;

  public static final int abc_ratingbar_indicator_material = 0x7f080044;

  public static final int abc_ratingbar_material = 0x7f080045;

  public static final int abc_ratingbar_small_material = 0x7f080046;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080047;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080048;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080049;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004a;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004b;

  public static final int abc_seekbar_thumb_material = 0x7f08004c;

  public static final int abc_seekbar_tick_mark_material = 0x7f08004d;

  public static final int abc_seekbar_track_material = 0x7f08004e;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004f;

  public static final int abc_spinner_textfield_background_material = 0x7f080050;

  public static final int abc_switch_thumb_material = 0x7f080051;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080052;

  public static final int abc_tab_indicator_material = 0x7f080053;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080054;

  public static final int abc_text_cursor_material = 0x7f080055;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080056;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080057;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080058;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080059;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005a;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f08005b;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005c;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08005d;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005e;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005f;

  public static final int abc_textfield_search_material = 0x7f080060;

  /**
   * This is the last abc_ entry, at 0x7f080061. The next name, arrow, starts the plain a-names.
   * Although both start with 'a', 'b' (0x62) sorts before 'r' (0x72) at the second character, so
   * the whole abc_ run comes first.
   */
  public static final int abc_vector_test = 0x7f080061;

  /**
   * Worked example of the position rule: arrow is at zero-based index 92 (0x5c). Its value is
   * 0x7f080006 + 0x5c = 0x7f080062, which is 2131230818 in decimal.
   */
  public static final int arrow = 0x7f080062;

  public static final int arrow_down = 0x7f080063;

  public static final int arrow_up = 0x7f080064;

  public static final int audio_placeholder = 0x7f080065;

  public static final int avd_hide_password = 0x7f080066;

  public static final int avd_show_password = 0x7f080067;

  /**
   * The 17 bd_ocr_ names form one run from 0x7f080068 through 0x7f080078, and the count follows
   * from the ends: 0x78 - 0x68 + 1 = 17. They sort after the six a-names from arrow to
   * avd_show_password because 'b' follows 'a'.
   */
  public static final int bd_ocr_cancel = 0x7f080068;

  public static final int bd_ocr_close = 0x7f080069;

  public static final int bd_ocr_confirm = 0x7f08006a;

  public static final int bd_ocr_gallery = 0x7f08006b;

  public static final int bd_ocr_hint_align_bank_card = 0x7f08006c;

  public static final int bd_ocr_hint_align_id_card = 0x7f08006d;

  public static final int bd_ocr_hint_align_id_card_back = 0x7f08006e;

  public static final int bd_ocr_id_card_locator_back = 0x7f08006f;

  public static final int bd_ocr_id_card_locator_front = 0x7f080070;

  public static final int bd_ocr_light_off = 0x7f080071;

  public static final int bd_ocr_light_on = 0x7f080072;

  public static final int bd_ocr_reset = 0x7f080073;

  public static final int bd_ocr_rotate = 0x7f080074;

  public static final int bd_ocr_round_corner = 0x7f080075;

  public static final int bd_ocr_take_photo_highlight = 0x7f080076;

  public static final int bd_ocr_take_photo_normal = 0x7f080077;

  public static final int bd_ocr_take_photo_selector = 0x7f080078;

  /**
   * Next come 29 bg_ names at 0x7f080079 through 0x7f080095, since 0x95 - 0x79 + 1 = 29. The bg_
   * names sort after bd_ocr_ because 'g' follows 'd' at the second character.
   */
  public static final int bg_actionsheet_cancel = 0x7f080079;

  public static final int bg_actionsheet_header = 0x7f08007a;

  public static final int bg_alertbutton_bottom = 0x7f08007b;

  public static final int bg_alertbutton_left = 0x7f08007c;

  public static final int bg_alertbutton_none = 0x7f08007d;

  public static final int bg_alertbutton_right = 0x7f08007e;

  public static final int bg_alertview_alert = 0x7f08007f;

  public static final int bg_blue_shape = 0x7f080080;

  public static final int bg_button_normal = 0x7f080081;

  public static final int bg_button_pressed = 0x7f080082;

  public static final int bg_dialog_bottom = 0x7f080083;

  public static final int bg_dialog_top = 0x7f080084;

  public static final int bg_input_cursor = 0x7f080085;

  /**
   * bg_ios_roundcorner and its twelve suffixed variants run from 0x7f080086 to 0x7f080092. The
   * bare name comes first because a string that is a prefix of another sorts before it, so 0x86
   * precedes bg_ios_roundcorner_all_bottom_gray at 0x87.
   */
  public static final int bg_ios_roundcorner = 0x7f080086;

  public static final int bg_ios_roundcorner_all_bottom_gray = 0x7f080087;

  public static final int bg_ios_roundcorner_all_bottom_white = 0x7f080088;

  public static final int bg_ios_roundcorner_all_top_gray = 0x7f080089;

  public static final int bg_ios_roundcorner_all_top_white = 0x7f08008a;

  public static final int bg_ios_roundcorner_bottom = 0x7f08008b;

  public static final int bg_ios_roundcorner_gray = 0x7f08008c;

  public static final int bg_ios_roundcorner_left_bottom_gray = 0x7f08008d;

  public static final int bg_ios_roundcorner_left_bottom_white = 0x7f08008e;

  public static final int bg_ios_roundcorner_progress = 0x7f08008f;

  public static final int bg_ios_roundcorner_right_bottom_gray = 0x7f080090;

  public static final int bg_ios_roundcorner_right_bottom_white = 0x7f080091;

  public static final int bg_ios_roundcorner_top = 0x7f080092;

  public static final int bg_toast = 0x7f080093;

  public static final int bg_toast_loading = 0x7f080094;

  public static final int bg_white_shape = 0x7f080095;

  public static final int blue_button_background = 0x7f080096;

  public static final int blue_circle = 0x7f080097;

  public static final int blue_circle_big = 0x7f080098;

  public static final int blue_circle_big_border = 0x7f080099;

  public static final int bt_login_shape = 0x7f08009a;

  public static final int bt_shape = 0x7f08009b;

  public static final int btn_checkbox_checked_mtrl = 0x7f08009c;

  /**
   * Each state name and each transition name gets its own constant. The checked and unchecked
   * entries at 0x9c and 0x9e interleave with the two transition entries at 0x9d and 0x9f purely
   * through name order. Adjacent values therefore reflect spelling only.
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009d;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08009e;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009f;

  public static final int btn_circle_shape = 0x7f0800a0;

  public static final int btn_left_bottom_selector = 0x7f0800a1;

  public static final int btn_left_false = 0x7f0800a2;

  public static final int btn_left_true = 0x7f0800a3;

  public static final int btn_no_enabled = 0x7f0800a4;

  public static final int btn_normal = 0x7f0800a5;

  public static final int btn_radio_off_mtrl = 0x7f0800a6;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a7;

  public static final int btn_radio_on_mtrl = 0x7f0800a8;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a9;

  public static final int btn_right_bottom_selector = 0x7f0800aa;

  public static final int btn_right_false = 0x7f0800ab;

  public static final int btn_right_true = 0x7f0800ac;

  public static final int btn_select = 0x7f0800ad;

  public static final int btn_shape_blue = 0x7f0800ae;

  public static final int button = 0x7f0800af;

  public static final int buybuybuy = 0x7f0800b0;

  public static final int dailog_shape = 0x7f0800b1;

  /**
   * def (0x7f0800b2) sorts before def_qq (0x7f0800b3) because it is a prefix of def_qq. The pair
   * sel and sel_qq further down follows the same rule.
   */
  public static final int def = 0x7f0800b2;

  public static final int def_qq = 0x7f0800b3;

  public static final int design_bottom_navigation_item_background = 0x7f0800b4;

  public static final int design_fab_background = 0x7f0800b5;

  public static final int design_ic_visibility = 0x7f0800b6;

  public static final int design_ic_visibility_off = 0x7f0800b7;

  public static final int design_password_eye = 0x7f0800b8;

  public static final int design_snackbar_background = 0x7f0800b9;

  public static final int dialog_background = 0x7f0800ba;

  public static final int dialog_custom_bg = 0x7f0800bb;

  public static final int dialog_shadow = 0x7f0800bc;

  public static final int dialogutil_dot_normal = 0x7f0800bd;

  public static final int dialogutil_dot_selected = 0x7f0800be;

  public static final int dialogutil_dot_selector = 0x7f0800bf;

  public static final int drop_down_shadow = 0x7f0800c0;

  public static final int edit_bg = 0x7f0800c1;

  /**
   * edittext_nomal (0x7f0800c2) and edittext_normal (0x7f0800c3) are two separate constants with
   * different values. Code that passes one passes a different id from code that passes the other.
   * Their order is fixed because 'm' (0x6D) sorts before 'r' (0x72).
   */
  public static final int edittext_nomal = 0x7f0800c2;

  public static final int edittext_normal = 0x7f0800c3;

  public static final int edittext_select = 0x7f0800c4;

  public static final int ele_car_add_img = 0x7f0800c5;

  public static final int ele_car_img = 0x7f0800c6;

  public static final int ele_plate_bg_img = 0x7f0800c7;

  public static final int error_center_x = 0x7f0800c8;

  public static final int error_circle = 0x7f0800c9;

  public static final int et_cursor = 0x7f0800ca;

  public static final int financial_daijiesuan = 0x7f0800cb;

  public static final int financial_daitixian = 0x7f0800cc;

  public static final int financial_shenqingtixian = 0x7f0800cd;

  public static final int financial_shouzhi = 0x7f0800ce;

  public static final int gif_tag = 0x7f0800cf;

  public static final int gray_button_background = 0x7f0800d0;

  /**
   * The six home_ names take 0x7f0800d1 to 0x7f0800d6. home_icon_caiwu leads the group because 'i'
   * precedes 'k', 'l', 'm' and 'o' at the sixth character.
   */
  public static final int home_icon_caiwu = 0x7f0800d1;

  public static final int home_kucun = 0x7f0800d2;

  public static final int home_lishi = 0x7f0800d3;

  public static final int home_mendian = 0x7f0800d4;

  public static final int home_onsite_registration = 0x7f0800d5;

  public static final int home_order_management = 0x7f0800d6;

  public static final int ic_arrow_drop_down_black_24dp = 0x7f0800d7;

  public static final int ic_calendar_black_24dp = 0x7f0800d8;

  public static final int ic_camera = 0x7f0800d9;

  public static final int ic_check = 0x7f0800da;

  public static final int ic_checked = 0x7f0800db;

  public static final int ic_clear_black_24dp = 0x7f0800dc;

  public static final int ic_delete_photo = 0x7f0800dd;

  public static final int ic_edit_black_24dp = 0x7f0800de;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0800df;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0800e0;

  /**
   * ic_launcher sits at zero-based index 219 (0xdb), so its value is 0x7f080006 + 0xdb =
   * 0x7f0800e1. The field is static final with a constant initializer, so Java copies 0x7f0800e1
   * into every class that reads it. Changing the number here reaches those classes only when they
   * are recompiled too.
   */
  public static final int ic_launcher = 0x7f0800e1;

  public static final int ic_launcher_background = 0x7f0800e2;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f0800e3;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f0800e4;

  public static final int ic_mtrl_checked_circle = 0x7f0800e5;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800e6;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800e7;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800e8;

  public static final int ic_placeholder = 0x7f0800e9;

  public static final int ic_video_play = 0x7f0800ea;

  /**
   * The 84 icon_ names take 0x7f0800eb through 0x7f08013e, since 0x13e - 0xeb + 1 = 84. The group
   * starts right after the ic_ names because at the third character '_' (0x5F) sorts before 'o'
   * (0x6F).
   */
  public static final int icon_account = 0x7f0800eb;

  public static final int icon_add = 0x7f0800ec;

  public static final int icon_add_image = 0x7f0800ed;

  public static final int icon_add_photo = 0x7f0800ee;

  public static final int icon_apply_review = 0x7f0800ef;

  public static final int icon_association_empty = 0x7f0800f0;

  public static final int icon_audio = 0x7f0800f1;

  public static final int icon_avatar = 0x7f0800f2;

  public static final int icon_avatar_big = 0x7f0800f3;

  public static final int icon_back = 0x7f0800f4;

  public static final int icon_band = 0x7f0800f5;

  public static final int icon_calendar = 0x7f0800f6;

  public static final int icon_camera = 0x7f0800f7;

  public static final int icon_cancel = 0x7f0800f8;

  public static final int icon_car = 0x7f0800f9;

  public static final int icon_chiose = 0x7f0800fa;

  public static final int icon_cicle_btn = 0x7f0800fb;

  public static final int icon_clear = 0x7f0800fc;

  public static final int icon_client = 0x7f0800fd;

  public static final int icon_client_select = 0x7f0800fe;

  public static final int icon_close_white = 0x7f0800ff;

  public static final int icon_delete = 0x7f080100;

  public static final int icon_diaobo = 0x7f080101;

  public static final int icon_dynamic_news = 0x7f080102;

  public static final int icon_edit = 0x7f080103;

  public static final int icon_empty = 0x7f080104;

  public static final int icon_feedback = 0x7f080105;

  public static final int icon_feedback_success = 0x7f080106;

  public static final int icon_geren = 0x7f080107;

  public static final int icon_gps = 0x7f080108;

  public static final int icon_group = 0x7f080109;

  public static final int icon_history = 0x7f08010a;

  public static final int icon_home = 0x7f08010b;

  public static final int icon_home_scan = 0x7f08010c;

  public static final int icon_home_select = 0x7f08010d;

  public static final int icon_in_record = 0x7f08010e;

  public static final int icon_industry_associations = 0x7f08010f;

  public static final int icon_jilu = 0x7f080110;

  public static final int icon_lishi = 0x7f080111;

  public static final int icon_location = 0x7f080112;

  public static final int icon_login_bg = 0x7f080113;

  public static final int icon_logo = 0x7f080114;

  public static final int icon_look = 0x7f080115;

  public static final int icon_me = 0x7f080116;

  public static final int icon_me_select = 0x7f080117;

  public static final int icon_member = 0x7f080118;

  public static final int icon_more = 0x7f080119;

  public static final int icon_more_gray = 0x7f08011a;

  public static final int icon_more_white = 0x7f08011b;

  public static final int icon_msg = 0x7f08011c;

  public static final int icon_my_center = 0x7f08011d;

  public static final int icon_news = 0x7f08011e;

  public static final int icon_news_select = 0x7f08011f;

  public static final int icon_organization = 0x7f080120;

  public static final int icon_page_indicator = 0x7f080121;

  public static final int icon_page_indicator_focused = 0x7f080122;

  public static final int icon_password = 0x7f080123;

  public static final int icon_personnel = 0x7f080124;

  public static final int icon_photo = 0x7f080125;

  public static final int icon_pic = 0x7f080126;

  public static final int icon_plate_delete = 0x7f080127;

  public static final int icon_police = 0x7f080128;

  public static final int icon_record = 0x7f080129;

  public static final int icon_record_success = 0x7f08012a;

  public static final int icon_review_no_passed = 0x7f08012b;

  public static final int icon_scan = 0x7f08012c;

  public static final int icon_scan_blue = 0x7f08012d;

  /**
   * icon_search (0x12e), icon_search1 (0x12f) and icon_search2 (0x130) follow each other. The bare
   * name sorts first as a prefix of the other two, and the digit suffixes then follow in text
   * order.
   */
  public static final int icon_search = 0x7f08012e;

  public static final int icon_search1 = 0x7f08012f;

  public static final int icon_search2 = 0x7f080130;

  public static final int icon_shangc = 0x7f080131;

  public static final int icon_statistical_analysis = 0x7f080132;

  public static final int icon_success = 0x7f080133;

  public static final int icon_time = 0x7f080134;

  public static final int icon_unmember = 0x7f080135;

  public static final int icon_upload = 0x7f080136;

  public static final int icon_view = 0x7f080137;

  public static final int icon_view_off = 0x7f080138;

  public static final int icon_view_record = 0x7f080139;

  public static final int icon_vip = 0x7f08013a;

  public static final int icon_voice = 0x7f08013b;

  public static final int icon_warn = 0x7f08013c;

  public static final int icon_write = 0x7f08013d;

  public static final int icon_yihexiao = 0x7f08013e;

  public static final int image_placeholder = 0x7f08013f;

  public static final int img_update_dialog_bg = 0x7f080140;

  public static final int index_shape = 0x7f080141;

  /**
   * The four inventory_ names fill 0x7f080142 to 0x7f080145. Their second words sort as c, g, r,
   * x, which sets the order.
   */
  public static final int inventory_chuku = 0x7f080142;

  public static final int inventory_gps1 = 0x7f080143;

  public static final int inventory_ruku = 0x7f080144;

  public static final int inventory_xinpian = 0x7f080145;

  /**
   * ios_loading_center_gif (0x146) lands just before the iosloading frames. After "ios", the
   * underscore (0x5F) sorts ahead of 'l' (0x6C).
   */
  public static final int ios_loading_center_gif = 0x7f080146;

  /**
   * The twelve zero-padded frames iosloading001 to iosloading012 take 0x7f080147 to 0x7f080152 in
   * numeric order. Frame n therefore has the value 0x7f080146 + n; for example, frame 7 is
   * 0x7f08014d. Without the padding, a name ending in 10 would sort before one ending in 2.
   */
  public static final int iosloading001 = 0x7f080147;

  public static final int iosloading002 = 0x7f080148;

  public static final int iosloading003 = 0x7f080149;

  public static final int iosloading004 = 0x7f08014a;

  public static final int iosloading005 = 0x7f08014b;

  public static final int iosloading006 = 0x7f08014c;

  public static final int iosloading007 = 0x7f08014d;

  public static final int iosloading008 = 0x7f08014e;

  public static final int iosloading009 = 0x7f08014f;

  public static final int iosloading010 = 0x7f080150;

  public static final int iosloading011 = 0x7f080151;

  public static final int iosloading012 = 0x7f080152;

  public static final int item_select_bg = 0x7f080153;

  public static final int kprogresshud_spinner = 0x7f080154;

  public static final int kuang = 0x7f080155;

  public static final int layer_list_progress_drawable_1 = 0x7f080156;

  public static final int marker2 = 0x7f080157;

  public static final int material_card = 0x7f080158;

  public static final int material_dialog_window = 0x7f080159;

  public static final int more_1x = 0x7f08015a;

  /**
   * The six ms__ names, with a doubled underscore, fill 0x7f08015b to 0x7f080160. They come before
   * the mtrl_ names because 's' (0x73) sorts before 't' (0x74) at the second character.
   */
  public static final int ms__arrow = 0x7f08015b;

  public static final int ms__drawable = 0x7f08015c;

  public static final int ms__drop_down_shadow = 0x7f08015d;

  public static final int ms__menu_down = 0x7f08015e;

  public static final int ms__selector = 0x7f08015f;

  public static final int ms__shadow_background = 0x7f080160;

  /**
   * The nine mtrl_ names take 0x7f080161 through 0x7f080169, since 0x169 - 0x161 + 1 = 9.
   * mtrl_dialog_background leads because 'd' is the smallest second-word initial in the group.
   */
  public static final int mtrl_dialog_background = 0x7f080161;

  public static final int mtrl_dropdown_arrow = 0x7f080162;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080163;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080164;

  public static final int mtrl_ic_cancel = 0x7f080165;

  public static final int mtrl_ic_error = 0x7f080166;

  public static final int mtrl_popupmenu_background = 0x7f080167;

  public static final int mtrl_popupmenu_background_dark = 0x7f080168;

  public static final int mtrl_tabs_default_indicator = 0x7f080169;

  public static final int navigation_empty_icon = 0x7f08016a;

  public static final int new_elecar_default_img = 0x7f08016b;

  public static final int new_elecar_img = 0x7f08016c;

  public static final int no_plateno_record = 0x7f08016d;

  /**
   * The eleven notification_ names run from 0x7f08016e to 0x7f080178. Each shorter stem precedes
   * its extension: notification_bg_low (0x170) comes before notification_bg_low_normal (0x171),
   * and notification_bg_normal (0x173) comes before notification_bg_normal_pressed (0x174).
   */
  public static final int notification_action_background = 0x7f08016e;

  public static final int notification_bg = 0x7f08016f;

  public static final int notification_bg_low = 0x7f080170;

  public static final int notification_bg_low_normal = 0x7f080171;

  public static final int notification_bg_low_pressed = 0x7f080172;

  public static final int notification_bg_normal = 0x7f080173;

  public static final int notification_bg_normal_pressed = 0x7f080174;

  public static final int notification_icon_background = 0x7f080175;

  public static final int notification_template_icon_bg = 0x7f080176;

  public static final int notification_template_icon_low_bg = 0x7f080177;

  public static final int notification_tile_bg = 0x7f080178;

  public static final int notify_panel_notification_icon_bg = 0x7f080179;

  public static final int num_oval = 0x7f08017a;

  public static final int on_site_registration_step = 0x7f08017b;

  public static final int on_site_registration_step_tip = 0x7f08017c;

  public static final int orange_oval = 0x7f08017d;

  public static final int order_comments = 0x7f08017e;

  public static final int order_paymenting = 0x7f08017f;

  public static final int p_seekbar_thumb_normal = 0x7f080180;

  public static final int p_seekbar_thumb_pressed = 0x7f080181;

  /**
   * The eight pay_ names take 0x7f080182 to 0x7f080189, since 0x189 - 0x182 + 1 = 8. Their order
   * follows plain text comparison of the words after pay_.
   */
  public static final int pay_alipay_code = 0x7f080182;

  public static final int pay_alipay_scan = 0x7f080183;

  public static final int pay_cash = 0x7f080184;

  public static final int pay_wechat_code = 0x7f080185;

  public static final int pay_wechat_scan = 0x7f080186;

  public static final int pay_weixin = 0x7f080187;

  public static final int pay_yinlian = 0x7f080188;

  public static final int pay_zhifubao = 0x7f080189;

  /**
   * The personal_ names (0x18a to 0x18c) sort before the personnel_ names (0x18d to 0x190). At the
   * seventh character, 'a' (0x61) precedes 'n' (0x6E).
   */
  public static final int personal_blue = 0x7f08018a;

  public static final int personal_green = 0x7f08018b;

  public static final int personal_orange = 0x7f08018c;

  public static final int personnel_shangchuan = 0x7f08018d;

  public static final int personnel_tongji = 0x7f08018e;

  public static final int personnel_xianshang = 0x7f08018f;

  public static final int personnel_xianxia = 0x7f080190;

  public static final int pic = 0x7f080191;

  public static final int picture_audio = 0x7f080192;

  public static final int picture_back = 0x7f080193;

  public static final int picture_btn_music_shape = 0x7f080194;

  public static final int picture_checkbox_selector = 0x7f080195;

  public static final int picture_layer_progress = 0x7f080196;

  public static final int picture_sb_thumb = 0x7f080197;

  public static final int picture_warning = 0x7f080198;

  public static final int plus = 0x7f080199;

  public static final int plus_x = 0x7f08019a;

  public static final int polate_img = 0x7f08019b;

  public static final int progress = 0x7f08019c;

  public static final int progress_bar_brand_color = 0x7f08019d;

  public static final int progressstyleshape = 0x7f08019e;

  public static final int radio_bg = 0x7f08019f;

  public static final int radio_btn = 0x7f0801a0;

  /**
   * The six rb_ names take 0x7f0801a1 to 0x7f0801a6. rb_check (0x1a1) precedes rb_checked (0x1a2)
   * because it is a prefix of it.
   */
  public static final int rb_check = 0x7f0801a1;

  public static final int rb_checked = 0x7f0801a2;

  public static final int rb_normal = 0x7f0801a3;

  public static final int rb_select = 0x7f0801a4;

  public static final int rb_selector = 0x7f0801a5;

  public static final int rb_unchecked = 0x7f0801a6;

  /**
   * The eleven record_ names run from 0x7f0801a7 through 0x7f0801b1, since 0x1b1 - 0x1a7 + 1 = 11.
   * record_gaoji (0x1a9) precedes record_gaojianzhuang (0x1aa) by the prefix rule.
   */
  public static final int record_beiandengji = 0x7f0801a7;

  public static final int record_frid = 0x7f0801a8;

  public static final int record_gaoji = 0x7f0801a9;

  public static final int record_gaojianzhuang = 0x7f0801aa;

  public static final int record_gps = 0x7f0801ab;

  public static final int record_icon_del = 0x7f0801ac;

  public static final int record_jituan = 0x7f0801ad;

  public static final int record_motuo = 0x7f0801ae;

  public static final int record_motuov = 0x7f0801af;

  public static final int record_yonghushengji = 0x7f0801b0;

  public static final int record_yuyueanzhuang = 0x7f0801b1;

  public static final int red_button_background = 0x7f0801b2;

  public static final int scan_shape = 0x7f0801b3;

  /**
   * sel (0x1b4) and sel_qq (0x1b5) come before selector. sel is a prefix of both, and in sel_qq
   * the '_' (0x5F) sorts ahead of the 'e' (0x65) in selector.
   */
  public static final int sel = 0x7f0801b4;

  public static final int sel_qq = 0x7f0801b5;

  /**
   * selector (0x7f0801b6) sits directly before the fourteen selector_ names, which fill 0x1b7
   * through 0x1c4 (0x1c4 - 0x1b7 + 1 = 14).
   */
  public static final int selector = 0x7f0801b6;

  public static final int selector_banner_point = 0x7f0801b7;

  public static final int selector_bg_edit = 0x7f0801b8;

  public static final int selector_bg_edit_2 = 0x7f0801b9;

  public static final int selector_btn_plate_key_bg = 0x7f0801ba;

  public static final int selector_btn_press_all = 0x7f0801bb;

  public static final int selector_btn_press_all_bottom = 0x7f0801bc;

  public static final int selector_btn_press_all_top = 0x7f0801bd;

  public static final int selector_btn_press_left_bottom = 0x7f0801be;

  public static final int selector_btn_press_no_corner = 0x7f0801bf;

  public static final int selector_btn_press_right_bottom = 0x7f0801c0;

  public static final int selector_pickerview_btn = 0x7f0801c1;

  public static final int selector_rb_platenum_bg = 0x7f0801c2;

  public static final int selector_shadow = 0x7f0801c3;

  public static final int selector_white = 0x7f0801c4;

  public static final int shadow = 0x7f0801c5;

  public static final int shadow_graybg = 0x7f0801c6;

  public static final int shape_banner_normal = 0x7f0801c7;

  public static final int shape_banner_selected = 0x7f0801c8;

  public static final int shape_btn_platekey_bg_normal = 0x7f0801c9;

  public static final int shape_btn_platekey_bg_pressed = 0x7f0801ca;

  public static final int shape_edittext = 0x7f0801cb;

  public static final int shape_gray_bg_select = 0x7f0801cc;

  public static final int shape_progressbar_bg = 0x7f0801cd;

  public static final int shape_progressbar_progress = 0x7f0801ce;

  public static final int shape_rb_platenum_bg_normal = 0x7f0801cf;

  public static final int shape_rb_platenum_bg_select = 0x7f0801d0;

  public static final int shopping_cart = 0x7f0801d1;

  public static final int spinner_drawable = 0x7f0801d2;

  public static final int state_list_animator_z = 0x7f0801d3;

  /**
   * The nine store_ names take 0x7f0801d4 to 0x7f0801dc. The five that start with store_dian are
   * ordered by the letters that follow that stem.
   */
  public static final int store_beianliang = 0x7f0801d4;

  public static final int store_dianpuhexiao = 0x7f0801d5;

  public static final int store_dianpushangchuang = 0x7f0801d6;

  public static final int store_dianyuan = 0x7f0801d7;

  public static final int store_dianyuanguanli = 0x7f0801d8;

  public static final int store_dianyuanhexiao = 0x7f0801d9;

  public static final int store_dianyuanshangchuan = 0x7f0801da;

  public static final int store_select_time = 0x7f0801db;

  public static final int store_tianjia = 0x7f0801dc;

  public static final int submit_orders_successful = 0x7f0801dd;

  public static final int success_bow = 0x7f0801de;

  public static final int success_circle = 0x7f0801df;

  /**
   * The four tab_*_selector names occupy 0x7f0801e0 through 0x7f0801e3, ordered client, index, me,
   * news by their middle word.
   */
  public static final int tab_client_selector = 0x7f0801e0;

  public static final int tab_index_selector = 0x7f0801e1;

  public static final int tab_me_selector = 0x7f0801e2;

  public static final int tab_news_selector = 0x7f0801e3;

  public static final int test_custom_background = 0x7f0801e4;

  public static final int text_bg = 0x7f0801e5;

  public static final int text_border = 0x7f0801e6;

  public static final int text_border_brand = 0x7f0801e7;

  public static final int text_border_gray = 0x7f0801e8;

  public static final int text_shape_blue = 0x7f0801e9;

  public static final int textview_brand_bg = 0x7f0801ea;

  public static final int tooltip_frame_dark = 0x7f0801eb;

  public static final int tooltip_frame_light = 0x7f0801ec;

  public static final int transfer_bg = 0x7f0801ed;

  public static final int transfer_center_bg = 0x7f0801ee;

  /**
   * The fourteen ucrop_ names form one run from 0x7f0801ef to 0x7f0801fc, since 0x1fc - 0x1ef + 1
   * = 14. ucrop_vector_loader (0x1fb) precedes ucrop_vector_loader_animated (0x1fc) by the prefix
   * rule.
   */
  public static final int ucrop_ic_angle = 0x7f0801ef;

  public static final int ucrop_ic_crop = 0x7f0801f0;

  public static final int ucrop_ic_cross = 0x7f0801f1;

  public static final int ucrop_ic_delete_photo = 0x7f0801f2;

  public static final int ucrop_ic_done = 0x7f0801f3;

  public static final int ucrop_ic_next = 0x7f0801f4;

  public static final int ucrop_ic_reset = 0x7f0801f5;

  public static final int ucrop_ic_rotate = 0x7f0801f6;

  public static final int ucrop_ic_scale = 0x7f0801f7;

  public static final int ucrop_oval_true = 0x7f0801f8;

  public static final int ucrop_shadow_upside = 0x7f0801f9;

  public static final int ucrop_vector_ic_crop = 0x7f0801fa;

  public static final int ucrop_vector_loader = 0x7f0801fb;

  public static final int ucrop_vector_loader_animated = 0x7f0801fc;

  /**
   * The seventeen umeng_socialize_ names fill 0x7f0801fd through 0x7f08020d, since 0x20d - 0x1fd +
   * 1 = 17. umeng_socialize_copy (0x1ff) precedes umeng_socialize_copyurl (0x200) by the prefix
   * rule.
   */
  public static final int umeng_socialize_back_icon = 0x7f0801fd;

  public static final int umeng_socialize_btn_bg = 0x7f0801fe;

  public static final int umeng_socialize_copy = 0x7f0801ff;

  public static final int umeng_socialize_copyurl = 0x7f080200;

  public static final int umeng_socialize_delete = 0x7f080201;

  public static final int umeng_socialize_edit_bg = 0x7f080202;

  public static final int umeng_socialize_fav = 0x7f080203;

  public static final int umeng_socialize_menu_default = 0x7f080204;

  public static final int umeng_socialize_more = 0x7f080205;

  public static final int umeng_socialize_qq = 0x7f080206;

  public static final int umeng_socialize_qzone = 0x7f080207;

  public static final int umeng_socialize_share_music = 0x7f080208;

  public static final int umeng_socialize_share_video = 0x7f080209;

  public static final int umeng_socialize_share_web = 0x7f08020a;

  public static final int umeng_socialize_sina = 0x7f08020b;

  public static final int umeng_socialize_wechat = 0x7f08020c;

  public static final int umeng_socialize_wxcircle = 0x7f08020d;

  public static final int verification_quxiao = 0x7f08020e;

  public static final int verification_scan = 0x7f08020f;

  public static final int video_icon = 0x7f080210;

  public static final int warning_circle = 0x7f080211;

  public static final int warning_sigh = 0x7f080212;

  /**
   * This is the final and highest value, 0x7f080213 (2131231251 in decimal), at zero-based index
   * 525. The class therefore holds 526 constants, and 0x213 - 0x006 + 1 = 526 confirms that no
   * value in the run is skipped or repeated. Because all of them are distinct constant ints, any
   * of them can serve as a case label in a single switch without a duplicate-label compile error.
   */
  public static final int white_button_background = 0x7f080213;
}
