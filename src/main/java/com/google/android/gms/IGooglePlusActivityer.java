/*
 * Fixed request codes for sign-in and recovery activity results, plus a setter that registers the
 * listener that receives those results.
 */
package com.google.android.gms;

public interface IGooglePlusActivityer {
    public static final int REQUEST_CODE_SIGN_IN_GOOGLE_PLUS = 11000;
    public static final int REQUEST_CODE_RECOVER_FROM_AUTH_ERROR = 11001;
    public static final int REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR = 1002;

    public void setOnResponseListener_GooglePlus(OnResponseListener_GooglePlus onResponseListener);
}
