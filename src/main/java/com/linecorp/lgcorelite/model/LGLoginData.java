/*
 * Login result type: create requires mid, accessToken and Profile to be non-null, throwing
 * NullPointerException otherwise, and typeToken exposes the concrete class as a Type for
 * reflective use.
 */
package com.linecorp.lgcorelite.model;

import java.lang.reflect.Type;

import jp.line.android.sdk.model.Profile;

/**
 * Login Data
 */
public abstract class LGLoginData {
	public static Type typeToken() {
		return AutoValue_LGLoginData.class;
	}

	public abstract String mid();
	public abstract String accessToken();
	public abstract Profile profile();

	public static LGLoginData create(String mid, String accessToken, Profile profile) {
		return new AutoValue_LGLoginData(mid, accessToken, profile);
	}
}
