/*
 * Static entry point for asynchronous HTTP GET and POST. Each call gets one shared
 * IHttpClientImpl, which queues the request on a background thread using the current static
 * timeouts. The result comes back through Response on that thread. Exceptions thrown while queuing
 * are caught and reported to the callback with status 600. mapToPostString builds form-encoded
 * text that a caller can pass as a POST body.
 */
package com.linecorp.common.android.growthy.httpclient;

import android.os.Build;

import com.linecorp.common.android.growthy.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpClient {

    private static final String   TAG                 = HttpClient.class.getName();

    public static final boolean   MODE_HTTP           = false;
    public static final boolean   MODE_HTTPS          = true;

    /**
     * Defaults are 5 s to connect and 10 s to read. These static values are read on each send, so
     * a setter affects every later request from any caller.
     */
    protected static int          connectionTOMillis  = 5000;
    protected static int          readTOMillis        = 10000;

    private static IHttpClientImpl httpClientImpl     = null;

    /**
     * ConnectionTimer設定メソッド.
     * 
     * @param time ConnectionTimer設定値(ミリ秒)
     */
    public static void setConnectionTimeout(int time) {
        connectionTOMillis = time;
    }

    /**
     * ReadTimer設定メソッド.
     * 
     * @param time ReadTimer設定値(ミリ秒)
     */
    public static void setReadTimeout(int time) {
        readTOMillis = time;
    }

    /**
     * 有効なHttpClient実装クラスを取得する.
     */
    private static IHttpClientImpl getHttpClientImpl() {

        IHttpClientImpl clientImpl = null;
        // Android 2.2 (FROYO) and older get the Apache-based client; newer releases get the
        // HttpURLConnection one. The instance is created once and cached in httpClientImpl, so
        // later calls reuse that first choice.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            if(httpClientImpl == null){
                httpClientImpl = new HttpClientImplApacheHttpClient ();
            }
            clientImpl = httpClientImpl;
        } else {
            if(httpClientImpl == null){
                httpClientImpl = new HttpClientImplHttpUrlConnection();
            }
            clientImpl = httpClientImpl;
        }
        return clientImpl;
    }

    /**
     * 
     * @param isHttps     Https利用。
     * @param reqUrl      URL パラメータ指定すること。
     * @param prop        ヘッダーに指定するプロパティ String型K-V
     * @param requestBody   HttpPOST時のBody部。
     * @param callback    結果受け取り処理クラス
     */
    public static void aSyncPost(boolean isHttps, String reqUrl, Map<String, String> param, Map<String, String> prop, String requestBody, Response callback) {

        IHttpClientImpl clientImpl = getHttpClientImpl();

        Log.d(TAG, "HTTP URL : " +reqUrl);

        try {
            // send only hands the work to a thread pool. A failure here, such as a task rejected
            // because the pool is full, is reported synchronously to the callback with status 600.
            clientImpl.send("POST", isHttps, reqUrl, param, prop, requestBody, callback, connectionTOMillis, readTOMillis);
        } catch (Exception e) {

            Log.e(TAG, "aSyncPost "+e.getLocalizedMessage(), e);

            if(callback != null){
                callback.onResponse(null, 600, e);
            }

        }
    }

    /**
     * 
     * @param isHttps     Https利用。
     * @param reqUrl      URL パラメータ指定すること。
     * @param prop        ヘッダーに指定するプロパティ String型K-V
     * @param callback    結果受け取り処理クラス
     */
    public static void aSyncGet(boolean isHttps, String reqUrl, Map<String, String> param, Map<String, String> prop, Response callback) {

        IHttpClientImpl clientImpl = getHttpClientImpl();

        Log.d(TAG, "HTTP URL : " +reqUrl);

        try {
            clientImpl.send("GET", isHttps, reqUrl, param, prop, null, callback, connectionTOMillis, readTOMillis);
        } catch (Exception e) {

            Log.e(TAG, "aSyncGet "+e.getLocalizedMessage(), e);

            if(callback != null){
                callback.onResponse(null, 600, e);
            }

        }
    }

    /**
     * KeyValueの対応Mapを受け取って、requestBodyに載せるstringに
     */
    public static String mapToPostString(Map<String, String> param){

        // Joins entries as key=value with '&' in the map's iteration order. Keys are appended raw
        // and only values are URL-encoded as UTF-8, so {a: "x y"} gives "a=x+y". An empty map
        // gives an empty string.
        StringBuilder params=new StringBuilder("");
        boolean isfirst = true;

        for ( Map.Entry<String, String> e: param.entrySet()) {
            if(isfirst){
                isfirst=false;
            }else{
                params.append("&");
            }
            params.append(e.getKey()).append("=");
            try{
                params.append(URLEncoder.encode(e.getValue(), "UTF-8"));                            
            }catch(UnsupportedEncodingException e1){
                e1.printStackTrace();
            }
        }

        return params.toString();

    }

    public interface Response {

        /**
         * HTTPレスポンス受け取りメソッド。実際のHTTPリクエストはスレッド上で実行されるので、
         * HTTPレスポンス受け取りもスレッド上でディスパッチされる。
         * @param data ヘッダーを除いたデータ
         * @param resCode HTTPレスポンスコード。
         * @param exception 発生したException
         */
        void onResponse(InputStream data, int resCode, Exception exception);

    }
}
