/*
 * Maps each drawable name to a fixed int constant, and runs no code beyond static field
 * initialisation. Callers read the fields by name and pass the int to whatever API takes a
 * drawable resource identifier, so the class acts only as a lookup table. Every field is a public
 * static final int set from a literal, so Java treats each as a compile-time constant and copies
 * its value into every class that reads it. A caller compiled against one set of values keeps
 * those values until it is itself recompiled. The private constructor means no instance is ever
 * created.
 */
package com.cyretor.dialogutil;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside, and all access goes through the static fields.
 */
public final class R$drawable
{
 /**
  * Values rise from each line to the next, but the sequence is not contiguous. For example,
  * abc_ab_share_pack_mtrl_alpha is 2131230732 and abc_action_bar_item_background_material is
  * 2131230733, a step of one, while several later steps are larger. Treat each value as an opaque
  * identifier rather than deriving one from another.
  */
 public final static int abc_ab_share_pack_mtrl_alpha = 2131230732;
 public final static int abc_action_bar_item_background_material = 2131230733;
 public final static int abc_btn_borderless_material = 2131230734;
 public final static int abc_btn_check_material = 2131230735;
 public final static int abc_btn_check_material_anim = 2131230736;
 /**
  * The _000 and _015 pair sit on adjacent values, 2131230737 and 2131230738, and the radio pair
  * below does the same with 2131230743 and 2131230744. Adjacency is only a matter of position in
  * the list, not a declared relationship.
  */
 public final static int abc_btn_check_to_on_mtrl_000 = 2131230737;
 public final static int abc_btn_check_to_on_mtrl_015 = 2131230738;
 public final static int abc_btn_colored_material = 2131230739;
 public final static int abc_btn_default_mtrl_shape = 2131230740;
 public final static int abc_btn_radio_material = 2131230741;
 public final static int abc_btn_radio_material_anim = 2131230742;
 public final static int abc_btn_radio_to_on_mtrl_000 = 2131230743;
 public final static int abc_btn_radio_to_on_mtrl_015 = 2131230744;
 /**
  * The switch pair uses suffixes 00001 and 00012, yet their values 2131230745 and 2131230746 still
  * differ by one, so a numeric suffix in a name has no bearing on the value assigned.
  */
 public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230745;
 public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230746;
 public final static int abc_cab_background_internal_bg = 2131230747;
 public final static int abc_cab_background_top_material = 2131230748;
 public final static int abc_cab_background_top_mtrl_alpha = 2131230749;
 public final static int abc_control_background_material = 2131230750;
 public final static int abc_dialog_material_background = 2131230751;
 public final static int abc_edit_text_material = 2131230752;
 public final static int abc_ic_ab_back_material = 2131230753;
 public final static int abc_ic_arrow_drop_right_black_24dp = 2131230754;
 public final static int abc_ic_clear_material = 2131230755;
 public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230756;
 public final static int abc_ic_go_search_api_material = 2131230757;
 public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230758;
 public final static int abc_ic_menu_cut_mtrl_alpha = 2131230759;
 public final static int abc_ic_menu_overflow_material = 2131230760;
 public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230761;
 public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230762;
 public final static int abc_ic_menu_share_mtrl_alpha = 2131230763;
 public final static int abc_ic_search_api_material = 2131230764;
 public final static int abc_ic_star_black_16dp = 2131230765;
 public final static int abc_ic_star_black_36dp = 2131230766;
 public final static int abc_ic_star_black_48dp = 2131230767;
 public final static int abc_ic_star_half_black_16dp = 2131230768;
 public final static int abc_ic_star_half_black_36dp = 2131230769;
 public final static int abc_ic_star_half_black_48dp = 2131230770;
 public final static int abc_ic_voice_search_api_material = 2131230771;
 public final static int abc_item_background_holo_dark = 2131230772;
 public final static int abc_item_background_holo_light = 2131230773;
 public final static int abc_list_divider_material = 2131230774;
 public final static int abc_list_divider_mtrl_alpha = 2131230775;
 public final static int abc_list_focused_holo = 2131230776;
 public final static int abc_list_longpressed_holo = 2131230777;
 public final static int abc_list_pressed_holo_dark = 2131230778;
 public final static int abc_list_pressed_holo_light = 2131230779;
 public final static int abc_list_selector_background_transition_holo_dark = 2131230780;
 public final static int abc_list_selector_background_transition_holo_light = 2131230781;
 public final static int abc_list_selector_disabled_holo_dark = 2131230782;
 public final static int abc_list_selector_disabled_holo_light = 2131230783;
 public final static int abc_list_selector_holo_dark = 2131230784;
 public final static int abc_list_selector_holo_light = 2131230785;
 public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230786;
 public final static int abc_popup_background_mtrl_mult = 2131230787;
 public final static int abc_ratingbar_indicator_material = 2131230788;
 public final static int abc_ratingbar_material = 2131230789;
 public final static int abc_ratingbar_small_material = 2131230790;
 public final static int abc_scrubber_control_off_mtrl_alpha = 2131230791;
 public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230792;
 public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230793;
 public final static int abc_scrubber_primary_mtrl_alpha = 2131230794;
 public final static int abc_scrubber_track_mtrl_alpha = 2131230795;
 public final static int abc_seekbar_thumb_material = 2131230796;
 public final static int abc_seekbar_tick_mark_material = 2131230797;
 public final static int abc_seekbar_track_material = 2131230798;
 public final static int abc_spinner_mtrl_am_alpha = 2131230799;
 public final static int abc_spinner_textfield_background_material = 2131230800;
 public final static int abc_switch_thumb_material = 2131230801;
 public final static int abc_switch_track_mtrl_alpha = 2131230802;
 public final static int abc_tab_indicator_material = 2131230803;
 public final static int abc_tab_indicator_mtrl_alpha = 2131230804;
 public final static int abc_text_cursor_material = 2131230805;
 public final static int abc_text_select_handle_left_mtrl_dark = 2131230806;
 public final static int abc_text_select_handle_left_mtrl_light = 2131230807;
 public final static int abc_text_select_handle_middle_mtrl_dark = 2131230808;
 public final static int abc_text_select_handle_middle_mtrl_light = 2131230809;
 public final static int abc_text_select_handle_right_mtrl_dark = 2131230810;
 public final static int abc_text_select_handle_right_mtrl_light = 2131230811;
 public final static int abc_textfield_activated_mtrl_alpha = 2131230812;
 public final static int abc_textfield_default_mtrl_alpha = 2131230813;
 public final static int abc_textfield_search_activated_mtrl_alpha = 2131230814;
 public final static int abc_textfield_search_default_mtrl_alpha = 2131230815;
 public final static int abc_textfield_search_material = 2131230816;
 public final static int abc_vector_test = 2131230817;
 /**
  * The sequence jumps from 2131230817 for abc_vector_test to 2131230822, a gap of five, so some
  * values inside the overall range are held by no field in this class.
  */
 public final static int avd_hide_password = 2131230822;
 public final static int avd_show_password = 2131230823;
 /**
  * The step from avd_show_password at 2131230823 to bg_button_normal at 2131230849 is 26. Any code
  * that walks a numeric range of these identifiers would meet values with no matching field here.
  */
 public final static int bg_button_normal = 2131230849;
 public final static int bg_button_pressed = 2131230850;
 /**
  * The bg_ios_roundcorner entries run consecutively from 2131230854 to 2131230866, thirteen
  * values, with variants told apart only by suffix. Each is still a separate constant, so adding
  * or renaming a variant means adding or renaming a field rather than changing a shared value.
  */
 public final static int bg_ios_roundcorner = 2131230854;
 public final static int bg_ios_roundcorner_all_bottom_gray = 2131230855;
 public final static int bg_ios_roundcorner_all_bottom_white = 2131230856;
 public final static int bg_ios_roundcorner_all_top_gray = 2131230857;
 public final static int bg_ios_roundcorner_all_top_white = 2131230858;
 public final static int bg_ios_roundcorner_bottom = 2131230859;
 public final static int bg_ios_roundcorner_gray = 2131230860;
 public final static int bg_ios_roundcorner_left_bottom_gray = 2131230861;
 public final static int bg_ios_roundcorner_left_bottom_white = 2131230862;
 public final static int bg_ios_roundcorner_progress = 2131230863;
 public final static int bg_ios_roundcorner_right_bottom_gray = 2131230864;
 public final static int bg_ios_roundcorner_right_bottom_white = 2131230865;
 public final static int bg_ios_roundcorner_top = 2131230866;
 public final static int bg_toast = 2131230867;
 public final static int bg_toast_loading = 2131230868;
 /**
  * Between btn_checkbox_unchecked_to_checked_mtrl_animation at 2131230879 and btn_radio_off_mtrl
  * at 2131230886 the values skip seven, so neighbouring names do not guarantee neighbouring
  * values.
  */
 public final static int btn_checkbox_checked_mtrl = 2131230876;
 public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230877;
 public final static int btn_checkbox_unchecked_mtrl = 2131230878;
 public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230879;
 public final static int btn_radio_off_mtrl = 2131230886;
 public final static int btn_radio_off_to_on_mtrl_animation = 2131230887;
 public final static int btn_radio_on_mtrl = 2131230888;
 public final static int btn_radio_on_to_off_mtrl_animation = 2131230889;
 /**
  * A field named just button sits among the longer names, and as with every other entry its only
  * meaning in this class is its value, 2131230895.
  */
 public final static int button = 2131230895;
 public final static int design_bottom_navigation_item_background = 2131230900;
 public final static int design_fab_background = 2131230901;
 public final static int design_ic_visibility = 2131230902;
 public final static int design_ic_visibility_off = 2131230903;
 public final static int design_password_eye = 2131230904;
 public final static int design_snackbar_background = 2131230905;
 /**
  * The three dialogutil_dot entries occupy 2131230909 to 2131230911 in a row.
  */
 public final static int dialogutil_dot_normal = 2131230909;
 public final static int dialogutil_dot_selected = 2131230910;
 public final static int dialogutil_dot_selector = 2131230911;
 public final static int edittext_nomal = 2131230914;
 public final static int et_cursor = 2131230922;
 public final static int ic_calendar_black_24dp = 2131230936;
 public final static int ic_clear_black_24dp = 2131230940;
 public final static int ic_edit_black_24dp = 2131230942;
 public final static int ic_keyboard_arrow_left_black_24dp = 2131230943;
 public final static int ic_keyboard_arrow_right_black_24dp = 2131230944;
 public final static int ic_menu_arrow_down_black_24dp = 2131230947;
 public final static int ic_menu_arrow_up_black_24dp = 2131230948;
 public final static int ic_mtrl_checked_circle = 2131230949;
 public final static int ic_mtrl_chip_checked_black = 2131230950;
 public final static int ic_mtrl_chip_checked_circle = 2131230951;
 public final static int ic_mtrl_chip_close_circle = 2131230952;
 public final static int ios_loading_center_gif = 2131231046;
 /**
  * The twelve iosloading entries hold consecutive values from 2131231047 for iosloading001 to
  * 2131231058 for iosloading012, so entry n has the value 2131231046 plus n. For example,
  * iosloading005 is 2131231046 + 5 = 2131231051. Note that 2131231046 itself is
  * ios_loading_center_gif, the field just above, so an offset of zero lands on that field rather
  * than on a numbered entry.
  */
 public final static int iosloading001 = 2131231047;
 public final static int iosloading002 = 2131231048;
 public final static int iosloading003 = 2131231049;
 public final static int iosloading004 = 2131231050;
 public final static int iosloading005 = 2131231051;
 public final static int iosloading006 = 2131231052;
 public final static int iosloading007 = 2131231053;
 public final static int iosloading008 = 2131231054;
 public final static int iosloading009 = 2131231055;
 public final static int iosloading010 = 2131231056;
 public final static int iosloading011 = 2131231057;
 public final static int iosloading012 = 2131231058;
 /**
  * The value jumps from 2131231058 to 2131231064 here, a gap of six.
  */
 public final static int material_card = 2131231064;
 public final static int material_dialog_window = 2131231065;
 public final static int mtrl_dialog_background = 2131231073;
 public final static int mtrl_dropdown_arrow = 2131231074;
 public final static int mtrl_ic_arrow_drop_down = 2131231075;
 public final static int mtrl_ic_arrow_drop_up = 2131231076;
 public final static int mtrl_ic_cancel = 2131231077;
 public final static int mtrl_ic_error = 2131231078;
 public final static int mtrl_popupmenu_background = 2131231079;
 public final static int mtrl_popupmenu_background_dark = 2131231080;
 public final static int mtrl_tabs_default_indicator = 2131231081;
 public final static int navigation_empty_icon = 2131231082;
 /**
  * The notification entries, together with notify_panel_notification_icon_bg, fill 2131231086 to
  * 2131231097 without a gap, twelve values across twelve fields.
  */
 public final static int notification_action_background = 2131231086;
 public final static int notification_bg = 2131231087;
 public final static int notification_bg_low = 2131231088;
 public final static int notification_bg_low_normal = 2131231089;
 public final static int notification_bg_low_pressed = 2131231090;
 public final static int notification_bg_normal = 2131231091;
 public final static int notification_bg_normal_pressed = 2131231092;
 public final static int notification_icon_background = 2131231093;
 public final static int notification_template_icon_bg = 2131231094;
 public final static int notification_template_icon_low_bg = 2131231095;
 public final static int notification_tile_bg = 2131231096;
 public final static int notify_panel_notification_icon_bg = 2131231097;
 public final static int progressstyleshape = 2131231134;
 /**
  * The six selector_btn_press entries are consecutive, 2131231163 to 2131231168. However,
  * selector_shadow follows at 2131231171, three values later, so a group sharing a prefix is not
  * always followed directly by the next field's value.
  */
 public final static int selector_btn_press_all = 2131231163;
 public final static int selector_btn_press_all_bottom = 2131231164;
 public final static int selector_btn_press_all_top = 2131231165;
 public final static int selector_btn_press_left_bottom = 2131231166;
 public final static int selector_btn_press_no_corner = 2131231167;
 public final static int selector_btn_press_right_bottom = 2131231168;
 public final static int selector_shadow = 2131231171;
 public final static int shadow = 2131231173;
 public final static int shadow_graybg = 2131231174;
 /**
  * The last entries are sparse too: shadow_graybg at 2131231174 is followed by
  * test_custom_background at 2131231204, a gap of thirty.
  */
 public final static int test_custom_background = 2131231204;
 public final static int tooltip_frame_dark = 2131231211;
 public final static int tooltip_frame_light = 2131231212;
 /**
  * Private and empty, so the class cannot be instantiated from outside and its fields are only
  * read statically. Removing it would let Java supply a public default constructor.
  */
 private R$drawable()
 {
 }

}
