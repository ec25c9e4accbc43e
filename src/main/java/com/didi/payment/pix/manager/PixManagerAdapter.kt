/*
 * Shows each Pix key in a RecyclerView row and wires up its copy, share and tap actions. initData
 * replaces the backing list and redraws every row, and onBindViewHolder fills one inflated row. A
 * key's status decides whether copy and share appear. Together with linkUrl, the status also picks
 * which router destination a row tap opens.
 */
package com.didi.payment.pix.manager

import com.didi.payment.pix.R
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterFacade
import com.didi.payment.base.utils.GlideUtils
import com.didi.payment.commonsdk.utils.NCommonShareManager
import com.didi.payment.pix.common.WalletPixOmegaUtil
import com.didi.payment.pix.utils.click
import com.didi.payment.pix.utils.copyPix
import com.didi.payment.wallet.global.utils.TextViewUtils
import com.didi.payment.wallet_ui.visibilityOrGone

/**
 * The activity is the context for image loading, drawables, the share window and every router
 * start.
 */
class PixManagerAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<PixManagerItemHolder>() {

    /**
     * onBindViewHolder reads these rows by position and getItemCount counts them. initData refills
     * the list.
     */
    val list = mutableListOf<KeyListSection.KeyList>()

    fun initData(list: List<KeyListSection.KeyList>?){
        // A null list leaves the current rows untouched, while an empty list clears them.
        if(list == null) return
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PixManagerItemHolder, position: Int) {
        val item = list[position]
        item?:return
        // Icon, background, texts and visibility are set on every bind, so a recycled holder does
        // not keep the previous key's state.
        GlideUtils.with2load2into(activity,item.icon,holder.ivPixKeyIcon)
        holder.ivPixKeyRight.visibilityOrGone()
        holder.viewKey.background = AppCompatResources.getDrawable(activity,R.drawable.wallet_pix_key_normal_bg)
        holder.tvPixKeyName.text = item.name
        holder.tvPixKeyPhone.text = item.value
        holder.tvPixTag.visibilityOrGone(item.isDefault == true)
        TextViewUtils.setText(holder.tvDesc,item.desc)

        // Status 1 hides copy and share and keeps the color set below. Any other status shows both
        // icons and turns the text black; for example, status 0 gives visible icons and black
        // text.
        holder.ivPixKeyCopy.visibility = if(item.status == 1) View.GONE else View.VISIBLE
        holder.ivPixKeyShare.visibility = if(item.status == 1) View.GONE else View.VISIBLE
        holder.tvPixKeyPhone.setTextColor(Color.parseColor("#B4B8BC"))
        if(item.status != 1){
            holder.tvPixKeyPhone.setTextColor(Color.BLACK)
            holder.ivPixKeyCopy.setImageResource(R.drawable.wallet_pix_key_copy)
            holder.ivPixKeyShare.setImageResource(R.drawable.wallet_pix_key_share)
            // Each tap copies or shares item.value and traces the button, "2" for copy and "1" for
            // share.
            holder.ivPixKeyCopy.click {
                activity.copyPix(item.value)
                WalletPixOmegaUtil.trace("fin_pixkey_manage_ck", mutableMapOf("button_name" to "2"))
            }
            holder.ivPixKeyShare.click {
                NCommonShareManager().showSimpleStrShareWindow(activity,item.value)
                WalletPixOmegaUtil.trace("fin_pixkey_manage_ck", mutableMapOf("button_name" to "1"))
            }

        }

        // A non-blank linkUrl wins and skips the status checks. Otherwise status 99, 2, 1 or 0
        // picks a destination, and any other status does nothing.
        holder.viewKey.click {
            if(!item.linkUrl.isNullOrBlank()) {
                RouterFacade.getRouter(item.linkUrl)
                    .start(activity)
                return@click
            }
            when(item.status){
                99 -> {
                    RouterFacade.getRouter("wallet99://one/kyc_common")
                        .putString("scene", "chooseKeyType")
                        .putString("source", "3")
                        .putBoolean("p_from_release_cpf_face", false)
                        .start(activity)
                }

                2 -> {
                    // Navigation happens only when defaultDetail is present. A null type or
                    // missing detail fields are passed as empty strings.
                    item.defaultDetail?.let { detail ->
                        RouterFacade.getRouter("wallet99://wallet/pixKeyCreate")
                            .putSerializable("param_key_type", item.type ?: "")
                            .putString("param_key_val", detail.defaultValue ?: "")
                            .putString("param_key_title", detail.title ?: "")
                            .putString("param_key_subtitle", detail.subTitle ?: "")
                            .start(activity)
                    }

                }

                // Only status 1 reaches this branch, so the query always ends in status=1. For
                // example, a space in the value becomes %20.
                1 -> {
                    // The value is URI-encoded before it is put into the query string.
                    RouterFacade.getRouter("wallet://one/pix_migrate_detail?keys_value=${Uri.encode(item.value)}&status=${item.status}")
                        .start(activity)

                }

                0 -> {
                    // Unlike status 2, type and value are passed unchanged, even when null.
                    RouterFacade.getRouter("xx://wallet/pixKeyDetail")
                        .putSerializable("param_key_type",item.type)
                        .putString("param_key_val",item.value)
                        .start(activity)

                }
                else -> {}
            }

        }

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PixManagerItemHolder {
        return PixManagerItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pix_item_key_manager, parent, false)
        )
    }

    /**
     * The count equals the list size, so initData with null keeps the old count.
     */
    override fun getItemCount() = list.size
}
