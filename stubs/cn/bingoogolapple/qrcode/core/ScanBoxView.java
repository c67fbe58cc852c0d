// Stand-in for BGAQRCode ScanBoxView (not served): the scan frame and its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";
    private boolean barcode;

    public ScanBoxView(Context context) {
        super(context);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    void setIsBarcode(boolean barcode) {
        this.barcode = barcode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub draws only a white outline and the tip text; the library's box also draws a
        // dark mask, corner marks and a scan line.
        float w = getWidth() * 0.7f, h = barcode ? w / 2f : w, l = (getWidth() - w) / 2f, t = (getHeight() - h) / 3f;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(l, t, l + w, t + h, paint);
        paint.setStyle(Paint.Style.FILL);
        float y = t + h + paint.getTextSize() * 2;
        for (String line : tipText.split("\n")) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += paint.getTextSize() * 1.5f;
        }
    }
}
