/*
 * Reports Growthy session start and stop events. A single process-wide manager holds the current
 * user's mid, login type, app properties and context, and each event is built and posted on one
 * background thread. getInstance must run before start or stop, because sending reads those
 * fields; it also sets the shared logging level from the property's log level. Each event carries
 * the event name plus every public instance field of GrowthyClientInfo, read by reflection, and is
 * posted as JSON to the collector address.
 */
package com.linecorp.common.android.growthy;

import android.content.Context;
import android.os.Build;

import com.linecorp.common.android.growthy.httpclient.HttpClient;
import com.linecorp.common.android.growthy.util.Log;
import com.linecorp.lgcorelite.util.LGLocaleUtil;
import com.linecorp.lgcorelite.util.LGNetworkUtil;
import com.linecorp.lgcorelite.util.LGResourceUtil;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Growthy analytics: sends a session start and stop event, with the client's information, to the Growthy collector.
 */
public class GrowthyManager {
    private static final String TAG = GrowthyManager.class.getName();

    /** The Growthy collector's session address. */
    private static final String COLLECTOR_URL = "https://growthy-collector.example:10080/growthy/session";

    /**
     * Guards creation and the field updates in getInstance, so concurrent callers apply their four
     * values one caller at a time.
     */
    private static final Object sInstanceLock = new Object();
    private static GrowthyManager sInstance = null;
    /**
     * One worker thread serves every manager, so events are built and sent off the caller's thread
     * and in the order start and stop were called.
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    private Context context;
    private String mid;
    private int loginType;
    private GrowthyProperty property;
    private GrowthyDelegate growthyDelegate = null;

    public enum LoginType {
        LINE_LOGIN(0);

        private final int value;

        LoginType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class GrowthyProperty {
        public final String appId;
        public final String logLevel;
        public final String phase;
        public final String marketCode;

        public GrowthyProperty(String appId, String logLevel, String phase, String marketCode) {
            this.appId = appId;
            this.logLevel = logLevel;
            this.phase = phase;
            this.marketCode = marketCode;
        }
    }

    private GrowthyManager() {
    }

    /**
     * The one manager, for the user who is signed in now.
     */
    public static GrowthyManager getInstance(Context context, String mid, int loginType, GrowthyProperty property) {
        synchronized (sInstanceLock) {
            // Created once per process. Later calls keep the same object and overwrite its user
            // and settings, so events sent afterwards use the last caller's values.
            if (sInstance == null) {
                sInstance = new GrowthyManager();
            }
            sInstance.context = context;
            sInstance.mid = mid;
            sInstance.loginType = loginType;
            sInstance.property = property;
            // Maps HIGH, MIDDLE and LOW, in any letter case, to debug, info and error logging; any
            // other value leaves the logging level as it was.
            if ("HIGH".equalsIgnoreCase(property.logLevel)) {
                Log.setLoggingLevel(Log.DEBUG);
            } else if ("MIDDLE".equalsIgnoreCase(property.logLevel)) {
                Log.setLoggingLevel(Log.INFO);
            } else if ("LOW".equalsIgnoreCase(property.logLevel)) {
                Log.setLoggingLevel(Log.ERROR);
            }
            return sInstance;
        }
    }

    public void setGrowthyDelegate(GrowthyDelegate growthyDelegate) {
        this.growthyDelegate = growthyDelegate;
    }

    /**
     * The client's information as the device gives it now (the terminal id only off the main thread).
     */
    public GrowthyClientInfo getGrowthyClientInfo() {
        final GrowthyClientInfo info = new GrowthyClientInfo();
        info.applicationIdentifier = property.appId;
        info.applicationVersion = LGResourceUtil.getAppVersion();
        info.platformType = GrowthyClientInfo.PLATFORM_TYPE_ANDROID;
        info.platformVersion = Build.VERSION.RELEASE;
        info.countryCode = LGLocaleUtil.getCountryCode(context);
        info.languageCode = LGLocaleUtil.getLanguageCode(context);
        info.marketCode = property.marketCode;
        info.deviceName = Build.MODEL;
        // Without a delegate, both SDK version fields are empty strings.
        info.lineGameSdkVersion = growthyDelegate == null ? "" : growthyDelegate.getLGSDKVersion();
        info.sdkVersion = info.lineGameSdkVersion;
        // No connection is reported as offline; a connection that is not Wi-Fi gets the WLAN
        // status.
        if (!LGNetworkUtil.isNetworkConnected()) {
            info.networkStatus = GrowthyClientInfo.NETWORK_STATUS_OFFLINE;
        } else if (LGNetworkUtil.isWifiConnected()) {
            info.networkStatus = GrowthyClientInfo.NETWORK_STATUS_WIFI;
        } else {
            info.networkStatus = GrowthyClientInfo.NETWORK_STATUS_WLAN;
        }
        final String simOperator = LGNetworkUtil.getSimOperator();
        // Splits the SIM operator into its first three characters and the rest; for example,
        // "31026" gives "310" and "26". An operator of three characters or fewer leaves both codes
        // empty.
        final boolean hasOperator = simOperator.length() > 3;
        info.mobileCountryCode = hasOperator ? simOperator.substring(0, 3) : "";
        info.mobileNetworkCode = hasOperator ? simOperator.substring(3) : "";
        info.loginType = loginType;
        info.mid = mid;
        // When reached through start or stop, this runs on the executor thread, which is where the
        // method's doc requires the terminal id to be read.
        info.terminalIdentifier = AdvertisingIdHelper.getASIdentifier(context);
        // Stamped when the info is built, which for events is when the executor reaches the task,
        // not when start or stop was called.
        info.clientTimestamp = String.valueOf(System.currentTimeMillis());
        return info;
    }

    /** Session start */
    public void start() {
        send("start");
    }

    /** Session stop */
    public void stop() {
        send("stop");
    }

    private void send(final String event) {
        // Mid and login type are captured at call time, so a later getInstance for another user
        // can't change an event that is already queued.
        final String sessionMid = mid;
        final int sessionLoginType = loginType;
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final GrowthyClientInfo info = getGrowthyClientInfo();
                    // Replaces the current values that getGrowthyClientInfo just read with the
                    // values captured at call time.
                    info.mid = sessionMid;
                    info.loginType = sessionLoginType;
                    final JSONObject body = new JSONObject();
                    body.put("event", event);
                    // Every public instance field becomes a JSON key under its own name; static
                    // fields are left out.
                    for (Field field : GrowthyClientInfo.class.getFields()) {
                        if (!Modifier.isStatic(field.getModifiers())) {
                            body.put(field.getName(), field.get(info));
                        }
                    }
                    // Posts asynchronously. The callback only logs the response code, so a failed
                    // delivery is neither retried nor reported to the caller.
                    HttpClient.aSyncPost(true, COLLECTOR_URL, null,
                            Collections.singletonMap("Content-Type", "application/json"), body.toString(),
                            new HttpClient.Response() {
                                @Override
                                public void onResponse(InputStream data, int resCode, Exception exception) {
                                    Log.d(TAG, "session " + event + " sent. resCode:" + resCode);
                                }
                            });
                } catch (Exception e) {
                    // Any failure while building or posting the body is logged and swallowed, so
                    // the worker task never throws.
                    Log.e(TAG, "session " + event + " failed. " + e, e);
                }
            }
        });
    }
}
