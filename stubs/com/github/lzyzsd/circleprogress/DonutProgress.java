// Stand-in for circleprogress' DonutProgress (not served by any registry): draws its percentage as an arc and a text.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xff33b5e5);
        // This stub draws a filled wedge, while the library view draws a stroked ring.
        canvas.drawArc(0, 0, getWidth(), getHeight(), -90, progress * 360 / 100f, true, paint);
        paint.setColor(0xffffffff);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
