/*
 * Tests the install state kept by InstallStateRetainer against the expected values held by a
 * JUnitInstallStateDriver. Each test first calls the driver's setup() or setupFailure(), then
 * reads the retainer through getInstance() and compares it with the driver. The "Equal" tests
 * assert that the values match after setup(), and the "NotEqual" tests assert that they differ
 * after setupFailure(). suite() builds a TestSuite from this class, and main runs it with the text
 * runner.
 */
package com.ibm.jsdt.installengine;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.splitpane.SerializedMachine;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests for the {@link InstallStateRetainer} class.
 */
public class JUnitInstallStateRetainer extends TestCase {

    private static final String copyright1 = "Licensed Materials - Property of Example Corp. 5724-A57 5724-J10";
    private static final String copyright2 = "(C) Copyright Example Corporation 2003. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /** Driver used to set up the install state and hold the expected values */
    private JUnitInstallStateDriver driver = new JUnitInstallStateDriver();

    /**
     * Constructor.
     *
     * @param name Object name.
     */
    public JUnitInstallStateRetainer(String name) {
        super(name);
    }

    private JUnitInstallStateDriver getDriver() {
        return driver;
    }

    public void testProductCountersEqual() {
        getDriver().setup();
        // The retainer is read only after the driver call, so the counter compared is the one
        // present once setup() has run.
        assertTrue(getInstallStateRetainer().getProductCounter() == getDriver().getProductCounter());
    }

    public void testProductCountersNotEqual() {
        getDriver().setupFailure();
        assertTrue(getInstallStateRetainer().getProductCounter() != getDriver().getProductCounter());
    }

    public void testFailedProductsEqual() {
        getDriver().setup();

        // Only the first recorded failed product is checked, and firstElement() expects at least
        // one to be present. Only its version is compared with the driver's model.
        ProductDescription product = ( (ProductModel) getInstallStateRetainer().getFailedProducts().firstElement()).getDescription();
        assertTrue(getDriver().getProductModel().getDescription().getVersion().equals(product.getVersion()));
    }

    public void testFailedProductsNotEqual() {
        getDriver().setupFailure();

        ProductDescription product = ( (ProductModel) getInstallStateRetainer().getFailedProducts().firstElement()).getDescription();
        // The test passes only when the retained version differs from the driver's version.
        assertTrue(!getDriver().getProductModel().getDescription().getVersion().equals(product.getVersion()));
    }

    public void testCleanUpFilesEqual() {
        getDriver().setup();

        // After a successful setup(), no file cleanup is expected.
        assertTrue(!getInstallStateRetainer().isFileCleanUpNeeded());
    }

    public void testSerializedMachinesEqual() {
        getDriver().setup();

        SerializedMachine sm = getInstallStateRetainer().getSerializedMachine();

        // Tokens are compared with ==, not equals().
        boolean result = (sm.getToken() == getDriver().getToken());

        ProductModel model1 = ( (ProductModel) sm.getSoftware().firstElement());
        ProductModel model2 = getDriver().getProductModel();

        // Each check is folded in with &=, so a single mismatching field leaves result false. All
        // eight checks still run even after one fails.
        result &= model1.getDescription().getVersion().equals(model2.getDescription().getVersion());
        result &= sm.getLocale().equals(getDriver().getLocale());
        // The server address and name come from BeanUtils' staging server, not from the driver.
        result &= sm.getSvrAddress().equals(BeanUtils.getStagingSvrIpAddress());
        result &= sm.getSvrName().equals(BeanUtils.getStagingSvrHostName());
        result &= sm.getMachineName().equals(getDriver().getMachineName());
        result &= sm.getMachineDescription().equals(getDriver().getMachineDescription());
        result &= sm.getHostName().equals(getDriver().getHostName());
        result &= sm.getServerLocale().equals(getDriver().getServerLocale());

        assertTrue(result);
    }

    public void testSerializedMachinesNotEqual() {
        getDriver().setupFailure();

        SerializedMachine sm = getInstallStateRetainer().getSerializedMachine();

        boolean result = (sm.getToken() == getDriver().getToken());

        ProductModel model1 = ( (ProductModel) sm.getSoftware().firstElement());
        ProductModel model2 = getDriver().getProductModel();

        result &= model1.getDescription().getVersion().equals(model2.getDescription().getVersion());
        result &= sm.getLocale().equals(getDriver().getLocale());
        result &= sm.getSvrAddress().equals(BeanUtils.getStagingSvrIpAddress());
        result &= sm.getSvrName().equals(BeanUtils.getStagingSvrHostName());
        result &= sm.getMachineName().equals(getDriver().getMachineName());
        result &= sm.getMachineDescription().equals(getDriver().getMachineDescription());
        result &= sm.getHostName().equals(getDriver().getHostName());
        result &= sm.getServerLocale().equals(getDriver().getServerLocale());

        // The test passes if any one field differs; it does not require every field to differ.
        assertTrue(!result);
    }

    /**
     * Returns an instance of the {@link InstallStateRetainer}.
     *
     * @return an instance of the {@link InstallStateRetainer}.
     */
    private InstallStateRetainer getInstallStateRetainer() {
        // The retainer is not constructed here, so each test sees whatever state getInstance()
        // returns after the driver call.
        return InstallStateRetainer.getInstance();
    }

    public static Test suite() {
        // The test class is looked up once by name and cached.
        return new TestSuite(cachedJUnitInstallStateRetainerClass == null ? (cachedJUnitInstallStateRetainerClass = loadClass("com.ibm.jsdt.installengine.JUnitInstallStateRetainer")) : cachedJUnitInstallStateRetainerClass);
    }

    public static void main(String[] args) {
        // The tests run in the console TestRunner, which reports their results.
        TestRunner.run(suite());
    }

    /**
     * Stays null until the first call to suite(), which fills it through loadClass.
     */
    static Class cachedJUnitInstallStateRetainerClass;

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            // Wraps the checked ClassNotFoundException in an Error, so suite() can use loadClass
            // inside an expression without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
