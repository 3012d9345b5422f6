/*
 * Shows a popup that either promotes a feature or offers to unlock one, depending on the flags
 * given to the constructor. In promote mode it shows a per-type slogan, a random user-share line
 * and an animated GIF. Otherwise it asks the user to unlock by watching a rewarded video and can
 * optionally show a "try first" button. init reads ttype, isRecommend and isShowTry to fill the
 * texts, set which views are visible and pick a background through setImagebg. It then wires taps
 * so that each one calls the OnSelectQuitListener and dismisses the dialog. The listener is read
 * at tap time, so it can be set at any point before a tap, while the other fields take effect only
 * if they are set before init runs.
 */
package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevo.camera.palette.R;
import com.bumptech.glide.Glide;

import java.util.Random;

public final class WmUseSpecialEffectDialogWm extends WmBaseDialog {

    /**
     * Picks both the slogan and the background; values 2 to 6 get their own entries, and anything
     * else falls back to the type-1 slogan and background.
     */
    public int ttype = 1;
    public boolean isRecommend;
    /**
     * Read only when isRecommend is false; in promote mode the try text is never hidden by this
     * class.
     */
    public boolean isShowTry = true;
    public OnSelectQuitListener listener;
    public Context tcontext;
    /**
     * Layout returned from getContentViewId, so the views looked up in init must exist in it.
     */
    public final int contentViewId = R.layout.wm_dialog_use_special_effect;

    public WmUseSpecialEffectDialogWm(Context context, int ttype, boolean isRecommend, boolean isShowTry) {
        super(context);
        tcontext = context;
        this.ttype = ttype;
        this.isRecommend = isRecommend;
        this.isShowTry = isShowTry;
    }

    /**
     * sure fires from the unlock row and tryIt from the try text; the dialog closes right after
     * either one.
     */
    public interface OnSelectQuitListener {

        void sure();

        void tryIt();
    }
    @Override
    public AnimatorSet setEnterAnim() {
        return null;
    }
    @Override
    public AnimatorSet setExitAnim() {
        return null;
    }
    /**
     * The base class gets 0.8 from setWidthScale as its width factor.
     */
    @Override
    public float setWidthScale() {
        return 0.8f;
    }
    @Override
    public int getContentViewId() {
        return contentViewId;
    }

    public final OnSelectQuitListener getListener() {
        return listener;
    }

    public final Context getTcontext() {
        return tcontext;
    }

    public final int getTtype() {
        return ttype;
    }

    @Override
    public void init() {
                if (isRecommend) {
            String content = "";
            // The default arm is written first, but arrow-switch arms are matched by value, not by
            // order, so ttype 1 or 9 both get the first slogan.
            switch (ttype) {
                default -> {
                    content = "网红打卡 爆款漫画";
                }
                case 2 -> {
                    content = "黑白上色 轻松一键";
                }
                case 3 -> {
                    content = "任意照片 大片处理";
                }
                case 4 -> {
                    content = "风格转换 任你挑选";
                }
                case 5 -> {
                    content = "图像放大 一键搞定";
                }
                case 6 -> {
                    content = "想要变美 一键搞定";
                }
            }
            ((TextView) findViewById(R.id.tv_hint)).setText(content);
            ((TextView) findViewById(R.id.tv_unlock_home_pop)).setText("试试看");
            // nextInt(21) returns 0 to 20, so the number ranges from 80 to 100 inclusive; a draw
            // of 15 shows 95.
            int randomNum = new Random().nextInt(21) + 80;
            ((TextView) findViewById(R.id.tv_try_home_popup)).setText(randomNum+"%的用户都在玩");

            ((ImageView) findViewById(R.id.iv_unlock_home_popup)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.iv_gif_recommend)).setVisibility(View.VISIBLE);
            // Plays the recommend GIF in the image view made visible just above, while the static
            // unlock icon stays hidden.
            Glide.with(getContext()).
                    asGif().
                    load(R.mipmap.popup_recommend_gif).//设置图片
                    into((ImageView) findViewById(R.id.iv_gif_recommend));
        } else {
            ((TextView) findViewById(R.id.tv_hint)).setText("观看激励视频后解锁");
            ((TextView) findViewById(R.id.tv_unlock_home_pop)).setText("立即解锁");
            ((TextView) findViewById(R.id.tv_try_home_popup)).setText("先试试");

            ((ImageView) findViewById(R.id.iv_unlock_home_popup)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.iv_gif_recommend)).setVisibility(View.GONE);
            // In unlock mode the try button is shown only when isShowTry is true; when it is
            // hidden, the only actions left are unlock and close.
            if (isShowTry){
                ((TextView) findViewById(R.id.tv_try_home_popup)).setVisibility(View.VISIBLE);
            }else {
                ((TextView) findViewById(R.id.tv_try_home_popup)).setVisibility(View.GONE);
            }

        }
        // Runs in both modes, so the background always follows ttype.
        setImagebg(ttype);

        ((LinearLayout) findViewById(R.id.ll_unlock_home_popup)).setOnClickListener(v -> {
            // The null check lets the dialog work without a listener, and a tap still closes it.
            if (listener != null) {
                listener.sure();
            }

            dismiss();
        });
        ((TextView) findViewById(R.id.tv_try_home_popup)).setOnClickListener(v -> {
            // In promote mode this view holds the percentage line, yet tapping it still calls
            // tryIt.
            if (listener != null) {
                listener.tryIt();
            }
            dismiss();
        });
        ((ImageView) findViewById(R.id.iv_close_home_popup)).setOnClickListener(v -> dismiss());

    }

    public final boolean isRecommend() {
        return isRecommend;
    }

    public final boolean isShowTry() {
        return isShowTry;
    }

    /**
     * Maps 1 to 6 onto the six background images and any other value onto the first; if the view
     * is missing from the layout, the call does nothing.
     */
    public final void setImagebg(int i) {
        switch (i) {
            case 1 -> {
                ImageView iv_bg_home = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (iv_bg_home != null) {
                    iv_bg_home.setImageResource(R.mipmap.popup_bg_1);
                }
            }
            case 2 -> {
                ImageView iv_bg_home = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (iv_bg_home != null) {
                    iv_bg_home.setImageResource(R.mipmap.popup_bg_2);
                }
            }
            case 3 -> {
                ImageView iv_bg_home = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (iv_bg_home != null) {
                    iv_bg_home.setImageResource(R.mipmap.popup_bg_3);
                }
            }
            case 4 -> {
                ImageView iv_bg_home = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (iv_bg_home != null) {
                    iv_bg_home.setImageResource(R.mipmap.popup_bg_4);
                }
            }
            case 5 -> {
                ImageView iv_bg_home = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (iv_bg_home != null) {
                    iv_bg_home.setImageResource(R.mipmap.popup_bg_5);
                }
            }
            case 6 -> {
                ImageView iv_bg_home = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (iv_bg_home != null) {
                    iv_bg_home.setImageResource(R.mipmap.popup_bg_6);
                }
            }
            default -> {
                ImageView iv_bg_home = (ImageView) findViewById(R.id.iv_bg_home_popup);
                if (iv_bg_home != null) {
                    iv_bg_home.setImageResource(R.mipmap.popup_bg_1);
                }
            }
        }
    }

    /**
     * Writes the same field as setOnSelectButtonListener, so whichever of the two is called last
     * wins.
     */
    public final void setListener(OnSelectQuitListener onSelectQuitListener) {
        listener = onSelectQuitListener;
    }

    public final void setOnSelectButtonListener(OnSelectQuitListener listener) {
        this.listener = listener;
    }

    public final void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public final void setShowTry(boolean isShowTry) {
        this.isShowTry = isShowTry;
    }

    public final void setTcontext(Context context) {
        tcontext = context;
    }

    /**
     * Setting this after init leaves the slogan unchanged; only a further setImagebg call would
     * update the background.
     */
    public final void setTtype(int ttype) {
        this.ttype = ttype;
    }
}
