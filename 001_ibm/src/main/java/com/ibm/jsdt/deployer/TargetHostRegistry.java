package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.HostNameValidator;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.main.HostnameCacheMap;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * This class is used to contain hostnames that tasks/clients will be installed/uninstalled on.
 * 
 * The essence of this class is a HashMap that contains Strings/String pairs. Each pair is composed of a key that is all lowercase, and a value that is a String
 * of mixed upper/lowercase letters. This is suitable as a key for caching purposes, and it allows us to preserve the mixed case hostname for display purposes.
 * 
 * The keys of newly registered hostnames are also kept in the HashSet returned by getNewHostNames().
 * 
 */
public class TargetHostRegistry implements Serializable
{
    // -------------------------------------------------------------------------------------------
    public static final String copyright = "(C) Copyright Sample Vendor 2003, 2005.";

    /**
     * Only lowerCaseToDisplayNameMap is serialized. The transient fields are null after
     * deserialization, which is why their getters create them lazily.
     */
    private static final long serialVersionUID = -7729001412007967997L;

    /**
     * The HashMap that binds lowercase String names to mixed case String names. the keys are String objects that are lowercase, the values are String objects
     * that may contain upper case letters.
     */
    private HashMap lowerCaseToDisplayNameMap;

    // non-persistent fields
    private transient HostNameValidator hostValidator;

    /**
     * HashSet of the keys of newly registered host names
     */
    private transient HashSet newHostNames;

    /**
     * The current error message.
     */
    private transient JSDTMessage errorMessage;

    private transient HostnameCacheMap hostNameCacheMap;

    /**
     * register - put a hostname into this Registry. The name will be verified, and its lowercase equivalent will be stored, along with the mixed-case
     * representation of the hostname. The naming scheme is required to populate this class is as follows: Key - Lowercase name, Value - Mixed case, proper
     * representation of the hostname.
     */
    public boolean register(String hostName)
    {
        boolean retval = false;
        // A null or empty name fails with logMessage104. Every failing path returns false with an
        // error message set for the panel.
        if (hostName != null && !hostName.equals(""))
        {
            // Validity is checked before duplicates, so an invalid name reports the validator's
            // message.
            if (!isValidDisplayName(hostName))
            {
                // The hostname was invalid
                setErrorMessage(getHostValidator().getMainManagerErrorMessageKey());
            }
            else if (isRegistered(hostName))
            {
                setErrorMessage("re-enter MachineName", new String[] { hostName });
            }
            else
            {
                TargetHostEntry aPair = new TargetHostEntry(hostName);
                getLowerCaseToDisplayNameMap().put(aPair.getKey(), aPair.getValue());
                // The key is also recorded as new, for getNewHostSerializedMachineCollection.
                getNewHostNames().add(aPair.getKey());
                retval = true;
            }
        }
        else
        {
            setErrorMessage("logMessage104");
        }
        return retval;
    }

    /**
     * register - put a hostname into this Registry. The name will be verified, and its lowercase equivalent will be stored, along with the mixed-case
     * representation of the hostname. The naming scheme is required to populate this class is as follows: Key - Lowercase name, Value - Mixed case, proper
     * representation of the hostname.
     * 
     * If isCacheMachine is true, then we will only allow one local registration, and a registered hostname is put into the hostname cache.
     * 
     * @param hostName
     * @param isCacheMachine
     * @return true if we added it
     */
    public boolean register(String hostName, boolean isCacheMachine)
    {
        boolean retval = false;
        if (isCacheMachine)
        {
            // In cache mode, only one name may refer to the local machine. A second local name is
            // rejected with a message naming both names.
            if (LocalHostChecker.isLocalMachine(hostName))
            {
                if (isLocalComputerRegistered())
                {
                    setErrorMessage("Cannot add target", new String[] { hostName, getRegisteredLocalComputerName() });
                }
                else
                {
                    retval = register(hostName);
                }
            }
            else
            {
                retval = register(hostName);
            }
            // Only a successful registration reaches the shared hostname cache, and the name is
            // stored as typed.
            if (retval)
            {
                getHostnameCacheMap().put(hostName);
            }
        }
        else
        {
            retval = register(hostName);
        }
        return retval;
    }

    /**
     * register - like register(hostName, isCacheMachine), and records the operating system of a
     * host that is registered.
     */
    public boolean register(String hostName, boolean isCacheMachine, String operatingSystem)
    {
        boolean retval = register(hostName, isCacheMachine);
        if (retval)
        {
            MainManager.getMainManager().getConfigurationManager().setOperatingSystem(hostName, operatingSystem);
        }
        return retval;
    }

    /**
     * register - like register(hostName, isCacheMachine, operatingSystem). This registry keeps no
     * record of the targetable that registers a host, so targetableId has no effect.
     */
    public boolean register(String hostName, boolean isCacheMachine, String operatingSystem, String targetableId)
    {
        return register(hostName, isCacheMachine, operatingSystem);
    }

    /**
     * This registry sends no notifications of its changes, so there is nothing to defer.
     */
    public void setDeferNotifications(boolean defer)
    {
    }

    /**
     * Answers whether hostName could be registered: it is a valid name that is not registered yet.
     * If not, the error message says why.
     */
    public boolean isHostnameValid(String hostName)
    {
        boolean retval = false;
        if (hostName == null || hostName.equals(""))
        {
            setErrorMessage("logMessage104");
        }
        else if (!isValidDisplayName(hostName))
        {
            setErrorMessage(getHostValidator().getMainManagerErrorMessageKey());
        }
        else if (isRegistered(hostName))
        {
            setErrorMessage("re-enter MachineName", new String[] { hostName });
        }
        else
        {
            retval = true;
        }
        return retval;
    }

    /**
     * @return the text of the current error message, or "" if there is none
     */
    public String getErrorString()
    {
        return (getErrorMessage() == null) ? "" : getErrorMessage().getText();
    }

    /**
     * @return the CacheMap containing associations between identifier HostNames and related aliases.
     */
    public Map getAliasMap()
    {
        // Aliases are ordered by the sorted display names from toVector.
        return getHostnameCacheMap().getOrderedAliasMap(toVector());
    }

    /**
     * register - put a hostname into this Registry. The name will be verified, and its lowercase equivalent will be stored, along with the mixed-case
     * representation of the hostname. The naming scheme is required to populate this class is as follows: Key - Lowercase name, Value - Mixed case, proper
     * representation of the hostname.
     * 
     * @param hostName
     * @param pauseTime
     * @return true if we added it
     */
    public boolean register(String hostName, String pauseTime)
    {
        //we ignore pause time.
        boolean retval = register(hostName);
        // The pause time has no effect. This behaves exactly like register(hostName).
        return retval;
    }

    /**
     * unregister - Removes a registered hostname form this registry.
     * 
     * @param displayName - the name to remove
     * @return true iff the name was present
     */
    public boolean unregister(String displayName)
    {
        // Removal matches case-insensitively, and the local display text removes the "localhost"
        // entry. The name is also dropped from the new names.
        TargetHostEntry pair = new TargetHostEntry(displayName);
        getNewHostNames().remove(pair.getKey());
        return (getLowerCaseToDisplayNameMap().remove(pair.getKey()) != null);
    }

    /**
     * Returns true if the given hostname is registered with this TargetHostRegistry.
     * 
     * @param displayName
     */
    public boolean isRegistered(String displayName)
    {
        boolean retval = false;
        if (displayName != null)
        {
            TargetHostEntry pair = new TargetHostEntry(displayName);
            retval = getLowerCaseToDisplayNameMap().containsKey(pair.getKey());
        }
        return retval;
    }

    /**
     * This method returns true if the parameter is valid.
     * 
     * @param displayName The hostname to verify.
     * @return boolean pass/fail of verification test.
     */
    private boolean isValidDisplayName(String displayName)
    {
        // The local display text is accepted even when the validator would reject it.
        return (displayName.equals(LocalHostChecker.getLocalhostDisplayText()) || getHostValidator().isValidAddress(displayName, false));
    }

    // ---------------------------------------------------------------
    /**
     * Return the names in this Registry as a Vector. This method is to support interfaces with clients that want a Vector instead of just some iterator over
     * the keys.
     */
    public Vector toVector()
    {
        Vector vect = new Vector(values());
        // The sort is String natural order, which is case-sensitive, so "Zeta" sorts before
        // "alpha".
        Collections.sort(vect);
        return vect;
    }

    // ---------------------------------------------------------------
    /**
     * Returns the appropriate case proper names for the hostnames in this registry, m apping mixed case to lowercase keys.
     * 
     * If the hostnames contain localhost as a hostname, it is replaced by LocalHostChecker.getLocalhostDisplayText()
     */
    protected Collection values()
    {
        ArrayList displayNames = new ArrayList();
        String key = null;
        // Stored "localhost" values are shown as the local display text. Each call returns a new
        // list, so changing it does not change the registry.
        for (String dn : (Collection<String>) getLowerCaseToDisplayNameMap().values())
        {
            // if dn is localhost, replace with the localhost display text
            if (dn.equals("localhost"))
            {
                displayNames.add(LocalHostChecker.getLocalhostDisplayText());
            }
            else
            {
                displayNames.add(dn);
            }
        }
        Collections.sort(displayNames);
        return displayNames;
    }

    /**
     * getNewHostSerializedMachineCollection - returns the newly registered hosts as SerializedMachine objects.
     * 
     * @return Collection
     */
    public Collection getNewHostSerializedMachineCollection()
    {
        // The new names are lowercase keys, so these machines carry lowercase names.
        // toSerializedMachineVector uses the display names instead.
        return getSerializedMachineVector(getNewHostNames());
    }

    /**
     * Return the names in this HostRegistry as a Vector of SerialziedMachine objects. This method is to support interfaces with clients that want a
     * SerializableMachine Vector instead of just some iterator over the keys.
     * 
     * @return Vector Vector of SerialziedMachine objects
     */
    public Vector toSerializedMachineVector()
    {
        return getSerializedMachineVector(values());
    }

    /**
     * This is a helper method used to return a Vector of SerializedMachine objects.
     * 
     * @param parm Instance of a Collection
     * @return Vector Vector of SerializedMachine object(s)
     */
    private Vector getSerializedMachineVector(Collection parm)
    {
        Vector vect = new Vector();
        Iterator itr = parm.iterator();
        while (itr.hasNext())
        {
            SerializedMachine sm = new SerializedMachine();
            // Passing a name through TargetHostEntry turns the local display text back into
            // "localhost". Both the host name and the machine name get that value.
            TargetHostEntry pair = new TargetHostEntry((String) itr.next());
            sm.setHostName(pair.getValue());
            sm.setMachineName(pair.getValue());
            vect.add(sm);
        }
        return vect;
    }

    /**
     * Clears new hostnames.
     */
    public void clearNewHostNames()
    {
        getNewHostNames().clear();
    }

    /**
     * putAll - like putAll in the Map interface. Adds all elements in the given registry into this one.
     * 
     * @param reg - the registry to take data from
     */
    protected void putAll(TargetHostRegistry reg)
    {
        // Entries with an equal key are overwritten by the ones in reg, and the new names are
        // merged.
        getLowerCaseToDisplayNameMap().putAll(reg.getLowerCaseToDisplayNameMap());
        getNewHostNames().addAll(reg.getNewHostNames());
    }

    /**
     * replaceAll - Empties this Registry's hostname set and puts in all the hostnames in the given registry.
     * 
     * @param reg - The registry containing new hostnames.
     */
    protected void replaceAll(TargetHostRegistry reg)
    {
        // Both collections are emptied before copying, so only reg's hosts and new names remain.
        getNewHostNames().clear();
        getLowerCaseToDisplayNameMap().clear();
        putAll(reg);
    }

    /**
     * setErrorMessage - set the error message to display on the panel.
     * 
     * @param messageKey - the key for the message to show
     * @param keywords - the keyword replacements
     */
    private void setErrorMessage(String messageKey, String[] keywords)
    {
        // A null keyword array selects the MessageManager overload that takes no replacements.
        if (keywords == null)
        {
            errorMessage = MessageManager.getPopulatedJMO(ResourceStringManager.mainManagerNLS(), messageKey, "HostNamesPanel",
                    1);
        }
        else
        {
            errorMessage = MessageManager.getPopulatedJMO(ResourceStringManager.mainManagerNLS(), messageKey, "HostNamesPanel",
                    1, keywords);
        }
    }

    /**
     * setErrorMessage - set the error message to display on the panel. Call this signature of the method when there is no keywords that need to be replaced.
     * 
     * @param keyword - the key for the message to show
     */
    private void setErrorMessage(String keyword)
    {
        setErrorMessage(keyword, null);
    }

    /**
     * getErrorMessage - retrieves the current error message.
     * 
     * @return JSDTMessage - error message
     */
    public JSDTMessage getErrorMessage()
    {
        return errorMessage;
    }

    /**
     * Get the set of keys of newly registered hostnames.
     * 
     * @return newHostNames
     */
    public HashSet getNewHostNames()
    {
        // Created lazily because the field is transient and is null after deserialization.
        if (newHostNames == null)
        {
            newHostNames = new HashSet();
        }
        return newHostNames;
    }

    /**
     * getHostNameFromIpAddress
     * 
     * @param address identifying ip address to use for look up
     * @return String the given address unchanged
     */
    protected String getHostNameFromIpAddress(String address)
    {
        // This is an identity mapping, and no lookup is made.
        return address;
    }

    /**
     * getIpAddressFromHostName
     * 
     * @param hostName
     * @return String the given host name unchanged
     */
    protected String getIpAddressFromHostName(String hostName)
    {
        return hostName;
    }

    /**
     * isEmpty - Answers whether this registry is empty
     * 
     * @return boolean - whether this map is empty
     */
    public boolean isEmpty()
    {
        return getLowerCaseToDisplayNameMap().isEmpty();
    }

    /**
     * Answers the size of this registry.
     * 
     * @return int - the number of elements in this registry
     */
    protected int size()
    {
        return getLowerCaseToDisplayNameMap().size();
    }

    /**
     * getHostValidator - Creates the Host validator if it doesn't exist, and returns the host validator used for this object.
     * 
     * @return HostNameValidator used to check host names.
     */
    private HostNameValidator getHostValidator()
    {
        if (hostValidator == null)
        {
            hostValidator = new HostNameValidator();
        }
        return hostValidator;
    }

    protected HashMap getIpToNameMap()
    {
        // Each call returns a new empty map, not kept by this registry.
        return new HashMap();
    }

    protected HashMap getNameToIpMap()
    {
        return new HashMap();
    }

    /**
     * clearAll - Clear all the lists contained in this TargetHostRegistry
     */
    public void clearAll()
    {
        getLowerCaseToDisplayNameMap().clear();
        getNewHostNames().clear();
    }

    /**
     * Determines if the local computer is already registered as a target.
     * 
     * @return true if some name in the registry refers to the local computer.
     */
    public boolean isLocalComputerRegistered()
    {
        String localComputerName = getRegisteredLocalComputerName();

        return localComputerName != null;
    }

    /**
     * @return the hostname which refers to the local machine, if registered.
     */
    public String getRegisteredLocalComputerName()
    {
        // The display names are matched against the local host name cache, so a stored "localhost"
        // is compared as the local display text. The first match in sorted order is returned.
        ArrayList machineList = new ArrayList(toVector());

        machineList.retainAll(LocalHostChecker.getLocalHostNameCache());

        return machineList.isEmpty() ? null : ((String) machineList.get(0));
    }

    public HashMap getLowerCaseToDisplayNameMap()
    {
        if (lowerCaseToDisplayNameMap == null)
        {
            lowerCaseToDisplayNameMap = new HashMap();
        }
        return lowerCaseToDisplayNameMap;
    }

    /**
     * @return Returns the hostname cache map of the configuration manager.
     */
    public HostnameCacheMap getHostnameCacheMap()
    {
        // The cache belongs to the main manager's configuration manager and is shared, not held
        // per registry.
        return MainManager.getMainManager().getConfigurationManager().getHostnameCacheMap();
    }

}
