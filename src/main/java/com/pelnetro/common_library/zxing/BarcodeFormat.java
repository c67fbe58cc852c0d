/*
 * Format enum for this package's zxing types, offering only QR_CODE.
 */
package com.pelnetro.common_library.zxing;

public enum BarcodeFormat {
  QR_CODE
}
