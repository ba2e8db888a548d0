/*
 * Provides a new appcontext.ContextHolder around the Context reached through the delegate
 * provider, and refuses to return one for a null Context.
 */
package app.codec;

import android.content.Context;

public final class ContextProviderFactory implements inject.ValueProvider {
    public Object delegate;

    public ContextProviderFactory(Object delegate) {
        this.delegate = delegate;
    }

    @Override // inject.ValueProvider
    public final Object provide() {
        // The delegate must be an inject.ValueProvider that is also an appcontext.ContextModule,
        // or this cast fails; the no-argument constructor leaves the delegate null.
        Context context = (Context) ((appcontext.ContextModule) ((inject.ValueProvider) this.delegate)).context.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new appcontext.ContextHolder(context);
    }

    public ContextProviderFactory() {
    }
}
