package org.apache.a.a;

import java.util.ArrayList;
import java.util.List;

/** One option, given on the command line as "-" + key; with hasArg it takes one value. */
public class Option implements Cloneable {
    private final String key;
    private final boolean hasArg;
    private boolean optionalArg;
    private boolean required;
    private List<String> values = new ArrayList<>();

    public Option(String key, boolean hasArg) {
        this.key = key;
        this.hasArg = hasArg;
    }

    public String getKey() {
        return key;
    }

    public boolean hasArg() {
        return hasArg;
    }

    /** With hasArg, lets the option be given without its value. */
    public void setOptionalArg(boolean optionalArg) {
        this.optionalArg = optionalArg;
    }

    public boolean hasOptionalArg() {
        return optionalArg;
    }

    /** Set before the option is added to Options. */
    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isRequired() {
        return required;
    }

    /** The values given, or null when there are none. */
    public String[] getValues() {
        return values.isEmpty() ? null : values.toArray(new String[0]);
    }

    /** Throws a RuntimeException when the option takes no (further) value. */
    void addValueForProcessing(String value) {
        if (!hasArg || !values.isEmpty()) {
            throw new RuntimeException("Cannot add value, list full.");
        }
        values.add(value);
    }

    void clearValues() {
        values.clear();
    }

    /** A copy with its own value list. */
    @Override
    public Object clone() {
        try {
            Option copy = (Option) super.clone();
            copy.values = new ArrayList<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
