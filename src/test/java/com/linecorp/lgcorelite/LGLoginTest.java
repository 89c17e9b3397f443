/*
 * Drives lgCoreLite's login, logout and token-refresh paths through LineStandIn and checks what
 * comes back through the recorder, along with the Growthy session each login starts. Each test
 * arranges the next LINE login outcome before calling login. It then reads the callbacks back from
 * the recorder by their names, such as "login", "isAuthValid" and "retryLogin". The last test
 * instead wraps a listener of its own and checks on which thread the calls arrive.
 */
package com.linecorp.lgcorelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.linecorp.lgcorelite.enums.LoginType;
import com.linecorp.lgcorelite.listener.LGCoreLiteListener;
import com.linecorp.lgcorelite.model.LGErrorResponse;
import com.linecorp.lgcorelite.model.LGLoginData;
import com.linecorp.lgcorelite.state.LGLoginState;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import jp.line.android.sdk.LineSdkContextManager;
import jp.line.android.sdk.LineStandIn;
import jp.line.android.sdk.exception.LineSdkLoginError;

public class LGLoginTest extends LGCoreLiteTestBase {

	@Test
	public void lineLoginSignsInAndStartsAGrowthySession() throws Exception {
		// Registers Brown under u-login and arranges for the next login to sign in as that user;
		// the display name is checked against the profile below.
		LineStandIn.addUser("u-login", "Brown");
		LineStandIn.nextLoginSignsIn("u-login");
		lgCoreLite.login(activity);

		// A successful LINE login reports code 0 and carries the mid, token and profile in an
		// LGLoginData.
		final Result result = recorder.next("login");
		assertEquals(LGLoginState.SUCCESS, result.value);
		assertEquals(0, result.code);
		final LGLoginData data = (LGLoginData) result.data;
		assertEquals("u-login", data.mid());
		// The token handed to the game must be the same one the SDK context's auth manager now
		// holds.
		assertEquals(LineSdkContextManager.getSdkContext().getAuthManager().getAccessToken().accessToken,
				data.accessToken());
		assertEquals("Brown", data.profile().displayName);

		// The login must also have recorded a Growthy start event for u-login, tagged with the
		// LINE login type, the app ID and this SDK's version.
		final JSONObject start = growthyEvents("u-login", 1).get(0);
		assertEquals("start", start.getString("event"));
		assertEquals(LoginType.LINE_LOGIN.getCode(), start.getInt("loginType"));
		assertEquals(APP_ID, start.getString("applicationIdentifier"));
		assertEquals(LGCoreLiteConstants.getVersion(), start.getString("lineGameSdkVersion"));
		// LGGrowthy keeps the current login type and ID as shared state, which must now follow
		// this login.
		assertEquals(LoginType.LINE_LOGIN.getCode(), LGGrowthy.getCurGrowthyLoginType());
		assertEquals("u-login", LGGrowthy.getCurGrowthyLoginID());
	}

	@Test
	public void lineLoginFailuresGiveTheirCodes() throws Exception {
		// No outcome is arranged for this first login, and the test expects it to come back as a
		// cancel with code 12.
		lgCoreLite.login(activity);
		Result result = recorder.next("login");
		assertEquals(LGLoginState.CANCEL, result.value);
		assertEquals(12, result.code);

		// A failed web login reports 17 rather than the 401 status it was given, while the A2A
		// failure below passes its 503 status through as the code.
		LineStandIn.nextLoginFails(LineSdkLoginError.FAILED_WEB_LOGIN, 401);
		lgCoreLite.login(activity);
		result = recorder.next("login");
		assertEquals(LGLoginState.FAIL, result.value);
		assertEquals(17, result.code);

		LineStandIn.nextLoginFails(LineSdkLoginError.FAILED_A2A_LOGIN, 503);
		lgCoreLite.login(activity);
		result = recorder.next("login");
		assertEquals(LGLoginState.FAIL, result.value);
		assertEquals(503, result.code);
	}

	@Test
	public void tokenExpiredWhileReadingTheProfileFailsAndLogsOut() throws Exception {
		LineStandIn.addUser("u-expired", "Cony");
		LineStandIn.nextLoginSignsInWithExpiredToken("u-expired");
		lgCoreLite.login(activity);

		// With an expired token the login must end as a failure with code 21, and the SDK's access
		// token must be cleared as well.
		final Result result = recorder.next("login");
		assertEquals(LGLoginState.FAIL, result.value);
		assertEquals(21, result.code);
		assertNull(LineSdkContextManager.getSdkContext().getAuthManager().getAccessToken());
	}

	@Test
	public void guestLoginStartsAGrowthySessionForTheGuest() throws Exception {
		// A guest login needs no LINE login arranged; its result carries no data, and the Growthy
		// session starts under the given ID with the guest login type.
		lgCoreLite.login(activity, LoginType.GUEST_LOGIN, "guest-1");

		final Result result = recorder.next("login");
		assertEquals(LGLoginState.SUCCESS, result.value);
		assertEquals(0, result.code);
		assertNull(result.data);
		final JSONObject start = growthyEvents("guest-1", 1).get(0);
		assertEquals("start", start.getString("event"));
		assertEquals(LoginType.GUEST_LOGIN.getCode(), start.getInt("loginType"));
		assertEquals(LoginType.GUEST_LOGIN.getCode(), LGGrowthy.getCurGrowthyLoginType());
		assertEquals("guest-1", LGGrowthy.getCurGrowthyLoginID());
	}

	@Test
	public void deleteAuthInfoLogsOut() throws Exception {
		LineStandIn.addUser("u-delete", "Sally");
		LineStandIn.nextLoginSignsIn("u-delete");
		lgCoreLite.login(activity);
		assertEquals(LGLoginState.SUCCESS, recorder.next("login").value);

		// After deleteAuthInfo, isAuthValid must answer false through the same recorder.
		lgCoreLite.deleteAuthInfo();
		lgCoreLite.isAuthValid(recorder);
		assertEquals(false, recorder.next("isAuthValid").value);
	}

	@Test
	public void aNewAccessTokenAsksTheGameToLogInAgain() throws Exception {
		LineStandIn.addUser("u-retry", "Moon");
		LineStandIn.nextLoginSignsIn("u-retry");
		lgCoreLite.login(activity);
		assertEquals(LGLoginState.SUCCESS, recorder.next("login").value);

		// A new access token must make the game receive a retry-login call; reading the retryLogin
		// record is the whole check.
		LineStandIn.refreshToken();
		recorder.next("retryLogin");
	}

	@Test
	public void weaklyOrderedListenerForwardsOnAnotherThread() throws Exception {
		final AtomicReference<Thread> loginThread = new AtomicReference<>();
		// Both forwarded calls count the latch down, so the await below passes only when
		// onLoginResult and onRetryLogin each reach the wrapped listener.
		final CountDownLatch calls = new CountDownLatch(2);
		final LGCoreLiteListener listener = new WeaklyOrderedCoreLiteListener(new LGCoreLiteListener() {
			@Override
			public void onLoginResult(final LGLoginState state, final LGLoginData data, final LGErrorResponse err) {
				loginThread.set(Thread.currentThread());
				// A failing assert here is thrown on the forwarding thread, not the test thread;
				// it then skips countDown, so the await below times out and the test fails there.
				assertEquals(LGLoginState.CANCEL, state);
				calls.countDown();
			}

			@Override
			public void onRetryLogin() {
				calls.countDown();
			}
		});
		listener.onLoginResult(LGLoginState.CANCEL, null, LGErrorResponse.create(12, ""));
		listener.onRetryLogin();

		// Waits up to five seconds; false means at least one call never arrived.
		assertTrue(calls.await(5, TimeUnit.SECONDS));
		// The wrapped listener must have been called on a thread other than the one that called
		// the wrapper.
		assertFalse(Thread.currentThread().equals(loginThread.get()));
	}
}
