/*
 * Tests LGCoreLite on top of the base's fresh start: the application class taken from the
 * manifest, the ways init fails, the Growthy session following background and foreground, and
 * crash reports sent to NELO. Tests that need a different init call newProcess first, so the
 * static instance the base created is cleared before createInstance runs.
 */
package com.linecorp.lgcorelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.PowerManager;

import com.linecorp.lgcorelite.enums.LoginType;
import com.linecorp.lgcorelite.state.LGInitState;

import org.json.JSONObject;
import org.junit.Test;

import jp.line.android.sdk.LineSdkContextManager;

public class LGCoreLiteAppTest extends LGCoreLiteTestBase {

	@Test
	public void theAppStartsFromTheManifest() {
		assertTrue(app instanceof LGCoreLiteApplication);
		assertNotNull(LineSdkContextManager.getSdkContext());
	}

	@Test
	public void initFailsWithoutWhatItNeeds() throws Exception {
		newProcess();
		// An empty app id makes init fail, and so does a null listener.
		assertEquals(LGInitState.FAIL, LGCoreLite.createInstance(activity, "", "HIGH", "REAL", recorder).init());
		newProcess();
		assertEquals(LGInitState.FAIL, LGCoreLite.createInstance(activity, APP_ID, "HIGH", "REAL", null).init());
	}

	@Test
	public void initFailsWithoutAPermission() throws Exception {
		newProcess();
		final PackageInfo packageInfo = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		// Drops the second permission, READ_PHONE_STATE, from the permissions the app requests.
		packageInfo.requestedPermissions = new String[] { PERMISSIONS[0], PERMISSIONS[2], PERMISSIONS[3] };
		assertEquals(LGInitState.FAIL, LGCoreLite.createInstance(activity, APP_ID, "HIGH", "REAL", recorder).init());
	}

	@Test
	public void initFailsWhenTheManifestPhaseIsNotReal() throws Exception {
		newProcess();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("jp.line.sdk.Phase", "BETA");
		assertEquals(LGInitState.FAIL, LGCoreLite.createInstance(activity, APP_ID, "HIGH", "REAL", recorder).init());
		newProcess();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
		assertEquals(LGInitState.FAIL, LGCoreLite.createInstance(activity, APP_ID, "HIGH", "REAL", recorder).init());
	}

	@Test
	public void backgroundStopsTheGrowthySessionAndForegroundStartsIt() throws Exception {
		lgCoreLite.login(activity, LoginType.GUEST_LOGIN, "guest-bg");
		recorder.next("login");
		// Waits for the session start sent by the guest login, which is that user's first event.
		growthyEvents("guest-bg", 1);

		// Hiding the UI stops the session. The pause and resume below start it again, because a
		// pause with the screen on sends nothing.
		app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		assertEquals("stop", growthyEvents("guest-bg", 2).get(1).getString("event"));
		activityController.pause().resume();
		assertEquals("start", growthyEvents("guest-bg", 3).get(2).getString("event"));

		final PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
		// With the screen off, a pause stops the session through the lifecycle callbacks, and the
		// next resume starts it again.
		shadowOf(power).turnScreenOn(false);
		activityController.pause();
		assertEquals("stop", growthyEvents("guest-bg", 4).get(3).getString("event"));
		shadowOf(power).turnScreenOn(true);
		activityController.resume();
		assertEquals("start", growthyEvents("guest-bg", 5).get(4).getString("event"));
	}

	@Test
	public void crashReportSendsAnUncaughtExceptionToNelo() throws Exception {
		lgCoreLite.enableCrashReport();
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("game over");
			}
		});
		thread.start();
		thread.join();

		final JSONObject crash = NELO_COLLECTOR.await("exceptionMessage", "game over", 10000);
		assertNotNull(crash);
		// The NELO project name is the app id followed by -Client-real, here lgtest-Client-real.
		assertEquals(APP_ID + "-Client-real", crash.getString("projectName"));
		assertTrue(crash.getBoolean("crash"));
	}
}
