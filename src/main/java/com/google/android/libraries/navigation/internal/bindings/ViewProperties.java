/*
 * Builds binding elements that tie an attribute name to a field reader, a property binding or a
 * fixed value, and combines existing elements or actions under a Boolean condition. The
 * conditional builders work in two levels: ifThenElse pairs the child nodes of two actions by
 * index, and ifThenElseNode merges each pair by kind. Pairs of elements become conditional
 * elements, and pairs of actions recurse. The emptiness test isEmpty2 backs both emptyCheck and
 * EmptyCheckProperty.
 */
package com.google.android.libraries.navigation.internal.bindings;

import static com.google.android.libraries.navigation.internal.base.Preconditions.checkArgument;
import static com.google.android.libraries.navigation.internal.collect.ArrayUtils.copyOf;

import com.google.android.libraries.navigation.internal.collect.Iterables;
import com.google.android.libraries.navigation.internal.properties.BindingChipElement;
import com.google.android.libraries.navigation.internal.properties.ChipAction;
import com.google.android.libraries.navigation.internal.properties.ChipAttribute;
import com.google.android.libraries.navigation.internal.properties.ChipElement;
import com.google.android.libraries.navigation.internal.properties.ConditionalChipElement;
import com.google.android.libraries.navigation.internal.properties.EmptyNode;
import com.google.android.libraries.navigation.internal.properties.PredicatePropertyElement;
import com.google.android.libraries.navigation.internal.properties.ValueChipElement;
import com.google.android.libraries.navigation.internal.values.ValueFactory;

import java.util.Collection;

/**
 * Utility functions for compound properties.
 */
public final class ViewProperties {

    /**
     * Merges one pair of nodes under the condition; it recurses through ifThenElse when both nodes
     * are actions, so nested actions are merged at every depth.
     */
    private static <V extends ChipItem> ChipAttribute<V> ifThenElseNode(PropertyBinding<V, Boolean> condition, ChipAttribute<V> thenNode,
                                                                        ChipAttribute<V> elseNode) {
        // Both slots empty keep a null in the result array; if only one is null, neither
        // instanceof test below matches and it throws.
        if (thenNode == null && elseNode == null) {
            return null;

        } else if (thenNode == EmptyNode.instance() && elseNode == EmptyNode.instance()) {
            // Both sides are the same shared empty node, so no condition is needed and the node is
            // returned as is.
            return (ChipAttribute<V>) EmptyNode.instance();

        } else if (thenNode instanceof ChipElement && elseNode instanceof ChipElement) {
            return ifThenElseWithCondition(condition, (ChipElement<V>) thenNode, (ChipElement<V>) elseNode);

        } else if (thenNode instanceof ChipAction && elseNode instanceof ChipAction) {
            return ifThenElse(condition, (ChipAction<V>) thenNode, (ChipAction<V>) elseNode);

        } else {
            // Reached when the two nodes differ in kind or exactly one of them is null.
            throw new IllegalArgumentException(
                    "ifThenElse was called with incompatible thenNode and elseNode: each PropertyNode in thenNode should be compatible with the corresponding PropertyNode in elseNode.");
        }
    }

    public static <T extends ChipItem> ChipElement<T>
                    ifThenElseByPredicate(ContextFieldReaderBase<T, Boolean> condition,
                                          ChipElement<T> thenNode, ChipElement<T> elseNode)
    {
        // Adapts the field reader to a PropertyBinding so the same conditional element type serves
        // both entry points.
        PropertyBinding<T, Boolean> reader = PropertyBindings.fromFieldReader(condition);

        return ifThenElseWithCondition(reader, thenNode, elseNode);
    }

    /*
        Creates an element that picks thenNode or elseNode by the condition read from the reader
     */
    public static <T extends ChipItem> ChipElement<T> ifThenElseWithCondition(
                PropertyBinding<T, Boolean> reader, ChipElement<T> thenNode,
                ChipElement<T> elseNode
            ) {

        return new ConditionalChipElement<>(reader, thenNode, elseNode);
    }

    public static <T extends ChipItem> ChipAction<T> ifThenElse(
            PropertyBinding<T, Boolean> condition,
            ChipAction<T> thenNode,
            ChipAction<T> elseNode
    ) {
        // The lengths must match because nodes are paired by index; for example, three nodes
        // against two throws before anything is built.
        checkArgument(
            thenNode.propertyNodes.length == elseNode.propertyNodes.length,
            "ifThenElse was called with incompatible thenNode and elseNode: each CompoundViewProperty should have the same number of PropertyNodes.");
        // Every slot is overwritten in the loop below, so this copy only sets up an array of the
        // right length.
        ChipAttribute<T>[] newNodes =
            copyOf(thenNode.propertyNodes, thenNode.propertyNodes.length);
        for (int i = 0; i < thenNode.propertyNodes.length; i++) {
            // Slot i pairs thenNode's i-th node with elseNode's i-th node; a mismatched pair
            // throws from ifThenElseNode.
            newNodes[i] =
                ifThenElseNode(condition, thenNode.propertyNodes[i], elseNode.propertyNodes[i]);
        }

        return ChipAction.of(newNodes);
    }

    public static <V extends ChipItem> ChipElement<V> bindProperty(
            AttributeName key, ContextFieldReaderBase<V, ?> fieldReader) {
        // These three overloads use BindingBase.DEFAULT_HANDLER as the handler.
        return bindProperty(key, fieldReader, BindingBase.DEFAULT_HANDLER);
    }

    public static <V extends ChipItem> ChipElement<V> bindCompoundProperty(
            AttributeName key, PropertyBinding<V, ?> reader) {
        return bindCompoundProperty(key, reader, BindingBase.DEFAULT_HANDLER);
    }

    public static <V extends ChipItem> ChipElement<V> bindValue(
            AttributeName key, Object value) {
        return bindValue(key, value, BindingBase.DEFAULT_HANDLER);
    }

    public static <V extends ChipItem> ChipElement<V> bindProperty(
            AttributeName key, ContextFieldReaderBase<V, ?> fieldReader,
            AttributeHandler fh) {

        return new PredicatePropertyElement<V>(key, fieldReader, fh);
    }

    public static <V extends ChipItem> ChipElement<V> bindCompoundProperty(
            AttributeName key, PropertyBinding<V, ?> reader, AttributeHandler fh) {
        return new BindingChipElement<V>(key, reader, fh);
    }

    public static <V extends ChipItem> ChipElement<V> bindValue(AttributeName key,
                                                                Object value, AttributeHandler fh) {

        // ValueFactory.of runs once here on the fixed value, when the element is built.
        return new ValueChipElement<V>(key, value, fh, ValueFactory.of(value));
    }

    /**
     * Only null, zero-length text and empty collections or iterables count as empty; "" gives true
     * but " " gives false, and other objects such as 0 or Boolean.FALSE give false.
     */
    public static boolean isEmpty2(Object object) {
        if (object == null) {
            return true;
        } else if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        } else if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        } else if (object instanceof Iterable) {
            return Iterables.isEmpty((Iterable<?>) object);
        }
        return false;
    }

    public static <V extends ChipItem> PropertyBinding<V, Boolean> emptyCheck(
            PropertyBinding<V, ?> delegate) {
        // The wrapper calls isEmpty2 on each value read from the delegate, so the result is a
        // Boolean binding that can serve as an ifThenElse condition.
        return new EmptyCheckProperty(delegate);
    }

}
