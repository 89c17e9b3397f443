package com.linecorp.common.android.growthy.httpclient.apachehttpclientwrap;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * The https socket factory for the Apache HttpClient: the platform's TLS sockets.
 */
public class FixedSSLSocketFactoryForHttpClient {

    private FixedSSLSocketFactoryForHttpClient() {
    }

    public static SSLSocketFactory getInstance() {
        return SSLSocketFactory.getSocketFactory();
    }
}
