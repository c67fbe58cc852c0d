/*
 * One row of a review list: a person's realName, phone, job and organization, plus a
 * classification and a count, all kept as text and null until set.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;

public class AdmissionReviewListDTO implements Serializable {

    private String classification;
    /**
     * The count is a String, so it must be parsed before any arithmetic, and Integer.parseInt
     * throws NumberFormatException on an empty or non-numeric value.
     */
    private String count;
    private String job;
    private String organization;
    private String phone;
    private String realName;

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
