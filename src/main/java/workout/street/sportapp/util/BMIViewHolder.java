/*
 * Shows the user's weight, height and BMI in one list row and lets the user change them through
 * chains of number-picker dialogs. Tapping the height or weight area opens a picker whose range
 * depends on the unit modes stored on the shared App user. Each pick writes straight into that
 * user, saves it and calls refreshItem, so the adapter rebinds the row and bindData redraws the
 * texts, the BMI scale and the category label. The static text helpers read the same user, so they
 * can be used outside this row.
 */
package workout.street.sportapp.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.dialog.IntervalPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.App;
import workout.street.sportapp.views.BMIView;

/**
 * All state lives on App.getUser(); the holder itself keeps only the host activity and the adapter
 * it must notify.
 */
public class BMIViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDescrWeight)
    protected TextView tvDescrWeight;

    @BindView(R.id.tvDescrHeight)
    protected TextView tvDescrHeight;
    @BindView(R.id.tvBMIIndex)
    protected TextView tvBMIIndex;
    @BindView(R.id.tvBMI)
    protected TextView tvBMI;

    @BindView(R.id.height)
    protected RelativeLayout height;

    @BindView(R.id.weight)
    protected RelativeLayout weight;
    @BindView(R.id.bmiView)
    protected BMIView bmiView;

    @BindView(R.id.tvTitleHeight)
    protected TextView tvTitleHeight;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;

    /**
     * Hosts the picker dialogs and supplies string resources; bindData uses it as the Context for
     * the text helpers.
     */
    private Activity activity;
    private RecyclerView.Adapter adapter;

    /**
     * The unit-dependent titles are set once here, while bindData sets the height title again on
     * every bind.
     */
    public BMIViewHolder(Activity activity, RecyclerView.Adapter adapter, View view) {
        super(view);
        ButterKnife.bind(this, view);
        // weightMode 0 takes the plain weight title; any other mode takes the pound title.
        tvTitle.setText(App.getUser().weightMode == 0
                ? activity.getResources().getString(R.string.weight)
                : activity.getResources().getString(R.string.weight_lb));
        // The US BMI label is used only when both weight and height are in mode 1; any mixed
        // setting shows the plain label.
        tvBMI.setText(App.getUser().weightMode == 1 && App.getUser().heightMode == 1
                ? activity.getResources().getString(R.string.bmi_usa)
                : activity.getResources().getString(R.string.bmi));

        this.activity = activity;
        this.adapter = adapter;
    }

    @OnClick(R.id.height)
    public void onPickHeight() {

        // Mode 0 picks whole centimetres from 90 to 240; mode 1 picks whole feet from 3 to 8 and
        // then asks for tenths. Any other mode opens nothing.
        if (App.getUser().heightMode == 0) {
            IntervalPickerDialog picker = new IntervalPickerDialog(activity, 90, 240,
                    new IntervalPickerDialog.IntervalPickListener() {
                        @Override
                        public void onValuePicked(int value) {
                            App.getUser().height = value;
                            App.saveUser();
                            refreshItem();
                        }
                    });
            picker.show();
            picker.setDescription(activity.getResources().getString(R.string.height));
            picker.onValueSelected(150, 60);
        } else if (App.getUser().heightMode == 1) {
            IntervalPickerDialog picker = new IntervalPickerDialog(activity, 3, 8,
                    new IntervalPickerDialog.IntervalPickListener() {
                        @Override
                        public void onValuePicked(int value) {
                            // The whole feet are stored as rounded centimetres and saved before
                            // the tenths dialog opens, so the whole-foot value stays stored even
                            // if no tenth is picked.
                            App.getUser().height = Math.round(AppUtils.convertFeetToCm(value));
                            App.saveUser();
                            refreshItem();

                            // The tenths are added on top of the value just stored, so this must
                            // run after the assignment above.
                            pickHeightInches(value);
                        }
                    });
            picker.show();
            picker.setDescription(activity.getResources().getString(R.string.height_ft));
            picker.onValueSelected(3, 0);
        }
    }

    @OnClick(R.id.weight)
    public void onPickWeight() {

        // Mode 0 picks whole kilograms from 30 to 150 and then grams; every other mode picks whole
        // pounds from 66 to 330.
        if (App.getUser().weightMode == 0) {
            IntervalPickerDialog picker = new IntervalPickerDialog(activity, 30, 150,
                    new IntervalPickerDialog.IntervalPickListener() {
                        @Override
                        public void onValuePicked(int value) {

                            App.getUser().weightKg = value;
                            App.saveUser();
                            refreshItem();

                            pickWeightGrams();
                        }
                    });
            picker.show();
            picker.setDescription(activity.getResources().getString(R.string.weight));

            // A stored weight of zero means none was entered yet, so fixed defaults are passed
            // instead of the stored value.
            picker.onValueSelected(
                    App.getUser().weightKg == 0 ? 70 : Math.round(App.getUser().weightKg),
                    App.getUser().weightKg == 0 ? 40 : Math.round(App.getUser().weightKg) - 30);
        } else {
            IntervalPickerDialog picker = new IntervalPickerDialog(activity, 66, 330,
                    new IntervalPickerDialog.IntervalPickListener() {
                        @Override
                        public void onValuePicked(int value) {

                            // Pound mode keeps the whole weight, fraction included, in weightKg,
                            // so grams are cleared to keep them from being added twice in the BMI
                            // and text sums.
                            App.getUser().weightKg = AppUtils.convertLbToKg(value);
                            App.getUser().weightGr = 0;
                            App.saveUser();
                            refreshItem();

                            // The pound tenths are added to the weightKg just written, so this
                            // call must follow the assignment.
                            pickWeightPounds(value);
                        }
                    });
            picker.show();
            picker.setDescription(activity.getResources().getString(R.string.weight_lb));

            picker.onValueSelected(66, 0);
        }
    }

    /**
     * getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder has no current
     * position, so the whole list is refreshed instead of one item.
     */
    private void refreshItem() {
        int adapterPosition = getAdapterPosition();
        if (adapterPosition != -1) {
            adapter.notifyItemChanged(adapterPosition);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Grams run from 0 to 1000 and are stored apart from weightKg; getWeightText shows 1000 g as
     * one more kilogram.
     */
    private void pickWeightGrams() {
        IntervalPickerDialog picker = new IntervalPickerDialog(activity, 0, 1000,
                new IntervalPickerDialog.IntervalPickListener() {
                    @Override
                    public void onValuePicked(int value) {

                        App.getUser().weightGr = value;
                        App.saveUser();
                        refreshItem();
                    }
                });
        picker.show();
        picker.setDescription(activity.getResources().getString(R.string.weight_gr));
        picker.onValueSelected(
                App.getUser().weightGr == 0 ? 500 : App.getUser().weightGr,
                App.getUser().weightGr == 0 ? 500 : App.getUser().weightGr);
    }

    /**
     * Follows the feet dialog; the title shows the feet with a comma, e.g. "5,", so the picked
     * digit reads as 5.x feet.
     */
    private void pickHeightInches(final int feet) {
        IntervalPickerDialog picker = new IntervalPickerDialog(activity, 1, 9,
                new IntervalPickerDialog.IntervalPickListener() {
                    @Override
                    public void onValuePicked(int tenths) {
                        // the picked digit is added as tenths of a foot
                        App.getUser().height += Math.round(AppUtils.convertFeetToCm(tenths * 1.0f / 10));
                        // Saved again because the tenths changed the height stored by the feet
                        // step.
                        App.saveUser();
                        refreshItem();
                    }
                });
        picker.show();
        picker.setDescription( feet + ",");
        picker.onValueSelected(3, 2);
    }

    /**
     * Adds tenths/10 pounds, converted to kilograms, onto the weight saved by the pound dialog. The
     * title, e.g. "150,", reads as 150.tenths.
     */
    private void pickWeightPounds(final int pounds) {
        IntervalPickerDialog picker = new IntervalPickerDialog(activity, 1, 9,
                new IntervalPickerDialog.IntervalPickListener() {
                    @Override
                    public void onValuePicked(int tenths) {
                        // Uses +=, so it depends on the pound dialog having just replaced
                        // weightKg; e.g. 150 then 3 stores the kg value of 150 lb plus that of 0.3
                        // lb.
                        App.getUser().weightKg += AppUtils.convertLbToKg(tenths * 1.0f / 10);
                        App.saveUser();
                        refreshItem();
                    }
                });
        picker.show();
        picker.setDescription( pounds + ",");
        picker.onValueSelected(3,2);
    }

    /**
     * The stored weight in the user's units (whole kg plus g, or lb with one decimal), or the
     * prompt to enter it.
     */
    public static String getWeightText(Context context) {
        // Only weightKg decides whether a weight exists; grams alone still give the prompt.
        if (App.getUser().weightKg != 0) {
            String text = "";
            if (App.getUser().weightMode == 0) {
                text = Math.round(App.getUser().weightKg) + " " + context.getResources().getString(R.string.kg);
                if (App.getUser().weightGr != 0) {
                    text += " " + App.getUser().weightGr + " " + context.getResources().getString(R.string.gr);

                    // The kilogram-only text replaces the kg-plus-grams text, e.g. 70 kg with 1000
                    // g shows "71 kg".
                    if (App.getUser().weightGr == 1000) {
                        text = Math.round(App.getUser().weightKg+1) + " " + context.getResources().getString(R.string.kg);
                    }
                }
            } else {
                // Grams are added as thousandths of a kilogram before the conversion, so a gram
                // value left over from metric mode still counts.
                float weightLb = App.getUser().weightKg + App.getUser().weightGr * 1.0f/1000;
                text = String.format("%.1f", AppUtils.convertKgToLb(weightLb)) + " " + context.getResources().getString(R.string.lb);
            }
            return text;
        } else {
            return context.getString(R.string.please_enter_weight);
        }
    }

    /**
     * The stored height in the user's units (cm, or ft with one decimal), or the prompt to enter it.
     */
    public static String getHeightText(Context context) {
        // A height of zero means none was entered, and the prompt is shown.
        if (App.getUser().height != 0) {
            return App.getUser().heightMode == 0 ? App.getUser().height + " " + context.getResources().getString(R.string.cm)
                    : String.format("%.1f", AppUtils.convertMetersToFeet(App.getUser().height)) + " " + context.getResources().getString(R.string.ft);
        } else {
            return context.getString(R.string.please_enter_height);
        }
    }

    /**
     * Refreshes both texts, then the scale and category only when weight and height are both
     * non-zero; otherwise bmiView and tvBMIIndex keep what they showed before.
     */
    public void bindData() {
        boolean fitWeight = App.getUser().weightKg != 0;
        tvDescrWeight.setText(getWeightText(activity));
        tvTitleHeight.setText(App.getUser().heightMode == 0 ? activity.getResources().getString(R.string.height)
                : activity.getResources().getString(R.string.height_ft));

        tvDescrHeight.setText(getHeightText(activity));
        if (App.getUser().height == 0) {
            fitWeight = false;
        }
        if (fitWeight) {
            float height = App.getUser().height;
            // Weight is kg plus grams/1000 and height is centimetres/100, e.g. 70 kg 500 g at 175
            // cm gives 70.5 and 1.75.
            float bmi = AppUtils.computeBmi(App.getUser().weightKg + App.getUser().weightGr * 1.0f / 1000, height / 100f);
            bmiView.setCurrentIndex(bmi);

            // the scale starts at a BMI of 15; each category covers one segment of it
            String style = null;
            int color = 0;
            // Each branch compares the BMI above 15, as a share of totalRange, with the running
            // total of segments. The first total it falls under picks the category. A BMI below 15
            // gives a negative share and lands in the first one. Anything past all five segments
            // gets the sixth.
            if ((bmi-15)/ BMIView.totalRange < BMIView.firstSegment/ BMIView.totalRange) {
                style = activity.getResources().getString(R.string.string_w1);
                color = App.getContext().getResources().getColor(R.color.bmi_color_1);
            } else if ((bmi-15)/ BMIView.totalRange < BMIView.firstSegment/ BMIView.totalRange + BMIView.secondSegment/ BMIView.totalRange) {
                style = activity.getResources().getString(R.string.string_w2);
                color = App.getContext().getResources().getColor(R.color.bmi_color_2);
            } else if ((bmi-15)/ BMIView.totalRange < BMIView.firstSegment/ BMIView.totalRange + BMIView.secondSegment/ BMIView.totalRange
                    + BMIView.thirdSegment/ BMIView.totalRange) {
                style = activity.getResources().getString(R.string.string_w3);
                color = App.getContext().getResources().getColor(R.color.bmi_color_3);
            } else if ((bmi-15)/ BMIView.totalRange < BMIView.firstSegment/ BMIView.totalRange + BMIView.secondSegment/ BMIView.totalRange
                    + BMIView.thirdSegment/ BMIView.totalRange + BMIView.fourthSegment/ BMIView.totalRange) {
                style = activity.getResources().getString(R.string.string_w4);
                color = App.getContext().getResources().getColor(R.color.bmi_color_4);
            } else {
                if ((bmi-15)/ BMIView.totalRange < BMIView.firstSegment/ BMIView.totalRange + BMIView.secondSegment/ BMIView.totalRange
                        + BMIView.thirdSegment/ BMIView.totalRange + BMIView.fourthSegment/ BMIView.totalRange
                        + BMIView.fifthSegment/ BMIView.totalRange) {
                    style = activity.getResources().getString(R.string.string_w5);
                    color = App.getContext().getResources().getColor(R.color.bmi_color_5);
                } else {
                    style = activity.getResources().getString(R.string.string_w6);
                    color = App.getContext().getResources().getColor(R.color.bmi_color_6);
                }
            }

            tvBMIIndex.setTextColor(color);
            // Gives text such as "<category>. <index label>: <bmi>", with the BMI formatted by
            // AppUtils.formatOneDecimal.
            tvBMIIndex.setText(style + ". " + activity.getResources().getString(R.string.index_bmi) + ": " + AppUtils.formatOneDecimal(bmi));
        }
    }
}
