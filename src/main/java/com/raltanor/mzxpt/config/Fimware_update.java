/*
 * Backend record describing a firmware package: device type, file size, system version, update
 * date and download URL. Each is kept as a string with a plain getter and setter, so nothing is
 * parsed or checked here.
 */
package com.raltanor.mzxpt.config;

import cn.bmob.v3.BmobObject;

public class Fimware_update extends BmobObject {
    /**
     * All five fields are Strings, so sizes and dates keep whatever text the record holds, and
     * callers must parse them themselves.
     */
    private String deviceType,filesize,systemVersion,update_date,update_url;

    public String getDeviceType() {
        return deviceType;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }
}
