package com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards;

import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.responsefile.XmlDataLoader;
import com.ibm.jsdt.eclipse.main.responsefile.XmlNode;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.responsefile.NodeHyperLinkSelectionEvent;
import com.ibm.jsdt.eclipse.ui.responsefile.NodeHyperLinkSelectionListener;
import com.ibm.jsdt.eclipse.ui.responsefile.XmlContentViewer;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * This page will be used as the Select Values page to display a given XML file  and allow the user
 * to select values (i.e. Nodes) from the file to be associated with installer variables.
 */
public class XmlFileDisplayPage extends CustomSubPage implements NodeHyperLinkSelectionListener {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Sample Vendor 2008.";

    /**
     * A Browser is used to display the content
     */
    private Browser browser;

    /**
     * Used to store the position of the browser window.
     */
    private Map<String, Integer> loadProperties = new HashMap<String, Integer>();

    /**
     * Used to store the position of the browser window.
     */
    private Map<String, Integer> readProperties = new HashMap<String, Integer>();

    private Map wrapperMapper = null;

    /**
     * ResponseData data loader for the Xml file.
     */
    private XmlDataLoader dataLoader;

    private XmlContentViewer viewer;

    /**
     * ComponentIntegrationBus
     */
    private ComponentIntegrationBus bus;

    /**
     *
     * Constructor.
     */
    public XmlFileDisplayPage(XmlDataLoader loader, ComponentIntegrationBus bus) {
        // The page id and the second argument reuse the values of the variable associations sub
        // page.
        super(VariableAssociationsSubPage.class.getName(), "customapp_wizard_variable_associations_subpage");

        setTitle(UiPlugin.getResourceString("customapp_add_variable_associations_subpage_title"));
        setDescription(UiPlugin.getResourceString("customapp_add_variable_associations_subpage_description"));

        setDataLoader(loader);
        setBus(bus);
    }

    @Override
    /**
     * @see com.ibm.jsdt.eclipse.ui.wizards.pages.EasyWizardPage#doPreEnterPanelActions()
     */
    public void doPreEnterPanelActions() {
        // Registered on every entry and removed in doExitPanelActions, so each visit holds one
        // registration.
        getViewer().addLinkSelectionListener(this);
        // Entering the page reloads the content from the top without keeping the scroll position.
        updateBrowser(false);
        updateButtons();
    }

    /**
     * Updates the Browser Display.
     *
     * @param preservePosition The browser position is preserved
     */
    protected void updateBrowser(final boolean preservePosition) {
        updateBrowser(getDataLoader().getMarkupContent().toString(), preservePosition);
    }

    /**
     * Updates the Browser Display with the passed in text.
     * @param text - The text to display in the browser
     * @param preservePosition Whether the position in the browser window should be preserved on insertion of the new text.
     */
    protected void updateBrowser(final String text, final boolean preservePosition) {
        // SWT widgets must be touched on the display thread; syncExec also blocks the caller until
        // the update is done. Any exception is swallowed, leaving the previous content shown.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                try {
                    // Both maps are cleared first so a position read during an earlier update is
                    // never reused. Only when preservePosition is true are the values read by the
                    // script copied into loadProperties.
                    loadProperties.clear();
                    readProperties.clear();
                    if (preservePosition) {
                        // The script's own try/catch keeps content without a getProperties
                        // function from failing.
                        browser.execute("try { getProperties(); } catch(e) {}");
                        loadProperties.putAll(readProperties);
                    }

                    browser.setText(text);
                } catch (Exception e) {
                    // ignored
                }
            }
        });
    }

    @Override
    /**
     * @see com.ibm.jsdt.eclipse.ui.util.dialogpage.CustomSubPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    public void doCreateControl(Composite parent) {
         wrapperMapper = getMainWizard().getWrapperMapper();

         // The viewer exists only after this runs; doPreEnterPanelActions and doExitPanelActions
         // call it without a null check.
         setViewer(new XmlContentViewer(parent, getDataLoader().getXmlContent(), 1, MainPlugin.getDefault().getResourceString("rspview_display_file_label")));

        updateButtons();

    }

    @Override
    /**
     * @see com.ibm.jsdt.eclipse.ui.wizards.pages.EasyWizardPage#doIsPageComplete()
     */
    public boolean doIsPageComplete() {

        // This page never blocks completion. Any earlier error message is cleared.
        boolean complete = true;

        setErrorMessage(null);

        return complete;

    }

    @Override
    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPanel#performFinish()
     */
    public boolean performFinish() {

        //nothing to do

        return true;

    }

    /**
     * @see com.ibm.jsdt.eclipse.ui.responsefile.NodeHyperLinkSelectionListener#nodeLinkSelected(com.ibm.jsdt.eclipse.ui.responsefile.NodeHyperLinkSelectionEvent)
     */
    public void nodeLinkSelected(NodeHyperLinkSelectionEvent e) {
        XmlNode node = e.getNode();

        /**
         * Check we have a hyperlink.
         */
        if (node != null) {

            VariableSubPage tmpPage = null;

            // Variables are cached by the node's qualified key. A hit reopens the stored variable;
            // otherwise a new variable is built with a suggested name.
            if (getSubWizardInfo().getCustomAppVariableCache().containsKey(node.getQualifiedKey())) {

                /**
                 * Get from the cache
                 */
                CustomAppVariable cav = getSubWizardInfo().getCustomAppVariableCache().get(node.getQualifiedKey());

                tmpPage = new VariableSubPage(cav);
            } else {
                /**
                 * This is a new custom application variable
                 */
                String shortName = getWizard().getSuggestedVariableName(node);

                tmpPage = new VariableSubPage(new CustomAppVariable(node, shortName));
            }

            // Passing false opens the sub wizard in add mode. Its constructor makes tmpPage the
            // only variable page.
            XmlVariableSubWizard wizard = new XmlVariableSubWizard(tmpPage, UiPlugin.getResourceString("customapp_add_variable_title"), null, getMainWizard().getCustomAppInfo(), getMainWizard(), false);
            // The page is created before its wizard, so the back reference has to be set here.
            tmpPage.setWizard(wizard);

            wizard.setSubWizardInfo(getSubWizardInfo());

            // The sub wizard shares this page's variables master page so the refresh below acts on
            // the same page.
            wizard.setVariablesMasterPage(getVariablesMasterPage());
            // Initial dialog size is 450 by 500.
            wizard.setInitialSize(new Point(450, 500));
            // The dispose call and the master page refresh run right after open returns.
            wizard.open();
            wizard.dispose();
            /**
             * Refresh the parent page.
             */
            wizard.getVariablesMasterPage().doPreEnterPanelActions();
        }

        // Buttons are refreshed even when the event carried no node.
        updateButtons();
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPanel#doExitPanelActions()
     */
    public boolean doExitPanelActions() {
        getViewer().removeLinkSelectionListeners();
        return true;
    }

    /**
     * This method will be used to associate the Component Integration Bus with this page.
     *
     * @param bus The Component Integration Bus
     */
    private void setBus(ComponentIntegrationBus bus) {
        this.bus = bus;
    }

    /**
     * Gets the loader for the currently selected data source
     *
     * @return current loader
     */
    public XmlDataLoader getDataLoader() {
        return dataLoader;
    }

    /**
     * Sets the data loader for this page
     *
     * @param loader - loader to use for this page
     */
    public void setDataLoader(XmlDataLoader loader) {
        dataLoader = loader;
    }

    /**
     * @return Returns the viewer.
     */
    public XmlContentViewer getViewer() {
        return viewer;
    }
    /**
     * @param viewer The viewer to set.
     */
    public void setViewer(XmlContentViewer viewer) {
        this.viewer = viewer;
    }
}
