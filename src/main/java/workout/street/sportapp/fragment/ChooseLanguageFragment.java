/*
 * Shows the list of languages with the user's current one preselected, and applies a new choice by
 * saving it on the user and restarting into RootActivity. The start button applies the choice at
 * once. Leaving the screen with a selection that differs from the one present at view creation
 * also applies it, through onPause. onAttach must run before either path, since both use the
 * MainActivity it stores.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.RootActivity;
import workout.street.sportapp.adapter.ChooseLangAdapter;
import workout.street.sportapp.provider.LanguageListProvider;

public class ChooseLanguageFragment extends ContainerFragment {

    private MainActivity activity;
    private ChooseLangAdapter adapter;
    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;
    @BindView(R.id.btnStart)
    protected Button btnStart;
    /**
     * The language in effect when the view was created. onPause() compares against it to decide
     * whether a restart is needed.
     */
    private String initialLangCode;

    public static ChooseLanguageFragment newInstance() {
        return new ChooseLanguageFragment();
    }

    /**
     * Copies the adapter's selection to the user and persists it before launching, so the
     * restarted screens read the new code. Finishing the host and then overriding the pending
     * transition puts the fade animations on the close.
     */
    private void openRootActivity() {
        App.getUser().langCode = adapter.getSelectedCode();
        App.saveUser();
        Intent intent = new Intent(activity, RootActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);
    }

    private void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(linearLayoutManager);
        rvItems.setHasFixedSize(true);
        LanguageListProvider provider = new LanguageListProvider();
        adapter = new ChooseLangAdapter();
        adapter.setLanguages(provider.buildLanguages());
        // Preselects the stored code, so a list the user never touches keeps the current language
        // and onPause sees no change.
        adapter.selectByCode(App.getUser().langCode);
        rvItems.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Restart when the selected language differs from the one shown on creation
        if (adapter.getSelectedCode().equalsIgnoreCase(initialLangCode)) {
            // Matching is case-insensitive, so a selection that differs only in case, such as "EN"
            // against "en", keeps the screen without a restart.
            return;
        } else {
            openRootActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_choose_language, container, false);
        ButterKnife.bind(this, rootView);
        // Captured before setupList, so it holds the language as it was before any selection made
        // in this view.
        initialLangCode = App.getUser().langCode;
        setupList();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @OnClick(R.id.btnStart)
    public void onClickbtnStart() {
        openRootActivity();
    }
}
