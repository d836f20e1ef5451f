/*
 * Shows a purchase offer for one to three in-app products whose IDs come in the launching intent's
 * "PRODUCTS" list. onCreate binds the views and starts the billing processor. Nothing else happens
 * until onBillingInitialized, which filters the products through PurchaseUtils.isProductAllowed,
 * picks one product for the header and feature rows, and writes prices into the cards. How many
 * products remain decides which of the Simply, Basic and Super cards are shown and which product
 * each card buys, so showPrices and onClick must keep the same index mapping. A finished purchase
 * is reported to the server, stored in the local payment table, and the app returns to
 * RootActivity.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.material.snackbar.Snackbar;
import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.api.request.PurchaseRequest;
import workout.street.sportapp.database.entity.PurchaseRecord;
import workout.street.sportapp.util.DeviceUtils;
import workout.street.sportapp.util.PurchaseUtils;

/**
 * The BillingProcessor reports readiness, purchases and errors back through the IBillingHandler
 * methods below.
 */
public class PromoActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    @BindView(R.id.ivClose)
    protected ImageButton ibClose;
    @BindView(R.id.llRoot)
    protected LinearLayout llRoot;
    @BindView(R.id.flProgressBar)
    protected FrameLayout flProgressBar;
    @BindView(R.id.cvPromoBasic)
    protected CardView cvPromoBasic;
    @BindView(R.id.cvPromoSimply)
    protected CardView cvPromoSimply;
    @BindView(R.id.cvPromoSuper)
    protected CardView cvPromoSuper;
    @BindView(R.id.tvHeader)
    protected TextView tvHeader;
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

    @BindView(R.id.tvOldPriceBasic)
    protected TextView tvOldPriceBasic;
    @BindView(R.id.tvOldPriceSuper)
    protected TextView tvOldPriceSuper;
    @BindView(R.id.tvOldPriceSimply)
    protected TextView tvOldPriceSimply;
    @BindView(R.id.tvPriceSuper)
    protected TextView tvPriceSuper;
    @BindView(R.id.tvPricePerWeekSuper)
    protected TextView tvPricePerWeekSuper;
    @BindView(R.id.tvPriceBasic)
    protected TextView tvPriceBasic;
    @BindView(R.id.tvPricePerWeekBasic)
    protected TextView tvPricePerWeekBasic;
    @BindView(R.id.tvPriceSimply)
    protected TextView tvPriceSimply;


    /**
     * Created in onCreate and released in onDestroy; every price, currency and purchase call goes
     * through it.
     */
    private BillingProcessor billingClient;
    /**
     * Set to true only in onBillingInitialized; the delayed check in onCreate reads it to decide
     * whether to offer a retry.
     */
    private boolean billingReady;
    /**
     * The intent's list, later narrowed in place by filterProducts. Its size (1, 2, or 3 and more)
     * selects both the card layout in showPrices and the purchase mapping in onClick.
     */
    private List<String> products;
    /**
     * Chosen by selectProduct; both the header suffix and the feature rows depend on it.
     */
    private String selectedProduct;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        ButterKnife.bind(this);
        // An empty list finishes the activity before the billing processor exists, so
        // billingClient stays null on that path.
        products = getIntent().getStringArrayListExtra("PRODUCTS");
        if (products.size() < 1) {
            finish();
            return;
        }
        // Readiness arrives asynchronously through onBillingInitialized; no prices can be read
        // before then.
        billingClient = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);
        billingClient.initialize();

        // offer a retry if billing is still not ready or there is no network after 5 seconds
        App.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs once, 5000 ms after onCreate. The retry action only calls initialize again,
                // and any success still comes back through onBillingInitialized.
                if (!billingReady || !DeviceUtils.isNetworkAvailable(PromoActivity.this)) {
                    Snackbar.make(llRoot, getString(R.string.error_conection), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.try_again), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    billingClient.initialize();
                                }
                            }).show();

                }
            }
        }, 5000);
    }


    @OnClick(R.id.ivClose)
    protected void onCloseClick() {
        onBackPressed();
    }

    /**
     * Collects the allowed products into a new list and then copies them back, so the same list
     * object used by showPrices and onClick is narrowed. Removing items while iterating would
     * throw ConcurrentModificationException. selectProduct must run before updateHeader and
     * showCauses because both read selectedProduct.
     */
    private void filterProducts() {
        List<String> productsTemp = new ArrayList<>();
        for (String product : products) {
            if (PurchaseUtils.isProductAllowed(product, billingClient)) {
                productsTemp.add(product);

            }
        }

        products.clear();
        products.addAll(productsTemp);

        // If nothing is allowed, the progress overlay that onBillingInitialized just hid is shown
        // again and the rest of the setup is skipped.
        if (products.size() < 1) {
            flProgressBar.setVisibility(View.VISIBLE);
            return;
        }
        ibClose.setColorFilter(getResources().getColor(R.color.white));
        selectProduct();
        updateHeader();
        showCauses();
        showPrices();
    }

    /**
     * Starts from the header text already in the layout. When the selected ID contains
     * "subscribe", it adds the pro-account line on a new line, then colors from the first space to
     * the end. For example, with "Go Pro" the span runs from index 2 to 6, so " Pro" is colored.
     */
    private void updateHeader() {

        String header = tvHeader.getText().toString();
        if (selectedProduct != null && selectedProduct.contains("subscribe")) {
            String appended = "\n" + getString(R.string.with_pro_account);
            header = header + appended;
        }
        // highlight everything after the first word
        Spannable spannable = new SpannableString(header);
        spannable.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.easy)),
                header.indexOf(" "),
                header.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeader.setText(spannable);

    }

    /**
     * Returns the first product containing "subscribe_2". Otherwise each pass overwrites the
     * choice, so the last product wins. For example, [a, b_subscribe_2, c] gives b and [a, c]
     * gives c. An empty list leaves selectedProduct unchanged.
     */
    private void selectProduct() {
        if (products == null) return;
        for (String product : products) {
            if (product.contains("subscribe_2")) {
                selectedProduct = product;
                break;
            } else {
                selectedProduct = product;
            }
        }
    }

    /**
     * Fills up to six feature rows in order and makes each filled row visible. The default branch
     * uses continue, which also skips the setText, so textView is never dereferenced while null.
     * Rows past the number of features keep their layout visibility.
     */
    private void showCauses() {
        List<String> causes = PurchaseUtils.getFeatures(selectedProduct);
        for (int i = 0; i < causes.size(); i++) {
            TextView textView = null;
            switch (i) {
                case 0: {
                    llCause1.setVisibility(View.VISIBLE);
                    textView = tvCause1;
                    break;
                }
                case 1: {
                    llCause2.setVisibility(View.VISIBLE);
                    textView = tvCause2;
                    break;
                }
                case 2: {
                    llCause3.setVisibility(View.VISIBLE);
                    textView = tvCause3;
                    break;
                }
                case 3: {
                    llCause4.setVisibility(View.VISIBLE);
                    textView = tvCause4;
                    break;
                }
                case 4: {
                    llCause5.setVisibility(View.VISIBLE);
                    textView = tvCause5;
                    break;
                }
                case 5: {
                    llCause6.setVisibility(View.VISIBLE);
                    textView = tvCause6;
                    break;
                }
                default:
                    continue;
            }
            textView.setText(causes.get(i));
        }
    }

    // the shown old price is the current price raised by 20%
    private void showPrices() {
        // One product shows only the Super card (yearly). Two show Basic and Super, both yearly.
        // Three or more show Simply weekly, Basic monthly and Super yearly from indexes 0, 1 and
        // 2, and any further products are ignored. For a yearly price of 52.00, the per-week text
        // is 1.00 and the old price is 62.40. String.format without a locale uses the device
        // default, so the decimal separator may be a comma.
        if (products.size() == 1) {
            cvPromoBasic.setVisibility(View.GONE);
            cvPromoSimply.setVisibility(View.GONE);

            tvPriceSuper.setText(PurchaseUtils.getPriceText(billingClient, products.get(0)).toLowerCase() + "/" + getString(R.string.year));
            tvPricePerWeekSuper.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(0)) / 52.f) + PurchaseUtils.getCurrency(billingClient, products.get(0)).toLowerCase()  + "/" + getString(R.string.week));

            tvOldPriceSuper.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(0)) * 1.2) + " " + PurchaseUtils.getCurrency(billingClient, products.get(0)).toLowerCase() + "/" + getString(R.string.year));
        } else if (products.size() == 2){
            cvPromoSimply.setVisibility(View.GONE);

            tvPriceBasic.setText(PurchaseUtils.getPriceText(billingClient, products.get(0)).toLowerCase() + "/" + getString(R.string.year));
            tvPricePerWeekBasic.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(0)) / 52.f) + PurchaseUtils.getCurrency(billingClient, products.get(0)).toLowerCase() + "/" + getString(R.string.week));
            tvOldPriceBasic.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(0)) * 1.2) + " " + PurchaseUtils.getCurrency(billingClient, products.get(0)).toLowerCase()  + "/" + getString(R.string.year));

            tvPriceSuper.setText(PurchaseUtils.getPriceText(billingClient, products.get(1)).toLowerCase() + "/" + getString(R.string.year));
            tvPricePerWeekSuper.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(1)) / 52.f) + PurchaseUtils.getCurrency(billingClient, products.get(1)).toLowerCase() + "/" + getString(R.string.week));
            tvOldPriceSuper.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(1)) * 1.2) + " " + PurchaseUtils.getCurrency(billingClient, products.get(1)).toLowerCase() + "/" + getString(R.string.year));
        } else {
            tvPriceSimply.setText(PurchaseUtils.getPriceText(billingClient, products.get(0)).toLowerCase() + "/" + getString(R.string.week));
            tvOldPriceSimply.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(0)) * 1.2) + " " + PurchaseUtils.getCurrency(billingClient, products.get(0)).toLowerCase()  + "/" + getString(R.string.week));

            tvPriceBasic.setText(PurchaseUtils.getPriceText(billingClient, products.get(1)).toLowerCase() + "/" + getString(R.string.month));
            tvOldPriceBasic.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(1)) * 1.2) + " " + PurchaseUtils.getCurrency(billingClient, products.get(1)).toLowerCase()  + "/" + getString(R.string.month));
            // A monthly price is divided by 4 for the weekly figure, so 20.00 shows as 5.00.
            tvPricePerWeekBasic.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(1)) / 4.f).toLowerCase() + " " + PurchaseUtils.getCurrency(billingClient, products.get(1)).toLowerCase()  + "/" + getString(R.string.week));


            tvPriceSuper.setText(PurchaseUtils.getPriceText(billingClient, products.get(2)).toLowerCase() + "/" + getString(R.string.year));
            tvPricePerWeekSuper.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(2)) / 52.f).toLowerCase() + " " + PurchaseUtils.getCurrency(billingClient, products.get(2)).toLowerCase() + "/" + getString(R.string.week));
            tvOldPriceSuper.setText(String.format("%.2f", PurchaseUtils.getPrice(billingClient, products.get(2)) * 1.2) + " " + PurchaseUtils.getCurrency(billingClient, products.get(2)).toLowerCase() + "/" + getString(R.string.year));
        }
    }

    /**
     * Mirrors the index mapping in showPrices. Basic buys index 0 when there are two products and
     * index 1 otherwise. Simply is only visible with three or more products and always buys index
     * 0. Super buys the last of the first three products: index 0, 1 or 2 for sizes 1, 2 and 3 or
     * more.
     */
    @OnClick({R.id.cvPromoBasic, R.id.cvPromoSimply, R.id.cvPromoSuper})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.cvPromoBasic:
                if (products.size() == 2) {
                    PurchaseUtils.purchase(this, billingClient, products.get(0));
                } else {
                    PurchaseUtils.purchase(this, billingClient, products.get(1));
                }
                break;
            case R.id.cvPromoSimply:
                PurchaseUtils.purchase(this, billingClient, products.get(0));
                break;
            case R.id.cvPromoSuper:
                if (products.size() == 1) {
                    PurchaseUtils.purchase(this, billingClient, products.get(0));
                } else if (products.size() == 2) {
                    PurchaseUtils.purchase(this, billingClient, products.get(1));
                } else {
                    PurchaseUtils.purchase(this, billingClient, products.get(2));
                }
                break;
        }


    }

    /**
     * The flag is set before filtering, so a delayed check that runs later sees billing as ready
     * and offers no retry.
     */
    @Override
    public void onBillingInitialized() {
        flProgressBar.setVisibility(View.GONE);
        billingReady = true;
        filterProducts();

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    /**
     * Logs an analytics event named from the product ID and the user's sID. It then posts a
     * PurchaseRequest with the order ID, product, sID, mID, price, purchase time in milliseconds
     * and user ID.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        EventLogger.logEvent(productId + "_" + App.getUser().sID);

        App.postAction(new PurchaseRequest(details.purchaseInfo.purchaseData.orderId, productId, App.getUser().sID, App.getUser().mID, PurchaseUtils.getPrice(billingClient, productId), details.purchaseInfo.purchaseData.purchaseTime.getTime(), App.getUser().getUserId()));

        PurchaseRecord pr = new PurchaseRecord(details.productId, details.orderId, details.purchaseTime.getTime(), PurchaseUtils.getPrice(billingClient, details.productId));
        // RootActivity.openMainScreen checks this table, and once it holds a row the offer worker
        // is no longer scheduled.
        App.getDatabase().paymentDao().insert(pr);


        App.uploadUserData();
        // CLEAR_TOP brings back an existing RootActivity and clears the activities above it, and
        // finish removes this screen.
        Intent intent = new Intent(this, RootActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }


    @Override
    public void onBillingError(int errorCode, Throwable throwable) {
        Log.d("d","d");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase flow's result goes to the processor first; only results it does not handle
        // reach the superclass.
        if (!billingClient.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // billingClient is null when onCreate finished early on an empty product list, which is
        // why this check is needed.
        if (billingClient != null) billingClient.release();
        super.onDestroy();
    }


}
