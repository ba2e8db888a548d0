/*
 * Injection contract the generated component is cast to for PollsFragment.
 */
package app.chat.ui;

public interface FragmentInjectorAlt {
    public void injectFragment(PollsFragment fragmentInjectorAlt);
}
