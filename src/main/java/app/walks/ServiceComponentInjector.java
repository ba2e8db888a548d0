/*
 * Declares one injection entry point whose target is a ResultCodes instance.
 */
package app.walks;

public interface ServiceComponentInjector {
   void injectResultCodes(ResultCodes instance);
}
