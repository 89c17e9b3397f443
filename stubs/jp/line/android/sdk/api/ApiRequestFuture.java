// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk.api;

/** A request that is already complete when made. */
public class ApiRequestFuture<T> {
    public enum Status { SUCCESS, FAILED, CANCELED }

    private final Status status;
    private final T responseObject;
    private final Throwable cause;

    public ApiRequestFuture(Status status, T responseObject, Throwable cause) {
        this.status = status;
        this.responseObject = responseObject;
        this.cause = cause;
    }

    public boolean isDone() {
        return true;
    }

    public Status getStatus() {
        return status;
    }

    public T getResponseObject() {
        return responseObject;
    }

    public Throwable getCause() {
        return cause;
    }
}
