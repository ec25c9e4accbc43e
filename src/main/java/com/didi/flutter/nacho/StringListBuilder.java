package com.didi.flutter.nacho;

import java.util.ArrayList;
import java.util.List;

/**
 * An engine for the container to start: its id and the arguments its Dart program starts with.
 */
public class StringListBuilder {

    private final String name;
    private final List<String> args = new ArrayList<>();

    public StringListBuilder(String name) {
        this.name = name;
    }

    public StringListBuilder add(String arg) {
        args.add(arg);
        return this;
    }

    public String getName() {
        return name;
    }

    public String[] build() {
        return args.toArray(new String[0]);
    }
}
