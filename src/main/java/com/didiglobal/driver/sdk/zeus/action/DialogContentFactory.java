/*
 * Builds the body view of a dialog from a BaseDialogModel.Content. show picks a renderer by
 * content type ("native", "hm" or "xml", case-insensitive). The JSON extension is parsed into a
 * ContentExtension on an io thread. The view is then created on the main thread and handed to the
 * ContentListener through onRendered. Renderers hold the context only through a WeakReference, so
 * a collected context leads to onRendered(null, true). The listener also receives XML card events
 * and close requests from Hummer pages. Errors thrown in either stage are logged, and no
 * onRendered call follows.
 */
package com.didiglobal.driver.sdk.zeus.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.hummer.load.Invokable;
import app.core.log.DriverLogger;
import app.ui.util.ScreenUtil;
import app.io.CardContext;
import app.io.XmlRepository;

import com.didiglobal.driver.sdk.zeus.model.BaseDialogModel;
import com.didiglobal.driver.sdk.zeus.model.ContentExtension;
import com.didiglobal.driver.sdk.zeus.util.Common;
import com.didiglobal.sdk.hummer.view.GHmViewStub;
import com.didiglobal.ui.text.GlobalTextStyle;
import com.didiglobal.ui.text.GlobalTextView;
import com.didiglobal.xml2view.exceptions.XCardRenderException;
import com.didiglobal.xml2view.parser.CardNode;
import com.didiglobal.xml2view.parser.CardNodeConverter;
import com.didiglobal.xml2view.parser.XCardEventHandler;
import com.didiglobal.xml2view.parser.XCardRenderer;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import xmlparse.XmlParser;

import org.json.JSONObject;
import org.w3c.dom.Element;

class DialogContentFactory {

    /**
     * A null or unknown type returns null, because equalsIgnoreCase(null) is false.
     */
    private static ContentRender createRender(String type, Context context, ContentListener listener) {
        if ("native".equalsIgnoreCase(type)) {
            return new NativeContentRender(context, listener);
        } else if ("hm".equalsIgnoreCase(type)) {
            return new HummerContentRender(context, listener);
        } else if ("xml".equalsIgnoreCase(type)) {
            return new XmlContentRender(context, listener);
        }
        return null;
    }

    /**
     * listener must be non-null: an unknown type calls onRendered(null, true) right away on the
     * caller's thread, without any thread switch.
     */
    public static void show(Context context, BaseDialogModel.Content content, ContentListener listener) {
        ContentRender render = createRender(content.type, context, listener);
        if (render != null) {
            // 后台线程解析，主线程渲染
            Observable.just(content)
                    .map(c -> parseContent(render, c))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> renderExtension(render, data), DialogContentFactory::reportError);
        } else {
            listener.onRendered(null, true);
        }
    }

    private static void renderExtension(ContentRender render, ContentExtension data) throws Exception {
        render.render(data);
    }

    private static ContentExtension parseContent(ContentRender render, BaseDialogModel.Content c) throws Exception {
        return render.parseExtension(c.extension);
    }

    private static void reportError(Throwable e) throws Exception {
        DriverLogger.getInstance().logThrowable(e);
    }


    /**
     * Shows the extension's text in a GlobalTextView with style DF3 and 16dp padding on each side.
     * render passes wrapperView true for this type.
     */
    static class NativeContentRender extends AbsContentRender {

        public NativeContentRender(Context context, ContentListener listener) {
            super(context, listener);
        }

        @Override
        public View createView(ContentExtension extension) {
            if (extension instanceof ContentExtension.NativeExtension) {
                ContentExtension.NativeExtension data = (ContentExtension.NativeExtension) extension;
                // render has already checked that contextRef holds a context before calling
                // createView.
                GlobalTextView view = new GlobalTextView(contextRef.get());
                view.setText(data.text);
                view.setGlobalTextStyle(GlobalTextStyle.DF3);
                view.setPadding(ScreenUtil.dpToPx(16.0F), ScreenUtil.dpToPx(16.0F),
                        ScreenUtil.dpToPx(16.0F), ScreenUtil.dpToPx(16.0F));
                return view;
            }
            return null;
        }

        @Override
        public ContentExtension parseExtension(JsonObject extension) {
            return Common.fromJsonElement(extension, ContentExtension.NativeExtension.class);
        }
    }

    /**
     * Loads a Hummer page from the extension's url and params inside a FrameLayout. It registers
     * itself as the page's "dismiss" invoker.
     */
    static class HummerContentRender extends AbsContentRender implements Invokable {

        public HummerContentRender(Context context, ContentListener listener) {
            super(context, listener);
        }

        @Override
        public View createView(ContentExtension extension) {
            if (extension instanceof ContentExtension.HummerExtension) {
                ContentExtension.HummerExtension data = (ContentExtension.HummerExtension) extension;
                Context context = contextRef.get();
                FrameLayout layout = new FrameLayout(context);
                // The context must be a FragmentActivity; any other context throws
                // ClassCastException here.
                GHmViewStub stub = new GHmViewStub((FragmentActivity) context);
                layout.addView(stub);
                stub.load(data.url, data.params);
                stub.setHeightWrap(48);
                stub.registerInvoker("dismiss", this);
                return layout;
            }
            return null;
        }

        @Override
        public ContentExtension parseExtension(JsonObject extension) {
            return Common.fromJsonElement(extension, ContentExtension.HummerExtension.class);
        }

        /**
         * Called when the page invokes "dismiss". The arguments are ignored, and the dialog is
         * asked to close through listener.onClose.
         */
        @Override
        public Object call(Object... args) {
            if (listener != null) {
                listener.onClose();
            }
            return null;
        }
    }

    /**
     * Renders an XML card. parseExtension runs on the io thread: it reads url and params, blocks
     * until XmlRepository returns the XML text, and converts it into a CardNode. createView, on
     * the main thread, renders that node. Card events are forwarded to the listener.
     */
    static class XmlContentRender extends AbsContentRender implements XCardEventHandler {

        class XmlEntity implements Serializable {

            @SerializedName("url")
            public String url;

            @SerializedName("params")
            public JsonObject params;
        }

        public XmlContentRender(Context context, ContentListener listener) {
            super(context, listener);
        }

        /**
         * A render failure is only logged, so onRendered receives a null view with wrapperView
         * false.
         */
        @Override
        public View createView(ContentExtension extension) {
            DriverLogger.getInstance().infoDefault("DialogContentFactory XmlContentRender onCreateViewImpl");
            View view = null;
            if (extension instanceof ContentExtension.XmlExtension && contextRef.get() != null) {
                ContentExtension.XmlExtension data = (ContentExtension.XmlExtension) extension;
                Context context = contextRef.get();
                XCardRenderer renderer = new XCardRenderer(context, 0);
                renderer.setEventHandler(this);
                try {
                    DriverLogger.getInstance().infoDefault("DialogContentFactory XmlContentRender onCreateViewImpl data.cardNode = " + data.cardNode);
                    view = renderer.render(data.cardNode);
                } catch (XCardRenderException e) {
                    DriverLogger.getInstance().infoDefault("DialogContentFactory XmlContentRender onCreateViewImpl renderer.render exception" + e);
                }
            }
            DriverLogger.getInstance().infoDefault("DialogContentFactory XmlContentRender onCreateViewImpl view = " + view);
            return view;
        }

        @Override
        public ContentExtension parseExtension(JsonObject extension) {
            DriverLogger.getInstance().infoDefault("DialogContentFactory XmlContentRender onParser");
            ContentExtension.XmlExtension data = new ContentExtension.XmlExtension();
            // If the context has been collected, an XmlExtension with a null cardNode is returned.
            if (contextRef.get() != null) {
                Context context = contextRef.get();
                XmlEntity entity = Common.fromJsonElement(extension, XmlEntity.class);
                // blockingFirst waits for the first emitted XML string; this is acceptable only
                // because show runs this step off the main thread.
                CardNode node = new XmlRepository(context, new CardContext(context))
                        .fetchXmlNoAsset(entity.url, true)
                        .map(s -> convertEntityNode(entity, s))
                        .blockingFirst();
                DriverLogger.getInstance().infoDefault("DialogContentFactory XmlContentRender onParser node = " + node);
                data.cardNode = node;
            }
            return data;
        }

        private CardNode convertEntityNode(XmlEntity entity, String s) throws Exception {
            return convertCardNode(s, entity.params);
        }

        /**
         * Every event is forwarded with the current context, which may be null if it was
         * collected, and true is returned for every event.
         */
        @Override
        public boolean handleEvent(String s, HashMap<String, Object> hashMap) {
            DriverLogger.getInstance().infoDefault("DialogContentFactory XmlContentRender handleEvent");
            if (listener != null) {
                listener.onEvent(contextRef.get(), s, hashMap);
            }
            return true;
        }

        /**
         * Parses the XML text into a DOM root; if the root is null, the result is null. Gson
         * params are converted to org.json by a string round trip because CardNodeConverter takes
         * a JSONObject: for example {"a":1} becomes the text {"a":1} and then a JSONObject. Null
         * params make the converter receive null.
         */
        private CardNode convertCardNode(String data, @Nullable JsonObject dataJson) throws Exception {
            DriverLogger.getInstance().infoDefault("DialogContentFactory convertCardNode data = " + dataJson);
            Element root = XmlParser.parse(data);
            DriverLogger.getInstance().infoDefault("DialogContentFactory convertCardNode root = " + root);
            if (root == null) {
                return null;
            }
            JSONObject dataJsonObj = null;
            if (dataJson != null) {
                String value = dataJson.toString();
                if (!TextUtils.isEmpty(value)) {
                    dataJsonObj = new JSONObject(value);
                }
            }
            DriverLogger.getInstance().infoDefault("DialogContentFactory convertCardNode dataJsonObj = " + dataJsonObj);
            return new CardNodeConverter().convert(root, dataJsonObj);
        }

    }

    /**
     * Shared base that holds the listener and a weak context. render reports nothing when the
     * listener is null. It reports onRendered(null, true) when the context is gone or the
     * extension is null. Otherwise it passes createView's result, with wrapperView true only for
     * NativeExtension; an XmlExtension, for example, gives onRendered(view, false).
     */
    abstract static class AbsContentRender implements ContentRender {

        ContentListener listener;
        WeakReference<Context> contextRef;

        public AbsContentRender(Context context, ContentListener listener) {
            this.contextRef = new WeakReference<>(context);
            this.listener = listener;
        }

        abstract View createView(ContentExtension extension);

        @Override
        public void render(ContentExtension extension) {
            if (listener == null) {
                return;
            }

            if (contextRef.get() == null || extension == null) {
                listener.onRendered(null, true);
            } else {
                listener.onRendered(createView(extension), extension instanceof ContentExtension.NativeExtension);
            }
        }
    }

    /**
     * In show, parseExtension is called on an io thread and render on the main thread.
     */
    interface ContentRender {

        ContentExtension parseExtension(JsonObject extension);

        void render(ContentExtension extension);
    }

    /**
     * onRendered may receive a null view. wrapperView is true for native text content and for
     * every fallback case.
     */
    interface ContentListener {

        void onRendered(View view, boolean wrapperView);

        void onEvent(Context context, String s, HashMap<String, Object> hashMap);

        void onClose();
    }
}
