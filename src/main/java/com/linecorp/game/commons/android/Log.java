package com.linecorp.game.commons.android;

/**
 * Level-filtered front for android.util.Log. It prefixes each message with "[method:line]".
 */
public class Log {
    
    // Prevent the class from instantiation, it should never be instantiated
    private Log() { }

    public static final int DEBUG = android.util.Log.DEBUG;
    public static final int INFO = android.util.Log.INFO;
    public static final int ERROR = android.util.Log.ERROR;
    /**
     * One above ASSERT, so no level passes. This is the default, so nothing is written until a
     * level is set.
     */
    public static final int NONE = android.util.Log.ASSERT + 1;

    private static int mLoggingLevel = NONE;

    public static void setLoggingLevel(int LoggingLevel){
	mLoggingLevel = LoggingLevel;
    }

    /**
     * Determine whether a Log statement is loggable, using the current logging level
     * 
     * @param tag   The string to show as class name
     * @param level The level at which the Log is made
     * @return true if the caller should write to the log
     */
    public static boolean isLoggable(String tag, int level) {
	// The tag is ignored. Only the numeric level is compared.
	return level >= mLoggingLevel;
    }

    /**
     * Debug information
     * 
     * @param tag   The string to show as class name
     * @param msg   The string to show as log message
     * @return int Result of android.util.Log, or -1 if not logged
     */
    public static int d(String tag, String msg) {
	// Index 1 is the direct caller. Through flood() it reports flood itself.
	if (isLoggable(tag, DEBUG)) {
	    // Log the method name and line number of the caller
	    StackTraceElement ste = new Throwable().getStackTrace()[1];
	    return android.util.Log.d(tag, "["+ste.getMethodName()+":"+ste.getLineNumber()+"] "+msg);
	} else {
	    return -1;
	}
    }

    /**
     * Debug information
     * 
     * @param tag The string to show as class name
     * @param msg The string to show as log message
     * @param tr The exception
     * @return int Result of android.util.Log, or -1 if not logged
     */
    public static int d(String tag, String msg, Throwable tr) {
	// tr must be non-null with a non-empty stack trace.
	if (isLoggable(tag, DEBUG)) {
	    // Log the method name and line number where the exception was created
	    StackTraceElement ste = tr.getStackTrace()[0];
	    return android.util.Log.d(tag, "["+ste.getMethodName()+":"+ste.getLineNumber()+"] "+msg, tr);
	} else {
	    return -1;
	}
    }

    /**
     * Info information
     * 
     * @param tag The string to show as class name
     * @param msg The string to show as log message
     * @return int Result of android.util.Log, or -1 if not logged
     */
    public static int i(String tag, String msg) {
	if (isLoggable(tag, INFO)) {
	    // Log the method name and line number of the caller
	    StackTraceElement ste = new Throwable().getStackTrace()[1];
	    return android.util.Log.i(tag, "["+ste.getMethodName()+":"+ste.getLineNumber()+"] "+msg);
	} else {
	    return -1;
	}
    }

    /**
     * Info information
     * 
     * @param tag The string to show as class name
     * @param msg The string to show as log message
     * @param tr The exception
     * @return int Result of android.util.Log, or -1 if not logged
     */
    public static int i(String tag, String msg, Throwable tr) {
	if (isLoggable(tag, INFO)) {
	    // Log the method name and line number where the exception was created
	    StackTraceElement ste = tr.getStackTrace()[0];
	    return android.util.Log.i(tag, "["+ste.getMethodName()+":"+ste.getLineNumber()+"] "+msg, tr);
	} else {
	    return -1;
	}
    }

    /**
     * Error information
     * 
     * @param tag The string to show as class name
     * @param msg The string to show as log message
     * @return int Result of android.util.Log, or -1 if not logged
     */
    public static int e(String tag, String msg) {
	if (isLoggable(tag, ERROR)) {
	    // Log the method name and line number of the caller
	    StackTraceElement ste = new Throwable().getStackTrace()[1];
	    return android.util.Log.e(tag, "["+ste.getMethodName()+":"+ste.getLineNumber()+"] "+msg);
	} else {
	    return -1;
	}
    }

    /**
     * Error information
     * 
     * @param tag The string to show as class name
     * @param msg The string to show as log message
     * @param tr The exception
     * @return int Result of android.util.Log, or -1 if not logged
     */
    public static int e(String tag, String msg, Throwable tr) {
	if (isLoggable(tag, ERROR)) {
	    // Log the method name and line number where the exception was created
	    StackTraceElement ste = tr.getStackTrace()[0];
	    return android.util.Log.e(tag, "["+ste.getMethodName()+":"+ste.getLineNumber()+"] "+msg, tr);
	} else {
	    return -1;
	}
    }

    /**
     * Matching is case-insensitive. Null or unknown strings leave the current level unchanged.
     */
    public static void setDebugLevel(final String TAG, final String debugLevel) {
	// Written straight to android.util.Log, so it appears at any level.
	android.util.Log.i(TAG, "Set Debug Level: " + debugLevel);
	// Set Debug Level
	if ("HIGH".equalsIgnoreCase(debugLevel)) {
	    Log.setLoggingLevel(Log.DEBUG);
	} else if ("MIDDLE".equalsIgnoreCase(debugLevel)) {
	    Log.setLoggingLevel(Log.INFO);
	} else if ("LOW".equalsIgnoreCase(debugLevel)) {
	    Log.setLoggingLevel(Log.ERROR);
	} else if ("NONE".equalsIgnoreCase(debugLevel) || "".equalsIgnoreCase(debugLevel)) {
	    Log.setLoggingLevel(Log.NONE);
	    android.util.Log.i(TAG, "DON'T DISPLAY DEBUG LOG. debugLevel: "+debugLevel);
	}
    }
    
    public static void flood(String TAG, String text) {
    	if (null == TAG || null == text) {
    		return;
    	}
    	// Each chunk holds at most this many chars.
    	final int maxLogSize = 900;
    	// Runs length/900 + 1 times. An 1800-char text gives 0–900, 900–1800 and one empty chunk.
    	// Empty text logs one empty line.
    	for(int i = 0; i <= text.length() / maxLogSize; i++) {
    		final int start = i * maxLogSize;
    		int end = (i+1) * maxLogSize;
    		end = end > text.length() ? text.length() : end;
    		// Written at DEBUG, so nothing appears below that level.
    		Log.d(TAG, text.substring(start, end));
    	}
    }
}
