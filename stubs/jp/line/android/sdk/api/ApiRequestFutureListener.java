// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk.api;

public interface ApiRequestFutureListener<T> {
    void requestComplete(ApiRequestFuture<T> future);
}
