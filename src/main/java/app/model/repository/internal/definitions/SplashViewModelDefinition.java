/*
 * Gives Koin a function object that builds a SplashViewModel from the SplashRepository found in
 * the calling scope. One static INSTANCE is created when the class loads, and because invoke keeps
 * no state it can be reused for every call.
 */
package app.model.repository.internal.definitions;

import app.model.repository.internal.palette.datasource.SplashRepository;
import com.dormevo.camera.palette.model.SplashViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Koin definition that builds a {@link SplashViewModel} from the scope's {@link SplashRepository}. */
public final class SplashViewModelDefinition extends Lambda<SplashViewModel> implements Function2<Scope, DefinitionParameters, SplashViewModel> {
    public static final SplashViewModelDefinition INSTANCE;
    
    public SplashViewModelDefinition() {
        // The arity of 2 matches the scope receiver and the definition parameters taken by invoke.
        super(2);
    }
    
    static {
        INSTANCE = new SplashViewModelDefinition();
    }
    
    @Override
    public final SplashViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        // These checks throw before any resolution if a null scope or null parameters are passed.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses the unqualified SplashRepository definition; the passed parameters play no part.
        return new SplashViewModel($this$viewModel.get((kotlin.reflect.KClass<SplashRepository>) Reflection.getOrCreateKotlinClass(SplashRepository.class), null, null));
    }
}
