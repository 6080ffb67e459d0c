/*
 * Shows each NoteEntity as an item_data row holding its title and the text from getTimeString.
 */
package com.ai.fa.xinc.adapter;

import com.ai.fa.sfive.R;
import com.ai.fa.xinc.entity.NoteEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NoteAdapter extends BaseQuickAdapter<NoteEntity, BaseViewHolder> {

    public NoteAdapter() {
        // This layout is inflated for every row, so it must contain both the title and tvTime
        // views.
        super(R.layout.item_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteEntity item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.tvTime, item.getTimeString());
    }
}
