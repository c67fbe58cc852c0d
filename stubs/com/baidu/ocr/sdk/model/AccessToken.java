// Stand-in for Baidu OCR SDK AccessToken (not served).
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
