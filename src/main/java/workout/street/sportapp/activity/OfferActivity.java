/*
 * Runs a single-product purchase screen around a BillingProcessor that its methods share. onCreate
 * creates and initializes the processor with this activity as its handler. The library then calls
 * onBillingInitialized, which hides the progress overlay and fills the feature rows. onBuy starts
 * the purchase, and onActivityResult passes the result back to the processor. onProductPurchased
 * reports the sale to the server, stores it locally, uploads user data and returns to
 * RootActivity. onDestroy releases the processor.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

/**
 * Shows the "offer_1" features and buys "subscribe_offer". The progress overlay stays up until
 * onBillingInitialized is called.
 */
public class OfferActivity extends AppCompatActivity
        implements BillingProcessor.IBillingHandler {

    @BindView(R.id.flProgressBar)
    protected FrameLayout flProgressBar;
    @BindView(R.id.llCause1)
    protected LinearLayout llCause1;
    @BindView(R.id.llCause2)
    protected LinearLayout llCause2;
    @BindView(R.id.llCause3)
    protected LinearLayout llCause3;
    @BindView(R.id.llCause4)
    protected LinearLayout llCause4;
    @BindView(R.id.llCause5)
    protected LinearLayout llCause5;
    @BindView(R.id.llCause6)
    protected LinearLayout llCause6;
    @BindView(R.id.buttonBuy)
    protected Button buttonBuy;
    @BindView(R.id.ivClose)
    protected ImageButton ivClose;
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
     * Created in onCreate and released in onDestroy. onActivityResult, onBuy and both price
     * lookups in onProductPurchased all go through it.
     */
    private BillingProcessor billingProcessor;

    private void onInitialized() {
        flProgressBar.setVisibility(View.GONE);
        showCauses();
    }

    /**
     * Fills the rows in list order: index 0 goes to row 1, and so on up to index 5 in row 6. Only
     * rows that receive an entry are made visible, and entries past the sixth have no case and are
     * ignored. For example, a list of three features shows rows 1 to 3 and leaves rows 4 to 6 as
     * the layout set them.
     */
    private void showCauses() {
        List<String> causes = PurchaseUtils.getFeatures("offer_1");

        for (int i = 0; i < causes.size(); i++) {
            switch (i) {
                case 0:
                    llCause1.setVisibility(View.VISIBLE);
                    tvCause1.setText(causes.get(i));
                    break;
                case 1:
                    llCause2.setVisibility(View.VISIBLE);
                    tvCause2.setText(causes.get(i));
                    break;
                case 2:
                    llCause3.setVisibility(View.VISIBLE);
                    tvCause3.setText(causes.get(i));
                    break;
                case 3:
                    llCause4.setVisibility(View.VISIBLE);
                    tvCause4.setText(causes.get(i));
                    break;
                case 4:
                    llCause5.setVisibility(View.VISIBLE);
                    tvCause5.setText(causes.get(i));
                    break;
                case 5:
                    llCause6.setVisibility(View.VISIBLE);
                    tvCause6.setText(causes.get(i));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);

        // The activity is passed both as the context and as the IBillingHandler, so the billing
        // callbacks arrive in this class.
        billingProcessor = new BillingProcessor(
                this,
                "YOUR_GOOGLE_PLAY_LICENSE_KEY",
                this);
        // The ready signal comes later through onBillingInitialized, not from this call's return.
        billingProcessor.initialize();
    }

    @Override
    protected void onDestroy() {
        // Releasing the processor here ties its lifetime to the activity's, and it happens before
        // the superclass teardown.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result reaches the superclass only when handleActivityResult returns false.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.ivClose)
    protected void onClose() {
        finish();
    }

    @OnClick(R.id.buttonBuy)
    protected void onBuy() {
        // Starts the purchase flow on this activity. A successful purchase comes back through
        // onProductPurchased, by way of onActivityResult.
        PurchaseUtils.purchase(this, billingProcessor, "subscribe_offer");
    }

    @Override
    public void onBillingInitialized() {
        onInitialized();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // nothing to do here
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        // The event name joins the product id and the user's sID with an underscore, for example
        // subscribe_offer_ followed by the sID value.
        EventLogger.logEvent(productId + "_" + App.getUser().sID);

        // The server request takes the order id and purchase time from purchaseInfo.purchaseData,
        // with the time converted to milliseconds. It also carries sID, mID, the looked-up price
        // and the user id.
        App.postAction(new PurchaseRequest(
                details.purchaseInfo.purchaseData.orderId,
                productId,
                App.getUser().sID,
                App.getUser().mID, PurchaseUtils.getPrice(billingProcessor, productId),
                details.purchaseInfo.purchaseData.purchaseTime.getTime(),
                App.getUser().getUserId()));
        // The price here is looked up by details.productId; the request above looks it up by the
        // productId argument.
        PurchaseRecord purchase = new PurchaseRecord(
                details.productId,
                details.orderId,
                details.purchaseTime.getTime(),
                PurchaseUtils.getPrice(billingProcessor, details.productId));
        // The record goes into the local payment table through paymentDao before the user data
        // upload is started.
        App.getDatabase().paymentDao().insert(purchase);
        App.uploadUserData();

        Intent intent = new Intent(this, RootActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing RootActivity
        // instance, and finish closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // nothing to do here
    }
}
