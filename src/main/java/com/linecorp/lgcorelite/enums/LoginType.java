/*
 * Lists login providers with fixed numeric codes; codes 2 and 3 are unused, so from FACEBOOK_LOGIN
 * on getCode differs from ordinal.
 */
package com.linecorp.lgcorelite.enums;

public enum LoginType {
	LINE_LOGIN(0),
	GUEST_LOGIN(1),
	FACEBOOK_LOGIN(4),
	NAVER_LOGIN(5),
	GAMECENTER_LOGIN(6),
	GOOGLE_LOGIN(7);

	private final int code;

	LoginType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
