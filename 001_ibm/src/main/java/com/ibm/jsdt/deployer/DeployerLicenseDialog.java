package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.HtmlPrinter;
import com.ibm.jsdt.main.AbstractLicenseDialog;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.splitpane.SerializedGroup;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * License dialog shown by the deployer for the groups being installed.
 */
public class DeployerLicenseDialog extends AbstractLicenseDialog implements ActionListener {

    private static final String copyright = "(C) Copyright Example Vendor 2003, 2006. ";

    private DeployerManager deployerManager;
    private Vector groups;

    /**
     * Constructor
     * @param deployerManager
     * @param groups
     */
    public DeployerLicenseDialog(DeployerManager deployerManager, Vector groups) {
        super(deployerManager.getMainManager());
        // groups and deployerManager are set before getLicenseText and getFrame run below, because
        // both read them.
        this.groups = groups;
        this.deployerManager = deployerManager;

        this.txt = getLicenseText(); // Obtain the license text
        this.panel = new AbstractLicenseDialog.LicensePanel(this, this); // Create a panel for the pop-up
        panel.getAccessibleContext().setAccessibleName(licenseName);
        // Modal and owned by the wizard's dialog, so the wizard controller must exist when this is
        // constructed.
        this.dialog = new JDialog(getFrame(), licenseName, true);
        this.dialog.getRootPane(); // create root pane
        this.dialog.getContentPane().add(panel, BorderLayout.CENTER); // Populate the dialog with the license
                                                                        // panel
    }

    /**
     * @return JFrame the frame for this dialog.
     */
    protected JFrame getFrame() {
        return deployerManager.getDeployerWizardController().getDialog();
    }

    /**
     * @return Vector the groupings for this dialog.
     */
    protected Vector getGroups() {
        return groups;
    }

    /**
     * Responds to button presses, and holds the user's response in a variable
     */
    public void actionPerformed(ActionEvent e) {
        String tempString = e.getActionCommand();

        // AGREE marks every group accepted and sets code 0, and DISAGREE marks them declined with
        // 1. DeployerManager treats only 0 as agreement, and other commands leave the code
        // untouched.
        if (tempString.equals("AGREE")) {
            for (Enumeration enumeration = getGroups().elements(); enumeration.hasMoreElements();) {
                SerializedGroup group = (SerializedGroup) enumeration.nextElement();
                group.setLicenseAgreement(true);
            }

            destroylicenseDialog();
            setAcceptanceCode(0);
        }

        if (tempString.equals("DISAGREE")) {
            for (Enumeration enumeration = getGroups().elements(); enumeration.hasMoreElements();) {
                SerializedGroup group = (SerializedGroup) enumeration.nextElement();
                group.setLicenseAgreement(false);
            }
            destroylicenseDialog();
            setAcceptanceCode(1);
        }

        if (tempString.equals("PrintButton")) {
            HtmlPrinter hp = new HtmlPrinter(textArea.getText(), 10);
            hp.print();
        }
    }

    /**
     * Returns the suite license or, when no suite license is set, the licenses of
     * all software in the groups.
     * @return licenseText the concatenated text of licenses, for use in HTML
     */
    protected String getLicenseText() {
        String licenseText = mgr.getSuiteLicense();
        if (licenseText != null && !licenseText.equals("")) {
            // handle presentation correctly with and without html formatting.
            if (licenseText.indexOf('<') == -1) {
                licenseText = licenseText.replaceAll("\n", "<br>");
            }
        }
        // if the suite license isn't set, then derive it from the contents of the solution:
        else {
            // Consolidate and create the license text, by looping through the software objects contained
            // the groupings.
            // The same software may be contained in multiple groups, so we use a set to keep track:
            Set descriptions = new LinkedHashSet();
            for (Enumeration enumeration = getGroups().elements(); enumeration.hasMoreElements();) {
                SerializedGroup tempGroup = (SerializedGroup) enumeration.nextElement();
                descriptions.addAll(tempGroup.getSoftwareDescriptionSet());
            }

            StringBuffer description = new StringBuffer();
            for (Iterator iterator = descriptions.iterator(); iterator.hasNext();) {
                ProductDescription desc = (ProductDescription) iterator.next();
                String descriptionText = desc.getLicense();
                if (descriptionText != null && descriptionText.indexOf('<') == -1) {
                    descriptionText = descriptionText.replaceAll("\n", "<br>"); // handle presentation correctly with and without html formatting.
                }
                // Entries with a null or empty license are left out, name included. Each kept one
                // adds "<b>name</b><br>text<br><br>".
                if ((descriptionText != null) && !descriptionText.equals("")) {
                    // place the name in bold:
                    description.append("<b>" + desc.getName() + "</b>" + "<br>");
                    // the descriptive text:
                    description.append(descriptionText);
                    // and a blank line:
                    description.append("<br><br>");
                }
            }
            // trim removes only whitespace, so the final "<br><br>" stays. With no licenses the
            // result is "".
            licenseText = description.toString().trim();
        }

        // No dialog is needed when the text is null or empty.
        showLicenseDialog = licenseText != null && !licenseText.equals("");

        return licenseText;
    }

    public void displayLicense() {
        setVisible();
    }

}
