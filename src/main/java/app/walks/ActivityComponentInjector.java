package app.walks;

public interface ActivityComponentInjector {
   /**
    * Receives the WalkInjectionTarget instance itself as the only argument.
    */
   void injectWalkTarget(WalkInjectionTarget instance);
}
