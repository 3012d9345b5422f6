/*
 * Supplies the Koin factory for the Repository that the manager definitions fetch from the scope.
 */
package app.camera.definitions;

import app.camera.feature.main.domain.managers.repository.Repository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Single definition: creates the shared repository.
public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition instance = new RepositoryDefinition();

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object init, Object it) {
        // Neither argument is read, and each call builds a new Repository.
        return new Repository();
    }
}
