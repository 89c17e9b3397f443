// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

import android.util.Log;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** Sends events to the collector at host:port, one JSON line per TCP connection. */
public class Transport {
    private final String host;
    private final int port;
    private final NeloLogInstance owner; // null when a FileHandler resends saved lines
    private volatile boolean logcatMain, logcatRadio, logcatEvents;

    Transport(String host, int port, NeloLogInstance owner) {
        this.host = host;
        this.port = port;
        this.owner = owner;
    }

    public void setEnableLogcatMain(boolean enable) { logcatMain = enable; }
    public void setEnableLogcatRadio(boolean enable) { logcatRadio = enable; }
    public void setEnableLogcatEvents(boolean enable) { logcatEvents = enable; }

    /** Sends the event; one that can't be sent goes to the owner's file if its send mode is ALL. */
    public boolean sendNeloEvent(NeloEvent event) {
        if (send(event.toJson().toString())) return true;
        if (owner != null && owner.getNeloSendMode() == NeloSendMode.ALL && owner.getFileHandler() != null) {
            owner.getFileHandler().save(event.toJson(), host, port, owner.getMaxFileSize());
        }
        return false;
    }

    boolean send(String line) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 3000);
            socket.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            if (owner != null && owner.getDebug()) Log.w("[NELO2] Transport", "cannot send to " + host + ":" + port + ": " + e);
            return false;
        }
    }

    /** `logcat -d` of the enabled buffers; null when none is enabled or logcat can't run. */
    String readLogcat() {
        List<String> command = new ArrayList<>(Arrays.asList("logcat", "-d"));
        if (logcatMain) command.addAll(Arrays.asList("-b", "main"));
        if (logcatRadio) command.addAll(Arrays.asList("-b", "radio"));
        if (logcatEvents) command.addAll(Arrays.asList("-b", "events"));
        if (command.size() == 2) return null;
        try (Scanner in = new Scanner(new ProcessBuilder(command).redirectErrorStream(true).start().getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").hasNext() ? in.next() : "";
        } catch (Exception e) {
            return null;
        }
    }
}
