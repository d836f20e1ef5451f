/*
 * Shows six labelled circles arranged around the middle of a frame and lets the user toggle them
 * before sharing their labels. onCreateView binds the views and resolves the listener, then
 * setupCircles waits for the first layout pass to size, place and wire the circles. Each tap flips
 * a circle between white and yellow. It also keeps selectedCircles and selectedTexts in step
 * through addText and removeText, which look up labels with getCircleText. The share button hands
 * the collected texts to ShareListener.
 */
package workout.street.sportapp.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.util.AppUtils;

public class SecondTutorialFragment extends UnbindableFragment {

    /**
     * Receiver of the chosen labels. onShare gets them in the order the circles were selected,
     * with each label once.
     */
    public interface ShareListener {
        void onShare(List<String> selectedTexts);
    }

    /**
     * Set through newInstance, or from the activity when the system rebuilds the fragment.
     * onShareClicked calls it without a null check, so newInstance must get a non-null listener.
     */
    private ShareListener listener;

    /**
     * Only this factory sets the listener directly. A fragment the system rebuilds through the
     * no-argument constructor relies on the fallback in onCreateView instead.
     */
    public static SecondTutorialFragment newInstance(ShareListener listener) {
        SecondTutorialFragment tutorialFragment = new SecondTutorialFragment();
        tutorialFragment.listener = listener;
        return tutorialFragment;
    }

    /**
     * Container the circles are added to. Its measured size sets their diameter and positions.
     */
    @BindView(R.id.flCirclesRoot)
    protected FrameLayout flCirclesRoot;

    /**
     * Holds all six circles in creation order. It is filled once in the layout callback and used
     * only to attach the shared click handler.
     */
    private List<FrameLayout> circleViews = new ArrayList<>();

    /**
     * Circles currently shown yellow. contains and remove match the same view instances that
     * onClick receives.
     */
    private List<FrameLayout> selectedCircles = new ArrayList<>();
    /**
     * Labels of the selected circles, in selection order and without duplicates. This exact list
     * object is what onShare receives.
     */
    private List<String> selectedTexts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_second_tutorial, container, false);
        this.unbinder = ButterKnife.bind(this, root);
        if (listener == null && getActivity() instanceof ShareListener) listener = (ShareListener) getActivity();

        setupCircles();

        return root;
    }

    // The circles are sized and placed once the root layout has been measured.
    private void setupCircles() {
        flCirclesRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call so the circles are built once;
                // without this, every later layout pass would add six more. Before API 16 only the
                // older removeGlobalOnLayoutListener name exists, hence the version check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    flCirclesRoot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    flCirclesRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                int height = flCirclesRoot.getMeasuredHeight();
                int width = flCirclesRoot.getMeasuredWidth();

                int centerWidth = width / 2;
                int centerHeight = height / 2;

                // Each circle is a square one third the length of the shorter side. Example: a
                // 1080 x 1200 frame gives centers 540 and 600 and a diameter of 360.
                int diameter = Math.min(height, width) / 3;

                FrameLayout circleLayout1 = new FrameLayout(getActivity());
                circleLayout1.setId(R.id.circle1);
                FrameLayout circleLayout2 = new FrameLayout(getActivity());
                circleLayout2.setId(R.id.circle2);
                FrameLayout circleLayout3 = new FrameLayout(getActivity());
                circleLayout3.setId(R.id.circle3);
                FrameLayout circleLayout4 = new FrameLayout(getActivity());
                circleLayout4.setId(R.id.circle4);
                FrameLayout circleLayout5 = new FrameLayout(getActivity());
                circleLayout5.setId(R.id.circle5);
                FrameLayout circleLayout6 = new FrameLayout(getActivity());
                circleLayout6.setId(R.id.circle6);


                FrameLayout.LayoutParams layoutParams;

                layoutParams = new FrameLayout.LayoutParams(diameter, diameter);
                // Margins place each circle's top-left corner inside flCirclesRoot. In the
                // example: top 600 - 180 - 20 = 400, left 540 - 180 = 360.
                layoutParams.topMargin = centerHeight - diameter / 2 - 20;        // center
                layoutParams.leftMargin = centerWidth - diameter / 2;
                circleLayout1.setLayoutParams(layoutParams);


                layoutParams = new FrameLayout.LayoutParams(diameter, diameter);
                // Example: top 600 - 432 = 168. The left margin uses integer division, 540 - 120 -
                // 360 = 60. Here and below Math.round gets a whole-number expression, so its
                // result equals that sum.
                layoutParams.topMargin = centerHeight - (int) (diameter * 1.2);          // left top
                layoutParams.leftMargin = Math.round(centerWidth - diameter / 3 - diameter);
                circleLayout2.setLayoutParams(layoutParams);


                layoutParams = new FrameLayout.LayoutParams(diameter, diameter);    // right top
                // Example: top 600 - 360 = 240, left 540 - 180 + 360 - 10 = 710.
                layoutParams.topMargin = centerHeight - diameter;
                layoutParams.leftMargin = Math.round(centerWidth - diameter / 2 + diameter - 10);
                circleLayout3.setLayoutParams(layoutParams);


                layoutParams = new FrameLayout.LayoutParams(diameter, diameter);    // left bottom
                // Example: top 600, left 540 - 180 - 360 + 10 = 10.
                layoutParams.topMargin = centerHeight;
                layoutParams.leftMargin = Math.round(centerWidth - diameter / 2 - diameter + 10);
                circleLayout4.setLayoutParams(layoutParams);


                layoutParams = new FrameLayout.LayoutParams(diameter, diameter);    // right bottom
                // Example: top 600 + 72 = 672, left 540 - 180 + 360 = 720.
                layoutParams.topMargin = centerHeight + diameter / 5;
                layoutParams.leftMargin = Math.round(centerWidth - diameter / 2 + diameter);
                circleLayout5.setLayoutParams(layoutParams);


                layoutParams = new FrameLayout.LayoutParams(diameter, diameter);    // bottom center
                // Example: top 600 + 180 = 780, left 360, the same column as the center circle at
                // top 400.
                layoutParams.topMargin = centerHeight + diameter / 2;
                layoutParams.leftMargin = centerWidth - diameter / 2;
                circleLayout6.setLayoutParams(layoutParams);


                // Every circle starts white, which is the look the click handler treats as
                // unselected.
                circleLayout1.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_white));
                circleLayout2.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_white));
                circleLayout3.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_white));
                circleLayout4.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_white));
                circleLayout5.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_white));
                circleLayout6.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_white));

                flCirclesRoot.addView(circleLayout1);
                flCirclesRoot.addView(circleLayout2);
                flCirclesRoot.addView(circleLayout3);
                flCirclesRoot.addView(circleLayout4);
                flCirclesRoot.addView(circleLayout5);
                flCirclesRoot.addView(circleLayout6);

                TextView titleView = new TextView(getActivity());
                // Each circle's label resource matches the one getCircleText returns for its id,
                // so the shared text is exactly what the circle displays.
                titleView.setText(getActivity().getResources().getString(R.string.circle_text_1));
                titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                // One MATCH_PARENT params object is reused for all six labels. As a result each
                // label fills its circle, and Gravity.CENTER puts the text in the middle.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setPadding((int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4));
                titleView.setLayoutParams(params);
                circleLayout1.addView(titleView);


                titleView = new TextView(getActivity());
                titleView.setText(getActivity().getResources().getString(R.string.circle_text_2));
                titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setPadding((int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4));
                titleView.setLayoutParams(params);
                circleLayout2.addView(titleView);

                titleView = new TextView(getActivity());
                titleView.setText(getActivity().getResources().getString(R.string.circle_text_3));
                titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setPadding((int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4));
                titleView.setLayoutParams(params);
                circleLayout3.addView(titleView);

                titleView = new TextView(getActivity());
                titleView.setText(getActivity().getResources().getString(R.string.circle_text_4));
                titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setPadding((int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4));
                titleView.setLayoutParams(params);
                circleLayout4.addView(titleView);

                titleView = new TextView(getActivity());
                titleView.setText(getActivity().getResources().getString(R.string.circle_text_5));
                titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setPadding((int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4));
                titleView.setLayoutParams(params);
                circleLayout5.addView(titleView);

                titleView = new TextView(getActivity());
                titleView.setText(getActivity().getResources().getString(R.string.circle_text_6));
                titleView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setPadding((int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4), (int) AppUtils.dpToPx(getActivity(), 4));
                titleView.setLayoutParams(params);
                circleLayout6.addView(titleView);

                circleViews.add(circleLayout1);
                circleViews.add(circleLayout2);
                circleViews.add(circleLayout3);
                circleViews.add(circleLayout4);
                circleViews.add(circleLayout5);
                circleViews.add(circleLayout6);

                // One handler serves all circles. Membership in selectedCircles, not the current
                // background, decides whether a tap selects or deselects; the background and the
                // text list are then updated to match.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FrameLayout circleLayout = (FrameLayout) v;
                        if (selectedCircles.contains(circleLayout)) {
                            circleLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_white));
                            selectedCircles.remove(circleLayout);
                            removeText(v);
                        }
                        else {
                            circleLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.circle_yellow));
                            selectedCircles.add(circleLayout);
                            addText(v);
                        }
                    }
                };


                for (FrameLayout circleView : circleViews) {
                    circleView.setOnClickListener(onClickListener);
                }

            }
        });
    }

    /**
     * Removes the label by its text value. If two circles ever carried equal text, deselecting
     * either one would drop that text even while the other stays selected.
     */
    private void removeText(View view) {
        String text = getCircleText(view);
        if (selectedTexts.contains(text)) {
            selectedTexts.remove(text);
        }
    }

    /**
     * Appends the label only when it is absent, so selectedTexts holds each text once. A circle
     * that is deselected and selected again moves to the end.
     */
    private void addText(View view) {
        String text = getCircleText(view);
        if (!selectedTexts.contains(text)) {
            selectedTexts.add(text);
        }
    }

    /**
     * Maps a circle id back to its label resource. Any id other than circle1 to circle5, including
     * circle6, falls through to the sixth label.
     */
    private String getCircleText (View view) {
        switch (view.getId()) {
            case R.id.circle1: {
                return getActivity().getResources().getString(R.string.circle_text_1);
            }
            case R.id.circle2: {
                return getActivity().getResources().getString(R.string.circle_text_2);
            }
            case R.id.circle3: {
                return getActivity().getResources().getString(R.string.circle_text_3);
            }
            case R.id.circle4: {
                return getActivity().getResources().getString(R.string.circle_text_4);
            }
            case R.id.circle5: {
                return getActivity().getResources().getString(R.string.circle_text_5);
            }
            default: {
                return getActivity().getResources().getString(R.string.circle_text_6);
            }
        }
    }

    /**
     * Passes the live selectedTexts list, not a copy, so a receiver that keeps the reference sees
     * later toggles. When nothing is selected, the list sent is empty.
     */
    @OnClick(R.id.buttonShare)
    protected void onShareClicked() {
        listener.onShare(selectedTexts);
    }
}
