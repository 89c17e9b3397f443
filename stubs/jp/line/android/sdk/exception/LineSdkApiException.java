// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk.exception;

public class LineSdkApiException extends Exception {
    public final LineSdkApiError apiError;
    public final int httpStatusCode;
    public final LineSdkApiServerError serverError;

    public LineSdkApiException(LineSdkApiError apiError, int httpStatusCode, LineSdkApiServerError serverError) {
        super(serverError != null ? serverError.statusMessage : apiError.name());
        this.apiError = apiError;
        this.httpStatusCode = httpStatusCode;
        this.serverError = serverError;
    }

    /** The server answers 401 to a request made with an expired token. */
    public boolean isAccessTokenExpired() {
        return httpStatusCode == 401;
    }
}
