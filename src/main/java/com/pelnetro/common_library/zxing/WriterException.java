/*
 * Checked exception type for this package's zxing types, declaring no members.
 */
package com.pelnetro.common_library.zxing;

public final class WriterException extends Exception {
}
