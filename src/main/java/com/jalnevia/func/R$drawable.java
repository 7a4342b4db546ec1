/*
 * Holds a fixed table of named int constants, one per name, that other code reads as static fields
 * such as R$drawable.abc_btn_check_material. The class keeps no state and has no behaviour: every
 * field is static final and set from a literal, and the private constructor leaves those fields as
 * the only way to use the type. Values rise strictly in the order listed, so no two fields share a
 * number, but the run skips whole ranges, so no value can be worked out from a neighbour by adding
 * an offset.
 */
package com.jalnevia.func;

/**
 * Being final, the class cannot be subclassed. Together with the private constructor, this makes
 * it a holder for static fields only.
 */
public final class R$drawable {
	  /**
	   * Each field is a compile-time constant, so Java copies its value into every class that
	   * reads it when that class is compiled. Changing a number here leaves callers that are
	   * already compiled holding the old number until they are rebuilt. The abc_ block counts up
	   * by one from 2131230728 to 2131230790 with no break.
	   */
	  public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
	  public static final int abc_action_bar_item_background_material = 2131230729;
	  public static final int abc_btn_borderless_material = 2131230730;
	  public static final int abc_btn_check_material = 2131230731;
	  public static final int abc_btn_check_material_anim = 2131230732;
	  public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
	  public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
	  public static final int abc_btn_colored_material = 2131230735;
	  public static final int abc_btn_default_mtrl_shape = 2131230736;
	  public static final int abc_btn_radio_material = 2131230737;
	  public static final int abc_btn_radio_material_anim = 2131230738;
	  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
	  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
	  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
	  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
	  public static final int abc_cab_background_internal_bg = 2131230743;
	  public static final int abc_cab_background_top_material = 2131230744;
	  public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
	  public static final int abc_control_background_material = 2131230746;
	  public static final int abc_dialog_material_background = 2131230747;
	  public static final int abc_edit_text_material = 2131230748;
	  public static final int abc_ic_ab_back_material = 2131230749;
	  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
	  public static final int abc_ic_clear_material = 2131230751;
	  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
	  public static final int abc_ic_go_search_api_material = 2131230753;
	  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
	  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
	  public static final int abc_ic_menu_overflow_material = 2131230756;
	  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
	  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
	  public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
	  public static final int abc_ic_search_api_material = 2131230760;
	  public static final int abc_ic_voice_search_api_material = 2131230761;
	  public static final int abc_item_background_holo_dark = 2131230762;
	  public static final int abc_item_background_holo_light = 2131230763;
	  public static final int abc_list_divider_material = 2131230764;
	  public static final int abc_list_divider_mtrl_alpha = 2131230765;
	  public static final int abc_list_focused_holo = 2131230766;
	  public static final int abc_list_longpressed_holo = 2131230767;
	  public static final int abc_list_pressed_holo_dark = 2131230768;
	  public static final int abc_list_pressed_holo_light = 2131230769;
	  public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
	  public static final int abc_list_selector_background_transition_holo_light = 2131230771;
	  public static final int abc_list_selector_disabled_holo_dark = 2131230772;
	  public static final int abc_list_selector_disabled_holo_light = 2131230773;
	  public static final int abc_list_selector_holo_dark = 2131230774;
	  public static final int abc_list_selector_holo_light = 2131230775;
	  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
	  public static final int abc_popup_background_mtrl_mult = 2131230777;
	  public static final int abc_ratingbar_indicator_material = 2131230778;
	  public static final int abc_ratingbar_material = 2131230779;
	  public static final int abc_ratingbar_small_material = 2131230780;
	  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
	  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
	  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
	  public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
	  public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
	  public static final int abc_seekbar_thumb_material = 2131230786;
	  public static final int abc_seekbar_tick_mark_material = 2131230787;
	  public static final int abc_seekbar_track_material = 2131230788;
	  public static final int abc_spinner_mtrl_am_alpha = 2131230789;
	  public static final int abc_spinner_textfield_background_material = 2131230790;

	  /**
	   * Numbering resumes at 2131230793 after 2131230790, so 2131230791 and 2131230792 belong to
	   * no field here. Code that maps a number back to a name must treat such values as unknown,
	   * not as the nearest neighbour.
	   */
	  public static final int abc_switch_thumb_material = 2131230793;
	  public static final int abc_switch_track_mtrl_alpha = 2131230794;
	  public static final int abc_tab_indicator_material = 2131230795;
	  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
	  public static final int abc_text_cursor_material = 2131230797;
	  /**
	   * Another jump, from 2131230797 to 2131230801, leaves three values without a field. The
	   * textfield and vector entries then run consecutively up to 2131230808.
	   */
	  public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
	  public static final int abc_textfield_default_mtrl_alpha = 2131230802;
	  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
	  public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
	  public static final int abc_textfield_search_material = 2131230805;
	  public static final int abc_vector_test = 2131230806;
	  public static final int avd_hide_password = 2131230807;
	  public static final int avd_show_password = 2131230808;
	  /**
	   * The btn_ entries start at 2131231136, which skips 327 values after 2131230808. The
	   * checked, unchecked, off and on shapes and their animations sit in adjacent slots up to
	   * 2131231143.
	   */
	  public static final int btn_checkbox_checked_mtrl = 2131231136;
	  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231137;
	  public static final int btn_checkbox_unchecked_mtrl = 2131231138;
	  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231139;
	  public static final int btn_radio_off_mtrl = 2131231140;
	  public static final int btn_radio_off_to_on_mtrl_animation = 2131231141;
	  public static final int btn_radio_on_mtrl = 2131231142;
	  public static final int btn_radio_on_to_off_mtrl_animation = 2131231143;
	  /**
	   * The design_ group takes five consecutive values, 2131231167 to 2131231171. The numbering
	   * then carries straight on into the kit entries below.
	   */
	  public static final int design_fab_background = 2131231167;
	  public static final int design_ic_visibility = 2131231168;
	  public static final int design_ic_visibility_off = 2131231169;
	  public static final int design_password_eye = 2131231170;
	  public static final int design_snackbar_background = 2131231171;
	  /**
	   * These three names start with fun_kit_ and not func_kit_, even though their values
	   * 2131231172 to 2131231174 run straight into the func_kit_ block. A search for names by the
	   * func_kit_ prefix will not find them.
	   */
	  public static final int fun_kit_input_bg = 2131231172;
	  public static final int fun_kit_scrollbar_handle = 2131231173;
	  public static final int fun_kit_secure_number_bg = 2131231174;
	  /**
	   * The func_kit_ block has 37 fields, from 2131231175 to 2131231211, one value apart each
	   * (2131231211 minus 2131231175, plus 1, gives 37). It covers backgrounds, title icons,
	   * dialog selectors and progress drawables used by the kit screens.
	   */
	  public static final int func_kit_drawable_calorie_add_food = 2131231175;
	  public static final int func_kit_drawable_calorie_common_title_bg = 2131231176;
	  public static final int func_kit_drawable_calorie_main_add_bg = 2131231177;
	  public static final int func_kit_drawable_calorie_search_bg_check = 2131231178;
	  public static final int func_kit_drawable_pb_inside = 2131231179;
	  public static final int func_kit_drawable_round_top_10dp = 2131231180;
	  public static final int func_kit_drawable_search_cursor_bg = 2131231181;
	  public static final int func_kit_drawable_title_next_day = 2131231182;
	  public static final int func_kit_drawable_title_pre_day = 2131231183;
	  public static final int func_kit_ic_add_white = 2131231184;
	  public static final int func_kit_ic_calorie_add_food = 2131231185;
	  public static final int func_kit_ic_help_light = 2131231186;
	  public static final int func_kit_ic_list_delete = 2131231187;
	  public static final int func_kit_ic_menu_array = 2131231188;
	  public static final int func_kit_ic_tab_shadow = 2131231189;
	  public static final int func_kit_ic_title_back_black = 2131231190;
	  public static final int func_kit_ic_title_back_white = 2131231191;
	  public static final int func_kit_ic_title_next_day_normal = 2131231192;
	  public static final int func_kit_ic_title_pre_day_normal = 2131231193;
	  public static final int func_kit_ic_title_share_black = 2131231194;
	  public static final int func_kit_ic_title_share_light = 2131231195;
	  public static final int func_kit_ic_title_today_light = 2131231196;
	  public static final int func_kit_net_error = 2131231197;
	  public static final int func_kit_no_network_black = 2131231198;
	  public static final int func_kit_preference_commit_bg1 = 2131231199;
	  public static final int func_kit_progressbar = 2131231200;
	  public static final int func_kit_retry_btn_bg = 2131231201;
	  public static final int func_kit_retry_btn_bg_white = 2131231202;
	  public static final int func_kit_search_no_result = 2131231203;
	  public static final int func_kit_suspend_delete = 2131231204;
	  public static final int func_kit_tips_no_white_bg = 2131231205;
	  public static final int func_kit_title_divider = 2131231206;
	  public static final int func_kit_uc_dialog_btn_selector = 2131231207;
	  public static final int func_kit_uc_dialog_left_btn_selector = 2131231208;
	  public static final int func_kit_uc_dialog_right_btn_selector = 2131231209;
	  public static final int func_kit_uc_dialog_top_white_bg = 2131231210;
	  public static final int func_kit_web_progress = 2131231211;
	  /**
	   * The ic_mtrl_ entries begin at 2131231518, far past the last func_kit_ value, and fill four
	   * adjacent slots up to 2131231521.
	   */
	  public static final int ic_mtrl_checked_circle = 2131231518;
	  public static final int ic_mtrl_chip_checked_black = 2131231519;
	  public static final int ic_mtrl_chip_checked_circle = 2131231520;
	  public static final int ic_mtrl_chip_close_circle = 2131231521;
	  /**
	   * The mtrl_ dialog, dropdown and icon entries take 2131231797 to 2131231802 in order.
	   */
	  public static final int mtrl_dialog_background = 2131231797;
	  public static final int mtrl_dropdown_arrow = 2131231798;
	  public static final int mtrl_ic_arrow_drop_down = 2131231799;
	  public static final int mtrl_ic_arrow_drop_up = 2131231800;
	  public static final int mtrl_ic_cancel = 2131231801;
	  public static final int mtrl_ic_error = 2131231802;

	  /**
	   * Numbering resumes at 2131231804, so 2131231803 has no field in this table. From here, the
	   * popup, tab, navigation and notification entries run without a break.
	   */
	  public static final int mtrl_popupmenu_background = 2131231804;
	  public static final int mtrl_popupmenu_background_dark = 2131231805;
	  public static final int mtrl_tabs_default_indicator = 2131231806;
	  /**
	   * navigation_empty_icon at 2131231807 sits directly before the notification group, which
	   * runs from 2131231808 to 2131231819. The low, normal and pressed variants of a background
	   * take adjacent values.
	   */
	  public static final int navigation_empty_icon = 2131231807;
	  public static final int notification_action_background = 2131231808;
	  public static final int notification_bg = 2131231809;
	  public static final int notification_bg_low = 2131231810;
	  public static final int notification_bg_low_normal = 2131231811;
	  public static final int notification_bg_low_pressed = 2131231812;
	  public static final int notification_bg_normal = 2131231813;
	  public static final int notification_bg_normal_pressed = 2131231814;
	  public static final int notification_icon_background = 2131231815;
	  public static final int notification_template_icon_bg = 2131231816;
	  public static final int notification_template_icon_low_bg = 2131231817;
	  public static final int notification_tile_bg = 2131231818;
	  public static final int notify_panel_notification_icon_bg = 2131231819;
	  /**
	   * The recipe_ block holds 13 consecutive values, from 2131231899 to 2131231911.
	   * recipe_transpanent is the exact field name that callers must use.
	   */
	  public static final int recipe_drawable_calorie_home_complete_bg = 2131231899;
	  public static final int recipe_drawable_calorie_search_bg = 2131231900;
	  public static final int recipe_drawable_classify_item_bg = 2131231901;
	  public static final int recipe_drawable_main_color_r18_5dp = 2131231902;
	  public static final int recipe_drawable_num_board_text_bg = 2131231903;
	  public static final int recipe_drawable_search_clear = 2131231904;
	  public static final int recipe_ic_food = 2131231905;
	  public static final int recipe_ic_num_del = 2131231906;
	  public static final int recipe_ic_search = 2131231907;
	  public static final int recipe_ic_search_clear = 2131231908;
	  public static final int recipe_ic_title_back_dark = 2131231909;
	  public static final int recipe_ic_title_close_dark = 2131231910;
	  public static final int recipe_transpanent = 2131231911;
	  /**
	   * selector_pickerview_btn at 2131231926 stands alone, with unused values on both sides.
	   */
	  public static final int selector_pickerview_btn = 2131231926;
	  /**
	   * test_custom_background and the two tooltip frames take 2131231961 to 2131231963.
	   * 2131231963 is the largest value in the table, so any number from it lies between
	   * 2131230728 and 2131231963, though not every number in that range is a field.
	   */
	  public static final int test_custom_background = 2131231961;
	  public static final int tooltip_frame_dark = 2131231962;
	  public static final int tooltip_frame_light = 2131231963;

	  /**
	   * Because the constructor is private, code outside the class cannot write new R$drawable().
	   * Since nothing here creates an instance either, fields are only ever read statically.
	   */
	  private R$drawable() {}
	}
