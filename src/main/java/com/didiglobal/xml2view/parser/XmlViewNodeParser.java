package com.didiglobal.xml2view.parser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a card template's DOM tree into XmlViewNodes, binding the card's data into the attribute
 * values: each {{path}} is replaced with the data's value at that dotted path (array items by
 * index, e.g. {{items.0.title}}), or with nothing when the data has none.
 */
public class XmlViewNodeParser {
    private static final Pattern BINDING = Pattern.compile("\\{\\{\\s*([^}]*?)\\s*\\}\\}");

    public XmlViewNode parse(Element element, JSONObject data) {
        HashMap<String, Object> attributes = new HashMap<>();
        NamedNodeMap map = element.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
            Node attribute = map.item(i);
            attributes.put(attribute.getNodeName(), bind(attribute.getNodeValue(), data));
        }
        List<XmlViewNode> children = null;
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) {
                if (children == null) {
                    children = new ArrayList<>();
                }
                children.add(parse((Element) nodes.item(i), data));
            }
        }
        return new XmlViewNode(element, attributes, children);
    }

    private static String bind(String value, JSONObject data) {
        Matcher matcher = BINDING.matcher(value);
        StringBuffer bound = new StringBuffer();
        while (matcher.find()) {
            Object found = lookup(data, matcher.group(1));
            matcher.appendReplacement(bound, Matcher.quoteReplacement(found == null ? "" : found.toString()));
        }
        matcher.appendTail(bound);
        return bound.toString();
    }

    private static Object lookup(JSONObject data, String path) {
        Object current = data;
        for (String key : path.split("\\.")) {
            if (current instanceof JSONObject) {
                current = ((JSONObject) current).opt(key);
            } else if (current instanceof JSONArray && key.matches("\\d+")) {
                current = ((JSONArray) current).opt(Integer.parseInt(key));
            } else {
                return null;
            }
        }
        return current == JSONObject.NULL ? null : current;
    }
}
