/*
 * Shows one challenge's week-by-week plan and starts the current day's workout. onCreate reads the
 * TYPE extra into challengeType and logs a menu impression for it. initViews then fills the
 * collapsing header, toolbar and list from that same type. The start button turns the type and the
 * user's current challenge day into an exercise id and hands it, with the type and the NAME title,
 * to WorkoutPlanActivity. challengeType must be set before initViews or any click, since the other
 * methods read it.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.ComboAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.provider.WeekProgramProvider;
import workout.street.sportapp.training.WorkoutDataLoader;

public class MonthComboActivity extends AppCompatActivity {


    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;

    @BindView(R.id.btnStart)
    protected Button btnStart;

    @BindView(R.id.anim_toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.header)
    protected ImageView header;

    /**
     * Set once in onCreate from the TYPE extra. The switches in getExerciseId and logImpression
     * compare it by value, and switching on a null String throws NullPointerException.
     */
    private String challengeType;

    /**
     * Builds a key of the form day_<n>_<suffix> and converts it with WorkoutDataLoader.keyToId. n
     * is the value getCurrentDayChallengeByType returns for this type, plus one, so a stored value
     * of 4 for CHALLENGE_PUSHUPS gives day_5_chest_ch. The cases differ only in the suffix.
     */
    private int getExerciseId(String cType) {

        StringBuilder key = new StringBuilder();

        switch (cType) {
            case "CHALLENGE_DAY_30_W": {
                key.append("day")
                        .append("_")
                        .append(App.getUser().getCurrentDayChallengeByType(cType) + 1)
                        .append("_")
                        .append("w");
                break;
            }
            case "CHALLENGE_DAY_30_M": {
                key.append("day")
                        .append("_")
                        .append(App.getUser().getCurrentDayChallengeByType(cType) + 1)
                        .append("_")
                        .append("m");
                break;
            }
            case "CHALLENGE_PUSHUPS": {
                key.append("day")
                        .append("_")
                        .append(App.getUser().getCurrentDayChallengeByType(cType) + 1)
                        .append("_")
                        .append("chest_ch");
                break;
            }
            case "CHALLENGE_BUTTOCKS": {
                key.append("day")
                        .append("_")
                        .append(App.getUser().getCurrentDayChallengeByType(cType) + 1)
                        .append("_")
                        .append("buttocks_ch");
                break;
            }
            case "CHALLENGE_BASIC": {
                key.append("day")
                        .append("_")
                        .append(App.getUser().getCurrentDayChallengeByType(cType) + 1)
                        .append("_")
                        .append("training_programm_basic");
                break;
            }
            case "CHALLENGE_WEIGHTLOSS": {
                key.append("day")
                        .append("_")
                        .append(App.getUser().getCurrentDayChallengeByType(cType) + 1)
                        .append("_")
                        .append("training_programm_weightloss");
                break;
            }
            // A type with no case of its own gets the same w suffix as CHALLENGE_DAY_30_W, so a
            // stored value of 0 gives day_1_w.
            default: {
                key.append("day")
                        .append("_")
                        .append(App.getUser().getCurrentDayChallengeByType(cType) + 1)
                        .append("_")
                        .append("w");
                break;
            }
        }
        return WorkoutDataLoader.keyToId(key.toString());
    }

    /**
     * Maps each known challenge type to one impression event name and sends it through
     * EventLogger. A type with no case returns before anything is logged, so each call sends at
     * most one event.
     */
    private void logImpression(String cType) {
        String impressionAction;
        switch (cType) {
            case "CHALLENGE_DAY_30_W":
                impressionAction = "challenge_menu_30_days_women_menu_impression";
                break;
            case "CHALLENGE_DAY_30_M":
                impressionAction = "challenge_menu_30_days_men_menu_impression";
                break;
            case "CHALLENGE_BASIC":
                impressionAction = "challenge_menu_healthy_body_menu_impression";
                break;
            case "CHALLENGE_WEIGHTLOSS":
                impressionAction = "challenge_menu_weight_loss_menu_impression";
                break;
            case "CHALLENGE_BUTTOCKS":
                impressionAction = "challenge_menu_buttocks_menu_impression";
                break;
            case "CHALLENGE_PUSHUPS":
                impressionAction = "challenge_menu_100_push_ups_menu_impression";
                break;
            default:
                // unknown challenge type
                return;
        }
        EventLogger.logEvent(impressionAction);
    }

    private void initViews() {
        header.setImageResource(R.drawable.section1_img);
        // Difficulty.getChallengeImage picks the drawable for challengeType, and that is the image
        // the header ends up showing.
        int resId = Difficulty.getChallengeImage(challengeType);
        header.setImageResource(resId);
        setSupportActionBar(toolbar);

        CollapsingToolbarLayout toolbarLayout = findViewById(R.id.collapsing_toolbar);
        // The title is set on the collapsing layout, not the toolbar. It shows the NAME extra,
        // which onbtnStartClick also forwards as TITLE.
        toolbarLayout.setTitle(getIntent().getStringExtra("NAME"));

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves like the system back button.
                onBackPressed();
            }
        });
        LinearLayoutManager llManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(llManager);
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        rvItems.setHasFixedSize(true);

        // The provider builds the week programs for this challenge type, and the adapter receives
        // both the programs and the type.
        WeekProgramProvider provider = new WeekProgramProvider(challengeType);
        ComboAdapter adapter = new ComboAdapter(provider.buildWeekPrograms(), challengeType);
        rvItems.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_combo);
        // This is read before logImpression and initViews, because both depend on it.
        challengeType = getIntent().getStringExtra("TYPE");
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        // It must also come before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        logImpression(challengeType);
        initViews();
    }

    /**
     * Opens the workout plan for the current day of the challenge.
     */
    @OnClick(R.id.btnStart)
    public void onbtnStartClick() {
        Intent intent = new Intent(this, WorkoutPlanActivity.class);
        // The id is computed when the button is pressed, so it uses the challenge day stored for
        // the user at that moment.
        intent.putExtra("EXERCISE_ID", getExerciseId(challengeType));
        intent.putExtra("CHALLENGE_TYPE", challengeType);
        intent.putExtra("IntentData", Difficulty.of(3));
        // TYPE carries the fixed value challenge here, while the actual challenge type travels
        // under CHALLENGE_TYPE.
        intent.putExtra("TYPE", "challenge");
        intent.putExtra("TITLE", getIntent().getStringExtra("NAME"));
        startActivity(intent);
    }
}
