/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

import com.installshield.archive.AllArchiveFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the beans' build methods add to an installer: classes, archives and required services.
 * The lists are kept for the host; nothing is packaged here.
 */
public class WizardBuilderSupport {

    private final List<String> classes = new ArrayList<String>();
    private final List<String> archives = new ArrayList<String>();
    private final List<String> requiredServices = new ArrayList<String>();

    /** Adds a class by name; it must be loadable. */
    public void putClass(String className) throws IOException {
        try {
            Class.forName(className, false, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IOException("class not found: " + className, e);
        }
        classes.add(className);
    }

    /** Adds the entries of an archive, found when the installer is packaged. */
    public void putArchive(String archive, AllArchiveFilter filter) throws IOException {
        archives.add(archive);
    }

    public void putRequiredService(String serviceName) {
        requiredServices.add(serviceName);
    }

    public void logEvent(Object source, String type, Object message) {
        new WizardBean().logEvent(source, type, message);
    }

    public List<String> getClasses() {
        return classes;
    }

    public List<String> getArchives() {
        return archives;
    }

    public List<String> getRequiredServices() {
        return requiredServices;
    }
}
