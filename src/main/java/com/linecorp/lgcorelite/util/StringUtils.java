/*
 * Null-tolerant emptiness checks: null and a zero-length sequence both count as empty, and
 * anything else counts as not empty.
 */
package com.linecorp.lgcorelite.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
