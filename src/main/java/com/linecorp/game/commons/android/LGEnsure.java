/*
 * Static helpers that check or replace null values and write diagnostics through the package's Log
 * class. Depending on the helper, null either fails hard with an Error, falls back to a caller
 * default with a logged trace, or becomes an absent Optional.
 */
package com.linecorp.game.commons.android;

import com.google.common.base.Optional;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * utility class for most elementary invariants asserts and logging
 */
public class LGEnsure {
	
	@Nonnull
	private static final String TAG = LGEnsure.class.getName();
	
	@Nonnull
	public static final <T> T
	assertNotNull(@Nullable T o){
		if(o == null){
			throw new Error("non null assert failed!");
		}
		return o;
	}
	
	/**
	 * Created only so the error log in notNull carries a stack trace.
	 */
	private static final class NotNullActed extends Exception{
		private static final long serialVersionUID = 2531593815240247121L;
	}
	
	@Nonnull
	public static final <T> T
	notNull(@Nullable T o, T def){
		if(o == null){
			Log.e(TAG, "null value replaced with default value: "+def,new NotNullActed());
			return def;
		}
		return o;
	}
	
	@Nonnull
	public static final <T> Optional<T>
	optional(@CheckForNull T o){
		final Optional<T> res;
		if(o != null){
			res = Optional.of(o);
		}else{
			res = Optional.<T>absent();
		}
		return res;
	}
	
	/**
	 * Expects alternating name and value arguments. With an odd count, an error is logged and the
	 * last argument is skipped, because the loop needs i+1 in range. Example: ("id", 5, "x") logs
	 * only "id: 5".
	 */
	public static void logParams(String class_tag, String method_tag, Object... objects) {
		if(objects.length % 2 == 1){
			Log.e(TAG, "impair number of parameters!");
		}
    	final StringBuilder sb = new StringBuilder();
    	sb.append("===");
    	sb.append(method_tag+" - logging params:\n");
    	for (int i = 0; i + 1 < objects.length; i+=2) {
    		sb.append(objects[i]).append(": ").append(objects[i+1]).append("\n");
    	}
    	sb.append("===");
    	Log.d(class_tag, sb.toString());
	} 
	
}
