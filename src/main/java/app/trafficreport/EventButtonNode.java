/*
 * Models a tree of traffic-report buttons and flattens a node's children into EventDetailItem rows
 * for display. The five-argument constructor builds children from ButtonInfo entries, skipping
 * null or untitled ones, and sorts them with DriverItemComparator. buildItems groups the children
 * by groupId. It then emits a header divider, a title row plus that group's items for each group
 * in groupIdMap key order, and a footer divider, and caches the result in items.
 */
package app.trafficreport;

import android.text.TextUtils;
import android.util.SparseArray;

import app.map.feedback.DriverItemComparator;

import com.didi.map.sdk.proto.driver_gl.event.ButtonInfo;
import com.didi.map.sdk.trafficreport.view.secondary.model.EventDetailItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EventButtonNode {
    public final String title;
    public final SparseArray<String> values;
    public final Integer index;
    public final Integer cateCode;
    public final List<EventButtonNode> children = new ArrayList<>();
    private final ArrayList<EventDetailItem> items = new ArrayList<>();
    public final Integer groupId; //组id 用于分组
    public EventButtonNode(String title, Integer index, Integer cateCode, Integer groupId) {
        this.title = title;
        this.values = null;
        this.index = index;
        this.cateCode = cateCode;
        this.groupId = groupId;
    }

    public EventButtonNode(String title, SparseArray<String> values, Integer index, Integer cateCode, List<ButtonInfo> children) {
        this.title = title;
        this.values = values;
        this.index = index;
        this.cateCode = cateCode;
        // Nodes made by this constructor belong to no group (-1).
        this.groupId = -1;
        if (children != null && children.size() > 0) {
            for (ButtonInfo trafficReportButton : children) {
                if (null == trafficReportButton) continue;
                if (TextUtils.isEmpty(trafficReportButton.buttonTitle)) continue;
                this.children.add(new EventButtonNode(trafficReportButton.buttonTitle, trafficReportButton.buttonValue, trafficReportButton.buttonIndex, trafficReportButton.cateCode));
            }
        }
        Collections.sort(this.children, new DriverItemComparator());
    }

    public ArrayList<EventDetailItem> buildItems(TreeMap<Integer, String> groupIdMap) {

        // The list is cached: once filled it is returned as is, and the groupIdMap of later calls
        // is ignored. The first build always adds the two dividers, so the cache is never empty
        // afterwards.
        if (items.size() > 0) return items;
        HashMap<Integer, List<EventDetailItem>> groupItemMap = new HashMap<>();

        for (EventButtonNode child : children) {
            if (child == null) continue;
            EventDetailItem item;
            // The first child of a group gets view type 2 and later ones get type 3. The first
            // item's extra flag is true only when groupId is 4 and index is 1.
            if (groupItemMap.get(child.groupId) != null) {
                item = new EventDetailItem(child.title, child.index, child.groupId, 3);
                groupItemMap.get(child.groupId).add(item);
            } else {
                List<EventDetailItem> childrenGroup = new ArrayList<>();
                item = new EventDetailItem(child.title, child.index, child.groupId, 2, child.groupId == 4 && child.index == 1);
                childrenGroup.add(item);
                groupItemMap.put(child.groupId, childrenGroup);
            }
        }

        // 头部分割线
        items.add(new EventDetailItem("", 0, -1, 6));
        // Groups come out in ascending groupId order because groupIdMap is a TreeMap. Children
        // whose groupId has no entry in it are left out of the list.
        for (Map.Entry<Integer, String> entry : groupIdMap.entrySet()) {
            if (null == entry) continue;
            List<EventDetailItem> itemList = groupItemMap.get(entry.getKey());
            if (null == itemList
                    || itemList.size() <= 0) continue;
            items.add(new EventDetailItem(entry.getValue(), 0, -1, 1));
            // A lone item becomes type 5. Otherwise the group's last item is retyped to 4, so a
            // group of three ends up typed 2, 3, 4.
            if (itemList.size() == 1) {
                EventDetailItem item = itemList.get(0);
                item.setViewType(5);
            } else {
                EventDetailItem item = itemList.get(itemList.size() - 1);
                item.setViewType(4);
            }
            items.addAll(itemList);
        }

        // 尾部分割线
        items.add(new EventDetailItem("", 0, -1, 7));

        return items;
    }
}
