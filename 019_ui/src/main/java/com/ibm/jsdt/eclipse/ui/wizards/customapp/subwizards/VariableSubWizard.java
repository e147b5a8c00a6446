package com.ibm.jsdt.eclipse.ui.wizards.customapp.subwizards;

import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.customapp.SubWizardInfo;
import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.VariablesMasterPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * This class is base class for handling application specific variables.  The data is backed by the
 * customAppInfo class.
 */
public class VariableSubWizard extends EasyWizard {

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2009.";

    /**
     * Prefix for generated names when no usable suggestion exists, e.g. "variable_" plus counter 3
     * gives "variable_3".
     */
    public static final String DEFAULT_VARIABLE_STUB = "variable_";

    /**
     * Shared by every instance and only ever incremented, so generated suffixes keep rising across
     * wizards and are not reused.
     */
    private static int suffixCtr = 0;

    private CustomAppInfo customAppInfo;

    /**
     * Maps names to wizard pages.
     */
    private HashMap<String, IWizardPage> nameToPageMap;

    private VariableAssociationsSubPage variableAssociationsSubPage;

    private CustomAppWizard mainWizard;

    private List<VariableSubPage> variablePages;

    private VariablesMasterPage variablesMasterPage;

    private SubWizardInfo subWizardInfo;

    /**
     * This is to indicate if the variable info being presented is for editing an existing variable or adding a new one.
     */
    private boolean isEdit;

    /**
     * @param page
     * @param title
     * @param image
     * @param customAppInfo
     * @param mainWizard
     */
    public VariableSubWizard(CustomSubPage page, String title, ImageDescriptor image, CustomAppInfo customAppInfo, CustomAppWizard mainWizard) {
        // Defaults to adding a new variable rather than editing one.
        this(page, title, image, customAppInfo, mainWizard, false);
    }

    /**
     * @param page
     * @param title
     * @param image
     * @param customAppInfo
     * @param mainWizard
     * @param edit
     */
    public VariableSubWizard(CustomSubPage page, String title, ImageDescriptor image, CustomAppInfo customAppInfo, CustomAppWizard mainWizard, boolean edit) {
        super(page, title, image, true);
        setCustomAppInfo(customAppInfo);
        setHelpAvailable(false);
        setMainWizard(mainWizard);
        setEdit(edit);
    }

    /**
     * @return Returns the customAppInfo.
     */
    public CustomAppInfo getCustomAppInfo() {
        return customAppInfo;
    }

    /**
     * @param customAppInfo The customAppInfo to set.
     */
    private void setCustomAppInfo(CustomAppInfo customAppInfo) {
        this.customAppInfo = customAppInfo;
    }

    /**
     * Created lazily, so this never returns null.
     */
    public HashMap<String, IWizardPage> getNameToPageMap() {

        if (nameToPageMap == null) {

            nameToPageMap = new HashMap<String, IWizardPage>();
        }

        return nameToPageMap;
    }

    private VariableAssociationsSubPage getVariableAssociationsPage() {
        return variableAssociationsSubPage;
    }

    private void setVariableAssociationsPage(VariableAssociationsSubPage page) {
        variableAssociationsSubPage = page;
    }

    /**
     * @return Returns the mainWizard.
     */
    public CustomAppWizard getMainWizard() {
        return mainWizard;
    }

    /**
     * @param mainWizard The mainWizard to set.
     */
    private void setMainWizard(CustomAppWizard mainWizard) {
        this.mainWizard = mainWizard;
    }

    /**
     * @return Returns the variable pages.
     */
    public List<VariableSubPage> getVariablePages() {

        // Created lazily, so this never returns null, even after setVariablePages(null).
        if (variablePages == null) {

            variablePages = new ArrayList<VariableSubPage>();
        }

        return variablePages;
    }

    /**
     * @param variableDummyPages The variable pages to set.
     */
    public void setVariablePages(List<VariableSubPage> variableDummyPages) {
        this.variablePages = variableDummyPages;
    }

    /**
     * @return Returns the applicationVariablesMainPage.
     */
    public VariablesMasterPage getVariablesMasterPage() {
        return variablesMasterPage;
    }

    /**
     * @param applicationVariablesMainPage The applicationVariablesMainPage to set.
     */
    public void setVariablesMasterPage(VariablesMasterPage applicationVariablesMainPage) {
        this.variablesMasterPage = applicationVariablesMainPage;
    }

    /**
     * @return Returns the subWizardInfo.
     */
    public SubWizardInfo getSubWizardInfo() {
        return subWizardInfo;
    }

    /**
     * @param subWizardInfo The subWizardInfo to set.
     */
    public void setSubWizardInfo(SubWizardInfo subWizardInfo) {
        this.subWizardInfo = subWizardInfo;
    }

    /**
     * Get the ComponentIntegrationBus from the wizard
     *
     * @return ComponentIntegrationBus from the wizard
     */
    public ComponentIntegrationBus getBus() {
        // Requires the main wizard to be set; a null main wizard throws NullPointerException here.
        return getMainWizard().getBus();
    }

    /**
     * Rebuilds the variable pages for the given associations, reusing cached pages where possible.
     */
    public void updateCreateVariablePages(Set<IVariableAssociation> ivas) {

        // A fresh list is built on every call and replaces the previous page list at the end, so
        // pages not matched this time are dropped from it.
        List<VariableSubPage> pages = new ArrayList<VariableSubPage>();

        VariableSubPage tmpPage = null;
        String shortName = null;
        CustomAppVariable cav = null;

        // Sub wizard info and the master page must be set before this is called. An empty set
        // still yields exactly one page, for a new unlinked variable.
        if (ivas.size() > 0) {
            for (IVariableAssociation iva : ivas) {
                /**
                 * Check to see if there's an entry in the variable cache.  This means we've already
                 * visted the page once, so lets look into the variables cache to populate it.
                 */
                if (getSubWizardInfo().getCustomAppVariableCache().containsKey(iva.getQualifiedKey())) {

                    /**
                     * We must have visted the page already when the key was linked.
                     */
                    cav = getSubWizardInfo().getCustomAppVariableCache().get(iva.getQualifiedKey());

                    /**
                     * Set variable pages
                     */
                    tmpPage = getVariablesMasterPage().getCachedVariablePage(cav.getName());
                    // Pages are cached by variable name, so a hit reuses the existing page instead
                    // of creating a second page for the same variable.
                    if (tmpPage == null) {
                    tmpPage = new VariableSubPage(cav, this);
                        // Add the page to the cache
                    getVariablesMasterPage().cacheVariablePage(tmpPage);
                    }
                } else {
                    /**
                     * This is where we need to create a new variable page based on he suggested variable name.
                     */
                    shortName = getSuggestedVariableName(iva);

                    // The cache lookup uses the name just suggested, so a previously cached page
                    // with that name is reused.
                    tmpPage = getVariablesMasterPage().getCachedVariablePage(shortName);
                    if (tmpPage == null) {

                        tmpPage = new VariableSubPage(shortName, iva, this);
                        // Add the page to the cache
                    getVariablesMasterPage().cacheVariablePage(tmpPage);
                }
                }

                // Pages follow the iteration order of the given set.
                pages.add(tmpPage);
            }
        } else {

            /**
             * There were no associated variables on the page.  We still need to create a new variable
             * so lets create one.
             */
            VariableSubPage vsb = new VariableSubPage(new CustomAppVariable(CustomAppVariable.TYPE.STRING, getSubWizardInfo().getSuggestedUnlinkedVariableName()), this);

            /**
             * Cache and add the unlinked variable page.
             */
            getVariablesMasterPage().cacheVariablePage(vsb);
            pages.add(vsb);
        }
        setVariablePages(pages);
    }

    /**
     * Provide a suggested variable name that should be used in the page.
     *
     * @param iva The IVariableAssociation key being repesented by this variable
     * @return The variable name
     */
    protected String getSuggestedVariableName(IVariableAssociation iva) {
        // A name cached for this key wins. Otherwise a suggestion of at least two characters is
        // used, else a generated "variable_" name.
        String vName = "";

        CustomAppVariable previousCav = getSubWizardInfo().getCustomAppVariableCache().get(iva.getQualifiedKey());
        if (previousCav != null) {
            vName = previousCav.getName();
        } else {
            String suggestedName = iva != null ? iva.getSuggestedVariableName() : null;

            if (suggestedName != null && suggestedName.length() >= 2) {
                vName = suggestedName;
            } else {
                vName = new StringBuilder(DEFAULT_VARIABLE_STUB).append(String.valueOf(++suffixCtr)).toString();
            }

            // A name that already has a cached page is accepted even if not unique, because it is
            // the same variable. Each retry appends a new counter to the original suggestion, or
            // to the default prefix when there is no usable suggestion, rather than the last
            // candidate. For example, "port" taken with the counter at 4 gives "port5", then "port6".
            while (getVariablesMasterPage().getCachedVariablePage(vName) == null && !getCustomAppInfo().isVariableNameUnique(vName)) {
                vName = new StringBuilder(suggestedName != null && suggestedName.length() >= 2 ? suggestedName : DEFAULT_VARIABLE_STUB).append(String.valueOf(++suffixCtr)).toString();
            }

        }

        return vName;
    }

    /**
     * This method builds the variable pages for editing the given variables, skipping the
     * first entry of the list and reusing cached pages where possible.
     */
    public void addEditVariablePages(List<CustomAppVariable> cavList) {
        // The first list entry never gets a page. A list of zero or one entries therefore leaves
        // an empty page list.
        List<VariableSubPage> pages = new ArrayList<VariableSubPage>();

        VariableSubPage tmpPage = null;
        String shortName = null;
        CustomAppVariable cav = null;

        if (cavList.size() > 1) {
            Iterator<CustomAppVariable> it = cavList.iterator();
            /**
             * Skip the first entry of the list
             */
            it.next();

            while (it.hasNext()) {
                cav = it.next();
                /**
                 * Check to see if there's an entry in the variable cache.  This means we've already
                 * visted the page once, so lets look into the variables cache to populate it.
                 */
                if (getSubWizardInfo().getCustomAppVariableCache().containsKey(cav.getQualifiedKey())) {

                    /**
                     * Set variable pages
                     */
                    tmpPage = getVariablesMasterPage().getCachedVariablePage(cav.getName());
                    // In both branches the page cache is keyed by the variable's name, not its
                    // qualified key.
                    if (tmpPage == null) {
                    tmpPage = new VariableSubPage(cav, this);
                        // Add the page to the cache
                    getVariablesMasterPage().cacheVariablePage(tmpPage);
                    }
                } else {
                    /**
                     * Look up or create the variable page based on the variable name.
                     */
                    shortName = cav.getName();

                    tmpPage = getVariablesMasterPage().getCachedVariablePage(shortName);
                    if (tmpPage == null) {

                        tmpPage = new VariableSubPage(cav, this);
                        // Add the page to the cache
                    getVariablesMasterPage().cacheVariablePage(tmpPage);
                }
                }

                pages.add(tmpPage);
            }
        }
        // The page list is replaced even when it is empty.
        setVariablePages(pages);
    }

    /**
     * @return Returns the isEdit.
     */
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * @param isEdit The isEdit to set.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
