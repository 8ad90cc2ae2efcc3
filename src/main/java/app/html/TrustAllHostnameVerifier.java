/*
 * Implements HostnameVerifier by handing every check to the default verifier that
 * HttpsURLConnection holds at call time, returning its verdict unchanged.
 */
package app.html;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

//创建一个按系统默认规则验证主机名的HostnameVerifier
public class TrustAllHostnameVerifier implements HostnameVerifier {
    public TrustAllHostnameVerifier(HtmlImageGetter.ImageLoadTask task) {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
