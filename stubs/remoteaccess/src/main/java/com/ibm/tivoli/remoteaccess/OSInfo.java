/*
 * Stand-in for the remote execution and access library: what is known of the operating system of a host.
 */
package com.ibm.tivoli.remoteaccess;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class OSInfo {

    private final OSResourceType type;
    private final boolean is64Bit;
    private final char separator;

    public OSInfo(OSResourceType type, boolean is64Bit, char separator) {
        this.type = type;
        this.is64Bit = is64Bit;
        this.separator = separator;
    }

    /** The operating system this JVM runs on. */
    static OSInfo local() {
        String name = System.getProperty("os.name");
        OSResourceType type;
        if (name.startsWith("Windows")) {
            type = name.contains("2000") ? OSResourceType.MicrosoftWindows2000
                    : name.contains("XP") ? OSResourceType.MicrosoftWindowsXP
                    : name.contains("2003") ? OSResourceType.MicrosoftWindows2003
                    : name.contains("Vista") ? OSResourceType.MicrosoftWindowsVista
                    : name.contains("2008") ? OSResourceType.MicrosoftWindows2008
                    : name.contains("NT") ? OSResourceType.MicrosoftWindowsNT : OSResourceType.MicrosoftWindows;
        } else if (name.equals("AIX")) {
            type = OSResourceType.IBMAIX;
        } else if (name.equals("OS/400")) {
            type = OSResourceType.OS400;
        } else if (name.equals("SunOS") || name.equals("Solaris")) {
            type = OSResourceType.SunSolaris;
        } else if (name.equals("HP-UX")) {
            type = OSResourceType.HPUX;
        } else if (name.equals("Linux")) {
            type = linuxType();
        } else {
            type = null; // a system this library does not know
        }
        return new OSInfo(type, System.getProperty("os.arch").contains("64"), File.separatorChar);
    }

    private static OSResourceType linuxType() {
        String release = "";
        try {
            release = new String(Files.readAllBytes(new File("/etc/os-release").toPath())).toLowerCase();
        } catch (IOException e) {
            // no release file: some other Linux
        }
        if (release.contains("suse")) {
            return OSResourceType.SUSELinux;
        } else if (release.contains("rhel") || release.contains("red hat") || release.contains("fedora") || release.contains("centos")) {
            return OSResourceType.RedHatLinux;
        }
        return OSResourceType.OtherLinux;
    }

    public OSResourceType getOSResourceType() {
        return type;
    }

    public boolean is64Bit() {
        return is64Bit;
    }

    public char getSeparator() {
        return separator;
    }

    public boolean isWindows() {
        return type != null && type.toString().startsWith("MicrosoftWindows");
    }

    public boolean isLinux() {
        return type == OSResourceType.RedHatLinux || type == OSResourceType.SUSELinux || type == OSResourceType.OtherLinux;
    }

    public boolean isAS400() {
        return type == OSResourceType.OS400;
    }
}
