/*
 * Reads four experiments once, when the object is first used, into private fields that the getters
 * then serve. The three ExperimentResult properties are fetched first, then init runs the four
 * loaders. Each loader changes fields only when its experiment is hit and, except for car
 * rotation, has params, so otherwise the declared defaults stand. Each loader catches its own
 * exceptions, so a failure in one leaves the others applied. Nothing reloads the values later.
 */
package app.navconfig

import experiment.ExperimentManager
import experiment.ExperimentResult
import com.didi.common.map.util.DLog

object NavApolloConfig {
    /**
     * These initializers run before the init block because they are declared above it; placed
     * below it, the three loaders that read them would see null and keep their defaults.
     */
    private val hawaiiYawAb: ExperimentResult? = ExperimentManager.getExperiment("global_map_driver_HawaiiYaw_AB")
    private val hawaiiYawOptAb: ExperimentResult? = ExperimentManager.getExperiment("global_map_driver_HawaiiYaw_opt_AB")
    private val backwardOptAb: ExperimentResult? = ExperimentManager.getExperiment("global_map_driver_google_car_backward_opt_0829_ab")

    private var hawaiiYawEnabled = false
    private var orderStage = ""
    private var arriveState = 40
    private var leaveState = 100
    private var arriveAnimate = false
    private var carRotationMonitorEnabled = false
    private var rotationOffset = 20
    private var rotationCount = 3
    /**
     * Zero until the backward experiment is hit; a hit whose params lack backward_times gives 5.
     */
    private var backwardTimes = 0

    /**
     * Stays true only while the opt experiment is not applied: a hit whose params lack
     * block_offroute sets it to false, since the default passed to getParam is 0.
     */
    private var blockOffroute = true
    private var outsideEda = true
    private var backwardOptEnabled = false

    init {
        loadHawaiiYawConfig()
        loadHawaiiYawOptConfig()
        loadCarRotationConfig()
        loadBackwardOptConfig()
    }

    private fun loadBackwardOptConfig() {
        try {
            backwardOptAb?.takeIf { it.isHit }?.let { experiment ->
                experiment.params?.let { params ->
                    backwardOptEnabled = params.getParam("enable", 0) == 1
                    backwardTimes = params.getParam("backward_times", 5)
                }
            }
        } catch (e: Exception) {
            // A throw after backwardOptEnabled is written keeps that value while backwardTimes
            // stays at its previous one.
            DLog.d("NavBaseApolloUtilsKt", "initBackwardOptEnableAb error: $e")
        }
    }

    private fun loadCarRotationConfig() {
        try {
            val exp = ExperimentManager.getExperiment("global_map_car_rotation_monitor_toggle")
            // A hit turns monitoring on even when params are null, leaving offset 20 and count 3.
            if (exp?.isHit == true) {
                carRotationMonitorEnabled = true
                val params = exp.params
                if (params != null) {
                    rotationOffset = params.getParam("offset", 20)
                    rotationCount = params.getParam("count", 3)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadHawaiiYawOptConfig() {
        try {
            hawaiiYawOptAb?.takeIf { it.isHit }?.let { experiment ->
                experiment.params?.let { params ->
                    blockOffroute = params.getParam("block_offroute", 0) == 1
                    outsideEda = params.getParam("outside_eda", 1) == 1
                    DLog.d("NavBaseApolloUtilsKt", "global_map_driver_HawaiiYaw_opt_AB: block_offroute= $blockOffroute, outside_eda= $outsideEda, ")
                }
            }
        } catch (e: Exception) {
            DLog.d("NavBaseApolloUtilsKt", "global_map_driver_HawaiiYaw_opt_AB error: $e")
        }
    }

    private fun loadHawaiiYawConfig() {
        try {
            hawaiiYawAb?.takeIf { it.isHit }?.let { experiment ->
                experiment.params?.let { params ->
                    hawaiiYawEnabled = params.getParam("useHawiiYaw", 0) == 1
                    // Kept as raw text; isOrderStageContaining splits it into stage numbers, and
                    // it matters only while hawaiiYawEnabled is true.
                    orderStage = params.getParam("order_stage", "")
                    arriveState = params.getParam("arrive_state", 40)
                    leaveState = params.getParam("leave_state", 100)
                    arriveAnimate = params.getParam("arrive_animate", 0) == 1
                    DLog.d("NavBaseApolloUtilsKt", "global_map_driver_HawaiiYaw_AB: useHawiiYaw= $hawaiiYawEnabled, order_stage= $orderStage, arrive_state= $arriveState, leave_state= $leaveState, arrive_animate= $arriveAnimate, ")
                }
            }
        } catch (e: Exception) {
            DLog.d("NavBaseApolloUtilsKt", "global_map_driver_HawaiiYaw_AB error: $e")
        }
    }

    // 公开的访问方法
    fun getBackwardTimes() = backwardTimes

    /**
     * Each getter returns the value fixed during initialization.
     */
    fun getArriveState() = arriveState

    fun getRotationCount() = rotationCount

    fun getRotationOffset() = rotationOffset

    fun getLeaveState() = leaveState

    fun isBackwardOptEnabled() = backwardOptEnabled

    fun isBlockOffroute() = blockOffroute

    fun isArriveAnimate() = arriveAnimate

    fun isCarRotationMonitorEnabled() = carRotationMonitorEnabled

    /**
     * This matches whole stage numbers in the raw string: with order_stage "4,10", a pageState
     * of 1 does not match, while 4 and 10 do.
     */
    fun isOrderStageContaining(pageState: Int) = hawaiiYawEnabled && orderStage.split(Regex("[^0-9-]+")).contains(pageState.toString())

    fun isOutsideEda() = outsideEda
}
