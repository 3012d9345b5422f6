package com.dormevo.camera.palette.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One gallery picture in the collage picker grid. Type 1 is a photo cell; type 2 is a row the
 * grid hides.
 */
class ChoosePicBean(val url: String, private val type: Int) : MultiItemEntity {
    var isChecked = false

    override fun getItemType(): Int = type
}
