/*
 * Stand-in for the return codes of the Itasca prerequisite checker (outside code no registry serves).
 */
package com.ibm.eec.itasca;

/** Return codes of ItascaMain.checkPrerequisite. */
public class VpdPackageList {

    /** Every prerequisite is there. */
    public static final int PACKAGES_EXIST = 0;

    /** Every prerequisite is there, and there are informational messages. */
    public static final int INFORMATIONAL = -1;

    /** Some software could not be checked. */
    public static final int NOT_CHECKED = 2;

    /** A prerequisite is missing. */
    public static final int PACKAGES_MISSING = 3;
}
