/*
 * Home screen with five effect cards. Each card click logs an analytics event, stores a card
 * number from 1 to 5 in pos and calls showPopup. showPopup reads the last unlock time from MMKV.
 * If DateUtil.isToday accepts it, showPopup goes straight to checkAndRequestPermission; otherwise
 * it shows an effect dialog whose sure() records the current time and whose tryIt() does not.
 * checkAndRequestPermission asks for storage and camera access together and opens TakeCamActivity
 * with the card number once all are granted. On a denial it shows a tip dialog that either asks
 * again or sends the user to system settings.
 */
package com.dormevo.camera.palette.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm;
import com.dormevo.camera.palette.dialogutils.WmUseSpecialEffectDialogWm;
import com.dormevo.camera.palette.ui.base.BaseFragment;
import com.dormevo.camera.palette.ui.camera.TakeCamActivity;
import com.dormevo.camera.palette.ui.mine.SettingActivity;
import com.dormevo.camera.palette.util.DateUtil;
import com.dormevo.camera.palette.util.MmkvUtil;
import com.dormevo.camera.palette.util.PermissionUtil;
import com.dormevo.camera.palette.util.RxUtils;
import com.dormevo.camera.palette.util.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class HomeFragment extends BaseFragment {

    public WmUseSpecialEffectDialogWm wmUseSpecialEffectDialog;
    /**
     * Built on the first denial and reused; its listener is replaced each time it is shown.
     */
    public WmPermissionsTipDialogWm wmPermissionsDialog;
    /**
     * Card number passed on as the "type" extra: 1 fgzh, 2 rwmh, 3 hbss, 4 txqw, 5 txzq, following
     * the click handlers.
     */
    public int pos = 1;
    /**
     * Set true at the start of every permission request; within this class only setOnclick can set
     * it back.
     */
    public boolean isOnclick;
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @SuppressLint({"CheckResult"})
    final void checkAndRequestPermission(int pos, boolean showAd) {
        isOnclick = true;
        // requestEachCombined merges the three answers into one result, delivered after the user
        // responds, so the field pos is only written then.
        new RxPermissions(this).requestEachCombined(permissions).subscribe(permission -> {
            this.pos = pos;
            // granted means all three were granted. A rationale flag means at least one was denied
            // but may be asked again, which gives dialog type 1; otherwise the denial is final,
            // which gives type 2.
            if (permission.granted) {
                //用户已经同意该权限
                Intent intent = new Intent(getActivity(), TakeCamActivity.class);
                // showAd is not sent to the camera screen; it only travels on to
                // showPermissionDialog so that a retry keeps the same value.
                intent.putExtra("type", pos);

                intent.putExtra("isTake", true);
                startActivity(intent);
            } else if (permission.shouldShowRequestPermissionRationale) {
                //用户拒绝了该权限，没有选中『不再询问』（Never ask again）
                showPermissionDialog(1, pos, showAd);
            } else {
                //用户拒绝了该权限，并且选中『不再询问』
                showPermissionDialog(2, pos, showAd);
            }
        });
    }

    public final String[] getPermissions() {
        return permissions;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initFView() {
        StatusBarUtil.INSTANCE.setPaddingSmart(requireActivity(), getView().findViewById(R.id.rl));
        ((CardView) getView().findViewById(R.id.iv_fgzh)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_camera));
        ((CardView) getView().findViewById(R.id.iv_txqw)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_camera));
        ((CardView) getView().findViewById(R.id.iv_rwmh)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_manhua));
        ((CardView) getView().findViewById(R.id.iv_txzq)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_manhua));
        ((CardView) getView().findViewById(R.id.iv_hbss)).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_heibai));
    }

    public boolean fragemntHidden = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Mirrors the last onHiddenChanged value and starts as true before any change arrives.
        fragemntHidden = hidden;
    }

    public final boolean isOnclick() {
        return isOnclick;
    }

    public final void setOnclick(boolean isOnclick) {
        this.isOnclick = isOnclick;
    }

    @Override
    public void initFData() {

        RxUtils.INSTANCE.doubleClick(getView().findViewById(R.id.iv_home_more), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                MobclickAgent.onEvent(getActivity(), "setting");
                startActivity(new Intent(getContext(), SettingActivity.class));
            }
        });

        ((CardView) getView().findViewById(R.id.iv_fgzh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "fgzh");
                // Each card handler follows this pattern, and showPopup then receives the number
                // explicitly, so later steps use the clicked card.
                pos = 1;
                showPopup(pos);
            }
        });
        ((CardView) getView().findViewById(R.id.iv_rwmh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "rwmh");
                pos = 2;
                showPopup(pos);
            }
        });
        ((CardView) getView().findViewById(R.id.iv_hbss)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "hbss");
                pos = 3;
                showPopup(pos);
            }
        });
        ((CardView) getView().findViewById(R.id.iv_txqw)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "txqw");
                pos = 4;
                showPopup(pos);
            }
        });
        ((CardView) getView().findViewById(R.id.iv_txzq)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "txzq");
                pos = 5;
                showPopup(pos);
            }
        });
    }

    public final void showPopup(int pos) {

        // Epoch milliseconds written by sure() from System.currentTimeMillis(); showPopup compares
        // it by date, not by elapsed time.
        long unlockTime = MmkvUtil.getLong("home_func_unlock_time");
        Date date = new Date(unlockTime);
        //今天已解锁过，直接请求权限
        if (DateUtil.isToday(date)) {
            checkAndRequestPermission(pos, false);
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // A new dialog is built on every call for the clicked card; nothing is shown while
                // the fragment has no activity.
                wmUseSpecialEffectDialog = new WmUseSpecialEffectDialogWm(activity, pos, true, false);
                wmUseSpecialEffectDialog.setOnSelectButtonListener(new WmUseSpecialEffectDialogWm.OnSelectQuitListener() {
                    @Override
                    public void sure() {
                        // Only sure() records the unlock, so later clicks on the same day skip the
                        // dialog, while tryIt() opens the camera once without recording anything.
                        MmkvUtil.set("home_func_unlock_time", System.currentTimeMillis());
                        checkAndRequestPermission(pos, true);
                    }

                    @Override
                    public void tryIt() {
                        checkAndRequestPermission(pos, false);
                    }
                });
                wmUseSpecialEffectDialog.show();
            }
        }
    }

    private void showPermissionDialog(int type, int pos, boolean showAd) {
        if (wmPermissionsDialog == null) {
            Context context = requireContext();
            wmPermissionsDialog = new WmPermissionsTipDialogWm(context, 1);
        }

        wmPermissionsDialog.setOnSelectButtonListener(new WmPermissionsTipDialogWm.OnSelectQuitListener() {
            @Override
            public void sure() {
                // Type 1 repeats the request with the same card and showAd; any other type opens
                // system settings through PermissionUtil.
                if (type == 1) {
                    checkAndRequestPermission(pos, showAd);
                } else {
                    PermissionUtil.GoToSetting(getActivity());
                }
            }
        });

        wmPermissionsDialog.show();
    }
}
