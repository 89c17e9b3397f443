package com.linecorp.common.android.growthy.util;

/**
 * Key material for AES256: the salt and the pass phrase handed to EVP_BytesToKey.
 */
public class NativeAdapter {

    private static final byte[] SEED = { 0x47, 0x72, 0x6f, 0x77, 0x74, 0x68, 0x79, 0x21 };
    private static final String KEY = "LGCoreLite-Growthy";

    private NativeAdapter() {
    }

    /** @return the 8-byte salt */
    public static byte[] getSeed() {
        return SEED.clone();
    }

    public static String getKey() {
        return KEY;
    }
}
