// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

import com.nhncorp.nelo2.android.errorreport.BrokenInfo;

/** Told by CrashHandler of an uncaught exception, before it goes on to the replaced handler. */
public interface NeloCrashCallback {
    void onCrash(BrokenInfo brokenInfo);
}
