/*
 * Binds MinePicBean rows that show a picture from a local file path, with an optional selection
 * badge. The isEdit flag turns the badge on or off for the whole list. chooseDeletePicture maps
 * adapter positions to a checked flag that the badge reads on each bind. Callers change the flag
 * or the map and then rebind rows so the change shows.
 */
package com.dormevo.camera.palette.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.bean.MinePicBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MinePAdapter extends BaseQuickAdapter<MinePicBean, BaseViewHolder> {
    /**
     * Keys are adapter positions, not items, so a flag belongs to whatever row sits at that
     * position.
     */
    public final Map<Integer,Boolean> chooseDeletePicture;

    //是否可编辑照片 true 可编辑照片 false不可编辑照片
    public boolean isEdit;

    /**
     * getIsEdit and isEdit() read the same field that setEdit and isEdit(boolean) write; convert
     * reads it only at bind time.
     */
    public final boolean getIsEdit() {
        return isEdit;
    }

    public final boolean isEdit() {
        return isEdit;
    }

    public final void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public final void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public final Map<Integer, Boolean> getChooseDeletePicture() {
        return chooseDeletePicture;
    }

    /**
     * 照片设置为不选择状态
     */
    public final void setAllPictureNoChoose(){
        // After clearing, every row in edit mode shows the unchecked badge, because a missing key
        // is drawn the same as false.
        this.chooseDeletePicture.clear();
    }

    /**
     * 删除选择图片角标
     */
    public final void deleteChooseDeletePicture(int index){
        this.chooseDeletePicture.remove(index);
    }

    /**
     * 设置选择的图片角标
     * @param index 角标
     * @param isCheck true 选中照片 false为不选中照片
     */
    public final void setChooseDeletePicture(int index,boolean isCheck){
        // The primitive argument is boxed on the way in, so stored values are never null and
        // convert can unbox them without a check.
        this.chooseDeletePicture.put(index,isCheck);
    }

    public MinePAdapter(Context context, List<MinePicBean> dataList) {
        super(R.layout.item_mine_picture_layout, dataList);
        this.chooseDeletePicture = (Map<Integer,Boolean>)(new LinkedHashMap());
    }

    @Override
    public void convert(BaseViewHolder holder, MinePicBean item) {
        // A null picUrl makes the File constructor throw a NullPointerException.
        File file = new File(item.getPicUrl());
        // A path that is not on disk shows the error image and no badge, whatever the row showed
        // before.
        if (file.exists()) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.glide_error_img)
                    .error(R.mipmap.glide_error_img);
            RequestOptions options = requestOptions;
            Glide.with(this.getContext())
                    .load(item.getPicUrl())
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.personNme));
            if (this.getIsEdit()) {
                ImageView choosePicture = holder.getView(R.id.choosePicture);
                // 0 is View.VISIBLE; a recycled row may have had the badge hidden.
                choosePicture.setVisibility(0);
                //选中状态
                if (chooseDeletePicture.containsKey(holder.getAdapterPosition())){
                    Boolean aBoolean = chooseDeletePicture.get(holder.getAdapterPosition());
                    if (aBoolean) {
                        Glide.with(this.getContext())
                                .load(this.getContext().getResources().getDrawable(R.mipmap.puzzle_choose_delete)).into(choosePicture);
                    } else {
                        Glide.with(this.getContext()).load(this.getContext().getResources().getDrawable(R.mipmap.puzzle_no_choose_delete)).into(choosePicture);
                    }
                }else{
                    Glide.with(this.getContext()).load(this.getContext().getResources().getDrawable(R.mipmap.puzzle_no_choose_delete)).into(choosePicture);
                }
            } else {
                (holder.getView(R.id.choosePicture)).setVisibility(8);
            }

        } else {
            ((ImageView) holder.getView(R.id.personNme)).setImageResource(R.mipmap.glide_error_img);
            (holder.getView(R.id.choosePicture)).setVisibility(8);
        }
    }
}
