// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

import com.nhncorp.nelo2.annotation.NeloConf;

/** Settings from the Application's @NeloConf; this class's own (empty) @NeloConf gives the defaults. */
@NeloConf
public class Nelo2Configuration {
    private final NeloConf conf;

    public Nelo2Configuration(NeloConf conf) {
        this.conf = conf != null ? conf : Nelo2Configuration.class.getAnnotation(NeloConf.class);
    }

    public CrashReportMode mode() { return conf.mode(); }
    public boolean debug() { return conf.debug(); }
    public boolean sendInitLog() { return conf.sendInitLog(); }
    public NeloSendMode sendMode() { return conf.sendMode(); }
    public Nelo2LogLevel logLevel() { return conf.logLevel(); }
    public boolean enableSendLogCatMain() { return conf.enableSendLogCatMain(); }
    public boolean enableSendLogCatRadio() { return conf.enableSendLogCatRadio(); }
    public boolean enableSendLogCatEvents() { return conf.enableSendLogCatEvents(); }
    public String collectorUrl() { return conf.collectorUrl(); }
    public int serverPort() { return conf.serverPort(); }
    public String projectName() { return conf.projectName(); }
    public String projectVersion() { return conf.projectVersion(); }
    public String logType() { return conf.logType(); }
    public String logSource() { return conf.logSource(); }
}
