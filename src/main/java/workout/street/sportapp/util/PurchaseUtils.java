/*
 * Chooses which billing product ids to show for a challenge, reads price and currency from a
 * BillingProcessor, builds feature text and opens the promo and trial screens.
 * getProductsForChallenge branches on App.getUser().mID, the type, the level and the challenge
 * name, and hands each candidate set to pickAvailableProducts, which may swap in getTodayOffer's
 * offer ids or stop at an id already in the server payment list. The price and currency helpers
 * fall back to fixed values when billing is unavailable or not initialized. Flags on App.getUser()
 * decide the promo, trial and daily-offer behaviour.
 */
package workout.street.sportapp.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.PromoActivity;
import workout.street.sportapp.activity.TrialPromoBlackActivity;
import workout.street.sportapp.activity.TrialPromoLightActivity;
import workout.street.sportapp.database.entity.PurchaseRecord;

/**
 * Product rules for the billing screens. An id containing "subscribe" or "offer" goes through
 * getSubscriptionListingDetails, subscribe(activity, id) and isSubscribed(id) on the billing helper,
 * and any other id through getPurchaseListingDetails, purchase(activity, id) and isPurchased(id).
 * Renaming an id can therefore switch it to the other set of calls.
 */
public class PurchaseUtils {
    private static List<String> allowedEmails = new ArrayList<String>() {{
        add("tester@mail.example");
    }};

    /**
     * The three 1_purchase ids and remove_ad take the one-time purchase calls; every other id here
     * contains "subscribe" or "offer" and takes the subscription calls.
     */
    public static final List<String> allProductIds = new ArrayList<String>() {{
        add("1_subscribe_0");
        add("1_subscribe_1_nofreeweek");
        add("1_subscribe_2_nofreeweek");
        add("1_purchase_buttocks");
        add("1_purchase_pushups");
        add("1_purchase_weightloss");
        add("remove_ad");
        add("offer_1");
        add("offer_1");
        add("offer_1_week");
        add("subscribe_offer");
    }};

    public static List<String> subscribeOneIds = new ArrayList<>();
    public static List<String> subscribeTwoIds = new ArrayList<>();

    static {
        subscribeOneIds.add("1_subscribe_1");
        subscribeOneIds.add("1_subscribe_11");

        subscribeTwoIds.add("1_subscribe_2");
    }

    /**
     * Price as a float, with 0.99 when the billing service is absent or the helper is not
     * initialized; the listing is looked up by the same subscription-or-purchase rule as the other
     * helpers.
     */
    public static float getPrice(BillingProcessor billingHelper, String productId) {
        if (!BillingProcessor.isIabServiceAvailable(App.getContext()))
            return 0.99f;

        if (!billingHelper.isInitialized())
            return 0.99f;

        SkuDetails productDetails = null;
        if (productId.contains("subscribe") || productId.contains("offer")) {
            productDetails = billingHelper.getSubscriptionListingDetails(productId);
        } else {
            productDetails = billingHelper.getPurchaseListingDetails(productId);
        }

        return (float) (productDetails.priceValue * 1.0);
    }

    /**
     * Returns the ids to offer, or null when there is nothing to sell: always for CHALLENGE_BASIC,
     * for mID 2 with a 30-day challenge and no level, and whenever no branch adds an id (an "easy"
     * level for mID 1 or 2, an mID outside 1 to 4, an unknown challenge name). Type 2 and the
     * final else branch match, except that with a level set type 2 still gives mID 3 and 4 their
     * subscriptions while the else branch gives them nothing.
     */
    public static ArrayList<String> getProductsForChallenge(String challengeName, String level, int type) {
        ArrayList<String> products = new ArrayList<>();
        // Server-side payment list, used by pickAvailableProducts to spot ids already paid for;
        // isPurchased below reads the local database instead.
        List<PurchaseRecord> list = App.getServerUser().getPaymentList();

        if ("CHALLENGE_BASIC".equals(challengeName))
            return null;

        // Each case below offers ids whose prefix is this value, 1_ to 4_.
        int mainChallengeType = App.getUser().mID;

        // With a non-empty level the choice depends on mID alone; without one the challenge name
        // also decides.
        if (type == 2) {
            if (level != null && !level.isEmpty()) {
                switch (mainChallengeType) {
                    case 1:
                        if (!"easy".equals(level)) {
                            products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                        }
                        break;
                    case 2:
                        if (!"easy".equals(level)) {
                            products = pickAvailableProducts(products, list, "2_subscribe_1", "2_subscribe_2");
                        }
                        break;
                    case 3:
                        products = pickAvailableProducts(products, list, "3_subscribe_1", "3_subscribe_2");
                        break;
                    case 4:
                        products = pickAvailableProducts(products, list, "4_subscribe_1", "4_subscribe_2");
                        break;
                }
            } else {
                switch (mainChallengeType) {
                    case 1:
                        if ("CHALLENGE_DAY_30_W".equals(challengeName) || "CHALLENGE_DAY_30_M".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                        } else if ("CHALLENGE_BUTTOCKS".equals(challengeName)) {
                            // A bought one-time challenge, found in the local payment table,
                            // clears the offer: after buying 1_purchase_buttocks this branch
                            // leaves an empty list and the method returns null.
                            if (isPurchased("1_purchase_buttocks")) {
                                products = new ArrayList<>();
                            } else {
                                products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                            }
                        } else if ("CHALLENGE_PUSHUPS".equals(challengeName)) {
                            if (isPurchased("1_purchase_pushups")) {
                                products = new ArrayList<>();
                            } else {
                                products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                            }
                        } else if ("CHALLENGE_WEIGHTLOSS".equals(challengeName)) {
                            if (isPurchased("1_purchase_weightloss")) {
                                products = new ArrayList<>();
                            } else {
                                products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                            }
                        }
                        break;

                    case 2:
                        if ("CHALLENGE_DAY_30_W".equals(challengeName)) {
                            return null;
                        } else if ("CHALLENGE_DAY_30_M".equals(challengeName)) {
                            return null;
                        } else if ("CHALLENGE_BUTTOCKS".equals(challengeName) || "CHALLENGE_PUSHUPS".equals(challengeName) || "CHALLENGE_WEIGHTLOSS".equals(challengeName)) {
                            // For mID 2 the three single challenges share one subscription pair.
                            products = pickAvailableProducts(products, list, "2_subscribe_1", "2_subscribe_2");
                        }
                        break;
                    case 3:
                        if ("CHALLENGE_DAY_30_W".equals(challengeName) || "CHALLENGE_DAY_30_M".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "3_subscribe_1", "3_subscribe_2");
                        } else if ("CHALLENGE_BUTTOCKS".equals(challengeName)) {
                            // mID 3 sells each challenge as its own one-time product instead of a
                            // subscription; pickAvailableProducts skips the daily offer for such
                            // ids because they lack "subscribe".
                            products = pickAvailableProducts(products, list, "3_purchase_buttocks");
                        } else if ("CHALLENGE_PUSHUPS".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "3_purchase_pushups");
                        } else if ("CHALLENGE_WEIGHTLOSS".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "3_purchase_weightloss");
                        }

                        break;
                    case 4:
                        // mID 4 offers the same subscription pair for all five named challenges.
                        if ("CHALLENGE_DAY_30_W".equals(challengeName) || "CHALLENGE_DAY_30_M".equals(challengeName) || "CHALLENGE_BUTTOCKS".equals(challengeName) || "CHALLENGE_PUSHUPS".equals(challengeName) || "CHALLENGE_WEIGHTLOSS".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "4_subscribe_1", "4_subscribe_2");
                        }
                        break;
                }
            }
        } else if (type == 1 && level != null) {
            if (App.getUser().mID == 3) {
                products = pickAvailableProducts(products, list, "3_subscribe_1", "3_subscribe_2");
            } else if (App.getUser().mID == 4) {
                products = pickAvailableProducts(products, list, "4_subscribe_1", "4_subscribe_2");
            }
        } else {
            // Any type other than 1 or 2 lands here, as does type 1 with a null level.
            switch (mainChallengeType) {
                case 1:
                    if (level != null && !level.isEmpty()) {
                        if (!"easy".equals(level)) {
                            products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                        }
                    } else {
                        if ("CHALLENGE_DAY_30_W".equals(challengeName) || "CHALLENGE_DAY_30_M".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                        } else if ("CHALLENGE_BUTTOCKS".equals(challengeName)) {
                            if (isPurchased("1_purchase_buttocks")) {
                                products = new ArrayList<>();
                            } else {
                                products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                            }
                        } else if ("CHALLENGE_PUSHUPS".equals(challengeName)) {
                            if (isPurchased("1_purchase_pushups")) {
                                products = new ArrayList<>();
                            } else {
                                products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                            }
                        } else if ("CHALLENGE_WEIGHTLOSS".equals(challengeName)) {
                            if (isPurchased("1_purchase_weightloss")) {
                                products = new ArrayList<>();
                            } else {
                                products = pickAvailableProducts(products, list, "1_subscribe_0", "1_subscribe_1_nofreeweek", "1_subscribe_2_nofreeweek");
                            }
                        }
                    }
                    break;
                case 2:
                    if (level != null && !level.isEmpty()) {
                        if (!"easy".equals(level)) {
                            products = pickAvailableProducts(products, list, "2_subscribe_1", "2_subscribe_2");
                        }
                    } else {
                        if ("CHALLENGE_DAY_30_W".equals(challengeName)) {
                            return null;
                        } else if ("CHALLENGE_DAY_30_M".equals(challengeName)) {
                            return null;
                        } else if ("CHALLENGE_BUTTOCKS".equals(challengeName) || "CHALLENGE_PUSHUPS".equals(challengeName) || "CHALLENGE_WEIGHTLOSS".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "2_subscribe_1", "2_subscribe_2");
                        }
                    }
                    break;
                case 3:
                    if (level == null || level.isEmpty()) {
                        if ("CHALLENGE_DAY_30_W".equals(challengeName) || "CHALLENGE_DAY_30_M".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "3_subscribe_1", "3_subscribe_2");
                        } else if ("CHALLENGE_BUTTOCKS".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "3_purchase_buttocks");
                        } else if ("CHALLENGE_PUSHUPS".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "3_purchase_pushups");
                        } else if ("CHALLENGE_WEIGHTLOSS".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "3_purchase_weightloss");
                        }
                    }
                    break;
                case 4:
                    if (level == null || level.isEmpty()) {
                        if ("CHALLENGE_DAY_30_W".equals(challengeName) || "CHALLENGE_DAY_30_M".equals(challengeName) || "CHALLENGE_BUTTOCKS".equals(challengeName) || "CHALLENGE_PUSHUPS".equals(challengeName) || "CHALLENGE_WEIGHTLOSS".equals(challengeName)) {
                            products = pickAvailableProducts(products, list, "4_subscribe_1", "4_subscribe_2");
                        }
                    }
                    break;
            }
        }


        // Callers get null, never an empty list, when there is nothing to offer.
        if (products.size() == 0)
            return null;

        return products;
    }

    /**
     * Appends productNames in order to the caller's products list, which is changed in place, and
     * returns that list, a snapshot of it, or the daily offer pair; the result is never null.
     */
    @NonNull
    private static ArrayList<String> pickAvailableProducts(ArrayList<String> products, List<PurchaseRecord> list, String... productNames) {
        // Checked before the payment scan, so the daily offer is returned even when the payments
        // include one of the names.
        ArrayList<String> todayOffer = getTodayOffer(products, list, productNames);

        if (todayOffer != null && todayOffer.size() > 0)
            return todayOffer;

        ArrayList<String> availableProducts = new ArrayList<>();
        availableProducts.addAll(products);

        for (String productName : productNames) {
            // Once the user has paid, ids containing "subscribe" are not appended here; only
            // one-time ids such as 3_purchase_buttocks can be added.
            if (!products.contains(productName) && (!productName.contains("subscribe") || !isPromoEnabled())) {
                // An already paid product keeps the list as it was before this call
                for (PurchaseRecord purchaseRecord : list) {
                    if (productName.equalsIgnoreCase(purchaseRecord.getProductId())) {
                        // Names appended earlier in this loop stay in the caller's list, but
                        // callers assign the returned snapshot: with names A, B, C and B already
                        // paid, A is appended, B returns the empty snapshot, and
                        // getProductsForChallenge then returns null.
                        return availableProducts;
                    }
                }

                // Reached only when no payment record matches; the contains check above keeps an
                // id from being listed twice.
                products.add(productName);
            }
        }

        return products;
    }

    /**
     * Feature strings for a product's promo card, read from the app resources on each call; null,
     * or an id not named below such as 1_subscribe_1 or 1_subscribe_2, gives an empty list.
     */
    public static List<String> getFeatures(String productId) {
        List<String> list = new ArrayList<>();

        if (productId == null) {
            return list;
        } else {
            switch (productId) {
                // The 1_ subscriptions share the full list with the offer ids, so a daily offer
                // shows the same six features.
                case "1_subscribe_0":
                case "1_subscribe_1_nofreeweek":
                case "1_subscribe_2_nofreeweek":
                case "subscribe_offer":
                case "offer_1":
                case "offer_1_week":
                    list.add(App.getContext().getResources().getString(R.string.forget_about_ad));
                    list.add(App.getContext().getResources().getString(R.string.unlimited_own_trainings));
                    list.add(App.getContext().getResources().getString(R.string.unlimited_history_trainings));
                    list.add(App.getContext().getResources().getString(R.string.free_basic_challenge));
                    list.add(App.getContext().getResources().getString(R.string.all_level_workouts));
                    list.add(App.getContext().getResources().getString(R.string.smart_training_cause));
                    break;
                // The 2_ and 4_ subscriptions list three features and the 3_ ones four.
                case "2_subscribe_1":
                case "2_subscribe_2":
                case "4_subscribe_1":
                case "4_subscribe_2":
                    list.add(App.getContext().getResources().getString(R.string.forget_about_ad));
                    list.add(App.getContext().getResources().getString(R.string.unlimited_history_trainings));
                    list.add(App.getContext().getResources().getString(R.string.unlimited_trainings));
                    break;
                case "3_subscribe_1":
                case "3_subscribe_2":
                    list.add(App.getContext().getResources().getString(R.string.forget_about_ad));
                    list.add(App.getContext().getResources().getString(R.string.unlimited_own_trainings));
                    list.add(App.getContext().getResources().getString(R.string.unlimited_history_trainings));
                    list.add(App.getContext().getResources().getString(R.string.free_basic_challenge));
                    break;
                // Each challenge purchase shares its five strings across the 1_ and 3_ ids.
                case "1_purchase_buttocks":
                case "3_purchase_buttocks":
                    list.add(App.getContext().getResources().getString(R.string.buttocks_arg_1));
                    list.add(App.getContext().getResources().getString(R.string.buttocks_arg_2));
                    list.add(App.getContext().getResources().getString(R.string.buttocks_arg_3));
                    list.add(App.getContext().getResources().getString(R.string.buttocks_arg_4));
                    list.add(App.getContext().getResources().getString(R.string.buttocks_arg_5));
                    break;
                case "1_purchase_pushups":
                case "3_purchase_pushups":
                    list.add(App.getContext().getResources().getString(R.string.pushups_arg_1));
                    list.add(App.getContext().getResources().getString(R.string.pushups_arg_2));
                    list.add(App.getContext().getResources().getString(R.string.pushups_arg_3));
                    list.add(App.getContext().getResources().getString(R.string.pushups_arg_4));
                    list.add(App.getContext().getResources().getString(R.string.pushups_arg_5));
                    break;
                case "1_purchase_weightloss":
                case "3_purchase_weightloss":
                    list.add(App.getContext().getResources().getString(R.string.weightloss_arg_1));
                    list.add(App.getContext().getResources().getString(R.string.weightloss_arg_2));
                    list.add(App.getContext().getResources().getString(R.string.weightloss_arg_3));
                    list.add(App.getContext().getResources().getString(R.string.weightloss_arg_4));
                    list.add(App.getContext().getResources().getString(R.string.weightloss_arg_5));
                    break;
                case "remove_ad":
                    list.add(App.getContext().getResources().getString(R.string.remove_ad));
                    break;
            }
        }

        return list;
    }

    /**
     * Starts PromoActivity with the full subscription set for the user's mID under the "PRODUCTS"
     * extra, without checking payments or the daily offer.
     */
    public static void openPromoScreen(Context context) {
        ArrayList<String> products = new ArrayList<>();

        switch (App.getUser().mID) {
            // default is written first but still runs only when no case matches, so mID 1 and any
            // value outside 2 to 4 get the 1_ ids.
            default:
                products.add("1_subscribe_0");
                products.add("1_subscribe_1_nofreeweek");
                products.add("1_subscribe_2_nofreeweek");
                break;
            case 2:
                products.add("2_subscribe_1");
                products.add("2_subscribe_2");
                break;
            case 3:
                products.add("3_subscribe_1");
                products.add("3_subscribe_2");
                break;
            case 4:
                products.add("4_subscribe_1");
                products.add("4_subscribe_2");
                break;
        }


        Intent intent = new Intent(context, PromoActivity.class);
        intent.putStringArrayListExtra("PRODUCTS", products);
        context.startActivity(intent);
    }

    public static void purchase(@NonNull AppCompatActivity activity, BillingProcessor billingHelper, String productId) {
        if (productId.contains("subscribe") || productId.contains("offer")) {
            billingHelper.subscribe(activity, productId);
        } else {
            billingHelper.purchase(activity, productId);
        }
    }

    /**
     * Same "PRODUCTS" extra as openPromoScreen, with a list chosen by the caller, such as the
     * result of getProductsForChallenge.
     */
    public static void openPromoWithProducts(@NonNull AppCompatActivity activity, BillingProcessor billingHelper, ArrayList<String> products) {
        Intent intent = new Intent(activity, PromoActivity.class);
        intent.putStringArrayListExtra("PRODUCTS", products);
        activity.startActivity(intent);
    }

    // Adds a PRO label for subscriptions, or a price label otherwise, to the given container
    public static void addPriceLabel(BillingProcessor billingHelper, List<String> products, ViewGroup root) {
        // Only the last id decides the label and only the first is priced, so the list must not be
        // empty; the daily offer pair offer_1, offer_1_week contains no "subscribe" and shows the
        // price of offer_1.
        boolean isSubs = products.get(products.size() - 1).contains("subscribe");

        FrameLayout frameLayout = new FrameLayout(App.getContext());
        frameLayout.setBackground(App.getContext().getResources().getDrawable(R.drawable.background_label));

        TextView textView = new TextView(App.getContext());
        // The PRO text is upper-cased from the string resource; otherwise the label is
        // getPriceText for the first id, with its "0.99 USD" fallback.
        textView.setText(isSubs ? App.getContext().getResources().getString(R.string.pro).toUpperCase() : getPriceText(billingHelper, products.get(0)));
        textView.setTextColor(App.getContext().getResources().getColor(R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        // 16 dp of horizontal and 4 dp of vertical padding, rounded to whole pixels.
        textView.setPadding(Math.round(AppUtils.dpToPx(App.getContext(), 16)),
                Math.round(AppUtils.dpToPx(App.getContext(), 4)),
                Math.round(AppUtils.dpToPx(App.getContext(), 16)),
                Math.round(AppUtils.dpToPx(App.getContext(), 4)));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.TOP;
        layoutParams.gravity = Gravity.RIGHT;

        frameLayout.setLayoutParams(layoutParams);
        frameLayout.addView(textView);

        // The label is appended as the last child of root.
        root.addView(frameLayout);
    }

    /**
     * True once the user has paid. This makes openTrialScreen return at once and keeps
     * pickAvailableProducts from adding subscription ids.
     */
    public static boolean isPromoEnabled() {
        return App.getUser().isAdFree();
    }

    public static boolean isProductAllowed(String productName, BillingProcessor billingHelper) {
        return true;
    }

    /**
     * Falls back to "0.99 USD" in three cases: the static check fails, isInitialized() is false, or
     * the lookup returns null. Otherwise the text is priceValue, a space, then currency.
     */
    public static String getPriceText(BillingProcessor billingHelper, String productId) {
        if (!BillingProcessor.isIabServiceAvailable(App.getContext()))
            return "0.99 USD";

        if (!billingHelper.isInitialized())
            return "0.99 USD";

        SkuDetails productDetails = null;
        if (productId.contains("subscribe") || productId.contains("offer")) {
            productDetails = billingHelper.getSubscriptionListingDetails(productId);
        } else {
            productDetails = billingHelper.getPurchaseListingDetails(productId);
        }

        if (productDetails == null)
            return "0.99 USD";

        // priceValue is a Double turned to text by concatenation, so 4.99 with EUR gives "4.99
        // EUR" and a whole price gives "5.0 EUR".
        return productDetails.priceValue + " " + productDetails.currency;
    }

    /**
     * Returns offer_1 and offer_1_week only when every name contains "subscribe" and the user's
     * lastOfferTime, in milliseconds, falls on the current day; otherwise null. With no names at
     * all the first check passes and only the day decides.
     */
    private static ArrayList<String> getTodayOffer(ArrayList<String> products, List<PurchaseRecord> payments, String... productNames) {
        ArrayList<String> offers = new ArrayList<>();

        for (String product : productNames) {
            if (!product.contains("subscribe")) {
                return null;
            }
        }

        if (!DateUtils.isToday(App.getUser().lastOfferTime))
            return null;

        offers.add("offer_1");
        offers.add("offer_1_week");

        return offers;
    }

    public static void openTrialScreen(Context context) {
        if (isPromoEnabled())
            return;

        Intent intent = null;
        // Mode 0 or 2 opens TrialPromoBlackActivity; any other value opens
        // TrialPromoLightActivity.
        if (App.getUser().trialScreenMode == 0 || App.getUser().trialScreenMode == 2) {
            intent = new Intent(context, TrialPromoBlackActivity.class);
        } else {
            intent = new Intent(context, TrialPromoLightActivity.class);
        }

        context.startActivity(intent);
    }

    /**
     * Gives the same value as isPromoEnabled, from isAdFree.
     */
    public static boolean isTrialEnabled() {
        return App.getUser().isAdFree();
    }

    /**
     * Scans every row of the local payment table on each call, matching the id without regard to
     * case.
     */
    private static boolean isPurchased(String productId) {
        List<PurchaseRecord> purchaseRecords = App.getDatabase().paymentDao().getAll();

        for (PurchaseRecord purchaseRecord : purchaseRecords) {
            if (productId.equalsIgnoreCase(purchaseRecord.getProductId()))
                return true;
        }

        return false;
    }

    /**
     * Currency code, with "USD" in the same three fallback cases as getPriceText.
     */
    public static String getCurrency(BillingProcessor billingHelper, String productId) {
        if (!BillingProcessor.isIabServiceAvailable(App.getContext()))
            return "USD";

        if (!billingHelper.isInitialized())
            return "USD";

        SkuDetails productDetails = null;
        if (productId.contains("subscribe") || productId.contains("offer")) {
            productDetails = billingHelper.getSubscriptionListingDetails(productId);
        } else {
            productDetails = billingHelper.getPurchaseListingDetails(productId);
        }

        if (productDetails == null)
            return "USD";

        return productDetails.currency;
    }

    public static boolean hasPurchase(BillingProcessor billingHelper, String productId) {
        if (productId.contains("subscribe") || productId.contains("offer")) {
            return billingHelper.isSubscribed(productId);
        } else {
            return billingHelper.isPurchased(productId);
        }
    }
}
