/*
 * Holds a flat table of integer identifiers as public static final int fields, one per named view
 * or menu entry, which other code reads directly with no instance and no methods. The 197 values
 * run without gaps from 2114191360 to 2114191556. They rise by one per field in the order the
 * names appear, and that order is plain character-code order of the names, so uppercase letters
 * sort before the underscore and the underscore before lowercase letters. Every field is a
 * compile-time constant, so the Java compiler copies its number into any class that reads it, and
 * nothing here changes at runtime.
 */
package app.ids;

/**
 * Final, so it cannot be subclassed; it declares no constructor, so Java supplies an implicit
 * public no-argument one, though every member is static and none needs an instance.
 */
public final class ViewIds {

    /* View ids: */
    public static final int acceptBluetoothPaymentView = 2114191360;
    /**
     * adContainer is this base value plus one, and each later field adds one more, so a field's
     * offset from 2114191360 equals its position in the list counting from zero.
     */
    public static final int adContainer = 2114191361;
    public static final int address = 2114191362;
    public static final int addressView = 2114191363;
    public static final int addressViewHide = 2114191364;
    /**
     * address_book_row_address is 2114191365, the base plus five; addressView and addressViewHide
     * come before the underscore names because 'V' (code 86) sorts before '_' (code 95).
     */
    public static final int address_book_row_address = 2114191365;
    public static final int address_book_row_context_bar = 2114191366;
    public static final int address_book_row_label = 2114191367;
    public static final int address_book_row_message = 2114191368;
    public static final int amountGroup = 2114191369;
    public static final int appBarLayout = 2114191370;
    public static final int appCompatImageView = 2114191371;
    public static final int appCompatTextView2 = 2114191372;
    public static final int appbar = 2114191373;
    /**
     * Each value is a constant expression, so it can serve as a case label in a switch; because no
     * two fields share a value, any set of them can appear together in one switch without a
     * duplicate-label compile error.
     */
    public static final int bitmap_dialog_image = 2114191374;
    public static final int block_list_row_context_bar = 2114191375;
    public static final int block_list_row_hash = 2114191376;
    public static final int block_list_row_height = 2114191377;
    public static final int block_list_row_time = 2114191378;
    public static final int block_list_row_transactions_group = 2114191379;
    public static final int block_row_transaction_address = 2114191380;
    public static final int block_row_transaction_fromto = 2114191381;
    public static final int block_row_transaction_value = 2114191382;
    public static final int blocks_context_browse = 2114191383;
    /**
     * btcAmountView sits at offset 24 and btnNeutral at 25 because the third letters compare 'c'
     * before 'n'; sorting goes character by character, not word by word.
     */
    public static final int btcAmountView = 2114191384;
    public static final int btnNeutral = 2114191385;
    public static final int btnPositive = 2114191386;
    public static final int btnPro = 2114191387;
    public static final int btnRequestBtc = 2114191388;
    public static final int btnRequestCoin = 2114191389;
    public static final int btnScan = 2114191390;
    public static final int btnSendBtc = 2114191391;
    public static final int btnShare = 2114191392;
    public static final int btnShowAll = 2114191393;
    public static final int btnSort = 2114191394;
    /**
     * Worked check: card is 35 places after the base, and 2114191360 + 35 = 2114191395, matching
     * the field; the same sum holds for every entry, which makes a gap or a repeated value easy to
     * spot.
     */
    public static final int card = 2114191395;
    public static final int cardLayout = 2114191396;
    public static final int cardView = 2114191397;
    public static final int checkDevice = 2114191398;
    public static final int checkDump = 2114191399;
    public static final int checkLog = 2114191400;
    public static final int collapsingToolbar = 2114191401;
    public static final int confidenceCircularNormal = 2114191402;
    public static final int confidenceCircularSelected = 2114191403;
    public static final int confidenceMessageNormal = 2114191404;
    public static final int confidenceMessageSelected = 2114191405;
    public static final int confidenceTextualNormal = 2114191406;
    public static final int confidenceTextualSelected = 2114191407;
    public static final int container = 2114191408;
    public static final int contextBar = 2114191409;
    public static final int crypto_balance = 2114191410;
    public static final int currentAddressQrCardView = 2114191411;
    public static final int currentAddressQrView = 2114191412;
    public static final int directPaymentEnableView = 2114191413;
    public static final int directPaymentMessageView = 2114191414;
    public static final int edtAddress = 2114191415;
    public static final int edtAddressHide = 2114191416;
    public static final int edtIssue = 2114191417;
    public static final int edtLabel = 2114191418;
    public static final int edtPin = 2114191419;
    public static final int emptyView = 2114191420;
    /**
     * exchange_rate_row_balance is 2114191421, offset 61; the exchange_rate_row_ fields precede
     * exchange_rates_context_set_as_default because '_' (95) is lower than 's' (115).
     */
    public static final int exchange_rate_row_balance = 2114191421;
    public static final int exchange_rate_row_context_bar = 2114191422;
    public static final int exchange_rate_row_currency_code = 2114191423;
    public static final int exchange_rate_row_default = 2114191424;
    public static final int exchange_rate_row_rate = 2114191425;
    public static final int exchange_rates_context_set_as_default = 2114191426;
    public static final int extendAddress = 2114191427;
    public static final int extendConfidenceMessageNormal = 2114191428;
    public static final int extendConfidenceMessageSelected = 2114191429;
    public static final int extendFee = 2114191430;
    public static final int extendMessage = 2114191431;
    public static final int extendTime = 2114191432;
    public static final int fee = 2114191433;
    public static final int fiat = 2114191434;
    public static final int fiat_balance = 2114191435;
    public static final int fullTime = 2114191436;
    public static final int guideline = 2114191437;
    public static final int hintView = 2114191438;
    public static final int imageView2 = 2114191439;
    public static final int imgBarCode = 2114191440;
    public static final int imgCandle = 2114191441;
    public static final int imgType = 2114191442;
    public static final int initiateRequestView = 2114191443;
    public static final int issuesView = 2114191444;
    public static final int labelView = 2114191445;
    public static final int localAmountView = 2114191446;
    /**
     * The menu_ fields run consecutively from 2114191447 to 2114191452; since constants are
     * inlined where they are read, renumbering any of them leaves already compiled readers holding
     * the old number until they are rebuilt.
     */
    public static final int menu_address = 2114191447;
    public static final int menu_backup = 2114191448;
    public static final int menu_network = 2114191449;
    public static final int menu_pin = 2114191450;
    public static final int menu_restore = 2114191451;
    public static final int menu_settings = 2114191452;
    public static final int message = 2114191453;
    public static final int messageView = 2114191454;
    public static final int nativeBannerContainer = 2114191455;
    public static final int newPassword = 2114191456;
    public static final int newPasswordView = 2114191457;
    public static final int oldPasswordGroup = 2114191458;
    public static final int oldPasswordView = 2114191459;
    public static final int passwordAgainLayout = 2114191460;
    public static final int passwordAgainView = 2114191461;
    public static final int passwordLayout = 2114191462;
    public static final int passwordView = 2114191463;
    public static final int payeeVerifiedByView = 2114191464;
    /**
     * Being static, this is read as ViewIds.peer_list_row_height; being final, it cannot be
     * reassigned, so the number seen at runtime is the one written here, 2114191465, offset 105.
     */
    public static final int peer_list_row_height = 2114191465;
    public static final int peer_list_row_host = 2114191466;
    public static final int peer_list_row_icon = 2114191467;
    public static final int peer_list_row_ping = 2114191468;
    public static final int peer_list_row_protocol = 2114191469;
    public static final int peer_list_row_services = 2114191470;
    public static final int peer_list_row_version = 2114191471;
    public static final int pinView = 2114191472;
    public static final int previewView = 2114191473;
    public static final int price = 2114191474;
    public static final int price_delta = 2114191475;
    public static final int price_delta_interval = 2114191476;
    public static final int privateKeyPasswordView = 2114191477;
    public static final int qrView = 2114191478;
    public static final int recyclerView = 2114191479;
    public static final int replaceWarningView = 2114191480;
    /**
     * The two request_coins_amount_ fields differ by one, 2114191481 and 2114191482, as do their
     * send_coins_amount_ counterparts at 2114191486 and 2114191487, in the order the names set,
     * 'b' before 'l'.
     */
    public static final int request_coins_amount_btc_edittext = 2114191481;
    public static final int request_coins_amount_local_edittext = 2114191482;
    public static final int scannerView = 2114191483;
    public static final int send_coins_address_row_address = 2114191484;
    public static final int send_coins_address_row_label = 2114191485;
    public static final int send_coins_amount_btc_edittext = 2114191486;
    public static final int send_coins_amount_local_edittext = 2114191487;
    public static final int send_coins_options_empty = 2114191488;
    public static final int send_coins_options_fee_category = 2114191489;
    public static final int send_coins_options_fee_category_economic = 2114191490;
    public static final int send_coins_options_fee_category_normal = 2114191491;
    public static final int send_coins_options_fee_category_priority = 2114191492;
    public static final int send_coins_options_help = 2114191493;
    public static final int send_coins_options_scan = 2114191494;
    /**
     * All values fit in a signed 32-bit int: the largest, 2114191556, is 33292091 below
     * Integer.MAX_VALUE of 2147483647, so no literal here overflows.
     */
    public static final int sending_addresses_context_copy_to_clipboard = 2114191495;
    public static final int sending_addresses_context_edit = 2114191496;
    public static final int sending_addresses_context_remove = 2114191497;
    public static final int sending_addresses_context_send = 2114191498;
    public static final int sending_addresses_context_show_qr = 2114191499;
    public static final int separator = 2114191500;
    public static final int spinnerFee = 2114191501;
    public static final int tabLayout = 2114191502;
    public static final int targetEmpty = 2114191503;
    public static final int textView2 = 2114191504;
    public static final int textView3 = 2114191505;
    public static final int textView81 = 2114191506;
    /**
     * textviewFeeAbsolute follows textView81 because lowercase 'v' (118) sorts after uppercase 'V'
     * (86); names that differ only in case are distinct Java identifiers and get separate values.
     */
    public static final int textviewFeeAbsolute = 2114191507;
    public static final int time = 2114191508;
    public static final int toolbar = 2114191509;
    public static final int transaction_row = 2114191510;
    public static final int tv = 2114191511;
    public static final int tvCoin = 2114191512;
    public static final int tvDecs = 2114191513;
    public static final int tvFee = 2114191514;
    public static final int tvHintFee = 2114191515;
    public static final int tvMessage = 2114191516;
    public static final int tvPrice = 2114191517;
    public static final int tvRequest = 2114191518;
    public static final int tvScan = 2114191519;
    public static final int tvSend = 2114191520;
    public static final int tvSp = 2114191521;
    public static final int tvTitle = 2114191522;
    public static final int tvVolume = 2114191523;
    /**
     * tv_user_name_title follows tvVolume by the same rule as the address fields, since '_' sorts
     * after every uppercase letter, and it precedes txMessage because 'v' comes before 'x'.
     */
    public static final int tv_user_name_title = 2114191524;
    public static final int txMessage = 2114191525;
    public static final int value = 2114191526;
    public static final int view30 = 2114191527;
    public static final int viewAds = 2114191528;
    public static final int viewAnimation = 2114191529;
    public static final int viewBalanceBtc = 2114191530;
    public static final int viewBalanceClick = 2114191531;
    public static final int viewBalanceLocal = 2114191532;
    public static final int viewBalanceWarning = 2114191533;
    public static final int viewGroup = 2114191534;
    public static final int viewPager = 2114191535;
    public static final int viewPro = 2114191536;
    public static final int viewProgress = 2114191537;
    public static final int viewQR = 2114191538;
    public static final int views = 2114191539;
    /**
     * The wallet_ fields span 2114191540 to 2114191555, sixteen consecutive values, placed after
     * views because 'v' comes before 'w'.
     */
    public static final int wallet_addresses_context_browse = 2114191540;
    public static final int wallet_addresses_context_copy_to_clipboard = 2114191541;
    public static final int wallet_addresses_context_edit = 2114191542;
    public static final int wallet_addresses_context_show_qr = 2114191543;
    public static final int wallet_options_help = 2114191544;
    public static final int wallet_options_request_legacy = 2114191545;
    public static final int wallet_options_sweep_wallet = 2114191546;
    public static final int wallet_options_technical_notes = 2114191547;
    public static final int wallet_transactions_context_browse = 2114191548;
    public static final int wallet_transactions_context_edit_address = 2114191549;
    public static final int wallet_transactions_context_raise_fee = 2114191550;
    public static final int wallet_transactions_context_report_issue = 2114191551;
    public static final int wallet_transactions_context_show_qr = 2114191552;
    public static final int wallet_transactions_options_filter_all = 2114191553;
    public static final int wallet_transactions_options_filter_received = 2114191554;
    public static final int wallet_transactions_options_filter_sent = 2114191555;
    /**
     * The last field, at offset 196, so the table holds 197 ids; giving a new field the next free
     * value, 2114191557, keeps the run contiguous, while placing a new name mid-list would require
     * shifting every later value to keep both the name order and the one-step rise.
     */
    public static final int warningView = 2114191556;
}
