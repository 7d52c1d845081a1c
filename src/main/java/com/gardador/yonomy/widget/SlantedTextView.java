/*
 * Draws a slanted band from the top edge to the right edge, with its text centred on the band and
 * rotated along the view's diagonal. The band's thickness is a third of the shorter side and is
 * recomputed on every draw, so the ribbon follows the view's size.
 */
package com.gardador.yonomy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A corner ribbon: a band drawn across the view from its top-left to its bottom-right corner,
 * with the text written along the band.
 */
public class SlantedTextView extends View {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String text = "";

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(0xFFE53935);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 90 by 90 view gives b = 30, so the band runs from x 0–30 on the top edge to y
        // 60–90 on the right edge.
        float w = getWidth(), h = getHeight(), b = Math.min(w, h) / 3;
        band.reset();
        band.moveTo(0, 0);
        band.lineTo(b, 0);
        band.lineTo(w, h - b);
        band.lineTo(w, h);
        band.close();
        canvas.drawPath(band, bandPaint);
        canvas.save();
        // (cx, cy) is the midpoint of the band's centre line from (b/2, 0) to (w, h - b/2). For 90
        // by 90 this is (52.5, 37.5), and the rotation is 45 degrees.
        float cx = (w + b / 2) / 2, cy = (h - b / 2) / 2;
        canvas.rotate((float) Math.toDegrees(Math.atan2(h, w)), cx, cy);
        // Shifting the baseline by half of descent plus ascent centres the glyphs vertically on
        // cy.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.restore();
    }
}
