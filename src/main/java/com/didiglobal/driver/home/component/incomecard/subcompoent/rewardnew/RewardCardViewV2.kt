package com.didiglobal.driver.home.component.incomecard.subcompoent.rewardnew

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.R
import androidx.core.view.animation.PathInterpolatorCompat
import appcontext.AppContextHolder
import cardanimation.RewardAnimatorListener
import component.CardBindable
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didiglobal.driver.core.support.util.WebUtils
import com.didiglobal.driver.core.support.util.hook.AssitHookUtil
import com.didiglobal.driver.home.HomeOmegaUtil
import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse
import com.didiglobal.driver.util.DrawableUtils
import com.didiglobal.ui.text.GlobalTextView
import com.didichuxing.driver.model.GsonProvider
import com.didichuxing.map.quarovan.sdk.util.NightModeHelper
import app.darkmode.DarkModeManager
import events.IncomeCardPopupStateEvent
import events.NoticePopupStateEvent
import ui.extensions.dpToPx
import app.image.DimensionUtil
import app.image.ImageLoadHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import utils.ResourceUtils as ResourceColors
import reward.PopupConfig
import app.hourly.model.NewDriverPage
import app.router.RouterFacade
import app.tracking2.RewardCardStatsStore
import app.view.state.BackgroundDrawableState
import viewstate.IconThemeAction

open class RewardCardViewV2 constructor(context: Context, internal val h0: Boolean, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RelativeLayout(context, attrs,
    defStyleAttr), CardBindable {

  internal var viewAnimator: ValueAnimator? = null
  private var showIcons = false
  internal var startedAt: Long = 0L

  private var timestamp: Long = 0L
  private var currentKey: String? = null
  private var displayDurationMs: Long = 5000

  internal val msgEnter = 1
  internal val msgShow = 2
  internal val msgHide = 3

  // 弹窗状态：3 展示，4 关闭
  internal var noticeState: Int? = 4
  internal var lastNoticeState: Int? = 4
  private var incomeState: Int? = 4
  private var lastIncomeState: Int? = 4

  /** 收益卡队列消息 */
  internal var queueMessage: Int = 0

  internal val rewardAnimator = RewardAnimator()

  /** 无动画，初始状态 */
  internal var stateIdle = 0
  /** 就绪，已获取到景区卡但还没绘制 */
  internal val stateReady = 1
  /** 等待队列，前面已经有景区卡正在展示 */
  internal val stateWaiting = 2
  /** 运行，已绘制景区卡，正在播放动画 */
  internal val stateRunning = 3
  /** 完成，已播放完当前景区卡动画 */
  private val stateDone = 4
  /** 当前状态 */
  internal var state = stateIdle

  internal var asList: ArrayList<Pair<PopupConfig, NewDriverPage>> = ArrayList()

  internal var exitingView: ViewGroup? = null
  internal var currentView: ViewGroup? = null
  private var popupName: String? = null

  internal val handler: Handler = AnimationHandler(this, h0, Looper.getMainLooper())


  internal var currentPage: NewDriverPage? = null

  init {
    id = R.id.haverkamp_composite_streaming
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

  }


  /**
   * Inflates one handbook-style row. The icon is hidden only when both the light and dark image
   * URLs are empty.
   */
  private fun createChildCardLayout(card: NewDriverPage.PageCard, dark: Boolean = NightModeHelper.isNightModeActive(context)): ViewGroup {
    val inflater = LayoutInflater.from(AppContextHolder.appContext)
    val itemContainer: ViewGroup = inflater.inflate(R.layout.haverkamp_decrepit_toolbar, null) as ViewGroup
    val ivIcon = itemContainer.findViewById<ImageView>(R.id.logo)
    // When only darkImg is set, the icon stays visible and card.img is still what gets loaded at
    // first.
    if (card.img.isNullOrEmpty() && card.darkImg.isNullOrEmpty()) {
      ivIcon.visibility = View.GONE
    } else {
      ivIcon.visibility = View.VISIBLE
      ImageLoadHelper.loadNoAnimation(context, ivIcon, card.img)
      DarkModeManager.bindView(ivIcon, IconThemeAction(ivIcon,card.img,card.darkImg))
    }

    itemContainer.findViewById<GlobalTextView>(R.id.tv_user_car_brick).let { tvTitle ->
      ColorParser.applyTextStyle(this@RewardCardViewV2.context, tvTitle, card.title, dark)
    }


    itemContainer.findViewById<ImageView>(R.id.header_iv_left).let { ivGo ->
      ivGo.setColorFilter(ColorParser.parseColor(if (dark) "#999999" else "#333333"))
      DarkModeManager.bindView(ivGo, IconTintCallback(ivGo))
    }
    return itemContainer
  }

  internal fun bindCard(item: PopupConfig, page: NewDriverPage) {
    val inflater = LayoutInflater.from(context)
    val rewardCardView = inflater.inflate(R.layout.haverkamp_miser_folder, null)
    val tvTitle = rewardCardView.findViewById<GlobalTextView>(R.id.title)
    val tvMore = rewardCardView.findViewById<GlobalTextView>(R.id.more)
    val vCampTag = rewardCardView.findViewById<View>(R.id.camp_tag)
    val vLineGroup = rewardCardView.findViewById<View>(R.id.line_group)
    val tvProcessMsg = rewardCardView.findViewById<TextView>(R.id.process_msg)
    val llChildContainer = rewardCardView.findViewById<LinearLayout>(R.id.derisory_channelview)
    rewardCardView.background = DrawableUtils.createRoundRectDrawable(ResourceColors.getColor(R.color.dimensions_afford), dpToPx(
        this@RewardCardViewV2, 24f))

    // 日间夜间模式适配
    DarkModeManager.bindView(rewardCardView,BackgroundDrawableState(rewardCardView,DrawableUtils.createRoundRectDrawable(ResourceColors.getColor(R.color.loosest_agreement), dpToPx(
        this@RewardCardViewV2, 24f))))

    popupName = item.name

    currentPage = page

    timestamp = page.timestamp ?: timestamp
    currentKey = page.uniqueKey ?: currentKey

    page.title?.let { value ->
      tvTitle.visibility = View.VISIBLE
      tvTitle.text = value
      DarkModeManager.bindView(tvTitle, DarkTextColorCallback(tvTitle,this))
    }

    page.more?.let { more ->
      tvMore.visibility = View.VISIBLE
      tvMore.text = more
      DarkModeManager.bindView(tvMore, MutedTextColorCallback (tvMore,this))
      tvMore.setOnClickListener {
        if(item.name == "new_driver_camp"){
          WebUtils.openWebView(context, page.campUrl, false)
          //营地入口卡片
          HomeOmegaUtil.trackNewDrvCampRewardMoreCk(page.uploadData)
        }else {
          WebUtils.openWebView(context, page.rewardUrl, false)
          HomeOmegaUtil.trackHomepageRewardMoreCk(currentPage?.uploadData)
        }
      }
    }

    if(item.name == "new_driver_camp"){
      page.headBackgroundColor?.let { color ->
        AssitHookUtil.setColor(vCampTag.background as GradientDrawable, ColorParser.parseColor(color))
      }
      vCampTag.visibility = View.VISIBLE
      vLineGroup.visibility = View.VISIBLE
    }

    page.processMsg?.let { processMsg ->
      val sb = StringBuilder()
      processMsg.forEach {
        if (it.text.isNullOrEmpty()) return@forEach
        sb.append(it.text)
      }
      val ssb = SpannableString(sb.toString())
      var len = 0
      // This second pass must skip exactly the same empty segments as the builder pass above.
      // Otherwise len would drift from the built string and the spans would land on the wrong
      // characters or run past its end.
      processMsg.forEach { msgContent ->
        if (msgContent.text.isNullOrEmpty()) return@forEach
        val textLen = msgContent.text.length

        msgContent.bold?.let { bold ->
          if (bold == 1) {
            ssb.setSpan(StyleSpan(Typeface.BOLD), len, len + textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
        }
        msgContent.color?.let { color ->
          ssb.setSpan(ForegroundColorSpan(ColorParser.parseColor(color)), len, len + textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        msgContent.size?.let { size ->
          val textSize: Int = size
          // Sizes arrive doubled and are halved into dip units; for example a size of 28 gives a
          // 14dp span. Integer division drops an odd remainder, so 29 also gives 14dp.
          ssb.setSpan(AbsoluteSizeSpan(textSize / 2, true), len, len + textLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // len is the start offset of the next segment in the joined string. For segments "A" and
        // "BC", the spans cover 0..1 and then 1..3.
        len += textLen
      }
      tvProcessMsg.text = ssb
      tvProcessMsg.visibility = View.VISIBLE
    }

    // The custom background replaces the default rounded one only when both the light and dark
    // colors are present. Corners stay at 24dp to match.
    page.backgroundColor?.let { backgroundColor ->
      page.backgroundDarkColor?.let { darkBackgroundColor ->
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        rewardCardView.background = backgroundDrawable
        backgroundDrawable.cornerRadius = DimensionUtil.toPx(context, 24.0f).toFloat()
        AssitHookUtil.setColor(backgroundDrawable, ColorParser.parseColor(backgroundColor))
        DarkModeManager.bindView(rewardCardView, BackgroundColorCallback(backgroundDrawable,page,rewardCardView))
      }
    }

    llChildContainer.removeAllViews()

    // A fresh empty AnimatorSet and a cleared list are needed on every bind. Without them,
    // animations and the end listener from the previously bound page would survive into this one.
    rewardAnimator.animatorSet = AnimatorSet()
    rewardAnimator.animatorSets.clear()
    //播放卡片动画
    page.cardList?.forEach { card ->
      val animatorList = mutableListOf<Animator>()
      // Child animations play only for the income-card variant (h0 false), and only while the
      // income popup was last reported closed.
      val incomeAnim = !h0 && lastIncomeState == 4
      //根据卡片类型创建不同的卡片
      val childView = ColorParser.createCardView(context, card, page.cardList.last() == card, showIcons, animatorList, NightModeHelper.isNightModeActive(context), incomeAnim)
      if (childView != null) {
        if (card.taskDetailUrl != null) {
          childView.setOnClickListener {
            HomeOmegaUtil.trackRewardCardCk(card, page.uploadData)
            RouterFacade.getRouter(card.taskDetailUrl).open()
          }
        }
        llChildContainer.addView(childView)
      }
      if (animatorList.isNotEmpty()) {
        val single = AnimatorSet()
        single.playSequentially(animatorList)
        // The longest per-card sequence becomes the main set. Its end posts msgHide, so the card
        // exits only after the longest child animation has finished. When lengths tie, the earlier
        // card keeps the role.
        if (rewardAnimator.animatorSet.childAnimations.size < single.childAnimations.size) {
          rewardAnimator.animatorSet = single
        }
        rewardAnimator.animatorSets.add(single)
      }
    }

    if (rewardAnimator.animatorSet.childAnimations.size > 0) {

      // Each RewardAnimatorListener is told whether it belongs to the main set, so only the
      // listeners on that set act as the driving sequence.
      rewardAnimator.animatorSets.forEach { animSet ->
        val isMainSet = animSet == rewardAnimator.animatorSet
        animSet.childAnimations.forEach { anim ->
          anim.listeners?.forEach { animatorListener ->
            if (animatorListener is RewardAnimatorListener) {
              animatorListener.mainSet = isMainSet
            }
          }
        }
      }
      rewardAnimator.animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
          //播放完后消息通知退出
          handler.sendEmptyMessage(msgHide)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
      })

    }



    // A non-empty childCardList takes precedence, and handBook is shown only when that list is
    // null or empty. Each row gets a 1px divider above it, inset 16dp on both sides.
    if (!page.childCardList.isNullOrEmpty()) {
      page.childCardList?.forEach { pageCard ->
        val itemView = createChildCardLayout(pageCard)
        if (itemView != null) {
          // 分割线
          val divider = View(context)
          divider.setBackgroundColor(0x4D979797)
          val dividerParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1)
          dividerParams.gravity = Gravity.BOTTOM
          dividerParams.marginStart = DimensionUtil.toPx(context, 16.0f)
          dividerParams.marginEnd = dividerParams.marginStart
          llChildContainer.addView(divider, dividerParams)

          pageCard.link?.let { uri ->
            itemView.setOnClickListener(OnClickListener {
              HomeOmegaUtil.trackHandbookCk(currentPage?.uploadData)
              RouterFacade.getRouter(pageCard.link).open()
            })
          }

          llChildContainer.addView(itemView)
        }
      }
    } else {
      page.handBook?.let { item ->
        val itemView = createChildCardLayout(item)
        if (itemView != null) {
          // 分割线
          val divider = View(context)
          divider.setBackgroundColor(0x4D979797)
          val dividerParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1)
          dividerParams.gravity = Gravity.BOTTOM
          dividerParams.marginStart = DimensionUtil.toPx(context, 16.0f)
          dividerParams.marginEnd = dividerParams.marginStart
          llChildContainer.addView(divider, dividerParams)

          item.link?.let { uri ->
            itemView.setOnClickListener(OnClickListener {
              RouterFacade.getRouter(item.link).open()
            })
          }

          llChildContainer.addView(itemView)
        }
      }
    }


    if (h0) {
      if (currentView == null) {
        removeAllViews()
        // minTs is in seconds and is converted to milliseconds. For example, minTs 3 gives 3000
        // ms. A missing, zero or negative value falls back to 5000 ms. It is read only when no
        // card is already shown.
        displayDurationMs = item.minTs?.takeIf { it > 0 }?.let { minTs -> minTs * 1000 } ?: 5000L
        currentView = rewardCardView as ViewGroup
      } else {
        // When a card is already on screen, it becomes the exiting view. The new card is added
        // fully transparent so it can fade in while the old one leaves.
        exitingView = currentView
        currentView = rewardCardView as ViewGroup

        currentView?.alpha = 0.0F
      }

      val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
      layoutParams.marginStart = this.dp2px(12)
      layoutParams.marginEnd = layoutParams.marginStart
      addView(rewardCardView, layoutParams)

      //加入等待队列
      handler.sendEmptyMessage(msgEnter)
    } else {
      // 移除之前的视图（如果有）
      removeAllViews()
      currentView = rewardCardView as ViewGroup

      // 创建 LayoutParams 对象并设置水平外边距
      val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
      layoutParams.marginStart = this.dp2px(12)
      layoutParams.marginEnd = layoutParams.marginStart

      // 将 rewardCardView 添加到布局中
      addView(rewardCardView, layoutParams)

      // When the income popup is not closed (state 4 means closed), the card is shown. Otherwise
      // the handler is told to hide it straight away.
      if (lastIncomeState != 4) {
        handler.sendEmptyMessage(msgShow)
      } else {
        handler.sendEmptyMessage(msgHide)
      }

    }
  }

  internal fun getEnterAnimationSet(): AnimationSet {
    val set = AnimationSet(true)
    // The card enters sliding from one parent width to the left into place, fading in over 300 ms.
    // The curve's second control point is above 1, so the card overshoots slightly.
    val translateAnimation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f)
    val alphaAnimation = AlphaAnimation(0f, 1.0f)
    set.addAnimation(translateAnimation)
    set.addAnimation(alphaAnimation)
    set.duration = 300

    set.interpolator = PathInterpolatorCompat.create(0.35f, 1.18f, 0.61f, 0.98f)
    return set
  }

  internal fun getExitAnimationSet(): AnimationSet {
    val set = AnimationSet(true)
    // The exit mirrors the entry: the card slides one parent width to the right while fading out
    // over 300 ms.
    val translateAnimation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
        TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f)
    val alphaAnimation = AlphaAnimation(1f, 0.0f)
    set.addAnimation(translateAnimation)
    set.addAnimation(alphaAnimation)
    set.duration = 300
    set.interpolator = PathInterpolatorCompat.create(0.35f, 1.18f, 0.61f, 0.98f)
    return set
  }


  override fun bindContent(functionItem: PopupConfig, data: IncomeCardResponse.IncomeCardListData?) {
    val page: NewDriverPage = GsonProvider.getGson().fromJson(functionItem.content, NewDriverPage::class.java)
    // Pages older than the newest timestamp seen are dropped. A page without a timestamp is never
    // queued.
    if (page.timestamp != null && timestamp <= page.timestamp) {
      if (h0) {
        // In the h0 variant, a page whose key is the one currently bound is ignored, as is a key
        // that the stats store reports as already shown.
        if(page.uniqueKey != null && page.uniqueKey == currentKey){
          return
        }
        //有缓存数据，直接不更新了
        if (RewardCardStatsStore.getInstance().hasShown(page.uniqueKey)) {
          return
        }
      }
      val itemWithPage = Pair(functionItem, page)
      // A uniqueKey that is already queued is not queued a second time. Two pages with null keys
      // also count as duplicates here.
      asList.forEach {
        if (it.second.uniqueKey == itemWithPage.second.uniqueKey) {
          return
        }
      }

      asList.add(itemWithPage)
      // The message sent is whatever queueMessage holds, which is 0 unless it is changed.
      handler.sendEmptyMessage(queueMessage)
    }
  }

  fun resumeAnimations(){
    // Animations restart only when both the last reported and the current notice state are not
    // closed (4). With nothing to replay, the state falls back to idle.
    if(lastNoticeState != 4 && noticeState != 4){
      if(rewardAnimator.animatorSets.isNotEmpty()){
        state = stateRunning
        rewardAnimator.animatorSets.forEach { animatorSet ->
          animatorSet.start()
        }
      }else{
        state = stateIdle
      }
    }
  }

  override fun release() {

  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Registration is tied to attachment, so a detached view receives no popup state events.
    EventBus.getDefault().register(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe
  fun onIncomeCardPopupStateChangeAction(action: IncomeCardPopupStateEvent) {
    // Income-popup events drive only the non-h0 variant. Notice-popup events below drive only the
    // h0 variant.
    if (h0) {
      return
    }

    lastIncomeState = action.state

    if (action.state == 3) {
      RewardAnimator.setAnimating(true)
      // Exposure tracking fires only while the notice popup is closed. One handbook event is sent
      // per child card.
      if (noticeState == 4) {
        HomeOmegaUtil.trackRewardShowSw(currentPage?.uploadData)
        currentPage?.cardList?.forEach { card ->
          HomeOmegaUtil.trackRewardCardSw(card,currentPage?.uploadData)
        }
        currentPage?.childCardList?.forEach { card ->
          HomeOmegaUtil.trackHandbookSw(currentPage?.uploadData)
        }
      }

      incomeState = 3
    } else if (action.state == 4) {
      incomeState = 4
      RewardAnimator.setAnimating(false)
    }
  }

  @Subscribe
  fun onNoticePopupStateChangeAction(action: NoticePopupStateEvent) {
    if (!h0) {
      return
    }
    lastNoticeState = action.state
    if (action.state == 3) {
      RewardAnimator.setAnimating(true)
      noticeState = 3
      // The handler is only told to show; a state of 4 instead cancels everything through reset().
      handler.sendEmptyMessage(msgShow)
    } else if (action.state == 4) {
      RewardAnimator.setAnimating(false)
      noticeState = 4
      reset()
    }
  }

  /**
   * Clears the pending handler messages, cancels all child animator sets, and empties the queue
   * before returning to idle. In the h0 variant it also cancels the view animator and any
   * AnimationSet stored as a view tag, detaching listeners first so cancelling fires no callbacks,
   * then removes both views.
   */
  internal fun reset() {
    handler.removeMessages(msgEnter)
    handler.removeMessages(msgShow)
    handler.removeMessages(msgHide)

    rewardAnimator.animatorSets.forEach { animatorSet ->
      animatorSet.cancel()
    }
    startedAt = 0L

    if (h0) {
      // 停止当前动画
      viewAnimator?.removeAllUpdateListeners()
      viewAnimator?.cancel()
      viewAnimator = null

      // 取消入场和出场动画（如果有）
      (exitingView?.getTag() as? AnimationSet)?.apply {
        setAnimationListener(null)
        cancel()
      }
      if (exitingView != null) {
        removeView(exitingView)
      }
      exitingView = null

      (currentView?.getTag() as? AnimationSet)?.apply {
        setAnimationListener(null)
        cancel()
      }
      if (currentView != null) {
        removeView(currentView)
      }
      currentView = null
    }

    asList.clear()
    // 重置状态
    state = stateIdle
  }


}
