/*
 * Backend record for one user entry: an meid, a username, a status, and a feedback id with its
 * feedback text. Every field is a String with a plain getter and setter and no validation, so
 * empty or null values pass through unchanged.
 */
package com.raltanor.mzxpt.config;

import cn.bmob.v3.BmobObject;

public class mzxptusr extends BmobObject {
    private String meid;
    private String username;
    private String status;
    private String feedback_id;
    private String feedback;

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getFeedback_id() {
        return feedback_id;
    }

    public String getMeid() {
        return meid;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }
}
