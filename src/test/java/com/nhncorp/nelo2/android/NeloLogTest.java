/*
 * Sends NeloLog events to local collectors and checks what arrives. The first test checks fields
 * and level filtering on the shared collector. The other two check the save-and-resend path for
 * events that could not be sent. NeloLog keeps named instances and a level filter in static state,
 * so the tests remove instances they need fresh and put the filter back when done. collector.await
 * waits up to the given milliseconds for an event whose field has the given value, and gives null
 * when none comes.
 */
package com.nhncorp.nelo2.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.linecorp.lgcorelite.LGCoreLiteTestBase;
import com.nhncorp.nelo2.collector.NeloCollector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NeloLogTest {
	private static final String SERVER = "log-collector.example";
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void loggedEventsReachTheCollectorAboveTheFilter() throws Exception {
		final NeloCollector collector = LGCoreLiteTestBase.NELO_COLLECTOR;
		// Removes the default instance left by any earlier test, so the next call meets NeloLog
		// before init.
		NeloLog.getInstanceList().remove("NELO_Default");
		NeloLog.error("boss", "before init"); // not sent, and no crash
		assertTrue(NeloLog.init(app, SERVER, 10006, "nelo-test", "1.0", "user-7"));
		assertTrue(NeloLog.isInit());
		// The custom message rides on later events as its own field, so the error below carries
		// stage 3 beside the user and project.
		NeloLog.putCustomMessage("stage", "3");
		NeloLog.error("boss", "boss lost");
		final JSONObject error = collector.await("body", "boss lost", 10000);
		assertNotNull(error);
		assertEquals("ERROR", error.getString("logLevel"));
		assertEquals("user-7", error.getString("userId"));
		assertEquals("3", error.getString("stage"));
		assertEquals("nelo-test", error.getString("projectName"));

		// With the filter at ERROR, the debug event must not arrive while the fatal one does,
		// carrying its exception's stack trace; the filter is shared, hence the reset to DEBUG in
		// finally.
		NeloLog.setLogLevelFilter(Nelo2LogLevel.ERROR);
		try {
			NeloLog.debug("boss", "debug under the filter");
			NeloLog.fatal(new IllegalStateException("broken"), "boss", "fatal over the filter");
			NeloLog.flush();
			assertTrue(collector.await("body", "fatal over the filter", 10000).getString("stackTrace")
					.contains("IllegalStateException: broken"));
			assertEquals(null, collector.await("body", "debug under the filter", 200));
		} finally {
			NeloLog.setLogLevelFilter(Nelo2LogLevel.DEBUG);
		}
	}

	@Test
	public void unsentEventsAreSavedAndSentAgain() throws Exception {
		final String name = "offline";
		// Nothing in this test listens on 10007 yet, so the event cannot be sent and must end up
		// in the instance's save file.
		NeloLog.initWithInstanceName(name, app, SERVER, 10007, "nelo-offline", "1.0", "user-8");
		NeloLog.errorWithInstanceName(name, "net", "while the collector is down");
		NeloLog.flush(name);
		waitUntilSaved(name);

		final NeloCollector collector = NeloCollector.start(10007);
		try {
			// Initializing the same instance again, now with a collector up, must resend the saved
			// event and leave the save file empty.
			NeloLog.initWithInstanceName(name, app, SERVER, 10007, "nelo-offline", "1.0", "user-8");
			assertEquals("user-8", collector.await("body", "while the collector is down", 10000).getString("userId"));
			assertEquals(0, NeloLog.getNeloSaveLogFileSize(name));
		} finally {
			collector.close();
		}
	}

	@Test
	public void clearSavedNeloLogFileSendsAndDeletesFilesNotInUse() throws Exception {
		final String name = "previous-run";
		NeloLog.init(app, SERVER, 10006, "nelo-test", "1.0", "user-7");
		NeloLog.initWithInstanceName(name, app, SERVER, 10008, "nelo-previous", "1.0", "user-9");
		NeloLog.errorWithInstanceName(name, "net", "left from a previous run");
		NeloLog.flush(name);
		waitUntilSaved(name);
		// Notes the save file's path, then removes the instance so no live instance holds that
		// file.
		final File saved = new File(NeloLog.getInstance(name).getFileHandler().getFileName());
		NeloLog.getInstanceList().remove(name);

		final NeloCollector collector = NeloCollector.start(10008);
		try {
			// clearSavedNeloLogFile must report success, deliver the saved event to the collector
			// on 10008 and delete the file.
			assertTrue(NeloLog.clearSavedNeloLogFile());
			assertNotNull(collector.await("body", "left from a previous run", 10000));
			assertFalse(saved.exists());
		} finally {
			collector.close();
		}
	}

	private static void waitUntilSaved(final String name) throws InterruptedException {
		// Polls every 20 ms up to 500 times, about 10 seconds, then fails if still nothing was
		// saved.
		for (int i = 0; i < 500 && NeloLog.getNeloSaveLogFileSize(name) == 0; i++) {
			Thread.sleep(20);
		}
		assertTrue(NeloLog.getNeloSaveLogFileSize(name) > 0);
	}
}
