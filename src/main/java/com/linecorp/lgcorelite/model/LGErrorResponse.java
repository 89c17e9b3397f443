/*
 * Public face of the error value: create builds the immutable concrete class, and typeToken
 * returns that class as a reflection Type for code that needs an instantiable type.
 */
package com.linecorp.lgcorelite.model;

import java.lang.reflect.Type;

/**
 * Error response
 */
public abstract class LGErrorResponse {
	public static Type typeToken() {
		return AutoValue_LGErrorResponse.class;
	}

	public abstract Integer code();
	public abstract String msg();

	public static LGErrorResponse create(Integer code, String msg) {
		return new AutoValue_LGErrorResponse(code, msg);
	}
}
