// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk;

import jp.line.android.sdk.api.ApiClient;
import jp.line.android.sdk.login.LineAuthManager;

public class LineSdkContext {
    private final LineAuthManager authManager = new LineStandIn.Auth();
    private final ApiClient apiClient = new LineStandIn.Api();

    LineSdkContext() {
    }

    public LineAuthManager getAuthManager() {
        return authManager;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }
}
