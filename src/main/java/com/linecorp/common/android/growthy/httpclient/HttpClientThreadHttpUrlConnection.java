/*
 * Runnable that performs one request through HttpURLConnection and always ends by passing a
 * stream, a status and an exception to HttpClient.Response. It checks connectivity and builds the
 * full URL with an encoded query, adding a scheme prefix when one is missing. It applies the
 * method, timeouts, headers and an optional socket factory, writes the body, and then reads either
 * the normal stream or the error stream. The connection is disconnected right after the callback
 * returns.
 */
package com.linecorp.common.android.growthy.httpclient;

import com.linecorp.lgcorelite.util.LGNetworkUtil;
import com.linecorp.common.android.growthy.util.Log;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpClientThreadHttpUrlConnection extends AbstractHttpClientThread {

    private static final String TAG         = HttpClientThreadHttpUrlConnection.class.getName();

    /**
     * Applied only to HTTPS connections, and only when non-null.
     */
    private SSLSocketFactory sslSocketFactory;

    public HttpClientThreadHttpUrlConnection(String reqMethod, boolean isHttps, String reqUrl, Map<String, String> param,
            Map<String, String> prop, String requestBody, HttpClient.Response callback, int connectionTimerMillis,
            int readTimerMillis, SSLSocketFactory sslSocketFactory) {

        this.reqMethod = reqMethod;
        this.isHttps = isHttps;
        this.reqUrl = reqUrl;
        this.param = param;
        this.prop = prop;
        this.requestBody = requestBody;
        this.callback = callback;
        this.connectionTimerMillis = connectionTimerMillis;
        this.readTimerMillis = readTimerMillis;
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override
    public void run() {

        // ネットワーク疎通チェック
        if (!LGNetworkUtil.isNetworkConnected()) {
             Log.e(TAG, "Netework is off-line");
             // When offline, the callback gets status 6000 with no stream and no exception.
             callback.onResponse(null, 6000, null);
        } else {

            // Marker status that stays in place when the response code can't be read and no other
            // case sets one.
            int resCode = Integer.MIN_VALUE;
            HttpURLConnection httpConnection = null;
            Exception exception = null;
            InputStream data = null;

            try {

                StringBuffer sbUrl = new StringBuffer();
                // The first key starts the string with reqUrl and "?", and later keys add "&".
                // Keys and values are both URL-encoded, so reqUrl "h/a" with {k: "v w"} gives
                // "h/a?k=v+w".
                if (param != null) {

                    for (String keyParam : param.keySet()) {
                        if (sbUrl.length() != 0) {
                            sbUrl.append("&");
                        } else {
                            sbUrl.append(reqUrl + "?");
                        }
                        sbUrl.append(URLEncoder.encode(keyParam, "UTF-8") + "=");
                        sbUrl.append(URLEncoder.encode(param.get(keyParam), "UTF-8"));
                    }
                } else {
                    sbUrl.append(reqUrl);
                }

                if (isHttps) {

                    if (!reqUrl.startsWith("https")) {
                        sbUrl.insert(0, "://");
                        sbUrl.insert(0, "https");
                    }

                } else {

                    if (!reqUrl.startsWith("http")) {
                        sbUrl.insert(0, "://");
                        sbUrl.insert(0, "http");
                    }

                }

                // URLコネクションの生成
                URL url = new URL(sbUrl.toString());
                httpConnection = (HttpURLConnection) url.openConnection();
                if (sslSocketFactory != null && httpConnection instanceof HttpsURLConnection) {
                    ((HttpsURLConnection) httpConnection).setSSLSocketFactory(sslSocketFactory);
                }
                httpConnection.setUseCaches(false);
                // Unlike the Apache path, the method here is taken from reqMethod.
                httpConnection.setRequestMethod(reqMethod);
                httpConnection.setConnectTimeout(this.connectionTimerMillis);
                httpConnection.setReadTimeout(this.readTimerMillis);

                // Output must be enabled before connect for the body to be written.
                if (requestBody != null) {
                    httpConnection.setDoOutput(true);
                }

                if (prop != null) {
                    for (String keyProp : prop.keySet()) {
                        httpConnection.setRequestProperty(keyProp, prop.get(keyProp));
                    }
                }
                httpConnection.setDoInput(true);

                Log.d(TAG, "URL "                           + httpConnection.getURL().toString());
                Log.d(TAG, "UseCaches "                     + httpConnection.getUseCaches());
                Log.d(TAG, "RequestMethod "                 + httpConnection.getRequestMethod());
                Log.d(TAG, "RequestBody "                   + requestBody);

                Log.d(TAG, "ConnectTimeout "                + httpConnection.getConnectTimeout());
                Log.d(TAG, "DoOutput "                      + httpConnection.getDoOutput());
                Log.d(TAG, "RequestProperties.size() "      + httpConnection.getRequestProperties().size());
                Log.d(TAG, "RequestProperties : "           + httpConnection.getRequestProperties());

                httpConnection.connect();

                // The body is encoded with the platform default charset.
                if (requestBody != null) {
                    OutputStream out = new BufferedOutputStream(httpConnection.getOutputStream());
                    out.write(requestBody.getBytes());
                    out.flush();
                }

                try {
                    // getInputStream throws for error statuses such as 404. By then resCode is
                    // already set, so the catch below delivers the error stream with the real
                    // code.
                    resCode = httpConnection.getResponseCode();
                    data = httpConnection.getInputStream();

                    if (httpConnection.getContentEncoding() != null
                            && httpConnection.getContentEncoding().equalsIgnoreCase("gzip")) {
                        data = new GZIPInputStream(data);
                    }

                } catch (IOException e) {

                    // 認証チャレンジによるIOExceptionの場合は401とする。
                    if (e.getMessage() != null && e.getMessage().contains("authentication challenge")) {
                        // An IOException whose message mentions an authentication challenge maps
                        // to 401, even when the code itself couldn't be read.
                        resCode = HttpURLConnection.HTTP_UNAUTHORIZED;
                    }

                    Log.e(TAG, " catch. IOException e:" + e.toString());

                    // Any stream already opened is closed, and then the error stream replaces it;
                    // the error stream can be null when no error body is available.
                    if (data != null) {
                        data.close();
                    }

                    // 200以外のレスポンスの場合は getErrorStream を読み込む必要あり
                    data = httpConnection.getErrorStream();
                }

               
            } catch (Exception e) {
                // Any other failure, from building the URL to connecting or writing, gives status
                // 6001 along with the exception.
                resCode = 6001;
                exception = e;
                Log.e(TAG, "exception:" + e.toString());
            } finally {
                // Runs in every case after the connectivity check, so the callback must finish
                // reading data before it returns; the connection is disconnected right after.
                callback.onResponse(data, resCode, exception);
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
            }
        }
    }

}
