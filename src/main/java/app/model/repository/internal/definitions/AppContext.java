package app.model.repository.internal.definitions;

import app.model.repository.internal.palette.datasource.JsBridge;
import com.dormevo.camera.palette.model.HsAiViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Koin definition that builds a {@link HsAiViewModel} from the scope's {@link JsBridge}. */
public final class AppContext extends Lambda<HsAiViewModel> implements Function2<Scope, DefinitionParameters, HsAiViewModel> {
    public static final AppContext INSTANCE;
    
    public AppContext() {
        super(2);
    }
    
    static {
        // This one stateless instance is reused; invoke keeps no state between calls.
        INSTANCE = new AppContext();
    }
    
    @Override
    public final HsAiViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // JsBridge must be defined in the scope without a qualifier, or resolution fails before
        // the view model is built.
        return new HsAiViewModel($this$viewModel.get((kotlin.reflect.KClass<JsBridge>) Reflection.getOrCreateKotlinClass(JsBridge.class), null, null));
    }
}
