// Stand-in for WaveLoadingView (not served by any registry): fills its height up to its percentage and writes it.
package com.fteambk.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progressValue;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32);
    }

    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xff33b5e5);
        // This stub fills a flat rectangle with no motion, while the library view draws an
        // animated wave.
        canvas.drawRect(0, getHeight() * (100 - progressValue) / 100f, getWidth(), getHeight(), paint);
        paint.setColor(0xffffffff);
        canvas.drawText(progressValue + "%", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
