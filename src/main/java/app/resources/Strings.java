/*
 * Pairs descriptive names with int constants written in hexadecimal, so that other code can refer
 * to each number by name instead of repeating the literal. No code here executes: the class has no
 * methods, no instance state and no field whose value can change, so its whole contract is the
 * name-to-number pairing. Values strictly increase from top to bottom, and that order follows the
 * alphabetical order of the names, so no two names share a number. Runs of consecutive numbers are
 * broken by gaps where no name here carries a value.
 */
package app.resources;

/**
 * Because the class is final, it cannot be extended. Because no constructor is written, the
 * compiler supplies a public no-argument one, but an instance holds nothing, so members are read
 * through the class name. Every field is public and static, so reflection through getFields sees
 * each one, and Field.get(null) returns the literal boxed as an Integer.
 */
public final class Strings {

   /**
    * Each field is static, final and primitive, and is set from a literal, which makes it a
    * constant variable in Java terms. javac copies the number into every class that names it, and
    * reading it does not trigger initialisation of this class. A changed literal reaches only
    * callers that are recompiled, because already-built classes keep the old number. 0x7f13000e is
    * the smallest value in the table.
    */
   public static final int abc_action_bar_home_description = 0x7f13000e;

   public static final int abc_action_bar_up_description = 0x7f13000f;

   /**
    * Neighbouring names here step by exactly one. The values go 0x7f13000e, 0x7f13000f,
    * 0x7f130010, where the low digit carries from f into the next place. In decimal, the low
    * sixteen bits go 14, 15, 16.
    */
   public static final int abc_action_menu_overflow_description = 0x7f130010;

   public static final int abc_action_mode_done = 0x7f130011;

   public static final int abc_activity_chooser_view_see_all = 0x7f130012;

   /**
    * The name with an underscore after "activity" sorts before the one without it because '_'
    * (0x5F) comes before 'c' (0x63) in character order. The numbers follow the same order:
    * 0x7f130012, then 0x7f130013. A new name keeps the ascending pattern only if its value falls
    * between the values of its alphabetical neighbours.
    */
   public static final int abc_activitychooserview_choose_application = 0x7f130013;

   public static final int abc_capital_off = 0x7f130014;

   public static final int abc_capital_on = 0x7f130015;

   /**
    * The nine menu shortcut labels and the prepend label fill ten adjacent values, 0x7f130016
    * through 0x7f13001f (0x1f − 0x16 + 1 = 10). The prepend label comes last because 'p' sorts
    * after 'm'. No value inside this run is free, so a name inserted here cannot keep both orders
    * without renumbering its neighbours.
    */
   public static final int abc_menu_alt_shortcut_label = 0x7f130016;

   public static final int abc_menu_ctrl_shortcut_label = 0x7f130017;

   public static final int abc_menu_delete_shortcut_label = 0x7f130018;

   public static final int abc_menu_enter_shortcut_label = 0x7f130019;

   public static final int abc_menu_function_shortcut_label = 0x7f13001a;

   public static final int abc_menu_meta_shortcut_label = 0x7f13001b;

   public static final int abc_menu_shift_shortcut_label = 0x7f13001c;

   public static final int abc_menu_space_shortcut_label = 0x7f13001d;

   public static final int abc_menu_sym_shortcut_label = 0x7f13001e;

   public static final int abc_prepend_shortcut_label = 0x7f13001f;

   public static final int abc_search_hint = 0x7f130020;

   public static final int abc_searchview_description_clear = 0x7f130021;

   public static final int abc_searchview_description_query = 0x7f130022;

   public static final int abc_searchview_description_search = 0x7f130023;

   public static final int abc_searchview_description_submit = 0x7f130024;

   public static final int abc_searchview_description_voice = 0x7f130025;

   public static final int abc_shareactionprovider_share_with = 0x7f130026;

   public static final int abc_shareactionprovider_share_with_application = 0x7f130027;

   /**
    * The next value after 0x7f130028 is 0x7f13002a. No name in this table carries 0x7f130029, so
    * comparing an int with these fields never matches that number.
    */
   public static final int abc_toolbar_collapse_description = 0x7f130028;

   public static final int about_category_credits = 0x7f13002a;

   public static final int about_copyright_title = 0x7f13002b;

   public static final int about_credits_bitcoinj_title = 0x7f13002c;

   public static final int about_credits_bouncycastle_title = 0x7f13002d;

   public static final int about_credits_guava_title = 0x7f13002e;

   public static final int about_credits_moshi_title = 0x7f13002f;

   public static final int about_credits_okhttp_title = 0x7f130030;

   public static final int about_credits_slf4j_title = 0x7f130031;

   public static final int about_credits_zxing_title = 0x7f130032;

   public static final int about_faq_summary = 0x7f130033;

   public static final int about_faq_title = 0x7f130034;

   public static final int about_license_title = 0x7f130035;

   public static final int about_market_app_summary = 0x7f130036;

   public static final int about_market_app_title = 0x7f130037;

   public static final int about_source_title = 0x7f130038;

   public static final int about_title = 0x7f130039;

   /**
    * A one-value gap follows. about_version_title ends at 0x7f13003b and action_browse starts at
    * 0x7f13003d, which leaves 0x7f13003c without a name here.
    */
   public static final int about_version_apk_hash_title = 0x7f13003a;

   public static final int about_version_title = 0x7f13003b;

   public static final int action_browse = 0x7f13003d;

   /**
    * action_show_qr (0x7f13003e) and qr_code further down (0x7f130212) have related names but
    * far-apart numbers, because a field's place is set by the leading letters of its name. An ==
    * test against one never matches the other.
    */
   public static final int action_show_qr = 0x7f13003e;

   /**
    * The address book names run without a gap from 0x7f130041 to 0x7f13004e, across the context,
    * list, options and row sub-groups, which gives 0x4e − 0x41 + 1 = 14 values. Because values
    * strictly increase, the test v >= 0x7f130041 && v <= 0x7f13004e selects exactly these fourteen
    * fields and no other constant in the table.
    */
   public static final int address_book_activity_title = 0x7f130041;

   public static final int address_book_context_copy_to_clipboard_title = 0x7f130042;

   public static final int address_book_context_edit_title = 0x7f130043;

   public static final int address_book_context_remove_title = 0x7f130044;

   public static final int address_book_context_send_title = 0x7f130045;

   public static final int address_book_empty_text = 0x7f130046;

   public static final int address_book_list_receiving_random = 0x7f130047;

   public static final int address_book_list_receiving_title = 0x7f130048;

   public static final int address_book_list_sending_title = 0x7f130049;

   public static final int address_book_options_scan_invalid = 0x7f13004a;

   public static final int address_book_options_scan_own_address = 0x7f13004b;

   public static final int address_book_options_scan_title = 0x7f13004c;

   public static final int address_book_row_current_address = 0x7f13004d;

   public static final int address_book_row_message_compromised_key = 0x7f13004e;

   public static final int address_unlabeled = 0x7f13004f;

   /**
    * Gaps bracket the alert dialog names. 0x7f130050 just before them has no name. After
    * 0x7f130053 the table skips three values, 0x54, 0x55 and 0x56, before
    * appbar_scrolling_view_behavior at 0x7f130057.
    */
   public static final int alert_dialogs_fragment_insecure_bluetooth_message = 0x7f130051;

   public static final int alert_dialogs_fragment_insecure_bluetooth_title = 0x7f130052;

   public static final int alert_dialogs_fragment_settings_failed_title = 0x7f130053;

   public static final int appbar_scrolling_view_behavior = 0x7f130057;

   public static final int appwidget_wallet_balance_title = 0x7f130058;

   public static final int backup_wallet_dialog_message = 0x7f13005a;

   public static final int backup_wallet_dialog_password_again = 0x7f13005b;

   public static final int backup_wallet_dialog_password_mismatch = 0x7f13005c;

   public static final int backup_wallet_dialog_warning_encrypted = 0x7f13005d;

   /**
    * The jump from 0x7f13005d to 0x7f13006c is 0x6c − 0x5d = 0xf, or 15, which leaves fourteen
    * values between these two fields with no name here.
    */
   public static final int bitmap_fragment_share = 0x7f13006c;

   public static final int block_row_mining_difficulty_adjustment = 0x7f130070;

   public static final int block_row_mining_reward_adjustment = 0x7f130071;

   public static final int block_row_now = 0x7f130072;

   /**
    * These progress names are numbered by spelling (days, downloading, hours, months, problem,
    * stalled, weeks), not by length of time. Hours (0x7f130076) is therefore greater than days
    * (0x7f130074), and comparing two of them with < says nothing about the durations their names
    * mention.
    */
   public static final int blockchain_state_progress_days = 0x7f130074;

   public static final int blockchain_state_progress_downloading = 0x7f130075;

   public static final int blockchain_state_progress_hours = 0x7f130076;

   public static final int blockchain_state_progress_months = 0x7f130077;

   public static final int blockchain_state_progress_problem_network = 0x7f130078;

   public static final int blockchain_state_progress_problem_storage = 0x7f130079;

   public static final int blockchain_state_progress_stalled = 0x7f13007a;

   public static final int blockchain_state_progress_weeks = 0x7f13007b;

   public static final int bottom_sheet_behavior = 0x7f13007c;

   public static final int bottomsheet_action_expand_halfway = 0x7f13007d;

   /**
    * The button names take eighteen adjacent values, 0x7f13007e to 0x7f13008f (0x8f − 0x7e + 1 =
    * 18). button_set, button_set_as_default and button_settings sit in that order because a name
    * sorts directly before any longer name that begins with it.
    */
   public static final int button_add = 0x7f13007e;

   public static final int button_cancel = 0x7f13007f;

   public static final int button_copy = 0x7f130080;

   public static final int button_delete = 0x7f130081;

   public static final int button_dismiss = 0x7f130082;

   public static final int button_edit = 0x7f130083;

   public static final int button_help = 0x7f130084;

   public static final int button_ok = 0x7f130085;

   public static final int button_paste = 0x7f130086;

   public static final int button_remove = 0x7f130087;

   public static final int button_request_coins = 0x7f130088;

   public static final int button_retry = 0x7f130089;

   public static final int button_scan = 0x7f13008a;

   public static final int button_send_coins = 0x7f13008b;

   public static final int button_set = 0x7f13008c;

   public static final int button_set_as_default = 0x7f13008d;

   public static final int button_settings = 0x7f13008e;

   public static final int button_share = 0x7f13008f;

   public static final int character_counter_content_description = 0x7f130090;

   /**
    * The declaration continues on the next line. The break is only formatting: the field is still
    * one constant, set from the literal after the '='.
    */
   public static final int character_counter_overflowed_content_description =
         0x7f130091;

   public static final int character_counter_pattern = 0x7f130092;

   public static final int chip_text = 0x7f130093;

   public static final int clear_text_end_icon_content_description = 0x7f130094;

   /**
    * The numbering jumps twice here. From 0x7f130094 to this field's 0x7f1300a2, thirteen values
    * (0x95 to 0xa1) have no name. From here to copy at 0x7f1300af, twelve more (0xa3 to 0xae) have
    * none.
    */
   public static final int common_google_play_services_unknown_issue = 0x7f1300a2;

   /**
    * copy (0x7f1300af) and button_copy (0x7f130080) have similar names but distinct numbers. Code
    * that checks for one of them is not satisfied by the other.
    */
   public static final int copy = 0x7f1300af;

   /**
    * Each dialog title and its _receive variant are adjacent: 0x7f1300c8 then 0x7f1300c9, and
    * 0x7f1300ca then 0x7f1300cb. This follows from the rule that a name sorts just ahead of its
    * own longer extension when nothing else falls between.
    */
   public static final int edit_address_book_entry_dialog_address_label =
         0x7f1300c5;

   public static final int edit_address_book_entry_dialog_button_edit = 0x7f1300c6;

   public static final int edit_address_book_entry_dialog_label_label = 0x7f1300c7;

   public static final int edit_address_book_entry_dialog_title_add = 0x7f1300c8;

   public static final int edit_address_book_entry_dialog_title_add_receive =
         0x7f1300c9;

   public static final int edit_address_book_entry_dialog_title_edit = 0x7f1300ca;

   public static final int edit_address_book_entry_dialog_title_edit_receive =
         0x7f1300cb;

   public static final int encrypt_keys_dialog_message = 0x7f1300ce;

   public static final int encrypt_keys_dialog_password_old = 0x7f1300cf;

   /**
    * The four strength labels are numbered fair 0x7f1300d0, good 0x7f1300d1, strong 0x7f1300d2,
    * weak 0x7f1300d3. That is alphabetical order, so weak has the highest value. Adding an offset
    * of 0 to 3 to fair's value gives the labels in that spelling order, not in order of strength.
    */
   public static final int encrypt_keys_dialog_password_strength_fair =
         0x7f1300d0;

   public static final int encrypt_keys_dialog_password_strength_good =
         0x7f1300d1;

   public static final int encrypt_keys_dialog_password_strength_strong =
         0x7f1300d2;

   public static final int encrypt_keys_dialog_password_strength_weak = 0x7f1300d3;

   public static final int encrypt_keys_dialog_show = 0x7f1300d4;

   public static final int encrypt_keys_dialog_state_decrypting = 0x7f1300d5;

   public static final int encrypt_keys_dialog_state_done = 0x7f1300d6;

   public static final int encrypt_keys_dialog_state_encrypting = 0x7f1300d7;

   public static final int encrypt_keys_dialog_title = 0x7f1300d8;

   public static final int encrypt_keys_dialog_warning = 0x7f1300d9;

   /**
    * After error_bluetooth at 0x7f1300da, the next error name is error_http at 0x7f1300dd. Neither
    * 0x7f1300db nor 0x7f1300dc has a name in this table.
    */
   public static final int error_bluetooth = 0x7f1300da;

   public static final int error_http = 0x7f1300dd;

   public static final int error_icon_content_description = 0x7f1300de;

   public static final int error_io = 0x7f1300df;

   public static final int error_parse = 0x7f1300e0;

   public static final int exchange_rates_activity_title = 0x7f1300e4;

   public static final int exchange_rates_fragment_balance = 0x7f1300e5;

   public static final int exchange_rates_fragment_default = 0x7f1300e6;

   public static final int exchange_rates_fragment_empty_search = 0x7f1300e7;

   public static final int exchange_rates_fragment_rate = 0x7f1300e8;

   public static final int exchange_rates_fragment_source = 0x7f1300e9;

   public static final int exchange_rates_options_search = 0x7f1300ea;

   public static final int expand_button_title = 0x7f1300eb;

   public static final int export_keys_dialog_button_export = 0x7f1300ec;

   public static final int export_keys_dialog_failure = 0x7f1300ed;

   public static final int export_keys_dialog_success = 0x7f1300ee;

   public static final int export_keys_dialog_title = 0x7f1300ef;

   public static final int exposed_dropdown_menu_content_description = 0x7f1300f0;

   public static final int extended_public_key_fragment_share = 0x7f1300f1;

   public static final int extended_public_key_fragment_title = 0x7f1300f2;

   /**
    * The gap from fab_transformation_sheet_behavior (0x7f1300f4) to help_request_coins
    * (0x7f130114) is 0x20, or 32. That leaves thirty-one values between them with no name here,
    * the widest gap so far.
    */
   public static final int fab_transformation_scrim_behavior = 0x7f1300f3;

   public static final int fab_transformation_sheet_behavior = 0x7f1300f4;

   public static final int help_request_coins = 0x7f130114;

   public static final int help_safety = 0x7f130115;

   public static final int help_send_coins = 0x7f130116;

   public static final int help_technical_notes = 0x7f130117;

   public static final int help_wallet = 0x7f130118;

   public static final int hide_bottom_view_on_scroll_behavior = 0x7f130119;

   public static final int icon_content_description = 0x7f13011e;

   public static final int import_export_keys_dialog_failure_title = 0x7f13011f;

   public static final int import_export_keys_dialog_password = 0x7f130120;

   public static final int import_export_keys_dialog_show = 0x7f130121;

   public static final int import_keys_dialog_button_import = 0x7f130122;

   public static final int import_keys_dialog_failure = 0x7f130123;

   public static final int import_keys_dialog_title = 0x7f130124;

   public static final int import_keys_dialog_warning = 0x7f130125;

   /**
    * After 0x7f130126, the values 0x7f130127 through 0x7f130129 have no name before the input
    * parser group starts at 0x7f13012a.
    */
   public static final int import_keys_intent_filter_action = 0x7f130126;

   public static final int input_parser_cannot_classify = 0x7f13012a;

   public static final int input_parser_invalid_address = 0x7f13012b;

   public static final int input_parser_invalid_bitcoin_uri = 0x7f13012c;

   public static final int input_parser_invalid_paymentrequest = 0x7f13012d;

   public static final int input_parser_invalid_transaction = 0x7f13012e;

   public static final int input_parser_io_error = 0x7f13012f;

   public static final int input_parser_unverifyable_paymentrequest = 0x7f130130;

   /**
    * item_view_role_description (0x7f130135) is five above the last input parser value
    * (0x7f130130), so 0x131 to 0x134 are skipped. The maintenance group then starts further on, at
    * 0x7f130145.
    */
   public static final int item_view_role_description = 0x7f130135;

   public static final int maintenance_dialog_button_move = 0x7f130145;

   public static final int maintenance_dialog_message = 0x7f130146;

   /**
    * maintenance_dialog_state_decrypting (0x7f130147), raise_fee_dialog_state_decrypting
    * (0x7f130217) and send_coins_fragment_state_decrypting (0x7f13026e) share a suffix but have
    * separate numbers. A check against one of them does not cover the other two.
    */
   public static final int maintenance_dialog_state_decrypting = 0x7f130147;

   public static final int maintenance_dialog_state_done = 0x7f130148;

   public static final int maintenance_dialog_title = 0x7f130149;

   public static final int material_clock_display_divider = 0x7f13014a;

   public static final int material_clock_toggle_content_description = 0x7f13014b;

   public static final int material_hour_selection = 0x7f13014c;

   public static final int material_hour_suffix = 0x7f13014d;

   public static final int material_minute_selection = 0x7f13014e;

   public static final int material_minute_suffix = 0x7f13014f;

   /**
    * The slider range end (0x7f130150) comes before the range start (0x7f130151) because 'e' sorts
    * before 's'. The pair is numbered by spelling, not by the start-then-end sense of the words.
    */
   public static final int material_slider_range_end = 0x7f130150;

   public static final int material_slider_range_start = 0x7f130151;

   /**
    * am and pm are four apart (0x156 − 0x152) because clock_mode_description, hour and minute sort
    * between them. Adding one to the am value gives the clock mode description, not pm.
    */
   public static final int material_timepicker_am = 0x7f130152;

   public static final int material_timepicker_clock_mode_description = 0x7f130153;

   public static final int material_timepicker_hour = 0x7f130154;

   public static final int material_timepicker_minute = 0x7f130155;

   public static final int material_timepicker_pm = 0x7f130156;

   public static final int material_timepicker_select_time = 0x7f130157;

   public static final int material_timepicker_text_input_mode_description =
         0x7f130158;

   /**
    * The mtrl_ names fill thirty-five adjacent values, 0x7f130179 to 0x7f13019b (0x19b − 0x179 + 1
    * = 35), with no gap. A single lower and upper bound therefore covers the whole group.
    */
   public static final int mtrl_badge_numberless_content_description = 0x7f130179;

   public static final int mtrl_chip_close_icon_content_description = 0x7f13017a;

   public static final int mtrl_exceed_max_badge_number_content_description =
         0x7f13017b;

   public static final int mtrl_exceed_max_badge_number_suffix = 0x7f13017c;

   public static final int mtrl_picker_a11y_next_month = 0x7f13017d;

   public static final int mtrl_picker_a11y_prev_month = 0x7f13017e;

   public static final int mtrl_picker_announce_current_selection = 0x7f13017f;

   public static final int mtrl_picker_cancel = 0x7f130180;

   public static final int mtrl_picker_confirm = 0x7f130181;

   public static final int mtrl_picker_date_header_selected = 0x7f130182;

   public static final int mtrl_picker_date_header_title = 0x7f130183;

   public static final int mtrl_picker_date_header_unselected = 0x7f130184;

   public static final int mtrl_picker_day_of_week_column_header = 0x7f130185;

   public static final int mtrl_picker_invalid_format = 0x7f130186;

   public static final int mtrl_picker_invalid_format_example = 0x7f130187;

   public static final int mtrl_picker_invalid_format_use = 0x7f130188;

   public static final int mtrl_picker_invalid_range = 0x7f130189;

   public static final int mtrl_picker_navigate_to_year_description = 0x7f13018a;

   public static final int mtrl_picker_out_of_range = 0x7f13018b;

   public static final int mtrl_picker_range_header_only_end_selected =
         0x7f13018c;

   public static final int mtrl_picker_range_header_only_start_selected =
         0x7f13018d;

   public static final int mtrl_picker_range_header_selected = 0x7f13018e;

   public static final int mtrl_picker_range_header_title = 0x7f13018f;

   public static final int mtrl_picker_range_header_unselected = 0x7f130190;

   public static final int mtrl_picker_save = 0x7f130191;

   public static final int mtrl_picker_text_input_date_hint = 0x7f130192;

   public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130193;

   public static final int mtrl_picker_text_input_date_range_start_hint =
         0x7f130194;

   public static final int mtrl_picker_text_input_day_abbr = 0x7f130195;

   public static final int mtrl_picker_text_input_month_abbr = 0x7f130196;

   public static final int mtrl_picker_text_input_year_abbr = 0x7f130197;

   public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130198;

   public static final int mtrl_picker_toggle_to_day_selection = 0x7f130199;

   public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f13019a;

   public static final int mtrl_picker_toggle_to_year_selection = 0x7f13019b;

   public static final int nav_app_bar_navigate_up_description = 0x7f13019c;

   public static final int nav_app_bar_open_drawer_description = 0x7f13019d;

   /**
    * After the three network monitor titles (0x7f13019e to 0x7f1301a0), the table skips 0x1a1 to
    * 0x1a3 before not_set at 0x7f1301a4.
    */
   public static final int network_monitor_activity_title = 0x7f13019e;

   public static final int network_monitor_block_list_title = 0x7f13019f;

   public static final int network_monitor_peer_list_title = 0x7f1301a0;

   public static final int not_set = 0x7f1301a4;

   public static final int notification_bluetooth_service_listening = 0x7f1301a5;

   public static final int notification_channel_important_name = 0x7f1301a6;

   public static final int notification_channel_ongoing_name = 0x7f1301a7;

   public static final int notification_channel_received_name = 0x7f1301a8;

   /**
    * The notification names run without a break from 0x7f1301a5 to 0x7f1301b3, fifteen values in
    * all. The dismiss action and its _forever variant sit side by side at 0x1ac and 0x1ad.
    */
   public static final int notification_coins_received_msg = 0x7f1301a9;

   public static final int notification_connectivity_syncing_message = 0x7f1301aa;

   public static final int notification_connectivity_syncing_trusted_peer =
         0x7f1301ab;

   public static final int notification_inactivity_action_dismiss = 0x7f1301ac;

   public static final int notification_inactivity_action_dismiss_forever =
         0x7f1301ad;

   public static final int notification_inactivity_message = 0x7f1301ae;

   public static final int notification_inactivity_message_donate = 0x7f1301af;

   public static final int notification_inactivity_title = 0x7f1301b0;

   public static final int notification_peer_connected = 0x7f1301b1;

   public static final int notification_peer_not_connected = 0x7f1301b2;

   public static final int notification_peers_connected_msg = 0x7f1301b3;

   /**
    * password_toggle_content_description (0x7f1301c5) is 0x12, or 18, above the last notification
    * value, so seventeen values between them have no name here.
    */
   public static final int password_toggle_content_description = 0x7f1301c5;

   public static final int path_password_eye = 0x7f1301c6;

   public static final int path_password_eye_mask_strike_through = 0x7f1301c7;

   public static final int path_password_eye_mask_visible = 0x7f1301c8;

   public static final int path_password_strike_through = 0x7f1301c9;

   /**
    * The peer list names take 0x7f1301cc and 0x7f1301cd. 0x1ca and 0x1cb before them, and 0x1ce to
    * 0x1d0 after them, have no name in this table.
    */
   public static final int peer_list_fragment_empty = 0x7f1301cc;

   public static final int peer_list_row_ping_time = 0x7f1301cd;

   /**
    * preference_copied (0x7f1301d1) sorts before every preferences_ name because '_' comes before
    * 's'. The preferences_ names that follow fill 0x7f1301d2 to 0x7f130203 with no gap, which is
    * 0x203 − 0x1d2 + 1 = 50 values, and they cross from 0x1ff to 0x200 partway through.
    */
   public static final int preference_copied = 0x7f1301d1;

   public static final int preferences_activity_title = 0x7f1301d2;

   public static final int preferences_block_explorer_summary = 0x7f1301d3;

   public static final int preferences_block_explorer_title = 0x7f1301d4;

   public static final int preferences_bluetooth_address_dialog_message =
         0x7f1301d5;

   public static final int preferences_bluetooth_address_summary = 0x7f1301d6;

   public static final int preferences_bluetooth_address_title = 0x7f1301d7;

   public static final int preferences_category_diagnostics = 0x7f1301d8;

   public static final int preferences_category_general = 0x7f1301d9;

   public static final int preferences_category_labs = 0x7f1301da;

   public static final int preferences_category_merchants = 0x7f1301db;

   public static final int preferences_category_privacy = 0x7f1301dc;

   public static final int preferences_data_usage_summary = 0x7f1301dd;

   public static final int preferences_data_usage_title = 0x7f1301de;

   public static final int preferences_extended_public_key_summary = 0x7f1301df;

   public static final int preferences_extended_public_key_title = 0x7f1301e0;

   public static final int preferences_initiate_reset_dialog_message = 0x7f1301e1;

   public static final int preferences_initiate_reset_dialog_positive = 0x7f1301e2;

   public static final int preferences_initiate_reset_summary = 0x7f1301e3;

   public static final int preferences_initiate_reset_title = 0x7f1301e4;

   public static final int preferences_notifications_summary = 0x7f1301e5;

   public static final int preferences_notifications_title = 0x7f1301e6;

   public static final int preferences_own_name_dialog_message = 0x7f1301e7;

   public static final int preferences_own_name_summary = 0x7f1301e8;

   public static final int preferences_own_name_title = 0x7f1301e9;

   /**
    * The digits in these label names are only part of the spelling. preferences_precision_labels_8
    * holds 0x7f1301ee, not 8, and _0_6 comes first because '0' sorts before '2', '4', '6' and '8'.
    */
   public static final int preferences_precision_labels_0_6 = 0x7f1301ea;

   public static final int preferences_precision_labels_2_3 = 0x7f1301eb;

   public static final int preferences_precision_labels_4 = 0x7f1301ec;

   public static final int preferences_precision_labels_6 = 0x7f1301ed;

   public static final int preferences_precision_labels_8 = 0x7f1301ee;

   public static final int preferences_precision_summary = 0x7f1301ef;

   public static final int preferences_precision_title = 0x7f1301f0;

   public static final int preferences_remind_balance_summary = 0x7f1301f1;

   public static final int preferences_remind_balance_title = 0x7f1301f2;

   public static final int preferences_report_issue_title = 0x7f1301f3;

   public static final int preferences_send_coins_autoclose_summary = 0x7f1301f4;

   public static final int preferences_send_coins_autoclose_title = 0x7f1301f5;

   public static final int preferences_show_disclaimer_summary = 0x7f1301f6;

   public static final int preferences_show_disclaimer_title = 0x7f1301f7;

   public static final int preferences_sync_mode_labels_connection_filter =
         0x7f1301f8;

   public static final int preferences_sync_mode_labels_full = 0x7f1301f9;

   public static final int preferences_sync_mode_summary = 0x7f1301fa;

   public static final int preferences_sync_mode_title = 0x7f1301fb;

   public static final int preferences_trusted_peer_dialog_message = 0x7f1301fc;

   public static final int preferences_trusted_peer_dialog_message_multiple =
         0x7f1301fd;

   public static final int preferences_trusted_peer_only_summary = 0x7f1301fe;

   public static final int preferences_trusted_peer_only_title = 0x7f1301ff;

   public static final int preferences_trusted_peer_resolve_progress = 0x7f130200;

   public static final int preferences_trusted_peer_resolve_unknown_host =
         0x7f130201;

   public static final int preferences_trusted_peer_summary = 0x7f130202;

   public static final int preferences_trusted_peer_title = 0x7f130203;

   /**
    * Between the last preferences value (0x7f130203) and private_key_bad_password (0x7f130207),
    * the values 0x204 to 0x206 have no name here.
    */
   public static final int private_key_bad_password = 0x7f130207;

   public static final int private_key_password = 0x7f130208;

   public static final int qr_code = 0x7f130212;

   public static final int raise_fee_dialog_button_raise = 0x7f130213;

   public static final int raise_fee_dialog_cant_raise = 0x7f130214;

   public static final int raise_fee_dialog_determining_fee = 0x7f130215;

   public static final int raise_fee_dialog_message = 0x7f130216;

   public static final int raise_fee_dialog_state_decrypting = 0x7f130217;

   public static final int raise_fee_dialog_state_done = 0x7f130218;

   public static final int raise_fee_dialog_title = 0x7f130219;

   /**
    * The report issue names take eleven adjacent values, 0x7f13021b to 0x7f130225. The three title
    * variants, crash, issue and transaction, are numbered in that alphabetical order.
    */
   public static final int report_issue_dialog_collect_application_log = 0x7f13021b;

   public static final int report_issue_dialog_collect_device_info = 0x7f13021c;

   public static final int report_issue_dialog_collect_wallet_dump = 0x7f13021d;

   public static final int report_issue_dialog_description = 0x7f13021e;

   public static final int report_issue_dialog_mail_intent_chooser = 0x7f13021f;

   public static final int report_issue_dialog_message_crash = 0x7f130220;

   public static final int report_issue_dialog_message_issue = 0x7f130221;

   public static final int report_issue_dialog_report = 0x7f130222;

   public static final int report_issue_dialog_title_crash = 0x7f130223;

   public static final int report_issue_dialog_title_issue = 0x7f130224;

   public static final int report_issue_dialog_title_transaction = 0x7f130225;

   /**
    * 0x7f130226 has no name. The request coins names then fill 0x227 to 0x22f, and restart at
    * 0x7f130231 leaves 0x230 without a name as well.
    */
   public static final int request_coins_activity_title = 0x7f130227;

   public static final int request_coins_clipboard_msg = 0x7f130228;

   public static final int request_coins_fragment_accept_bluetooth_payment =
         0x7f130229;

   public static final int request_coins_fragment_amount_label = 0x7f13022a;

   public static final int request_coins_fragment_initiate_request_nfc = 0x7f13022b;

   public static final int request_coins_fragment_initiate_request_qr = 0x7f13022c;

   public static final int request_coins_no_local_app_msg = 0x7f13022d;

   public static final int request_coins_options_local_app_title = 0x7f13022e;

   public static final int request_coins_share_dialog_title = 0x7f13022f;

   public static final int restart = 0x7f130231;

   /**
    * The restore names take 0x7f130233 to 0x7f130236. The next field,
    * scan_camera_permission_dialog_message at 0x7f13023e, is eight higher, so seven values (0x237
    * to 0x23d) have no name here.
    */
   public static final int restore_wallet_dialog_replace_warning = 0x7f130233;

   public static final int restore_wallet_dialog_success = 0x7f130234;

   public static final int restore_wallet_dialog_success_encrypted = 0x7f130235;

   public static final int restore_wallet_dialog_success_replay = 0x7f130236;

   public static final int scan_camera_permission_dialog_message = 0x7f13023e;

   public static final int scan_camera_permission_dialog_title = 0x7f13023f;

   public static final int scan_camera_problem_dialog_message = 0x7f130240;

   public static final int scan_camera_problem_dialog_title = 0x7f130241;

   /**
    * search_menu_title (0x7f130245) and abc_search_hint (0x7f130020) share a word but lie far
    * apart, because names that start with abc_ are numbered at the front of the table.
    */
   public static final int search_menu_title = 0x7f130245;

   /**
    * The send coins names form the longest unbroken run, 0x7f13024a to 0x7f130276, which is 0x276
    * − 0x24a + 1 = 45 values. This group runs from send_coins_activity_title through
    * send_coins_sent_msg.
    */
   public static final int send_coins_activity_title = 0x7f13024a;

   public static final int send_coins_error_msg = 0x7f13024b;

   public static final int send_coins_failed_msg = 0x7f13024c;

   public static final int send_coins_fragment_amount_label = 0x7f13024d;

   public static final int send_coins_fragment_button_back = 0x7f13024e;

   public static final int send_coins_fragment_button_send = 0x7f13024f;

   public static final int send_coins_fragment_direct_payment_ack = 0x7f130250;

   public static final int send_coins_fragment_direct_payment_enable = 0x7f130251;

   public static final int send_coins_fragment_direct_payment_failed_msg =
         0x7f130252;

   public static final int send_coins_fragment_direct_payment_failed_title =
         0x7f130253;

   public static final int send_coins_fragment_direct_payment_nack = 0x7f130254;

   public static final int send_coins_fragment_empty_wallet_failed_title =
         0x7f130255;

   public static final int send_coins_fragment_hint_dusty_send = 0x7f130256;

   public static final int send_coins_fragment_hint_empty_wallet_failed =
         0x7f130257;

   public static final int send_coins_fragment_hint_fee = 0x7f130258;

   public static final int send_coins_fragment_hint_fee_economic = 0x7f130259;

   public static final int send_coins_fragment_hint_fee_priority = 0x7f13025a;

   public static final int send_coins_fragment_hint_insufficient_money = 0x7f13025b;

   public static final int send_coins_fragment_hint_replaying = 0x7f13025c;

   /**
    * msg1 and msg2 are adjacent (0x7f13025d, 0x7f13025e) because their names differ only in a
    * final digit that sorts '1' before '2'. The title that follows shares their prefix and takes
    * 0x25f.
    */
   public static final int send_coins_fragment_insufficient_money_msg1 = 0x7f13025d;

   public static final int send_coins_fragment_insufficient_money_msg2 = 0x7f13025e;

   public static final int send_coins_fragment_insufficient_money_title = 0x7f13025f;

   public static final int send_coins_fragment_payee_verified_by = 0x7f130260;

   public static final int send_coins_fragment_payee_verified_by_unknown =
         0x7f130261;

   public static final int send_coins_fragment_pending = 0x7f130262;

   public static final int send_coins_fragment_receiving_address_complex =
         0x7f130263;

   public static final int send_coins_fragment_receiving_address_error = 0x7f130264;

   public static final int send_coins_fragment_receiving_address_hint = 0x7f130265;

   public static final int send_coins_fragment_receiving_address_label =
         0x7f130266;

   public static final int send_coins_fragment_receiving_address_own = 0x7f130267;

   public static final int send_coins_fragment_request_payment_request_failed_message =
         0x7f130268;

   public static final int send_coins_fragment_request_payment_request_failed_title =
         0x7f130269;

   public static final int send_coins_fragment_request_payment_request_progress =
         0x7f13026a;

   public static final int send_coins_fragment_request_payment_request_wrong_signature =
         0x7f13026b;

   public static final int send_coins_fragment_significant_fee_message = 0x7f13026c;

   public static final int send_coins_fragment_significant_fee_title = 0x7f13026d;

   public static final int send_coins_fragment_state_decrypting = 0x7f13026e;

   public static final int send_coins_options_empty = 0x7f13026f;

   /**
    * The fee category names are numbered economic 0x7f130271, normal 0x7f130272, priority
    * 0x7f130273, which happens to be alphabetical order. The bare category name takes 0x270 just
    * before them because it is the shortest.
    */
   public static final int send_coins_options_fee_category = 0x7f130270;

   public static final int send_coins_options_fee_category_economic = 0x7f130271;

   public static final int send_coins_options_fee_category_normal = 0x7f130272;

   public static final int send_coins_options_fee_category_priority = 0x7f130273;

   public static final int send_coins_preparation_msg = 0x7f130274;

   public static final int send_coins_sending_msg = 0x7f130275;

   public static final int send_coins_sent_msg = 0x7f130276;

   /**
    * After 0x7f130276 the next value is 0x7f1302a5 for sponsored, a step of 0x2f, or 47. That
    * leaves forty-six values with no name here, the largest gap in the table.
    */
   public static final int sponsored = 0x7f1302a5;

   public static final int status_bar_notification_info_overflow = 0x7f1302a8;

   public static final int summary_collapsed_preference_list = 0x7f1302b3;

   /**
    * The sweep wallet names fill 0x7f1302b4 to 0x7f1302c5 without a gap, eighteen values. They are
    * followed directly by the three symbol names at 0x2c6 to 0x2c8.
    */
   public static final int sweep_wallet_activity_title = 0x7f1302b4;

   public static final int sweep_wallet_fragment_bad_password = 0x7f1302b5;

   public static final int sweep_wallet_fragment_balance = 0x7f1302b6;

   public static final int sweep_wallet_fragment_button_decrypt = 0x7f1302b7;

   public static final int sweep_wallet_fragment_button_sweep = 0x7f1302b8;

   public static final int sweep_wallet_fragment_decrypt_progress = 0x7f1302b9;

   public static final int sweep_wallet_fragment_encrypted = 0x7f1302ba;

   public static final int sweep_wallet_fragment_hint = 0x7f1302bb;

   public static final int sweep_wallet_fragment_insufficient_money_msg = 0x7f1302bc;

   public static final int sweep_wallet_fragment_insufficient_money_title =
         0x7f1302bd;

   public static final int sweep_wallet_fragment_intro = 0x7f1302be;

   public static final int sweep_wallet_fragment_password = 0x7f1302bf;

   public static final int sweep_wallet_fragment_request_wallet_balance_empty =
         0x7f1302c0;

   public static final int sweep_wallet_fragment_request_wallet_balance_failed_connection=
         0x7f1302c1;

   public static final int sweep_wallet_fragment_request_wallet_balance_failed_title =
         0x7f1302c2;

   public static final int sweep_wallet_fragment_request_wallet_balance_progress =
         0x7f1302c3;

   public static final int sweep_wallet_fragment_wallet_unknown = 0x7f1302c4;

   public static final int sweep_wallet_options_reload = 0x7f1302c5;

   public static final int symbol_from = 0x7f1302c6;

   public static final int symbol_internal = 0x7f1302c7;

   public static final int symbol_to = 0x7f1302c8;

   /**
    * time_today (0x7f1302dd) is 0x15, or 21, above symbol_to (0x7f1302c8), so twenty values
    * between them have no name here. The toast names resume at 0x2e5.
    */
   public static final int time_today = 0x7f1302dd;

   public static final int toast_start_external_document_failed = 0x7f1302e5;

   public static final int toast_start_storage_provider_selector_failed =
         0x7f1302e6;

   public static final int toast_wallet_reset = 0x7f1302e7;

   /**
    * The transaction row names run from 0x7f1302fc to 0x7f13030c, 0x30c − 0x2fc + 1 = 17 values.
    * Within this run, the confidence, fee and purpose names precede the received names, as their
    * spelling dictates.
    */
   public static final int transaction_row_confidence_message_received_failed =
         0x7f1302fc;

   public static final int transaction_row_confidence_message_received_successful =
         0x7f1302fd;

   public static final int transaction_row_confidence_message_sent_failed =
         0x7f1302fe;

   public static final int transaction_row_confidence_message_sent_successful =
         0x7f1302ff;

   public static final int transaction_row_confidence_message_sent_unbroadcasted =
         0x7f130300;

   public static final int transaction_row_fee = 0x7f130301;

   public static final int transaction_row_message_purpose_key_rotation =
         0x7f130302;

   public static final int transaction_row_message_purpose_raise_fee = 0x7f130303;

   public static final int transaction_row_message_received_dead = 0x7f130304;

   public static final int transaction_row_message_received_direct = 0x7f130305;

   public static final int transaction_row_message_received_dust = 0x7f130306;

   public static final int transaction_row_message_received_in_conflict = 0x7f130307;

   public static final int transaction_row_message_received_pay_to_many = 0x7f130308;

   public static final int transaction_row_message_received_rbf = 0x7f130309;

   public static final int transaction_row_message_received_unconfirmed_chain_forking =
         0x7f13030a;

   public static final int transaction_row_message_received_unconfirmed_delayed =
         0x7f13030b;

   public static final int transaction_row_message_received_unconfirmed_unlocked =
         0x7f13030c;

   /**
    * off is 0x7f13031e and on is 0x7f13031f, so off + 1 equals on for these two literals. That
    * relation depends only on their being adjacent, and it ends if either literal changes.
    */
   public static final int v7_preference_off = 0x7f13031e;

   public static final int v7_preference_on = 0x7f13031f;

   /**
    * The wallet names begin at 0x7f130329, ten above v7_preference_on, with 0x320 to 0x328
    * skipped. Inside the wallet group the only gap is 0x7f13033d, between the technical notes
    * title (0x33c) and the timeskew message (0x33e).
    */
   public static final int wallet_address_dialog_fragment_hint = 0x7f130329;

   public static final int wallet_address_fragment_clipboard_msg = 0x7f13032a;

   public static final int wallet_balance_fragment_insecure_device = 0x7f13032b;

   public static final int wallet_balance_fragment_replaying = 0x7f13032c;

   public static final int wallet_balance_fragment_too_much = 0x7f13032d;

   public static final int wallet_disclaimer_fragment_remind_backup = 0x7f13032e;

   public static final int wallet_disclaimer_fragment_remind_safety = 0x7f13032f;

   public static final int wallet_donate_address_label = 0x7f130330;

   public static final int wallet_low_storage_dialog_button_apps = 0x7f130331;

   public static final int wallet_low_storage_dialog_msg = 0x7f130332;

   public static final int wallet_low_storage_dialog_title = 0x7f130333;

   public static final int wallet_old_sdk_dialog_message = 0x7f130334;

   public static final int wallet_old_sdk_dialog_title = 0x7f130335;

   public static final int wallet_options_donate = 0x7f130336;

   public static final int wallet_options_encrypt_keys_change = 0x7f130337;

   public static final int wallet_options_encrypt_keys_set = 0x7f130338;

   public static final int wallet_options_request_legacy = 0x7f130339;

   public static final int wallet_options_safety = 0x7f13033a;

   public static final int wallet_options_safety_menu = 0x7f13033b;

   public static final int wallet_options_technical_notes_title = 0x7f13033c;

   public static final int wallet_timeskew_dialog_msg = 0x7f13033e;

   public static final int wallet_timeskew_dialog_title = 0x7f13033f;

   public static final int wallet_transactions_fragment_coinbase = 0x7f130340;

   public static final int wallet_transactions_fragment_empty_remind_backup =
         0x7f130341;

   public static final int wallet_transactions_fragment_empty_text_howto =
         0x7f130342;

   public static final int wallet_transactions_fragment_empty_text_received =
         0x7f130343;

   public static final int wallet_transactions_fragment_empty_text_sent = 0x7f130344;

   public static final int wallet_transactions_fragment_internal = 0x7f130345;

   public static final int wallet_transactions_options_filter = 0x7f130346;

   public static final int wallet_transactions_options_filter_all = 0x7f130347;

   public static final int wallet_transactions_options_filter_received = 0x7f130348;

   public static final int wallet_transactions_options_filter_sent = 0x7f130349;

   public static final int wallet_transactions_row_warning_backup = 0x7f13034a;

   public static final int wallet_transactions_row_warning_chain_forking =
         0x7f13034b;

   public static final int wallet_transactions_row_warning_storage_encryption =
         0x7f13034c;

   /**
    * The version dialog names close the table at 0x34d to 0x350. The bare _msg sorts before
    * _msg_deprecated, and _title sorts last.
    */
   public static final int wallet_version_dialog_button_binary = 0x7f13034d;

   public static final int wallet_version_dialog_msg = 0x7f13034e;

   public static final int wallet_version_dialog_msg_deprecated = 0x7f13034f;

   /**
    * 0x7f130350 is the largest value declared here. Every constant in the table therefore lies in
    * the closed range 0x7f13000e to 0x7f130350, and all share the upper sixteen bits 0x7f13.
    */
   public static final int wallet_version_dialog_title = 0x7f130350;
}
