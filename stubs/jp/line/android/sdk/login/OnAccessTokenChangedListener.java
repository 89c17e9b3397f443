// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk.login;

import jp.line.android.sdk.model.AccessToken;

public interface OnAccessTokenChangedListener {
    void onAccessTokenChanged(AccessToken newAccessToken);
}
