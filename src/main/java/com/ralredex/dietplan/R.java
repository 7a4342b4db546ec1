package com.ralredex.dietplan;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int _xpopup_content_color = 2131099648;

        public static final int _xpopup_dark_color = 2131099649;

        public static final int _xpopup_light_color = 2131099650;

        public static final int _xpopup_list_dark_divider = 2131099651;

        public static final int _xpopup_list_divider = 2131099652;

        public static final int _xpopup_title_color = 2131099653;

        public static final int _xpopup_white_color = 2131099654;

        public static final int abc_ab_share_pack_mtrl_alpha = 2131099655;

        public static final int abc_action_bar_item_background_material = 2131099656;

        public static final int abc_background_cache_hint_selector_material_dark = 2131099657;

        public static final int abc_background_cache_hint_selector_material_light = 2131099658;

        public static final int abc_btn_check_material = 2131099659;

        public static final int abc_btn_check_to_on_mtrl_000 = 2131099660;

        public static final int abc_btn_check_to_on_mtrl_015 = 2131099661;

        public static final int abc_btn_colored_borderless_text_material = 2131099662;

        public static final int abc_btn_colored_text_material = 2131099663;

        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099664;

        public static final int abc_color_highlight_material = 2131099665;

        public static final int abc_decor_view_status_guard = 2131099666;

        public static final int abc_decor_view_status_guard_light = 2131099667;

        public static final int abc_hint_foreground_material_dark = 2131099668;

        public static final int abc_hint_foreground_material_light = 2131099669;

        public static final int abc_ic_arrow_drop_right_black_24dp = 2131099670;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099671;

        public static final int abc_ic_star_black_16dp = 2131099672;

        public static final int abc_ic_star_black_36dp = 2131099673;

        public static final int abc_ic_voice_search_api_material = 2131099674;

        public static final int abc_item_background_holo_dark = 2131099675;

        public static final int abc_item_background_holo_light = 2131099676;

        public static final int abc_list_divider_material = 2131099677;

        public static final int abc_list_selector_background_transition_holo_dark = 2131099678;

        public static final int abc_list_selector_background_transition_holo_light = 2131099679;

        public static final int abc_list_selector_disabled_holo_dark = 2131099680;

        public static final int abc_list_selector_disabled_holo_light = 2131099681;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099682;

        public static final int abc_primary_text_disable_only_material_dark = 2131099683;

        public static final int abc_primary_text_disable_only_material_light = 2131099684;

        public static final int abc_primary_text_material_dark = 2131099685;

        public static final int abc_primary_text_material_light = 2131099686;

        public static final int abc_ratingbar_indicator_material = 2131099687;

        public static final int abc_ratingbar_material = 2131099688;

        public static final int abc_ratingbar_small_material = 2131099689;

        public static final int abc_scrubber_control_off_mtrl_alpha = 2131099690;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099691;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099692;

        public static final int abc_scrubber_primary_mtrl_alpha = 2131099693;

        public static final int abc_scrubber_track_mtrl_alpha = 2131099694;

        public static final int abc_search_url_text = 2131099695;

        public static final int abc_search_url_text_normal = 2131099696;

        public static final int abc_search_url_text_pressed = 2131099697;

        public static final int abc_search_url_text_selected = 2131099698;

        public static final int abc_secondary_text_material_dark = 2131099699;

        public static final int abc_secondary_text_material_light = 2131099700;

        public static final int abc_seekbar_thumb_material = 2131099701;

        public static final int abc_seekbar_tick_mark_material = 2131099702;

        public static final int abc_seekbar_track_material = 2131099703;

        public static final int abc_spinner_mtrl_am_alpha = 2131099704;

        public static final int abc_spinner_textfield_background_material = 2131099705;

        public static final int abc_switch_thumb_material = 2131099706;

        public static final int abc_switch_track_mtrl_alpha = 2131099707;

        public static final int abc_tab_indicator_material = 2131099708;

        public static final int abc_tab_indicator_mtrl_alpha = 2131099709;

        public static final int abc_text_cursor_material = 2131099710;

        public static final int abc_text_select_handle_left_mtrl_dark = 2131099711;

        public static final int abc_text_select_handle_left_mtrl_light = 2131099712;

        public static final int abc_text_select_handle_middle_mtrl_dark = 2131099713;

        public static final int abc_text_select_handle_middle_mtrl_light = 2131099714;

        public static final int abc_text_select_handle_right_mtrl_dark = 2131099715;

        public static final int abc_text_select_handle_right_mtrl_light = 2131099716;

        public static final int abc_textfield_activated_mtrl_alpha = 2131099717;

        public static final int abc_textfield_default_mtrl_alpha = 2131099718;

        public static final int abc_textfield_search_activated_mtrl_alpha = 2131099719;

        public static final int abc_textfield_search_default_mtrl_alpha = 2131099720;

        public static final int abc_textfield_search_material = 2131099721;

        public static final int abc_tint_btn_checkable = 2131099722;

        public static final int abc_tint_default = 2131099723;

        public static final int abc_tint_edittext = 2131099724;

        public static final int abc_tint_seek_thumb = 2131099725;

        public static final int abc_tint_spinner = 2131099726;

        public static final int abc_tint_switch_track = 2131099727;

        public static final int abc_vector_test = 2131099728;

        public static final int accent_material_dark = 2131099729;

        public static final int accent_material_light = 2131099730;

        public static final int androidx_core_ripple_material_light = 2131099731;

        public static final int androidx_core_secondary_text_default_material_light = 2131099732;

        public static final int background_floating_material_dark = 2131099733;

        public static final int background_floating_material_light = 2131099734;

        public static final int background_material_dark = 2131099735;

        public static final int background_material_light = 2131099736;

        public static final int black = 2131099737;

        public static final int bright_foreground_disabled_material_dark = 2131099738;

        public static final int bright_foreground_disabled_material_light = 2131099739;

        public static final int bright_foreground_inverse_material_dark = 2131099740;

        public static final int bright_foreground_inverse_material_light = 2131099741;

        public static final int bright_foreground_material_dark = 2131099742;

        public static final int bright_foreground_material_light = 2131099743;

        public static final int button_material_dark = 2131099744;

        public static final int button_material_light = 2131099745;

        public static final int cardview_dark_background = 2131099746;

        public static final int cardview_light_background = 2131099747;

        public static final int cardview_shadow_end_color = 2131099748;

        public static final int cardview_shadow_start_color = 2131099749;

        public static final int checkbox_themeable_attribute_color = 2131099750;

        public static final int color_015a = 2131099751;

        public static final int color_163f = 2131099752;

        public static final int color_163f_a30 = 2131099753;

        public static final int color_163f_a4 = 2131099754;

        public static final int color_201e = 2131099755;

        public static final int color_205b_a6 = 2131099756;

        public static final int color_222222 = 2131099757;

        public static final int color_22d7 = 2131099758;

        public static final int color_22d7_a0 = 2131099759;

        public static final int color_22d7_a10 = 2131099760;

        public static final int color_22d7_a15 = 2131099761;

        public static final int color_22d7_a20 = 2131099762;

        public static final int color_22d7_a25 = 2131099763;

        public static final int color_22d7_a50 = 2131099764;

        public static final int color_22d7cc = 2131099765;

        public static final int color_30_ffffff = 2131099766;

        public static final int color_32cd = 2131099767;

        public static final int color_33 = 2131099768;

        public static final int color_3f71 = 2131099769;

        public static final int color_4969 = 2131099770;

        public static final int color_5572 = 2131099771;

        public static final int color_64d47a = 2131099772;

        public static final int color_65bbef = 2131099773;

        public static final int color_68a6 = 2131099774;

        public static final int color_738c = 2131099775;

        public static final int color_738c_a50 = 2131099776;

        public static final int color_75dbc9 = 2131099777;

        public static final int color_777777 = 2131099778;

        public static final int color_86a5 = 2131099779;

        public static final int color_8da1 = 2131099780;

        public static final int color_8f32cd99 = 2131099781;

        public static final int color_97 = 2131099782;

        public static final int color_989eab = 2131099783;

        public static final int color_99 = 2131099784;

        public static final int color_999e = 2131099785;

        public static final int color_99a6 = 2131099786;

        public static final int color_9bad = 2131099787;

        public static final int color_9d96ff = 2131099788;

        public static final int color_9e9ea8 = 2131099789;

        public static final int color_C00C290 = 2131099790;

        public static final int color_CFFE020 = 2131099791;

        public static final int color_E5F8F3 = 2131099792;

        public static final int color_FFE020 = 2131099793;

        public static final int color_FFE09E = 2131099794;

        public static final int color_FFF5BC = 2131099795;

        public static final int color_a372 = 2131099796;

        public static final int color_a8b6 = 2131099797;

        public static final int color_aabc = 2131099798;

        public static final int color_abb3 = 2131099799;

        public static final int color_aeead6 = 2131099800;

        public static final int color_b2bf = 2131099801;

        public static final int color_b78b = 2131099802;

        public static final int color_b8b8b8 = 2131099803;

        public static final int color_bababa = 2131099804;

        public static final int color_bba3 = 2131099805;

        public static final int color_bde4 = 2131099806;

        public static final int color_bg = 2131099807;

        public static final int color_black = 2131099808;

        public static final int color_black_a10 = 2131099809;

        public static final int color_black_a15 = 2131099810;

        public static final int color_black_a20 = 2131099811;

        public static final int color_black_a30 = 2131099812;

        public static final int color_black_a40 = 2131099813;

        public static final int color_black_a50 = 2131099814;

        public static final int color_black_a6 = 2131099815;

        public static final int color_black_a60 = 2131099816;

        public static final int color_black_a70 = 2131099817;

        public static final int color_black_a80 = 2131099818;

        public static final int color_black_a90 = 2131099819;

        public static final int color_c395 = 2131099820;

        public static final int color_c565ff = 2131099821;

        public static final int color_cba2 = 2131099822;

        public static final int color_cf = 2131099823;

        public static final int color_d0d3 = 2131099824;

        public static final int color_d297 = 2131099825;

        public static final int color_d3ae = 2131099826;

        public static final int color_dbf0 = 2131099827;

        public static final int color_dd6b6b = 2131099828;

        public static final int color_diff_down = 2131099829;

        public static final int color_diff_up = 2131099830;

        public static final int color_e4da = 2131099831;

        public static final int color_e5ec = 2131099832;

        public static final int color_e5f3 = 2131099833;

        public static final int color_e6e6e6 = 2131099834;

        public static final int color_e79d = 2131099835;

        public static final int color_eb = 2131099836;

        public static final int color_eb3e = 2131099837;

        public static final int color_ec5658 = 2131099838;

        public static final int color_ecf4 = 2131099839;

        public static final int color_ecfc = 2131099840;

        public static final int color_ed1729 = 2131099841;

        public static final int color_eeeeee = 2131099842;

        public static final int color_ef = 2131099843;

        public static final int color_eff6 = 2131099844;

        public static final int color_f065 = 2131099845;

        public static final int color_f0f0f0 = 2131099846;

        public static final int color_f0f2 = 2131099847;

        public static final int color_f471 = 2131099848;

        public static final int color_f4f6 = 2131099849;

        public static final int color_f4f6_a10 = 2131099850;

        public static final int color_f5 = 2131099851;

        public static final int color_f7f7f7 = 2131099852;

        public static final int color_f8f9 = 2131099853;

        public static final int color_f9 = 2131099854;

        public static final int color_f9_a0 = 2131099855;

        public static final int color_fa3e3e = 2131099856;

        public static final int color_fa79 = 2131099857;

        public static final int color_fafafa = 2131099858;

        public static final int color_fafefd = 2131099859;

        public static final int color_fc90 = 2131099860;

        public static final int color_fcb5 = 2131099861;

        public static final int color_fcf7 = 2131099862;

        public static final int color_fcfcf8 = 2131099863;

        public static final int color_fdfaff = 2131099864;

        public static final int color_fe60 = 2131099865;

        public static final int color_fea74b = 2131099866;

        public static final int color_feff = 2131099867;

        public static final int color_ff3927 = 2131099868;

        public static final int color_ff9000 = 2131099869;

        public static final int color_ff9e = 2131099870;

        public static final int color_ffa7 = 2131099871;

        public static final int color_ffad = 2131099872;

        public static final int color_ffc600 = 2131099873;

        public static final int color_ffc8 = 2131099874;

        public static final int color_ffe3 = 2131099875;

        public static final int color_fff5 = 2131099876;

        public static final int color_fff9 = 2131099877;

        public static final int color_fffcf9 = 2131099878;

        public static final int color_key_blank = 2131099879;

        public static final int color_key_pressed = 2131099880;

        public static final int color_red = 2131099881;

        public static final int color_trans = 2131099882;

        public static final int color_white = 2131099883;

        public static final int color_white_a10 = 2131099884;

        public static final int color_white_a100 = 2131099885;

        public static final int color_white_a20 = 2131099886;

        public static final int color_white_a30 = 2131099887;

        public static final int color_white_a40 = 2131099888;

        public static final int color_white_a50 = 2131099889;

        public static final int color_white_a60 = 2131099890;

        public static final int color_white_a70 = 2131099891;

        public static final int color_white_a80 = 2131099892;

        public static final int color_white_a90 = 2131099893;

        public static final int cys_color_666666 = 2131099894;

        public static final int design_bottom_navigation_shadow_color = 2131099895;

        public static final int design_box_stroke_color = 2131099896;

        public static final int design_dark_default_color_background = 2131099897;

        public static final int design_dark_default_color_error = 2131099898;

        public static final int design_dark_default_color_on_background = 2131099899;

        public static final int design_dark_default_color_on_error = 2131099900;

        public static final int design_dark_default_color_on_primary = 2131099901;

        public static final int design_dark_default_color_on_secondary = 2131099902;

        public static final int design_dark_default_color_on_surface = 2131099903;

        public static final int design_dark_default_color_primary = 2131099904;

        public static final int design_dark_default_color_primary_dark = 2131099905;

        public static final int design_dark_default_color_primary_variant = 2131099906;

        public static final int design_dark_default_color_secondary = 2131099907;

        public static final int design_dark_default_color_secondary_variant = 2131099908;

        public static final int design_dark_default_color_surface = 2131099909;

        public static final int design_default_color_background = 2131099910;

        public static final int design_default_color_error = 2131099911;

        public static final int design_default_color_on_background = 2131099912;

        public static final int design_default_color_on_error = 2131099913;

        public static final int design_default_color_on_primary = 2131099914;

        public static final int design_default_color_on_secondary = 2131099915;

        public static final int design_default_color_on_surface = 2131099916;

        public static final int design_default_color_primary = 2131099917;

        public static final int design_default_color_primary_dark = 2131099918;

        public static final int design_default_color_primary_variant = 2131099919;

        public static final int design_default_color_secondary = 2131099920;

        public static final int design_default_color_secondary_variant = 2131099921;

        public static final int design_default_color_surface = 2131099922;

        public static final int design_error = 2131099923;

        public static final int design_fab_shadow_end_color = 2131099924;

        public static final int design_fab_shadow_mid_color = 2131099925;

        public static final int design_fab_shadow_start_color = 2131099926;

        public static final int design_fab_stroke_end_inner_color = 2131099927;

        public static final int design_fab_stroke_end_outer_color = 2131099928;

        public static final int design_fab_stroke_top_inner_color = 2131099929;

        public static final int design_fab_stroke_top_outer_color = 2131099930;

        public static final int design_icon_tint = 2131099931;

        public static final int design_snackbar_background_color = 2131099932;

        public static final int dim_foreground_disabled_material_dark = 2131099933;

        public static final int dim_foreground_disabled_material_light = 2131099934;

        public static final int dim_foreground_material_dark = 2131099935;

        public static final int dim_foreground_material_light = 2131099936;

        public static final int dy_main_color = 2131099937;

        public static final int dy_main_disable_color = 2131099938;

        public static final int dy_main_half_color = 2131099939;

        public static final int emui_color_gray_1 = 2131099940;

        public static final int emui_color_gray_10 = 2131099941;

        public static final int emui_color_gray_7 = 2131099942;

        public static final int error_color_material_dark = 2131099943;

        public static final int error_color_material_light = 2131099944;

        public static final int foreground_material_dark = 2131099945;

        public static final int foreground_material_light = 2131099946;

        public static final int fun_kit_color_FF9000 = 2131099947;

        public static final int fun_kit_earth_quake_bg_color_level_0 = 2131099948;

        public static final int fun_kit_earth_quake_bg_color_level_1 = 2131099949;

        public static final int fun_kit_earth_quake_bg_color_level_2 = 2131099950;

        public static final int fun_kit_earth_quake_bg_color_level_3 = 2131099951;

        public static final int fun_kit_earth_quake_bg_color_level_4 = 2131099952;

        public static final int fun_kit_earth_quake_bg_color_level_5 = 2131099953;

        public static final int fun_kit_earth_quake_bg_color_level_6 = 2131099954;

        public static final int fun_kit_earth_quake_color_level_0 = 2131099955;

        public static final int fun_kit_earth_quake_color_level_1 = 2131099956;

        public static final int fun_kit_earth_quake_color_level_2 = 2131099957;

        public static final int fun_kit_earth_quake_color_level_3 = 2131099958;

        public static final int fun_kit_earth_quake_color_level_4 = 2131099959;

        public static final int fun_kit_earth_quake_color_level_5 = 2131099960;

        public static final int fun_kit_earth_quake_color_level_6 = 2131099961;

        public static final int fun_kit_earth_quake_title_color_level_0 = 2131099962;

        public static final int fun_kit_earth_quake_title_color_level_1 = 2131099963;

        public static final int fun_kit_earth_quake_title_color_level_2 = 2131099964;

        public static final int fun_kit_earth_quake_title_color_level_3 = 2131099965;

        public static final int fun_kit_earth_quake_title_color_level_4 = 2131099966;

        public static final int fun_kit_earth_quake_title_color_level_5 = 2131099967;

        public static final int fun_kit_earth_quake_title_color_level_6 = 2131099968;

        public static final int func_kit_calorie_common_start_color = 2131099969;

        public static final int func_kit_calorie_home_start_color = 2131099970;

        public static final int func_kit_color_999999 = 2131099971;

        public static final int func_kit_color_F0F0F0 = 2131099972;

        public static final int func_kit_color_FF0000 = 2131099973;

        public static final int func_kit_color_FF8F00 = 2131099974;

        public static final int func_kit_color_e4edf6 = 2131099975;

        public static final int func_kit_color_f2f2f2 = 2131099976;

        public static final int func_kit_color_f5f5f5 = 2131099977;

        public static final int func_kit_item_bg_color = 2131099978;

        public static final int func_kit_item_desc_text_color = 2131099979;

        public static final int func_kit_item_divider_color = 2131099980;

        public static final int func_kit_item_text_color = 2131099981;

        public static final int func_kit_loading_color_1 = 2131099982;

        public static final int func_kit_loading_color_2 = 2131099983;

        public static final int func_kit_loading_color_3 = 2131099984;

        public static final int func_kit_pb_inside_color = 2131099985;

        public static final int func_kit_pb_text_color = 2131099986;

        public static final int func_kit_title_text_color = 2131099987;

        public static final int highlighted_text_material_dark = 2131099988;

        public static final int highlighted_text_material_light = 2131099989;

        public static final int login_agreement_color = 2131099990;

        public static final int login_color_222222 = 2131099991;

        public static final int login_color_f5f5f5 = 2131099992;

        public static final int login_color_phone_login_btn_text_color = 2131099993;

        public static final int login_color_phone_login_request_code_text_color = 2131099994;

        public static final int login_half_main_color = 2131099995;

        public static final int login_main_color = 2131099996;

        public static final int login_transparent = 2131099997;

        public static final int main_color0 = 2131099998;

        public static final int material_blue_grey_800 = 2131099999;

        public static final int material_blue_grey_900 = 2131100000;

        public static final int material_blue_grey_950 = 2131100001;

        public static final int material_cursor_color = 2131100002;

        public static final int material_deep_teal_200 = 2131100003;

        public static final int material_deep_teal_500 = 2131100004;

        public static final int material_grey_100 = 2131100005;

        public static final int material_grey_300 = 2131100006;

        public static final int material_grey_50 = 2131100007;

        public static final int material_grey_600 = 2131100008;

        public static final int material_grey_800 = 2131100009;

        public static final int material_grey_850 = 2131100010;

        public static final int material_grey_900 = 2131100011;

        public static final int material_on_background_disabled = 2131100012;

        public static final int material_on_background_emphasis_high_type = 2131100013;

        public static final int material_on_background_emphasis_medium = 2131100014;

        public static final int material_on_primary_disabled = 2131100015;

        public static final int material_on_primary_emphasis_high_type = 2131100016;

        public static final int material_on_primary_emphasis_medium = 2131100017;

        public static final int material_on_surface_disabled = 2131100018;

        public static final int material_on_surface_emphasis_high_type = 2131100019;

        public static final int material_on_surface_emphasis_medium = 2131100020;

        public static final int material_on_surface_stroke = 2131100021;

        public static final int material_slider_active_tick_marks_color = 2131100022;

        public static final int material_slider_active_track_color = 2131100023;

        public static final int material_slider_halo_color = 2131100024;

        public static final int material_slider_inactive_tick_marks_color = 2131100025;

        public static final int material_slider_inactive_track_color = 2131100026;

        public static final int material_slider_thumb_color = 2131100027;

        public static final int material_timepicker_button_background = 2131100028;

        public static final int material_timepicker_button_stroke = 2131100029;

        public static final int material_timepicker_clock_text_color = 2131100030;

        public static final int material_timepicker_clockface = 2131100031;

        public static final int material_timepicker_modebutton_tint = 2131100032;

        public static final int mobpush_black = 2131100033;

        public static final int mobpush_notification_subtitle_font = 2131100034;

        public static final int mobpush_notification_text_color = 2131100035;

        public static final int mobpush_notification_title_color = 2131100036;

        public static final int mobpush_notification_title_font = 2131100037;

        public static final int mobpush_white = 2131100038;

        public static final int mtrl_btn_bg_color_selector = 2131100039;

        public static final int mtrl_btn_ripple_color = 2131100040;

        public static final int mtrl_btn_stroke_color_selector = 2131100041;

        public static final int mtrl_btn_text_btn_bg_color_selector = 2131100042;

        public static final int mtrl_btn_text_btn_ripple_color = 2131100043;

        public static final int mtrl_btn_text_color_disabled = 2131100044;

        public static final int mtrl_btn_text_color_selector = 2131100045;

        public static final int mtrl_btn_transparent_bg_color = 2131100046;

        public static final int mtrl_calendar_item_stroke_color = 2131100047;

        public static final int mtrl_calendar_selected_range = 2131100048;

        public static final int mtrl_card_view_foreground = 2131100049;

        public static final int mtrl_card_view_ripple = 2131100050;

        public static final int mtrl_chip_background_color = 2131100051;

        public static final int mtrl_chip_close_icon_tint = 2131100052;

        public static final int mtrl_chip_surface_color = 2131100053;

        public static final int mtrl_chip_text_color = 2131100054;

        public static final int mtrl_choice_chip_background_color = 2131100055;

        public static final int mtrl_choice_chip_ripple_color = 2131100056;

        public static final int mtrl_choice_chip_text_color = 2131100057;

        public static final int mtrl_error = 2131100058;

        public static final int mtrl_fab_bg_color_selector = 2131100059;

        public static final int mtrl_fab_icon_text_color_selector = 2131100060;

        public static final int mtrl_fab_ripple_color = 2131100061;

        public static final int mtrl_filled_background_color = 2131100062;

        public static final int mtrl_filled_icon_tint = 2131100063;

        public static final int mtrl_filled_stroke_color = 2131100064;

        public static final int mtrl_indicator_text_color = 2131100065;

        public static final int mtrl_navigation_bar_colored_item_tint = 2131100066;

        public static final int mtrl_navigation_bar_colored_ripple_color = 2131100067;

        public static final int mtrl_navigation_bar_item_tint = 2131100068;

        public static final int mtrl_navigation_bar_ripple_color = 2131100069;

        public static final int mtrl_navigation_item_background_color = 2131100070;

        public static final int mtrl_navigation_item_icon_tint = 2131100071;

        public static final int mtrl_navigation_item_text_color = 2131100072;

        public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100073;

        public static final int mtrl_on_surface_ripple_color = 2131100074;

        public static final int mtrl_outlined_icon_tint = 2131100075;

        public static final int mtrl_outlined_stroke_color = 2131100076;

        public static final int mtrl_popupmenu_overlay_color = 2131100077;

        public static final int mtrl_scrim_color = 2131100078;

        public static final int mtrl_tabs_colored_ripple_color = 2131100079;

        public static final int mtrl_tabs_icon_color_selector = 2131100080;

        public static final int mtrl_tabs_icon_color_selector_colored = 2131100081;

        public static final int mtrl_tabs_legacy_text_color_selector = 2131100082;

        public static final int mtrl_tabs_ripple_color = 2131100083;

        public static final int mtrl_text_btn_text_color_selector = 2131100084;

        public static final int mtrl_textinput_default_box_stroke_color = 2131100085;

        public static final int mtrl_textinput_disabled_color = 2131100086;

        public static final int mtrl_textinput_filled_box_default_background_color = 2131100087;

        public static final int mtrl_textinput_focused_box_stroke_color = 2131100088;

        public static final int mtrl_textinput_hovered_box_stroke_color = 2131100089;

        public static final int notification_action_background = 2131100090;

        public static final int notification_action_color_filter = 2131100091;

        public static final int notification_bg = 2131100092;

        public static final int notification_bg_low = 2131100093;

        public static final int notification_bg_low_normal = 2131100094;

        public static final int notification_bg_low_pressed = 2131100095;

        public static final int notification_bg_normal = 2131100096;

        public static final int notification_bg_normal_pressed = 2131100097;

        public static final int notification_icon_background = 2131100098;

        public static final int notification_icon_bg_color = 2131100099;

        public static final int notification_template_icon_bg = 2131100100;

        public static final int notification_template_icon_low_bg = 2131100101;

        public static final int notification_tile_bg = 2131100102;

        public static final int notify_panel_notification_icon_bg = 2131100103;

        public static final int permissionx_default_dialog_bg = 2131100104;

        public static final int permissionx_split_line = 2131100105;

        public static final int permissionx_text_color = 2131100106;

        public static final int permissionx_tint_color = 2131100107;

        public static final int pickerview_bgColor_default = 2131100108;

        public static final int pickerview_bgColor_overlay = 2131100109;

        public static final int pickerview_bg_topbar = 2131100110;

        public static final int pickerview_timebtn_nor = 2131100111;

        public static final int pickerview_timebtn_pre = 2131100112;

        public static final int pickerview_topbar_title = 2131100113;

        public static final int pickerview_wheelview_textcolor_center = 2131100114;

        public static final int pickerview_wheelview_textcolor_divider = 2131100115;

        public static final int pickerview_wheelview_textcolor_out = 2131100116;

        public static final int primary_dark_material_dark = 2131100117;

        public static final int primary_dark_material_light = 2131100118;

        public static final int primary_material_dark = 2131100119;

        public static final int primary_material_light = 2131100120;

        public static final int primary_text_default_material_dark = 2131100121;

        public static final int primary_text_default_material_light = 2131100122;

        public static final int primary_text_disabled_material_dark = 2131100123;

        public static final int primary_text_disabled_material_light = 2131100124;

        public static final int ps_color_0077F6 = 2131100125;

        public static final int ps_color_20 = 2131100126;

        public static final int ps_color_20c064 = 2131100127;

        public static final int ps_color_33 = 2131100128;

        public static final int ps_color_394a3e = 2131100129;

        public static final int ps_color_4d = 2131100130;

        public static final int ps_color_4e4d4e = 2131100131;

        public static final int ps_color_529BeA = 2131100132;

        public static final int ps_color_53575e = 2131100133;

        public static final int ps_color_66 = 2131100134;

        public static final int ps_color_70 = 2131100135;

        public static final int ps_color_80 = 2131100136;

        public static final int ps_color_8D57FC = 2131100137;

        public static final int ps_color_99_black = 2131100138;

        public static final int ps_color_9b = 2131100139;

        public static final int ps_color_E4E4E4 = 2131100140;

        public static final int ps_color_a83 = 2131100141;

        public static final int ps_color_aab2bd = 2131100142;

        public static final int ps_color_ba3 = 2131100143;

        public static final int ps_color_bd = 2131100144;

        public static final int ps_color_bfe85d = 2131100145;

        public static final int ps_color_black = 2131100146;

        public static final int ps_color_blue = 2131100147;

        public static final int ps_color_e = 2131100148;

        public static final int ps_color_e0ff6100 = 2131100149;

        public static final int ps_color_eb = 2131100150;

        public static final int ps_color_ec = 2131100151;

        public static final int ps_color_f0 = 2131100152;

        public static final int ps_color_f2 = 2131100153;

        public static final int ps_color_fa = 2131100154;

        public static final int ps_color_fa632d = 2131100155;

        public static final int ps_color_ff572e = 2131100156;

        public static final int ps_color_ffd042 = 2131100157;

        public static final int ps_color_ffe85d = 2131100158;

        public static final int ps_color_grey = 2131100159;

        public static final int ps_color_grey_3e = 2131100160;

        public static final int ps_color_half_grey = 2131100161;

        public static final int ps_color_half_white = 2131100162;

        public static final int ps_color_light_grey = 2131100163;

        public static final int ps_color_transparent = 2131100164;

        public static final int ps_color_transparent_e0db = 2131100165;

        public static final int ps_color_transparent_white = 2131100166;

        public static final int ps_color_white = 2131100167;

        public static final int purple_200 = 2131100168;

        public static final int purple_500 = 2131100169;

        public static final int purple_700 = 2131100170;

        public static final int qp_agreement_color = 2131100171;

        public static final int qp_color_222222 = 2131100172;

        public static final int qp_color_666666 = 2131100173;

        public static final int qp_main_color = 2131100174;

        public static final int qp_main_half_color = 2131100175;

        public static final int qp_negative_text_color = 2131100176;

        public static final int qp_positive_text_color = 2131100177;

        public static final int radiobutton_themeable_attribute_color = 2131100178;

        public static final int recipe_calorie_common_end_color = 2131100179;

        public static final int recipe_calorie_home_end_color = 2131100180;

        public static final int recipe_color_222222 = 2131100181;

        public static final int recipe_color_666666 = 2131100182;

        public static final int recipe_color_999999 = 2131100183;

        public static final int recipe_color_black = 2131100184;

        public static final int recipe_color_cccccc = 2131100185;

        public static final int recipe_color_d8d8d8 = 2131100186;

        public static final int recipe_color_e6e6e6 = 2131100187;

        public static final int recipe_color_f8f8f8 = 2131100188;

        public static final int recipe_color_transparent = 2131100189;

        public static final int recipe_color_white = 2131100190;

        public static final int recipe_main_color = 2131100191;

        public static final int recipe_pb_outsize_color = 2131100192;

        public static final int ripple_material_dark = 2131100193;

        public static final int ripple_material_light = 2131100194;

        public static final int sbv_empty_segment_background = 2131100195;

        public static final int sbv_segment_bg_endcolor = 2131100196;

        public static final int sbv_segment_bg_startcolor = 2131100197;

        public static final int sbv_segment_progress_endcolor = 2131100198;

        public static final int sbv_segment_progress_startcolor = 2131100199;

        public static final int sbv_value_sign_background = 2131100200;

        public static final int sbv_value_sign_boder_color = 2131100201;

        public static final int secondary_text_default_material_dark = 2131100202;

        public static final int secondary_text_default_material_light = 2131100203;

        public static final int secondary_text_disabled_material_dark = 2131100204;

        public static final int secondary_text_disabled_material_light = 2131100205;

        public static final int switch_thumb_disabled_material_dark = 2131100206;

        public static final int switch_thumb_disabled_material_light = 2131100207;

        public static final int switch_thumb_material_dark = 2131100208;

        public static final int switch_thumb_material_light = 2131100209;

        public static final int switch_thumb_normal_material_dark = 2131100210;

        public static final int switch_thumb_normal_material_light = 2131100211;

        public static final int teal_200 = 2131100212;

        public static final int teal_700 = 2131100213;

        public static final int test_mtrl_calendar_day = 2131100214;

        public static final int test_mtrl_calendar_day_selected = 2131100215;

        public static final int title_color_182238 = 2131100216;

        public static final int tooltip_background_dark = 2131100217;

        public static final int tooltip_background_light = 2131100218;

        public static final int tooltip_frame_dark = 2131100219;

        public static final int tooltip_frame_light = 2131100220;

        public static final int white = 2131100221;

        public static final int white66 = 2131100222;

        public static final int white73 = 2131100223;

        public static final int widget_color_dialog_cancel_text_color = 2131100224;

        public static final int widget_color_white = 2131100225;

        public static final int widget_dialog_half_main_color = 2131100226;

        public static final int widget_dialog_main_color = 2131100227;
    }
}
