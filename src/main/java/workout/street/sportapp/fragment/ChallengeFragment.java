/*
 * Challenge menu. onAttach keeps the hosting MainActivity, and onCreateView binds the layout and
 * fills the list, the header and the user's challenge stats. ChallengeProvider is built with this
 * fragment as its ChallengeListener, and its items go to ChooseChallengeAdapter together with the
 * activity's billing processor. Each open method follows one pattern: log an analytics event, ask
 * PurchaseUtils which products the challenge type needs, then either open the purchase promo with
 * a buy message or start MonthComboActivity with the display name and type as extras.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.util.ArrayList;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.MonthComboActivity;
import workout.street.sportapp.adapter.ChooseChallengeAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.provider.challenge.ChallengeProvider;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.PurchaseUtils;

public class ChallengeFragment extends ContainerFragment implements ChallengeProvider.ChallengeListener {

    /**
     * Set in onAttach before onCreateView, so setupViews and the click handlers can use it; the
     * cast requires the host to be a MainActivity.
     */
    private MainActivity activity;

    @BindView(R.id.ivDrawer)
    protected ImageView ivDrawer;
    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.tvDescription)
    protected TextView tvDescription;
    @BindView(R.id.tvTrainings)
    protected TextView tvTrainings;
    @BindView(R.id.tvKcal)
    protected TextView tvKcal;
    @BindView(R.id.tvMinutes)
    protected TextView tvMinutes;

    public ChallengeFragment() {
    }

    public static ChallengeFragment newInstance() {
        return new ChallengeFragment();
    }

    /**
     * The drawer icon opens the activity's menu from inside the layout.
     */
    @OnClick(R.id.ivDrawer)
    protected void onDrawerClick() {
        activity.onMenuClicked();
    }

    private void setupViews() {
        // The layout carries its own title and drawer icon, so the activity's action bar is
        // hidden.
        activity.hideActionBar();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvItems.getContext(), RecyclerView.VERTICAL, false);

        rvItems.setLayoutManager(linearLayoutManager);
        rvItems.setHasFixedSize(true);

        // The provider receives this fragment as its listener, so the open methods below implement
        // ChallengeProvider.ChallengeListener.
        ChallengeProvider provider = new ChallengeProvider(this);

        ChooseChallengeAdapter adapter = new ChooseChallengeAdapter(provider.getItems(), activity.getBillingProcessor());
        rvItems.setAdapter(adapter);
        setupHeader();

        // All three stats are read from the user under the key challenge.
        tvTrainings.setText("" + App.getUser().getTrainingCount("challenge"));
        tvKcal.setText(AppUtils.formatOneDecimal(App.getUser().getKcal("challenge")));
        // Divides seconds by 60 and shows one decimal, e.g. 150 s shows 2.5. String.format uses
        // the default locale, so the separator may be a comma.
        tvMinutes.setText(String.format("%.1f", (App.getUser().getTimeSec("challenge") * 1.f / 60.f)));
        flRoot.setBackground(Difficulty.getChallengeDrawable("challenge"));
    }


    /**
     * Title and description are fixed strings from the activity's resources.
     */
    private void setupHeader() {
        final String title;
        final String description;

        Resources resources = activity.getResources();

        title = resources.getString(R.string.challenge);
        description = resources.getString(R.string.challenge_descr);

        tvTitle.setText(title);
        tvDescription.setText(description);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_choose_level, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }


    @Override
    public void openThirtyDaysWomen() {
        EventLogger.logEvent("challenge_menu_30_days_women_menu_click");
        // A non-null list means products must be bought first; null lets the challenge open
        // directly.
        ArrayList<String> productIds = PurchaseUtils.getProductsForChallenge("CHALLENGE_DAY_30_W", null, 0);

        if (productIds != null) {
            // Opens the purchase promo for the listed products and also shows a message asking the
            // user to buy them.
            PurchaseUtils.openPromoWithProducts(activity, activity.getBillingProcessor(), productIds);
            AppUtils.buildPleaseBuyMessage(getActivity(), productIds);
        } else {
            // MonthComboActivity receives the localized NAME for display and the TYPE key that
            // identifies the challenge.
            Intent challengeIntent = new Intent(getActivity(), MonthComboActivity.class);
            challengeIntent.putExtra("NAME", App.getContext().getString(R.string.days_30_woman));
            challengeIntent.putExtra("TYPE", "CHALLENGE_DAY_30_W");
            startActivity(challengeIntent);
        }
    }

    @Override
    public void openButtocks() {
        EventLogger.logEvent("challenge_menu_buttocks_menu_click");
        // Same flow with type CHALLENGE_BUTTOCKS. The type string is both the product lookup key
        // and the TYPE extra, so the two must stay equal.
        ArrayList<String> productIds = PurchaseUtils.getProductsForChallenge("CHALLENGE_BUTTOCKS", null, 0);

        if (productIds != null) {
            PurchaseUtils.openPromoWithProducts(activity, activity.getBillingProcessor(), productIds);
            AppUtils.buildPleaseBuyMessage(getActivity(), productIds);
        } else {
            Intent challengeIntent = new Intent(getActivity(), MonthComboActivity.class);
            challengeIntent.putExtra("NAME", App.getContext().getString(R.string.buttocks_challenge));
            challengeIntent.putExtra("TYPE", "CHALLENGE_BUTTOCKS");
            startActivity(challengeIntent);
        }
    }

    @Override
    public void openPushUps() {
        EventLogger.logEvent("challenge_menu_100_push_ups_menu_click");
        // Looks up products for CHALLENGE_PUSHUPS; the promo and the buy message appear together
        // whenever the list is non-null.
        ArrayList<String> productIds = PurchaseUtils.getProductsForChallenge("CHALLENGE_PUSHUPS", null, 0);

        if (productIds != null) {
            PurchaseUtils.openPromoWithProducts(activity, activity.getBillingProcessor(), productIds);
            AppUtils.buildPleaseBuyMessage(getActivity(), productIds);
        } else {
            // With nothing to buy, the push-up challenge opens under its own name string and type.
            Intent challengeIntent = new Intent(getActivity(), MonthComboActivity.class);
            challengeIntent.putExtra("NAME", App.getContext().getString(R.string.pushups_100));
            challengeIntent.putExtra("TYPE", "CHALLENGE_PUSHUPS");
            startActivity(challengeIntent);
        }
    }

    @Override
    public void openBasic() {
        EventLogger.logEvent("challenge_menu_healthy_body_menu_click");
        // Checks purchases for CHALLENGE_BASIC before anything opens.
        ArrayList<String> productIds = PurchaseUtils.getProductsForChallenge("CHALLENGE_BASIC", null, 0);

        if (productIds != null) {
            PurchaseUtils.openPromoWithProducts(activity, activity.getBillingProcessor(), productIds);
            AppUtils.buildPleaseBuyMessage(getActivity(), productIds);
        } else {
            Intent challengeIntent = new Intent(getActivity(), MonthComboActivity.class);
            // Reads the name through getResources(), which returns the same string as getString on
            // the context.
            challengeIntent.putExtra("NAME", App.getContext().getResources().getString(R.string.basic_challenge));
            challengeIntent.putExtra("TYPE", "CHALLENGE_BASIC");
            startActivity(challengeIntent);
        }
    }

    @Override
    public void openWeightLoss() {
        EventLogger.logEvent("challenge_menu_weight_loss_menu_click");
        // The weight loss challenge opens MonthComboActivity with type CHALLENGE_WEIGHTLOSS only
        // when no products are returned.
        ArrayList<String> productIds = PurchaseUtils.getProductsForChallenge("CHALLENGE_WEIGHTLOSS", null, 0);

        if (productIds != null) {
            PurchaseUtils.openPromoWithProducts(activity, activity.getBillingProcessor(), productIds);
            AppUtils.buildPleaseBuyMessage(getActivity(), productIds);
        } else {
            Intent challengeIntent = new Intent(getActivity(), MonthComboActivity.class);
            challengeIntent.putExtra("NAME", App.getContext().getString(R.string.weightloss));
            challengeIntent.putExtra("TYPE", "CHALLENGE_WEIGHTLOSS");
            startActivity(challengeIntent);
        }
    }

    @Override
    public void openThirtyDaysMen() {
        EventLogger.logEvent("challenge_menu_30_days_men_menu_click");
        // Logs its own event, then checks purchases for CHALLENGE_DAY_30_M, the counterpart of the
        // women's 30-day type.
        ArrayList<String> productIds = PurchaseUtils.getProductsForChallenge("CHALLENGE_DAY_30_M", null, 0);

        if (productIds != null) {
            PurchaseUtils.openPromoWithProducts(activity, activity.getBillingProcessor(), productIds);
            AppUtils.buildPleaseBuyMessage(getActivity(), productIds);
        } else {
            Intent challengeIntent = new Intent(getActivity(), MonthComboActivity.class);
            challengeIntent.putExtra("NAME", App.getContext().getString(R.string.days_30_man));
            challengeIntent.putExtra("TYPE", "CHALLENGE_DAY_30_M");
            startActivity(challengeIntent);
        }
    }
}
