/*
 * The X509 trust manager paired with TlsSocketFactory. It keeps a reference to that factory and
 * reports an empty list of accepted issuers.
 */
package com.app.network;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * The trust manager of TlsSocketFactory's context: like its all-hosts verifier, it accepts every
 * certificate.
 */
class TlsTrustManager implements X509TrustManager {
	final TlsSocketFactory factory;

	TlsTrustManager(TlsSocketFactory factory) {
		this.factory = factory;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}
}
