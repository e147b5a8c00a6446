/*
 * Builds the two-column general-settings page of the application editor. Column 0 holds basic and
 * advanced configuration, which both edit the model's "applicationInformation" child. Column 1
 * holds translation languages, operating systems and, only when a certain jar file exists on disk,
 * an application prerequisites part. The jar check runs once in doCreateParts, and its result is
 * kept in a field so that doSetModel touches the prerequisites part only when it was created.
 */
package com.ibm.jsdt.eclipse.editors.pages.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.parts.application.AdvancedConfigurationPart;
import com.ibm.jsdt.eclipse.editors.parts.application.ApplicationPrerequisitesPart;
import com.ibm.jsdt.eclipse.editors.parts.application.BasicConfigurationPart;
import com.ibm.jsdt.eclipse.editors.parts.common.OperatingSystemsPart;
import com.ibm.jsdt.eclipse.editors.parts.common.TranslationLanguagesPart;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;

import java.io.File;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.forms.IManagedForm;

public class GeneralPage extends AbstractPage {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006."; //$NON-NLS-1$

    private BasicConfigurationPart general;
    private AdvancedConfigurationPart advanced;
    private TranslationLanguagesPart languages;
    private OperatingSystemsPart operatingSystems;
    private ApplicationPrerequisitesPart prerequisites;
    /**
     * Set by the jar check during doCreateParts and read in doSetModel; while it is false the
     * prerequisites field stays null, so every use of that part is guarded by this flag.
     */
    private boolean isItascaInstalled = false;
    
    public GeneralPage() {
        super(EditorPlugin.getResourceString("application_general_page_title"), 2, "ApplicationEditor_General_context", //$NON-NLS-1$ //$NON-NLS-2$
                "com.ibm.jsdt.eclipse.editors.pages.General"); //$NON-NLS-1$
    }

    protected void doCreateParts(IManagedForm form) {
        general = new BasicConfigurationPart(this, getColumn(0));
        advanced = new AdvancedConfigurationPart(this, getColumn(0));
        // The advanced part starts collapsed, so the page opens showing the basic settings.
        advanced.setExpanded(false);

        languages = new TranslationLanguagesPart(this, getColumn(1), "ApplicationEditor_General_Languages_context"); //$NON-NLS-1$
        operatingSystems = new OperatingSystemsPart(this, getColumn(1), "ApplicationEditor_General_OS_context"); //$NON-NLS-1$
        
        // Only show Itasca Prerequisite reference if Itasca is installed in Solution Enabler install dir. 
        isItascaInstalled = isItascaInstalled();
        // The check happens only at part-creation time, so adding or removing the jar afterwards
        // has no effect on this page until its parts are created again.
        if ( isItascaInstalled ) {
        	prerequisites = new ApplicationPrerequisitesPart(this, getColumn(1));
        	prerequisites.setExpanded(false);
        }
    }

    public void doSetModel() {
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof ApplicationModel);

            general.setModel(getModel().getChild("applicationInformation")); //$NON-NLS-1$
            advanced.setModel(getModel().getChild("applicationInformation")); //$NON-NLS-1$
            languages.setModel(getModel().getChild("translationLanguages")); //$NON-NLS-1$
            // Operating systems are read one level deeper, from the "operatingSystems" child of
            // "applicationInformation".
            operatingSystems.setModel(getModel().getChild("applicationInformation").getChild( //$NON-NLS-1$
                    "operatingSystems")); //$NON-NLS-1$
            if ( isItascaInstalled ) {
            	prerequisites.setModel(getModel().getChild("prerequisites")); //$NON-NLS-1$
            }
        } else {
            general.setModel(null);
            advanced.setModel(null);
            languages.setModel(null);
            operatingSystems.setModel(null);
            if ( isItascaInstalled ) {
            	prerequisites.setModel(null);
            }
        }
    }

    /**
     * Expects a model to be set; lists the application-information and translation-language
     * children, not the prerequisites child.
     */
    protected AbstractModel[] doGetRelevantModels() {
        return new AbstractModel[] { getModel().getChild("applicationInformation"), //$NON-NLS-1$
                getModel().getChild("translationLanguages") }; //$NON-NLS-1$
    }    
    
    /**
     * Return whether Itasca is installed.
     *
     * @return boolean whether Itasca is installed or not.
     */
    protected boolean isItascaInstalled() {

        // Looks for Itasca/AZQ_Component.jar under the Solution Enabler install directory, joined
        // with "/" separators; only the file's existence is tested.
        File jarFile = new File(MainPlugin.getDefault().getSolutionEnablerInstallDir() 
        						+ "/" + "Itasca" //$NON-NLS-1$ //$NON-NLS-2$
        						+ "/" + "AZQ_Component.jar"); //$NON-NLS-1$ //$NON-NLS-2$
        return jarFile.exists();   
    }
}
