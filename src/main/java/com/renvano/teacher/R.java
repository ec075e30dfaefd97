package com.renvano.teacher;

public final class R {
  private R() {}

  public static final class string {
    public static int app_name = 2131492865;
    public static int tab_ai_tools = 2131492948;
    public static int tab_chat = 2131492949;
    public static int tab_profile = 2131492950;
    public static int tab_students = 2131492951;
    public static int tab_workbench = 2131492952;

    private string() {}
  }

  public static final class style {
    public static int Theme_RenvaNoTeacher = 2131558410;

    private style() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131427328;

    public static int ic_launcher_round = 2131427329;

    private mipmap() {}
  }

  public static final class drawable {
    public static int ic_launcher = 2131165190;

    public static int ic_launcher_foreground = 2131165191;

    private drawable() {}
  }

  public static final class color {
    public static int alert_orange_bg = 2131034112;

    public static int alert_red_bg = 2131034113;

    public static int black = 2131034116;

    public static int deep_blue_purple = 2131034119;

    public static int error_color = 2131034120;

    public static int info_color = 2131034121;

    public static int light_gold = 2131034122;

    public static int nav_unselected_dark = 2131034123;

    public static int nav_unselected_light = 2131034124;

    public static int notification_alert = 2131034126;

    public static int notification_auth = 2131034127;

    public static int notification_report = 2131034129;

    public static int notification_system = 2131034130;

    public static int pale_pink = 2131034131;

    public static int risk_green = 2131034132;

    public static int risk_orange = 2131034133;

    public static int risk_red = 2131034134;

    public static int risk_yellow = 2131034135;

    public static int scaffold_bg_dark = 2131034136;

    public static int scaffold_bg_light = 2131034137;

    public static int star_night_blue = 2131034138;

    public static int star_night_blue_light = 2131034139;

    public static int success_color = 2131034140;

    public static int text_secondary_dark = 2131034141;

    public static int text_secondary_light = 2131034142;

    public static int warm_orange = 2131034145;

    public static int warm_orange_light = 2131034146;

    public static int warning_color = 2131034147;

    public static int white = 2131034148;

    private color() {}
  }
}
