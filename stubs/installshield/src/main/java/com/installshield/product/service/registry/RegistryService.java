/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product.service.registry;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.wizard.service.ServiceException;

import java.util.ArrayList;
import java.util.List;

/**
 * The registry of installed software ("registryService", the vital product data), kept in memory for
 * the life of the installer.
 */
public class RegistryService {

    private final List<SoftwareObject> installed = new ArrayList<SoftwareObject>();

    /** Records installed software. */
    public void registerSoftwareObject(SoftwareObject software) {
        software.setInstallStatus(SoftwareObject.INSTALLED);
        installed.add(software);
    }

    public void initializeRegistry() throws ServiceException {
    }

    public void finalizeRegistry() throws ServiceException {
    }

    /** The installed software with the unique id, in registration order; empty when there is none. */
    public SoftwareObject[] getSoftwareObjects(String uid) throws ServiceException {
        List<SoftwareObject> found = new ArrayList<SoftwareObject>();
        for (SoftwareObject software : installed) {
            if (software.getKey().getUID().equals(uid)) {
                found.add(software);
            }
        }
        return found.toArray(new SoftwareObject[0]);
    }

    /** The installed software with the unique id and the highest version; null when there is none. */
    public SoftwareObject getNewestSoftwareObject(String uid) throws ServiceException {
        SoftwareObject newest = null;
        for (SoftwareObject software : getSoftwareObjects(uid)) {
            if (newest == null || software.getKey().getVersion().compareTo(newest.getKey().getVersion()) > 0) {
                newest = software;
            }
        }
        return newest;
    }

    public void removeSoftwareObject(SoftwareObjectKey key) throws ServiceException {
        for (SoftwareObject software : new ArrayList<SoftwareObject>(installed)) {
            if (software.getKey() == key) {
                installed.remove(software);
            }
        }
    }
}
