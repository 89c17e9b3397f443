/*
 * Runs the login flow. login starts LineAuthManager's login, and when it completes the result is
 * mapped to an LGLoginState and an LGErrorResponse and passed to lgCoreLiteListener.onLoginResult.
 * On success the profile is fetched synchronously through getProfile, which returns placeholder
 * profiles with an empty mid to signal an expired token or another failure. Growthy tracking is
 * then created and started on the UI thread. The constructor registers a token-change listener
 * that asks the current listener to retry login, and logout blocks until LineAuthManager finishes
 * logging out.
 */
package com.linecorp.lgcorelite;

import android.app.Activity;
import android.text.TextUtils;

import com.linecorp.common.android.growthy.GrowthyManager;
import com.linecorp.game.commons.android.Log;
import com.linecorp.lgcorelite.enums.LGCoreLiteError;
import com.linecorp.lgcorelite.enums.LGCoreLiteErrorMsg;
import com.linecorp.lgcorelite.enums.LGProfileNameType;
import com.linecorp.lgcorelite.listener.LGCoreLiteListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.state.LGLoginState;
import com.linecorp.lgcorelite.util.LGResourceUtil;

import java.util.concurrent.Future;

import jp.line.android.sdk.LineSdkContext;
import jp.line.android.sdk.api.ApiRequestFuture;
import jp.line.android.sdk.exception.LineSdkApiError;
import jp.line.android.sdk.exception.LineSdkApiException;
import jp.line.android.sdk.exception.LineSdkApiServerError;
import jp.line.android.sdk.exception.LineSdkLoginError;
import jp.line.android.sdk.exception.LineSdkLoginException;
import jp.line.android.sdk.login.LineAuthManager;
import jp.line.android.sdk.login.LineLoginFuture;
import jp.line.android.sdk.login.LineLoginFutureListener;
import jp.line.android.sdk.login.OnAccessTokenChangedListener;
import jp.line.android.sdk.model.AccessToken;
import jp.line.android.sdk.model.Profile;

public class LGLogin {
    private static final String TAG = "LGLogin";
    private final LineSdkContext lineSdkContext;
    private final LineAuthManager lineAuthManager;
    private LGCoreLiteListener lgCoreLiteListener;
    /**
     * In milliseconds; getProfile stops waiting for the profile after 5000 ms.
     */
    private static final long TIMEOUT = 5 * 1000;

    /**
     * Reads lgCoreLiteListener when the token changes, so a listener set later through
     * setLGCoreLiteListener receives onRetryLogin.
     */
    private OnAccessTokenChangedListener onAccessTokenChangedListener = new OnAccessTokenChangedListener() 
    {
        @Override
        public void onAccessTokenChanged(final AccessToken newAccessToken) {
            Log.i(TAG, "onAccessTokenChanged.");
            lgCoreLiteListener.onRetryLogin();
        }
    };

    public LGLogin(LineSdkContext lineSdkContext, LGCoreLiteListener lgCoreLiteListener) {
        Log.d(TAG, "is called. lineSdkContext:"
                + lineSdkContext
                + ", lgCoreLiteListener:"
                + lgCoreLiteListener);
        this.lineSdkContext = lineSdkContext;
        this.lineAuthManager = lineSdkContext.getAuthManager();
        this.lgCoreLiteListener = lgCoreLiteListener;
        // Registered once per LGLogin; after this, every token change reported by lineAuthManager
        // reaches onAccessTokenChanged.
        this.lineAuthManager.addOnAccessTokenChangedListener(onAccessTokenChangedListener);
    }

    /**
     * Changes the target of both login results and onRetryLogin for every call made after this
     * point.
     */
    public void setLGCoreLiteListener(LGCoreLiteListener lgCoreLiteListener) {
        Log.d(TAG, "is called. lgCoreLiteListener:" + lgCoreLiteListener);
        this.lgCoreLiteListener = lgCoreLiteListener;
    }

    /**
     * Returns at once; the outcome arrives later through the future listener below, which calls
     * onLoginResult exactly once on each path.
     */
    public void login(Activity activity) {
        Log.d(TAG, "is called. activity:" + activity);
        LineLoginFuture loginFuture = lineAuthManager.login(activity);
        loginFuture.addFutureListener(new LineLoginFutureListener() 
        {
            @Override
            public void loginComplete(final LineLoginFuture future) 
            {
                // Starts as NONE and is overwritten on each failing path, so a plain success
                // reports NONE.
                LGErrorResponse lgErrorResponse =
                        LGErrorResponse.create(LGCoreLiteError.NONE.getCode(),
                        						LGCoreLiteErrorMsg.NONE.getMsg());
				// Called before the outcome is examined, so LGCoreLite is marked done for success,
				// cancel and failure alike.
				LGCoreLite.getInstance().setLoginDone();
                switch (future.getProgress()) 
                {
                    case SUCCESS:
                    {
                        // Blocks this callback for up to TIMEOUT while the profile request runs.
                        Profile myProfile = getProfile();
                        // An empty mid marks one of getProfile's placeholder profiles, whose
                        // displayName tells an expired token apart from other failures.
                        if (TextUtils.isEmpty(myProfile.mid)) 
                        {
                            Log.e(TAG, "get Profile fail!!");
                            if (LGProfileNameType.EXPIRED.getName().equals(myProfile.displayName))
                            {
                                Log.e(TAG, "accessToken is expired! Do logout!");
                                // Discards the expired token before reporting FAIL; the break
                                // skips the success report below.
                                lineAuthManager.logout(); 
                                lgErrorResponse =
                                        LGErrorResponse.create(LGCoreLiteError.EXPIRED_ACCESS_TOKEN.getCode(),
                                                        		LGCoreLiteErrorMsg.EXPIRED_ACCESSTOKEN.getMsg());
                                lgCoreLiteListener.onLoginResult(LGLoginState.FAIL,
                                        LGLoginData.create("", "", new Profile("", "", "", "")), lgErrorResponse);
                                break;
                            }
                            else if (LGProfileNameType.UNKNOWN.getName().equals(myProfile.displayName))
                            {
                                // Unlike the expired case this does not break, so the flow goes on
                                // to report SUCCESS with the placeholder profile and a
                                // LOGIN_PROFILE_ERROR response.
                                Log.e(TAG, "api call return error.");
                                lgErrorResponse =
                                        LGErrorResponse.create(
                                                LGCoreLiteError.LOGIN_PROFILE_ERROR.getCode(),
                                                LGCoreLiteErrorMsg.LOGIN_PROFILE_ERROR.getMsg());
                            }
                        }

                        // The mid and token come from the login future's access token, not from
                        // the profile, so they are filled in even when the profile is a
                        // placeholder.
                        final LGLoginData lgLoginData =
                                LGLoginData.create(future.getAccessToken().mid,
                                		future.getAccessToken().accessToken,
                                		myProfile);

                        Log.d(TAG, "LGGrowthy create");
                        // Growthy work is posted to the UI thread of LGResourceUtil's current
                        // activity, while onLoginResult below runs right away, so the listener may
                        // see the result before Growthy has started.
                        LGResourceUtil.getActivity().runOnUiThread(new Runnable() 
                        {
                            @Override
                            public void run() 
                            {
                                Log.d(TAG, "runOnUiThread. Growthy start");
                                // Growthy is keyed by the logged-in mid and the LINE_LOGIN login
                                // type, with the app id and phase taken from LGCoreLite.
                                LGGrowthy.create(LGCoreLite.getInstance().getAppId(),
                                                    lgLoginData.mid(),
                                                    GrowthyManager.LoginType.LINE_LOGIN.getValue(),
                                                    LGCoreLite.getInstance().getPhase());
                                LGGrowthy.start();
                            }
                        });
                        lgCoreLiteListener.onLoginResult(LGLoginState.SUCCESS,
                                lgLoginData,
                                lgErrorResponse);
                        break;
                    }
                    case CANCELED:
                    {
                        // A cancel carries empty login data with an all-empty Profile.
                        lgErrorResponse =
                                LGErrorResponse.create(LGCoreLiteError.LOGIN_CANCEL.getCode(),
                                						LGCoreLiteErrorMsg.LOGIN_CANCEL.getMsg());
                        lgCoreLiteListener.onLoginResult(LGLoginState.CANCEL,
                                LGLoginData.create("", "", new Profile("", "", "", "")),
                                lgErrorResponse);
                        break;
                    }
                    default:
                    {
                        // Any progress other than success or cancel lands here, and the cause
                        // decides which error is reported.
                        Throwable cause = future.getCause();
                        if (cause instanceof LineSdkLoginException) 
                        {
                            final LineSdkLoginException loginException = (LineSdkLoginException) cause;
                            LineSdkLoginError error = loginException.error;
                            Log.e(TAG, "errorCode:" + loginException.errorCode);
                            Log.e(TAG, "errorMessage:" + loginException.getLocalizedMessage());
                            // By default the SDK's own error code and message are passed on; only
                            // FAILED_WEB_LOGIN replaces them, with LOGIN_WEB_AUTH_FAIL, and the
                            // other cases only log.
                            lgErrorResponse =
                                    LGErrorResponse.create(loginException.errorCode,
                                            				loginException.getLocalizedMessage());
                            switch (error) 
                            {
                                case FAILED_START_LOGIN_ACTIVITY:
                                {
                                    Log.e(TAG,
                                            "Failed launching LINE application or WebLoginActivity (Activity may be null)");
                                    break;
                                }
                                case FAILED_A2A_LOGIN:
                                {
                                    Log.e(TAG, "Failed LINE login");
                                    break;
                                }
                                case FAILED_WEB_LOGIN:
                                {
                                    lgErrorResponse =
                                            LGErrorResponse.create(
                                                    LGCoreLiteError.LOGIN_WEB_AUTH_FAIL.getCode(),
                                                    LGCoreLiteErrorMsg.LOGIN_WEB_AUTH_FAIL.getMsg());
                                    Log.e(TAG, "Failed Web login");
                                    break;
                                }
                                case UNKNOWN:
                                {
                                    Log.e(TAG, "Un expected error occurred");
                                    break;
                                }
                            }
                        } else 
                        {
                            Log.e(TAG, "login fail.", cause);
                            // A cause that is not a LineSdkLoginException, including a null cause,
                            // maps to UNKNOWN.
                            lgErrorResponse =
                                    LGErrorResponse.create(LGCoreLiteError.UNKNOWN.getCode(),
                                    		LGCoreLiteErrorMsg.UNKNOWN_ERROR.getMsg());
                        }
                        // Every failure reaches the listener as FAIL with empty login data.
                        lgCoreLiteListener.onLoginResult(LGLoginState.FAIL,
                                LGLoginData.create("", "", 
                                		new Profile("", "", "", "")),
                                		lgErrorResponse);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Waits on the logout future and swallows any exception from get, so this returns normally
     * whether or not logout succeeded.
     */
    public void logout() {
        Log.d(TAG, "is called.");
        Future<?> logoutFuture = lineAuthManager.logout();
        try {
            logoutFuture.get();
        } catch (Exception e) {
        }
    }

    /**
     * Requests the profile and polls isDone until the request finishes or TIMEOUT has passed, then
     * acts on the reported status. A real profile is returned only on SUCCESS. Otherwise the
     * result has empty fields and a displayName of EXPIRED for an expired token or UNKNOWN for
     * anything else, which login checks.
     */
    protected Profile getProfile() {

        Log.d(TAG, "ProfileData(fetch)");
        ApiRequestFuture<Profile> resProfile = lineSdkContext.getApiClient().getMyProfile(null);

        long startTime = System.currentTimeMillis();
        // If the reply comes after 120 ms, the loop ends then. With no reply it exits once 5000 ms
        // have passed, and the status at that moment decides the result.
        while (!resProfile.isDone()) 
        {
            if ((System.currentTimeMillis() - startTime) >= TIMEOUT) 
            {
                break;
            }

            try 
            {
                // An interrupt is only logged and the loop keeps waiting, so it does not shorten
                // the wait.
                Thread.sleep(1);
            } catch (InterruptedException e) 
            {
                e.printStackTrace();
            }
        }

        // After a timeout the request may still be unfinished; any status other than SUCCESS,
        // FAILED or CANCELED goes to default and yields the UNKNOWN placeholder.
        switch (resProfile.getStatus()) {
            case SUCCESS:
            {
                Log.d(TAG, "login after get profile." + resProfile.toString());
                return resProfile.getResponseObject();
            }case FAILED:
            case CANCELED:
                Throwable cause = resProfile.getCause();
                if (cause instanceof LineSdkApiException) 
                {
                    LineSdkApiException apiException = (LineSdkApiException) cause;
                    // Only the expired-token case gets its own placeholder; every other API error
                    // just logs and yields UNKNOWN.
                    if (apiException.isAccessTokenExpired()) 
                    {
                        Log.e(TAG,
                                "The access token was already expired.\n"
                                        + "Should logout and remove the access token.");
                        return new Profile("", LGProfileNameType.EXPIRED.getName(), "", "");
                    }
                    LineSdkApiError error = apiException.apiError;
                    int httpStatusCode = apiException.httpStatusCode;
                    Log.d(TAG, "profile httpStatusCode:" + httpStatusCode);

                    // This switch only logs; none of its cases changes the returned profile.
                    switch (error) 
                    {
                        case ILLEGAL_RESPONSE:
                        {
                            Log.e(TAG, "A format of the response was unusual.");
                            break;
                        }
                        case NOT_FOUND_ACCESS_TOKEN:
                        {
                            Log.e(TAG, "Access token not found.");
                            break;
                        }
                        case SERVER_ERROR:
                        {
                            LineSdkApiServerError serverError = apiException.serverError;
                            if (serverError != null) 
                            {
                                int statusCode = serverError.statusCode;
                                String statusMessage = serverError.statusMessage;
                                Log.e(TAG, "The error was returned from a server." +
                                    		" statusCode:" + statusCode +
                                    		", statusMessage:" + statusMessage);
                            } else 
                            {
                                Log.e(TAG, "serverError is empty");
                            }
                            break;
                        }
                        case UNKNOWN:
                        {
                            Log.e(TAG, "Unexpected error occurred.");
                            break;
                        }
                    }
                }
                 // Leaves the outer switch so the UNKNOWN placeholder below is returned.
                 break;
            default:
                break;
        }

        Log.d(TAG, "login after get profile fail.");
        // The second argument is the display name that login compares with the LGProfileNameType
        // names.
        return new Profile("", LGProfileNameType.UNKNOWN.getName(), "", "");
    }
  
}
