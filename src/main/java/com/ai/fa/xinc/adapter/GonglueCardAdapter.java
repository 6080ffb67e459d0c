/*
 * Binds each GonglueEntity to a row of the item_home2 layout, loading its image into the iv view
 * with Glide and setting its title text.
 */
package com.ai.fa.xinc.adapter;

import android.widget.ImageView;

import com.ai.fa.sfive.R;
import com.ai.fa.xinc.entity.GonglueEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GonglueCardAdapter extends BaseQuickAdapter<GonglueEntity, BaseViewHolder> {

    public GonglueCardAdapter() {
        super(R.layout.item_home2);
    }

    @Override
    protected void convert(BaseViewHolder helper, GonglueEntity item) {
        // The iv view in the layout must be an ImageView, or the cast fails when a row is bound.
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.title, item.getTitle());
    }
}
