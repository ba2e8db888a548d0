/*
 * Injection contract the generated component is cast to for ChatFragment.
 */
package app.chat.ui;

public interface FragmentInjector {
    public void injectFragment(ChatFragment fragment);
}
