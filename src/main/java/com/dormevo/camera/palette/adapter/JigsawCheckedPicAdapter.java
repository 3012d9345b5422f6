/*
 * Binds each picture path to a centre-cropped thumbnail and passes delete taps, with the row's
 * position at that moment, to one optional listener.
 */
package com.dormevo.camera.palette.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dormevo.camera.palette.R;

/**
 * The strip of pictures picked for a collage, in pick order, each with a delete button that
 * reports its position.
 */
public final class JigsawCheckedPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnDeleteButtonListener onDeleteButtonListener;

    public JigsawCheckedPicAdapter() {
        // The layout must hold checkedPicture and deleteCheckedPicture, which convert looks up on
        // each bind.
        super(R.layout.item_jigsaw_checked_pic);
    }

    public void setOnDeleteButtonListener(OnDeleteButtonListener onDeleteButtonListener) {
        this.onDeleteButtonListener = onDeleteButtonListener;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // A path that fails to load shows the error placeholder in its place.
        Glide.with(getContext())
                .load(item)
                .apply(new RequestOptions().centerCrop().error(R.mipmap.glide_error_img))
                .into((ImageView) holder.getView(R.id.checkedPicture));
        // Each rebind replaces the click handler, and the listener is read at tap time, so it may
        // be set after the rows are bound.
        holder.getView(R.id.deleteCheckedPicture).setOnClickListener(v -> {
            if (onDeleteButtonListener != null) {
                // The position is read at tap time, so it stays right after earlier rows are
                // removed; it can be NO_POSITION (-1) while this row is itself being removed.
                onDeleteButtonListener.delete(holder.getAdapterPosition());
            }
        });
    }

    public interface OnDeleteButtonListener {
        void delete(int position);
    }
}
