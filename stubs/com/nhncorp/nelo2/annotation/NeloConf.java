// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.annotation;

import com.nhncorp.nelo2.android.CrashReportMode;
import com.nhncorp.nelo2.android.Nelo2Constants;
import com.nhncorp.nelo2.android.Nelo2LogLevel;
import com.nhncorp.nelo2.android.NeloSendMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** NELO settings put on the Application class, read by NeloLog.init(Application). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeloConf {
    String collectorUrl() default "localhost";
    int serverPort() default 10006;
    String projectName() default "";
    String projectVersion() default "1.0";
    String logType() default Nelo2Constants.defaultLogType;
    String logSource() default Nelo2Constants.defaultLogSource;
    CrashReportMode mode() default CrashReportMode.SLIENT;
    boolean debug() default Nelo2Constants.defaultNelo2Debug;
    boolean sendInitLog() default Nelo2Constants.defaultNelo2SendInitLog;
    NeloSendMode sendMode() default NeloSendMode.ALL;
    Nelo2LogLevel logLevel() default Nelo2LogLevel.DEBUG;
    boolean enableSendLogCatMain() default Nelo2Constants.defaultNelo2EnableLogcat;
    boolean enableSendLogCatRadio() default Nelo2Constants.defaultNelo2EnableLogcat;
    boolean enableSendLogCatEvents() default Nelo2Constants.defaultNelo2EnableLogcat;
}
