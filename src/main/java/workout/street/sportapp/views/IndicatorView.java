/*
 * Draws a row of totalCount segments across the screen width. Segments whose index is at most the
 * progress are filled with the active colour and the rest with the inactive one. setTotalCount
 * creates the rects that onDraw reads, so it must be called before the view first draws.
 * setProgress and setTotalCount trigger a redraw; setIndicatorColor does not.
 */
package workout.street.sportapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.util.DeviceUtils;

public class IndicatorView extends View {


    private Paint activePaint;
    private Paint inactivePaint;
    private float progress = 0;
    private int totalCount = 0;
    private Rect segmentRect;



    public IndicatorView(Context context) {
        super(context);
        initPaints();
    }



    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    private void initPaints() {
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(App.getContext().getResources().getColor(R.color.indicator_color));

        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(App.getContext().getResources().getColor(R.color.indicator_back_color));
    }

    public void setProgress(int value) {
        this.progress = value;
        invalidate();

    }




    /**
     * Template for one segment: its left edge is inset 2dp and its right edge is one segment
     * width, so neighbouring segments are separated by a 2dp gap.
     */
    private Rect baseRect;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The width is truncated to int; for example a 1080px screen with 7 segments gives 154px
        // each. The last segment is stretched to the screen edge so the remainder is still
        // covered.
        int segmentWidth = (int) (( 1 / (float) totalCount) * DeviceUtils.getScreenWidth());
        int currentOffset = 0;

        for (int i=0;i<totalCount;i++){
            segmentRect.left = baseRect.left;
            segmentRect.right = baseRect.right;
            segmentRect.top = baseRect.top;
            segmentRect.bottom = baseRect.bottom;
            segmentRect.left+=currentOffset;
            segmentRect.right+=currentOffset;
            // The last segment is stretched to the screen edge and the first starts at 0, so the
            // row has no inset at either end.
            if(i==totalCount-1){
                segmentRect.right = DeviceUtils.getScreenWidth();
            }
            if(i==0){
                segmentRect.left = 0;
            }
            // Segments 0 through progress inclusive are active; progress 0 lights one segment and
            // progress 2 lights three.
            if(progress>=i){
                canvas.drawRect(segmentRect,activePaint);
            }else {
                canvas.drawRect(segmentRect,inactivePaint);
            }
            currentOffset+=segmentWidth;
        }

    }

    /**
     * There is no invalidate() here, so the new colour appears only on the next redraw.
     */
    public void setIndicatorColor(int color) {
        activePaint.setColor(color);
    }

    public void setTotalCount(int totalCount){
        this.totalCount = totalCount;
        segmentRect = new Rect();

        baseRect = new Rect(DeviceUtils.dpToPx(2f),
                0,  (int) (( 1 / (float) totalCount) * DeviceUtils.getScreenWidth()),
                (int) App.getContext().getResources().getDimension(R.dimen.indicator_h));

        invalidate();
    }
}
