/*
 * Apache HttpClient back end for HttpClient. send builds a fresh HttpClientWrap on the calling
 * thread, sharing a lazily built scheme registry and base parameters. It then runs the request on
 * a small thread pool through HttpClientThreadApacheHttpClient, which shuts down the wrapper's
 * connection manager when done.
 */
package com.linecorp.common.android.growthy.httpclient;

import com.linecorp.common.android.growthy.httpclient.apachehttpclientwrap.FixedSSLSocketFactoryForHttpClient;
import com.linecorp.common.android.growthy.httpclient.apachehttpclientwrap.HttpClientWrap;
import com.linecorp.common.android.growthy.util.Log;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpVersion;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientImplApacheHttpClient implements IHttpClientImpl {

    private static final String TAG                     = HttpClientImplApacheHttpClient.class.getName();

    /**
     * Keeps no idle core threads, runs at most five workers, and ends idle ones after 120 s. The
     * SynchronousQueue holds no backlog, so a sixth concurrent request makes execute throw, which
     * HttpClient turns into status 600.
     */
    protected static ExecutorService ex                 = 
                                                        new ThreadPoolExecutor(0, 5, 120L, TimeUnit.SECONDS, new SynchronousQueue<Runnable> ());

    private static SchemeRegistry schregForHttpClient   = null;
    private static HttpParams paramsForHttpClient       = null;


    public HttpClientImplApacheHttpClient(){
    }

    @Override
    public void send(String reqMethod, boolean isHttps, String reqUrl, Map<String, String> param, Map<String, String> prop,
            String requestBody, HttpClient.Response callback, int connectionTimerMillis, int readTimerMillis) throws Exception {
            // getHttpClient runs here, before queuing, so its setup work happens on the caller's
            // thread.
            ex.execute(new HttpClientThreadApacheHttpClient(reqMethod, isHttps, reqUrl, param, prop, requestBody,
                            callback, getHttpClient(connectionTimerMillis, readTimerMillis)));
    }

    private static HttpClientWrap getHttpClient(int cTimer, int rTimer) {

        // Registers http on port 80 and https on port 443 once; if setup fails, the registry is
        // reset to null so the next call tries again.
        if (schregForHttpClient == null) {
            schregForHttpClient = new SchemeRegistry();
            try {
                schregForHttpClient.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
                schregForHttpClient.register(new Scheme("https", FixedSSLSocketFactoryForHttpClient.getInstance(), 443));
            } catch (Exception e) {
                Log.e(TAG, "getHttpClient fail. " + e.getLocalizedMessage(), e);
                schregForHttpClient = null;
                return null;
            }
        }

        // The base parameters (UTF-8 content charset, HTTP 1.1) are built once and then copied per
        // request rather than modified.
        if (paramsForHttpClient == null) {
            paramsForHttpClient = new BasicHttpParams();
            HttpProtocolParams.setContentCharset(paramsForHttpClient, "UTF-8");
            HttpProtocolParams.setVersion(paramsForHttpClient, HttpVersion.HTTP_1_1);
        }

        // this request's timeouts, on its own copy
        HttpParams params = paramsForHttpClient.copy();
        HttpConnectionParams.setSoTimeout(params, rTimer);
        HttpConnectionParams.setConnectionTimeout(params, cTimer);

        // Each request gets its own connection manager, which HttpClientThreadApacheHttpClient
        // shuts down after the callback.
        return new HttpClientWrap(new ThreadSafeClientConnManager(params, schregForHttpClient),
                        params);
    }
}
