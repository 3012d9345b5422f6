package app.camera.feature.main.domain.managers;

import app.camera.feature.main.domain.managers.repository.Repository;

/** Camera-feature manager that the Koin camera definitions build on the shared {@link Repository}. */
public final class ProcessorManager {
    private final Repository repository;

    public ProcessorManager(Repository repository) {
        this.repository = repository;
    }

    public Repository getRepository() {
        return repository;
    }
}
