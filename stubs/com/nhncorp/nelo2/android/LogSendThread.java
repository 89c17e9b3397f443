// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

import android.util.Log;

/** Daemon thread sending the queued events, each through its own instance's Transport. */
public class LogSendThread extends Thread {
    private final LogQueue queue;
    private volatile boolean debug;

    public LogSendThread(LogQueue queue) {
        super("NeloLogSendThread");
        this.queue = queue;
        setDaemon(true);
    }

    public void setDebug(boolean debug) { this.debug = debug; }

    @Override
    public void run() {
        while (true) {
            try {
                NeloEvent event = queue.take();
                boolean sent = event.getTransport().sendNeloEvent(event);
                if (debug) Log.d("[NELO2] LogSendThread", (sent ? "sent " : "not sent ") + event.getLevel());
            } catch (InterruptedException e) {
                return;
            } catch (RuntimeException e) {
                if (debug) Log.e("[NELO2] LogSendThread", "send failed: " + e);
            }
        }
    }
}
