package com.linecorp.common.android.growthy.httpclient.apachehttpclientwrap;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * Apache HttpClient made from a connection manager and parameters.
 */
public class HttpClientWrap extends DefaultHttpClient {

    public HttpClientWrap(ClientConnectionManager conman, HttpParams params) {
        super(conman, params);
    }
}
