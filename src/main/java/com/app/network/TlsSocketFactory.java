/*
 * Builds the socket factory used for TLS connections by the cz.msebera HttpClient port, and wraps
 * its own SSLContext. createFactory builds an empty key store and this factory from it; if any
 * step throws, it returns the library's default factory instead. Both createSocket overrides hand
 * out sockets from the internal SSLContext, not from the parent's.
 */
package com.app.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
	/**
	 * SSLContext.getInstance can throw NoSuchAlgorithmException, which is why the constructor
	 * declares it.
	 */
	final SSLContext sslContext = SSLContext.getInstance("TLS");

	public TlsSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		sslContext.init(null, new TrustManager[] { new TlsTrustManager(this) }, null);
	}

	public static KeyStore createKeyStore() {
		KeyStore keyStore = null;
		try {
			keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading from null gives an empty store. On failure null is returned, and
			// createFactory then falls back to the default factory.
			keyStore.load(null, null);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return keyStore;
	}

	// Falls back to the library's default factory if setup fails.
	public static SSLSocketFactory createFactory() {

		SSLSocketFactory factory = null;
		try {
			factory = new TlsSocketFactory(createKeyStore());
			factory.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
		} catch (Throwable t) {
			t.printStackTrace();
			factory = SSLSocketFactory.getSocketFactory();
		}

		return factory;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over a socket that is already connected, as when tunnelling through a proxy.
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
}
