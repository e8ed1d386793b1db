package com.app.network;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import b.a.a.a.e.d.h;

public class TlsSocketFactory extends h {
	final SSLContext sslContext = SSLContext.getInstance("TLS");

	public TlsSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		super(truststore);
		sslContext.init(null, new TrustManager[] { new TlsTrustManager(this) }, null);
	}

	public static KeyStore createKeyStore() {
		KeyStore keyStore = null;
		try {
			keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			keyStore.load(null, null);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return keyStore;
	}

	// Falls back to the library's default factory if setup fails.
	public static h createFactory() {

		h factory = null;
		try {
			factory = new TlsSocketFactory(createKeyStore());
			factory.a(h.b_3);
		} catch (Throwable t) {
			t.printStackTrace();
			factory = h.d();
		}

		return factory;
	}

	@Override
	public Socket a(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public Socket c() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}
}
