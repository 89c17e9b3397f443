package com.linecorp.common.android.growthy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.linecorp.common.android.growthy.httpclient.HttpClient;
import com.linecorp.common.android.growthy.httpclient.HttpClientThreadHttpUrlConnection;
import com.linecorp.common.android.growthy.util.AES256;
import com.linecorp.lgcorelite.LGCoreLiteTestBase;
import com.linecorp.lgcorelite.util.LGResourceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class GrowthyHttpAndCryptoTest {
	private static final String URL = "https://growthy-collector.example:10080/growthy/session";

	private final BlockingQueue<String> responses = new LinkedBlockingQueue<>();
	private final HttpClient.Response callback = new HttpClient.Response() {
		@Override
		public void onResponse(final InputStream data, final int resCode, final Exception exception) {
			// Reads the whole body using a \A delimiter. A null body gives an empty string, so an
			// error reads as the code followed by one space, for example "6000 ".
			responses.add(resCode + " " + (data == null ? "" : new Scanner(data, "UTF-8").useDelimiter("\\A").next()));
		}
	};

	@Before
	public void start() throws Exception {
		LGCoreLiteTestBase.newProcess();
		LGResourceUtil.initialize(RuntimeEnvironment.getApplication());
	}

	@Test
	public void postAndGetReachTheServer() throws Exception {
		// Gives the device a connected Wi-Fi; without it the client answers 6000, as the offline
		// test shows.
		LGCoreLiteTestBase.device();
		HttpClient.aSyncPost(true, URL, null, Collections.singletonMap("Content-Type", "application/json"),
				"{\"mid\":\"http-post\"}", callback);
		final String posted = responses.poll(10, TimeUnit.SECONDS);
		// The collector answers a post with the count it has received.
		assertTrue(posted, posted.matches("200 \\{\"received\":\\d+\\}"));

		// An address without a scheme is accepted too, with the query built from the map; the
		// answer lists the stored events, including the one just posted.
		HttpClient.aSyncGet(true, "growthy-collector.example:10080/growthy/session",
				Collections.singletonMap("from", "test"), null, callback);
		final String got = responses.poll(10, TimeUnit.SECONDS);
		assertTrue(got, got.startsWith("200 [") && got.contains("\"mid\":\"http-post\""));

		// a request's own TLS settings: here, trusting no one
		final KeyStore noOne = KeyStore.getInstance(KeyStore.getDefaultType());
		// An empty key store: the trust managers built from it accept no server certificate, so
		// the handshake fails.
		noOne.load(null, null);
		final TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(noOne);
		final SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(null, trust.getTrustManagers(), null);
		// run() is called directly, so the request finishes on this thread before the poll.
		new HttpClientThreadHttpUrlConnection("GET", true, URL, null, null, null, callback, 5000, 5000,
				tls.getSocketFactory()).run();
		// 6001 with no body is what the client reports for this failed connection.
		assertEquals("6001 ", responses.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void offlineAnswers6000() throws Exception {
		// With no active network, the client answers 6000.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		HttpClient.aSyncGet(true, URL, null, null, callback);
		assertEquals("6000 ", responses.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void aes256RoundTrips() throws Exception {
		final AES256 aes = AES256.getInstance();
		final byte[] plain = "growthy session".getBytes(StandardCharsets.UTF_8);
		final byte[] sealed = aes.encrypt(plain);
		// The sealed bytes must differ from the plain text, and decrypt must give the plain text
		// back.
		assertFalse(Arrays.equals(plain, sealed));
		assertArrayEquals(plain, aes.decrypt(sealed));

		final byte[] key = "another key".getBytes(StandardCharsets.UTF_8);
		final byte[] sealedWithKey = aes.encrypt(key, plain);
		// Another key gives different bytes, and only that key opens them; decrypting with the
		// default key returns null.
		assertFalse(Arrays.equals(sealed, sealedWithKey));
		assertArrayEquals(plain, aes.decrypt(key, sealedWithKey));
		assertNull(aes.decrypt(sealedWithKey));

		// the one instance serves threads at the same time
		final ExecutorService threads = Executors.newFixedThreadPool(4);
		final List<Future<byte[]>> results = new ArrayList<>();
		// 2000 round trips over four threads check that concurrent encrypt and decrypt calls on
		// the shared instance don't mix up state; each result is compared with its own message.
		for (int i = 0; i < 2000; i++) {
			final byte[] message = ("session " + i).getBytes(StandardCharsets.UTF_8);
			results.add(threads.submit(new Callable<byte[]>() {
				@Override
				public byte[] call() {
					return aes.decrypt(aes.encrypt(message));
				}
			}));
		}
		for (int i = 0; i < results.size(); i++) {
			assertArrayEquals(("session " + i).getBytes(StandardCharsets.UTF_8), results.get(i).get());
		}
		threads.shutdown();
	}
}
