// Stand-in for Baidu OCR SDK BankCardResult (not served): the number and bank read from a card.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private String bankCardNumber, bankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
