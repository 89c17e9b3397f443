/*
 * HttpURLConnection back end for HttpClient: send queues an HttpClientThreadHttpUrlConnection,
 * carrying the request and its timeouts, on a thread pool.
 */
package com.linecorp.common.android.growthy.httpclient;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpClientImplHttpUrlConnection implements IHttpClientImpl {

    private static final String   TAG                 = HttpClientImplHttpUrlConnection.class.getName();

    /**
     * Same bounds as the Apache back end: up to five workers and no queue, so execute rejects
     * extra concurrent requests.
     */
    protected static ExecutorService ex               =
                                                        new ThreadPoolExecutor(0, 5, 120L, TimeUnit.SECONDS, new SynchronousQueue<Runnable> ());

    public HttpClientImplHttpUrlConnection(){
    }

    @Override
    public void send(String reqMethod, boolean isHttps, String reqUrl,
            Map<String, String> param, Map<String, String> prop,
            String requestBody, HttpClient.Response callback,
            int connectionTimerMillis, int readTimerMillis) throws Exception {
        // Passing a null socket factory leaves HTTPS connections on the default factory.
        ex.execute(new HttpClientThreadHttpUrlConnection(
                reqMethod, isHttps, reqUrl, param, prop,
                requestBody, callback, connectionTimerMillis, readTimerMillis, null));
    }
}
