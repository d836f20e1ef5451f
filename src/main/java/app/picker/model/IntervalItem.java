package app.picker.model;

public class IntervalItem {
    private final int value;
    private boolean selected;

    public IntervalItem(int value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
