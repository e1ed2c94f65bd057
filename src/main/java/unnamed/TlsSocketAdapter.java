/*
 * Tests SSLSocket support and reads a TlsConfiguration, which may throw NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {

  boolean isSupported(SSLSocket sslSocket);

  TlsConfiguration getConfiguration(SSLSocket sslSocket) throws NoSuchMethodException;
}
