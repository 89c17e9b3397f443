package com.linecorp.common.android.growthy;

/**
 * Supplies what Growthy reports of the SDK that uses it.
 */
public interface GrowthyDelegate {
    String getLGSDKVersion();
}
