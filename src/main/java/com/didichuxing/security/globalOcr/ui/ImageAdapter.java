/*
 * RecyclerView adapter, used here by the guide ViewPager2, that turns a list of drawable resource
 * ids into one image item each. Item count is the list size, and each bind sets the resource id at
 * that position on the holder's ImageView.
 */
package com.didichuxing.security.globalOcr.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    /**
     * Keeps the caller's list reference without copying it; a null list fails at getItemCount.
     */
    private List<Integer> images;
    public ImageAdapter(List<Integer> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_ocr_item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        holder.image.setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Looks up the ImageView once per created item view, so binding does no findViewById.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.globalocr_step_image);
        }
    }
}
