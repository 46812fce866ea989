/*
 * Accepts a host when CertificateChecker.check passes for the first peer certificate, then
 * schedules an update check. Any SSLException, including one for an unverified peer, makes verify
 * return false.
 */
package com.raltevo.simple;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class SslCertHostnameVerifier implements HostnameVerifier {
	@Override
	public final boolean verify(String hostname, SSLSession session) {
		try {
			X509Certificate client = (X509Certificate)session.getPeerCertificates()[0];
			String subject = client.getSubjectDN().getName();
			PermissionUtils.log("");
			CertificateChecker.check(hostname, client, true);
			UpdateCheckTask.scheduleUpdateCheck();
			return true;
		} catch(SSLException ex) {
			String m = ex.getMessage();
			PermissionUtils.log("");
		}
		return false;
	}
}
