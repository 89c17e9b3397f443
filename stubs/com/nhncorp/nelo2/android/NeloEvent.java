// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

import com.nhncorp.nelo2.android.errorreport.BrokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** An event of an instance, kept as the JSON object that is sent (a snapshot of the instance's state). */
public class NeloEvent {
    private final NeloLogInstance instance;
    private final Nelo2LogLevel level;
    private final JSONObject json = new JSONObject();

    NeloEvent(NeloLogInstance instance, Nelo2LogLevel level, Throwable throwable, String flag, String message, String summary) {
        this.instance = instance;
        this.level = level;
        Map<String, String> custom = instance.getCustomMessages();
        synchronized (custom) {
            for (Map.Entry<String, String> e : custom.entrySet()) put(e.getKey(), e.getValue());
        }
        put("projectName", instance.getProjectName());
        put("projectVersion", instance.getProjectVersion());
        put("logLevel", level.name());
        put("flag", flag);
        put("body", message);
        put("summary", summary);
        put("userId", instance.getUserID());
        put("logType", instance.getLogType());
        put("logSource", instance.getLogSource());
        put("sessionId", instance.getSessionID());
        put("logTime", System.currentTimeMillis());
        if (throwable != null) put("stackTrace", BrokenInfo.stackTraceOf(throwable));
    }

    void setLogcat(String logcat) {
        if (logcat != null) put("logcat", logcat);
    }

    void setCrash(BrokenInfo info, String sessionID) {
        put("crash", true);
        put("exception", info.getException());
        put("exceptionMessage", info.getMessage());
        put("stackTrace", info.getStackTrace());
        put("threadName", info.getThreadName());
        if (sessionID != null) put("sessionId", sessionID);
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value == null ? "" : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public NeloLogInstance getInstance() { return instance; }
    public Transport getTransport() { return instance.getTransport(); }
    public Nelo2LogLevel getLevel() { return level; }
    public JSONObject toJson() { return json; }
}
