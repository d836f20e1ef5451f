/*
 * Shows a list of exercises in a RecyclerView, one inflated row per entry. onCreateViewHolder and
 * onBindViewHolder hand off to newViewHolder and bindItem, which cast to the inner holder and let
 * it fill in the title, description, ids and an animated GIF preview for the exercise at that
 * position. Two optional listeners set the behaviour. The add listener is passed into each holder,
 * decides whether the add button is shown, and receives the exercise with its current position.
 * The chosen listener, if present, receives taps on the whole row; without it, those taps toggle
 * how many description lines show.
 */
package workout.street.sportapp.adapter;

import android.net.Uri;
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
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.listener.OnExerciseChosenListener;
import workout.street.sportapp.listener.OnExerciseSelectedListener;
import workout.street.sportapp.util.AppUtils;

public class ExerciseListAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind and every row tap; the adapter is not notified when this list changes, so
     * callers must refresh it themselves.
     */
    public List<Exercise> exercises;
    private final OnExerciseSelectedListener addListener;
    private final OnExerciseChosenListener clickListener;

    /**
     * Either listener may be null: a null add listener hides the add button, and a null chosen
     * listener turns row taps into description toggling.
     */
    public ExerciseListAdapter(List<Exercise> exercises, OnExerciseSelectedListener listener, OnExerciseChosenListener clickListener) {
        this.exercises = exercises;
        this.addListener = listener;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the row itself and the
     * parent's layout params still apply.
     */
    public ExerciseViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_item, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ExerciseViewHolder.
        bindItem((ExerciseViewHolder) holder, position);
    }

    public void bindItem(final ExerciseViewHolder holder, final int position) {
        // The add listener is passed on each bind, because the holder shows or hides its button
        // depending on whether it is null.
        holder.bind(exercises.get(position), addListener);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a chosen-listener a tap expands or collapses the description
                if(clickListener != null) {
                    // Looks up the exercise by the position captured when this row was bound, not
                    // by the holder's current adapter position.
                    clickListener.onExerciseChosen(exercises.get(position));
                } else if (holder.tvDescr.getMaxLines() < 3) {
                    holder.tvDescr.setMaxLines(20);
                } else {
                    holder.tvDescr.setMaxLines(2);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.tvId)
        protected TextView tvId;
        @BindView(R.id.tvAmounts)
        protected TextView tvAmounts;
        @BindView(R.id.ivAnimated)
        protected ImageView ivAnimated;
        @BindView(R.id.buttonAdd)
        protected Button buttonAdd;
        @BindView(R.id.viewLine)
        protected View viewLine;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind, including for recycled rows, so each view property set here
         * overwrites what the previous exercise left behind.
         */
        public void bind(final Exercise exercise, final OnExerciseSelectedListener listener) {
            // A positive duration adds "x" and the duration; otherwise the count is followed by
            // the seconds label. For example, duration 12 gives "name x12", and duration 0 with
            // count 30 gives "name 30 " plus the seconds label.
            tvTitle.setText(AppUtils.getStringByName(exercise.getAnimationName())
                    + " " + (exercise.getDuration() > 0 ? "x" + exercise.getDuration() : exercise.getCount() + " " + itemView.getContext().getResources().getString(R.string.ssec)));

            tvDescr.setText(AppUtils.getStringByName(exercise.getTitle()));
            // Shows the type id and the video id separated by a slash, for example "3/17".
            tvId.setText(exercise.getTypeId() + "/" + exercise.getVideoId());

            // The video id must be a decimal integer string: AppUtils turns it into the GIF file
            // name, and a non-numeric id makes Integer.parseInt throw while binding.
            String gifUrl = "https://api.training-site.example/static/res_gif/" + AppUtils.getSmallGifName(Integer.parseInt(exercise.getVideoId())) + ".gif";

            // asGif makes Glide decode a GifDrawable; the placeholder shows while it loads, and
            // center-crop fills the image view.
            Glide
                    .with(itemView.getContext())
                    .asGif()
                    .load(Uri.parse(gifUrl))
                    .apply(RequestOptions.centerCropTransform()
                            .placeholder(R.drawable.placeholder_ex))
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its usual failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {

                            // Puts the GIF in place and starts its animation at once; returning
                            // false still lets Glide deliver the resource into ivAnimated as
                            // usual.
                            ivAnimated.setImageDrawable(resource);
                            ((GifDrawable) ivAnimated.getDrawable()).start();
                            return false;
                        }
                    })
                    .into(ivAnimated);

            // The divider is hidden in both branches; only the add button's visibility depends on
            // whether a listener was given.
            if(listener != null) {
                buttonAdd.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                buttonAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition is read at click time, so the reported position
                        // reflects any moves since this row was bound.
                        listener.onExerciseSelected(exercise, getAdapterPosition());
                    }
                });
            } else {
                viewLine.setVisibility(View.GONE);
                buttonAdd.setVisibility(View.GONE);
            }
        }
    }

}
