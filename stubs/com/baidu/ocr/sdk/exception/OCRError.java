// Stand-in for Baidu OCR SDK OCRError (not served): what a failed recognition reports.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
}
