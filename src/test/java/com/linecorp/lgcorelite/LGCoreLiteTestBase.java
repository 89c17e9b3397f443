/*
 * Sets up each test as a fresh game start: process statics are reset, permissions and Wi-Fi are
 * provided, LineStandIn is cleared and an Activity is built. LGCoreLite is then created with
 * APP_ID and a Recorder as listener, and its init must succeed. The two collectors start once,
 * when the class loads, and keep their events across tests, so growthyEvents filters by mid.
 * Recorder queues every listener call as a Result, and next hands them out one at a time while
 * running the main looper, so a test reads results in the order they arrived.
 */
package com.linecorp.lgcorelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PermissionInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.linecorp.common.android.growthy.collector.GrowthyCollector;
import com.linecorp.lgcorelite.listener.LGCoreLiteListener;
import com.linecorp.lgcorelite.listener.LGCoreLiteSocialGraphListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.state.LGInitState;
import com.linecorp.lgcorelite.state.LGLoginState;
import com.linecorp.lgcorelite.util.LGNetworkUtil;
import com.linecorp.lgcorelite.util.LGResourceUtil;
import com.nhncorp.nelo2.collector.NeloCollector;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.line.android.sdk.LineStandIn;
import jp.line.android.sdk.model.Profile;
import jp.line.android.sdk.model.Users;

/**
 * A game's start on a device: a new process, the host's permissions and a Wi-Fi network,
 * an Activity, and LGCoreLite created and initialized with a listener that records every result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LGCoreLiteTestBase {
	static final String APP_ID = "lgtest";
	/**
	 * Index order matters: the app test drops index 1 to make init fail.
	 */
	public static final String[] PERMISSIONS = { "android.permission.INTERNET", "android.permission.READ_PHONE_STATE",
			"android.permission.ACCESS_NETWORK_STATE", "android.permission.WRITE_EXTERNAL_STORAGE" };
	/**
	 * Started once per JVM when the class loads, on the port taken from LGCoreLiteConstants.
	 */
	public static final NeloCollector NELO_COLLECTOR = NeloCollector.start(LGCoreLiteConstants.NELO_SERVER_PORT);
	/**
	 * Port 10080 is the port in GrowthyManager's collector address.
	 */
	public static final GrowthyCollector GROWTHY_COLLECTOR = GrowthyCollector.start(10080);

	final Recorder recorder = new Recorder();
	Application app;
	ActivityController<Activity> activityController;
	Activity activity;
	LGCoreLiteAPI lgCoreLite;

	@Before
	public void startGame() throws Exception {
		// Must come first: Robolectric keeps statics between tests, so the previous test's
		// LGCoreLite instance and flags would otherwise remain.
		newProcess();
		app = RuntimeEnvironment.getApplication();
		device(PERMISSIONS);
		LineStandIn.reset();
		// setup takes the Activity through create, start and resume before LGCoreLite receives it.
		activityController = Robolectric.buildActivity(Activity.class).setup();
		activity = activityController.get();
		lgCoreLite = LGCoreLite.createInstance(activity, APP_ID, "HIGH", "REAL", recorder);
		assertEquals(LGInitState.SUCCESS, lgCoreLite.init());
	}

	/** Robolectric keeps static fields from test to test: put back those a new process starts with. */
	public static void newProcess() throws Exception {
		// Each name must match a declared field exactly; otherwise getDeclaredField throws
		// NoSuchFieldException and the test fails during setup.
		setStatic(LGCoreLite.class, "instance", null);
		setStatic(LGCoreLite.class, "isLoginActivated", false);
		setStatic(LGCoreLite.class, "isGrowthyPaused", false);
		setStatic(LGCoreLite.class, "isHomeKeyPressed", false);
		// A new empty map rather than null.
		setStatic(LGCoreLite.class, "mapBroadcastReceiver", new java.util.HashMap<>());
		setStatic(LGResourceUtil.class, "sAppContext", null);
		setStatic(LGResourceUtil.class, "sActivity", null);
		setStatic(LGNetworkUtil.class, "connectivityMng", null);
	}

	private static void setStatic(final Class<?> type, final String name, final Object value) throws Exception {
		final Field field = type.getDeclaredField(name);
		// Needed because these fields are private; setting with a null target works only because
		// the fields are static.
		field.setAccessible(true);
		field.set(null, value);
	}

	/** What a device gives and Robolectric doesn't: the platform's permissions and a connected Wi-Fi. */
	public static void device(final String... permissions) {
		final Application app = RuntimeEnvironment.getApplication();
		for (String permission : permissions) {
			final PermissionInfo info = new PermissionInfo();
			info.name = permission;
			// Registers each name as a known platform permission; the app's requested-permission
			// list is separate, and the app test edits that list.
			shadowOf(app.getPackageManager()).addPermissionInfo(info);
		}
		final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// An active Wi-Fi network in the connected state.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** The Growthy events for that user, once there are count of them. */
	public static List<JSONObject> growthyEvents(final String mid, final int count) throws InterruptedException {
		// Polls every 20 ms for up to 10 seconds, rebuilding the list from all collected events on
		// each pass.
		final long deadline = System.currentTimeMillis() + 10000;
		List<JSONObject> events;
		do {
			events = new ArrayList<>();
			for (JSONObject event : GROWTHY_COLLECTOR.events()) {
				if (mid.equals(event.optString("mid"))) {
					events.add(event);
				}
			}
			Thread.sleep(20);
		} while (events.size() < count && System.currentTimeMillis() < deadline);
		// The count must be exact: the loop stops as soon as there are enough events, but more
		// events than count for that mid also fail here.
		assertEquals(count, events.size());
		return events;
	}

	/** One listener call. */
	static final class Result {
		/**
		 * Which listener method was called, given as the short name that next expects.
		 */
		final String callback;
		final int code;
		/**
		 * For login, value is the state and data is the login data; for the other callbacks, value
		 * is the payload, if any, and data is the message.
		 */
		final Object value;
		final Object data;

		Result(final String callback, final int code, final Object value, final Object data) {
			this.callback = callback;
			this.code = code;
			this.value = value;
			this.data = data;
		}

		/**
		 * Valid only for results whose value is a Users; otherwise the cast throws.
		 */
		Users users() {
			return (Users) value;
		}

		List<String> mids() {
			final List<String> mids = new ArrayList<>();
			for (Profile profile : users().users) {
				mids.add(profile.mid);
			}
			return mids;
		}
	}

	/** Records every result a game's listeners get. */
	static final class Recorder implements LGCoreLiteListener, LGCoreLiteSocialGraphListener {
		private final BlockingQueue<Result> results = new LinkedBlockingQueue<>();

		/** The next result, running what the library posts to the UI thread while it waits. */
		Result next(final String callback) throws InterruptedException {
			// Up to 1000 passes of idling the main looper followed by a 10 ms poll, about ten
			// seconds, because the library posts results to the UI thread.
			Result result = null;
			for (int i = 0; i < 1000 && result == null; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				result = results.poll(10, TimeUnit.MILLISECONDS);
			}
			assertNotNull("no " + callback, result);
			// Results are consumed in order, so an unexpected earlier callback fails here instead
			// of being skipped.
			assertEquals(callback, result.callback);
			return result;
		}

		@Override
		public void onLoginResult(final LGLoginState state, final LGLoginData loginData,
				final LGErrorResponse errorResponse) {
			// The error response's code is stored as the result code.
			results.add(new Result("login", errorResponse.code(), state, loginData));
		}

		@Override
		public void onRetryLogin() {
			// Carries no code and no payload.
			results.add(new Result("retryLogin", 0, null, null));
		}

		@Override
		public void onIsAuthValidAsyncComplete(final int result, final String msg, final boolean isValid) {
			results.add(new Result("isAuthValid", result, isValid, msg));
		}

		@Override
		public void onSendMessageAsyncComplete(final int result, final String msg) {
			results.add(new Result("sendMessage", result, null, msg));
		}

		@Override
		public void onGetMyProfileAsyncComplete(final int result, final String msg, final Profile profile) {
			results.add(new Result("myProfile", result, profile, msg));
		}

		@Override
		public void onGetMyFriendsAsyncComplete(final int result, final String msg, final Users users) {
			results.add(new Result("myFriends", result, users, msg));
		}

		@Override
		public void onGetMyGameFriendsAsyncComplete(final int result, final String msg, final Users users) {
			results.add(new Result("myGameFriends", result, users, msg));
		}

		@Override
		public void onGetMyNonGameFriendsAsyncComplete(final int result, final String msg, final Users users) {
			results.add(new Result("myNonGameFriends", result, users, msg));
		}

		@Override
		public void onGetProfilesAsyncComplete(final int result, final String msg, final Users users) {
			results.add(new Result("profiles", result, users, msg));
		}
	}
}
