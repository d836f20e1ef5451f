package org.apache.a.a;

/** A dashed token names no option in the Options. */
public class UnrecognizedOptionException extends ParseException {
    private final String option;

    public UnrecognizedOptionException(String message, String option) {
        super(message);
        this.option = option;
    }

    /** The token as it was given, e.g. "-x". */
    public String getOption() {
        return option;
    }
}
