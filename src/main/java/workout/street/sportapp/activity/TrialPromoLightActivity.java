/*
 * Shows the light variant of the subscribe_offer offer screen and runs its purchase through the
 * anjlab BillingProcessor. After onCreate binds the views and starts billing, onBillingInitialized
 * triggers bindPrices, which removes the progress overlay and writes the prices and up to six
 * feature lines. The buy and free-trial buttons share one purchase call. The purchase result
 * passes through onActivityResult to the processor and then to onProductPurchased, which reports
 * the order, stores it locally, uploads user data and reopens RootActivity. Analytics events are
 * sent only when trialScreenMode is 1 or 3.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.api.request.PurchaseRequest;
import workout.street.sportapp.database.entity.PurchaseRecord;
import workout.street.sportapp.util.PurchaseUtils;

public class TrialPromoLightActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    @BindView(R.id.tvBottomInfo)
    protected TextView tvBottomInfo;
    @BindView(R.id.tvPrice)
    protected TextView tvPrice;
    @BindView(R.id.tvOldPrice)
    protected TextView tvOldPrice;
    @BindView(R.id.tvPricePerWeek)
    protected TextView tvPricePerWeek;
    @BindView(R.id.tvGetPro)
    protected TextView tvGetPro;
    @BindView(R.id.flRoot)
    protected FrameLayout flRoot;
    @BindView(R.id.ibClose)
    protected ImageButton ibClose;
    @BindView(R.id.flProgressBar)
    protected FrameLayout flProgressBar;
    @BindView(R.id.tvCause1)
    protected TextView tvCause1;
    @BindView(R.id.tvCause2)
    protected TextView tvCause2;
    @BindView(R.id.tvCause3)
    protected TextView tvCause3;
    @BindView(R.id.tvCause4)
    protected TextView tvCause4;
    @BindView(R.id.tvCause5)
    protected TextView tvCause5;
    @BindView(R.id.tvCause6)
    protected TextView tvCause6;

    /**
     * Set up in onCreate and released in onDestroy. onActivityResult uses it without a null check,
     * so it relies on onCreate having run.
     */
    private BillingProcessor billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_promo_light);
        ButterKnife.bind(this);

        ibClose.setColorFilter(Color.BLACK);

        billingClient = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
        // Until the onBillingInitialized callback fires, no prices are available and the progress
        // overlay keeps covering the screen.
        billingClient.initialize();

        // Modes other than 1 and 3 send no event. The same split is repeated for the close, click
        // and success events.
        if(App.getUser().trialScreenMode == 1 ){
            EventLogger.logEvent("trial_offer_screen_open_1");
        } else if(App.getUser().trialScreenMode == 3 ){
            EventLogger.logEvent("trial_offer_screen_open_3");
        }
    }

    @Override
    protected void onDestroy() {
        if (billingClient != null) {
            billingClient.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    // Billing is ready: prices can be shown
    @Override
    public void onBillingInitialized() {
        bindPrices();
    }

    /**
     * Called only after billing is initialized, since each PurchaseUtils price lookup reads from
     * billingClient.
     */
    private void bindPrices() {
        flProgressBar.setVisibility(View.GONE);
        fillCauses();

        tvPrice.setText(PurchaseUtils.getPriceText(billingClient, "subscribe_offer").toLowerCase() + "/" + getString(R.string.year));
        // The per-week text is the yearly price divided by 52 with two decimals: 104.00 gives
        // 2.00. The default locale decides whether the separator is a dot or a comma.
        tvPricePerWeek.setText(String.format("%.2f",PurchaseUtils.getPrice(billingClient, "subscribe_offer") / 52.0F ) + " " + PurchaseUtils.getCurrency(billingClient, "subscribe_offer").toLowerCase() + "/" + getString(R.string.week));
        // The old price is derived as the real price times 1.2, so 25.00 shows as 30.00. It does
        // not come from the store.
        tvOldPrice.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, "subscribe_offer") * 1.2 ) + " " + PurchaseUtils.getCurrency(billingClient, "subscribe_offer").toLowerCase() + "/" + getString(R.string.year));

        // Format arguments are the trial length "3" and the lowercase yearly price followed by the
        // year label.
        tvBottomInfo.setText(getResources().getString(R.string.free_days_trial_then_year_automatically_cancel_anytime, "3", PurchaseUtils.getPriceText(billingClient, "subscribe_offer").toLowerCase() + "/" + (getResources().getString(R.string.year))));

    }

    /**
     * Fills tvCause1 to tvCause6 from the offer_1 feature list by position. Entries beyond six hit
     * the default branch and are skipped. A shorter list leaves the later views with their layout
     * text.
     */
    private void fillCauses(){
        List<String> causes = PurchaseUtils.getFeatures("offer_1");
        for(int i=0; i<causes.size(); i++){
            TextView textView;
            switch ((i)){
                case 0: textView = tvCause1; break;
                case 1: textView = tvCause2; break;
                case 2: textView = tvCause3; break;
                case 3: textView = tvCause4; break;
                case 4: textView = tvCause5; break;
                case 5: textView = tvCause6; break;
                default: continue;
            }
            textView.setText(causes.get(i));
        }
    }

    // Billing error
    @Override
    public void onBillingError(int responseCode, Throwable error) {

    }

    // Purchase completed
    @Override
    public void onProductPurchased(String productId, TransactionDetails result) {

        EventLogger.logEvent( productId + "_" + App.getUser().sID );

        // Order id and purchase time are taken from the parsed purchase data, and the price from
        // the store listing for productId.
        PurchaseRequest purchaseRequest = new PurchaseRequest(result.purchaseInfo.purchaseData.orderId, productId, App.getUser().sID, App.getUser().mID, PurchaseUtils.getPrice(billingClient, productId), result.purchaseInfo.purchaseData.purchaseTime.getTime(), App.getUser().getUserId());

        App.postAction(purchaseRequest);


        // A separate local record built from the top-level TransactionDetails fields and written
        // through the payment DAO.
        PurchaseRecord record = new PurchaseRecord(result.productId, result.orderId, result.purchaseTime.getTime(), PurchaseUtils.getPrice(billingClient, result.productId));
        App.getDatabase().paymentDao().insert(record);

        App.uploadUserData();

        Intent intent = new Intent(TrialPromoLightActivity.this, RootActivity.class);
        // CLEAR_TOP brings back an existing RootActivity and drops any activities stacked above
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        if(App.getUser().trialScreenMode == 1 ){
            EventLogger.logEvent("trial_offer_screen_success_buy_1");
        } else if(App.getUser().trialScreenMode == 3 ){
            EventLogger.logEvent("trial_offer_screen_success_buy_3");
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor is asked first. Only a result it does not recognise is passed on
        // to the default handling.
        if (!billingClient.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.ibClose)
    protected void onBackClicked() {
        if(App.getUser().trialScreenMode == 1 ){
            EventLogger.logEvent("trial_offer_screen_close_1");
        } else if(App.getUser().trialScreenMode == 3 ){
            EventLogger.logEvent("trial_offer_screen_close_3");
        }
        finish();
    }

    @OnClick({R.id.buttonBuy, R.id.buttonFreeTrial})
    protected void onBuyClicked() {
        // Reached from both the buy and free-trial buttons. The purchase completes asynchronously
        // through onProductPurchased.
        PurchaseUtils.purchase(this, billingClient, "subscribe_offer");
        if(App.getUser().trialScreenMode == 1 ){
            EventLogger.logEvent("trial_offer_screen_clickbuy_1");
        } else if(App.getUser().trialScreenMode == 3 ){
            EventLogger.logEvent("trial_offer_screen_clickbuy_3");
        }
    }
}
