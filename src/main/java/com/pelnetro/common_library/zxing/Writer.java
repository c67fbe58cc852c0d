package com.pelnetro.common_library.zxing;

import java.util.Map;

/**
 * Implementations encapsulate the task of translating input data to a barcode image.
 * 将输入数据编码为BitMatrix的接口
 */
public interface Writer {

  /**
   * encode the contents into a BitMatrix without hints
   * 数据编码至BitMatrix
   */
  BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException;

  /**
   * encode the contents into a BitMatrix with hints
   * 数据编码至BitMatrix
   */
  BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                   Map<EncodeHintType,?> hints) throws WriterException;

}
