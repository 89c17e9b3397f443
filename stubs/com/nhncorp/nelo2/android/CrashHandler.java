// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

import android.app.Application;
import android.util.Log;

import com.nhncorp.nelo2.android.errorreport.BrokenInfo;

/**
 * Default uncaught-exception handler: reports the crash through the crash instance's Transport at
 * once (unless the mode is NONE), tells the callback, then hands the exception to the handler it replaced.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final CrashReportMode mode;
    private final String instanceName;
    private final boolean debug;
    private final Thread.UncaughtExceptionHandler previous;
    private volatile NeloCrashCallback callback;

    public CrashHandler(Application application, CrashReportMode mode, String instanceName, boolean debug) {
        this.mode = mode;
        this.instanceName = instanceName;
        this.debug = debug;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setNeloCrashCallback(NeloCrashCallback callback) { this.callback = callback; }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        BrokenInfo info = new BrokenInfo(throwable, thread.getName());
        if (mode != CrashReportMode.NONE) {
            // NeloLog's crash instance, else the one this handler was started for
            NeloLogInstance instance = NeloLog.getInstance(NeloLog.getCrashInstanceName());
            if (instance == null || !instance.isInit()) instance = NeloLog.getInstance(instanceName);
            try {
                if (instance != null && instance.isInit()) {
                    instance.crash(info, "CrashHandler", String.valueOf(throwable), null, instance.getSessionID());
                }
            } catch (RuntimeException e) {
                if (debug) Log.e("[NELO2] CrashHandler", "crash report failed: " + e);
            }
        }
        NeloCrashCallback cb = callback;
        if (cb != null) cb.onCrash(info);
        if (previous != null) previous.uncaughtException(thread, throwable);
    }

    /** Puts back the handler this one replaced. */
    public boolean stopCrashHandler() {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) return false;
        Thread.setDefaultUncaughtExceptionHandler(previous);
        return true;
    }
}
