/*
 * Declares what a game calls on LGCoreLite: setup and lifecycle (init, crash reporting, resume,
 * pause), LINE login and removal of stored auth, and social-graph queries and messaging. Each
 * social-graph call returns void and takes an LGCoreLiteSocialGraphListener for its outcome.
 */
package com.linecorp.lgcorelite;

import android.app.Activity;
import android.content.Context;

import com.linecorp.lgcorelite.enums.LoginType;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;
import com.linecorp.lgcorelite.model.LGGetFriendsRequestModel;
import com.linecorp.lgcorelite.model.LGGetProfilesRequestModel;
import com.linecorp.lgcorelite.model.LGSendMessageModel;
import com.linecorp.lgcorelite.state.LGInitState;

/**
 * The calls a game makes on LGCoreLite.
 */
public interface LGCoreLiteAPI {
	LGInitState init();

	void enableCrashReport();

	void resume(Context context);

	void pause(Context context);

	void login(Activity activity);

	/**
	 * The login type comes as an int here and as a LoginType in the next overload.
	 */
	void login(Activity activity, int loginType, String loginID);

	void login(Activity activity, LoginType loginType, String loginID);

	void deleteAuthInfo();

	void getMyProfile(LGCoreLiteSocialGraphListener lgSocialGraphListener);

	void getMyFriends(LGGetFriendsRequestModel lgGetFriendsRequestModel,
			LGCoreLiteSocialGraphListener lgSocialGraphListener);

	void getMyGameFriends(LGGetFriendsRequestModel lgGetFriendsRequestModel,
			LGCoreLiteSocialGraphListener lgSocialGraphListener);

	void sendMessage(LGSendMessageModel lgSendMessageModel, LGCoreLiteSocialGraphListener lgSocialGraphListener);

	void getProfiles(LGGetProfilesRequestModel lgGetProfilesRequestModel,
			LGCoreLiteSocialGraphListener lgSocialGraphListener);

	void isAuthValid(LGCoreLiteSocialGraphListener lgSocialGraphListener);

	/**
	 * Unlike getMyFriends and getMyGameFriends, this call takes no request model, so the caller
	 * gives no range.
	 */
	void getMyNonGameFriends(LGCoreLiteSocialGraphListener lgSocialGraphListener);
}
