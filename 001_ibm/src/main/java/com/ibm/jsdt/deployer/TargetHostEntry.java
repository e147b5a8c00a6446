package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.LocalHostChecker;

/**
 * This class is an Entry object for the TargetHostRegistry.
 * 
 */
class TargetHostEntry
{
    private String key;

    private String value;

    public TargetHostEntry(String aPhysicalHostName)
    {
        generatePair(aPhysicalHostName);
    }

    /**
     * This method generates the key and value for this Map.Entry.
     * 
     * @param aPhysicalHostName
     */
    private void generatePair(String aPhysicalHostName)
    {
        // A null name leaves both key and value null.
        if (aPhysicalHostName != null)
        {
            // Both "localhost" and the local display text become key and value "localhost", so
            // they count as one host.
            if (aPhysicalHostName.equals("localhost") || aPhysicalHostName.equals(LocalHostChecker.getLocalhostDisplayText()))
            {
                key = "localhost".toLowerCase();
                value = "localhost";
            }
            else
            {
                // The key is a lowercase copy and the value keeps the case given. For example,
                // "Build01" gives key "build01".
                key = aPhysicalHostName.toLowerCase();
                value = aPhysicalHostName;
            }
        }
    }

    /**
     * @return Returns the key.
     */
    public String getKey()
    {
        return key;
    }

    /**
     * @return Returns the value.
     */
    public String getValue()
    {
        return value;
    }
}
