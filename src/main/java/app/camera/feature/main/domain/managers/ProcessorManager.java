package app.camera.feature.main.domain.managers;

import app.camera.feature.main.domain.managers.repository.Repository;

/** Camera-feature manager that the Koin camera definitions build from the shared {@link Repository}; nothing calls it yet. */
public final class ProcessorManager {
    public ProcessorManager(Repository repository) {
    }
}
