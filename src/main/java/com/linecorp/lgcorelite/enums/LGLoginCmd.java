/*
 * Mutable holder passing one int and one String; with no constructor, the fields start at 0 and
 * null until assigned.
 */
package com.linecorp.lgcorelite.enums;

public class LGLoginCmd {
	public int mIntParam;
	public String mStringParam;
}
