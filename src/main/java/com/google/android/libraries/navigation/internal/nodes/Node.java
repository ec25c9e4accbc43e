/*
 * Holds a kind number, a Place metadata reference and a child of its own type, so nodes can be
 * linked through child. Like ItemList, it keeps a one-byte flag that case 1 of a(int, Object)
 * writes and case 0 reads. The remaining cases return new instances, new builders, the default
 * instance, or a parser built once.
 */
package com.google.android.libraries.navigation.internal.nodes;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.messages4.Place;

public final class Node extends ap_2<Node, Node.Builder> implements cl_2 {
    public static final class Builder extends ap_2.b_2<Node, Builder> implements cl_2 {
        Builder() {
            super(Node.DEFAULT_INSTANCE);
        }
    }

    public static final Node DEFAULT_INSTANCE;
    private static volatile ct_2<Node> parser;
    /**
     * The default instance leaves child null, so it is linked to no other node.
     */
    public Node child;
    public int kind;
    private byte memoizedInitialized;
    public Place metadata;

    static {
        DEFAULT_INSTANCE = new Node();
        ap_2.a(Node.class, Node.DEFAULT_INSTANCE);
    }

    private Node() {
        super();
        // The value 2 lasts only until the first case 1 request replaces it with 0 or 1.
        this.memoizedInitialized = 2;
    }

    @Override
    protected final Object a(int operation, Object argument) {
        switch(operation - 1) {
            case 0: {
                return this.memoizedInitialized;
            }
            case 1: {
                // Only whether the argument is null matters: null stores 0 and any object stores
                // 1.
                byte initialized = (byte) (argument == null ? 0 : 1);
                this.memoizedInitialized = initialized;
                return null;
            }
            case 2: {
                // The array has three entries, the same count as the public instance fields child,
                // kind and metadata.
                Object[] objects = new Object[]{"", "", ""};
                return ap_2.a(Node.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Node();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return Node.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily create the shared parser with double-checked locking.
                ct_2 result = Node.parser;
                if(result == null) {
                    Class lock = Node.class;
                    synchronized(lock) {
                        // Reading the field again under the lock keeps two threads that both found
                        // it null from building two parsers.
                        result = Node.parser;
                        if(result == null) {
                            result = new ap_2.a_2(Node.DEFAULT_INSTANCE);
                            Node.parser = result;
                        }
                    }
                }

                return result;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
