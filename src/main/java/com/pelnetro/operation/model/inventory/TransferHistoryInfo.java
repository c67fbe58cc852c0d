/*
 * Serializable record of one device allocation (transfer) entry, so it can be passed between
 * Android components. Plain getters and setters hold the data. writeToParcel and the Parcel
 * constructor move the fields in one fixed order, and CREATOR lets the framework rebuild an
 * instance from a Parcel. The write order and the read order must stay identical.
 */
package com.pelnetro.operation.model.inventory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 设备划拨历史对象
 */
public class TransferHistoryInfo implements Parcelable {

    private String id;
    private String allocateNo;
    /**
     * Boxed so it can be null. It is written with writeValue rather than writeInt so that a null
     * value survives the round trip.
     */
    private Integer deviceType;
    private String depId;
    private String depName;
    private Integer allocateAmount;
    private String operatorId;
    private String operatorName;
    private String remark;
    /**
     * Raw creation time, kept beside createTimeStr. The two fields are set separately and nothing
     * here keeps them in step.
     */
    private Long createTime;
    private String createTimeStr;
    private List<String> tagList;

    public Integer getAllocateAmount() {
        return allocateAmount;
    }

    public String getAllocateNo() {
        return allocateNo;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDepId() {
        return depId;
    }

    public String getDepName() {
        return depName;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getId() {
        return id;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setAllocateAmount(Integer allocateAmount) {
        this.allocateAmount = allocateAmount;
    }

    public void setAllocateNo(String allocateNo) {
        this.allocateNo = allocateNo;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads fields back in
        // exactly this sequence, so adding, removing or reordering a field means changing both
        // places together.
        dest.writeString(this.id);
        dest.writeString(this.allocateNo);
        // writeValue tags the value with its type, which allows null, unlike writeInt. The same
        // applies to allocateAmount and createTime.
        dest.writeValue(this.deviceType);
        dest.writeString(this.depId);
        dest.writeString(this.depName);
        dest.writeValue(this.allocateAmount);
        dest.writeString(this.operatorId);
        dest.writeString(this.operatorName);
        dest.writeString(this.remark);
        dest.writeValue(this.createTime);
        dest.writeString(this.createTimeStr);
        // A null list is written as a null marker, so createStringArrayList gives back null rather
        // than an empty list.
        dest.writeStringList(this.tagList);
    }

    public TransferHistoryInfo() {
    }

    /**
     * Mirror of writeToParcel. Each read must match the write at the same position, or later
     * fields are read from the wrong offsets.
     */
    protected TransferHistoryInfo(Parcel in) {
        this.id = in.readString();
        this.allocateNo = in.readString();
        // readValue returns Object, so the cast must match the type that writeValue recorded for
        // this slot.
        this.deviceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.depId = in.readString();
        this.depName = in.readString();
        this.allocateAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.operatorId = in.readString();
        this.operatorName = in.readString();
        this.remark = in.readString();
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.createTimeStr = in.readString();
        this.tagList = in.createStringArrayList();
    }

    /**
     * Android looks up this static field by name to unparcel the class. It must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<TransferHistoryInfo> CREATOR = new Parcelable.Creator<TransferHistoryInfo>() {
        @Override
        public TransferHistoryInfo createFromParcel(Parcel source) {
            return new TransferHistoryInfo(source);
        }

        @Override
        public TransferHistoryInfo[] newArray(int size) {
            // Gives an array of nulls of the requested size, which the framework fills when it
            // unparcels arrays.
            return new TransferHistoryInfo[size];
        }
    };
}
