// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A .nelolog file of events that could not be sent: one JSON line each, with the collector it was
 * meant for ("neloServer", "neloPort"), so that any FileHandler on the file can send it again.
 */
public class FileHandler {
    private final File file;
    private Writer out; // opened by the first save, until close()

    public FileHandler(String fileName) {
        file = new File(fileName);
    }

    public String getFileName() { return file.getAbsolutePath(); }
    public synchronized long getFileSize() { return file.length(); }

    /** Appends the event, unless the file would grow past maxFileSize bytes. */
    synchronized boolean save(JSONObject event, String server, int port, int maxFileSize) {
        try {
            String line = new JSONObject(event.toString()).put("neloServer", server).put("neloPort", port) + "\n";
            if (file.length() + line.getBytes(StandardCharsets.UTF_8).length > maxFileSize) return false;
            if (out == null) out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
            out.write(line);
            out.flush();
            return true;
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    /**
     * Sends the saved events again, in order, and leaves in the file those from the first that did
     * not go on. Lines that are not saved events are dropped. Returns how many went.
     */
    public synchronized int checkExistingLog() throws IOException {
        close();
        if (!file.exists()) return 0;
        List<String> kept = new ArrayList<>();
        int sent = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!kept.isEmpty()) {
                    kept.add(line);
                    continue;
                }
                try {
                    JSONObject event = new JSONObject(line);
                    String server = (String) event.remove("neloServer");
                    Object port = event.remove("neloPort");
                    if (server == null || !(port instanceof Number)) continue;
                    if (new Transport(server, ((Number) port).intValue(), null).send(event.toString())) sent++;
                    else kept.add(line);
                } catch (JSONException | ClassCastException e) {
                    // not a saved event: drop it
                }
            }
        }
        try (Writer rewrite = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (String line : kept) rewrite.write(line + "\n");
        }
        return sent;
    }

    public synchronized void close() {
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
        out = null;
    }
}
