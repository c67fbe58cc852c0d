/*
 * Carries a device type and a tag number on top of BaseParams and can be parceled. writeToParcel
 * writes the tag number before the device type, and the Parcel constructor reads them in that same
 * order after the parent's fields.
 */
package com.pelnetro.operation.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceParams extends BaseParams implements Parcelable{


    private static final long serialVersionUID = -2498088998492201352L;
     /**
      * A primitive int, so it is 0 when never set, unlike the boxed Integer fields of the other
      * classes here.
      */
     private int deviceType;
     private String tagNo;

    public DeviceParams() {
    }

    public int getDeviceType() {
        return deviceType;
    }



    public String getTagNo() {
        return tagNo;
    }


    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }


    public void setTagNo(String tagNo) {
        this.tagNo = tagNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.tagNo);
        dest.writeInt(this.deviceType);
    }

    protected DeviceParams(Parcel in) {
        super(in);
        // The order is tagNo then deviceType, matching writeToParcel; swapping either side would
        // misread both values.
        this.tagNo = in.readString();
        this.deviceType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceParams> CREATOR = new Creator<DeviceParams>() {
        @Override
        public DeviceParams createFromParcel(Parcel source) {
            return new DeviceParams(source);
        }

        @Override
        public DeviceParams[] newArray(int size) {
            return new DeviceParams[size];
        }
    };
}
