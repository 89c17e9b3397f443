/*
 * Receiver of a forwarded activity result, carrying the request code, the response code and the
 * data intent.
 */
package com.google.android.gms;

import android.content.Intent;

public interface OnResponseListener_GooglePlus {
    public boolean handleActivityResult(int requestCode, int responseCode, Intent intent);
}
