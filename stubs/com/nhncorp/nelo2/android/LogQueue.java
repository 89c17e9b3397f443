// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/** The events of all instances waiting for LogSendThread. */
public class LogQueue {
    private final LinkedBlockingQueue<NeloEvent> queue = new LinkedBlockingQueue<>();
    private volatile boolean debug;

    public void setDebug(boolean debug) { this.debug = debug; }
    public int size() { return queue.size(); }
    public NeloEvent get() { return queue.poll(); } // null when empty
    NeloEvent take() throws InterruptedException { return queue.take(); }

    void put(NeloEvent event) {
        queue.add(event);
        if (debug) Log.d("[NELO2] LogQueue", "queued " + event.getLevel() + ", " + queue.size() + " waiting");
    }

    /** Takes out, in order, the waiting events of one instance. */
    List<NeloEvent> takeAll(NeloLogInstance instance) {
        List<NeloEvent> taken = new ArrayList<>();
        for (NeloEvent event : queue) {
            if (event.getInstance() == instance && queue.remove(event)) taken.add(event);
        }
        return taken;
    }
}
