/*
 * Shows a message screen with two exits: the thanks button closes it, and the share option shares
 * text, then closes.
 */
package workout.street.sportapp.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.util.AppUtils;

public class StayHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_home);
        // A transparent window background lets the screen behind show around this layout's
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
    }

    @OnClick(R.id.buttonThanks)
    protected void onThanksClicked() {
        finish();
    }

    @OnClick(R.id.llThanksAndShare)
    protected void onThanksAndShareClicked() {
        // The shared text is a leading newline plus a string filled with the app name, and finish
        // is passed to shareText as its callback.
        AppUtils.shareText(this, "\n" + getResources().getString(R.string.go_sport_pandemia, getResources().getString(R.string.app_name)), this::finish);
    }
}
