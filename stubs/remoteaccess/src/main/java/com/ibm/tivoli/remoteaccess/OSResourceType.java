/*
 * Stand-in for the remote execution and access library: the kind of operating system of a host.
 */
package com.ibm.tivoli.remoteaccess;

public final class OSResourceType {

    public static final OSResourceType MicrosoftWindows = new OSResourceType("MicrosoftWindows");
    public static final OSResourceType MicrosoftWindowsNT = new OSResourceType("MicrosoftWindowsNT");
    public static final OSResourceType MicrosoftWindows2000 = new OSResourceType("MicrosoftWindows2000");
    public static final OSResourceType MicrosoftWindowsXP = new OSResourceType("MicrosoftWindowsXP");
    public static final OSResourceType MicrosoftWindows2003 = new OSResourceType("MicrosoftWindows2003");
    public static final OSResourceType MicrosoftWindowsVista = new OSResourceType("MicrosoftWindowsVista");
    public static final OSResourceType MicrosoftWindows2008 = new OSResourceType("MicrosoftWindows2008");
    public static final OSResourceType IBMAIX = new OSResourceType("IBMAIX");
    public static final OSResourceType RedHatLinux = new OSResourceType("RedHatLinux");
    public static final OSResourceType SUSELinux = new OSResourceType("SUSELinux");
    public static final OSResourceType OtherLinux = new OSResourceType("OtherLinux");
    public static final OSResourceType OS400 = new OSResourceType("OS400");
    public static final OSResourceType SunSolaris = new OSResourceType("SunSolaris");
    public static final OSResourceType HPUX = new OSResourceType("HPUX");

    private final String name;

    private OSResourceType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
