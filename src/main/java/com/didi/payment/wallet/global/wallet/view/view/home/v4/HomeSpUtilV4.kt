/*
 * Stores wallet home card state in a SharedPreferences file that is opened lazily from the
 * application context. Keys for asset-card close flags and the animated asset card id end with "_"
 * plus the current user's UID, so each user keeps separate values. The bulletin board id uses one
 * key for all users. Writes use commit, which writes synchronously and returns whether it
 * succeeded. When the preferences object is null, reads give null or false and writes do nothing.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.text.TextUtils
import com.didi.payment.base.exts.ApplicationContextProvider
import com.didi.payment.base.utils.WalletCommonParamsUtil
import com.didiglobal.driver.core.support.util.hook.ContextHookHelper

class HomeSpUtilV4 {

    companion object {
        // 首页卡片数据存储名称
        private const val homeV4SpName = "wallet_home_v4"

        private const val animAssetCardKey: String = "animAssetCard" // 资产卡片

        private const val bulletinBoardIdKey: String = "bulletinBoardId"

        /**
         * Opened on first access and nullable, so every member goes through safe calls.
         */
        private val sp: SharedPreferences? by lazy {
            ContextHookHelper.getSharedPreferences(ApplicationContextProvider.context, homeV4SpName, 0)
        }

        /**
         * Reads the key animAssetCard_<uid>, so after a user switch this returns the other user's
         * value, or null if nothing was saved.
         */
        val preAnimAssetCard: String?
            get() = sp?.getString(animAssetCardKey + "_" + WalletCommonParamsUtil.getUID(ApplicationContextProvider.context), null)

        /**
         * A null or empty id returns false without reading. Otherwise the key is id, "_", then
         * UID; for example id "c1" and UID "42" read "c1_42". A missing key or a null sp also
         * gives false.
         */
        fun isAssetCardClose(assetCardId: String?): Boolean {
            return if (TextUtils.isEmpty(assetCardId)) false else sp?.getBoolean(
                "${assetCardId}_${WalletCommonParamsUtil.getUID(ApplicationContextProvider.context)}",
                false
            )?:false
        }

        @SuppressLint("ApplySharedPref")
        fun removeAssetCardClose(assetCardId: String?) {
            if (TextUtils.isEmpty(assetCardId)) {
                return
            }
            sp?.edit()?.remove("${assetCardId}_${WalletCommonParamsUtil.getUID(ApplicationContextProvider.context)}")?.commit()
        }

        @SuppressLint("ApplySharedPref")
        fun saveAnimAssetCard(animId: String?): Boolean? {
            return sp?.edit()?.putString(animAssetCardKey + "_" + WalletCommonParamsUtil.getUID(ApplicationContextProvider.context), animId)?.commit()
        }

        @SuppressLint("ApplySharedPref")
        fun saveAssetCardClose(assetCardId: String?) {
            if (TextUtils.isEmpty(assetCardId)) {
                return
            }
            sp?.edit()?.putBoolean("${assetCardId}_${WalletCommonParamsUtil.getUID(ApplicationContextProvider.context)}", true)?.commit()
        }

        /**
         * Not scoped by UID, so all users on the device share this value.
         */
        val bulletinBoardId: String?
            get() = sp?.getString(bulletinBoardIdKey, null)

        @SuppressLint("ApplySharedPref")
        fun saveBulletinBoardId(bulletinBoardId: String?): Boolean? {
            return sp?.edit()?.putString(bulletinBoardIdKey, bulletinBoardId)?.commit()
        }
    }
}
