package app.home.radar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevo.base.YSky;
import com.talrevo.base.ybuts.SizeUtils;
import com.talrevo.base.yuts.YMmkvUtils;
import com.talrevo.dst.R;
import com.talrevo.dst.uts.ZMActivityUtil;
import com.talrevo.dst.view.ZMFallingView;
import com.talrevo.dst.view.ZMOneTextView;

import java.util.Random;

import core.anim.AnimHelper;
import core.util.DecodeUtils;
import feature.boost.data.HomeData;
import feature.boost.falling.FallingItem;
import feature.boost.home.action.BtHelper;
import feature.boost.home.listener.ContentCloseListener;
import feature.boost.home.listener.ContentProgressListener;
import feature.boost.home.listener.RadarCloseListener;
import feature.boost.home.listener.RadarProgressListener;
import feature.boost.home.listener.ValueCloseListener;
import feature.boost.home.listener.ValueProgressListener;

import kotlin.jvm.internal.Ref;

public class HomeActivity extends AppCompatActivity {
    public static final Handler handler = new Handler();
    public CloseDialogReceiver receiver;
    public boolean animationCancelled;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // 禁止截屏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xo_out_activity_home);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (dm.widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
        ZMActivityUtil.getInstance().addActivity(this);
        receiver = new CloseDialogReceiver();
        IntentFilter filter = DecodeUtils.newIntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.registerReceiver(this.receiver, filter);
        int btType = YMmkvUtils.getInt("bt_type", Integer.parseInt(YSky.decode("")));
        int btIndex = YMmkvUtils.getInt("bt_index_type", Integer.parseInt(YSky.decode("")));

        if (btType == DecodeUtils.decodeInt("", "YSky.decode(ZMConstans.BT_TYPE_VALUE)")) {
            LinearLayout ll1 = (LinearLayout) findCachedViewById(R.id.ll_content1);

            ll1.setVisibility(View.VISIBLE);
            HomeData.getInstance().dktopFromType = DecodeUtils.decodeInt("", "YSky.decode(ZMConstans.D\u2026OP_FROM_TYPE_VALUE_EIGHT)");
            ZMOneTextView tvDesc = (ZMOneTextView) findCachedViewById(R.id.tv_des);
            tvDesc.setText(YSky.decode(""));
            HomeData.getInstance().speedLoop = new Random().nextInt(23) + 8;
            ValueAnimator v2_11 = ValueAnimator.ofInt(0, 100);
            v2_11.setDuration(2500L);
            v2_11.addUpdateListener(new ContentProgressListener(this, btIndex));
            v2_11.start();
            ImageView iv_close1 = (ImageView) findCachedViewById(R.id.iv_close1);
            iv_close1.setOnClickListener(new ContentCloseListener(this, v2_11));
        } else if (btType == DecodeUtils.decodeInt("", "YSky.decode(ZMConstans.BT_TYPE_VALUE3)")) {
            LinearLayout ll2 = (LinearLayout) findCachedViewById(R.id.ll_2);
            ll2.setVisibility(View.VISIBLE);
            TextView tvTwoOneTip = (TextView) findCachedViewById(R.id.tv_two_one_tip);
            tvTwoOneTip.setText(YSky.decode(""));
            ZMOneTextView tvDesc1 = (ZMOneTextView) findCachedViewById(R.id.tv_desc1);
            tvDesc1.setText(YSky.decode(""));
            HomeData.getInstance().dktopFromType = DecodeUtils.decodeInt("", "YSky.decode(ZMConstans.DKTOP_FROM_TYPE_VALUE_NINE)");
            int randomNum = (new Random().nextInt(99)) + 1;
            int randomX = (new Random()).nextInt(50) + 1;
            Ref.DoubleRef v = new Ref.DoubleRef();
            v.element = (double) randomNum * 0.01 + (double) randomX;
            HomeData.getInstance().speedRandom = v.element;
            ValueAnimator v2_1 = ValueAnimator.ofFloat(0.0F, 1.0F);
            v2_1.addUpdateListener(new ValueProgressListener(this, v, btIndex));
            v2_1.setDuration(2500L);
            v2_1.start();
            ImageView iv_close2 = (ImageView) findCachedViewById(R.id.iv_close2);
            iv_close2.setOnClickListener(new ValueCloseListener(this, v2_1));
        } else if (btType == DecodeUtils.decodeInt("", "YSky.decode(ZMConstans.BT_TYPE_VALUE1)")) {
            LinearLayout ll3 = (LinearLayout) findCachedViewById(R.id.ll_yh_3);
            ll3.setVisibility(View.VISIBLE);
            ZMOneTextView tvThreeDesc = (ZMOneTextView) findCachedViewById(R.id.tv_three_desc);
            tvThreeDesc.setText(YSky.decode(""));


            HomeData.getInstance().dktopFromType = DecodeUtils.decodeInt("", "YSky.decode(ZMConstans.D\u2026_FROM_TYPE_VALUE_ONE_ONE)");

            ZMFallingView flImageLight = (ZMFallingView) findCachedViewById(R.id.fall_view);

            FallingItem.FallingConfig fallingConfig = new FallingItem.FallingConfig(getResources().getDrawable(R.mipmap.xo_out_home_icon_rocket_airflow));
            fallingConfig.count = 100;
            fallingConfig.loop = false;
            fallingConfig.sizeRange = FallingItem.resizeRange(fallingConfig.sizeRange, SizeUtils.dp2px(6.0F), SizeUtils.dp2px(40.0F));
            fallingConfig.reverse = false;
            fallingConfig.fill = true;
            fallingConfig.once = true;
            FallingItem falling = new FallingItem(fallingConfig);
            flImageLight.getViewTreeObserver().addOnPreDrawListener(flImageLight.new FallingPreDrawListener(15, falling));

            TranslateAnimation startTransRockAnim = AnimHelper.translateIn((ImageView) findCachedViewById(R.id.radar), 1000, -2f, 2f, 0f, 0f, new AccelerateInterpolator());
            ValueAnimator ofInt2 = ValueAnimator.ofInt(0, 100);
            ofInt2.addUpdateListener(new RadarProgressListener(this));
            ofInt2.addListener(new RadarAnimationListener(startTransRockAnim, btIndex));
            ofInt2.setDuration(2500L);
            ofInt2.start();
            ((ImageView) findCachedViewById(R.id.iv_close)).setOnClickListener(new RadarCloseListener(this, ofInt2));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(receiver);//在Activity销毁的时候不要忘记注销广播
        resetBtSettings();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public final void resetBtSettings() {
        YMmkvUtils.set("bt_a_name", "");
        int btTypeInt = Integer.parseInt(YSky.decode(""));
        YMmkvUtils.set("bt_type", btTypeInt);
        YMmkvUtils.set("bt_index_type", Integer.parseInt(YSky.decode("")));
    }

    public final class CloseDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ZMActivityUtil.getInstance().popAllActivity();
        }
    }

    public final class RadarAnimationListener extends AnimatorListenerAdapter {
        public TranslateAnimation animation;
        public int btIndex;

        public RadarAnimationListener(TranslateAnimation animation, int btIndex) {
            this.animation = animation;
            this.btIndex = btIndex;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (this.animation != null) {
                this.animation.cancel();
            }

            TranslateAnimation startTransOutRockAnim = AnimHelper.translateOut((ImageView) findCachedViewById(R.id.radar), 600, 0f, 0f, 0f, -425.0F, new LinearInterpolator());
            startTransOutRockAnim.setAnimationListener(new RadarEndListener());
        }

        public final class RadarEndListener implements Animation.AnimationListener {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationCancelled) return;
                ImageView imgRadarBg = (ImageView) findCachedViewById(R.id.imgRadarBg);
                imgRadarBg.setVisibility(View.INVISIBLE);
                ZMFallingView fall_view = (ZMFallingView) findCachedViewById(R.id.fall_view);
                fall_view.setVisibility(View.INVISIBLE);
                ImageView radar = (ImageView) findCachedViewById(R.id.radar);
                radar.setVisibility(View.INVISIBLE);
                // 关闭该界面回到之前
                BtHelper.INSTANCE.apply(HomeActivity.this, RadarAnimationListener.this.btIndex, Integer.parseInt(YSky.decode("")));
                resetBtSettings();
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }
    }
}
