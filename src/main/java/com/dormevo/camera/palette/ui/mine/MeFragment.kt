/*
 * Shows the user's saved pictures in a three-column grid, built from the "templates" string list
 * in SharedPreUtils, and lets the user select and delete them. initFView builds the grid, the
 * empty view and the item taps, then loads the data. initFData wires pull-to-refresh, the edit
 * toggle and the delete button onto the same view. isEdit and chooseDeletePicture hold the
 * selection state, and the adapter mirrors them through isEdit, setChooseDeletePicture and
 * setAllPictureNoChoose. checkAndRequestPermission asks for storage and camera access as one
 * request, then opens a capture or picker screen chosen by a type number.
 */
package com.dormevo.camera.palette.ui.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.adapter.MinePAdapter
import com.dormevo.camera.palette.bean.MinePicBean
import com.dormevo.camera.palette.dialogutils.WmMineDeleteDialogWm
import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm
import com.dormevo.camera.palette.ui.base.BaseFragment
import com.dormevo.camera.palette.ui.camera.SelectPictureActivity
import com.dormevo.camera.palette.ui.camera.TakeCamActivity
import com.dormevo.camera.palette.util.PermissionUtil
import com.dormevo.camera.palette.util.RxUtils
import com.dormevo.camera.palette.util.SharedPreUtils
import com.dormevo.camera.palette.util.StatusBarUtil
import com.dormevo.camera.palette.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.common.util.ext.isImage
import com.talrevo.base.YSky
import com.talrevo.luck.na_and_vi.LuckSource
import com.tbruyelle.rxpermissions2.RxPermissions

class MeFragment : BaseFragment() {

    /**
     * While true, item taps add or remove pictures from the selection instead of opening them, and
     * the delete bar is visible.
     */
    var isEdit: Boolean = false

    var minePAdapter: MinePAdapter? = null

    var wmMineDeleteDialog: WmMineDeleteDialogWm? = null

    private var wmPermissionsDialog: WmPermissionsTipDialogWm? = null

    /**
     * Records the type number most recently handled by the permission subscription.
     */
    private var pos = 1

    override fun setLayoutResId(): Int {
        return R.layout.fragment_me
    }

    val chooseDeletePicture = mutableListOf<String>() //临时数据，用来装备删除的歪瑞门功

    /**
     * The adapter receives this same list object, and getData clears and refills it in place.
     */
    var dataList: MutableList<MinePicBean> = ArrayList()

    /**
     * Holds the delayed end-of-refresh task, so onDestroyView can cancel it.
     */
    private val refreshHandler = Handler()

    override fun initFView() {

        // Throws if the fragment is not attached to an activity.
        val mContext = activity!!

        StatusBarUtil.setPaddingSmart(mContext,requireView().findViewById(R.id.rl))
        StatusBarUtil.darkMode(mContext)

        requireView().findViewById<RecyclerView>(R.id.rv_mine_fragment).layoutManager =
            GridLayoutManager(mContext, 3)
        minePAdapter = MinePAdapter(mContext, dataList)
        requireView().findViewById<RecyclerView>(R.id.rv_mine_fragment).adapter = minePAdapter

        // Inflated with no parent; the adapter shows it only while the list has no items.
        val emptyView: View =
            LayoutInflater.from(activity).inflate(R.layout.layout_list_tip_wm, null)
        val t = emptyView.findViewById(R.id.my_empty_tv) as TextView
        t.setText("暂无照片内容\n快去首页试用特色相机吧")

        minePAdapter!!.setEmptyView(emptyView)

        minePAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The tapped item is looked up in the adapter's current data, which getData keeps
                // equal to dataList.
                val minePicBean: MinePicBean = adapter.data[position] as MinePicBean
                if (isEdit){
                    //编辑模式
                    if (chooseDeletePicture.contains(minePicBean.picUrl)){
                        // Selection is keyed by picUrl: a second tap on a selected URL unselects
                        // it, and the adapter mark for that position is updated to match.
                        chooseDeletePicture.remove(minePicBean.picUrl)
                        minePAdapter!!.deleteChooseDeletePicture(position)
                    }else {
                        chooseDeletePicture.add(minePicBean.picUrl!!)
                        minePAdapter!!.setChooseDeletePicture(position,true)
                    }
                    minePAdapter!!.notifyItemChanged(position)
                    // The label follows the selection count, for example three chosen pictures
                    // give "选择3张照片".
                    if (chooseDeletePicture.size==0){
                        ////未选择照片
                        requireView().findViewById<TextView>(R.id.tv_delete_number).text = "未选择照片"
                    }else {
                        requireView().findViewById<TextView>(R.id.tv_delete_number).text = "选择" + chooseDeletePicture.size + "张照片"
                    }
                }else {
                    //非编辑模式,进入照片详情
                    startActivity(Intent(context!!,ShowPicActivity::class.java).putExtra("url",minePicBean.picUrl))
                }
            }
        })

        // getData dereferences minePAdapter, so it must run after the adapter is created above.
        getData()

        // The LuckSource content loads into fl_container only when both YSky checks return true.
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder((context as Activity?)!!, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE)))
                .setViewGroup(requireView().findViewById<FrameLayout>(R.id.fl_container))
                .setPreload(true)
                .builder().load()
        }
    }

    override fun  onResume() {
        super.onResume()
        // onResume can run before initFView has created the adapter, and getData would then fail
        // on minePAdapter!!, so the method returns early.
        if (minePAdapter==null){
            return
        }
        getData()
    }

    /**
     * Rebuilds the grid from storage, skipping any stored string for which isImage() is false. For
     * example, three stored entries with one rejected give two cells. When no pictures remain, it
     * forces edit mode off and clears the selection and the delete bar, so a delete that empties
     * the list leaves no edit controls behind.
     */
    fun getData() {
        dataList.clear()
        val dataLists = SharedPreUtils.getInstance().getDataList("templates")
        for (picUrl in dataLists) {
            val minePicBean = MinePicBean()
            if(picUrl.isImage()){
                minePicBean.picUrl = picUrl
                dataList.add(minePicBean)
            }
        }
        if (dataList.size == 0) {
            isEdit = false
            requireView().findViewById<TextView>(R.id.tv_edit).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_edit).text = "编辑"
            requireView().findViewById<TextView>(R.id.tv_edit).background = resources.getDrawable(R.drawable.shape_primary_r20)
            requireView().findViewById<RelativeLayout>(R.id.rl_delete).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_delete_number).text = "未选择照片"
            minePAdapter!!.isEdit(isEdit)
            minePAdapter!!.setAllPictureNoChoose()
            chooseDeletePicture.clear()
        } else {
            requireView().findViewById<TextView>(R.id.tv_edit).visibility = View.VISIBLE
        }
        // Reassigns the same dataList to the adapter, then redraws every cell.
        minePAdapter!!.data = dataList
        minePAdapter!!.notifyDataSetChanged()
    }

    override fun initFData() {

        // The spinner stays visible for 2000 ms, then hides and the list is reloaded from storage.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                refreshHandler.postDelayed({
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing=false
                    getData()
                }, 2000)
            }
        })

        //点击编辑
        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            // Leaving edit mode clears the selection in both this fragment and the adapter.
            // Entering starts with nothing selected, so the count label is reset to the unselected
            // text.
            if (isEdit){
                //当前处于编辑模式
                isEdit = false
                requireView().findViewById<TextView>(R.id.tv_edit).text = "编辑"
                requireView().findViewById<TextView>(R.id.tv_edit).background = resources.getDrawable(R.drawable.shape_primary_r20)
                requireView().findViewById<RelativeLayout>(R.id.rl_delete).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_delete_number).text = "未选择照片"
                chooseDeletePicture.clear()
                minePAdapter!!.setAllPictureNoChoose()
                minePAdapter!!.isEdit(isEdit)
                minePAdapter!!.notifyDataSetChanged()
            }else {
                isEdit = true
                requireView().findViewById<TextView>(R.id.tv_edit).text = "取消"
                requireView().findViewById<TextView>(R.id.tv_edit).background = resources.getDrawable(R.drawable.shape_c3c3c3_20)
                requireView().findViewById<RelativeLayout>(R.id.rl_delete).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_delete_number).text = "未选择照片"
                minePAdapter!!.isEdit(isEdit)
                minePAdapter!!.notifyDataSetChanged()
            }
        }
        //点击删除
        RxUtils.doubleClick(requireView().findViewById<TextView>(R.id.tv_delete),object : RxUtils.OnEvent {
            override fun onEventClick() {
                // With nothing selected, no dialog opens and only a toast is shown.
                if (chooseDeletePicture.size>0){
                    // The dialog is created once and reused, and its listener is replaced on each
                    // press.
                    if (wmMineDeleteDialog==null)wmMineDeleteDialog = WmMineDeleteDialogWm(activity!!)
                    wmMineDeleteDialog!!.setOnSelectButtonListener(object : WmMineDeleteDialogWm.OnSelectQuitListener{
                        override fun sure() {
                            // Removes every stored entry equal to a selected URL and writes the
                            // list back, then getData rebuilds the grid from the new stored list.
                            val datas = SharedPreUtils.getInstance().getDataList("templates") as MutableList<String>
                            datas.removeAll(chooseDeletePicture)
                            SharedPreUtils.getInstance().setDataList("templates",datas)
                            requireView().findViewById<TextView>(R.id.tv_delete_number).text = "未选择照片"
                            chooseDeletePicture.clear()
                            getData()
                            minePAdapter!!.setAllPictureNoChoose()
                            ToastUtils.showLong("删除成功")
                        }

                    })
                    wmMineDeleteDialog!!.show()
                }else {
                    ToastUtils.showLong("请先选择要删除的图片~")
                }
            }

        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A pending refresh needs the view, so it goes with it.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("CheckResult")
    fun checkAndRequestPermission(pos: Int) {

        val rxPermissions = RxPermissions(this)

        // requestEachCombined emits one merged result for all three permissions, and granted is
        // true only when every one of them is granted.
        rxPermissions.requestEachCombined(*permissions)
            .subscribe { permission ->
                this.pos = pos
                if (permission.granted){
                    // Types 1, 2, 4, 5 and 8 open the capture screen with isTake set; types 3, 6
                    // and 7 open the picture picker; any other number opens nothing.
                    when (pos) {
                        1, 2, 4, 5, 8 -> {
                            val intent = Intent(activity, TakeCamActivity::class.java)
                            intent.putExtra("type", pos)
                            intent.putExtra("isTake", true)
                            startActivity(intent)
                        }
                        3,6,7 -> {
                            val intent = Intent(activity, SelectPictureActivity::class.java)
                            intent.putExtra("type", pos)
                            startActivity(intent)
                        }
                    }
                }else{
                    // If the system would still show a rationale, the user can be asked again
                    // (type 1). Otherwise the dialog's confirm action sends the user to the app
                    // settings (type 2).
                    if (permission.shouldShowRequestPermissionRationale){
                        showPermissionDialog(1, pos)
                    }else {
                        showPermissionDialog(2, pos)
                    }
                }
            }
    }

    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * @param dialogType 1是选择拒绝，2是选择不在提醒被拒绝
     */
    private fun showPermissionDialog(dialogType: Int, pos: Int) {
            // The dialog is built once, always with the argument 1. Its listener is set again on
            // every call, so sure() acts on the latest dialogType and pos.
            if (wmPermissionsDialog == null) wmPermissionsDialog =
                WmPermissionsTipDialogWm(requireContext(),1)
            wmPermissionsDialog!!.setOnSelectButtonListener(object :
                WmPermissionsTipDialogWm.OnSelectQuitListener {
                override fun sure() {
                    if (dialogType == 1) {
                        checkAndRequestPermission(pos)
                    } else {
                        PermissionUtil.GoToSetting(activity)
                    }
                }

            })
            wmPermissionsDialog!!.show()
    }
}
