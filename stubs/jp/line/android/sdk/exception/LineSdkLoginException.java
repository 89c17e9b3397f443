// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk.exception;

public class LineSdkLoginException extends Exception {
    public final LineSdkLoginError error;
    public final int errorCode;

    public LineSdkLoginException(LineSdkLoginError error, int errorCode) {
        super("LINE login failed: " + error + " (errorCode " + errorCode + ")");
        this.error = error;
        this.errorCode = errorCode;
    }
}
