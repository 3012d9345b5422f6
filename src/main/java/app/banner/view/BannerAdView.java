/*
 * Builds and shows a banner ad inside a frame layout. setAdInfo picks a layout from the ad's
 * template type, inflates it into this view, finds its clickable parts and wires them to one
 * shared click handler, then loads the ad image. The image is decoded on a background executor and
 * the views are filled on the main thread, after which success or failure goes to the view
 * listener, which must be a BannerUIController because both paths cast to it. On success the view
 * is put into the controller's container, either replacing what is there or sliding in from the
 * right while the current ad slides out, and a new CloseView is added on top. dispatchTouchEvent
 * records each gesture's down and up points, and the click handler passes that record along when
 * it tracks a click.
 */
package app.banner.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.widget.CloseView;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import java.math.BigDecimal;

import app.listener.TouchInfo;
import app.anim.BannerUIController;
import app.anim.ExposureCallback;
import app.anim.BannerAnimationListener;
import app.anim.task.CloseClickListener;
import app.anim.task.AutoHideTask;
import app.toast.DismissTask;
import app.popup.activate.ActivatePrefs;
import app.utils.tracker.AdTracker;
import app.utils.AdExecutors;
import app.utils.AppContext;
import app.utils.display.DimenUtils;
import app.utils.Logger;
import app.utils.ThreadPoster;

import app.popup.ResourceImageLoader;

/**
 * Banner广告界面
 */
public final class BannerAdView extends FrameLayout {
    /**
     * The view fields stay null until setAdInfo runs, and the template decides which ones get set:
     * the bannerB layout leaves summaryText, flipper, downloadText and borderView null, and the
     * other layouts leave singleImageView null.
     */
    public ImageView nextButton;
    public ViewFlipper flipper;
    public ViewGroup inflatedView;
    public TextView adMarkText;
    public TextView summaryText;
    public TextView downloadText;
    public ImageView borderView;
    public ImageView singleImageView;
    public ViewGroup bannerRoot;
    public ImageView closeButton;
    public BaseAdInfo adInfo;
    public BannerViewListener viewListener;
    /**
     * Replaced on every ACTION_DOWN, so a tracked click carries the points of the most recent
     * gesture only.
     */
    public TouchInfo touchInfo = new TouchInfo();
    /**
     * Stays 0 until setAdInfo chooses a layout. setImage later compares it against the resolved
     * layout ids to decide which views to fill.
     */
    public int layoutId = 0;
    public Context context;

    public BannerAdView(Context context) {
        this(context, null);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setViewListener(BannerViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /**
     * 根据不同的广告模板类型生成不同的view
     */
    public void setAdInfo(BaseAdInfo adInfo) {
        // Keep this call first: setImage and the click handler read the stored info later, on
        // other callbacks.
        this.adInfo = adInfo; //保存AdInfo
        String templateType = adInfo.getTemplateType();
        // A null or empty template type gets the same default layout as an unknown one.
        if (!TextUtils.isEmpty(templateType)) {
            switch (templateType) {
                case "bannerA":
                    layoutId = ActivatePrefs.getLayoutId("mimo_banner_view_layout");
                    break;
                case "bannerB":
                    layoutId = ActivatePrefs.getLayoutId("mimo_banner_view_layout_bata");
                    break;
                case "bannerC":
                    layoutId = ActivatePrefs.getLayoutId("mimo_banner_c");
                    break;
                case "bannerD":
                    layoutId = ActivatePrefs.getLayoutId("mimo_banner_d");
                    break;
                // bannerE shares the bannerC layout, so in setImage it passes the bannerC check as
                // well, and its extra step is chosen by the template string instead.
                case "bannerE":
                    layoutId = ActivatePrefs.getLayoutId("mimo_banner_c");
                    break;
                default:
                    layoutId = ActivatePrefs.getLayoutId("mimo_banner_view_layout");
                    break;
            }
        } else {
            layoutId = ActivatePrefs.getLayoutId("mimo_banner_view_layout");
        }

        //显示view的父容器
        inflatedView = (ViewGroup) ActivatePrefs.inflate(context, layoutId, this);
        // Only the bannerB layout uses the single-picture views; every other layout uses the
        // flipper, summary and download views.
        boolean isBannerB = layoutId == ActivatePrefs.getLayoutId("mimo_banner_view_layout_bata");

        if (!isBannerB) {
            summaryText = (TextView) ActivatePrefs.findClickable(inflatedView, ActivatePrefs.getId("mimo_banner_view_summary"), ClickAreaType.TYPE_SUMMARY);
            flipper = inflatedView.findViewById(ActivatePrefs.getId("mimo_banner_view_flipper"));
            downloadText = (TextView) ActivatePrefs.findClickable(inflatedView, ActivatePrefs.getId("mimo_banner_download_tv"), ClickAreaType.TYPE_BUTTON);
            borderView = (ImageView) inflatedView.findViewById(ActivatePrefs.getId("mimo_banner_border"));
            // The border image is loaded from a resource key and is independent of the ad image.
            ResourceImageLoader.with(context).bind(ActivatePrefs.getKey("mimo_banner_border")).into(borderView);
            //拿到各个view后添加点击监听
            addClickListener(summaryText, getBannerViewClickListener());
            addClickListener(downloadText, getBannerViewClickListener());
        } else {
            //单图模式
            singleImageView = (ImageView) ActivatePrefs.findClickable(inflatedView, ActivatePrefs.getId("mimo_banner_view_image"), ClickAreaType.TYPE_PICTURE);
            addClickListener(singleImageView, getBannerViewClickListener());
        }
        //其他模板一致的view
        bannerRoot = (ViewGroup) ActivatePrefs.findClickable(inflatedView, ActivatePrefs.getId("mimo_banner_root"), ClickAreaType.TYPE_OTHER);
        adMarkText = (TextView) ActivatePrefs.findClickable(inflatedView, ActivatePrefs.getId("mimo_banner_view_ad_mark"), ClickAreaType.TYPE_ADMARK);
        closeButton = inflatedView.findViewById(ActivatePrefs.getId("mimo_banner_view_close"));
        nextButton = (ImageView) ActivatePrefs.findClickable(inflatedView, ActivatePrefs.getId("mimo_banner_ad_next"), ClickAreaType.TYPE_FORWARD);
        addClickListener(bannerRoot, getBannerViewClickListener());
        addClickListener(adMarkText, getBannerViewClickListener());
        addClickListener(nextButton, getBannerViewClickListener());
        // The close button gets its own listener, so a tap on it is not gated or tracked as an ad
        // click.
        addCloseListener(closeButton, new CloseClickListener(this));

        //加载广告内容，比如图片
        String imgLocalPath = adInfo.getImgLocalPath();
        // An empty path fails at once and on the caller's thread, with no decode attempted, so
        // only a listener set before this call hears about it.
        if (TextUtils.isEmpty(imgLocalPath)) {
            notifyCreateViewFailed();
        } else {
            setImage(imgLocalPath);
        }
    }

    /**
     * Null views are skipped because a layout may lack some of the ids looked up above.
     */
    private static void addClickListener(View v, OnClickListener listener) {
        if (v != null) {
            v.setOnClickListener(listener);
        }
    }

    /**
     * Same null guard as addClickListener, used for the close button only.
     */
    private static void addCloseListener(View v, OnClickListener listener) {
        if (v != null) {
            v.setOnClickListener(listener);
        }
    }

    /**
     * Logs, then tells the controller the view could not be built; nothing happens when no
     * listener has been set.
     */
    private void notifyCreateViewFailed() {
        Logger.e("BannerAdView", "notifyCreateViewFailed");
        if (viewListener != null) {
            ((BannerUIController) viewListener).onViewCreateFailed();
        }
    }

    /**
     * 加载图片
     */
    private void setImage(final String imagePath) {
        // Decoding a file is slow, so it runs on the shared executor and keeps the UI thread free.
        AdExecutors.executor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapFactory.decodeFile(imagePath, ActivatePrefs.getDecodeOptions());
                //UI更新放在主线程
                ThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or undecodable file leaves nothing to show.
                        if (bitmap == null) {
                            notifyCreateViewFailed();
                            return;
                        }
                        // Every non-bannerB layout takes this branch, and it needs flipper,
                        // adMarkText and summaryText to exist in that layout.
                        if (layoutId != ActivatePrefs.getLayoutId("mimo_banner_view_layout_bata")) {
                            Logger.d("BannerAdView", "isBannerA");
                            // Clearing first keeps a repeat call from stacking more pages onto the
                            // flipper.
                            flipper.removeAllViews();
                            ImageView imageView;
                            // Two pages holding the same bitmap give the flipper something to
                            // alternate between. Each page is its own picture click area with the
                            // shared listener.
                            for (int i = 0; i < 2; i++) {
                                imageView = (ImageView) ActivatePrefs.createImage(context, ActivatePrefs.getLayoutId("mimo_banner_template_item_image"), null, ClickAreaType.TYPE_PICTURE);
                                imageView.setImageBitmap(bitmap);
                                imageView.setOnClickListener(getBannerViewClickListener());
                                flipper.addView(imageView);
                            }
                            // With an interval of 3000 ms the flipper moves to the other copy
                            // every 3 seconds.
                            flipper.setFlipInterval(3000);
                            flipper.startFlipping();
                            adMarkText.setText(adInfo.getAdMark());
                            summaryText.setText(adInfo.getSummary());

                            // True for both bannerC and bannerE, because both resolve to the
                            // mimo_banner_c layout.
                            if (layoutId == ActivatePrefs.getLayoutId("mimo_banner_c")) {
                                updateDownloadButton();
                            }

                            if (layoutId == ActivatePrefs.getLayoutId("mimo_banner_d")) {
                                updateDownloadButton();
                                // For bannerD an AutoHideTask is posted to the app handler to run
                                // 1000 ms after rendering.
                                AppContext.handler.postDelayed(new AutoHideTask(BannerAdView.this), 1000);
                            }

                            // Only bannerE hides the border and starts the mimo_scale animation on
                            // the download text.
                            if ("bannerE".equals(adInfo.getTemplateType())) {
                                borderView.setVisibility(GONE);
                                downloadText.startAnimation(AnimationUtils.loadAnimation(getContext(), ActivatePrefs.getResId("anim", "mimo_scale")));
                            }
                        } else {
                            Logger.d("BannerAdView", "BannerB");
                            singleImageView.setImageBitmap(bitmap);
                            adMarkText.setText(adInfo.getAdMark());
                        }
                        // Reached only after a bitmap was decoded and set, whichever branch ran.
                        notifyCreateViewSuccess();
                    }
                });
            }
        });
    }

    /**
     * 所有可点击区域共用的点击监听
     */
    private OnClickListener getBannerViewClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != viewListener) {
                    BannerUIController controller = (BannerUIController) viewListener;
                    ClickAreaType type = ActivatePrefs.getClickAreaType(v);
                    if (controller.adClickHandler.isClickable(controller.adInfo, type)) {
                        Logger.d("BannerUIController", "onClicked");
                        controller.eventTracker.trackEvent(AdEvent.CLICK, controller.adInfo, touchInfo);
                        controller.adClickHandler.handleClick(controller.adInfo, type);
                        Logger.d("BannerUIController", "notifyViewClicked");
                        BannerAd.BannerInteractionListener listener = controller.currentListener;
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                }
            }
        };
    }

    public ViewGroup getBannerRoot() {
        return bannerRoot;
    }

    /**
     * Makes the view visible and records a load_success event measured from the controller's load
     * start time. If the controller has a container, it also attaches the view, clamps the scale
     * and replaces the close view. The render-success callback fires even when there is no
     * container.
     */
    private void notifyCreateViewSuccess() {
        Logger.d("BannerAdView", "notifyCreateViewSuccess");
        setVisibility(VISIBLE);
        if (viewListener != null) {
            BannerUIController controller = (BannerUIController) viewListener;
            Logger.d("BannerUIController", "onViewCreateSuccess");
            AdTracker.track(controller.adInfo.getUpId(), controller.adInfo, "LOAD", "load_success", controller.loadStartTime, "");
            if (controller.container != null) {
                Logger.d("BannerUIController", "addView");
                // -1 is MATCH_PARENT, so the banner fills the container in both directions.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                if (!controller.switchWithAnimation) {
                    controller.container.removeAllViews();
                    controller.container.addView(this, params);
                } else {
                    // 新的广告先放到屏幕右侧之外，再与当前广告一起平移切换
                    setTranslationX(DimenUtils.getScreenWidth(controller.context));
                    controller.container.removeAllViews();
                    controller.container.addView(this, params);
                    // The current banner goes back in, so that it can slide out.
                    if (controller.currentAdView != null && controller.currentAdView.getParent() == null) {
                        controller.container.addView(controller.currentAdView);
                    }
                    Logger.d("BannerUIController", "performSwitchAnimation");
                    if (controller.currentAdView == null) {
                        Logger.e("BannerUIController", "mCurrentAdView == null");
                        // With no current banner there is nothing to slide out, so the new one is
                        // placed at 0 without animating.
                        setTranslationX(0);
                    } else {
                        // Example: with a screen width of 1080 the old banner moves from its
                        // current offset to -1080 while the new one moves from 1080 to 0, both in
                        // the same AnimatorSet.
                        int screenWidth = DimenUtils.getScreenWidth(controller.context);
                        FrameLayout currentAdView = controller.currentAdView;
                        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(currentAdView, "translationX",
                                currentAdView.getTranslationX(), -screenWidth);
                        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(this, "translationX",
                                screenWidth, 0.0F);
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(outAnimator, inAnimator);
                        set.addListener(new BannerAnimationListener(controller, this));
                        set.start();
                    }
                }
                // The scale is compared as BigDecimal against 0 and 1. Example: -0.5 becomes 0.01
                // and 1.5 becomes 1.0, while 0.8, or exactly 0, is left as it is.
                BigDecimal scale = BigDecimal.valueOf(controller.viewScale);
                BigDecimal min = BigDecimal.valueOf(0.0);
                BigDecimal max = BigDecimal.valueOf(1.0);
                if (scale.compareTo(min) < 0) {
                    controller.viewScale = 0.01F;
                }
                if (scale.compareTo(max) > 0) {
                    controller.viewScale = 1.0F;
                }
                // Scaling goes on the template's root view only, so the outer view and its touch
                // size keep the container's size.
                if (getBannerRoot() != null) {
                    getBannerRoot().setScaleX(controller.viewScale);
                    getBannerRoot().setScaleY(controller.viewScale);
                }
                // 移除容器中旧的CloseView，再添加新的
                ViewGroup group = controller.container;
                CloseView oldCloseView = null;
                int childCount = group.getChildCount();
                // Only the first CloseView found is removed, so the container keeps a single close
                // view once the new one is added.
                for (int i = 0; i < childCount; i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof CloseView) {
                        oldCloseView = (CloseView) child;
                        break;
                    }
                }
                controller.closeView = oldCloseView;
                if (oldCloseView != null) {
                    controller.container.removeView(oldCloseView);
                }
                // A new CloseView and DismissTask are made on every successful render and are tied
                // to the current container and host context.
                controller.closeView = new CloseView(controller.container);
                controller.dismissTask = new DismissTask(controller.hostContext,
                        controller.container, new ExposureCallback(controller));
                controller.closeView.setOnShownListener(controller);
                controller.container.addView(controller.closeView);
            }
            BannerAd.BannerInteractionListener listener = controller.currentListener;
            if (listener != null) {
                listener.onRenderSuccess();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Coordinates come from getX and getY, so they are relative to this view and not to the
        // screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchInfo = new TouchInfo();
            touchInfo.downX = (int) event.getX();
            touchInfo.downY = (int) event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchInfo.upX = (int) event.getX();
            touchInfo.upY = (int) event.getY();
            // Size is taken at ACTION_UP, so the record holds the view's size at the moment the
            // touch ended.
            touchInfo.width = getWidth();
            touchInfo.height = getHeight();
        }
        // The record is taken before the children get the event, as they consume it. Calling the
        // superclass keeps normal click dispatch, so the click listeners still fire.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Requires setAdInfo to have run, since it reads inflatedView and adInfo. It returns quietly
     * when the layout has no download text view. The listener it adds is the same shared one, so a
     * repeat call only replaces it.
     */
    public final void updateDownloadButton() {

        TextView textView = (TextView) ActivatePrefs.findClickable(inflatedView, ActivatePrefs.getId("mimo_banner_download_tv"), ClickAreaType.TYPE_BUTTON);
        if (textView == null) {
            return;
        }

        String title = adInfo.getBannerText();
        textView.setText(title);

        addClickListener(textView, getBannerViewClickListener());
        ActivatePrefs.applyRipple(textView);
    }

    /**
     * Has no methods. Code here casts any listener it is given to BannerUIController, so an
     * implementation of another type fails at the cast.
     */
    public interface BannerViewListener {
    }
}
