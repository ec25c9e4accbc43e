/*
 * Keeps one process-wide registry of flow tracers keyed by flow id, a reverse index from node key
 * to the flow or flows that use that key, and a buffer of recent events. registerFlow links parent
 * and child nodes, groups nodes by key, replays the buffered events into the new tracer, and only
 * then indexes the flow. All reads and writes of the three mutable maps and the event buffer go
 * through synchronized methods. The one exception is getDetector, whose map is filled only in the
 * constructor.
 */
package app.flow;

import com.didiglobal.lambo.looper.FixedLinkedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.flow2.FlowData;
import app.flow2.NodeInfo;
import app.flowevent.BaseEventHandler;
import app.flowevent.FlowEvent;
import app.stats.DurationHandler;
import app.stats.EndHandler;
import app.stats.StatsHandler;
import app.stats.TimeTakenHandler;

class FlowRegistry extends BaseEventHandler {

    /**
     * Volatile so that the double-checked null test in getInstance sees a fully built registry.
     */
    private static volatile FlowRegistry instance;

    /**
     * Keyed by flow id. A second registration with the same id is ignored, so the first tracer
     * stays.
     */
    private final Map<String, FlowTracer> flowsById = new HashMap<>();

    /**
     * Each value is either a single FlowData or, once a second flow shares the key, a FlowData[].
     * getFlowsForNodeKey turns both forms into an array.
     */
    private final Map<String, Object> flowsByNodeKey = new HashMap<>();

    /**
     * Created with capacity 20. registerFlow replays these events into each new tracer, so events
     * added before a flow is registered can still reach it.
     */
    private final FixedLinkedList<FlowEvent> recentEvents = new FixedLinkedList<>(20);

    /**
     * Filled only in the constructor and never changed afterwards, which is why getDetector reads
     * it without locking.
     */
    private final Map<String, StatsHandler> detectors = new HashMap<>();

    // Singleton
    private FlowRegistry() {
        detectors.put("node_report", new EndHandler());
        detectors.put("time_taken", new TimeTakenHandler());
        detectors.put("timing_detection", new DurationHandler());
    }

    public static FlowRegistry getInstance() {
        if (instance == null) {
            synchronized (FlowRegistry.class) {
                if (instance == null) {
                    instance = new FlowRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Parse a {@link FlowData} and add its tracer to {@link #flowsById}.
     */
    public synchronized void registerFlow(FlowData flow) throws Exception {
        // A repeated id returns at once, and the existing tracer and indexes stay exactly as they
        // were.
        if (flowsById.containsKey(flow.flowId)) {
            return;
        }
        // Indexed by nodeId. If two nodes share an id, the later one wins the slot and becomes the
        // one that parent lookups find.
        Map<String, NodeInfo> nodeMap = new HashMap<>(flow.nodeList.length);
        for (NodeInfo node : flow.nodeList) {
            nodeMap.put(node.nodeId, node);
        }

        // create node parent-child relationship
        for (NodeInfo node : flow.nodeList) {
            String[] parentIds = node.parents;
            // A node with no parents is a root and starts enabled. Every other node starts
            // disabled.
            if (parentIds == null || parentIds.length == 0) {
                node.defaultEnabled = true;
                continue;
            }
            node.defaultEnabled = false;
            for (String parentId : parentIds) {
                NodeInfo parentNode = nodeMap.get(parentId);
                if (parentNode == null) {
                    // This throws before any registry map is written, so the flow is left
                    // unregistered and can be registered again. The NodeInfo objects may already
                    // have been changed by the loop.
                    throw new Exception("Invalid node parent id: " + parentId);
                }
                // Any node that is some node's parent is marked not visible by default.
                parentNode.defaultVisible = false;
                if (parentNode.children == null) {
                    parentNode.children = new NodeInfo[] { node };
                } else {
                    // The children array grows by one slot per link. For example, children [A]
                    // plus B is copied to length 2, and B is placed at index 1.
                    parentNode.children = Arrays.copyOf(parentNode.children,
                                    parentNode.children.length + 1);
                    parentNode.children[parentNode.children.length - 1] = node;
                }
            }
        }
        // Groups nodes by nodeKey using the same single-or-array form. With three nodes sharing
        // key "k", the value goes from n1 to [n1, n2] to [n1, n2, n3].
        Map<String, Object> nodeKeys = new HashMap<>(flow.nodeList.length);
        for (NodeInfo node : flow.nodeList) {
            Object tmp = nodeKeys.get(node.nodeKey);
            if (tmp == null) {
                tmp = node;
            } else if (tmp instanceof NodeInfo) {
                tmp = new NodeInfo[] { (NodeInfo) tmp, node };
            } else {
                NodeInfo[] array = (NodeInfo[]) tmp;
                tmp = Arrays.copyOf(array, array.length + 1);
                ((NodeInfo[])tmp)[((NodeInfo[]) tmp).length - 1] = node;
            }
            nodeKeys.put(node.nodeKey, tmp);
        }
        // Stays null when the flow has no break nodes. Break nodes are keyed by nodeKey, and a
        // later node with the same key replaces an earlier one.
        Map<String, NodeInfo> breakNodes = null;
        if (flow.breakNodeList != null && flow.breakNodeList.length > 0) {
            breakNodes = new HashMap<>(flow.breakNodeList.length);
            for (NodeInfo node : flow.breakNodeList) {
                breakNodes.put(node.nodeKey, node);
            }
        }

        FlowTracer flowTracer = new FlowTracer(flow, nodeMap, nodeKeys, breakNodes);
        Iterator<FlowEvent> iter = recentEvents.iterator();
        while (iter.hasNext()) {
            FlowEvent event = iter.next();
            // A type 1 event reaches the tracer only if its key is a node key or a break-node key.
            // A type 3 event reaches it only if the tracer hasBranches. Events of any other type
            // are not replayed.
            if (event.type == 1) {
                // A key that is both a node and a break node delivers the event once.
                if (nodeKeys.get(event.key) != null
                        || (breakNodes != null && breakNodes.get(event.key) != null)) {
                    flowTracer.handleEvent(event);
                }
            } else if (event.type == 3) {
                if (flowTracer.hasBranches()) {
                    flowTracer.handleEvent(event);
                }
            }
        }
        Object tmp;
        // Adds this flow to the reverse index under each of its distinct node keys, using the same
        // growth rule as nodeKeys.
        for (String key : nodeKeys.keySet()) {
            tmp = flowsByNodeKey.get(key);
            if (tmp == null) {
                tmp = flow;
            } else if (tmp instanceof FlowData) {
                tmp = new FlowData[] { (FlowData) tmp, flow };
            } else if (tmp instanceof FlowData[]) {
                FlowData[] array = (FlowData[]) tmp;
                tmp = Arrays.copyOf(array, array.length + 1);
                ((FlowData[]) tmp)[((FlowData[]) tmp).length - 1] = flow;
            }
            flowsByNodeKey.put(key, tmp);
        }
        if (breakNodes != null) {
            for (String key : breakNodes.keySet()) {
                // A break key that is also a node key was indexed in the loop above, so skipping
                // it keeps the flow from being listed twice under one key.
                if (nodeKeys.containsKey(key)) {
                    continue;
                }
                tmp = flowsByNodeKey.get(key);
                if (tmp == null) {
                    tmp = flow;
                } else if (tmp instanceof FlowData) {
                    tmp = new FlowData[] { (FlowData) tmp, flow };
                } else if (tmp instanceof FlowData[]) {
                    FlowData[] array = (FlowData[]) tmp;
                    tmp = Arrays.copyOf(array, array.length + 1);
                    ((FlowData[]) tmp)[((FlowData[]) tmp).length - 1] = flow;
                }
                flowsByNodeKey.put(key, tmp);
            }
        }
        // The tracer is stored last, so a failure in any earlier step never leaves an id that
        // would block a later retry at the duplicate check.
        flowsById.put(flow.flowId, flowTracer);
    }

    /**
     * Builds a new list holding only tracers for which hasBranches is true. The order follows
     * HashMap iteration and is not defined.
     */
    public synchronized List<FlowTracer> getActiveFlows() {
        List<FlowTracer> tracers = new ArrayList<>();
        Iterator<Map.Entry<String, FlowTracer>> iterator = flowsById.entrySet().iterator();
        while (iterator.hasNext()) {
            FlowTracer tracer = iterator.next().getValue();
            if (tracer.hasBranches()) {
                tracers.add(tracer);
            }
        }
        return tracers;
    }

    /**
     * Returns null for an unknown key. For the array form, it returns the stored array itself
     * rather than a copy.
     */
    public synchronized FlowData[] getFlowsForNodeKey(String nodeKey) {
        Object tmp = flowsByNodeKey.get(nodeKey);
        if (tmp instanceof FlowData) {
            return new FlowData[] {(FlowData) tmp};
        } else if (tmp instanceof FlowData[]) {
            return (FlowData[]) tmp;
        }
        return null;
    }

    public synchronized void addEvent(FlowEvent event) {
        recentEvents.add(event);
    }

    public synchronized FlowTracer getFlow(String flowId) {
        return flowsById.get(flowId);
    }

    /**
     * Returns null for any id other than the three registered in the constructor.
     */
    public StatsHandler getDetector(String detectorId) {
        return detectors.get(detectorId);
    }
}
