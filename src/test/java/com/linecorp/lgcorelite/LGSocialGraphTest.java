/*
 * Checks lgCoreLite's profile, friend, message and auth-check calls against a small social graph
 * built through LineStandIn, reading each answer back from the recorder by name. Most tests first
 * call signIn(), whose graph of five friends, two players and one non-friend fixes the expected
 * IDs. The non-game-friend test builds its own larger graph instead. The failure tests run before
 * signing in, or after the token is expired. Results are compared by their mid lists, user totals
 * and the numeric codes the recorder keeps.
 */
package com.linecorp.lgcorelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.linecorp.lgcorelite.model.LGGetFriendsRequestModel;
import com.linecorp.lgcorelite.model.LGGetProfilesRequestModel;
import com.linecorp.lgcorelite.model.LGSendMessageModel;
import com.linecorp.lgcorelite.state.LGLoginState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.line.android.sdk.LineSdkContextManager;
import jp.line.android.sdk.LineStandIn;
import jp.line.android.sdk.model.Profile;

public class LGSocialGraphTest extends LGCoreLiteTestBase {

	/** Me ("me") with friends f1..f5, of whom f2 and f4 play; "stranger" is no friend. */
	private void signIn() throws Exception {
		// The stranger is registered but never added as a friend, which the message and profile
		// tests rely on.
		LineStandIn.addUser("me", "Me");
		LineStandIn.addUser("stranger", "Stranger");
		for (int i = 1; i <= 5; i++) {
			LineStandIn.addUser("f" + i, "Friend " + i);
			LineStandIn.addFriends("me", "f" + i);
		}
		LineStandIn.addPlayers("me", "f2", "f4");
		LineStandIn.nextLoginSignsIn("me");
		lgCoreLite.login(activity);
		// Every test built on signIn() stops here if the login does not succeed.
		assertEquals(LGLoginState.SUCCESS, recorder.next("login").value);
	}

	@Test
	public void getMyProfileGivesTheSignedInUser() throws Exception {
		signIn();
		lgCoreLite.getMyProfile(recorder);
		final Result result = recorder.next("myProfile");
		assertEquals(0, result.code);
		assertEquals("me", ((Profile) result.value).mid);
		assertEquals("Me", ((Profile) result.value).displayName);
	}

	@Test
	public void getMyProfileWithoutSigningInIsNotExistToken() throws Exception {
		lgCoreLite.getMyProfile(recorder);
		// Without a signed-in user the profile call must fail with code 22 rather than return a
		// profile.
		assertEquals(22, recorder.next("myProfile").code);
	}

	@Test
	public void getMyFriendsGivesThePageAsked() throws Exception {
		signIn();
		// Start 2 and display 3 pick the second to fourth of f1..f5, giving f2, f3 and f4; the
		// total still counts all 5 friends, not just the page.
		lgCoreLite.getMyFriends(LGGetFriendsRequestModel.create(2, 3), recorder);
		final Result result = recorder.next("myFriends");
		assertEquals(0, result.code);
		assertEquals(Arrays.asList("f2", "f3", "f4"), result.mids());
		assertEquals(5, result.users().total);
	}

	@Test
	public void getMyFriendsRejectsStartOrDisplayBelowOne() throws Exception {
		signIn();
		// Start 0 and display 0 are both refused with code 2, so both values must be at least 1.
		lgCoreLite.getMyFriends(LGGetFriendsRequestModel.create(0, 10), recorder);
		assertEquals(2, recorder.next("myFriends").code);
		lgCoreLite.getMyFriends(LGGetFriendsRequestModel.create(1, 0), recorder);
		assertEquals(2, recorder.next("myFriends").code);
	}

	@Test
	public void getMyGameFriendsGivesFriendsWhoPlay() throws Exception {
		signIn();
		// A page of 10 starting at 1 covers all five friends, so the answer holds just the two who
		// play, f2 and f4.
		lgCoreLite.getMyGameFriends(LGGetFriendsRequestModel.create(1, 10), recorder);
		final Result result = recorder.next("myGameFriends");
		assertEquals(0, result.code);
		assertEquals(Arrays.asList("f2", "f4"), result.mids());
	}

	@Test
	public void getMyNonGameFriendsReadsEveryPage() throws Exception {
		final List<String> expected = new ArrayList<>();
		LineStandIn.addUser("many", "Many");
		// Builds 250 friends where every tenth (m10, m20, ... m250) plays: 25 players, leaving 225
		// non-players kept in the order they were added.
		for (int i = 1; i <= 250; i++) {
			final String mid = "m" + i;
			LineStandIn.addUser(mid, mid);
			LineStandIn.addFriends("many", mid);
			if (i % 10 == 0) {
				LineStandIn.addPlayers(mid);
			} else {
				expected.add(mid);
			}
		}
		LineStandIn.nextLoginSignsIn("many");
		lgCoreLite.login(activity);
		assertEquals(LGLoginState.SUCCESS, recorder.next("login").value);

		// This call takes no page, so the answer must hold all 225 non-players in that order, with
		// a total of 225.
		lgCoreLite.getMyNonGameFriends(recorder);
		final Result result = recorder.next("myNonGameFriends");
		assertEquals(0, result.code);
		assertEquals(expected, result.mids());
		assertEquals(225, result.users().total);
	}

	@Test
	public void getMyNonGameFriendsReportsFailures() throws Exception {
		// Before sign-in the call must fail with code 22 yet still carry a user list, empty but
		// not null.
		lgCoreLite.getMyNonGameFriends(recorder);
		final Result notSignedIn = recorder.next("myNonGameFriends");
		assertEquals(22, notSignedIn.code);
		assertEquals(0, notSignedIn.users().users.size());

		signIn();
		// An expired token gives code 21 and, as with login, clears the SDK's access token.
		LineStandIn.expireToken();
		lgCoreLite.getMyNonGameFriends(recorder);
		assertEquals(21, recorder.next("myNonGameFriends").code);
		assertNull(LineSdkContextManager.getSdkContext().getAuthManager().getAccessToken());
	}

	@Test
	public void sendMessageReachesEachFriend() throws Exception {
		signIn();
		final Map<String, String> text = Collections.singletonMap("name", "Me");
		// Sends one template message to f1 and f3; each must find it first in its inbox, from me,
		// with template invite, while f2, who was not named, gets nothing.
		lgCoreLite.sendMessage(LGSendMessageModel.create(Arrays.asList("f1", "f3"), "invite", text, text, text, text),
				recorder);
		assertEquals(0, recorder.next("sendMessage").code);
		for (String friend : Arrays.asList("f1", "f3")) {
			final Map<String, Object> event = LineStandIn.inbox(friend).get(0);
			assertEquals("me", event.get("from"));
			assertEquals("invite", ((Map<?, ?>) event.get("content")).get("templateId"));
		}
		assertEquals(0, LineStandIn.inbox("f2").size());
	}

	@Test
	public void sendMessageFailures() throws Exception {
		signIn();
		// A null message model is refused with code 2.
		lgCoreLite.sendMessage(null, recorder);
		assertEquals(2, recorder.next("sendMessage").code);

		final Map<String, String> text = Collections.singletonMap("name", "Me");
		// Sending to someone who is not a friend fails with code 31, and nothing reaches the
		// stranger's inbox.
		lgCoreLite.sendMessage(LGSendMessageModel.create(Arrays.asList("stranger"), "invite", text, text, text, text),
				recorder);
		assertEquals(31, recorder.next("sendMessage").code);
		assertEquals(0, LineStandIn.inbox("stranger").size());
	}

	@Test
	public void getProfilesGivesThoseUsers() throws Exception {
		signIn();
		// Profiles can be asked for a non-friend too, and the answer keeps the order of the mids
		// asked for.
		lgCoreLite.getProfiles(LGGetProfilesRequestModel.create(Arrays.asList("f5", "stranger")), recorder);
		final Result result = recorder.next("profiles");
		assertEquals(0, result.code);
		assertEquals(Arrays.asList("f5", "stranger"), result.mids());
		assertEquals("Stranger", result.users().users.get(1).displayName);
	}

	@Test
	public void isAuthValidFollowsTheToken() throws Exception {
		lgCoreLite.isAuthValid(recorder);
		assertEquals(false, recorder.next("isAuthValid").value);

		signIn();
		lgCoreLite.isAuthValid(recorder);
		assertEquals(true, recorder.next("isAuthValid").value);

		// Once the token expires the check answers false with code 0: an expired token is a normal
		// answer here, not an error.
		LineStandIn.expireToken();
		lgCoreLite.isAuthValid(recorder);
		final Result expired = recorder.next("isAuthValid");
		assertEquals(false, expired.value);
		assertEquals(0, expired.code);
	}
}
