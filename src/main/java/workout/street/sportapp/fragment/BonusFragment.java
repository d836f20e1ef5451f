/*
 * Referral bonus screen. onCreateView binds the layout and fetches the user's referral count from
 * the API, then displays it. The apply button trades referrals for a pro period on the shared App
 * user, uploads the user, and closes the screen. The invite button shares the user's referral
 * code. All state lives on App.getUser(), so the shown count and the spent count are the same
 * field, refreshed from the server each time the view is created.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.street.workout.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.api.response.RegisterResponse;
import workout.street.sportapp.util.AppUtils;

public class BonusFragment extends ContainerFragment {

    @BindView(R.id.ivBullet1)
    protected ImageView ivBullet1;
    @BindView(R.id.ivBullet2)
    protected ImageView ivBullet2;
    @BindView(R.id.ivBullet3)
    protected ImageView ivBullet3;
    @BindView(R.id.tvCount)
    protected TextView tvCount;
    @BindView(R.id.buttonInvite)
    protected Button buttonInvite;
    @BindView(R.id.flProgressBar)
    protected FrameLayout flProgressBar;
    @BindView(R.id.llRoot)
    protected LinearLayout llRoot;

    public BonusFragment() {

    }

    public static BonusFragment newInstance() {
        return new BonusFragment();
    }

    @OnClick(R.id.buttonApply)
    protected void onApplyClicked() {
        // The referral count is compared against the tier thresholds 3, 10 and 40.
        int ref = App.getUser().refCount;

        // needed referral count -> length of the pro period in milliseconds
        Map<Integer, Long> map = new HashMap<>();

        map.put(40, 365L * 24 * 60 * 60 * 1000);
        map.put(10, 30L * 24 * 60 * 60 * 1000);
        map.put(3, 7L * 24 * 60 * 60 * 1000);

        // Picks the largest threshold not above ref; the maxKey check makes the result independent
        // of HashMap iteration order. For ref 12: 40 fails, 10 sets maxKey to 10 and time to 30
        // days, and 3 is skipped as below maxKey. For ref 2, time stays 0.
        int maxKey = 0;
        long time = 0;
        for (Map.Entry<Integer, Long> entry : map.entrySet()) {
            if (ref >= entry.getKey() && entry.getKey() > maxKey) {
                maxKey = entry.getKey();
                time = entry.getValue();
            }
        }

        if (time != 0) {
            // Extends from the later of the current expiry and now. An active pro period gets the
            // new days added on top, while an expired one starts counting from now.
            long expire = App.getUser().expirePro > System.currentTimeMillis() ? App.getUser().expirePro : System.currentTimeMillis();
            App.getUser().expirePro = expire + time;

            // Only the threshold is spent: with ref 12 and maxKey 10, 2 referrals remain for a
            // later apply.
            int remaining = App.getUser().refCount - maxKey;
            if (remaining < 0) {
                remaining = 0;
            }

            App.getUser().refCount = remaining;

            // Sends the new expiry and referral count to the server.
            App.uploadUserData();

            // Days are milliseconds divided by 86,400,000, e.g. 30 for the 10-referral tier.
            Toast.makeText(getActivity(), getActivity().getString(R.string.pro_activated, time / (24 * 60 * 60 * 1000)), Toast.LENGTH_LONG).show();

            ((MainActivity) getActivity()).onBackPressed();
        } else {
            // With fewer than 3 referrals nothing changes, and the user is asked to invite
            // friends.
            Toast.makeText(getActivity(), getActivity().getString(R.string.invite_friends), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.buttonInvite)
    protected void onInviteClicked() {
        // The shared text is the referrer parameter followed by the user's code.
        AppUtils.shareText(getActivity(), "&referrer=" + App.getUser().refCode, null);
    }

    /**
     * Runs only after a successful response. It hides the progress overlay, tints all three
     * bullets black and prints the count.
     */
    private void updateBullets() {
        flProgressBar.setVisibility(View.GONE);
        ivBullet1.setColorFilter(Color.BLACK);
        ivBullet2.setColorFilter(Color.BLACK);
        ivBullet3.setColorFilter(Color.BLACK);

        tvCount.setText("" + App.getUser().refCount);
    }

    private void showError() {
        // Retry calls loadRefCount again, which shows the overlay again. The error path itself
        // does not hide the overlay.
        Snackbar.make(llRoot, getString(R.string.error_conection), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.try_again), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRefCount();
                    }
                }).show();
    }

    private void loadRefCount() {
        String userId = App.getUser().getUserId();
        String key = App.getUser().getUserIdHash();
        // The request identifies the user by the id and its hash.
        Call<RegisterResponse> registerResponseCall = App.getApiService().getRegistration(userId, key);
        // The overlay is shown before enqueueing and is hidden only by updateBullets.
        flProgressBar.setVisibility(View.VISIBLE);
        registerResponseCall.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (response.isSuccessful()) {
                    RegisterResponse registerResponse = response.body();
                    // A successful response overwrites the local count and saves the user before
                    // the UI is refreshed.
                    App.getUser().refCount = registerResponse.getResult().getRefCount();
                    App.saveUser();
                    updateBullets();
                } else {
                    // Unsuccessful responses and network failures both end in the same retry
                    // Snackbar.
                    showError();
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                showError();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_bonus, container, false);
        ButterKnife.bind(this, rootView);

        loadRefCount();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
