/*
 * Lists challenge entries, each drawn either as a challenge card or as a statistics row. Each
 * ChallengeItem's statistics flag picks the view type through getItemViewType, and
 * onCreateViewHolder and onBindViewHolder switch on that same type. Challenge cards get their
 * title, image, top marker and click listener from the item, plus a price label when PurchaseUtils
 * finds products for the item's key. The statistics row reads the user's training count, kcal and
 * time for "challenge" from App.getUser().
 */
package workout.street.sportapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.PurchaseUtils;

public class ChooseChallengeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ChallengeItem> items;
    /**
     * Passed to PurchaseUtils.addPriceLabel so the price label can be filled in while a challenge
     * card is bound.
     */
    private BillingProcessor billingProcessor;

    public ChooseChallengeAdapter(List<ChallengeItem> items, BillingProcessor billingProcessor) {
        this.items = items;
        this.billingProcessor = billingProcessor;
    }

    /**
     * Uses getAdapterPosition() of the holder and falls back to the given position only when it is
     * negative.
     */
    private int adjustPosition(RecyclerView.ViewHolder holder, int position) {
        int holderPosition = holder.getAdapterPosition();

        if (holderPosition < 0)
            return position;
        else
            return holderPosition;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no binding happens.
        if (items == null)
            return 0;

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int adjustedPosition = adjustPosition(holder, position);
        if (adjustedPosition < 0)
            return;

        // Type 0 is a challenge card and type 1 is the statistics row; getItemViewType returns
        // only these two values.
        switch (getItemViewType( adjustedPosition )) {
            case 0: {
                ChallengeItemViewHolder vh = (ChallengeItemViewHolder)holder;
                // showBadge controls the visibility of the whole card view, so an item with
                // showBadge false takes up no visible row.
                if( items.get(adjustedPosition ).showBadge ) {
                    vh.itemView.setVisibility( View.VISIBLE );
                } else {
                    vh.itemView.setVisibility( View.GONE );
                }
                vh.tvTitle.setText( items.get( adjustedPosition ).titleRes );
                // Set on every bind because holders are reused across positions, so a stale
                // listener from an earlier item would otherwise stay attached.
                vh.itemView.setOnClickListener( items.get( adjustedPosition ).clickListener );

                if (items.get( adjustedPosition ).showTop) {
                    vh.ivTop.setVisibility( View.VISIBLE );
                } else {
                    vh.ivTop.setVisibility( View.GONE );
                }

                vh.ivImage.setBackgroundResource( items.get( adjustedPosition ).imageRes );

                // The price label is added only when the lookup returns a non-empty list;
                // otherwise flLayout is left as it is.
                List products =
                        PurchaseUtils.getProductsForChallenge( items.get( adjustedPosition ).key,
                                null, 2 );
                if (products != null && products.size() > 0) {
                    PurchaseUtils.addPriceLabel( billingProcessor, products, vh.flLayout );
                }

                break;
            }
            case 1: {
                StatisticsItemViewHolder statisticsItemViewHolder = (StatisticsItemViewHolder)holder;
                // Prefixing with "" turns the integer count into a String, so setText receives
                // text rather than a resource id.
                statisticsItemViewHolder.tvTrainings.setText(
                        "" + App.getUser().getTrainingCount( "challenge" ) );

                statisticsItemViewHolder.tvKcal.setText( AppUtils
                        .formatOneDecimal( App.getUser().getKcal( "challenge" ) ) );

                // Integer division drops partial minutes: 125 seconds shows as "2".
                statisticsItemViewHolder.tvMinutes
                        .setText( "" + App.getUser().getTimeSec( "challenge" ) / 60 );

                statisticsItemViewHolder.itemView.setOnClickListener( items.get( adjustedPosition ).clickListener );

                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.choose_challenge_item,
                        parent, false );
                return new ChallengeItemViewHolder( v );
            }
            case 1: {
                View v =
                        LayoutInflater.from( parent.getContext() ).inflate( R.layout.statistics_item, parent, false );
                return new StatisticsItemViewHolder( v );
            }
        }

        // Reached only for a view type other than 0 or 1, which getItemViewType never returns.
        return null;
    }

    @Override
    public int getItemViewType(int position){
        // Reads the item at the position, so the list must hold that index whenever the framework
        // asks for a type.
        if (items.get( position ).statistics) {
            return 1;
        }

        return 0;
    }

    /**
     * Data for one row; the create methods always set statistics to false, so a statistics row
     * needs that field set directly.
     */
    public static class ChallengeItem {
        public int titleRes;
        public int imageRes;
        public boolean showTop;

        public String key;

        public boolean statistics = false;
        public boolean showBadge;
        public View.OnClickListener clickListener;

        /**
         * Same as the full overload with showBadge set to true, so the card is shown.
         */
        public static ChallengeItem create(String key, int titleRes, int imageRes,
                                           boolean showTop, View.OnClickListener listener) {
            return create( key, titleRes, true, imageRes, showTop, listener );
        }

        public static ChallengeItem create(String key, int titleRes, boolean showBadge,
                                           int imageRes, boolean showTop, View.OnClickListener listener) {
            ChallengeItem challengeItem = new ChallengeItem();
            challengeItem.key = key;
            challengeItem.titleRes = titleRes;
            challengeItem.showBadge = showBadge;
            challengeItem.clickListener = listener;
            challengeItem.statistics = false;
            challengeItem.imageRes = imageRes;
            challengeItem.showTop = showTop;

            return challengeItem;
        }
    }

    /**
     * Inner class, so instances need an enclosing adapter; its widget fields are filled by
     * ButterKnife.bind.
     */
    public class ChallengeItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        protected TextView tvTitle;

        @BindView(R.id.flLayout)
        protected FrameLayout flLayout;

        @BindView(R.id.ivImage)
        protected ImageView ivImage;

        @BindView(R.id.ivTop)
        protected ImageView ivTop;

        public ChallengeItemViewHolder(View v) {
            super( v );
            ButterKnife.bind( this, v );
        }

    }

    /**
     * Holds the three text views of the statistics row; ButterKnife.bind fills them from the row
     * view.
     */
    public class StatisticsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMinutes)
        protected TextView tvMinutes;

        @BindView(R.id.tvKcal)
        protected TextView tvKcal;

        @BindView(R.id.tvTrainings)
        protected TextView tvTrainings;

        public StatisticsItemViewHolder(View v) {
            super( v );
            ButterKnife.bind( this, v );
        }

    }

}
