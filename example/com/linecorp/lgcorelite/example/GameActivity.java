/*
 * Runs a fixed chain of LGCoreLite calls in which each listener callback starts the next call:
 * login, own profile, friends, game friends, non-game friends, an invitation message, one profile
 * lookup, and then auth checks around deleting the stored auth info. The chain is strictly
 * sequential, so the nonGameFriends list filled by one callback is safely read by the next. The
 * done latch is released only when the chain ends.
 */
package com.linecorp.lgcorelite.example;

import android.app.Activity;
import android.os.Bundle;

import com.linecorp.lgcorelite.LGCoreLite;
import com.linecorp.lgcorelite.LGCoreLiteAPI;
import com.linecorp.lgcorelite.listener.LGCoreLiteListener;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGGetFriendsRequestModel;
import com.linecorp.lgcorelite.model.LGGetProfilesRequestModel;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.model.LGSendMessageModel;
import com.linecorp.lgcorelite.state.LGLoginState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

/**
 * A tiny game on LGCoreLite: it logs in with LINE, reads the player's profile and friends,
 * invites the friends who don't play yet, and finally logs out.
 */
public class GameActivity extends Activity implements LGCoreLiteListener, LGCoreLiteSocialGraphListener {
	/** Counted down when the game has made all its calls. */
	public final CountDownLatch done = new CountDownLatch(1);
	/**
	 * Set in onCreate; each callback uses it to start the next step of the chain.
	 */
	private LGCoreLiteAPI lgCoreLite;
	/**
	 * Filled from the non-game friends result and read by onSendMessageAsyncComplete, which looks
	 * up its first entry or skips the lookup when it is empty.
	 */
	private List<String> nonGameFriends = new ArrayList<>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is both the context and the listener, so every result of the calls below
		// comes back to this class's callbacks.
		lgCoreLite = LGCoreLite.createInstance(this, "example-game", "LOW", "REAL", this);
		print("init", lgCoreLite.init());
		lgCoreLite.enableCrashReport();
		// Starts the chain; nothing else is called until onLoginResult arrives.
		lgCoreLite.login(this);
	}

	private static void print(final String call, final Object result) {
		System.out.println("[GameActivity] " + call + " -> " + result);
	}

	/**
	 * Display names in the order the Users list holds them, used only for the printed lines.
	 */
	private static List<String> names(final Users users) {
		final List<String> names = new ArrayList<>();
		for (Profile profile : users.users) {
			names.add(profile.displayName);
		}
		return names;
	}

	@Override
	public void onLoginResult(final LGLoginState state, final LGLoginData loginData, final LGErrorResponse errorResponse) {
		print("login", state + " " + loginData.mid() + " " + loginData.profile().displayName + ", code " + errorResponse.code());
		lgCoreLite.getMyProfile(this);
	}

	@Override
	public void onRetryLogin() {
		print("retryLogin", "");
	}

	@Override
	public void onGetMyProfileAsyncComplete(final int result, final String msg, final Profile profile) {
		print("getMyProfile", result + " " + profile.mid + " " + profile.displayName);
		// Asks for friends with the request arguments (1, 10); the game-friends step repeats the
		// same arguments.
		lgCoreLite.getMyFriends(LGGetFriendsRequestModel.create(1, 10), this);
	}

	@Override
	public void onGetMyFriendsAsyncComplete(final int result, final String msg, final Users users) {
		print("getMyFriends", result + " " + users.total + " friends: " + names(users));
		lgCoreLite.getMyGameFriends(LGGetFriendsRequestModel.create(1, 10), this);
	}

	@Override
	public void onGetMyGameFriendsAsyncComplete(final int result, final String msg, final Users users) {
		print("getMyGameFriends", result + " " + names(users));
		lgCoreLite.getMyNonGameFriends(this);
	}

	@Override
	public void onGetMyNonGameFriendsAsyncComplete(final int result, final String msg, final Users users) {
		print("getMyNonGameFriends", result + " " + names(users));
		// Keeps only the mids, because the message model takes mids as its recipients.
		for (Profile profile : users.users) {
			nonGameFriends.add(profile.mid);
		}
		// One map serves all four text arguments of the message model.
		final Map<String, String> text = Collections.singletonMap("game", "Example Game");
		lgCoreLite.sendMessage(LGSendMessageModel.create(nonGameFriends, "invite", text, text, text, text), this);
	}

	@Override
	public void onSendMessageAsyncComplete(final int result, final String msg) {
		print("sendMessage", result + " to " + nonGameFriends);
		// With no recipients there is no profile to look up, so the chain goes straight to the
		// auth check.
		if (nonGameFriends.isEmpty()) {
			lgCoreLite.isAuthValid(this);
		} else {
			// Looks up only the first recipient, passed as a one-element list.
			lgCoreLite.getProfiles(LGGetProfilesRequestModel.create(Arrays.asList(nonGameFriends.get(0))), this);
		}
	}

	@Override
	public void onGetProfilesAsyncComplete(final int result, final String msg, final Users users) {
		print("getProfiles", result + " " + names(users));
		lgCoreLite.isAuthValid(this);
	}

	@Override
	public void onIsAuthValidAsyncComplete(final int result, final String msg, final boolean isValid) {
		print("isAuthValid", result + " " + isValid);
		// A valid session is deleted and then checked again; the second check, which should report
		// invalid, is what releases the latch.
		if (isValid) {
			lgCoreLite.deleteAuthInfo();
			print("deleteAuthInfo", "done");
			lgCoreLite.isAuthValid(this);
		} else {
			// Releases whoever waits on done, such as a runner that idles the main looper until
			// then.
			done.countDown();
		}
	}
}
