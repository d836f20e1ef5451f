package org.apache.a.a;

final class Util {
    private Util() {
    }

    /** "--name" and "-name" become "name"; other text is returned as it is. */
    static String stripLeadingHyphens(String str) {
        if (str.startsWith("--")) {
            return str.substring(2);
        }
        return str.startsWith("-") ? str.substring(1) : str;
    }
}
