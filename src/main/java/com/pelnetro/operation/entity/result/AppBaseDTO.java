/*
 * Holds one long last-update stamp that defaults to 0 when unset, and serializes under a fixed
 * version ID.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class AppBaseDTO implements Serializable {

    private static final long serialVersionUID = 1159999443200127212L;

    /**
     * 最后更新时间戳
     */
    private long lastdate;

    public long getLastdate() {
        return lastdate;
    }

    public void setLastdate(long lastdate) {
        this.lastdate = lastdate;
    }
}
