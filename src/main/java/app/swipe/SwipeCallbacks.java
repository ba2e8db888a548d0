/*
 * Declares six swipe lifecycle hooks, from drag and fling through show and hide. NO_OP implements
 * every one as an empty method.
 */
package app.swipe;

public interface SwipeCallbacks {
    /**
     * Shared do-nothing instance that callers can pass instead of a real listener.
     */
    public static final SwipeCallbacks NO_OP = new SwipeCallbacks() {
        @Override
        public final void onDrag() {
        }

        @Override
        public final void onFling() {
        }

        @Override
        public final void onHide() {
        }

        @Override
        public final void onRelease() {
        }

        @Override
        public final void onShow() {
        }

        @Override
        public final void onTick() {
        }
    };

    void onDrag();

    void onFling();

    void onHide();

    void onRelease();

    void onShow();

    void onTick();
}
