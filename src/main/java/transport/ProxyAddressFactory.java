package transport;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Builds a proxy socket address for an internet socket address, possibly failing with IOException.
 */
public interface ProxyAddressFactory {

    AbstractSocketAddress createProxyAddress(
            InetSocketAddress inetSocketAddress) throws IOException;
}
