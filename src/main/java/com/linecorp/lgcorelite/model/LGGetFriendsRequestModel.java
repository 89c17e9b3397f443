/*
 * Request parameters start and display: create requires both to be non-null and returns the
 * immutable concrete value, and typeToken gives that concrete class as a Type.
 */
package com.linecorp.lgcorelite.model;

import java.lang.reflect.Type;

/**
 * getFriends RequestModel
 */
public abstract class LGGetFriendsRequestModel {
	public static Type typeToken() {
		return AutoValue_LGGetFriendsRequestModel.class;
	}

	public abstract Integer start();
	public abstract Integer display();

	public static LGGetFriendsRequestModel create(Integer start, Integer display) {
		return new AutoValue_LGGetFriendsRequestModel(start, display);
	}
}
