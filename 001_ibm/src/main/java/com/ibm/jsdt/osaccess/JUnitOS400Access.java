package com.ibm.jsdt.osaccess;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This JUnit class exercises the OS400Access methods.
 * 
 * <P>
 * The driver that supplies the test data is JUnitOS400Driver.
 * 
 * <P>
 * NOTE: These tests are for running on OS/400 ONLY.
 */
public class JUnitOS400Access extends TestCase {

    /** Copyright notice. */
    private static final String copyright1 = "Licensed Materials - Property of Sample Vendor. 5724-A57 5724-J10", copyright2 = "(C) Copyright Sample Vendor 2003. All Rights Reserved.",
            copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /** Constructor... */
    public JUnitOS400Access(String name) {
        super(name);
    }

    private JUnitOS400Driver driver_ = new JUnitOS400Driver();

    private JUnitOS400Driver getDriver() {
        return (driver_);
    }

    /** Test the createSecOfrUser method of the OS400Access class. */
    public void testCreateSecOfrUser() {
        OS400Access access = new OS400Access();
        assertTrue(access.createSecOfrUser(getDriver().getSecOfrUser(), "junit"));
    }

    /** Test the createUser method of the OS400Access class. */
    public void testCreateUser() {
        OS400Access access = new OS400Access();
        assertTrue(access.createUser(getDriver().getCommonUser(), "junit"));
    }

    /** Test the doesHaveSecOfrAuthority method of the OS400Access class. */
    public void testDoesHaveSecOfrAuthority() {
        OS400Access access = new OS400Access();
        assertTrue(access.doesHaveSecOfrAuthority(getDriver().getSecOfrUser()));
    }

    /**
     * Test that doesHaveSecOfrAuthority of the OS400Access class fails for a user without security
     * officer authority. NOTE: The userName specified in this test CANNOT have security officer
     * authority.
     */
    public void testDoesNotHaveSecOfrAuthority() {
        OS400Access access = new OS400Access();
        assertTrue(!access.doesHaveSecOfrAuthority(getDriver().getCommonUser()));
    }

    /** Test the isUserPasswordValid method of the OS400Access class. */
    public void testIsUserPasswordValid() {
        OS400Access access = new OS400Access();
        assertTrue(access.isUserPasswordValid(getDriver().getCommonUser(), "junit"));
    }

    /**
     * Test that isUserPasswordValid of the OS400Access class rejects a wrong password. NOTE: The
     * userName specified in this test CANNOT have a password of notJunit.
     */
    public void testIsUserPasswordInValid() {
        OS400Access access = new OS400Access();
        assertTrue(!access.isUserPasswordValid(getDriver().getCommonUser(), "notJunit"));
    }

    /** Test the getFreeSpaceKilobytes method of the OS400Access class. */
    public void testGetFreeSpaceKilobytes() {
        OS400Access access = new OS400Access();
        assertTrue(access.getFreeSpaceKilobytes() > 0);
    }

    /** Test the doesUserExist method of the OS400Access class. */
    public void testDoesUserExist() {
        OS400Access access = new OS400Access();
        assertTrue(access.doesUserExist(getDriver().getCommonUser()));
    }

    /**
     * Test that doesUserExist of the OS400Access class fails for an unknown user. NOTE: the
     * userName specified in this method CANNOT exist on the system under test.
     */
    public void testUserDoesNotExist() {
        OS400Access access = new OS400Access();
        assertTrue(!access.doesUserExist("notUser"));
    }

    /** Test the deleteUser method of the OS400Access class. */
    public void testDeleteUser() {
        String deleteMe = "deleteMe";
        OS400Access access = new OS400Access();
        access.createUser(deleteMe, "junit");

        boolean success = false;
        if (access.doesUserExist(deleteMe) && access.deleteUser(deleteMe))
            success = true;
        assertTrue(success);
    }

    /** Test the getOSLevel method of the OS400Access class. */
    public void testOsLevel() {
        OS400Access access = new OS400Access();
        String level = access.getOSLevel();
        assertTrue(level.startsWith("5.2") || level.startsWith("5.1"));
    }

    /** Perform some post-test cleanup. */
    private void cleanup() {
        OS400Access access = new OS400Access();
        access.deleteUser(getDriver().getCommonUser());
        access.deleteUser(getDriver().getSecOfrUser());
    }

    public static Test suite() {
        return new TestSuite(jUnitOS400AccessClass == null ? (jUnitOS400AccessClass = loadClass("com.ibm.jsdt.osaccess.JUnitOS400Access"))
                : jUnitOS400AccessClass);
    }

    /** Run the suite using the textui runner; then cleanup some test data. */
    public static void main(String[] args) {
        TestRunner.run(suite());
        new JUnitOS400Access("cleanup").cleanup();
    }

    static Class jUnitOS400AccessClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
