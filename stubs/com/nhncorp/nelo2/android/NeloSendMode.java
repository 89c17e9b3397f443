// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

public enum NeloSendMode {
    ALL,         // send; an event that can't be sent is kept in the .nelolog file and resent later
    NO_FILE_SAVE // send; an event that can't be sent is dropped
}
