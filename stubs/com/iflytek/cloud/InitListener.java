// Stand-in for iFlytek MSC InitListener (not served).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
