/*
 * Defines two message types: Tree, with a ContextMessage, a Node and a count, and the nested Node,
 * with a ContextMessage child and a count. Each type has its own dispatch method, init-state byte,
 * default instance and parser field, so the two never share state or locks. Node's static block
 * runs on Node's first use, which can come after Tree's. Ref from this package holds a Tree.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser;

public final class Tree extends GeneratedMessageLite<Tree, Tree.TreeBuilder> implements MessageLiteOrBuilder {
    private static volatile Parser<Tree> PARSER;
    public static final Tree DEFAULT_INSTANCE;
    public int count;
    /**
     * first and Node.child both have type ContextMessage; both start null.
     */
    public ContextMessage first;
    /**
     * Holds a Node, so a Tree reaches two ContextMessage values: first directly and one more
     * through second.child.
     */
    public Node second;
    private byte memoizedIsInitialized = 2;

    /**
     * A message type nested in Tree with its own static state; Node.PARSER and
     * Node.DEFAULT_INSTANCE are separate from Tree's fields of the same names.
     */
    public static final class Node extends GeneratedMessageLite<Node, Node.NodeBuilder> implements MessageLiteOrBuilder {
        private static volatile Parser<Node> PARSER;
        public static final Node DEFAULT_INSTANCE;
        public ContextMessage child;
        public int count;
        /**
         * Each Node keeps its own byte; setting it on a Node held in Tree.second does not change
         * the Tree's byte.
         */
        private byte memoizedIsInitialized = 2;

        public static final class NodeBuilder extends GeneratedMessageLite.Builder<Node, NodeBuilder> implements MessageLiteOrBuilder {
            NodeBuilder() {
                super(Node.DEFAULT_INSTANCE);
            }
        }

        private Node() {
        }

        // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
        @Override
        protected final Object a(int methodToInvoke, Object obj) {
            switch (methodToInvoke) {
                case 1:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case 2:
                    this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                    return null;
                case 3:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
                case 4:
                    return new Node();
                case 5:
                    return new NodeBuilder();
                case 6:
                    return DEFAULT_INSTANCE;
                case 7:
                    Parser<Node> parser = PARSER;
                    if (parser == null) {
                        // Locks Node.class, not Tree.class, so creating Node's parser does not
                        // wait on Tree's.
                        synchronized (Node.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            Node defaultInstance = new Node();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Node.class, defaultInstance);
        }
    }

    /**
     * Declared after Node; both builders start from their own class's DEFAULT_INSTANCE.
     */
    public static final class TreeBuilder extends GeneratedMessageLite.Builder<Tree, TreeBuilder> implements MessageLiteOrBuilder {
        TreeBuilder() {
            super(Tree.DEFAULT_INSTANCE);
        }
    }

    private Tree() {
    }

    // 1/2: get/set memoized init state, 3: message info, 4: new instance, 5: new builder, 6: default instance, 7: parser
    @Override
    protected final Object a(int methodToInvoke, Object obj) {
        switch (methodToInvoke) {
            case 1:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new Tree();
            case 5:
                return new TreeBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Same double-checked pattern as in Node, on Tree's own volatile field.
                Parser<Tree> parser = PARSER;
                if (parser == null) {
                    synchronized (Tree.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creates only Tree's default instance. Node's is made in Node's own static block when
        // Node is first initialized, so a default Tree has a null second.
        Tree defaultInstance = new Tree();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Tree.class, defaultInstance);
    }
}
