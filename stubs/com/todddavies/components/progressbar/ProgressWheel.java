// Stand-in for ProgressWheel (not served by any registry): draws its progress (degrees of 360) as an arc and its text;
// while spinning it draws a quarter arc instead.
package com.todddavies.components.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private String text = "";
    private boolean spinning;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(32);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xff33b5e5);
        // A still quarter arc, where the library keeps spinning it round.
        canvas.drawArc(0, 0, getWidth(), getHeight(), -90, spinning ? 90 : progress, true, paint);
        paint.setColor(0xffffffff);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, paint);
    }
}
