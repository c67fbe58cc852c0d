/*
 * Gives only two OSSUpload.PhotoType constants case numbers in two identical ordinal-indexed
 * arrays: VEHICLE_PHOTOS maps to 1 and THREE_CERTIFICATES maps to 2. Every other constant, such as
 * IDENTITY_PHOTO, reads as 0 and matches neither case.
 */
package com.pelnetro.operation.activity;

import com.pelnetro.operation.http.OSSUpload;

/* Ordinal lookup tables for switches over OSSUpload.PhotoType. */
public final class PhotoTypeSwitchMapVehicleCerts {
    public static final int[] $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType = new int[OSSUpload.PhotoType.values().length];
    public static final int[] $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$;

    static {
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType[OSSUpload.PhotoType.VEHICLE_PHOTOS.ordinal()] = 1;
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType[OSSUpload.PhotoType.THREE_CERTIFICATES.ordinal()] = 2;
        // This blank final gets its single assignment here, before its two entries are set.
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$ = new int[OSSUpload.PhotoType.values().length];
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$[OSSUpload.PhotoType.VEHICLE_PHOTOS.ordinal()] = 1;
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$[OSSUpload.PhotoType.THREE_CERTIFICATES.ordinal()] = 2;
    }
}
