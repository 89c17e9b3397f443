// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

import static com.nhncorp.nelo2.android.Nelo2LogLevel.*;

import android.app.Application;
import android.util.Log;

import com.nhncorp.nelo2.android.errorreport.BrokenInfo;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** One named NELO logger: settings, session, Transport to the collector and .nelolog file. */
public class NeloLogInstance {
    private volatile boolean init;
    private String projectName = "", projectVersion = "", userID = "", sessionID = "", filesDir;
    private String logType = Nelo2Constants.defaultLogType, logSource = Nelo2Constants.defaultLogSource;
    private final Map<String, String> customMessages = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private Transport transport;
    private FileHandler fileHandler;
    private boolean debug = Nelo2Constants.defaultNelo2Debug;
    private boolean neloEnable = Nelo2Constants.defaultNelo2Enable;
    private boolean sendInitLog = Nelo2Constants.defaultNelo2SendInitLog;
    private NeloSendMode neloSendMode = Nelo2Constants.defaultNelo2SendMode;
    private int maxFileSize = 1024 * 1024;
    private Nelo2LogLevel logLevelFilter = Nelo2Constants.defaultLogLevelFilter;
    private boolean logcatMain, logcatRadio, logcatEvents;

    public void init(String instanceName, Application context, String server, int port, String projectName, String projectVersion) {
        init(instanceName, context, server, port, projectName, projectVersion, "");
    }

    /** Sets up a new session, Transport and file, then sends again what the file kept. */
    public void init(String instanceName, Application context, String server, int port, String projectName, String projectVersion, String userID) {
        this.projectName = projectName;
        this.projectVersion = projectVersion;
        setUserID(userID);
        sessionID = UUID.randomUUID().toString();
        filesDir = context.getFilesDir().getAbsolutePath();
        if (fileHandler != null) fileHandler.close();
        fileHandler = new FileHandler(new File(filesDir, instanceName + ".nelolog").getAbsolutePath());
        Transport t = new Transport(server, port, this);
        t.setEnableLogcatMain(logcatMain);
        t.setEnableLogcatRadio(logcatRadio);
        t.setEnableLogcatEvents(logcatEvents);
        transport = t;
        init = true;
        try {
            fileHandler.checkExistingLog();
        } catch (IOException e) {
            Log.w("[NELO2] NeloLogInstance", "cannot resend saved events: " + e);
        }
        if (sendInitLog) info("NeloInit", "NELO2 initialized: " + instanceName);
    }

    /** A new event, or null when NELO is off for this instance or the level is under the filter. */
    private NeloEvent newEvent(Nelo2LogLevel level, Throwable t, String flag, String message, String summary) {
        if (!init || !neloEnable || level.ordinal() < logLevelFilter.ordinal()) return null;
        return new NeloEvent(this, level, t, flag, message, summary);
    }

    private void log(Nelo2LogLevel level, Throwable t, String flag, String message, String summary) {
        NeloEvent event = newEvent(level, t, flag, message, summary);
        if (event != null) NeloLog.getLogQueue().put(event);
    }

    public void debug(Throwable t, String flag, String message, String summary) { log(DEBUG, t, flag, message, summary); }
    public void debug(Throwable t, String flag, String message) { log(DEBUG, t, flag, message, null); }
    public void debug(String flag, String message, String summary) { log(DEBUG, null, flag, message, summary); }
    public void debug(String flag, String message) { log(DEBUG, null, flag, message, null); }
    public void info(Throwable t, String flag, String message, String summary) { log(INFO, t, flag, message, summary); }
    public void info(Throwable t, String flag, String message) { log(INFO, t, flag, message, null); }
    public void info(String flag, String message, String summary) { log(INFO, null, flag, message, summary); }
    public void info(String flag, String message) { log(INFO, null, flag, message, null); }
    public void warn(Throwable t, String flag, String message, String summary) { log(WARN, t, flag, message, summary); }
    public void warn(Throwable t, String flag, String message) { log(WARN, t, flag, message, null); }
    public void warn(String flag, String message, String summary) { log(WARN, null, flag, message, summary); }
    public void warn(String flag, String message) { log(WARN, null, flag, message, null); }
    public void error(Throwable t, String flag, String message, String summary) { log(ERROR, t, flag, message, summary); }
    public void error(Throwable t, String flag, String message) { log(ERROR, t, flag, message, null); }
    public void error(String flag, String message, String summary) { log(ERROR, null, flag, message, summary); }
    public void error(String flag, String message) { log(ERROR, null, flag, message, null); }
    public void fatal(Throwable t, String flag, String message, String summary) { log(FATAL, t, flag, message, summary); }
    public void fatal(Throwable t, String flag, String message) { log(FATAL, t, flag, message, null); }
    public void fatal(String flag, String message, String summary) { log(FATAL, null, flag, message, summary); }
    public void fatal(String flag, String message) { log(FATAL, null, flag, message, null); }

    public void crash(Throwable t, String flag, String message, String summary) {
        crash(new BrokenInfo(t, Thread.currentThread().getName()), flag, message, summary, sessionID);
    }

    public void crash(Throwable t, String flag, String message) { crash(t, flag, message, null); }

    /** Sends a FATAL crash event at once, not through the queue. */
    public void crash(BrokenInfo brokenInfo, String flag, String message, String summary, String sessionID) {
        NeloEvent event = newEvent(FATAL, null, flag, message, summary);
        if (event == null) return;
        event.setCrash(brokenInfo, sessionID);
        transport.sendNeloEvent(event);
    }

    /** Queues an INFO event carrying the logcat dump of the enabled buffers. */
    public void sendLogcat(String flag, String message, String summary) {
        NeloEvent event = newEvent(INFO, null, flag, message, summary);
        if (event == null) return;
        event.setLogcat(transport.readLogcat());
        NeloLog.getLogQueue().put(event);
    }

    /** Sends this instance's queued events now. */
    public void flush() {
        if (!init) return;
        for (NeloEvent event : NeloLog.getLogQueue().takeAll(this)) transport.sendNeloEvent(event);
    }

    public boolean isInit() { return init; }
    public String getProjectName() { return projectName; }
    public String getProjectVersion() { return projectVersion; }
    public String getSessionID() { return sessionID; }
    public String getFilesDir() { return filesDir; }
    public Transport getTransport() { return transport; }
    public FileHandler getFileHandler() { return fileHandler; }
    public long getFileSize() { return fileHandler == null ? 0 : fileHandler.getFileSize(); }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID == null ? "" : userID; }
    public String getLogType() { return logType; }
    public void setLogType(String logType) { this.logType = logType; }
    public String getLogSource() { return logSource; }
    public void setLogSource(String logSource) { this.logSource = logSource; }
    Map<String, String> getCustomMessages() { return customMessages; }
    public void putCustomMessage(String key, String value) { customMessages.put(key, value); }
    public void removeCustomMessage(String key) { customMessages.remove(key); }
    public void clearCustomMessage() { customMessages.clear(); }
    public boolean getDebug() { return debug; }
    public void setDebug(boolean debug) { this.debug = debug; }
    public boolean getNeloEnable() { return neloEnable; }
    public void setNeloEnable(boolean enable) { neloEnable = enable; }
    public boolean getSendInitLog() { return sendInitLog; }
    public void setSendInitLog(boolean enable) { sendInitLog = enable; }
    public NeloSendMode getNeloSendMode() { return neloSendMode; }
    public void setNeloSendMode(NeloSendMode mode) { neloSendMode = mode; }
    public int getMaxFileSize() { return maxFileSize; }
    public void setMaxFileSize(int size) { maxFileSize = size; }
    public Nelo2LogLevel getLogLevelFilter() { return logLevelFilter; }
    public void setLogLevelFilter(Nelo2LogLevel filter) { logLevelFilter = filter; }
    public boolean getEnableLogcatMainInternal() { return logcatMain; }
    public void setEnableLogcatMain(boolean enable) { logcatMain = enable; }
    public boolean getEnableLogcatRadioInternal() { return logcatRadio; }
    public void setEnableLogcatRadio(boolean enable) { logcatRadio = enable; }
    public boolean getEnableLogcatEventsInternal() { return logcatEvents; }
    public void setEnableLogcatEvents(boolean enable) { logcatEvents = enable; }
}
