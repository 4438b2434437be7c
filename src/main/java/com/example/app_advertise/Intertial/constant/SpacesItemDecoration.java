/*
 * Gives every RecyclerView item the same pixel space on all four sides, so neighbouring items sit
 * two spaces apart and the list edges get one.
 */
package com.example.app_advertise.Intertial.constant;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Offset in pixels, fixed at construction.
     */
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // The first item gets the same top spacing as the others.
        outRect.top = space;
    }
}
