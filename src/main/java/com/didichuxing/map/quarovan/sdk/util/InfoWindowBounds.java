/*
 * Estimates the screen area an info window takes up beside a map marker and tests such areas for
 * overlap. buildInfoWindowArea projects the marker to the screen and moves that point off the icon
 * toward one of eight sides, using the icon size and anchor. It then calls the matching builder,
 * which lays a window-sized box on that point and turns its four corners into LatLng through the
 * shared Projection. toBoundingRect projects those corners back to a screen Rect, and
 * isIntersecting compares two Rects. Because the corners are kept as LatLng, the Rect reflects the
 * projection at the moment toBoundingRect runs.
 */
package com.didichuxing.map.quarovan.sdk.util;

import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Projection;
import com.didi.common.map.model.InfoWindow;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 为了判断 InforWindow 和 Marker、以及PolylayOptions 有没有重叠问题 <p>
 */

public class InfoWindowBounds {

    /**
     * This map projection is used for every conversion between screen and LatLng, so every result
     * depends on its state at call time.
     */
    private Projection projection;


    public InfoWindowBounds(Projection mapProjection) {
        this.projection = mapProjection;
    }

    /**
     * 将anchor构建成一个向下的四边形，顶点依次为
     * (x-w/2, y), (x-w/2, y+h), (x+w/2, y+h), (x+w/2, y)
     */
    private List<LatLng> buildBottomRect(PointF anchor, int windowWidth, int windowHeight) {
        // Screen y grows downward, so this box hangs below the anchor and is centred on it
        // horizontally. Anchor (100,200) with width 80 and height 40 gives x from 60 to 140 and y
        // from 200 to 240. One PointF is rewritten for each corner, and each corner is projected
        // to LatLng before the point changes.
        List<LatLng> bounds = new ArrayList<>();
        PointF pointf = new PointF();
        pointf.x = anchor.x - windowWidth * 1.0f / 2;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x - windowWidth * 1.0f / 2;
        pointf.y = anchor.y + windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));


        pointf.x = anchor.x + windowWidth * 1.0f / 2;
        pointf.y = anchor.y + windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x + windowWidth * 1.0f / 2;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        return bounds;
    }


    /**
     * 构建一个左下方的四边形，顶点依次为
     * (x, y+h), (x, y), (x-w, y), (x-w, y+h)
     */
    private List<LatLng> buildLeftBottomRect(PointF anchor, int windowWidth, int windowHeight) {
        // The box extends left and down from the anchor, which is its top-right corner.
        List<LatLng> bounds = new ArrayList<>();
        PointF pointf = new PointF();
        pointf.x = anchor.x;
        pointf.y = anchor.y + windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x - windowWidth;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x - windowWidth;
        pointf.y = anchor.y + windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));

        return bounds;

    }

    /**
     * 将anchor构建成一个向左的四边形，顶点依次为
     * (x-w, y+h/2), (x-w, y-h/2), (x, y-h/2), (x, y+h/2)
     */
    private List<LatLng> buildLeftRect(PointF anchor, int windowWidth, int windowHeight) {
        // The box lies left of the anchor and is centred on it vertically, with the anchor at the
        // middle of its right edge; height 40 gives y from anchor.y-20 to anchor.y+20.
        List<LatLng> bounds = new ArrayList<>();
        PointF pointf = new PointF();
        pointf.x = anchor.x - windowWidth;
        pointf.y = anchor.y + windowHeight * 1.0f / 2;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x - windowWidth;
        pointf.y = anchor.y - windowHeight * 1.0f / 2;
        bounds.add(projection.fromScreenLocation(pointf));


        pointf.x = anchor.x;
        pointf.y = anchor.y - windowHeight * 1.0f / 2;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x;
        pointf.y = anchor.y + windowHeight * 1.0f / 2;
        bounds.add(projection.fromScreenLocation(pointf));

        return bounds;

    }


    /**
     * 构建一个左上方的四边形，顶点依次为
     * (x, y), (x, y-h), (x-w, y-h), (x-w, y)
     */
    private List<LatLng> buildLeftTopRect(PointF anchor, int windowWidth, int windowHeight) {
        // The box extends left and up from the anchor, which is its bottom-right corner.
        List<LatLng> bounds = new ArrayList<>();
        PointF pointf = new PointF();
        pointf.x = anchor.x;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x;
        pointf.y = anchor.y - windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));


        pointf.x = anchor.x - windowWidth;
        pointf.y = anchor.y - windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x - windowWidth;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        return bounds;


    }


    /**
     * 构建一个右下方的四边形，顶点依次为
     * (x, y+h), (x, y), (x+w, y), (x+w, y+h)
     */
    private List<LatLng> buildRightBottomRect(PointF anchor, int windowWidth, int windowHeight) {

        // The box extends right and down from the anchor, which is its top-left corner.
        List<LatLng> bounds = new ArrayList<>();
        PointF pointf = new PointF();
        pointf.x = anchor.x;
        pointf.y = anchor.y + windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));


        pointf.x = anchor.x + windowWidth;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x + windowWidth;
        pointf.y = anchor.y + windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));

        return bounds;

    }

    /**
     * 构建一个向右的四边形，顶点依次为
     * (x, y+h/2), (x, y-h/2), (x+w, y-h/2), (x+w, y+h/2)
     */
    private List<LatLng> buildRightRect(PointF anchor, int windowWidth, int windowHeight) {
        // The box lies right of the anchor and is centred on it vertically, with the anchor at the
        // middle of its left edge.
        List<LatLng> bounds = new ArrayList<>();
        PointF pointf = new PointF();
        pointf.x = anchor.x;
        pointf.y = anchor.y + windowHeight * 1.0f / 2;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x;
        pointf.y = anchor.y - windowHeight * 1.0f / 2;
        bounds.add(projection.fromScreenLocation(pointf));


        pointf.x = anchor.x + windowWidth;
        pointf.y = anchor.y - windowHeight * 1.0f / 2;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x + windowWidth;
        pointf.y = anchor.y + windowHeight * 1.0f / 2;
        bounds.add(projection.fromScreenLocation(pointf));

        return bounds;
    }


    /**
     * 构建一个右上方的四边形，顶点依次为
     * (x, y), (x, y-h), (x+w, y-h), (x+w, y)
     */
    private List<LatLng> buildRightTopRect(PointF anchor, int windowWidth, int windowHeight) {
        // The box extends right and up from the anchor, which is its bottom-left corner.
        List<LatLng> bounds = new ArrayList<>();
        PointF pointf = new PointF();
        pointf.x = anchor.x;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x ;
        pointf.y = anchor.y -windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));


        pointf.x = anchor.x + windowWidth;
        pointf.y = anchor.y - windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x + windowWidth ;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        return bounds;
    }


    /**
     * 将anchor构建成一个向上的四边形，顶点依次为
     * (x-w/2, y), (x-w/2, y-h), (x+w/2, y-h), (x+w/2, y)
     */
    private List<LatLng> buildTopRect(PointF anchor, int windowWidth, int windowHeight) {
        // The box sits above the anchor and is centred on it horizontally, with the anchor at the
        // middle of its bottom edge. Anchor (100,200) with width 80 and height 40 gives x from 60
        // to 140 and y from 160 to 200.
        List<LatLng> bounds = new ArrayList<>();
        PointF pointf = new PointF();
        pointf.x = anchor.x - windowWidth * 1.0f / 2;
        pointf.y = anchor.y;
        LatLng latLng = projection.fromScreenLocation(pointf);
        bounds.add(latLng);

        pointf.x = anchor.x - windowWidth * 1.0f / 2;
        pointf.y = anchor.y - windowHeight;

        bounds.add(projection.fromScreenLocation(pointf));


        pointf.x = anchor.x + windowWidth * 1.0f / 2;
        pointf.y = anchor.y - windowHeight;
        bounds.add(projection.fromScreenLocation(pointf));

        pointf.x = anchor.x + windowWidth * 1.0f / 2;
        pointf.y = anchor.y;
        bounds.add(projection.fromScreenLocation(pointf));

        return bounds;
    }


    /**
     *
     * 将Marker以及InfoWindow的尺寸计算一个大概的包围盒，方便与PolylayOptions或者Marker做相交判断
     */
    public List<LatLng> buildInfoWindowArea(InfoWindow.Position position, Marker marker, int windowWidth, int windowHeight) {
        //结果
        List<LatLng> bounds = new ArrayList<>();

        // The icon bitmap's size is how the marker is measured on screen. Without it an empty list
        // is returned, and toBoundingRect then gives null for that list.
        if (marker == null
                || marker.getIcon() == null
                || marker.getIcon().getBitmap() == null) {

            return bounds;
        }

        LatLng target = marker.getPosition();
        MarkerOptions2 markerOptions2 = marker.getOptions();

        int markerWidth = marker.getIcon().getBitmap().getWidth();
        int offsX = 0;
        // The horizontal offset is width*(1-anchorU) for the left-side positions and width*anchorU
        // otherwise, truncated to int. Width 40 with anchorU 0.25 gives 30 for LEFT and 10 for
        // RIGHT.
        if (position == InfoWindow.Position.LEFT || position == InfoWindow.Position.LEFT_TOP || position == InfoWindow.Position.LEFT_BOTTOM) {
            offsX = (int) (markerWidth - markerWidth * (markerOptions2.getAnchorU()));
        } else {
            offsX = (int) (markerWidth * (markerOptions2.getAnchorU()));
        }

        int markerHeight = marker.getIcon().getBitmap().getHeight();


        int offsY = 0;
        // The vertical offset is height*(1-anchorV) for the bottom positions and height*anchorV
        // otherwise. With height 60 and anchorV 1, TOP moves up 60 pixels and BOTTOM does not
        // move.
        if(position == InfoWindow.Position.BOTTOM
                || position == InfoWindow.Position.LEFT_BOTTOM
                || position == InfoWindow.Position.RIGHT_BOTTOM) {
            offsY = (int) (markerHeight - markerHeight * (markerOptions2.getAnchorV()));
        } else {
            offsY = (int) (markerHeight * (marker.getOptions().getAnchorV()));
        }


        // 按方位把 Marker 的屏幕坐标平移到 InfoWindow 的锚点
        PointF infoPoint = projection.toScreenLocation(target);
        // If the marker cannot be placed on screen, the empty list is returned.
        if (infoPoint == null) {
            return bounds;
        }

        // Moves the point toward the requested side by the offsets; since screen y grows downward,
        // TOP subtracts from y. The position must not be null, because switching on null throws
        // NullPointerException. A value matched by no case leaves the point where it is.
        switch (position) {
            case TOP:
                infoPoint.y -= offsY;
                break;
            case BOTTOM:
                infoPoint.y += offsY;
                break;
            case LEFT:
                infoPoint.x -= offsX;
                break;
            case LEFT_TOP:
                infoPoint.x -= offsX;
                infoPoint.y -= offsY;
                break;
            case LEFT_BOTTOM:
                infoPoint.x -= offsX;
                infoPoint.y += offsY;
                break;
            case RIGHT:
                infoPoint.x += offsX;
                break;
            case RIGHT_TOP:
                infoPoint.x += offsX;
                infoPoint.y -= offsY;
                break;
            case RIGHT_BOTTOM:
                infoPoint.x += offsX;
                infoPoint.y += offsY;
                break;
        }


        // The moved point is turned into a LatLng and back to screen, and the box is built on this
        // round-tripped point. If fromScreenLocation gives null, the marker's own position is used
        // instead.
        LatLng anchor = projection.fromScreenLocation(infoPoint);
        if (anchor == null) {
            anchor = target;
        }

        PointF anchorPointF = projection.toScreenLocation(anchor);
        if (anchorPointF == null) {
            return bounds;
        }


        // Picks the builder for the requested side; a position with no case returns the empty
        // list.
        switch (position) {

            case TOP:
                bounds = buildTopRect(anchorPointF, windowWidth, windowHeight);
                break;
            case BOTTOM:
                bounds = buildBottomRect(anchorPointF, windowWidth, windowHeight);
                break;
            case LEFT:
                bounds = buildLeftRect(anchorPointF, windowWidth, windowHeight);
                break;
            case LEFT_TOP:
                bounds = buildLeftTopRect(anchorPointF, windowWidth, windowHeight);
                break;
            case LEFT_BOTTOM:
                bounds = buildLeftBottomRect(anchorPointF, windowWidth, windowHeight);
                break;
            case RIGHT:
                bounds = buildRightRect(anchorPointF, windowWidth, windowHeight);
                break;
            case RIGHT_TOP:
                bounds = buildRightTopRect(anchorPointF, windowWidth, windowHeight);
                break;
            case RIGHT_BOTTOM:
                bounds = buildRightBottomRect(anchorPointF, windowWidth, windowHeight);
                break;

        }

        return bounds;
    }


    public Rect toBoundingRect(List<LatLng> bounds) {
        // Returns null for a null or empty list, when any corner fails to project, or when the
        // count is not exactly four, the count every builder produces.
        if (bounds == null || bounds.isEmpty()) {
            return null;
        }
        List<PointF> pointFS = new ArrayList<>();

        for (LatLng latLng : bounds) {
            PointF pointf = projection.toScreenLocation(latLng);
            if (pointf == null) {
                return null;
            }

            pointFS.add(pointf);
        }

        if (pointFS.size() != 4) {
            return null;
        }

        // The min and max of the projected x and y, starting from the first corner, give the
        // axis-aligned box. Values are truncated to int, so corners at x 60.7 and 140.2 give left
        // 60 and right 140.
        PointF first = pointFS.get(0);
        float left = first.x;
        float top = first.y;
        float right = first.x;
        float bottom = first.y;

        Iterator<PointF> iterator = pointFS.iterator();
        while (iterator.hasNext()) {
            PointF pointf = iterator.next();
            if (pointf.x < left) {
                left = pointf.x;
            }


            if (pointf.y < top) {
                top = pointf.y;
            }

            if (pointf.x > right) {
                right = pointf.x;
            }

            if (pointf.y > bottom) {
                bottom = pointf.y;
            }
        }

        return new Rect((int) left, (int) top, (int) right, (int) bottom);
    }


    public boolean isIntersecting(Rect rectA, Rect rectB) {
        // Two boxes overlap on an axis when their centres are closer than half the sum of their
        // sizes, and both axes must overlap. A (0,0,10,10) and B (10,0,20,10) have x-centres 5 and
        // 15, a distance of 10 that is not below 10, so touching edges count as apart. B at
        // (8,0,18,10) gives a distance of 8 and goes on to the y test. Integer division truncates
        // the centres and half-sums, and neither Rect may be null.
        int centerXA = (rectA.left + rectA.right) / 2;

        int centerXB = (rectB.left + rectB.right) / 2;

        int distanceX = Math.abs(centerXA - centerXB);

        int widthSum = (rectA.right - rectA.left + rectB.right - rectB.left) / 2;

        if (distanceX >= widthSum) {
            return false;
        }

        int centerYA = (rectA.top + rectA.bottom) / 2;
        int centerYB = (rectB.top + rectB.bottom) / 2;

        int distanceY = Math.abs(centerYA - centerYB);

        int heightSum = (rectA.bottom - rectA.top + rectB.bottom - rectB.top) / 2;

        if(distanceY >= heightSum){
            return false;
        }

        return true;


    }

}
