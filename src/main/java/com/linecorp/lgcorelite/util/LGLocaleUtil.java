/*
 * Resolves a country code for the device by trying several sources in turn: the SIM, then the
 * resource configuration locale, then the JVM default locale. getCountryCode accepts the first
 * non-empty value of at most two characters and returns "ZZ" when none qualifies. getLanguageCode
 * turns the configuration locale into a tag through LanguageUtil.
 */
package com.linecorp.lgcorelite.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.linecorp.game.commons.android.Log;

import java.util.Locale;

public class LGLocaleUtil {
	private static final String	TAG	= "LGLocalUtil";

	public static String getCountryCodeBySim(Context context) {
		final TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		final String sSimCountryIso = telManager.getSimCountryIso();
		Log.d(TAG, "simCountryIso:" + sSimCountryIso);
		return sSimCountryIso;
	}

	public static String getCountryCodeByLocale() {
		final String defaultLocaleCountryIso = Locale.getDefault().getCountry();
		Log.d(TAG, "defaultLocaleCountryIso:" + defaultLocaleCountryIso);
		return defaultLocaleCountryIso;
	}

	public static String getCountryCodeByConfig(Context context) {
		final Resources resources = context.getResources();
		final Configuration configuration = resources.getConfiguration();
		return configuration.locale.getCountry();
	}

	/**
	 * The order means the SIM country wins even when the configuration says otherwise; for
	 * example, an empty SIM value falls through to the configuration country, such as US.
	 */
	public static String getCountryCode(Context context) {
		String countryCode = getCountryCodeBySim(context);
		if (!isValidCountryCode(countryCode)) {
			countryCode = getCountryCodeByConfig(context);
			if (!isValidCountryCode(countryCode)) {
				countryCode = getCountryCodeByLocale();
				if (!isValidCountryCode(countryCode)) {
					countryCode = "ZZ";
				}
			}
		}
		return countryCode;
	}

	private static boolean isValidCountryCode(String code) {
		// Only emptiness and length are checked, so any one- or two-character value passes and a
		// three-character value is rejected.
		if (!TextUtils.isEmpty(code) && code.length() <= 2) {
			return true;
		}
		return false;
	}

	public static String getLanguageCode(Context context) {
		return LanguageUtil.getLanguageCode(context.getResources().getConfiguration().locale);
	}
}
