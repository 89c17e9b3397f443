/*
 * Routes logging calls, settings and lifecycle operations to named NeloLogInstance objects kept in
 * a static map, where the no-name overloads use the key "NELO_Default". A setting made through
 * this facade is stored per name in the maps of the singleton defaultInstance and is also written
 * to the live instance if one exists. The init methods then copy the stored values, or the
 * defaults, into a newly created instance. Getters look first at the live instance, then at the
 * stored value, then at a default. Every instance shares one LogQueue, one LogSendThread and one
 * CrashHandler, which are created by the first successful init and kept afterwards.
 */
package com.nhncorp.nelo2.android;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.nhncorp.nelo2.android.errorreport.BrokenInfo;
import com.nhncorp.nelo2.annotation.NeloConf;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@SuppressWarnings("ALL")
public class NeloLog {
    private static final String TAG = "[NELO2] NeloLog";
    /**
     * One queue shared by every named instance. The first init creates it and also hands it to the
     * LogSendThread. flushInternal and cleanNeloLogOptionInternal empty it with repeated get
     * calls.
     */
    private static LogQueue logQueue = null;
    /**
     * A single sender thread for the whole process, started once by the first init. Later inits
     * find it non-null and reuse it, even after cleanNeloLogOption, which never clears this field.
     */
    private static LogSendThread logSendThread = null; // logQueue send
    /**
     * Created eagerly, and the only object whose instance fields (the per-name setting maps,
     * initLock, crashReportMode) are used. Every static entry point reaches those fields through
     * getNeloInstance.
     */
    private static  NeloLog defaultInstance = new NeloLog();
    /**
     * At most one handler for all instances. startCrashHandler sets it only while it is null, and
     * stopCrashHandler clears it only after a successful stop. getCrashHandler throws while it is
     * null.
     */
    private static CrashHandler crashHandler = null;
    /**
     * Cached configuration. getConfig builds it lazily, and setConfig or initInternal(Application)
     * replace it.
     */
    private static Nelo2Configuration nelo2Configuration = null;
    /**
     * Overwritten by every init call, so the last init decides which application
     * setCrashModeInternal passes to a new CrashHandler.
     */
    private static Application androidApplication = null;
    private static Context androidContext = null;
    /**
     * Returned by getCrashInstanceName, and reset to "NELO_Default" by cleanNeloLogOptionInternal.
     */
    private static String crashNeloName = "NELO_Default";

    /**
     * Maps an instance name to its instance and is created lazily by getInstanceList. The two
     * initInternal methods change it while holding initLock, but lookups and clearing take no
     * lock.
     */
    private static HashMap<String, NeloLogInstance> neloLogInstanceList = null;
    /**
     * Serializes the two initInternal methods on the singleton, so two concurrent inits cannot
     * both create and register an instance for one name. The setters and getters do not take this
     * lock.
     */
    private Lock initLock = new ReentrantLock();
    /**
     * These maps hold the last value set for each instance name, whether or not that instance
     * exists yet. A value set before init is picked up by checkInitValue when init builds the
     * instance. The values also survive a re-init until cleanNeloLogOptionInternal clears them.
     */
    private HashMap<String, Boolean> nelo2Enable = new HashMap<>();
    private HashMap<String, Boolean> debug = new HashMap<>();
    private HashMap<String, Boolean> enableLogcatMain = new HashMap<>();
    private HashMap<String, Boolean> enableLogcatRadio = new HashMap<>();
    private HashMap<String, Boolean> enableLogcatEvents = new HashMap<>();
    private HashMap<String, Boolean> sendInitLog = new HashMap<>();
    private HashMap<String, Nelo2LogLevel> logLevelFilter = new HashMap<>();
    private HashMap<String, NeloSendMode> neloSendMode = new HashMap<>();
    /**
     * One crash mode for every instance, and null means the mode has not been chosen.
     * getCrashModeInternal then answers with the default constant, while initInternal(Application)
     * fills it from the configuration.
     */
    private CrashReportMode crashReportMode = null;
    /**
     * Maximum log file size in bytes for each instance name. When a name has no entry, the code
     * uses 1 * 1024 * 1024 = 1,048,576 bytes.
     */
    private HashMap<String, Integer> neloMaxFileSizeList = new HashMap<>();

    /**
     * Resets all stored options and tears down the registered instances through the singleton.
     */
    protected static void cleanNeloLogOption() {
        getNeloInstance().cleanNeloLogOptionInternal();
    }

    /**
     * The order matters here: stored settings are cleared first, then each file handler is closed,
     * then the instance map is emptied and the crash handler is stopped, and last the shared queue
     * is drained. The queue and send-thread objects are kept, so the next init reuses them.
     */
    private void cleanNeloLogOptionInternal() {
        nelo2Enable.clear();
        debug.clear();
        enableLogcatMain.clear();
        enableLogcatRadio.clear();
        enableLogcatEvents.clear();
        sendInitLog.clear();
        logLevelFilter.clear();
        neloSendMode.clear();
        crashReportMode = null;
        neloMaxFileSizeList.clear();

        crashNeloName = "NELO_Default";
        // Handlers are closed one at a time, and an exception from one handler is printed without
        // stopping the loop, so the remaining handlers still get closed.
        for (NeloLogInstance ni : neloLogInstanceList.values()) {
            try {
                ni.getFileHandler().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        neloLogInstanceList.clear();

        // This only clears crashHandler when it is still the thread default handler and its own
        // stop succeeds. Otherwise the field stays set, and a later startCrashHandler will not
        // create a new handler.
        stopCrashHandler();

        // Each get removes one event, so the queued events that have not been sent are discarded
        // instead of delivered.
        while (logQueue.size() > 0) {
            logQueue.get();
        }
    }

    /**
     * Returns the live map itself rather than a copy, so callers such as initInternal can add and
     * remove entries directly. The map is created on first use, so this never returns null.
     */
    public static HashMap<String, NeloLogInstance> getInstanceList() {
        // Check Instance
        if (null == neloLogInstanceList) {
            neloLogInstanceList = new HashMap<>();
        }

        return neloLogInstanceList;
    }

    protected static void setConfig(Nelo2Configuration nelo2Config) {
        nelo2Configuration = nelo2Config;
    }

    /**
     * Builds the configuration on first use from the saved application's annotation. When no
     * application has been saved yet, it logs that fact and builds from a null annotation. The
     * result is cached, so a configuration built before init is still the one returned after init.
     */
    protected static Nelo2Configuration getConfig() {
        if (nelo2Configuration == null) {
            if (androidApplication == null) {
                Log.i(TAG, "[NeloLog] getConfig : empty nelo2Configuration");
            }

            nelo2Configuration = getNewDefaultConfig(androidApplication);
        }
        return nelo2Configuration;
    }

    /**
     * is init
     *
     * @return bNeloLogInit
     */
    public static boolean isInit() {
        // Returns false, and logs an error, when no default instance is registered. Otherwise it
        // defers to the instance's own init state.
        return checkNeloLogInstance() && getInstance().isInit();
    }

    /**
     * is init
     *
     * @return bNeloLogInit
     */
    public static boolean isInit(String instanceName) {
        return checkNeloLogInstance(instanceName) && getInstance(instanceName).isInit();
    }

    /**
     * import default Config
     *
     * @param application application
     * @return default config
     */
    protected static Nelo2Configuration getNewDefaultConfig(Application application) {
        // Reads the NeloConf annotation from the concrete Application subclass. getAnnotation
        // returns null for a class without it, so such an application gets the same configuration
        // as a null application.
        return (null != application) ? new Nelo2Configuration(application.getClass().getAnnotation(NeloConf.class)) : new Nelo2Configuration(null);
    }

    /**
     * return crashHandler object
     * only for CrashHandler
     *
     * @return crash handler
     */
    protected static CrashHandler getCrashHandler() {
        // Throws until startCrashHandler has created a handler, and again after stopCrashHandler
        // has cleared it.
        if (crashHandler == null) {
            throw new IllegalStateException("Cannot access crashHandler before NELO2#init");
        }
        return crashHandler;
    }

    protected static LogSendThread getLogSendThread() {
        return logSendThread;
    }

    protected static LogQueue getLogQueue() {
        return logQueue;
    }

    protected void setLogQueue(LogQueue queue) {
        logQueue = queue;
    }

    /**
     * application name
     * only for CrashHandler
     *
     * @return project name
     */
    protected static String getProjectName() {
        return getProjectName("NELO_Default");
    }

    /**
     * application name
     * only for CrashHandler
     *
     * @return project name
     */
    protected static String getProjectName(String instanceName) {
        // Returns an empty string when the named instance is not registered; checkNeloLogInstance
        // logs the error in that case.
        String ret = "";

        if (checkNeloLogInstance(instanceName)) {
            ret = getInstance(instanceName).getProjectName();
        }

        return ret;
    }

    /**
     * application version
     *
     * @return project version
     */
    protected static String getProjectVersion() {
        return getProjectVersion("NELO_Default");
    }

    /**
     * application version
     *
     * @return project version
     */
    protected static String getProjectVersion(String instanceName) {
        // "1.0" is returned only when the named instance is not registered.
        String ret = "1.0";

        if (checkNeloLogInstance(instanceName)) {
            ret = getInstance(instanceName).getProjectVersion();
        }

        return ret;
    }

    /**
     * get max size
     *
     * @return max size. default 1MB.
     */
    public static int getMaxFileSize() {
        return getMaxFileSize("NELO_Default");
    }

    /**
     * set max size
     *
     * @param max_file_size max size
     */
    public static void setMaxFileSize(int max_file_size) {
        setMaxFileSize("NELO_Default", max_file_size);
    }

    /**
     * get max size
     *
     * @return max size. default 1MB.
     */
    public static int getMaxFileSize(String instanceName) {
        // 1 MB (1,048,576 bytes) is returned only if the internal lookup throws. The internal
        // lookup falls back to the same value on its own when neither an instance nor a stored
        // size exists.
        int defaultSize = 1 * 1024 * 1024;

        try {
            defaultSize = getNeloInstance().getMaxFileSizeInternal(instanceName);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getMaxFileSize > error occur : " + e.getMessage());
        }

        return defaultSize;
    }

    /**
     * set max size
     *
     * @param max_file_size max size
     */
    public static void setMaxFileSize(String instanceName, int max_file_size) {
        // Stores the size for the name and applies it to the live instance if there is one. An
        // exception is logged and swallowed, so the caller gets no error.
        try {
            getNeloInstance().setMaxFileSizeInternal(instanceName, max_file_size);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setMaxFileSize > error occur : " + e.getMessage());
        }
    }

    /**
     * log file size
     *
     * @return saved nelo log file size
     */
    public static long getAllNeloSaveLogFileSize() {
        // Adds up the file sizes of the registered instances that report themselves initialized.
        // Null and uninitialized entries add nothing, and an empty map gives 0.
        long all_file_size = 0;

        HashMap<String, NeloLogInstance> instanceList = getInstanceList();
        for (HashMap.Entry<String, NeloLogInstance> entry : instanceList.entrySet()) {
            String instanceName = entry.getKey();
            NeloLogInstance instant = entry.getValue();

            if (instant != null && instant.isInit()) {
                all_file_size += instant.getFileSize();
            }
        }

        return all_file_size;
    }

    /**
     * log file size
     *
     * @return saved nelo log file size
     */
    public static long getNeloSaveLogFileSize() {
        return getNeloSaveLogFileSize("NELO_Default");
    }

    public static boolean clearSavedNeloLogFile() {
        return clearSavedNeloLogFile(true);
    }

    /**
     * Deletes every ".nelolog" file in the default instance's files directory, except files that a
     * registered instance's handler currently has open. It returns true only when every attempted
     * deletion succeeded. With flushFile set, each file is first opened by a temporary FileHandler
     * that runs checkExistingLog before the file is deleted.
     */
    public static boolean clearSavedNeloLogFile(boolean flushFile) {
        boolean ret = true;
        boolean thisRes = true;

        List<String> usingFileNameList = new ArrayList<String>();

        try {
            // Only the default instance's directory is scanned, even when named instances exist.
            File dir = new File(getFilesDir());

            FilenameFilter filter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith(".nelolog");
                }
            };

            // listFiles returns null when the directory cannot be listed. The loop below then
            // throws, and the outer catch makes the method return false.
            File[] files = dir.listFiles(filter);

            // This collects the files that must survive. Each registered handler reports the file
            // name it is using, and that name is later compared with each candidate's absolute
            // path.
            HashMap<String, NeloLogInstance> instanceList = getInstanceList();
            for (HashMap.Entry<String, NeloLogInstance> entry : instanceList.entrySet()) {
                String instanceName = entry.getKey();
                NeloLogInstance instant = entry.getValue();

                if (instant.getFileHandler() != null) {
                    String usingFileName = instant.getFileHandler().getFileName();
                    usingFileNameList.add(usingFileName);
                }
            }

            for (File file : files) {
                String filename = null;

                try {
                    filename = file.getAbsolutePath();
                    // A file is skipped only when its absolute path equals a name reported by an
                    // open handler.
                    if (usingFileNameList.contains(filename)) {
                        continue;
                    }

                    // The temporary handler is closed in the finally block even when
                    // checkExistingLog throws. The exception then reaches the per-file catch,
                    // which deletes the file anyway.
                    if (flushFile) {
                        FileHandler fh = new FileHandler(filename);
                        try {
                            fh.checkExistingLog();
                        } finally {
                            fh.close();
                        }
                        thisRes = file.delete();
                    } else {
                        thisRes = file.delete();
                    }

                    if (thisRes) {
                        Log.i(TAG, "[NELOLOG] Delete Old File Success : " + filename);
                    } else {
                        Log.w(TAG, "[NELOLOG] Delete Old File Failed : " + filename);
                    }

                    // The flag is a running AND over all files, so it stays false once any
                    // deletion fails. For example, with three files where only the second delete
                    // returns false, the result is false.
                    if (ret && thisRes) {
                        ret = true;
                    } else {
                        ret = false;
                    }
                } catch (Exception le) {
                    Log.w(TAG, "[NELOLOG] clearSavedNeloLogFile error occur delete file : " + le.getMessage());
                    // remove the unreadable file anyway
                    try {
                        file.delete();
                        ret = false;
                    } catch (Exception fe) {
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "[NELOLOG] clearSavedNeloLogFile error occur : " + e.getMessage());
            ret = false;
        }

        return ret;
    }

    /**
     * log file size
     *
     * @return saved nelo log file size
     */
    public static long getNeloSaveLogFileSize(String instanceName) {
        // Returns 0 when the instance is missing or not initialized. getInstance does not log,
        // unlike checkNeloLogInstance.
        long all_file_size = 0;

        NeloLogInstance instant = getInstance(instanceName);

        if (instant != null && instant.isInit()) {
            all_file_size += instant.getFileSize();
        }

        return all_file_size;
    }

    /**
     * send server's log dir
     *
     * @return log dir
     */
    protected static String getFilesDir() {
        return getFilesDir("NELO_Default");
    }

    /**
     * send server's log dir
     *
     * @return log dir
     */
    protected static String getFilesDir(String instanceName) {
        // "/sdcard/nelo" survives only if the lookup throws. An unregistered name yields the
        // platform data directory from Environment.getDataDirectory.
        String logDir = "/sdcard/nelo";

        try {
            if (checkNeloLogInstance(instanceName)) {
                logDir = getInstance(instanceName).getFilesDir();
            } else {
                logDir = Environment.getDataDirectory().getAbsolutePath();
            }
        } catch (Exception e) {
        }

        return logDir;
    }

    /**
     * The name is only stored here and returned by getCrashInstanceName.
     * cleanNeloLogOptionInternal resets it to "NELO_Default".
     */
    public static void setCrashInstanceName(String instanceName) {
        crashNeloName = instanceName;
    }

    public static String getCrashInstanceName() {
        return crashNeloName;
    }

    /**
     * get nelo instance
     *
     * @return instance
     */
    protected static NeloLog getNeloInstance() {
        return defaultInstance;
    }

    /**
     * get default instance
     *
     * @return instance
     */
    protected static NeloLogInstance getInstance() {
        return getInstance("NELO_Default");
    }

    /**
     * Returns null for a name that was never initialized or was removed by
     * cleanNeloLogOptionInternal. Callers that must log that case go through checkNeloLogInstance
     * instead.
     */
    protected static NeloLogInstance getInstance(String instanceName) {
        return getInstanceList().get(instanceName);
    }

    /**
     * init
     *
     * @param context        app context
     * @param reportServer   send server
     * @param serverPort     send server's port
     * @param projectName    project name
     * @param projectVersion project version
     * @param userID         log's user id
     */
    public static boolean init(Application context, String reportServer, int serverPort, String projectName, String projectVersion, String userID) {
        // Same as the named variant, using "NELO_Default" as the name.
        return getNeloInstance().initInternal("NELO_Default", context, reportServer, serverPort, projectName, projectVersion, userID);
    }

    /**
     * init
     *
     * @param context        app context
     * @param reportServer   send server
     * @param serverPort     send server's port
     * @param projectName    project name
     * @param projectVersion project version
     */
    public static boolean init(Application context, String reportServer, int serverPort, String projectName, String projectVersion) {
        // Delegates with an empty user id.
        return getNeloInstance().initInternal("NELO_Default", context, reportServer, serverPort, projectName, projectVersion, "");
    }

    /**
     * init
     *
     * @param context        app context
     * @param reportServer   send server
     * @param serverPort     send server's port
     * @param projectName    project name
     * @param projectVersion project version
     * @param userID         log's user id
     */
    public static boolean initWithInstanceName(String instanceName, Application context, String reportServer, int serverPort, String projectName, String projectVersion, String userID) {
        return getNeloInstance().initInternal(instanceName, context, reportServer, serverPort, projectName, projectVersion, userID);
    }

    /**
     * init
     *
     * @param context        app context
     * @param reportServer   send server
     * @param serverPort     send server's port
     * @param projectName    project name
     * @param projectVersion project version
     */
    public static boolean initWithInstanceName(String instanceName, Application context, String reportServer, int serverPort, String projectName, String projectVersion) {
        return getNeloInstance().initInternal(instanceName, context, reportServer, serverPort, projectName, projectVersion, "");
    }

    /**
     * Log. use param application
     * init
     *
     * @param context initailize application file
     */
    public static boolean init(Application context) {
        // Takes the server, project and mode values from the configuration that getConfig builds
        // from the application's NeloConf annotation, not from arguments.
        return getNeloInstance().initInternal(context);
    }

    /**
     * Returns true as soon as an entry exists for the name, even when that instance's own init
     * failed. Whether a call then does anything is up to the instance. A missing entry is logged
     * as an error and gives false.
     */
    private static boolean checkNeloLogInstance(String instanceName) {
        boolean bRes = false;

        try {
            NeloLogInstance instant = getInstance(instanceName);

            if (instant != null) {
                bRes = true;
            } else {
                Log.e(TAG, "[Nelo2] Nelo need initialized. ");
            }
        } catch (Exception e) {
            Log.e(TAG, "[Nelo2] Nelo need initialized. : " + e.getMessage());
        }

        return bRes;
    }

    private static boolean checkNeloLogInstance() {
        return checkNeloLogInstance("NELO_Default");
    }

    /**
     * return transport object
     * only for CrashHandler
     *
     * @return transport
     */
    protected static Transport getTransport() {
        return getTransport("NELO_Default");
    }

    /**
     * return transport object
     * only for CrashHandler
     *
     * @return transport
     */
    protected static Transport getTransport(String instanceName) {
        // Returns null when the instance is missing, or when the lookup throws.
        Transport rtn = null;

        try {
            if (checkNeloLogInstance(instanceName)) {
                rtn = getInstance(instanceName).getTransport();
            }
        } catch (Exception e) {
            Log.e(TAG, "[Nelo2] Nelo need initialized. : " + e.getMessage());
        }

        return rtn;
    }

    /**
     * do work
     */
    public static void flush() {
        flush("NELO_Default");
    }

    /**
     * Calls the instance's own flush, not flushInternal, and does nothing beyond the error log
     * when the name is unregistered.
     */
    public static void flush(String instanceName) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).flush();
        }
    }

    /**
     * set user id.
     *
     * @param userID user id.
     */
    public static void setUserID(String userID) {
        // User id, log type, log source and custom messages are not remembered for later. A call
        // made before init is logged and dropped, unlike the options kept in the setting maps.
        if (checkNeloLogInstance()) {
            getInstance().setUserID(userID);
        }
    }

    public static void setUserID(String instanceName, String userID) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).setUserID(userID);
        }
    }

    /**
     * set Log type
     *
     * @param logType log default type.
     */
    public static void setLogType(String logType) {
        setLogType("NELO_Default", logType);
    }

    /**
     * set Log type
     *
     * @param instanceName
     * @param logType      log default type.
     */
    public static void setLogType(String instanceName, String logType) {
        // Does nothing except log an error when the instance is not registered.
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).setLogType(logType);
        }
    }

    public static String getLogType() {
        return getLogType("NELO_Default");
    }

    public static String getLogType(String instanceName) {
        // Returns an empty string when the instance is not registered.
        return checkNeloLogInstance(instanceName) ? getInstance(instanceName).getLogType() : "";
    }

    /**
     * set Log source
     *
     * @param logSource log default source.
     */
    public static void setLogSource(String logSource) {
        setLogSource("NELO_Default", logSource);
    }

    /**
     * set Log source
     *
     * @param instanceName
     * @param logSource    log default source.
     */
    public static void setLogSource(String instanceName, String logSource) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).setLogSource(logSource);
        }
    }

    public static String getLogSource() {
        return getLogSource("NELO_Default");
    }

    public static String getLogSource(String instanceName) {
        return checkNeloLogInstance(instanceName) ? getInstance(instanceName).getLogSource() : "";
    }

    /**
     * set custom contents to send server
     *
     * @param key   custom key
     * @param value custom value
     */
    public static void putCustomMessage(String key, String value) {
        // Only affects the default instance. The named overloads below target a specific instance.
        if (checkNeloLogInstance()) {
            getInstance().putCustomMessage(key, value);
        }
    }

    /**
     * clear custom contents
     */
    public static void clearCustomMessage() {
        if (checkNeloLogInstance()) {
            getInstance().clearCustomMessage();
        }
    }

    /**
     * remove specified key value
     *
     * @param key key to remove
     */
    public static void removeCustomMessage(String key) {
        if (checkNeloLogInstance()) {
            getInstance().removeCustomMessage(key);
        }
    }

    /**
     * set custom contents to send server
     *
     * @param instanceName initailize instance name
     * @param key          custom key
     * @param value        custom value
     */
    public static void putCustomMessage(String instanceName, String key, String value) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).putCustomMessage(key, value);
        }
    }

    /**
     * clear custom contents
     *
     * @param instanceName initailize instance name
     */
    public static void clearCustomMessage(String instanceName) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).clearCustomMessage();
        }
    }

    /**
     * remove specified key value
     *
     * @param instanceName initailize instance name
     * @param key          key to remove
     */
    public static void removeCustomMessage(String instanceName, String key) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).removeCustomMessage(key);
        }
    }

    /**
     * Log.d
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     */
    public static void debug(Throwable throwable, String flag, String message, String summary) {
        // Each level method without an instance name (debug, info, warn, error, fatal, crash)
        // forwards to its WithInstanceName counterpart with "NELO_Default".
        debugWithInstanceName("NELO_Default", throwable, flag, message, summary);
    }

    /**
     * Log.d
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     */
    public static void debug(Throwable throwable, String flag, String message) {
        debugWithInstanceName("NELO_Default", throwable, flag, message);
    }

    /**
     * Log.d
     *
     * @param flag    flag
     * @param message need to send message
     */
    public static void debug(String flag, String message, String summary) {
        debugWithInstanceName("NELO_Default", flag, message, summary);
    }

    /**
     * Log.d
     *
     * @param flag    flag
     * @param message need to send message
     */
    public static void debug(String flag, String message) {
        debugWithInstanceName("NELO_Default", flag, message);
    }

    /**
     * Log.i
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     * @param summary   log message's summary
     */
    public static void info(Throwable throwable, String flag, String message, String summary) {
        infoWithInstanceName("NELO_Default", throwable, flag, message, summary);
    }

    /**
     * Log.i
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     */
    public static void info(Throwable throwable, String flag, String message) {
        infoWithInstanceName("NELO_Default", throwable, flag, message);
    }

    /**
     * Log.i
     *
     * @param flag    flag
     * @param message need to send message
     * @param summary log message's summary
     */
    public static void info(String flag, String message, String summary) {
        infoWithInstanceName("NELO_Default", flag, message, summary);
    }

    /**
     * Log.i
     *
     * @param flag    flag
     * @param message need to send message
     */
    public static void info(String flag, String message) {
        infoWithInstanceName("NELO_Default", flag, message);
    }

    /**
     * Log.w
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     * @param summary   log message's summary
     */
    public static void warn(Throwable throwable, String flag, String message, String summary) {
        warnWithInstanceName("NELO_Default", throwable, flag, message, summary);
    }

    /**
     * Log.w
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     */
    public static void warn(Throwable throwable, String flag, String message) {
        warnWithInstanceName("NELO_Default", throwable, flag, message);
    }

    /**
     * Log.w
     *
     * @param flag    flag
     * @param message need to send message
     * @param summary log message's summary
     */
    public static void warn(String flag, String message, String summary) {
        warnWithInstanceName("NELO_Default", flag, message, summary);
    }

    /**
     * Log.w
     *
     * @param flag    flag
     * @param message need to send message
     */
    public static void warn(String flag, String message) {
        warnWithInstanceName("NELO_Default", flag, message);
    }

    /**
     * Log.e
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     * @param summary   log message's summary
     */
    public static void error(Throwable throwable, String flag, String message, String summary) {
        errorWithInstanceName("NELO_Default", throwable, flag, message, summary);
    }

    /**
     * Log.e
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     */
    public static void error(Throwable throwable, String flag, String message) {
        errorWithInstanceName("NELO_Default", throwable, flag, message);
    }

    /**
     * Log.e
     *
     * @param flag    flag
     * @param message need to send message
     * @param summary log message's summary
     */
    public static void error(String flag, String message, String summary) {
        errorWithInstanceName("NELO_Default", flag, message, summary);
    }

    /**
     * Log.e
     *
     * @param flag    flag
     * @param message need to send message
     */
    public static void error(String flag, String message) {
        errorWithInstanceName("NELO_Default", flag, message);
    }

    /**
     * Log.f
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     * @param summary   log message's summary
     */
    public static void fatal(Throwable throwable, String flag, String message, String summary) {
        fatalWithInstanceName("NELO_Default", throwable, flag, message, summary);
    }

    /**
     * Log.f
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     */
    public static void fatal(Throwable throwable, String flag, String message) {
        fatalWithInstanceName("NELO_Default", throwable, flag, message);
    }

    /**
     * Log.f
     *
     * @param flag    flag
     * @param message need to send message
     * @param summary log message's summary
     */
    public static void fatal(String flag, String message, String summary) {
        fatalWithInstanceName("NELO_Default", flag, message, summary);
    }

    /**
     * Log.f
     *
     * @param flag    flag
     * @param message need to send message
     */
    public static void fatal(String flag, String message) {
        fatalWithInstanceName("NELO_Default", flag, message);
    }

    /**
     * Log.v
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     * @param summary   log message's summary
     */
    public static void crash(Throwable throwable, String flag, String message, String summary) {
        crashWithInstanceName("NELO_Default", throwable, flag, message, summary);
    }

    /**
     * Log.v
     *
     * @param throwable throwable send server
     * @param flag      flag
     * @param message   need to send message
     */
    public static void crash(Throwable throwable, String flag, String message) {
        crashWithInstanceName("NELO_Default", throwable, flag, message);
    }

    /**
     * Kept protected because the BrokenInfo form is meant for the crash path rather than for
     * application code.
     */
    protected static void crash(BrokenInfo brokenInfo, String flag, String message, String summary, String sessionID) {
        crashWithInstanceName("NELO_Default", brokenInfo, flag, message, summary, sessionID);
    }

    /**
     * send logcat message to nelo server
     *
     * @param flag    flag
     * @param message need to send message
     * @param summary log message's summary
     */
    public static void sendLogcat(String flag, String message, String summary) {
        // Uses getInstance directly, so a missing default instance drops the message without the
        // error log the other entry points write.
        NeloLogInstance instance = getInstance();

        if (instance != null) {
            instance.sendLogcat(flag, message, summary);
        }
    }

    /**
     * send logcat message to nelo server
     *
     * @param flag    flag
     * @param message need to send message
     */
    public static void sendLogcat(String flag, String message) {
        // Passes a null summary through to the instance.
        sendLogcat(flag, message, null);
    }

    /**
     * clear logcat message for main, radio, events
     *
     * @return Boolean Log clear result
     */
    public static boolean clearLogcat() {
        // Blocks the calling thread until the background task has run all three logcat clear
        // commands.
        return getNeloInstance().clearLogcatInternal();
    }

    /**
     * Each WithInstanceName method below follows the same rule: it checks that the instance is
     * registered, then forwards to the method of the same level on that instance. Otherwise the
     * message is dropped after an error log.
     */
    public static void debugWithInstanceName(String instanceName, Throwable throwable, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).debug(throwable, flag, message, summary);
        }
    }

    public static void debugWithInstanceName(String instanceName, Throwable throwable, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).debug(throwable, flag, message);
        }
    }

    public static void debugWithInstanceName(String instanceName, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).debug(flag, message, summary);
        }
    }

    public static void debugWithInstanceName(String instanceName, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).debug(flag, message);
        }
    }

    public static void infoWithInstanceName(String instanceName, Throwable throwable, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).info(throwable, flag, message, summary);
        }
    }

    public static void infoWithInstanceName(String instanceName, Throwable throwable, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).info(throwable, flag, message);
        }
    }

    public static void infoWithInstanceName(String instanceName, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).info(flag, message, summary);
        }
    }

    public static void infoWithInstanceName(String instanceName, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).info(flag, message);
        }
    }

    public static void warnWithInstanceName(String instanceName, Throwable throwable, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).warn(throwable, flag, message, summary);
        }
    }

    public static void warnWithInstanceName(String instanceName, Throwable throwable, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).warn(throwable, flag, message);
        }
    }

    public static void warnWithInstanceName(String instanceName, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).warn(flag, message, summary);
        }
    }

    public static void warnWithInstanceName(String instanceName, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).warn(flag, message);
        }
    }

    public static void errorWithInstanceName(String instanceName, Throwable throwable, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).error(throwable, flag, message, summary);
        }
    }

    public static void errorWithInstanceName(String instanceName, Throwable throwable, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).error(throwable, flag, message);
        }
    }

    public static void errorWithInstanceName(String instanceName, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).error(flag, message, summary);
        }
    }

    public static void errorWithInstanceName(String instanceName, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).error(flag, message);
        }
    }

    public static void fatalWithInstanceName(String instanceName, Throwable throwable, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).fatal(throwable, flag, message, summary);
        }
    }

    public static void fatalWithInstanceName(String instanceName, Throwable throwable, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).fatal(throwable, flag, message);
        }
    }

    public static void fatalWithInstanceName(String instanceName, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).fatal(flag, message, summary);
        }
    }

    public static void fatalWithInstanceName(String instanceName, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).fatal(flag, message);
        }
    }

    public static void crashWithInstanceName(String instanceName, Throwable throwable, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).crash(throwable, flag, message, summary);
        }
    }

    public static void crashWithInstanceName(String instanceName, Throwable throwable, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).crash(throwable, flag, message);
        }
    }

    protected static void crashWithInstanceName(String instanceName, BrokenInfo brokenInfo, String flag, String message, String summary, String sessionID) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).crash(brokenInfo, flag, message, summary, sessionID);
        }
    }

    public static void sendLogcatWithInstanceName(String instanceName, String flag, String message, String summary) {
        if (checkNeloLogInstance(instanceName)) {
            getInstance(instanceName).sendLogcat(flag, message, summary);
        }
    }

    public static void sendLogcatWithInstanceName(String instanceName, String flag, String message) {
        if (checkNeloLogInstance(instanceName)) {
            // The summary is passed as null, the same as in the no-name sendLogcat.
            getInstance(instanceName).sendLogcat(flag, message, null);
        }
    }

    /**
     * Returns an empty string when the default instance is not registered.
     */
    protected static String getSessionID() {
        String ret = "";

        if (checkNeloLogInstance()) {
            ret = getInstance().getSessionID();
        }

        return ret;
    }

    protected static String getSessionID(String instanceName) {
        String ret = "";

        if (checkNeloLogInstance(instanceName)) {
            ret = getInstance(instanceName).getSessionID();
        }

        return ret;
    }

    /**
     * set logcat MainBuffer enable
     *
     * @param enable logcat MainBuffer enable
     */
    public static void setEnableLogcatMain(boolean enable) {
        // The no-name logcat buffer setters and getters all apply to "NELO_Default".
        setEnableLogcatMain("NELO_Default", enable);
    }

    /**
     * set logcat RadioBuffer enable
     *
     * @param enable logcat RadioBuffer enable
     */
    public static void setEnableLogcatRadio(boolean enable) {
        setEnableLogcatRadio("NELO_Default", enable);
    }

    /**
     * set logcat EventsBuffer enable
     *
     * @param enable logcat EventsBuffer enable
     */
    public static void setEnableLogcatEvents(boolean enable) {
        setEnableLogcatEvents("NELO_Default", enable);
    }

    /**
     * set logcat MainBuffer enable
     *
     * @param instanceName
     * @param enable       logcat MainBuffer enable
     */
    public static void setEnableLogcatMain(String instanceName, boolean enable) {
        try {
            // The internal setter also pushes the flag to the instance's transport when one
            // exists, so an instance that is already running sees the change.
            getNeloInstance().setEnableLogcatMainInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatMain > error occur : " + e.getMessage());
        }
    }

    /**
     * set logcat RadioBuffer enable
     *
     * @param instanceName
     * @param enable       logcat RadioBuffer enable
     */
    public static void setEnableLogcatRadio(String instanceName, boolean enable) {
        try {
            getNeloInstance().setEnableLogcatRadioInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatRadio > error occur : " + e.getMessage());
        }
    }

    /**
     * set logcat EventsBuffer enable
     *
     * @param instanceName
     * @param enable       logcat EventsBuffer enable
     */
    public static void setEnableLogcatEvents(String instanceName, boolean enable) {
        try {
            getNeloInstance().setEnableLogcatEventsInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatEvents > error occur : " + e.getMessage());
        }
    }

    /**
     * get logcat MainBuffer enable
     *
     * @return logcat MainBuffer enable
     */
    public static boolean getEnableLogcatMain() {
        return getEnableLogcatMain("NELO_Default");
    }

    /**
     * get logcat RadioBuffer enable
     *
     * @return logcat RadioBuffer enable
     */
    public static boolean getEnableLogcatRadio() {
        return getEnableLogcatRadio("NELO_Default");
    }

    /**
     * get logcat EventsBuffer enable
     *
     * @return logcat EventsBuffer enable
     */
    public static boolean getEnableLogcatEvents() {
        return getEnableLogcatEvents("NELO_Default");
    }

    /**
     * get logcat MainBuffer enable
     *
     * @param instanceName
     * @return logcat MainBuffer enable
     */
    public static boolean getEnableLogcatMain(String instanceName, boolean defaultNelo2EnableLogcat) {
        // The caller's default applies only when neither a live instance nor a stored value
        // exists. If the lookup throws, the method returns the library constant instead of the
        // caller's default.
        boolean ret = false;

        try {
            ret = getNeloInstance().getEnableLogcatMainInternal(instanceName, defaultNelo2EnableLogcat);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatMain > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2EnableLogcat;
        }

        return ret;
    }

    /**
     * get logcat MainBuffer enable
     *
     * @param instanceName
     * @return logcat MainBuffer enable
     */
    public static boolean getEnableLogcatMain(String instanceName) {
        // Uses the library constant as the fallback for a name that has no instance and no stored
        // value.
        boolean ret = false;

        try {
            ret = getNeloInstance().getEnableLogcatMainInternal(instanceName, Nelo2Constants.defaultNelo2EnableLogcat);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatMain > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2EnableLogcat;
        }

        return ret;
    }

    /**
     * get logcat RadioBuffer enable
     *
     * @param instanceName
     * @return logcat RadioBuffer enable
     */
    public static boolean getEnableLogcatRadio(String instanceName, boolean defaultNelo2EnableLogcat) {
        boolean ret = false;

        try {
            ret = getNeloInstance().getEnableLogcatRadioInternal(instanceName, defaultNelo2EnableLogcat);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatRadio > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2EnableLogcat;
        }

        return ret;
    }

    /**
     * get logcat RadioBuffer enable
     *
     * @param instanceName
     * @return logcat RadioBuffer enable
     */
    public static boolean getEnableLogcatRadio(String instanceName) {
        boolean ret = false;

        try {
            ret = getNeloInstance().getEnableLogcatRadioInternal(instanceName, Nelo2Constants.defaultNelo2EnableLogcat);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatRadio > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2EnableLogcat;
        }

        return ret;
    }

    /**
     * get logcat EventsBuffer enable
     *
     * @param instanceName
     * @return logcat EventsBuffer enable
     */
    public static boolean getEnableLogcatEvents(String instanceName, boolean defaultNelo2EnableLogcat) {
        boolean ret = false;

        try {
            ret = getNeloInstance().getEnableLogcatEventsInternal(instanceName, defaultNelo2EnableLogcat);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatEvents > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2EnableLogcat;
        }

        return ret;
    }

    /**
     * get logcat EventsBuffer enable
     *
     * @param instanceName
     * @return logcat EventsBuffer enable
     */
    public static boolean getEnableLogcatEvents(String instanceName) {
        boolean ret = false;

        try {
            ret = getNeloInstance().getEnableLogcatEventsInternal(instanceName, Nelo2Constants.defaultNelo2EnableLogcat);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setEnableLogcatEvents > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2EnableLogcat;
        }

        return ret;
    }

    /**
     * set debug
     *
     * @param enable for send log debug
     */
    public static void setDebug(boolean enable) {
        setDebug("NELO_Default", enable);
    }

    /**
     * get debug
     *
     * @return debug
     */
    public static boolean getDebug() {
        return getDebug("NELO_Default");
    }

    /**
     * get debug
     *
     * @return debug
     */
    private static boolean getDebug(String instanceName, boolean defaultValue) {
        // Returns a live instance's flag first, then a stored value, then defaultValue. If the
        // lookup throws, it returns the library default constant.
        boolean ret = false;

        try {
            ret = getNeloInstance().getDebugInternal(instanceName, defaultValue);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getDebug > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2Debug;
        }

        return ret;
    }

    /**
     * set debug
     *
     * @param instanceName
     * @param enable       for send log debug
     */
    public static void setDebug(String instanceName, boolean enable) {
        // Stores the flag for the name and applies it to a live instance. The stored value is what
        // the next init copies in.
        try {
            getNeloInstance().setDebugInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setDebug > error occur : " + e.getMessage());
        }
    }

    /**
     * get debug
     *
     * @param instanceName
     * @return debug
     */
    public static boolean getDebug(String instanceName) {
        boolean ret = false;

        try {
            // For example, after setDebug("A", true) and before any init of "A", this returns true
            // from the stored map. After init it returns the instance's own flag.
            ret = getNeloInstance().getDebugInternal(instanceName, Nelo2Constants.defaultNelo2Debug);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getDebug > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2Debug;
        }

        return ret;
    }

    public static void setSendInitLog(boolean enable) {
        setSendInitLog("NELO_Default", enable);
    }

    public static boolean getSendInitLog() {
        return getSendInitLog("NELO_Default");
    }

    /**
     * Recorded per name and applied to the live instance if one exists. Failures are logged and
     * swallowed.
     */
    public static void setSendInitLog(String instanceName, boolean enable) {

        try {
            getNeloInstance().setSendInitLogInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setSendInitLog > error occur : " + e.getMessage());
        }
    }

    public static boolean getSendInitLog(String instanceName) {
        boolean ret = false;

        try {
            ret = getNeloInstance().getSendInitLogInternal(instanceName, Nelo2Constants.defaultNelo2SendInitLog);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getSendInitLog > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2SendInitLog;
        }

        return ret;
    }


    /**
     * Same lookup as the public getter, but the caller picks the fallback used when no instance
     * and no stored value exist.
     */
    private static boolean getSendInitLog(String instanceName, boolean defaultValue) {
        boolean ret = false;

        try {
            ret = getNeloInstance().getSendInitLogInternal(instanceName, defaultValue);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getSendInitLog > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2SendInitLog;
        }

        return ret;
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    public static void setNeloEnable(boolean enable) {
        setNeloEnable("NELO_Default", enable);
    }

    public static boolean getNeloEnable() {
        return getNeloEnable("NELO_Default");
    }

    /**
     * Stored per name and pushed to the live instance. initInternal reads this map with the
     * library default, never from the configuration.
     */
    public static void setNeloEnable(String instanceName, boolean enable) {
        try {
            getNeloInstance().setNeloEnableInternal(instanceName, enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setNeloEnable > error occur : " + e.getMessage());
        }
    }

    public static boolean getNeloEnable(String instanceName) {
        boolean ret = false;

        try {
            // Fallback order: the live instance, then the stored value, then the library default.
            ret = getNeloInstance().getNeloEnableInternal(instanceName, Nelo2Constants.defaultNelo2Enable);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getNeloEnable > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2Enable;
        }

        return ret;
    }

    private static boolean getNeloEnable(String instanceName, boolean defaultValue) {
        boolean ret = false;

        try {
            ret = getNeloInstance().getNeloEnableInternal(instanceName, defaultValue);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getNeloEnable > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2Enable;
        }

        return ret;
    }
    ////////////////////////////////////////////////////////////////////////////////////////

    public static void setNeloSendMode(NeloSendMode mode) {
        setNeloSendMode("NELO_Default", mode);
    }

    public static NeloSendMode getNeloSendMode() {
        return getNeloSendMode("NELO_Default");
    }

    /**
     * Stored per name so that a mode set before init is applied when init creates the instance.
     */
    public static void setNeloSendMode(String instanceName, NeloSendMode mode) {
        try {
            getNeloInstance().setNeloSendModeInternal(instanceName, mode);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setNeloSendMode > error occur : " + e.getMessage());
        }
    }

    public static NeloSendMode getNeloSendMode(String instanceName) {
        NeloSendMode ret = null;

        try {
            ret = getNeloInstance().getNeloSendModeInternal(instanceName, Nelo2Constants.defaultNelo2SendMode);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getNeloSendMode > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2SendMode;
        }

        return ret;
    }

    /**
     * The given default is used only when nothing is stored and no instance is registered; a
     * thrown exception yields the library constant instead.
     */
    public static NeloSendMode getNeloSendMode(String instanceName, NeloSendMode defaultValue) {
        NeloSendMode ret = null;

        try {
            ret = getNeloInstance().getNeloSendModeInternal(instanceName, defaultValue);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getNeloSendMode > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultNelo2SendMode;
        }

        return ret;
    }

    /**
     * Replaces the single crash mode shared by all instances and restarts the handler, which is
     * built for the default instance name.
     */
    public static void setCrashMode(CrashReportMode crashMode) {
        getNeloInstance().setCrashModeInternal(crashMode);
    }

    /**
     * Gives the library default until a mode has been set, either here or by
     * initInternal(Application).
     */
    public static CrashReportMode getCrashMode() {
        return getNeloInstance().getCrashModeInternal();
    }

    public static void setLogLevelFilter(Nelo2LogLevel loglevel) {
        setLogLevelFilter("NELO_Default", loglevel);
    }

    public static Nelo2LogLevel getLogLevelFilter() {
        return getLogLevelFilter("NELO_Default");
    }

    /**
     * Stored per name and applied to a live instance right away.
     */
    public static void setLogLevelFilter(String instanceName, Nelo2LogLevel loglevel) {
        try {
            getNeloInstance().setLogLevelFilterInternal(instanceName, loglevel);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] setLogLevelFilter > error occur : " + e.getMessage());
        }
    }

    public static Nelo2LogLevel getLogLevelFilter(String instanceName) {
        Nelo2LogLevel ret = null;

        try {
            // Fallback order: the live instance, then the stored level, then the library default
            // level.
            ret = getNeloInstance().getLogLevelFilterInternal(instanceName, Nelo2Constants.defaultLogLevelFilter);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getLogLevelFilter > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultLogLevelFilter;
        }

        return ret;
    }

    public static Nelo2LogLevel getLogLevelFilter(String instanceName, Nelo2LogLevel defaultValue) {
        Nelo2LogLevel ret = null;

        try {
            ret = getNeloInstance().getLogLevelFilterInternal(instanceName, defaultValue);
        } catch (Exception e) {
            Log.e(TAG, "[NELO2] getLogLevelFilter > error occur : " + e.getMessage());
            ret = Nelo2Constants.defaultLogLevelFilter;
        }

        return ret;
    }

    // start crash handler
    public boolean startCrashHandler(Application context, CrashReportMode mode, String instanceName) {
        // Creates a handler only while none is held and the thread default handler is not already
        // a CrashHandler. It returns true only when this call created one. The debug flag comes
        // from the given instance name.
        boolean bRes = false;

        if (crashHandler != null) {
            Log.w(TAG, "[startCrashHandler] crashHandler already inited.");
        } else if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            crashHandler = new CrashHandler(context, mode, instanceName, getDebug(instanceName));
            bRes = true;
        }

        return bRes;
    }

    /**
     * Logs an error and ignores the callback when no handler exists yet, so it must be called
     * after init.
     */
    public static void setNeloCrashCallback(NeloCrashCallback neloCrashCallback) {
        if (crashHandler == null) {
            Log.e(TAG, "[NeloLog] crashHandler is null. It need to NeloLog.init().");
        } else {
            crashHandler.setNeloCrashCallback(neloCrashCallback);
        }
    }

    // stop crash handler
    private boolean stopCrashHandler() {
        // Acts only when the held handler is still the thread default handler. The field is
        // cleared only when the handler's own stop reports success, and the return value tells
        // whether that happened.
        boolean bRes = false;

        if (crashHandler != null && crashHandler == Thread.getDefaultUncaughtExceptionHandler()) {
            if (crashHandler.stopCrashHandler()) {
                crashHandler = null;
                bRes = true;
            }
        }

        return bRes;
    }

    // internal flush implement
    private synchronized void flushInternal() {
        // Synchronized, so concurrent flushes do not interleave. It sends every queued event
        // synchronously on the caller's thread through the default instance's transport, whichever
        // instance queued the event. With no default instance nothing happens. If the default
        // instance is not initialized, an exception is thrown and logged by the catch.
        try {
            NeloLogInstance instance = getInstance();

            if (instance == null) {
            } else if (!instance.isInit()) {
                throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
            } else {
                while (logQueue.size() > 0) {
                    NeloEvent neloEvent = logQueue.get();
                    getInstance().getTransport().sendNeloEvent(neloEvent);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "[flushInternal] : " + e.getMessage());
        }
    }

    /**
     * Each checkInitValue overload returns the stored value for the name, or the given default
     * when no entry exists or the entry is null. Exceptions are logged and also give the default.
     */
    private Nelo2LogLevel checkInitValue(HashMap<String, Nelo2LogLevel> list, String instanceName, Nelo2LogLevel defValue) {
        Nelo2LogLevel ret = defValue;

        try {
            Nelo2LogLevel tempValue = list.get(instanceName);
            if (tempValue != null) {
                ret = tempValue;
            }
        } catch (Exception e) {
            Log.e(TAG, "[checkInitValue] Nelo2LogLevel error occur : " + e.getMessage() + " / default : " + defValue);
            ret = defValue;
        }

        return ret;
    }

    private NeloSendMode checkInitValue(HashMap<String, NeloSendMode> list, String instanceName, NeloSendMode defValue) {
        NeloSendMode ret = defValue;

        try {
            NeloSendMode tempValue = list.get(instanceName);
            if (tempValue != null) {
                ret = tempValue;
            }
        } catch (Exception e) {
            Log.e(TAG, "[checkInitValue] NeloSendMode error occur : " + e.getMessage() + " / default : " + defValue);
            ret = defValue;
        }

        return ret;
    }

    private boolean checkInitValue(HashMap<String, Boolean> list, String instanceName, boolean defValue) {
        boolean ret = defValue;

        try {
            Boolean tempValue = list.get(instanceName);
            if (tempValue != null) {
                ret = tempValue.booleanValue();
            }
        } catch (Exception e) {
            Log.e(TAG, "[checkInitValue] Boolean error occur : " + e.getMessage() + " / default : " + defValue);
            ret = defValue;
        }

        return ret;
    }

    /**
     * A missing key makes get return null, so intValue throws and the catch returns the default.
     * For example, with no setMaxFileSize call, init receives 1,048,576.
     */
    private int checkInitValue(HashMap<String, Integer> list, String instanceName, int defValue) {
        int ret = defValue;

        try {
            ret = list.get(instanceName).intValue();
        } catch (Exception e) {
            ret = defValue;
        }

        return ret;
    }

    /*************************************** internal  ****************************************  common  */
    /**
     * init
     *
     * @param context        app context
     * @param reportServer   send server
     * @param serverPort     send server's port
     * @param projectName    project name
     * @param projectVersion project version
     * @param userID         log's user id
     */
    public boolean initInternal(String instanceName, Application context, String reportServer, int serverPort, String projectName, String projectVersion, String userID) {
        // The lock is released in the finally block, so a failed init does not leave later inits
        // waiting.
        initLock.lock();

        boolean bRet = false;

        try {
            NeloLogInstance instance = getInstance(instanceName);

            // An instance that is already initialized is kept: the stored settings are re-applied
            // to it and its init is called again. An instance that exists but is not initialized
            // is replaced by a fresh one.
            if (instance != null && instance.isInit()) {
                Log.w(TAG, "[NeloLog] Already NeloLog inited");
            } else {
                if (instance != null) {
                    getInstanceList().remove(instanceName);
                }

                instance = new NeloLogInstance();
                getInstanceList().put(instanceName, instance);
            }

            // save android application context
            androidApplication = context;
            // A null context throws at this point. The catch logs the error and returns false,
            // leaving the new uninitialized instance registered.
            androidContext = context.getApplicationContext();

            // The shared queue and send thread are created only by the first init, and each reads
            // its debug flag through getDebug for that init's name.
            if (logQueue == null) {
                logQueue = new LogQueue();
                logQueue.setDebug(getDebug(instanceName));
            }

            if (logSendThread == null) {
                logSendThread = new LogSendThread(logQueue);
                logSendThread.setDebug(getDebug(instanceName));
                logSendThread.start();
            }

            // Uses the stored crash mode or the library default, and takes effect only if no
            // handler exists yet.
            startCrashHandler(androidApplication, getCrashMode(), instanceName);

            // The per-name stored values, or the library defaults, are set on the instance before
            // its init is called.
            instance.setDebug(checkInitValue(this.debug, instanceName, Nelo2Constants.defaultNelo2Debug));
            instance.setNeloEnable(checkInitValue(this.nelo2Enable, instanceName, Nelo2Constants.defaultNelo2Enable));
            instance.setSendInitLog(checkInitValue(this.sendInitLog, instanceName, Nelo2Constants.defaultNelo2SendInitLog));
            instance.setNeloSendMode(checkInitValue(this.neloSendMode, instanceName, Nelo2Constants.defaultNelo2SendMode));
            instance.setMaxFileSize(checkInitValue(this.neloMaxFileSizeList, instanceName, 1 * 1024 * 1024));
            instance.setLogLevelFilter(checkInitValue(this.logLevelFilter, instanceName, Nelo2Constants.defaultLogLevelFilter));
            instance.setEnableLogcatMain(checkInitValue(this.enableLogcatMain, instanceName, Nelo2Constants.defaultNelo2EnableLogcat));
            instance.setEnableLogcatRadio(checkInitValue(this.enableLogcatRadio, instanceName, Nelo2Constants.defaultNelo2EnableLogcat));
            instance.setEnableLogcatEvents(checkInitValue(this.enableLogcatEvents, instanceName, Nelo2Constants.defaultNelo2EnableLogcat));

            instance.init(instanceName, context, reportServer, serverPort, projectName, projectVersion, userID);

            instance.setLogType(getLogType(instanceName));
            instance.setLogSource(getLogSource(instanceName));

            // True also when the instance had already been initialized.
            bRet = true;
        } catch (Exception e) {
            Log.e(TAG, "[Init] error occur : " + e.getMessage());
        } finally {
            initLock.unlock();
        }

        return bRet;
    }

    /**
     * Log. use param application
     * init
     *
     * @param context initailize application file
     */
    public boolean initInternal(Application context) {
        // Registers or reuses the "NELO_Default" instance the same way as the named init, but
        // takes its values from the annotation-based configuration.
        initLock.lock();

        boolean bRet = false;

        try {
            NeloLogInstance instance = getInstance();

            if (instance != null && instance.isInit()) {
                Log.w(TAG, "[NeloLog] Already NeloLog inited");
            } else {
                if (instance != null) {
                    getInstanceList().remove("NELO_Default");
                }

                instance = new NeloLogInstance();
                getInstanceList().put("NELO_Default", instance);
            }

            // save android application context
            androidApplication = context;
            androidContext = context.getApplicationContext();

            // build config from the application's annotation
            Nelo2Configuration config = getConfig();
            // Caches the configuration, so later getConfig calls return it.
            nelo2Configuration = config;

            // A mode already set through setCrashMode takes precedence over the configuration's
            // mode. The chosen mode is kept, so getCrashMode reports it later.
            crashReportMode = (crashReportMode == null) ? config.mode() : crashReportMode;
            // Here the crash handler starts before the shared queue and send thread are created,
            // the reverse of the named init.
            startCrashHandler(context, crashReportMode, "NELO_Default");

            if (logQueue == null) {
                logQueue = new LogQueue();
                logQueue.setDebug(getDebug());
            }

            if (logSendThread == null) {
                logSendThread = new LogSendThread(logQueue);
                logSendThread.setDebug(getDebug());
                logSendThread.start();
            }

            // Precedence for each option is an explicit setter value, then the configuration, then
            // a constant. The enable flag and the maximum file size never come from the
            // configuration.
            instance.setDebug(checkInitValue(this.debug, "NELO_Default", config.debug()));
            instance.setNeloEnable(checkInitValue(this.nelo2Enable, "NELO_Default", Nelo2Constants.defaultNelo2Enable));
            instance.setSendInitLog(checkInitValue(this.sendInitLog, "NELO_Default", config.sendInitLog()));
            instance.setNeloSendMode(checkInitValue(this.neloSendMode, "NELO_Default", config.sendMode()));
            instance.setMaxFileSize(checkInitValue(this.neloMaxFileSizeList, "NELO_Default", 1 * 1024 * 1024));
            instance.setLogLevelFilter(checkInitValue(this.logLevelFilter, "NELO_Default", config.logLevel()));
            instance.setEnableLogcatMain(checkInitValue(this.enableLogcatMain, "NELO_Default", config.enableSendLogCatMain()));
            instance.setEnableLogcatRadio(checkInitValue(this.enableLogcatRadio, "NELO_Default", config.enableSendLogCatRadio()));
            instance.setEnableLogcatEvents(checkInitValue(this.enableLogcatEvents, "NELO_Default", config.enableSendLogCatEvents()));

            // The collector address, port, project name and version all come from the
            // configuration, and no user id is passed.
            instance.init("NELO_Default", context, config.collectorUrl(), config.serverPort(), config.projectName(), config.projectVersion());

            instance.setLogType(config.logType());
            instance.setLogSource(config.logSource());

            bRet = true;
        } catch (Exception e) {
            Log.e(TAG, "[Init] : " + e.getMessage());
        } finally {
            initLock.unlock();
        }

        return bRet;
    }

    /**
     * set debug
     *
     * @param instanceName
     * @param enable       for send log debug
     */
    private void setDebugInternal(String instanceName, boolean enable) {
        // This is the write-through pattern the other internal setters share: update the live
        // instance if present, and always record the value so the next init applies it.
        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            instance.setDebug(enable);
        }

        this.debug.put(instanceName, enable);
    }

    /**
     * get debug
     *
     * @param instanceName
     * @return debug
     */
    private boolean getDebugInternal(String instanceName, boolean defaultValue) {
        // Precedence is the live instance, then the stored value, then the caller's default. A
        // registered but uninitialized instance still wins over the stored value.
        boolean ret = false;

        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            ret = instance.getDebug();
        } else if (this.debug.get(instanceName) != null) {
            ret = this.debug.get(instanceName).booleanValue();
        } else {
            ret = defaultValue;
        }

        return ret;
    }

    /**
     * set send init log
     *
     * @param instanceName
     * @param enable       for send init log
     */
    private void setSendInitLogInternal(String instanceName, boolean enable) {
        // Applied to a live instance and stored for the next init of the same name.
        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            instance.setSendInitLog(enable);
        }

        this.sendInitLog.put(instanceName, enable);
    }

    /**
     * Same precedence as the other getters: the instance, then the stored flag, then defaultValue.
     */
    private boolean getSendInitLogInternal(String instanceName, boolean defaultValue) {
        boolean ret = false;

        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            ret = instance.getSendInitLog();
        } else if (this.sendInitLog.get(instanceName) != null) {
            ret = this.sendInitLog.get(instanceName).booleanValue();
        } else {
            ret = defaultValue;
        }

        return ret;
    }
    ////////////////////////////////////////////////////////////////////////////////////

    private void setNeloEnableInternal(String instanceName, boolean enable) {
        // Writes through to a live instance and records the flag for later inits.
        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            instance.setNeloEnable(enable);
        }

        this.nelo2Enable.put(instanceName, enable);
    }

    /**
     * A registered instance answers even if it is not initialized.
     */
    private boolean getNeloEnableInternal(String instanceName, boolean defaultValue) {
        boolean ret = false;

        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            ret = instance.getNeloEnable();
        } else if (this.nelo2Enable.get(instanceName) != null) {
            ret = this.nelo2Enable.get(instanceName).booleanValue();
        } else {
            ret = defaultValue;
        }

        return ret;
    }
    ////////////////////////////////////////////////////////////////////////////////////

    private void setNeloSendModeInternal(String instanceName, NeloSendMode mode) {
        // The mode is stored even when it is null. A null entry is ignored by checkInitValue, so
        // init then uses the default mode.
        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            instance.setNeloSendMode(mode);
        }

        this.neloSendMode.put(instanceName, mode);
    }

    /**
     * A stored null mode falls through to defaultValue, because the stored-value branch requires a
     * non-null entry.
     */
    private NeloSendMode getNeloSendModeInternal(String instanceName, NeloSendMode defaultValue) {
        NeloSendMode ret = null;

        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            ret = instance.getNeloSendMode();
        } else if (this.neloSendMode.get(instanceName) != null) {
            ret = this.neloSendMode.get(instanceName);
        } else {
            ret = defaultValue;
        }

        return ret;
    }
    ////////////////////////////////////////////////////////////////////////////////////

    private void setCrashModeInternal(CrashReportMode crashMode) {
        // The old handler must be stopped first, because startCrashHandler refuses to create one
        // while crashHandler is set. If the stop does not succeed, the new mode is still recorded,
        // but the existing handler stays in place and startCrashHandler only logs a warning.
        this.stopCrashHandler();

        this.crashReportMode = crashMode;
        startCrashHandler(androidApplication, crashMode, "NELO_Default");
    }

    private CrashReportMode getCrashModeInternal() {
        // Returns the library default mode while no mode has been set.
        CrashReportMode ret = Nelo2Constants.defaultNelo2CrashReportMode;

        if (this.crashReportMode != null) {
            ret = this.crashReportMode;
        }

        return ret;
    }
    ////////////////////////////////////////////////////////////////////////////////////

    private void setLogLevelFilterInternal(String instanceName, Nelo2LogLevel loglevel) {
        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            instance.setLogLevelFilter(loglevel);
        }

        this.logLevelFilter.put(instanceName, loglevel);
    }

    private Nelo2LogLevel getLogLevelFilterInternal(String instanceName, Nelo2LogLevel defaultValue) {
        Nelo2LogLevel ret = null;

        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            ret = instance.getLogLevelFilter();
        } else if (this.logLevelFilter.get(instanceName) != null) {
            ret = this.logLevelFilter.get(instanceName);
        } else {
            ret = defaultValue;
        }

        return ret;
    }
    ////////////////////////////////////////////////////////////////////////////////////

    private int getMaxFileSizeInternal(String instanceName) {
        // Falls back from the live instance to the stored size, then to 1,048,576 bytes.
        NeloLogInstance instance = getInstance(instanceName);

        int defaultSize = 1 * 1024 * 1024;

        if (instance != null) {
            defaultSize = instance.getMaxFileSize();
        } else if (this.neloMaxFileSizeList.get(instanceName) != null) {
            defaultSize = this.neloMaxFileSizeList.get(instanceName).intValue();
        }

        return defaultSize;
    }

    /**
     * Records the size for the next init as well as applying it to a live instance.
     */
    private void setMaxFileSizeInternal(String instanceName, int max_file_size) {
        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            instance.setMaxFileSize(max_file_size);
        }

        this.neloMaxFileSizeList.put(instanceName, max_file_size);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    private Boolean clearLogcatInternal() {
        // get waits for doInBackground to finish, so the calling thread is blocked for all three
        // commands. Interruption or a failure inside the task gives false.
        Boolean bRes = false;

        try {
            bRes = new LogCatClearAsyncTask().execute().get();
        } catch (InterruptedException | ExecutionException e) {
            bRes = false;
        }

        return bRes;
    }

    /**
     * Clears the main, radio and events logcat buffers one after another, waiting for each command
     * to end. An exception stops the remaining commands and makes the result false. The exit
     * status from waitFor is not inspected, so true means only that all three commands ran without
     * throwing.
     */
    public class LogCatClearAsyncTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean ret = true;

            try {
                // clear Logcat buffer
                Runtime.getRuntime().exec("logcat -b main -c").waitFor();
                Runtime.getRuntime().exec("logcat -b radio -c").waitFor();
                Runtime.getRuntime().exec("logcat -b events -c").waitFor();
            } catch (IOException e) {
                Log.e(TAG, "[NeloLog] LogCatClearAsyncTask : logcat clear failed IOException> " + e.getMessage());
                ret = false;
            } catch (Exception e) {
                Log.e(TAG, "[NeloLog] LogCatClearAsyncTask : logcat clear failed Exception> " + e.getMessage());
                ret = false;
            }

            return ret;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Besides the instance flag, the transport of a running instance is updated so its logcat
     * collection follows the change. The value is stored in every case.
     */
    private void setEnableLogcatMainInternal(String instanceName, boolean enable) {
        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            instance.setEnableLogcatMain(enable);

            Transport transport = instance.getTransport();
            if (transport != null) {
                transport.setEnableLogcatMain(enable);
            }
        }

        this.enableLogcatMain.put(instanceName, enable);
    }

    /**
     * The live instance's value wins, then the stored flag, then defaultValue.
     */
    private Boolean getEnableLogcatMainInternal(String instanceName, boolean defaultValue) {
        Boolean ret = true;

        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            ret = instance.getEnableLogcatMainInternal();
        } else if (this.enableLogcatMain.get(instanceName) != null) {
            ret = this.enableLogcatMain.get(instanceName).booleanValue();
        } else {
            ret = defaultValue;
        }

        return ret;
    }

    /**
     * Same write-through as the main buffer: the instance, its transport if present, then the
     * stored map.
     */
    private void setEnableLogcatRadioInternal(String instanceName, boolean enable) {
        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            instance.setEnableLogcatRadio(enable);

            Transport transport = instance.getTransport();
            if (transport != null) {
                transport.setEnableLogcatRadio(enable);
            }
        }

        this.enableLogcatRadio.put(instanceName, enable);
    }

    /**
     * Same precedence as the main-buffer getter.
     */
    private Boolean getEnableLogcatRadioInternal(String instanceName, boolean defaultValue) {
        Boolean ret = true;

        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            ret = instance.getEnableLogcatRadioInternal();
        } else if (this.enableLogcatRadio.get(instanceName) != null) {
            ret = this.enableLogcatRadio.get(instanceName).booleanValue();
        } else {
            ret = defaultValue;
        }

        return ret;
    }

    /**
     * Updates the instance and its transport when present, and always records the flag for the
     * next init.
     */
    private void setEnableLogcatEventsInternal(String instanceName, boolean enable) {
        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            instance.setEnableLogcatEvents(enable);

            Transport transport = instance.getTransport();
            if (transport != null) {
                transport.setEnableLogcatEvents(enable);
            }
        }

        this.enableLogcatEvents.put(instanceName, enable);
    }

    /**
     * Same precedence as the other logcat getters: the instance, then the stored flag, then
     * defaultValue.
     */
    private Boolean getEnableLogcatEventsInternal(String instanceName, boolean defaultValue) {
        Boolean ret = true;

        NeloLogInstance instance = getInstance(instanceName);

        if (instance != null) {
            ret = instance.getEnableLogcatEventsInternal();
        } else if (this.enableLogcatEvents.get(instanceName) != null) {
            ret = this.enableLogcatEvents.get(instanceName).booleanValue();
        } else {
            ret = defaultValue;
        }

        return ret;
    }
}
