package com.didi.beatles.im.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.didi.beatles.im.common.IMBaseActivity
import imageloader.ImageLoader

/**
 * The chat's picture preview: the tapped picture of a message's pictures, full screen, under the
 * session's watermark; a tap closes it.
 */
class IMPictureExternalPreviewActivity : IMBaseActivity() {

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        val paths = intent.getStringArrayListExtra(EXTRA_PATHS) ?: arrayListOf()
        val index = intent.getIntExtra(EXTRA_INDEX, 0)
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        val image = ImageView(this)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val watermark = intent.getStringExtra(EXTRA_WATERMARK)
        if (!TextUtils.isEmpty(watermark)) {
            val mark = TextView(this)
            mark.text = watermark
            mark.setTextColor(0x66FFFFFF)
            root.addView(mark, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        root.setOnClickListener { finish() }
        setContentView(root)
        if (index in paths.indices) {
            ImageLoader.with(this).load(paths[index]).into(image)
        }
    }

    companion object {
        private const val EXTRA_INDEX = "index"
        private const val EXTRA_PATHS = "paths"
        private const val EXTRA_WATERMARK = "watermark"

        @JvmStatic
        fun startPreview(activity: Activity?, index: Int, paths: ArrayList<String>, watermark: String?) {
            activity ?: return
            val intent = Intent(activity, IMPictureExternalPreviewActivity::class.java)
                .putExtra(EXTRA_INDEX, index)
                .putStringArrayListExtra(EXTRA_PATHS, paths)
                .putExtra(EXTRA_WATERMARK, watermark)
            activity.startActivity(intent)
        }
    }
}
