/*
 * Builds the standard application configuration page: doCreateControl adds the shared base parts
 * in a fixed order, always including the mail-in document part, then resizes the page and
 * refreshes the wizard buttons.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.appconfig;

import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;

import org.eclipse.swt.widgets.Composite;

public class SATApplicationConfigurationPage extends ApplicationConfigurationPage {
    
    private static final String copyright = "(C) Copyright Example Vendor 2008."; //$NON-NLS-1$
    
    public SATApplicationConfigurationPage(DominoApplication thisApp) {
        super(thisApp);
    }
    
    public void doCreateControl(Composite parent) {
        super.doCreateControl(parent);
        
        createTitlePart(parent);
        createFilenamePart(parent);
        // Passes false to the ACL part, where the Foundations variant passes true.
        createAclPart(parent, false);
        createFullTextIndexPart(parent);
        createMailInDocumentPart(parent);
        createRefreshPart(parent);
        createAgentPart(parent);
        checkIfPageNeedsToBeResized();
        updateButtons();
    }

}
