/*
 * Lets the user choose servlet class files and servlet web content files and, for each kind, a
 * subdirectory relative to the configuration's data directory where those files go.
 * doCreateControl builds two identical groups through addServletFilesPart, then attaches listeners
 * that copy each subdirectory field into the shared configuration and call updateButtons.
 * additionalChecks, run before the page is shown, hides the subdirectory row of any kind whose
 * files map is empty. doIsPageComplete requires at least one file and validates the subdirectory
 * of each non-empty kind with a lazily built validator, setting the page's error or info message.
 * getNextPage creates the following page once and reuses it.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.AbstractDominoFilesConfigurationPage;

import java.util.TreeMap;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class GatherServletFilesPage extends AbstractDominoFilesConfigurationPage {
    private static final String copyright = "(C) Copyright Acme Widgets 2009.";

    /**
     * Holds the widgets of one file group so later code can show or hide its subdirectory row and
     * read its text field; addServletFilesPart fills every field before returning it.
     */
    class ServletCollectionParts {
        Group group;
        Composite subDirectoryComposite;
        DecoratedTextField subDirectoryTextField;

        public ServletCollectionParts() {
        }

        public Group getGroup() {
            return group;
        }

        public void setGroup(Group group) {
            this.group = group;
        }

        public Composite getSubDirectoryComposite() {
            return subDirectoryComposite;
        }

        public void setSubDirectoryComposite(Composite subDirectoryComposite) {
            this.subDirectoryComposite = subDirectoryComposite;
        }

        public DecoratedTextField getSubDirectoryTextField() {
            return subDirectoryTextField;
        }

        public void setSubDirectoryTextField(DecoratedTextField subDirectoryTextField) {
            this.subDirectoryTextField = subDirectoryTextField;
        }

    }

    /**
     * Created on the first getNextPage call and then kept, so moving back and forth through the
     * wizard reuses one page instance.
     */
    private EasyWizardPage nextPage;
    private Validator pathValidator;
    /**
     * servletClasses and webContent stay null until doCreateControl runs, and additionalChecks and
     * doIsPageComplete dereference them, so those methods depend on the controls already existing.
     */
    ServletCollectionParts servletClasses;

    ServletCollectionParts webContent;

    public GatherServletFilesPage() {
        super("GatherServletFiles", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_servlets_gather_files");
        setTitle(UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_files_title"));
        setDescription(UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_files_description"));
        setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif"));

    }

    /**
     * Builds one group with a wrapped description, the inherited browse area bound to filesMap and
     * the data directory, and a labelled subdirectory field preset to subDirectoryDefault. No
     * listener is attached here, so the initial setText does not write back to the configuration.
     */
    public ServletCollectionParts addServletFilesPart(Composite parent, String groupLabel, String groupDescription, TreeMap<String, String> filesMap, String subDirectoryDefault,
            String subDirectoryTooltipText) {
        ServletCollectionParts part = new ServletCollectionParts();

        Group group = new Group(parent, SWT.NONE);
        group.setText(groupLabel);
        // GRAB_VERTICAL on both groups makes them share any extra page height.
        group.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL));
        group.setLayout(new GridLayout(1, false));
        part.setGroup(group);

        // place group description
        Label description = new Label(group, SWT.WRAP);
        // The width hint of 100 lets the wrapping label narrow to the group's width, so long
        // description text does not set the page's width.
        description.setLayoutData(GridDataFactory.fillDefaults().hint(100, SWT.DEFAULT).create());
        description.setText(groupDescription);

        // add the browser selection command button.
        Composite dataDirectoryBody = createBrowseBody(group, filesMap, null, configuration.getDataDir(), false);
        // The cast assumes createBrowseBody gives its composite a GridLayout, and it throws
        // ClassCastException otherwise. Zero margins line the browse controls up with the group's
        // other children.
        GridLayout layout = (GridLayout) dataDirectoryBody.getLayout();
        layout.marginWidth = 0;
        layout.marginHeight = 0;

        // label and text field for sub directory if files are not written to the root of the Domino data directory
        Composite subDirectoryComposite = new Composite(group, SWT.NONE);
        // Kept as a GridData because enableSubDirectoryComposite casts this layout data back to
        // GridData to toggle exclude.
        GridData subDirectoryData = new GridData(GridData.FILL_HORIZONTAL);
        subDirectoryComposite.setLayoutData(subDirectoryData);
        subDirectoryComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        Label subDirectoryLabel = new Label(subDirectoryComposite, SWT.NONE);
        subDirectoryLabel.setText(UiPlugin.getResourceString("dominoapp_dominofiles_datadirrelativepath"));
        part.setSubDirectoryComposite(subDirectoryComposite);
        DecoratedTextField subDirectoryTextField = new DecoratedTextField(subDirectoryComposite, SWT.BORDER);
        subDirectoryTextField.setText(subDirectoryDefault);
        subDirectoryTextField.setToolTipText(subDirectoryTooltipText);
        subDirectoryTextField.setLayoutData(GridDataFactory.fillDefaults().hint(100, SWT.DEFAULT).grab(true, false).create());
        part.setSubDirectoryTextField(subDirectoryTextField);
        return part;
    }

    /**
     * Ties each subdirectory row to its files map. For example, an empty servlet files map with a
     * non-empty web content map hides only the servlet row.
     */
    @Override
    protected void additionalChecks() {

        // enable or disable subDirectory composite based on if files have been selected
        enableSubDirectoryComposite(servletClasses, !configuration.getServletFilesMap().isEmpty());
        enableSubDirectoryComposite(webContent, !configuration.getWebContentMap().isEmpty());
    }

    /**
     * Both parts are built before the listeners are added, so filling the fields from the
     * configuration does not trigger updateButtons midway. The final updateButtons call evaluates
     * completeness with those initial values.
     */
    public void doCreateControl(Composite parent) {
        // If the configuration holder hasn't been initialized, then do that now
        if (configuration == null) {
            configuration = ((DominoApplicationProjectWizard) getWizard()).getOutputConfiguration();
        }

        // Update the widgets with the values from the configuration holder
        parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());
        servletClasses =
                addServletFilesPart(parent, UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_files_servlets_group_label"), UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_files_servlets_group_description"),
                    configuration.getServletFilesMap(), configuration.getServletFilesRelativeDirectory(),
                    UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_files_servlets_sub_dir_tooltip"));

        // add servlet web content
        // controls
        webContent =
                addServletFilesPart(parent, UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_files_web_content_group_label"), UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_files_web_content_group_description"),
                    configuration.getWebContentMap(), configuration.getWebContentRelativeDirectory(),
                    UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_files_web_content_sub_dir_tooltip"));

        // Copying the text into the configuration on every keystroke keeps it current without any
        // step at finish. updateButtons then re-runs the completeness check against the new text.
        servletClasses.getSubDirectoryTextField().addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                configuration.setServletFilesRelativeDirectory(servletClasses.getSubDirectoryTextField().getText());
                updateButtons();
            }
        });
        webContent.getSubDirectoryTextField().addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                configuration.setWebContentRelativeDirectory(webContent.getSubDirectoryTextField().getText());
                updateButtons();
            }
        });

        updateButtons();
    }

    public void doPreEnterPanelActions() {
        // Make sure that the panel is appropriate to display.
        additionalChecks();
    }

    /**
     * Setting exclude together with visibility makes GridLayout give up the hidden row's space
     * instead of leaving a blank gap. Relayout of the page control for the changed group applies
     * this immediately.
     */
    private void enableSubDirectoryComposite(ServletCollectionParts part, boolean enable) {
        part.getSubDirectoryComposite().setVisible(enable);
        ((GridData) part.getSubDirectoryComposite().getLayoutData()).exclude = !enable;
        ((Composite) getControl()).layout(new Control[] { part.getGroup() });
    }

    /**
     * If both maps are empty, the result is false with an info message, and neither subdirectory
     * check runs. Otherwise the servlet check replaces retVal, and the web content check runs only
     * if retVal is still true, so at most one error is shown. Example: servlet files chosen with
     * "/classes" gives the slash error. With "my dir", the space is in the invalid set, giving the
     * invalid-character error, and the web content field is not checked.
     */
    public boolean doIsPageComplete() {
        // This page isn't complete until the following criteria are met:
        // At least one file specified, either servlet or web content.
        // If servlet files are specified, then they must be written to a valid subdir
        // If web content specified, then they must be written to a valid subdir

        boolean retVal = true;
        String error = null;
        String message = null;

        if (configuration.getServletFilesMap().isEmpty() && configuration.getWebContentMap().isEmpty()) {
            retVal = false;
            message = UiPlugin.getResourceString("dominoapp_wizard_gather_servlet_files_specify_msg");
        }

        if (!configuration.getServletFilesMap().isEmpty()) {
            String relativeDir = servletClasses.getSubDirectoryTextField().getText();
            retVal = getPathValidator().validate(relativeDir);
            // A leading slash or backslash gets its own message even when the text also holds
            // invalid characters. Any other rejection falls to the invalid-character message.
            if (!retVal && (relativeDir.startsWith("/") || relativeDir.startsWith("\\"))) {
                error = UiPlugin.getResourceString("dominoapp_relative_dir_must_not_begin_with_slash", new String[] { UiPlugin.getResourceString("dominoapp_servlet_classes") });
            } else if (!retVal) {
                error =
                        UiPlugin.getResourceString("dominoapp_relative_dir_invalid_character", new String[] { UiPlugin.getResourceString("dominoapp_servlet_classes"), "!\"#$%&'()*,:;<=>?@[]^`{|}\t ~" });
            }
        }

        // Same checks as for servlet classes, with the web content label substituted into the
        // messages.
        if (retVal && !configuration.getWebContentMap().isEmpty()) {
            String relativeDir = webContent.getSubDirectoryTextField().getText();
            retVal = getPathValidator().validate(relativeDir);
            if (!retVal && (relativeDir.startsWith("/") || relativeDir.startsWith("\\"))) {
                error = UiPlugin.getResourceString("dominoapp_relative_dir_must_not_begin_with_slash", new String[] { UiPlugin.getResourceString("dominoapp_servlet_webcontent") });
            } else if (!retVal) {
                error =
                        UiPlugin.getResourceString("dominoapp_relative_dir_invalid_character", new String[] { UiPlugin.getResourceString("dominoapp_servlet_webcontent"), "!\"#$%&'()*,:;<=>?@[]^`{|}\t ~" });
            }
        }
        // Both are set on every call, and a null clears any error or message left from an earlier
        // evaluation.
        setErrorMessage(error);
        setMessage(message);
        return retVal;
    }

    /**
     * Returns true with no further work, because the modify listeners and browse area have already
     * stored this page's input in the configuration.
     */
    @Override
    public boolean performFinish() {
        return true;
    }

    @Override
    public IWizardPage getNextPage() {
        // The new page is given this page's wizard before first use, because it is created here
        // rather than added to the wizard directly.
        if (nextPage == null) {
            nextPage = new GatherServletInformationPage();
            nextPage.setWizard(getWizard());
        }

        return nextPage;
    }

    /**
     * Return a lazily created validator which checks that a relative path does not begin with a
     * slash or backslash and contains no invalid characters.
     * 
     * @return the path validator
     */
    private Validator getPathValidator() {
        // One instance serves both subdirectory fields, because its prefixes and characters are
        // the same for each.
        if (pathValidator == null) {
            pathValidator = new Validator();
            pathValidator.setInvalidPrefixes(new String[] { "/", "\\" });
            pathValidator.setInvalidCharacters("!\"#$%&'()*,:;<=>?@[]^`{|}\t ~");
        }
        return pathValidator;
    }

}
