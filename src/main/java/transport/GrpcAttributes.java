/*
 * Constants for the attribute keys under which a transport's remote address, local address and SSL
 * session are stored. Each key is typed by the kind of value it labels.
 */
package transport;

import java.net.SocketAddress;

import javax.net.ssl.SSLSession;

public final class GrpcAttributes {

    public static final ExecuteWithAuthContinuation.Key<SocketAddress> REMOTE_ADDR_KEY =
            new ExecuteWithAuthContinuation.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR");

    public static final ExecuteWithAuthContinuation.Key<SocketAddress> LOCAL_ADDR_KEY =
            new ExecuteWithAuthContinuation.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR");

    public static final ExecuteWithAuthContinuation.Key<SSLSession> SSL_SESSION_KEY =
            new ExecuteWithAuthContinuation.Key<>("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION");

}
