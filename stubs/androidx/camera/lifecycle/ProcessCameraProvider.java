// Stand-in for CameraX (camera-lifecycle ProcessCameraProvider): binding to the one plain camera always succeeds; use cases stay bound until unbound.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /**
     * The context is ignored here.
     */
    public static ProviderFuture getInstance(Context context) {
        return new ProviderFuture();
    }

    /**
     * Binds at once and ignores the owner and selector, while CameraX runs use cases only while
     * the lifecycle is started and throws for one bound to another owner.
     */
    public void bindToLifecycle(Object lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase == null || bound.contains(useCase)) continue;
            bound.add(useCase);
            useCase.setBound(true);
        }
    }

    public void unbindAll() {
        for (UseCase useCase : new ArrayList<>(bound)) useCase.setBound(false);
        bound.clear();
    }

    /** The library's ListenableFuture, already done: listeners run on their executor at once. */
    public static final class ProviderFuture implements Future<ProcessCameraProvider> {
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public ProcessCameraProvider get() {
            return INSTANCE;
        }

        @Override
        public ProcessCameraProvider get(long timeout, TimeUnit unit) {
            return INSTANCE;
        }
    }
}
