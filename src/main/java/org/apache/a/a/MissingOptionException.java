package org.apache.a.a;

import java.util.List;
import java.util.stream.Collectors;

/** Required options (or required groups) were not given; the message names them. */
public class MissingOptionException extends ParseException {
    public MissingOptionException(List<?> missing) {
        super("Missing required option" + (missing.size() == 1 ? "" : "s") + ": "
                + missing.stream().map(String::valueOf).collect(Collectors.joining(", ")));
    }
}
