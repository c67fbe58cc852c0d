/*
 * Serializable description of the calling client (ip, appVersion, os, network, deviceId and
 * browser, all strings) that BaseParams carries as clientParams and parcels with
 * writeSerializable. Each setter stores its value as given, so unset fields remain null.
 */
package com.pelnetro.operation.entity;

import java.io.Serializable;

public class ClientParams implements Serializable {

    /**
     * Held as text, so no address format is enforced.
     */
    private String ip;
    private String appVersion;
    private String os;
    private String network;
    private String deviceId;
    private String browser;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }
}
