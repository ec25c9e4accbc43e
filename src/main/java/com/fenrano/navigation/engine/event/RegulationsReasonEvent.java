/*
 * Immutable navigation event built from native values: an update code, a target position, a
 * problem type, icon angle and icon type, a reason id and a list of link ids. The constructor
 * copies the native LongList into a Java list, and getLinks joins those ids into one
 * comma-separated string. equals, hashCode and toString work from the scalar fields and the
 * position only.
 */
package com.fenrano.navigation.engine.event;

import com.fenrano.navigation.jni.swig.LongList;
import com.fenrano.navigation.jni.swig.NaviLatLng;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 违约转向提示
 */
public class RegulationsReasonEvent extends NaviEvent {

    private final int mUpdateType;
    /**
     * Held by reference, not copied, and may be null; toString has a separate branch for that
     * case.
     */
    private final NaviLatLng mTargetPos;
    private final int mRegulationsType;//问题类型
    private final int mIconAngle;//是否显示图标，以及图标转动的角度
    private final int mIconType;//图标类型
    private final int mReasonId;//转向理由id
    private final List<BigInteger> mLinksList;


    public RegulationsReasonEvent(final int type,
                                  final NaviLatLng pos,
                                  int regulationsType,
                                  final int iconAngle,
                                  final int iconType,
                                  final int reasonId,
                                  final LongList list) {
        this.mUpdateType = type;
        this.mTargetPos = pos;
        this.mRegulationsType = regulationsType;
        this.mIconAngle = iconAngle;
        this.mIconType = iconType;
        this.mReasonId = reasonId;
        // The native size is narrowed to int for the loop bound; a null list throws
        // NullPointerException here.
        final int listSize = (int) list.size();
        // Each element goes into a fresh ArrayList, so the event's list does not depend on the
        // native LongList once the constructor returns; an empty LongList gives an empty
        // mLinksList and getLinks then returns an empty string.
        mLinksList = new ArrayList<>();
        for (int i = 0; i < listSize; i++) {
            mLinksList.add(list.get(i));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RegulationsReasonEvent that = (RegulationsReasonEvent) o;
        // Compares the update code, the three type fields, the reason id and the position;
        // mLinksList takes no part, so two events differing only in link ids count as equal.
        return mUpdateType == that.mUpdateType && mRegulationsType == that.mRegulationsType && mIconAngle == that.mIconAngle && mIconType == that.mIconType && mReasonId == that.mReasonId && Objects.equals(mTargetPos, that.mTargetPos);
    }

    public String getLinks() {
        StringBuilder stringBuilder = new StringBuilder();
        // Ids are joined with a comma, so ids 12 and 3 give "12,3" and the single id 123 gives "123".
        for (BigInteger linkId : mLinksList) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(',');
            }
            stringBuilder.append(linkId);
        }
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        // Branches on a null position because the else branch calls getLat and getLng on it.
        if (mTargetPos == null) {
            return "RegulationsReasonEvent{" +
                    "mUpdateType=" + mUpdateType +
                    ", mTargetPos= null " +
                    ", mRegulationsType=" + mRegulationsType +
                    ", mIconAngle=" + mIconAngle +
                    ", mIconType=" + mIconType +
                    ", mReasonId=" + mReasonId +
                    '}';
        } else {
            return "RegulationsReasonEvent{" +
                    "mUpdateType=" + mUpdateType +
                    ", mTargetPos=" + mTargetPos.getLat() +"," +mTargetPos.getLng()+
                    ", mRegulationsType=" + mRegulationsType +
                    ", mIconAngle=" + mIconAngle +
                    ", mIconType=" + mIconType +
                    ", mReasonId=" + mReasonId +
                    '}';
        }

    }

    public int getIconAngle() {
        return mIconAngle;
    }

    public int getIconType() {
        return mIconType;
    }

    public int getReasonId() {
        return mReasonId;
    }

    public int getRegulationsType() {
        return mRegulationsType;
    }

    public NaviLatLng getTargetPos() {
        return mTargetPos;
    }

    public int getUpdateType() {
        return mUpdateType;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal events get equal hash codes.
        return Objects.hash(mUpdateType, mTargetPos, mRegulationsType, mIconAngle, mIconType, mReasonId);
    }
}
