// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk.model;

import java.util.List;

public class PostEventResult {
    /** The mids the event was delivered to. */
    public final List<String> mids;

    public PostEventResult(List<String> mids) {
        this.mids = mids;
    }
}
