package com.linecorp.lgcorelite;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.linecorp.game.commons.android.Log;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.linecorp.lgcorelite.enums.LGCoreLiteError;
import com.linecorp.lgcorelite.enums.LGCoreLiteErrorMsg;
import com.linecorp.lgcorelite.enums.LGLoginCmd;
import com.linecorp.lgcorelite.enums.LoginType;
import com.linecorp.lgcorelite.listener.LGCoreLiteListener;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGGetFriendsRequestModel;
import com.linecorp.lgcorelite.model.LGGetProfilesRequestModel;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.model.LGSendMessageModel;
import com.linecorp.lgcorelite.state.LGInitState;
import com.linecorp.lgcorelite.state.LGLoginState;
import com.linecorp.lgcorelite.util.LGLocaleUtil;
import com.linecorp.lgcorelite.util.LGResourceUtil;
import com.nhncorp.nelo2.android.NeloLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import jp.line.android.sdk.LineSdkContext;
import jp.line.android.sdk.LineSdkContextManager;
import jp.line.android.sdk.login.LineAuthManager;
import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

/**
 * Process-wide singleton over the LINE SDK login and social graph calls. Status flags and the home
 * key receiver are static, so they outlive any one Activity that calls createInstance.
 */
public class LGCoreLite implements LGCoreLiteAPI {
	private static final String          TAG          = "LGCoreLite";
	private static final String          storeKey     = "homekeyReceiver";
	/**
	 * Guards both reading and creating the singleton, so two threads calling createInstance cannot
	 * each build an instance.
	 */
	private static final Object          sInstanceLock = new Object[0];
	@Nullable
	private static LGCoreLite            instance = null; // singleton(java)

	/**
	 * Set when a LINE login starts and cleared by setLoginDone. While it is set, internal_pause
	 * leaves Growthy running, because the LINE login screen pauses the game's Activity.
	 */
	private static boolean isLoginActivated = false;
	private static boolean isGrowthyPaused  = false;
	private static boolean isHomeKeyPressed = false;

	/**
	 * Holds at most one receiver, under storeKey. Its emptiness is the only test for whether the
	 * home key receiver is already registered.
	 */
	private static Map<String, BroadcastReceiver> mapBroadcastReceiver = new HashMap<>();

	/** LineSdkContext object */
	@Nullable
    private LineSdkContext     lineSdkContext = null;
	/** A listener to receive request results */
	@Nullable
    private LGCoreLiteListener lgCoreLiteListener = null;
	/** Application ID */
	@Nullable
	private String appId;
	/** Target phase  */
    private String phase = "REAL";
	/** SDK log level */
	@Nullable
	private String logLevel;
	/** An object that handles logins */
	@Nullable
    private LGLogin            lgLogin = null;
	/** Object of handling with social graph service */
	@Nullable
    private LGSocialGraph      lgSocialGraph = null;
    /** Thread pool executor */
    private ListeningExecutorService listeningExecutorService;

	/**
	 * Constructor
	 * @param appId application id
	 * @param logLevel SDK's loglevel information
	 * @param lgCoreLiteListener A listener object for LGCoreLite
	 */
	private LGCoreLite(final Context context, final String appId, final String logLevel, final String phase,
			final LGCoreLiteListener lgCoreLiteListener) {
		Log.d(TAG, "is called");
		this.appId = appId;
		this.phase = phase;
		// An empty or null log level is stored as "NONE".
		this.logLevel = TextUtils.isEmpty(logLevel) ? "NONE" : logLevel;
		this.lgCoreLiteListener = lgCoreLiteListener;
        // The cached pool makes threads on demand and reuses idle ones. The login handoff needs
        // only a short background hop.
        this.listeningExecutorService = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());

		// init called from the another Activity exist.!
		setActivityToResourceUtil(context);

		// The receiver is registered through LGResourceUtil.getContext(), so
		// LGResourceUtil.initialize must run before this constructor.
		Log.i(TAG, "[-CHECK-]set broadcastReceiver (1st time)");
		registerBroadcastReceiverForHomeKey();

		Log.d(TAG, "is ended.");
	}

	/**
	 * Get LGCoreLite instance. <br><br>
	 * You can call this method In order to call APIs except init function.
	 * @return LGCoreLite instance
	 */
	public static LGCoreLite getInstance() {
        synchronized (sInstanceLock) {
			Log.d(TAG, "is called.");
        	return instance;
        }
	}

	/**
	 * Create LGCoreLite and return instance.
	 *
	 * @param appId application id
	 * @param logLevel SDK's loglevel information
	 * @param lgCoreLiteListener A listener object for LGCoreLite
	 * @return LGCoreLite instance
	 */
	public static LGCoreLiteAPI createInstance(final Context context, final String appId,
			final String logLevel, final String phase, final LGCoreLiteListener lgCoreLiteListener) {
        synchronized (sInstanceLock) {
			if (instance == null) {
				// The debug level is applied only on the first call. Later calls with a different
				// logLevel do not change it.
				Log.setDebugLevel(TAG, logLevel);
				Log.d(TAG, "is called. [1st] context:" + context + ", appId:" + appId + ", logLevel:"
						+ logLevel + ", lgCoreLiteListener:" + lgCoreLiteListener);
    			// Setting Context information of target application
    			Log.d(TAG, "Set the target application's Context information.");
				// This must precede construction, because the constructor registers a receiver on
				// this context.
				LGResourceUtil.initialize(context);

				// Instance creation
				instance = new LGCoreLite(context, appId, logLevel, phase, lgCoreLiteListener);
				return instance;
			}

			// On reuse, the appId, logLevel, phase and listener arguments are ignored. Only the
			// context is used, to refresh the Activity, locale codes and receiver.
			Log.d(TAG, "LGCoreLite is already created. RE-USE!");
			checkInternalFlags(context);
			return instance;
		}
	}

	/**
	 * Refresh the current Activity and the home key receiver when the instance is reused.
	 */
	private static void checkInternalFlags(final Context context) {
		Log.d(TAG, "is called");
		Log.i(TAG, "isLoginActivated:" + isLoginActivated
				+ ", isGrowthyPaused:" + isGrowthyPaused + ", isHomeKeyPressed:" + isHomeKeyPressed);
		Log.i(TAG, "broadcastReceiver. size:" + mapBroadcastReceiver.size());

		setActivityToResourceUtil(context);

		Log.i(TAG, "[-CHECK-]set broadcastReceiver ");

		/// Register the receiver in order to notice home key pressed event.
		registerBroadcastReceiverForHomeKey();

		Log.d(TAG, "is ended.");
	}

	/**
	 * Finalize
	 */
	@Override
	protected void finalize() throws Throwable {
        // Releasing here is best effort, because a finalizer may never run for a static singleton
        // that stays reachable.
        dispose();
        releaseBroadcastReceiverForHomeKey();
		super.finalize();
	}

	/** User home key press is able to catch using this broadcast receiver. */
	private static void registerBroadcastReceiverForHomeKey() {
		Log.i(TAG, "create a new broadcastReceiver. Registered receiver size:" + mapBroadcastReceiver.size());
		// The empty-map check makes repeated resume and createInstance calls idempotent. Without
		// it, each call would register another receiver.
		if (mapBroadcastReceiver.isEmpty() == true) {
			/// new one.
			BroadcastReceiver systemDialogReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(final Context context, final Intent intent) {
					Log.i(TAG, "systemDialogReceiver.onReceive) context:" + context);
					final String strAction = intent.getAction();
					Log.i(TAG, "systemDialogReceiver.onReceive) strAction:" + strAction);
					// Any broadcast matching ACTION_CLOSE_SYSTEM_DIALOGS sets the flag. The action
					// string is only logged, and the flag is cleared again only in internal_pause.
					isHomeKeyPressed = true;
					Log.i(TAG, "systemDialogReceiver.onReceive) assumed isHomeKeyPressed:" + isHomeKeyPressed);
				}
			};

			// Registered on the context held by LGResourceUtil, so unregistering must use that
			// same context.
			LGResourceUtil.getContext().registerReceiver(systemDialogReceiver,
					new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
			mapBroadcastReceiver.put(storeKey, systemDialogReceiver);
			Log.i(TAG, "[put]mapBroadcastReceiver- size:" + mapBroadcastReceiver.size());

			Log.i(TAG, "is called. conext:" + LGResourceUtil.getContext() + ", systemDialogReceiver:"
					+ systemDialogReceiver);
		} else {
    		Log.i(TAG, "creation is skipped. size:" + mapBroadcastReceiver.size());
		}
	}

    /** Unregister the home key broadcast receiver. */
    private void releaseBroadcastReceiverForHomeKey() {
    	/// unregister is not a mandatory task...
		if (mapBroadcastReceiver.isEmpty() == true) {
			Log.i(TAG, "is empty.");
		} else {
			Log.i(TAG, "is not empty.");
			/// to avoid exception, isRegistered() information is needed instead of try-catch
			/// unregisterReceiver is executed..
    		BroadcastReceiver registeredReceiver = mapBroadcastReceiver.get(storeKey);
			// An unregister failure is only logged. The entry is removed either way, so a later
			// register creates a fresh receiver.
			if (registeredReceiver != null) {
				Log.i(TAG, "[-CHECK-]registeredReceiver:" + registeredReceiver);
				try {
					LGResourceUtil.getContext().unregisterReceiver(registeredReceiver);
					Log.i(TAG, "[-CHECK-]releaseBroadcastReceiverForHomeKey: unregistered.");
				} catch (Exception e) {
					/// maybe nothing received from that broadcastReceiver...
					Log.e(TAG, "releaseBroadcastReceiverForHomeKey().");
				}
				/// anyway remove all receivers
				mapBroadcastReceiver.remove(storeKey);
				Log.i(TAG, "[remove]mapBroadcastReceiver- size:" + mapBroadcastReceiver.size());
			} else {
				Log.e(TAG, "registeredReceiver is :" + registeredReceiver);
			}
		}
    }

	/**
	 * Setup current Activity in case this SDK is loaded on a Activity instance.
	 */
	private static void setActivityToResourceUtil(final Context context) {
		Log.d(TAG, "is called");
		// Only an Activity context replaces the stored Activity. An application context leaves the
		// previous one in place.
		if (context instanceof Activity) {
			Log.d(TAG, "Context from Activity. setActivity!");
			LGResourceUtil.setActivity((Activity)context);
		}

		// The locale codes are refreshed on every call, whatever the context type.
		LGCoreLiteConstants.countryCode = LGLocaleUtil.getCountryCode(context);
		LGCoreLiteConstants.languageCode = LGLocaleUtil.getLanguageCode(context);
		Log.d(TAG, "countryCode:" + LGCoreLiteConstants.countryCode + ", languageCode:"
				+ LGCoreLiteConstants.languageCode);
		Log.d(TAG, "is ended.");
	}

	/** 
	 * Initialize LGCoreLite <br><br>
	 * Null check, initialize for each library, etc. are proceeded.<br><br>
	 * @return initialize result 
	 */
	@Override
	public LGInitState init() {
		Log.d(TAG, "is called.");
		// The checks run in order, and initLineSDK is reached only if appId and the listener are
		// present. lgLogin and lgSocialGraph stay null on any earlier FAIL, and the API methods
		// below report INTERNAL_ERROR.
		if (instance == null) {
			Log.e(TAG, "LGCoreLite instance is null.");
			return LGInitState.FAIL;
		} else if (TextUtils.isEmpty(appId)) {
			Log.e(TAG, "appId is empty.");
			return LGInitState.FAIL;
		} else if (lgCoreLiteListener == null) {
			Log.e(TAG, "lgCoreLiteListener is null.");
			return LGInitState.FAIL;
		} else if (initLineSDK() == false) {
			Log.e(TAG, "login module init fail.");
			return LGInitState.FAIL;
		} else if (initLitmus() == false) {
			// Litmus initialize
			Log.e(TAG, "litmus init fail.");
			return LGInitState.LITMUS_FAIL;
		}

		Log.d(TAG, "is done.");
		return LGInitState.SUCCESS;
	}

	/** 
	 * Enables uncaught-exception handling logic<br><br>
	 * Collects uncaught-exception information and reports it through NELO.
	 */
	@Override
	public void enableCrashReport() {
		try {
	        // This sdk assumes that the NELO crash library is loaded on the buildpath of the application referencing this SDK.
			final String appVersion = LGResourceUtil.getAppVersion();
			// For example, appId "abc" with phase "ALPHA" gives "abc-Client-test", and "sandbox"
			// shares "-Client-dev" with "dev". The match is case-insensitive, and an unlisted
			// phase leaves the bare appId. A null phase throws inside this try and is only logged.
			String projectName = appId;
			if (phase.equalsIgnoreCase("dev")) {
				projectName += "-Client-dev";
			} else if (phase.equalsIgnoreCase("alpha")) {
				projectName += "-Client-test";
			} else if (phase.equalsIgnoreCase("real")) {
				projectName += "-Client-real";
			} else if (phase.equalsIgnoreCase("sandbox")) {
				projectName += "-Client-dev";
			}
			NeloLog.init(LGResourceUtil.getApplication(), LGCoreLiteConstants.NELO_SERVER_URL,
					LGCoreLiteConstants.NELO_SERVER_PORT, projectName, appVersion);
			Log.d(TAG, "NELO enabled");
		} catch(Exception e) {
			Log.e(TAG, "NELO enable failed: " + e.toString());
		}
	}

	/**
	 * Litmus initialization; currently always succeeds.
	 * @return library init result
	 */
	private boolean initLitmus() {
		Log.d(TAG, "is called.");
		Log.d(TAG, "initialization[connected] is successed.");
		return true;
	}

	/**
	 * Initialize LINE SDK
	 * Initialize a LineSdkContext object with Application context.
	 * @return library init result
	 */
	private boolean initLineSDK() {
		Log.d(TAG, "is called.");
		boolean ret = false;
		// The field is assigned before the checks, so it can be non-null even when this method
		// returns false.
		lineSdkContext = LineSdkContextManager.getSdkContext();
		if (checkManifestPermission() == false) {
			Log.e(TAG, "init Line SDK fail(Check your permissions on AndroidManifest.xml).");
		} else if (checkAuthSchemeAndPhase() == false) {
			Log.e(TAG, "init Line SDK fail(Check your phase setting on AndroidManifest.xml).");
		} else if (lineSdkContext == null) {
			Log.e(TAG, "init Line SDK fail(Can not get LineSdkContext).");
		} else {
    		// Both are created only once. A later init keeps the objects bound to the first SDK
    		// context and listener.
    		if (lgLogin == null) {
    			lgLogin = new LGLogin(lineSdkContext, lgCoreLiteListener);
    		}
    		if (lgSocialGraph == null) {
    			lgSocialGraph = new LGSocialGraph(lineSdkContext);
    		}
    		ret = true;
		}
		return ret;
	}

	/**
	 * AndroidManifest Permission check
	 * @return library init result
	 */
	private boolean checkManifestPermission() {
		boolean ret = false;
		final List<String> permissions = new ArrayList<String>();
		// init fails unless LGResourceUtil.checkPermissions accepts this whole list.
		permissions.add("android.permission.INTERNET");
		permissions.add("android.permission.READ_PHONE_STATE");
		permissions.add("android.permission.ACCESS_NETWORK_STATE");
		permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
		if (LGResourceUtil.checkPermissions(permissions) == true) {
			Log.i(TAG, "Permissions are correct.");
			ret = true;
		} else {
			Log.e(TAG, "Permissions setting does not correct.");
		}
		return ret;
	}

	/**
	 * AndroidManifest LINE SDK Settings check
	 * @return library init result
	 */
	private boolean checkAuthSchemeAndPhase() {
		boolean ret = false;
		final String AuthScheme = LGResourceUtil.getMetaDataWithKey("jp.line.sdk.AuthScheme");
		final String LineSDKPhase = LGResourceUtil.getMetaDataWithKey("jp.line.sdk.Phase");
		Log.d(TAG, "check AuthScheme:" + AuthScheme);
		Log.d(TAG, "check LineSDKPhase:" + LineSDKPhase);

        // Only the exact meta-data value "REAL" passes. A missing value fails without an
        // exception. AuthScheme is read but only logged.
        if ("REAL".equals(LineSDKPhase)) {
            ret = true;
        }

		return ret;
	}

	/**
	 * Returns application ID.<br><br>
	 * @return application id
	 */
	public String getAppId()  {
		Log.i(TAG, "LGCoreLite appId:" + this.appId);
		return appId;
	}

	/**
	 * Get phase
	 * @return phase
	 */
	public String getPhase()  {
		return phase;
	}

	public void setLoginDone() {
		Log.i(TAG,  "LOGIN IS DONE");
		// Clearing this lets the next internal_pause pause Growthy again.
		isLoginActivated = false;
	}

	/**
	 *  Call this function whenever your application called onResume()
	 */
	@Override
	public void resume(final Context context) {
		// check code only if the target OS version is less than 14
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// On API 14 and above, this method does nothing.
			internal_resume(context);
		}
	}

	/**
	 * Internal purpose function of resume function.
	 */
	void internal_resume(final Context context) {
		Log.d(TAG, "is called. context:" + context);
 		Log.d(TAG, "is called. context:" + LGResourceUtil.getContext() + ", isGrowthyPaused:" + isGrowthyPaused
			+ ", isLoginActivated:" + isLoginActivated + ", isHomeKeyPressed:" + isHomeKeyPressed);

		setActivityToResourceUtil(context);

		/// Register the receiver in order to notice home key pressed event.
		registerBroadcastReceiverForHomeKey();

		// Resume is attempted only if an earlier pause succeeded, because isGrowthyPaused is set
		// from the pause result.
		if (isGrowthyPaused == true) {
			Log.i(TAG, "NoThread) Growthy resume start.");
			final boolean resumeSuccessed = LGGrowthy.resume();
			// Cleared whether or not the resume succeeded, so a failed resume is not retried on
			// the next call.
			isGrowthyPaused = false;
			Log.i(TAG, "NoThread) Growthy resume. current GrowthyPaused(" + isGrowthyPaused 
				+ "), resumeSuccessed:" + resumeSuccessed);
		}		
	}

	/**
	 *  Call this function whenever your application called onPause()
	 */
	@Override
	public void pause(final Context context) {
		// check code only if the target OS version is less than 14
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// On API 14 and above, this method does nothing.
			internal_pause();
		}
	}

	/**
	 * Internal purpose function of pause function.
	 */
	void internal_pause() {
		Log.d(TAG, "is called. context:" + LGResourceUtil.getContext() + ", isGrowthyPaused:" + isGrowthyPaused
			+ ", isLoginActivated:" + isLoginActivated + ", isHomeKeyPressed:" + isHomeKeyPressed);
		// While a LINE login is in progress, Growthy is not paused and the home key flag is kept.
		if (isLoginActivated == true) {
			Log.d(TAG, "------------ isLoginActivated:" + isLoginActivated);
		} else {
    		final boolean pauseSuccessed = LGGrowthy.pause();
	    	Log.d(TAG, "Thread) Growthy pause. isGrowthyPaused:" + isGrowthyPaused + ", pauseSuccessed:" + pauseSuccessed);
	    	// Stores the actual pause result, so a failed pause does not trigger a resume later.
	    	isGrowthyPaused = pauseSuccessed;
			if (isHomeKeyPressed == true) {
				Log.i(TAG, "user home key is catched. reset homeKeyPressed flag.");
				isHomeKeyPressed = false;
			}
		}
	}

	/**
	 * Proceed LINE login process
	 * @param activity The current Activity object of an Android application
	 */
	@Override
	public void login(final Activity activity) {
		login(activity, LoginType.LINE_LOGIN, "");
	}

	/**
	 * Guest login process
	 * @param activity The current Activity object of an Android application
	 * @param loginType Login type
	 * @param loginID Login ID
	 */
	@Override
	public void login(final Activity activity, final int loginType, final String loginID) {
		Log.d(TAG, "is called.");
		if (lineSdkContext == null) {
			Log.e(TAG, "error! lineSdkContext is null.");
			// An empty Profile is passed so the listener always gets non-null login data on this
			// failure path.
			lgCoreLiteListener.onLoginResult(LGLoginState.FAIL,
					LGLoginData.create("", "", new Profile("", "", "", "")),
					LGErrorResponse.create(LGCoreLiteError.INTERNAL_ERROR.getCode(),
							LGCoreLiteErrorMsg.INTERNAL_ERROR.getMsg()));
    	} else if (lgLogin == null) {
			Log.e(TAG, "error! lgLogin instance is empty.");
			lgCoreLiteListener.onLoginResult(LGLoginState.FAIL,
					LGLoginData.create("", "", new Profile("", "", "", "")),
					LGErrorResponse.create(LGCoreLiteError.INTERNAL_ERROR.getCode(),
							LGCoreLiteErrorMsg.INTERNAL_ERROR.getMsg()));
		} else {
			// Stored before the background hop, because the task below reads the Activity back
			// from LGResourceUtil.
			setActivityToResourceUtil(activity);
			/// initial guess
			if (loginType == LoginType.LINE_LOGIN.getCode()) {
				// Only LINE login sets this flag. The guest path clears it through setLoginDone.
				isLoginActivated = true;
			}

			// The work hops to a pool thread and then back to the UI thread. The final step runs
			// on the Activity stored at that moment, which may differ from the activity argument
			// if another Activity was set in between.
			listeningExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					Log.d(TAG, "Thread. check Litmus ");
        			final LGLoginCmd litmusCmd = new LGLoginCmd();
        			litmusCmd.mIntParam = loginType;
        			litmusCmd.mStringParam = loginID;

					// continue the login on the UI thread of the current Activity.
					LGResourceUtil.getActivity().runOnUiThread(new Runnable() {
						public void run() {
							LGCoreLite.this.login(litmusCmd);
						}
					});
				}
			});
			Log.d(TAG, "is ended.");
		}
	}
	/**
	 * Guest login process
	 * @param activity The current Activity object of an Android application
	 * @param loginType Login type
	 * @param loginID Login ID
	 */
	@Override
	public void login(final Activity activity, final LoginType loginType, final String loginID) {
		// Delegates using the numeric code, so both overloads share one path.
		login(activity, loginType.getCode(), loginID);
	}

	/**
	 * Delete auth information
	 */
	@Override
	public void deleteAuthInfo() {
		Log.d(TAG, "is called.");
		if (lineSdkContext == null) {
			Log.e(TAG, "error! lineSdkContext is null.");
    	} else if (lgLogin == null) {
			Log.e(TAG, "error! lgLogin instance is empty.");
		} else {
			lgLogin.logout();
			Log.d(TAG, "is ended.");
    	}
	}

	/**
	 * Request my profile information
	 * @param lgSocialGraphListener LineSocialGraphListener object
	 */
	@Override
	public void getMyProfile(final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
		Log.d(TAG, "is called. lgSocialGraphListener:" + lgSocialGraphListener);
		// With a null listener there is nowhere to report to, so the request is dropped after
		// logging. The same rule applies to the methods below.
		if (lgSocialGraphListener == null) {
			Log.e(TAG, "error! lgSocialGraphListener is null.");
    	} else if (lgSocialGraph == null) {
			Log.e(TAG, "error! lgSocialGraph is empty.");
			lgSocialGraphListener.onGetMyProfileAsyncComplete(LGCoreLiteError.INTERNAL_ERROR.getCode(),
				LGCoreLiteErrorMsg.INTERNAL_ERROR.getMsg(), new Profile("", "", "", ""));
		} else {
			lgSocialGraph.getMyProfile(lgSocialGraphListener);
			Log.d(TAG, "is ended.");
		}
	}

	/**
	 * Request a list of friends (friend type is set by a Builder)
	 * @param lgGetFriendsRequestModel LineGetFriendsRequestModel object
	 * @param lgSocialGraphListener LineSocialGraphListener object
	 */
	@Override
	public void getMyFriends(final LGGetFriendsRequestModel lgGetFriendsRequestModel, 
			final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
		Log.d(TAG, "is called. lgGetFriendsRequestModel:" + lgGetFriendsRequestModel
			+ ", lgSocialGraphListener:" + lgSocialGraphListener);
		if (lgSocialGraphListener == null) {
			Log.e(TAG, "error! lgSocialGraphListener is null.");
        } else if (lgGetFriendsRequestModel == null) {
			Log.e(TAG, "error! lgGetFriendsRequestModel is null.");
			lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.INVALID_INPUT_PARAM.getCode(),
				LGCoreLiteErrorMsg.INVALID_INPUT_PARAM.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
		} else if ((lgGetFriendsRequestModel.start() <= 0) || (lgGetFriendsRequestModel.display() <= 0)) {
			// start and display must both be at least 1. For example, start 0 or display 0 is
			// rejected here without a request.
			lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.INVALID_INPUT_PARAM.getCode(),
				LGCoreLiteErrorMsg.INVALID_INPUT_PARAM.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
		} else if (lgSocialGraph == null) {
			Log.e(TAG, "error! lgSocialGraph is empty.");
			lgSocialGraphListener.onGetMyFriendsAsyncComplete(LGCoreLiteError.INTERNAL_ERROR.getCode(),
				LGCoreLiteErrorMsg.INTERNAL_ERROR.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
		} else {
			lgSocialGraph.getMyFriends(lgGetFriendsRequestModel, lgSocialGraphListener);
			Log.d(TAG, "is ended.");
		}
	}

	/**
	 * Request a list of friends who play the game
	 * @param lgGetFriendsRequestModel LineGetFriendsRequestModel object
	 * @param lgSocialGraphListener LineSocialGraphListener object
	 */
	@Override
	public void getMyGameFriends(final LGGetFriendsRequestModel lgGetFriendsRequestModel, 
			final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
		Log.d(TAG, "is called. lgGetFriendsRequestModel:" + lgGetFriendsRequestModel
			+ ", lgSocialGraphListener:" + lgSocialGraphListener);
		if (lgSocialGraphListener == null) {
			Log.e(TAG, "error! lgSocialGraphListener is null.");
        } else if (lgGetFriendsRequestModel == null) {
			Log.e(TAG, "error! lgGetFriendsRequestModel is null.");
			lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.INVALID_INPUT_PARAM.getCode(),
				LGCoreLiteErrorMsg.INVALID_INPUT_PARAM.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
		} else if ((lgGetFriendsRequestModel.start() <= 0) || (lgGetFriendsRequestModel.display() <= 0)) {
			// start and display must both be at least 1. For example, start 0 or display 0 is
			// rejected here without a request.
			lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.INVALID_INPUT_PARAM.getCode(),
				LGCoreLiteErrorMsg.INVALID_INPUT_PARAM.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
		} else if (lgSocialGraph == null) {
			Log.e(TAG, "error! lgSocialGraph is empty.");
			lgSocialGraphListener.onGetMyGameFriendsAsyncComplete(LGCoreLiteError.INTERNAL_ERROR.getCode(),
				LGCoreLiteErrorMsg.INTERNAL_ERROR.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
		} else {
			lgSocialGraph.getMyGameFriends(lgGetFriendsRequestModel, lgSocialGraphListener);
			Log.d(TAG, "is ended.");
		}
	}

	/**
	 * Send message
	 * @param lgSendMessageModel A LineSendMessageModel object
	 * @param lgSocialGraphListener A LineSocialGraphListener object
	 */
	@Override
	public void sendMessage(final LGSendMessageModel lgSendMessageModel, 
			final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
		Log.d(TAG, "is called. lgSendMessageModel:" + lgSendMessageModel
			+ ", lgSocialGraphListener:" + lgSocialGraphListener);
		if (lgSocialGraphListener == null) {
			Log.e(TAG, "error! lgSocialGraphListener is null.");
        } else if (lgSendMessageModel == null) {
			Log.e(TAG, "error! lgSendMessageModel is null.");
			lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.INVALID_INPUT_PARAM.getCode(),
				LGCoreLiteErrorMsg.INVALID_INPUT_PARAM.getMsg());
		} else if (lgSocialGraph == null) {
			Log.e(TAG, "error! lgSocialGraph is empty.");
			lgSocialGraphListener.onSendMessageAsyncComplete(LGCoreLiteError.INTERNAL_ERROR.getCode(),
				LGCoreLiteErrorMsg.INTERNAL_ERROR.getMsg());
		} else {
			lgSocialGraph.sendMessage(lgSendMessageModel, lgSocialGraphListener);
			Log.d(TAG, "is ended.");
		}
	}

	/**
	 * Return a list of  profile information by LINE IDs on arguments
	 * @param lgGetProfilesRequestModel Set LineGetProfileRequestModel object
	 * @param lgSocialGraphListener LineSocialGraphListener object
	 */
	@Override
	public void getProfiles( 
			final LGGetProfilesRequestModel lgGetProfilesRequestModel, 
			final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
		Log.d(TAG, "is called. lgGetProfilesRequestModel:" + lgGetProfilesRequestModel
			+ ", lgSocialGraphListener:" + lgSocialGraphListener);
		if (lgSocialGraphListener == null) {
			Log.e(TAG, "error! lgSocialGraphListener is null.");
        } else if (lgGetProfilesRequestModel == null) {
			Log.e(TAG, "error! lgGetProfilesRequestModel is null.");
			lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.INVALID_INPUT_PARAM.getCode(),
				LGCoreLiteErrorMsg.INVALID_INPUT_PARAM.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
		} else if (lgSocialGraph == null) {
			Log.e(TAG, "error! lgSocialGraph is empty.");
			lgSocialGraphListener.onGetProfilesAsyncComplete(LGCoreLiteError.INTERNAL_ERROR.getCode(),
				LGCoreLiteErrorMsg.INTERNAL_ERROR.getMsg(), new Users(0, 0, 0, 0, new ArrayList<Profile>()));
		} else {
			lgSocialGraph.getProfiles(lgGetProfilesRequestModel, lgSocialGraphListener);
			Log.d(TAG, "is ended.");
		}
	}

	/**
	 * Call this function to find out if the current authorization is valid
	 * @param lgSocialGraphListener LineSocialGraphListener object
	 */
	@Override
	public void isAuthValid(final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
		// lgSocialGraph is created only together with a non-null lineSdkContext, so lineSdkContext
		// is set in the else branch.
		if (lgSocialGraph == null) {
			lgSocialGraphListener.onIsAuthValidAsyncComplete(LGCoreLiteError.INTERNAL_ERROR.getCode(),
				LGCoreLiteErrorMsg.INTERNAL_ERROR.getMsg(), false);
		} else {
			final LineAuthManager authMgr = lineSdkContext.getAuthManager();
			// Without a stored token, the result is "not valid" with status NONE and no network
			// call.
			if (authMgr.getAccessToken() == null) {
				lgSocialGraphListener.onIsAuthValidAsyncComplete(LGCoreLiteError.NONE.getCode(),
					LGCoreLiteErrorMsg.NONE.getMsg(), false);
			} else {
				lgSocialGraph.getMyProfile(new LGCoreLiteSocialGraphListener() {
					@Override
					public void onGetMyProfileAsyncComplete(final int status, final String statusMessage,
							final Profile myProfile) {
						// A profile fetch that succeeds confirms the token. Expired or missing
						// token errors also map to status NONE with false. Any other error passes
						// through with its own status.
						if (status == LGCoreLiteError.NONE.getCode()) {
							lgSocialGraphListener.onIsAuthValidAsyncComplete(LGCoreLiteError.NONE.getCode(),
								LGCoreLiteErrorMsg.NONE.getMsg(), true);
						} else if (status == LGCoreLiteError.EXPIRED_ACCESS_TOKEN.getCode() ||
								status == LGCoreLiteError.NOT_EXIST_ACCESS_TOKEN.getCode()) {
							lgSocialGraphListener.onIsAuthValidAsyncComplete(LGCoreLiteError.NONE.getCode(),
								LGCoreLiteErrorMsg.NONE.getMsg(), false);
						} else {
							lgSocialGraphListener.onIsAuthValidAsyncComplete(status, statusMessage, false);
						}
					}
					// Only the profile callback is used by this adapter.
					@Override
					public void onGetMyFriendsAsyncComplete(final int status,
							final String statusMessage, final Users friendsList) { }
					@Override
					public void onGetMyGameFriendsAsyncComplete(final int status,
							final String statusMessage, final Users friendsList) { }
					@Override
					public void onSendMessageAsyncComplete(final int status,
							final String statusMessage) { }
					@Override
					public void onGetProfilesAsyncComplete(final int status,
							final String statusMessage, final Users profilesList) {	}
					@Override
					public void onIsAuthValidAsyncComplete(final int status, final String statusMessage,
							final boolean isValid) { }
					@Override
					public void onGetMyNonGameFriendsAsyncComplete(final int status,
							final String statusMessage, final Users nonGameFriendsList) { }
				});
			}
		}
	}

	/**
	 * Request a list of friends who don't play the game
	 * @param lgSocialGraphListener LineSocialGraphListener object
	 */
	@Override
	public void getMyNonGameFriends(final LGCoreLiteSocialGraphListener lgSocialGraphListener) {
		// There is no check here for init having run. The task is posted to the UI thread of the
		// stored Activity, so an Activity must have been set by an earlier call.
		LGResourceUtil.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The batch task is handed both friend tasks with null listeners, and the caller's
				// listener is given only to the outer task.
				APITasks.getAPITaskExecutor().execute(
						new APITasks.GetNonGameFriendBatchTask(lineSdkContext,
								new APITasks.GetMyFriendBatchTask(lineSdkContext, null),
								new APITasks.GetMyGameFriendBatchTask(lineSdkContext, null),
								lgSocialGraphListener));
			}
		});
	}

	/** Dispose */
	private void dispose() {
		Log.d(TAG, "is called.");
		Log.d(TAG, "is ended.");
	}

	/**
	 * [PRIVATE] login by cmd class
	 * API for handling login function
	 * @param command LGLoginCmd object
	 */
	private void login(final LGLoginCmd command) {
		// LINE login hands off to lgLogin with the stored Activity. Every other code is treated as
		// a guest login.
		if (command.mIntParam == LoginType.LINE_LOGIN.getCode()) {
			/* real purpose. do login for LINE*/
			Log.i(TAG, "doLogin!");
			lgLogin.login(LGResourceUtil.getActivity());
		} else {
			/// growhty
			Log.d(TAG, "Guest login growthy");
			/// assume that growthy layer does not have any slot.
			setLoginDone();/// to avoid duplicated analyse in LINE way
			// Clears LINE auth so a guest session does not carry a previous LINE login.
			deleteAuthInfo();
			LGResourceUtil.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.d(TAG, "runOnUiThread. Growthy start");
					// getInstance() returns this same object, because createInstance builds the
					// singleton only once.
					LGGrowthy.create(LGCoreLite.getInstance().getAppId(), command.mStringParam,
						command.mIntParam, LGCoreLite.getInstance().getPhase());
	        		LGGrowthy.start();
				}
			});
		    final LGErrorResponse lgErrorResponse = LGErrorResponse.create(LGCoreLiteError.NONE.getCode(),
					LGCoreLiteErrorMsg.NONE.getMsg());
		    // Guest login reports SUCCESS with null login data. Listeners must accept null here,
		    // unlike the failure paths, which pass an empty Profile.
		    lgCoreLiteListener.onLoginResult(LGLoginState.SUCCESS, null, lgErrorResponse);
		}
	}
}
