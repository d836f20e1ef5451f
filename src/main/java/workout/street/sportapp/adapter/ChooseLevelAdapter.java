/*
 * Feeds a RecyclerView with level-choice rows built from a list of LevelItem values, where each
 * item's statistics flag picks one of two row layouts. getItemViewType maps that flag to type 0 or
 * 1, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it
 * from the item at the resolved position. Regular rows show text, background and click handler
 * from the item, plus an optional price label from PurchaseUtils. Statistics rows show the current
 * user's totals for challengeType from App.getUser().
 */
package workout.street.sportapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.PurchaseUtils;

public class ChooseLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LevelItem> items;
    /**
     * Passed unchanged to PurchaseUtils and to the user's statistics getters, so the same list
     * type can show data for different challenges.
     */
    private String challengeType;
    /**
     * Only handed to PurchaseUtils.addPriceLabel when a row has products; this adapter calls
     * nothing else on it.
     */
    private BillingProcessor billingProcessor;

    public ChooseLevelAdapter(List<LevelItem> items, String challengeType, BillingProcessor billingProcessor) {
        this.items = items;
        this.challengeType = challengeType;
        this.billingProcessor = billingProcessor;
    }

    // Uses the bound position while the holder has no position of its own
    private int resolvePosition(RecyclerView.ViewHolder holder, int fallback) {
        int adapterPosition = holder.getAdapterPosition();
        return adapterPosition >= 0 ? adapterPosition : fallback;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty view rather than failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int position = resolvePosition(holder, pos);
        // Both the holder's position and the bound one were negative, so there is no item to read.
        if (position < 0) {
            return;
        }

        switch (getItemViewType(position)) {
            case 0:
                MainActivityItemViewHolder viewHolder = (MainActivityItemViewHolder) holder;
                // Hidden items stay in the list as GONE rows, so adapter positions keep matching
                // the list indexes.
                viewHolder.itemView.setVisibility(items.get(position).visible ? View.VISIBLE : View.GONE);
                viewHolder.tvTitle.setText(items.get(position).titleRes);
                viewHolder.tvDescr.setText(items.get(position).descriptionRes);
                viewHolder.itemView.setOnClickListener(items.get(position).clickListener);
                viewHolder.llLayout.setBackgroundResource(items.get(position).backgroundRes);

                // The label is added only when PurchaseUtils returns a non-empty product list for
                // this challenge and the item's programKey; a null or empty result leaves the card
                // unchanged.
                List products = PurchaseUtils.getProductsForChallenge(challengeType, items.get(position).programKey, 2);
                if (products != null && products.size() > 0) {
                    PurchaseUtils.addPriceLabel(billingProcessor, products, viewHolder.parent);
                }

                break;
            case 1:

                StatisticsItemViewHolder sivh = (StatisticsItemViewHolder) holder;

                sivh.tvTrainings.setText(App.getUser().getTrainingCount(challengeType) + "");
                sivh.tvKcal.setText(AppUtils.formatOneDecimal( App.getUser().getKcal(challengeType)));
                // Seconds become whole minutes by integer division, so 125 seconds show as 2 and
                // anything under 60 shows as 0.
                sivh.tvMinutes.setText(App.getUser().getTimeSec(challengeType) / 60 + "");

                // Statistics rows take only the click handler from their item; title, description
                // and background fields are not read.
                sivh.itemView.setOnClickListener(items.get(position).clickListener);
                break;

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 inflates the main item layout, 1 the statistics
        // layout.
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_activity_item, parent, false);
                return new MainActivityItemViewHolder(v);

            case 1:
                View sv = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistics_item, parent, false);
                return new StatisticsItemViewHolder(sv);

        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // An item whose statistics flag is true becomes type 1, which makes onBindViewHolder cast
        // its holder to StatisticsItemViewHolder.
        if (items.get(position).statistics) {
            return 1;
        } else {
            return 0;
        }

    }


    public class MainActivityItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.llLayout)
        protected LinearLayout llLayout;
        @BindView(R.id.parent)
        protected CardView parent;

        public MainActivityItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class StatisticsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMinutes)
        protected TextView tvMinutes;
        @BindView(R.id.tvKcal)
        protected TextView tvKcal;
        @BindView(R.id.tvTrainings)
        protected TextView tvTrainings;

        public StatisticsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Data for one row; the adapter reads these public fields on every bind rather than copying
     * them.
     */
    public static class LevelItem {
        public String programKey;
        public boolean visible;
        public View.OnClickListener clickListener;
        /**
         * Both factories set this to false, so a statistics row is made by setting the field on an
         * item directly.
         */
        public boolean statistics = false;
        public int titleRes;
        public int descriptionRes;
        public int backgroundRes;

        /**
         * Same as createDetailed with visible set to true.
         */
        public static LevelItem create(String programKey, int titleRes, int descriptionRes, int backgroundRes, View.OnClickListener listener) {

            return createDetailed(programKey, titleRes, descriptionRes,true, backgroundRes, listener);
        }

        public static LevelItem createDetailed(String programKey, int titleRes, int descriptionRes, boolean visible, int backgroundRes, View.OnClickListener listener) {

            LevelItem item = new LevelItem();
            item.titleRes = titleRes;
            item.programKey = programKey;
            item.descriptionRes = descriptionRes;
            item.visible = visible;

            item.clickListener = listener;
            item.statistics = false;
            item.backgroundRes = backgroundRes;

            return item;
        }


    }

}
