package appcontext;

import inject.ValueProvider;

/** Provides the application context held in context. */
public final class ContextModule implements ValueProvider {
    public final ContextHolder context;

    public ContextModule(ContextHolder context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return context;
    }
}
