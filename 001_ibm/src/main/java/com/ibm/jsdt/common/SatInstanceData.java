package com.ibm.jsdt.common;

import com.ibm.jsdt.main.MainManager;

/**
 * Contains information about the SAT instanace.
 *
 */
public class SatInstanceData {
    
    public static final String copyright = "(C) Copyright IBM Corporation 2009.";
    public static final String NEW_LINE = System.getProperty("line.separator");

    // padding placed at the start of each continuation line of the computer aliases
    public static final String TIMESTAMP_PAD =          "                     ";
    
    /** Indicates whether or not this is an IIA. */
    private boolean agent;

    private String dataString;
    
    private String javaVersion;
    
    public SatInstanceData() {
    	this(false);
    }
    
    public SatInstanceData(boolean isIIA){
    	super();
    	setAgent(isIIA);
    }

    /**
     * Returns a String representation of this SAT instance.
     */
    private String getDataString() {
        if (dataString == null)
        {
            String NEW_LINE = System.getProperty("line.separator");
            StringBuilder sb = new StringBuilder();
            sb.append(getComputerAliases(TIMESTAMP_PAD));
            sb.append(NEW_LINE);
            // we didn't start a line, so does not get the TIMESTAMP_PAD
            sb.append(" os.name=" + System.getProperty("os.name"));
            try {
                sb.append(" build.ID=" + MainManager.getMainManager().getBuildPropertiesAccessor().getBuildId());
            } catch (Exception ex) {
                // do nothing
            }

            sb.append(NEW_LINE);
            sb.append("java.fullversion=" + getJavaVersioningInfo());
            
            dataString = sb.toString();
        }

        return dataString;
    }
    
    /**
     * Creates a multi-line String of the names and addresses known about this machine. Every line after the first
     * starts with the specified padding.
     * 
     * @param linePad the String representing the amount of padding to use at the beginning of each line
     * 
     * @return a multi-line String representing the aliases known about for this computer in the following order:
     *         <ol>
     *         <li>Canonical Host Name</li>
     *         <li>Fully Qualified Domain Name</li>
     *         <li>IIA Computer Name and IIA Display Name (agents only)</li>
     *         <li>Network IPv6 Address (empty if IPv6 is not enabled)</li>
     *         <li>Network IPv4 Address (empty if IPv4 is not enabled)</li>
     *         </ol>
     */
    public String getComputerAliases(String linePad)
    {
        StringBuilder sb = new StringBuilder();

        sb.append("canonicalHostName=" + LocalHostChecker.getCanonicalHostName());
        sb.append(" fqdn=" + LocalHostChecker.getFullyQualifiedDomainName());
        sb.append(NEW_LINE + linePad);
        if(this.isAgent()){
        	sb.append("iia.computerName=" + LocalHostChecker.getKnownIiaName());
        	sb.append(" iia.displayName=" + LocalHostChecker.getIiaDisplayName());
        	sb.append(NEW_LINE + linePad);
        }
        sb.append("ipv6Address=" + (BeanUtils.isIpv6Enabled() ? LocalHostChecker.getNetworkIpv6Address() : ""));
        sb.append(" ipv4Address=" + (BeanUtils.isIpv4Enabled() ? LocalHostChecker.getNetworkIpv4Address() : ""));

        return sb.toString();
    }
    
    public String getJavaVersioningInfo(){
    	if(javaVersion==null){
	    	javaVersion = "";
	     	
	    	try{
		        javaVersion = System.getProperty("java.fullversion");
		        javaVersion = ((javaVersion == null) || (javaVersion.length() == 0)) ? System.getProperty("java.version") : javaVersion;
		        javaVersion = javaVersion.split("\\r\\n|\\n|\\r|\\u0085|\\u000C|\\u2028|\\u2029")[0];
	    	} catch(Exception ex){
	    		// ignored
	    	}
    	}
    	
    	return (javaVersion == null) ? "" : javaVersion;
    }

	/**
	 * @return the agent.
	 */
	private boolean isAgent() {
		return agent;
	}

	/**
	 * @param agent the agent to set.
	 */
	private void setAgent(boolean agent) {
		this.agent = agent;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getDataString();
	}
}
