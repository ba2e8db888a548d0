/*
 * Declares an injection call that takes no target instance.
 */
package app.walks;

public interface ScheduledWalksInjector {
   void injectScheduledWalks();
}
