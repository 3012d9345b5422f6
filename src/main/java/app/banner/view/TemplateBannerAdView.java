/*
 * A banner ad view that builds itself from a template chosen from the ad data. bind inflates the
 * template's layout, finds whichever clickable parts it contains, wires clicks, fills in texts and
 * then hands the local image path to setImage. setImage does its view work on the thread
 * ThreadPoster posts to: it loads the picture, puts this view into the controller's container
 * (sliding it in when switching), corrects the scale and replaces the exposure monitor.
 * dispatchTouchEvent records each gesture's coordinates, which the click listener sends with the
 * click event. The listener given to setViewListener is cast to BannerUIController, and it must be
 * set before bind for a failed image path to be reported.
 */
package app.banner.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.monitor.ShowMonitorView;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.ad.banner.BannerAdTemplateType;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import java.math.BigDecimal;

import app.anim.PulseAnimator;
import app.stats.WebStats;
import app.exposure.ExposureChecker;
import app.image.ImageLoader;
import app.popup.activate.BannerUIController;
import app.popup.activate.ExposureCallback;
import app.popup.activate.LandscapeLayoutRunnable;
import app.popup.activate.SwitchAnimatorListener;
import app.popup.activate.listener.FiveElementsClickListener;
import app.popup.activate.listener.CloseClickListener;
import app.touch.FakeTouchInfo;
import app.popup.activate.ActivatePrefs;
import app.util.DimenUtils.ScreenUtils;
import app.utils.ThreadPoster;
import app.util.AdLogger;
import app.util.AdExecutors;
import app.util.RoundedOutlineProvider;
import app.util.track.AdTracker;

/**
 * All fields except context and touchInfo stay null until bind runs, and any of the view fields
 * may remain null if the chosen layout lacks that id.
 */
public final class TemplateBannerAdView extends FrameLayout {

    /**
     * 上下文
     */
    public Context context;

    /**
     * 布局View
     */
    public ViewGroup inflatedView;

    /**
     * 布局根节点
     */
    public ViewGroup bannerRoot;

    /**
     * Banner图
     */
    public ImageView bannerImage;

    /**
     * 图片轮播器
     */
    public ViewFlipper viewFlipper;

    /**
     * 广告摘要文案
     */
    public TextView summaryView;

    /**
     * “广告”标签
     */
    public TextView adMarkView;

    /**
     * 关闭按钮
     */
    public ImageView closeButton;

    /**
     * 切换按钮
     */
    public ImageView nextButton;

    /**
     * 触摸位置信息
     */
    public FakeTouchInfo touchInfo = new FakeTouchInfo();

    /**
     * 下载按钮
     */
    public TextView downloadView;

    /**
     * 依赖的Activity
     */
    public Activity activity;

    /**
     * Banner广告数据
     */
    public BaseAdInfo adInfo;

    /**
     * 事件监听器
     */
    public BannerViewListener viewListener;

    /**
     * 下载按钮动画
     */
    public PulseAnimator flipHelper;

    /**
     * Banner模板类型
     */
    public BannerAdTemplateType templateType;

    /**
     * 显示5要素view
     */
    public MimoTemplateFiveElementsView fiveElementsView;

    /**
     * Banner事件监听器
     */
    public interface BannerViewListener {
    }

    public TemplateBannerAdView(Context context) {
        this(context, null);
    }

    public TemplateBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here; only this one stores the context that
     * bind later inflates the layout with.
     */
    public TemplateBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 绑定广告View
     *
     * @param activity Activity
     * @param info     广告信息
     */
    public void bind(Activity activity, BaseAdInfo info) {
        // adInfo and templateType must be set before inflating, because the layout id comes from
        // the template type and from whether the ad uses app elements.
        this.adInfo = info;
        this.activity = activity;
        this.templateType = BannerAdTemplateType.typeOf(info);
        // The layout is inflated with this view passed as the parent, and every lookup below
        // searches the returned group.
        inflatedView = (ViewGroup) ActivatePrefs.inflate(context, this.templateType.getLayoutId(info.isUseAppElements()), this);
        //全部的可点击view
        this.summaryView = ActivatePrefs.findView(inflatedView, ActivatePrefs.getIdRes("mimo_banner_view_summary"), ClickAreaType.TYPE_SUMMARY);
        // Each lookup passes a click-area type such as picture, button or forward, which the click
        // listener later reads back from the clicked view to decide how the click is handled.
        this.viewFlipper = ActivatePrefs.findView(inflatedView, ActivatePrefs.getIdRes("mimo_banner_view_flipper"), ClickAreaType.TYPE_PICTURE);
        this.downloadView = ActivatePrefs.findView(inflatedView, ActivatePrefs.getIdRes("mimo_banner_download_tv"), ClickAreaType.TYPE_BUTTON);
        this.bannerImage = ActivatePrefs.findView(inflatedView, ActivatePrefs.getIdRes("mimo_banner_view_image"), ClickAreaType.TYPE_PICTURE);
        this.bannerRoot = ActivatePrefs.findView(inflatedView, ActivatePrefs.getIdRes("mimo_banner_root"), ClickAreaType.TYPE_OTHER);
        this.adMarkView = ActivatePrefs.findView(inflatedView, ActivatePrefs.getIdRes("mimo_banner_view_ad_mark"), ClickAreaType.TYPE_ADMARK);
        // The close button is found without a click-area type and gets its own listener, so
        // closing never goes through the click tracking in getBannerViewClickListener.
        this.closeButton = inflatedView.findViewById(ActivatePrefs.getIdRes("mimo_banner_view_close"));
        this.nextButton = ActivatePrefs.findView(inflatedView, ActivatePrefs.getIdRes("mimo_banner_ad_next"), ClickAreaType.TYPE_FORWARD);
        this.fiveElementsView = ActivatePrefs.findView(inflatedView, ActivatePrefs.getIdRes("mimo_template_five_elements"), ClickAreaType.TYPE_OTHER);
        //绑定点击事件
        if (this.summaryView != null) {
            // Every null check here exists because a template's layout may not contain that view;
            // each clickable view gets its own listener instance, all with the same behaviour.
            this.summaryView.setOnClickListener(getBannerViewClickListener());
        }
        if (this.downloadView != null) {
            this.downloadView.setOnClickListener(getBannerViewClickListener());
        }
        if (this.bannerRoot != null) {
            this.bannerRoot.setOnClickListener(getBannerViewClickListener());
        }
        if (this.adMarkView != null) {
            this.adMarkView.setOnClickListener(getBannerViewClickListener());
        }
        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(getBannerViewClickListener());
        }
        // The close listener is built even when the layout has no close button, in which case it
        // is never attached.
        View.OnClickListener closeListener = new CloseClickListener(this);
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(closeListener);
        }
        //设置数据
        if (this.downloadView != null) {
            this.downloadView.setText(this.adInfo.getBannerText());
        }
        if (this.adMarkView != null) {
            this.adMarkView.setText(this.adInfo.getAdMarkSpannable());
        }
        if (this.summaryView != null) {
            this.summaryView.setText(this.adInfo.getSummary());
        }
        if (this.fiveElementsView != null) {
            fiveElementsView.setTextColor(this.templateType.getFiveElementsTextColor());
            fiveElementsView.a(this.adInfo.getAppName(), this.adInfo.getAppDeveloper(),
                    this.adInfo.getAppVersion(), this.adInfo.getAppPrivacy(),
                    this.adInfo.getAppPermission(), true, this.templateType.isFiveElementsHasShadowLayer());
            // The five-elements view only exists in some layouts; its item clicks go to a listener
            // that receives this view.
            this.fiveElementsView.setOnItemClickListener(new FiveElementsClickListener(this));
        }
        //加载本地的Banner图
        final String url = info.getImgLocalPath();
        // A null or empty local path reports the failure at once and never starts an image load,
        // so the listener has to be set before bind to hear about it.
        if (TextUtils.isEmpty(url)) {
            AdLogger.w("BannerAdView", "notifyCreateViewFailed");
            if (viewListener != null) {
                ((BannerUIController) viewListener).onViewCreateFailed();
            }
        } else {
            setImage(url);
        }
    }

    /**
     * The returned listener does nothing unless a listener has been set and the controller's click
     * handler accepts the clicked view's area type; otherwise it tracks a CLICK event with the
     * current touch record, lets the handler act on the click and then tells the app's interaction
     * listener.
     */
    private OnClickListener getBannerViewClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewListener != null) {
                    // touchInfo is read when the click fires, after dispatchTouchEvent has already
                    // stored the up point for this gesture, so the tracked click carries this
                    // gesture's coordinates.
                    FakeTouchInfo info = touchInfo;
                    BannerUIController controller = (BannerUIController) viewListener;
                    ClickAreaType type = ActivatePrefs.getClickAreaType(view);
                    if (controller.clickHandler.isClickable(controller.adInfo, type)) {
                        AdLogger.i("BannerUIController", "onClicked");
                        controller.eventTracker.track(AdEvent.CLICK, controller.adInfo, info);
                        controller.clickHandler.handleClick(controller.adInfo, type);
                        AdLogger.i("BannerUIController", "notifyViewClicked");
                        BannerAd.BannerInteractionListener listener = controller.currentListener;
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                }
            }
        };
    }

    private void setImage(String path) {
        // The executor task only re-posts; all view work happens in the Runnable given to
        // ThreadPoster.post.
        AdExecutors.executor.submit(new Runnable() {
            @Override
            public void run() {
                ThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        // TEMPLATE_2 needs a flipper in its layout; the other templates need
                        // bannerImage, and neither branch checks for null.
                        if (templateType == BannerAdTemplateType.TEMPLATE_2) {
                            viewFlipper.setOnClickListener(getBannerViewClickListener());
                            viewFlipper.removeAllViews();
                            // Two image views load the same path, so flipping every 3000 ms
                            // alternates between two copies of one picture rather than different
                            // images.
                            for (int i = 0; i < 2; i++) {
                                ImageView imageView = new ImageView(getContext());
                                ImageLoader
                                        .with(TemplateBannerAdView.this.getContext())
                                        .load(path)
                                        .build()
                                        .placeholder(ActivatePrefs.getDrawableRes("mimo_icon_default"))
                                        .error(ActivatePrefs.getDrawableRes("mimo_icon_default"))
                                        .into(imageView);
                                viewFlipper.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                            }
                            // 圆角裁剪并自动轮播
                            viewFlipper.setOutlineProvider(new RoundedOutlineProvider(ScreenUtils.dp(getContext(), 2.18f)));
                            viewFlipper.setClipToOutline(true);
                            viewFlipper.setFlipInterval(3000);
                            viewFlipper.startFlipping();
                            if (downloadView != null) {
                                // A pulse still running from an earlier render is cancelled and
                                // the same animator is reused, so repeated renders never leave two
                                // pulses on the download button.
                                if (flipHelper != null && flipHelper.isRunning()) {
                                    flipHelper.animator.cancel();
                                }
                                if (flipHelper == null) {
                                    flipHelper = new PulseAnimator(false);
                                }
                                flipHelper.bind(downloadView);
                                flipHelper.start();
                            }

                        } else {
                            // Unlike the flipper branch, this load sets no placeholder or error
                            // image.
                            ImageLoader.with(TemplateBannerAdView.this.getContext())
                                    .load(path)
                                    .into(bannerImage);
                            // The image's click listener is set here rather than in bind, because
                            // the picture view is only used in this branch.
                            bannerImage.setOnClickListener(getBannerViewClickListener());
                        }

                        //View 创建成功
                        AdLogger.i("BannerAdView", "notifyCreateViewSuccess");
                        // The view is made visible once the load has been started, not when the
                        // picture finishes loading.
                        TemplateBannerAdView.this.setVisibility(View.VISIBLE);
                        if (viewListener != null) {
                            BannerUIController controller = (BannerUIController) viewListener;
                            AdLogger.i("BannerUIController", "onViewCreateSuccess");
                            AdTracker.track(controller.adInfo.getUpId(), controller.adInfo, "LOAD", "load_success",
                                    controller.loadExtra, "");
                            // With no container the view is not placed anywhere, yet load success
                            // and render success are still reported.
                            if (controller.container != null) {
                                AdLogger.i("BannerUIController", "addView");
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                                params.gravity = Gravity.CENTER_HORIZONTAL;
                                // Without animation the container is emptied and holds only this
                                // view afterwards.
                                if (!controller.switchWithAnimation) {
                                    controller.container.removeAllViews();
                                    controller.container.addView(TemplateBannerAdView.this, params);
                                } else {
                                    // 新广告从屏幕右侧滑入，旧广告向左滑出
                                    TemplateBannerAdView.this.setTranslationX(ScreenUtils.getScreenWidth(controller.context));
                                    // The translation set just above puts the new view one screen
                                    // width to the right, so it starts off-screen before sliding
                                    // in.
                                    controller.container.removeAllViews();
                                    controller.container.addView(TemplateBannerAdView.this, params);
                                    // The current banner goes back in, so that it can slide out.
                                    if (controller.currentAdView != null && controller.currentAdView.getParent() == null) {
                                        controller.container.addView(controller.currentAdView);
                                    }
                                    AdLogger.i("BannerUIController", "performSwitchAnimation");
                                    // With no current view, no animator is started and the new
                                    // view is put straight in place.
                                    if (controller.currentAdView == null) {
                                        AdLogger.w("BannerUIController", "mCurrentAdView == null");
                                        TemplateBannerAdView.this.setTranslationX(0);
                                    } else {
                                        int screenWidth = ScreenUtils.getScreenWidth(controller.context);
                                        FrameLayout currentAdView = controller.currentAdView;
                                        // Both animators run together; with a screen width of
                                        // 1080, the old banner moves from its current translation
                                        // to -1080 while this one moves from 1080 to 0.
                                        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(currentAdView, "translationX",
                                                currentAdView.getTranslationX(), -screenWidth);
                                        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(TemplateBannerAdView.this, "translationX",
                                                screenWidth, 0.0F);
                                        AnimatorSet set = new AnimatorSet();
                                        set.playTogether(outAnimator, inAnimator);
                                        set.addListener(new SwitchAnimatorListener(controller, TemplateBannerAdView.this));
                                        set.start();
                                    }
                                }
                                // In landscape, for any template but TEMPLATE_1, the view is
                                // hidden with INVISIBLE, which keeps its layout space, and a
                                // runnable is posted so that it runs after the next layout pass.
                                if (BannerAdTemplateType.typeOf(controller.adInfo) != BannerAdTemplateType.TEMPLATE_1
                                        && controller.activity.getResources().getConfiguration().orientation
                                        == Configuration.ORIENTATION_LANDSCAPE) {
                                    TemplateBannerAdView.this.setVisibility(View.INVISIBLE);
                                    TemplateBannerAdView.this.post(new LandscapeLayoutRunnable(controller, TemplateBannerAdView.this));
                                }
                                // 修正越界的缩放比例
                                BigDecimal scale = BigDecimal.valueOf(controller.scale);
                                BigDecimal min = BigDecimal.valueOf(0.0);
                                BigDecimal max = BigDecimal.valueOf(1.0);
                                // Both checks compare the original value, so at most one applies:
                                // -0.5 becomes 0.01 and 1.2 becomes 1.0, while exactly 0.0 passes
                                // both checks and stays 0.
                                if (scale.compareTo(min) < 0) {
                                    controller.scale = 0.01F;
                                }
                                if (scale.compareTo(max) > 0) {
                                    controller.scale = 1.0F;
                                }
                                // The scale applies to the layout's root node, not to this view,
                                // so this view keeps its full size in the container.
                                if (getBannerRoot() != null) {
                                    getBannerRoot().setScaleX(controller.scale);
                                    getBannerRoot().setScaleY(controller.scale);
                                }
                                // 替换容器中旧的展示监测View
                                ShowMonitorView monitorView = null;
                                ViewGroup container = controller.container;
                                int childCount = container.getChildCount();
                                // Only the first monitor view found is removed; the search stops
                                // at the first match.
                                for (int i = 0; i < childCount; i++) {
                                    View child = container.getChildAt(i);
                                    if (child instanceof ShowMonitorView) {
                                        monitorView = (ShowMonitorView) child;
                                        break;
                                    }
                                }
                                controller.showMonitorView = monitorView;
                                if (monitorView != null) {
                                    controller.container.removeView(monitorView);
                                }
                                // A new monitor and a new exposure checker are made on every
                                // render, and the monitor is added last, so it ends up as the
                                // container's last child.
                                controller.showMonitorView = new ShowMonitorView(controller.container);
                                controller.exposureChecker = new ExposureChecker(controller.exposureConfig,
                                        controller.container, new ExposureCallback(controller));
                                controller.showMonitorView.setOnShownListener(controller);
                                controller.container.addView(controller.showMonitorView);
                            }
                            // Render success is reported whenever a listener is set, whether or
                            // not a container was there to hold the view.
                            BannerAd.BannerInteractionListener listener = controller.currentListener;
                            if (listener != null) {
                                listener.onRenderSuccess();
                            }
                        }
                    }
                });
            }
        });
    }

    public ViewGroup getBannerRoot() {
        return bannerRoot;
    }

    public TextView getDownLoadView() {
        return downloadView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each down event starts a fresh FakeTouchInfo, so coordinates from an earlier gesture
        // never mix with this one. The up event fills in the end point and this view's size, which
        // the click listener reads when it fires. The record is taken here, before the clickable
        // children consume the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchInfo = new FakeTouchInfo();
            touchInfo.downX = (int) event.getX();
            touchInfo.downY = (int) event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchInfo.upX = (int) event.getX();
            touchInfo.upY = (int) event.getY();
            touchInfo.width = getWidth();
            touchInfo.height = getHeight();
        }
        // The event always goes on to the normal dispatch, so recording the touch never consumes a
        // gesture or changes which child receives it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * The listener must be a BannerUIController, because every use casts it to that class.
     */
    public void setViewListener(BannerViewListener listener) {
        viewListener = listener;
    }

    /**
     * The web page opens only for a non-empty url and when ActivatePrefs.isSkipped is false for
     * the bound activity. The web-open stat is recorded before the activity starts, so it is
     * recorded even if the launch then fails. Any exception from these steps is logged and not
     * rethrown.
     */
    public static void openWebActivity(final TemplateBannerAdView adView, final String url) {
        try {
            if (!TextUtils.isEmpty(url)
                    && !ActivatePrefs.isSkipped(adView.activity)) {
                WebStats.onWebOpen(adView.adInfo.getId(), adView.adInfo);
                Intent intent = new Intent(adView.activity, WebViewActivity.class);
                // The new-task flag lets the activity start whatever kind of context
                // adView.activity turns out to be.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", adView.adInfo.getId());
                intent.putExtra("load_url", url);
                intent.putExtra("config", "mimosdk_adfeedback");
                adView.activity.startActivity(intent);
                AdLogger.d("BannerAdView", "startWebActivity");
            }
        } catch (Exception e) {
            AdLogger.e("BannerAdView", "showWebActivity", e);
        }
    }

}
