/*
 * Holds the user-facing text for each error kind; getMsg returns the string fixed at construction,
 * and NONE carries an empty message.
 */
package com.linecorp.lgcorelite.enums;

/**
 * Constant names differ in places from LGCoreLiteError (EXPIRED_ACCESSTOKEN against
 * EXPIRED_ACCESS_TOKEN, UNKNOWN_ERROR against UNKNOWN, and extra LITMUS_ entries), so the two
 * enums cannot be paired through name().
 */
public enum LGCoreLiteErrorMsg {
	NONE(""),

	// Common error
	INTERNAL_ERROR("Internal error."),
	INVALID_INPUT_PARAM("Invalid input parameter. Please check your input parameter."),

	// Login category
	LOGIN_CANCEL("User cancel the login."),
	LOGIN_PROFILE_ERROR("Login profile is empty. Please try to get profile using getMyProfile."),
	LOGIN_WEB_AUTH_FAIL("Web login failed. account or password might be wrong."),

	// Token category
	EXPIRED_ACCESSTOKEN("The access token was already expired.\n Please do relogin."),
	NOT_EXIST_ACCESSTOKEN("The access token is not exist.\n Please login first."),

	// Litmus category
	LITMUS_DETECTED_APP_MODIFICATION("Litmus detected app modification."),
	LITMUS_DETECTED_CHEAT("Litmus detected cheating program."),
	LITMUS_DETECTED_BLUESTACK("Litmus detected bluestack."),

	// Unknown error
	UNKNOWN_ERROR("Unknown error.");

	private final String msg;

	LGCoreLiteErrorMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
