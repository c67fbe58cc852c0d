/*
 * Holds one record's properties and moves them between Android components through Parcelable.
 * writeToParcel writes all 40 fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order with matching types. That shared
 * order is the parcel layout, so any field added, removed or retyped must change both methods
 * together. Four getters expose String fields as Object.
 */
package com.pelnetro.operation.model.inventory;

import android.os.Parcel;
import android.os.Parcelable;

public class SonListInfo implements Parcelable {

  /**
   * Declaration order here does not matter to parceling; only the sequence in writeToParcel and
   * the Parcel constructor does.
   */
  private String id;
  private String name;
  private String parentId;
  private String siteId;
  private int sort;
  /**
   * A primitive long, while updateTime and deleteTime are Strings; each keeps its own type through
   * the parcel.
   */
  private long createTime;
  private String createOperatorId;
  private String updateTime;
  private String updateOperatorId;
  /**
   * Primitive ints and doubles default to 0 when a source omits them, so 0 cannot be told apart
   * from a missing value.
   */
  private int deleted;
  private String deleteTime;
  private String deleteOperatorId;
  private String remark;
  private int type;
  private int orgType;
  private String operatorId;
  private String psId;
  private int enableChildren;
  private String contactPhone;
  private String contactAddress;
  private String serviceContent;
  private String officeTime;
  private String payType;
  private String agreementContent;
  private String agreementPic;
  private String legalPersonId;
  private String companyQualityId;
  private int status;
  private String province;
  private String city;
  private String county;
  private double lng;
  private double lat;
  private int level;
  private String orgPic;
  private String authCode;
  private int isAppoint;
  private int isBig;
  private String depConfigId;
  private String orgNotice;

  /**
   * Leaves Strings null and numbers zero; it is needed because declaring the Parcel constructor
   * removes the implicit no-argument one.
   */
  public SonListInfo() {
  }

  public String getAgreementContent() {
    return agreementContent;
  }

  public String getAgreementPic() {
    return agreementPic;
  }

  public String getAuthCode() {
    return authCode;
  }

  public String getCity() {
    return city;
  }

  public String getCompanyQualityId() {
    return companyQualityId;
  }

  public String getContactAddress() {
    return contactAddress;
  }

  public String getContactPhone() {
    return contactPhone;
  }

  public String getCounty() {
    return county;
  }

  public String getCreateOperatorId() {
    return createOperatorId;
  }

  public long getCreateTime() {
    return createTime;
  }

  public String getDeleteOperatorId() {
    return deleteOperatorId;
  }

  /**
   * Returns the String field typed as Object, so callers must cast it or call toString to use it
   * as text; the same holds for getOrgNotice, getPsId and getUpdateTime.
   */
  public Object getDeleteTime() {
    return deleteTime;
  }

  public int getDeleted() {
    return deleted;
  }

  public String getDepConfigId() {
    return depConfigId;
  }

  public int getEnableChildren() {
    return enableChildren;
  }

  public String getId() {
    return id;
  }

  public int getIsAppoint() {
    return isAppoint;
  }

  public int getIsBig() {
    return isBig;
  }

  public double getLat() {
    return lat;
  }

  public String getLegalPersonId() {
    return legalPersonId;
  }

  public int getLevel() {
    return level;
  }

  public double getLng() {
    return lng;
  }

  public String getName() {
    return name;
  }

  public String getOfficeTime() {
    return officeTime;
  }

  public String getOperatorId() {
    return operatorId;
  }

  /**
   * Typed Object like getDeleteTime, though the field and setter take a String.
   */
  public Object getOrgNotice() {
    return orgNotice;
  }

  public String getOrgPic() {
    return orgPic;
  }

  public int getOrgType() {
    return orgType;
  }

  public String getParentId() {
    return parentId;
  }

  public String getPayType() {
    return payType;
  }

  public String getProvince() {
    return province;
  }

  public Object getPsId() {
    return psId;
  }

  public String getRemark() {
    return remark;
  }

  public String getServiceContent() {
    return serviceContent;
  }

  public String getSiteId() {
    return siteId;
  }

  public int getSort() {
    return sort;
  }

  public int getStatus() {
    return status;
  }

  public int getType() {
    return type;
  }

  public String getUpdateOperatorId() {
    return updateOperatorId;
  }

  public Object getUpdateTime() {
    return updateTime;
  }

  public void setAgreementContent(String agreementContent) {
    this.agreementContent = agreementContent;
  }

  public void setAgreementPic(String agreementPic) {
    this.agreementPic = agreementPic;
  }

  public void setAuthCode(String authCode) {
    this.authCode = authCode;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCompanyQualityId(String companyQualityId) {
    this.companyQualityId = companyQualityId;
  }

  public void setContactAddress(String contactAddress) {
    this.contactAddress = contactAddress;
  }

  public void setContactPhone(String contactPhone) {
    this.contactPhone = contactPhone;
  }

  public void setCounty(String county) {
    this.county = county;
  }

  public void setCreateOperatorId(String createOperatorId) {
    this.createOperatorId = createOperatorId;
  }

  /**
   * Takes a primitive long, so null cannot be stored and 0 is the unset value.
   */
  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setDeleteOperatorId(String deleteOperatorId) {
    this.deleteOperatorId = deleteOperatorId;
  }

  public void setDeleteTime(String deleteTime) {
    this.deleteTime = deleteTime;
  }

  public void setDeleted(int deleted) {
    this.deleted = deleted;
  }

  public void setDepConfigId(String depConfigId) {
    this.depConfigId = depConfigId;
  }

  public void setEnableChildren(int enableChildren) {
    this.enableChildren = enableChildren;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsAppoint(int isAppoint) {
    this.isAppoint = isAppoint;
  }

  public void setIsBig(int isBig) {
    this.isBig = isBig;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLegalPersonId(String legalPersonId) {
    this.legalPersonId = legalPersonId;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOfficeTime(String officeTime) {
    this.officeTime = officeTime;
  }

  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId;
  }

  public void setOrgNotice(String orgNotice) {
    this.orgNotice = orgNotice;
  }

  public void setOrgPic(String orgPic) {
    this.orgPic = orgPic;
  }

  public void setOrgType(int orgType) {
    this.orgType = orgType;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public void setPayType(String payType) {
    this.payType = payType;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setPsId(String psId) {
    this.psId = psId;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setServiceContent(String serviceContent) {
    this.serviceContent = serviceContent;
  }

  public void setSiteId(String siteId) {
    this.siteId = siteId;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUpdateOperatorId(String updateOperatorId) {
    this.updateOperatorId = updateOperatorId;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * 序列化
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // These 40 writes define the parcel layout; the Parcel constructor reads the same values in
    // the same order and types, and a mismatch makes every later read take bytes meant for another
    // field.
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.parentId);
    dest.writeString(this.siteId);
    dest.writeInt(this.sort);
    // Written as a long to match readLong in the constructor; using writeInt on one side only
    // would shift everything after it.
    dest.writeLong(this.createTime);
    dest.writeString(this.createOperatorId);
    dest.writeString(this.updateTime);
    dest.writeString(this.updateOperatorId);
    dest.writeInt(this.deleted);
    // writeString accepts null and readString gives null back, so unset String fields survive the
    // round trip.
    dest.writeString(this.deleteTime);
    dest.writeString(this.deleteOperatorId);
    dest.writeString(this.remark);
    dest.writeInt(this.type);
    dest.writeInt(this.orgType);
    dest.writeString(this.operatorId);
    dest.writeString(this.psId);
    dest.writeInt(this.enableChildren);
    dest.writeString(this.contactPhone);
    dest.writeString(this.contactAddress);
    dest.writeString(this.serviceContent);
    dest.writeString(this.officeTime);
    dest.writeString(this.payType);
    dest.writeString(this.agreementContent);
    dest.writeString(this.agreementPic);
    dest.writeString(this.legalPersonId);
    dest.writeString(this.companyQualityId);
    dest.writeInt(this.status);
    dest.writeString(this.province);
    dest.writeString(this.city);
    dest.writeString(this.county);
    // lng is written before lat, the reverse of the getter order; the reader follows this write
    // order.
    dest.writeDouble(this.lng);
    dest.writeDouble(this.lat);
    dest.writeInt(this.level);
    dest.writeString(this.orgPic);
    dest.writeString(this.authCode);
    dest.writeInt(this.isAppoint);
    dest.writeInt(this.isBig);
    dest.writeString(this.depConfigId);
    // Last value in the layout; a new field appended after it must also be read after orgNotice in
    // the constructor.
    dest.writeString(this.orgNotice);
  }

  /**
   * 反序列化
   */
  public static final Creator<SonListInfo> CREATOR = new Creator<SonListInfo>() {
    // Android looks up this static CREATOR field when unparceling; createFromParcel only delegates
    // to the Parcel constructor.
    @Override
    public SonListInfo createFromParcel(Parcel source) {
      return new SonListInfo(source);
    }

    // Returns an array of the requested size holding only nulls; it builds no objects itself.
    @Override
    public SonListInfo[] newArray(int size) {
      return new SonListInfo[size];
    }
  };

  /**
   * Protected, so it is reached through CREATOR or a subclass; it performs no checks, so a parcel
   * not written by writeToParcel yields shifted, meaningless values.
   */
  protected SonListInfo(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.parentId = in.readString();
    this.siteId = in.readString();
    this.sort = in.readInt();
    // readLong pairs with writeLong for createTime; the other numeric reads are readInt, except
    // lng and lat.
    this.createTime = in.readLong();
    this.createOperatorId = in.readString();
    this.updateTime = in.readString();
    this.updateOperatorId = in.readString();
    this.deleted = in.readInt();
    this.deleteTime = in.readString();
    this.deleteOperatorId = in.readString();
    this.remark = in.readString();
    this.type = in.readInt();
    this.orgType = in.readInt();
    this.operatorId = in.readString();
    // psId comes back as a String even though getPsId exposes it as Object.
    this.psId = in.readString();
    this.enableChildren = in.readInt();
    this.contactPhone = in.readString();
    this.contactAddress = in.readString();
    this.serviceContent = in.readString();
    this.officeTime = in.readString();
    this.payType = in.readString();
    this.agreementContent = in.readString();
    this.agreementPic = in.readString();
    this.legalPersonId = in.readString();
    this.companyQualityId = in.readString();
    this.status = in.readInt();
    this.province = in.readString();
    this.city = in.readString();
    this.county = in.readString();
    // Reads lng then lat, matching the write order rather than the getter order.
    this.lng = in.readDouble();
    this.lat = in.readDouble();
    this.level = in.readInt();
    this.orgPic = in.readString();
    this.authCode = in.readString();
    this.isAppoint = in.readInt();
    this.isBig = in.readInt();
    this.depConfigId = in.readString();
    // Final read; writeToParcel puts nothing after orgNotice.
    this.orgNotice = in.readString();
  }
}
