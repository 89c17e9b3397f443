/*
 * Loads the native library when the class is first used and exposes two native functions returning
 * byte arrays.
 */
package com.linecorp.game.commons.android;

import android.content.Context;

final public class Lspg {
	
	static {
		System.loadLibrary("line-game-commons-android");
	}
	
	private Lspg(){}

	public native static byte[] gk(Context ctx, int objectId);

	public native static byte[] g16bk(String dataStr);
	
}
