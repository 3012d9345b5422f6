package com.dormevo.camera.palette.global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.feature.main.domain.managers.AnalyzerManager;
import app.camera.feature.main.domain.managers.ProcessorManager;
import app.camera.feature.main.domain.managers.ServiceManager;

import static org.junit.Assert.assertSame;
import static org.koin.java.KoinJavaComponent.get;

@RunWith(RobolectricTestRunner.class)
public class MApplicationTest {
    @Test
    public void startsKoinWithTheCameraDefinitionsOnOneRepository() {
        assertSame(RuntimeEnvironment.getApplication(), MApplication.instance());
        AnalyzerManager analyzer = get(AnalyzerManager.class);
        assertSame(analyzer, get(AnalyzerManager.class));
        assertSame(analyzer.getRepository(), get(ProcessorManager.class).getRepository());
        assertSame(analyzer.getRepository(), get(ServiceManager.class).getRepository());
    }
}
