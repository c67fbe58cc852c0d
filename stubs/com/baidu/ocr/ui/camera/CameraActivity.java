// Stand-in for Baidu OCR UI CameraActivity (not served). There is no camera: the screen waits until deliver(jpeg) plays the shot, which is written to the caller's output file before RESULT_OK; back cancels.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_NATIVE_TOKEN = "nativeToken";
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView frame = new TextView(this);
        frame.setText("请将证件放入框内");
        setContentView(frame);
    }

    /** Takes [jpeg] as the shot: false when the caller named no output file or it can't be written. */
    public boolean deliver(byte[] jpeg) {
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (path == null) return false;
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(jpeg);
        } catch (IOException e) {
            return false;
        }
        setResult(RESULT_OK);
        finish();
        return true;
    }
}
