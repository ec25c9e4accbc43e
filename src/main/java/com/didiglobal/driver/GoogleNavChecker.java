/*
 * Auto-registered NavChecker that answers true only while the navigation status singleton reports
 * its inner-nav status constant, read afresh on each call.
 */
package com.didiglobal.driver;

import com.didichuxing.map.quarovan.sdk.navi.NavStatusManager;

import db.NavChecker;

import registry.AutoRegistered;

@AutoRegistered
public class GoogleNavChecker implements NavChecker{

    @Override
    public boolean isInnerGoogleNav(){
        return NavStatusManager.getInstance().getNavStatus() == NavStatusManager.NavStatus.INNER_GOOGLE;
    }
}
