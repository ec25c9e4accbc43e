/*
 * Lets business code attach or detach two callbacks on IMEngine's per-business config. Register
 * calls fetch the current config, set one callback field, and register the whole config back, so
 * the other callback is kept. Unregister calls only null the field on what getBusinessConfig
 * returns; they do nothing when that is null and do not re-register.
 */
package com.didi.beatles.im.access.outAbility

import com.didi.beatles.im.access.IMEngine
import com.didi.beatles.im.access.utils.ConfigLoadListener
import q1.AppContextProvider

/**
 * 业务侧可使用的配置能力
 */
object IMBusinessConfigAbility {
    /**
     * 注册聊天页右侧图标的配置回调
     * @param conf 回调
     *
     */
    fun registerConfigIMChatPageRightIconCallBack(businessId: Int, conf: ConfigLoadListener.IMConfigIMChatPageRightIconCallBack) {
        // getCurrentBusinessConfig is used without a null check here, unlike getBusinessConfig in
        // the unregister methods.
        val businessConfig = IMEngine.getInstance(AppContextProvider.getContext()).getCurrentBusinessConfig(businessId)
        businessConfig.configShowIcon = conf
        IMEngine.registerBusinessConfig(AppContextProvider.getContext(), businessId, businessConfig)
    }

    /**
     * 注册配置加载监听
     * @param conf 回调
     *
     */
    fun registerConfigLoadListener(businessId: Int, conf: ConfigLoadListener) {
        val businessConfig = IMEngine.getInstance(AppContextProvider.getContext()).getCurrentBusinessConfig(businessId)
        businessConfig.configListener = conf
        IMEngine.registerBusinessConfig(AppContextProvider.getContext(), businessId, businessConfig)
    }


    /**
     * 反注册
     */
    fun unRegisterConfigIMChatPageRightIconCallBack(businessId: Int) {
        val businessConfig = IMEngine.getInstance(AppContextProvider.getContext()).getBusinessConfig(businessId)
        businessConfig?.configShowIcon = null
    }
    /**
     * 反注册
     */
    fun unRegisterConfigLoadListener(businessId: Int) {
        val businessConfig = IMEngine.getInstance(AppContextProvider.getContext()).getBusinessConfig(businessId)
        businessConfig?.configListener = null
    }
}
