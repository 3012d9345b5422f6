/*
 * Checks that opening an AR ad waits until its content is unpacked on disk. The test fakes the two
 * required packages as installed and builds a content record whose metadata points to one zipped
 * model. It then calls handleAction twice. The first attempt has nothing on disk, so the action
 * refuses and its marker records why. The second comes after the unpacked folder and one file are
 * created; the action then starts the AR activity and publishes the content id.
 */
package ad.content.cache.ads.content.linkedwebaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.huawei.featurelayer.sharedfeature.xrkit.sdk.remoteloader.XrKitFeatureFactory;
import com.huawei.openalliance.ad.ppskit.activity.InnerPPSArActivity;
import com.huawei.openalliance.ad.ppskit.beans.metadata.ImageInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.XRInfo;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import ad.content.cache.ArEventReporterImpl;
import ad.content.cache.ads.content.AdCacheManager;
import ad.content.cache.ads.content.utils.ArEngineInfo;

@RunWith(RobolectricTestRunner.class)
public class OpenArActionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openArActionOpensTheArScreenOnceItsContentIsUnzipped() throws Exception {
        install(XrKitFeatureFactory.PACKAGE);
        install(ArEngineInfo.AR_ENGINE);
        ImageInfo zip = new ImageInfo();
        // The expected unpacked folder for model1.zip is files/ar/arzipmodel1, as the path built
        // below shows.
        zip.url = "https://127.0.0.1/ar/model1.zip";
        XRInfo xr = new XRInfo();
        xr.xrFile = zip;
        ContentRecord record = new ContentRecord();
        record.contentId_ = "c1";
        record.appPkgName = "com.caller";
        record.metaData = new MetaData();
        record.metaData.xRInfo = Collections.singletonList(xr);

        OpenArAction action = new OpenArAction(app, record, true, "3.4.58.301", null);
        assertFalse(action.handleAction());
        // The marker is cast to the reporter implementation so the recorded refusal reasons can be
        // read.
        assertEquals(Collections.singletonList("arContentNoPrepared"), ((ArEventReporterImpl) action.marker).reasons);

        File unzipped = new File(new File(app.getFilesDir(), "ar"), "arzipmodel1");
        unzipped.mkdirs();
        // createNewFile returns true only when the file did not exist yet, so this also confirms
        // the folder held no such file before.
        assertTrue(new File(unzipped, "scene.glb").createNewFile());
        assertTrue(action.handleAction());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InnerPPSArActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the id as content_id, the shared data holds the same id, and
        // the action reports arDetail as its detail type.
        assertEquals("c1", started.getStringExtra("content_id"));
        assertEquals("c1", AdCacheManager.shareData.contentId);
        assertEquals("arDetail", action.detailType);
    }

    /**
     * Registers a package with version 1.0 in the shadow package manager so installation checks
     * find it.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
