// A stand-in for MPAndroidChart v3.0.0-beta1, which isn't served here: a pie chart that draws one slice per entry, in its data set's colours, with the hole and the ring round it, and the values on the slices (as percentages when asked).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /** The angle, clockwise from 3 o'clock, at which the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * Ignored along with the friction setter below, so this pie never turns by touch in this stub.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    /**
     * Ignored: no slice is ever highlighted by a tap in this stub.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /**
     * Ignored: this stub never draws centre text.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet dataSet = data.getDataSet();
        float total = 0f;
        for (PieEntry entry : dataSet.getEntries()) total += Math.abs(entry.getY());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = Math.min(cx - getPaddingLeft(), cy - getPaddingTop());
        if (total == 0f || radius <= 0f) return;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            float sweep = 360f * Math.abs(dataSet.getEntries().get(i).getY()) / total * phaseY;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }

        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }

        if (data.getValueTextSize() <= 0f || Color.alpha(data.getValueTextColor()) == 0) return;
        textPaint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float inner = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float labelRadius = (radius + inner) / 2f;
        angle = rotationAngle;
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            PieEntry entry = dataSet.getEntries().get(i);
            float sweep = 360f * Math.abs(entry.getY()) / total * phaseY;
            double middle = Math.toRadians(angle + sweep / 2f);
            float value = usePercentValues ? Math.abs(entry.getY()) / total * 100f : entry.getY();
            String text = dataSet.getValueFormatter() != null
                    ? dataSet.getValueFormatter().getFormattedValue(value, entry, 0, null) : String.valueOf(value);
            canvas.drawText(text, cx + labelRadius * (float) Math.cos(middle), cy + labelRadius * (float) Math.sin(middle), textPaint);
            angle += sweep;
        }
    }
}
