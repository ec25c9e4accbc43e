/*
 * Checks a Flutter page for container problems and sends each one found to Nacho's error reporter.
 * detect reads the check mask from the config and builds one ErrorReportBuilder holding the page
 * ids as params. It passes that builder in turn to the engine-binding, visibility and text-input
 * checks, and each check sets its own title and detail on it before reporting. A failed engine
 * check ends the run. An exception inside a check is reported under a prefixed title rather than
 * thrown, and detect swallows anything else.
 */
package com.didi.flutter.nacho.refactor;

import android.view.View;

import com.didi.flutter.nacho.Nacho;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.RenderSurface;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.editing.TextInputPlugin;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ContainerErrorDetector {
    /**
     * Set by checkVisibility each time it gets past its checks, whether or not a problem was
     * found.
     */
    static boolean visibilityReported = false;

    public ContainerErrorDetector() {
    }

    static void detect(FlutterView flutterView, String engineId, RenderSurface renderSurface, String pageId, String pageIdentifier) {
        try {
            long lastTS = System.currentTimeMillis();
            // With no config there is no flag mask, so nothing runs.
            if (Nacho.getInstance().getConfig() == null) {
                return;
            }

            ErrorReport.ErrorReportBuilder errorReportBuilder = new ErrorReport.ErrorReportBuilder();
            // Every report sent during this run carries these two params, since all checks share
            // this builder.
            Map<String, Object> params = new HashMap<>();
            params.put("pageId", pageId);
            params.put("pageIdentifier", pageIdentifier);
            errorReportBuilder.setParams(params);

            int flags = Nacho.getInstance().getConfig().flags;
            if (hasFlag(ContainerDetectorConfig.CHECK_ENGINE, flags)) {
                //尚未绑定或改变
                if (!ContainerErrorDetector.checkEngineBinding(flutterView, engineId, errorReportBuilder)) {
                    // The view is not bound to the engine registered under engineId, which has
                    // already been reported, so the later checks are skipped.
                    return;
                }
            }
            if (hasFlag(ContainerDetectorConfig.CHECK_VIEW_VISIBILITY, flags)) {
                //可见性错误
                checkVisibility(flutterView, renderSurface, errorReportBuilder);
            }
            if (hasFlag(ContainerDetectorConfig.CHECK_TEXTINPUT, flags)) {
                //键盘弹不出来
                checkTextInputPlugin(flutterView, errorReportBuilder);
            }

            long now = System.currentTimeMillis();
            Nacho.getLogger().debug("NachoContainerErrorDetector 时(ms): " + (now - lastTS));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes only when the view is attached and its engine is the very instance Nacho holds for
     * engineId. On a mismatch or an exception it sends one report and returns false.
     */
    static boolean checkEngineBinding(FlutterView flutterView, String engineId, ErrorReport.ErrorReportBuilder report) {
        report.setTitle("Nacho重构V2:引擎绑定异常");
        try {
            if (!flutterView.isAttachedToFlutterEngine() || flutterView.getAttachedFlutterEngine() != Nacho.getInstance().getEngine(engineId)) {
                report.setDetail("The engine is not attached to the view").build().report();
                return false;
            }
            return true;
        } catch (Exception e) {
            reportException(e, report);
            return false;
        }
    }

    static void checkVisibility(FlutterView flutterView, RenderSurface renderSurface, ErrorReport.ErrorReportBuilder report) {
        report.setTitle("Nacho重构V2:FlutterView可见性异常");
        try {
            // Only the first matching case sets a detail: no renderer, then a hidden surface view,
            // then a renderer not showing Flutter UI. A texture view skips the hidden test.
            if (renderSurface.getAttachedRenderer() == null) {
                report.setDetail("The flutter view renderSurface is not Attached FlutterRenderer");
            } else if (renderSurface instanceof FlutterSurfaceView && ((FlutterSurfaceView) renderSurface).getVisibility() != View.VISIBLE) {
                report.setDetail("The flutter view FlutterSurfaceView is invisible");
            } else if (!renderSurface.getAttachedRenderer().isDisplayingFlutterUi()) {
                report.setDetail("The flutter view isFlutterUiDisplayed is false");
            }
            visibilityReported = true;
            // When called from detect, the detail is still null here unless a case above set it,
            // because a passing engine check never sets one. A healthy view therefore sends
            // nothing.
            if (report.detail != null) {
                report.build().report();
            }
        } catch (Exception e) {
            ContainerErrorDetector.reportException(e, report);
        }
    }

    /**
     * Compares the plugin held by the view with the one behind the engine's text-input channel,
     * both read by reflection. If exactly one is missing, both reports are sent, the second detail
     * replacing the first. If both are missing they count as equal and only the first report is
     * sent. Returns true whenever nothing throws, even after reporting.
     */
    public static boolean checkTextInputPlugin(FlutterView flutterView, ErrorReport.ErrorReportBuilder report) {
        report.setTitle("Nacho重构V2:键盘plugin连接异常");
        try {

            TextInputPlugin textInputPluginFromInputChannel = findTextInputPluginFromView(flutterView);
            TextInputPlugin textInputPluginFromTextInputChannel =
                    findTextInputPluginFromChannel(flutterView.getAttachedFlutterEngine().getTextInputChannel());


            if (textInputPluginFromInputChannel == null || textInputPluginFromTextInputChannel == null) {
                report.setDetail("textInputPlugin not found in FlutterView or TextInputChannel")
                        .build().report();
            }

            if (textInputPluginFromTextInputChannel != textInputPluginFromInputChannel) {
                report.setDetail("Mismatch between TextInputPlugin instances")
                        .build().report();
            }
            return true;
        } catch (Exception e) {
            reportException(e, report);
            return false;
        }
    }


    private static TextInputPlugin findTextInputPluginFromChannel(TextInputChannel channel) throws NoSuchFieldException, IllegalAccessException {
        // A null handler means nothing is registered on the channel, so the result is null. A
        // missing field, or a handler that is not an inner class, throws and the caller reports
        // it.
        Field handlerField = TextInputChannel.class.getDeclaredField("textInputMethodHandler");
        handlerField.setAccessible(true);
        TextInputChannel.TextInputMethodHandler handlerObject = (TextInputChannel.TextInputMethodHandler) handlerField.get(channel);
        if (handlerObject == null) {
            return null;
        }

        // the handler is an inner class; its enclosing instance is the TextInputPlugin
        Field outerField = handlerObject.getClass().getDeclaredField("this$0");
        outerField.setAccessible(true);
        return (TextInputPlugin) outerField.get(handlerObject);
    }

    private static TextInputPlugin findTextInputPluginFromView(FlutterView flutterView) throws NoSuchFieldException, IllegalAccessException {
        // Throws NoSuchFieldException if FlutterView has no such field; checkTextInputPlugin
        // reports it.
        Field textInputPluginField = FlutterView.class.getDeclaredField("textInputPlugin");
        textInputPluginField.setAccessible(true);
        return (TextInputPlugin) textInputPluginField.get(flutterView);
    }


    /**
     * Keeps the check's own title after the prefix, so a failed check can be told apart from a
     * problem it found; the exception text becomes the detail.
     */
    private static void reportException(Exception e, ErrorReport.ErrorReportBuilder report) {
        if (report.title != null) {
            report.setTitle("Nacho重构V2:检测功能异常_" + report.title);
        }
        report.setDetail(e.toString()).build().report();
    }

    /**
     * True only when every bit of flag is set. Flag 0x10 with flags 0x11 gives 0x10, so true; with
     * flags 0x101 it gives 0, so false.
     */
    static boolean hasFlag(int flag, int flags) {
        return (flags & flag) == flag;
    }


    /**
     * Snapshot of a builder's title, detail and params; the params map is held by reference, not
     * copied.
     */
    static class ErrorReport {
        private String title;
        private String detail;
        private Map<String, Object> params;

        private ErrorReport(ErrorReportBuilder builder) {
            this.title = builder.title;
            this.detail = builder.detail;
            this.params = builder.params;
        }

        public void report() {
            Nacho.getInstance().getErrorReporter().reportError(this.title, this.detail, this.params);

        }

        /**
         * Setters return this for chaining. build may be called again and each time gives a new
         * ErrorReport with the current values.
         */
        public static class ErrorReportBuilder {
            private String title;
            private String detail;
            private Map<String, Object> params;

            public ContainerErrorDetector.ErrorReport build() {
                return new ContainerErrorDetector.ErrorReport(this);
            }

            public ContainerErrorDetector.ErrorReport.ErrorReportBuilder setDetail(String detail) {
                this.detail = detail;
                return this;
            }

            public ContainerErrorDetector.ErrorReport.ErrorReportBuilder setParams(Map<String, Object> params) {
                this.params = params;
                return this;
            }

            public ContainerErrorDetector.ErrorReport.ErrorReportBuilder setTitle(String title) {
                this.title = title;
                return this;
            }
        }
    }
}
