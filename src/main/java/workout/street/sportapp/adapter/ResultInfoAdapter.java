/*
 * Feeds a RecyclerView of workout result cards. Position 0 is always a spacer row; each later
 * position maps to items.get(position - 1), whose first set field picks the card type (statistics,
 * BMI, achievement, photo, rate-us, difficulty, or otherwise a spacer). onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills in data and connects actions back to
 * the host Activity and the listeners passed in. The rate-us and difficulty cards share the
 * StopableLayoutManager: they turn list scrolling off while a finger is down on their stars or
 * slider, and turn it back on at release.
 */
package workout.street.sportapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.PhotoActivity;
import workout.street.sportapp.control.StopableLayoutManager;
import workout.street.sportapp.dialog.WriteUsDialog;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.BMIViewHolder;
import workout.street.sportapp.util.PurchaseUtils;

public class ResultInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so each card type needs its own distinct value.
     */
    private static final int VIEWTYPE_SPACE = 1;
    private static final int VIEWTYPE_STATISTICS = 3;
    private static final int VIEWTYPE_PHOTO = 7;
    private static final int VIEWTYPE_ACHIEVE = 5;
    private static final int VIEWTYPE_RATEUS = 8;
    private static final int VIEWTYPE_DIFFICULTY = 9;
    private Activity activity;
    private int layoutMode;
    private List<ResultItem> items;
    private StatisticsListener statisticsListener;
    private StopableLayoutManager layoutManager;
    /**
     * Click action for every spacer row, applied each time such a row is bound; null leaves the
     * spacer without a click action.
     */
    private View.OnClickListener footerClickListener;
    /**
     * Receives the slider's percentage on every touch event on the difficulty card and again after
     * the marker is centred.
     */
    private DifficultyListener difficultyListener;
    private static final int VIEWTYPE_BMI = 4;

    /**
     * layoutManager is called directly by the rate-us and difficulty touch handlers, so it must be
     * non-null before either card can be touched.
     */
    public ResultInfoAdapter(Activity activity, int layoutMode, StopableLayoutManager layoutManager, DifficultyListener difficultyListener) {
        this.activity = activity;
        this.layoutMode = layoutMode;
        this.layoutManager = layoutManager;
        this.difficultyListener = difficultyListener;
    }

    /**
     * Both statistics handlers call this listener without a null check, so it must be set before a
     * statistics card is tapped or shared.
     */
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Each type inflates its own layout with attachToRoot false, leaving attachment to the
     * RecyclerView. The default null branch is never reached, because getItemViewType only returns
     * the seven handled ids.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case VIEWTYPE_STATISTICS:
                return new StatisticsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_statistics_item, parent, false));
            case VIEWTYPE_ACHIEVE:
                return new AchieveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_item, parent, false));
            case VIEWTYPE_PHOTO:
                return new MakePhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.make_photo_item, parent, false));
            case VIEWTYPE_RATEUS:
                return new RateusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rateus_item, parent, false));
            case VIEWTYPE_DIFFICULTY:
                return new DifficultyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.difficulty_item, parent, false));
            case VIEWTYPE_BMI:
                return new BMIViewHolder(activity, this, LayoutInflater.from(parent.getContext()).inflate(R.layout.bmi_item, parent, false));
            case VIEWTYPE_SPACE:
                return new SpaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space, parent, false));
            default:
                return null;
        }
    }

    /**
     * The type is derived again from the position, so each cast matches the holder class
     * onCreateViewHolder built for that type. Rate-us and difficulty rows need no per-position
     * data because their holders keep their own state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType){
            case VIEWTYPE_BMI:
                ((BMIViewHolder) holder).bindData();
                break;
            case VIEWTYPE_STATISTICS:
                // The index is shifted by one because position 0 is the spacer. Minutes are
                // seconds divided by 60 with one decimal: for example, timeSec 90 shows 1.5.
                final ResultItem item = items.get(position - 1);
                StatisticsViewHolder vh = (StatisticsViewHolder) holder;
                vh.tvExercises.setText(item.statistics.exerciseAmount + "");
                vh.tvKcal.setText(AppUtils.formatOneDecimal(item.statistics.kcal));
                vh.tvMinutes.setText(String.format("%.1f", item.statistics.timeSec * 1f / 60f));

                // The share listener is replaced on each bind, so a recycled holder never keeps an
                // earlier one. It only notifies the host and logs the event.
                vh.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statisticsListener.onShareStatistics();
                        EventLogger.logEvent("result_share_statistics");
                    }
                });
                break;
            case VIEWTYPE_ACHIEVE:
                final AchievementsAdapter.Achievement achievement = items.get(position - 1).achievement;
                AchieveViewHolder achievementVh = (AchieveViewHolder) holder;
                achievementVh.ivIcon.setImageResource(achievement.iconRes);
                // A zero counter hides the badge, so counter 3 shows x3 while counter 0 shows
                // nothing. The else branch is needed to make the badge visible again on a recycled
                // holder.
                achievementVh.tvCounter.setText("x" + achievement.counter);
                if(achievement.counter == 0){
                    achievementVh.tvCounter.setVisibility(View.GONE);
                }
                else achievementVh.tvCounter.setVisibility(View.VISIBLE);
                achievementVh.tvDescr.setText(achievement.descr);
                achievementVh.tvTitle.setText(achievement.title);
                break;
            case VIEWTYPE_PHOTO:
                final ResultItem photoItem = items.get(position - 1);
                MakePhotoViewHolder photoVh = (MakePhotoViewHolder) holder;
                // Reads photo, not statistics, so a photo item must carry non-null photo data. The
                // holder stores the numbers and, when tapped, passes them to launchPhotoActivity
                // through the method reference.
                photoVh.bind(photoItem.photo.exerciseAmount, photoItem.photo.kcal, photoItem.photo.timeSec, this::launchPhotoActivity);
                break;
            case VIEWTYPE_RATEUS:
                break;
            case VIEWTYPE_DIFFICULTY:
                break;
            case VIEWTYPE_SPACE:
                SpaceViewHolder spaceViewHolder = (SpaceViewHolder) holder;
                // Position 0 and any item with no field set both arrive here, and both receive the
                // footer click listener.
                spaceViewHolder.bindClickListener();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the caller's list by reference. The RecyclerView only sees changes after the caller
     * notifies the adapter.
     */
    public void setItems(List<ResultItem> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the leading spacer, so with null items the list shows just that spacer
        // and getItemViewType never reads items.
        return items != null ? items.size() + 1 : 1;
    }

    /**
     * Fields are checked in a fixed order and the first match wins. For example, an item with both
     * statistics and showBmi set becomes a statistics card, and an item with nothing set falls
     * back to a spacer.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEWTYPE_SPACE;
        }

        ResultItem item = items.get(position - 1);
        if(item.statistics != null) {
            return VIEWTYPE_STATISTICS;
        }
        if(item.showBmi){
            return VIEWTYPE_BMI;
        }
        if(item.achievement != null){
            return VIEWTYPE_ACHIEVE;
        }
        if(item.showMakePhoto){
            return VIEWTYPE_PHOTO;
        }
        if(item.showRateUs){
            return VIEWTYPE_RATEUS;
        }
        if(item.showDifficulty){
            return VIEWTYPE_DIFFICULTY;
        }

        return VIEWTYPE_SPACE;
    }

    public void setFooterClickListener(View.OnClickListener listener) {
        this.footerClickListener = listener;
    }

    /**
     * Its signature matches MakePhotoListener so it can be handed to the photo holder as a method
     * reference. It passes the three result numbers as extras under fixed keys, then logs the
     * click.
     */
    private void launchPhotoActivity(int exerciseAmount, float kcal, int timeSec) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("EXERCISE_AMOUNT", exerciseAmount);
        intent.putExtra("KCAL_AMOUNT", kcal);
        intent.putExtra("TIME_SEC", timeSec);
        activity.startActivity(intent);
        EventLogger.logEvent("result_make_photo_click");
    }

    /**
     * onShareStatistics fires from the share icon, while onStatisticsClick fires from a tap
     * anywhere else on the statistics card.
     */
    public interface StatisticsListener{
        void onShareStatistics();

        void onStatisticsClick();
    }

    public interface MakePhotoListener {
        void onMakePhoto(int exerciseAmount, float kcal, int timeSec);
    }

    public interface DifficultyListener {
        void onDifficultyChanged(int difficulty);
    }

    /**
     * Describes one card. Because getItemViewType tests statistics, showBmi, achievement,
     * showMakePhoto, showRateUs and showDifficulty in that order, only the first one set has any
     * effect on the card type.
     */
    public static class ResultItem{
        public StatisticsData statistics = null;
        public PhotoData photo = null;
        public boolean showBmi = false;
        public boolean showMakePhoto = false;
        public boolean showRateUs = false;
        public boolean showDifficulty = false;
        public AchievementsAdapter.Achievement achievement = null;

        public static class StatisticsData {
            public int exerciseAmount;
            public float kcal;
            public int timeSec;
        }

        /**
         * Same shape as StatisticsData but read only for photo cards, so a photo item needs this
         * field set rather than statistics.
         */
        public static class PhotoData {
            public int exerciseAmount;
            public float kcal;
            public int timeSec;
        }
    }

    public class StatisticsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMinutes) protected TextView tvMinutes;
        @BindView(R.id.tvKcal) protected TextView tvKcal;
        @BindView(R.id.tvExercises) protected TextView tvExercises;
        @BindView(R.id.ivShare) protected ImageView ivShare;

        public StatisticsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The tap on the whole card is set once at creation, unlike the share icon's listener,
            // which is replaced on each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statisticsListener.onStatisticsClick();
                }
            });

        }
    }

    public class AchieveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;
        @BindView(R.id.tvCounter)
        protected TextView tvCounter;

        public AchieveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap leaves the result screen. MainActivity is brought to the top with the
            // activities above it cleared and is asked, via the OPEN_FRAGMENT extra, to open a
            // fragment. This activity then finishes, using the fade animations.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("OPEN_FRAGMENT", 48);
                    activity.startActivity(intent);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);
                }
            });
        }

        @OnClick(R.id.ivShare)
        public void onShareClicked() {
            // getAdapterPosition returns -1 (NO_POSITION) while the holder is detached or awaiting
            // layout, so subtracting one for the spacer gives a negative value and the share is
            // skipped.
            int position = getAdapterPosition() - 1;
            if(position >= 0) {
                AchievementsAdapter.Achievement achievement = items.get(getAdapterPosition() - 1).achievement;
                AppUtils.shareAchievement(activity, achievement.title, achievement.iconRes, null);
                EventLogger.logEvent("result_share_achievement");
            }
        }
    }

    public class MakePhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMakePhoto) protected TextView tvMakePhoto;
        @BindView(R.id.llRoot) protected LinearLayout llRoot;

        /**
         * Set only by bind, so onMakePhoto relies on bind having run at least once for this
         * holder.
         */
        private MakePhotoListener listener;
        private int exerciseAmount;
        private float kcal;
        private int timeSec;

        public MakePhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called on every bind so a recycled holder reports the numbers of the item it currently
         * shows.
         */
        public void bind(int exerciseAmount, float kcal, int timeSec, MakePhotoListener listener) {
            this.exerciseAmount = exerciseAmount;
            this.kcal = kcal;
            this.timeSec = timeSec;
            this.listener = listener;
        }

        @OnClick(R.id.llRoot)
        protected void onMakePhoto() {
            listener.onMakePhoto(exerciseAmount, kcal, timeSec);
        }
    }

    public class RateusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.buttonApply)
        protected Button buttonApply;
        @BindView(R.id.ivStar1)
        protected ImageView ivStar1;
        @BindView(R.id.ivStar2)
        protected ImageView ivStar2;
        @BindView(R.id.ivStar3)
        protected ImageView ivStar3;
        @BindView(R.id.ivStar4)
        protected ImageView ivStar4;
        @BindView(R.id.ivStar5)
        protected ImageView ivStar5;
        @BindView(R.id.llRoot)
        protected LinearLayout llRoot;

        /**
         * Starts at four stars, and updateStars draws this value as soon as the holder is created.
         */
        private int rating = 4;
        /**
         * Holds the stars in order 1 to 5, so index i is star i + 1; updateStars relies on this
         * ordering.
         */
        private List<ImageView> starViews;


        @SuppressLint("ClickableViewAccessibility")
        public RateusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initStars();

            // Lets the user swipe across the stars; list scrolling is paused while a finger is down
            View.OnTouchListener starsTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Scrolling is turned off on DOWN and back on at UP or CANCEL, so horizontal
                    // swipes over the stars do not move the list. Any other action returns here
                    // without choosing a star.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layoutManager.setScrollEnabled(false);
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                        case MotionEvent.ACTION_POINTER_UP:
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            layoutManager.setScrollEnabled(true);
                            break;
                        default:
                            return true;
                    }

                    // Runs on DOWN, MOVE, UP and CANCEL, so dragging across the stars updates the rating
                    // as the finger moves.
                    selectStarAt((int) event.getRawX(), (int) event.getRawY());

                    return true;
                }
            };

            // The same listener goes on the container and on every star, so a press that lands in
            // a gap between stars still starts tracking.
            llRoot.setOnTouchListener(starsTouchListener);
            ivStar1.setOnTouchListener(starsTouchListener);
            ivStar2.setOnTouchListener(starsTouchListener);
            ivStar3.setOnTouchListener(starsTouchListener);
            ivStar4.setOnTouchListener(starsTouchListener);
            ivStar5.setOnTouchListener(starsTouchListener);
        }

        private void initStars() {
            starViews = new ArrayList<>();
            starViews.add(ivStar1);
            starViews.add(ivStar2);
            starViews.add(ivStar3);
            starViews.add(ivStar4);
            starViews.add(ivStar5);

            updateStars();
        }

        /**
         * Fills every star whose index is below rating and outlines the rest. For example, rating
         * 3 fills stars 1 to 3 and outlines stars 4 and 5.
         */
        private void updateStars(){
            for(int i = 0; i < starViews.size(); i++){
                ImageView view;
                int resId;
                if(i < rating){
                    view = starViews.get(i);
                    resId = R.drawable.star_filled;
                }
                else{
                    view = starViews.get(i);
                    resId = R.drawable.star_outline;
                }
                view.setImageResource(resId);
            }
        }

        /**
         * Compares the touch x against each star's span, from getLeft to getLeft plus width,
         * starting with star 1; the first span containing x picks the star. The bounds are strict,
         * so an x exactly on an edge or in a gap returns without changing the rating.
         */
        private void selectStarAt(int x, int y) {
            int starNumber;

            if(x > ivStar1.getLeft() && x < ivStar1.getLeft() + ivStar1.getWidth()){
                starNumber = 1;
            }
            else if(x > ivStar2.getLeft() && x < ivStar2.getLeft() + ivStar2.getWidth()){
                starNumber = 2;
            }
            else if(x > ivStar3.getLeft() && x < ivStar3.getLeft() + ivStar3.getWidth()){
                starNumber = 3;
            }
            else if(x > ivStar4.getLeft() && x < ivStar4.getLeft() + ivStar4.getWidth()){
                starNumber = 4;
            }
            else if(x > ivStar5.getLeft() && x < ivStar5.getLeft() + ivStar5.getWidth()){
                starNumber = 5;
            }
            else return;

            // Reuses the click handler so that a swipe and a tap set the rating in the same way.
            onStarClicked(starViews.get(starNumber - 1));

        }

        /**
         * Logs the chosen rating first. Four or five stars marks the user as having rated, saves
         * that, and then opens the app's store page through a VIEW intent. One to three stars
         * opens the feedback dialog instead.
         */
        @OnClick(R.id.buttonApply)
        protected void onApplyClick() {
            EventLogger.logEvent("result_rate_click_" + rating);
            if(rating >= 4) {
                final String appPackageName = App.getContext().getPackageName();
                String url = "https://play.google.com/store/apps/details?id=" + appPackageName;

                App.getUser().setAlreadyRate(true);
                App.getUser().save();

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                itemView.getContext().startActivity(intent);
            }
            else {
                new WriteUsDialog(activity).show();
            }
        }

        /**
         * Maps the star's id to a rating from 1 to 5; any other view leaves the rating unchanged.
         * Either way the stars are redrawn.
         */
        @OnClick({R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5})
        protected void onStarClicked(View view) {
            switch (view.getId()) {
                case R.id.ivStar1:
                    rating = 1;
                    break;
                case R.id.ivStar2:
                    rating = 2;
                    break;
                case R.id.ivStar3:
                    rating = 3;
                    break;
                case R.id.ivStar4:
                    rating = 4;
                    break;
                case R.id.ivStar5:
                    rating = 5;
                    break;
            }

            updateStars();
        }
    }

    public class SpaceViewHolder extends RecyclerView.ViewHolder {

        public SpaceViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * footerClickListener is read at bind time, so setFooterClickListener must run before a
         * spacer binds for that spacer to receive it.
         */
        public void bindClickListener() {
            itemView.setOnClickListener(footerClickListener);
        }
    }

    public class DifficultyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vMarker) protected View vMarker;
        @BindView(R.id.vSlider) protected View vSlider;
        @BindView(R.id.flSeekbar) protected FrameLayout flSeekbar;
        @BindView(R.id.flMarker) protected FrameLayout flMarker;
        @BindView(R.id.tvText) protected TextView tvText;
        @BindView(R.id.buttonPro) protected Button buttonPro;

        /**
         * Distance from the marker's left margin to the finger at DOWN. It lets MOVE keep the same
         * grab point instead of snapping the marker's left edge to the finger.
         */
        private int dragOffset;
        /**
         * Becomes true only once the marker has been laid out, which is when both widths used for
         * centring are known.
         */
        private boolean sliderLaidOut = false;

        @SuppressLint("ClickableViewAccessibility")
        public DifficultyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Centring needs both the slider width and the marker width. The first slider layout
            // only arms a one-shot listener on the marker, and that listener sets sliderLaidOut
            // and centres the marker. A later slider layout, with sliderLaidOut already set,
            // centres again and removes the slider listener.
            vSlider.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    if(sliderLaidOut){
                        centerMarker();
                        vSlider.removeOnLayoutChangeListener(this);
                    }
                    else {
                        flMarker.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                sliderLaidOut = true;
                                centerMarker();
                                flMarker.removeOnLayoutChangeListener(this);
                            }
                        });
                    }
                }
            });



            // Dragging the marker works as follows: DOWN pauses list scrolling and records the
            // grab offset, MOVE follows the finger, and UP or CANCEL resumes scrolling.
            flMarker.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getRawX();

                    final int action = event.getAction();

                    switch (action & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN: {
                            layoutManager.setScrollEnabled(false);
                            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                            // Example: a margin of 100 with the finger at 130 gives an offset of
                            // 30, so moving the finger to 200 puts the margin at 170.
                            dragOffset = (x - lParams.leftMargin);
                            break;
                        }
                        case MotionEvent.ACTION_MOVE:
                            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                            int newX = x - dragOffset;

                            // Clamps the margin to the track, from 0 up to the slider width minus
                            // the marker width, so the marker never leaves the slider.
                            if(newX < 0) newX = 0;
                            if(newX > vSlider.getWidth() - flMarker.getWidth()) newX = vSlider.getWidth() - flMarker.getWidth();

                            lParams.leftMargin = newX;

                            v.setLayoutParams(lParams);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            layoutManager.setScrollEnabled(true);
                            break;
                    }
                    // Runs for every action, so the shown value and the listener update
                    // continuously during a drag.
                    flSeekbar.invalidate();
                    updateValue();
                    return true;
                }
            });

            // A tap on the track moves the marker to the tapped position
            flSeekbar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getRawX();
                    final int action = event.getAction();

                    switch (action & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            layoutManager.setScrollEnabled(true);

                            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) flMarker.getLayoutParams();
                            // Only UP moves the marker here. newX places the marker's right edge
                            // at the tap x and is then clamped to the same track range as a drag.
                            int newX = x - flMarker.getWidth();

                            if(newX < 0) newX = 0;
                            if(newX > vSlider.getWidth() - flMarker.getWidth()) newX = vSlider.getWidth() - flMarker.getWidth();

                            lParams.leftMargin = newX;

                            flMarker.setLayoutParams(lParams);
                            break;
                    }
                    flSeekbar.invalidate();
                    updateValue();
                    return true;
                }
            });


            // Checked once, at creation, so the pro button stays hidden for the life of this
            // holder whenever the promo is enabled.
            if(PurchaseUtils.isPromoEnabled()){
                buttonPro.setVisibility(View.GONE);
            }
        }

        /**
         * Converts the marker's left margin to a percentage of the track. For example, a 500
         * slider and a 100 marker give a 400 track, so a margin of 200 reads as 50. A zero track
         * width makes the float division infinite or NaN, and Math.round turns those into
         * Integer.MAX_VALUE or 0.
         */
        private void updateValue() {
            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams)flMarker.getLayoutParams();

            int fullWidth = vSlider.getWidth() - flMarker.getWidth();

            int progress = Math.round(lParams.leftMargin / 1f * 100f / 1f / fullWidth);

            tvText.setText("" + progress);
            if(progress >= 0 || progress <= 100)
                difficultyListener.onDifficultyChanged(progress);

        }

        @OnClick(R.id.buttonPro)
        protected void onProClick() {
            PurchaseUtils.openPromoScreen(itemView.getContext());
        }

        /**
         * After a 500 ms delay posted through the app handler, the marker is placed at the track
         * midpoint; a 400 track gives margin 200. updateValue then reports the resulting value of
         * 50 to difficultyListener.
         */
        private void centerMarker() {
            App.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams)flMarker.getLayoutParams();
                    lParams.leftMargin = (vSlider.getWidth() - flMarker.getWidth()) / 2;
                    flMarker.setLayoutParams(lParams);

                    updateValue();
                }
            }, 500);
        }
    }

}
