/*
 * Supplies the Koin factory that creates a ServiceManager, taking its Repository from the scope
 * that runs the definition.
 */
package app.camera.definitions;

import app.camera.feature.main.domain.managers.ServiceManager;
import app.camera.feature.main.domain.managers.repository.Repository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

// Single definition: builds the manager from the repository held in the scope.
public final class ServiceDefinition extends Lambda implements Function2 {
    public static final ServiceDefinition instance = new ServiceDefinition();

    public ServiceDefinition() {
        // Sets the arity to two, matching Function2: the scope and the definition parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // Looks up Repository by class with no qualifier and no parameters, so whichever
        // Repository the scope defines is handed to the manager.
        return new ServiceManager((Repository) scope.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
    }
}
