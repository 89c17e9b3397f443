// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

public final class Nelo2Constants {
    public static final boolean defaultNelo2EnableLogcat = true;
    public static final boolean defaultNelo2Debug = false;
    public static final boolean defaultNelo2SendInitLog = false;
    public static final boolean defaultNelo2Enable = true;
    public static final NeloSendMode defaultNelo2SendMode = NeloSendMode.ALL;
    public static final Nelo2LogLevel defaultLogLevelFilter = Nelo2LogLevel.DEBUG;
    public static final CrashReportMode defaultNelo2CrashReportMode = CrashReportMode.SLIENT;
    public static final String defaultLogType = "nelo2-android";
    public static final String defaultLogSource = "nelo2-android";

    private Nelo2Constants() {
    }
}
