// Stand-in for SignatureView (not served): records the finger's strokes, draws them, and saves them as a PNG.
package com.f1reking.signatureview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SignatureView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean touched;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10f);
    }

    public boolean getTouched() {
        return touched;
    }

    public void clear() {
        path.reset();
        touched = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                touched = true;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public void save(String path, boolean clearBlank, int blank) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // Trimming crops to the path's bounds, widened by half the 10px stroke plus blank and
        // clamped to the bitmap. The library finds the edges by scanning pixels against the
        // background colour. For example, a path spanning x 100 to 300 with blank 20 keeps columns
        // 75 to 325.
        if (clearBlank && touched) {
            RectF bounds = new RectF();
            this.path.computeBounds(bounds, true);
            float half = paint.getStrokeWidth() / 2f;
            int l = (int) Math.max(0, bounds.left - half - blank), t = (int) Math.max(0, bounds.top - half - blank);
            int r = (int) Math.min(bitmap.getWidth(), bounds.right + half + blank), b = (int) Math.min(bitmap.getHeight(), bounds.bottom + half + blank);
            if (r > l && b > t) bitmap = Bitmap.createBitmap(bitmap, l, t, r - l, b - t);
        }
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
