/*
 * Declares one injection entry point whose target is a PlansFragment instance.
 */
package app.walks;

public interface ViewModelComponentInjector {
   void injectPlansFragment(PlansFragment instance);
}
