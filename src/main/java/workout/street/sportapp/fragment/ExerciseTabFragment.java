/*
 * Shows one tab's exercises as a vertical RecyclerView list. newInstance keeps the tab position,
 * the exercise list and two listeners in plain fields, not in the fragment arguments. After the
 * view exists, setupRecycler hands the list and listeners to an ExerciseListAdapter. ButterKnife
 * binds rv in onCreateView, and the returned Unbinder is released in onDestroyView.
 */
package workout.street.sportapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.adapter.ExerciseListAdapter;
import workout.street.sportapp.listener.OnExerciseChosenListener;
import workout.street.sportapp.listener.OnExerciseSelectedListener;
import workout.street.sportapp.exercise.Exercise;

public class ExerciseTabFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind; holding it is what allows onDestroyView to clear rv.
     */
    private Unbinder unbinder;

    @BindView(R.id.rv)
    protected RecyclerView rv;

    private ExerciseListAdapter adapter;
    private int tabPosition;
    private List<Exercise> exercises;
    private OnExerciseSelectedListener selectListener;
    private OnExerciseChosenListener actionListener;

    public static ExerciseTabFragment newInstance(int tabPosition, List<Exercise> exercises, OnExerciseSelectedListener selectListener, OnExerciseChosenListener actionListener) {
        ExerciseTabFragment fr = new ExerciseTabFragment();
        fr.tabPosition = tabPosition;
        fr.exercises = exercises;
        fr.actionListener = actionListener;
        fr.selectListener = selectListener;
        return fr;
    }

    /**
     * A new adapter is built each time the view is created, over the same list reference passed to
     * newInstance.
     */
    private void setupRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rv.setLayoutManager(llm);
        adapter = new ExerciseListAdapter(exercises, selectListener, actionListener);
        rv.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so rv is already bound here.
        setupRecycler();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before the superclass call nulls rv while the view is torn down; a second
        // unbind would throw.
        unbinder.unbind();
        super.onDestroyView();
    }
}
