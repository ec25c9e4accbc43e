/*
 * Builds an XmlDialogModel whose content view is rendered from XML fetched by CDN address. The XML
 * is fetched and parsed with the payload JSON into an XmlViewNode on an io thread. It is then
 * rendered by XCardRenderer on the main thread, with the model as the renderer's listener. The
 * calling thread blocks until the first view arrives, and errors from fetch, parse or render are
 * rethrown as Throwable. A missing normal section returns null before anything is fetched.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.driver.core.support.R;
import com.didiglobal.driver.core.support.util.dialog.model.DialogListInfo;
import com.didiglobal.driver.core.support.util.dialog.model.DialogModel;
import com.didiglobal.driver.core.support.util.dialog.model.XmlDialogModel;
import com.didiglobal.xml2view.parser.XCardRenderer;
import com.didiglobal.xml2view.parser.XmlViewNode;
import com.didiglobal.xml2view.parser.XmlViewNodeParser;
import com.google.gson.JsonObject;

import app.io.CardContext;
import app.io.XmlRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.xml.XmlParser;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.w3c.dom.Element;

public final class XmlDialogFactory {

    private static DialogModel createXmlModel(Context context, DialogListInfo dialogListInfo, String traceId) throws Throwable {
        DialogListInfo.Normal normal = dialogListInfo.mNormal;
        if (normal == null) {
            return null;
        }
        final JsonObject json = normal.mData;
        final XCardRenderer xCardRenderer = new XCardRenderer(context, 0);
        List mAction = null;
        Map mLogData = null;
        if (dialogListInfo.mExtension != null) {
            mAction = dialogListInfo.mExtension.mAction;
            mLogData = dialogListInfo.mExtension.mLogData;
        }
        // Width stays 0 when no UI config is present, matching RichDialogModelMapper.
        float mWidth = 0;
        if (dialogListInfo.mUiConfig != null) {
            mWidth = dialogListInfo.mUiConfig.mWidth;
        }
        final XmlDialogModel model = new XmlDialogModel(dialogListInfo.mId, mAction, dialogListInfo.mTemplate + "_" + dialogListInfo.mId, mLogData, traceId, mWidth);
        final XmlRepository xmlRepository = new XmlRepository(context, new CardContext(context));
        // The model is registered before the render step runs, so it is in place when rendering
        // starts.
        xCardRenderer.setListener(model);
        // blockingFirst waits for the main thread; called on the main thread itself, the render step
        // cannot run.
        View view = xmlRepository.fetchXmlNoAsset(normal.mCdn, true)
                .map(xml -> parseView(json, xml))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(xCardRenderer::render)
                .blockingFirst();
        model.setContentView(view);
        // An id is assigned only when the rendered root has none, and an existing id is kept.
        if (view.getId() == View.NO_ID) {
            view.setId(R.id.dialog_root_view);
        }
        return model;
    }

    /**
     * This adapter puts the arguments in the order the map lambda needs.
     */
    private static XmlViewNode parseView(JsonObject data, String xml) throws Exception {
        return parseXmlView(xml, data);
    }

    private static XmlViewNode parseXmlView(String xml, @Nullable JsonObject json) throws Exception {
        final Element element = XmlParser.parse(xml);
        // In RxJava 2, a null returned from this map step ends the stream with an error rather
        // than producing a null view.
        if (element == null) {
            return null;
        }
        JSONObject data = null;
        // A null payload leaves data null, so the node is parsed with no data bound.
        if (json != null) {
            final String jsonStr = json.toString();
            if (!TextUtils.isEmpty(jsonStr)) {
                data = new JSONObject(jsonStr);
            }
        }
        return new XmlViewNodeParser()
                .parse(element, data);
    }

    /**
     * This public entry point blocks the calling thread until rendering finishes.
     */
    @Nullable
    public static DialogModel createDialog(@NonNull Context context, @NonNull DialogListInfo dialogListInfo, @NonNull String traceId) throws Throwable {
        return  createXmlModel(context, dialogListInfo, traceId);
    }
}
