package com.linecorp.lgcorelite.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.linecorp.game.commons.android.Log;

import java.util.List;

/**
 * LGCoreLite 구성 리소스를 반환
 */
public class LGResourceUtil {
	private static final String TAG = "LGResourceUtil";

	/**
	 * Guards sAppContext and sActivity in initialize, setActivity and the getters.
	 */
	private static final Object lock = new Object[0];

	private static Activity sActivity = null;
	private static Context sAppContext = null;
	/**
	 * Empty until initialize runs. The version lookups query the package manager with it.
	 */
	private static String sPackageName = "";

	private LGResourceUtil() {

	}

	/**
	 * SDK 내부적으로 사용하는 Application 객체를 반환.
	 * 
	 * @return 현재 실행 중인 application 반환
	 */
	public static Application getApplication() {
		// Only logs on a mismatch. A non-Application context still throws ClassCastException on
		// the cast, and null is returned as null.
		if(!(sAppContext instanceof Application)) {
			Log.e(TAG, "sAppContext is not Application.");
		}
		return (Application)sAppContext;
	}

	/**
	 * LGCoreLite를 초기화하기 위한 Context를 저장
	 * 
	 * @param context LGCoreLite를 호출한 Context
	 */
	public static void initialize(Context context) {
		// Only the first call takes effect, and later contexts are ignored. The application
		// context is stored rather than the caller, so no Activity is held here.
		synchronized (lock) {
			if (sAppContext == null) {
				sAppContext = context.getApplicationContext();
				sPackageName = sAppContext.getPackageName();
				Log.d(TAG, "sAppContext:" + sAppContext + ",packageName:" + sPackageName);
			}
		}
	}

	/**
	 * LGCoreLite의 Activity를 저장
	 * 
	 * @param activity LGCoreLite에 사용되는 Activity
	 */
	public static void setActivity(Activity activity) {
		synchronized (lock) {
			// Compared by reference. Passing the same instance only logs.
			if (sActivity != activity) {
				Log.d(TAG, "before sActivity:" + sActivity);
				sActivity = activity;
				Log.d(TAG, "after sActivity:" + sActivity);
			} else {
				Log.d(TAG, "same sActivity:" + sActivity);
			}
		}
	}

    public static void removeActivity() {
        sActivity = null;
    }

	/**
	 * 현재 저장된 Context를 반환
	 * 
	 * @return LGCoreLite에 저장된 Context
	 */
	public static Context getContext() {
		synchronized (lock) {
			return sAppContext;
		}
	}

	/**
	 * 현재 저장된 Activity를 반환
	 * 
	 * @return LGCoreLite에 저장된 Activity
	 */
	public static Activity getActivity() {
		synchronized (lock) {
			return sActivity;
		}
	}

	/**
	 * 현재 실행 중인 앱의 버전명을 반환
	 * 
	 * @return 현재 실행 중인 앱의 버전
	 */
	public static String getAppVersion() {
		String appVersion = "";
		try {
			// Requires initialize to have run. Returns "" when the package is not found.
			PackageInfo info = sAppContext.getPackageManager().getPackageInfo(sPackageName, 0);
			appVersion = info.versionName;
			Log.d(TAG, "AppVersion:" + appVersion + ", AppVersionCode:" + info.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.toString());
		}
		return appVersion;
	}

	/**
	 * 현재 실행 중인 앱의 버전 코드값을 반환
	 * 
	 * @return 현재 실행 중인 앱의 버전 코드값
	 */
	public static int getAppVersionCode()
	{
		// Stays 0 when the package is not found.
		int          appVersionCode = 0;
		try           
		{
			PackageInfo info = sAppContext.getPackageManager().getPackageInfo(sPackageName, 0);
			appVersionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.toString());
		}
		return appVersionCode;
	}

	/**
	 * permission이 있는지 체크
	 * 
	 * @param permissions 체크하려는 permission 리스트
	 * @return 체크한 permission이 모두 있으면 true, 없는게 하나라도 있으면 false
	 */
	public static boolean checkPermissions(List<String> permissions) {
		// An empty list gives true. The loop stops at the first permission that is unknown to the
		// system or not granted.
		boolean hasPermission = true;
		Log.d(TAG, "Check permissions: " + permissions);

		final PackageManager packageManager = sAppContext.getPackageManager();
		for (String permission : permissions) {
			try {
				Log.d(TAG, "Check permission: " + permission);

				// Throws NameNotFoundException for a permission name the system does not define,
				// and that counts as missing.
				PermissionInfo permInfo = packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA);

				Log.d(TAG, "Check permission : " + permission + " protection level : " + permInfo.protectionLevel);

				int res = packageManager.checkPermission(permission, sAppContext.getPackageName());
				if (res != PackageManager.PERMISSION_GRANTED) {
					Log.e(TAG, "Not granted permission : " + permission);
					hasPermission = false;
					break;
				}
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(TAG, "Not found permission : " + permission);

				hasPermission = false;
				break;
			}
		}
		return hasPermission;
	}

	/**
	 * AndroidManifest.xml에 설정된 Key값으로 Value값을 가져온다.
	 * 
	 * @param key meta-data에 설정된 key값 
	 * @return meta-data에 설정된 value값
	 */
	public static String getMetaDataWithKey(String key) {
		// Stays "" when the key is absent or the application info cannot be read. Non-string
		// values go through String.valueOf, e.g. integer 12 becomes "12".
		String strReturn		= "";
		
		PackageManager pm       = sAppContext.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(sAppContext.getPackageName(), PackageManager.GET_META_DATA);
			
			if (ai.metaData != null && ai.metaData.get(key) != null) {
				strReturn = String.valueOf(ai.metaData.get(key));
			}
			Log.d(TAG, "Check meta-data: " + strReturn);

		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "Not found application info.");
		}
		
		return strReturn;
	}	
}
