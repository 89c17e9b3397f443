/*
 * Sends one HTTP request; the callback and both millisecond timeouts travel with it, and any
 * failure may surface as an Exception.
 */
package com.linecorp.common.android.growthy.httpclient;

import java.util.Map;

/**
 * HTTPリクエストを送信する実装.
 */
public interface IHttpClientImpl {

    void send(String reqMethod, boolean isHttps, String reqUrl, Map<String, String> param, Map<String, String> prop,
            String requestBody, HttpClient.Response callback, int connectionTimerMillis, int readTimerMillis) throws Exception;
}
