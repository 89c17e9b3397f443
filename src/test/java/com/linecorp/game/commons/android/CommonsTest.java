/*
 * Tests the small helpers in this package: null checks, the one-time fuse, the reference-setting
 * predicate, transaction ids and the level-filtered log.
 */
package com.linecorp.game.commons.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CommonsTest {

	@Test
	public void ensureChecksNulls() {
		assertEquals("a", LGEnsure.assertNotNull("a"));
		try {
			// A null fails with an Error, not an Exception, which is why the catch names Error.
			LGEnsure.assertNotNull(null);
			fail();
		} catch (Error expected) {
		}
		assertEquals("default", LGEnsure.notNull(null, "default"));
		assertEquals("value", LGEnsure.notNull("value", "default"));
		assertFalse(LGEnsure.optional(null).isPresent());
		assertEquals("x", LGEnsure.optional("x").get());
	}

	@Test
	public void fuseRunsFirstOnceAfterDefuseThenAny() throws Exception {
		final Callable<String> call = new Callable<String>() {
			@Override
			public String call() {
				return "done";
			}
		};
		// A fuse must be defused before first may run. After that, first runs once, then may run
		// any number of times, and a second call to first is rejected.
		final LGFuse notDefused = new LGFuse();
		try {
			notDefused.first(call);
			fail();
		} catch (LGFuse.NotDefusedYet expected) {
		}

		final LGFuse fuse = new LGFuse();
		try {
			fuse.then(call);
			fail();
		} catch (LGFuse.MissingFirstCall expected) {
		}
		fuse.defuse();
		assertEquals("done", fuse.first(call));
		assertTrue(fuse.isFirstDone());
		assertEquals("done", fuse.then(call));
		try {
			fuse.first(call);
			fail();
		} catch (LGFuse.FirstCallAlreadyDone expected) {
		}
	}

	@Test
	public void setRefOnApplyKeepsTheValueAndRejects() {
		final AtomicReference<String> ref = new AtomicReference<>();
		// apply stores its argument in the reference and returns false.
		assertFalse(new LGSetRefOnApply<>(ref).apply("seen"));
		assertEquals("seen", ref.get());
	}

	@Test
	public void txidIsANewHexId() {
		final String txid = LGTxid.get();
		// 32 lowercase hex characters, different on each call.
		assertTrue(txid.matches("[0-9a-f]{32}"));
		assertNotEquals(txid, LGTxid.get());
	}

	@Test
	public void logLevelsFilter() {
		Log.setDebugLevel("test", "MIDDLE");
		// At MIDDLE a debug call is filtered out and returns -1 while info still passes; LOW then
		// hides info but keeps error, and HIGH shows debug.
		assertEquals(-1, Log.d("level", "debug line"));
		Log.i("level", "info line");
		Log.setDebugLevel("test", "LOW");
		Log.i("level", "hidden info");
		Log.e("level", "error line");
		Log.setDebugLevel("test", "HIGH");
		Log.d("level", "debug shown");

		final StringBuilder logged = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("level")) {
			logged.append(item.msg).append('\n');
		}
		// Only the three messages that passed the filters appear, each with the bracketed prefix
		// the logger adds.
		assertEquals("[logLevelsFilter:84] info line\n[logLevelsFilter:87] error line\n"
				+ "[logLevelsFilter:89] debug shown\n", logged.toString());
	}
}
