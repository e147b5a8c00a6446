/*
 * Detects installed WebSphere Application Server Express products and returns them as
 * WASExpressInstalledProduct objects. A single directory is checked by reading the first *.product
 * file under properties/version and pulling out the text of its version and id tags; only installs
 * whose id is EXPRESS and whose version is known are accepted. On OS/400 the list of installs
 * comes from parsing the output of the queryWASInstalls script, or from the fixed V6 base
 * directory when that script is absent. On other systems the install locations come from the vpd
 * under two keys, and each location is checked the same way. The caller's SupportBase carries
 * state between calls: its file name selects the file for fileExists and readFile, and its vpd uid
 * selects the vpd lookup, so each value must be set just before the call that reads it.
 */
package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.support.SupportAixBase;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportHPUXBase;
import com.ibm.jsdt.support.SupportHelper;
import com.ibm.jsdt.support.SupportLinuxBase;
import com.ibm.jsdt.support.SupportOS400Base;
import com.ibm.jsdt.support.SupportSolarisBase;
import com.ibm.jsdt.support.SupportWindowsBase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Class to get information on WAS installations
 */

public class WASProductDetector implements ProductDetector {
    /**
     * Standard WebSphere 6 base installation location
     */
    public static final String WAS60_INSTALL_DIR = "/QIBM/ProdData/WebSphere/AppServer/V6/Base";
    
    /**
     * Created on first use by getSupportBase for the current platform and then reused by this
     * instance; it is used only to look up message strings for the log.
     */
    private SupportBase theSupportBase;
    
    /**
     * Each static part describes one traced method or catch clause; they are built once in the
     * static block below and handed to TraceLoggerAspect on entry, on return and in exception
     * handlers.
     */
    private static final JoinPoint.StaticPart constructorPart;
    private static final JoinPoint.StaticPart getInstalledProductPart;
    private static final JoinPoint.StaticPart checkInstallationPart;
    private static final JoinPoint.StaticPart getInstalledProductsPart;
    private static final JoinPoint.StaticPart getInstalledProductsVpdPart;
    private static final JoinPoint.StaticPart getSupportBasePart;
    private static final JoinPoint.StaticPart ioExceptionHandlerPart;
    private static final JoinPoint.StaticPart exceptionHandlerPart;
    static {
       Factory _Factory = new Factory("WASProductDetector.java", WASProductDetector.class);
       constructorPart = _Factory.makeSJP("constructor-execution", _Factory.makeConstructorSig("1", "com.ibm.jsdt.support.installedproduct.WASProductDetector", "", "", ""), 62);
       getInstalledProductPart = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "getInstalledProduct", "com.ibm.jsdt.support.installedproduct.WASProductDetector", "java.lang.String:com.ibm.jsdt.support.SupportBase:", "location:callerBase:", "", "com.ibm.jsdt.support.installedproduct.InstalledProduct"), 85);
       ioExceptionHandlerPart = _Factory.makeSJP("exception-handler", _Factory.makeCatchClauseSig("com.ibm.jsdt.support.installedproduct.WASProductDetector", "java.io.IOException:", "e:"), 169);
       checkInstallationPart = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("2", "checkWASInstallationAndVersion", "com.ibm.jsdt.support.installedproduct.WASProductDetector", "java.lang.String:com.ibm.jsdt.support.SupportBase:", "location:base:", "", "[Ljava.lang.String;"), 124);
       getInstalledProductsPart = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("1", "getInstalledProducts", "com.ibm.jsdt.support.installedproduct.WASProductDetector", "com.ibm.jsdt.support.SupportBase:", "callerBase:", "", "[Lcom.ibm.jsdt.support.installedproduct.InstalledProduct;"), 199);
       exceptionHandlerPart = _Factory.makeSJP("exception-handler", _Factory.makeCatchClauseSig("com.ibm.jsdt.support.installedproduct.WASProductDetector", "java.lang.Exception:", "e:"), 352);
       getInstalledProductsVpdPart = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("2", "getInstalledProducts", "com.ibm.jsdt.support.installedproduct.WASProductDetector", "com.ibm.jsdt.support.SupportBase:java.lang.String:", "callerBase:vpdKey:", "", "[Lcom.ibm.jsdt.support.installedproduct.InstalledProduct;"), 321);
       getSupportBasePart = _Factory.makeSJP("method-execution", _Factory.makeMethodSig("2", "getSupportBase", "com.ibm.jsdt.support.installedproduct.WASProductDetector", "", "", "", "com.ibm.jsdt.support.SupportBase"), 366);
    }
    
    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
    private static final String copyright1 = "5724-J10 5724-N15";
    private static final String copyright2 = "(C) Copyright Example Corp. 2006 2008 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    /**
     * Constructor
     */
    public WASProductDetector() {
        // Reports constructor entry to the trace aspect; the constructor does nothing else.
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorPart, Factory.makeJP(constructorPart, this, this));
    }
    
    
    /**
     * Function to verify if the location is a valid WAS install.  
     * It reads the first enumerated name in $WAS_HOME/properties/version/*.product
     * 
     * @param location the directory location to check
     * @return the WAS Express product found at the location, or null if there is none
     */    
    public InstalledProduct getInstalledProduct(String location, SupportBase callerBase) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getInstalledProductPart, Factory.makeJP(getInstalledProductPart, this, this, location, callerBase));
        WASExpressInstalledProduct wasExpressInstalledProduct = null;
        String[] version = null;
        // A null result means no readable .product file was found; otherwise element 0 holds the
        // version text and element 1 the id text.
        version = checkWASInstallationAndVersion(location, callerBase);
        if(version != null) {
            String installedVersion = version[0];
            String installedType = version[1];
            // The id is compared case-insensitively, so "Express" passes, while an id of "BASE" or
            // a version equal to the UNKNOWN_VERSION marker is logged and leaves the result null.
            if(!(installedType.toUpperCase().equals("EXPRESS")) || installedVersion.equals("UNKNOWN_VERSION")) {
                callerBase.getHelper().log(getSupportBase().getResourceString("WAS_NON_EXPRESS_VERSION"));
            } else {
                wasExpressInstalledProduct = new WASExpressInstalledProduct(installedVersion, location);
                wasExpressInstalledProduct.setSupportBase(callerBase);
            }
        }
        WASExpressInstalledProduct product = wasExpressInstalledProduct;
        // Reports the return value to the trace aspect before returning it, which can be null.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(product, getInstalledProductPart);
        
        return product;
    }
    
    /**
     * Function to verify if the location is a valid WAS install
     * 
     * @param location the directory location to check
     * @param base SupportBase object
     * @return version information (Version, Id)
     */    
    private String[] checkWASInstallationAndVersion(String location, SupportBase base) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(checkInstallationPart, Factory.makeJP(checkInstallationPart, this, this, location, base));
        // Stored in place of the version or id when its tag is not found, so callers can reject
        // the install.
        final String UNKNOWN_VERSION_STRING = "UNKNOWN_VERSION";
        
        // The SupportBase file name is how a path is passed to fileExists and readFile, so it must
        // be set before each of those calls.
        base.setFileName(location);
        String[] returnValue = null;
        String[] versionInfo;
        String[] returned;
        if ( base.getHelper().fileExists(base) ) {
            File file = new File(location);
            // File.list returns null when the path is not a directory or cannot be read; null and
            // an empty directory both lead to a null result.
            String[] contents = file.list();
            // make sure that the installation directory has something in it
            if (contents == null || contents.length == 0) {
                versionInfo = returnValue;
                returned = versionInfo;
            } else {
                File wasVersionDir = new File(location + SupportBase.SLASH + "properties" + SupportBase.SLASH + "version");
                String versionDir = location + SupportBase.SLASH + "properties" + SupportBase.SLASH + "version";
                // Only the names returned by the helper that match ".product" are considered, and
                // just the first one is read below.
                String[] filteredCmdFiles = base.getHelper().directoryGrep(versionDir, ".product");
                if (filteredCmdFiles == null || filteredCmdFiles.length <= 0) {
                    // The logged path always ends in WAS.product, whichever .product file name
                    // would have matched.
                    base.getHelper().log(getSupportBase().getResourceString("FILE_NOT_FOUND", new String[] {wasVersionDir.getAbsolutePath()+File.separator+"WAS.product"}));
                    versionInfo = returnValue;
                    returned = versionInfo;
                } else {
                    // Points the base at the chosen .product file so that the next fileExists and
                    // readFile calls act on it rather than on the install directory.
                    base.setFileName(wasVersionDir.getAbsolutePath() + SupportBase.SLASH + filteredCmdFiles[0]);
                    if ( base.getHelper().fileExists(base) ) {
        
                        try {
                            String[] wasVersionInfo = { null, null };
                            // Parse out version and id with a regex
                            String s = base.getHelper().readFile(base);
                            String[] version = s.split("</?version>");
                            if ( version.length > 1 ) {
                                wasVersionInfo[0] = version[1];
                            } else {
                                wasVersionInfo[0] = UNKNOWN_VERSION_STRING;
                            }
                            
                            // The id is taken the same way; for "<id>EXPRESS</id>" element 1 is
                            // "EXPRESS".
                            String[] id = s.split("</?id>");
                            if ( id.length > 1 ) {
                                wasVersionInfo[1] = id[1];
                            } else {
                                wasVersionInfo[1] = UNKNOWN_VERSION_STRING;
                            }
                            versionInfo = wasVersionInfo;
                            returned = versionInfo;
                        } catch ( IOException e ) {
                            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ioExceptionHandlerPart);
                            IOException e1 = e;
                            // At this point the base's file name is the .product path, so the
                            // message names the file that failed to read.
                            base.getHelper().log( getSupportBase().getResourceString( "READ_FILE_ERROR", new String[] { base.getFileName(), e1.getMessage() } ) );
                            versionInfo = returnValue;
                            returned = versionInfo;
                        }
            
                    } else
                    {
                        versionInfo = returnValue;
                        returned = versionInfo;
                    }
                }
            }
        } else
        {
            versionInfo = returnValue;
            returned = versionInfo;
        }
        // On every branch versionInfo and returned are given the same value, so the traced value
        // is the one returned.
        String[] versionInfoResult = versionInfo;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(versionInfoResult, checkInstallationPart);
        return returned;
    }
    
    /**
     * Finds the WAS Express installations on this system
     * 
     * @param callerBase SupportBase Object
     * @return Array of InstalledProduct Objects
     */
    public InstalledProduct[] getInstalledProducts(SupportBase callerBase) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getInstalledProductsPart, Factory.makeJP(getInstalledProductsPart, this, this, callerBase));
        
        // A separate OS/400 support object is used to run the script, while file checks and the
        // returned products use the caller's base.
        SupportOS400Base os400Base = new SupportOS400Base();
        WASExpressInstalledProduct[] wasExpressInstalledProducts = null;
        
        if (callerBase.getHelper().isOS400()) {
            ArrayList wasProducts = new ArrayList();
            
            WASExpressInstalledProduct wasExpressInstalledProduct = null;
            // Builds /qibm/was/bin/queryWASInstalls with SupportBase.SLASH as the separator.
            String queryWASInstallsScript = SupportBase.SLASH+"qibm"+SupportBase.SLASH+"was"+SupportBase.SLASH+"bin"+SupportBase.SLASH+"queryWASInstalls";
            
            callerBase.setFileName(queryWASInstallsScript);
            
            if (callerBase.getHelper().fileExists(callerBase)) {
                os400Base.setCommand(queryWASInstallsScript);
                String output = os400Base.getOS400Helper().getSystemCommandOutput(queryWASInstallsScript, queryWASInstallsScript);
                
                // Splitting on ':' leaves each field's value at the start of the next piece, just
                // before the label of the following field.
                String [] scriptOutputToParse = output.split(":");
                // The labels must appear in this order in consecutive pieces; the label index
                // tagCount records how far through one record the parse has got.
                String [] tags = { "OFFERING ID","EXPRESS","INSTALLATION LOCATION","INSTALLATION LIBRARY" };
                int tagCount = 0;
                String [] versionLocationData = new String[2];
                
                // after splitting on ':' each field's value sits in front of the next tag
                for (int i = 0; i < scriptOutputToParse.length; i++){
                    // Trimming before and after the search keeps surrounding whitespace and line
                    // breaks out of the stored values.
                    String currentElement = scriptOutputToParse[i].trim();
                    String currentElementUpperCase = currentElement.toUpperCase();
                    
                    // The label test uses the upper-cased piece, so labels match in any case,
                    // while values are cut from the original piece and keep their case.
                    if (currentElementUpperCase.contains(tags[tagCount])) {
                        if (tagCount >= 2) {
                            int tagIndex = currentElementUpperCase.indexOf(tags[tagCount]);
                            
                            versionLocationData[tagCount -2] = currentElement.substring(0,tagIndex).trim();
                        }
                        if (tagCount == 3) {
                            tagCount = 0;
                            // Once the fourth label is seen a record is complete; the version and
                            // location are passed as (version, location), matching the order used
                            // in getInstalledProduct.
                            wasExpressInstalledProduct = new WASExpressInstalledProduct(versionLocationData[0],versionLocationData[1]);
                            wasExpressInstalledProduct.setSupportBase(callerBase);
                            wasProducts.add(wasExpressInstalledProduct);
                            // The result array is rebuilt after each record, so it stays null when
                            // no complete record is found.
                            wasExpressInstalledProducts = (WASExpressInstalledProduct[]) wasProducts.toArray(new WASExpressInstalledProduct[0]);
                        } else {
                            tagCount++;
                        }
                    } else {
                        // A piece that lacks the expected label resets the parse to look for
                        // OFFERING ID, starting with the next piece.
                        tagCount = 0;
                    }
                }
            } else {
                // Without the script, only the fixed V6 base directory is checked, and a null
                // result from it makes the method return null.
                InstalledProduct was60InstalledProduct = getInstalledProduct(WAS60_INSTALL_DIR,callerBase);
                
                if(was60InstalledProduct != null) {
                    wasProducts.add(was60InstalledProduct);
                    wasExpressInstalledProducts=(WASExpressInstalledProduct[])wasProducts.toArray(new WASExpressInstalledProduct[0]);
                } else {
                    wasExpressInstalledProducts = null;
                }
            }
        } else {
            // The vpd is searched under two keys; either result may be null, and the two are
            // joined with the first key's products first.
            WASExpressInstalledProduct[] wasProducts60 = (WASExpressInstalledProduct[])getInstalledProducts(callerBase,"WSBAA60");
            WASExpressInstalledProduct[] wasProducts61 = (WASExpressInstalledProduct[])getInstalledProducts(callerBase,"WSBAA61");
                
            // len is the total found under both keys; when it is zero the method returns null
            // rather than an empty array.
            int len = 0;
            
            if(wasProducts60 != null) {
                len = wasProducts60.length;
            }
            
            if(wasProducts61 != null) {
                len += wasProducts61.length;
            }
                
            if(len > 0) {
                WASExpressInstalledProduct[] wasProductsAll = new WASExpressInstalledProduct[len];
                // j is where the second group's products start, which is the first group's length,
                // or 0 when the first group is null.
                int j = 0;
            
                if(wasProducts60 != null) {
                    for(int i = 0; i < wasProducts60.length; i++) {
                        wasProductsAll[i] = wasProducts60[i];
                    }
                    
                    j = wasProducts60.length;
                }
                
                if(wasProducts61 != null) {
                    for(int i = 0; i < wasProducts61.length; i++) {
                        wasProductsAll[j++] = wasProducts61[i];
                    }
                }
                
                wasExpressInstalledProducts = wasProductsAll;
            } else {
                wasExpressInstalledProducts = null;
            }
            
            
        }
        WASExpressInstalledProduct[] products = wasExpressInstalledProducts;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(products, getInstalledProductsPart);
        return products;
    }
    
    /**
     * Finds the WAS Express installations registered in the vpd under the given key
     * 
     * @param callerBase SupportBase Object
     * @param vpdKey vpdKey to be searched in vpd
     * @return Array of InstalledProduct Objects
     */
    private InstalledProduct[] getInstalledProducts(SupportBase callerBase, String vpdKey) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getInstalledProductsVpdPart, Factory.makeJP(getInstalledProductsVpdPart, this, this, callerBase, vpdKey));
        
        WASExpressInstalledProduct[] wasExpressInstalledProducts = null;
        
        String[] locations = null;
        
        SupportHelper helper = callerBase.getHelper();
        
        try {
            // The vpd uid on the caller's base selects which key getVpdInstallLocationArray reads,
            // and it is cleared right after the lookup so that later uses of the base do not see
            // this key.
            callerBase.setVpdUid(vpdKey);
            
            locations = helper.getVpdInstallLocationArray(callerBase);
            
            callerBase.setVpdUid(null);
            
            // With no locations the result stays null; with locations but no accepted Express
            // install it is an empty array.
            if((locations != null) && (locations.length != 0)) {
                ArrayList wasProducts = new ArrayList();
                
                for(int i = 0; i < locations.length; i++) {
                    // Each location goes through the same directory and .product checks as a
                    // direct getInstalledProduct call, and only non-null results are kept.
                    WASExpressInstalledProduct wasInstalledProduct = (WASExpressInstalledProduct)getInstalledProduct(locations[i],callerBase);
                    
                    if(wasInstalledProduct != null) {
                        wasInstalledProduct.setSupportBase(callerBase);
                        wasProducts.add(wasInstalledProduct);
                    }
                }
                
                wasExpressInstalledProducts = (WASExpressInstalledProduct[])wasProducts.toArray(new WASExpressInstalledProduct[0]);
            }
        } catch(Exception e) {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, exceptionHandlerPart);
            Exception e1 = e;
            // Any exception is only logged; because the result array is assigned as the last step
            // of the try block, a failure leaves it null.
            JSDTMessageLogger.logMessage(e1.getMessage());
        }
        WASExpressInstalledProduct[] products = wasExpressInstalledProducts;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(products, getInstalledProductsVpdPart);
        return products;
    }
    
    /**
     * Returns the correct SupportBase object
     * 
     * @return SupportBase object
     */
    private SupportBase getSupportBase() {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getSupportBasePart, Factory.makeJP(getSupportBasePart, this, this));
        // The platform is chosen once; when none of the checks match, the field stays null and is
        // tested again on the next call.
        if (theSupportBase == null) {
            if (BeanUtils.isWindows()) {
                theSupportBase = new SupportWindowsBase();
            } else if (BeanUtils.isLinux()) {
                theSupportBase = new SupportLinuxBase();
            } else if (BeanUtils.isOS400()) {
                theSupportBase = new SupportOS400Base();
            } else if (BeanUtils.isAix()) {
                theSupportBase = new SupportAixBase();
            } else if (BeanUtils.isSunOs()) {
                theSupportBase = new SupportSolarisBase();
            } else if (BeanUtils.isHPUX()) {
                theSupportBase = new SupportHPUXBase();
            }
        }
        if (theSupportBase != null) {
            // The message bundle is set on every call, so a base created elsewhere would also get
            // it before any lookup.
            theSupportBase.setMainResources("com.ibm.jsdt.support.CBN_SupportMessagesNls");
        }
        SupportBase base = theSupportBase;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(base, getSupportBasePart);
        return base;
    }
}
