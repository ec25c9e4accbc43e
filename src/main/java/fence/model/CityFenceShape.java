package fence.model;

import android.graphics.PointF;

import com.didiglobal.driver.component.teltevex.model.CityFenceInfo;

import java.util.List;

/**
 * A city fence with the points of its outline.
 */
public class CityFenceShape {
    public CityFenceInfo.CityFence cityFence;
    public List<PointF> points;

    public CityFenceShape(CityFenceInfo.CityFence cityFence, List<PointF> points) {
        this.cityFence = cityFence;
        this.points = points;
    }
}
