/*
 * Serializable carrier for one string, currentVersion; unlike the BaseParams requests it carries
 * no auth or client block.
 */
package com.pelnetro.operation.entity;

import java.io.Serializable;

public class AppVersionUpdateParams implements Serializable {

    private String currentVersion;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
