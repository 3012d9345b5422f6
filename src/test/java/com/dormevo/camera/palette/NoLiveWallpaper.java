package com.dormevo.camera.palette;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's WallpaperManager, for every run (robolectric.properties names it): Robolectric
 * 4.18's own shadow names an API 36 class and can't load on SDK 35. No live wallpaper is set.
 */
@Implements(WallpaperManager.class)
public class NoLiveWallpaper {
    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }
}
