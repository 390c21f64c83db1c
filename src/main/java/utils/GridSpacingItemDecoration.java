/*
 * Gives every grid item the same margin on all four sides, read once from a dimension resource.
 */
package utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces every grid item by the given dimension on each side.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public GridSpacingItemDecoration(Context context, int dimenId) {
        offset = context.getResources().getDimensionPixelSize(dimenId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own offset, so an 8 px offset leaves a 16 px gap
        // between two items but only 8 px at the grid's edge.
        outRect.set(offset, offset, offset, offset);
    }
}
