/*
 * Holds the inputs of one HTTP request for a Runnable subclass to send. The fields match
 * IHttpClientImpl.send's parameters one for one, and the timeouts are in milliseconds.
 */
package com.linecorp.common.android.growthy.httpclient;

import java.util.Map;

/**
 * 1件のHTTPリクエストをスレッド上で実行する.
 */
public abstract class AbstractHttpClientThread implements Runnable {

    protected String      reqMethod;
    protected boolean     isHttps;
    protected String      reqUrl;
    protected Map<String, String> param;
    protected Map<String, String> prop;
    protected String requestBody;
    protected HttpClient.Response callback;
    protected int connectionTimerMillis;
    protected int readTimerMillis;
}
