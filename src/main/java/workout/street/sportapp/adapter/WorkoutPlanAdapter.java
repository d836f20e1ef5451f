/*
 * Lists the exercises of a workout plan in a RecyclerView, followed by a single footer row.
 * Positions below the plan size use view type 1 and show one exercise each; the next position uses
 * type 2 and inflates the footer layout, which is never bound with data. Binding an exercise row
 * fills the title, description and amount texts, loads an animated GIF from a remote host with
 * Glide, and makes a tap toggle the description between a short and a long form.
 */
package workout.street.sportapp.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.util.AppUtils;

public class WorkoutPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WorkoutPlanItemViewHolder> viewHolders = new ArrayList<>();

    /**
     * May be null; in that case only the footer row exists.
     */
    private List<Exercise> plans;

    public WorkoutPlanAdapter(List<Exercise> exercises) {

        this.plans = exercises;

    }

    public void refresh() {

    }

    /**
     * Returns the holder's own position, or the given one when the holder reports none.
     */
    private int resolvePosition(RecyclerView.ViewHolder holder, int position) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder's position is
        // pending, and in that case the passed position is used.
        int holderPosition = holder.getAdapterPosition();
        return holderPosition < 0 ? position : holderPosition;
    }

    @Override
    public int getItemCount() {

        // One extra slot is always counted for the footer: three exercises give a count of 4, and
        // a null list gives 1.
        if (plans == null) {
            return 1;
        }

        return plans.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        position = resolvePosition(holder, position);
        if (position < 0) {
            return;
        }
        // Only exercise rows are bound, because the footer row has no data to show.
        if (getItemViewType(position) == 1) {
            //FOR EXRCISES
            final Exercise plan = plans.get(position);
            if (plan != null) {

                WorkoutPlanItemViewHolder viewHolder = (WorkoutPlanItemViewHolder) holder;
                viewHolder.tvTitle.setText(AppUtils.getStringByName(plan.getAnimationName()));
                viewHolder.tvDescr.setText(AppUtils.getStringByName(plan.getTitle()));
                // A nonzero duration is shown as a repeat count: a duration of 12 shows "x12" and
                // appends " x12" to the title. Otherwise the count is shown as a formatted
                // duration in both places.
                if (plan.getDuration() != 0) {
                    int amountRepeats = plan.getDuration();
                    viewHolder.tvAmounts.setText("x" + amountRepeats);
                    viewHolder.tvTitle.setText(AppUtils.getStringByName(plan.getAnimationName()) + " x" + amountRepeats);

                } else {
                    int count = plan.getCount();
                    viewHolder.tvTitle.setText(AppUtils.getStringByName(plan.getAnimationName()) + " " + AppUtils.formatDuration(count));
                    viewHolder.tvAmounts.setText(AppUtils.formatDuration(count));

                }
                // The GIF name comes from parsing the video id as an integer, which throws
                // NumberFormatException for a non-numeric id.
                String gifUrl = "https://api.gifhost.example/static/res_gif/" + AppUtils.getSmallGifName(Integer.parseInt(plan.getVideoId())) + ".gif";
                // Both callbacks return false, so Glide still runs its own failure handling and
                // still sets the resource into the target. The ready callback also sets the
                // drawable itself and starts the GIF playing.
                Glide.with(viewHolder.itemView.getContext()).asGif().load(gifUrl).listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.ivAnimated.setImageDrawable(resource);
                        ((GifDrawable) viewHolder.ivAnimated.getDrawable()).start();
                        return false;
                    }
                }).apply(RequestOptions.centerCropTransform().placeholder(R.drawable.placeholder_ex)).into(viewHolder.ivAnimated);
                // These views from the shared item layout are hidden in this list.
                viewHolder.viewLine.setVisibility(View.GONE);
                viewHolder.buttonAdd.setVisibility(View.GONE);
                // Starting at two lines resets a recycled holder whose description was left
                // expanded by an earlier tap.
                viewHolder.tvDescr.setMaxLines(2);
                // TextView.getMaxLines needs API 16 (JELLY_BEAN), so on older versions the tap
                // toggle is not installed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any limit below three counts as collapsed, so each tap switches
                            // between 2 and 20 lines.
                            if (viewHolder.tvDescr.getMaxLines() < 3) {
                                viewHolder.tvDescr.setMaxLines(20);
                            } else {
                                viewHolder.tvDescr.setMaxLines(2);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_item, parent, false);
                return new WorkoutPlanItemViewHolder(view);


            case 2:

                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_item, parent, false);
                return new FooterViewHolder(view1);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // Exercise rows are positions 0 to size minus one; every other position, and every
        // position when the list is null, is the footer.
        if (plans != null && position < plans.size()) {
            return 1;
        }

        return 2;

    }

    public void releaseResources() {

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Only exercise holders are collected, and the list keeps duplicates, so a holder attached
        // twice appears twice.
        if (holder instanceof WorkoutPlanItemViewHolder) {
            viewHolders.add((WorkoutPlanItemViewHolder) holder);
        }
    }

    /**
     * Exercise row holder whose view fields ButterKnife fills through the generated binding class
     * when the holder is constructed.
     */
    public class WorkoutPlanItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        protected TextView tvTitle;

        @BindView(R.id.tvDescr)
        protected TextView tvDescr;

        @BindView(R.id.tvAmounts)
        protected TextView tvAmounts;

        @BindView(R.id.ivAnimated)
        protected ImageView ivAnimated;

        @BindView(R.id.buttonAdd)
        protected Button buttonAdd;

        @BindView(R.id.viewLine)
        protected View viewLine;

        public WorkoutPlanItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


}
