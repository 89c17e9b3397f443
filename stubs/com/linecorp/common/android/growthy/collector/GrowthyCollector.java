// Stand-in for the Growthy collector server, written from GrowthyManager's calls (for tests and local runs).
package com.linecorp.common.android.growthy.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;

/**
 * Listens on 127.0.0.1:port for HTTPS, with the JVM's default key store (javax.net.ssl.keyStore): keeps and
 * prints each JSON body posted (answering how many it keeps), and answers a GET with all it keeps.
 */
public final class GrowthyCollector {
    private final HttpsServer server;
    private final List<JSONObject> events = new ArrayList<>(); // guarded by itself

    private GrowthyCollector(int port) throws IOException, NoSuchAlgorithmException {
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", this::handle);
        server.start();
    }

    public static GrowthyCollector start(int port) {
        try {
            return new GrowthyCollector(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        synchronized (events) {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = read(exchange.getRequestBody());
                try {
                    JSONObject event = new JSONObject(body);
                    System.out.println("[GrowthyCollector] " + event);
                    events.add(event);
                    answer = "{\"received\":" + events.size() + "}";
                } catch (JSONException e) {
                    status = 400;
                    answer = "{\"error\":\"not JSON\"}";
                }
            } else {
                answer = new JSONArray(events).toString();
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A copy of the events received so far, in order. */
    public List<JSONObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
