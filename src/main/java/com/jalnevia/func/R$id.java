/*
 * Gives each view or tag identifier a fixed int under a readable name, so other code can refer to
 * an identifier by name instead of by its number. The class keeps no mutable state and has no
 * methods; the private constructor at the end is its only member besides the fields. Every field
 * is a compile-time constant. Read top to bottom, the values rise strictly, so no two names here
 * share a number, and the names follow character-code order.
 */
package com.jalnevia.func;

/**
 * Marked final and holding only static fields, it works purely as a namespace: nothing can extend
 * it, and the private constructor stops anyone outside the class from creating an instance.
 */
public final class R$id {
  /**
   * The capitalised names come first because the list follows character-code order, where every
   * upper-case letter sorts before every lower-case one. That is why BOTTOM_END (2131296257) and
   * BOTTOM_START (2131296258) come ahead of accessibility_action_clickable_span (2131296276).
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int TOP_END = 2131296272;

  public static final int TOP_START = 2131296273;

  /**
   * Each field is a static final int set from a literal, which makes it a constant variable in
   * Java. The compiler therefore copies the number into every class that reads it. If a number
   * here changes and the readers are not recompiled, they keep using the old number.
   */
  public static final int accessibility_action_clickable_span = 2131296276;

  /**
   * The custom action ids follow text order, not numeric order. _0 is 2131296277 and _1 is
   * 2131296278, then _10 through _19 take 2131296279 to 2131296288, and only then does _2 arrive
   * at 2131296289. Adding n to _0 gives the id for action n only when n is 0 or 1. For example, _0
   * plus 2 is 2131296279, which is the value of _10.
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

  /**
   * _3 falls after _29 and before _30 and _31, following the same text ordering. The block ends
   * with _9 at 2131296308, which is 31 above _0, so the 32 names from _0 to _31 fill an unbroken
   * run.
   */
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
   * The action_bar names take consecutive numbers, 2131296318 through 2131296324, because they
   * sort next to each other. The step of one comes only from that ordering and from these
   * literals, so no rule here lets one id be computed from another.
   */
  public static final int action_bar = 2131296318;

  public static final int action_bar_activity_content = 2131296319;

  public static final int action_bar_container = 2131296320;

  public static final int action_bar_root = 2131296321;

  public static final int action_bar_spinner = 2131296322;

  public static final int action_bar_subtitle = 2131296323;

  public static final int action_bar_title = 2131296324;

  public static final int action_container = 2131296325;

  public static final int action_context_bar = 2131296326;

  public static final int action_divider = 2131296327;

  public static final int action_image = 2131296328;

  public static final int action_menu_divider = 2131296329;

  public static final int action_menu_presenter = 2131296330;

  public static final int action_mode_bar = 2131296331;

  public static final int action_mode_bar_stub = 2131296332;

  public static final int action_mode_close_button = 2131296333;

  public static final int action_text = 2131296334;

  public static final int actions = 2131296335;

  /**
   * activity_chooser_view_content sorts ahead of add because their second characters, c and d,
   * decide the order. Its value, 2131296337, is therefore smaller than add's 2131296338.
   */
  public static final int activity_chooser_view_content = 2131296337;

  public static final int add = 2131296338;

  public static final int add_layout = 2131296346;

  public static final int alertTitle = 2131296348;

  public static final int async = 2131296361;

  public static final int auto = 2131296363;

  public static final int banner_view = 2131296373;

  public static final int baseline = 2131296375;

  public static final int blocking = 2131296385;

  public static final int bottom = 2131296407;

  public static final int bottom_divider_view = 2131296411;

  /**
   * btnCancel and btnSubmit come before buttonPanel because 'n' sorts before 'u' at the third
   * character. Within the btn pair, capital C sorts before capital S, which gives 2131296418, then
   * 2131296421, then 2131296425.
   */
  public static final int btnCancel = 2131296418;

  public static final int btnSubmit = 2131296421;

  public static final int buttonPanel = 2131296425;

  /**
   * These values are constant expressions, so they can serve as case labels in a switch. A branch
   * could, for example, compare a view id against cancel_button (2131296435) or confirm_button
   * (2131296488) without a chain of if statements.
   */
  public static final int cancel_button = 2131296435;

  public static final int center = 2131296442;

  public static final int checkbox = 2131296452;

  public static final int checked = 2131296453;

  public static final int chip = 2131296454;

  public static final int chip_group = 2131296458;

  public static final int chronometer = 2131296461;

  public static final int clamp = 2131296473;

  public static final int clear_text = 2131296474;

  public static final int cnb_view = 2131296482;

  public static final int column = 2131296484;

  public static final int column_reverse = 2131296485;

  public static final int common_action_bar_view = 2131296486;

  public static final int confirm_button = 2131296488;

  public static final int container = 2131296490;

  public static final int content = 2131296491;

  /**
   * contentPanel (2131296494) comes between content (2131296491) and content_container
   * (2131296497). The plain name is a prefix, so it sorts first. A capital P, code 80, then sorts
   * before an underscore, code 95.
   */
  public static final int contentPanel = 2131296494;

  public static final int content_container = 2131296497;

  public static final int content_view = 2131296499;

  public static final int coordinator = 2131296505;

  public static final int custom = 2131296531;

  public static final int customPanel = 2131296532;

  public static final int cut = 2131296534;

  public static final int date_picker_actions = 2131296574;

  public static final int day = 2131296576;

  public static final int decor_content_parent = 2131296596;

  public static final int default_activity_button = 2131296599;

  public static final int design_bottom_sheet = 2131296613;

  public static final int design_menu_item_action_area = 2131296614;

  public static final int design_menu_item_action_area_stub = 2131296615;

  public static final int design_menu_item_text = 2131296616;

  public static final int design_navigation_view = 2131296617;

  public static final int dialog_button = 2131296619;

  public static final int divider_view = 2131296672;

  public static final int dropdown_menu = 2131296695;

  public static final int edit_query = 2131296722;

  public static final int end = 2131296729;

  public static final int et_search = 2131296744;

  public static final int expand_activities_button = 2131296749;

  public static final int expanded_menu = 2131296750;

  public static final int fade = 2131296751;

  public static final int fill = 2131296796;

  public static final int filled = 2131296799;

  public static final int fixed = 2131296803;

  public static final int flex_end = 2131296808;

  public static final int flex_start = 2131296809;

  public static final int food_info_view = 2131296819;

  public static final int food_num = 2131296820;

  public static final int food_num_view = 2131296821;

  public static final int forever = 2131296822;

  /**
   * The fun_kit names (2131296830 to 2131296836) come before the func_kit names (2131296837
   * onward). After the shared "fun", an underscore (code 95) sorts before 'c' (code 99). The two
   * families therefore sit side by side with no other names between them.
   */
  public static final int fun_kit_activity_container = 2131296830;

  public static final int fun_kit_calorie_main_title_back = 2131296831;

  public static final int fun_kit_calorie_main_title_date = 2131296832;

  public static final int fun_kit_calorie_main_title_next = 2131296833;

  public static final int fun_kit_calorie_main_title_pre = 2131296834;

  public static final int fun_kit_calorie_main_title_share = 2131296835;

  public static final int fun_kit_calorie_main_title_today = 2131296836;

  /**
   * The func_kit names run without a break from 2131296837 to 2131296846, since
   * func_kit_bottom_view, the calorie and loading names, and the four func_kit_tv names sort in
   * that order. A lower-case 'r' in rcv sorts before 't' in tv.
   */
  public static final int func_kit_bottom_view = 2131296837;

  public static final int func_kit_calorie_main_detail_value = 2131296838;

  public static final int func_kit_loading_layout = 2131296839;

  public static final int func_kit_loading_progressbar = 2131296840;

  public static final int func_kit_loading_tip = 2131296841;

  public static final int func_kit_rcv_calorie_main = 2131296842;

  public static final int func_kit_tv_network_error_btn = 2131296843;

  public static final int func_kit_tv_no_net_msg = 2131296844;

  public static final int func_kit_tv_title = 2131296845;

  public static final int func_kit_tv_value = 2131296846;

  public static final int ghost_view = 2131296848;

  public static final int ghost_view_holder = 2131296849;

  public static final int glide_custom_view_target_tag = 2131296855;

  public static final int group_divider = 2131296873;

  public static final int heat_divider_view = 2131296900;

  public static final int heat_list_view = 2131296901;

  public static final int home = 2131296905;

  public static final int hour = 2131296910;

  public static final int icon = 2131296917;

  public static final int icon_group = 2131296919;

  public static final int image = 2131296925;

  public static final int indicator_container = 2131296939;

  public static final int info = 2131296941;

  public static final int italic = 2131296956;

  public static final int item_touch_helper_previous_elevation = 2131296960;

  /**
   * iv1 (2131296961) comes ahead of every iv_ name, starting with iv_add_food_icon at 2131296977,
   * because the digit '1' (code 49) sorts before '_' (code 95). The same rule puts tv1 ahead of
   * the tv_ names further down.
   */
  public static final int iv1 = 2131296961;

  public static final int iv_add_food_icon = 2131296977;

  public static final int iv_back = 2131296978;

  public static final int iv_clear = 2131296979;

  public static final int iv_delete = 2131296982;

  public static final int iv_heat_icon = 2131296983;

  public static final int iv_icon = 2131296984;

  public static final int iv_menu = 2131296986;

  public static final int labeled = 2131297012;

  public static final int left = 2131297024;

  /**
   * The digit in line1 and line3 only takes part in the sort. The values, 2131297034 and
   * 2131297036, are not worked out from that digit. The gap of two between them is a property of
   * these literals, not something that can be computed from the names.
   */
  public static final int line1 = 2131297034;

  public static final int line3 = 2131297036;

  public static final int listMode = 2131297040;

  public static final int list_item = 2131297041;

  public static final int loading_container = 2131297056;

  public static final int magic_calorie = 2131297082;

  public static final int magic_calorie_divider_view = 2131297083;

  public static final int magic_divider = 2131297084;

  public static final int masked = 2131297087;

  public static final int message = 2131297112;

  public static final int min = 2131297114;

  public static final int mini = 2131297115;

  public static final int mirror = 2131297119;

  /**
   * month (2131297146) comes before month_grid and the month_navigation names because a name that
   * is a prefix of another sorts first. month_navigation_fragment_toggle, next and previous then
   * follow in letter order, from 2131297152 to 2131297154.
   */
  public static final int month = 2131297146;

  public static final int month_grid = 2131297150;

  public static final int month_navigation_bar = 2131297151;

  public static final int month_navigation_fragment_toggle = 2131297152;

  public static final int month_navigation_next = 2131297153;

  public static final int month_navigation_previous = 2131297154;

  public static final int month_title = 2131297155;

  /**
   * The mtrl_calendar, mtrl_card, mtrl_child and mtrl_internal names run without a break from
   * 2131297165 to 2131297175. The mtrl_picker names follow from 2131297177 to 2131297185 in the
   * same letter order.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131297165;

  public static final int mtrl_calendar_days_of_week = 2131297166;

  public static final int mtrl_calendar_frame = 2131297167;

  public static final int mtrl_calendar_main_pane = 2131297168;

  public static final int mtrl_calendar_months = 2131297169;

  public static final int mtrl_calendar_selection_frame = 2131297170;

  public static final int mtrl_calendar_text_input_frame = 2131297171;

  public static final int mtrl_calendar_year_selector_frame = 2131297172;

  public static final int mtrl_card_checked_layer_id = 2131297173;

  public static final int mtrl_child_content_container = 2131297174;

  public static final int mtrl_internal_children_alpha_tag = 2131297175;

  public static final int mtrl_picker_fullscreen = 2131297177;

  public static final int mtrl_picker_header = 2131297178;

  public static final int mtrl_picker_header_selection_text = 2131297179;

  public static final int mtrl_picker_header_title_and_selection = 2131297180;

  public static final int mtrl_picker_header_toggle = 2131297181;

  public static final int mtrl_picker_text_input_date = 2131297182;

  public static final int mtrl_picker_text_input_range_end = 2131297183;

  public static final int mtrl_picker_text_input_range_start = 2131297184;

  public static final int mtrl_picker_title_text = 2131297185;

  public static final int multiply = 2131297188;

  public static final int navigation_header_container = 2131297205;

  public static final int no_data_view = 2131297217;

  public static final int none = 2131297218;

  public static final int normal = 2131297219;

  public static final int notification_background = 2131297221;

  public static final int notification_main_column = 2131297224;

  public static final int notification_main_column_container = 2131297225;

  public static final int nowrap = 2131297227;

  public static final int ns_default = 2131297229;

  public static final int off = 2131297244;

  public static final int on = 2131297252;

  /**
   * options1, options2 and options3 sit on consecutive values, 2131297265 to 2131297267, and
   * optionspicker comes right after at 2131297268 because every digit sorts before a lower-case
   * letter.
   */
  public static final int options1 = 2131297265;

  public static final int options2 = 2131297266;

  public static final int options3 = 2131297267;

  public static final int optionspicker = 2131297268;

  public static final int outline = 2131297274;

  public static final int outmost_container = 2131297275;

  public static final int parallax = 2131297282;

  public static final int parentPanel = 2131297284;

  public static final int parent_matrix = 2131297286;

  public static final int password_toggle = 2131297287;

  /**
   * The pb_ names sort by their second word, so pb_carbohydrate (2131297299), pb_fat (2131297300)
   * and pb_protein (2131297301) appear in the order c, f, p.
   */
  public static final int pb_carbohydrate = 2131297299;

  public static final int pb_fat = 2131297300;

  public static final int pb_protein = 2131297301;

  public static final int pin = 2131297309;

  public static final int progress_circular = 2131297342;

  public static final int progress_horizontal = 2131297343;

  public static final int radio = 2131297372;

  public static final int rcv_list = 2131297380;

  public static final int recipe_status_bar = 2131297406;

  public static final int recipe_title_bar = 2131297407;

  public static final int recipe_title_layout = 2131297408;

  public static final int repeat = 2131297425;

  public static final int right = 2131297429;

  public static final int right_icon = 2131297439;

  public static final int right_side = 2131297440;

  public static final int riv_icon = 2131297441;

  public static final int rounded = 2131297452;

  public static final int row = 2131297453;

  public static final int row_reverse = 2131297455;

  /**
   * The rv_ names follow letter order: add_list, then hot_search, then list, then search_history,
   * then topbar, at 2131297457 to 2131297461. The unrelated rcv_list (2131297380) sorts earlier
   * because 'c' comes before 'v' at the second character.
   */
  public static final int rv_add_list = 2131297457;

  public static final int rv_hot_search = 2131297458;

  public static final int rv_list = 2131297459;

  public static final int rv_search_history = 2131297460;

  public static final int rv_topbar = 2131297461;

  public static final int save_non_transition_alpha = 2131297467;

  public static final int save_overlay_view = 2131297468;

  public static final int scale = 2131297470;

  public static final int screen = 2131297471;

  public static final int scrollIndicatorDown = 2131297473;

  public static final int scrollIndicatorUp = 2131297474;

  public static final int scrollView = 2131297476;

  public static final int scroll_view = 2131297477;

  public static final int scrollable = 2131297478;

  /**
   * The search_ names form one unbroken run from search_badge at 2131297479 to search_voice_btn at
   * 2131297490.
   */
  public static final int search_badge = 2131297479;

  public static final int search_bar = 2131297480;

  public static final int search_button = 2131297481;

  public static final int search_close_btn = 2131297482;

  public static final int search_content_container = 2131297483;

  public static final int search_edit_frame = 2131297484;

  public static final int search_go_btn = 2131297485;

  public static final int search_mag_icon = 2131297486;

  public static final int search_plate = 2131297487;

  public static final int search_src_text = 2131297488;

  public static final int search_view = 2131297489;

  public static final int search_voice_btn = 2131297490;

  public static final int second = 2131297491;

  public static final int select_dialog_listview = 2131297501;

  public static final int selected = 2131297502;

  public static final int shortcut = 2131297514;

  public static final int slide = 2131297531;

  public static final int snackbar_action = 2131297532;

  public static final int snackbar_text = 2131297533;

  /**
   * space_around, space_between and space_evenly take 2131297538 to 2131297540, in the order of
   * their second word's first letter. spacer follows at 2131297541 because the underscore (code
   * 95) sorts before 'r' (code 114).
   */
  public static final int space_around = 2131297538;

  public static final int space_between = 2131297539;

  public static final int space_evenly = 2131297540;

  public static final int spacer = 2131297541;

  public static final int split_action_bar = 2131297544;

  public static final int src_atop = 2131297550;

  public static final int src_in = 2131297551;

  public static final int src_over = 2131297552;

  public static final int start = 2131297570;

  public static final int stretch = 2131297591;

  public static final int submenuarrow = 2131297592;

  public static final int submit_area = 2131297593;

  public static final int tabMode = 2131297615;

  /**
   * The tag_accessibility names fill 2131297616 to 2131297619. tag_screen_reader_focusable,
   * tag_transition_group and the two tag_unhandled names follow in letter order.
   */
  public static final int tag_accessibility_actions = 2131297616;

  public static final int tag_accessibility_clickable_spans = 2131297617;

  public static final int tag_accessibility_heading = 2131297618;

  public static final int tag_accessibility_pane_title = 2131297619;

  public static final int tag_screen_reader_focusable = 2131297623;

  public static final int tag_transition_group = 2131297625;

  public static final int tag_unhandled_key_event_manager = 2131297626;

  public static final int tag_unhandled_key_listeners = 2131297627;

  public static final int test_checkbox_android_button_tint = 2131297636;

  public static final int test_checkbox_app_button_tint = 2131297637;

  /**
   * text (2131297640) sorts first as a prefix. Next come text2 (2131297641), then the textSpacer
   * names, then text_input_end_icon (2131297647). Under character codes, the digit 2, capital S
   * and the underscore sort in that order.
   */
  public static final int text = 2131297640;

  public static final int text2 = 2131297641;

  public static final int textSpacerNoButtons = 2131297643;

  public static final int textSpacerNoTitle = 2131297644;

  public static final int text_input_end_icon = 2131297647;

  public static final int text_input_start_icon = 2131297649;

  public static final int textinput_counter = 2131297650;

  public static final int textinput_error = 2131297651;

  public static final int textinput_helper_text = 2131297652;

  public static final int time = 2131297658;

  public static final int timepicker = 2131297665;

  public static final int title = 2131297686;

  public static final int titleDividerNoCustom = 2131297691;

  public static final int title_container = 2131297705;

  public static final int title_template = 2131297707;

  public static final int top = 2131297712;

  public static final int topPanel = 2131297739;

  public static final int touch_outside = 2131297760;

  public static final int transition_current_scene = 2131297763;

  public static final int transition_layout_save = 2131297764;

  public static final int transition_position = 2131297765;

  public static final int transition_scene_layoutid_cache = 2131297766;

  public static final int transition_transform = 2131297767;

  /**
   * tv1 (2131297769) comes before tvTitle (2131297822), which comes before tv_add (2131297828).
   * The characters after "tv" are '1', 'T' and '_', which sort in that order.
   */
  public static final int tv1 = 2131297769;

  public static final int tvTitle = 2131297822;

  public static final int tv_add = 2131297828;

  public static final int tv_add_sure = 2131297829;

  public static final int tv_cancel = 2131297832;

  public static final int tv_carbohydrate = 2131297833;

  public static final int tv_carbohydrate_note = 2131297834;

  public static final int tv_carbohydrate_value = 2131297835;

  public static final int tv_clear_history = 2131297837;

  public static final int tv_confirm = 2131297840;

  public static final int tv_content = 2131297841;

  public static final int tv_cur_value = 2131297842;

  public static final int tv_fat = 2131297852;

  public static final int tv_fat_note = 2131297853;

  public static final int tv_fat_value = 2131297854;

  public static final int tv_fiber_name = 2131297855;

  public static final int tv_fiber_note = 2131297856;

  public static final int tv_fiber_value = 2131297857;

  public static final int tv_func_kit_title_bar_left = 2131297859;

  public static final int tv_func_kit_title_bar_right = 2131297860;

  public static final int tv_func_kit_title_bar_second_right = 2131297861;

  public static final int tv_func_kit_title_bar_title = 2131297862;

  public static final int tv_gi_help = 2131297863;

  public static final int tv_gi_name = 2131297864;

  public static final int tv_gi_note = 2131297865;

  public static final int tv_gi_value = 2131297866;

  public static final int tv_gl_help = 2131297867;

  public static final int tv_gl_name = 2131297868;

  public static final int tv_gl_note = 2131297869;

  public static final int tv_gl_value = 2131297870;

  public static final int tv_h_value = 2131297871;

  public static final int tv_heat_name = 2131297872;

  public static final int tv_heat_note = 2131297873;

  public static final int tv_heat_value = 2131297874;

  public static final int tv_heat_view = 2131297875;

  public static final int tv_heat_view_title = 2131297876;

  public static final int tv_heat_view_title_divider_view = 2131297877;

  public static final int tv_name = 2131297880;

  public static final int tv_no_data = 2131297882;

  public static final int tv_note = 2131297883;

  public static final int tv_num = 2131297884;

  /**
   * tv_num_0 to tv_num_9 hold 2131297885 to 2131297894, and tv_num_nat and tv_num_star follow at
   * 2131297895 and 2131297896. That makes twelve consecutive values, with the letter suffixes
   * after the digits. Only the text order of the names and these literals produce the run, so any
   * arithmetic over it depends on all twelve staying as written.
   */
  public static final int tv_num_0 = 2131297885;

  public static final int tv_num_1 = 2131297886;

  public static final int tv_num_2 = 2131297887;

  public static final int tv_num_3 = 2131297888;

  public static final int tv_num_4 = 2131297889;

  public static final int tv_num_5 = 2131297890;

  public static final int tv_num_6 = 2131297891;

  public static final int tv_num_7 = 2131297892;

  public static final int tv_num_8 = 2131297893;

  public static final int tv_num_9 = 2131297894;

  public static final int tv_num_nat = 2131297895;

  public static final int tv_num_star = 2131297896;

  public static final int tv_nutrients_more = 2131297897;

  public static final int tv_nutrients_unit = 2131297898;

  public static final int tv_protein = 2131297909;

  public static final int tv_protein_note = 2131297910;

  public static final int tv_protein_value = 2131297911;

  public static final int tv_recipe_food_calorie = 2131297914;

  public static final int tv_recipe_search_hint = 2131297915;

  public static final int tv_recipe_title = 2131297916;

  public static final int tv_retry = 2131297918;

  public static final int tv_submit = 2131297922;

  public static final int tv_title = 2131297927;

  public static final int tv_to_search = 2131297929;

  public static final int tv_unit = 2131297932;

  public static final int tv_value = 2131297933;

  /**
   * unchecked, uniform, unlabeled and up are ordered by their second and later letters: 'c' before
   * 'i' before 'l' before 'p'. That gives 2131297946, 2131297947, 2131297949 and 2131297950.
   */
  public static final int unchecked = 2131297946;

  public static final int uniform = 2131297947;

  public static final int unlabeled = 2131297949;

  public static final int up = 2131297950;

  /**
   * The vg_ names take 2131297973 to 2131297976 in the order hot_search, no_result, search,
   * search_history. The plain search sorts before search_history because it is a prefix of it.
   */
  public static final int vg_hot_search = 2131297973;

  public static final int vg_no_result = 2131297974;

  public static final int vg_search = 2131297975;

  public static final int vg_search_history = 2131297976;

  public static final int view_offset_helper = 2131297985;

  public static final int visible = 2131298003;

  public static final int vp_calorie = 2131298006;

  public static final int web_view = 2131298036;

  /**
   * wrap (2131298078) comes before wrap_content (2131298079) and wrap_reverse (2131298081) because
   * it is a prefix of both, and 'c' sorts before 'r'.
   */
  public static final int wrap = 2131298078;

  public static final int wrap_content = 2131298079;

  public static final int wrap_reverse = 2131298081;

  /**
   * year is the last name in text order and holds the largest value, 2131298094. Every field above
   * it is smaller, down to BOTTOM_END at 2131296257.
   */
  public static final int year = 2131298094;

  /**
   * The constructor is private and empty, and no code in the class calls it, so no instance ever
   * exists. The fields are reached only through the class name.
   */
  private R$id() {
  }
}
