/*
 * Outcome of showing an enlarged card, as returned by IPresenter.showVecEnlarge.
 */
package com.fenrano.navigation.mvp;

public enum  VecShowRes {
    SUCCESS , DOWNLOAD_FAIL , MAP_ENGINE_FAIL , UNKNOWN
}
