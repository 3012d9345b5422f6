/*
 * Binds ChoosePicBean rows, choosing a layout from the item type each bean reports. Type 1 rows
 * load the bean's url into the check-box image and show a badge that follows the bean's checked
 * flag. Type 2 rows are squeezed to zero height so they take no space. Taps on the check-box view
 * reach the caller as child clicks.
 */
package com.dormevo.camera.palette.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.bean.ChoosePicBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;


public final class JigsawChoosePicAdapter extends BaseMultiItemQuickAdapter<ChoosePicBean, BaseViewHolder> {

    public int intentType = 3;

    /**
     * Each item type must be registered before rows are bound; only types 1 and 2 get a layout
     * here.
     */
    public JigsawChoosePicAdapter(List<ChoosePicBean> data, int intentType) {
        super(data);
        addItemType(1, R.layout.item_jigsaw_lifephoto_adapter_item);
        addItemType(2, R.layout.close_jigsawalbulb);

        addChildClickViewIds(R.id.item_check_box);
        this.intentType = intentType;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, ChoosePicBean item) {
        switch (holder.getItemViewType()) {
            case 1:
                // This image shows the picture and is also the view registered for child clicks,
                // so tapping the picture fires the child-click callback.
                ImageView choosePicture = holder.getView(R.id.item_check_box);
                ImageView deletePicture = holder.getView(R.id.deletePicture);
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.glide_error_img)
                        .error(R.mipmap.glide_error_img);
                Glide.with(getContext())
                        .load(item.getUrl())
                        .apply(requestOptions)
                        .into(choosePicture);
                // The badge is set on every bind from item.isChecked(), so a recycled row never
                // keeps the previous item's badge.
                if (item.isChecked()) {
                    deletePicture.setImageResource(R.mipmap.puzzle_choose_delete);
                } else {
                    deletePicture.setImageResource(R.mipmap.puzzle_no_choose_delete);
                }
                break;
            case 2:
                FrameLayout close_jigsawalbulb = holder.getView(R.id.close_jigsawalbulb);
                ViewGroup.LayoutParams layoutParams = close_jigsawalbulb.getLayoutParams();
                // 高度设为0，隐藏该条目
                layoutParams.height = 0;
                // Passing the params back asks for a new layout pass; editing the height field
                // alone would not resize the row.
                close_jigsawalbulb.setLayoutParams(layoutParams);
                break;
        }

    }
}
