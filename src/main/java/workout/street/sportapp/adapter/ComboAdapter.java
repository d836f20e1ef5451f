/*
 * Lists a challenge's weeks in a RecyclerView, one row per WeekProgram plus one trailing footer
 * row. getItemViewType marks positions inside the week list as type 1 and the last position as
 * type 2, and onBindViewHolder fills only week rows. For each week it styles seven day cells
 * through styleDayView and chooses the prize image. Both compare against the current user's
 * challenge day for challengeType from App.getUser().
 */
package workout.street.sportapp.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.model.DayProgramm;
import workout.street.sportapp.model.WeekProgram;

public class ComboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WeekProgram> weeks;
    /**
     * Key passed to getCurrentDayChallengeByType to read the user's progress in this challenge.
     */
    private final String challengeType;

    public ComboAdapter(List<WeekProgram> weeks, String challengeType) {
        this.weeks = weeks;
        this.challengeType = challengeType;
    }

    // totalDayPos counts days from the start of the challenge, starting at 1
    private void styleDayView(WeekProgram weekProgram, TextView view, int totalDayPos) {
        // The 1-based total day maps to an index within this week: day 10 gives (10-1)%7 = 2, the
        // third day, so dayProgram must hold at least seven entries.
        DayProgramm day = weekProgram.dayProgram.get((totalDayPos-1)%7);
        // Rest days show no number; they look enabled once the user's current day reaches this
        // day, e.g. day 6 is enabled from current day 6 on.
        if (day.isRelax) {
            if (App.getUser().getCurrentDayChallengeByType(challengeType) >= totalDayPos) {
                view.setBackgroundResource(R.drawable.ic_weekend);
            } else {
                view.setBackgroundResource(R.drawable.ic_weekend_disable);
            }
        } else {
            // currentDay is checked before done, so a day flagged as both is drawn as the current
            // one.
            if (weekProgram.dayProgram.get((totalDayPos-1)%7).currentDay) {
                view.setText(totalDayPos + "");
                view.setTextColor(Color.BLACK);
                view.setBackgroundResource(R.drawable.circle_current);
            } else if (weekProgram.dayProgram.get((totalDayPos-1)%7).done) {
                view.setText(totalDayPos + "");
                view.setTextColor(Color.WHITE);
                view.setBackgroundResource(R.drawable.circle_done);
            } else {
                view.setText(totalDayPos + "");
                view.setTextColor(Color.BLACK);
                view.setBackgroundResource(R.drawable.circle);
            }
        }

    }

    // Uses the bound position while the holder has no position of its own
    private int resolvePosition(RecyclerView.ViewHolder holder, int fallback) {
        int adapterPosition = holder.getAdapterPosition();
        return adapterPosition >= 0 ? adapterPosition : fallback;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so even a null week list gives one row.
        if(weeks == null)
            return 1;
        else
            return weeks.size() + 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int position = resolvePosition(holder, pos);
        // No valid position from holder or call, so nothing is bound.
        if (position < 0) {
            return;
        }

        if(getItemViewType(position) == 1) {

            ComboViewHolder comboViewHolder = (ComboViewHolder)holder;
            // Week rows sit at the same index as in the list, since the footer comes after all of
            // them.
            WeekProgram weekProgram = weeks.get(position);

     // Day numbers continue across weeks: week 2 gives days 8 to 14, and styleDayView maps each
     // back to indexes 0 to 6.
     styleDayView(weekProgram, comboViewHolder.ivDay1, 1 + (weekProgram.weekNumber - 1) * 7);
            styleDayView(weekProgram, comboViewHolder.ivDay2, 2 + (weekProgram.weekNumber - 1) * 7);
            styleDayView(weekProgram, comboViewHolder.ivDay3, 3 + (weekProgram.weekNumber - 1) * 7);
            styleDayView(weekProgram, comboViewHolder.ivDay4, 4 + (weekProgram.weekNumber - 1) * 7);
            styleDayView(weekProgram, comboViewHolder.ivDay5, 5 + (weekProgram.weekNumber - 1) * 7);
            styleDayView(weekProgram, comboViewHolder.ivDay6, 6 + (weekProgram.weekNumber - 1) * 7);
            styleDayView(weekProgram, comboViewHolder.ivDay7, 7 + (weekProgram.weekNumber - 1) * 7);


            // A week's prize unlocks once the current day reaches its last day: week 3 needs day
            // 21 or later.
            if (App.getUser().getCurrentDayChallengeByType(challengeType) >= weekProgram.weekNumber * 7) {
                switch (weekProgram.weekNumber) {
                    case 1:
                        comboViewHolder.ivPrize.setImageResource(R.drawable.ic_week1);
                        break;
                    case 2:
                        comboViewHolder.ivPrize.setImageResource(R.drawable.ic_week2);
                        break;
                    case 3:
                        comboViewHolder.ivPrize.setImageResource(R.drawable.ic_week3);
                        break;
                    // Week numbers other than 1 to 3 all use the week 4 image.
                    default:
                        comboViewHolder.ivPrize.setImageResource(R.drawable.ic_week4);
                        break;
                }
            } else {
                switch (weekProgram.weekNumber) {
                    case 1:
                        comboViewHolder.ivPrize.setImageResource(R.drawable.ic_week1_dis);
                        break;
                    case 2:
                        comboViewHolder.ivPrize.setImageResource(R.drawable.ic_week2_dis);
                        break;
                    case 3:
                        comboViewHolder.ivPrize.setImageResource(R.drawable.ic_week3_dis);
                        break;
                    // Same mapping in the locked state: numbers other than 1 to 3 use the week 4
                    // locked image.
                    default:
                        comboViewHolder.ivPrize.setImageResource(R.drawable.ic_week4_dis);
                        break;
                }
            }

            comboViewHolder.tvTitle.setText(weeks.get(position).title);
            comboViewHolder.tvDescr.setText(weeks.get(position).descr);


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields 1 for week rows and 2 for the footer layout.
        switch (viewType) {
            case 1:

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.combo_week_item, parent, false);
                return new ComboViewHolder(v);
            case 2:

                View fv = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_item, parent, false);
                return new FooterViewHolder(fv);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from weeks.size() on, and every position when weeks is null, is the
        // footer.
        if (weeks != null && position < weeks.size()) {
            return 1;
        } else {
            return 2;
        }
    }


    public class ComboViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivDay1)
        protected TextView ivDay1;

        @BindView(R.id.ivDay2)
        protected TextView ivDay2;

        @BindView(R.id.ivDay3)
        protected TextView ivDay3;

        @BindView(R.id.ivDay4)
        protected TextView ivDay4;

        @BindView(R.id.ivDay5)
        protected TextView ivDay5;

        @BindView(R.id.ivDay6)
        protected TextView ivDay6;

        @BindView(R.id.ivDay7)
        protected TextView ivDay7;
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.ivPrize)
        protected ImageView ivPrize;

        public ComboViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row with no bound views; onBindViewHolder does nothing for it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
