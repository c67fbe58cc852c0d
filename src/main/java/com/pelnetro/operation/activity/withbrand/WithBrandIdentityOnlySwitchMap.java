/*
 * Holds one array indexed by PhotoType ordinal, in which IDENTITY_PHOTO reads as 1 and every other
 * constant reads as 0.
 */
package com.pelnetro.operation.activity.withbrand;

import com.pelnetro.operation.http.OSSUpload;

/* Ordinal lookup table for switches over OSSUpload.PhotoType. */
public final class WithBrandIdentityOnlySwitchMap {
    public static final int[] $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType = new int[OSSUpload.PhotoType.values().length];

    static {
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType[OSSUpload.PhotoType.IDENTITY_PHOTO.ordinal()] = 1;
    }
}
