package com.didiglobal.xml2view.parser;

import org.w3c.dom.Element;

import java.util.HashMap;
import java.util.List;

/**
 * One element of a card template with its data-bound attributes; XCardRenderer turns the tree of
 * these into views.
 */
public class XmlViewNode {
    public final Element element;
    /** Attribute values, bound to the card's data. */
    public final HashMap<String, Object> attributes;
    /** Child element nodes in document order; null when there are none. */
    public final List<XmlViewNode> children;

    public XmlViewNode(Element element, HashMap<String, Object> attributes, List<XmlViewNode> children) {
        this.element = element;
        this.attributes = attributes;
        this.children = children;
    }
}
