/*
 * Exercises RewardVideoAdImpl's resource download path. Each test builds an ad whose image, icon
 * and video point at file URIs in a temporary folder, calls downloadResource for them and idles
 * the main looper. It then reads what the load listener recorded in results. The checks are: all
 * resources present gives one success and a cached frame; a missing video gives failed 3000; and
 * missing screenshots still give success when one screenshot loaded.
 */
package reward.impl;

import android.os.Looper;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> results = new ArrayList<>();

    /**
     * Writes the file's own name as its content, so each file exists and is non-empty, and returns
     * the file's URI string.
     */
    private String fileUrl(String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file.toURI().toString();
    }

    private RewardVideoAdImpl newAd(long id, String image, String icon, String video) {
        RewardVideoAdImpl ad = new RewardVideoAdImpl();
        ad.adInfo = new BaseAdInfo();
        ad.adInfo.id = id;
        ad.adInfo.assetImageUrl = image;
        ad.adInfo.iconUrl = icon;
        ad.adInfo.videoUrl = video;
        // Marking screenshots as already ready means that in the first two tests only the image,
        // icon and video decide the outcome.
        ad.screenshotsReady = true;
        ad.loadListener = new RewardVideoAd.RewardVideoLoadListener() {
            @Override
            public void onAdLoadSuccess() {
                results.add("success");
            }

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                results.add("failed " + errorCode);
            }
        };
        return ad;
    }

    @Test
    public void allResourcesReadyCachesAFrameAndReportsSuccess() throws Exception {
        RewardVideoAdImpl ad = newAd(41, fileUrl("i.png"), fileUrl("c.png"), fileUrl("v.mp4"));
        ad.downloadResource(ad.adInfo.assetImageUrl);
        ad.downloadResource(ad.adInfo.iconUrl);
        ad.downloadResource(ad.adInfo.videoUrl);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success"), results);
        // Each test uses its own ad id (41, 42, 43), so a frame left in the shared VideoFrameCache
        // instance by one test cannot satisfy another.
        assertTrue(VideoFrameCache.getInstance().indexOfId(41) >= 0);
        assertTrue(new File(ad.adInfo.getVideoLocalPath()).isFile());
    }

    @Test
    public void failedVideoReports3000() throws Exception {
        RewardVideoAdImpl ad = newAd(42, fileUrl("i2.png"), fileUrl("c2.png"),
                new File(folder.getRoot(), "missing.mp4").toURI().toString());
        // Only the video is downloaded, and it fails, so exactly one "failed 3000" is recorded
        // without the image or icon ever being fetched.
        ad.downloadResource(ad.adInfo.videoUrl);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed 3000"), results);
    }

    @Test
    public void failedScreenshotsBesideOneThatLoadedStillLoadTheAd() throws Exception {
        RewardVideoAdImpl ad = newAd(43, fileUrl("i3.png"), fileUrl("c3.png"), fileUrl("v3.mp4"));
        ad.screenshotsReady = false;
        String loaded = fileUrl("s1.png");
        String missing = new File(folder.getRoot(), "s2.png").toURI().toString();
        String missingLast = new File(folder.getRoot(), "s3.png").toURI().toString();
        for (String url : List.of(loaded, missing, missingLast)) {
            // Registering each screenshot as not yet done makes the ad wait for all three. The
            // loop below finishes on a missing one, and exactly one "success" is still expected.
            ad.resourceStates.put(url, false);
        }
        for (String url : List.of(ad.adInfo.assetImageUrl, ad.adInfo.iconUrl, ad.adInfo.videoUrl, missing, loaded, missingLast)) {
            ad.downloadResource(url);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success"), results);
    }
}
