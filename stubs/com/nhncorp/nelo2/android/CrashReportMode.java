// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

public enum CrashReportMode {
    NONE,  // uncaught exceptions are not reported
    SLIENT // uncaught exceptions are reported, without any UI
}
