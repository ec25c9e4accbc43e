package app.route;

import com.didi.common.map.CommonMap;

/**
 * The route drawn on the maker's map while Google's navigator guides (the DMap_GNav model with
 * the map's own route overlay): the default line.
 */
public class DMapGNavRouteLine extends DefaultRouteLine {

    public DMapGNavRouteLine(CommonMap map) {
        super(map);
    }
}
