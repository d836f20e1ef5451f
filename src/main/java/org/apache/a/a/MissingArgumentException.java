package org.apache.a.a;

/** An option that takes an argument was given without one. */
public class MissingArgumentException extends ParseException {
    public MissingArgumentException(Option option) {
        super("Missing argument for option: " + option.getKey());
    }
}
