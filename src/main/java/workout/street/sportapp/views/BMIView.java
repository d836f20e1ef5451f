/*
 * Draws a horizontal bar of six coloured segments, each as wide as its segment value divided by
 * totalRange times barWidth, laid end to end from the left. A 2dp vertical marker is drawn at the
 * value passed to setCurrentIndex, on a scale that starts at 15. The segment values and totalRange
 * are static, so every instance shares them. The bar width comes from the screen width minus 40dp,
 * not from the view's measured size.
 */
package workout.street.sportapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.util.DeviceUtils;

public class BMIView extends View {

    /**
     * Segment lengths in scale units; by default 1 + 2.5 + 6.5 + 5 + 5 + 5 = 25, which equals
     * totalRange, so the six segments exactly fill barWidth.
     */
    public static float firstSegment = 1f;
    public static float secondSegment = 2.5f;
    public static float thirdSegment = 6.5f;
    public static float fourthSegment = 5f;
    public static float fifthSegment = 5f;
    public static float sixthSegment = 5f;

    private Paint paint1;
    private Paint paint2;
    private Paint paint3;
    private Paint paint4;
    private Paint paint5;
    private Paint paint6;
    private Paint markerPaint;
    /**
     * Shared divisor that turns scale units into a fraction of barWidth; if the segments sum to
     * more than this, the bar runs past barWidth.
     */
    public static float totalRange = 25;
    private Paint textPaint;
    /**
     * Fixed once, when the view is created, from the screen width less a 40dp margin.
     */
    private int barWidth = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(40f);
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context here.
     */
    private int barHeight = (int) getContext().getResources().getDimension(R.dimen.bmiHeight);
    private int barFullHeight = (int) getContext().getResources().getDimension(R.dimen.bmiFullHeight);
    private int barOffset = (int) getContext().getResources().getDimension(R.dimen.bmiOffset);
    private float scrollOffset = 0f;
    private int lastIndex = 0;
    /**
     * -1 means no marker is drawn.
     */
    private float currentValue = -1;
    /**
     * One rect is reused for every segment and the marker, so onDraw allocates nothing.
     */
    private RectF barRect;


    public BMIView(Context context) {
        super(context);
        barRect = new RectF();
        initPaints();
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barRect = new RectF();

        initPaints();
    }

    public BMIView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barRect = new RectF();

        initPaints();
    }

    private void initPaints() {
        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(App.getContext().getResources().getColor(R.color.bmi_color_1));

        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(App.getContext().getResources().getColor(R.color.bmi_color_2));

        paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(App.getContext().getResources().getColor(R.color.bmi_color_3));

        paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setColor(App.getContext().getResources().getColor(R.color.bmi_color_4));

        paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint5.setStyle(Paint.Style.FILL);
        paint5.setColor(App.getContext().getResources().getColor(R.color.bmi_color_5));

        paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(App.getContext().getResources().getColor(R.color.bmi_color_6));

        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(App.getContext().getResources().getColor(R.color.black));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(DeviceUtils.dpToPx(16f));
        markerPaint.setColor(App.getContext().getResources().getColor(R.color.black));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The coloured bar is inset by barOffset at the top and bottom, while the marker spans the
        // full barHeight, so the marker sticks out above and below the bar.
        barRect.top = barOffset;
        barRect.bottom = barHeight - barOffset;
        barRect.left = 0;
        barRect.right = barWidth * (firstSegment / totalRange);
        canvas.drawRect(barRect, paint1);

        // Each segment starts where the previous one ended; with barWidth 1000px the first spans
        // 0–40, the second 40–140 and the third 140–400.
        barRect.left = barRect.right;
        barRect.right += barWidth * (secondSegment / totalRange);
        canvas.drawRect(barRect, paint2);

        barRect.left = barRect.right;
        barRect.right += barWidth * (thirdSegment / totalRange);
        canvas.drawRect(barRect, paint3);

        barRect.left = barRect.right;
        barRect.right += barWidth * (fourthSegment / totalRange);
        canvas.drawRect(barRect, paint4);


        barRect.left = barRect.right;
        barRect.right += barWidth * (fifthSegment / totalRange);
        canvas.drawRect(barRect, paint5);


        barRect.left = barRect.right;
        barRect.right += barWidth * (sixthSegment / totalRange);
        canvas.drawRect(barRect, paint6);

        // Marker for the current value; the scale starts at 15
        if (currentValue != -1) {
            // Maps the value onto the bar: with barWidth 1000px, a value of 22.5 gives xMarker
            // 7.5, so the centre is 7.5 / 25 × 1000 = 300px, drawn from 300 − 1dp to 300 + 1dp.
            // Values below 15 land left of the bar and values above 40 land right of it.
            float xMarker = currentValue - 15;
            barRect.left = barWidth * (xMarker / totalRange) - DeviceUtils.dpToPx(1f);
            barRect.top = 0;
            barRect.right = barWidth * (xMarker / totalRange) + DeviceUtils.dpToPx(1f);
            barRect.bottom = barHeight;
            canvas.drawRect(barRect, markerPaint);

        }


    }

    /**
     * Passing -1 removes the marker; any other value is stored and invalidate() schedules a
     * redraw.
     */
    public void setCurrentIndex(float value) {
        currentValue = value;
        invalidate();
    }



}
