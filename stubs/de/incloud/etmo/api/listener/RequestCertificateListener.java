/* STAND-IN for the Motics SDK (de.incloud.etmo.api), which is not available: a small local replacement with the members this app calls. */
package de.incloud.etmo.api.listener;

import de.incloud.etmo.api.error.MoticsError;

public interface RequestCertificateListener {
    void certificateReceived(String certificate);

    void errorOccurred(MoticsError moticsError);
}
