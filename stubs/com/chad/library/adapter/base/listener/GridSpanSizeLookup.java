// Stand-in for BaseRecyclerViewAdapterHelper's GridSpanSizeLookup: how many grid columns an item of a type spans.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface GridSpanSizeLookup {
    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
