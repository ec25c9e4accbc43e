/*
 * Shows a list of TalviViaItem entries in a RecyclerView and picks one of two row layouts from
 * each item's type field. Type 1 gets a banner row with an optional image, and every other value
 * gets a plain row with title, content and tag. getItemViewType and onCreateViewHolder agree
 * through that type, and onBindViewHolder hands each item to its holder's bind. Both holders share
 * the adapter's one click listener, which is read only when a row is tapped, so it may be set
 * before or after data arrives.
 */
package com.didi.safetoolkit.business.safeCenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.safetoolkit.R;

import image.ImageLoaderProvider;

import fo.CameraHelper;

import rn.TalviViaItem;

import java.util.List;

public class SfSafeCenterAdapter extends RecyclerView.Adapter {

    /**
     * Null until setData receives a non-null list; the adapter keeps the caller's list reference
     * rather than a copy.
     */
    private List<TalviViaItem> dataList;
    private OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // Reports zero rows before any data is set, so nothing is typed or bound until then.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // Example: an item with type 1 yields a BannerViewHolder, while types 2, 0 or 7 all yield
        // a CommonViewHolder.
        switch (itemType) {
            case 1:
                return new BannerViewHolder(parent);
            case 2:
                return new CommonViewHolder(parent);
            default:
                return new CommonViewHolder(parent);
        }
    }

    /**
     * A null argument is ignored and the previous list stays shown; otherwise every row is
     * redrawn, since no per-item change is reported.
     */
    public void setData(List<TalviViaItem> data) {
        if (data != null) {
            dataList = data;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates subclasses of BaseViewHolder.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.bind(dataList.get(position));
    }

    private abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(TalviViaItem content);
    }

    private class CommonViewHolder extends BaseViewHolder {

        private TextView titleView;
        private TextView contentView;
        private TextView tagView;

        public CommonViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sf_item_safety_center_item, parent, false));
            titleView = itemView.findViewById(R.id.text_title);
            contentView = itemView.findViewById(R.id.text_content);
            tagView = itemView.findViewById(R.id.text_tag);
        }

        @Override
        public void bind(final TalviViaItem content) {
            if (content == null) {
                return;
            }

            titleView.setText(content.title);
            contentView.setText(content.content);
            tagView.setText(content.tag);
            // A new listener is set on each bind, so a recycled row always reports the item it
            // currently shows, not the one it was first bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(content);
                    }
                }
            });

        }
    }

    private class BannerViewHolder extends BaseViewHolder {

        private TextView titleView;
        private TextView contentView;
        private ImageView bannerView;

        public BannerViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sf_item_safety_center_banner, parent, false));
            titleView = itemView.findViewById(R.id.text_title);
            contentView = itemView.findViewById(R.id.text_content);
            bannerView = itemView.findViewById(R.id.img_banner);
        }

        @Override
        public void bind(final TalviViaItem item) {
            if (item == null) {
                return;
            }

            // Unlike the plain row, an empty title, content or banner URL hides its view, so a
            // banner item may show only an image or only text.
            if (!TextUtils.isEmpty(item.title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(item.title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.content)) {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(item.content);
            } else {
                contentView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.bannerUrl)) {
                bannerView.setVisibility(View.VISIBLE);
                // Choose the placeholder drawable depending on the device check
                if (bannerView != null && bannerView.getContext() != null && CameraHelper.isLowEndDevice(bannerView.getContext())) {
                    // The loader gets the simplified banner drawable on devices CameraHelper
                    // reports as low-end, and the full one otherwise.
                    ImageLoaderProvider.getImageLoader(titleView.getContext()).loadImage(item.bannerUrl, bannerView, R.drawable.sf_info_center_banner_simplify);
                } else {
                    ImageLoaderProvider.getImageLoader(titleView.getContext()).loadImage(item.bannerUrl, bannerView, R.drawable.sf_info_center_banner);
                }
            } else {
                bannerView.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * Receives the bound item of the tapped row; the holders call it only when one has been set.
     */
    public interface OnItemClickListener {
        void onItemClick(TalviViaItem item);
    }
}
