/*
 * Fetches whole LINE friend lists by paging through the SDK's API client, blocking the calling
 * thread until each page completes, so these tasks belong on an executor such as the shared pool
 * here. UsersBatchTask drives the paging and the error mapping, while its two subclasses choose
 * only the API call and the listener callback. GetNonGameFriendBatchTask runs both of them and
 * subtracts game friends from friends by mid. Failures become LGCoreLiteError codes and messages,
 * and an expired token also logs the user out.
 */
package com.linecorp.lgcorelite;

import com.linecorp.game.commons.android.Log;
import com.linecorp.lgcorelite.enums.LGCoreLiteError;
import com.linecorp.lgcorelite.enums.LGCoreLiteErrorMsg;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import jp.line.android.sdk.LineSdkContext;
import jp.line.android.sdk.api.ApiClient;
import jp.line.android.sdk.api.ApiRequestFuture;
import jp.line.android.sdk.api.ApiRequestFutureListener;
import jp.line.android.sdk.exception.LineSdkApiError;
import jp.line.android.sdk.exception.LineSdkApiException;
import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

/**
 * API tasks that take several LINE API requests, run off the UI thread.
 */
public class APITasks {
	private static final String TAG = "APITasks";
	/** Friends asked for in one request */
	private static final int PAGE_SIZE = 100;
	private static final long TIMEOUT_SECONDS = 10;

	/**
	 * A cached pool starts threads as tasks arrive, so tasks that each block up to ten seconds per
	 * page do not queue behind one another.
	 */
	private static final ExecutorService apiTaskExecutor = Executors.newCachedThreadPool();

	public static ExecutorService getAPITaskExecutor() {
		return apiTaskExecutor;
	}

	/** A failed request, with the code and message that LGSocialGraph reports for the same failure. */
	static class APITaskException extends Exception {
		private static final long serialVersionUID = 1L;
		/**
		 * An LGCoreLiteError code, passed to listeners as the status.
		 */
		final int code;

		APITaskException(final int code, final String msg) {
			super(msg);
			this.code = code;
		}
	}

	/**
	 * Failed calls hand listeners this empty list instead of null.
	 */
	private static Users emptyUsers() {
		return new Users(0, 0, 0, 0, new ArrayList<Profile>());
	}

	/** Reads every page of a friend list. */
	abstract static class UsersBatchTask implements Callable<Users> {
		private final LineSdkContext lineSdkContext;
		@Nullable
		private final LGCoreLiteSocialGraphListener lgSocialGraphListener;

		UsersBatchTask(final LineSdkContext lineSdkContext,
				@Nullable final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
			this.lineSdkContext = lineSdkContext;
			this.lgSocialGraphListener = lgSocialGraphListener;
		}

		/**
		 * Must pass listener on to the API call, because requestPage waits for its
		 * requestComplete; start is the 1-based position of the first friend wanted.
		 */
		abstract ApiRequestFuture<Users> request(ApiClient apiClient, int start, ApiRequestFutureListener<Users> listener);

		abstract void report(LGCoreLiteSocialGraphListener lgSocialGraphListener, int status, String msg, Users users);

		/**
		 * Returns the merged list or throws, and tells the listener first if there is one, so both
		 * the caller and the listener see every outcome.
		 */
		@Override
		public Users call() throws APITaskException {
			try {
				final List<Profile> all = new ArrayList<>();
				Users page;
				// Each page starts one past the friends gathered so far: with 250 friends, starts
				// 1, 101 and 201 return 100, 100 and 50, and the loop stops at the reported total.
				// An empty page also stops it, so a total larger than what the server returns
				// cannot loop forever.
				do {
					page = requestPage(all.size() + 1);
					all.addAll(page.users);
				} while (!page.users.isEmpty() && all.size() < page.total);
				// The merged result claims start 1 and a display size equal to its own count; the
				// total comes from the last page.
				final Users users = new Users(all.size(), page.total, 1, all.size(), all);
				if (lgSocialGraphListener != null) {
					report(lgSocialGraphListener, LGCoreLiteError.NONE.getCode(), LGCoreLiteErrorMsg.NONE.getMsg(), users);
				}
				return users;
			} catch (APITaskException e) {
				if (lgSocialGraphListener != null) {
					// The listener gets the mapped code with an empty list, then the exception
					// goes on to the caller.
					report(lgSocialGraphListener, e.code, e.getMessage(), emptyUsers());
				}
				throw e;
			}
		}

		/**
		 * A timeout or interrupt has no status to map, so either one is reported as UNKNOWN.
		 */
		private Users requestPage(final int start) throws APITaskException {
			final CountDownLatch done = new CountDownLatch(1);
			final ApiRequestFuture<Users> future = request(lineSdkContext.getApiClient(), start,
					new ApiRequestFutureListener<Users>() {
						@Override
						public void requestComplete(final ApiRequestFuture<Users> future) {
							done.countDown();
						}
					});
			try {
				if (!done.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
					throw new APITaskException(LGCoreLiteError.UNKNOWN.getCode(), LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg());
				}
			} catch (InterruptedException e) {
				throw new APITaskException(LGCoreLiteError.UNKNOWN.getCode(), LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg());
			}
			// Any status but SUCCESS, canceled included, is mapped from its cause; a null cause or
			// one that is not from LINE becomes UNKNOWN.
			switch (future.getStatus()) {
				case SUCCESS:
					return future.getResponseObject();
				default:
					throw failure(future.getCause());
			}
		}

		/**
		 * The token-expired check comes before the apiError checks, so an expired token is
		 * reported as EXPIRED_ACCESS_TOKEN whatever its apiError is.
		 */
		private APITaskException failure(final Throwable cause) {
			Log.e(TAG, "request failed: " + cause);
			if (!(cause instanceof LineSdkApiException)) {
				return new APITaskException(LGCoreLiteError.UNKNOWN.getCode(), LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg());
			}
			final LineSdkApiException apiException = (LineSdkApiException) cause;
			if (apiException.isAccessTokenExpired()) {
				// Clears the stored login; the Future that logout returns is not awaited.
				lineSdkContext.getAuthManager().logout();
				return new APITaskException(LGCoreLiteError.EXPIRED_ACCESS_TOKEN.getCode(),
						LGCoreLiteErrorMsg.EXPIRED_ACCESSTOKEN.getMsg());
			} else if (apiException.apiError == LineSdkApiError.NOT_FOUND_ACCESS_TOKEN) {
				return new APITaskException(LGCoreLiteError.NOT_EXIST_ACCESS_TOKEN.getCode(),
						LGCoreLiteErrorMsg.NOT_EXIST_ACCESSTOKEN.getMsg());
			} else if (apiException.apiError == LineSdkApiError.SERVER_ERROR && apiException.serverError != null) {
				return new APITaskException(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), apiException.serverError.statusMessage);
			}
			return new APITaskException(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), apiException.getMessage());
		}
	}

	/** All my friends */
	public static class GetMyFriendBatchTask extends UsersBatchTask {
		public GetMyFriendBatchTask(final LineSdkContext lineSdkContext,
				@Nullable final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
			super(lineSdkContext, lgSocialGraphListener);
		}

		@Override
		ApiRequestFuture<Users> request(final ApiClient apiClient, final int start,
				final ApiRequestFutureListener<Users> listener) {
			return apiClient.getFriends(start, PAGE_SIZE, listener);
		}

		@Override
		void report(final LGCoreLiteSocialGraphListener lgSocialGraphListener, final int status, final String msg,
				final Users users) {
			lgSocialGraphListener.onGetMyFriendsAsyncComplete(status, msg, users);
		}
	}

	/** All my friends who play this game */
	public static class GetMyGameFriendBatchTask extends UsersBatchTask {
		public GetMyGameFriendBatchTask(final LineSdkContext lineSdkContext,
				@Nullable final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
			super(lineSdkContext, lgSocialGraphListener);
		}

		@Override
		ApiRequestFuture<Users> request(final ApiClient apiClient, final int start,
				final ApiRequestFutureListener<Users> listener) {
			return apiClient.getSameChannelFriend(start, PAGE_SIZE, listener);
		}

		@Override
		void report(final LGCoreLiteSocialGraphListener lgSocialGraphListener, final int status, final String msg,
				final Users users) {
			lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(status, msg, users);
		}
	}

	/** My friends who don't play this game: all friends less the game friends */
	public static class GetNonGameFriendBatchTask implements Runnable {
		private final UsersBatchTask friendsTask;
		private final UsersBatchTask gameFriendsTask;
		private final LGCoreLiteSocialGraphListener lgSocialGraphListener;

		public GetNonGameFriendBatchTask(final LineSdkContext lineSdkContext, final GetMyFriendBatchTask friendsTask,
				final GetMyGameFriendBatchTask gameFriendsTask,
				final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
			this.friendsTask = friendsTask;
			this.gameFriendsTask = gameFriendsTask;
			this.lgSocialGraphListener = lgSocialGraphListener;
		}

		@Override
		public void run() {
			try {
				// The two lists are fetched one after the other on this thread; if the friend list
				// fails, the game-friend list is never requested.
				final Users friends = friendsTask.call();
				final Set<String> gameFriendMids = new HashSet<>();
				for (Profile gameFriend : gameFriendsTask.call().users) {
					gameFriendMids.add(gameFriend.mid);
				}
				final List<Profile> nonGameFriends = new ArrayList<>();
				for (Profile friend : friends.users) {
					if (!gameFriendMids.contains(friend.mid)) {
						nonGameFriends.add(friend);
					}
				}
				// Example: friends Cony, Sally, Moon and James, with game friends Cony and Moon,
				// leave Sally and James, reported as Users(2, 2, 1, 2, …).
				final int size = nonGameFriends.size();
				lgSocialGraphListener.onGetMyNonGameFriendsAsyncComplete(LGCoreLiteError.NONE.getCode(),
						LGCoreLiteErrorMsg.NONE.getMsg(), new Users(size, size, 1, size, nonGameFriends));
			} catch (APITaskException e) {
				// Either list's failure ends the task with its code and an empty list; unlike
				// UsersBatchTask, this task does not check its listener for null.
				lgSocialGraphListener.onGetMyNonGameFriendsAsyncComplete(e.code, e.getMessage(), emptyUsers());
			}
		}
	}
}
