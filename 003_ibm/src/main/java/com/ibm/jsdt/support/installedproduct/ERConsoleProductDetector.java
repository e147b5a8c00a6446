package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.support.SupportBase;

/**
 * Product detector for the ER console.  This detector should find any previously installed consoles.
 *
 */
public class ERConsoleProductDetector implements ProductDetector {

    public ERConsoleProductDetector(){}

    /** {@inheritDoc} **/
    @Override
    public InstalledProduct getInstalledProduct(String location, SupportBase callerBase) {
        ERConsoleInstalledProduct theProduct = null;
        // The cast holds because getInstalledProducts only ever builds an
        // ERConsoleInstalledProduct array or returns null.
        ERConsoleInstalledProduct consoleInstalledProducts[] = (ERConsoleInstalledProduct[]) getInstalledProducts(callerBase);
        
        //if we have a console installed, lets verify that it's actually where they are looking for it.
        if (consoleInstalledProducts != null && consoleInstalledProducts.length != 0) {
           if (callerBase.getHelper().isSameDirectoryName(location, consoleInstalledProducts[0].getInstalledLocation())){ // could be any version stored in the vpd
               theProduct = consoleInstalledProducts[0];   
           }
        }            
        // Null when no console is recorded or when its recorded location differs from the
        // requested one.
        return theProduct;
    }

    /** {@inheritDoc} **/
    @Override
    public InstalledProduct[] getInstalledProducts(SupportBase callerBase) {
        ERConsoleInstalledProduct consoleInstalledProducts[] = null;
        StringBuffer traceBuffer = new StringBuffer();
        
        // This must run before the version and location lookups below, since both read the vpd
        // through callerBase and would otherwise use whatever uid it held before.
        callerBase.setVpdUid(CONSOLE_VPD_KEY);

        // the console only counts as installed when the vpd holds both a version and a location
        String installedVersion = getConsoleVersion(callerBase);
        String installedLocation = getConsoleLocation(callerBase);
        boolean productFound = (installedVersion != null && installedLocation != null);
        
        if(productFound){
            traceBuffer.append(BeanUtils.NEWLN + "ER Console found at location  = " + installedLocation + " version =" +  installedVersion);
            consoleInstalledProducts = new ERConsoleInstalledProduct[1];
            consoleInstalledProducts[0] = new ERConsoleInstalledProduct(installedVersion, installedLocation);
            consoleInstalledProducts[0].setSupportBase(callerBase);
        }
        
        callerBase.trace(traceBuffer.toString());
        
        // Null, not an empty array, when nothing is found; the array never holds more than one
        // entry.
        return consoleInstalledProducts;
    }
    
    /**
     * @param theBase - Class used to do the work.
     * @return the first console version stored in the vpd, or null if there is none.
     */
    private String getConsoleVersion(final SupportBase theBase) {
        String returnValue = null;
        StringBuffer traceBuffer = new StringBuffer();
        // Only element 0 is used and any further versions are ignored; a null or empty array
        // yields null.
        final String verList[] = theBase.getHelper().getVpdVersionArray(theBase);
        
        if (verList != null && verList.length > 0) {
            traceBuffer.append(BeanUtils.NEWLN + "ER Console version in vpd = " + verList[0]);
            returnValue = verList[0];
        }
        theBase.trace(traceBuffer.toString());
        return returnValue;
    }
    
    /**
     * @param theBase - Class used to do the work.
     * @return the first console install location stored in the vpd, or null if there is none.
     */
    private String getConsoleLocation(final SupportBase theBase) {
        String returnValue = null;
        StringBuffer traceBuffer = new StringBuffer();

        // Element 0 here is paired with element 0 of the version array to form the single
        // installed product.
        final String locList[] = theBase.getHelper().getVpdInstallLocationArray(theBase);
        
        if (locList != null && locList.length > 0) {
            traceBuffer.append(BeanUtils.NEWLN + "ER Console Location in vpd = " + locList[0]);
            returnValue = locList[0];
        }
        theBase.trace(traceBuffer.toString());
        return returnValue;
    }
    
    private static final String CONSOLE_VPD_KEY = "IBM_IR_Console";
}
