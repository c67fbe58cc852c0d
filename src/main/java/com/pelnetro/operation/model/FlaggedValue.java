package com.pelnetro.operation.model;

/**
 * A checkbox toggled in a list: code is the row, enabled its new state, tag the row's id.
 */
public class FlaggedValue {

    private final int code;
    private final boolean enabled;
    private int value;
    private String tag;

    public FlaggedValue(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    public int getCode() {
        return code;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
