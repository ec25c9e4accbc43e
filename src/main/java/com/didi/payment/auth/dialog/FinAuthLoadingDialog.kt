/*
 * Shows a translucent loading dialog with a background image and a frame animation on top, sized
 * to a 115dp square.
 */
package com.didi.payment.auth.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import com.didi.global.fintech.cashier.ui.kts.dp2px
import com.didi.payment.auth.R

class FinAuthLoadingDialog(private val activity: Activity) : Dialog(activity, R.style.Loading_Translucent) {
    /**
     * This setup runs before onCreate calls setContentView, which requestWindowFeature requires.
     * Outside touches do not dismiss the dialog, but back still can.
     */
    init {
        setCanceledOnTouchOutside(false)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.attributes?.windowAnimations = R.style.LoadingAnim
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fin_auth_dialog_loading_layout)
        //背景
        val bg = findViewById<ImageView>(R.id.ivBG)
        bg.setImageResource(R.drawable.fin_auth_multi_bg)
        //焦点图
        val iv = findViewById<ImageView>(R.id.imageView)
        iv.setImageResource(R.drawable.fin_auth_multi_loading_anim)
        // The drawable must be an animation-list or the cast throws.
        val anim = iv.drawable as AnimationDrawable
        anim.start()
    }

    override fun onStart() {
        super.onStart()
        // Sizing in onStart applies on every show. At density 3, 115dp becomes 345px per side.
        window?.setLayout(activity.dp2px(115), activity.dp2px(115))
    }
}
