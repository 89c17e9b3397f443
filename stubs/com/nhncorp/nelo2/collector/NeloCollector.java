// Stand-in for the NELO log collector server, written from NeloLog's calls (for tests and local runs).
package com.nhncorp.nelo2.collector;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Listens on 127.0.0.1:port for JSON lines, keeps each as a JSONObject and prints it. */
public final class NeloCollector {
    private final ServerSocket server = new ServerSocket();
    private final List<JSONObject> events = new ArrayList<>(); // guarded by itself
    private final Thread acceptor;

    private NeloCollector(int port) throws IOException {
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port));
        acceptor = daemon(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    daemon(() -> read(socket));
                }
            } catch (IOException closed) {
                // close() ends the loop
            }
        });
    }

    public static NeloCollector start(int port) {
        try {
            return new NeloCollector(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Thread daemon(Runnable task) {
        Thread thread = new Thread(task, "NeloCollector");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private void read(Socket socket) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().isEmpty()) continue;
                try {
                    JSONObject event = new JSONObject(line);
                    System.out.println("[NeloCollector] " + event);
                    synchronized (events) {
                        events.add(event);
                        events.notifyAll();
                    }
                } catch (JSONException e) {
                    System.out.println("[NeloCollector] not JSON: " + line);
                }
            }
        } catch (IOException ignored) {
        }
    }

    /** A copy of the events received so far, in order. */
    public List<JSONObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The first event whose key has value (compared as a string), waiting up to timeoutMillis; null on timeout. */
    public JSONObject await(String key, String value, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        synchronized (events) {
            while (true) {
                for (JSONObject event : events) {
                    if (event.has(key) && value.equals(event.optString(key))) return event;
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) return null;
                try {
                    events.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
    }

    /** Stops listening; returns once the port is free. */
    public void close() {
        try {
            server.close();
            acceptor.join(); // the socket is only let go when the blocked accept() returns
        } catch (IOException | InterruptedException ignored) {
        }
    }
}
