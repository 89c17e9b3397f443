// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android.errorreport;

import java.io.PrintWriter;
import java.io.StringWriter;

/** A crash: exception class, message, stack trace and thread name. */
public class BrokenInfo {
    private final String exception, message, stackTrace, threadName;

    public BrokenInfo(Throwable throwable, String threadName) {
        exception = throwable.getClass().getName();
        message = throwable.getMessage();
        stackTrace = stackTraceOf(throwable);
        this.threadName = threadName;
    }

    public static String stackTraceOf(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    public String getException() { return exception; }
    public String getMessage() { return message; }
    public String getStackTrace() { return stackTrace; }
    public String getThreadName() { return threadName; }
}
