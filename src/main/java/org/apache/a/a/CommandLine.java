package org.apache.a.a;

import java.util.ArrayList;
import java.util.List;

/** What a Parser found: the options given (with their values) and the remaining arguments. */
public class CommandLine {
    private final List<String> args = new ArrayList<>();
    private final List<Option> options = new ArrayList<>();

    void addArg(String arg) {
        args.add(arg);
    }

    void addOption(Option option) {
        options.add(option);
    }

    public boolean hasOption(String name) {
        return find(name) != null;
    }

    /** The option's first value, or null. */
    public String getOptionValue(String name) {
        Option option = find(name);
        String[] values = option == null ? null : option.getValues();
        return values == null ? null : values[0];
    }

    public List<String> getArgList() {
        return args;
    }

    private Option find(String name) {
        String key = Util.stripLeadingHyphens(name);
        for (Option option : options) {
            if (option.getKey().equals(key)) {
                return option;
            }
        }
        return null;
    }
}
