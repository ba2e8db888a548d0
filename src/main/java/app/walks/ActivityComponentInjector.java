package app.walks;

public interface ActivityComponentInjector {
   /**
    * Receives the SelfWalksFragment instance itself as the only argument.
    */
   void inject(SelfWalksFragment instance);
}
