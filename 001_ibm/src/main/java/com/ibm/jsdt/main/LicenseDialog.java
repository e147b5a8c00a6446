package com.ibm.jsdt.main;

import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.splitpane.Group;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JFrame;

public class LicenseDialog extends AbstractLicenseDialog implements ActionListener {
    
    // Static Constants.
    private static final String copyright = "(C) Copyright Example Vendor 1999, 2003. ";

    // Constants.
    public static final char GROUP_INSTALL = 1;
    public static final char MACHINES_INSTALL = 2;

    // Members.
    private Group group;
    

    /**
     * The constructor creates a LicenseDialog
     * @param mgr the main interface manager
     */
    public LicenseDialog(MainManager mgr) {
        super(mgr);
    }

    /**
     * Does nothing.
     * @param e is ignored.
     */
    public void actionPerformed(ActionEvent e) {
    }
    
    /**
     * Returns the suite license, or the combined licenses of the group's software
     * if there is no suite license, and records whether there is a license to show.
     */
    protected String getLicenseText() {
        // A non-empty suite license takes precedence over the per-software licenses.
        String licenseText = mgr.getSuiteLicense();
        
        if (licenseText == null || licenseText.equals("")) {
            // Copying into a HashSet drops duplicate descriptions, and the licenses then come out
            // in no defined order.
            HashSet softwareDescriptionSet = (HashSet)new HashSet(getGroup().getSoftwareDescriptionSet());
            // get a list of the licenses to display
            if (softwareDescriptionSet != null) {
                String lineSep = System.getProperty("line.separator");
                StringBuffer requiredInputsBuffer = new StringBuffer();
                for (Iterator softwareDescriptionIter = softwareDescriptionSet.iterator(); softwareDescriptionIter.hasNext();) {
                    ProductDescription softwareDescription = (ProductDescription)softwareDescriptionIter.next();
                    String softwareLicense = softwareDescription.getLicense();
                    // Software with a null or empty license is left out of the text.
                    if (softwareLicense != null && !softwareLicense.equals("")) {
                        // Each entry is the name, then the license, then a blank line. trim below
                        // removes the separators after the last entry.
                        requiredInputsBuffer.append(softwareDescription.getName() + lineSep);
                        requiredInputsBuffer.append(softwareLicense);
                        requiredInputsBuffer.append(lineSep + lineSep);
                    }
                }
                
                licenseText = requiredInputsBuffer.toString().trim();
            
            }
        }
        
        // No dialog is shown when the text is null or empty, including when no software has a
        // license.
        showLicenseDialog = licenseText != null && !licenseText.equals("");
        
        return licenseText;
   }
    
    /**
     * Returns the main JFrame that this dialog is using.
     * @return the main JFrame
     */
    protected JFrame getFrame() {
        return mgr.getFrame();
    }
    
    /**
     * Returns the group object this dialog is dependent on
     * @return the group object
     */
    protected Group getGroup() {
        return group;
    }
}
