/*
 * Holds the full detail of one record: its name, account and user name, a province, city and
 * county with a contact address and phone, a map position, office hours, a notice, a picture, a
 * pay type and its service data. Every field is text except serviceList, which nests
 * ServiceContentDTO id and name pairs. The getters return the stored values themselves, so a
 * caller that changes the returned list changes this object too.
 */
package com.pelnetro.operation.entity.result;

import java.io.Serializable;
import java.util.List;

public class EbikeDepDetailDTO implements Serializable {

    private String account;
    private String city;
    private String contactAddress;
    private String contactPhone;
    private String county;
    /**
     * Latitude and longitude are stored as text and need Double.parseDouble before use as
     * coordinates; an empty or non-numeric value makes that call throw NumberFormatException.
     */
    private String lat;
    private String lng;
    private String name;
    private String officeTime;
    private String orgNotice;
    private String orgPic;
    /**
     * The payType is text here, while PayOrderParams sends payType as an int, so moving a value
     * between them needs parsing.
     */
    private String payType;
    private String province;
    private String psName;
    /**
     * The serviceContent is a single string kept beside serviceList; the two are separate fields
     * and nothing here keeps them in step.
     */
    private String serviceContent;
    private String userName;
    /**
     * This is null until set, so any code that iterates it must check for null first.
     */
    private List<ServiceContentDTO> serviceList;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficeTime() {
        return officeTime;
    }

    public void setOfficeTime(String officeTime) {
        this.officeTime = officeTime;
    }

    public String getOrgNotice() {
        return orgNotice;
    }

    public void setOrgNotice(String orgNotice) {
        this.orgNotice = orgNotice;
    }

    public String getOrgPic() {
        return orgPic;
    }

    public void setOrgPic(String orgPic) {
        this.orgPic = orgPic;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPsName() {
        return psName;
    }

    public void setPsName(String psName) {
        this.psName = psName;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<ServiceContentDTO> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceContentDTO> serviceList) {
        this.serviceList = serviceList;
    }
}
