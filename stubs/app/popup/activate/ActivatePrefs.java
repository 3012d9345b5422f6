// Stand-in for the mimo SDK's view, resource and preference helpers: looks resources up by name in the app's package, tags click areas, keeps the popup's preferences; bindClick sets a click listener.
package app.popup.activate;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.banner.BannerAdTemplateType;
import com.miui.zeus.mimo.sdk.ad.reward.RewardTemplateType;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivatePrefs {

    public static final class PrefsHolder {
        public final Context context;
        public final SharedPreferences preferences;

        PrefsHolder(Context context) {
            this.context = context;
            preferences = context.getSharedPreferences("mimo_activate_popup", Context.MODE_PRIVATE);
        }
    }

    private static PrefsHolder prefsHolder;

    private ActivatePrefs() {
    }

    private static Context app() {
        return ActivityThread.currentApplication();
    }

    public static void bindClick(View view, final Function1<View, Unit> onClick) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.invoke(v);
            }
        });
    }

    public static Activity getActivity(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isSkipped(Activity activity) {
        return activity == null || isActivityDestroyed(activity);
    }

    public static synchronized PrefsHolder getPrefsHolder() {
        if (prefsHolder == null || prefsHolder.context != app()) {
            prefsHolder = new PrefsHolder(app());
        }
        return prefsHolder;
    }

    // Records when the popup for this package was shown.
    public static void saveActivation(ActivationRecord info) {
        getPrefsHolder().preferences.edit()
                .putLong("activation_" + info.packageName, System.currentTimeMillis()).apply();
    }

    public static String getApkDir(Context context) {
        return new File(context.getFilesDir(), "mimo_apk").getAbsolutePath();
    }

    public static void deleteFile(File file) {
        if (file.exists() && !file.delete()) {
            Log.w("ActivatePrefs", "could not delete " + file);
        }
    }

    public static int getResId(String type, String name) {
        Context context = app();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(String name) {
        return getResId("layout", name);
    }

    public static int getId(String name) {
        return getResId("id", name);
    }

    public static int getIdRes(String name) {
        return getId(name);
    }

    public static int getDrawableRes(String name) {
        return getResId("drawable", name);
    }

    public static int getStyleResId(String name) {
        return getResId("style", name);
    }

    // The key of a drawable handed to the image loader.
    public static int getKey(String name) {
        return getDrawableRes(name);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, true);
    }

    public static View createImage(Context context, int layoutId, ViewGroup parent, ClickAreaType type) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        view.setTag(type);
        return view;
    }

    public static View findClickable(View root, int id, ClickAreaType type) {
        return findView(root, id, type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id, ClickAreaType type) {
        View view = id == 0 ? null : root.findViewById(id);
        if (view != null) {
            view.setTag(type);
        }
        return (T) view;
    }

    public static ClickAreaType getClickAreaType(View view) {
        Object tag = view.getTag();
        return tag instanceof ClickAreaType ? (ClickAreaType) tag : null;
    }

    public static BitmapFactory.Options getDecodeOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return options;
    }

    public static void applyRipple(View view) {
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000), view.getBackground(), null));
    }

    public static boolean isTemplate(String templateType) {
        for (BannerAdTemplateType type : BannerAdTemplateType.values()) {
            if (type.name().equals(templateType)) {
                return true;
            }
        }
        return false;
    }

    // True when at least the given share of the view's area is on screen.
    public static boolean isViewVisible(View view, float ratio) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) rect.width() * rect.height() >= ratio * area;
    }

    public static boolean isAlive(Activity activity) {
        return !isActivityDestroyed(activity);
    }

    public static View inflate(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static int layoutOf(String name) {
        return getLayoutId(name);
    }

    public static int idOf(String name) {
        return getId(name);
    }

    public static ClickAreaType clickAreaOf(View view) {
        return getClickAreaType(view);
    }

    // A video frame is wanted for video ads.
    public static boolean needsVideoFrame(BaseAdInfo adInfo) {
        return adInfo != null && adInfo.isVideoAd();
    }

    public static boolean isLocalFileValid(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean isVideoPlayable(String path) {
        return isLocalFileValid(path);
    }

    public static Bitmap copyBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
    }

    // The new reward templates are the ones RewardTemplateType names.
    public static boolean isNewTemplate(String templateType) {
        for (RewardTemplateType type : RewardTemplateType.values()) {
            if (type.name().equals(templateType)) {
                return true;
            }
        }
        return false;
    }
}
