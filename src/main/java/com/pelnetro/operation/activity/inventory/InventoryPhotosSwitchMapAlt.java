/*
 * Two identical ordinal-indexed arrays give OSSUpload.PhotoType.PHOTOS the case number 1. Every
 * other constant reads as 0, because a new int array starts zeroed.
 */
package com.pelnetro.operation.activity.inventory;

import com.pelnetro.operation.http.OSSUpload;

/* Ordinal lookup tables for switches over OSSUpload.PhotoType. */
public final class InventoryPhotosSwitchMapAlt {
    public static final int[] $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType = new int[OSSUpload.PhotoType.values().length];
    /**
     * This blank final is created and filled in the static block below.
     */
    public static final int[] $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$;

    static {
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType[OSSUpload.PhotoType.PHOTOS.ordinal()] = 1;
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$ = new int[OSSUpload.PhotoType.values().length];
        $SwitchMap$com$pelnetro$operation$http$OSSUpload$PhotoType$[OSSUpload.PhotoType.PHOTOS.ordinal()] = 1;
    }
}
