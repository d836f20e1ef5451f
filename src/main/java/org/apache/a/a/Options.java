package org.apache.a.a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The options a Parser accepts, by key; names may be given with or without leading hyphens. */
public class Options {
    private final Map<String, Option> options = new LinkedHashMap<>();
    private final Map<String, OptionGroup> groups = new HashMap<>();
    private final List<Object> required = new ArrayList<>();

    public Options addOption(Option option) {
        options.put(option.getKey(), option);
        if (option.isRequired() && !required.contains(option.getKey())) {
            required.add(option.getKey());
        }
        return this;
    }

    public Options addOptionGroup(OptionGroup group) {
        if (group.isRequired()) {
            required.add(group);
        }
        for (Option option : group.options) {
            option.setRequired(false);
            addOption(option);
            groups.put(option.getKey(), group);
        }
        return this;
    }

    public Collection<Option> getOptions() {
        return Collections.unmodifiableCollection(options.values());
    }

    /** Keys of the required options, and the required groups. */
    public List<Object> getRequiredOptions() {
        return Collections.unmodifiableList(required);
    }

    public boolean hasOption(String name) {
        return options.containsKey(Util.stripLeadingHyphens(name));
    }

    public Option getOption(String name) {
        return options.get(Util.stripLeadingHyphens(name));
    }

    public OptionGroup getOptionGroup(Option option) {
        return groups.get(option.getKey());
    }
}
