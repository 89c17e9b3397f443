// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk;

import android.content.Context;

public class LineSdkContextManager {
    private static LineSdkContext sdkContext;

    public static synchronized void initialize(Context context) {
        if (sdkContext == null) {
            sdkContext = new LineSdkContext();
        }
    }

    public static synchronized LineSdkContext getSdkContext() {
        return sdkContext;
    }
}
