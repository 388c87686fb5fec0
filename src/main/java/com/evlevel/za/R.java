package com.evlevel.za;

public final class R {
  private R() {}

  public static final class anim {
    public static int bottom_down = 0x7f02000c;

    public static int bottom_up = 0x7f02000d;

    public static int fade_in = 0x7f02001e;

    public static int fade_out = 0x7f02001f;

    public static int slide_down = 0x7f020034;

    public static int slide_up = 0x7f020035;

    private anim() {}
  }

  public static final class array {
    public static int OddsLong = 0x7f030000;

    public static int OddsShort = 0x7f030001;

    private array() {}
  }

  public static final class bool {
    public static int isHuawei = 0x7f050003;

    public static int isTablet = 0x7f050004;

    private bool() {}
  }

  public static final class color {
    public static int bottomNavSelected = 0x7f060038;

    public static int bottomNavUnselected = 0x7f060039;

    public static int colorAccent = 0x7f06004c;

    public static int colorCasinoBlue = 0x7f06004e;

    public static int colorDarkGrey = 0x7f06004f;

    public static int colorError = 0x7f060050;

    public static int colorHeading = 0x7f060051;

    public static int colorLightGrey = 0x7f060052;

    public static int colorLightGrey2 = 0x7f060053;

    public static int colorMedGrey = 0x7f060054;

    public static int colorPrimary = 0x7f060055;

    public static int colorPrimaryDark = 0x7f060056;

    public static int colorWhite = 0x7f06005b;

    public static int colorYellow = 0x7f06005c;

    public static int darkGrey = 0x7f060068;

    public static int defaultApp = 0x7f060069;

    public static int ic_launcher_background = 0x7f0600a0;

    public static int medGrey = 0x7f0602da;

    public static int mtrl_textinput_default_box_stroke_color = 0x7f06030d;

    public static int solid_black = 0x7f060325;

    public static int synapseDarkGrey = 0x7f06032c;

    public static int textGrey = 0x7f06032d;

    public static int transparentBlack = 0x7f060330;

    private color() {}
  }

  public static final class dimen {
    public static int design_bottom_navigation_active_text_size = 0x7f070065;

    public static int design_bottom_navigation_text_size = 0x7f07006e;

    public static int drawable_10dp = 0x7f070096;

    public static int drawable_13dp = 0x7f070097;

    public static int drawable_15dp = 0x7f070098;

    public static int drawable_16dp = 0x7f070099;

    public static int drawable_18dp = 0x7f07009a;

    public static int drawable_19dp = 0x7f07009b;

    public static int drawable_20dp = 0x7f07009c;

    public static int drawable_25dp = 0x7f07009d;

    public static int drawable_n10dp = 0x7f07009e;

    public static int drawable_n15dp = 0x7f07009f;

    public static int drawable_padding = 0x7f0700a0;

    public static int font_10dp = 0x7f0700a5;

    public static int font_9dp = 0x7f0700a6;

    public static int font_size = 0x7f0700a7;

    public static int height_45dp = 0x7f0700a8;

    public static int item_offset = 0x7f0700b0;

    public static int nav_padding = 0x7f07031e;

    private dimen() {}
  }

  public static final class drawable {
    public static int active_menu_item = 0x7f08007e;

    public static int background_bottom_border = 0x7f080082;

    public static int background_bottom_border_dark = 0x7f080083;

    public static int background_heading = 0x7f080084;

    public static int background_light_grey = 0x7f080085;

    public static int backround_title = 0x7f080086;

    public static int backround_title_light = 0x7f080087;

    public static int badge = 0x7f080088;

    public static int badge_grey = 0x7f080089;

    public static int badge_yellow = 0x7f08008a;

    public static int ralnerel_angle = 0x7f08008b;

    public static int ralnerel_white = 0x7f08008c;

    public static int bottom_betslip = 0x7f08008d;

    public static int bottom_deposit = 0x7f08008e;

    public static int bottom_featured = 0x7f08008f;

    public static int bottom_notifications = 0x7f080090;

    public static int bottom_promos = 0x7f080091;

    public static int bottom_search = 0x7f080092;

    public static int bottom_sign_up = 0x7f080093;

    public static int bottom_top_events = 0x7f080094;

    public static int button_grey = 0x7f08009f;

    public static int button_light_grey = 0x7f0800a0;

    public static int button_primary = 0x7f0800a1;

    public static int button_primary_disabled = 0x7f0800a2;

    public static int button_primary_grey = 0x7f0800a3;

    public static int button_primary_grey_synapse = 0x7f0800a4;

    public static int button_primary_nopad = 0x7f0800a5;

    public static int button_primary_yellow = 0x7f0800a6;

    public static int button_secondary = 0x7f0800a7;

    public static int button_white = 0x7f0800a8;

    public static int button_white_no_border = 0x7f0800a9;

    public static int button_white_noleft = 0x7f0800aa;

    public static int button_white_nopad = 0x7f0800ab;

    public static int button_white_noright = 0x7f0800ac;

    public static int gh_flag = 0x7f0800c9;

    public static int gradient_shape = 0x7f0800cc;

    public static int grey_rounded = 0x7f0800cd;

    public static int ic_agent = 0x7f0800cf;

    public static int ic_arrow_down = 0x7f0800d1;

    public static int ic_arrow_down_vuvu = 0x7f0800d2;

    public static int ic_arrow_down_white = 0x7f0800d3;

    public static int ic_arrow_drop_up = 0x7f0800d4;

    public static int ic_arrow_right = 0x7f0800d5;

    public static int ic_arrow_up = 0x7f0800d6;

    public static int ic_betslip = 0x7f0800d7;

    public static int ic_biometric = 0x7f0800d8;

    public static int ic_chat = 0x7f0800df;

    public static int ic_close = 0x7f0800e3;

    public static int ic_close_white = 0x7f0800e5;

    public static int ic_deposit_funds = 0x7f0800e9;

    public static int ic_down = 0x7f0800ea;

    public static int ic_edit = 0x7f0800eb;

    public static int ic_enable = 0x7f0800ec;

    public static int ic_fica_now = 0x7f0800ed;

    public static int ic_fingerprint = 0x7f0800ef;

    public static int ic_inbox = 0x7f0800f0;

    public static int ic_info = 0x7f0800f1;

    public static int ic_launcher_background = 0x7f0800f3;

    public static int ic_launcher_foreground = 0x7f0800f4;

    public static int ic_menu_camera = 0x7f0800fc;

    public static int ic_menu_gallery = 0x7f0800fd;

    public static int ic_menu_manage = 0x7f0800fe;

    public static int ic_menu_send = 0x7f0800ff;

    public static int ic_menu_share = 0x7f080100;

    public static int ic_menu_slideshow = 0x7f080101;

    public static int ic_messages = 0x7f080102;

    public static int ic_more_plus = 0x7f080104;

    public static int ic_my_bets = 0x7f080109;

    public static int ic_network_loss = 0x7f08010a;

    public static int ic_notification = 0x7f080113;

    public static int ic_notification_bell = 0x7f080114;

    public static int ic_notifications = 0x7f080117;

    public static int ic_notifications_active_black_24dp = 0x7f080118;

    public static int ic_profile = 0x7f080119;

    public static int ic_promos = 0x7f08011a;

    public static int ic_push_notification = 0x7f08011b;

    public static int ic_refresh = 0x7f08011c;

    public static int ic_search = 0x7f08011d;

    public static int ic_settings = 0x7f080121;

    public static int ic_sign_up = 0x7f080122;

    public static int ic_soccer = 0x7f080123;

    public static int ic_up = 0x7f080124;

    public static int ic_white_flag = 0x7f080125;

    public static int information_outline = 0x7f080127;

    public static int information_outline_white = 0x7f080128;

    public static int interactive_bulb = 0x7f080129;

    public static int interactive_dialog_button = 0x7f08012a;

    public static int interactive_title = 0x7f08012b;

    public static int ke_flag = 0x7f08012c;

    public static int logo_black = 0x7f08012e;

    public static int logo_white = 0x7f08012f;

    public static int mobile_app_down = 0x7f080146;

    public static int nav_down = 0x7f08016c;

    public static int nav_up = 0x7f08016d;

    public static int navigation_shadow_down = 0x7f08016f;

    public static int navigation_shadow_up = 0x7f080170;

    public static int ng_flag = 0x7f080171;

    public static int progress_bar_casino = 0x7f080181;

    public static int progress_bar_sport = 0x7f080182;

    public static int progress_loader = 0x7f080183;

    public static int refresh = 0x7f080185;

    public static int refresh_dark = 0x7f080186;

    public static int right_border = 0x7f080188;

    public static int side_nav_bar = 0x7f08018a;

    public static int synapse_back = 0x7f08018b;

    public static int synapse_chat = 0x7f08018c;

    public static int synapse_dial_code = 0x7f08018d;

    public static int synapse_hide_password = 0x7f08018e;

    public static int synapse_show_password = 0x7f08018f;

    public static int synapse_sms = 0x7f080190;

    public static int synapse_ussd = 0x7f080191;

    public static int tz_flag = 0x7f080196;

    public static int ug_flag = 0x7f080197;

    public static int vuvu_close_dark = 0x7f08019c;

    public static int vuvu_close_light = 0x7f08019d;

    public static int vuvuzela_depositfunds = 0x7f08019e;

    public static int vuvuzela_freebets = 0x7f08019f;

    public static int vuvuzela_logout = 0x7f0801a0;

    public static int vuvuzela_managepassword = 0x7f0801a1;

    public static int vuvuzela_messages = 0x7f0801a2;

    public static int vuvuzela_mybets = 0x7f0801a3;

    public static int vuvuzela_transactionsummary = 0x7f0801a4;

    public static int vuvuzela_updatedetails = 0x7f0801a5;

    public static int vuvuzela_vouchers = 0x7f0801a6;

    public static int vuvuzela_withdrawfunds = 0x7f0801a7;

    public static int zm_flag = 0x7f0801a8;

    private drawable() {}
  }

  public static final class id {
    public static int SignUpOrBetslip = 0x7f09000d;

    public static int accountData = 0x7f090032;

    public static int activeItem = 0x7f090050;

    public static int active_link_background = 0x7f090051;

    public static int activityMainBar = 0x7f090052;

    public static int apiClose = 0x7f090063;

    public static int apiMessage = 0x7f090064;

    public static int apiTitle = 0x7f090065;

    public static int app_bar_main = 0x7f090066;

    public static int balanceShow = 0x7f090071;

    public static int balancesClose = 0x7f090072;

    public static int balancesDeposit = 0x7f090073;

    public static int balancesTitle = 0x7f090074;

    public static int betslipCounter = 0x7f09007f;

    public static int biometricAllow = 0x7f090080;

    public static int biometricClose = 0x7f090081;

    public static int biometricDescription = 0x7f090082;

    public static int biometricImage = 0x7f090083;

    public static int biometricMainTitle = 0x7f090084;

    public static int biometricSkip = 0x7f090085;

    public static int biometricTitle = 0x7f090086;

    public static int bonusContainer = 0x7f090089;

    public static int bonusTitle = 0x7f09008a;

    public static int bonusTotal = 0x7f09008b;

    public static int bonusTotalInactive = 0x7f09008c;

    public static int bonusTotalMore = 0x7f09008d;

    public static int bonusTotalPercent = 0x7f09008e;

    public static int bottomLink = 0x7f090090;

    public static int bottomLinkIcon = 0x7f090091;

    public static int bottomLinkNew = 0x7f090092;

    public static int bottomNavNewBadge = 0x7f090093;

    public static int bottomPotentialReturnBar = 0x7f090094;

    public static int cashContainer = 0x7f0900a9;

    public static int cashTitle = 0x7f0900aa;

    public static int cashTotal = 0x7f0900ab;

    public static int chatOrPromos = 0x7f0900b4;

    public static int childIcon = 0x7f0900b7;

    public static int childTitle = 0x7f0900b8;

    public static int contentLayout = 0x7f0900c7;

    public static int countryFlag = 0x7f0900d0;

    public static int dataFreeLoader = 0x7f0900d8;

    public static int dataFreeNetwork = 0x7f0900d9;

    public static int dataFreeView = 0x7f0900da;

    public static int drawerBalanceShow = 0x7f090107;

    public static int drawerBonusInactive = 0x7f090108;

    public static int drawerBonusMore = 0x7f090109;

    public static int drawerBonusTotalPercent = 0x7f09010a;

    public static int drawerLogin = 0x7f09010b;

    public static int drawerRegister = 0x7f09010c;

    public static int drawerSportBonusInactive = 0x7f09010d;

    public static int drawerSportBonusMore = 0x7f09010e;

    public static int drawerSportBonusTotalPercent = 0x7f09010f;

    public static int drawerToggleButtons = 0x7f090110;

    public static int drawer_layout = 0x7f090111;

    public static int drop = 0x7f090112;

    public static int dropDownClose = 0x7f090113;

    public static int dropDownContainer = 0x7f090114;

    public static int dropDownInnerContainer = 0x7f090115;

    public static int dropDownItem = 0x7f090116;

    public static int dropDownItems = 0x7f090117;

    public static int dropDownTitle = 0x7f090118;

    public static int dynamicButtons = 0x7f09011d;

    public static int editBetSlip = 0x7f090123;

    public static int errorClose = 0x7f09012e;

    public static int errorMessage = 0x7f09012f;

    public static int errorNo = 0x7f090130;

    public static int errorTitle = 0x7f090131;

    public static int freeContainer = 0x7f09014d;

    public static int freeTitle = 0x7f09014e;

    public static int freeTotal = 0x7f09014f;

    public static int general_dropdown = 0x7f090152;

    public static int groupTitle = 0x7f090159;

    public static int homeLoader = 0x7f090162;

    public static int homeNetworkFail = 0x7f090163;

    public static int languageContainer = 0x7f090195;

    public static int languageSelector = 0x7f090196;

    public static int languageSelectorMain = 0x7f090197;

    public static int launchCustomView = 0x7f09019a;

    public static int leftNavItems = 0x7f09019d;

    public static int loginBiometric = 0x7f0901a8;

    public static int loginClose = 0x7f0901a9;

    public static int loginDialingCode = 0x7f0901aa;

    public static int loginFields = 0x7f0901ab;

    public static int loginForgotPassword = 0x7f0901ac;

    public static int loginForgotUsername = 0x7f0901ad;

    public static int loginMobile = 0x7f0901ae;

    public static int loginMobileMain = 0x7f0901af;

    public static int loginMobileNumber = 0x7f0901b0;

    public static int loginNoAccountTitle = 0x7f0901b1;

    public static int loginPassword = 0x7f0901b2;

    public static int loginSignIn = 0x7f0901b3;

    public static int loginSignUp = 0x7f0901b4;

    public static int loginTitle = 0x7f0901b5;

    public static int mainBonusContainer = 0x7f0901b8;

    public static int mainCashContainer = 0x7f0901b9;

    public static int mainFullScreen = 0x7f0901ba;

    public static int mainLoader = 0x7f0901bb;

    public static int mainLogo = 0x7f0901bc;

    public static int mainMaintenanceContainer = 0x7f0901bd;

    public static int mainMaintenanceView = 0x7f0901be;

    public static int mainNetwork = 0x7f0901bf;

    public static int mainToolbarView = 0x7f0901c0;

    public static int mainVideoView = 0x7f0901c1;

    public static int mainView = 0x7f0901c2;

    public static int maintenanceBodyFour = 0x7f0901c3;

    public static int maintenanceBodyOne = 0x7f0901c4;

    public static int maintenanceBodyThree = 0x7f0901c5;

    public static int maintenanceBodyTwo = 0x7f0901c6;

    public static int maintenanceImage = 0x7f0901c7;

    public static int maintenanceSubTitle = 0x7f0901c8;

    public static int maintenanceTitle = 0x7f0901c9;

    public static int moreMenu = 0x7f0901f1;

    public static int navBottomShadow = 0x7f09020d;

    public static int navInboxFragment = 0x7f09020e;

    public static int navTopShadow = 0x7f09020f;

    public static int nav_host_fragment = 0x7f090211;

    public static int nav_view = 0x7f090213;

    public static int networkFailContainer = 0x7f09021b;

    public static int networkFailDescription = 0x7f09021c;

    public static int networkFailExit = 0x7f09021d;

    public static int networkFailInputContainer = 0x7f09021e;

    public static int networkFailInputTitle = 0x7f09021f;

    public static int networkFailLogo = 0x7f090220;

    public static int networkFailSubDescription = 0x7f090221;

    public static int networkFailSubmit = 0x7f090222;

    public static int networkFailTitle = 0x7f090223;

    public static int network_container_fail = 0x7f090224;

    public static int network_description = 0x7f090225;

    public static int network_image = 0x7f090226;

    public static int network_retry = 0x7f090227;

    public static int network_title = 0x7f090228;

    public static int notificationCancel = 0x7f090237;

    public static int notificationContainer = 0x7f090238;

    public static int notificationGo = 0x7f090239;

    public static int notificationMain = 0x7f09023a;

    public static int notificationMessage = 0x7f09023b;

    public static int notificationSelect = 0x7f09023c;

    public static int notificationSettings = 0x7f09023d;

    public static int notificationTitle = 0x7f09023e;

    public static int notification_bell = 0x7f090240;

    public static int notification_body = 0x7f090241;

    public static int notification_image = 0x7f090243;

    public static int notification_open_link = 0x7f090246;

    public static int notification_title = 0x7f090247;

    public static int notification_top = 0x7f090248;

    public static int oddsContainer = 0x7f090249;

    public static int oddsSelector = 0x7f09024a;

    public static int oddsSelectorMain = 0x7f09024b;

    public static int passwordContainer = 0x7f090268;

    public static int passwordInput = 0x7f090269;

    public static int passwordInputLayout = 0x7f09026a;

    public static int potentialBetNow = 0x7f090277;

    public static int potentialCenter = 0x7f090278;

    public static int potentialLeftBottom = 0x7f090279;

    public static int potentialLeftTop = 0x7f09027a;

    public static int potentialRightBottom = 0x7f09027b;

    public static int potentialRightTop = 0x7f09027c;

    public static int progressLoader = 0x7f090281;

    public static int progressLogo = 0x7f090282;

    public static int promosOrTopEvents = 0x7f090287;

    public static int resetCodeContainer = 0x7f09028e;

    public static int resetCodeDialingCode = 0x7f09028f;

    public static int resetCodeMain = 0x7f090290;

    public static int resetCodeMobile = 0x7f090291;

    public static int resetCodeMobileNumber = 0x7f090292;

    public static int resetCodeSelectContainer = 0x7f090293;

    public static int resetCodeSelectSms = 0x7f090294;

    public static int resetCodeSelectTitle = 0x7f090295;

    public static int resetCodeSelectUssd = 0x7f090296;

    public static int resetCodeUSSDContainer = 0x7f090297;

    public static int resetCodeUssdOptions = 0x7f090298;

    public static int resetCodeUssdTitle = 0x7f090299;

    public static int resetConfirmPassword = 0x7f09029a;

    public static int resetNewPassword = 0x7f09029b;

    public static int resetPasswordBack = 0x7f09029c;

    public static int resetPasswordConfirm = 0x7f09029d;

    public static int resetPasswordContainer = 0x7f09029e;

    public static int resetPasswordLoader = 0x7f09029f;

    public static int resetPasswordOTPTitle = 0x7f0902a0;

    public static int resetPasswordOtp = 0x7f0902a1;

    public static int resetPasswordOtpCode = 0x7f0902a2;

    public static int resetPasswordOtpMain = 0x7f0902a3;

    public static int resetPasswordSendCode = 0x7f0902a4;

    public static int resetPasswordTitle = 0x7f0902a5;

    public static int resetPasswordUSSD = 0x7f0902a6;

    public static int searchOrSignUp = 0x7f0902bc;

    public static int splashLogo = 0x7f0902e1;

    public static int splash_maintenance = 0x7f0902e2;

    public static int splash_network = 0x7f0902e3;

    public static int sportBonusContainer = 0x7f0902e6;

    public static int sportBonusInactive = 0x7f0902e7;

    public static int sportBonusMore = 0x7f0902e8;

    public static int sportBonusTitle = 0x7f0902e9;

    public static int sportBonusTotal = 0x7f0902ea;

    public static int sportBonusTotalPercent = 0x7f0902eb;

    public static int toolbar = 0x7f09032b;

    public static int toolbarBetslip = 0x7f09032c;

    public static int toolbarCash = 0x7f09032d;

    public static int toolbarCashContainer = 0x7f09032e;

    public static int toolbarCashTitle = 0x7f09032f;

    public static int toolbarDeposit = 0x7f090330;

    public static int toolbarLogin = 0x7f090331;

    public static int toolbarMore = 0x7f090332;

    public static int toolbarRegister = 0x7f090333;

    public static int toolbarRightIcons = 0x7f090334;

    public static int toolbarShowBalance = 0x7f090335;

    public static int topMainNavigation = 0x7f090337;

    public static int topNavBadge = 0x7f090338;

    public static int topNavContainer = 0x7f090339;

    public static int topNavIcon = 0x7f09033a;

    public static int topNavMenuItems = 0x7f09033b;

    public static int topNavMoreItems = 0x7f09033c;

    public static int topNavigation = 0x7f09033d;

    public static int topSearch = 0x7f09033f;

    public static int topVerticalContainer = 0x7f090340;

    public static int vuvuBottomMoreItems = 0x7f09035d;

    public static int vuvuBottomNav = 0x7f09035e;

    public static int vuvuMoreContainer = 0x7f09035f;

    public static int vuvuMoreItemsTitle = 0x7f090360;

    public static int vuvuMoreOuter = 0x7f090361;

    private id() {}
  }

  public static final class integer {
    public static int regionId = 0x7f0a0044;

    private integer() {}
  }

  public static final class layout {
    public static int activity_datafree = 0x7f0c001d;

    public static int activity_main = 0x7f0c001f;

    public static int activity_splash = 0x7f0c0020;

    public static int activity_video_view = 0x7f0c0021;

    public static int app_bar_main = 0x7f0c0022;

    public static int balance_inactive_dot = 0x7f0c0023;

    public static int ralnerel_maintenance = 0x7f0c0025;

    public static int biometric_login = 0x7f0c0026;

    public static int content_main = 0x7f0c002c;

    public static int edit_betslip = 0x7f0c0042;

    public static int fragment_home = 0x7f0c0044;

    public static int fragment_login = 0x7f0c0046;

    public static int general_picker = 0x7f0c0047;

    public static int left_nav_child_items = 0x7f0c004d;

    public static int left_nav_group_items = 0x7f0c004e;

    public static int login_progress_loader = 0x7f0c004f;

    public static int network_error_fail = 0x7f0c0085;

    public static int network_popup = 0x7f0c0086;

    public static int notification_popup = 0x7f0c008d;

    public static int popup_balance = 0x7f0c009b;

    public static int popup_error = 0x7f0c009c;

    public static int popup_notifications = 0x7f0c009d;

    public static int progress_loader = 0x7f0c009e;

    public static int recycler_drop_down = 0x7f0c009f;

    public static int recycler_more_links = 0x7f0c00a1;

    public static int retro_popup = 0x7f0c00a2;

    public static int synapse_loader = 0x7f0c00ab;

    public static int synapse_password_field = 0x7f0c00ac;

    public static int synapse_reset_password = 0x7f0c00ad;

    public static int top_nav_items = 0x7f0c00ae;

    public static int view_text_badge = 0x7f0c00b1;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav = 0x7f0e0000;

    public static int bottom_nav_synapse = 0x7f0e0001;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0002;

    public static int ic_launcher_foreground = 0x7f0f0003;

    public static int ic_launcher_round = 0x7f0f0004;

    private mipmap() {}
  }

  public static final class string {
    public static int GeneralError = 0x7f110000;

    public static int NoErrorDefined = 0x7f110001;

    public static int _0 = 0x7f110002;

    public static int _0_00 = 0x7f110003;

    public static int _27 = 0x7f110004;

    public static int access_description = 0x7f110020;

    public static int access_title = 0x7f110021;

    public static int already_have_a_code = 0x7f110022;

    public static int app_id = 0x7f110024;

    public static int app_name = 0x7f110025;

    public static int app_unavailable_sub_desc = 0x7f110026;

    public static int appsflyer_domain = 0x7f11002f;

    public static int appsflyer_id = 0x7f110030;

    public static int balance_code = 0x7f110031;

    public static int balance_format = 0x7f110032;

    public static int ralnerel_hard_url = 0x7f110034;

    public static int ralnerel_new_url = 0x7f110035;

    public static int ralnerel_push_notification = 0x7f110036;

    public static int ralnerel_website = 0x7f110037;

    public static int ralnerel_website_clean = 0x7f110038;

    public static int biometric_allow = 0x7f110039;

    public static int biometric_allow_title = 0x7f11003a;

    public static int biometric_confirm = 0x7f11003b;

    public static int biometric_enable = 0x7f11003c;

    public static int biometric_login = 0x7f11003d;

    public static int biometric_login_enable = 0x7f11003e;

    public static int biometric_setup = 0x7f11003f;

    public static int biometric_skip = 0x7f110040;

    public static int biometric_subtitle = 0x7f110041;

    public static int biometric_title = 0x7f110042;

    public static int brand_code = 0x7f110049;

    public static int cancel = 0x7f110051;

    public static int cannot_connect_to_a_local_network = 0x7f110052;

    public static int cash = 0x7f110054;

    public static int chat = 0x7f110058;

    public static int chat_to_agent = 0x7f110059;

    public static int code_success = 0x7f11005c;

    public static int connection_error = 0x7f110070;

    public static int couldnt_connect = 0x7f110071;

    public static int customer_hub = 0x7f110072;

    public static int data_charges_title = 0x7f110073;

    public static int data_on = 0x7f110074;

    public static int decimal_odds = 0x7f110075;

    public static int default_web_client_id = 0x7f110077;

    public static int deposit = 0x7f110078;

    public static int dialing_code = 0x7f11007a;

    public static int did_not_receive_your_otp = 0x7f11007b;

    public static int don_t_have_an_account_yet = 0x7f11007c;

    public static int download_latest_version = 0x7f11007d;

    public static int enter_otp_code_received = 0x7f11008b;

    public static int error = 0x7f11008c;

    public static int exitCancel = 0x7f11008f;

    public static int exitNo = 0x7f110090;

    public static int exitYes = 0x7f110091;

    public static int exit_ralnerel = 0x7f110092;

    public static int exit_ralnerel_message = 0x7f110093;

    public static int fica_now = 0x7f110098;

    public static int firebase_database_url = 0x7f1100a0;

    public static int free_bet = 0x7f1100a1;

    public static int gcm_defaultSenderId = 0x7f1100a2;

    public static int go_back = 0x7f1100a8;

    public static int google_api_key = 0x7f1100a9;

    public static int google_app_id = 0x7f1100aa;

    public static int google_crash_reporting_api_key = 0x7f1100ab;

    public static int google_storage_bucket = 0x7f1100ac;

    public static int i_have_a_code = 0x7f1100b5;

    public static int i_need_a_code = 0x7f1100b6;

    public static int inbox = 0x7f1100ba;

    public static int input_mobile = 0x7f1100bb;

    public static int invalid_login = 0x7f1100bd;

    public static int invalid_mobile = 0x7f1100be;

    public static int languageTitle = 0x7f1100c0;

    public static int languageTitleColon = 0x7f1100c1;

    public static int less = 0x7f1100c2;

    public static int login = 0x7f1100c3;

    public static int login_error = 0x7f1100c4;

    public static int logout = 0x7f1100c5;

    public static int maintenanceError = 0x7f1100d6;

    public static int maintenanceSuccessTitle = 0x7f1100d7;

    public static int mobile_not_empty = 0x7f1100ee;

    public static int more = 0x7f1100f1;

    public static int more_features = 0x7f1100f2;

    public static int my_account = 0x7f110131;

    public static int my_bets = 0x7f110132;

    public static int navigation_drawer_close = 0x7f110135;

    public static int navigation_drawer_open = 0x7f110136;

    public static int network_error_description = 0x7f110137;

    public static int network_error_title = 0x7f110138;

    public static int no_internet_connection_found = 0x7f11013a;

    public static int notification_close = 0x7f11013b;

    public static int notification_proceed = 0x7f11013c;

    public static int notifications = 0x7f11013d;

    public static int oddsFormatTitle = 0x7f11013e;

    public static int oddsFormatTitleColon = 0x7f11013f;

    public static int ok = 0x7f110140;

    public static int password_reset_success_label = 0x7f110141;

    public static int potential_now = 0x7f110147;

    public static int potential_was = 0x7f110148;

    public static int privacy = 0x7f110149;

    public static int project_id = 0x7f11014a;

    public static int promos = 0x7f11014b;

    public static int quick_links = 0x7f11014e;

    public static int regex = 0x7f11014f;

    public static int region_code = 0x7f110150;

    public static int request_otp_again = 0x7f110151;

    public static int request_password_reset = 0x7f110152;

    public static int reset_password = 0x7f110153;

    public static int restricted_ip = 0x7f110154;

    public static int restricted_support = 0x7f110155;

    public static int restricted_title = 0x7f110156;

    public static int retry = 0x7f110157;

    public static int retrying = 0x7f110158;

    public static int search = 0x7f11015a;

    public static int sign_up = 0x7f110161;

    public static int sorry = 0x7f110163;

    public static int sport_button_close = 0x7f110166;

    public static int sport_forgot_your_password = 0x7f11016a;

    public static int sport_forgot_your_username = 0x7f11016b;

    public static int sport_mobile_number = 0x7f110170;

    public static int sport_new_password = 0x7f110171;

    public static int sport_password = 0x7f110174;

    public static int sport_password_hide = 0x7f110175;

    public static int sport_password_show = 0x7f110176;

    public static int sport_reset_passwordtext = 0x7f110178;

    public static int submit = 0x7f110180;

    public static int success = 0x7f110181;

    public static int synapse_balance_hide = 0x7f1101b9;

    public static int synapse_balance_show = 0x7f1101ba;

    public static int synapse_bonus_casino_games = 0x7f110183;

    public static int synapse_bonus_sport = 0x7f110184;

    public static int synapse_confirm_password = 0x7f110188;

    public static int synapse_forgot_password = 0x7f110191;

    public static int synapse_formErrors_Password = 0x7f110192;

    public static int synapse_formHints_MobileNumber = 0x7f110193;

    public static int synapse_formHints_Password = 0x7f110194;

    public static int synapse_fractional_odds = 0x7f110195;

    public static int synapse_maintenance_bodyfour = 0x7f110197;

    public static int synapse_maintenance_bodyone = 0x7f110198;

    public static int synapse_maintenance_bodythree = 0x7f110199;

    public static int synapse_maintenance_bodytwo = 0x7f11019a;

    public static int synapse_maintenance_header = 0x7f11019b;

    public static int synapse_maintenance_subheader = 0x7f11019c;

    public static int synapse_new = 0x7f11019d;

    public static int synapse_new_password = 0x7f11019e;

    public static int synapse_now = 0x7f1101a2;

    public static int synapse_password_reset = 0x7f1101a4;

    public static int synapse_reset = 0x7f1101a5;

    public static int synapse_reset_code = 0x7f1101a6;

    public static int synapse_reset_via_sms = 0x7f1101a7;

    public static int synapse_reset_via_ussd = 0x7f1101a8;

    public static int synapse_reset_via_ussd_follow_steps = 0x7f1101a9;

    public static int synapse_select_password_reset_method = 0x7f1101aa;

    public static int synapse_steps_format = 0x7f1101ab;

    public static int synapse_template_field_mobile_number_hint = 0x7f1101ac;

    public static int synapse_was = 0x7f1101b8;

    public static int you_must_connect_to_a_network_to_access_ralnerel = 0x7f1101d4;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f12000c;

    public static int AppTheme_AppBarOverlay = 0x7f12000d;

    public static int AppTheme_NoActionBar = 0x7f12000e;

    public static int AppTheme_PopupOverlay = 0x7f12000f;

    public static int AppTheme_Splash = 0x7f120010;

    public static int BiometricPrompt = 0x7f120126;

    public static int BottomNavigationView = 0x7f120127;

    public static int DialogAnimation = 0x7f12012e;

    public static int NavItems = 0x7f120154;

    public static int PopupHeading = 0x7f120163;

    public static int PrimaryButton = 0x7f120165;

    public static int SynapseInput = 0x7f1201b6;

    private style() {}
  }

  public static final class xml {
    public static int provider_paths = 0x7f140001;

    private xml() {}
  }
}
