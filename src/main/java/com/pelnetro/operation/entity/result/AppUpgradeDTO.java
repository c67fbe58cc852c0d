/*
 * Describes an app version on offer: its version label, a download url, the text of what changed,
 * and an int upgradeType.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class AppUpgradeDTO implements Serializable {

    private String version;
    private String url;
    private String updateContent;
    /**
     * This is a primitive int, so when no value was set it reads as 0, and a real 0 cannot be told
     * apart from a missing one.
     */
    private int upgradeType;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }
}
