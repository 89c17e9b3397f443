// Stand-in for the NELO2 SDK, written from NeloLog's calls.
package com.nhncorp.nelo2.android;

/** Lowest first: an event passes a filter when its level is not below it. */
public enum Nelo2LogLevel {
    DEBUG, INFO, WARN, ERROR, FATAL
}
