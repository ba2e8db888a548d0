package app.walks;

public interface ActivityComponentInjector {
   /**
    * Receives the ActivityComponentBuilder instance itself as the only argument.
    */
   void inject(ActivityComponentBuilder instance);
}
