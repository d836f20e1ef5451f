package org.b;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Keeps one instance per name; a deserialized NamedValue resolves to the one kept for its name. */
public final class Values {
    private static final Map<String, Named> KEPT = Collections.synchronizedMap(new HashMap<>());

    private Values() {
    }

    /** Keeps value for its name unless one is kept already; returns the one kept. */
    public static Named keep(Named value) {
        Named old = KEPT.putIfAbsent(value.getName(), value);
        return old == null ? value : old;
    }

    /** The instance kept for name, or null. */
    public static Named lookup(String name) {
        return KEPT.get(name);
    }
}
