/*
 * Android SSLSocketFactory that builds an SSLContext around a trust manager and hands out sockets
 * with protocol and cipher-suite rules applied. getInstance shares one lazily created,
 * double-checked instance. Every createSocket variant ends in one of two methods that make the
 * socket from the SSLContext, run enableTls on it and record its enabled cipher suites, which
 * getSupportedCipherSuites then reports. A constructor must have set up sslContext before any
 * createSocket call.
 */
package com.raltevo.simple;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {
    public Context appContext;
    public static volatile TlsSocketFactory instance;
    public SSLContext sslContext = null;

    public TlsSocketFactory(Context context, SecureRandom secureRandom)
            throws NoSuchAlgorithmException, CertificateException, KeyStoreException, IOException, KeyManagementException {
        // Without a context only a trace is recorded, and appContext and sslContext stay unset.
        if (context == null) {
            PermissionChecker.trace("SSLFNew");
            return;
        }
        setAppContext(context);
        sslContext = SslContextFactory.newSslContext();

        X509TrustManager trustManager = TrustManagerFactory.getTrustManager(context);

        // No key managers are given, so the socket presents no client certificate; only the
        // context's trust manager checks servers.
        sslContext.init(null, new X509TrustManager[] { trustManager }, secureRandom);
    }

    @Deprecated
    public TlsSocketFactory(X509TrustManager trustManager) throws NoSuchAlgorithmException, KeyManagementException,
            IllegalArgumentException {
        sslContext = SslContextFactory.newSslContext();
        // A null SecureRandom lets SSLContext use its default source.
        sslContext.init(null, new X509TrustManager[] { trustManager }, null);
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static TlsSocketFactory getInstance(Context context, SecureRandom secureRandom)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException,
            KeyManagementException, IllegalArgumentException {
        System.currentTimeMillis();
        AppContextHolder2.init(context);
        // double check
        if (instance == null) {
            // Because instance is volatile, the unlocked first check sees a fully built factory;
            // the lock ensures only one is created.
            synchronized (TlsSocketFactory.class) {
                if (instance == null) {
                    instance = new TlsSocketFactory(context, secureRandom);
                }
            }
        }

        // Later calls ignore context and secureRandom except to fill in an appContext that the
        // first construction left empty.
        if (instance.appContext == null) {
            instance.setAppContext(context);
        }

        System.currentTimeMillis();
        return instance;
    }

    public final void enableTls(Socket sock) {
        PermissionChecker.trace("SSLFNew");
        // Protocols are set before the cipher-suite whitelist or blacklist is applied.
        SslContextFactory.setEnabledProtocols((SSLSocket)sock);
        PermissionChecker.trace("SSLFNew");
        SSLSocket socket = (SSLSocket)sock;
        // Falls back to the blacklist when the whitelist cannot be applied.
        if (socket != null && !SslContextFactory.applyWhitelist(socket, SslContextFactory.WHITELIST)) {
            SslContextFactory.applyBlacklist(socket, SslContextFactory.BLACKLIST);
        }
    }

    public void setAppContext(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    public Socket createSocket(String host, int port) throws IOException {
        PermissionChecker.trace("SSLFNew");
        Socket ssf = sslContext.getSocketFactory().createSocket(host, port);
        if (ssf instanceof SSLSocket) {
            enableTls(ssf);
            // Each new socket overwrites this shared field, so getSupportedCipherSuites reports
            // the suites of whichever socket was made last; clone keeps it separate from the
            // socket's array.
            enabledCipherSuites = ((SSLSocket)ssf).getEnabledCipherSuites().clone();
        }
        return ssf;
    }

    public String[] enabledCipherSuites;

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        // An InetAddress target becomes its literal IP string and takes the host-and-port path.
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        // Takes the same path as createSocket(host, port), so no local binding is requested.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return createSocket(address.getHostAddress(), port);
    }

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        PermissionChecker.trace("SSLFNew");
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes that socket.
        Socket ssf = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        if (ssf instanceof SSLSocket) {
            enableTls(ssf);
            enabledCipherSuites = ((SSLSocket)ssf).getEnabledCipherSuites().clone();
        }
        return ssf;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        // Before any socket is created this is an empty array.
        if (enabledCipherSuites != null) {
            return enabledCipherSuites;
        }
        return new String[0];
    }
}
