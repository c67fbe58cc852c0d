/*
 * Gives each OSSUpload.PhotoType constant a small case number, stored at that constant's ordinal,
 * so code can branch on 1 to 4. For example, IDENTITY_PHOTO gives 1 and PASSPORT_PHOTOS gives 4.
 * The static initializer fills two arrays with the same four entries. Any other constant keeps the
 * int default 0, which matches none of the numbered cases.
 */
package com.pelnetro.operation.activity;

import com.pelnetro.operation.http.OSSUpload;

/* Ordinal lookup tables for switches over OSSUpload.PhotoType. */
public final class PhotoTypeSwitchMapFourTypes {
    /**
     * The array is sized from values().length, so every ordinal of the enum is an in-range index.
     */
    public static final int[] $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType = new int[OSSUpload.PhotoType.values().length];
    public static final int[] $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$;

    static {
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType[OSSUpload.PhotoType.IDENTITY_PHOTO.ordinal()] = 1;
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType[OSSUpload.PhotoType.VEHICLE_PHOTOS.ordinal()] = 2;
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType[OSSUpload.PhotoType.THREE_CERTIFICATES.ordinal()] = 3;
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType[OSSUpload.PhotoType.PASSPORT_PHOTOS.ordinal()] = 4;
        // This second table is a blank final, so it has to be created here exactly once before its
        // entries are written.
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$ = new int[OSSUpload.PhotoType.values().length];
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$[OSSUpload.PhotoType.IDENTITY_PHOTO.ordinal()] = 1;
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$[OSSUpload.PhotoType.VEHICLE_PHOTOS.ordinal()] = 2;
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$[OSSUpload.PhotoType.THREE_CERTIFICATES.ordinal()] = 3;
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$[OSSUpload.PhotoType.PASSPORT_PHOTOS.ordinal()] = 4;
    }
}
