/*
 * Activity that only runs the standard creation step and then calls AdManager.reset() each time it
 * is created.
 */
package workout.street.sportapp.ad.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import workout.street.sportapp.ad.AdManager;

public class AdmobInterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        AdManager.reset();
    }
}
