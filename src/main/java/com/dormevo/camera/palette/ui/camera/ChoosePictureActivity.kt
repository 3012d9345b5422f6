/*
 * Lets the user tick between two and six gallery images and then opens the puzzle screen with
 * them. Storage permission is requested from initV and again on every restart; once granted, the
 * media store is scanned into dataList, which the grid adapter shares, while choosePicUrlList
 * keeps the ticked paths in pick order for the horizontal strip. Ticking in the grid and deleting
 * from the strip both update a bean's isChecked and the path list together, so the two views stay
 * in step. The start button may first show an interstitial through LuckSource and calls startPT
 * when it closes; an OK result from the puzzle screen finishes this one.
 */
package com.dormevo.camera.palette.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.adapter.JigsawCheckedPicAdapter
import com.dormevo.camera.palette.adapter.JigsawChoosePicAdapter
import com.dormevo.camera.palette.bean.ChoosePicBean
import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm
import com.dormevo.camera.palette.ui.base.BaseActivity
import com.dormevo.camera.palette.util.MmkvUtil
import com.dormevo.camera.palette.util.PermissionUtil
import com.dormevo.camera.palette.util.RxUtils
import com.dormevo.camera.palette.util.StatusBarUtil
import com.dormevo.camera.palette.util.ToastUtils
import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File
import java.util.Locale

import com.tbruyelle.rxpermissions2.RxPermissions
import com.tbruyelle.rxpermissions2.Permission

class ChoosePictureActivity : BaseActivity() {
    var again: String? = null
    var isCameraToGallery = false
    private var wmPermissionsDialog: WmPermissionsTipDialogWm? = null
    var jigsawChoosePicAdapter: JigsawChoosePicAdapter? = null
    var jigsawCheckedPicAdapter = JigsawCheckedPicAdapter()
    /**
     * Request code for PuzzleActivity; onActivityResult matches it to decide whether to finish.
     */
    val PUZZLEPICTURE = 2
    /**
     * Read from the "type" extra (default 1) and passed to the grid adapter's constructor in
     * initD.
     */
    var intentType = 1
    /**
     * Same list instance the grid adapter is built on, so clearing and refilling it here changes
     * what the grid shows once the adapter is notified.
     */
    private val dataList: MutableList<ChoosePicBean> = ArrayList()
    /**
     * Ticked paths in the order they were picked; strip positions index straight into this list,
     * which the delete callback relies on.
     */
    val choosePicUrlList = ArrayList<String>()
    private var startJob: Job? = null
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun setLayoutId(): Int {
        return R.layout.activity_choose_pic
    }

    /**
     * requestEachCombined emits one combined result: granted only if both permissions are granted,
     * a rationale case if any denial can still be asked again, otherwise a permanent denial that
     * can only be undone in settings.
     */
    @SuppressLint("CheckResult")
    fun checkAndRequestPermission() {
        //逐个申请存储权限
        RxPermissions(this).requestEachCombined(*permissions)
            .subscribe { permission: Permission ->
                if (permission.granted) {
                    getSystemPhotoList(this)
                    // The adapter is null until initD creates it; then it receives dataList
                    // through its constructor instead.
                    if (jigsawChoosePicAdapter != null) jigsawChoosePicAdapter?.setList(
                        dataList
                    )
                } else if (permission.shouldShowRequestPermissionRationale) {
                    showPermissionDialog(1)
                } else {
                    showPermissionDialog(2)
                }

            }
    }

    /**
     * Rebuilds dataList from the media store and returns the kept paths, or null when the query
     * gives no cursor or no rows.
     */
    @SuppressLint("Recycle")
    private fun getSystemPhotoList(context: Context): List<String>? {
        //可能多次调用，防止多次累加
        dataList.clear()
        val resultPictureList: MutableList<String> = ArrayList()
        val mImageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val mContentResolver: ContentResolver = context.contentResolver

        val cursor: Cursor? = mContentResolver.query(mImageUri, null, null, null, null)
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                //路径
                val picturePath =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // Takes the text after the last dot, e.g. "/x/a.JPG" gives "JPG", lowered to
                // "jpg"; a path with no dot gives the whole path, which then fails the format
                // check.
                var type = picturePath.substring(picturePath.lastIndexOf(".") + 1, picturePath.length)
                type = type.lowercase(Locale.getDefault())

                //只保留jpg、jpeg、png和bmp格式的图片
                when (type) {
                    "jpg", "jpeg", "png", "bmp" -> {}
                    else -> continue
                }
                // Media store rows can point to files that no longer exist on disk; those are
                // skipped.
                if (File(picturePath).exists()) {
                    resultPictureList.add(picturePath)
                }
            }
            // Beans are added in reverse of the cursor's order.
            val temp = resultPictureList.reversed()
            for (url in temp) {
                val choosePicBean = ChoosePicBean(url, 1)
                // Re-ticks paths already chosen, so a rescan from onRestart keeps the user's
                // selection visible.
                choosePicBean.isChecked = choosePicUrlList.contains(url)
                dataList.add(choosePicBean)
            }
            cursor.close()
            return resultPictureList
        }
        // On a null or empty cursor dataList stays cleared, so the grid becomes empty after
        // notification.
        cursor?.close()
        return null
    }

    /**
     * p is 1 when the system can still ask again, so "sure" repeats the request; any other value
     * sends the user to app settings. The dialog is built once and its listener replaced on each
     * call.
     */
    private fun showPermissionDialog(p: Int) {
        if (wmPermissionsDialog == null)
            wmPermissionsDialog =
                WmPermissionsTipDialogWm(this, 2)
        wmPermissionsDialog!!.setOnSelectButtonListener(object :
            WmPermissionsTipDialogWm.OnSelectQuitListener {
            override fun sure() {
                if (p == 1) {
                    checkAndRequestPermission()
                } else {
                    PermissionUtil.GoToSetting(this@ChoosePictureActivity)
                }
            }
        })
        wmPermissionsDialog!!.show()
    }

    override fun initV(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.choose_picture_rl))
        StatusBarUtil.darkMode(this)
        MmkvUtil.set("isFirst",true)
        intentType = intent.getIntExtra("type", 1)
        again = intent.getStringExtra("again")
        isCameraToGallery = intent.getBooleanExtra("isCameraToGallery", false)
        // Three columns; initD's span lookup lets view type 2 fill a whole row.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.choose_picture_recycler_list).setLayoutManager(gridLayoutManager)
        findViewById<RecyclerView>(R.id.choose_picture_recycler_list).setItemAnimator(null)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        findViewById<RecyclerView>(R.id.choose_picture_recycler_checked).setLayoutManager(linearLayoutManager)
        findViewById<RecyclerView>(R.id.choose_picture_recycler_checked).setItemAnimator(null)
        findViewById<RecyclerView>(R.id.choose_picture_recycler_checked).setAdapter(
            jigsawCheckedPicAdapter
        )

        // Asked here so the gallery can load as soon as the screen opens.
        checkAndRequestPermission()

        RxUtils.doubleClick(findViewById<ImageView>(R.id.choose_picture_close), object :
            RxUtils.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })
        RxUtils.doubleClick(findViewById<TextView>(R.id.choose_picture_start_puzzle), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // Only when both YSky checks pass is an interstitial shown; startPT then runs from
                // onClose, not onSuccess, so the puzzle opens after the ad is dismissed.
                if (YSky.getYIsShow()&& YSky.isYTagApp()){
                    LuckSource.Builder(this@ChoosePictureActivity,
                        YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                        .setPreload(true)
                        .setYResultCallBack(object : YResultCallBack {
                            override fun onSuccess() {

                            }

                            override fun onClose() {
                                startPT()

                            }
                        })
                        .builder()
                        .load()
                }else{
                    startPT()
                }
            }
        })
        jigsawCheckedPicAdapter.setOnDeleteButtonListener(object : JigsawCheckedPicAdapter.OnDeleteButtonListener {
            // position indexes choosePicUrlList, so the matching bean is found and unticked before
            // the path is removed; reversing these steps would look up the wrong path. The whole
            // grid is refreshed because the bean's grid position is not known here.
            override fun delete(position: Int) {
                val choosePicBean = dataList.find {
                    it.url == choosePicUrlList[position]
                }
                choosePicBean!!.isChecked = false
                jigsawChoosePicAdapter!!.notifyDataSetChanged()
                choosePicUrlList.removeAt(position)
                jigsawCheckedPicAdapter.setList(choosePicUrlList)
                findViewById<TextView>(R.id.choose_picture_selected_quantity).setText(
                    choosePicUrlList.size.toString()
                )
            }
        })

    }

    fun startPT() {
        // Accepts 2 to 6 inclusive: 1 selected shows the first toast, 7 the second, 4 proceeds.
        if (choosePicUrlList.size < 2) {
            ToastUtils.showShort("请选择至少2张图片")
            return
        } else if (choosePicUrlList.size > 6) {
            ToastUtils.showShort("图片不能超过6张")
            return
        } else {
            showProgressDialog(R.string.loading_txt)
            // Runs on the main thread after a 1200 ms pause behind the progress dialog; the job is
            // kept so onDestroy can cancel it.
            startJob = GlobalScope.launch(Dispatchers.Main) {
                delay(1200)
                dismissProgressDialog()
                val intent =Intent(this@ChoosePictureActivity, PuzzleActivity::class.java)
                intent.putStringArrayListExtra("imageUriList", choosePicUrlList)
                startActivityForResult(intent, PUZZLEPICTURE)
            }

        }
    }

    override fun initD() {
        jigsawChoosePicAdapter =JigsawChoosePicAdapter(dataList,intentType)
        // Span sizes for the 3-column grid: view type 2 spans all 3 columns, every other type one
        // column.
        jigsawChoosePicAdapter!!.setGridSpanSizeLookup { _, viewType, _ ->
            if (viewType == 1) {
                1
            } else if (viewType == 2) {
                //类型为2时占满一行（3列）
                3
            }
            else {
                1
            }
        }
        jigsawChoosePicAdapter!!.setOnItemChildClickListener {
                adapter, view, position ->
            val choosePicBean =adapter.data[position] as ChoosePicBean
            // Each child click decodes the full image first; an unreadable file (null bitmap) or
            // one taller than 3000 pixels is rejected before the tick is toggled.
            val bitmap = BitmapFactory.decodeFile(choosePicBean.url)
            if (bitmap == null) {
                ToastUtils.showShort("该图片显示错误，请选择其他图片")
                return@setOnItemChildClickListener
            } else if (bitmap.height > 3000) {
                ToastUtils.showShort("该图片过大，请选择其他图片")
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.item_check_box) {
                // Toggles the tick and mirrors it in the path list; remove drops the first equal
                // path.
                choosePicBean.isChecked = !choosePicBean.isChecked
                if (choosePicBean.isChecked) {
                    choosePicUrlList.add(choosePicBean.url)
                } else {
                    choosePicUrlList.remove(choosePicBean.url)
                }
                jigsawChoosePicAdapter!!.notifyItemChanged(position)
                jigsawCheckedPicAdapter.setList(choosePicUrlList)
                // Scrolls the strip to the last item, which is the most recently picked path after
                // an add.
                if (choosePicUrlList.size > 0) {
                    findViewById<RecyclerView>(R.id.choose_picture_recycler_checked).smoothScrollToPosition(
                        choosePicUrlList.size - 1
                    )
                }
                findViewById<TextView>(R.id.choose_picture_selected_quantity).setText(
                    choosePicUrlList.size.toString()
                )
            }
        }
        findViewById<RecyclerView>(R.id.choose_picture_recycler_list).setAdapter(jigsawChoosePicAdapter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The puzzle screen reporting OK ends the picker too; other results leave it open with its
        // selection.
        if (resultCode == RESULT_OK && requestCode == PUZZLEPICTURE) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A puzzle not yet opened is not opened once the picker is gone.
        startJob?.cancel()
    }

    /**
     * Rescans on return, e.g. from settings after granting permission or after new photos were
     * taken, while keeping the current ticks.
     */
    override fun onRestart() {
        super.onRestart()
        checkAndRequestPermission()
    }
}
