/*
 * Gives Koin a two-argument function that takes a scope and its definition parameters, resolves
 * the unqualified FeedbackRepository from that scope and wraps it in a new FeedbackViewModel.
 */
package app.model.repository.internal.definitions;

import app.model.repository.internal.palette.datasource.FeedbackRepository;
import com.dormevo.camera.palette.model.FeedbackViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Koin definition that builds a {@link FeedbackViewModel} from the scope's {@link FeedbackRepository}. */
public final class FeedbackViewModelInitializer extends Lambda<FeedbackViewModel> implements Function2<Scope, DefinitionParameters, FeedbackViewModel> {
    public static final FeedbackViewModelInitializer INSTANCE;
    
    public FeedbackViewModelInitializer() {
        // The arity passed to Lambda is 2, matching the scope and parameters that invoke takes.
        super(2);
    }
    
    static {
        INSTANCE = new FeedbackViewModelInitializer();
    }
    
    @Override
    public final FeedbackViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call builds a new view model. The parameters are only null-checked, and a missing
        // FeedbackRepository definition makes resolution fail.
        return new FeedbackViewModel($this$viewModel.get((kotlin.reflect.KClass<FeedbackRepository>) Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, null));
    }
}
