/*
 * Holds a single department id on top of BaseParams and passes it through a Parcel after the
 * parent's fields; depId must be written in writeToParcel and read in the Parcel constructor at
 * the same position.
 */
package com.pelnetro.operation.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DepIdParams extends BaseParams  implements Parcelable {


    private static final long serialVersionUID = -2498088998492201352L;
     private String  depId;

    public DepIdParams() {
    }

    public String getdepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.depId);
    }

    /**
     * super(in) runs first so the parent's data is consumed before depId is read.
     */
    protected DepIdParams(Parcel in) {
        super(in);
        this.depId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DepIdParams> CREATOR = new Creator<DepIdParams>() {
        @Override
        public DepIdParams createFromParcel(Parcel source) {
            return new DepIdParams(source);
        }

        @Override
        public DepIdParams[] newArray(int size) {
            return new DepIdParams[size];
        }
    };
}
