// Stand-in for the LINE SDK for Android, written from LGCoreLite's calls.
package jp.line.android.sdk.model;

import java.util.List;

public class Users {
    public final int count;
    public final int total;
    public final int start;
    public final int display;
    public final List<Profile> users;

    public Users(int count, int total, int start, int display, List<Profile> list) {
        this.count = count;
        this.total = total;
        this.start = start;
        this.display = display;
        this.users = list;
    }
}
