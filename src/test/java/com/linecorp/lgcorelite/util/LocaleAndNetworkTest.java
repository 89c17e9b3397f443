/*
 * Checks the language-tag, country and network helpers under Robolectric, setting the SIM country,
 * locale and active network through the framework shadows or the JVM default locale.
 */
package com.linecorp.lgcorelite.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.linecorp.lgcorelite.LGCoreLiteTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleAndNetworkTest {

	@Test
	public void languageTags() {
		// The legacy code in for Indonesian comes out as id, and Chinese splits into zh-Hans and
		// zh-Hant, with a bare zh taken as Hans; an empty locale gives an empty tag.
		assertEquals("id", LanguageUtil.getLanguageCode(new Locale("in", "ID")));
		assertEquals("zh-Hans", LanguageUtil.getLanguageCode(Locale.SIMPLIFIED_CHINESE));
		assertEquals("zh-Hans", LanguageUtil.getLanguageCode(new Locale("zh")));
		assertEquals("zh-Hant", LanguageUtil.getLanguageCode(Locale.TRADITIONAL_CHINESE));
		assertEquals("ja", LanguageUtil.getLanguageCode(Locale.JAPAN));
		assertEquals("", LanguageUtil.getLanguageCode(new Locale("")));
	}

	@Test
	public void countryFromSimFirst() {
		final Application app = RuntimeEnvironment.getApplication();
		// A SIM country set on the shadow TelephonyManager is returned unchanged, in lower case.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("kr");
		assertEquals("kr", LGLocaleUtil.getCountryCode(app));
	}

	@Test
	@Config(qualifiers = "en")
	public void countryFallsBackToZZ() {
		final Locale locale = Locale.getDefault();
		// With no SIM country set here and an English locale that has no country, the code falls
		// back to ZZ; the JVM-wide default is restored in finally so other tests keep their
		// locale.
		Locale.setDefault(Locale.ENGLISH);
		try {
			assertEquals("ZZ", LGLocaleUtil.getCountryCode(RuntimeEnvironment.getApplication()));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void networkConnection() throws Exception {
		LGCoreLiteTestBase.newProcess();
		final Application app = RuntimeEnvironment.getApplication();
		LGResourceUtil.initialize(app);
		// Clearing the active network must make isNetworkConnected false; after the base's
		// device(), both the connection and Wi-Fi are expected up.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(LGNetworkUtil.isNetworkConnected());
		LGCoreLiteTestBase.device();
		assertTrue(LGNetworkUtil.isNetworkConnected());
		assertTrue(LGNetworkUtil.isWifiConnected());
	}
}
