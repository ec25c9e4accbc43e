/*
 * Shows the cash bill for a carpool order: it inflates the layout, binds every view, and embeds a
 * bottom bar whose presenter is also registered as a child of this fragment's presenter. Its
 * public methods update the screen from outside. bindOrderDetail fills in the pay type, amount,
 * hint and passenger, showErrorView shows the network-error group, stopRetryAnimation ends the
 * retry spin, and setBottomBarVisible toggles bar sliding. All of them return early once the host
 * activity is finishing or destroyed. Tapping the retry icon starts an endless spin and asks the
 * presenter to reload the order detail.
 */
package com.didi.gsui.orderflow.orderrunning.cashbills.view

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import app.carpool.CarpoolCashBillsPresenter
import app.image.ImageLoadHelper
import app.tripend.TripEndPresenter
import com.didi.gsui.orderflow.tripend.widget.Segment
import com.didi.ui.DidiTextView
import com.didichuxing.driver.orderflow.tripend.pojo.OrderDetail
import com.didichuxing.driver.sdk.DriverApplication
import com.didichuxing.driver.sdk.mvp.BaseFragment
import com.didichuxing.driver.sdk.mvp.MvpView
import com.didichuxing.driver.ui.CircleImageView
import com.didiglobal.driver.core.support.model.FourPartRecord
import com.didiglobal.driver.util.ViewTextUtils
import orderflow.bottombar.BottomBarMvp
import bottombar.IBottomBarView
import ui.view.setVisible

/**
 * Every lateinit field below is assigned only in init, so any public method called before
 * onCreateContentView throws UninitializedPropertyAccessException.
 */
class CarpoolCashBillsFragment : BaseFragment<CarpoolCashBillsPresenter>() {

	private lateinit var imgRetry: ImageView
	private lateinit var txtNetErr: DidiTextView
	private lateinit var viewErrLine: View
	private lateinit var txtOnlineService: DidiTextView
	private lateinit var layoutPayType: View
	private lateinit var imgPayType: ImageView
	private lateinit var txtPayType: DidiTextView
	private lateinit var txtUnpaidMoneySymbol: DidiTextView
	private lateinit var txtUnpaidMoney : DidiTextView
	private lateinit var txtUnpaidMoneyHint:DidiTextView
	private lateinit var passengerPhoto: CircleImageView
	private lateinit var txtPassengerName: DidiTextView
	private lateinit var cashBillsSegment:Segment
	/**
	 * Kept from the embedded bottom bar so setBottomBarVisible can reach it later.
	 */
	private lateinit var bottomPresenter:TripEndPresenter


	private fun init(view: View){
		layoutPayType = view.findViewById(R.id.layout_pay_type)
		imgPayType = view.findViewById(R.id.img_pay_type)
		txtPayType = view.findViewById(R.id.txt_pay_type)
		txtUnpaidMoneySymbol = view.findViewById(R.id.txt_unpaid_money_symbol)
		txtUnpaidMoney = view.findViewById(R.id.txt_unpaid_money)
		txtUnpaidMoneyHint = view.findViewById(R.id.txt_unpaid_money_hint)
		passengerPhoto = view.findViewById(R.id.img_psg_head)
		txtPassengerName = view.findViewById(R.id.txt_passenger_name)
		cashBillsSegment = view.findViewById(R.id.segment_cash_bills)

		imgRetry = view.findViewById(R.id.cashbills_retry_image)
		txtNetErr = view.findViewById(R.id.cashbills_txt_net_err)
		viewErrLine = view.findViewById(R.id.cashbills_view_err_line)
		txtOnlineService = view.findViewById(R.id.cashbills_txt_online_service)

		// 底部栏
		val layoutBottom = view.findViewById<FrameLayout>(R.id.cashbills_layout_bottom_bar)
		// The layout supplies only an empty FrameLayout; the bar's view is created here in code
		// and added into it.
		val bottomView: MvpView<IBottomBarView, TripEndPresenter> = BottomBarMvp()
		bottomView.init(context, null, null)
		bottomView.view.setBgColorResId(R.color.gray_00000d)
		bottomView.view.setNextBgColorResId(2131101734)
		layoutBottom.addView(bottomView.view.getView())
		// The same presenter instance is kept locally and handed to addChildPresenter.
		bottomPresenter = bottomView.presenter as TripEndPresenter
		presenter.addChildPresenter(bottomView.presenter)

		// The lambda parameter shadows the outer view; the clicked view is what gets passed on.
		imgRetry.setOnClickListener { view -> onRetryClick( view) }
	}

	/**
	 * The spin starts before the reload and keeps running until stopRetryAnimation clears it.
	 */
	private fun onRetryClick( view: View){
		startRetryAnimation()
		presenter.loadOrderDetail(false)
	}

	// a missing activity is not treated as invalid
	private fun isActivityInvalid(): Boolean {
		val activity = activity
		// A null activity yields false, so callers go ahead and touch the views.
		return activity != null && (activity.isFinishing || activity.isDestroyed)
	}

	/**
	 * The four error views are always toggled together.
	 */
	private fun setErrorViewVisible(visible: Boolean) {
		imgRetry.setVisible(visible)
		txtNetErr.setVisible(visible)
		viewErrLine.setVisible(visible)
		txtOnlineService.setVisible(visible)
	}

	private fun showPayType(payIcon:String, payText:String){

		txtPayType.setText(payText)
		layoutPayType.setVisibility(View.VISIBLE)
		// global_logo is the placeholder shown while the icon loads.
		ImageLoadHelper.loadPlaceholderNoAnimation(context, imgPayType, payIcon, R.drawable.global_logo);
	}

	private fun startRetryAnimation() {
		// The rotation pivots at the view's centre (0.5 of its own width and height) and turns 360
		// degrees per second at a constant speed, restarting forever.
		val rotateAnimation = RotateAnimation(
				0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f)
		rotateAnimation.setDuration(1000)
		rotateAnimation.setInterpolator(LinearInterpolator())
		rotateAnimation.setRepeatCount(Animation.INFINITE)
		rotateAnimation.setRepeatMode(Animation.RESTART)
		// Clearing first makes a repeated tap restart the spin from zero rather than leave the old
		// animation attached.
		imgRetry.clearAnimation()
		imgRetry.startAnimation(rotateAnimation)
	}


	override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The layout is inflated with a null root, and if the inflater is null, init is skipped
		// and null is returned.
		val view = inflater?.inflate(R.layout.fragment_carpool_cashbills, null)
		view?.let {
			init(it)
		}
		return view
	}

	fun bindOrderDetail(detail: OrderDetail) {
		if (isActivityInvalid()) {
			return
		}
		setErrorViewVisible(false)
		showPayType(detail.pay_icon, detail.pay_text)
		
		// When the fee split forms a complete record, its first part becomes the symbol and its
		// second the amount. Otherwise the symbol and fee come straight from the detail, and the
		// fee is null when actualPayFee is null.
		var fourPartRecord: FourPartRecord? = FourPartRecord(detail.actualPayFee?.fee_split)
		if(!fourPartRecord!!.isComplete) {
			fourPartRecord = null
		}
		if (null!=fourPartRecord) {
			txtUnpaidMoneySymbol.text = fourPartRecord!!.first
			txtUnpaidMoney.text =  fourPartRecord!!.second
		} else {
			txtUnpaidMoneySymbol.text = detail.currencySymbol
			txtUnpaidMoney.text = detail.actualPayFee?.fee
		}


		txtUnpaidMoneyHint.setText(detail.extraCostTip)
		txtPassengerName.setText(detail.nickname)
		// The title string is read through the application context, not the fragment's.
		cashBillsSegment.setTitle(ViewTextUtils.getStringFromContext(DriverApplication.getInstance().applicationContext, R.string.sl_title_cash_card))
		cashBillsSegment.setVisibility(View.VISIBLE)
		passengerPhoto.setVisibility(View.VISIBLE)
		// With an empty avatar, the photo view is still made visible but keeps whatever it showed
		// before.
		if (!TextUtils.isEmpty(detail.avata)) {
			ImageLoadHelper.loadPlaceholderNoAnimation(context, passengerPhoto, detail.avata, R.drawable.default_head_img)
		}
	}

	fun showErrorView() {
		if (isActivityInvalid()) {
			return
		}
		setErrorViewVisible(true)
	}

	fun setBottomBarVisible(visible: Boolean) {
		if (isActivityInvalid()) {
			return
		}
		// The visible flag is passed to setSlideEnabled, not to a visibility setter.
		bottomPresenter.setSlideEnabled(visible)
	}

	public fun stopRetryAnimation(){
		if (isActivityInvalid()) {
			return
		}
		imgRetry.clearAnimation()
	}

	override fun createPresenter(): CarpoolCashBillsPresenter {
		// The presenter is built from the host activity and the fragment's arguments.
		return CarpoolCashBillsPresenter(activity, arguments)
	}

}
