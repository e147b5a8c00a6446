package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class is used to detect an existing console agent installation.
 */
public class ConsoleAgentProductDetector implements ProductDetector {

   private static final StaticPart ajc$tjp_0;

   private static final StaticPart ajc$tjp_1;

   private static final StaticPart ajc$tjp_2;

   private static final StaticPart ajc$tjp_3;

   private static final StaticPart ajc$tjp_4;

   /**
     * Used to retrieve installation information about an existing product.
     * @param location to look for console agent at
     * @param theHelper with which to search
     * @return Console agent InstalledProduct or null
     */
    public InstalledProduct getInstalledProduct(String location, DeploymentHelper theHelper) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, location, theHelper);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_1, point);
        ConsoleAgentInstalledProduct theProduct = null;
        // The cast holds because getInstalledProducts builds a ConsoleAgentInstalledProduct array.
        // An override returning a wider array type would throw ClassCastException here. A null
        // result passes the cast unchanged.
        ConsoleAgentInstalledProduct[] products = (ConsoleAgentInstalledProduct[]) getInstalledProducts(theHelper);
        if (products != null && products.length != 0) {
            // Only the first record is compared, and getInstalledProducts yields at most one. Null
            // is returned when nothing is recorded or when the recorded location is not the same
            // directory as location.
            if (DeploymentHelper.isSameDirectoryName(location, products[0].getInstalledLocation())) {
               theProduct = products[0];
            }
        }
        // This after-returning trace runs only on a normal return. If a lookup throws, only the
        // before trace is logged.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(theProduct, ajc$tjp_1);
        return theProduct;
    }

    /**
     * Used to retrieve an array of installation information for existing products.
     * @param theHelper with which to search
     * @return Console agent InstalledProducts or null
     */
    public InstalledProduct[] getInstalledProducts(DeploymentHelper theHelper) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, theHelper);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_2, point);
        ConsoleAgentInstalledProduct[] consoleAgentInstalledProducts = null;

        // Is console agent recorded as installed in VPD?
        StringBuffer traceBuffer = new StringBuffer();
        String vpdUid = CONSOLE_AGENT_VPD_KEY;
        String installedVersion = getConsoleAgentVersion(theHelper, vpdUid);
        String installedLocation = getConsoleAgentLocation(theHelper, vpdUid);
        // Both values must be present. A version without a location, or the reverse, counts as not
        // installed, and the method returns null rather than an empty array.
        boolean productFound = (installedVersion != null && installedLocation != null);
        if (productFound) {
           traceBuffer.append(BeanUtils.NEWLN + "Console Agent found at location " +
                                 " = " + installedLocation + " version =" + installedVersion);
           consoleAgentInstalledProducts = new ConsoleAgentInstalledProduct[1];
           
           // create the new installed product and store it in the array
           consoleAgentInstalledProducts[0] = new ConsoleAgentInstalledProduct(installedVersion, installedLocation);
		   
           // add our helper to the new ConsoleAgentInstalledProduct
           consoleAgentInstalledProducts[0].setDeploymentHelper(theHelper);
        }

        // When nothing was found, an empty string is traced.
        DeploymentHelper.trace(traceBuffer.toString());
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(consoleAgentInstalledProducts, ajc$tjp_2);
        return consoleAgentInstalledProducts;
    }

    /**
     * Query VPD for any version of Console Agent that might be installed
     * @param theHelper
     * @param vpdUid
     * @return Version of Console Agent found in VPD or null if not installed
     */
    private String getConsoleAgentVersion(DeploymentHelper theHelper, String vpdUid) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, theHelper, vpdUid);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_3, point);
        String returnValue = null;

        StringBuffer traceBuffer = new StringBuffer();
        // Only the first VPD version is used. A null or empty array gives null.
        String[] verList = DeploymentHelper.getVpdVersionArray(vpdUid);
        if (verList != null && verList.length > 0) {
           traceBuffer.append(BeanUtils.NEWLN + "Console Agent version in vpd = " + verList[0]);
           returnValue = verList[0];
        }

        DeploymentHelper.trace(traceBuffer.toString());
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(returnValue, ajc$tjp_3);
        return returnValue;
    }

    /**
     * Query VPD for the location of any Console Agent that might be installed
     * @param theHelper
     * @param vpdUid
     * @return Location of Console Agent found in VPD or null if not installed
     */
    private String getConsoleAgentLocation(DeploymentHelper theHelper, String vpdUid) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, theHelper, vpdUid);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_4, point);
        String returnValue = null;

        StringBuffer traceBuffer = new StringBuffer();
        // Same rule as the version lookup: the first entry is used, or null if there is none.
        String[] locList = DeploymentHelper.getVpdInstallLocationArray(vpdUid);
        if (locList != null && locList.length > 0) {
           traceBuffer.append(BeanUtils.NEWLN + "Console Agent Location in vpd = " + locList[0]);
           returnValue = locList[0];
        }
        
        DeploymentHelper.trace(traceBuffer.toString());
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(returnValue, ajc$tjp_4);
        return returnValue;
    }

    private static final String copyright0 = "Licensed Materials - Property of Example Vendor";

    private static final String copyright1 = "5724-N15 ";

    private static final String copyright2 = "(C) Copyright Example Vendor 2007 2008 All Rights Reserved.";

    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * ConsoleMgmtExtProductDetector also reads this key as its fallback, so changing it alters
     * both detections.
     */
    protected static final String CONSOLE_AGENT_VPD_KEY = "Console_Agent_for_IBM_Integrated_Runtime";

    public ConsoleAgentProductDetector() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, point);
    }

    static {
        try {
            // The class name here and the method names and parameter lists below must match the
            // real declarations. A wrong class name makes Class.forName throw, and the class then
            // fails to initialize.
            Factory factory = new Factory("ConsoleAgentProductDetector.java", Class.forName("com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleAgentProductDetector"));
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleAgentProductDetector", "", "", ""), 39);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInstalledProduct", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleAgentProductDetector", "java.lang.String:com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:", "location:theHelper:", "", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct"), 60);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInstalledProducts", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleAgentProductDetector", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:", "theHelper:", "", "[Lcom.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct;"), 82);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getConsoleAgentVersion", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleAgentProductDetector", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:java.lang.String:", "theHelper:vpdUid:", "", "java.lang.String"), 113);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getConsoleAgentLocation", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleAgentProductDetector", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:java.lang.String:", "theHelper:vpdUid:", "", "java.lang.String"), 135);
        } catch (Throwable thrown) {
            // A failure here leaves the static initializer. The JVM wraps it in
            // ExceptionInInitializerError unless it is already an Error, and the class cannot be
            // used.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions can leave the static initializer.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns. The RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler treats the block as ending.
        throw (T) thrown;
    }

}
