package com.linecorp.game.commons.android;

import java.util.UUID;

public class LGTxid {
    public static String get() {
        final UUID tmpTxId = UUID.randomUUID();
        final String txId = tmpTxId.toString().replaceAll("-", "");
        return txId;
    }
}
