package app.camera.feature.main.domain.managers.repository;

/** The camera feature's repository, one per Koin container, shared by its managers. */
public final class Repository {
}
