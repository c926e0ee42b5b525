// Stand-in for OkHttp TrustRootIndex (unreachable here): the issuer lookup interface.
package security.certs;

import java.security.cert.X509Certificate;

/** Finds the CA certificate that issued a certificate. */
public interface IssuerLookup {
    X509Certificate findIssuer(X509Certificate cert);
}
