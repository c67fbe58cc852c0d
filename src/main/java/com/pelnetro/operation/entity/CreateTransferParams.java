/*
 * Carries the input for creating a transfer on top of BaseParams: a department id, out and in
 * department ids, a stock type and count, tag and GPS string lists, and a list of
 * EbikeStockListParams entries, each set through its own setter. It can pass between Android
 * components as a Parcelable, where writeToParcel and the Parcel constructor must handle fields in
 * one order: the parent's part first, then depId, tagList and gpsList. Only those three fields of
 * this class go into a Parcel, so an instance rebuilt through CREATOR has the other fields null.
 */
package com.pelnetro.operation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CreateTransferParams extends BaseParams implements Parcelable {


    /**
     * Fixed version id that Java serialization compares when reading a stored form of this class.
     */
    private static final long serialVersionUID = -2498088998492201352L;
    private String depId;
    private String outDepId;
    private String inDepId;
    private Integer stockType;
    private Integer stockCount;
    private List<String> tagList;
    private List<String> gpsList;
    /**
     * EbikeStockListParams is not Parcelable, and this list is not written by writeToParcel.
     */
    private List<EbikeStockListParams> list;

    public CreateTransferParams() {
    }

    public String getDepId() {
        return depId;
    }

    public List<String> getGpsList() {
        return gpsList;
    }

    public String getInDepId() {
        return inDepId;
    }

    public List<EbikeStockListParams> getList() {
        return list;
    }

    public String getOutDepId() {
        return outDepId;
    }

    public Integer getStockCount() {
        return stockCount;
    }

    public Integer getStockType() {
        return stockType;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public void setGpsList(List<String> gpsList) {
        this.gpsList = gpsList;
    }

    public void setInDepId(String inDepId) {
        this.inDepId = inDepId;
    }

    public void setList(List<EbikeStockListParams> list) {
        this.list = list;
    }

    public void setOutDepId(String outDepId) {
        this.outDepId = outDepId;
    }

    public void setStockCount(Integer stockCount) {
        this.stockCount = stockCount;
    }

    public void setStockType(Integer stockType) {
        this.stockType = stockType;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading its
        // own fields, so both sides meet the data at the same positions.
        super.writeToParcel(dest, flags);
        dest.writeString(this.depId);
        // writeStringList accepts a null list, and createStringArrayList then returns null on the
        // reading side, so a null list keeps its value through a round trip.
        dest.writeStringList(this.tagList);
        dest.writeStringList(this.gpsList);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a new parceled field must be appended at the
     * same place in both methods.
     */
    protected CreateTransferParams(Parcel in) {
        super(in);
        this.depId = in.readString();
        this.tagList = in.createStringArrayList();
        this.gpsList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Zero means the parceled contents hold no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild instances; createFromParcel delegates to the protected Parcel
     * constructor and newArray only allocates an empty array.
     */
    public static final Creator<CreateTransferParams> CREATOR = new Creator<CreateTransferParams>() {
        @Override
        public CreateTransferParams createFromParcel(Parcel source) {
            return new CreateTransferParams(source);
        }

        @Override
        public CreateTransferParams[] newArray(int size) {
            return new CreateTransferParams[size];
        }
    };
}
