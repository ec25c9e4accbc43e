/*
 * Turns a parsed card node tree into Android views laid out with Yoga. render checks that the root
 * is a card element and hands it to buildView, which recursively creates each node's view through
 * createView, attaches it to its parent, and runs applyAttributes. applyAttributes sends layout,
 * corner, border and event attributes through applyAttributeValue, passes the rest to the item
 * view, and then builds a background or starts an image load. Loaded GIFs go into a cache shared
 * with the playback logic, and when the context is a LifecycleOwner, render subscribes this
 * renderer to a view model's LiveData so onChanged can start or stop every cached GIF. Call
 * setListener before render: bindClickListener attaches a click handler only if a listener is
 * already set.
 */
package com.didiglobal.xml2view.parser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.didiglobal.xml2view.R;
import com.didiglobal.xml2view.component.XmlOwnerScene;
import com.didiglobal.xml2view.component.XmlViewModel;
import com.didiglobal.xml2view.exceptions.XCardRenderException;
import com.didiglobal.xml2view.view.XPanelImageView;
import com.didiglobal.xml2view.view.XPanelProgressBar;
import com.didiglobal.xml2view.view.XPanelTextView;
import com.didiglobal.xml2view.view.XPanelYogaLayout;
import com.didiglobal.xml2view.view.recyclerview.XPanelHorizontalRecyclerView;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaPositionType;
import com.facebook.yoga.android.YogaLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import drawable.BorderStyle;
import drawable.CornerStyle;
import drawable.RoundedBitmapDrawable;
import drawable.RoundedColorDrawable;

import utils.GlideImageLoader;
import utils.OmegaEventTracker;

import visibility.XmlModel;

import org.jetbrains.annotations.Nullable;
import org.w3c.dom.Element;

/**
 * 实际的控件管理对象
 * 动态控件组的生成与展现
 */
public class XCardRenderer implements Observer<XmlModel> {
    /**
     * Used to create every view, to start Glide loads, and, when it is a LifecycleOwner, as the
     * lifecycle whose visibility drives GIF playback.
     */
    private Context context;

    /**
     * Factor applied to unitless dimensions, equal to densityDpi / 160; a 480 dpi screen gives
     * 3.0, so "20" becomes 60 pixels.
     */
    private float density;

    // 卡片事件监听
    private XCardEventListener listener;


    /**
     * GIF drawables keyed by URL, so every image showing the same URL shares one drawable that
     * updateGifPlayback can start or stop. It is filled only while ownerScene is non-null and is
     * emptied at the start of each render.
     */
    private final Map<String, GifDrawable> gifCache = new ConcurrentHashMap<>();
    /**
     * Set only in the constructor when the context is a LifecycleOwner. When it stays null, GIFs
     * are never cached and always play.
     */
    private volatile XmlOwnerScene ownerScene;
    private Lifecycle lifecycle;
    private LifecycleObserver lifecycleObserver;
    /**
     * Last visibility applied by updateGifPlayback. It starts false, so GIFs loaded while a scene
     * exists stay stopped until the first visible update arrives.
     */
    private volatile boolean visible = false;
    /**
     * Posts work to the main looper for runOnMain.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int styleFlags;


    /**
     * xPanelRender 的构造器
     */
    @MainThread
    public XCardRenderer(final Context eleContext,  // 卡片的呈现容器context
                         int groupConfig
    ) {
        // The group configuration is stored as given.
        context = eleContext;
        styleFlags = groupConfig;
        // For example, densityDpi 320 gives a density of 2.0.
        density = context.getResources().getDisplayMetrics().densityDpi / 160f;

        // 上下文是 LifecycleOwner 时，跟随其可见性控制 GIF 的播放
        if (context instanceof LifecycleOwner) {
            // A scene built with a fixed key acts as the view model store, and render later asks
            // the same scene for XmlViewModel, so both places work on one view model instance.
            String key = "DEFAULT";
            XmlOwnerScene ownerScene2 = new XmlOwnerScene(key, null);
            XmlViewModel viewModel = new ViewModelProvider(ownerScene2).get(XmlViewModel.class);
            ownerScene = ownerScene2;
            lifecycle = ((LifecycleOwner) context).getLifecycle();
            // Pause and resume of the host lifecycle are forwarded as a flag on the view model.
            // GIF playback changes only through the LiveData observed in render and onChanged.
            lifecycleObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                void onInVisible() {
                    viewModel.setFlag(false);
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                void onVisible() {
                    viewModel.setFlag(true);
                }
            };
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    /**
     * 递归地创建节点对应的视图并挂载到父容器上
     * @return 当前所在的容器
     */
    private View buildView(XmlViewNode handler, ViewGroup parent) throws XCardRenderException {
        // A null node adds nothing and leaves the current container as the result.
        if (handler == null) {
            return parent;
        }
        Element element = handler.element;
        if (element == null) {
            throw new XCardRenderException("xcard node has no dom node mapping, its reference is null");
        }
        // A block only groups its children, so they attach to the block's own parent and the
        // block's attributes are not applied.
        if ("block".equals(element.getTagName())) {
            // block 节点本身不生成视图，子节点直接挂到当前容器上
            if (handler.children == null) {
                return parent;
            }
            for (XmlViewNode child: handler.children) {
                buildView(child, parent);
            }
            return parent;
        }
        // A null result drops the whole subtree: the children of a hidden label or image are never
        // built.
        XCardItemView xCardItemView = createView(element.getTagName(), handler.attributes);
        // 如果返回是null，是隐藏了节点，那么直接忽略当前节点
        if (xCardItemView == null) {
            return parent;
        }
        View thisView = xCardItemView.getView();
        // With no parent, the first created view becomes the root container. The cast requires a
        // ViewGroup, which holds because render only accepts a card root, and createView turns a
        // card into a layout.
        if (parent == null) {
            parent = (ViewGroup) thisView;
        } else {
            parent.addView(thisView);
        }
        YogaNode currentYogaNode = null;
        // A container uses its own Yoga node. A leaf uses the node its Yoga parent keeps for it,
        // which exists only after the addView above, so attributes must be applied after
        // attaching. Otherwise the node is null.
        if (xCardItemView instanceof YogaLayout) {
            currentYogaNode = ((YogaLayout)xCardItemView).getYogaNode();
        } else if (parent instanceof YogaLayout) {
            currentYogaNode = ((YogaLayout)parent).getYogaNodeForView(thisView);
        }

        // The node is fully configured before refresh, because refresh is what pushes the parsed
        // attributes into the view.
        applyAttributes(handler.attributes, xCardItemView, currentYogaNode, element.getTagName());
        // 必须手动调用
        xCardItemView.refresh();

        // 先 creat 元素，父元素关联视图到组件，refresh()，然后迭代
        if (xCardItemView instanceof ViewGroup) {
            parent = (ViewGroup) xCardItemView;
        }
        if (handler.children == null) {
            return parent;
        }
        for (XmlViewNode child: handler.children) {
            buildView(child, parent);
        }
        return parent;
    }


    /**
     * 根据名字创建一个的容器或者组件；
     * @return 一个控件，或者容器。没有内容的 label 和 image 返回 null
     * @throws XCardRenderException 当未知的名字时，抛出该异常
     *
     * 目前支持的名字：
     * card, view - 默认ViewGroup的容器
     * label - TextView
     * image - ImageView
     */
    private XCardItemView createView(String tag, HashMap<String,Object> attributes) throws XCardRenderException {
        // Unknown tags throw, which aborts the entire render rather than skipping the node.
        switch (tag) {
            case "card":
            case "view": {
                XPanelYogaLayout layout = new XPanelYogaLayout(context);
                if ("card".equals(tag)) {
                    // A card always gets a click handler, with an empty action, if a listener is
                    // already set.
                    bindClickListener(layout, "", "card");
                }
                return layout;
            }
            case "label":
                // A label is created only when its text attribute is non-empty.
                if (!TextUtils.isEmpty((String) attributes.get("text"))) {
                    return new XPanelTextView(context);
                } else {
                    return null; // 隐藏空文本控件
                }
            case "image":
                // An image needs either a url or a localRes attribute.
                if (!TextUtils.isEmpty((String) attributes.get("url"))
                        || !TextUtils.isEmpty((String) attributes.get("localRes"))) {
                    return new XPanelImageView(context);
                } else {
                    return null; // 隐藏空图片控件
                }
            default:
                throw new XCardRenderException("Unknown view type: " + tag);
        }
    }

    /**
     * 解析节点的全部属性，最后设置背景或加载图片
     */
    private void applyAttributes(HashMap<String, Object> attributes, XCardItemView xCardItemView, YogaNode yogaChild, String tag) {
        // Corner and border start fresh for each node. applyAttributeValue fills them, and they
        // are read after the loop by the background and image code.
        CornerStyle corner = new CornerStyle();
        BorderStyle border = new BorderStyle();

        // Gradient stops default to "" while backgroundColor, selectedColor and url default to
        // null; null marks "not given", which the checks after the loop rely on.
        int[] colors = null;
        String startColor = "",
                middleColor = "",
                endColor = "",
                backgroundColor = null,
                selectedColor = null,
                url = null;
        for (Map.Entry<String, Object> entry: attributes.entrySet()) {
            String key = entry.getKey();
            // Every value is compared as text, so non-string attributes are converted with
            // toString first.
            String value = entry.getValue().toString();

            // Empty keys or values are ignored, so an attribute set to "" keeps its default.
            if (key.isEmpty() || value.isEmpty()) {
                continue;
            }

            // Shared layout, corner, border and event attributes are consumed here and never reach
            // the item view.
            if (applyAttributeValue(key, value, xCardItemView.getView(), yogaChild, corner, border, tag)) continue;

            switch (key) {
                case "startColor":
                    // Color stops are normalized on the way in; selectedColor is stored as
                    // written.
                    startColor = normalizeColor(value);
                    break;
                case "middleColor":
                    middleColor = normalizeColor(value);
                    break;
                case "endColor":
                    endColor = normalizeColor(value);
                    break;
                case "backgroundColor":
                    backgroundColor = normalizeColor(value);
                    break;
                case "selectedColor":
                    selectedColor = value;
                    break;
                case "url":
                    url = value;
                    break;
                default:
                    // 进度条的起始颜色取背景色
                    if (xCardItemView instanceof XPanelProgressBar) {
                        ((XPanelProgressBar) xCardItemView).setStartColor(Color.parseColor(backgroundColor));
                    }
                    // Any attribute not matched above is left to the item view's own
                    // applyAttribute.
                    xCardItemView.applyAttribute(key, value, yogaChild);
                    break;
            }
        }

        // 控件属性解析完了之后，处理渐变色、背景和图片
        boolean flagHasBackgroundColor = backgroundColor != null;
        // A gradient needs both a start and an end color; a middle color is optional. For example,
        // start #FF0000 and end #0000FF give a two-stop array, and adding a middle gives three.
        // Each unparseable stop becomes 0.
        if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)) {
            colors = TextUtils.isEmpty(middleColor) ? new int[]{parseColorSafe(startColor), parseColorSafe(endColor)}
                    : new int[]{parseColorSafe(startColor), parseColorSafe(middleColor), parseColorSafe(endColor)};
            flagHasBackgroundColor = true;
        }
        // With a url and no background, the image loads with no placeholder. With a background or
        // gradient, that drawable is the placeholder. A url is expected only on image nodes, since
        // the view is cast to XPanelImageView.
        if (url != null && !flagHasBackgroundColor) {
            loadImage(url, ((XPanelImageView)xCardItemView.getView()), yogaChild, corner, border, null);

        } else if (url != null) {
            Drawable next = createBackground(corner, colors, backgroundColor);
            loadImage(url, ((XPanelImageView)xCardItemView.getView()), yogaChild, corner, border, next);

        } else if (flagHasBackgroundColor) {
            // background
            applyBackground(attributes, xCardItemView, corner, border, backgroundColor, selectedColor, colors);
        }
    }

    /**
     * Builds a state list in which a pressed state shows selectedColor and every other state shows
     * the plain or gradient background.
     */
    private void applyBackground(HashMap<String, Object> attributes, XCardItemView xCardItemView, CornerStyle corner, BorderStyle border, String background, String selected, int[] colors) {
        // 渐变色解析
        Drawable backDrawable = createBackground(corner, colors, background);
        StateListDrawable backState = new StateListDrawable();
        // The pressed entry is added before the empty state set, because a state list uses the
        // first entry that matches and an empty set matches every state.
        if (selected != null) {
            // 按下状态使用选中颜色
            RoundedColorDrawable selectColorDrawable = new RoundedColorDrawable(Color.parseColor(selected), corner);
            backState.addState(new int[]{android.R.attr.state_pressed}, selectColorDrawable);
        }
        backState.addState(new int[]{}, backDrawable);

        // Views of this type also receive the border and corner, not just the background drawable.
        if (xCardItemView instanceof GenericNaviController) {
            GenericNaviController view = (GenericNaviController) xCardItemView;
            view.setBorder(border);
            view.setCorner(corner);
        }
        xCardItemView.getView().setBackground(backState);
    }

    /**
     * 解析归一化
     * @param value string value. such as: 20, 20px, 50%. 百分比和px原样返回，其余乘以屏幕密度
     * @return the proper value of float
     */
    private float parseDimension(String value) {
        // Percent and px values return the bare number. Other values are scaled by density and
        // truncated: at density 3, "20" gives 60, "20px" gives 20 and "50%" gives 50.
        if (value.endsWith("%")) {
            return Float.parseFloat(value.substring(0, value.length() - 1));
        } else if (value.endsWith("px")) {
            return Float.parseFloat(value.substring(0, value.length() - 2));
        }
        return (int) (Float.parseFloat(value) * density);
    }

    /**
     * @param value such as "relative" or "absolute" style
     */
    private YogaPositionType parsePositionType(String value) {
        // Only "absolute" yields ABSOLUTE. Any other value, including an empty one, gives
        // RELATIVE.
        if (!TextUtils.isEmpty(value)) {
            switch (value) {
                case "absolute": return YogaPositionType.ABSOLUTE;
            }
        }
        return YogaPositionType.RELATIVE;
    }

    /**
     * @param value 宽度的值
     */
    private void applyWidth(YogaNode yogaNode, String value) {
        // For example, "50%" sets a 50 percent width, "100px" sets 100, and "12" at density 2 sets
        // 24. An empty value leaves the width untouched.
        if (!TextUtils.isEmpty(value)) {
            if (value.endsWith("%")) {
                yogaNode.setWidthPercent(Float.parseFloat(value.substring(0, value.length() - 1)));
            } else if (value.endsWith("px")) {
                yogaNode.setWidth(Float.parseFloat(value.substring(0, value.length() - 2)));
            } else {
                yogaNode.setWidth((int)(Float.parseFloat(value) * density));
            }
        }
    }

    /**
     * @param value 高度的值
     */
    private void applyHeight(YogaNode yogaNode, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.endsWith("%")) {
                yogaNode.setHeightPercent(Float.parseFloat(value.substring(0, value.length() - 1)));
            } else if (value.endsWith("px")) {
                yogaNode.setHeight(Float.parseFloat(value.substring(0, value.length() - 2)));
            } else {
                yogaNode.setHeight((int)(Float.parseFloat(value) * density));
            }
        }
    }

    /**
     * @param edge position
     * @param yogaNode 作用到的实际布局结点
     * @param value 位置的值
     */
    private void applyPosition(YogaEdge edge, YogaNode yogaNode, String value) {
        // Unlike width, a unitless position is not truncated: "1.5" at density 3 gives 4.5.
        if (!TextUtils.isEmpty(value)) {
            if (value.endsWith("%")) {
                yogaNode.setPositionPercent(edge, Float.parseFloat(value.substring(0, value.length() - 1)));
            } else if (value.endsWith("px")) {
                yogaNode.setPosition(edge, Float.parseFloat(value.substring(0, value.length() - 2)));
            } else {
                yogaNode.setPosition(edge, Float.parseFloat(value) * density);
            }
        }
    }

    /**
     * @param edge position
     * @param yogaNode 作用到的实际布局结点
     * @param value padding的值
     */
    private void applyPadding(YogaEdge edge, YogaNode yogaNode, String value, View view) {
        // A horizontal recycler view ignores padding entirely; neither its Yoga node nor the view
        // is changed.
        if (view instanceof XPanelHorizontalRecyclerView) {
            // recycleView不需要实际去设置当前的padding属性
            return;
        }

        if (!TextUtils.isEmpty(value)) {
            // A percent padding is set only on the Yoga node; the view's own padding stays as it
            // was.
            if (value.endsWith("%")) {
                yogaNode.setPaddingPercent(edge, Float.parseFloat(value.substring(0, value.length() - 1)));
            } else if (value.endsWith("px")) {
                // Pixel and unitless padding are truncated to int and written to both the Yoga
                // node and the view itself.
                int padding = (int) Float.parseFloat(value.substring(0, value.length() - 2));
                yogaNode.setPadding(edge, padding);
                setViewPadding(view, edge, padding);
            } else {
                int padding = (int)(Float.parseFloat(value) * density);
                yogaNode.setPadding(edge, padding);
                setViewPadding(view, edge, padding);
            }
        }
    }

    /**
     * Replaces the padding on one side and keeps the other three. ALL sets every side. START and
     * END fall to the default branch, so padding-left and padding-right change only the Yoga node,
     * not the view's padding.
     */
    private void setViewPadding(View view, YogaEdge edge, int padding) {
        int origPaddingLeft = view.getPaddingLeft();
        int origPaddingTop = view.getPaddingTop();
        int origPaddingRight = view.getPaddingRight();
        int origPaddingBottom = view.getPaddingBottom();

        switch (edge) {
            case ALL:
                view.setPadding(padding, padding, padding, padding);
                break;
            case TOP:
                view.setPadding(origPaddingLeft, padding, origPaddingRight, origPaddingBottom);
                break;
            case LEFT:
                view.setPadding(padding, origPaddingTop, origPaddingRight, origPaddingBottom);
                break;
            case RIGHT:
                view.setPadding(origPaddingLeft, origPaddingTop, padding, origPaddingBottom);
                break;
            case BOTTOM:
                view.setPadding(origPaddingLeft, origPaddingTop, origPaddingRight, padding);
                break;
            default:
                break;
        }
    }

    /**
     * @param edge  left,top,right,bottom,start,end
     * @param yogaNode  作用到的实际布局结点
     * @param value margin的value
     */
    private void applyMargin(YogaEdge edge, YogaNode yogaNode, String value) {
        // Same unit rules as position: percent, raw px, or density-scaled without truncation.
        if (!TextUtils.isEmpty(value)) {
            if (value.endsWith("%")) {
                yogaNode.setMarginPercent(edge, Float.parseFloat(value.substring(0, value.length() - 1)));
            } else if (value.endsWith("px")) {
                yogaNode.setMargin(edge, Float.parseFloat(value.substring(0, value.length() - 2)));
            } else {
                yogaNode.setMargin(edge, Float.parseFloat(value) * density);
            }
        }
    }

    /**
     * @param value 最小宽度
     */
    private void applyMinWidth(YogaNode yogaNode, String value) {
        // Same unit rules as width, applied to the minimum width.
        if (!TextUtils.isEmpty(value)) {
            if (value.endsWith("%")) {
                yogaNode.setMinWidthPercent(Float.parseFloat(value.substring(0, value.length() - 1)));
            } else if (value.endsWith("px")) {
                yogaNode.setMinWidth(Float.parseFloat(value.substring(0, value.length() - 2)));
            } else {
                yogaNode.setMinWidth((int)(Float.parseFloat(value) * density));
            }
        }
    }

    /**
     * @param value 最小高度
     */
    private void applyMinHeight(YogaNode yogaNode, String value) {
        // Same unit rules as height, applied to the minimum height.
        if (!TextUtils.isEmpty(value)) {
            if (value.endsWith("%")) {
                yogaNode.setMinHeightPercent(Float.parseFloat(value.substring(0, value.length() - 1)));
            } else if (value.endsWith("px")) {
                yogaNode.setMinHeight(Float.parseFloat(value.substring(0, value.length() - 2)));
            } else {
                yogaNode.setMinHeight((int)(Float.parseFloat(value) * density));
            }
        }
    }

    /**
     * 自动补齐颜色字符串的位数
     * @param color 颜色字符串
     * @return 补齐后的颜色，空值返回 ""
     */
    public static String normalizeColor(String color) {
        // A null or empty color gives "", which Color.parseColor rejects, so parseColorSafe turns
        // it into 0.
        if (TextUtils.isEmpty(color)) {
            return "";
        }
        // Only lengths 8 and 2 are padded: "#1234567" becomes "#01234567" and "#F" becomes
        // "#0000000F". Other lengths pass through unchanged and must already be #RRGGBB or
        // #AARRGGBB to parse.
        if (color.length() == 8) {
            // '#' 加 7 位 -> 前面补一个 0
            color = "#0" + color.substring(1);
        } else if (color.length() == 2) {
            // '#' 加 1 位 -> 前面补七个 0
            color = "#0000000" + color.substring(1);
        }
        return color;
    }


    /**
     * 绑定监听器到具体的视图上（例如 View 或 TextView）
     * @param view 需要绑定监听器的视图
     * @param action 动作标识符
     */
    private void bindClickListener(View view, final String action, final String tag) {
        // 1. 设置视图的标签为 R.id.x_panel_view_action_url，并将 action 存储在其中
        view.setTag(R.id.x_panel_view_action_url, action);

        // 判断该视图是否需要绑定监听器
        if ("card".equals(tag) || !TextUtils.isEmpty(action)) {
            // A view tagged scroll never gets a click handler, whatever its action.
            if ("scroll".equals(tag)) {
                // 如果该视图是 Scroll，暂时不处理
            } else {
                // 2. 如果有外部监听器，则将其与视图绑定
                if (listener != null) {
                    // The listener is checked when binding but read again on each click, so a
                    // later setListener changes who receives clicks on views that are already
                    // bound.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 3. 创建参数映射对象 params，存入 action 和其他信息
                            HashMap<String, Object> params = new HashMap<>();
                            // The action string is reported to the listener as the url parameter.
                            params.put("url", action);

                            // 4. 根据 tag 标签的类型，触发不同的事件
                            if ("card".equals(tag)) {
                                // 如果该视图是 card 类型，增加 "button_id" 参数为 "close"，并触发 "xpanel_card_ck" 事件
                                params.put("button_id", "close");
                                // A card click always reports button_id "close" under the card
                                // event name.
                                listener.onEvent("xpanel_card_ck", params);
                            } else if (view.getTag(R.id.x_panel_view_item_id) instanceof String) {
                                // 如果该视图有自定义的 item id，增加 "button_id" 参数为该 id，并触发 "xpanel_button_ck" 事件
                                params.put("button_id", (String) view.getTag(R.id.x_panel_view_item_id));
                                // The item id is read at click time. The id and cardId attributes
                                // may be applied after onTouch in the map's iteration order, and
                                // they are still seen.
                                listener.onEvent("xpanel_button_ck", params);
                            } else {
                                // 默认处理
                                params.put("button_id", "");
                                listener.onEvent("click", params);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * @param value 对齐方式, 如 flex-start, center, flex-end
     */
    private YogaAlign parseAlign(String value) {
        // Unknown or empty values give AUTO.
        if (!TextUtils.isEmpty(value)) {
            switch (value) {
                case "flex-start": return YogaAlign.FLEX_START;
                case "stretch": return YogaAlign.STRETCH;
                case "baseline": return YogaAlign.BASELINE;
                case "center": return YogaAlign.CENTER;
                case "flex-end": return YogaAlign.FLEX_END;
            }
        }
        return YogaAlign.AUTO;
    }


    /**
     * 保证渐变背景色和corner是緊密相连的一体
     */
    private Drawable createBackground(CornerStyle corner, int[] colors, String backgroundColor) {
        // Without a gradient, backgroundColor goes through parseColorSafe, so a missing or bad
        // color gives 0 instead of throwing.
        Drawable next;
        // if the colors is not null and it's size is grant than 0,
        // do the GradientDrawable
        if (colors != null && colors.length > 0) {
            // GradientDrawable expects one x and y radius pair per corner, in the order top-left,
            // top-right, bottom-right, bottom-left, so each corner value is written twice.
            float[] radius = new float[8];
            radius[0] = radius[1] = corner.getLeftTop();
            radius[2] = radius[3] = corner.getRightTop();
            radius[4] = radius[5] = corner.getRightBottom();
            radius[6] = radius[7] = corner.getLeftBottom();
            // Gradient stops are spread evenly from left to right.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setCornerRadii(radius);
            next = gradientDrawable;
        } else {
            // auto normalize the color
            next = new RoundedColorDrawable(parseColorSafe(backgroundColor), corner);
        }
        return next;
    }

    /**
     * 加载图片并设置到ImageView，默认进行圆角操作
     * @param url 加载图片的URL
     * @param imageView ImageView对象
     * @param yogaNode 使用Yoga进行布局的节点
     * @param corner 圆角的样式设置
     * @param border 边框的样式设置
     * @param next 加载时使用的占位Drawable
     */
    private void loadImage(String url, XPanelImageView imageView, YogaNode yogaNode, CornerStyle corner, BorderStyle border, Drawable next) {
        // Without a context or a url there is nothing to load, and the view keeps whatever it
        // already shows.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        // 将该url和imageView做绑定，回调时校验
        imageView.setTag(R.id.x_panel_view_element_path, url);
        // The URL suffix alone picks the GIF path. A URL with anything after ".gif" is loaded as a
        // bitmap.
        if (url.endsWith(".gif")) {
            GifDrawable cache = gifCache.get(url);
            // The cache is used only when a scene exists. Without one, every GIF is loaded fresh
            // and plays regardless of visibility.
            if (cache == null || ownerScene == null) {
                GlideImageLoader.loadGif(context, url, next, new GlideImageLoader.GifLoadListener() {
                    @Override
                    public void onSuccess(@Nullable GifDrawable resource) {
                        // The URL stored on the view is compared with this load's URL, so a view
                        // given a different URL since the load started discards the result.
                        String tag = (String) imageView.getTag(R.id.x_panel_view_element_path);
                        if (url.equals(tag) && resource != null) {
                            // Another view may have cached this URL first; reusing that drawable
                            // keeps one instance per URL for updateGifPlayback to control.
                            GifDrawable source = gifCache.get(url);
                            if (source != null) {
                                resource = source;
                            } else if (ownerScene != null) {
                                gifCache.put(url, resource);
                            }
                            imageView.setImageDrawable(resource);
                            // Without a scene a GIF always plays. With a scene it follows the last
                            // visibility received.
                            if (ownerScene == null) {
                                startGif(resource);
                            } else if (visible) {
                                startGif(resource);
                            } else {
                                stopGif(resource);
                            }
                        } else {
                            // A stale or null result leaves the view empty.
                            imageView.setImageDrawable(null);
                        }
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (placeholder != null) {
                            imageView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onFailure(Exception e, Drawable placeholder) {
                        // A failed load collapses the node to zero size and zero margins and hides
                        // the view, so the layout closes the gap.
                        yogaNode.setHeight(0);
                        yogaNode.setWidth(0);
                        yogaNode.setMargin(YogaEdge.RIGHT, 0);
                        yogaNode.setMargin(YogaEdge.LEFT, 0);
                        yogaNode.setMargin(YogaEdge.TOP, 0);
                        yogaNode.setMargin(YogaEdge.BOTTOM, 0);
                        imageView.setVisibility(View.GONE);
                    }
                });
            } else {
                // 获取到了缓存
                imageView.setImageDrawable(cache);
                if (ownerScene == null) {
                    startGif(cache);
                } else if (visible) {
                    startGif(cache);
                } else {
                    stopGif(cache);
                }
            }

        } else {
            // 加载 Bitmap
            GlideImageLoader.loadBitmap(context, url, next, new GlideImageLoader.BitmapLoadListener() {
                @Override
                public void onSuccess(Bitmap resource) {
                    // 创建圆角 BitmapDrawable 并设置给 ImageView
                    String tag = (String) imageView.getTag(R.id.x_panel_view_element_path);
                    if (url.equals(tag)) {
                        // The bitmap is wrapped with the node's corners and border, so the image
                        // itself is clipped and outlined.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawable.create(resource, corner);
                        drawable.setBorderColor(border.getColor());
                        drawable.setBorderWidth(border.getWidth());
                        imageView.setImageDrawable(drawable);
                    } else {
                        imageView.setImageDrawable(null);
                    }
                }

                @Override
                public void onFailure(Exception e, Drawable placeholder) {
                    yogaNode.setHeight(0);
                    yogaNode.setWidth(0);
                    yogaNode.setMargin(YogaEdge.RIGHT, 0);
                    yogaNode.setMargin(YogaEdge.LEFT, 0);
                    yogaNode.setMargin(YogaEdge.TOP, 0);
                    yogaNode.setMargin(YogaEdge.BOTTOM, 0);
                    imageView.setVisibility(View.GONE);
                    // Only bitmap failures are reported to the tracker, with the URL and the
                    // exception message.
                    OmegaEventTracker.INSTANCE.trackImageLoadError(url, e.getMessage());
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (placeholder != null) {
                        imageView.setImageDrawable(placeholder);
                    }
                }
            });
        }
    }

    /**
     * The isRunning check keeps an already playing GIF from being started again.
     */
    private void startGif(@NonNull GifDrawable drawable) {
        if (!drawable.isRunning()) {
            drawable.start();
        }
    }

    private void stopGif(@NonNull GifDrawable resource) {
        if (resource.isRunning()) {
            resource.stop();
        }
    }

    /**
     * Nothing happens when visibility is unchanged. Only cached GIFs are affected, so GIFs loaded
     * with no scene are never paused.
     */
    private void updateGifPlayback(boolean isVisible) {
        if (isVisible) {
            if (visible) return;
            visible = true;
            for (GifDrawable entity : gifCache.values()) {
                startGif(entity);
            }
        } else {
            if (!visible) return;
            visible = false;
            for (GifDrawable entity : gifCache.values()) {
                stopGif(entity);
            }
        }
    }


    /**
     * 解析通用的布局、样式和事件属性，不调用refresh()
     * @param name 属性名称
     * @param value 属性值
     * @return 是否已处理该属性
     */
    private boolean applyAttributeValue(String name, String value, View view, YogaNode yogaChild, CornerStyle corner, BorderStyle border,
                                        String tag) {
        // Returns true when the attribute is consumed here, which stops applyAttributes from
        // passing it to the item view.
        switch (name) {
            // padding and margin & width & height
            case "margin": applyMargin(YogaEdge.ALL, yogaChild, value); return true;
            // Left and right map to START and END, so margins follow the layout direction and swap
            // sides in right-to-left layouts.
            case "margin-left": applyMargin(YogaEdge.START, yogaChild, value); return true;
            case "margin-right": applyMargin(YogaEdge.END, yogaChild, value); return true;
            case "margin-top": applyMargin(YogaEdge.TOP, yogaChild, value); return true;
            case "margin-bottom": applyMargin(YogaEdge.BOTTOM, yogaChild, value); return true;
            case "padding": applyPadding(YogaEdge.ALL, yogaChild, value, view); return true;
            case "padding-left": applyPadding(YogaEdge.START, yogaChild, value, view); return true;
            case "padding-right": applyPadding(YogaEdge.END, yogaChild, value, view); return true;
            case "padding-top": applyPadding(YogaEdge.TOP, yogaChild, value, view); return true;
            case "padding-bottom": applyPadding(YogaEdge.BOTTOM, yogaChild, value, view); return true;
            case "width":
                applyWidth(yogaChild, value);return true;
            case "height":
                applyHeight(yogaChild, value);return true;
            // 外边距记录在视图的tag上
            case "outsideMargin":
                // Stored on the view after parseDimension, so "10" at density 3 is kept as 30.
                view.setTag(R.id.x_panel_view_outside_margin, parseDimension(value));return true;
            // border style
            case "borderColor":
                // Border color is parsed as written, without normalizeColor. Border width is a raw
                // number with no density scaling.
                border.setColor(Color.parseColor(value)); return true;
            case "borderWidth":
                border.setWidth(Float.parseFloat(value)); return true;
            // corner style
            case "cornerRadius":
                // A uniform radius follows parseDimension's unit rules, but each single-corner
                // value is always multiplied by density.
                corner.setRadius(parseDimension(value)); return true;
            case "leftTopCorner":
                corner.setLeftTop(Float.parseFloat(value) * density); return true;
            case "rightTopCorner":
                corner.setRightTop(Float.parseFloat(value) * density); return true;
            case "leftBottomCorner":
                corner.setLeftBottom(Float.parseFloat(value) * density); return true;
            case "rightBottomCorner":
                corner.setRightBottom(Float.parseFloat(value) * density); return true;
            // orientation align flex
            case "flex":
                yogaChild.setFlex(Float.parseFloat(value));return true;
            case "align-self":
                yogaChild.setAlignSelf(parseAlign(value)); return true;
            case "flex-grow":
                yogaChild.setFlexGrow(Float.parseFloat(value));return true;
            case "flex-shrink":
                yogaChild.setFlexShrink(Float.parseFloat(value));return true;
            case "flex-basis":
                // Flex basis is passed as a raw point value with no unit parsing or density
                // scaling.
                yogaChild.setFlexBasis(Float.parseFloat(value));return true;
            // position
            case "aspect-ratio":
                yogaChild.setAspectRatio(Float.parseFloat(value));return true;
            case "position":
                yogaChild.setPositionType(parsePositionType(value)); return true;
            case "top": applyPosition(YogaEdge.TOP, yogaChild, value); return true;
            case "left": applyPosition(YogaEdge.START, yogaChild, value); return true;  // 国际化
            case "right": applyPosition(YogaEdge.END, yogaChild, value); return true;  // 国际化
            case "bottom": applyPosition(YogaEdge.BOTTOM, yogaChild, value); return true;
            case "minWidth": applyMinWidth(yogaChild, value); return true;
            case "minHeight": applyMinHeight(yogaChild, value); return true;
            // 事件
            case "cardId": view.setTag(R.id.x_panel_view_item_id,value); return true;
            case "id": view.setTag(R.id.x_panel_view_item_id,value); return true;
            // The value is never empty here, so any node with onTouch qualifies for a click
            // handler when a listener is set.
            case "onTouch": bindClickListener(view, value, tag); return true;
            case "alpha": view.setAlpha(Float.parseFloat(value)); return true;
        }
        return false;
    }

    /**
     * render将卡片文档树渲染成视图
     * @param xCardRoot 解析好的卡片根节点
     * @return 根视图
     */
    public View render(XmlViewNode xCardRoot) throws XCardRenderException {
        // The volatile field is read once, so the posted task uses the same scene that was
        // checked.
        XmlOwnerScene scene = ownerScene;
        if (scene != null) {
            // Clearing the cache keeps GIFs from an earlier render out of later playback changes.
            gifCache.clear();
            // LiveData observation must happen on the main thread, so the subscription is posted,
            // and it runs after this render returns.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    LiveData<XmlModel> liveData = new ViewModelProvider(scene)
                        .get(XmlViewModel.class)
                        .getModel();
                    // Removing the observer first leaves one registration, however many times
                    // render is called.
                    liveData.removeObserver(XCardRenderer.this);
                    if (context instanceof LifecycleOwner) {
                        liveData.observe((LifecycleOwner) context, XCardRenderer.this);
                    }
                }
            });
        }
        // A null root or element returns null, but the subscription above has already been posted.
        if (xCardRoot == null) return null;

        Element element = xCardRoot.element;
        if (element == null) return null;
        if (!"card".equals(xCardRoot.element.getTagName())) {
            throw new XCardRenderException("root tagName must be card");
        }
        // Starting with a null parent makes the card's own view the root that is returned.
        return buildView(xCardRoot, null);
    }
    /**
     * Any parse failure, including a null or empty color, yields 0 instead of throwing.
     */
    public static int parseColorSafe(String color) {
        try {
            String normalize = normalizeColor(color);
            return Color.parseColor(normalize);
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * The runnable is always posted, even when already on the main thread, so it never runs inside
     * the caller.
     */
    private void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }




    /**
     * @param listener 卡片渲染引擎需要实现代理的操作
     */
    public void setListener( XCardEventListener listener) {
        // Set before render, because handlers are attached only while a listener exists during
        // buildView.
        this.listener = listener;
    }

    @Override
    public void onChanged(final XmlModel model) {
        // Only the model's visibility is used, to start or stop every cached GIF.
        updateGifPlayback(model.isVisible());
    }
}
