/*
 * FailureListener that variant 0 of TaskRunnable casts its target to when it reports errors.
 */
package app.codec;

public final class FailureCallback implements FailureListener {
    @Override // app.codec.FailureListener
    public final void onFailure(Throwable error) {
        throw null;
    }
}
