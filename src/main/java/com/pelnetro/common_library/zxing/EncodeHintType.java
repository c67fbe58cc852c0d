package com.pelnetro.common_library.zxing;

/**
 * These are a set of hints you may pass to Writers to specify their behavior.
 */
public enum EncodeHintType {
  /**
   * Specifies what degree of error correction to use.
   */
  ERROR_CORRECTION,

  /**
   * Specifies what character encoding to use where applicable.
   */
  CHARACTER_SET,

  /**
   * Specifies the symbol shape to use for Data Matrix.
   */
  DATA_MATRIX_SHAPE,

  /**
   * Specifies the minimal size of a resulting code.
   */
  @Deprecated
  MIN_SIZE,

  /**
   * Specifies the maximal size of a resulting code.
   */
  @Deprecated
  MAX_SIZE,

  /**
   * Specifies margin to use when generating the barcode.
   */
  MARGIN,

  /**
   * Specifies whether to use compact mode for PDF417.
   */
  PDF417_COMPACT,

  /**
   * Specifies what compaction mode to use for PDF417.
   */
  PDF417_COMPACTION,

  /**
   * Specifies the minimum and maximum number of rows and columns for PDF417.
   */
  PDF417_DIMENSIONS,

  /** Specified minimal number of Aztec layers to use. */
  AZTEC_LAYERS,

  /** Specifies the QR code version to use. */
  QR_VERSION,

  /**
   * The semicolon ends the constant list and may follow a trailing comma. New constants go above
   * it, and any fields or methods below it.
   */
  ;
}
