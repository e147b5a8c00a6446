package com.ibm.jsdt.osaccess;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Product;
import com.ibm.jsdt.common.JSDTMessageLogger;

/**
 * Finds the Java 6 an OS/400 (IBM i) system offers, as options of the IBM Developer Kit licensed program, and tells
 * how to start it.
 *
 * Option 10 is the classic JVM: it is started by the CL JAVA command (JavaApplicationCall) with the property
 * java.version=1.6. Options 11 (32 bit) and 12 (64 bit) are IBM Technology for Java, started in QShell by the
 * path of their java command.
 */
public class ISeriesJava16 {

    public static final String copyright = "(C) Copyright Example Vendor 2009.";

    /** The licensed program that holds the Java 6 options. */
    private static final String DEVELOPER_KIT = "5761JV1";

    /** The Java 6 options, in the order they are preferred. */
    public enum PREFERRED_OPTION {
        OPTION_11("0011", "/QOpenSys/QIBM/ProdData/JavaVM/jdk60/32bit/jre/bin/java"),
        OPTION_12("0012", "/QOpenSys/QIBM/ProdData/JavaVM/jdk60/64bit/jre/bin/java"),
        OPTION_10("0010", "java"),
        NONE(null, null);

        private final String productOption;
        private final String javaInvocation;

        private PREFERRED_OPTION(String productOption, String javaInvocation) {
            this.productOption = productOption;
            this.javaInvocation = javaInvocation;
        }
    }

    private final AS400 system;
    private PREFERRED_OPTION preferredOption;

    /**
     * @param system the OS/400 system to look at
     */
    public ISeriesJava16(AS400 system) {
        this.system = system;
    }

    /**
     * @return the first Java 6 option installed on the system, NONE if there is none
     */
    public PREFERRED_OPTION getPreferredOption() {
        if (preferredOption == null) {
            preferredOption = PREFERRED_OPTION.NONE;
            for (PREFERRED_OPTION option : PREFERRED_OPTION.values()) {
                if (option.productOption != null && isOptionInstalled(option.productOption)) {
                    preferredOption = option;
                    break;
                }
            }
        }
        return preferredOption;
    }

    private boolean isOptionInstalled(String productOption) {
        try {
            return new Product(system, DEVELOPER_KIT, productOption).isInstalled();
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
            return false;
        }
    }

    /**
     * @return the command that starts the preferred Java 6, or null if none is installed
     */
    public String getJavaInvocation() {
        return getPreferredOption().javaInvocation;
    }

    /**
     * @return the argument that tells Os400ScriptWriter the home of the JVM the agent scripts run (so that they
     *         link the FIPS provider of that JVM), or null for the classic JVM, which the JAVA command selects
     */
    public String getFipsLinkArg() {
        String java = getJavaInvocation();
        return java == null || !java.startsWith("/") ? null : java.substring(0, java.lastIndexOf("/bin/java"));
    }

    /**
     * @return true if a Java 6 option is installed
     */
    public boolean isInstalled() {
        return getPreferredOption() != PREFERRED_OPTION.NONE;
    }

    public String toString() {
        return "Java 6 on " + system.getSystemName() + ": " + getPreferredOption() + " (" + getJavaInvocation() + ")";
    }
}
