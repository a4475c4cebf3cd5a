/*
 * Declares 1790 int constants, each public, static and final, with values that run without a gap
 * from 0x7f0a0000 in the first field to 0x7f0a06fd in the last. Each declaration holds one more
 * than the one above it, so no two names share a number and every number in that range belongs to
 * exactly one name. The class has no methods and no mutable state. Each value is a Java constant
 * variable, so a class that uses one takes in the number when that class is compiled, and changing
 * a value here also means recompiling its users. The final class and the private constructor keep
 * the type a plain namespace with no instances and no subclasses.
 */
package com.garlenex;

/**
 * Resource identifiers.
 */
@SuppressWarnings("all")
public final class R$id {
  /**
   * This is the first field, so its value is the base of the whole run: 0x7f0a0000, or 2131361792
   * in decimal. Java identifiers are case-sensitive, so ADD and the lowercase add further down are
   * separate constants. add holds 0x7f0a00c1, which is 193 higher. Writing one where the other is
   * meant compiles without complaint but produces a different number.
   */
  public static final int ADD = 0x7f0a0000;

  /**
   * From here to the last field, each value is exactly one above the value declared before it. As
   * a result, a value minus 0x7f0a0000 gives the field's zero-based position. For example,
   * 0x7f0a0010 minus the base is 16, which is the seventeenth field, DANISH. Inserting a field
   * partway through without renumbering the fields after it would either leave a gap or give two
   * names the same number.
   */
  public static final int AFRIKAANS = 0x7f0a0001;

  public static final int ALT = 0x7f0a0002;

  public static final int ARABIC = 0x7f0a0003;

  public static final int BASQUE = 0x7f0a0004;

  public static final int BELARUSIAN = 0x7f0a0005;

  public static final int BENGALI = 0x7f0a0006;

  /**
   * BOTTOM_END is one below BOTTOM_START because 'E' has a lower character code than 'S'. In this
   * opening stretch, names that begin with a capital letter come first, because capital letters
   * have lower character codes than lowercase ones.
   */
  public static final int BOTTOM_END = 0x7f0a0007;

  public static final int BOTTOM_START = 0x7f0a0008;

  /**
   * This holds 0x7f0a0009, while the lowercase center holds 0x7f0a0154, which is 331 higher. They
   * are distinct constants, so a value compared against one of them never matches the other.
   */
  public static final int CENTER = 0x7f0a0009;

  public static final int CHINESE_SIMPLIFIED = 0x7f0a000a;

  public static final int CHINESE_TRADITIONAL = 0x7f0a000b;

  public static final int CTRL = 0x7f0a000c;

  public static final int CZECH = 0x7f0a000d;

  /**
   * This mixed-case name comes straight after CZECH. At the second character, 'Z' (0x5A) has a
   * lower code than 'r' (0x72). So CropOverlayView takes 0x7f0a000e and CropProgressBar takes the
   * next value, 0x7f0a000f.
   */
  public static final int CropOverlayView = 0x7f0a000e;

  public static final int CropProgressBar = 0x7f0a000f;

  public static final int DANISH = 0x7f0a0010;

  public static final int DUTCH = 0x7f0a0011;

  public static final int ENGLISH = 0x7f0a0012;

  public static final int FARSI = 0x7f0a0013;

  /**
   * A name that is a prefix of another is declared first. So FIXED_LINE holds 0x7f0a0014 and
   * FIXED_LINE_OR_MOBILE holds 0x7f0a0015. Apart from being adjacent, nothing in the code connects
   * the longer name to the shorter one.
   */
  public static final int FIXED_LINE = 0x7f0a0014;

  public static final int FIXED_LINE_OR_MOBILE = 0x7f0a0015;

  public static final int FRENCH = 0x7f0a0016;

  public static final int FUNCTION = 0x7f0a0017;

  public static final int GERMAN = 0x7f0a0018;

  public static final int GREEK = 0x7f0a0019;

  public static final int GUJARATI = 0x7f0a001a;

  public static final int HAUSA = 0x7f0a001b;

  public static final int HEBREW = 0x7f0a001c;

  public static final int HINDI = 0x7f0a001d;

  public static final int HUNGARIAN = 0x7f0a001e;

  public static final int INDONESIA = 0x7f0a001f;

  public static final int ITALIAN = 0x7f0a0020;

  /**
   * This holds 0x7f0a0021, or 2131361825 in decimal. It follows ITALIAN because 'T' has a lower
   * code than 'm'. The underscore is part of the identifier, so the name must be written exactly
   * as shown.
   */
  public static final int ImageView_image = 0x7f0a0021;

  public static final int JAPANESE = 0x7f0a0022;

  public static final int KAZAKH = 0x7f0a0023;

  public static final int KOREAN = 0x7f0a0024;

  /**
   * LEFT holds 0x7f0a0025, while lowercase left holds 0x7f0a0393. A test against LEFT does not
   * match a value read from left, and RIGHT and right behave the same way.
   */
  public static final int LEFT = 0x7f0a0025;

  public static final int LITHUANIAN = 0x7f0a0026;

  /**
   * Five fields start with LOCALE_ and hold 0x7f0a0027 through 0x7f0a002b. Five start with
   * NETWORK_ and hold 0x7f0a0031 through 0x7f0a0035, and five start with SIM_ and hold 0x7f0a0046
   * through 0x7f0a004a. Names built from the same words in a different order are different
   * numbers: LOCALE_NETWORK_SIM is 0x7f0a0028, NETWORK_LOCALE_SIM is 0x7f0a0032 and
   * SIM_LOCALE_NETWORK is 0x7f0a0047. Word order therefore matters in any comparison.
   */
  public static final int LOCALE_NETWORK = 0x7f0a0027;

  public static final int LOCALE_NETWORK_SIM = 0x7f0a0028;

  public static final int LOCALE_ONLY = 0x7f0a0029;

  public static final int LOCALE_SIM = 0x7f0a002a;

  public static final int LOCALE_SIM_NETWORK = 0x7f0a002b;

  public static final int MARATHI = 0x7f0a002c;

  public static final int META = 0x7f0a002d;

  public static final int MOBILE = 0x7f0a002e;

  /**
   * This holds 0x7f0a002f, while lowercase multiply holds 0x7f0a040a, which is 987 higher. Only
   * the exact casing selects the intended value.
   */
  public static final int MULTIPLY = 0x7f0a002f;

  public static final int MangoLogo = 0x7f0a0030;

  public static final int NETWORK_LOCALE = 0x7f0a0031;

  public static final int NETWORK_LOCALE_SIM = 0x7f0a0032;

  /**
   * NETWORK_ONLY (0x7f0a0033), LOCALE_ONLY (0x7f0a0029) and SIM_ONLY (0x7f0a004a) share no numeric
   * pattern. Each value is simply the literal written on its own line, so one cannot be derived
   * from another.
   */
  public static final int NETWORK_ONLY = 0x7f0a0033;

  public static final int NETWORK_SIM = 0x7f0a0034;

  public static final int NETWORK_SIM_LOCALE = 0x7f0a0035;

  public static final int NO_DEBUG = 0x7f0a0036;

  public static final int PAGER = 0x7f0a0037;

  public static final int PERSONAL_NUMBER = 0x7f0a0038;

  public static final int POLISH = 0x7f0a0039;

  public static final int PORTUGUESE = 0x7f0a003a;

  public static final int PREMIUM_RATE = 0x7f0a003b;

  public static final int PUNJABI = 0x7f0a003c;

  /**
   * RIGHT holds 0x7f0a003d and lowercase right holds 0x7f0a053c, a gap of 1279 that reflects how
   * many names lie between them.
   */
  public static final int RIGHT = 0x7f0a003d;

  public static final int RUSSIAN = 0x7f0a003e;

  /**
   * SCREEN holds 0x7f0a003f, while lowercase screen holds 0x7f0a055b, which is 1308 higher. They
   * are separate constants that happen to share letters.
   */
  public static final int SCREEN = 0x7f0a003f;

  public static final int SERBIAN = 0x7f0a0040;

  public static final int SHARED_COST = 0x7f0a0041;

  public static final int SHIFT = 0x7f0a0042;

  public static final int SHOW_ALL = 0x7f0a0043;

  public static final int SHOW_PATH = 0x7f0a0044;

  public static final int SHOW_PROGRESS = 0x7f0a0045;

  public static final int SIM_LOCALE = 0x7f0a0046;

  public static final int SIM_LOCALE_NETWORK = 0x7f0a0047;

  public static final int SIM_NETWORK = 0x7f0a0048;

  public static final int SIM_NETWORK_LOCALE = 0x7f0a0049;

  public static final int SIM_ONLY = 0x7f0a004a;

  public static final int SLOVAK = 0x7f0a004b;

  public static final int SLOVENIAN = 0x7f0a004c;

  public static final int SPANISH = 0x7f0a004d;

  /**
   * SRC_ATOP, SRC_IN and SRC_OVER take the three consecutive values 0x7f0a004e to 0x7f0a0050.
   * Their lowercase twins, src_atop, src_in and src_over, take 0x7f0a05b7 to 0x7f0a05b9. Each
   * uppercase value is 1385 below its twin only because both trios happen to be contiguous. Any
   * field added between the trios would change that gap, so it is not a fixed relation.
   */
  public static final int SRC_ATOP = 0x7f0a004e;

  public static final int SRC_IN = 0x7f0a004f;

  public static final int SRC_OVER = 0x7f0a0050;

  public static final int SWEDISH = 0x7f0a0051;

  public static final int SYM = 0x7f0a0052;

  public static final int TAGALOG = 0x7f0a0053;

  public static final int TAMIL = 0x7f0a0054;

  public static final int THAI = 0x7f0a0055;

  public static final int TOLL_FREE = 0x7f0a0056;

  public static final int TOP_END = 0x7f0a0057;

  public static final int TOP_START = 0x7f0a0058;

  public static final int TURKISH = 0x7f0a0059;

  public static final int UAN = 0x7f0a005a;

  public static final int UKRAINIAN = 0x7f0a005b;

  /**
   * This holds 0x7f0a005c, and lowercase unknown holds 0x7f0a065c, exactly 1536 higher. The round
   * difference is a coincidence of position, not a rule.
   */
  public static final int UNKNOWN = 0x7f0a005c;

  public static final int URDU = 0x7f0a005d;

  public static final int UZBEK = 0x7f0a005e;

  public static final int VIETNAMESE = 0x7f0a005f;

  public static final int VOICEMAIL = 0x7f0a0060;

  /**
   * VOIP, at 0x7f0a0061, closes the run of 98 fields whose names begin with a capital letter.
   * Those fields fill 0x7f0a0000 through 0x7f0a0061.
   */
  public static final int VOIP = 0x7f0a0061;

  /**
   * This is the first name starting with a lowercase letter: 0x7f0a0062, or 2131361890 in decimal,
   * which is 98 past the base.
   */
  public static final int about = 0x7f0a0062;

  public static final int accelerate = 0x7f0a0063;

  public static final int accept_terms = 0x7f0a0064;

  public static final int accept_terms_label = 0x7f0a0065;

  public static final int accessibility_action_clickable_span = 0x7f0a0066;

  /**
   * The accessibility_custom_action fields number 32 and hold 0x7f0a0067 through 0x7f0a0086. Their
   * order follows characters, not numbers: _0, _1, then _10 through _19, then _2. As a result, _0
   * plus 2 is 0x7f0a0069, which is _10 and not _2. A number N therefore cannot be turned into one
   * of these constants by adding N to _0.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0067;

  public static final int accessibility_custom_action_1 = 0x7f0a0068;

  public static final int accessibility_custom_action_10 = 0x7f0a0069;

  public static final int accessibility_custom_action_11 = 0x7f0a006a;

  public static final int accessibility_custom_action_12 = 0x7f0a006b;

  public static final int accessibility_custom_action_13 = 0x7f0a006c;

  public static final int accessibility_custom_action_14 = 0x7f0a006d;

  public static final int accessibility_custom_action_15 = 0x7f0a006e;

  public static final int accessibility_custom_action_16 = 0x7f0a006f;

  public static final int accessibility_custom_action_17 = 0x7f0a0070;

  public static final int accessibility_custom_action_18 = 0x7f0a0071;

  public static final int accessibility_custom_action_19 = 0x7f0a0072;

  /**
   * This holds 0x7f0a0073, which is _0 plus 12 rather than plus 2, because _10 through _19 sit
   * between _1 and _2. Likewise _3 holds 0x7f0a007e.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0073;

  public static final int accessibility_custom_action_20 = 0x7f0a0074;

  public static final int accessibility_custom_action_21 = 0x7f0a0075;

  public static final int accessibility_custom_action_22 = 0x7f0a0076;

  public static final int accessibility_custom_action_23 = 0x7f0a0077;

  public static final int accessibility_custom_action_24 = 0x7f0a0078;

  public static final int accessibility_custom_action_25 = 0x7f0a0079;

  public static final int accessibility_custom_action_26 = 0x7f0a007a;

  public static final int accessibility_custom_action_27 = 0x7f0a007b;

  public static final int accessibility_custom_action_28 = 0x7f0a007c;

  public static final int accessibility_custom_action_29 = 0x7f0a007d;

  public static final int accessibility_custom_action_3 = 0x7f0a007e;

  public static final int accessibility_custom_action_30 = 0x7f0a007f;

  public static final int accessibility_custom_action_31 = 0x7f0a0080;

  public static final int accessibility_custom_action_4 = 0x7f0a0081;

  public static final int accessibility_custom_action_5 = 0x7f0a0082;

  public static final int accessibility_custom_action_6 = 0x7f0a0083;

  public static final int accessibility_custom_action_7 = 0x7f0a0084;

  public static final int accessibility_custom_action_8 = 0x7f0a0085;

  /**
   * This is the last of the 32-field series at 0x7f0a0086. _4 through _9 come after _31 because
   * '3' has a lower code than '4' at the first character where the names differ.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0086;

  public static final int accordion = 0x7f0a0087;

  public static final int accountStatus = 0x7f0a0088;

  /**
   * action holds 0x7f0a0089 and action0 follows at 0x7f0a008a, since a prefix is declared first.
   * actionDown is next because '0' (0x30) has a lower code than 'D' (0x44). action_bank_settings
   * (0x7f0a008e) comes after actionUp because '_' (0x5F) has a higher code than 'U' (0x55).
   */
  public static final int action = 0x7f0a0089;

  public static final int action0 = 0x7f0a008a;

  public static final int actionDown = 0x7f0a008b;

  public static final int actionDownUp = 0x7f0a008c;

  public static final int actionUp = 0x7f0a008d;

  public static final int action_bank_settings = 0x7f0a008e;

  public static final int action_bar = 0x7f0a008f;

  public static final int action_bar_activity_content = 0x7f0a0090;

  public static final int action_bar_container = 0x7f0a0091;

  public static final int action_bar_root = 0x7f0a0092;

  public static final int action_bar_spinner = 0x7f0a0093;

  public static final int action_bar_subtitle = 0x7f0a0094;

  public static final int action_bar_title = 0x7f0a0095;

  public static final int action_book_current_delivery = 0x7f0a0096;

  public static final int action_client_no_code = 0x7f0a0097;

  public static final int action_container = 0x7f0a0098;

  public static final int action_context_bar = 0x7f0a0099;

  public static final int action_divider = 0x7f0a009a;

  public static final int action_empty_state = 0x7f0a009b;

  public static final int action_finished_deliveries = 0x7f0a009c;

  public static final int action_image = 0x7f0a009d;

  public static final int action_menu_divider = 0x7f0a009e;

  public static final int action_menu_presenter = 0x7f0a009f;

  public static final int action_mode_bar = 0x7f0a00a0;

  public static final int action_mode_bar_stub = 0x7f0a00a1;

  public static final int action_mode_close_button = 0x7f0a00a2;

  public static final int action_navigate_login = 0x7f0a00a3;

  public static final int action_navigate_register = 0x7f0a00a4;

  public static final int action_open_tutorial = 0x7f0a00a5;

  public static final int action_payout_asso = 0x7f0a00a6;

  public static final int action_register_name = 0x7f0a00a7;

  public static final int action_regular_trips_options = 0x7f0a00a8;

  public static final int action_search = 0x7f0a00a9;

  public static final int action_send_shopper_comment = 0x7f0a00aa;

  public static final int action_show_delivery_details = 0x7f0a00ab;

  public static final int action_text = 0x7f0a00ac;

  public static final int action_validate_reference = 0x7f0a00ad;

  /**
   * actions (0x7f0a00ae) comes after every action_ name because '_' has a lower code than 's'. A
   * numeric range running from action to actions would therefore take in the 36 names declared
   * between them.
   */
  public static final int actions = 0x7f0a00ae;

  public static final int actions_container = 0x7f0a00af;

  public static final int activateHours = 0x7f0a00b0;

  /**
   * The 15 fields beginning activity_request fill 0x7f0a00b2 through 0x7f0a00c0 without a gap. A
   * bounds test on those two values matches exactly this group today. Adding a field whose name
   * falls among them would move every later value.
   */
  public static final int activity_chooser_view_content = 0x7f0a00b1;

  public static final int activity_request = 0x7f0a00b2;

  public static final int activity_request_appbar = 0x7f0a00b3;

  public static final int activity_request_compat_toolbar_shadow = 0x7f0a00b4;

  public static final int activity_request_conversation = 0x7f0a00b5;

  public static final int activity_request_conversation_disabled = 0x7f0a00b6;

  public static final int activity_request_loading = 0x7f0a00b7;

  public static final int activity_request_message_composer = 0x7f0a00b8;

  public static final int activity_request_progressbar = 0x7f0a00b9;

  public static final int activity_request_recycler_view = 0x7f0a00ba;

  public static final int activity_request_root = 0x7f0a00bb;

  public static final int activity_request_toolbar = 0x7f0a00bc;

  public static final int activity_request_toolbar_avatar_holder = 0x7f0a00bd;

  public static final int activity_request_toolbar_container = 0x7f0a00be;

  public static final int activity_request_toolbar_custom_sub_title = 0x7f0a00bf;

  public static final int activity_request_toolbar_custom_title = 0x7f0a00c0;

  /**
   * This is the lowercase twin of ADD: 0x7f0a00c1, or 2131361985 in decimal, which is 193 above
   * the first field.
   */
  public static final int add = 0x7f0a00c1;

  public static final int addNationalId = 0x7f0a00c2;

  public static final int addTrip = 0x7f0a00c3;

  public static final int addTripFromTutorial = 0x7f0a00c4;

  public static final int address = 0x7f0a00c5;

  public static final int addressLayout = 0x7f0a00c6;

  public static final int addressValue = 0x7f0a00c7;

  public static final int adjust_height = 0x7f0a00c8;

  public static final int adjust_width = 0x7f0a00c9;

  public static final int alertTitle = 0x7f0a00ca;

  public static final int aligned = 0x7f0a00cb;

  public static final int all = 0x7f0a00cc;

  public static final int allStates = 0x7f0a00cd;

  public static final int allow = 0x7f0a00ce;

  public static final int always = 0x7f0a00cf;

  public static final int amount = 0x7f0a00d0;

  public static final int amountGroup = 0x7f0a00d1;

  public static final int amu_text = 0x7f0a00d2;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0a00d3;

  public static final int androidx_window_activity_scope = 0x7f0a00d4;

  public static final int animateToEnd = 0x7f0a00d5;

  public static final int animateToStart = 0x7f0a00d6;

  /**
   * antiClockwise (0x7f0a00d7), clockwise (0x7f0a0178), counterclockwise (0x7f0a021e),
   * dragAnticlockwise (0x7f0a0273) and dragClockwise (0x7f0a0274) are five unrelated numbers.
   * Related words in the names carry no numeric link.
   */
  public static final int antiClockwise = 0x7f0a00d7;

  public static final int anticipate = 0x7f0a00d8;

  public static final int appBarLayout = 0x7f0a00d9;

  public static final int appCompatButton = 0x7f0a00da;

  public static final int appRating_laterButton = 0x7f0a00db;

  public static final int appRating_logoImageView = 0x7f0a00dc;

  public static final int appRating_neverButton = 0x7f0a00dd;

  public static final int appRating_ratingBar = 0x7f0a00de;

  public static final int appRating_title = 0x7f0a00df;

  public static final int arc = 0x7f0a00e0;

  public static final int arrivalAddress = 0x7f0a00e1;

  public static final int arrivalAddressValue = 0x7f0a00e2;

  public static final int arrivalPlace = 0x7f0a00e3;

  public static final int arrow = 0x7f0a00e4;

  public static final int arrowIcon = 0x7f0a00e5;

  public static final int article_attachment_row_filename_text = 0x7f0a00e6;

  public static final int article_attachment_row_filesize_text = 0x7f0a00e7;

  public static final int article_title = 0x7f0a00e8;

  public static final int article_voting_container = 0x7f0a00e9;

  public static final int asConfigured = 0x7f0a00ea;

  public static final int async = 0x7f0a00eb;

  public static final int attachments_indicator_bottom_border = 0x7f0a00ec;

  public static final int attachments_indicator_counter = 0x7f0a00ed;

  public static final int attachments_indicator_icon = 0x7f0a00ee;

  public static final int auto = 0x7f0a00ef;

  public static final int autoComplete = 0x7f0a00f0;

  public static final int autoCompleteToEnd = 0x7f0a00f1;

  public static final int autoCompleteToStart = 0x7f0a00f2;

  public static final int automatic = 0x7f0a00f3;

  public static final int avcCaptureToolbar = 0x7f0a00f4;

  public static final int averageRate = 0x7f0a00f5;

  public static final int averageRateLabel = 0x7f0a00f6;

  public static final int averageRateValue = 0x7f0a00f7;

  public static final int back_to_partners_action = 0x7f0a00f8;

  public static final int back_to_wallet = 0x7f0a00f9;

  public static final int backgroundIcon = 0x7f0a00fa;

  public static final int badgeImage = 0x7f0a00fb;

  public static final int banner = 0x7f0a00fc;

  /**
   * barCode (0x7f0a00fd) and barcode (0x7f0a00fe) differ only in the case of one letter, and their
   * values differ by one. barcodeGroup follows at 0x7f0a00ff. Either spelling compiles, so using
   * the wrong case gives the neighbouring number without any error.
   */
  public static final int barCode = 0x7f0a00fd;

  public static final int barcode = 0x7f0a00fe;

  public static final int barcodeGroup = 0x7f0a00ff;

  /**
   * barrier, barrier2 and barrier4 hold 0x7f0a0100, 0x7f0a0101 and 0x7f0a0102. There is no
   * barrier3, so the suffix is not an offset: barrier4 is barrier plus 2. 0x7f0a0100 is also the
   * field 256 past the first, or 2131362048 in decimal.
   */
  public static final int barrier = 0x7f0a0100;

  public static final int barrier2 = 0x7f0a0101;

  public static final int barrier4 = 0x7f0a0102;

  public static final int baseline = 0x7f0a0103;

  public static final int beginOnFirstDraw = 0x7f0a0104;

  public static final int beginning = 0x7f0a0105;

  public static final int belvedere_bottom_sheet_actions_text = 0x7f0a0106;

  public static final int belvedere_bottom_sheet_message_text = 0x7f0a0107;

  public static final int belvedere_dialog_listview = 0x7f0a0108;

  public static final int belvedere_dialog_row_image = 0x7f0a0109;

  public static final int belvedere_dialog_row_text = 0x7f0a010a;

  public static final int belvedere_fam_item_documents = 0x7f0a010b;

  public static final int belvedere_fam_item_google_photos = 0x7f0a010c;

  public static final int belvedere_selectable_view_checkbox = 0x7f0a010d;

  public static final int bestChoice = 0x7f0a010e;

  public static final int bicLayout = 0x7f0a010f;

  public static final int birthdate = 0x7f0a0110;

  public static final int birthdateLabel = 0x7f0a0111;

  public static final int blocking = 0x7f0a0112;

  public static final int bold = 0x7f0a0113;

  public static final int bottom = 0x7f0a0114;

  public static final int bottomBarNavigation = 0x7f0a0115;

  public static final int bottomIcon = 0x7f0a0116;

  public static final int bottomSeparator = 0x7f0a0117;

  public static final int bottom_barrier = 0x7f0a0118;

  public static final int bottom_sheet = 0x7f0a0119;

  public static final int bottom_space = 0x7f0a011a;

  public static final int bounce = 0x7f0a011b;

  public static final int bounceBoth = 0x7f0a011c;

  public static final int bounceEnd = 0x7f0a011d;

  public static final int bounceStart = 0x7f0a011e;

  public static final int box_count = 0x7f0a011f;

  public static final int braze_content_cards_swipe_container = 0x7f0a0120;

  public static final int braze_feed_swipe_container = 0x7f0a0121;

  public static final int browser_actions_header_text = 0x7f0a0122;

  public static final int browser_actions_menu_item_icon = 0x7f0a0123;

  public static final int browser_actions_menu_item_text = 0x7f0a0124;

  public static final int browser_actions_menu_items = 0x7f0a0125;

  public static final int browser_actions_menu_view = 0x7f0a0126;

  public static final int btNext = 0x7f0a0127;

  public static final int btStartRecording = 0x7f0a0128;

  public static final int btn = 0x7f0a0129;

  public static final int btn_edit_profile_save = 0x7f0a012a;

  public static final int btn_no_invitation_code = 0x7f0a012b;

  public static final int bubbleIconBackground = 0x7f0a012c;

  public static final int bubbleRoot = 0x7f0a012d;

  public static final int bubbleSubtitle = 0x7f0a012e;

  public static final int bubbleTitle = 0x7f0a012f;

  public static final int bullet = 0x7f0a0130;

  public static final int bulletTitle = 0x7f0a0131;

  public static final int button = 0x7f0a0132;

  public static final int buttonPanel = 0x7f0a0133;

  public static final int button_parent = 0x7f0a0134;

  public static final int button_primary = 0x7f0a0135;

  public static final int button_secondary = 0x7f0a0136;

  public static final int button_user_phone = 0x7f0a0137;

  public static final int buttons = 0x7f0a0138;

  public static final int cache_measures = 0x7f0a0139;

  public static final int callMeasure = 0x7f0a013a;

  public static final int cameraPreview = 0x7f0a013b;

  public static final int cameraView = 0x7f0a013c;

  /**
   * cameraViewCamera1 (0x7f0a013d) comes before cameraViewCameraX (0x7f0a013e) because '1' (0x31)
   * has a lower code than 'X' (0x58). cameraView itself holds the value just below both,
   * 0x7f0a013c.
   */
  public static final int cameraViewCamera1 = 0x7f0a013d;

  public static final int cameraViewCameraX = 0x7f0a013e;

  public static final int canNumberField = 0x7f0a013f;

  public static final int canSpeak = 0x7f0a0140;

  public static final int canSpeakIcon = 0x7f0a0141;

  public static final int canTextInput = 0x7f0a0142;

  public static final int cancel_action = 0x7f0a0143;

  public static final int cancel_button = 0x7f0a0144;

  public static final int captureButton = 0x7f0a0145;

  public static final int captureValidationBubble = 0x7f0a0146;

  public static final int card = 0x7f0a0147;

  public static final int cardDeliveryDetails = 0x7f0a0148;

  public static final int cardFormat = 0x7f0a0149;

  public static final int cardView = 0x7f0a014a;

  public static final int cardViewRoot = 0x7f0a014b;

  public static final int card_content = 0x7f0a014c;

  public static final int carryVelocity = 0x7f0a014d;

  public static final int cashback = 0x7f0a014e;

  public static final int cashback_badge = 0x7f0a014f;

  public static final int categoryName = 0x7f0a0150;

  public static final int category_title = 0x7f0a0151;

  public static final int ccp_country_internal = 0x7f0a0152;

  public static final int ccp_telephone = 0x7f0a0153;

  /**
   * This is the lowercase twin of CENTER. 0x7f0a0154 is 340 past the base, against 9 for the
   * uppercase name.
   */
  public static final int center = 0x7f0a0154;

  public static final int centerCrop = 0x7f0a0155;

  public static final int centerInside = 0x7f0a0156;

  public static final int center_horizontal = 0x7f0a0157;

  public static final int center_vertical = 0x7f0a0158;

  public static final int cgu = 0x7f0a0159;

  /**
   * chain, chain2 and chains hold 0x7f0a015a, 0x7f0a015b and 0x7f0a015c. chain2 comes before
   * chains because '2' has a lower code than 's'.
   */
  public static final int chain = 0x7f0a015a;

  public static final int chain2 = 0x7f0a015b;

  public static final int chains = 0x7f0a015c;

  public static final int challenge = 0x7f0a015d;

  public static final int challengeContainer = 0x7f0a015e;

  public static final int challengesContainer = 0x7f0a015f;

  public static final int check = 0x7f0a0160;

  public static final int checkbox = 0x7f0a0161;

  public static final int checked = 0x7f0a0162;

  public static final int childList = 0x7f0a0163;

  public static final int choose = 0x7f0a0164;

  public static final int choose_voucher = 0x7f0a0165;

  public static final int chronometer = 0x7f0a0166;

  public static final int circle = 0x7f0a0167;

  public static final int circle_center = 0x7f0a0168;

  public static final int circlesContainer = 0x7f0a0169;

  public static final int citizenship = 0x7f0a016a;

  public static final int citizenshipLabel = 0x7f0a016b;

  public static final int cityLayout = 0x7f0a016c;

  public static final int cityValue = 0x7f0a016d;

  public static final int cl_additional_info = 0x7f0a016e;

  public static final int cl_address_precision = 0x7f0a016f;

  public static final int cl_drive_additional_info = 0x7f0a0170;

  public static final int cl_info_delivery = 0x7f0a0171;

  public static final int clamp = 0x7f0a0172;

  public static final int clear_text = 0x7f0a0173;

  public static final int clientName = 0x7f0a0174;

  public static final int clientNameTitle = 0x7f0a0175;

  public static final int clip_horizontal = 0x7f0a0176;

  public static final int clip_vertical = 0x7f0a0177;

  public static final int clockwise = 0x7f0a0178;

  public static final int close = 0x7f0a0179;

  public static final int closeTripsBanner = 0x7f0a017a;

  public static final int close_button = 0x7f0a017b;

  public static final int closest = 0x7f0a017c;

  public static final int cobrandImageView = 0x7f0a017d;

  public static final int code = 0x7f0a017e;

  public static final int codeGroup = 0x7f0a017f;

  public static final int codeInvitation = 0x7f0a0180;

  public static final int codePhoneDescription = 0x7f0a0181;

  public static final int code_label = 0x7f0a0182;

  public static final int codes_card = 0x7f0a0183;

  public static final int collapseActionView = 0x7f0a0184;

  public static final int collapsed = 0x7f0a0185;

  public static final int column = 0x7f0a0186;

  public static final int column_reverse = 0x7f0a0187;

  /**
   * From here through 0x7f0a01f2 runs a contiguous block of 107 fields that share one long prefix
   * starting with com_. A second block of ten fields, with a different com_ prefix, fills
   * 0x7f0a01f3 through 0x7f0a01fc. Within each block, position follows the rest of each name
   * character by character.
   */
  public static final int com_braze_banner_image_card_imageview_stub = 0x7f0a0188;

  public static final int com_braze_captioned_image_card_domain = 0x7f0a0189;

  public static final int com_braze_captioned_image_card_image = 0x7f0a018a;

  public static final int com_braze_captioned_image_card_imageview_stub = 0x7f0a018b;

  public static final int com_braze_captioned_image_card_title_container = 0x7f0a018c;

  public static final int com_braze_captioned_image_description = 0x7f0a018d;

  public static final int com_braze_captioned_image_title = 0x7f0a018e;

  public static final int com_braze_content_cards = 0x7f0a018f;

  public static final int com_braze_content_cards_action_hint = 0x7f0a0190;

  public static final int com_braze_content_cards_banner_image_card_image = 0x7f0a0191;

  public static final int com_braze_content_cards_captioned_image_card_image = 0x7f0a0192;

  public static final int com_braze_content_cards_captioned_image_card_image_container = 0x7f0a0193;

  public static final int com_braze_content_cards_captioned_image_description = 0x7f0a0194;

  public static final int com_braze_content_cards_captioned_image_title = 0x7f0a0195;

  public static final int com_braze_content_cards_network_unavailable = 0x7f0a0196;

  public static final int com_braze_content_cards_pinned_icon = 0x7f0a0197;

  public static final int com_braze_content_cards_recycler = 0x7f0a0198;

  public static final int com_braze_content_cards_short_news_card_description = 0x7f0a0199;

  public static final int com_braze_content_cards_short_news_card_image = 0x7f0a019a;

  public static final int com_braze_content_cards_short_news_card_image_container = 0x7f0a019b;

  public static final int com_braze_content_cards_short_news_card_title = 0x7f0a019c;

  public static final int com_braze_content_cards_text_announcement_card_description = 0x7f0a019d;

  public static final int com_braze_content_cards_text_announcement_card_title = 0x7f0a019e;

  public static final int com_braze_content_cards_unread_bar = 0x7f0a019f;

  public static final int com_braze_feed = 0x7f0a01a0;

  public static final int com_braze_feed_empty_feed = 0x7f0a01a1;

  public static final int com_braze_feed_loading_spinner = 0x7f0a01a2;

  public static final int com_braze_feed_network_error = 0x7f0a01a3;

  public static final int com_braze_feed_root = 0x7f0a01a4;

  public static final int com_braze_feed_transparent_full_bounds_container_view = 0x7f0a01a5;

  public static final int com_braze_inappmessage_button_background_ripple_internal_gradient = 0x7f0a01a6;

  public static final int com_braze_inappmessage_full = 0x7f0a01a7;

  public static final int com_braze_inappmessage_full_all_content_parent = 0x7f0a01a8;

  public static final int com_braze_inappmessage_full_button_dual_one = 0x7f0a01a9;

  public static final int com_braze_inappmessage_full_button_dual_two = 0x7f0a01aa;

  public static final int com_braze_inappmessage_full_button_layout_dual = 0x7f0a01ab;

  public static final int com_braze_inappmessage_full_button_layout_single = 0x7f0a01ac;

  public static final int com_braze_inappmessage_full_button_single_one = 0x7f0a01ad;

  public static final int com_braze_inappmessage_full_close_button = 0x7f0a01ae;

  public static final int com_braze_inappmessage_full_frame = 0x7f0a01af;

  public static final int com_braze_inappmessage_full_header_text = 0x7f0a01b0;

  public static final int com_braze_inappmessage_full_imageview = 0x7f0a01b1;

  public static final int com_braze_inappmessage_full_message = 0x7f0a01b2;

  public static final int com_braze_inappmessage_full_scrollview = 0x7f0a01b3;

  public static final int com_braze_inappmessage_full_text_and_button_content_parent = 0x7f0a01b4;

  public static final int com_braze_inappmessage_full_text_layout = 0x7f0a01b5;

  public static final int com_braze_inappmessage_html = 0x7f0a01b6;

  public static final int com_braze_inappmessage_html_full = 0x7f0a01b7;

  public static final int com_braze_inappmessage_html_full_webview = 0x7f0a01b8;

  public static final int com_braze_inappmessage_html_webview = 0x7f0a01b9;

  public static final int com_braze_inappmessage_modal = 0x7f0a01ba;

  public static final int com_braze_inappmessage_modal_button_dual_one = 0x7f0a01bb;

  public static final int com_braze_inappmessage_modal_button_dual_two = 0x7f0a01bc;

  public static final int com_braze_inappmessage_modal_button_layout_dual = 0x7f0a01bd;

  public static final int com_braze_inappmessage_modal_button_layout_single = 0x7f0a01be;

  public static final int com_braze_inappmessage_modal_button_single_one = 0x7f0a01bf;

  public static final int com_braze_inappmessage_modal_close_button = 0x7f0a01c0;

  public static final int com_braze_inappmessage_modal_container = 0x7f0a01c1;

  public static final int com_braze_inappmessage_modal_frame = 0x7f0a01c2;

  public static final int com_braze_inappmessage_modal_graphic_bound = 0x7f0a01c3;

  public static final int com_braze_inappmessage_modal_header_text = 0x7f0a01c4;

  public static final int com_braze_inappmessage_modal_icon = 0x7f0a01c5;

  public static final int com_braze_inappmessage_modal_image_layout = 0x7f0a01c6;

  public static final int com_braze_inappmessage_modal_imageview = 0x7f0a01c7;

  public static final int com_braze_inappmessage_modal_message = 0x7f0a01c8;

  public static final int com_braze_inappmessage_modal_scrollview = 0x7f0a01c9;

  public static final int com_braze_inappmessage_modal_text_and_button_layout = 0x7f0a01ca;

  public static final int com_braze_inappmessage_modal_text_layout = 0x7f0a01cb;

  public static final int com_braze_inappmessage_slideup = 0x7f0a01cc;

  public static final int com_braze_inappmessage_slideup_chevron = 0x7f0a01cd;

  public static final int com_braze_inappmessage_slideup_container = 0x7f0a01ce;

  public static final int com_braze_inappmessage_slideup_icon = 0x7f0a01cf;

  public static final int com_braze_inappmessage_slideup_image_layout = 0x7f0a01d0;

  public static final int com_braze_inappmessage_slideup_imageview = 0x7f0a01d1;

  public static final int com_braze_inappmessage_slideup_message = 0x7f0a01d2;

  public static final int com_braze_inline_image_push_app_icon = 0x7f0a01d3;

  public static final int com_braze_inline_image_push_app_name_text = 0x7f0a01d4;

  public static final int com_braze_inline_image_push_content_text = 0x7f0a01d5;

  public static final int com_braze_inline_image_push_header_text_divider = 0x7f0a01d6;

  public static final int com_braze_inline_image_push_layout = 0x7f0a01d7;

  public static final int com_braze_inline_image_push_side_image = 0x7f0a01d8;

  public static final int com_braze_inline_image_push_text_area = 0x7f0a01d9;

  public static final int com_braze_inline_image_push_text_area_header_layout = 0x7f0a01da;

  public static final int com_braze_inline_image_push_time_text = 0x7f0a01db;

  public static final int com_braze_inline_image_push_title_text = 0x7f0a01dc;

  public static final int com_braze_inline_image_title_content_layout = 0x7f0a01dd;

  public static final int com_braze_newsfeed_item_read_indicator_image_switcher = 0x7f0a01de;

  public static final int com_braze_short_news_card_description = 0x7f0a01df;

  public static final int com_braze_short_news_card_domain = 0x7f0a01e0;

  public static final int com_braze_short_news_card_image = 0x7f0a01e1;

  public static final int com_braze_short_news_card_imageview_stub = 0x7f0a01e2;

  public static final int com_braze_short_news_card_title = 0x7f0a01e3;

  public static final int com_braze_story_button_next = 0x7f0a01e4;

  public static final int com_braze_story_button_previous = 0x7f0a01e5;

  public static final int com_braze_story_full_layout = 0x7f0a01e6;

  public static final int com_braze_story_image_view = 0x7f0a01e7;

  public static final int com_braze_story_relative_layout = 0x7f0a01e8;

  public static final int com_braze_story_text_view = 0x7f0a01e9;

  public static final int com_braze_story_text_view_container = 0x7f0a01ea;

  public static final int com_braze_story_text_view_small = 0x7f0a01eb;

  public static final int com_braze_story_text_view_small_container = 0x7f0a01ec;

  public static final int com_braze_stubbed_feed_image_view = 0x7f0a01ed;

  public static final int com_braze_stubbed_feed_image_view_parent = 0x7f0a01ee;

  public static final int com_braze_text_announcement_card_description = 0x7f0a01ef;

  public static final int com_braze_text_announcement_card_domain = 0x7f0a01f0;

  public static final int com_braze_text_announcement_card_title = 0x7f0a01f1;

  public static final int com_braze_webview_activity_webview = 0x7f0a01f2;

  /**
   * This opens the ten-field block that ends at 0x7f0a01fc with
   * com_facebook_tooltip_bubble_view_top_pointer. The value just after that block, 0x7f0a01fd,
   * belongs to comment.
   */
  public static final int com_facebook_body_frame = 0x7f0a01f3;

  public static final int com_facebook_button_xout = 0x7f0a01f4;

  public static final int com_facebook_device_auth_instructions = 0x7f0a01f5;

  public static final int com_facebook_fragment_container = 0x7f0a01f6;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a01f7;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a01f8;

  public static final int com_facebook_smart_instructions_or = 0x7f0a01f9;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a01fa;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a01fb;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a01fc;

  public static final int comment = 0x7f0a01fd;

  public static final int commentCard = 0x7f0a01fe;

  public static final int companyNameTextView = 0x7f0a01ff;

  /**
   * This holds 0x7f0a0200, the field 512 past the first. Adding 512 to 2131361792 gives its
   * decimal form, 2131362304.
   */
  public static final int compatible = 0x7f0a0200;

  public static final int completeProfile = 0x7f0a0201;

  public static final int completionBanner = 0x7f0a0202;

  public static final int completionDocuments = 0x7f0a0203;

  public static final int composeView = 0x7f0a0204;

  public static final int compose_view_saveable_id_tag = 0x7f0a0205;

  public static final int compress = 0x7f0a0206;

  public static final int confirm = 0x7f0a0207;

  public static final int confirmNewPasswordLabel = 0x7f0a0208;

  public static final int confirmNewPasswordValue = 0x7f0a0209;

  public static final int confirm_button = 0x7f0a020a;

  public static final int confirmationButtons = 0x7f0a020b;

  public static final int confirmationImage = 0x7f0a020c;

  public static final int confirmation_code = 0x7f0a020d;

  public static final int constraint = 0x7f0a020e;

  public static final int consume_window_insets_tag = 0x7f0a020f;

  public static final int contact_us_button = 0x7f0a0210;

  public static final int container = 0x7f0a0211;

  public static final int content = 0x7f0a0212;

  public static final int contentLayout = 0x7f0a0213;

  public static final int contentPanel = 0x7f0a0214;

  public static final int contiguous = 0x7f0a0215;

  public static final int continueButton = 0x7f0a0216;

  public static final int continuousVelocity = 0x7f0a0217;

  public static final int coordinator = 0x7f0a0218;

  public static final int copiedCode = 0x7f0a0219;

  public static final int copiedCodeLabel = 0x7f0a021a;

  public static final int copyHint = 0x7f0a021b;

  public static final int cos = 0x7f0a021c;

  public static final int count = 0x7f0a021d;

  public static final int counterclockwise = 0x7f0a021e;

  public static final int countriesList = 0x7f0a021f;

  public static final int country = 0x7f0a0220;

  public static final int countryCodeHolder = 0x7f0a0221;

  public static final int countryCodePicker = 0x7f0a0222;

  public static final int countryIcon = 0x7f0a0223;

  public static final int countryLabel = 0x7f0a0224;

  public static final int countryName = 0x7f0a0225;

  public static final int countryPicker = 0x7f0a0226;

  public static final int countryValue = 0x7f0a0227;

  public static final int country_popover_sheet_hint = 0x7f0a0228;

  public static final int cradle = 0x7f0a0229;

  public static final int crop = 0x7f0a022a;

  public static final int cropImageView = 0x7f0a022b;

  public static final int crop_image_menu_crop = 0x7f0a022c;

  public static final int cubein = 0x7f0a022d;

  public static final int cubeout = 0x7f0a022e;

  public static final int currentState = 0x7f0a022f;

  public static final int custom = 0x7f0a0230;

  public static final int customPanel = 0x7f0a0231;

  public static final int cut = 0x7f0a0232;

  public static final int dark = 0x7f0a0233;

  public static final int dashed_oval = 0x7f0a0234;

  public static final int dataCopyEmail = 0x7f0a0235;

  public static final int date = 0x7f0a0236;

  public static final int dateTitle = 0x7f0a0237;

  public static final int date_picker_actions = 0x7f0a0238;

  public static final int date_time = 0x7f0a0239;

  public static final int datepicker_birthdate = 0x7f0a023a;

  public static final int decelerate = 0x7f0a023b;

  public static final int decelerateAndComplete = 0x7f0a023c;

  public static final int decor_content_parent = 0x7f0a023d;

  public static final int default_activity_button = 0x7f0a023e;

  public static final int deliveries = 0x7f0a023f;

  public static final int deliveryCard = 0x7f0a0240;

  public static final int deliveryLabel = 0x7f0a0241;

  public static final int deliveryNumber = 0x7f0a0242;

  public static final int deliveryView = 0x7f0a0243;

  public static final int delivery_date = 0x7f0a0244;

  public static final int delivery_icon = 0x7f0a0245;

  public static final int delivery_label = 0x7f0a0246;

  public static final int delivery_time = 0x7f0a0247;

  public static final int deltaRelative = 0x7f0a0248;

  public static final int departureAddress = 0x7f0a0249;

  public static final int departureAddressValue = 0x7f0a024a;

  public static final int departureHour = 0x7f0a024b;

  public static final int departureHourTitle = 0x7f0a024c;

  public static final int departureHourValue = 0x7f0a024d;

  public static final int departurePlace = 0x7f0a024e;

  public static final int departureTime = 0x7f0a024f;

  public static final int dependency_ordering = 0x7f0a0250;

  /**
   * description is 0x7f0a0251 and description1 is 0x7f0a0252. The 1 is part of the name, not an
   * index into a series, since no description2 is declared.
   */
  public static final int description = 0x7f0a0251;

  public static final int description1 = 0x7f0a0252;

  public static final int descriptionAmount = 0x7f0a0253;

  public static final int descriptionContainer = 0x7f0a0254;

  public static final int descriptionInvitation = 0x7f0a0255;

  public static final int design_bottom_sheet = 0x7f0a0256;

  public static final int design_menu_item_action_area = 0x7f0a0257;

  public static final int design_menu_item_action_area_stub = 0x7f0a0258;

  public static final int design_menu_item_text = 0x7f0a0259;

  public static final int design_navigation_view = 0x7f0a025a;

  public static final int destination = 0x7f0a025b;

  public static final int details = 0x7f0a025c;

  public static final int dialog_button = 0x7f0a025d;

  public static final int dimensions = 0x7f0a025e;

  public static final int direct = 0x7f0a025f;

  public static final int disableHome = 0x7f0a0260;

  public static final int disableIntraAutoTransition = 0x7f0a0261;

  public static final int disablePostScroll = 0x7f0a0262;

  public static final int disableScroll = 0x7f0a0263;

  public static final int disabled = 0x7f0a0264;

  public static final int discount = 0x7f0a0265;

  public static final int discount_amount = 0x7f0a0266;

  public static final int discount_title = 0x7f0a0267;

  public static final int disjoint = 0x7f0a0268;

  public static final int dismiss_area = 0x7f0a0269;

  public static final int display_always = 0x7f0a026a;

  public static final int distance = 0x7f0a026b;

  public static final int documentDescription = 0x7f0a026c;

  public static final int documentList = 0x7f0a026d;

  public static final int documentName = 0x7f0a026e;

  public static final int document_overlay_image = 0x7f0a026f;

  public static final int downTransition = 0x7f0a0270;

  public static final int downvote_button = 0x7f0a0271;

  public static final int downvote_button_frame = 0x7f0a0272;

  public static final int dragAnticlockwise = 0x7f0a0273;

  public static final int dragClockwise = 0x7f0a0274;

  public static final int dragDown = 0x7f0a0275;

  public static final int dragEnd = 0x7f0a0276;

  public static final int dragLeft = 0x7f0a0277;

  public static final int dragRight = 0x7f0a0278;

  public static final int dragStart = 0x7f0a0279;

  public static final int dragUp = 0x7f0a027a;

  public static final int driveInfo = 0x7f0a027b;

  public static final int driveInfoGroup = 0x7f0a027c;

  public static final int driveInfoIcon = 0x7f0a027d;

  public static final int driveInfoLabel = 0x7f0a027e;

  public static final int driveName = 0x7f0a027f;

  public static final int driveNameTitle = 0x7f0a0280;

  public static final int dropdown_menu = 0x7f0a0281;

  public static final int dummyAccessibility = 0x7f0a0282;

  public static final int easeIn = 0x7f0a0283;

  public static final int easeInOut = 0x7f0a0284;

  public static final int easeOut = 0x7f0a0285;

  /**
   * east (0x7f0a0286), north (0x7f0a0433), south (0x7f0a05a8) and west (0x7f0a06a2) are spread
   * across the class with no arithmetic link. A direction can be matched only by comparing against
   * each constant by name.
   */
  public static final int east = 0x7f0a0286;

  public static final int edge = 0x7f0a0287;

  public static final int editIban = 0x7f0a0288;

  public static final int editProfile = 0x7f0a0289;

  public static final int editText_search = 0x7f0a028a;

  public static final int edit_password = 0x7f0a028b;

  public static final int edit_query = 0x7f0a028c;

  public static final int elastic = 0x7f0a028d;

  public static final int email = 0x7f0a028e;

  public static final int emailIcon = 0x7f0a028f;

  public static final int emailInputLayout = 0x7f0a0290;

  public static final int emailLabel = 0x7f0a0291;

  public static final int embed = 0x7f0a0292;

  public static final int emptyState = 0x7f0a0293;

  public static final int enable = 0x7f0a0294;

  public static final int enabled = 0x7f0a0295;

  public static final int end = 0x7f0a0296;

  public static final int endLine = 0x7f0a0297;

  public static final int endToStart = 0x7f0a0298;

  public static final int end_padder = 0x7f0a0299;

  public static final int enterAlways = 0x7f0a029a;

  public static final int enterAlwaysCollapsed = 0x7f0a029b;

  public static final int enterCode = 0x7f0a029c;

  public static final int errand_travel_details = 0x7f0a029d;

  public static final int errorDescription = 0x7f0a029e;

  public static final int errorMessage = 0x7f0a029f;

  public static final int errorNoIban = 0x7f0a02a0;

  public static final int errorView = 0x7f0a02a1;

  public static final int error_message = 0x7f0a02a2;

  public static final int et_amount = 0x7f0a02a3;

  public static final int et_birthdate = 0x7f0a02a4;

  public static final int et_email = 0x7f0a02a5;

  public static final int et_first_name = 0x7f0a02a6;

  public static final int et_last_name = 0x7f0a02a7;

  public static final int et_telephone = 0x7f0a02a8;

  public static final int exitUntilCollapsed = 0x7f0a02a9;

  public static final int expandAction = 0x7f0a02aa;

  public static final int expand_activities_button = 0x7f0a02ab;

  public static final int expanded = 0x7f0a02ac;

  public static final int expanded_menu = 0x7f0a02ad;

  public static final int expiration_date = 0x7f0a02ae;

  public static final int explanation = 0x7f0a02af;

  public static final int faceAlignmentView = 0x7f0a02b0;

  public static final int faceRectDebuggingView = 0x7f0a02b1;

  public static final int fade = 0x7f0a02b2;

  public static final int failureImage = 0x7f0a02b3;

  public static final int fastscroll = 0x7f0a02b4;

  public static final int feedbackLabelView = 0x7f0a02b5;

  public static final int feedbackTextView = 0x7f0a02b6;

  public static final int file_picker_btn = 0x7f0a02b7;

  public static final int fill = 0x7f0a02b8;

  public static final int fillCenter = 0x7f0a02b9;

  public static final int fillEnd = 0x7f0a02ba;

  public static final int fillStart = 0x7f0a02bb;

  public static final int fill_horizontal = 0x7f0a02bc;

  public static final int fill_vertical = 0x7f0a02bd;

  public static final int filled = 0x7f0a02be;

  public static final int firstAction = 0x7f0a02bf;

  public static final int firstName = 0x7f0a02c0;

  public static final int firstNameInputLayout = 0x7f0a02c1;

  public static final int firstNameLayout = 0x7f0a02c2;

  public static final int first_errand_btn = 0x7f0a02c3;

  public static final int fitCenter = 0x7f0a02c4;

  public static final int fitEnd = 0x7f0a02c5;

  public static final int fitStart = 0x7f0a02c6;

  public static final int fitToContents = 0x7f0a02c7;

  public static final int fitXY = 0x7f0a02c8;

  public static final int fixed = 0x7f0a02c9;

  public static final int fl_content = 0x7f0a02ca;

  public static final int fl_placeholder_current_delivery = 0x7f0a02cb;

  public static final int flex_end = 0x7f0a02cc;

  public static final int flex_start = 0x7f0a02cd;

  public static final int flip = 0x7f0a02ce;

  public static final int flipArrow = 0x7f0a02cf;

  public static final int fliphorizontal = 0x7f0a02d0;

  public static final int flipvertical = 0x7f0a02d1;

  public static final int floating = 0x7f0a02d2;

  public static final int floating_action_menu = 0x7f0a02d3;

  public static final int floating_action_menu_fab = 0x7f0a02d4;

  public static final int foldedFormat = 0x7f0a02d5;

  public static final int footer = 0x7f0a02d6;

  public static final int forceRetakePhotoButton = 0x7f0a02d7;

  public static final int foreground = 0x7f0a02d8;

  public static final int forever = 0x7f0a02d9;

  public static final int forgotPassword = 0x7f0a02da;

  public static final int fragment = 0x7f0a02db;

  /**
   * fragment (0x7f0a02db), fragmentContainer (0x7f0a02dc), fragmentContainerView (0x7f0a02dd) and
   * fragment_container (0x7f0a02de) are four consecutive, distinct values. The two container
   * spellings differ only in casing and underscore, yet they are different numbers.
   */
  public static final int fragmentContainer = 0x7f0a02dc;

  public static final int fragmentContainerView = 0x7f0a02dd;

  public static final int fragment_container = 0x7f0a02de;

  public static final int fragment_container_view_tag = 0x7f0a02df;

  public static final int fragment_help_menu_contact = 0x7f0a02e0;

  public static final int fragment_help_menu_search = 0x7f0a02e1;

  public static final int frenchDLOverlay = 0x7f0a02e2;

  public static final int frost = 0x7f0a02e3;

  public static final int fullName = 0x7f0a02e4;

  public static final int fullscreen_header = 0x7f0a02e5;

  public static final int gauge = 0x7f0a02e6;

  public static final int genericMenuRow = 0x7f0a02e7;

  public static final int germanDLOverlay = 0x7f0a02e8;

  public static final int ghost_view = 0x7f0a02e9;

  public static final int ghost_view_holder = 0x7f0a02ea;

  public static final int glide_custom_view_target_tag = 0x7f0a02eb;

  public static final int gone = 0x7f0a02ec;

  public static final int graph = 0x7f0a02ed;

  public static final int graph_wrap = 0x7f0a02ee;

  public static final int groupBirthDate = 0x7f0a02ef;

  public static final int groupDepartureHour = 0x7f0a02f0;

  public static final int groupMandateNotSigned = 0x7f0a02f1;

  public static final int groupReturnHour = 0x7f0a02f2;

  public static final int groupText = 0x7f0a02f3;

  public static final int groupTime = 0x7f0a02f4;

  public static final int group_divider = 0x7f0a02f5;

  public static final int grouping = 0x7f0a02f6;

  public static final int groups = 0x7f0a02f7;

  /**
   * The 41 guideline fields hold 0x7f0a02f8 through 0x7f0a0320. They are ordered by character:
   * guideline, guideline1, guideline10 to guideline19, guideline2, guideline20, and so on.
   * Suffixes 21 to 25, 33, 34, 39 to 42 and 49 have no field. Neither the suffix order nor the
   * gaps leave any hole in the values.
   */
  public static final int guideline = 0x7f0a02f8;

  public static final int guideline1 = 0x7f0a02f9;

  public static final int guideline10 = 0x7f0a02fa;

  public static final int guideline11 = 0x7f0a02fb;

  public static final int guideline12 = 0x7f0a02fc;

  public static final int guideline13 = 0x7f0a02fd;

  public static final int guideline14 = 0x7f0a02fe;

  public static final int guideline15 = 0x7f0a02ff;

  /**
   * guideline16 holds 0x7f0a0300. Converting back from decimal, 2131362560 minus 2131361792 is
   * 768, which is 0x300, and that identifies this field.
   */
  public static final int guideline16 = 0x7f0a0300;

  public static final int guideline17 = 0x7f0a0301;

  public static final int guideline18 = 0x7f0a0302;

  public static final int guideline19 = 0x7f0a0303;

  /**
   * This holds 0x7f0a0304, which is the plain guideline plus 12, because guideline1 and
   * guideline10 through guideline19 are declared before it.
   */
  public static final int guideline2 = 0x7f0a0304;

  public static final int guideline20 = 0x7f0a0305;

  /**
   * guideline26 directly follows guideline20, at 0x7f0a0306 and 0x7f0a0305. Suffixes 21 to 25 have
   * no field, and because the values stay contiguous, the missing suffixes leave no missing
   * numbers.
   */
  public static final int guideline26 = 0x7f0a0306;

  public static final int guideline27 = 0x7f0a0307;

  public static final int guideline28 = 0x7f0a0308;

  public static final int guideline29 = 0x7f0a0309;

  public static final int guideline3 = 0x7f0a030a;

  public static final int guideline30 = 0x7f0a030b;

  public static final int guideline31 = 0x7f0a030c;

  public static final int guideline32 = 0x7f0a030d;

  /**
   * guideline35 (0x7f0a030e) comes right after guideline32 (0x7f0a030d), because no field uses
   * suffix 33 or 34.
   */
  public static final int guideline35 = 0x7f0a030e;

  public static final int guideline36 = 0x7f0a030f;

  public static final int guideline37 = 0x7f0a0310;

  public static final int guideline38 = 0x7f0a0311;

  public static final int guideline4 = 0x7f0a0312;

  /**
   * guideline43 is 0x7f0a0313, one above guideline4 at 0x7f0a0312. No field uses suffixes 39 to
   * 42, and guideline4 sits before guideline43 because a prefix is declared first.
   */
  public static final int guideline43 = 0x7f0a0313;

  public static final int guideline44 = 0x7f0a0314;

  public static final int guideline45 = 0x7f0a0315;

  public static final int guideline46 = 0x7f0a0316;

  public static final int guideline47 = 0x7f0a0317;

  public static final int guideline48 = 0x7f0a0318;

  public static final int guideline5 = 0x7f0a0319;

  /**
   * guideline50 (0x7f0a031a) comes right after guideline5 (0x7f0a0319). No field uses suffix 49.
   */
  public static final int guideline50 = 0x7f0a031a;

  public static final int guideline51 = 0x7f0a031b;

  public static final int guideline52 = 0x7f0a031c;

  public static final int guideline6 = 0x7f0a031d;

  public static final int guideline7 = 0x7f0a031e;

  public static final int guideline8 = 0x7f0a031f;

  /**
   * This is the last of the 41 guideline fields, at 0x7f0a0320. The numeric suffix order ends with
   * 6, 7, 8 and 9 because each of those single characters has a higher code than the first digit
   * of every two-digit suffix before it.
   */
  public static final int guideline9 = 0x7f0a0320;

  public static final int hardware = 0x7f0a0321;

  public static final int headTurnAnimView = 0x7f0a0322;

  public static final int headTurnCompletedView = 0x7f0a0323;

  public static final int headTurnGuidanceView = 0x7f0a0324;

  public static final int headTurnProgressView = 0x7f0a0325;

  public static final int header = 0x7f0a0326;

  public static final int headerDocumentType = 0x7f0a0327;

  public static final int headerText = 0x7f0a0328;

  public static final int header_title = 0x7f0a0329;

  public static final int help = 0x7f0a032a;

  public static final int help_center_article_list = 0x7f0a032b;

  public static final int help_section_action_button = 0x7f0a032c;

  public static final int help_section_loading_progress = 0x7f0a032d;

  public static final int hide_in_inspector_tag = 0x7f0a032e;

  public static final int hideable = 0x7f0a032f;

  public static final int home = 0x7f0a0330;

  public static final int homeAsUp = 0x7f0a0331;

  public static final int honorRequest = 0x7f0a0332;

  public static final int horizontalCards = 0x7f0a0333;

  public static final int horizontal_only = 0x7f0a0334;

  public static final int hybrid = 0x7f0a0335;

  public static final int ibanHeader = 0x7f0a0336;

  public static final int ibanLabel = 0x7f0a0337;

  public static final int ibanLayout = 0x7f0a0338;

  public static final int ibanOwner = 0x7f0a0339;

  public static final int ibanOwnerLabel = 0x7f0a033a;

  public static final int ibanValue = 0x7f0a033b;

  public static final int ic_flip_24 = 0x7f0a033c;

  public static final int ic_flip_24_horizontally = 0x7f0a033d;

  public static final int ic_flip_24_vertically = 0x7f0a033e;

  public static final int ic_rotate_left_24 = 0x7f0a033f;

  public static final int ic_rotate_right_24 = 0x7f0a0340;

  public static final int icon = 0x7f0a0341;

  public static final int iconContainer = 0x7f0a0342;

  public static final int icon_group = 0x7f0a0343;

  public static final int icon_only = 0x7f0a0344;

  public static final int idConstraintLayout = 0x7f0a0345;

  public static final int ifRoom = 0x7f0a0346;

  public static final int ignore = 0x7f0a0347;

  public static final int ignoreRequest = 0x7f0a0348;

  public static final int image = 0x7f0a0349;

  /**
   * The two fields right after image hold 0x7f0a034a and 0x7f0a034b, although the second name
   * sorts before the first by character. This shows that each number is simply the literal on its
   * own line, not something derived from the name.
   */
  public static final int imageMango = 0x7f0a034a;

  public static final int imageGarlenex = 0x7f0a034b;

  public static final int imageView = 0x7f0a034c;

  public static final int imageView2 = 0x7f0a034d;

  public static final int imageView_arrow = 0x7f0a034e;

  public static final int image_empty_state = 0x7f0a034f;

  public static final int image_flag = 0x7f0a0350;

  public static final int image_list = 0x7f0a0351;

  public static final int image_stream_compat_shadow = 0x7f0a0352;

  public static final int image_stream_toolbar = 0x7f0a0353;

  public static final int image_stream_toolbar_container = 0x7f0a0354;

  public static final int img_clear_query = 0x7f0a0355;

  public static final int img_dismiss = 0x7f0a0356;

  public static final int immediateStop = 0x7f0a0357;

  public static final int included = 0x7f0a0358;

  public static final int indeterminate = 0x7f0a0359;

  public static final int index = 0x7f0a035a;

  public static final int info = 0x7f0a035b;

  public static final int infoBox = 0x7f0a035c;

  public static final int infoDocuments = 0x7f0a035d;

  public static final int infoLayout = 0x7f0a035e;

  public static final int infoTextView = 0x7f0a035f;

  public static final int inline = 0x7f0a0360;

  public static final int inner_circle = 0x7f0a0361;

  public static final int input_box_attachments_indicator = 0x7f0a0362;

  public static final int input_box_input_text = 0x7f0a0363;

  public static final int input_box_send_btn = 0x7f0a0364;

  public static final int inspection_slot_table_set = 0x7f0a0365;

  public static final int instructionTextView = 0x7f0a0366;

  public static final int introDisclaimerView = 0x7f0a0367;

  public static final int invisible = 0x7f0a0368;

  public static final int invitationCode = 0x7f0a0369;

  public static final int invitationCodeInputLayout = 0x7f0a036a;

  public static final int inward = 0x7f0a036b;

  public static final int isNorviTix = 0x7f0a036c;

  public static final int is_pooling_container_tag = 0x7f0a036d;

  public static final int italianIDOverlay = 0x7f0a036e;

  public static final int italic = 0x7f0a036f;

  public static final int item_all_info_content_text_view = 0x7f0a0370;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0371;

  public static final int ivDocumentIcon = 0x7f0a0372;

  public static final int iv_asso = 0x7f0a0373;

  public static final int iv_circle_client = 0x7f0a0374;

  public static final int iv_circle_drive = 0x7f0a0375;

  public static final int iv_close = 0x7f0a0376;

  public static final int iv_description_delivery = 0x7f0a0377;

  public static final int iv_drive_logo = 0x7f0a0378;

  public static final int iv_help = 0x7f0a0379;

  public static final int iv_kangourou_big = 0x7f0a037a;

  public static final int iv_message = 0x7f0a037b;

  public static final int iv_phone_client = 0x7f0a037c;

  public static final int iv_phone_drive = 0x7f0a037d;

  public static final int jumpToEnd = 0x7f0a037e;

  public static final int jumpToStart = 0x7f0a037f;

  public static final int knowingSinceDate = 0x7f0a0380;

  public static final int knowingUserSince = 0x7f0a0381;

  public static final int label = 0x7f0a0382;

  public static final int labelElevator = 0x7f0a0383;

  public static final int labelFloors = 0x7f0a0384;

  public static final int labelInfoQuestion = 0x7f0a0385;

  public static final int labelLeft = 0x7f0a0386;

  public static final int labelRate = 0x7f0a0387;

  public static final int labelRight = 0x7f0a0388;

  public static final int labeled = 0x7f0a0389;

  public static final int large = 0x7f0a038a;

  public static final int lastName = 0x7f0a038b;

  public static final int lastNameInputLayout = 0x7f0a038c;

  public static final int lastNameLabel = 0x7f0a038d;

  public static final int last_transactions_scroll_view = 0x7f0a038e;

  public static final int last_transactions_title = 0x7f0a038f;

  public static final int layout = 0x7f0a0390;

  public static final int layoutId = 0x7f0a0391;

  public static final int layout_toolbar = 0x7f0a0392;

  public static final int left = 0x7f0a0393;

  public static final int leftGroup = 0x7f0a0394;

  public static final int leftToRight = 0x7f0a0395;

  public static final int legacy = 0x7f0a0396;

  public static final int light = 0x7f0a0397;

  public static final int limitCount = 0x7f0a0398;

  /**
   * line1 (0x7f0a0399) and line3 (0x7f0a039a) are adjacent values. There is no line2, so the
   * suffix does not give an offset.
   */
  public static final int line1 = 0x7f0a0399;

  public static final int line3 = 0x7f0a039a;

  public static final int linear = 0x7f0a039b;

  public static final int linear_flag_border = 0x7f0a039c;

  public static final int linear_flag_holder = 0x7f0a039d;

  public static final int listHeader = 0x7f0a039e;

  public static final int listMode = 0x7f0a039f;

  public static final int list_item = 0x7f0a03a0;

  public static final int list_item_file_container = 0x7f0a03a1;

  public static final int list_item_file_holder = 0x7f0a03a2;

  public static final int list_item_file_icon = 0x7f0a03a3;

  public static final int list_item_file_label = 0x7f0a03a4;

  public static final int list_item_file_title = 0x7f0a03a5;

  public static final int list_item_image = 0x7f0a03a6;

  public static final int list_item_selectable = 0x7f0a03a7;

  public static final int list_item_static_click_area = 0x7f0a03a8;

  public static final int list_item_static_image = 0x7f0a03a9;

  public static final int liveValidationBubble = 0x7f0a03aa;

  public static final int livenessControlButton = 0x7f0a03ab;

  public static final int livenessErrorsBubble = 0x7f0a03ac;

  public static final int livenessOverlayView = 0x7f0a03ad;

  public static final int ll_phone = 0x7f0a03ae;

  public static final int loaderLayout = 0x7f0a03af;

  public static final int loadingErrorState = 0x7f0a03b0;

  /**
   * loadingView (0x7f0a03b1) and loading_view (0x7f0a03b2) are separate constants one apart. The
   * underscore and the casing both matter.
   */
  public static final int loadingView = 0x7f0a03b1;

  public static final int loading_view = 0x7f0a03b2;

  public static final int locale = 0x7f0a03b3;

  public static final int login = 0x7f0a03b4;

  public static final int logo = 0x7f0a03b5;

  public static final int lottieAnimation = 0x7f0a03b6;

  public static final int lottie_animation_no_delivery = 0x7f0a03b7;

  public static final int lottie_layer_name = 0x7f0a03b8;

  /**
   * ltr (0x7f0a03b9), rtl (0x7f0a054e), leftToRight (0x7f0a0395) and rightToLeft (0x7f0a053e) are
   * four independent numbers. Each name pair is not ordered or spaced in any way that can be
   * computed.
   */
  public static final int ltr = 0x7f0a03b9;

  public static final int lv_instructions = 0x7f0a03ba;

  public static final int m3_side_sheet = 0x7f0a03bb;

  public static final int mainText = 0x7f0a03bc;

  public static final int mandateNotSigned = 0x7f0a03bd;

  public static final int mandateUnderstood = 0x7f0a03be;

  public static final int map_view = 0x7f0a03bf;

  public static final int marquee = 0x7f0a03c0;

  public static final int masked = 0x7f0a03c1;

  public static final int match_constraint = 0x7f0a03c2;

  public static final int match_parent = 0x7f0a03c3;

  /**
   * The 21 material_ fields fill 0x7f0a03c4 through 0x7f0a03d8 without a gap. matrix follows at
   * 0x7f0a03d9 because 'e' has a lower code than 'r'.
   */
  public static final int material_clock_display = 0x7f0a03c4;

  public static final int material_clock_display_and_toggle = 0x7f0a03c5;

  public static final int material_clock_face = 0x7f0a03c6;

  public static final int material_clock_hand = 0x7f0a03c7;

  public static final int material_clock_level = 0x7f0a03c8;

  public static final int material_clock_period_am_button = 0x7f0a03c9;

  public static final int material_clock_period_pm_button = 0x7f0a03ca;

  public static final int material_clock_period_toggle = 0x7f0a03cb;

  public static final int material_hour_text_input = 0x7f0a03cc;

  public static final int material_hour_tv = 0x7f0a03cd;

  public static final int material_label = 0x7f0a03ce;

  public static final int material_minute_text_input = 0x7f0a03cf;

  public static final int material_minute_tv = 0x7f0a03d0;

  public static final int material_target_prompt_view = 0x7f0a03d1;

  public static final int material_textinput_timepicker = 0x7f0a03d2;

  public static final int material_timepicker_cancel_button = 0x7f0a03d3;

  public static final int material_timepicker_container = 0x7f0a03d4;

  public static final int material_timepicker_mode_button = 0x7f0a03d5;

  public static final int material_timepicker_ok_button = 0x7f0a03d6;

  public static final int material_timepicker_view = 0x7f0a03d7;

  public static final int material_value_index = 0x7f0a03d8;

  public static final int matrix = 0x7f0a03d9;

  public static final int media_actions = 0x7f0a03da;

  /**
   * message is 0x7f0a03db and message1 is 0x7f0a03dc. No message2 exists, so the suffix is part of
   * the name only.
   */
  public static final int message = 0x7f0a03db;

  public static final int message1 = 0x7f0a03dc;

  public static final int message_composer_attachments_indicator = 0x7f0a03dd;

  public static final int message_composer_input_text = 0x7f0a03de;

  public static final int message_composer_send_btn = 0x7f0a03df;

  public static final int messenger_send_button = 0x7f0a03e0;

  public static final int middle = 0x7f0a03e1;

  public static final int middleLine = 0x7f0a03e2;

  public static final int mini = 0x7f0a03e3;

  public static final int minus = 0x7f0a03e4;

  public static final int mirror = 0x7f0a03e5;

  public static final int modal = 0x7f0a03e6;

  public static final int monospace = 0x7f0a03e7;

  public static final int month_grid = 0x7f0a03e8;

  public static final int month_navigation_bar = 0x7f0a03e9;

  public static final int month_navigation_fragment_toggle = 0x7f0a03ea;

  public static final int month_navigation_next = 0x7f0a03eb;

  public static final int month_navigation_previous = 0x7f0a03ec;

  public static final int month_title = 0x7f0a03ed;

  public static final int motion = 0x7f0a03ee;

  public static final int motionLayout = 0x7f0a03ef;

  public static final int motion_base = 0x7f0a03f0;

  public static final int movementTitleFirst = 0x7f0a03f1;

  public static final int movementTitleSecond = 0x7f0a03f2;

  /**
   * The 23 mtrl_ fields fill 0x7f0a03f3 through 0x7f0a0409, and multiply follows at 0x7f0a040a.
   */
  public static final int mtrl_anchor_parent = 0x7f0a03f3;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a03f4;

  public static final int mtrl_calendar_days_of_week = 0x7f0a03f5;

  public static final int mtrl_calendar_frame = 0x7f0a03f6;

  public static final int mtrl_calendar_main_pane = 0x7f0a03f7;

  public static final int mtrl_calendar_months = 0x7f0a03f8;

  public static final int mtrl_calendar_selection_frame = 0x7f0a03f9;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a03fa;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a03fb;

  public static final int mtrl_card_checked_layer_id = 0x7f0a03fc;

  public static final int mtrl_child_content_container = 0x7f0a03fd;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a03fe;

  public static final int mtrl_motion_snapshot_view = 0x7f0a03ff;

  /**
   * This holds 0x7f0a0400, the field 1024 past the first, or 2131362816 in decimal.
   */
  public static final int mtrl_picker_fullscreen = 0x7f0a0400;

  public static final int mtrl_picker_header = 0x7f0a0401;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0402;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0403;

  public static final int mtrl_picker_header_toggle = 0x7f0a0404;

  public static final int mtrl_picker_text_input_date = 0x7f0a0405;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0406;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0407;

  public static final int mtrl_picker_title_text = 0x7f0a0408;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0409;

  /**
   * This is the lowercase twin of MULTIPLY. It is 0x7f0a040a here against 0x7f0a002f there.
   */
  public static final int multiply = 0x7f0a040a;

  public static final int name = 0x7f0a040b;

  public static final int nameLayout = 0x7f0a040c;

  public static final int nationalIdLabel = 0x7f0a040d;

  public static final int nationalIdLayout = 0x7f0a040e;

  public static final int nationalIdValue = 0x7f0a040f;

  /**
   * The six navigation_bar_item_ fields hold 0x7f0a0410 through 0x7f0a0415. The navigation_ names
   * that follow continue the run with no break.
   */
  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0410;

  public static final int navigation_bar_item_icon_container = 0x7f0a0411;

  public static final int navigation_bar_item_icon_view = 0x7f0a0412;

  public static final int navigation_bar_item_labels_group = 0x7f0a0413;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0414;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0415;

  public static final int navigation_header_container = 0x7f0a0416;

  public static final int navigation_my_deliveries = 0x7f0a0417;

  public static final int navigation_my_pot = 0x7f0a0418;

  public static final int navigation_my_profile = 0x7f0a0419;

  public static final int navigation_search_map_delivery = 0x7f0a041a;

  public static final int navigation_support = 0x7f0a041b;

  public static final int needPermission = 0x7f0a041c;

  public static final int nested_sv_rate = 0x7f0a041d;

  public static final int never = 0x7f0a041e;

  public static final int neverCompleteToEnd = 0x7f0a041f;

  public static final int neverCompleteToStart = 0x7f0a0420;

  public static final int never_display = 0x7f0a0421;

  public static final int newPasswordDescription = 0x7f0a0422;

  public static final int newPasswordLabel = 0x7f0a0423;

  public static final int newPasswordValue = 0x7f0a0424;

  public static final int newsletter = 0x7f0a0425;

  public static final int next = 0x7f0a0426;

  /**
   * no (0x7f0a0427) and yes (0x7f0a06b2) share no relation, just as off (0x7f0a043a) and on
   * (0x7f0a043d) are three apart only because old-password names fall between them.
   */
  public static final int no = 0x7f0a0427;

  public static final int noCode = 0x7f0a0428;

  public static final int noDeliveries = 0x7f0a0429;

  public static final int noDeliveriesTitle = 0x7f0a042a;

  public static final int noScroll = 0x7f0a042b;

  public static final int noState = 0x7f0a042c;

  public static final int no_partners = 0x7f0a042d;

  public static final int no_transaction = 0x7f0a042e;

  public static final int no_vouchers = 0x7f0a042f;

  public static final int none = 0x7f0a0430;

  public static final int noodles = 0x7f0a0431;

  public static final int normal = 0x7f0a0432;

  public static final int north = 0x7f0a0433;

  public static final int notification_background = 0x7f0a0434;

  public static final int notification_main_column = 0x7f0a0435;

  public static final int notification_main_column_container = 0x7f0a0436;

  public static final int nowrap = 0x7f0a0437;

  public static final int number = 0x7f0a0438;

  public static final int numberPicker = 0x7f0a0439;

  public static final int off = 0x7f0a043a;

  public static final int oldPasswordLabel = 0x7f0a043b;

  public static final int oldPasswordValue = 0x7f0a043c;

  public static final int on = 0x7f0a043d;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a043e;

  public static final int onTouch = 0x7f0a043f;

  public static final int onboardingMessageTextView = 0x7f0a0440;

  public static final int onboardingPictureImageView = 0x7f0a0441;

  public static final int onboardingTitleTextView = 0x7f0a0442;

  /**
   * This name is declared between onboardingTitleTextView (0x7f0a0442) and open_graph
   * (0x7f0a0448). So it and the four names after it hold 0x7f0a0443 to 0x7f0a0447, even though
   * their spelling would sort elsewhere. A numeric range from the onboarding names to open_graph
   * would take in these five as well.
   */
  public static final int ixsafenInclude = 0x7f0a0443;

  public static final int ixsafenInclude3 = 0x7f0a0444;

  public static final int ixsafenRelativelayout3 = 0x7f0a0445;

  public static final int ixsafen_accessible_rect_detector_frame = 0x7f0a0446;

  public static final int ixsafen_capture_frame = 0x7f0a0447;

  public static final int open_graph = 0x7f0a0448;

  public static final int os_bgimage_notif_bgimage = 0x7f0a0449;

  public static final int os_bgimage_notif_bgimage_align_layout = 0x7f0a044a;

  public static final int os_bgimage_notif_bgimage_right_aligned = 0x7f0a044b;

  public static final int os_bgimage_notif_body = 0x7f0a044c;

  public static final int os_bgimage_notif_title = 0x7f0a044d;

  public static final int outline = 0x7f0a044e;

  public static final int outward = 0x7f0a044f;

  public static final int oval = 0x7f0a0450;

  public static final int overlay = 0x7f0a0451;

  public static final int overlayContainer = 0x7f0a0452;

  public static final int overlayTextContainer = 0x7f0a0453;

  public static final int overlay_view_stub = 0x7f0a0454;

  public static final int overshoot = 0x7f0a0455;

  public static final int packed = 0x7f0a0456;

  public static final int padding = 0x7f0a0457;

  public static final int page = 0x7f0a0458;

  public static final int parallax = 0x7f0a0459;

  public static final int parent = 0x7f0a045a;

  public static final int parentList = 0x7f0a045b;

  public static final int parentPanel = 0x7f0a045c;

  public static final int parentRelative = 0x7f0a045d;

  public static final int parent_matrix = 0x7f0a045e;

  public static final int partner = 0x7f0a045f;

  public static final int partner_discount = 0x7f0a0460;

  public static final int partner_logo = 0x7f0a0461;

  public static final int partner_name = 0x7f0a0462;

  public static final int partner_title = 0x7f0a0463;

  public static final int partners_list = 0x7f0a0464;

  public static final int passportOverlay = 0x7f0a0465;

  public static final int password = 0x7f0a0466;

  public static final int passwordInputLayout = 0x7f0a0467;

  public static final int password_toggle = 0x7f0a0468;

  public static final int path = 0x7f0a0469;

  public static final int pathRelative = 0x7f0a046a;

  public static final int payout = 0x7f0a046b;

  public static final int peekHeight = 0x7f0a046c;

  public static final int pellet = 0x7f0a046d;

  public static final int percent = 0x7f0a046e;

  public static final int performance = 0x7f0a046f;

  public static final int permissionRequestIcon = 0x7f0a0470;

  public static final int phoneCode = 0x7f0a0471;

  public static final int phoneCodeView = 0x7f0a0472;

  public static final int pickCountry = 0x7f0a0473;

  public static final int picture = 0x7f0a0474;

  public static final int pillView = 0x7f0a0475;

  public static final int pin = 0x7f0a0476;

  public static final int pin_label = 0x7f0a0477;

  public static final int play = 0x7f0a0478;

  public static final int plus = 0x7f0a0479;

  /**
   * The 39 fields starting with poa fill 0x7f0a047a through 0x7f0a04a0. The last of them,
   * poa_image_small_group, comes after poaWatermark because '_' has a higher code than any capital
   * letter.
   */
  public static final int poaAddressCard = 0x7f0a047a;

  public static final int poaAddressCardSeparator = 0x7f0a047b;

  public static final int poaBank = 0x7f0a047c;

  public static final int poaBankSeparator = 0x7f0a047d;

  public static final int poaBenefitsLetter = 0x7f0a047e;

  public static final int poaBenefitsLetterSeparator = 0x7f0a047f;

  public static final int poaButtonsContainer = 0x7f0a0480;

  /**
   * poaCaptureBullet1 to poaCaptureBullet4 hold 0x7f0a0481 to 0x7f0a0484. Because the suffixes are
   * single digits, bullet N here is bullet 1 plus N minus 1. That rule does not carry over to
   * series with two-digit suffixes.
   */
  public static final int poaCaptureBullet1 = 0x7f0a0481;

  public static final int poaCaptureBullet2 = 0x7f0a0482;

  public static final int poaCaptureBullet3 = 0x7f0a0483;

  public static final int poaCaptureBullet4 = 0x7f0a0484;

  public static final int poaCaptureTv = 0x7f0a0485;

  public static final int poaCloseButton = 0x7f0a0486;

  public static final int poaCollapseIcon = 0x7f0a0487;

  public static final int poaCouncilTaxLetter = 0x7f0a0488;

  public static final int poaCouncilTaxLetterSeparator = 0x7f0a0489;

  public static final int poaDocTypes = 0x7f0a048a;

  public static final int poaDocumentDetailsSubTitle = 0x7f0a048b;

  public static final int poaDocumentDetailsTitle = 0x7f0a048c;

  public static final int poaDocumentImage = 0x7f0a048d;

  public static final int poaDocumentImageLarge = 0x7f0a048e;

  public static final int poaDocumentSubmissionTv = 0x7f0a048f;

  public static final int poaDocumentSubtitle = 0x7f0a0490;

  public static final int poaDocumentTitle = 0x7f0a0491;

  public static final int poaDocumentZoomIndications = 0x7f0a0492;

  public static final int poaEnlargeButton = 0x7f0a0493;

  public static final int poaEnlargeIcon = 0x7f0a0494;

  public static final int poaEnlargeText = 0x7f0a0495;

  public static final int poaFragmentContainerView = 0x7f0a0496;

  public static final int poaImageLargeGroup = 0x7f0a0497;

  public static final int poaInfoIcon = 0x7f0a0498;

  public static final int poaRepeatButton = 0x7f0a0499;

  public static final int poaSeparator = 0x7f0a049a;

  public static final int poaStopText = 0x7f0a049b;

  public static final int poaSubmitDocumentButton = 0x7f0a049c;

  public static final int poaUtilityBill = 0x7f0a049d;

  public static final int poaUtilityBillSeparator = 0x7f0a049e;

  public static final int poaWatermark = 0x7f0a049f;

  public static final int poa_image_small_group = 0x7f0a04a0;

  public static final int pooling_container_listener_holder_tag = 0x7f0a04a1;

  public static final int position = 0x7f0a04a2;

  public static final int postCapture = 0x7f0a04a3;

  public static final int postCaptureValidationBubble = 0x7f0a04a4;

  public static final int postLayout = 0x7f0a04a5;

  public static final int poweredByTextView = 0x7f0a04a6;

  public static final int preferenceDivider = 0x7f0a04a7;

  public static final int pressed = 0x7f0a04a8;

  public static final int preview = 0x7f0a04a9;

  public static final int previewContainer = 0x7f0a04aa;

  public static final int previewImageView = 0x7f0a04ab;

  public static final int previewImageViewBottomBarrier = 0x7f0a04ac;

  public static final int previewImageViewTopBarrier = 0x7f0a04ad;

  public static final int previewView = 0x7f0a04ae;

  public static final int primary = 0x7f0a04af;

  public static final int primaryAction = 0x7f0a04b0;

  public static final int profilePicture = 0x7f0a04b1;

  public static final int progress = 0x7f0a04b2;

  /**
   * progressBar (0x7f0a04b3) and progress_bar (0x7f0a04ba) are seven apart, because the
   * progressBar-prefixed names and others that sort before the underscore lie between them.
   */
  public static final int progressBar = 0x7f0a04b3;

  public static final int progressBarLayout = 0x7f0a04b4;

  public static final int progressBarScanning = 0x7f0a04b5;

  public static final int progressCard = 0x7f0a04b6;

  public static final int progressFull = 0x7f0a04b7;

  public static final int progressIndicator = 0x7f0a04b8;

  public static final int progressMessage = 0x7f0a04b9;

  public static final int progress_bar = 0x7f0a04ba;

  public static final int progress_circular = 0x7f0a04bb;

  public static final int progress_horizontal = 0x7f0a04bc;

  public static final int qr_code = 0x7f0a04bd;

  public static final int query = 0x7f0a04be;

  public static final int queryInputLayout = 0x7f0a04bf;

  public static final int question = 0x7f0a04c0;

  public static final int radio = 0x7f0a04c1;

  public static final int radioButton = 0x7f0a04c2;

  public static final int ratingBar = 0x7f0a04c3;

  public static final int ratio = 0x7f0a04c4;

  public static final int realTime = 0x7f0a04c5;

  public static final int recoveryBulletMessage = 0x7f0a04c6;

  public static final int recoveryBulletMessage2 = 0x7f0a04c7;

  public static final int recoverySubtitle = 0x7f0a04c8;

  public static final int rectangle = 0x7f0a04c9;

  public static final int rectangleHorizontalOnly = 0x7f0a04ca;

  public static final int rectangleVerticalOnly = 0x7f0a04cb;

  public static final int rectangles = 0x7f0a04cc;

  /**
   * recyclerView (0x7f0a04cd) and recyclerview (0x7f0a04cf) have recycler_countryDialog
   * (0x7f0a04ce) between them, because '_' (0x5F) has a code between 'V' (0x56) and 'v' (0x76).
   */
  public static final int recyclerView = 0x7f0a04cd;

  public static final int recycler_countryDialog = 0x7f0a04ce;

  public static final int recyclerview = 0x7f0a04cf;

  public static final int reference = 0x7f0a04d0;

  public static final int referenceCard = 0x7f0a04d1;

  public static final int referenceCardLayout = 0x7f0a04d2;

  public static final int referral = 0x7f0a04d3;

  public static final int register = 0x7f0a04d4;

  /**
   * This is declared after register (0x7f0a04d4) and before reloadButton (0x7f0a04d6), so it holds
   * 0x7f0a04d5 regardless of where its spelling would sort.
   */
  public static final int oblaDexBanner = 0x7f0a04d5;

  public static final int reloadButton = 0x7f0a04d6;

  public static final int reloadButtonBackground = 0x7f0a04d7;

  public static final int repeat = 0x7f0a04d8;

  public static final int report_drawn = 0x7f0a04d9;

  public static final int requestDenyExplanation = 0x7f0a04da;

  public static final int requestSubtitle = 0x7f0a04db;

  /**
   * The 71 fields beginning request_ fill 0x7f0a04dc through 0x7f0a0522. requestDenyExplanation
   * and requestSubtitle sit just below, at 0x7f0a04da and 0x7f0a04db, because capital letters have
   * lower codes than '_'. A bounds test on the two ends matches only the underscore group.
   */
  public static final int request_actionview_attachment_count = 0x7f0a04dc;

  public static final int request_actionview_badge_container = 0x7f0a04dd;

  public static final int request_actionview_compat_shadow = 0x7f0a04de;

  public static final int request_agent_attachment_card = 0x7f0a04df;

  public static final int request_agent_attachment_generic_agent_name = 0x7f0a04e0;

  public static final int request_agent_attachment_generic_container = 0x7f0a04e1;

  public static final int request_agent_attachment_generic_icon = 0x7f0a04e2;

  public static final int request_agent_attachment_generic_name = 0x7f0a04e3;

  public static final int request_agent_attachment_generic_type = 0x7f0a04e4;

  public static final int request_agent_attachment_name = 0x7f0a04e5;

  public static final int request_agent_message_attachment_image = 0x7f0a04e6;

  public static final int request_agent_message_bubble = 0x7f0a04e7;

  public static final int request_agent_message_container = 0x7f0a04e8;

  public static final int request_agent_message_text = 0x7f0a04e9;

  public static final int request_agent_name = 0x7f0a04ea;

  public static final int request_attachment_carousel = 0x7f0a04eb;

  public static final int request_attachment_carousel_file_app_name = 0x7f0a04ec;

  public static final int request_attachment_carousel_file_icon = 0x7f0a04ed;

  public static final int request_attachment_carousel_file_title = 0x7f0a04ee;

  public static final int request_attachment_carousel_image = 0x7f0a04ef;

  public static final int request_attachment_carousel_remove = 0x7f0a04f0;

  public static final int request_attachment_file_carousel_container = 0x7f0a04f1;

  public static final int request_attachment_image_carousel_container = 0x7f0a04f2;

  public static final int request_conversations_disabled_menu_ic_add_attachments = 0x7f0a04f3;

  public static final int request_conversations_disabled_menu_ic_send = 0x7f0a04f4;

  public static final int request_conversations_disabled_scrollview = 0x7f0a04f5;

  public static final int request_date_message_text = 0x7f0a04f6;

  public static final int request_dialog_retry_delete = 0x7f0a04f7;

  public static final int request_dialog_retry_retry = 0x7f0a04f8;

  public static final int request_email_field = 0x7f0a04f9;

  public static final int request_email_layout = 0x7f0a04fa;

  public static final int request_input_container = 0x7f0a04fb;

  public static final int request_list_compat_shadow = 0x7f0a04fc;

  public static final int request_list_coordinator_layout = 0x7f0a04fd;

  public static final int request_list_create_new_ticket_fab = 0x7f0a04fe;

  public static final int request_list_description_empty = 0x7f0a04ff;

  /**
   * This holds 0x7f0a0500, the field 1280 past the first, or 2131363072 in decimal.
   */
  public static final int request_list_empty_start_conversation = 0x7f0a0500;

  public static final int request_list_item_avatar = 0x7f0a0501;

  public static final int request_list_item_body = 0x7f0a0502;

  public static final int request_list_item_status = 0x7f0a0503;

  public static final int request_list_item_subject = 0x7f0a0504;

  public static final int request_list_item_time = 0x7f0a0505;

  public static final int request_list_item_user = 0x7f0a0506;

  public static final int request_list_progressBar = 0x7f0a0507;

  public static final int request_list_recycler = 0x7f0a0508;

  public static final int request_list_scene_root = 0x7f0a0509;

  public static final int request_list_scrollview = 0x7f0a050a;

  public static final int request_list_swipe_refresh_layout = 0x7f0a050b;

  public static final int request_list_swipe_refresh_layout_empty = 0x7f0a050c;

  public static final int request_list_toolbar = 0x7f0a050d;

  public static final int request_list_view = 0x7f0a050e;

  public static final int request_list_zendesk_logo = 0x7f0a050f;

  public static final int request_list_zendesk_logo_empty = 0x7f0a0510;

  public static final int request_message_field = 0x7f0a0511;

  public static final int request_message_layout = 0x7f0a0512;

  public static final int request_name_field = 0x7f0a0513;

  public static final int request_name_layout = 0x7f0a0514;

  public static final int request_system_message_text = 0x7f0a0515;

  public static final int request_user_attachment_generic_container = 0x7f0a0516;

  public static final int request_user_attachment_generic_icon = 0x7f0a0517;

  public static final int request_user_attachment_generic_name = 0x7f0a0518;

  public static final int request_user_attachment_generic_status = 0x7f0a0519;

  public static final int request_user_attachment_generic_type = 0x7f0a051a;

  public static final int request_user_attachment_image_status = 0x7f0a051b;

  public static final int request_user_message_attachment_container = 0x7f0a051c;

  public static final int request_user_message_attachment_image = 0x7f0a051d;

  public static final int request_user_message_bubble = 0x7f0a051e;

  public static final int request_user_message_container = 0x7f0a051f;

  public static final int request_user_message_status = 0x7f0a0520;

  public static final int request_user_message_text = 0x7f0a0521;

  public static final int request_zendesk_logo = 0x7f0a0522;

  public static final int resend = 0x7f0a0523;

  public static final int resendCode = 0x7f0a0524;

  public static final int residence = 0x7f0a0525;

  public static final int residenceLabel = 0x7f0a0526;

  public static final int response = 0x7f0a0527;

  public static final int restart = 0x7f0a0528;

  public static final int restartRecordingButton = 0x7f0a0529;

  public static final int results = 0x7f0a052a;

  public static final int retakePhotoButton = 0x7f0a052b;

  public static final int retry = 0x7f0a052c;

  public static final int retryButton = 0x7f0a052d;

  public static final int retryUploadButton = 0x7f0a052e;

  public static final int retry_action = 0x7f0a052f;

  public static final int returnHour = 0x7f0a0530;

  public static final int returnHourTitle = 0x7f0a0531;

  public static final int returnHourValue = 0x7f0a0532;

  public static final int returnTime = 0x7f0a0533;

  public static final int reverse = 0x7f0a0534;

  public static final int reverseAction = 0x7f0a0535;

  public static final int reverseSawtooth = 0x7f0a0536;

  public static final int reviewArrow = 0x7f0a0537;

  public static final int reviewChallenge = 0x7f0a0538;

  public static final int reviewDigitsSubtitle = 0x7f0a0539;

  public static final int reviewDigitsTitle = 0x7f0a053a;

  public static final int reviewMovementTitle = 0x7f0a053b;

  /**
   * This is the lowercase twin of RIGHT, at 0x7f0a053c. rightToLeft and right_icon follow, so
   * these neighbouring values are unrelated to direction.
   */
  public static final int right = 0x7f0a053c;

  public static final int rightGroup = 0x7f0a053d;

  public static final int rightToLeft = 0x7f0a053e;

  public static final int right_icon = 0x7f0a053f;

  public static final int right_side = 0x7f0a0540;

  public static final int rlClickConsumer = 0x7f0a0541;

  public static final int rl_loading = 0x7f0a0542;

  public static final int rl_query_holder = 0x7f0a0543;

  public static final int rl_title = 0x7f0a0544;

  public static final int root = 0x7f0a0545;

  public static final int rotateLeft = 0x7f0a0546;

  public static final int rotateRight = 0x7f0a0547;

  public static final int rotatedown = 0x7f0a0548;

  public static final int rotateup = 0x7f0a0549;

  public static final int rounded = 0x7f0a054a;

  public static final int row = 0x7f0a054b;

  public static final int row_index_key = 0x7f0a054c;

  public static final int row_reverse = 0x7f0a054d;

  public static final int rtl = 0x7f0a054e;

  public static final int rv_all_info_delivery = 0x7f0a054f;

  public static final int rv_finished_user_deliveries = 0x7f0a0550;

  public static final int rv_help_actions = 0x7f0a0551;

  public static final int rv_licenses = 0x7f0a0552;

  public static final int sans = 0x7f0a0553;

  public static final int satellite = 0x7f0a0554;

  public static final int save = 0x7f0a0555;

  public static final int savePassword = 0x7f0a0556;

  public static final int save_non_transition_alpha = 0x7f0a0557;

  public static final int save_overlay_view = 0x7f0a0558;

  public static final int sawtooth = 0x7f0a0559;

  public static final int scale = 0x7f0a055a;

  /**
   * This is the lowercase twin of SCREEN, at 0x7f0a055b against 0x7f0a003f.
   */
  public static final int screen = 0x7f0a055b;

  public static final int scroll = 0x7f0a055c;

  public static final int scrollIndicatorDown = 0x7f0a055d;

  public static final int scrollIndicatorUp = 0x7f0a055e;

  /**
   * scrollView (0x7f0a055f), scrollable (0x7f0a0560) and scrollview (0x7f0a0561) are consecutive.
   * The two view spellings differ only in case, yet another name sits between them.
   */
  public static final int scrollView = 0x7f0a055f;

  public static final int scrollable = 0x7f0a0560;

  public static final int scrollview = 0x7f0a0561;

  /**
   * The 24 search_ fields fill 0x7f0a0562 through 0x7f0a0579. The 13 search_view_ fields within
   * them run from 0x7f0a056c to 0x7f0a0578, with search_voice_btn following.
   */
  public static final int search_badge = 0x7f0a0562;

  public static final int search_bar = 0x7f0a0563;

  public static final int search_bar_text_view = 0x7f0a0564;

  public static final int search_button = 0x7f0a0565;

  public static final int search_close_btn = 0x7f0a0566;

  public static final int search_edit_frame = 0x7f0a0567;

  public static final int search_go_btn = 0x7f0a0568;

  public static final int search_mag_icon = 0x7f0a0569;

  public static final int search_plate = 0x7f0a056a;

  public static final int search_src_text = 0x7f0a056b;

  public static final int search_view_background = 0x7f0a056c;

  public static final int search_view_clear_button = 0x7f0a056d;

  public static final int search_view_content_container = 0x7f0a056e;

  public static final int search_view_divider = 0x7f0a056f;

  public static final int search_view_dummy_toolbar = 0x7f0a0570;

  public static final int search_view_edit_text = 0x7f0a0571;

  public static final int search_view_header_container = 0x7f0a0572;

  public static final int search_view_root = 0x7f0a0573;

  public static final int search_view_scrim = 0x7f0a0574;

  public static final int search_view_search_prefix = 0x7f0a0575;

  public static final int search_view_status_bar_spacer = 0x7f0a0576;

  public static final int search_view_toolbar = 0x7f0a0577;

  public static final int search_view_toolbar_container = 0x7f0a0578;

  public static final int search_voice_btn = 0x7f0a0579;

  public static final int secondAction = 0x7f0a057a;

  public static final int secondary = 0x7f0a057b;

  public static final int secondaryAction = 0x7f0a057c;

  public static final int secondaryText = 0x7f0a057d;

  public static final int section_group = 0x7f0a057e;

  public static final int section_title = 0x7f0a057f;

  public static final int select_dialog_listview = 0x7f0a0580;

  public static final int selected = 0x7f0a0581;

  public static final int selection_type = 0x7f0a0582;

  public static final int send = 0x7f0a0583;

  public static final int sendCodeLabel = 0x7f0a0584;

  public static final int sendDataCopy = 0x7f0a0585;

  public static final int sendIban = 0x7f0a0586;

  public static final int sepaMandate = 0x7f0a0587;

  public static final int sepaMandateHeader = 0x7f0a0588;

  public static final int sepaMandateQuestion = 0x7f0a0589;

  public static final int sepaMandateTitle = 0x7f0a058a;

  public static final int sepaMandateWebView = 0x7f0a058b;

  public static final int separator = 0x7f0a058c;

  public static final int serif = 0x7f0a058d;

  public static final int settingsButton = 0x7f0a058e;

  public static final int share = 0x7f0a058f;

  public static final int share_voucher = 0x7f0a0590;

  public static final int sharedValueSet = 0x7f0a0591;

  public static final int sharedValueUnset = 0x7f0a0592;

  public static final int shortcut = 0x7f0a0593;

  public static final int showCustom = 0x7f0a0594;

  public static final int showHome = 0x7f0a0595;

  public static final int showTitle = 0x7f0a0596;

  public static final int show_all_transactions = 0x7f0a0597;

  public static final int show_terms = 0x7f0a0598;

  public static final int sign = 0x7f0a0599;

  public static final int signMandate = 0x7f0a059a;

  public static final int sin = 0x7f0a059b;

  public static final int sizes = 0x7f0a059c;

  public static final int skipCollapsed = 0x7f0a059d;

  public static final int skipped = 0x7f0a059e;

  public static final int slide = 0x7f0a059f;

  public static final int slideFadeTransition = 0x7f0a05a0;

  public static final int slideTransition = 0x7f0a05a1;

  public static final int small = 0x7f0a05a2;

  public static final int snackbar_action = 0x7f0a05a3;

  public static final int snackbar_text = 0x7f0a05a4;

  public static final int snap = 0x7f0a05a5;

  public static final int snapMargins = 0x7f0a05a6;

  public static final int software = 0x7f0a05a7;

  public static final int south = 0x7f0a05a8;

  public static final int space = 0x7f0a05a9;

  public static final int space_around = 0x7f0a05aa;

  public static final int space_between = 0x7f0a05ab;

  public static final int space_evenly = 0x7f0a05ac;

  public static final int spacer = 0x7f0a05ad;

  public static final int speaker = 0x7f0a05ae;

  public static final int special_effects_controller_view_tag = 0x7f0a05af;

  public static final int spinner = 0x7f0a05b0;

  public static final int spline = 0x7f0a05b1;

  public static final int split_action_bar = 0x7f0a05b2;

  public static final int spread = 0x7f0a05b3;

  public static final int spread_inside = 0x7f0a05b4;

  public static final int spring = 0x7f0a05b5;

  public static final int square = 0x7f0a05b6;

  /**
   * This is the lowercase twin of SRC_ATOP. src_atop, src_in and src_over hold 0x7f0a05b7 to
   * 0x7f0a05b9, each 1385 above its uppercase twin only because both trios are contiguous.
   */
  public static final int src_atop = 0x7f0a05b7;

  public static final int src_in = 0x7f0a05b8;

  public static final int src_over = 0x7f0a05b9;

  public static final int stack = 0x7f0a05ba;

  public static final int standard = 0x7f0a05bb;

  /**
   * start (0x7f0a05bc) and end (0x7f0a0296) are unrelated numbers, as are startToEnd (0x7f0a05bf)
   * and endToStart (0x7f0a0298).
   */
  public static final int start = 0x7f0a05bc;

  public static final int startHorizontal = 0x7f0a05bd;

  public static final int startLine = 0x7f0a05be;

  public static final int startToEnd = 0x7f0a05bf;

  public static final int startVertical = 0x7f0a05c0;

  public static final int staticLayout = 0x7f0a05c1;

  public static final int staticPostLayout = 0x7f0a05c2;

  public static final int status_bar_latest_event_content = 0x7f0a05c3;

  public static final int stepIcon = 0x7f0a05c4;

  public static final int stepNumber = 0x7f0a05c5;

  public static final int stepNumberContainer = 0x7f0a05c6;

  public static final int stepTitle = 0x7f0a05c7;

  public static final int stepView = 0x7f0a05c8;

  public static final int steps = 0x7f0a05c9;

  public static final int stepsContainer = 0x7f0a05ca;

  public static final int stepsIndicatorBackground = 0x7f0a05cb;

  public static final int stepsIndicatorText = 0x7f0a05cc;

  public static final int stop = 0x7f0a05cd;

  public static final int stretch = 0x7f0a05ce;

  public static final int submenuarrow = 0x7f0a05cf;

  public static final int submit = 0x7f0a05d0;

  public static final int submit_area = 0x7f0a05d1;

  public static final int subtitle = 0x7f0a05d2;

  public static final int successIcon = 0x7f0a05d3;

  public static final int supportScrollUp = 0x7f0a05d4;

  public static final int support_compat_shadow = 0x7f0a05d5;

  public static final int support_toolbar = 0x7f0a05d6;

  public static final int tabLayout = 0x7f0a05d7;

  public static final int tabMode = 0x7f0a05d8;

  public static final int tablet = 0x7f0a05d9;

  /**
   * tag holds 0x7f0a05da. The 13 tag_ fields that follow fill 0x7f0a05db through 0x7f0a05e7.
   */
  public static final int tag = 0x7f0a05da;

  public static final int tag_accessibility_actions = 0x7f0a05db;

  public static final int tag_accessibility_clickable_spans = 0x7f0a05dc;

  public static final int tag_accessibility_heading = 0x7f0a05dd;

  public static final int tag_accessibility_pane_title = 0x7f0a05de;

  public static final int tag_on_apply_window_listener = 0x7f0a05df;

  public static final int tag_on_receive_content_listener = 0x7f0a05e0;

  public static final int tag_on_receive_content_mime_types = 0x7f0a05e1;

  public static final int tag_screen_reader_focusable = 0x7f0a05e2;

  public static final int tag_state_description = 0x7f0a05e3;

  public static final int tag_transition_group = 0x7f0a05e4;

  public static final int tag_unhandled_key_event_manager = 0x7f0a05e5;

  public static final int tag_unhandled_key_listeners = 0x7f0a05e6;

  public static final int tag_window_insets_animation_callback = 0x7f0a05e7;

  public static final int takePhotoButton = 0x7f0a05e8;

  public static final int telephone = 0x7f0a05e9;

  public static final int telephoneInputLayout = 0x7f0a05ea;

  public static final int telephoneLabel = 0x7f0a05eb;

  public static final int terms = 0x7f0a05ec;

  public static final int terrain = 0x7f0a05ed;

  /**
   * text is 0x7f0a05ee and text2 is 0x7f0a05ef. No text1 exists, so text2 is text plus 1.
   */
  public static final int text = 0x7f0a05ee;

  public static final int text2 = 0x7f0a05ef;

  public static final int textEnd = 0x7f0a05f0;

  /**
   * The two fields here hold 0x7f0a05f1 and 0x7f0a05f2. As with the pair after image, the second
   * name sorts earlier by character, which confirms that the values come from the literals and not
   * from the spelling.
   */
  public static final int textMango = 0x7f0a05f1;

  public static final int textGarlenex = 0x7f0a05f2;

  public static final int textSpacerNoButtons = 0x7f0a05f3;

  public static final int textSpacerNoTitle = 0x7f0a05f4;

  public static final int textStart = 0x7f0a05f5;

  public static final int textTop = 0x7f0a05f6;

  /**
   * textView, textView2, textView5, textView6 and textView7 hold 0x7f0a05f7 through 0x7f0a05fb.
   * With no 3 or 4 declared, textView5 is textView plus 2, not plus 5.
   */
  public static final int textView = 0x7f0a05f7;

  public static final int textView2 = 0x7f0a05f8;

  public static final int textView5 = 0x7f0a05f9;

  public static final int textView6 = 0x7f0a05fa;

  public static final int textView7 = 0x7f0a05fb;

  public static final int textView_code = 0x7f0a05fc;

  public static final int textView_countryName = 0x7f0a05fd;

  public static final int textView_noresult = 0x7f0a05fe;

  public static final int textView_selectedCountry = 0x7f0a05ff;

  /**
   * This holds 0x7f0a0600, the field 1536 past the first, or 2131363328 in decimal.
   */
  public static final int textView_title = 0x7f0a0600;

  public static final int text_input_end_icon = 0x7f0a0601;

  public static final int text_input_error_icon = 0x7f0a0602;

  public static final int text_input_start_icon = 0x7f0a0603;

  public static final int textinput_counter = 0x7f0a0604;

  public static final int textinput_error = 0x7f0a0605;

  public static final int textinput_helper_text = 0x7f0a0606;

  public static final int textinput_placeholder = 0x7f0a0607;

  public static final int textinput_prefix_text = 0x7f0a0608;

  public static final int textinput_suffix_text = 0x7f0a0609;

  public static final int thoughtful = 0x7f0a060a;

  public static final int tickContainer = 0x7f0a060b;

  public static final int tickIcon = 0x7f0a060c;

  public static final int time = 0x7f0a060d;

  public static final int timeline = 0x7f0a060e;

  public static final int tips = 0x7f0a060f;

  /**
   * title is 0x7f0a0610 and title1 is 0x7f0a0611, with no title2.
   */
  public static final int title = 0x7f0a0610;

  public static final int title1 = 0x7f0a0611;

  public static final int titleDividerNoCustom = 0x7f0a0612;

  public static final int titleInvitation = 0x7f0a0613;

  public static final int title_template = 0x7f0a0614;

  public static final int toggle = 0x7f0a0615;

  public static final int toolbar = 0x7f0a0616;

  public static final int toolbarImage = 0x7f0a0617;

  public static final int toolbarLayout = 0x7f0a0618;

  public static final int toolbarSubtitle = 0x7f0a0619;

  public static final int toolbarTitle = 0x7f0a061a;

  public static final int toolbar_right_action = 0x7f0a061b;

  public static final int top = 0x7f0a061c;

  public static final int topIcon = 0x7f0a061d;

  public static final int topPanel = 0x7f0a061e;

  public static final int topSeparator = 0x7f0a061f;

  public static final int touch_outside = 0x7f0a0620;

  public static final int trade_logo = 0x7f0a0621;

  public static final int trademark = 0x7f0a0622;

  public static final int transactions_list = 0x7f0a0623;

  public static final int transitionToEnd = 0x7f0a0624;

  public static final int transitionToStart = 0x7f0a0625;

  public static final int transition_current_scene = 0x7f0a0626;

  public static final int transition_layout_save = 0x7f0a0627;

  public static final int transition_position = 0x7f0a0628;

  public static final int transition_scene_layoutid_cache = 0x7f0a0629;

  public static final int transition_transform = 0x7f0a062a;

  public static final int triangle = 0x7f0a062b;

  /**
   * tripCompletionTitle1 and tripCompletionTitle2 are 0x7f0a062c and 0x7f0a062d. The suffix
   * matches the offset here only because the series starts at 1 and has single digits.
   */
  public static final int tripCompletionTitle1 = 0x7f0a062c;

  public static final int tripCompletionTitle2 = 0x7f0a062d;

  public static final int tripName = 0x7f0a062e;

  public static final int tripNameValue = 0x7f0a062f;

  public static final int trip_distance_duration = 0x7f0a0630;

  public static final int trips = 0x7f0a0631;

  public static final int tripsGroup = 0x7f0a0632;

  public static final int turnSoundOn = 0x7f0a0633;

  public static final int tutorial = 0x7f0a0634;

  public static final int tvDescription = 0x7f0a0635;

  public static final int tvDocumentType = 0x7f0a0636;

  public static final int tvInstruction = 0x7f0a0637;

  /**
   * The 33 tv_ fields fill 0x7f0a0638 through 0x7f0a0658 without a gap. types follows at
   * 0x7f0a0659.
   */
  public static final int tv_addition_info = 0x7f0a0638;

  public static final int tv_address_precision = 0x7f0a0639;

  public static final int tv_association_name = 0x7f0a063a;

  public static final int tv_association_url = 0x7f0a063b;

  public static final int tv_birth_date = 0x7f0a063c;

  public static final int tv_client_name_detail = 0x7f0a063d;

  public static final int tv_delivery_address = 0x7f0a063e;

  public static final int tv_delivery_internal_reference = 0x7f0a063f;

  public static final int tv_delivery_zip_code_city = 0x7f0a0640;

  public static final int tv_description_asso = 0x7f0a0641;

  public static final int tv_description_destination = 0x7f0a0642;

  public static final int tv_description_fix_info = 0x7f0a0643;

  public static final int tv_description_no_deliveries = 0x7f0a0644;

  public static final int tv_description_text = 0x7f0a0645;

  public static final int tv_distance_duration = 0x7f0a0646;

  public static final int tv_drive_additional_info = 0x7f0a0647;

  public static final int tv_drive_name_detail = 0x7f0a0648;

  public static final int tv_drive_zip_code_city = 0x7f0a0649;

  public static final int tv_empty_state_first = 0x7f0a064a;

  public static final int tv_empty_state_second = 0x7f0a064b;

  public static final int tv_error_amount = 0x7f0a064c;

  public static final int tv_label_addition_info = 0x7f0a064d;

  public static final int tv_label_address_precision = 0x7f0a064e;

  public static final int tv_label_all_info_delivery = 0x7f0a064f;

  public static final int tv_label_boost = 0x7f0a0650;

  public static final int tv_label_drive_additional_info = 0x7f0a0651;

  public static final int tv_label_tips = 0x7f0a0652;

  public static final int tv_label_travel_info = 0x7f0a0653;

  public static final int tv_no_delivery_finished_yet = 0x7f0a0654;

  public static final int tv_remaining_amount = 0x7f0a0655;

  public static final int tv_tips = 0x7f0a0656;

  public static final int tv_title_asso = 0x7f0a0657;

  public static final int tv_welcome = 0x7f0a0658;

  public static final int types = 0x7f0a0659;

  public static final int unchecked = 0x7f0a065a;

  public static final int uniform = 0x7f0a065b;

  /**
   * This is the lowercase twin of UNKNOWN, at 0x7f0a065c against 0x7f0a005c.
   */
  public static final int unknown = 0x7f0a065c;

  public static final int unlabeled = 0x7f0a065d;

  public static final int up = 0x7f0a065e;

  public static final int upTransition = 0x7f0a065f;

  public static final int uploadButton = 0x7f0a0660;

  public static final int uploadPhotoButton = 0x7f0a0661;

  public static final int upvote_button = 0x7f0a0662;

  public static final int upvote_button_frame = 0x7f0a0663;

  public static final int useLogo = 0x7f0a0664;

  public static final int userConsentAcceptButton = 0x7f0a0665;

  public static final int userConsentDoNotAcceptButton = 0x7f0a0666;

  public static final int userConsentFooterContainer = 0x7f0a0667;

  public static final int userConsentScrollView = 0x7f0a0668;

  public static final int userConsentTextView = 0x7f0a0669;

  public static final int validate = 0x7f0a066a;

  public static final int validate_cgu = 0x7f0a066b;

  public static final int validate_voucher = 0x7f0a066c;

  public static final int value = 0x7f0a066d;

  public static final int valueLeft = 0x7f0a066e;

  public static final int valueRight = 0x7f0a066f;

  public static final int verifyPhone = 0x7f0a0670;

  public static final int versionNumber = 0x7f0a0671;

  public static final int verticalContainer = 0x7f0a0672;

  public static final int vertical_only = 0x7f0a0673;

  public static final int videoConfirmationIcon = 0x7f0a0674;

  public static final int videoConfirmationText = 0x7f0a0675;

  public static final int videoConfirmationTextContainer = 0x7f0a0676;

  public static final int videoContainer = 0x7f0a0677;

  public static final int videoPlayButton = 0x7f0a0678;

  public static final int videoPlayer = 0x7f0a0679;

  public static final int videoPlayerView = 0x7f0a067a;

  public static final int videoRecordingContainer = 0x7f0a067b;

  public static final int videoView = 0x7f0a067c;

  public static final int view = 0x7f0a067d;

  public static final int viewPager = 0x7f0a067e;

  public static final int view_article_attachment_coordinator = 0x7f0a067f;

  public static final int view_article_attachment_list = 0x7f0a0680;

  public static final int view_article_compat_shadow = 0x7f0a0681;

  public static final int view_article_content_webview = 0x7f0a0682;

  public static final int view_article_progress = 0x7f0a0683;

  public static final int view_article_toolbar = 0x7f0a0684;

  public static final int view_info_delivery = 0x7f0a0685;

  public static final int view_layout_delivery = 0x7f0a0686;

  public static final int view_offset_helper = 0x7f0a0687;

  public static final int view_transition = 0x7f0a0688;

  public static final int view_travel = 0x7f0a0689;

  /**
   * The four view_tree_ fields hold 0x7f0a068a through 0x7f0a068d, with visible next at
   * 0x7f0a068e.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a068a;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a068b;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a068c;

  public static final int view_tree_view_model_store_owner = 0x7f0a068d;

  public static final int visible = 0x7f0a068e;

  public static final int visible_removing_fragment_view_tag = 0x7f0a068f;

  public static final int volumeView = 0x7f0a0690;

  public static final int vote_was_this_helpful = 0x7f0a0691;

  public static final int voucher_amount = 0x7f0a0692;

  public static final int voucher_content = 0x7f0a0693;

  public static final int voucher_to_display = 0x7f0a0694;

  public static final int voucher_to_share = 0x7f0a0695;

  public static final int voucher_value = 0x7f0a0696;

  public static final int voucher_value_title = 0x7f0a0697;

  public static final int vouchers_list = 0x7f0a0698;

  public static final int walletWaiting = 0x7f0a0699;

  public static final int wallet_available_amount = 0x7f0a069a;

  public static final int warning = 0x7f0a069b;

  public static final int warningIcon = 0x7f0a069c;

  public static final int watermark = 0x7f0a069d;

  public static final int watermarkImageView = 0x7f0a069e;

  public static final int watermarkLayout = 0x7f0a069f;

  public static final int webview = 0x7f0a06a0;

  public static final int webview_activity_cgu = 0x7f0a06a1;

  public static final int west = 0x7f0a06a2;

  public static final int wide = 0x7f0a06a3;

  public static final int window = 0x7f0a06a4;

  public static final int withText = 0x7f0a06a5;

  public static final int with_icon = 0x7f0a06a6;

  public static final int withdrawal_icon = 0x7f0a06a7;

  public static final int withdrawal_label = 0x7f0a06a8;

  public static final int withdrawal_time = 0x7f0a06a9;

  public static final int withinBounds = 0x7f0a06aa;

  /**
   * wrap (0x7f0a06ab), wrap_content (0x7f0a06ac), wrap_content_constrained (0x7f0a06ad) and
   * wrap_reverse (0x7f0a06ae) are consecutive because each prefix is declared before its longer
   * forms.
   */
  public static final int wrap = 0x7f0a06ab;

  public static final int wrap_content = 0x7f0a06ac;

  public static final int wrap_content_constrained = 0x7f0a06ad;

  public static final int wrap_reverse = 0x7f0a06ae;

  public static final int wrapped_composition_tag = 0x7f0a06af;

  public static final int x_left = 0x7f0a06b0;

  public static final int x_right = 0x7f0a06b1;

  public static final int yes = 0x7f0a06b2;

  public static final int zab_btn_resolution_negative = 0x7f0a06b3;

  public static final int zab_btn_resolution_positive = 0x7f0a06b4;

  public static final int zab_label_question = 0x7f0a06b5;

  public static final int zab_view_article = 0x7f0a06b6;

  public static final int zab_view_resolution = 0x7f0a06b7;

  public static final int zipCodeLayout = 0x7f0a06b8;

  public static final int zipCodeValue = 0x7f0a06b9;

  public static final int zoom = 0x7f0a06ba;

  public static final int zoomin = 0x7f0a06bb;

  public static final int zoomout = 0x7f0a06bc;

  /**
   * The seven zs_ fields fill 0x7f0a06bd through 0x7f0a06c3.
   */
  public static final int zs_avatar_view_image_view = 0x7f0a06bd;

  public static final int zs_avatar_view_text_view = 0x7f0a06be;

  /**
   * zs_request_toolbar_avatar_1 to _5 hold 0x7f0a06bf to 0x7f0a06c3. With single-digit suffixes,
   * avatar N is avatar 1 plus N minus 1, for example 0x7f0a06bf plus 4 is 0x7f0a06c3.
   */
  public static final int zs_request_toolbar_avatar_1 = 0x7f0a06bf;

  public static final int zs_request_toolbar_avatar_2 = 0x7f0a06c0;

  public static final int zs_request_toolbar_avatar_3 = 0x7f0a06c1;

  public static final int zs_request_toolbar_avatar_4 = 0x7f0a06c2;

  public static final int zs_request_toolbar_avatar_5 = 0x7f0a06c3;

  /**
   * The 57 zui_ fields fill 0x7f0a06c4 through 0x7f0a06fc. The single zuia_ field comes after them
   * because '_' (0x5F) has a lower code than 'a' (0x61). A match on the three letters zui alone
   * would also catch that last field.
   */
  public static final int zui_action_option_name = 0x7f0a06c4;

  public static final int zui_agent_message_avatar = 0x7f0a06c5;

  public static final int zui_agent_message_cell_text_field = 0x7f0a06c6;

  public static final int zui_answer_bot_action_options_header = 0x7f0a06c7;

  public static final int zui_article_icon = 0x7f0a06c8;

  public static final int zui_article_snippet = 0x7f0a06c9;

  public static final int zui_article_title = 0x7f0a06ca;

  public static final int zui_avatar_image = 0x7f0a06cb;

  public static final int zui_avatar_letter = 0x7f0a06cc;

  public static final int zui_cell_action_options_container = 0x7f0a06cd;

  public static final int zui_cell_agent_file_view = 0x7f0a06ce;

  public static final int zui_cell_agent_image_view = 0x7f0a06cf;

  public static final int zui_cell_agent_message = 0x7f0a06d0;

  public static final int zui_cell_end_user_file_view = 0x7f0a06d1;

  public static final int zui_cell_end_user_image = 0x7f0a06d2;

  public static final int zui_cell_end_user_message = 0x7f0a06d3;

  public static final int zui_cell_file_app_icon = 0x7f0a06d4;

  public static final int zui_cell_file_container = 0x7f0a06d5;

  public static final int zui_cell_file_description = 0x7f0a06d6;

  public static final int zui_cell_file_upload_progress = 0x7f0a06d7;

  public static final int zui_cell_label_message = 0x7f0a06d8;

  public static final int zui_cell_label_supplementary_label = 0x7f0a06d9;

  public static final int zui_cell_label_text_field = 0x7f0a06da;

  public static final int zui_cell_status_view = 0x7f0a06db;

  public static final int zui_cell_typing_indicator_image = 0x7f0a06dc;

  public static final int zui_container_web_view = 0x7f0a06dd;

  public static final int zui_dialog_input = 0x7f0a06de;

  public static final int zui_dialog_input_layout = 0x7f0a06df;

  public static final int zui_dialog_message = 0x7f0a06e0;

  public static final int zui_dialog_negative_button = 0x7f0a06e1;

  public static final int zui_dialog_positive_button = 0x7f0a06e2;

  public static final int zui_dialog_title = 0x7f0a06e3;

  public static final int zui_end_user_message_cell_text_field = 0x7f0a06e4;

  public static final int zui_failed_message_delete = 0x7f0a06e5;

  public static final int zui_failed_message_retry = 0x7f0a06e6;

  public static final int zui_file_cell_name = 0x7f0a06e7;

  public static final int zui_first_article_suggestion = 0x7f0a06e8;

  public static final int zui_header_article_suggestions = 0x7f0a06e9;

  public static final int zui_image_cell_image = 0x7f0a06ea;

  public static final int zui_input_box = 0x7f0a06eb;

  public static final int zui_lost_connection_button = 0x7f0a06ec;

  public static final int zui_lost_connection_label = 0x7f0a06ed;

  public static final int zui_lost_connection_view = 0x7f0a06ee;

  public static final int zui_message_copy = 0x7f0a06ef;

  public static final int zui_navbar = 0x7f0a06f0;

  /**
   * zui_progressBar (0x7f0a06f1) and zui_progressbar (0x7f0a06f2) differ only in the case of one
   * letter and are adjacent, distinct constants.
   */
  public static final int zui_progressBar = 0x7f0a06f1;

  public static final int zui_progressbar = 0x7f0a06f2;

  public static final int zui_recycler_view = 0x7f0a06f3;

  public static final int zui_response_option_text = 0x7f0a06f4;

  public static final int zui_response_options_recycler = 0x7f0a06f5;

  public static final int zui_second_article_suggestion = 0x7f0a06f6;

  public static final int zui_system_message_text = 0x7f0a06f7;

  public static final int zui_third_article_suggestion = 0x7f0a06f8;

  public static final int zui_toolbar = 0x7f0a06f9;

  public static final int zui_view_input_box = 0x7f0a06fa;

  public static final int zui_view_messaging = 0x7f0a06fb;

  public static final int zui_webview = 0x7f0a06fc;

  /**
   * This is the last field and the highest value, 0x7f0a06fd, or 2131363581 in decimal. That is
   * 1789 past the base, so the class declares 1790 constants. It is positive and 16120066 below
   * Integer.MAX_VALUE, so every value here fits in an int without wrapping.
   */
  public static final int zuia_bottom_sheet_container = 0x7f0a06fd;

  /**
   * This is the only constructor and it is private, so together with the final class no code
   * outside the class can create an instance or extend it. The constants are reached by class name
   * alone.
   */
  private R$id() {
  }
}
