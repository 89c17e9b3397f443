/*
 * Reports the telephony operator names, the connectivity state and a local IPv4 address.
 * Context-based calls take the application context from LGResourceUtil, so
 * LGResourceUtil.initialize must have run first. Operator names are read once and cached in static
 * fields, with a placeholder string stored when the service or value is missing, so later calls
 * never query again. Both connectivity checks share one ConnectivityManager that is obtained on
 * first use. The IP lookup walks the network interfaces and needs no context.
 */
package com.linecorp.lgcorelite.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.linecorp.game.commons.android.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import javax.annotation.Nullable;

/**
 * 네트워크 관련 유틸리티
 */
public class LGNetworkUtil {
	private static final String TAG = "LGNetworkUtil";

	/**
	 * A null value means the name has not been queried yet; once set, it holds either the service
	 * value or a placeholder and is never cleared.
	 */
	@Nullable
	private static String sNetworkOperatorName;
	@Nullable
	private static String sSimOperator;
	
	// 연결 상태 확인에 공유하여 사용하는 ConnectivityManager (최초 사용 시 생성)
	@Nullable
	private static ConnectivityManager connectivityMng = null;

	/**
	 * Private so the class is used only through its static methods.
	 */
	private LGNetworkUtil() {
	}

	/**
	 * 네트워크 사업자 이름 반환<br>
	 * 통신사의 이름을 반환
	 * 
	 * @return 네트워크 사업자 이름
	 */
	public static String getNetworkOperatorName() {
		if (sNetworkOperatorName == null) {
			TelephonyManager telephonyManager = (TelephonyManager)LGResourceUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				sNetworkOperatorName = telephonyManager.getNetworkOperatorName();
				Log.d(TAG, "sNetworkOperatorName:" + sNetworkOperatorName);
				if (sNetworkOperatorName == null) {
					sNetworkOperatorName = "NoNetworkOp";
				}
			} else {
				sNetworkOperatorName = "NoTelephony";
			}
		}
		return sNetworkOperatorName;
	}

	/**
	 * SIM의 사업자 이름 반환<br>
	 * 통신사의 이름을 반환
	 * 
	 * @return SIM을 가진 사업자 이름
	 */
	public static String getSimOperator() {
		if (sSimOperator == null) {
			TelephonyManager telephonyManager = (TelephonyManager)LGResourceUtil.getContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				sSimOperator = telephonyManager.getSimOperator();
				Log.d(TAG, "SimOperatorName(" + telephonyManager.getSimOperator() + "):" + telephonyManager.getSimOperatorName());
				// Same caching rule as the network operator name: a non-null placeholder marks the
				// lookup as done.
				if (sSimOperator == null) {
					sSimOperator = "NoSimOp";
				}
			} else {
				sSimOperator = "NoTelephony";
			}
		}
		return sSimOperator;
	}

	/**
	 * 네트워크 연결 상태를 확인
	 * @return 네트워크가 연결되어 있으면 true
	 */
	public static boolean isNetworkConnected() {
		final String METHOD_NAME = "isNetworkConnected> ";
		boolean isConnected = false;
		NetworkInfo networkInfo = null;
		
		// The manager is fetched only while the shared field is null, so a failed fetch is retried
		// on the next call.
		if (connectivityMng == null) {
			Log.d(TAG, METHOD_NAME + "connectivityMng is null. Create!!");
			connectivityMng = (ConnectivityManager)LGResourceUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		
		if (connectivityMng == null) {
			Log.d(TAG, METHOD_NAME + "ConnectivityManager is null");
		}
		else {
			networkInfo = connectivityMng.getActiveNetworkInfo();
			
			if (networkInfo == null) {
				Log.d(TAG, METHOD_NAME + "getActiveNetworkInfo is null");
			}
			else {
				isConnected = networkInfo.isConnected();
				
				Log.d(TAG, METHOD_NAME + "ActiveNetworkInfo: " + networkInfo.toString());
				Log.d(TAG, METHOD_NAME + "ActiveNetworkInfo: connected=" + isConnected);
				// The mobile and Wi-Fi branches only log details and do not change the result.
				if (isConnected && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					Log.d(TAG, networkInfo.getTypeName() + " - " + networkInfo.getSubtypeName());
				} 
				else if (isConnected && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					Log.d(TAG, networkInfo.getTypeName());
				} 
				else {
					// Reached when the network is not yet connected or is of another type; an
					// available network that is still connecting counts as connected. For example,
					// an active network that is connecting and available returns true here.
					if (networkInfo.isAvailable() && networkInfo.isConnectedOrConnecting()) {
						isConnected = true;
						Log.d(TAG, METHOD_NAME + "isConnected(false) is changed to " + isConnected);
					}
				}
			}
		}
		
		return isConnected;
	}


	/**
	 * Wi-Fi 연결 상태를 확인
	 * @return Wi-Fi가 연결되어 있으면 true
	 */
	public static boolean isWifiConnected() {
		final String METHOD_NAME = "isNetworkConnected> ";

		boolean bConnected = false;
		NetworkInfo networkInfo = null;

		if (connectivityMng == null) {
			Log.d(TAG, METHOD_NAME + "connectivityMng is null. Create!!");
			connectivityMng = (ConnectivityManager)LGResourceUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		}

		if (connectivityMng == null) {
			bConnected = false;
		} else {
			// Queries the Wi-Fi network by type, whichever network is active, so this can be false
			// while isNetworkConnected is true over mobile data.
			networkInfo = connectivityMng.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			bConnected = (networkInfo == null) ? false : networkInfo.isConnected();
		}
		return bConnected;
	}

	/**
	 * 현재 단말의 로컬 아이피 주소 반환
	 * 
	 * @return 로컬 아이피 주소
	 */
	public static String getLocalIpAddress() {
		String sLocalIP = "N/A";
		try {
			Enumeration<NetworkInterface> intfEnum = NetworkInterface.getNetworkInterfaces();
			while (intfEnum.hasMoreElements()) {
				NetworkInterface intf = intfEnum.nextElement();
				Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Each match overwrites the previous one, so the result is the last
					// non-loopback IPv4 address in enumeration order, or "N/A" if there is none.
					if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
						sLocalIP = inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException ex) {
			// On failure the value found so far is returned, which is "N/A" if nothing was found
			// before the exception.
			Log.e(TAG, "getLocalIpAddress Exception:" + ex.toString());
		}

		Log.i(TAG, "getLocalIp :: " + sLocalIP);
		return sLocalIP;
	}
}
