// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0), not served by any registry here.
// Only what StatisticsAdapter calls. It keeps the LineData it is given and draws each data set as a
// plain polyline of its entries, scaled to the data's range inside the view-port offsets. No axes,
// labels, fill, circles, touch, zoom or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.DataRenderer;

import java.util.List;

public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final DataRenderer renderer = new DataRenderer();
    private LineData data;
    /**
     * These offsets stay zero until setViewPortOffsets; the library works out offsets for its
     * labels and legend when none are set.
     */
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes the axis ranges from the data again. */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        xAxis.calculate(data.getXMin(), data.getXMax());
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());
        invalidate();
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    // Touch, zoom, highlighting and animation are not part of this stand-in: these change nothing
    // it draws, and animateXY and fitScreen only redraw.
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setMaxHighlightDistance(float distDp) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void fitScreen() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, where the library writes its no-data text in the middle
        // of the view.
        if (data == null) {
            return;
        }
        float width = getWidth() - offsetLeft - offsetRight;
        float height = getHeight() - offsetTop - offsetBottom;
        float xRange = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float yRange = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        Paint paint = renderer.getPaintRender();
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            Path path = new Path();
            List<Entry> values = set.getValues();
            for (int j = 0; j < values.size(); j++) {
                Entry e = values.get(j);
                float x = offsetLeft + (xRange == 0 ? width / 2 : (e.getX() - xAxis.getAxisMinimum()) / xRange * width);
                float y = offsetTop + height - (yRange == 0 ? height / 2 : (e.getY() - axisLeft.getAxisMinimum()) / yRange * height);
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
