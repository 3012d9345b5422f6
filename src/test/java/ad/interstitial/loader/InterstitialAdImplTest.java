/*
 * Checks that an interstitial ad reports load success only after its image, video and icon are all
 * downloaded, and reports failure when the image fails. Each test builds an ad whose URLs point
 * into a temporary folder and calls downloadResource per asset. It then idles the main looper so
 * callbacks posted there reach the listener, which appends to results.
 */
package ad.interstitial.loader;

import android.os.Looper;

import com.miui.zeus.mimo.sdk.InterstitialAd;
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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> results = new ArrayList<>();

    /**
     * Writes the name's bytes into a new temporary file and returns its file URI, so downloads
     * read local data.
     */
    private String fileUrl(String name) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file.toURI().toString();
    }

    private InterstitialAdImpl newAd(String image, String video, String icon) {
        BaseAdInfo info = new BaseAdInfo();
        info.assetImageUrl = image;
        info.videoUrl = video;
        info.iconUrl = icon;
        InterstitialAdImpl ad = new InterstitialAdImpl();
        ad.mAdInfo = info;
        ad.mListener = new InterstitialAd.InterstitialAdLoadListener() {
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
    public void loadSucceedsOnceImageVideoAndIconAreDownloaded() throws Exception {
        InterstitialAdImpl ad = newAd(fileUrl("image.png"), fileUrl("video.mp4"), fileUrl("icon.png"));
        ad.downloadResource(ad.mAdInfo.assetImageUrl);
        ad.downloadResource(ad.mAdInfo.videoUrl);
        // After only the image and video, nothing has been reported, since success also waits for
        // the icon.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.size());

        ad.downloadResource(ad.mAdInfo.iconUrl);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success"), results);
        // Each asset is expected to get a local path once downloaded.
        assertNotNull(ad.mAdInfo.getImgLocalPath());
        assertNotNull(ad.mAdInfo.getVideoLocalPath());
        assertNotNull(ad.mAdInfo.iconLocalPath);
    }

    @Test
    public void failedAssetImageEndsTheLoadWith3000() throws Exception {
        // The image URI names a file that is never created, so its download fails.
        InterstitialAdImpl ad = newAd(new File(folder.getRoot(), "missing.png").toURI().toString(),
                fileUrl("video2.mp4"), fileUrl("icon2.png"));
        ad.downloadResource(ad.mAdInfo.assetImageUrl);
        shadowOf(Looper.getMainLooper()).idle();
        // The image failure alone ends the load with code 3000, before the video or icon is
        // downloaded.
        assertEquals(List.of("failed 3000"), results);
    }
}
