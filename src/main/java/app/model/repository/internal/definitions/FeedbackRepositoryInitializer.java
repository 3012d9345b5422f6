package app.model.repository.internal.definitions;

import app.model.repository.internal.palette.datasource.FeedbackRepository;
import app.model.repository.internal.palette.datasource.listener.DataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Koin single definition that builds the {@link FeedbackRepository} from the scope's {@link DataSource}. */
public final class FeedbackRepositoryInitializer extends Lambda<FeedbackRepository> implements Function2<Scope, DefinitionParameters, FeedbackRepository> {
    public static final FeedbackRepositoryInitializer INSTANCE;
    
    public FeedbackRepositoryInitializer() {
        super(2);
    }
    
    static {
        // Shared stateless instance; it holds no per-call state.
        INSTANCE = new FeedbackRepositoryInitializer();
    }
    
    @Override
    public final FeedbackRepository invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call builds a new repository; the single definition keeps it to one. DataSource is
        // resolved unqualified, and an absent definition makes resolution fail.
        return new FeedbackRepository($this$single.get((kotlin.reflect.KClass<DataSource>) Reflection.getOrCreateKotlinClass(DataSource.class), null, null));
    }
}
