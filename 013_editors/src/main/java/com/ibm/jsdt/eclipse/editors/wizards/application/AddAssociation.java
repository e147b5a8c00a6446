package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramsModel;
import com.ibm.jsdt.eclipse.main.models.application.ResponseFileElementModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationsModel;
import com.ibm.jsdt.eclipse.main.responsefile.NativeProperties;
import com.ibm.jsdt.eclipse.main.responsefile.XmlDataLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Wizard page for choosing the type of association to add.
 * 
 */
public class AddAssociation extends EasyWizardScrollPage {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";//$NON-NLS-1$

    private AddAssociationProperty propertyPage;
    private AddAssociationISMP ismpPage;
    private AddAssociationISS issPage;
    private AddAssociationCID cidPage;
    private Button propertiesButton;
    private Button cidButton;
    private Button ismpButton;
    private boolean responseFiles;
    private Button issButton;
    private AddAssociationXML xmlPage;
    private Button xmlButton;
    private Map<String, String> labelPathMap;
    private Map<String, XmlDataLoader> labelLoaderMap;

    // Used for storing the contents of the represented .property file(s)
    private Vector<List<String>> propertiesFileContents;

    /**
     * Creates the page and the follow-up pages for each association type.
     */
    public AddAssociation(IFile element, AssociationsModel associationsList, ProgramsModel programsModel) {
        super(
                "AddAssociationPage", //$NON-NLS-1$
                "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Associations_Wizard_context"); //$NON-NLS-1$

        // These four vectors are parallel: index i in each one refers to the same response file.
        // Code that adds or removes an entry must do so in all of them.
        Vector<String> responseFileLabels = new Vector<String>();
        Vector<ResponseFileElementModel> responseFileModels = new Vector<ResponseFileElementModel>();
        Vector<List<String>> responseFileContents = new Vector<List<String>>();
        Vector<String> filePaths = new Vector<String>();

        Vector programList = programsModel.getChildren("list");
        for (int j = 0; j < programList.size(); j++) {
            ProgramModel program = (ProgramModel) programList.elementAt(j);
            // Programs that are not attached contribute no response files, so their files cannot
            // be offered for association.
            if (!program.isAttached()) {
                continue;
            }
            Vector fileList = program.getChild("responseFiles").getChildren("list");
            // populate filePaths corresponding to response file paths
            for (int i = 0; i < fileList.size(); i++) {
                // add in labels
                responseFileLabels.add(((ResponseFileElementModel) fileList.elementAt(i)).getText() + " (" + program.getText() + ")");

                responseFileModels.add((ResponseFileElementModel) fileList.elementAt(i));
                // add in file contents
                responseFileContents.add(getContents(element.getParent().getRawLocation().toOSString(), ((ResponseFileElementModel) fileList
                        .elementAt(i)).getText()));

                // add in file paths
                filePaths.add(element.getParent().getRawLocation().toOSString() + '/' + ((ResponseFileElementModel) fileList.elementAt(i)).getText());

            }
            // setup for any xml files
            setupXmlContents(responseFileLabels, filePaths);
        }
        // setup for any properties files available
        setupPropertiesContents(filePaths);
        propertyPage = new AddAssociationProperty(associationsList, responseFileLabels, responseFileModels, getPropertiesFileContents());
        ismpPage = new AddAssociationISMP(associationsList, responseFileLabels, responseFileModels, responseFileContents);
        issPage = new AddAssociationISS(associationsList, responseFileLabels, responseFileModels, responseFileContents);
        cidPage = new AddAssociationCID(associationsList, responseFileLabels, responseFileModels, responseFileContents);
        xmlPage = new AddAssociationXML(associationsList, responseFileModels, getLabelPathMap(), getLabelLoaderMap());
        // With no response files, every type except properties is disabled in doCreateControl.
        setResponseFiles(responseFileModels.size() != 0);
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#doCreateControl(Composite)
     */
    public void doCreateControl(Composite parent) {
        // The follow-up pages are returned from getNextPage rather than created here, so each is
        // given this page's wizard first.
        propertyPage.setWizard(getWizard());
        ismpPage.setWizard(getWizard());
        issPage.setWizard(getWizard());
        cidPage.setWizard(getWizard());
        xmlPage.setWizard(getWizard());

        parent.setLayout(new GridLayout(1, false));
        Label taskTypeLabel = new Label(parent, SWT.NONE);

        taskTypeLabel.setText(EditorPlugin.getResourceString("association_wizard_type_label")); //$NON-NLS-1$
        SelectionListener selectionListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                updateButtons();
            }
        };

        GridData data = new GridData();
        data.horizontalIndent = 50;
        cidButton = new Button(parent, SWT.RADIO | SWT.FLAT);
        cidButton.setText(EditorPlugin.getResourceString("association_wizard_cid_label")); //$NON-NLS-1$
        cidButton.setLayoutData(data);
        cidButton.addSelectionListener(selectionListener);
        // The response-file types are enabled only when a response file exists. The properties
        // button is always enabled and starts selected, so the page starts complete.
        cidButton.setEnabled(hasResponseFiles());

        data = new GridData();
        data.horizontalIndent = 50;
        ismpButton = new Button(parent, SWT.RADIO | SWT.FLAT);
        ismpButton.setText(EditorPlugin.getResourceString("association_wizard_ismp_label")); //$NON-NLS-1$
        ismpButton.setLayoutData(data);
        ismpButton.addSelectionListener(selectionListener);
        ismpButton.setEnabled(hasResponseFiles());

        data = new GridData();
        data.horizontalIndent = 50;
        issButton = new Button(parent, SWT.RADIO | SWT.FLAT);
        issButton.setText(EditorPlugin.getResourceString("association_wizard_iss_label")); //$NON-NLS-1$
        issButton.setLayoutData(data);
        issButton.addSelectionListener(selectionListener);
        issButton.setEnabled(hasResponseFiles());

        data = new GridData();
        data.horizontalIndent = 50;
        xmlButton = new Button(parent, SWT.RADIO | SWT.FLAT);
        xmlButton.setText(EditorPlugin.getResourceString("association_wizard_xml_label")); //$NON-NLS-1$
        xmlButton.setLayoutData(data);
        xmlButton.addSelectionListener(selectionListener);
        xmlButton.setEnabled(hasResponseFiles());

        data = new GridData();
        data.horizontalIndent = 50;
        propertiesButton = new Button(parent, SWT.RADIO | SWT.FLAT);
        propertiesButton.setText(EditorPlugin.getResourceString("association_wizard_property_label")); //$NON-NLS-1$
        propertiesButton.setLayoutData(data);
        propertiesButton.setSelection(true);
        propertiesButton.forceFocus();
        propertiesButton.addSelectionListener(selectionListener);

        if (!hasResponseFiles()) {
            // An empty label works as a spacer in the single-column layout, placing the note one
            // row below the buttons.
            new Label(parent, SWT.NONE);
            data = new GridData();
            data.horizontalIndent = 100;
            Label l = new Label(parent, SWT.WRAP);
            l.setText(EditorPlugin.getResourceString("association_wizard_note")); //$NON-NLS-1$
            l.setLayoutData(data);
        }
    }

    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("association_wizard_title")); //$NON-NLS-1$
        setMessage(null);
        setErrorMessage(null);

        boolean isComplete = true;

        if (propertiesButton.getSelection()) {
            setMessage(EditorPlugin.getResourceString("association_wizard_property_message")); //$NON-NLS-1$
        } else if (cidButton.getSelection()) {
            setMessage(EditorPlugin.getResourceString("association_wizard_cid_message")); //$NON-NLS-1$
        } else if (issButton.getSelection()) {
            setMessage(EditorPlugin.getResourceString("association_wizard_iss_message")); //$NON-NLS-1$
        } else if (ismpButton.getSelection()) {
            setMessage(EditorPlugin.getResourceString("association_wizard_ismp_message")); //$NON-NLS-1$
        } else if (xmlButton.getSelection()) {
            // labelPathMap holds only files with XML data. When it is empty, the XML type blocks
            // the page even though the button is enabled.
            if (getLabelPathMap().isEmpty()) {
                setErrorMessage(EditorPlugin.getResourceString("association_wizard_invalid_xml_markup")); //$NON-NLS-1$
                isComplete = false;
            } else {
                setMessage(EditorPlugin.getResourceString("association_wizard_xml_message")); //$NON-NLS-1$
            }
        } else {
            // Reached only when no radio button is selected.
            isComplete = false;
        }
        return isComplete;
    }

    /**
     * Nothing to do here; the follow-up pages create the association.
     */
    public boolean performFinish() {
        return true;
    }

    /**
     * @return The desired following page.
     */
    public IWizardPage getNextPage() {
        // The order of these checks matches doIsPageComplete. Radio buttons allow only one
        // selection, so at most one branch applies.
        if (propertiesButton.getSelection())
            return propertyPage;
        else if (cidButton.getSelection())
            return cidPage;
        else if (issButton.getSelection())
            return issPage;
        else if (ismpButton.getSelection())
            return ismpPage;
        else if (xmlButton.getSelection())
            return xmlPage;
        else
            return null;
    }

    /**
     * Save whether or not response files are available.
     * 
     * @param responseFiles boolean
     */
    private void setResponseFiles(boolean responseFiles) {
        this.responseFiles = responseFiles;
    }

    /**
     * Return whether or not response files are available.
     * @return boolean
     */
    private boolean hasResponseFiles() {
        return responseFiles;
    }

    /**
     * Create a pretty label denoting the response file this association
     * will be applied to without losing valuable information. This is done
     * by replacing the center section of the path w/ three periods.
     * @param file the file name
     * @return the shortened label
     */
    private String getLabel(String file) {

        // Paths longer than 50 characters keep their first and last 25. For example, an
        // 80-character path becomes 25 + 3 + 25 = 53 characters.
        if (file.length() > 50) {
            file = file.substring(0, 25) + "..." + file.substring(file.length() - 25);
        }
        return file;
    }

    /**
     * Set up any properties file available, and store their contents in propertiesFileContents.
     * @param filePaths The corresponding file paths.
     */
    private void setupPropertiesContents(List<String> filePaths) {
        for (String path : filePaths) {
            File tmpPropFile = null;
            try {
                // Rewrite the native properties to a temporary file and read that back
                tmpPropFile = File.createTempFile("iru", ".properties", new File(System.getProperty("java.io.tmpdir")));
                new NativeProperties(path).store(tmpPropFile.toString());
                getPropertiesFileContents().add(getContents(tmpPropFile.getParent(), tmpPropFile.getName()));
                tmpPropFile.delete();
            } catch (Exception e) {
                if (tmpPropFile != null) {
                    tmpPropFile.delete();
                }
                // fall back to the file as it is
                File tmpFile = new File(path);
                // If the rewrite fails, the raw file is read instead. The entry may be null if
                // that file does not exist either.
                getPropertiesFileContents().add(getContents(tmpFile.getParent(), tmpFile.getName()));
            }
        }
    }

    /**
     * Utility method for acquiring the content's of a file
     * 
     * @param root The root
     * @param suffix The suffix
     * @return the content's of a file
     */
    private ArrayList<String> getContents(String root, String suffix) {
        // root/suffix is tried first, then suffix alone, in case it is already an absolute path.
        // Null means neither exists.
        String filename = root + '/' + suffix;
        File f = new File(filename);

        // try absolute path if this failed
        if (!f.exists())
            f = new File(suffix);
        // nope, it really doesn't exist
        if (!f.exists())
            return null;
        String tString;
        ArrayList<String> contents = new ArrayList<String>();
        try (BufferedReader tFile = new BufferedReader(new FileReader(f))) {
            tString = null;
            while ((tString = tFile.readLine()) != null) {
                contents.add(tString);
                tString = null;
            }
            return contents;
        } catch (Exception e) {
            // A read error returns the lines read so far rather than null.
            return contents;
        }
    }

    /**
     * @return private instance variable
     */
    private Map<String, String> getLabelPathMap() {
        if (labelPathMap == null) {
            labelPathMap = new HashMap<String, String>();
        }
        return labelPathMap;
    }

    /**
     * @return private instance variable
     */
    private Map<String, XmlDataLoader> getLabelLoaderMap() {
        if (labelLoaderMap == null) {
            labelLoaderMap = new HashMap<String, XmlDataLoader>();
        }
        return labelLoaderMap;
    }

    /**
     * This method will set up the XmlDataLoaders and keep only the response
     * files that contain XML data, which determines what the user can
     * choose from on the XML association page.
     * 
     * @param responseFileLabels A list of all of the labels under which response files reside
     * @param filePaths A list of all of the file paths
     */
    private void setupXmlContents(Vector<String> responseFileLabels, Vector<String> filePaths) {
        // These are the ones we are keeping...
        labelLoaderMap = new HashMap<String, XmlDataLoader>();
        labelPathMap = new HashMap<String, String>();

        for (int i = 0; i < responseFileLabels.size(); i++) {
            XmlDataLoader loader = new XmlDataLoader(filePaths.elementAt(i).toString());

            loader.parseFile();

            // only add the loader to the map of responseFileLabels -> loaders if this loaders has data
            if (!loader.isEmpty()) {
                labelLoaderMap.put(responseFileLabels.elementAt(i), loader);
                labelPathMap.put(responseFileLabels.elementAt(i), filePaths.elementAt(i));
            }
        }
        // If no file holds XML data, a placeholder loader is added while labelPathMap stays empty.
        // That empty map is what doIsPageComplete checks.
        if (labelLoaderMap.isEmpty()) {
            labelLoaderMap.put("", new XmlDataLoader());
        }
    }

    /**
     * Return the xml button
     * 
     * @return xmlButton
     */
    private Button getXmlButton() {
        return xmlButton;
    }

    /**
     * Return propertiesFileContents.
     * 
     * @return Vector<List<String>>
     */
    private Vector<List<String>> getPropertiesFileContents() {
        if (propertiesFileContents == null)
            propertiesFileContents = new Vector<List<String>>();
        return propertiesFileContents;
    }
}
