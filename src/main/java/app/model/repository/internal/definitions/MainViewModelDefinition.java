package app.model.repository.internal.definitions;

import app.model.repository.internal.palette.datasource.MaRepository;
import com.dormevo.camera.palette.model.MainViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Koin definition that builds a {@link MainViewModel} from the scope's {@link MaRepository}. */
public final class MainViewModelDefinition extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
    /**
     * The one shared instance is reused for every call, since invoke keeps no state of its own.
     */
    public static final MainViewModelDefinition INSTANCE;
    
    public MainViewModelDefinition() {
        // Arity passed to Lambda must be 2 to match Function2.
        super(2);
    }
    
    static {
        INSTANCE = new MainViewModelDefinition();
    }
    
    @Override
    public final MainViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolved with no qualifier and no parameters, so only the unqualified MaRepository
        // definition matches; the definition parameters are checked but never used.
        return new MainViewModel($this$viewModel.get((kotlin.reflect.KClass<MaRepository>) Reflection.getOrCreateKotlinClass(MaRepository.class), null, null));
    }
}
