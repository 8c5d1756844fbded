/*
 * Holds static settings for the ad demo app: app ID, app name, ad unit, channel, user ID, version
 * strings and log tags.
 */
package com.test.ad.sjymr;

public class AppConst {
    // 业务 授权ID
    public static String AdAppId = "YOUR_AD_APP_ID";
    // 授权ID App 名称
    public static String AdAppName = "\u4e09\u754c\u94f2\u5c4e\u5b98";
    // 应用广告位
    public static String AdUnitId = "YOUR_AD_UNIT_ID";
    // 渠道
    public static String Channel = "taptap";
    /**
     * These fields are non-final, unlike TAG and TAG_PRE, so any code can reassign them at
     * runtime.
     */
    public static String USER_ID = "default_user_1";
    public static String Version = "1.0.0.8";
    public static String Game_Url_Channel = "TapTapNative";

    public static final String TAG = "TTMediationSDK";
    public static final String TAG_PRE = "TMediationSDK_DEMO_";
}
