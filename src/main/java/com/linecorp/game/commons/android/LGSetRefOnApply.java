/*
 * A Guava Predicate that stores every value it tests, including null, into the shared
 * AtomicReference and always returns false. The reference therefore holds the last value tested.
 */
package com.linecorp.game.commons.android;

import com.google.common.base.Predicate;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.CheckForNull;

public class LGSetRefOnApply<T> implements Predicate<T>{

	private final AtomicReference<T> aref;
	
	public LGSetRefOnApply(AtomicReference<T> aref) {
		this.aref = aref;
	}
	
	@Override
	public boolean apply(@CheckForNull T presp) {
		aref.set(presp);
		return false;
	}
	
	@Override
	public boolean equals(@CheckForNull Object o) {
		return super.equals(o);
	}
	
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
