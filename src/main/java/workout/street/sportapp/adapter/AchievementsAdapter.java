/*
 * Shows a list of achievements, one row per Achievement, each with an icon, a title, a description
 * and an optional counter. setAchievements swaps in the list and redraws every row. The framework
 * calls onCreateViewHolder and onBindViewHolder, which delegate to createHolder and bindHolder. A
 * tap on a row's share icon sends that achievement's title and icon resource to the ShareListener
 * set through setListener.
 */
package workout.street.sportapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.io.Serializable;
import java.util.List;

public class AchievementsAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<Achievement> achievements;
    /**
     * Receives the title and icon resource of the achievement whose share icon was tapped; set
     * through setListener.
     */
    private ShareListener listener;

    public AchievementsAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses getAdapterPosition() of the holder and falls back to the given position only when it is
     * negative.
     */
    private int adjustPosition(AchieveViewHolder holder, int position) {
        int holderPosition = holder.getAdapterPosition();
        if (holderPosition < 0)
            return position;
        else
            return holderPosition;
    }

    @Override
    public int getItemCount() {
        // Before setAchievements has been called the list is null, and the adapter reports zero
        // rows instead of failing.
        if (achievements == null)
            return 0;

        return achievements.size();
    }

    public AchieveViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.achievement_item, parent, false);
        return new AchieveViewHolder(v);
    }

    /**
     * Keeps the caller's list reference as it is and redraws all rows, because the adapter cannot
     * tell which entries changed.
     */
    public void setAchievements(List<Achievement> achievements) {
        this.achievements = achievements;
        notifyDataSetChanged();
    }

    public void bindHolder(AchieveViewHolder holder, int position) {
        int adjustedPosition = adjustPosition(holder, position);

        // Binding is skipped when both getAdapterPosition() and the given position are negative.
        if (adjustedPosition < 0)
            return;

        Achievement achievement = achievements.get(adjustedPosition);
        holder.ivIcon.setImageResource(achievement.iconRes);
        // The counter is prefixed with "x", so a counter of 3 shows "x3"; a counter of 0 hides the
        // label entirely.
        holder.tvCounter.setText("x" + achievement.counter);

        if (achievement.counter == 0) {
            holder.tvCounter.setVisibility(View.GONE);
        } else {
            holder.tvCounter.setVisibility(View.VISIBLE);
        }

        holder.tvDescr.setText(achievement.descr);
        holder.tvTitle.setText(achievement.title);
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for share taps, given the achievement's title and its icon resource id.
     */
    public interface ShareListener {
        public void onShare(String achieve, int resId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AchieveViewHolder instances.
        bindHolder( (AchieveViewHolder) holder, position );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder( parent, viewType );
    }

    /**
     * Plain data holder for one row; Serializable so instances can be stored in a Bundle or an
     * Intent.
     */
    public static class Achievement implements Serializable {
        public String title;
        public String descr;
        public int counter;
        public int iconRes;

        public static Achievement create(int resId, String title, String description,
                                         int counter) {
            Achievement ret = new Achievement();
            ret.counter = counter;
            ret.descr = description;
            ret.iconRes = resId;
            ret.title = title;

            return ret;
        }
    }

    /**
     * Non-static inner class so the click handler can read the adapter's achievements list and
     * listener directly.
     */
    public class AchieveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCounter)
        protected TextView tvCounter;

        @BindView(R.id.tvTitle)
        protected TextView tvTitle;

        @BindView(R.id.tvDescr)
        protected TextView tvDescr;

        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;

        @BindView(R.id.ivShare)
        protected ImageView ivShare;

        public AchieveViewHolder(View v) {
            super( v );
            // Fills the @BindView fields and wires the @OnClick share handler for this row's view.
            ButterKnife.bind( this, v );
        }

        @OnClick(R.id.ivShare)
        public void onShareClicked() {
            // The list is read only when getAdapterPosition() is non-negative; the title and icon
            // resource go to the listener.
            if (getAdapterPosition() >= 0) {
                Achievement achievement = achievements.get( getAdapterPosition() );
                listener.onShare( achievement.title, achievement.iconRes );
            }
        }
    }
}
