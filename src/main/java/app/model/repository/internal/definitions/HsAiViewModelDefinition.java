package app.model.repository.internal.definitions;

import app.model.repository.internal.palette.datasource.HsAiRepository;
import com.dormevo.camera.palette.model.HsAiViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Koin definition that builds a {@link HsAiViewModel} from the scope's {@link HsAiRepository}. */
public final class HsAiViewModelDefinition extends Lambda<HsAiViewModel> implements Function2<Scope, DefinitionParameters, HsAiViewModel> {
    public static final HsAiViewModelDefinition INSTANCE;
    
    public HsAiViewModelDefinition() {
        super(2);
    }
    
    static {
        // This one stateless instance is reused; invoke keeps no state between calls.
        INSTANCE = new HsAiViewModelDefinition();
    }
    
    @Override
    public final HsAiViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // HsAiRepository must be defined in the scope without a qualifier, or resolution fails before
        // the view model is built.
        return new HsAiViewModel($this$viewModel.get((kotlin.reflect.KClass<HsAiRepository>) Reflection.getOrCreateKotlinClass(HsAiRepository.class), null, null));
    }
}
