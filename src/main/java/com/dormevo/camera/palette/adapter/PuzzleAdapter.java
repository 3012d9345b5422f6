/*
 * Shows one picture source string per row. Glide loads each one into the row's image with center
 * cropping, and a fallback image shows while it loads or if it fails. The constructor takes no
 * data, so rows appear only once the caller supplies a list.
 */
package com.dormevo.camera.palette.adapter;

import android.widget.ImageView;

import com.dormevo.camera.palette.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class PuzzleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PuzzleAdapter() {
        super(R.layout.item_puzzle_adapter_item);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.glide_error_img)
                .error(R.mipmap.glide_error_img);
        RequestOptions options = requestOptions;

        Glide.with(this.getContext()).asDrawable()
                .load(item)
                .apply(options)
                .into((ImageView) holder.getView(R.id.noChoosePic));

    }

}
