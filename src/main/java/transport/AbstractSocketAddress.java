package transport;

import java.net.SocketAddress;

/**
 * Abstract SocketAddress base type that adds no state or behaviour.
 */
public abstract class AbstractSocketAddress extends SocketAddress {
    private static final long serialVersionUID = 0;
}
