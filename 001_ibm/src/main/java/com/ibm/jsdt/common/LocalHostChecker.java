package com.ibm.jsdt.common;

import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.rtpwid.util.NativeWin32API;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * This class is just a collection of static methods that help determine whether a machine
 * refers to the machine on which the installer is currently running.
 */
 	 
public class LocalHostChecker {
    
    private final static String copyright = "(C) Copyright Sample Works 2005"; //$NON-NLS-1$
    
    /**
     * Built lazily by getLocalHostNameCache. It holds host names and textual addresses, so a
     * lookup key must be a name or an address string.
     */
    private static HashSet localHostNameCache = null; // Store the possible legit hostnames of this machine.
    private static String localHostAddress;  
    private static String hostName;
    private static String fqdn;
    private static String inetCanonicalName;
    private static String localhostDisplayText;
    
    static {
        // Resolved once at class load. On any failure both fall back to loopback values, so the
        // getters below return those instead.
        try {
            localHostAddress = InetAddress.getLocalHost().getHostAddress();
            inetCanonicalName = InetAddress.getLocalHost().getCanonicalHostName();           
        } catch (Exception e) {     
            TraceLogger.getInstance().trace(e);
            localHostAddress = "127.0.0.1"; //$NON-NLS-1$
            inetCanonicalName = "localhost"; //$NON-NLS-1$
        }
    }
    
    
    /**
     * Determines whether the specified <code>AbstractMachine</code> represents the machine on which the installer is currently running.
     *
	 * @return boolean <code>true</code> if and only if the specified <code>AbstractMachine</code> represents the machine
	 * on which the installer is currently running.
     */
    public static boolean isLocalMachine(AbstractMachine machine) {
        return isLocalMachine(machine.getHostName());
    }
    
    /**
     * Determines whether the specified hostName corresponds to the machine on which the installer is currently running.
     * The name is compared, insensitive to case, against the cached local host names.  If it does not match but starts
     * with the short hostname followed by a ".", it is resolved and its address is compared against the cache.
     *
     * <p>The DNS server will be used by the underlying InetAddress java class to determine whether
     * a match can be made, therefore, the server must be accessible.
     *
	 * @return boolean <code>true</code> if and only if the specified hostname is "matched" to the locally running machine.
     */
    public static boolean isLocalMachine(String machineName){
        // Precondition: machineName must not be null. Lower-casing makes the match
        // case-insensitive against the short host name, which is stored lower case.
        machineName = machineName.toLowerCase();
        boolean match = getLocalHostNameCache().contains(machineName);
        if (!match) {
            // Only names that extend the short host name, such as "abc.d" for host "abc", are
            // resolved. Any other name fails without a DNS query, and a resolution error leaves
            // match false.
            if (machineName.startsWith(getHostName().toLowerCase()+".")) { //$NON-NLS-1$
                try {
                    InetAddress ia = InetAddress.getByName(machineName);
                    // The resolved address is compared as text against the addresses in the cache.
                    match = ia.getHostAddress()!=null?getLocalHostNameCache().contains(ia.getHostAddress()):false;
                }
                catch (Exception e) {
                    // Best attempt.
                }
            }
        }
        return match;
    }    
    
    
    /**
     * Determines, without a DNS lookup, whether the name or address is one of the cached names of this machine.
     */
    public static boolean isLocalName(String name) {
        return name != null && getLocalHostNameCache().contains(name.toLowerCase());
    }

    /**
     * Determines whether the specified InetAddress corresponds to the machine on which the installer is currently running.
     * This compares the host address portion of the InetAddress against the cached local host names and addresses.
     *
	 * @return boolean <code>true</code> if and only if the specified <code>InetAddress</code> represents the machine
	 * on which the installer is currently running.
	 */
    public static boolean isLocalMachine(InetAddress remoteMachine){
        boolean match = false;
        // Null yields false. Only the textual address is checked, so no DNS lookup happens here.
        if(remoteMachine != null && getLocalHostNameCache().contains(remoteMachine.getHostAddress())){
            match = true;
        }
        return match;
    }


    /** 
     * Return the local hostname's ip address.
     * @return String the ip address as a string, representing the local host.
     */
    static public String getLocalHostAddress() { return localHostAddress; }


    /** 
     * Return the cache hostnames of this local host as a <code>HashSet</code>.  The cache holds "localhost",
     * "127.0.0.1", the localhost display text, the short hostname, the canonical name and the host address.
     *
     * @return A <code>HashSet</code> of all possible legit hostnames of this local host.
     */
    synchronized static public HashSet getLocalHostNameCache() {
        // Synchronized so the set is built only once. If a getter throws, the entries added before
        // it stay in the set.
        if (localHostNameCache == null) {
            try {
                localHostNameCache = new HashSet();
                localHostNameCache.add("localhost"); //$NON-NLS-1$
                localHostNameCache.add("127.0.0.1"); //$NON-NLS-1$
                // Names are also kept as they are, for callers that compare names exactly.
                localHostNameCache.add(getLocalhostDisplayText());
                localHostNameCache.add(getLocalhostDisplayText().toLowerCase());
                localHostNameCache.add(getHostName().toLowerCase());
                localHostNameCache.add(getInetCanonicalName());
                localHostNameCache.add(getInetCanonicalName().toLowerCase());
                localHostNameCache.add(getLocalHostAddress());
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
            
            // Drops a null entry added by a getter that returned null, so a null lookup does not
            // match.
            localHostNameCache.remove(null);
        }
        
        return localHostNameCache;
    }    


    /**
     * Return the fully qualified domain name of the local machine.  The following list is
     * the order of calls that are made to determine the fully qualified domain name.  If the value at each step represents
     * a fully qualified domain name, it is returned.
     * <p>
     * 1. Retrieve fqdn from <code>InetAddress.getCanonicalHostName()</code>
     * 2. If this value is an ip address, replace it with the value set for hostname
     * 3. On Linux, use the output of 'hostname --fqdn'.
     * 4. On Windows, get the value from the registry for:
     *    "SYSTEM\CurrentControlSet\Services\Tcpip\Parameters" "Domain" (or "DhcpDomain")
     * 5. If the fqdn isn't found, parse the "DNS Search Path" for windows.
     * 6. If it is still not found and requested, use nslookup.
     */
    static public String getFullyQualifiedDomainName() {
        return getFullyQualifiedDomainName(false);
    }
    
    synchronized static public String getFullyQualifiedDomainName(boolean doNslookup) {
    	
       // Once a dotted value is found it is kept and returned on later calls. A result without a
       // dot is recomputed on each call.
       if (!isFullyQualifiedName(fqdn)){
    	   String canonicalName = getInetCanonicalName();
	       // getCanonicalHostName returns the textual IP when reverse lookup fails. An IPv4
	       // address contains dots and would pass isFullyQualifiedName, so it is replaced by the
	       // short name first.
	       fqdn = canonicalName.equals(getLocalHostAddress()) ? getHostName() : canonicalName;
	       if (!isFullyQualifiedName(fqdn)) {    			
	    	   if (BeanUtils.isLinux()) {
	    		   fqdn = getLinuxFqdn();
	    	   }
	    	   else if (BeanUtils.isWindows()) {
	    		  fqdn = getFqdnFromWindowsRegistry();
	    		  if (!isFullyQualifiedName(fqdn)) {
	    			 fqdn = getFqdnFromDnsSearchPath();
	    			 if (!isFullyQualifiedName(fqdn)) {
	    				 // Only done when requested, since it starts an external process and reads
	    				 // its output.
	    				 if (doNslookup)
	    					fqdn = getFqdnFromNsLookup();
	    			 }
	    		  } 
	    	   }
	       }
       }            	
       return fqdn;
    }
    
    /**
     * Returns true if the provided String could possibly represents a "fully qualified host name".  This is valid if
     * it contains a ".".
     */
    private static boolean isFullyQualifiedName(String name) {
    	return name == null ? false : name.indexOf(".") != -1; //$NON-NLS-1$
    }    
    
    /**
     * Return the short hostname of the local machine.
     */
    static public String getHostName() {
        // Cached after the first call. Only the part before the first dot is kept, e.g. "abc.d.e"
        // becomes "abc". On failure "localhost" is used and cached.
        if (hostName == null) {
            try {
                hostName = InetAddress.getLocalHost().getHostName();
                int firstDot = hostName.indexOf("."); //$NON-NLS-1$
                if (firstDot != -1)
                    hostName = hostName.substring(0, firstDot);
            } catch (Exception e) {
                hostName = "localhost"; //$NON-NLS-1$
            	JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }
        return hostName;        
    }
    
    /**
     * Return the value of FQDN from the Windows registry.
     */
    private static String getFqdnFromWindowsRegistry() {
    	 String fqdn = getHostName();
         if (BeanUtils.isWindows()) {
        	 String tcpParams = "SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters"; //$NON-NLS-1$
             // "Domain" takes precedence. "DhcpDomain" is used only when "Domain" is null.
             String domain = BeanUtils.getRegStringValue(NativeWin32API.HKEY_LOCAL_MACHINE, tcpParams, "Domain");
             String dhcpDomain = BeanUtils.getRegStringValue(NativeWin32API.HKEY_LOCAL_MACHINE, tcpParams, "DhcpDomain");
             String domainSuffix = domain != null ? domain : dhcpDomain;
        	 // The suffix is appended only if the combined name resolves to the local address;
        	 // otherwise the short name is returned. A null suffix also yields the short name.
        	 if (doHostNameAndSuffixResolve(fqdn,domainSuffix))
        		 fqdn = new StringBuffer(fqdn).append(".").append(domainSuffix).toString(); //$NON-NLS-1$
         }
         return fqdn;    	
    }

    /**
     * Return the value of FQDN from NSLOOKUP.  Note that this method will return the shortname if it cannot
     * determine the FQDN
     */
    private static String getFqdnFromNsLookup() {
        String fqdn = getHostName();
        if (BeanUtils.isWindows()) {
            Process p = null;
            BufferedReader br = null;
            try {
                // parse output for 'Name:  hostname.somedomain.subdomain.tld' if the nslookup returns that value.
                String nslookupName = "Name: ";// watch out for i18n issues.. //$NON-NLS-1$
                int length = nslookupName.length();
                String command = "nslookup "+getHostName(); //$NON-NLS-1$
                p = Runtime.getRuntime().exec(command);
                // Standard error is drained on its own thread so the process is not held up by
                // unread error output while standard output is read here.
                StreamConsumer err = new StreamConsumer(p.getErrorStream());
                err.start();
                br = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String nsLookup = "";   //$NON-NLS-1$
                while (true){
                    nsLookup = br.readLine();
                    if (nsLookup == null)
                        break;
                    nsLookup = nsLookup.trim();
                    // The first trimmed line starting with "Name: " wins, e.g. "Name:    abc.d.e"
                    // gives "abc.d.e". Output in another language has no match and leaves the
                    // short name.
                    if (nsLookup.startsWith(nslookupName)){
                        fqdn = nsLookup.substring(length).trim();
                        break;
                    }
                }
            } catch (Exception e) {
            	JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            } finally {
                try {
                    if (br != null)
                        br.close();
                } catch (Exception e) {
                    // Best attempt.
                }
                if (p != null)
                    p.destroy();
            }
        }    
        return fqdn;
    }
    
    /**
     * Return the value of FQDN using the 'hostname --fqdn' command.
     */
    public static String getLinuxFqdn() {
        String fqdn = getHostName();
        if (BeanUtils.isLinux()) {
            try {
                Process p = Runtime.getRuntime().exec("hostname --fqdn"); //$NON-NLS-1$
                // Both streams are drained on separate threads. The join blocks until the output
                // consumer thread ends.
                StreamConsumer error = new StreamConsumer(p.getErrorStream());
                StreamConsumer output = new StreamConsumer(p.getInputStream());
                error.start();
                output.start();
                output.join();
                // Trimmed to drop the trailing newline. Any exception keeps the short host name.
                String linuxFqdn = output.getOutput().trim();
                if (linuxFqdn.length() > 0)
                    fqdn = linuxFqdn;
            } catch (Exception e) {
            	JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }        
        return fqdn;
    }
    
    /**
     * Combine the short hostname with each suffix of the Windows DNS Search Path and return the first
     * name that resolves to the local host address, or the short hostname if none does.
     */
    private static String getFqdnFromDnsSearchPath() {
    	String fqdn = getHostName();
    	String domainSuffix = ""; //$NON-NLS-1$
    	boolean found = false;
    	Iterator dnsSearchPathList = getWindowsDnsSearchPath().iterator();
    	// Suffixes are tried in registry order, and the first one that resolves to the local
    	// address is used. The loop exits with domainSuffix still holding that suffix.
    	while (dnsSearchPathList.hasNext() && !found) {    	
    		domainSuffix = (String) dnsSearchPathList.next();
			found = doHostNameAndSuffixResolve(fqdn, domainSuffix);
    	}
		// With an empty search list or no match, the short host name is returned.
		if (found)
			fqdn = new StringBuffer(fqdn).append(".").append(domainSuffix).toString(); //$NON-NLS-1$
		return fqdn;    	
    }
    
    /**
     * Parse the Windows DnsSearchPath into its comma separated elements.
     */
    private static ArrayList getWindowsDnsSearchPath() {
    	ArrayList searchPathList = new ArrayList();
    	
   	String searchPath = null;
        if (BeanUtils.isWindows()) {
        	 String tcpParams = "SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters"; //$NON-NLS-1$
        	 searchPath = BeanUtils.getRegStringValue(NativeWin32API.HKEY_LOCAL_MACHINE, tcpParams, "SearchList"	);	         		 
        	 if (searchPath != null) {
        		 // StringTokenizer drops empty tokens, so "a,,b" gives [a, b], but spaces around a
        		 // suffix are kept. Off Windows, or with no "SearchList" value, the list is empty.
        		 StringTokenizer st = new StringTokenizer(searchPath, ","); //$NON-NLS-1$
        		 while (st.hasMoreTokens()) {
       			 		searchPathList.add(st.nextToken());
        		 }
        	 }
        }
        return searchPathList;
    }    
    
    /**
     * Returns true if "hostname.suffix" resolves to an address equal to the local host address.
     */ 
    private static boolean doHostNameAndSuffixResolve(String hostname, String suffix) {
    	boolean match = false;
    	try {
    		// An empty suffix is skipped so that "host." is never resolved. A null suffix throws
    		// here and is caught, giving false.
    		if (!suffix.equals("")) { //$NON-NLS-1$
    			InetAddress ia[] = InetAddress.getAllByName(new StringBuffer(hostname).append(".").append(suffix).toString()); //$NON-NLS-1$
    			// A match on any one of the resolved addresses is enough.
    			for (int i = 0; i < ia.length && !match; i++){
    				match = ia[i].getHostAddress().equals(getLocalHostAddress());
    			}
    		}
    	} catch(Exception e) {
    		match = false;
    	}
		return match;
    }

    
    /**
     * Determining the fqdn can be time consuming.  This starts a thread that determines it in the background
     * and adds it to the local host name cache.
     */
    static public void initializeFqdn() {
        // Each call starts a new thread, and nslookup is not used. The name is added to the cache
        // only after resolution completes, so until then isLocalMachine does not match the fully
        // qualified name.
        Thread t = new Thread() {
            public void run() {
                String fqdn = getFullyQualifiedDomainName();  
                synchronized (LocalHostChecker.class) {
                    // A new set replaces the current one, so a set already handed out never changes.
                    HashSet cache = new HashSet(getLocalHostNameCache());
                    cache.add(fqdn);
                    cache.add(fqdn.toLowerCase());
                    localHostNameCache = cache;
                }
            }
        };
        // should be a low priority operation.  This fcn can wait.
        t.setPriority(Thread.NORM_PRIORITY - 1);
        t.start();
    }


    /**
     * Get the inetCanonicalName of the local host.
     * @return String the canonical host name of the local host
     */
    public static String getInetCanonicalName() {
        return inetCanonicalName;
    }
    
    /**
     * Get the displayable text for localhost for the GUIs.
     *
     * @return String The displayable text for localhost (perhaps translated).
     */
    public static String getLocalhostDisplayText()
    {
        // localhost is special and is handled in a translatable manner, for the selection page GUI.
        if (localhostDisplayText == null)
        {
            // The resource value replaces "localhost" when one exists. A null or empty value falls
            // back to "localhost", and the result is cached after the first call.
            Base base = new Base();
            localhostDisplayText = base.getResourceString("localhost this computer", "localhost"); //$NON-NLS-1$ //$NON-NLS-2$
            if(localhostDisplayText == null || localhostDisplayText.equals("")) //$NON-NLS-1$
             {
                localhostDisplayText = "localhost"; //$NON-NLS-1$
            }
        }
        return localhostDisplayText;
    }

    /**
     * Returns the name by which the network knows this machine (its fully qualified domain name, found without
     * nslookup), to be used in place of "localhost".
     */
    public static String getNetworkName() {
        return getFullyQualifiedDomainName(false);
    }

    /**
     * Returns the name the deployer knows this installation agent's machine by (the host id in the agent's key
     * store, when an agent was pushed here), or else the network name.
     */
    public static String getKnownIiaName() {
        String hostId = new com.ibm.jsdt.authentication.InstallationAgentKeyStore(BeanUtils.getJsdtParentDir()).getHostId();
        return hostId == null ? getNetworkName() : hostId;
    }
}
