/*
 * Runnable that performs one request through Apache HttpClient and reports the outcome to
 * HttpClient.Response. It checks connectivity, builds the URL from reqUrl, the scheme flag and the
 * query parameters, then sends GET or POST with headers. It unwraps gzip bodies and finally shuts
 * down the per-request connection manager. The callback receives status 6000 when offline, -1 when
 * no response arrived, and otherwise the server's status.
 */
package com.linecorp.common.android.growthy.httpclient;

import android.net.Uri;
import android.text.TextUtils;

import com.linecorp.lgcorelite.util.LGNetworkUtil;
import com.linecorp.common.android.growthy.httpclient.apachehttpclientwrap.HttpClientWrap;

import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;

public class HttpClientThreadApacheHttpClient extends AbstractHttpClientThread {

    private String      reqMethod;
    private boolean     isHttps;
    private String      reqUrl;
    private Map<String, String> param;
    private Map<String, String> prop;
    private String requestBody;
    private HttpClient.Response callback;
    /**
     * Built for this request alone by HttpClientImplApacheHttpClient; its connection manager is
     * shut down at the end of run.
     */
    private HttpClientWrap httpClientWrap;

    public HttpClientThreadApacheHttpClient(String reqMethod, boolean isHttps, String reqUrl, Map<String, String> param,
            Map<String, String> prop, String requestBody, HttpClient.Response callback, HttpClientWrap httpClientWrap) {
        this.reqMethod = reqMethod;
        this.isHttps = isHttps;
        this.reqUrl = reqUrl;
        this.param = param;
        this.prop = prop;
        this.requestBody = requestBody;
        this.callback = callback;
        this.httpClientWrap = httpClientWrap;
    }

    @Override
    public void run() {

        // ネットワーク疎通チェック
        if (!LGNetworkUtil.isNetworkConnected()) {
            // When offline, the callback gets status 6000 with no data and no exception.
            callback.onResponse(null, 6000, null);
        } else {

            HttpResponse httpResponse = null;
            Exception exception = null;

            HttpClientWrap httpClient = this.httpClientWrap;

            // URL部の生成
            String sendUrl = "";
            Uri.Builder builder = new Uri.Builder();
            if (isHttps) {

                builder.scheme("https");
                if (reqUrl.startsWith("https://")) {
                    sendUrl = reqUrl.substring("https://".length());
                } else
                    sendUrl = reqUrl;

            } else {

                builder.scheme("http");
                if (reqUrl.startsWith("http://")) {
                    sendUrl = reqUrl.substring("http://".length());
                } else
                    sendUrl = reqUrl;

            }
            builder.encodedAuthority(sendUrl);

            // パラメータ部の生成
            if (param != null) {
                for (String keyParam : param.keySet()) {
                    // Uri.Builder encodes each key and value as it appends them to the query.
                    builder.appendQueryParameter(keyParam, param.get(keyParam));
                }
            }

            try {

                // リクエストオブジェクトの生成
                HttpUriRequest req;
                // GET or POST is chosen by whether requestBody is null; reqMethod is not consulted
                // here.
                if (requestBody == null) {
                    req = new HttpGet(builder.build().toString());
                } else {
                    HttpPost requestPost = new HttpPost(builder.build().toString());
                    requestPost.setEntity(new StringEntity(requestBody));
                    req = requestPost;
                }

                // Set before the caller's headers, so a prop entry with the same name replaces it,
                // because setHeader overwrites.
                req.setHeader("Accept-Encoding", "gzip, deflate");

                // ヘッダー部の設定
                if (prop != null) {
                    for (String keyProp : prop.keySet()) {
                        req.setHeader(keyProp, prop.get(keyProp));
                    }
                }

                // HTTP実行部
                httpResponse = httpClient.execute(req);
            } catch (Exception e) {

                exception = e;
            } finally {
                // When there is no response, for example after execute threw, the callback gets
                // status -1 with the caught exception.
                if (httpResponse == null || httpResponse.getStatusLine() == null) {
                    callback.onResponse(null, -1, exception);
                } else {

                    if (httpResponse.getEntity() == null) {
                        // メソッドの種類によっては正常のデータが取れないことがある。
                        callback.onResponse(null, httpResponse.getStatusLine().getStatusCode(), exception);
                    } else {

                        // The stream is readable only while the callback runs, because the
                        // connection manager is shut down after it returns.
                        try {

                            // The callback gets a decompressing stream when the entity's
                            // Content-Encoding mentions gzip, and the raw content otherwise.
                            // Opening either can throw; that is reported along with the status
                            // code.
                            if (isGZipHttpResponse(httpResponse)) {
                                callback.onResponse(new GZIPInputStream(httpResponse.getEntity().getContent()),
                                                httpResponse.getStatusLine().getStatusCode(), null);
                            } else {
                                callback.onResponse(httpResponse.getEntity().getContent(),
                                                httpResponse.getStatusLine().getStatusCode(), null);
                            }

                        } catch (Exception e) {
                            callback.onResponse(null, httpResponse.getStatusLine().getStatusCode(), e);
                        }
                    }
                }

                // リクエストごとに生成したコネクションマネージャを破棄する。
                httpClient.getConnectionManager().shutdown();
            }
        }
    }

    private boolean isGZipHttpResponse(HttpResponse httpResponse) {

        boolean isGzip = false;
        // Any Content-Encoding containing "gzip" counts, such as "x-gzip"; a missing or empty
        // header means the body is plain.
        Header header = httpResponse.getEntity().getContentEncoding();
        if (header != null) {
            String encoder = header.getValue();
            if (!TextUtils.isEmpty(encoder) && encoder.contains("gzip")) {
                isGzip = true;
            }
        }
        return isGzip;
    }

}
