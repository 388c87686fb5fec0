package com.evlevel.za;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "examplebet.zambia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "examplebetZM";
  public static final int VERSION_CODE = 80;
  public static final String VERSION_NAME = "3.4.5";
  public static final String BASE_WWW_URL = "uat.site.example";
  public static final String BASE_URL = "https://uat.site.example/";
  public static final String API_API = "https://api.operator.example/";
  public static final String APIC_API = "https://apic.operator.example/";
  public static final String CONTENT_API = "https://contentapi.operator.example/";
  public static final String LOG_API = "https://loggingapi.operator.example/api/";
  public static final String CMS_API = "https://cms1.operator.example/";
  public static final String INFO_API = "https://info.operator.example/";
  public static final String SIGNALR_API = "https://signalrapi.platform.example/hubs/notificationpanel";
  public static final String CULTURE_CODE = "en-US";
  public static final String FREE_URL = "https://app.zero.example/sport";
  public static final String FREE_URL_COMPARE = "['app.datafree.example','bet.free.example','app.zero-zm.example']";
  public static final String FOR_ANDROID = "appType=android";
  public static final String FOR_HUAWEI = "appType=huawei";
}
