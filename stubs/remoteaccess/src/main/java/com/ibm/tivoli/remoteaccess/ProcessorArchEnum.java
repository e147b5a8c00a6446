/*
 * Stand-in for the remote execution and access library: the processor family of a host.
 */
package com.ibm.tivoli.remoteaccess;

public final class ProcessorArchEnum {

    public static final ProcessorArchEnum powerpc = new ProcessorArchEnum("powerpc");
    public static final ProcessorArchEnum s390 = new ProcessorArchEnum("s390");
    public static final ProcessorArchEnum sparc = new ProcessorArchEnum("sparc");
    public static final ProcessorArchEnum itanium = new ProcessorArchEnum("itanium");
    public static final ProcessorArchEnum x86 = new ProcessorArchEnum("x86");

    private final String name;

    private ProcessorArchEnum(String name) {
        this.name = name;
    }

    /** The family of a Java os.arch value. */
    static ProcessorArchEnum forArch(String arch) {
        arch = arch.toLowerCase();
        if (arch.startsWith("ppc") || arch.startsWith("power")) {
            return powerpc;
        } else if (arch.startsWith("s390")) {
            return s390;
        } else if (arch.startsWith("sparc")) {
            return sparc;
        } else if (arch.startsWith("ia64")) {
            return itanium;
        }
        return x86;
    }

    @Override
    public String toString() {
        return name;
    }
}
