/*
 * Enforces a call order: defuse must run before the single allowed call to first, and then may run
 * only after first has returned normally. The AtomicBoolean makes the first-call claim hold across
 * threads, and the volatile flags publish defuse and the success of first.
 */
package com.linecorp.game.commons.android;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.CheckForNull;

public class LGFuse {
	
	@CheckForNull
	Error e;
	
	volatile boolean defused = false;
	volatile boolean first_done = false;
	final AtomicBoolean used = new AtomicBoolean(false);

	public boolean isFirstDone(){
		return this.first_done;
	}
	
	public <T> T first(Callable<T> f){
		// The slot is claimed before the defused check, so a call made too early still uses it up.
		// Any later call to first then throws FirstCallAlreadyDone.
		if(!used.compareAndSet(false, true)){
			throw new FirstCallAlreadyDone();
		}
		if(!defused){
			throw new NotDefusedYet();
		}
		try {
			final T res = f.call(); 
			first_done = true;
			return res;
		} catch (Exception e) {
			throw new Error(e);
		}
	}

	public <T> T then(Callable<T> f) throws Exception{
		if(!first_done){
			throw new MissingFirstCall();
		}
		final T res = f.call(); 
		return res;
	}
	
	public void defuse(){
		this.defused = true;
	}
	
	public static class NotDefusedYet extends Error{
		private static final long serialVersionUID = -3236484218111793425L;
		NotDefusedYet() { super("Fusible fused!"); }
	}
	public static class MissingFirstCall extends Error{
		private static final long serialVersionUID = 1724967130060487622L;
		MissingFirstCall() { super("Tried to reuse a used fusible!"); }
	}
	public static class FirstCallAlreadyDone extends Error{
		private static final long serialVersionUID = 8040853669081831253L;
		FirstCallAlreadyDone() { super("Tried to reuse a used fusible!"); }
	}
	
}
