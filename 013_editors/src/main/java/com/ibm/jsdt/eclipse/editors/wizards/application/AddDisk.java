/*
 * Wizard page that collects the settings for a new disk (label, index, CD or DVD type, recognition
 * level and prefix) and, on finish, builds a new file list model under a chosen or newly created
 * distribution of the given file lists model. The constructor records existing disk descriptions
 * and picks the distribution to preselect from the current selection. doCreateControl builds the
 * widgets and makes every edit call updateButtons. doIsPageComplete validates the widget contents,
 * and performFinish turns them into model values and hands the new file list to the wizard. Both
 * of these read the widget fields, so doCreateControl must run before either of them.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.DistributionModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListsModel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;

public class AddDisk extends EasyWizardPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$


    // Instance Variables...
    private FileListsModel fileListsModel;
    /**
     * The file list being built; it is created in the constructor but only gets DOM nodes, a
     * parent distribution and its values in performFinish.
     */
    private FileListModel fileListModel;
    /**
     * Both validators come from the new model's own diskPrefix and diskIndex children, so the page
     * checks input with the same validator objects those children hold.
     */
    private Validator prefixValidator;
    private Validator indexValidator;
    private Combo distribution;
    private Text diskLabel;
    private Text diskIndex;
    private Text diskPrefix;
    private Combo diskType;
    private Combo diskRecognition;
    /**
     * The "list" children of fileListsModel, in the same order as the distribution combo items, so
     * a combo index of 0 to size-1 names the matching model.
     */
    private Vector distributions;
    /**
     * Index into distributions to preselect; it stays 0 when there is no usable selection and
     * becomes -1 when the selected model is not among the distributions, because indexOf returns
     * -1.
     */
    private int defaultDistribution = 0;
    /**
     * Texts of the existing file lists, used only to warn about a duplicate description.
     */
    private Set existingDescriptions = new HashSet();

    /**
    * Create the AddDiskPage and assign the help context...
    * @param fileListsModel
    * @param selection 
    */
    public AddDisk(FileListsModel fileListsModel, Object selection) {
        super("AddDiskPage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_Files_Disk_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$
        setFileListsModel(fileListsModel);
        
        // Find all possible disk descriptions...
        // Gathers the text of each distribution's "list" child so that doIsPageComplete can warn
        // when a new disk would repeat an existing description.
        for (Iterator it = fileListsModel.getChildren("list").iterator(); it.hasNext();) { //$NON-NLS-1$
            // Each "list" child is cast to DistributionModel, and only its "list" child returned
            // by getChild is recorded; a distribution with no such child is skipped.
            FileListModel fileList = (FileListModel)((DistributionModel)it.next()).getChild("list"); //$NON-NLS-1$
            if (fileList != null) {
                existingDescriptions.add(fileList.getText());
            }
        }

        // Create model with defaults...
        fileListModel = new FileListModel();
        // Both the new file list and any new distribution are marked optional before they are
        // added to the model.
        fileListModel.setOptional(true);

        // Save the validators...
        prefixValidator = fileListModel.getChild("diskPrefix").getValidator(); //$NON-NLS-1$
        indexValidator  = fileListModel.getChild("diskIndex").getValidator(); //$NON-NLS-1$

        distributions = fileListsModel.getChildren("list"); //$NON-NLS-1$
        if (selection != null) {
            AbstractModel selectedModel = (AbstractModel) selection;
            if (selectedModel instanceof DistributionModel) {
                // The selection must be an AbstractModel or the cast above throws; a distribution
                // is looked up directly, while a file list is looked up through its parent
                // distribution.
                defaultDistribution = distributions.indexOf(selectedModel);
            } else if (selectedModel instanceof FileListModel) {
                defaultDistribution = distributions.indexOf(selectedModel.getParentModel()); 
            } 
        }
    }

    /**
     * Create the controls on the given parent...
     */
    public void doCreateControl(Composite parent) {
        ModifyListener modifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        };


        // Set the layout for the parent...
        parent.setLayout(new GridLayout(2, false));

        // Then add the controls...
        (new Label(parent, SWT.NONE)).setText(EditorPlugin.getResourceString("disk_wizard_distribution_label")); //$NON-NLS-1$
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.widthHint = 100;
        // Without READ_ONLY the user can type a name that is not in the list; such text makes
        // doIsPageComplete check the description for uniqueness and makes performFinish create a
        // new distribution.
        distribution = new Combo(parent, SWT.DROP_DOWN);
        distribution.setLayoutData(gridData);
        // With no distributions the combo gets one default entry that has no model behind it, so
        // in performFinish index 0 is not less than size 0 and a distribution with an empty ID is
        // created.
        if (distributions.size() > 0) {
            for (int i = 0; i < distributions.size(); i++) {
                DistributionModel distributionModel = (DistributionModel) distributions.elementAt(i);
                distribution.add(distributionModel.getText());
            }
        } else {
            // Add the default application distribution if there are no distributions...
            distribution.add(MainPlugin.getDefault().getResourceString("model_application_distribution_default")); //$NON-NLS-1$
        }
        distribution.addModifyListener(modifyListener);

        // An empty label spanning both grid columns acts as a vertical spacer; the same pattern is
        // repeated before the recognition and prefix sections.
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.horizontalSpan = 2;
        (new Label(parent, SWT.NONE)).setLayoutData(gridData);


        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.widthHint = 450;
        gridData.horizontalSpan = 2;
        Text descriptionDescription = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
        descriptionDescription.setLayoutData(gridData);
        descriptionDescription.setText(EditorPlugin.getResourceString("disk_wizard_description_description")); //$NON-NLS-1$

        (new Label(parent, SWT.NONE)).setText(EditorPlugin.getResourceString("disk_wizard_label_label")); //$NON-NLS-1$
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;
        diskLabel = new Text(parent, SWT.BORDER);
        diskLabel.setLayoutData(gridData);
        diskLabel.addModifyListener(modifyListener);

        (new Label(parent, SWT.NONE)).setText(EditorPlugin.getResourceString("disk_wizard_index_label")); //$NON-NLS-1$
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;
        diskIndex = new Text(parent, SWT.BORDER);
        diskIndex.setLayoutData(gridData);
        diskIndex.addModifyListener(modifyListener);

        (new Label(parent, SWT.NONE)).setText(EditorPlugin.getResourceString("disk_wizard_type_label")); //$NON-NLS-1$
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;
        diskType = new Combo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
        // The blank first entry means no disk type; performFinish maps index 1 to "CD" and index 2
        // to "DVD" and stores nothing for index 0.
        diskType.add(""); //$NON-NLS-1$
        diskType.add(MainPlugin.getDefault().getResourceString("model_application_filelist_cd")); //$NON-NLS-1$
        diskType.add(MainPlugin.getDefault().getResourceString("model_application_filelist_dvd")); //$NON-NLS-1$
        diskType.select(0);
        diskType.setLayoutData(gridData);
        diskType.addModifyListener(modifyListener);

        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.horizontalSpan = 2;
        (new Label(parent, SWT.NONE)).setLayoutData(gridData);


        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.widthHint = 450;
        gridData.horizontalSpan = 2;
        Text recognitionDescription = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
        recognitionDescription.setLayoutData(gridData);
        recognitionDescription.setText(EditorPlugin.getResourceString("disk_wizard_recognition_description")); //$NON-NLS-1$

        (new Label(parent, SWT.NONE)).setText(EditorPlugin.getResourceString("disk_wizard_recognition_label")); //$NON-NLS-1$
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;
        diskRecognition = new Combo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
        // The entry order must match performFinish, which maps indices 0 to 3 to "none",
        // "typical", "strict" and "exact".
        diskRecognition.add(MainPlugin.getDefault().getResourceString("model_application_filelist_none")); //$NON-NLS-1$
        diskRecognition.add(MainPlugin.getDefault().getResourceString("model_application_filelist_typical")); //$NON-NLS-1$
        diskRecognition.add(MainPlugin.getDefault().getResourceString("model_application_filelist_strict")); //$NON-NLS-1$
        diskRecognition.add(MainPlugin.getDefault().getResourceString("model_application_filelist_exact")); //$NON-NLS-1$
        diskRecognition.select(0);
        diskRecognition.setLayoutData(gridData);
        diskRecognition.addModifyListener(modifyListener);


        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.horizontalSpan = 2;
        (new Label(parent, SWT.NONE)).setLayoutData(gridData);

        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.widthHint = 450;
        gridData.horizontalSpan = 2;
        Text prefixDescription = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
        prefixDescription.setLayoutData(gridData);
        prefixDescription.setText(EditorPlugin.getResourceString("disk_wizard_prefix_description")); //$NON-NLS-1$

        (new Label(parent, SWT.NONE)).setText(EditorPlugin.getResourceString("disk_wizard_prefix_label")); //$NON-NLS-1$
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 100;
        diskPrefix = new Text(parent, SWT.BORDER);
        diskPrefix.setLayoutData(gridData);
        diskPrefix.addModifyListener(modifyListener);

        // Get things rolling...

        // First select the proper distribution...
        distribution.select(defaultDistribution);
        distribution.forceFocus();
        // Focus is forced onto the distribution combo first and then the label field, so the label
        // field ends up with the focus.
        diskLabel.forceFocus();
    }

    /**
     * Determine if the information on the page is complete...
     */
    public boolean doIsPageComplete() {
        // The title is set on every check rather than once at construction.
        setTitle(EditorPlugin.getResourceString("disk_wizard_title")); //$NON-NLS-1$

        // Earlier messages are cleared first, so only the problem found in this pass is shown.
        setMessage(null);
        setErrorMessage(null);

        // Only an invalid index or prefix makes the page incomplete; a duplicate description only
        // adds a warning and still returns true.
        boolean returnValue = true;

        if (!indexValidator.validate(diskIndex.getText())) {
            returnValue = false;
            setErrorMessage(indexValidator.getErrorMessage());
            
        } else if (!prefixValidator.validate(diskPrefix.getText())) {
            returnValue = false;
            setErrorMessage(prefixValidator.getErrorMessage());
               
        } else if (Arrays.asList(distribution.getItems()).indexOf(distribution.getText()) == -1) {
            // Check that description is unique if we are going to add a new distribution
            if (existingDescriptions.contains(FileListModel.getText(diskType.getText(), "1", diskLabel.getText()))) { //$NON-NLS-1$
                // The description to compare is built from the type text, a fixed index of "1" and
                // the label. For example, typing a distribution that is not in the list with type
                // "CD" and label "Disk A" warns if that combination already exists.
                setMessage(MainPlugin.getDefault().getResourceString("model_application_filelist_not_unique"), WizardPage.WARNING); //$NON-NLS-1$
            }
        }
        
        // Return the correct value...
        return returnValue;
    }

    /**
    * This is called when the user hits "finish" on the dialog.  We need to actually create the disk that we have been entering.
    */
    public boolean performFinish() {

        DistributionModel distributionModel = null;

        // First we need to get the distribution ID...
        int index = distribution.getSelectionIndex();
        // getSelectionIndex is -1 when the user typed text that matches no item, and it can be 0
        // with an empty distributions vector; both cases fall through to creating a new
        // distribution.
        if (index >= 0 && index < distributions.size()) {
            distributionModel = (DistributionModel) distributions.get(index);
        } else {
            String distributionID = distribution.getText();
            // Choosing the default entry produces a distribution with an empty ID instead of one
            // named after the displayed text.
            if (distributionID.equals(MainPlugin.getDefault().getResourceString("model_application_distribution_default"))) { //$NON-NLS-1$
                distributionID = ""; //$NON-NLS-1$
            }
            distributionModel = new DistributionModel(distributionID);
            distributionModel.setOptional(true);
            distributionModel.setNodes(getFileListsModel().getParent(), getFileListsModel().getNode());
            // The new distribution is added under fileListsModel before the file list is attached
            // to it.
            getFileListsModel().addChild("list", distributionModel); //$NON-NLS-1$
        }

        // Set all the data based on input from the user...
        fileListModel.setNodes(getFileListsModel().getNode(), DOMHelper.createElement((Element) getFileListsModel().getNode(), "fileList", true)); //$NON-NLS-1$

        // Add the file List to the distribution...
        distributionModel.addChild("list", fileListModel); //$NON-NLS-1$
        
        // Every new file list gets a freshly generated ID.
        fileListModel.getChild("id").setValue(FileListModel.generateID()); //$NON-NLS-1$

        // Note that we don't want to add distributionID if we don't have one...
        if (distributionModel.getDistribution() != null) {
            // The distribution ID is written only when the distribution reports a non-null one.
            fileListModel.getChild("distributionID").setValue(distributionModel.getDistribution()); //$NON-NLS-1$
        }
        // Empty text fields leave the matching child unset instead of storing an empty string.
        if (diskLabel.getText().length() > 0) {
            fileListModel.getChild("diskLabel").setValue(diskLabel.getText()); //$NON-NLS-1$
        }
        if (diskIndex.getText().length() > 0) {
            fileListModel.getChild("diskIndex").setValue(diskIndex.getText()); //$NON-NLS-1$
        }
        // A blank type (index 0) stores nothing, so diskType stays unset.
        if (diskType.getSelectionIndex() == 1) {
            fileListModel.getChild("diskType").setValue("CD"); //$NON-NLS-1$ //$NON-NLS-2$
        } else if (diskType.getSelectionIndex() == 2) {
            fileListModel.getChild("diskType").setValue("DVD"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The combo is read-only and starts at index 0, so one of the four recognition values is
        // normally stored.
        if (diskRecognition.getSelectionIndex() == 0) {
            fileListModel.getChild("diskRecognition").setValue("none"); //$NON-NLS-1$ //$NON-NLS-2$
        } else if (diskRecognition.getSelectionIndex() == 1) {
            fileListModel.getChild("diskRecognition").setValue("typical"); //$NON-NLS-1$ //$NON-NLS-2$
        } else if (diskRecognition.getSelectionIndex() == 2) {
            fileListModel.getChild("diskRecognition").setValue("strict"); //$NON-NLS-1$ //$NON-NLS-2$
        } else if (diskRecognition.getSelectionIndex() == 3) {
            fileListModel.getChild("diskRecognition").setValue("exact"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // An empty prefix leaves diskPrefix unset, like the label and index fields.
        if (diskPrefix.getText().length() > 0) {
            fileListModel.getChild("diskPrefix").setValue(diskPrefix.getText()); //$NON-NLS-1$
        }

        // Hand the new file list to the wizard...
        ((EasyWizard) getWizard()).setNewObject(fileListModel);

        // Everything is OK
        return true;
    }

    /**
     * Called only from the constructor; the model is kept for the life of the page and used again
     * in performFinish.
     */
    private void setFileListsModel(FileListsModel model) {
        this.fileListsModel  = model;
    }

    /**
     * @return the model
     */
    private FileListsModel getFileListsModel() {
        return fileListsModel;
    }

}
