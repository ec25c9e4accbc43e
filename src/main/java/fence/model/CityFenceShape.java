package fence.model;

import android.graphics.PointF;

import com.didiglobal.driver.component.teltevex.model.CityFenceInfo;

import java.util.List;

/**
 * A city fence with the points of its outline; its fence is the city's usage rules (title, rules,
 * button) that the fence picker's answer carries.
 */
public class CityFenceShape {
    public CityFenceInfo.UsageRules cityFence;
    public List<PointF> points;

    public CityFenceShape(CityFenceInfo.UsageRules cityFence, List<PointF> points) {
        this.cityFence = cityFence;
        this.points = points;
    }
}
