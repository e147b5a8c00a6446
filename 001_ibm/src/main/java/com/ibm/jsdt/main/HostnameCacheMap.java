package com.ibm.jsdt.main;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.deployer.targetping.controller.LookupReconnaissanceThread;
import com.ibm.jsdt.deployer.targetping.controller.ReconnaissanceEvent;
import com.ibm.jsdt.deployer.targetping.controller.ReconnaissanceListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Manages a mapping from host names to IP addresses.  When a host name is
 * added to the map, it is looked up asynchronously so that it won't cause big
 * delays.  Other methods will automatically block until the lookups are appropriately finished.
 */
public class HostnameCacheMap extends HashMap implements ReconnaissanceListener {

    // Static Constants.
    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    // Member variables.
    private ArrayList activeReconnaissanceThreads;
    private List localhostNames;

    /**
     * Called when a lookup thread replies. The entry is stored before the thread leaves the active
     * list, so a waiter released by an empty list always sees the result.
     */
    public synchronized void targetReplied(ReconnaissanceEvent event) {
        LookupReconnaissanceThread thread = (LookupReconnaissanceThread) event.getSource();
        put(thread.getTargetName(), thread.getIpAddress());
        thread.removeReconnaissanceListener(this);
        // This must stay last. waitForLookups returns as soon as the list is empty, so removing
        // earlier could let a reader miss this entry.
        getActiveReconnaissanceThreads().remove(thread);
    }

    /** @param name is a host name. */
    public void put(String name, String ipAddress) {
        super.put(name, ipAddress);
    }

    /** @param name is a host name.
     * Could block waiting for asynchronous lookups to finish. */
    public String get(String name) {
        waitForLookups();
        return (String) super.get(name);
    }

    /**
     * Adds a host name entry.  @param name is a host name, and the IP address will be looked up
     * asynchronously.
     */
    public synchronized void put(String name) {
        if (!containsValue(name)) {
            LookupReconnaissanceThread thread = new LookupReconnaissanceThread(name);
            thread.addReconnaissanceListener(this);
            // The thread is registered before it starts, so a reply can't arrive for an
            // unregistered thread and waiters already count it as pending.
            getActiveReconnaissanceThreads().add(thread);
            thread.start();
        }
    }

    public void putAll(Collection names) {
        Iterator iter = names.iterator();
        while (iter.hasNext()) {
            put((String) iter.next());
        }
    }

    /**
     * Takes a collection of host names, and does concurrent IP lookups for them.  Returns a <code>Map</code>
     * from each host name to its alphabetically first alias among the given names, for those host names
     * whose first alias differs from the host name itself.
     * @param names a collection of Strings that are host names.
     */
    public Map getOrderedAliasMap(Vector names) {
        // Example: names [b, a, c] where a and b resolve to the same address gives {b=a}. a maps
        // to itself and is left out, and c has no other alias.
        HashMap orderedAliasMap = new HashMap();
        // Queue up all the host name reconnaissance.
        putAll(names);

        // Wait for the reconnaissance to finish.
        waitForLookups();

        // Sort the host names before determining the first aliases.
        Collections.sort(names);

        // Determine the first hostname alias.
        String firstHostname = null;
        for (Iterator nameIter = names.iterator(); nameIter.hasNext(); ) {
            String hostname = (String) nameIter.next();
            firstHostname = getFirstAlias(hostname, names);

            // firstHostname is null when the name has no stored address and is not the local
            // machine.
            if (firstHostname != null && !firstHostname.equals(hostname)) {
                orderedAliasMap.put(hostname, firstHostname);
            }
        }
        return orderedAliasMap;
    }

    /**
     * Iterates over all the host names, and retrieves the IP addresses corresponding to them.
     * @param names the names to be looked up.
     */
    public ArrayList getIpAdressesForNames(Collection names) {
        // Only names already in the map produce addresses; no lookup is started here. Names
        // without an entry are skipped, so positions in the result need not match positions in
        // names.
        ArrayList result = new ArrayList();
        String ipAddress = null;
        for (Iterator nameIter = names.iterator(); nameIter.hasNext(); ) {
            ipAddress = get((String) nameIter.next());
            if (ipAddress != null) {
                result.add(ipAddress);
            }
        }
        return result;
    }

    /**
     * Returns an <code>ArrayList</code> of all the host names that are aliases for the given host name. The host names
     * contained in <code>names</code> determine which aliases can be returned.
     * @param hostname is a host name for which aliases are sought.
     * @param names is a set of host names that are candidates for aliases.
     */
    public ArrayList getAliases(String hostname, Collection names) {

        // Make sure all the machines are checked out.
        waitForLookups();

        // Put the names into a list and sort in the desired order.
        ArrayList namesList = new ArrayList(names);
        Collections.sort(namesList);

        ArrayList aliases = new ArrayList();
        // Local host names count as aliases only if they also appear in names.
        if (LocalHostChecker.isLocalMachine(hostname)) {
            // Make sure the local host names are included if appropriate.
            ArrayList interestingLocalhostNames = new ArrayList(getLocalhostNames());
            interestingLocalhostNames.retainAll(namesList);
            aliases.addAll(interestingLocalhostNames);
        }

        if (containsKey(hostname)) {
            String myIpAddress = get(hostname);
            for (Iterator iter = entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iter.next();
                // The host name matches its own entry, so it is always among its aliases. A local
                // name that also matches the address is added twice, so callers must not rely on
                // uniqueness or order.
                if (myIpAddress.equals(entry.getValue()) && namesList.contains(entry.getKey())) {
                    aliases.add(entry.getKey());
                }
            }
        }
        return aliases;
    }

    /**
     * Returns all the host names known to this map (with the local host names, for the local machine) that are
     * aliases for the given host name.
     * @param hostname is a host name for which aliases are sought.
     */
    public ArrayList getAliases(String hostname) {
        return getAliases(hostname, false);
    }

    /**
     * Returns all the host names known to this map (with the local host names, for the local machine) that are
     * aliases for the given host name.
     * @param hostname is a host name for which aliases are sought.
     * @param lookup true to look the host name up again first, false to look it up only if it is not known.
     */
    public ArrayList getAliases(String hostname, boolean lookup) {
        if (lookup || !containsKey(hostname)) {
            put(hostname);
        }
        waitForLookups();
        HashSet names = new HashSet(keySet());
        names.addAll(getLocalhostNames());
        return getAliases(hostname, names);
    }

    /**
     * Returns the host name that is the first alphabetical name that is found as an alias for the given host name. The host names
     * contained in <code>names</code> determine which aliases can be returned.
     * @param hostname is a host name for which aliases are sought.
     * @param names is a set of host names that are candidates for aliases.
     */
    public String getFirstAlias(String hostname, Collection names) {
        // Returns null when there are no aliases. Otherwise it returns the alphabetically smallest
        // one.
        String firstAlias = null;
        // Get all the aliases for the host name in question.
        ArrayList aliases = getAliases(hostname, names);
        if (!aliases.isEmpty()) {
            // Sort in preparation for determining the first alias.
            Collections.sort(aliases);
            firstAlias = (String) aliases.get(0);
        }
        return firstAlias;
    }

    /**
     * Blocks until all the active lookups have finished.
     */
    private void waitForLookups() {
        // Polls every 100 ms and keeps waiting after an interrupt. There is no timeout: this
        // returns only once every started thread has reported through targetReplied.
        while (!getActiveReconnaissanceThreads().isEmpty()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {}
        }
    }

    private synchronized ArrayList getActiveReconnaissanceThreads() {
        if (activeReconnaissanceThreads == null) {
            activeReconnaissanceThreads = new ArrayList();
        }
        return activeReconnaissanceThreads;
    }

    /** Returns a sorted List of host names for localhost, from LocalHostChecker. */
    private List getLocalhostNames() {
        // The local names are copied and sorted once. Later changes to LocalHostChecker's cache
        // are not seen.
        if (localhostNames == null) {
            localhostNames = new ArrayList(LocalHostChecker.getLocalHostNameCache());
            Collections.sort(localhostNames);
        }
        return localhostNames;
    }

    /*
     * Returns the IP address for the given host name.
     * @param hostname is a host name.
     */
    public String getIpAddressForName(String hostname) {
        // put starts a new lookup, and the wait lets its result be stored before it is read.
        put(hostname);
        waitForLookups();
        return get(hostname);
    }

    public String toString() {
        // Waits so that lookups still running are included in the output.
        waitForLookups();

        StringBuffer result = new StringBuffer();
        for (Iterator iter = entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            result.append((String) entry.getKey() + "=" + (String) entry.getValue() + BeanUtils.NEWLN);

        }
        return result.toString();
    }
}
