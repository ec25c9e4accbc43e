/*
 * Draws one route line on a map by handing the work to an inner LineRenderer, and can add a pulse
 * line on top of it. bindMap must come before setLineParams, because the inner renderer is built
 * only once a context and a map are held. setLineListener must come after setLineParams, since it
 * hooks only the renderer that exists at that moment. When the base line's animation completes,
 * the pulse line is drawn over the stored route points. destroy releases both lines and drops the
 * map and context.
 */
package app.route.line;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.map.global.component.line.component.CompLineFactory;

import java.util.ArrayList;
import java.util.List;

import overlay.FenceOverlay;
import utils.CollectionUtils;
import linecore.LineDefaults;
import linecore.LineListener;
import linecore.LineOptions;
import linecore.LineOverlay;
import linecore.LineParams;
import linecore.LineUpdate;

public class TrafficLineUpdater implements LineRenderer {
    private CommonMap map;
    private Context context;
    private LineParams config;
    private LineOverlay pulseLine;
    @NonNull
    private List<LatLng> routePoints = new ArrayList<>();
    private LineRenderer renderer;

    @Override
    public List<FenceOverlay> getRouteItems() {
        // Lists the inner renderer's items first and the pulse line's items after them. The list
        // is empty when neither line exists.
        List<FenceOverlay> renderable = new ArrayList<>();
        if (renderer != null) {
            renderable.addAll(renderer.getRouteItems());
        }
        if (pulseLine != null && pulseLine.getRouteItems() != null) {
            renderable.addAll(pulseLine.getRouteItems());
        }

        return renderable;
    }

    @Override
    public void update(LineUpdate lineUpdate) {
        // Calls that are forwarded like this one do nothing until setLineParams has built a
        // renderer.
        if (this.renderer != null) {
            this.renderer.update(lineUpdate);
        }
    }

    @Override
    public void updateTrafficSegments(List<TrafficSegment> routeSegments) {
        if (this.renderer != null) {
            this.renderer.updateTrafficSegments(routeSegments);
        }
    }

    @Override
    public void destroy() {
        // Tears down in order: the inner renderer, the pulse line, the points, then the map and
        // context. Afterwards drawPulseLine returns early, because the context and map are null.
        if (this.renderer != null) {
            this.renderer.destroy();
            this.renderer = null;
        }
        if (this.pulseLine != null) {
            this.pulseLine.destroy();
            this.pulseLine = null;
        }
        if (this.routePoints != null) {
            routePoints.clear();
            this.routePoints = null;
        }
        this.context = null;
        this.map = null;
    }

    @Override
    public void setLineListener(LineListener animationListener) {
        if (this.renderer != null) {
            // The wrapper belongs to the current renderer only. A later setLineParams builds a
            // fresh renderer that does not carry this listener, so it has to be set again.
            this.renderer.setLineListener(new LineListener() {
                @Override
                public void onStarted() {
                    if (animationListener != null) {
                        animationListener.onStarted();
                    }
                }

                @Override
                public void onCompleted() {
                    // once the base line is done, overlay the pulse line if enabled
                    if (config != null) {
                        LineOptions options = config.getLineOptions();
                        // The pulse is drawn only when pulse is enabled in the options and the
                        // last route points are non-empty. It is drawn before the caller's
                        // onCompleted runs.
                        if (options != null && options.isPulseEnabled() && !CollectionUtils.isEmpty(routePoints)) {
                            drawPulseLine(routePoints);
                        }
                    }
                    if (animationListener != null) {
                        animationListener.onCompleted();
                    }
                }
            });
        }
    }

    @Override
    public void updateEvent(int jamLevel, LatLng nearEventLink) {
        if (this.renderer != null) {
            this.renderer.updateEvent(jamLevel, nearEventLink);
        }
    }

    //持有对象
    @Override
    public void bindMap(Context context, CommonMap map) {
        // Only stores the references and builds no renderer. If setLineParams ran earlier, it has
        // to run again to create one.
        this.context = context;
        this.map = map;
    }

    @Override
    public void setInEvent(boolean isEvent) {
        if (this.renderer != null) {
            this.renderer.setInEvent(isEvent);
        }
    }

    public void drawPulseLine(List<LatLng> points) {
        // All three of context, map and config are needed. Any existing pulse line is destroyed
        // first, so at most one pulse line exists at a time.
        if (context != null && map != null && config != null) {
            if (pulseLine != null) {
                pulseLine.destroy();
                pulseLine = null;
            }
            LineOptions lineOptions = config.getLineOptions();
            if (lineOptions != null) {
                // A width of 0 means unset and is replaced by the default width.
                int width = lineOptions.getWidth() == 0 ? LineDefaults.DEFAULT_WIDTH : lineOptions.getWidth();
                // The z-index and layer are one above the base line, so the pulse draws over it.
                // For example, the default z-index of 6 gives the pulse a level of 7.
                int level = config.getZIndex() + 1;

                LineParams params = new LineParams(points, width, level);
                params.setLayer(config.getLayer() + 1);
                params.setLineOptions(lineOptions);

                pulseLine = CompLineFactory.createLine(CompLineFactory.LineType.LINE_PULSE, map, context, params);
                pulseLine.start();
            }
        }
    }

    @Override
    public void setLineParams(LineParams config) {
        if (config == null) {
            return;
        }
        this.config = config;
        // A z-index of 0 is treated as unset and changed to 6 on the caller's own config object.
        if (config.getZIndex() == 0) {
            config.setZIndex(6);
        }
        // The points are kept even when no renderer can be built yet, so a later pulse still has
        // points to draw.
        routePoints = config.getPoints();
        if (map != null && context != null) {
            if (renderer != null) {
                renderer.destroy();
            }
            // Only one vendor case honours isCustomLine; every other vendor always gets a
            // Context2.
            switch (map.getMapVendor()) {
                case DIDI:
                    if (config.isCustomLine()) {
                        renderer = new CustomLineRenderer();
                    } else {
                        renderer = new Context2();
                    }
                    break;
                default:
                    renderer = new Context2();
                    break;
            }
            // A new renderer replaces the old one, which is destroyed first.
            renderer.setLineParams(config);
            //更新线上下文
            renderer.bindMap(context, map);
        }
    }

    @Override
    public void setLineVisible(boolean visible) {
        if (renderer != null) {
            renderer.setLineVisible(visible);
        }
    }

    @Override
    public void start() {
        if (renderer != null) {
            renderer.start();
        }
    }

    @Override
    public void stop() {
        if (renderer != null) {
            renderer.stop();
        }
    }
}
