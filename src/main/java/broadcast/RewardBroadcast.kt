package broadcast

/**
 * The local broadcast that the home map's reward dispatch card (app.reward.RewardCard) sends when
 * it is shown or dismissed: the action, and the boolean extra that is true while it is visible.
 */
object RewardBroadcast {
    private const val ACTION = "action_reward_dispatch_card_visibility"
    private const val EXTRA_VISIBLE = "param_reward_dispatch_card_visible"

    @JvmStatic
    fun action(): String = ACTION

    @JvmStatic
    fun extraKey(): String = EXTRA_VISIBLE
}
