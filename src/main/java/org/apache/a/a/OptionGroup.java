package org.apache.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Options of which one is given; a required group needs one of them. */
public class OptionGroup {
    final List<Option> options = new ArrayList<>();
    private boolean required;
    private Option selected;

    public OptionGroup addOption(Option option) {
        options.add(option);
        return this;
    }

    /** Set before the group is added to Options. */
    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isRequired() {
        return required;
    }

    void setSelected(Option option) {
        selected = option;
    }

    /** Names the group's options in a MissingOptionException, e.g. "[x | y]". */
    @Override
    public String toString() {
        return options.stream().map(Option::getKey).collect(Collectors.joining(" | ", "[", "]"));
    }
}
