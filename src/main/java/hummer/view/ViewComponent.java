package hummer.view;

import com.didi.hummer.component.view.View;
import com.didi.hummer.render.component.view.HMBase;
import com.didi.hummer.render.component.view.c_2;

import app.jsbridge.JsEngine;

/**
 * Exposes View to scripts under the name "View" and routes script method calls to it.
 */
public class ViewComponent extends c_2<View> {

    @Override
    public String getName() {
        return "View";
    }

    @Override
    protected View b(JsEngine engine, Object[] args) {
        // A missing or null first argument leaves the native id null.
        String nativeId = null;
        if (args.length > 0 && args[0] != null) {
            nativeId = String.valueOf(args[0]);
        }
        return new View(a, engine, nativeId);
    }

    @Override
    protected Object e(View view, String name, Object[] args) {
        // Only getElementById returns a value; every other call and any unknown name returns null.
        Object result = null;

        switch (name) {
            case "appendChild":
                long preChildHandler = 0L;
                // Handles arrive as JS numbers, so any Number subtype is accepted and narrowed to
                // long; a missing argument becomes 0.
                if (args.length > 0 && args[0] != null) {
                    preChildHandler = ((Number) args[0]).longValue();
                }

                // The handle is resolved to its element through b.c; the result is cast to HMBase.
                HMBase element = (HMBase) b.c(preChildHandler);
                view.appendChild(element);
                break;
            case "removeChild":
                long nextChildHandler = 0L;
                if (args.length > 0 && args[0] != null) {
                    nextChildHandler = ((Number) args[0]).longValue();
                }

                element = (HMBase) b.c(nextChildHandler);
                view.removeChild(element);
                break;
            case "insertBefore":
                preChildHandler = 0L;
                if (args.length > 0 && args[0] != null) {
                    preChildHandler = ((Number) args[0]).longValue();
                }
                element = (HMBase) b.c(preChildHandler);

                nextChildHandler = 0L;
                // The second argument is the reference child; when absent handle 0 is resolved.
                if (args.length > 1 && args[1] != null) {
                    nextChildHandler = ((Number) args[1]).longValue();
                }
                HMBase nextChild = (HMBase) b.c(nextChildHandler);
                view.insertBefore(element, nextChild);
                break;
            case "replaceChild":
                preChildHandler = 0L;
                if (args.length > 0 && args[0] != null) {
                    preChildHandler = ((Number) args[0]).longValue();
                }
                element = (HMBase) b.c(preChildHandler);

                nextChildHandler = 0L;
                if (args.length > 1 && args[1] != null) {
                    nextChildHandler = ((Number) args[1]).longValue();
                }
                nextChild = (HMBase) b.c(nextChildHandler);
                view.replaceChild(element, nextChild);
                break;
            case "getElementById":
                String elementId = null;
                if (args.length > 0 && args[0] != null) {
                    elementId = String.valueOf(args[0]);
                }

                // A lookup returning null leaves the result null for the script.
                HMBase foundElement = view.getElementById(elementId);
                result = foundElement != null ? foundElement.getJSValue() : null;
                break;
            case "empty":
                view.empty();
                break;
            case "removeAll":
                view.removeAll();
                break;
            case "layout":
                view.layout();
                break;
        }
        return result;
    }
}
