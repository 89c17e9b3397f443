// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
// The stand-in's implementation is LineStandIn.Auth.
package jp.line.android.sdk.login;

import android.app.Activity;

import java.util.concurrent.Future;

import jp.line.android.sdk.model.AccessToken;

public abstract class LineAuthManager {
    public abstract LineLoginFuture login(Activity activity);

    public abstract Future<?> logout();

    public abstract AccessToken getAccessToken();

    public abstract void addOnAccessTokenChangedListener(OnAccessTokenChangedListener listener);
}
