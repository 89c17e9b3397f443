// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
// Holds the LINE side in memory (users, friendships, players, inboxes, the token); locks on LineStandIn.class.
package jp.line.android.sdk;

import android.app.Activity;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import jp.line.android.sdk.api.*;
import jp.line.android.sdk.api.ApiRequestFuture.Status;
import jp.line.android.sdk.exception.*;
import jp.line.android.sdk.login.*;
import jp.line.android.sdk.login.LineLoginFuture.Progress;
import jp.line.android.sdk.model.*;

public class LineStandIn {
    private static final Map<String, String> names = new HashMap<>();
    private static final Map<String, Set<String>> friends = new HashMap<>();
    private static final Set<String> players = new HashSet<>();
    private static final Map<String, List<Map<String, Object>>> inboxes = new HashMap<>();
    private static final List<OnAccessTokenChangedListener> listeners = new CopyOnWriteArrayList<>();
    private static AccessToken token;
    private static boolean tokenExpired;
    // The next login signs in as nextMid, else fails with nextError, else (both null) is canceled.
    private static String nextMid;
    private static boolean nextExpired;
    private static LineSdkLoginError nextError;
    private static int nextErrorCode;

    public static synchronized void reset() {
        names.clear();
        friends.clear();
        players.clear();
        inboxes.clear();
        token = null;
        tokenExpired = false;
        nextLoginCancels();
    }

    public static synchronized void addUser(String mid, String displayName) {
        names.put(mid, displayName);
    }

    public static synchronized void addFriends(String mid, String... friendMids) {
        for (String friend : friendMids) {
            friendsOf(mid).add(friend);
            friendsOf(friend).add(mid);
        }
    }

    public static synchronized void addPlayers(String... mids) {
        players.addAll(Arrays.asList(mids));
    }

    public static void nextLoginSignsIn(String mid) {
        nextLogin(mid, false, null, 0);
    }

    public static void nextLoginSignsInWithExpiredToken(String mid) {
        nextLogin(mid, true, null, 0);
    }

    public static void nextLoginCancels() {
        nextLogin(null, false, null, 0);
    }

    public static void nextLoginFails(LineSdkLoginError error, int errorCode) {
        nextLogin(null, false, error, errorCode);
    }

    public static synchronized void expireToken() {
        tokenExpired = true;
    }

    public static void refreshToken() {
        AccessToken refreshed;
        synchronized (LineStandIn.class) {
            if (token == null) {
                return;
            }
            refreshed = token = newToken(token.mid);
            tokenExpired = false;
        }
        for (OnAccessTokenChangedListener listener : listeners) {
            listener.onAccessTokenChanged(refreshed);
        }
    }

    public static synchronized List<Map<String, Object>> inbox(String mid) {
        return new ArrayList<>(inboxes.getOrDefault(mid, Collections.<Map<String, Object>>emptyList()));
    }

    private static synchronized void nextLogin(String mid, boolean expired, LineSdkLoginError error, int errorCode) {
        nextMid = mid;
        nextExpired = expired;
        nextError = error;
        nextErrorCode = errorCode;
    }

    private static Set<String> friendsOf(String mid) {
        return friends.computeIfAbsent(mid, k -> new LinkedHashSet<>());
    }

    private static AccessToken newToken(String mid) {
        return new AccessToken(mid, UUID.randomUUID().toString());
    }

    private static Profile profile(String mid) {
        return new Profile(mid, names.getOrDefault(mid, ""), "", "");
    }

    private static Users page(List<String> mids, int start, int display) {
        int from = Math.min(start - 1, mids.size());
        List<Profile> users = new ArrayList<>();
        for (String mid : mids.subList(from, from + Math.min(display, mids.size() - from))) {
            users.add(profile(mid));
        }
        return new Users(users.size(), mids.size(), start, display, users);
    }

    private interface Work<T> {
        T run(String me) throws LineSdkApiException;
    }

    /** Runs work as the signed-in user; the future is complete and the listener called before this returns. */
    private static <T> ApiRequestFuture<T> request(ApiRequestFutureListener<T> listener, Work<T> work) {
        ApiRequestFuture<T> future;
        try {
            T result;
            synchronized (LineStandIn.class) {
                if (token == null) {
                    throw new LineSdkApiException(LineSdkApiError.NOT_FOUND_ACCESS_TOKEN, 0, null);
                }
                if (tokenExpired) {
                    throw new LineSdkApiException(LineSdkApiError.SERVER_ERROR, 401,
                            new LineSdkApiServerError(401, "The access token has expired."));
                }
                // The work reads the in-memory tables under the class lock on the caller's thread,
                // so the future is finished and the listener called before request returns; the
                // real LINE SDK sends the call to LINE's servers and completes the future later.
                result = work.run(token.mid);
            }
            future = new ApiRequestFuture<>(Status.SUCCESS, result, null);
        } catch (LineSdkApiException e) {
            future = new ApiRequestFuture<>(Status.FAILED, null, e);
        }
        if (listener != null) {
            listener.requestComplete(future);
        }
        return future;
    }

    static class Auth extends LineAuthManager {
        @Override
        public LineLoginFuture login(Activity activity) {
            if (activity == null) {
                return new LineLoginFuture(Progress.FAILED, null,
                        new LineSdkLoginException(LineSdkLoginError.FAILED_START_LOGIN_ACTIVITY, -1));
            }
            synchronized (LineStandIn.class) {
                LineLoginFuture future;
                if (nextMid != null) {
                    token = newToken(nextMid);
                    tokenExpired = nextExpired;
                    future = new LineLoginFuture(Progress.SUCCESS, token, null);
                } else if (nextError != null) {
                    future = new LineLoginFuture(Progress.FAILED, null,
                            new LineSdkLoginException(nextError, nextErrorCode));
                } else {
                    future = new LineLoginFuture(Progress.CANCELED, null, null);
                }
                nextLoginCancels();
                return future;
            }
        }

        @Override
        public Future<?> logout() {
            synchronized (LineStandIn.class) {
                token = null;
                tokenExpired = false;
            }
            FutureTask<Void> done = new FutureTask<>(() -> { }, null);
            done.run();
            return done;
        }

        @Override
        public AccessToken getAccessToken() {
            synchronized (LineStandIn.class) {
                return token;
            }
        }

        @Override
        public void addOnAccessTokenChangedListener(OnAccessTokenChangedListener listener) {
            listeners.add(listener);
        }
    }

    static class Api extends ApiClient {
        @Override
        public ApiRequestFuture<Profile> getMyProfile(ApiRequestFutureListener<Profile> listener) {
            return request(listener, me -> profile(me));
        }

        @Override
        public ApiRequestFuture<Users> getFriends(int start, int display, ApiRequestFutureListener<Users> listener) {
            return request(listener, me -> page(new ArrayList<>(friendsOf(me)), start, display));
        }

        @Override
        public ApiRequestFuture<Users> getSameChannelFriend(int start, int display,
                ApiRequestFutureListener<Users> listener) {
            return request(listener, me -> {
                List<String> playing = new ArrayList<>(friendsOf(me));
                playing.retainAll(players);
                return page(playing, start, display);
            });
        }

        @Override
        public ApiRequestFuture<Users> getFriends(String[] mids, ApiRequestFutureListener<Users> listener) {
            return request(listener, me -> {
                List<Profile> found = new ArrayList<>();
                for (String mid : mids) {
                    if (names.containsKey(mid)) {
                        found.add(profile(mid));
                    }
                }
                return new Users(found.size(), found.size(), 1, mids.length, found);
            });
        }

        @Override
        public ApiRequestFuture<PostEventResult> postEvent(String[] mids, int toChannelId, String eventType,
                Map<String, Object> content, Map<String, Object> options,
                ApiRequestFutureListener<PostEventResult> listener) {
            return request(listener, me -> {
                for (String mid : mids) {
                    if (!friendsOf(me).contains(mid)) {
                        throw new LineSdkApiException(LineSdkApiError.SERVER_ERROR, 403,
                                new LineSdkApiServerError(403, "Not a friend: " + mid));
                    }
                }
                Map<String, Object> event = new HashMap<>();
                event.put("from", me);
                event.put("toChannelId", toChannelId);
                event.put("eventType", eventType);
                event.put("content", new HashMap<>(content));
                for (String mid : mids) {
                    inboxes.computeIfAbsent(mid, k -> new ArrayList<>()).add(event);
                }
                return new PostEventResult(new ArrayList<>(Arrays.asList(mids)));
            });
        }
    }
}
