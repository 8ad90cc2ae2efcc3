/*
 * Wraps the platform's default X509 trust manager and forwards each client check, server check and
 * issuer query to it, so certificates are judged by the system trust store.
 */
package app.html;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust manager that HtmlImageGetter.ImageLoadTask puts into its
 * SSLContext. Like TrustAllHostnameVerifier, it defers to the platform's default checks.
 */
public class TrustAllManager implements X509TrustManager {
    public X509TrustManager platform;

    public TrustAllManager(HtmlImageGetter.ImageLoadTask task) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trust store.
            factory.init((KeyStore) null);
            // If several X509 managers are returned, the last one is kept.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    platform = (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            // On failure the exception is only printed, and platform stays null.
            e.printStackTrace();
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
