package org.apache.a.a;

/** Thrown when the arguments do not fit the Options. */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
