/*
 * Binds ChooseLanguageFragment's list and start button from its layout and sends debounced start
 * clicks to onClickbtnStart. unbind nulls both fields, detaches the listener and throws if called
 * a second time.
 */
package workout.street.sportapp.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ChooseLanguageFragment_ViewBinding implements Unbinder {
    private ChooseLanguageFragment target;
    /**
     * Kept only so unbind can clear the click listener after the fragment's btnStart field has
     * been nulled.
     */
    private View startView;

    public ChooseLanguageFragment_ViewBinding(final ChooseLanguageFragment target, View source) {
        this.target = target;

        View view;
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
        // The message names both the field and the method because this one view serves both. The
        // lookup throws if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onClickbtnStart'");
        target.btnStart = Utils.castView(view, R.id.btnStart, "field 'btnStart'", Button.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickbtnStart();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseLanguageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.btnStart = null;

        startView.setOnClickListener(null);
        startView = null;
    }
}
