/*
 * Implements SolteTixService by pure delegation. No method adds logic, checks or state of its own,
 * so null handling, timing rules and threading are exactly those of the manager methods.
 */
package com.didiglobal.driver.main.soltetix;

import java.util.Map;

import broadorderapi.SolteTixService;

import registry.AutoRegistered;

/**
 * Service entry that forwards each call to the FlutterSolteTixManager singleton, so state is
 * shared with direct users of the manager.
 */
@AutoRegistered
public class SolteTixServiceImpl implements SolteTixService {

    @Override
    public boolean isBroadTimedOut() {
        return FlutterSolteTixManager.getInstance().isBroadTimedOut();
    }

    @Override
    public boolean isAllowedOid(String oid) {
        return FlutterSolteTixManager.getInstance().isAllowedOid(oid);
    }

    @Override
    public void markBroadTime() {
        FlutterSolteTixManager.getInstance().markBroadTime();
    }

    @Override
    public boolean tryNavigateToBrariNor(String tripTabEntrance) {
        // The manager treats tripTabEntrance as the scene. An empty value or the refuse-order
        // scene string returns false without navigating, and the BrariNor visit time is cleared
        // either way.
        return FlutterSolteTixManager.getInstance().tryNavigateToBrariNor(tripTabEntrance);
    }

    @Override
    public String getCurrentOid() {
        return FlutterSolteTixManager.getInstance().getCurrentOid();
    }

    @Override
    public boolean isCurrentOid(String oid) {
        return FlutterSolteTixManager.getInstance().isCurrentOid(oid);
    }

    @Override
    public void reportSceneIntercept(String from, Map<String, Object> params) {
        FlutterSolteTixManager.getInstance().reportSceneIntercept(from, params);
    }

    @Override
    public void allowOid(String oid, String level) {
        // level is the car level that is checked against the experiment's car_level_blacklist
        // before the oid is stored.
        FlutterSolteTixManager.getInstance().allowOid(oid, level);
    }

    @Override
    public void recordBrariNorTime(String pageName) {
        FlutterSolteTixManager.getInstance().recordBrariNorTime(pageName);
    }

    @Override
    public void clearAllowedOid(String oid) {
        FlutterSolteTixManager.getInstance().clearAllowedOid(oid);
    }

    @Override
    public void resetBroadTimestamp(String tripTabEntrance) {
        // The argument is only tracked as the source scene. Afterwards isBroadTimedOut reports
        // true until markBroadTime is called again.
        FlutterSolteTixManager.getInstance().resetBroadTimestamp(tripTabEntrance);
    }

    @Override
    public int getContainerTypeValue() {
        return FlutterSolteTixManager.getInstance().getContainerTypeValue();
    }
}
