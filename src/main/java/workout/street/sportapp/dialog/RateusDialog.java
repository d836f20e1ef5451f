/*
 * Shows a five-star rating prompt in a dialog with no title and a transparent window background.
 * onCreate inflates the layout, binds the views through ButterKnife and then builds the star list.
 * Star clicks set rating and repaint the stars. The apply button logs the rating and then either
 * opens the app's store page or shows WriteUsDialog. rating is the state shared by the click
 * handlers, and it starts at 5.
 */
package workout.street.sportapp.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.analytics.EventLogger;

public class RateusDialog extends Dialog {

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

    private List<ImageView> starViews;

    private final AppCompatActivity activity;
    /**
     * Starts at 5, so all stars are filled. If no star is clicked, apply takes the store route.
     */
    private int rating = 5;

    public RateusDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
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
     * Fills the first rating stars and outlines the rest. For rating 3, indexes 0 to 2 get
     * star_filled and 3 to 4 get star_outline. starViews must already be built by initStars.
     */
    private void updateStars() {
        for (int i = 0; i < starViews.size(); i++) {
            if (i < rating) {
                starViews.get(i).setImageResource(R.drawable.star_filled);
            } else {
                starViews.get(i).setImageResource(R.drawable.star_outline);
            }
        }
    }

    @OnClick(R.id.buttonApply)
    protected void onApplyClick() {
        EventLogger.logEvent("main_menu_rateus_" + rating);
        // High ratings go to the store page, low ones open the feedback dialog
        if (rating >= 4) {
            String storeUrl = "https://play.google.com/store/apps/details?id=" + App.getContext().getPackageName();
            // The already-rated flag is saved before the store activity is started.
            App.getUser().setAlreadyRate(true);
            App.getUser().save();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(storeUrl));
            getContext().startActivity(i);
        } else {
            new WriteUsDialog(activity).show();
        }
        // Runs on both paths. In the low-rating case, WriteUsDialog has already been shown as its
        // own window on the activity.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.rateus_dialog);
        // bind must follow setContentView so the star views exist. initStars must follow bind
        // because it reads the bound fields.
        ButterKnife.bind(this);
        initStars();
    }

    @OnClick({R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5})
    protected void onStarClicked(ImageView starView) {
        // Each star id maps to its position from 1 to 5. An id outside the switch leaves rating
        // unchanged, but the stars are still repainted.
        switch (starView.getId()) {
            case R.id.ivStar1: rating = 1; break;
            case R.id.ivStar2: rating = 2; break;
            case R.id.ivStar3: rating = 3; break;
            case R.id.ivStar4: rating = 4; break;
            case R.id.ivStar5: rating = 5; break;
        }
        updateStars();
    }
}
