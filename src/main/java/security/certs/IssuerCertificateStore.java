/*
 * Finds the issuing CA certificate for a given certificate among a fixed set supplied at
 * construction. The constructor groups certificates by subject name and keeps insertion order.
 * findIssuer looks up the group named by the certificate's issuer and returns the first member
 * whose public key verifies the signature. Equality and hash code depend only on that grouping.
 */
package security.certs;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import runtime.Checks;

public final class IssuerCertificateStore implements IssuerLookup {
    public final LinkedHashMap issuersToCerts;

    public IssuerCertificateStore(X509Certificate... caCerts) {
        Checks.checkNotNull(caCerts, "caCerts");
        // Several certificates may share a subject, such as an old and a renewed CA key, while
        // equal certificates collapse into one set entry. An empty array gives an empty map, so
        // every lookup returns null.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int length = caCerts.length;
        int i = 0;
        while (i < length) {
            X509Certificate certificate = caCerts[i];
            i++;
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Object linkedHashSet = linkedHashMap.get(subjectX500Principal);
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
            }
            ((Set) linkedHashSet).add(certificate);
        }
        this.issuersToCerts = linkedHashMap;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // No certificate with a matching subject means no issuer, so null is returned without any
        // signature check.
        Set set = (Set) this.issuersToCerts.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        // the issuer is the first candidate whose public key verifies the certificate's signature
        Iterator it = set.iterator();
        X509Certificate x509Certificate;
        while (true) {
            if (!it.hasNext()) {
                x509Certificate = null;
                break;
            }
            Object next = it.next();
            X509Certificate candidate = (X509Certificate) next;
            try {
                cert.verify(candidate.getPublicKey());
                x509Certificate = candidate;
                break;
            } catch (Exception unused) {
            }
        }
        return x509Certificate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            return (obj instanceof IssuerCertificateStore) && Checks.areEqual(((IssuerCertificateStore) obj).issuersToCerts, this.issuersToCerts);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.issuersToCerts.hashCode();
    }
}
