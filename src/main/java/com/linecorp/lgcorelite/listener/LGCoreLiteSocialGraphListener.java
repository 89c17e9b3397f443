/*
 * Callback contract for social-graph requests: each method pairs by name with one request and
 * receives an int result and a message, plus a Profile or Users payload from the LINE SDK where
 * the request returns data.
 */
package com.linecorp.lgcorelite.listener;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

public interface LGCoreLiteSocialGraphListener {
	/**
	 * The validity answer arrives in isValid, separately from the result code.
	 */
	void onIsAuthValidAsyncComplete(int result, String msg, boolean isValid);

	void onSendMessageAsyncComplete(int result, String msg);

	void onGetMyProfileAsyncComplete(int result, String msg, Profile profile);

	void onGetMyFriendsAsyncComplete(int result, String msg, Users users);

	void onGetMyGameFriendsAsyncComplete(int result, String msg, Users users);

	void onGetMyNonGameFriendsAsyncComplete(int result, String msg, Users users);

	void onGetProfilesAsyncComplete(int result, String msg, Users users);
}
