/* STAND-IN for the Motics SDK (de.incloud.etmo.api), which is not available: a small local replacement with the members this app calls. */
package de.incloud.etmo.api;

import android.content.Context;

import java.util.Date;

import de.incloud.etmo.api.listener.RegisterListener;
import de.incloud.etmo.api.listener.RequestCertificateListener;
import de.incloud.etmo.api.listener.ResetListener;

public interface Motics {
    String getCertificate();

    Date getCertificateExpirationTime();

    byte[] getEticoreCopyProtectionContainer(byte[] applicationData, byte[] randomData, Short timeOffset);

    int getOrgId();

    boolean isRegistered();

    void register(Context context, RegisterListener registerListener);

    void requestCertificate(Integer maxCertificateAge, RequestCertificateListener requestCertificateListener);

    void reset(ResetListener resetListener);

    SignedObject signData(byte[] dataToSign);
}
