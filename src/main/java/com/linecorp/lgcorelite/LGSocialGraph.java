/*
 * Wraps the LINE SDK ApiClient with five asynchronous social-graph calls: own profile, a page of
 * friends, a page of same-channel friends, an event message post, and profiles by id. Each public
 * method starts a request and returns at once. The SDK later calls requestComplete, which turns
 * the future's status and any LineSdkApiException into an LGCoreLiteError code and message and
 * passes them to the matching listener callback. Failure callbacks carry an empty Profile or Users
 * built in place, not null. An expired access token first logs out through the shared
 * LineSdkContext's auth manager.
 */
package com.linecorp.lgcorelite;

import com.linecorp.game.commons.android.Log;
import com.linecorp.lgcorelite.enums.LGCoreLiteError;
import com.linecorp.lgcorelite.enums.LGCoreLiteErrorMsg;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;
import com.linecorp.lgcorelite.model.LGGetFriendsRequestModel;
import com.linecorp.lgcorelite.model.LGGetProfilesRequestModel;
import com.linecorp.lgcorelite.model.LGSendMessageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.line.android.sdk.LineSdkContext;
import jp.line.android.sdk.api.ApiClient;
import jp.line.android.sdk.api.ApiRequestFuture;
import jp.line.android.sdk.api.ApiRequestFutureListener;
import jp.line.android.sdk.exception.LineSdkApiError;
import jp.line.android.sdk.exception.LineSdkApiException;
import jp.line.android.sdk.exception.LineSdkApiServerError;
import jp.line.android.sdk.model.PostEventResult;
import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

/**
 * Keeps no per-request state; each listener is captured only by its own anonymous callback, so
 * requests started in a row do not share results.
 */
public class LGSocialGraph {
	private static final String TAG = "LGSocialGraph";
	/**
	 * Kept only so the failure handlers can reach getAuthManager().logout() when the SDK reports
	 * an expired access token.
	 */
	private final LineSdkContext lineSdkContext;
	/**
	 * Taken from the context once, in the constructor, and used by every request method below.
	 */
	private final ApiClient apiClient;

	public LGSocialGraph(final LineSdkContext lineSdkContext) {
		this.lineSdkContext = lineSdkContext;
		// The context must be non-null here, because getApiClient is called on it at once.
		this.apiClient = lineSdkContext.getApiClient();
	}

	/**
	 * 自分のプロフィールを取得する
	 * @param lgSocialGraphListener LGSocialGraphListenerのインスタンス
	 */
	public void getMyProfile(final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
		Log.d(TAG,"is called.");
		// Returns without waiting; the profile, or the error mapping below, reaches the listener
		// only once the SDK calls requestComplete.
		apiClient.getMyProfile(new ApiRequestFutureListener<Profile>() {
			@Override
			public void requestComplete(ApiRequestFuture<Profile> future) {
				// SUCCESS sends the response object on. CANCELED and FAILED share one error path,
				// and any other status falls to default, which reports UNKNOWN.
				switch (future.getStatus()) {
					case SUCCESS:
						// Get the responseObject if succeeded.
						Log.d(TAG,"get profile." + future.getResponseObject().toString());
						// Success passes the NONE code and message together with the Profile the
						// SDK returned.
						lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.NONE.getCode(),LGCoreLiteErrorMsg.NONE.getMsg(),future.getResponseObject());
						break;
					case CANCELED:
					// CANCELED has no body of its own and falls through into FAILED, so a
					// cancelled request is also reported from future.getCause().
					case FAILED:
						Throwable cause = future.getCause();
						// A null cause or any other Throwable fails this instanceof test and goes
						// to the else branch, which reports the generic UNKNOWN error.
						if (cause instanceof LineSdkApiException) {
							LineSdkApiException apiException = (LineSdkApiException) cause;
							// The expiry check runs before apiError is read, so an expired token
							// is always reported as EXPIRED_ACCESS_TOKEN, whatever apiError holds.
							if (apiException.isAccessTokenExpired()) {
								// The access token was already expired. Should logout and remove the access token.
								Log.e(TAG, "The access token was already expired.\nShould logout and remove the access token.");
								// The logout happens before the listener is called, so the
								// listener already runs in a logged-out state.
								lineSdkContext.getAuthManager().logout();
								// A Profile of four empty strings stands in for the result, so the
								// listener gets an object rather than null.
								lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.EXPIRED_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.EXPIRED_ACCESSTOKEN.getMsg(),new Profile("","","",""));
								// Returning here skips the apiError switch, so the listener is
								// called once for this failure.
								return;
							}

							// Get the error information.
							final LineSdkApiError apiError = apiException.apiError;
							// The HTTP status is only logged and is never passed to the listener.
							final int httpStatusCode = apiException.httpStatusCode;
							Log.d(TAG,"profile httpStatusCode:"+httpStatusCode);

							Log.d(TAG,"profile apiException(" + apiException.getMessage() + "):" + apiException.getLocalizedMessage());

							// NOT_FOUND_ACCESS_TOKEN becomes NOT_EXIST_ACCESS_TOKEN. SERVER_ERROR,
							// ILLEGAL_RESPONSE and UNKNOWN all become CHANNEL_API_FAIL, with the
							// text taken from the server or from the exception.
							switch (apiError) {
								case NOT_FOUND_ACCESS_TOKEN:
									Log.e(TAG, "Access token not found.");
									lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.NOT_EXIST_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.NOT_EXIST_ACCESSTOKEN.getMsg(),new Profile("","","",""));
									break;
								case SERVER_ERROR:
									// Get the server error if occurred.
									final LineSdkApiServerError serverError = apiException.serverError;
									// When the server sent error details, its statusMessage is
									// used as the listener's message, and statusCode appears only
									// in the log.
									if(serverError!=null) {
										final int statusCode = serverError.statusCode;
										final String statusMessage = serverError.statusMessage;

										Log.e(TAG, "The error was returned from a server. statusCode:" + statusCode + ", statusMessage:" + statusMessage);
										lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), statusMessage, new Profile("", "", "", ""));
									}else{
										Log.e(TAG,"serverError is empty");
										// Without server details, the exception's own message is
										// used, so the code stays CHANNEL_API_FAIL but the text
										// comes from the SDK.
										lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), apiException.getMessage(), new Profile("", "", "", ""));
									}
									break;
								case ILLEGAL_RESPONSE:
									Log.e(TAG, "A format of the response was unusual.");
									lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), apiException.getMessage(), new Profile("", "", "", ""));
									break;
								case UNKNOWN:
									Log.e(TAG, "Unexpected error occurred.");
									lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), apiException.getMessage(), new Profile("", "", "", ""));
									break;

							}
							// The return leaves requestComplete after the apiError switch; the
							// break that follows is reached only from the non-LineSdkApiException
							// branch.
							return;
						}else {
							Log.e(TAG, "Uncatched Error.");
							lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(), LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg(), new Profile("", "", "", ""));

						}
						break;
					// Catches any status other than the three handled above and reports it as
					// UNKNOWN with an empty Profile.
					default:
						Log.e(TAG, "Uncatched Error.");
						lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(), LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg(), new Profile("", "", "", ""));
						break;
				}

			}
		});

	}

	/**
	 *
	 * @param lgGetFriendsRequestModel LGGetFriendsRequestModelのインスタンス
	 * @param lgSocialGraphListener LGSocialGraphListenerのインスタンス
	 */
	public void getMyFriends(final LGGetFriendsRequestModel lgGetFriendsRequestModel,final LGCoreLiteSocialGraphListener lgSocialGraphListener){
		Log.d(TAG,"is called.");
		// start() and display() from the request model are passed to the SDK's getFriends
		// unchanged as its paging arguments.
		apiClient.getFriends(lgGetFriendsRequestModel.start(), lgGetFriendsRequestModel.display(), new ApiRequestFutureListener<Users>() {
			@Override
			public void requestComplete(ApiRequestFuture<Users> future) {
				// Same status handling as getMyProfile, but every outcome goes to
				// onGetMyFriendsAsyncComplete with a Users result.
				switch (future.getStatus()) {
					case SUCCESS:
						// Get the responseObject if succeeded.
						Log.d(TAG,"get friends." + future.getResponseObject().toString());
						// The Users object from the SDK is passed on as is, including its counts
						// and its list of Profile entries.
						lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.NONE.getCode(),LGCoreLiteErrorMsg.NONE.getMsg(),future.getResponseObject());
						break;
					case CANCELED:
					case FAILED:
						Throwable cause = future.getCause();
						if (cause instanceof LineSdkApiException) {
							LineSdkApiException apiException = (LineSdkApiException) cause;
							if (apiException.isAccessTokenExpired()) {
								// The access token was already expired. Should logout and remove the access token.
								Log.e(TAG, "The access token was already expired.\nShould logout and remove the access token.");
								lineSdkContext.getAuthManager().logout();
								// Users(0,0,0,0) with an empty ArrayList is the failure
								// placeholder, so callers can iterate the list without a null
								// check.
								lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.EXPIRED_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.EXPIRED_ACCESSTOKEN.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));
								return;
							}

							// Get the error information.
							final LineSdkApiError apiError = apiException.apiError;
							final int httpStatusCode = apiException.httpStatusCode;
							Log.d(TAG,"profile httpStatusCode:"+httpStatusCode);

							Log.d(TAG,"profile apiException(" + apiException.getMessage() + "):" + apiException.getLocalizedMessage());

							// The mapping of apiError values to codes and messages matches
							// getMyProfile; only the callback and the placeholder type differ.
							switch (apiError) {
								case NOT_FOUND_ACCESS_TOKEN:
									Log.e(TAG, "Access token not found.");
									lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.NOT_EXIST_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.NOT_EXIST_ACCESSTOKEN.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));
									break;
								case SERVER_ERROR:
									// Get the server error if occurred.
									final LineSdkApiServerError serverError = apiException.serverError;
									if(serverError!=null) {
										final int statusCode = serverError.statusCode;
										final String statusMessage = serverError.statusMessage;

										Log.e(TAG, "The error was returned from a server. statusCode:" + statusCode + ", statusMessage:" + statusMessage);
										// The server's statusMessage becomes the listener's
										// message text, and statusCode is kept only in the log.
										lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), statusMessage, new Users(0, 0, 0, 0, new ArrayList<Profile>()));
									}else{
										Log.e(TAG,"serverError is empty");
										lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),apiException.getMessage(),new Users(0,0,0,0,new ArrayList<Profile>()));
									}
									break;
								case ILLEGAL_RESPONSE:
									Log.e(TAG, "A format of the response was unusual.");
									lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),apiException.getMessage(),new Users(0,0,0,0,new ArrayList<Profile>()));
									break;
								case UNKNOWN:
									Log.e(TAG, "Unexpected error occurred.");
									lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),apiException.getMessage(),new Users(0,0,0,0,new ArrayList<Profile>()));
									break;

							}
							// Returns once the apiError switch is done, so the else branch and the
							// outer break below are not reached for SDK exceptions.
							return;
						}else{
							Log.e(TAG, "Uncatched Error.");
							lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(),LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));

						}
						break;
					default:
						Log.e(TAG, "Uncatched Error.");
						// Any unexpected status gets UNKNOWN and the empty Users placeholder.
						lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(),LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));
						break;
				}

			}
		});
	}

	/**
	 *
	 * @param lgGetFriendsRequestModel LGGetFriendsRequestModelのインスタンス
	 * @param lgSocialGraphListener LGSocialGraphListenerのインスタンス
	 */
	public void getMyGameFriends(final LGGetFriendsRequestModel lgGetFriendsRequestModel,final LGCoreLiteSocialGraphListener lgSocialGraphListener){
		Log.d(TAG, "is called.");
		// Uses getSameChannelFriend rather than getFriends, with the same start and display paging
		// values from the request model.
		apiClient.getSameChannelFriend(lgGetFriendsRequestModel.start(), lgGetFriendsRequestModel.display(), new ApiRequestFutureListener<Users>() {
			@Override
			public void requestComplete(ApiRequestFuture<Users> future) {
				// Error handling matches getMyFriends step for step, but every outcome goes to
				// onGetMyGameFriendsAsyncComplete.
				switch (future.getStatus()) {
					case SUCCESS:
						// Get the responseObject if succeeded.
						Log.d(TAG,"get gameFriends." + future.getResponseObject().toString());
						lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.NONE.getCode(),LGCoreLiteErrorMsg.NONE.getMsg(),future.getResponseObject());
						break;
					case CANCELED:
					case FAILED:
						Throwable cause = future.getCause();
						if (cause instanceof LineSdkApiException) {
							LineSdkApiException apiException = (LineSdkApiException) cause;
							if (apiException.isAccessTokenExpired()) {
								// The access token was already expired. Should logout and remove the access token.
								Log.e(TAG, "The access token was already expired.\nShould logout and remove the access token.");
								lineSdkContext.getAuthManager().logout();
								// The logout runs before the callback, as in the other methods,
								// and the return that follows stops the apiError switch from also
								// reporting.
								lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.EXPIRED_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.EXPIRED_ACCESSTOKEN.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));
								return;
							}

							// Get the error information.
							final LineSdkApiError apiError = apiException.apiError;
							final int httpStatusCode = apiException.httpStatusCode;
							Log.d(TAG,"profile httpStatusCode:"+httpStatusCode);
							Log.d(TAG,"profile apiException(" + apiException.getMessage() + "):" + apiException.getLocalizedMessage());

							// This switch runs only when the token has not expired; expiry was
							// handled and returned above.
							switch (apiError) {
								case NOT_FOUND_ACCESS_TOKEN:
									Log.e(TAG, "Access token not found.");
									lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.NOT_EXIST_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.NOT_EXIST_ACCESSTOKEN.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));
									break;
								case SERVER_ERROR:
									// Get the server error if occurred.
									final LineSdkApiServerError serverError = apiException.serverError;
									if(serverError!=null) {
										final int statusCode = serverError.statusCode;
										final String statusMessage = serverError.statusMessage;

										Log.e(TAG, "The error was returned from a server. statusCode:" + statusCode + ", statusMessage:" + statusMessage);
										// The server's message text replaces the library error
										// text for server-side failures.
										lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),statusMessage,new Users(0,0,0,0,new ArrayList<Profile>()));
									}else{
										Log.e(TAG,"serverError is empty");
										lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),apiException.getMessage(),new Users(0,0,0,0,new ArrayList<Profile>()));
									}
									break;
								case ILLEGAL_RESPONSE:
									Log.e(TAG, "A format of the response was unusual.");
									lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),apiException.getMessage(),new Users(0,0,0,0,new ArrayList<Profile>()));
									break;
								case UNKNOWN:
									Log.e(TAG, "Unexpected error occurred.");
									lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),apiException.getMessage(),new Users(0,0,0,0,new ArrayList<Profile>()));
									break;

							}
							// Leaves requestComplete so the break after the else branch is not
							// reached for SDK exceptions.
							return;
						}else{
							Log.e(TAG, "Uncatched Error.");
							lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(),LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));

						}

						break;
					default:
						Log.e(TAG, "Uncatched Error.");
						// Unknown statuses get UNKNOWN and an empty Users, the same as in the
						// other request methods.
						lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(),LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));
						break;
				}

			}
		});

	}

	/**
	 * 友だちにイベントメッセージを送信する
	 * @param lgSendMessageModel LGSendMessageModelのインスタンス
	 * @param lgSocialGraphListener LGSocialGraphListenerのインスタンス
	 */
	public void sendMessage(final LGSendMessageModel lgSendMessageModel,final LGCoreLiteSocialGraphListener lgSocialGraphListener){
		// Builds the recipient array and the content map on the calling thread, then posts them as
		// one event through postEvent.
		Log.d(TAG,"is called.");

		// Create friends list.
		final int userIdsSize = lgSendMessageModel.userIds().size();
		final String[] friendsMidArray = new String[userIdsSize];
		for (int i = 0; i < userIdsSize; i++) {
			String eachUser = lgSendMessageModel.userIds().get(i);
			// Each recipient id is logged under the tag "eachUser" instead of TAG.
			Log.d("eachUser",eachUser);
			friendsMidArray[i] = eachUser;
		}

		// Create content.
		final String toChannelId = LGCoreLiteConstants.toChannelId;
		final String eventType = LGCoreLiteConstants.eventType;
		// The five text entries are always put, even when the model returns null, so those keys
		// are always present in the map.
		final Map<String, Object> content = new HashMap<>();
		content.put("templateId", lgSendMessageModel.templateId());
		content.put("textParams", lgSendMessageModel.msg());
		content.put("subTextParams",lgSendMessageModel.subMsg());
		content.put("altTextParams",lgSendMessageModel.altMsg());
		content.put("linkTextParams",lgSendMessageModel.linkMsg());
		// The three URI entries are added only when non-null, so a missing URI leaves its key out
		// of the content entirely.
		if(lgSendMessageModel.aLinkUriParams()!=null){
			content.put("aLinkUriParams",lgSendMessageModel.aLinkUriParams());
		}
		if(lgSendMessageModel.iLinkUriParams()!=null){
			content.put("iLinkUriParams",lgSendMessageModel.iLinkUriParams());
		}
		if(lgSendMessageModel.linkUriParams()!=null){
			content.put("linkUriParams",lgSendMessageModel.linkUriParams());
		}

		// Integer.parseInt runs here on the caller's thread, so a non-numeric channel constant
		// throws NumberFormatException before any request starts. The fifth argument is passed as
		// null.
		apiClient.postEvent(friendsMidArray, Integer.parseInt(toChannelId), eventType, content, null, new ApiRequestFutureListener<PostEventResult>() {
			@Override
			public void requestComplete(ApiRequestFuture<PostEventResult> future) {
				// Logs the future's string form before branching on its status.
				Log.d(TAG,"Check:"+future.toString());
				switch (future.getStatus()) {
					case SUCCESS:
						// Get the responseObject if succeeded.
						Log.d(TAG,"sendMessage" + future.getResponseObject().toString());
						// On success only the NONE code and message are sent; the PostEventResult
						// appears in the log but is not passed to the listener.
						lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.NONE.getCode(),LGCoreLiteErrorMsg.NONE.getMsg());
						break;
					case CANCELED:
					// CANCELED falls into FAILED as in the other methods; this callback has no
					// data argument, so no placeholder is built.
					case FAILED:
						Throwable cause = future.getCause();
						if (cause instanceof LineSdkApiException) {
							LineSdkApiException apiException = (LineSdkApiException) cause;
							if (apiException.isAccessTokenExpired()) {
								// The access token was already expired. Should logout and remove the access token.
								Log.e(TAG, "The access token was already expired.\nShould logout and remove the access token.");
								lineSdkContext.getAuthManager().logout();
								// After logout the listener receives only the EXPIRED_ACCESS_TOKEN
								// code and message.
								lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.EXPIRED_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.EXPIRED_ACCESSTOKEN.getMsg());
								return;
							}

							// Get the error information.
							final LineSdkApiError apiError = apiException.apiError;
							final int httpStatusCode = apiException.httpStatusCode;
							Log.d(TAG,"profile httpStatusCode:"+httpStatusCode);

							Log.d(TAG,"profile apiException(" + apiException.getMessage() + "):" + apiException.getLocalizedMessage());

							// Same apiError mapping as the other methods: a missing token gives
							// NOT_EXIST_ACCESS_TOKEN, and server, response and unknown errors give
							// CHANNEL_API_FAIL.
							switch (apiError) {
								case NOT_FOUND_ACCESS_TOKEN:
									Log.e(TAG, "Access token not found.");
									lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.NOT_EXIST_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.NOT_EXIST_ACCESSTOKEN.getMsg());
									break;
								case SERVER_ERROR:
									// Get the server error if occurred.
									final LineSdkApiServerError serverError = apiException.serverError;
									if(serverError!=null) {
										final int statusCode = serverError.statusCode;
										final String statusMessage = serverError.statusMessage;

										Log.e(TAG, "The error was returned from a server. statusCode:" + statusCode + ", statusMessage:" + statusMessage);
										// For server errors the listener's message is the server's
										// statusMessage.
										lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), statusMessage);
									}else{
										Log.e(TAG,"serverError is empty");
										lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),apiException.getMessage());
									}
									break;
								case ILLEGAL_RESPONSE:
									Log.e(TAG, "A format of the response was unusual.");
									lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),apiException.getMessage());
									break;
								case UNKNOWN:
									Log.e(TAG, "Unexpected error occurred.");
									lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(),apiException.getMessage());
									break;

							}
							// Returning here keeps the listener to one call for this failure.
							return;
						}else{
							Log.e(TAG, "Uncatched Error.");
							lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(),LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg());
						}
						break;
					default:
						Log.e(TAG, "Uncatched Error.");
						// Unhandled statuses report UNKNOWN with the generic message.
						lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(),LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg());
						break;
				}
			}
		});
	}

	/**
	 *
	 * @param lgGetProfilesRequestModel LGGetProfilesRequestModelのインスタンス
	 * @param lgSocialGraphListener LGSocialGraphListenerのインスタンス
	 */
	public void getProfiles(final LGGetProfilesRequestModel lgGetProfilesRequestModel,final LGCoreLiteSocialGraphListener lgSocialGraphListener){
		// Looks up profiles for the given ids through the getFriends overload that takes an id
		// array instead of paging values.
		Log.d(TAG,"is called.");
		// Create friends list.
		final int userIdsSize = lgGetProfilesRequestModel.mids().size();
		final String[] mids = new String[userIdsSize];
		for (int i = 0; i < userIdsSize; i++) {
			String eachUser = lgGetProfilesRequestModel.mids().get(i);
			Log.d("eachUser",eachUser);
			mids[i] = eachUser;
		}

		// The result comes back as Users, like the friends calls, and is sent through
		// onGetProfilesAsyncComplete.
		apiClient.getFriends(mids, new ApiRequestFutureListener<Users>() {
			@Override
			public void requestComplete(ApiRequestFuture<Users> future) {
				// The status and error mapping matches the other methods; only the callback
				// differs, and its placeholder is an empty Users.
				switch (future.getStatus()) {
					case SUCCESS:
						// Get the responseObject if succeeded.
						Log.d(TAG,"get profiles." + future.getResponseObject().toString());

						// Passes the SDK's Users object on success, with the NONE code and
						// message.
						lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.NONE.getCode(),LGCoreLiteErrorMsg.NONE.getMsg(),future.getResponseObject());
						break;
					case CANCELED:
					case FAILED:
						Throwable cause = future.getCause();
						if (cause instanceof LineSdkApiException) {
							LineSdkApiException apiException = (LineSdkApiException) cause;
							if (apiException.isAccessTokenExpired()) {
								// The access token was already expired. Should logout and remove the access token.
								Log.e(TAG, "The access token was already expired.\nShould logout and remove the access token.");
								lineSdkContext.getAuthManager().logout();
								// The logout happens first, then the listener gets
								// EXPIRED_ACCESS_TOKEN and an empty Users; the return skips the
								// apiError switch.
								lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.EXPIRED_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.EXPIRED_ACCESSTOKEN.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));
								return;
							}

							// Get the error information.
							final LineSdkApiError apiError = apiException.apiError;
							final int httpStatusCode = apiException.httpStatusCode;
							Log.d(TAG,"profile httpStatusCode:"+httpStatusCode);

							Log.d(TAG,"profile apiException(" + apiException.getMessage() + "):" + apiException.getLocalizedMessage());

							// NOT_FOUND_ACCESS_TOKEN maps to NOT_EXIST_ACCESS_TOKEN, and the other
							// three handled values map to CHANNEL_API_FAIL.
							switch (apiError) {
								case NOT_FOUND_ACCESS_TOKEN:
									Log.e(TAG, "Access token not found.");
									lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.NOT_EXIST_ACCESS_TOKEN.getCode(),LGCoreLiteErrorMsg.NOT_EXIST_ACCESSTOKEN.getMsg(),new Users(0,0,0,0,new ArrayList<Profile>()));
									break;
								case SERVER_ERROR:
									// Get the server error if occurred.
									final LineSdkApiServerError serverError = apiException.serverError;
									if(serverError!=null) {
										final int statusCode = serverError.statusCode;
										final String statusMessage = serverError.statusMessage;


										Log.e(TAG, "The error was returned from a server. statusCode:" + statusCode + ", statusMessage:" + statusMessage);
										// The server's statusMessage is used as the message text,
										// and statusCode goes only to the log.
										lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), statusMessage, new Users(0, 0, 0, 0, new ArrayList<Profile>()));
									}else{
										Log.e(TAG,"serverError is empty");
										lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), apiException.getMessage(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
									}
									break;
								case ILLEGAL_RESPONSE:
									Log.e(TAG, "A format of the response was unusual.");
									lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), apiException.getMessage(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
									break;
								case UNKNOWN:
									Log.e(TAG, "Unexpected error occurred.");
									lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.CHANNEL_API_FAIL.getCode(), apiException.getMessage(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
									break;

							}
							// Ends requestComplete after the switch, so the else branch and the
							// break below apply only to causes that are not LineSdkApiException.
							return;
						}else{
							Log.e(TAG, "Uncatched Error.");
							lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(), LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
						}
						break;
					default:
						Log.e(TAG, "Uncatched Error.");
						// Any other future status reports UNKNOWN with the empty Users
						// placeholder.
						lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.UNKNOWN.getCode(), LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
						break;
				}

			}
		});
	}


}
