/*
 * Interface that ContextWrappedFragmentTwo casts its component to, passing itself as a
 * WhatsNewBottomSheet.
 */
package app.addons;

public interface MemoryFragmentInjector {
    void inject(WhatsNewBottomSheet whatsNewBottomSheet);
}
