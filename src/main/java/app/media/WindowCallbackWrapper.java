/*
 * Wraps an existing Window.Callback and forwards most window events to it unchanged. Touch events
 * are first fed to the gesture and scale detectors held by the TimelineManager singleton, but only
 * when a gate is present, and are then forwarded. Key dispatch, touch dispatch and menu-item
 * selection catch exceptions, print them, and report the event as not handled (false) rather than
 * letting the exception propagate. A few callbacks are not forwarded: pointer-capture changes and
 * keyboard-shortcut requests do nothing, the SearchEvent overload of onSearchRequested returns
 * false, and the typed onWindowStartingActionMode returns null.
 */
package app.media;

import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * Target of every forwarded call; dispatchKeyEvent is the only method that checks it for null
     * before use.
     */
    public final Window.Callback delegate;
    /**
     * Only compared against null: when non-null, touch events also drive the shared gesture
     * detectors.
     */
    public final GestureGate gate;

    public WindowCallbackWrapper(Window.Callback callback, GestureGate gestureGate) {
        this.delegate = callback;
        this.gate = gestureGate;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        try {
            if (event.getAction() == 1) {
                event.getKeyCode();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
                return false;
            }
        }
        // A null delegate or an exception thrown by the delegate both make the key event count as
        // not handled.
        try {
            Window.Callback callback = this.delegate;
            if (callback != null) {
                return callback.dispatchKeyEvent(event);
            }
            return false;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Feed the shared gesture detectors before passing the event on
        try {
            // Both detectors are looked up on the singleton for every event, and either one may be
            // null, in which case it is skipped.
            if (this.gate != null) {
                GestureDetector gestureDetector = TimelineManager.getInstance().gestureDetector;
                ScaleGestureDetector scaleGestureDetector = TimelineManager.getInstance().scaleDetector;
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(event);
                }
                if (scaleGestureDetector != null) {
                    scaleGestureDetector.onTouchEvent(event);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the delegate throws, the touch is reported as not handled rather than crashing the
        // dispatch.
        try {
            return this.delegate.dispatchTouchEvent(event);
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return this.delegate.dispatchTrackballEvent(event);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return this.delegate.onCreatePanelMenu(i, menu);
    }

    @Override
    public final View onCreatePanelView(int i) {
        return this.delegate.onCreatePanelView(i);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        boolean onMenuItemSelected;
        // An exception from the delegate is printed and the selection is reported as not handled.
        try {
            onMenuItemSelected = this.delegate.onMenuItemSelected(i, menuItem);
        } catch (Exception e) {
            e.printStackTrace();
            onMenuItemSelected = false;
        }
        return onMenuItemSelected;
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        return this.delegate.onMenuOpened(i, menu);
    }

    @Override
    public final void onPanelClosed(int i, Menu menu) {
        this.delegate.onPanelClosed(i, menu);
    }

    /**
     * Pointer-capture changes are dropped here and never reach the delegate.
     */
    @Override
    public final void onPointerCaptureChanged(boolean z) {
    }

    @Override
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return this.delegate.onPreparePanel(i, view, menu);
    }

    /**
     * Adds nothing to the shortcut list and does not consult the delegate.
     */
    @Override
    public final void onProvideKeyboardShortcuts(List list, Menu menu, int i) {
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    /**
     * Unlike the no-argument overload above, this one returns false without calling the delegate.
     */
    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return false;
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    /**
     * The overload that takes an action-mode type is not forwarded; it returns null for every
     * type.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return null;
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }
}
