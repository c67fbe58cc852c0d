/*
 * Runs a camera QR/barcode scanner and hands the decoded text back to the launching screen as an
 * activity result. The scan type comes from the launching intent's extras. It picks the toolbar
 * title and how onScanQRCodeSuccess treats the text. Depending on the type, the result is the last
 * '#' segment, the raw text, a browser launch for URLs, or a recordId read from a JSON payload.
 * scan() must run in onCreate before the lifecycle methods that use mQRCodeView: onStart starts
 * the camera, onStop stops it, onDestroy releases it, and the permission callback can also start
 * it.
 */
package com.pelnetro.operation.widget;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Patterns;
import android.view.KeyEvent;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelnetro.common_library.R;
import com.pelnetro.common_library.ToastUtils;
import com.pelnetro.operation.activity.BaseActivity;
import com.pelnetro.operation.util.PermissionUtils;

import java.util.Map;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    /**
     * Request code sent with the camera permission request; onRequestPermissionsResult acts only
     * on results carrying this code.
     */
    private static final int CAMERA_CODE = 112;

    private QRCodeView mQRCodeView;

    /**
     * Scan-type codes are read from the KEY_SCAN_TYPE extra. Some are also matched against the
     * numeric "type" field of scanned JSON, and several are returned as the activity result code.
     */
    public static final int SCAN_Type_ElectronicTags = 0x0000;//扫描电子标签

    public static final int SCAN_Type_Verification = 0x0001; //扫描核销

    public static final int SCAN_Type_GPSTags = 0x0002; //扫描GPS设备

    public static final int SCAN_Type_Verification_OnSite = 0x0003; //现场二维码核销

    public static final int SCAN_Type_Verification_GPSEx = 0x000B; //GPS扩展包二维码核销

    public static final int SCAN_Type_VinTags = 0x0004; //扫描车架号

    public static final int SCAN_Type_Verification_GPS = 0x000C;
    public static final int SCAN_Type_Verification_Both = 0x000D; //双通道二维码核销

    public static final String KEY_SCAN_TYPE = "KEY_SCAN_TYPE"; //扫描类型

    /**
     * Used only when the launching intent has no extras at all, which selects the default toolbar
     * title and the URL/JSON handling.
     */
    public static final int SCAN_Type_Default = 0x0064;

    /**
     * Extra key under which the decoded value (GPS serial, raw text or recordId) is put in the
     * result intent.
     */
    public static String SCAN_RESULT = "scan_result";

    /**
     * Starts as the requested type, but onScanQRCodeSuccess can overwrite it with the type found
     * in scanned JSON before it is used as the result code.
     */
    private int scanType = SCAN_Type_Default;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        scan();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isREAD_CAMERA(this)) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE},
                    CAMERA_CODE);
        }
    }

    private void scan(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without KEY_SCAN_TYPE select
            // SCAN_Type_ElectronicTags, not the default.
            scanType = extras.getInt(KEY_SCAN_TYPE);
        }
        // The default branch covers Verification, GPS, GPSEx, Both and Default, which all share
        // one title.
        switch (scanType) {
            case SCAN_Type_ElectronicTags:
                BaseActivity.Companion.setupToolbar(this, "扫描电子标签", true);
                break;
            case SCAN_Type_GPSTags:
                BaseActivity.Companion.setupToolbar(this, "扫码GPS设备", true);
                break;
            case SCAN_Type_VinTags:
                BaseActivity.Companion.setupToolbar(this, "扫描车架号", true);
                break;
            case SCAN_Type_Verification_OnSite:
                BaseActivity.Companion.setupToolbar(this, "现场核销", true);
                break;
            default:
                BaseActivity.Companion.setupToolbar(this, "扫码核销", true);
                break;
        }
        // The layout's zbarview must be a ZBarView; registering this activity as delegate routes
        // decode results to onScanQRCodeSuccess.
        mQRCodeView = (ZBarView) findViewById(R.id.zbarview);
        mQRCodeView.setDelegate(this);
    }

    /**
     * Gives a 200 ms buzz as scan feedback; this relies on the VIBRATE permission.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity is torn down.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns scanType as the result code with an empty intent. For ElectronicTags that
        // code is 0, the same value as RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent result = new Intent();
            setResult(scanType, result);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_CODE) {
            // Only the CAMERA entry is acted on: 0 (PERMISSION_GRANTED) starts the camera, and a
            // denial shows a toast.
            for (int i = 0; i < grantResults.length; i++) {
                // permissions and grantResults are parallel arrays, so index i pairs each
                // permission with its outcome; VIBRATE is skipped.
                if (!Manifest.permission.CAMERA.equals(permissions[i])) continue;
                if (grantResults[i] == 0) {
                    mQRCodeView.startCamera();
                    // The camera is started, then the scan frame is shown, then recognition
                    // begins.
                    mQRCodeView.showScanRect();
                    mQRCodeView.startSpot();
                } else {
                    Toast.makeText(this, R.string.open_camera_permission_error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();// 震动一下代表扫描成功
        // For null or empty text, the activity closes without setting a result and shows the text
        // in a toast.
        if (result == null || result.length() <= 0) {
            finish();
            ToastUtils.showShort("扫描内容为：" + result);
            return;
        }
        switch (scanType) {
            case SCAN_Type_GPSTags:
                try {
                    // The serial is the last '#' segment: "A#B#SN01" gives "SN01", "SN01" gives
                    // itself. "##" splits to an empty array, so index -1 throws, the exception is
                    // swallowed and no result is set.
                    String[] strings = result.split("#");
                    String gocuSn = strings[strings.length - 1];
                    Intent intent = new Intent();
                    intent.putExtra(SCAN_RESULT, gocuSn);
                    setResult(RESULT_OK, intent);
                } catch (Exception e) {

                } finally {
                    // finish runs whether or not a result was set.
                    finish();
                }
                break;
            case SCAN_Type_ElectronicTags:
                Intent intent = new Intent();
                intent.putExtra(SCAN_RESULT, result);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case SCAN_Type_VinTags:
                Intent intent_vin = new Intent();
                intent_vin.putExtra(SCAN_RESULT, result);
                setResult(RESULT_OK, intent_vin);
                finish();
                break;
            default:
                //判断是网址
                boolean isWebSite = Patterns.WEB_URL.matcher(result).matches() || URLUtil.isValidUrl(result);
                if (isWebSite) {
                    Uri uri = Uri.parse(result);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                    // The scanned link opens in a viewer; no result is set and the scanner
                    // activity is not finished.
                    startActivity(intent2);
                    break;
                }
                //其他类型
                if (result.contains("type")) {
                    Gson gson = new Gson();
                    Object object = null;
                    try {
                        // Gson maps JSON numbers in an untyped Map to Double, which is why "type"
                        // is checked as a Number and converted with intValue.
                        object = gson.fromJson(result, Map.class);
                    } catch (JsonParseException e) {
                        // not JSON: handled like any other plain code below
                    }
                    // Text that is not a JSON object, or whose "type" is missing or not numeric,
                    // closes the activity with a toast.
                    if (!(object instanceof Map) || !(((Map<?, ?>) object).get("type") instanceof Number)) {
                        finish();
                        ToastUtils.showShort("扫描内容为：" + result);
                        return;
                    }
                    if (object instanceof Map) {
                        Map<String, Object> map = (Map<String, Object>) object;
                        if (map != null) {
                            Integer type = ((Number) map.get("type")).intValue();
                            // An on-site scan accepts only JSON whose type is also on-site (3).
                            // Any other type returns the on-site code with an empty intent and
                            // asks the user to choose the matching channel.
                            if (scanType == SCAN_Type_Verification_OnSite && type.intValue() != scanType) {
                                Intent intent3 = new Intent();
                                setResult(scanType, intent3);
                                finish();
                                ToastUtils.showShort("请选择相应核销通道处理");
                                return;
                            }
                            // From here the JSON type, not the requested one, is the result code.
                            scanType = type;
                            switch (scanType) {
                                case SCAN_Type_Verification:
                                case SCAN_Type_Verification_Both:
                                case SCAN_Type_Verification_GPS:
                                case SCAN_Type_Verification_GPSEx:
                                case SCAN_Type_VinTags:
                                case SCAN_Type_Verification_OnSite:
                                    // Example: {"type":1,"data":{"recordId":"R1"}} returns result
                                    // code 1 with "R1" under SCAN_RESULT. A type outside these
                                    // cases sets nothing and leaves the scanner open.
                                    Map<String, Object> datas = (Map<String, Object>) map.get("data");
                                    String recordId = (String) datas.get("recordId");
                                    if (recordId != null) {
                                        Intent intent3 = new Intent();
                                        intent3.putExtra(SCAN_RESULT, recordId);
                                        setResult(scanType, intent3);
                                        finish();
                                    } else {
                                        finish();
                                        ToastUtils.showShort("未获取扫描内容");
                                    }
                            }
                        }
                    }
                } else {
                    finish();
                    ToastUtils.showShort("扫描内容为：" + result);
                }

                break;
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A toast is shown only when the camera permission is held; without it, the permission
        // request in onCreate covers the failure.
        if (PermissionUtils.isREAD_CAMERA(this)) {
            ToastUtils.showShort("scan error");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts preview and recognition each time the activity becomes visible, pairing with
        // stopCamera in onStop.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
