package com.ralvotia;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int splashBackground = 2131100353;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_images_adicon = 2131230949;
    public static int assets_images_advice = 2131230950;
    public static int assets_images_anahtar = 2131230951;
    public static int assets_images_answerpoint = 2131230952;
    public static int assets_images_applelogin = 2131230953;
    public static int assets_images_back_pack24 = 2131230954;
    public static int assets_images_backarrow = 2131230955;
    public static int assets_images_bolt = 2131230956;
    public static int assets_images_boring = 2131230957;
    public static int assets_images_candy = 2131230958;
    public static int assets_images_cark_icon = 2131230959;
    public static int assets_images_cerceve = 2131230960;
    public static int assets_images_checkicon = 2131230961;
    public static int assets_images_chest = 2131230962;
    public static int assets_images_clockicon = 2131230963;
    public static int assets_images_clockicondisable = 2131230964;
    public static int assets_images_coin = 2131230965;
    public static int assets_images_coinad = 2131230966;
    public static int assets_images_coinadpassive = 2131230967;
    public static int assets_images_coinpurple = 2131230968;
    public static int assets_images_coinshadow = 2131230969;
    public static int assets_images_coinshop1 = 2131230970;
    public static int assets_images_coinshop2 = 2131230971;
    public static int assets_images_coinshop3 = 2131230972;
    public static int assets_images_coinshop4 = 2131230973;
    public static int assets_images_connection_dot1 = 2131230974;
    public static int assets_images_connection_dot2 = 2131230975;
    public static int assets_images_connection_dot3 = 2131230976;
    public static int assets_images_correcticon = 2131230977;
    public static int assets_images_crown1 = 2131230978;
    public static int assets_images_crown2 = 2131230979;
    public static int assets_images_crown3 = 2131230980;
    public static int assets_images_cup = 2131230981;
    public static int assets_images_effect_bstar = 2131230982;
    public static int assets_images_effect_gstar = 2131230983;
    public static int assets_images_effect_pstar = 2131230984;
    public static int assets_images_effect_tstar = 2131230985;
    public static int assets_images_effect_ystar = 2131230986;
    public static int assets_images_energy = 2131230987;
    public static int assets_images_energyad = 2131230988;
    public static int assets_images_energyeffect = 2131230989;
    public static int assets_images_energylarge = 2131230990;
    public static int assets_images_energyshadow = 2131230991;
    public static int assets_images_energyshop1 = 2131230992;
    public static int assets_images_energyshop2 = 2131230993;
    public static int assets_images_energyshop3 = 2131230994;
    public static int assets_images_energyshop4 = 2131230995;
    public static int assets_images_energywhite = 2131230996;
    public static int assets_images_enjoy = 2131230997;
    public static int assets_images_enjoylarge = 2131230998;
    public static int assets_images_etkinlik_tamam_turk = 2131230999;
    public static int assets_images_eventadsicon = 2131231000;
    public static int assets_images_facebook = 2131231001;
    public static int assets_images_fb_icon = 2131231002;
    public static int assets_images_frames_deer = 2131231003;
    public static int assets_images_friends_list = 2131231004;
    public static int assets_images_gamepoint = 2131231005;
    public static int assets_images_gem = 2131231006;
    public static int assets_images_gemshop1 = 2131231007;
    public static int assets_images_gemshop2 = 2131231008;
    public static int assets_images_gemshop3 = 2131231009;
    public static int assets_images_gemshop4 = 2131231010;
    public static int assets_images_gold = 2131231011;
    public static int assets_images_jokercheck = 2131231012;
    public static int assets_images_jokercheckdisable = 2131231013;
    public static int assets_images_kacinci_kez_oynuyor_alani = 2131231014;
    public static int assets_images_karlar = 2131231015;
    public static int assets_images_key = 2131231016;
    public static int assets_images_limitless_en = 2131231017;
    public static int assets_images_limitless_tr = 2131231018;
    public static int assets_images_list = 2131231019;
    public static int assets_images_lock = 2131231020;
    public static int assets_images_logonew = 2131231021;
    public static int assets_images_lose_screen = 2131231022;
    public static int assets_images_main_bg = 2131231023;
    public static int assets_images_mainlogo = 2131231024;
    public static int assets_images_male_profile = 2131231025;
    public static int assets_images_noel_baba = 2131231026;
    public static int assets_images_nonamelogin = 2131231027;
    public static int assets_images_notificon = 2131231028;
    public static int assets_images_plus = 2131231029;
    public static int assets_images_profile_blur1 = 2131231030;
    public static int assets_images_profile_blur2 = 2131231031;
    public static int assets_images_profile_blur3 = 2131231032;
    public static int assets_images_profile_blur4 = 2131231033;
    public static int assets_images_sandik = 2131231034;
    public static int assets_images_sandik_beyaz = 2131231035;
    public static int assets_images_santa_reversed = 2131231036;
    public static int assets_images_sentmessage = 2131231037;
    public static int assets_images_settings = 2131231038;
    public static int assets_images_shoppingcart = 2131231039;
    public static int assets_images_supericon = 2131231040;
    public static int assets_images_tr_big = 2131231041;
    public static int assets_images_tr_small = 2131231042;
    public static int assets_images_trahsicon = 2131231043;
    public static int assets_images_treasureeffect = 2131231044;
    public static int assets_images_treasurelarge = 2131231045;
    public static int assets_images_turnbar = 2131231046;
    public static int assets_images_usa_big = 2131231047;
    public static int assets_images_usa_small = 2131231048;
    public static int assets_images_ustmenu = 2131231049;
    public static int assets_images_video_try_again = 2131231050;
    public static int assets_images_videoads = 2131231051;
    public static int assets_images_wheelindicator = 2131231052;
    public static int assets_images_win_screen_bg = 2131231053;
    public static int assets_images_wrongicon = 2131231054;
    public static int ic_launcher_background = 2131231117;
    public static int ic_onesignal_large_icon_default = 2131231125;
    public static int ic_stat_onesignal_default = 2131231127;
    public static int launch_screen = 2131231128;
    public static int launch_screen_bitmap = 2131231129;
    public static int node_modules_reactnativepaper_src_assets_backchevron = 2131231279;
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231280;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231281;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427382;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;
    public static int ic_launcher_foreground = 2131689473;
    public static int ic_launcher_round = 2131689474;
    public static int ic_notification = 2131689475;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886165;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886214;
    public static int default_web_client_id = 2131886258;
    public static int facebook_app_id = 2131886290;
    public static int facebook_client_token = 2131886291;
    public static int fb_login_protocol_scheme = 2131886295;
    public static int firebase_database_url = 2131886297;
    public static int gcm_defaultSenderId = 2131886298;
    public static int google_api_key = 2131886299;
    public static int google_app_id = 2131886300;
    public static int google_crash_reporting_api_key = 2131886301;
    public static int google_storage_bucket = 2131886302;
    public static int onesignal_bgimage_notif_image_align = 2131886435;
    public static int project_id = 2131886445;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951660;
  }
}
