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

import com.a.a.a.a.c_2;
import com.a.a.a.a.i;
import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.api.request.PurchaseRequest;
import workout.street.sportapp.database.entity.PurchaseRecord;
import workout.street.sportapp.util.PurchaseUtils;

/**
 * Shows the "offer_1" features and buys "subscribe_offer". The progress overlay stays up until S_
 * is called.
 */
public class OfferActivity extends AppCompatActivity
        implements c_2.b_2 {

    @BindView
    protected FrameLayout flProgressBar;
    @BindView
    protected LinearLayout llCause1;
    @BindView
    protected LinearLayout llCause2;
    @BindView
    protected LinearLayout llCause3;
    @BindView
    protected LinearLayout llCause4;
    @BindView
    protected LinearLayout llCause5;
    @BindView
    protected LinearLayout llCause6;
    @BindView
    protected Button buttonBuy;
    @BindView
    protected ImageButton ivClose;
    @BindView
    protected TextView tvCause1;
    @BindView
    protected TextView tvCause2;
    @BindView
    protected TextView tvCause3;
    @BindView
    protected TextView tvCause4;
    @BindView
    protected TextView tvCause5;
    @BindView
    protected TextView tvCause6;

    private c_2 billingProcessor;

    private void onInitialized() {
        flProgressBar.setVisibility(View.GONE);
        showCauses();
    }

    /**
     * Only the first six features are shown, in order. Extra entries are ignored, and rows past
     * the list's size keep their layout visibility. An empty list changes nothing.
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

        // Created in onCreate, before any click can reach onBuy, which uses it.
        billingProcessor = new c_2(
                this,
                "YOUR_GOOGLE_PLAY_LICENSE_KEY",
                this);
        billingProcessor.c();
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate did not get as far as creating it.
        if (billingProcessor != null) {
            billingProcessor.d();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result reaches the superclass only when billingProcessor.a returns false.
        if (!billingProcessor.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick
    protected void onClose() {
        finish();
    }

    @OnClick
    protected void onBuy() {
        PurchaseUtils.purchase(this, billingProcessor, "subscribe_offer");
    }

    /**
     * Hides the progress overlay and fills in the features.
     */
    @Override
    public void S_() {
        onInitialized();
    }

    @Override
    public void a(int errorCode, Throwable error) {
        // nothing to do here
    }

    /**
     * On purchase it logs an event, posts a PurchaseRequest, stores a local PurchaseRecord,
     * uploads user data, then returns to RootActivity.
     */
    @Override
    public void a(String productId, i details) {

        EventLogger.logEvent(productId + "_" + App.getUser().sID);

        App.postAction(new PurchaseRequest(
                details.e.c.a,
                productId,
                App.getUser().sID,
                App.getUser().mID, PurchaseUtils.getPrice(billingProcessor, productId),
                details.e.c.d.getTime(),
                App.getUser().getUserId()));
        // The price here is looked up by details.a; the request above looks it up by productId.
        PurchaseRecord purchase = new PurchaseRecord(
                details.a,
                details.b,
                details.d.getTime(),
                PurchaseUtils.getPrice(billingProcessor, details.a));
        App.getDatabase().purchaseDao().insert(purchase);
        App.uploadUserData();

        Intent intent = new Intent(this, RootActivity.class);
        // CLEAR_TOP reuses an existing RootActivity in the task and removes the activities above
        // it; finish() also drops this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void R_() {
        // nothing to do here
    }
}
