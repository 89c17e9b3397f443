/*
 * Returns a random UUID as 32 hex characters with the hyphens removed.
 */
package com.linecorp.game.commons.android;

import java.util.UUID;

public class LGTxid {
    public static String get() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
