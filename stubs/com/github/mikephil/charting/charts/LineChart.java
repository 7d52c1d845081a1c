// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: a line chart that draws each data set as a line (filled below when asked) over the x axis at the bottom and the left y axis, with their lines, grid and labels; the right axis, a grid background and borders aren't drawn, and no touch, drag or zoom is kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * This axis only holds its options here: the stub never draws it, while MPAndroidChart draws
     * the right axis unless it is disabled.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * This setter and the next are ignored, so this stub never draws a grid background or borders,
     * whatever value is passed.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    /**
     * This setter and the next two are ignored, because this stub handles no touch, drag or zoom
     * at all.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Does nothing in this stub.
     */
    public void resetTracking() {
    }

    @Override
    protected void drawData(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        xMin = xAxis.getAxisMinimum(xMin);
        yMin = axisLeft.getAxisMinimum(yMin);
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;

        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10f * density);
        float labelHeight = paint.getFontSpacing();
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? paint.measureText(axisLeft.getFormattedLabel(yMax)) + 4f * density : 0f);
        float top = getPaddingTop() + labelHeight / 2f;
        float right = getWidth() - getPaddingRight() - 4f * density;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? labelHeight + 2f * density : 0f);
        if (right <= left || bottom <= top) return;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        float xStep = Math.max(xAxis.getGranularity(), (xMax - xMin) / 10f);
        for (float x = xMin; xAxis.isEnabled() && x <= xMax + xStep / 1000f; x += xStep) {
            float px = left + (x - xMin) / (xMax - xMin) * (right - left);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px, top, px, bottom, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(xAxis.getFormattedLabel(x), px, bottom + labelHeight, paint);
        }
        float yStep = Math.max(axisLeft.getGranularity(), (yMax - yMin) / 5f);
        for (float y = yMin; axisLeft.isEnabled() && y <= yMax + yStep / 1000f; y += yStep) {
            float py = bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, py, right, py, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getFormattedLabel(y), left - 2f * density, py + labelHeight / 3f, paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(left, top, left, bottom, paint);

        for (ILineDataSet set : data.getDataSets()) {
            int count = (int) Math.ceil(set.getEntries().size() * phaseX);
            if (count == 0) continue;
            path.reset();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntries().get(i);
                float px = left + (e.getX() - xMin) / (xMax - xMin) * (right - left);
                float py = bottom - (e.getY() * phaseY - yMin) / (yMax - yMin) * (bottom - top);
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(left + (set.getEntries().get(count - 1).getX() - xMin) / (xMax - xMin) * (right - left), bottom);
                fill.lineTo(left + (set.getEntries().get(0).getX() - xMin) / (xMax - xMin) * (right - left), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
        }
    }
}
