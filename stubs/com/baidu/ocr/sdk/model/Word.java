// Stand-in for Baidu OCR SDK Word (not served): one recognised text.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }
}
