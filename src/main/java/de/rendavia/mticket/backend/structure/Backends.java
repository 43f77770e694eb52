/*
 * Top-level Gson target; a file without a backends key leaves the initial empty list.
 */
package de.rendavia.mticket.backend.structure;

import java.util.ArrayList;
import java.util.List;

/** The licences file's top level: the list of backends. */
public class Backends {
    private List<Backend> backends = new ArrayList<>();

    public List<Backend> getBackendList() {
        return backends;
    }
}
