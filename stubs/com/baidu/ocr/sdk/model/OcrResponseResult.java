// Stand-in for Baidu OCR SDK OcrResponseResult (not served).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
}
