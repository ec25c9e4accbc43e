/*
 * Traces one flow's progress through its nodes and reports it as FlowResult objects. Node events
 * (type 1) are looked up by key in eventData, which holds either a single NodeInfo or an array of
 * candidates. handleNode or handleCandidates routes them to handlers that append NodeRecords to
 * per-branch lists, an abnormal list and a key-node list; named events (type 3) are kept as
 * pending records while a trace is under way. A trace begins at a defaultEnabled node, a later
 * node joins the branch whose latest record is one of its parents, and uploadMode decides whether
 * a node emits a result and clears the trace. Per-node functions run through StatsHandler
 * detectors whose listeners emit further results, and all results go out via MainThreadDispatcher.
 */
package app.flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.stats.PlaybackState;
import app.stats.StatsHandler;
import app.flow2.FlowData;
import app.flow2.FlowResult;
import app.flow2.FunctionInfo;
import app.flow2.NodeInfo;
import app.flow2.NodeRecord;
import app.flowevent.BaseEventHandler;
import app.flowevent.FlowEvent;

class FlowTracer extends BaseEventHandler {
    private FlowData flowConfig;
    private final Map<String, NodeInfo> nodeMap;
    /**
     * One record list per branch, with index 0 the branch the trace started on. Null means no
     * trace; once created, it always holds at least that first list.
     */
    private volatile List<List<NodeRecord>> branchRecords;
    /**
     * Records created as abnormal; a non-null list turns completion code 1000 into 1001 and 1002
     * into 1003.
     */
    private volatile List<NodeRecord> abnormalRecords;
    /**
     * First record seen for each key among isKey nodes, kept across all branches until a reset.
     */
    private volatile List<NodeRecord> keyNodeRecords;
    /**
     * Maps a node key to either one NodeInfo or a NodeInfo[] of candidates; any other value is
     * treated as an unknown key.
     */
    private final Map<String, Object> eventData;
    /**
     * Named events captured while a trace exists, marked with index -10 and merged into the
     * time-sorted record list.
     */
    private volatile List<NodeRecord> pendingRecords;
    /**
     * Per-key nodes used when an event fits no branch; may be null.
     */
    private final Map<String, NodeInfo> fallbackNodeMap;

    public FlowTracer(FlowData flowConfig, Map<String, NodeInfo> nodeMap, Map<String, Object> flowEventData, Map<String, NodeInfo> fallbackNodeMap) {
        this.flowConfig = flowConfig;
        this.nodeMap = nodeMap;
        this.eventData = flowEventData;
        this.fallbackNodeMap = fallbackNodeMap;
    }

    /**
     * Builds a record and files it. Abnormal records go only to abnormalRecords, others with a
     * non-negative index go to that branch, and a non-abnormal record with index -1 is returned
     * without being stored anywhere. Creating branchRecords here is what starts a trace, so
     * handleFirstNode's call with index 0 opens branch 0.
     */
    private NodeRecord createRecord(int branchIndex, NodeInfo node, FlowEvent event, boolean isAbnormal) {
        NodeRecord record = new NodeRecord();
        record.index = branchIndex;
        record.key = (String) event.key;
        record.when = event.when;

        if (node != null) {
            record.nodeId = node.nodeId;

            if (event.data != null && node.customData != null) {
                // Event data is copied first and node customData second, so on a shared key the
                // node wins: event {a=1} with customData {a=2} gives a=2.
                Map<String, Object> data = new HashMap<>(event.data.size() + node.customData.size());
                data.putAll(event.data);
                data.putAll(node.customData);
                record.data = data;
            } else if (event.data != null) {
                record.data = new HashMap<>(event.data.size());
                record.data.putAll(event.data);
            } else if (node.customData != null) {
                record.data = new HashMap<>(node.customData.size());
                record.data.putAll(node.customData);
            }

            // key nodes are recorded once per key
            if (node.isKey) {
                if (keyNodeRecords == null) {
                    keyNodeRecords = new ArrayList<>();
                }
                boolean isKeyNodeRepeat = false;
                // Scans from newest to oldest for a record with the same key; the record is still
                // filed in its branch or abnormal list below even when it is a repeat.
                for (int i = keyNodeRecords.size() - 1; i >= 0; i--) {
                    NodeRecord keyNodeRecord = keyNodeRecords.get(i);
                    if (Objects.equals(keyNodeRecord.key, record.key)) {
                        isKeyNodeRepeat = true;
                        break;
                    }
                }
                if (!isKeyNodeRepeat) {
                    keyNodeRecords.add(record);
                }
            }
        }

        if (isAbnormal) {
            if (abnormalRecords == null) {
                abnormalRecords = new ArrayList<>();
            }
            abnormalRecords.add(record);
        } else if (branchIndex >= 0) {
            if (branchRecords == null) {
                branchRecords = new ArrayList<>();
                branchRecords.add(new ArrayList<>());
            }
            // An index past the last branch falls back to branch 0: with branches [b0, b1], index
            // 5 lands in b0.
            if (branchRecords.size() > branchIndex) {
                branchRecords.get(branchIndex).add(record);
            } else {
                branchRecords.get(0).add(record);
            }
        }
        return record;
    }

    /**
     * Abnormal records are left out. Collections.sort is stable, so records with equal timestamps
     * keep branch order, with pending records after branch records.
     */
    private List<NodeRecord> collectRecords() {
        List<NodeRecord> allRecords = new ArrayList<>();
        if (branchRecords != null) {
            for (List<NodeRecord> branch : branchRecords) {
                allRecords.addAll(branch);
            }
        }
        if (pendingRecords != null) {
            allRecords.addAll(pendingRecords);
        }
        Collections.sort(allRecords, new Comparator<NodeRecord>() {
            @Override
            public int compare(NodeRecord o1, NodeRecord o2) {
                return Long.compare(o1.when, o2.when);
            }
        });
        return allRecords;
    }

    /**
     * Handles a node that fits no branch and has no fallback. A node that is not defaultVisible is
     * searched for by nodeId anywhere in any branch, not only at the end. If found, it either
     * continues that branch (allowRepeat) or is kept as abnormal and emitted with 2002; if never
     * seen, it is only kept as abnormal. A defaultVisible node is kept as abnormal and then
     * treated as a finishing node.
     */
    private void handleSequentialNode(NodeInfo nodeInfo, FlowEvent event) {
        if (!nodeInfo.defaultVisible) {
            boolean isFound = false;
            int branchIndex = -1;
            for (int i = 0; i < branchRecords.size(); i++) {
                List<NodeRecord> records = branchRecords.get(i);
                for (int j = records.size() - 1; j >= 0; j--) {
                    NodeRecord record = records.get(j);
                    if (Objects.equals(record.nodeId, nodeInfo.nodeId)) {
                        isFound = true;
                        branchIndex = i;
                        break;
                    }
                }
                if (isFound) {
                    break;
                }
            }
            if (isFound) {
                if (nodeInfo.allowRepeat) {
                    handleRunningBranch(branchIndex, nodeInfo, event);
                } else {
                    NodeRecord newNodeRecord = createRecord(branchIndex, nodeInfo, event, true);
                    emitWithCode(2002, newNodeRecord);
                }
            } else {
                createRecord(-1, nodeInfo, event, true);
            }
            return;
        }

        NodeRecord newNodeRecord = createRecord(-1, nodeInfo, event, true);
        runFunctions(nodeInfo, event, newNodeRecord);
        if (nodeInfo.isAbnormal) {
            emitWithCode(2003, newNodeRecord);
        } else if (nodeInfo.isUpload) {
            emitWithCode(2000, newNodeRecord);
        }
        // uploadMode 0 emits and clears, 1 only emits, 3 only clears, and other values do neither.
        // The record was just added to abnormalRecords, so the code here is always 1001.
        if (nodeInfo.uploadMode == 0 || nodeInfo.uploadMode == 1) {
            emitWithCode(Objects.isNull(abnormalRecords) ? 1000 : 1001, newNodeRecord);
        }
        if (nodeInfo.uploadMode == 0 || nodeInfo.uploadMode == 3) {
            resetRecords();
        }
    }

    /**
     * Records the event as abnormal with no node attached, then emits 1001 only if every candidate
     * is defaultVisible; an empty candidate array also emits.
     */
    private void handleNodeGroup(NodeInfo[] nodeInfos, FlowEvent event) {
        NodeRecord newNodeRecord = createRecord(-1, null, event, true);
        boolean isFinished = true;
        for (NodeInfo info : nodeInfos) {
            if (!info.defaultVisible) {
                isFinished = false;
                break;
            }
        }
        if (isFinished) {
            emitWithCode(1001, newNodeRecord);
        }
    }

    /**
     * A fallback node always ends the trace, emitting 1005 first only under uploadMode 0.
     */
    private void handleFallback(NodeInfo nodeInfo, FlowEvent event) {
        NodeRecord newNodeRecord = createRecord(-1, nodeInfo, event, true);
        if (nodeInfo.uploadMode == 0) {
            emitWithCode(1005, newNodeRecord);
        }
        resetRecords();
    }

    /**
     * Closes out a branch with a defaultVisible node. The record stays in its branch, so the
     * completion code is 1000 unless an earlier record was abnormal; uploadMode follows the same
     * 0, 1 and 3 rules as in handleSequentialNode.
     */
    private void handleFinishedBranch(int branchIndex, NodeInfo nodeInfo, FlowEvent event) {
        NodeRecord newNodeRecord = createRecord(branchIndex, nodeInfo, event, false);
        runFunctions(nodeInfo, event, newNodeRecord);
        if (nodeInfo.isAbnormal) {
            emitWithCode(2003, newNodeRecord);
        } else if (nodeInfo.isUpload) {
            emitWithCode(2000, newNodeRecord);
        }
        if (nodeInfo.uploadMode == 0 || nodeInfo.uploadMode == 1) {
            emitWithCode(Objects.isNull(abnormalRecords) ? 1000 : 1001, newNodeRecord);
        }
        if (nodeInfo.uploadMode == 0 || nodeInfo.uploadMode == 3) {
            resetRecords();
        }
    }

    /**
     * Candidates are tried in array order, and the first decisive one wins: a parallel or
     * allowRandom candidate is handled at once, otherwise the first candidate whose parent ends a
     * branch. For [A, B], where A's parent matches and B is parallel, A is used because the loop
     * stops at A. With no match, a fallback node for the key ends the trace; otherwise the event
     * becomes a node-group record.
     */
    private void handleCandidates(String key, NodeInfo[] nodeInfos, FlowEvent event) {
        if (!hasBranches()) {
            return;
        }
        NodeInfo targetNode = null;
        int branchIndex = -1;
        for (NodeInfo info : nodeInfos) {
            if (info.isParallel) {
                handleParallel(info, event);
                return;
            }
            if (info.allowRandom) {
                if (info.defaultVisible) {
                    handleFinishedBranch(0, info, event);
                } else {
                    handleRunningBranch(0, info, event);
                }
                return;
            }
            int index = findParentBranch(info);
            if (index >= 0) {
                targetNode = info;
                branchIndex = index;
                break;
            }
        }
        if (targetNode != null) {
            if (targetNode.defaultVisible) {
                handleFinishedBranch(branchIndex, targetNode, event);
            } else {
                handleRunningBranch(branchIndex, targetNode, event);
            }
        } else if (fallbackNodeMap != null) {
            NodeInfo fallbackNode = fallbackNodeMap.get(key);
            if (fallbackNode != null) {
                handleFallback(fallbackNode, event);
                return;
            }
            handleNodeGroup(nodeInfos, event);
        } else {
            handleNodeGroup(nodeInfos, event);
        }
    }

    /**
     * Runs each of the node's functions that has a registered detector, handing it a
     * PlaybackState; functions without a detector are skipped. events is a time-sorted copy taken
     * now, while pendingEvents is a read-only view of the live abnormal list, so it shows later
     * additions until a reset replaces the list.
     */
    private void runFunctions(NodeInfo nodeInfo, FlowEvent event, NodeRecord record) {
        if (nodeInfo.functionList == null) {
            return;
        }
        for (FunctionInfo function : nodeInfo.functionList) {
            StatsHandler handler = FlowRegistry.getInstance().getDetector(function.functionType);
            if (handler != null) {
                PlaybackState state = new PlaybackState();
                state.config = flowConfig;
                state.playerInfo = nodeInfo;
                state.request = function;
                state.timestamp = event.when;
                state.extras = event.data;
                state.events = collectRecords();
                if (abnormalRecords != null) {
                    state.pendingEvents = Collections.unmodifiableList(abnormalRecords);
                }
                state.listener = new PlaybackState.Listener() {
                    @Override
                    public void onReport(Map<String, Object> data, boolean isFinished) {
                        // Reported values are merged into the same record object held in the
                        // branch lists, so later results and collectRecords see them.
                        if (data != null && !data.isEmpty()) {
                            if (record.data == null) {
                                record.data = new HashMap<>();
                            }
                            record.data.putAll(data);
                        }
                        // Only a finished report emits, with 3000; an unfinished one just stores
                        // its data.
                        if (isFinished) {
                            // Function customData is overridden by earlier extras, which are
                            // overridden by this report's data. The merged map replaces extras, so
                            // values build up across reports.
                            state.extras = mergeData(function.customData,state.extras,data);
                            emitResult(3000, record, state);
                        }
                    }

                    // Always emits 3001, even with no data, which is how onStart signals.
                    public void reportData(Map<String, Object> data) {
                        if (data != null && !data.isEmpty()) {
                            if (record.data == null) {
                                record.data = new HashMap<>();
                            }
                            record.data.putAll(data);
                        }
                        state.extras = mergeData(function.customData,state.extras,data);
                        emitResult(3001, record, state);
                    }

                    @Override
                    public void onStart() {
                        reportData(null);
                    }

                    @Override
                    public void onEnd() {
                        // Emits the final 3000 result without adding data.
                        endReport(true);
                    }

                    public void endReport(boolean isFinished) {
                        onReport(null, isFinished);
                    }
                };
                // The listener may fire after a reset. In that case emitResult leaves the first
                // node unset.
                handler.handle(state);
            }
        }
    }

    /**
     * Needs an existing trace. A parent match continues that branch; otherwise a new branch is
     * appended and the node is recorded there, with its functions run but no result emitted.
     */
    private void handleParallel(NodeInfo nodeInfo, FlowEvent event) {
        int branchIndex = findParentBranch(nodeInfo);
        if (branchIndex != -1) {
            if (nodeInfo.defaultVisible) {
                handleFinishedBranch(branchIndex, nodeInfo, event);
            } else {
                handleRunningBranch(branchIndex, nodeInfo, event);
            }
        } else {
            branchRecords.add(new ArrayList<NodeRecord>());
            NodeRecord record = createRecord(branchRecords.size() - 1, nodeInfo, event, false);
            runFunctions(nodeInfo, event, record);
        }
    }

    @Override
    public void onEvent(FlowEvent event) {
        super.onEvent(event);
        // Only types 1 and 3 are handled; other types get just the base handling.
        switch (event.type) {
            case 1: {
                String key = (String) event.key;
                // A key missing from eventData, or mapped to any other type, is ignored when there
                // is no trace and otherwise only checked against the fallback map.
                Object object = eventData.get(key);
                if (object instanceof NodeInfo) {
                    handleNode(key, (NodeInfo) object, event);
                } else if (object instanceof NodeInfo[]) {
                    handleCandidates(key, (NodeInfo[]) object, event);
                } else {
                    if (!hasBranches()) {
                        return;
                    }
                    if (fallbackNodeMap != null) {
                        NodeInfo fallbackNode = fallbackNodeMap.get(key);
                        if (fallbackNode != null) {
                            handleFallback(fallbackNode, event);
                        }
                    }
                }
            }
            break;
            case 3: {
                // Named events are dropped when no trace is under way; the event's data map is
                // stored by reference, not copied.
                if (branchRecords != null && branchRecords.size() > 0) {
                    NodeRecord pendingRecord = new NodeRecord();
                    pendingRecord.index = -10;
                    pendingRecord.key = (String) event.key;
                    pendingRecord.when = event.when;
                    pendingRecord.data = event.data;
                    if (pendingRecords == null) {
                        pendingRecords = new ArrayList<>();
                    }
                    pendingRecords.add(pendingRecord);
                }
            }
            break;
        }
    }

    /**
     * Builds a snapshot of the trace: flow identity, optional data under "flow", "last_node" and
     * "function", the time-sorted active records, and copies of the abnormal and key-node lists,
     * so later additions or a reset do not change those lists in a dispatched result.
     */
    private void emitResult(int resultCode, NodeRecord record, PlaybackState state) {
        FlowResult event = new FlowResult();
        event.data = new HashMap<>();
        event.flowId = flowConfig.flowId;
        event.flowVersion = flowConfig.flowVersion;
        event.flowDisplayName = flowConfig.flowDisplayName;
        if (flowConfig.customData != null && !flowConfig.customData.isEmpty()) {
            event.data.put("flow", flowConfig.customData);
        }
        // While a trace exists, branch 0 is expected to be non-empty. After a reset the first
        // node is left unset.
        List<List<NodeRecord>> branches = branchRecords;
        // branchRecords is read once into a local, so the null check and the reads below see the
        // same list even if a reset runs in between.
        if (branches != null) {
            event.firstNodeId = branches.get(0).get(0).nodeId;
            event.firstNodeKey = branches.get(0).get(0).key;
        }
        event.lastNodeId = record.nodeId;
        event.lastNodeKey = record.key;
        if (record.data != null && !record.data.isEmpty()) {
            event.data.put("last_node", record.data);
        }
        // state is null for node results from emitWithCode and set for function results (3000 and
        // 3001).
        if (state != null) {
            event.functionId = state.request.functionId;
            event.functionType = state.request.functionType;
            event.functionName = state.request.functionName;
            if (state.extras != null && !state.extras.isEmpty()) {
                event.data.put("function", state.extras);
            }
        }
        event.activeRecord = collectRecords();
        if (abnormalRecords != null) {
            event.abnormalRecord = new ArrayList<>(abnormalRecords.size());
            event.abnormalRecord.addAll(abnormalRecords);
        }
        if (keyNodeRecords != null) {
            event.keyNodeRecord = new ArrayList<>(keyNodeRecords.size());
            event.keyNodeRecord.addAll(keyNodeRecords);
        }
        event.resultCode = resultCode;
        MainThreadDispatcher.getInstance().dispatch(event);
    }

    /**
     * Later maps override earlier ones, and a new map is always returned, empty when all three are
     * null or empty: {x=1}, {x=2}, {y=3} gives {x=2, y=3}.
     */
    private Map<String, Object> mergeData(Map<String, String> flowData, Map<String, Object> functionData, Map<String, Object> callbackData) {
        Map<String, Object> extras = new HashMap<>();
        if (flowData != null && !flowData.isEmpty()) {
            extras.putAll(flowData);
        }
        if (functionData != null && !functionData.isEmpty()) {
            extras.putAll(functionData);
        }
        if (callbackData != null && !callbackData.isEmpty()) {
            extras.putAll(callbackData);
        }
        return extras;
    }

    private void emitWithCode(int resultCode,NodeRecord record) {
        emitResult(resultCode, record, null);
    }

    /**
     * After this, hasBranches is false, so only a defaultEnabled node can start a new trace and
     * named events are dropped. Records already handed to function listeners stay referenced by
     * them.
     */
    private void resetRecords() {
        branchRecords = null;
        abnormalRecords = null;
        keyNodeRecords = null;
        pendingRecords = null;
    }

    /**
     * A start node arriving mid-trace first deals with the current trace. A parallel start adds a
     * new branch with its own record and runs its functions. Otherwise the node is kept as
     * abnormal, so the code is always 1003, and uploadMode decides whether to emit and clear.
     */
    private void handleFirstNode(NodeInfo nodeInfo, FlowEvent event) {
        if (hasBranches()) {
            if (nodeInfo.isParallel) {
                branchRecords.add(new ArrayList<NodeRecord>());
                NodeRecord newNodeRecord = createRecord(branchRecords.size() - 1, nodeInfo, event, false);
                runFunctions(nodeInfo, event, newNodeRecord);
            } else {
                NodeRecord newNodeRecord = createRecord(0, nodeInfo, event, true);
                if (nodeInfo.uploadMode == 0 || nodeInfo.uploadMode == 1) {
                    emitWithCode(Objects.isNull(abnormalRecords) ? 1002 : 1003, newNodeRecord);
                }
                if (nodeInfo.uploadMode == 0 || nodeInfo.uploadMode == 3) {
                    resetRecords();
                }
            }
        }
        // This runs in every case. The node becomes the first record of a new trace if the old one
        // was cleared or never existed; otherwise it is appended to branch 0. In the parallel case
        // its functions therefore run twice.
        NodeRecord newNodeRecord = createRecord(0, nodeInfo, event, false);
        runFunctions(nodeInfo, event, newNodeRecord);
        if (nodeInfo.isUpload) {
            emitWithCode(2000, newNodeRecord);
        }
    }

    /**
     * Routing order for a single-node key: start node; ignore when there is no trace; parallel; a
     * branch whose latest record is a parent (finishing if defaultVisible, else continuing);
     * allowRandom to branch 0; fallback for the key; finally handleSequentialNode.
     */
    private void handleNode(String key, NodeInfo nodeInfo, FlowEvent event) {
        if (nodeInfo.defaultEnabled) {
            handleFirstNode(nodeInfo, event);
            return;
        }
        if (!hasBranches()) {
            return;
        }
        if (nodeInfo.isParallel) {
            handleParallel(nodeInfo, event);
            return;
        }
        int branchIndex = findParentBranch(nodeInfo);
        if (branchIndex != -1) {
            if (nodeInfo.defaultVisible) {
                handleFinishedBranch(branchIndex, nodeInfo, event);
            } else {
                handleRunningBranch(branchIndex, nodeInfo, event);
            }
        } else {
            if (nodeInfo.allowRandom) {
                if (nodeInfo.defaultVisible) {
                    handleFinishedBranch(0, nodeInfo, event);
                } else {
                    handleRunningBranch(0, nodeInfo, event);
                }
            } else {
                if (fallbackNodeMap != null) {
                    NodeInfo fallbackNode = fallbackNodeMap.get(key);
                    if (fallbackNode != null) {
                        handleFallback(fallbackNode, event);
                        return;
                    }
                }
                handleSequentialNode(nodeInfo, event);
            }
        }
    }

    /**
     * Adds a node to a branch without emitting a completion code or clearing the trace; only 2003
     * or 2000 may be emitted.
     */
    private void handleRunningBranch(int branchIndex, NodeInfo nodeInfo, FlowEvent event) {
        NodeRecord record = createRecord(branchIndex, nodeInfo, event, false);
        runFunctions(nodeInfo, event, record);
        if (nodeInfo.isAbnormal) {
            emitWithCode(2003, record);
        } else if (nodeInfo.isUpload) {
            emitWithCode(2000, record);
        }
    }


    /**
     * Returns the first branch whose latest record with a nodeId matches any of the node's
     * parents, or -1. With branches [[A, B], [C]] and parents {C}, branch 0's B fails and branch
     * 1's C matches, giving 1; parents {A} gives -1. Requires branchRecords to be non-null.
     */
    public int findParentBranch(NodeInfo nodeInfo) {
        int index = -1;
        for (int i = 0; i < branchRecords.size(); i++) {
            List<NodeRecord> records = branchRecords.get(i);
            for (int j = records.size() - 1; j >= 0; j--) {
                NodeRecord record = records.get(j);
                if (record.nodeId == null) {
                    continue;
                }
                for (String parent : nodeInfo.parents) {
                    if (Objects.equals(record.nodeId, parent)) {
                        index = i;
                        break;
                    }
                }
                // only the latest record with a node id in each branch is checked
                break;
            }
            if (index != -1) {
                break;
            }
        }
        return index;
    }

    /**
     * True only while a trace is under way.
     */
    public boolean hasBranches() {
        return branchRecords != null && branchRecords.size() > 0;
    }
}
