/*
 * Maps profile kinds to fixed display names.
 */
package com.linecorp.lgcorelite.enums;

public enum LGProfileNameType {
    UNKNOWN("Unknown User"), EXPIRED("Expired User"), DEFAULT("Default User");

    private final String name;

    LGProfileNameType(String name) {
        this.name = name;
    }

    /**
     * Returns the display text, for example "Expired User", not the constant identifier that
     * name() gives.
     */
    public String getName() {
        return name;
    }
}
