/*
 * Call wrapper that forwards cancel, halfClose and request to the Completable returned by
 * delegate(), which subclasses supply. request and toString are final, while cancel and halfClose
 * stay overridable.
 */
package transport;

abstract public class ForwardingClientCall<ReqT,RespT>
extends Completable<ReqT,RespT> {

    public abstract Completable<?,?> delegate();

    @Override
    public void cancel(String s, Throwable throwable) {
        delegate().cancel(s, throwable);
    }

    @Override
    public void halfClose() {
        delegate().halfClose();
    }

    @Override
    public final void request(int n) { delegate().request(n); }

    /**
     * Renders this wrapper with its delegate under the label "delegate".
     */
    @Override
    public final String toString() {
        strings.ToStringHelper.ToStringValue toStringHelper =
                strings.ToStringHelper.toStringHelper(this);
        toStringHelper.add(delegate(), "delegate");
        return toStringHelper.toString();
    }
}
