/*
 * Binds each VideoEntity to an item_video row, setting its title and loading its image into the iv
 * view with Glide.
 */
package com.ai.fa.xinc.adapter;

import android.widget.ImageView;

import com.ai.fa.sfive.R;
import com.ai.fa.xinc.entity.VideoEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        helper.setText(R.id.title, item.getTitle());
        // The iv view must be an ImageView, or the cast fails when a row is bound.
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv));
    }
}
