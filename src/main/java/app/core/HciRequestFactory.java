/*
 * Assembles HCI requests from per-server settings that are fixed when the factory is built.
 * createRequest wraps one service request in a single frame together with its method. It adds the
 * authentication, client identity, language and interface version from the stored objects. The
 * extension is attached only when a profile version was given.
 */
package app.core;

import de.talnolor.hci.model.HCIAuth;
import de.talnolor.hci.model.HCIClient;
import de.talnolor.hci.model.HCIExtension;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIVersion;
import de.talnolor.utils.HciInterfaceAuthentication;
import de.talnolor.utils.HciInterfaceClient;
import de.talnolor.utils.HciInterfaceConfiguration;

import java.util.Collections;

/**
 * Builds the requests for one HCI server: its address, the profile (interface extension) the requests are written
 * for, the app's authentication, interface settings and client.
 */
public class HciRequestFactory {
    /**
     * Public because the send extension function reads it to learn where to post.
     */
    public final String serverUrl;
    /**
     * A null value means requests carry no extension.
     */
    private final String profileVersion;
    private final HciInterfaceAuthentication auth;
    private final HciInterfaceConfiguration config;
    private final HciInterfaceClient client;

    public HciRequestFactory(String serverUrl, String profileVersion, HciInterfaceAuthentication auth,
               HciInterfaceConfiguration config, HciInterfaceClient client) {
        this.serverUrl = serverUrl;
        this.profileVersion = profileVersion;
        this.auth = auth;
        this.config = config;
        this.client = client;
    }

    /** One request holding the service request in a frame of the given method. */
    public final HCIRequest createRequest(HCIServiceRequest serviceRequest, HCIServiceMethod method) {
        // Each request holds exactly one frame; singletonList makes that frame list unmodifiable.
        HCIRequest request = new HCIRequest(new HCIAuth(auth.getType(), auth.getAid()),
                new HCIClient(client.getId(), client.getName(), client.getVersion()), config.getLanguage(),
                new HCIVersion(config.getVersion()), Collections.singletonList(new HCIServiceRequestFrame(method, serviceRequest)));
        // A null profile version leaves ext unset rather than setting an extension without a
        // version.
        if (profileVersion != null) {
            request.setExt(new HCIExtension(profileVersion));
        }
        return request;
    }
}
