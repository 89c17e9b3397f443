/*
 * Mutable holder of client, device and network attributes, with integer codes for platform kind
 * and network state; every field is public and set directly by callers.
 */
package com.linecorp.common.android.growthy;

public class GrowthyClientInfo {
    /**
     * Codes for platform kind; platformType is a plain int and nothing here restricts it to these
     * values.
     */
    public static final int PLATFORM_TYPE_IOS = 1;
    public static final int PLATFORM_TYPE_ANDROID = 2;
    public static final int PLATFORM_TYPE_WINDOWSPHONE = 3;

    /**
     * Codes for network state, where 0 means offline.
     */
    public static final int NETWORK_STATUS_OFFLINE = 0;
    public static final int NETWORK_STATUS_WLAN = 1;
    public static final int NETWORK_STATUS_WIFI = 2;

    public String      applicationIdentifier;
    public String      applicationVersion;
    public String      platformVersion;
    public int         platformType;
    public String      countryCode;
    public String      languageCode;
    public String      marketCode;
    public String      deviceName;
    public String      lineGameSdkVersion;
    public String      sdkVersion;
    public int         networkStatus;
    public String      mobileNetworkCode;
    public String      mobileCountryCode;
    public int         loginType;
    public String      mid;
    public String      terminalIdentifier;
    public String      clientTimestamp;
}
