package transport;

/**
 * Finishes the forwarding call by also passing sendMessage and start to the delegate. It casts the
 * delegate to raw Completable because delegate() has wildcard types.
 */
public abstract class SimpleForwardingClientCall<ReqT, RespT>
        extends ForwardingClientCall<ReqT, RespT> {

    @Override
    public final void sendMessage(ReqT message) {
        ((Completable)delegate()).sendMessage(message);
    }

    @Override
    public void start(Completable.Listener<RespT> listener, HeaderBlock headers) {
        ((Completable)delegate()).start(listener,headers);
    }

}
