/*
 * Gives each layout resource a named int constant, so code can refer to a layout by name instead
 * of by a bare number. The class holds no state and runs no logic. Every member is a public static
 * final int set from a literal, and the only constructor is private. The values form one unbroken
 * run. It starts at 2131492864 and rises by exactly one per field, in the same order as the names,
 * ending at 2131493362. Callers pass these ints to Android APIs that take a layout resource id,
 * such as Activity.setContentView(int) or LayoutInflater.inflate(int, ViewGroup).
 */
package com.ralredex.dietplan;

/**
 * Final and without instance fields, so the class serves only as a namespace for the constants
 * below. Each field is a compile-time constant, so javac copies the literal number into every
 * class that reads it. A value changed here therefore reaches a caller only after that caller is
 * recompiled too. Until then it keeps using the old number.
 */
public final class R$layout {
    /**
     * Private, so no code outside can create an instance, and nothing inside calls it. Together
     * with the final modifier on the class, the only way in is static field access such as
     * R$layout.activity_diet_plan.
     */
    private R$layout() {}

    /**
     * The _xpopup_ group covers offsets 0 to 16, which is 17 fields. Offset means value minus the
     * base 2131492864, so this first field has offset 0. The leading underscore sorts before every
     * lowercase letter in character order, which puts this group at the head of the list.
     */
    public static final int _xpopup_adapter_text = 2131492864;

    public static final int _xpopup_adapter_text_match = 2131492865;

    public static final int _xpopup_attach_impl_list = 2131492866;

    public static final int _xpopup_attach_popup_view = 2131492867;

    public static final int _xpopup_bottom_impl_list = 2131492868;

    /**
     * Worked check of the base-plus-position rule: this field sits at position 5, and 2131492864 +
     * 5 = 2131492869, matching its literal. The same sum gives any field's value from its
     * position. It also gives the position back from a value seen in a log or debugger.
     */
    public static final int _xpopup_bottom_popup_view = 2131492869;

    public static final int _xpopup_bubble_attach_popup_view = 2131492870;

    public static final int _xpopup_center_impl_confirm = 2131492871;

    public static final int _xpopup_center_impl_list = 2131492872;

    public static final int _xpopup_center_impl_loading = 2131492873;

    public static final int _xpopup_center_popup_view = 2131492874;

    public static final int _xpopup_divider = 2131492875;

    public static final int _xpopup_drawer_popup_view = 2131492876;

    public static final int _xpopup_fullscreen_popup_view = 2131492877;

    public static final int _xpopup_image_viewer_popup_view = 2131492878;

    public static final int _xpopup_partshadow_popup_view = 2131492879;

    /**
     * Last _xpopup_ entry, at offset 16. The next field starts the abc_ names at 2131492881,
     * exactly one higher. No number is skipped when the prefix changes, so the run stays gap-free
     * across group boundaries.
     */
    public static final int _xpopup_position_popup_view = 2131492880;

    /**
     * The abc_ group covers offsets 17 to 44, 28 fields in all. It ends at abc_tooltip with
     * 2131492908, because 2131492864 + 44 = 2131492908. Within the group, names sort character by
     * character, so abc_action_bar_title_item comes before abc_action_bar_up_container since t
     * precedes u.
     */
    public static final int abc_action_bar_title_item = 2131492881;

    public static final int abc_action_bar_up_container = 2131492882;

    public static final int abc_action_menu_item_layout = 2131492883;

    public static final int abc_action_menu_layout = 2131492884;

    public static final int abc_action_mode_bar = 2131492885;

    public static final int abc_action_mode_close_item_material = 2131492886;

    public static final int abc_activity_chooser_view = 2131492887;

    public static final int abc_activity_chooser_view_list_item = 2131492888;

    public static final int abc_alert_dialog_button_bar_material = 2131492889;

    public static final int abc_alert_dialog_material = 2131492890;

    public static final int abc_alert_dialog_title_material = 2131492891;

    public static final int abc_cascading_menu_item_layout = 2131492892;

    public static final int abc_dialog_title_material = 2131492893;

    public static final int abc_expanded_menu_layout = 2131492894;

    public static final int abc_list_menu_item_checkbox = 2131492895;

    public static final int abc_list_menu_item_icon = 2131492896;

    public static final int abc_list_menu_item_layout = 2131492897;

    public static final int abc_list_menu_item_radio = 2131492898;

    public static final int abc_popup_menu_header_item_layout = 2131492899;

    public static final int abc_popup_menu_item_layout = 2131492900;

    public static final int abc_screen_content_include = 2131492901;

    public static final int abc_screen_simple = 2131492902;

    public static final int abc_screen_simple_overlay_action_mode = 2131492903;

    public static final int abc_screen_toolbar = 2131492904;

    public static final int abc_search_dropdown_item_icons_2line = 2131492905;

    public static final int abc_search_view = 2131492906;

    public static final int abc_select_dialog_material = 2131492907;

    public static final int abc_tooltip = 2131492908;

    /**
     * The activity_ group covers offsets 45 to 88, 44 fields. It opens at 2131492909 = 2131492864
     * + 45. An int such as this is what setContentView(int) accepts when an activity sets its
     * screen from a layout resource.
     */
    public static final int activity_device = 2131492909;

    /**
     * This name sorts before activity_diet_plan because after activity_diet_ its next letter l
     * comes before p. That is why it takes the lower value 2131492910 and the plain
     * activity_diet_plan name follows at 2131492911.
     */
    public static final int activity_diet_lan_generate_success_loading = 2131492910;

    /**
     * A name that is a prefix of a longer one sorts first. So activity_diet_plan, at 2131492911,
     * comes directly before activity_diet_plan_day_detail at 2131492912. The same rule places
     * diet_plan_title_bar_layout ahead of diet_plan_title_bar_layout1 further down.
     */
    public static final int activity_diet_plan = 2131492911;

    public static final int activity_diet_plan_day_detail = 2131492912;

    public static final int activity_diet_plan_detail_week = 2131492913;

    public static final int activity_diet_plan_edit_fasting_week_time = 2131492914;

    public static final int activity_diet_plan_exclusive = 2131492915;

    public static final int activity_diet_plan_exclusive_guide = 2131492916;

    public static final int activity_diet_plan_fasting_body_state = 2131492917;

    public static final int activity_diet_plan_fasting_detail = 2131492918;

    public static final int activity_diet_plan_food_record = 2131492919;

    public static final int activity_diet_plan_goal_achieve = 2131492920;

    public static final int activity_diet_plan_guide_tip_6 = 2131492921;

    public static final int activity_diet_plan_habit_add = 2131492922;

    public static final int activity_diet_plan_habit_delete = 2131492923;

    public static final int activity_diet_plan_habit_desc_edit = 2131492924;

    public static final int activity_diet_plan_habit_detail = 2131492925;

    public static final int activity_diet_plan_habit_list = 2131492926;

    public static final int activity_diet_plan_habit_statistic = 2131492927;

    public static final int activity_diet_plan_introduction = 2131492928;

    public static final int activity_diet_plan_learn_tips = 2131492929;

    public static final int activity_diet_plan_main = 2131492930;

    public static final int activity_diet_plan_my = 2131492931;

    public static final int activity_diet_plan_notification = 2131492932;

    public static final int activity_diet_plan_pivacy = 2131492933;

    public static final int activity_diet_plan_plan = 2131492934;

    public static final int activity_diet_plan_recipe_eating_knowledge = 2131492935;

    public static final int activity_diet_plan_record_history = 2131492936;

    public static final int activity_diet_plan_setting = 2131492937;

    public static final int activity_diet_plan_splash = 2131492938;

    public static final int activity_diet_plan_tip_2 = 2131492939;

    public static final int activity_diet_plan_vip_center = 2131492940;

    public static final int activity_diet_plan_vip_lucky_draw = 2131492941;

    public static final int activity_diet_plan_vip_lucky_draw_pay = 2131492942;

    public static final int activity_diet_plan_water_day_detail = 2131492943;

    public static final int activity_diet_plan_water_set_up = 2131492944;

    public static final int activity_diet_plan_web = 2131492945;

    public static final int activity_diet_plan_weight_record = 2131492946;

    public static final int activity_diet_plan_welcome = 2131492947;

    public static final int activity_endisable_service = 2131492948;

    public static final int activity_food_category_recommend_list = 2131492949;

    public static final int activity_my_diet_plan = 2131492950;

    public static final int activity_seven_days_recipe_detail = 2131492951;

    /**
     * Last activity_ entry, at offset 88, since 2131492952 − 2131492864 = 88. The fields that
     * follow are single names or short groups, and each still takes its own next integer.
     */
    public static final int activity_test = 2131492952;

    /**
     * A single-field prefix still takes one slot in the sequence: offset 89 here, and offset 90
     * for custom_dialog just below. The cys_ group then starts at 91.
     */
    public static final int brvah_quick_view_load_more = 2131492953;

    public static final int custom_dialog = 2131492954;

    /**
     * The cys_ group covers offsets 91 to 101, 11 fields, running from 2131492955 to 2131492965.
     * These values, like all the others here, stay distinct, so a layout id read at runtime maps
     * back to exactly one name in this class.
     */
    public static final int cys_activity_fragment_container = 2131492955;

    public static final int cys_dialog_confirm = 2131492956;

    public static final int cys_dialog_listview = 2131492957;

    public static final int cys_dialog_one_buttom = 2131492958;

    public static final int cys_dialog_two_button = 2131492959;

    public static final int cys_dialog_wheel = 2131492960;

    public static final int cys_fragment_web_view = 2131492961;

    public static final int cys_layout_title_bar = 2131492962;

    public static final int cys_layout_webview = 2131492963;

    public static final int cys_toast_tip_center_layout = 2131492964;

    public static final int cys_toast_tip_loading_layout = 2131492965;

    /**
     * The design_ group covers offsets 102 to 116, 15 fields. It starts at 2131492966 and ends
     * with design_text_input_start_icon at 2131492980, because 2131492864 + 116 = 2131492980.
     */
    public static final int design_bottom_navigation_item = 2131492966;

    public static final int design_bottom_sheet_dialog = 2131492967;

    public static final int design_layout_snackbar = 2131492968;

    public static final int design_layout_snackbar_include = 2131492969;

    public static final int design_layout_tab_icon = 2131492970;

    public static final int design_layout_tab_text = 2131492971;

    public static final int design_menu_item_action_area = 2131492972;

    public static final int design_navigation_item = 2131492973;

    public static final int design_navigation_item_header = 2131492974;

    public static final int design_navigation_item_separator = 2131492975;

    public static final int design_navigation_item_subheader = 2131492976;

    public static final int design_navigation_menu = 2131492977;

    public static final int design_navigation_menu_item = 2131492978;

    public static final int design_text_input_end_icon = 2131492979;

    public static final int design_text_input_start_icon = 2131492980;

    /**
     * The dialog_ group covers offsets 117 to 125, 9 fields, from 2131492981 to 2131492989. These
     * constants are plain ints, so they can serve as case labels in a switch over a layout id. Two
     * equal labels would be rejected at compile time.
     */
    public static final int dialog_cancellation_account = 2131492981;

    public static final int dialog_diet_plan_center_confirm = 2131492982;

    public static final int dialog_diet_plan_comon = 2131492983;

    public static final int dialog_diet_plan_drinking_day_tip = 2131492984;

    public static final int dialog_diet_plan_drinking_month_selected = 2131492985;

    public static final int dialog_diet_plan_drinking_tag_setting = 2131492986;

    public static final int dialog_diet_plan_drinking_tip_happy = 2131492987;

    public static final int dialog_diet_plan_drinking_unity_setting = 2131492988;

    public static final int dialog_diet_plan_loading = 2131492989;

    /**
     * The diet_plan_ group covers offsets 126 to 200, 75 fields. That makes it the largest prefix
     * group in the class. It begins at 2131492990 = 2131492864 + 126.
     */
    public static final int diet_plan_add_eat_dialog = 2131492990;

    public static final int diet_plan_add_eat_time_dialog = 2131492991;

    public static final int diet_plan_alert_fasting = 2131492992;

    public static final int diet_plan_alert_fasting_step_1 = 2131492993;

    public static final int diet_plan_alert_fasting_step_2 = 2131492994;

    public static final int diet_plan_alert_plan_detail2 = 2131492995;

    public static final int diet_plan_alert_plan_exclusive = 2131492996;

    public static final int diet_plan_bottom_provider = 2131492997;

    public static final int diet_plan_custom_week_bar = 2131492998;

    /**
     * The value at offset 135 is 2131492999, and the next field at offset 136 is 2131493000. The
     * rollover from ...999 to ...000 is ordinary decimal carry from adding one, not a jump in the
     * sequence.
     */
    public static final int diet_plan_cv_layout_calendar_view = 2131492999;

    public static final int diet_plan_cv_week_bar = 2131493000;

    public static final int diet_plan_daily_record_body_state_layout = 2131493001;

    public static final int diet_plan_daily_record_feel_layout = 2131493002;

    public static final int diet_plan_daily_record_record_layout = 2131493003;

    public static final int diet_plan_daily_record_time_layout = 2131493004;

    public static final int diet_plan_empty_diet_record_null = 2131493005;

    public static final int diet_plan_empty_record = 2131493006;

    public static final int diet_plan_footer_one_record = 2131493007;

    public static final int diet_plan_guide_plan_detail1 = 2131493008;

    public static final int diet_plan_guide_un_plan = 2131493009;

    public static final int diet_plan_guide_weight_modify = 2131493010;

    public static final int diet_plan_marker_fasting = 2131493011;

    public static final int diet_plan_marker_water = 2131493012;

    public static final int diet_plan_marker_weight = 2131493013;

    public static final int diet_plan_month_item_view = 2131493014;

    public static final int diet_plan_month_person_data_dialog = 2131493015;

    public static final int diet_plan_month_provider = 2131493016;

    public static final int diet_plan_person_dialog_item_view = 2131493017;

    public static final int diet_plan_plan_detail_content_fasting_ready = 2131493018;

    public static final int diet_plan_plan_detail_content_fixed_layout = 2131493019;

    public static final int diet_plan_plan_detail_content_layout = 2131493020;

    public static final int diet_plan_plan_detail_content_nutrition_layout = 2131493021;

    public static final int diet_plan_plan_detail_content_timing_layout = 2131493022;

    public static final int diet_plan_plan_detail_title_layout = 2131493023;

    public static final int diet_plan_plan_detail_week_content_layout = 2131493024;

    public static final int diet_plan_plan_detail_week_curve_layout = 2131493025;

    public static final int diet_plan_popup_auto_alert = 2131493026;

    public static final int diet_plan_popup_body_tizhi = 2131493027;

    public static final int diet_plan_popup_bottom_menu = 2131493028;

    public static final int diet_plan_popup_drink_water = 2131493029;

    public static final int diet_plan_popup_drink_water_cup_ml = 2131493030;

    public static final int diet_plan_popup_fasting_alert = 2131493031;

    public static final int diet_plan_popup_fasting_time_alert = 2131493032;

    public static final int diet_plan_popup_fasting_tip_alert = 2131493033;

    public static final int diet_plan_popup_generate_exclusive_plan_guide = 2131493034;

    public static final int diet_plan_popup_habit_sign_alert = 2131493035;

    public static final int diet_plan_popup_height_edit = 2131493036;

    public static final int diet_plan_popup_join_we_chat = 2131493037;

    public static final int diet_plan_popup_lucky_draw_success = 2131493038;

    public static final int diet_plan_popup_one_wheel = 2131493039;

    public static final int diet_plan_popup_pay_vip_success = 2131493040;

    public static final int diet_plan_popup_plan_time_out = 2131493041;

    public static final int diet_plan_popup_remind = 2131493042;

    public static final int diet_plan_popup_rest_day_tips = 2131493043;

    public static final int diet_plan_popup_select_rest_day = 2131493044;

    /**
     * Worked check inside the largest group: this is position 181, and 2131492864 + 181 =
     * 2131493045, matching the literal. A value that did not fit this sum would mean a gap or
     * reorder had entered the run.
     */
    public static final int diet_plan_popup_two_wheel = 2131493045;

    public static final int diet_plan_popup_water_goal_wheel = 2131493046;

    public static final int diet_plan_popup_week_fasting_time_save = 2131493047;

    public static final int diet_plan_popup_weight_add = 2131493048;

    public static final int diet_plan_popup_weight_date_edit = 2131493049;

    public static final int diet_plan_popup_weight_edit = 2131493050;

    public static final int diet_plan_popup_weight_edit_init_goal = 2131493051;

    public static final int diet_plan_popup_weight_eidt_target = 2131493052;

    public static final int diet_plan_popup_weight_emoji = 2131493053;

    public static final int diet_plan_popup_weight_modify_record = 2131493054;

    public static final int diet_plan_popup_weight_show_item = 2131493055;

    public static final int diet_plan_popup_weight_unit = 2131493056;

    public static final int diet_plan_popup_weight_week_goal = 2131493057;

    public static final int diet_plan_popup_widget_fasting_drink = 2131493058;

    public static final int diet_plan_scroll_content = 2131493059;

    public static final int diet_plan_timer_un_chose_plan = 2131493060;

    public static final int diet_plan_title_bar_layout = 2131493061;

    public static final int diet_plan_title_bar_layout1 = 2131493062;

    public static final int diet_plan_total_provider = 2131493063;

    /**
     * Last diet_plan_ entry, at offset 200: 2131492864 + 200 = 2131493064. The fragment_ group
     * resumes at 2131493065 with no gap.
     */
    public static final int diet_plan_water_provider = 2131493064;

    /**
     * The fragment_ group covers offsets 201 to 228, 28 fields, from 2131493065 to 2131493092.
     * Constants such as these are what LayoutInflater.inflate(int, ViewGroup, boolean) takes as
     * its first argument when a view tree is built from a layout.
     */
    public static final int fragment_diet_plan_body_weight = 2131493065;

    public static final int fragment_diet_plan_clock_in = 2131493066;

    public static final int fragment_diet_plan_daily_record = 2131493067;

    public static final int fragment_diet_plan_diet_plan_record = 2131493068;

    public static final int fragment_diet_plan_fasting = 2131493069;

    public static final int fragment_diet_plan_fasting_timer = 2131493070;

    public static final int fragment_diet_plan_food_recommend = 2131493071;

    public static final int fragment_diet_plan_gender = 2131493072;

    /**
     * Field names must be legal Java identifiers. A name may therefore mix letters, digits and
     * underscores, as in guide_1_2_6_9, but may not start with a digit or contain a hyphen or dot.
     */
    public static final int fragment_diet_plan_guide_1_2_6_9 = 2131493073;

    public static final int fragment_diet_plan_habit = 2131493074;

    public static final int fragment_diet_plan_habit_calendar = 2131493075;

    public static final int fragment_diet_plan_height = 2131493076;

    public static final int fragment_diet_plan_list = 2131493077;

    public static final int fragment_diet_plan_main_data = 2131493078;

    public static final int fragment_diet_plan_my_center = 2131493079;

    public static final int fragment_diet_plan_new_record_water = 2131493080;

    public static final int fragment_diet_plan_plan_day = 2131493081;

    public static final int fragment_diet_plan_plan_list = 2131493082;

    public static final int fragment_diet_plan_plan_v2 = 2131493083;

    public static final int fragment_diet_plan_plan_week = 2131493084;

    public static final int fragment_diet_plan_recipe_food = 2131493085;

    public static final int fragment_diet_plan_seven_days_recipe_food = 2131493086;

    public static final int fragment_diet_plan_statistical_data = 2131493087;

    public static final int fragment_diet_plan_step = 2131493088;

    public static final int fragment_diet_plan_tab_data_statistic = 2131493089;

    public static final int fragment_diet_plan_tab_statistic = 2131493090;

    public static final int fragment_diet_plan_time = 2131493091;

    public static final int fragment_diet_plan_weight = 2131493092;

    /**
     * Another single-field prefix, at offset 229. The next line, include_pickerview_topbar, takes
     * offset 230, and the item_ group starts at 231.
     */
    public static final int hwpush_trans_activity = 2131493093;

    public static final int include_pickerview_topbar = 2131493094;

    /**
     * The item_ group covers offsets 231 to 291, 61 fields. It opens at 2131493095 and closes with
     * item_diet_recipe_knowledge_tips at 2131493155, since 2131492864 + 291 = 2131493155.
     */
    public static final int item_diet_days_food = 2131493095;

    public static final int item_diet_days_food_category = 2131493096;

    public static final int item_diet_fasting_knowledge_tips = 2131493097;

    public static final int item_diet_food_category = 2131493098;

    public static final int item_diet_plan_body_tizhi = 2131493099;

    public static final int item_diet_plan_current_state = 2131493100;

    public static final int item_diet_plan_daily_record_diet = 2131493101;

    public static final int item_diet_plan_daily_record_feel = 2131493102;

    public static final int item_diet_plan_daily_record_photo = 2131493103;

    public static final int item_diet_plan_daily_record_snacks = 2131493104;

    public static final int item_diet_plan_daily_record_state = 2131493105;

    public static final int item_diet_plan_detail_head_tips1 = 2131493106;

    public static final int item_diet_plan_detail_tips = 2131493107;

    public static final int item_diet_plan_detail_tips1 = 2131493108;

    public static final int item_diet_plan_detail_week_tips = 2131493109;

    public static final int item_diet_plan_detail_week_tips_tab = 2131493110;

    public static final int item_diet_plan_diet_guidelines = 2131493111;

    public static final int item_diet_plan_drink_water = 2131493112;

    /**
     * A trailing digit sorts after the bare name because that name is its prefix. So
     * item_diet_plan_drink_water, at 2131493112, is followed directly by
     * item_diet_plan_drink_water1 at 2131493113.
     */
    public static final int item_diet_plan_drink_water1 = 2131493113;

    public static final int item_diet_plan_fasting_alert = 2131493114;

    public static final int item_diet_plan_guide = 2131493115;

    public static final int item_diet_plan_guide1 = 2131493116;

    public static final int item_diet_plan_guide_height = 2131493117;

    public static final int item_diet_plan_guide_loading = 2131493118;

    public static final int item_diet_plan_guide_weight = 2131493119;

    public static final int item_diet_plan_habit = 2131493120;

    public static final int item_diet_plan_habit_delete = 2131493121;

    public static final int item_diet_plan_habit_label_color = 2131493122;

    public static final int item_diet_plan_habit_month_statistic = 2131493123;

    public static final int item_diet_plan_hor_wheel = 2131493124;

    public static final int item_diet_plan_horscrollview = 2131493125;

    public static final int item_diet_plan_list = 2131493126;

    public static final int item_diet_plan_my_plan_rc = 2131493127;

    public static final int item_diet_plan_new_record_eat = 2131493128;

    public static final int item_diet_plan_new_record_time = 2131493129;

    public static final int item_diet_plan_paid_guide = 2131493130;

    public static final int item_diet_plan_popular_recipe_plan = 2131493131;

    public static final int item_diet_plan_recipe_food_recommend = 2131493132;

    public static final int item_diet_plan_record = 2131493133;

    public static final int item_diet_plan_record_diet = 2131493134;

    public static final int item_diet_plan_record_fasting = 2131493135;

    public static final int item_diet_plan_record_head = 2131493136;

    public static final int item_diet_plan_record_head_running = 2131493137;

    public static final int item_diet_plan_record_item = 2131493138;

    public static final int item_diet_plan_sign_habit = 2131493139;

    public static final int item_diet_plan_tips = 2131493140;

    public static final int item_diet_plan_used_habit = 2131493141;

    public static final int item_diet_plan_v2 = 2131493142;

    public static final int item_diet_plan_v2_custom = 2131493143;

    public static final int item_diet_plan_v2_pop = 2131493144;

    public static final int item_diet_plan_vip_center_money = 2131493145;

    public static final int item_diet_plan_vip_center_money_pay_type = 2131493146;

    public static final int item_diet_plan_week = 2131493147;

    public static final int item_diet_plan_week_day = 2131493148;

    public static final int item_diet_plan_week_fasting_time = 2131493149;

    public static final int item_diet_plan_weight = 2131493150;

    public static final int item_diet_plan_weight_edit = 2131493151;

    public static final int item_diet_plan_weight_info = 2131493152;

    public static final int item_diet_plan_yp = 2131493153;

    public static final int item_diet_recipe_home_knowledge_tips = 2131493154;

    public static final int item_diet_recipe_knowledge_tips = 2131493155;

    /**
     * The layout_ group covers offsets 292 to 347, 56 fields. It runs from 2131493156 for
     * layout_basepickerview up to 2131493211 for layout_plan_detail_week_time.
     */
    public static final int layout_basepickerview = 2131493156;

    public static final int layout_diet_plan_body_weight_content = 2131493157;

    public static final int layout_diet_plan_body_weight_fat = 2131493158;

    public static final int layout_diet_plan_body_weight_tag = 2131493159;

    public static final int layout_diet_plan_clock_in_tab = 2131493160;

    public static final int layout_diet_plan_daily_record_data = 2131493161;

    public static final int layout_diet_plan_daily_record_habit = 2131493162;

    public static final int layout_diet_plan_daily_record_water = 2131493163;

    public static final int layout_diet_plan_daily_record_weight = 2131493164;

    public static final int layout_diet_plan_data_statistic = 2131493165;

    public static final int layout_diet_plan_data_statistic_bmi = 2131493166;

    public static final int layout_diet_plan_data_statistic_fasting_chart = 2131493167;

    public static final int layout_diet_plan_data_statistic_water = 2131493168;

    public static final int layout_diet_plan_data_statistic_weight = 2131493169;

    public static final int layout_diet_plan_data_tab = 2131493170;

    public static final int layout_diet_plan_drinking_no_data = 2131493171;

    public static final int layout_diet_plan_drinking_unit = 2131493172;

    public static final int layout_diet_plan_drinking_water_item = 2131493173;

    public static final int layout_diet_plan_exclusive_body_result = 2131493174;

    public static final int layout_diet_plan_fasting_detail_content = 2131493175;

    public static final int layout_diet_plan_fasting_detail_share = 2131493176;

    public static final int layout_diet_plan_fasting_weight = 2131493177;

    public static final int layout_diet_plan_habit = 2131493178;

    public static final int layout_diet_plan_habit_calendar = 2131493179;

    public static final int layout_diet_plan_habit_empty = 2131493180;

    public static final int layout_diet_plan_habit_sign_empty = 2131493181;

    public static final int layout_diet_plan_habit_statistic_month_date = 2131493182;

    public static final int layout_diet_plan_item_habit_calendar = 2131493183;

    public static final int layout_diet_plan_my_record_chart = 2131493184;

    public static final int layout_diet_plan_nutrition_proportion = 2131493185;

    public static final int layout_diet_plan_plan_head = 2131493186;

    public static final int layout_diet_plan_plan_head_my = 2131493187;

    public static final int layout_diet_plan_plan_tab = 2131493188;

    public static final int layout_diet_plan_popular_recipe_plan = 2131493189;

    public static final int layout_diet_plan_recipe_attention = 2131493190;

    public static final int layout_diet_plan_recipe_eating_knowledge = 2131493191;

    public static final int layout_diet_plan_recipe_food_category_recommend = 2131493192;

    public static final int layout_diet_plan_recipe_food_search = 2131493193;

    public static final int layout_diet_plan_recipe_nutrition_analysis = 2131493194;

    public static final int layout_diet_plan_recipe_seven_days_food_tab = 2131493195;

    public static final int layout_diet_plan_seven_days = 2131493196;

    public static final int layout_diet_plan_seven_days_recipe_food = 2131493197;

    public static final int layout_diet_plan_tab_day = 2131493198;

    public static final int layout_diet_plan_timer_week_plan = 2131493199;

    public static final int layout_diet_plan_title = 2131493200;

    public static final int layout_diet_plan_v2 = 2131493201;

    public static final int layout_diet_plan_v2_fasting_knowledge = 2131493202;

    public static final int layout_diet_plan_v2_plan_exclusive = 2131493203;

    public static final int layout_diet_plan_v2_plan_knowledge = 2131493204;

    public static final int layout_diet_plan_v2_plan_listview = 2131493205;

    public static final int layout_diet_plan_v2_plan_my_collect = 2131493206;

    public static final int layout_diet_plan_v2_plan_tip = 2131493207;

    public static final int layout_diet_plan_v2_plan_user_guide = 2131493208;

    public static final int layout_diet_plan_water_drinking_header = 2131493209;

    public static final int layout_diet_plan_widget_tab_layout = 2131493210;

    public static final int layout_plan_detail_week_time = 2131493211;

    /**
     * The login_ group covers offsets 348 to 358, 11 fields, from 2131493212 to 2131493222. These
     * names sort after layout_ because o comes after a in the second character.
     */
    public static final int login_activity_single_crop_image = 2131493212;

    public static final int login_fragment_main = 2131493213;

    public static final int login_fragment_picker = 2131493214;

    public static final int login_item_phone_login_view = 2131493215;

    public static final int login_item_qq_login_view = 2131493216;

    public static final int login_item_wx_login_view = 2131493217;

    public static final int login_picker_activity_multipick = 2131493218;

    public static final int login_picker_folder_item = 2131493219;

    public static final int login_picker_image_grid_item = 2131493220;

    public static final int login_picker_item_camera = 2131493221;

    public static final int login_picker_item_root = 2131493222;

    /**
     * The material_ group covers offsets 359 to 372, 14 fields, from 2131493223 to 2131493236.
     * material_clock_display_divider follows material_clock_display under the same prefix rule
     * used elsewhere.
     */
    public static final int material_chip_input_combo = 2131493223;

    public static final int material_clock_display = 2131493224;

    public static final int material_clock_display_divider = 2131493225;

    public static final int material_clock_period_toggle = 2131493226;

    public static final int material_clock_period_toggle_land = 2131493227;

    public static final int material_clockface_textview = 2131493228;

    public static final int material_clockface_view = 2131493229;

    public static final int material_radial_view_group = 2131493230;

    public static final int material_textinput_timepicker = 2131493231;

    public static final int material_time_chip = 2131493232;

    public static final int material_time_input = 2131493233;

    public static final int material_timepicker = 2131493234;

    public static final int material_timepicker_dialog = 2131493235;

    public static final int material_timepicker_textinput_display = 2131493236;

    /**
     * The mobpush_ group covers offsets 373 to 375, 3 fields, from 2131493237 to 2131493239. The
     * names sort mo before mt, so this group comes before the mtrl_ group that follows.
     */
    public static final int mobpush_notification_custom_one = 2131493237;

    public static final int mobpush_notification_custom_three = 2131493238;

    public static final int mobpush_notification_layout = 2131493239;

    /**
     * The mtrl_ group covers offsets 376 to 404, 29 fields, from 2131493240 to 2131493268. It ends
     * with mtrl_picker_text_input_date_range, placed after its own prefix
     * mtrl_picker_text_input_date.
     */
    public static final int mtrl_alert_dialog = 2131493240;

    public static final int mtrl_alert_dialog_actions = 2131493241;

    public static final int mtrl_alert_dialog_title = 2131493242;

    public static final int mtrl_alert_select_dialog_item = 2131493243;

    public static final int mtrl_alert_select_dialog_multichoice = 2131493244;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131493245;

    public static final int mtrl_calendar_day = 2131493246;

    public static final int mtrl_calendar_day_of_week = 2131493247;

    public static final int mtrl_calendar_days_of_week = 2131493248;

    public static final int mtrl_calendar_horizontal = 2131493249;

    public static final int mtrl_calendar_month = 2131493250;

    public static final int mtrl_calendar_month_labeled = 2131493251;

    public static final int mtrl_calendar_month_navigation = 2131493252;

    public static final int mtrl_calendar_months = 2131493253;

    public static final int mtrl_calendar_vertical = 2131493254;

    public static final int mtrl_calendar_year = 2131493255;

    public static final int mtrl_layout_snackbar = 2131493256;

    public static final int mtrl_layout_snackbar_include = 2131493257;

    public static final int mtrl_navigation_rail_item = 2131493258;

    public static final int mtrl_picker_actions = 2131493259;

    public static final int mtrl_picker_dialog = 2131493260;

    public static final int mtrl_picker_fullscreen = 2131493261;

    public static final int mtrl_picker_header_dialog = 2131493262;

    public static final int mtrl_picker_header_fullscreen = 2131493263;

    public static final int mtrl_picker_header_selection_text = 2131493264;

    public static final int mtrl_picker_header_title_text = 2131493265;

    public static final int mtrl_picker_header_toggle = 2131493266;

    public static final int mtrl_picker_text_input_date = 2131493267;

    public static final int mtrl_picker_text_input_date_range = 2131493268;

    /**
     * The notification_ group covers offsets 405 to 410, 6 fields, from 2131493269 to 2131493274.
     * Two pager_navigator_ names follow at offsets 411 and 412.
     */
    public static final int notification_action = 2131493269;

    public static final int notification_action_tombstone = 2131493270;

    public static final int notification_template_custom_big = 2131493271;

    public static final int notification_template_icon_group = 2131493272;

    public static final int notification_template_part_chronometer = 2131493273;

    public static final int notification_template_part_time = 2131493274;

    public static final int pager_navigator_layout = 2131493275;

    public static final int pager_navigator_layout_no_scroll = 2131493276;

    /**
     * The pickerview_ names take offsets 413 and 414, that is 2131493277 and 2131493278. They sort
     * before ps_ because i precedes s in the second character.
     */
    public static final int pickerview_options = 2131493277;

    public static final int pickerview_time = 2131493278;

    /**
     * The ps_ group covers offsets 415 to 436, 22 fields, from 2131493279 to 2131493300. None of
     * these values, nor any other in the class, is 0. Android's Resources.ID_NULL uses 0 to mean
     * no resource, so every field here refers to a real resource slot.
     */
    public static final int ps_activity_container = 2131493279;

    public static final int ps_album_folder_item = 2131493280;

    public static final int ps_alert_dialog = 2131493281;

    public static final int ps_bottom_nav_bar = 2131493282;

    public static final int ps_common_dialog = 2131493283;

    public static final int ps_complete_selected_layout = 2131493284;

    public static final int ps_custom_preview_image = 2131493285;

    public static final int ps_dialog_camera_selected = 2131493286;

    public static final int ps_empty = 2131493287;

    public static final int ps_fragment_preview = 2131493288;

    public static final int ps_fragment_selector = 2131493289;

    public static final int ps_item_grid_audio = 2131493290;

    public static final int ps_item_grid_camera = 2131493291;

    public static final int ps_item_grid_image = 2131493292;

    public static final int ps_item_grid_video = 2131493293;

    public static final int ps_preview_audio = 2131493294;

    public static final int ps_preview_gallery_item = 2131493295;

    public static final int ps_preview_image = 2131493296;

    public static final int ps_preview_video = 2131493297;

    public static final int ps_remind_dialog = 2131493298;

    public static final int ps_title_bar = 2131493299;

    public static final int ps_window_folder = 2131493300;

    /**
     * The qp_ group covers offsets 437 to 439, 3 fields, from 2131493301 to 2131493303.
     * qp_dialog_privacy2 follows qp_dialog_privacy under the prefix rule.
     */
    public static final int qp_dialog_privacy = 2131493301;

    public static final int qp_dialog_privacy2 = 2131493302;

    public static final int qp_item_layout = 2131493303;

    /**
     * The recipe_ group covers offsets 440 to 477, 38 fields. It starts at 2131493304 and ends
     * with recipe_search_list_item at 2131493341, because 2131492864 + 477 = 2131493341.
     */
    public static final int recipe_activity_calorie_search = 2131493304;

    public static final int recipe_activity_fragment_container = 2131493305;

    public static final int recipe_dialog_list = 2131493306;

    public static final int recipe_dialog_two_button = 2131493307;

    public static final int recipe_fragment_calorie_detail = 2131493308;

    public static final int recipe_fragment_calorie_home = 2131493309;

    public static final int recipe_fragment_calorie_home_check = 2131493310;

    public static final int recipe_fragment_calorie_list = 2131493311;

    public static final int recipe_fragment_calorie_main = 2131493312;

    public static final int recipe_fragment_calorie_nutrients = 2131493313;

    public static final int recipe_item_calorie_add_list = 2131493314;

    public static final int recipe_item_calorie_detail_heat = 2131493315;

    public static final int recipe_item_calorie_detail_nutirents = 2131493316;

    public static final int recipe_item_calorie_gi_text = 2131493317;

    public static final int recipe_item_calorie_list = 2131493318;

    public static final int recipe_item_calorie_main_add = 2131493319;

    public static final int recipe_item_calorie_main_content = 2131493320;

    public static final int recipe_item_calorie_main_detail = 2131493321;

    public static final int recipe_item_calorie_main_title = 2131493322;

    public static final int recipe_item_calorie_sport_list = 2131493323;

    public static final int recipe_item_dialog_list = 2131493324;

    public static final int recipe_item_test = 2131493325;

    public static final int recipe_layout_base_calorie_add = 2131493326;

    public static final int recipe_layout_calorie_add = 2131493327;

    public static final int recipe_layout_calorie_gi_popup = 2131493328;

    public static final int recipe_layout_calorie_main_title_view = 2131493329;

    public static final int recipe_layout_calorie_search_view = 2131493330;

    public static final int recipe_layout_calorie_search_view_check = 2131493331;

    public static final int recipe_layout_error = 2131493332;

    public static final int recipe_layout_loading = 2131493333;

    public static final int recipe_layout_loading_view = 2131493334;

    public static final int recipe_layout_network_error = 2131493335;

    public static final int recipe_layout_num_board = 2131493336;

    public static final int recipe_layout_title_bar = 2131493337;

    public static final int recipe_layout_webview = 2131493338;

    public static final int recipe_loading_view = 2131493339;

    public static final int recipe_search_flex_item = 2131493340;

    public static final int recipe_search_list_item = 2131493341;

    /**
     * The select_dialog_ group covers offsets 478 to 480, 3 fields.
     * support_simple_spinner_dropdown_item then takes offset 481, which is 2131493345.
     */
    public static final int select_dialog_item_material = 2131493342;

    public static final int select_dialog_multichoice_material = 2131493343;

    public static final int select_dialog_singlechoice_material = 2131493344;

    public static final int support_simple_spinner_dropdown_item = 2131493345;

    /**
     * The test_ group covers offsets 482 to 491, 10 fields, from 2131493346 to 2131493355. These
     * are ordinary constants like the rest; they are not used for anything by this class itself.
     */
    public static final int test_action_chip = 2131493346;

    public static final int test_chip_zero_corner_radius = 2131493347;

    public static final int test_design_checkbox = 2131493348;

    public static final int test_design_radiobutton = 2131493349;

    public static final int test_navigation_bar_item_layout = 2131493350;

    public static final int test_reflow_chipgroup = 2131493351;

    public static final int test_toolbar = 2131493352;

    public static final int test_toolbar_custom_background = 2131493353;

    public static final int test_toolbar_elevation = 2131493354;

    public static final int test_toolbar_surface = 2131493355;

    /**
     * The text_view_ group covers offsets 492 to 496, 5 fields. text_view_without_line_height
     * comes last among them because o follows i after text_view_with.
     */
    public static final int text_view_with_line_height_from_appearance = 2131493356;

    public static final int text_view_with_line_height_from_layout = 2131493357;

    public static final int text_view_with_line_height_from_style = 2131493358;

    public static final int text_view_with_theme_line_height = 2131493359;

    public static final int text_view_without_line_height = 2131493360;

    /**
     * The widget_ group is the final pair, at offsets 497 and 498. The last value, 2131493362,
     * lies 2147483647 − 2131493362 = 15990285 below Integer.MAX_VALUE, so every value here fits in
     * a positive int.
     */
    public static final int widget_layout_plan_drink_fasting = 2131493361;

    /**
     * Last field, at offset 498, so the class holds 498 + 1 = 499 constants. Any name added to
     * keep the run consecutive would shift the values after its sorted position. Callers compiled
     * against the old numbers would then point at different layouts until they are recompiled.
     */
    public static final int widget_layout_plan_drink_fasting_test = 2131493362;
}
