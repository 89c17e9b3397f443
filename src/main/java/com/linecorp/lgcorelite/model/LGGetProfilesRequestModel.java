/*
 * Profile lookup request holding a list of mids; create rejects a null list with
 * NullPointerException but accepts an empty one, and typeToken returns the concrete class.
 */
package com.linecorp.lgcorelite.model;

import java.lang.reflect.Type;
import java.util.List;

/**
 * getProfiles RequestModel
 */
public abstract class LGGetProfilesRequestModel {
	public static Type typeToken() {
		return AutoValue_LGGetProfilesRequestModel.class;
	}

	public abstract List<String> mids();

	public static LGGetProfilesRequestModel create(List<String> mids) {
		return new AutoValue_LGGetProfilesRequestModel(mids);
	}
}
