package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class is used to detect an existing console management extension installation.
 */
public class ConsoleMgmtExtProductDetector implements ProductDetector {

   private static final StaticPart ajc$tjp_0;

   private static final StaticPart ajc$tjp_1;

   private static final StaticPart ajc$tjp_2;

   private static final StaticPart ajc$tjp_3;

   private static final StaticPart ajc$tjp_4;

   /**
     * Used to retrieve installation information about an existing product.
     * @param location to look for the management extension at
     * @param theHelper with which to search
     * @return Management extension InstalledProduct or null
     */
    public InstalledProduct getInstalledProduct(String location, DeploymentHelper theHelper) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, location, theHelper);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_1, point);
        ConsoleMgmtExtInstalledProduct theProduct = null;
        // The cast holds because getInstalledProducts builds a ConsoleMgmtExtInstalledProduct
        // array. A wider array type from an override would throw ClassCastException. Null passes
        // the cast.
        ConsoleMgmtExtInstalledProduct[] products = (ConsoleMgmtExtInstalledProduct[]) getInstalledProducts(theHelper);
        if (products != null && products.length != 0) {
            // Only the first record is compared, and at most one exists. Null is returned when
            // nothing is recorded under either key or when the recorded location is a different
            // directory.
            if (DeploymentHelper.isSameDirectoryName(location, products[0].getInstalledLocation())) {
               theProduct = products[0];
            }
        }
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(theProduct, ajc$tjp_1);
        return theProduct;
    }

    /**
     * Used to retrieve an array of installation information for existing products.
     * @param theHelper with which to search
     * @return Management extension InstalledProducts or null
     */
    public InstalledProduct[] getInstalledProducts(DeploymentHelper theHelper) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, theHelper);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_2, point);
        ConsoleMgmtExtInstalledProduct[] mgmtExtInstalledProducts = null;

        // Is the management extension recorded as installed in VPD?
        StringBuffer traceBuffer = new StringBuffer();
        String vpdUid = MGMT_EXT_VPD_KEY;
        String installedVersion = getMgmtExtVersion(theHelper, vpdUid);
        String installedLocation = getMgmtExtLocation(theHelper, vpdUid);
        // Version and location are both required. One without the other counts as not found under
        // this key.
        boolean productFound = (installedVersion != null && installedLocation != null);
        // If the extension key lacks either value, both are read again under the console agent
        // key. Version and location therefore always come from the same key, never one from each.
        if (!productFound)
        {
            // fall back to the console agent VPD entry
            vpdUid = ConsoleAgentProductDetector.CONSOLE_AGENT_VPD_KEY;
            installedVersion = getMgmtExtVersion(theHelper, vpdUid);
            installedLocation = getMgmtExtLocation(theHelper, vpdUid);
            productFound = (installedVersion != null && installedLocation != null);
        }

        // A match under the console agent key still yields a ConsoleMgmtExtInstalledProduct.
        // Nothing in the result records which key supplied the values.
        if (productFound) {
           traceBuffer.append(BeanUtils.NEWLN + "Mgmt Ext found at location " +
                                 " = " + installedLocation + " version =" + installedVersion);
           // The array holds exactly one element when found. Otherwise the method returns null,
           // not an empty array.
           mgmtExtInstalledProducts = new ConsoleMgmtExtInstalledProduct[1];
           
           // create the new installed product and store it in the array
           mgmtExtInstalledProducts[0] = new ConsoleMgmtExtInstalledProduct(installedVersion, installedLocation);
		   
           // add our helper to the new ConsoleMgmtExtInstalledProduct
           mgmtExtInstalledProducts[0].setDeploymentHelper(theHelper);
        }
        
        // When nothing was found, an empty string is traced.
        DeploymentHelper.trace(traceBuffer.toString());
        // The after-returning trace runs only on a normal return. If a VPD lookup throws, only the
        // before trace appears.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(mgmtExtInstalledProducts, ajc$tjp_2);
        return mgmtExtInstalledProducts;
    }

    /**
     * Query VPD for any version of the management extension that might be installed
     * @param theHelper
     * @param vpdUid
     * @return Version found in VPD or null if not installed
     */
    private String getMgmtExtVersion(DeploymentHelper theHelper, String vpdUid) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, theHelper, vpdUid);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_3, point);
        String returnValue = null;

        StringBuffer traceBuffer = new StringBuffer();
        // Only the first VPD version is used, and null or empty gives null. The trace text names
        // the management extension even when the lookup used the console agent key.
        String[] verList = DeploymentHelper.getVpdVersionArray(vpdUid);
        if (verList != null && verList.length > 0) {
           traceBuffer.append(BeanUtils.NEWLN + "Console Management Extension version in vpd = " + verList[0]);
           returnValue = verList[0];
        }

        DeploymentHelper.trace(traceBuffer.toString());
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(returnValue, ajc$tjp_3);
        return returnValue;
    }

    /**
     * Query VPD for the location of any management extension that might be installed
     * @param theHelper
     * @param vpdUid
     * @return Location found in VPD or null if not installed
     */
    private String getMgmtExtLocation(DeploymentHelper theHelper, String vpdUid) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, theHelper, vpdUid);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_4, point);
        String returnValue = null;

        StringBuffer traceBuffer = new StringBuffer();
        // The first entry is used, or null, as with the version lookup.
        String[] locList = DeploymentHelper.getVpdInstallLocationArray(vpdUid);
        if (locList != null && locList.length > 0) {
           traceBuffer.append(BeanUtils.NEWLN + "Console Management Extension Location in vpd = " + locList[0]);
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
     * This is tried first. The fallback key comes from
     * ConsoleAgentProductDetector.CONSOLE_AGENT_VPD_KEY.
     */
    private static final String MGMT_EXT_VPD_KEY = "IBM_IRU_MGMT_EXTENSIONS";

    public ConsoleMgmtExtProductDetector() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, point);
    }

    static {
        try {
            // The class name here and the method names and parameter lists below must match the
            // real declarations. A wrong class name makes Class.forName throw and stops the class
            // from initializing.
            Factory factory = new Factory("ConsoleMgmtExtProductDetector.java", Class.forName("com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleMgmtExtProductDetector"));
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleMgmtExtProductDetector", "", "", ""), 33);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInstalledProduct", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleMgmtExtProductDetector", "java.lang.String:com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:", "location:theHelper:", "", "com.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct"), 54);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInstalledProducts", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleMgmtExtProductDetector", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:", "theHelper:", "", "[Lcom.ibm.jsdt.support.deploymenthelper.installedproduct.InstalledProduct;"), 76);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMgmtExtVersion", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleMgmtExtProductDetector", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:java.lang.String:", "theHelper:vpdUid:", "", "java.lang.String"), 115);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMgmtExtLocation", "com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleMgmtExtProductDetector", "com.ibm.jsdt.support.deploymenthelper.DeploymentHelper:java.lang.String:", "theHelper:vpdUid:", "", "java.lang.String"), 136);
        } catch (Throwable thrown) {
            // A failure escapes the static initializer. The JVM reports it as
            // ExceptionInInitializerError unless it is already an Error, and the class becomes
            // unusable.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions can leave the static initializer.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns. The declared RuntimeException return type only lets the caller write
        // throw rethrow(...).
        throw (T) thrown;
    }

}
