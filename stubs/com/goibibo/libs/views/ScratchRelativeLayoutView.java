// A stand-in for goibibo's ScratchRelativeLayoutView, which isn't served here: a RelativeLayout whose children lie under a grey coat that the finger scratches off; it tells its listener the share scratched so far and, once most of it is, that it is revealed, and then drops the coat.
package com.goibibo.libs.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class ScratchRelativeLayoutView extends RelativeLayout {

    /** The share of the coat scratched off at which the view counts as revealed. */
    private static final float REVEAL_SHARE = 0.7f;
    /** The coat is counted in GRID x GRID cells, each scratched once the finger has passed over it. */
    private static final int GRID = 20;

    public interface IRevealListener {
        void onRevealed(ScratchRelativeLayoutView view);

        void onRevealPercentChangedListener(ScratchRelativeLayoutView view, float percent);
    }

    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] scratched = new boolean[GRID * GRID];
    private final float brushRadius;
    private Bitmap coat;
    private Canvas coatCanvas;
    private float lastX, lastY;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchRelativeLayoutView(Context context) {
        this(context, null);
    }

    public ScratchRelativeLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchRelativeLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        brushRadius = 16f * getResources().getDisplayMetrics().density;
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeWidth(2f * brushRadius);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0 || revealed) return;
        coat = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coatCanvas = new Canvas(coat);
        coatCanvas.drawColor(Color.rgb(192, 192, 192));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (coat != null && !revealed) canvas.drawBitmap(coat, 0f, 0f, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || coat == null) return super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        coatCanvas.drawLine(lastX, lastY, x, y, eraser);
        markScratched(lastX, lastY, x, y);
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private void markScratched(float x0, float y0, float x1, float y1) {
        int steps = 1 + (int) (Math.hypot(x1 - x0, y1 - y0) / brushRadius);
        for (int s = 0; s <= steps; s++) {
            float x = x0 + (x1 - x0) * s / steps;
            float y = y0 + (y1 - y0) * s / steps;
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    float cx = (col + 0.5f) * getWidth() / GRID;
                    float cy = (row + 0.5f) * getHeight() / GRID;
                    if (Math.hypot(cx - x, cy - y) <= brushRadius) scratched[row * GRID + col] = true;
                }
            }
        }
        int count = 0;
        for (boolean cell : scratched) if (cell) count++;
        float share = count / (float) scratched.length;
        if (revealListener != null) revealListener.onRevealPercentChangedListener(this, share);
        if (share >= REVEAL_SHARE) {
            revealed = true;
            if (revealListener != null) revealListener.onRevealed(this);
        }
    }
}
