package com.ai.fa.xinc.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of spanCount columns: columnSpacing between neighbouring columns, which keep
 * equal widths, and rowSpacing above every row but the first.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int columnSpacing;
    private final int rowSpacing;

    public SpaceItemDecoration(int spanCount, int columnSpacing, int rowSpacing) {
        this.spanCount = spanCount;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and spacing 14, left/right come out 0/10, 4/5 and 9/0. Each inner gap
        // sums to 14 and the outer edges get 0.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // Only the first spanCount positions form the first row. With spanCount 1, only the first
        // item gets no top space.
        outRect.top = position < spanCount ? 0 : rowSpacing;
    }
}
