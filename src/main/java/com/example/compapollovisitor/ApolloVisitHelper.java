package com.example.compapollovisitor;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Notes the experiment names that the program's features read. */
public final class ApolloVisitHelper {

    private static final ApolloVisitHelper INSTANCE = new ApolloVisitHelper();

    private final Set<String> keys = new CopyOnWriteArraySet<>();

    private ApolloVisitHelper() {
    }

    public static ApolloVisitHelper getInstance() {
        return INSTANCE;
    }

    public void addApolloKey(String key) {
        if (key != null) {
            keys.add(key);
        }
    }
}
