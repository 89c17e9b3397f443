// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
// The stand-in's implementation is LineStandIn.Api; every request is complete when the call returns.
package jp.line.android.sdk.api;

import java.util.Map;

import jp.line.android.sdk.model.PostEventResult;
import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public abstract class ApiClient {
    public abstract ApiRequestFuture<Profile> getMyProfile(ApiRequestFutureListener<Profile> listener);

    public abstract ApiRequestFuture<Users> getFriends(int start, int display, ApiRequestFutureListener<Users> listener);

    public abstract ApiRequestFuture<Users> getSameChannelFriend(int start, int display,
            ApiRequestFutureListener<Users> listener);

    public abstract ApiRequestFuture<Users> getFriends(String[] mids, ApiRequestFutureListener<Users> listener);

    public abstract ApiRequestFuture<PostEventResult> postEvent(String[] mids, int toChannelId, String eventType,
            Map<String, Object> content, Map<String, Object> options, ApiRequestFutureListener<PostEventResult> listener);
}
