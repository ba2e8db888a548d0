/*
 * Groups callback interfaces; VoidCallback is a no-argument, no-result action.
 */
package app.common.callback;

public interface Callbacks {

    interface VoidCallback {
        void invoke();
    }
}
