package com.linecorp.lgcorelite.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.os.Looper;

import com.linecorp.lgcorelite.LGCoreLiteTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import jp.line.android.sdk.LineStandIn;

/**
 * Runs the example game on Robolectric, the host: the collectors' stand-ins listen on loopback,
 * the LINE stand-in knows a few users, and the game goes to the background and back at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExampleRun {

	@Test
	public void play() throws Exception {
		// The host's part: the platform permissions and a connected Wi-Fi, and the collectors (loopback).
		LGCoreLiteTestBase.device(LGCoreLiteTestBase.PERMISSIONS);
		LineStandIn.addUser("brown", "Brown");
		for (String friend : new String[] { "Cony", "Sally", "Moon", "James" }) {
			LineStandIn.addUser(friend.toLowerCase(), friend);
			LineStandIn.addFriends("brown", friend.toLowerCase());
		}
		LineStandIn.addPlayers("brown", "cony", "moon");
		LineStandIn.nextLoginSignsIn("brown");

		final ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		while (!game.get().done.await(10, TimeUnit.MILLISECONDS)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("[LINE] Sally's inbox: " + LineStandIn.inbox("sally"));

		RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		game.pause().resume();
		final Thread crashing = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("example crash");
			}
		});
		crashing.start();
		crashing.join();

		LGCoreLiteTestBase.NELO_COLLECTOR.await("crash", "true", 10000);
		for (JSONObject event : LGCoreLiteTestBase.growthyEvents("brown", 3)) {
			System.out.println("[Growthy collector received] " + event.getString("event") + " " + event.getString("mid"));
		}
		for (JSONObject event : LGCoreLiteTestBase.NELO_COLLECTOR.events()) {
			System.out.println("[NELO collector received] " + event.getString("projectName") + " " + event.getString("body"));
		}
	}
}
