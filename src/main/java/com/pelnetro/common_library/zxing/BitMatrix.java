package com.pelnetro.common_library.zxing;

/**
 * Result type of Writer; nothing in the app encodes through this copy (QRCodeUtil uses com.google.zxing).
 */
public final class BitMatrix {
}
