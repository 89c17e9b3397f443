// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk.exception;

public enum LineSdkApiError {
    ILLEGAL_RESPONSE, NOT_FOUND_ACCESS_TOKEN, SERVER_ERROR, UNKNOWN
}
