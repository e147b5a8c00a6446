/*
 * Lets the user pick an Ant build XML file through the inherited file-selection page, then choose
 * and order its targets in a checkbox table. updateOnProgramNameChange parses the file and merges
 * any stored target order and check flags from the program model's "targets" child. It hands the
 * result to setTargetListInput, which fills the table and sets the button states. doIsPageComplete
 * requires an .xml name and at least one checked target, and performFinish rebuilds the stored
 * target list from the table rows in their shown order.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.UiPlugin;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.AntTargetModel;
import com.ibm.jsdt.eclipse.main.models.application.AntTargetsModel;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings({"deprecation","restriction"})
public class AddProgramSelectAnt extends AddProgramAbstractSelectFile {

    // Holds target names as String elements, so getChecked and setChecked take the name itself;
    // stays null until doCreateControl builds it.
    private CheckboxTableViewer antTargetsList = null;
    // Cache for the program model's "targets" child, filled on first use by getAntTargetsModel.
    private AntTargetsModel antTargetsModel = null;

    // After creation, only setEnableUpAndDownButtons changes whether up and down are enabled,
    // based on where the selected row sits.
    private Button upButton;

    private Button downButton;

    // Select all and deselect all are enabled exactly while the table holds at least one target,
    // as set in setTargetListInput.
    private Button selectAllButton;

    private Button deselectAllButton;

    public AddProgramSelectAnt(ProgramModel programModel, ApplicationModel applicationModel, IFile file) {
        super(programModel, applicationModel, file);
    }

    protected String getTextLabel() {
        return EditorPlugin.getResourceString("program_wizard_ant_text_label");
    }

    protected String getEmptyMessage() {
        return EditorPlugin.getResourceString("program_wizard_ant_empty_message");
    }

    // Accepts a name only if it ends in ".xml" (case-sensitive) and returns it as a one-item list;
    // "build.xml" gives ["build.xml"], while "build.XML" or "build.properties" gives an empty
    // list.
    protected List convertStringToFilenameList(String name, FileListModel parentList) {
        if (name.endsWith(".xml")) {
            return Collections.singletonList(name);
        }
        return Collections.EMPTY_LIST;
    }

    public void doCreateControl(Composite parent) {
        super.doCreateControl(parent);

        new Label(parent, SWT.NONE);

        GridData data = new GridData(GridData.FILL_BOTH);

        Group programGroup = new Group(parent, SWT.NONE);
        programGroup.setText(EditorPlugin.getResourceString("program_wizard_program_source_ant_target_group"));
        programGroup.setLayoutData(data);
        programGroup.setLayout(new GridLayout(2, false));

        antTargetsList = CheckboxTableViewer.newCheckList(programGroup, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        antTargetsList.setContentProvider(new ArrayContentProvider());
        data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 350;
        data.heightHint = 100;
        antTargetsList.getTable().setLayoutData(data);
        antTargetsList.getTable().setLinesVisible(false);
        // Starts empty and disabled; the updateOnProgramNameChange call at the end of this method
        // supplies the real targets.
        antTargetsList.setInput(new String[0]);
        antTargetsList.getTable().setEnabled(false);
        // Selecting a row only changes which of up and down apply; check changes instead call the
        // inherited updateButtons, since doIsPageComplete depends on how many rows are checked.
        antTargetsList.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(SelectionChangedEvent event) {
                setEnableUpAndDownButtons(antTargetsList.getTable().getSelectionIndex());
            }

        });
        antTargetsList.addCheckStateListener(new ICheckStateListener() {

            public void checkStateChanged(CheckStateChangedEvent event) {
                updateButtons();
            }
        });

        GridLayout layout = new GridLayout(1, true);
        layout.verticalSpacing = 2;
        layout.horizontalSpacing = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 0;

        data = new GridData();
        data.verticalAlignment = SWT.BEGINNING;
        data.horizontalAlignment = SWT.BEGINNING;
        Composite buttonBar = new Composite(programGroup, SWT.NONE);
        buttonBar.setLayout(layout);
        buttonBar.setLayoutData(data);

        selectAllButton = new Button(buttonBar, SWT.PUSH);
        selectAllButton.setText(EditorPlugin.getResourceString("select_all_label"));
        selectAllButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        selectAllButton.setEnabled(false);
        selectAllButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                antTargetsList.setAllChecked(true);
                updateButtons();
            }
        });

        deselectAllButton = new Button(buttonBar, SWT.PUSH);
        deselectAllButton.setText(EditorPlugin.getResourceString("deselect_all_label"));
        deselectAllButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        deselectAllButton.setEnabled(false);
        deselectAllButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                antTargetsList.setAllChecked(false);
                updateButtons();
            }
        });

        upButton = new Button(buttonBar, SWT.PUSH);
        upButton.setText(UiPlugin.getResourceString("field_list_up_label"));
        upButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        upButton.setEnabled(false);
        // Moves the selected row up one place. Up is enabled only when the selected index is above
        // 0, so index - 1 is never negative; for rows [a, b, c] with c selected, index 2 is
        // removed and c is inserted at 1, giving [a, c, b].
        upButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Get the selected item index and the item name.
                String selectedItem = (String) ((IStructuredSelection) antTargetsList.getSelection()).getFirstElement();
                int selectedItemIndex = antTargetsList.getTable().getSelectionIndex();
                // The check state is read before removal because the reinserted row is a new,
                // unchecked item.
                boolean isSelectedItemChecked = antTargetsList.getChecked(selectedItem);

                // By remove and insert: 1. move that item up by 1 position, 2. set its checked state,
                // and 3. set the item selected after remove and insert.
                antTargetsList.getTable().remove(selectedItemIndex);
                antTargetsList.insert(selectedItem, selectedItemIndex - 1);
                antTargetsList.setChecked(selectedItem, isSelectedItemChecked);
                // Reselecting the moved item makes the table's selection index report its new
                // position for the button update below.
                antTargetsList.setSelection(new StructuredSelection(selectedItem));

                // Set enable up and down buttons
                setEnableUpAndDownButtons(antTargetsList.getTable().getSelectionIndex());

                // Set a focus
                if (upButton.getEnabled()) {
                    upButton.forceFocus();
                } else {
                    // Reached when the row is now first and up has just been disabled, so focus
                    // does not stay on a disabled button.
                    downButton.forceFocus();
                }
            }
        });

        downButton = new Button(buttonBar, SWT.PUSH);
        downButton.setText(UiPlugin.getResourceString("field_list_down_label"));
        downButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        downButton.setEnabled(false);
        // Mirror of the up handler: down is enabled only when a row other than the last is
        // selected, so index + 1 stays inside the table; for [a, b, c] with a selected, a is
        // removed from 0 and inserted at 1, giving [b, a, c].
        downButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Get the selected item index and the item name.
                String selectedItem = (String) ((IStructuredSelection) antTargetsList.getSelection()).getFirstElement();
                int selectedItemIndex = antTargetsList.getTable().getSelectionIndex();
                boolean isSelectedItemChecked = antTargetsList.getChecked(selectedItem);

                // By remove and insert: 1. move that item down by 1 position, 2. set its checked state,
                // and 3. set the item selected after remove and insert.
                antTargetsList.getTable().remove(selectedItemIndex);
                antTargetsList.insert(selectedItem, selectedItemIndex + 1);
                antTargetsList.setChecked(selectedItem, isSelectedItemChecked);
                antTargetsList.setSelection(new StructuredSelection(selectedItem));

                // Set enable up and down buttons
                setEnableUpAndDownButtons(antTargetsList.getTable().getSelectionIndex());

                // Set a focus
                if (downButton.getEnabled()) {
                    downButton.forceFocus();
                } else {
                    upButton.forceFocus();
                }
            }
        });

        // Runs only once every widget exists, because setTargetListInput touches all four buttons.
        updateOnProgramNameChange(getRootPath(), getProgramName());
    }

    // A null or empty target list empties and disables the table and the select buttons. Otherwise
    // the names become the input and those in checkedTargetsList are checked, so that list must be
    // non-null. Up and down are then recomputed from the selection index, which is -1 with no
    // selection and disables both.
    private void setTargetListInput(List<String> targetsList, List<String> checkedTargetsList) {
        if (targetsList == null || targetsList.size() == 0) {
            antTargetsList.getTable().setEnabled(false);
            antTargetsList.setInput(new String[0]);
            selectAllButton.setEnabled(false);
            deselectAllButton.setEnabled(false);
        } else {
            antTargetsList.getTable().setEnabled(true);
            antTargetsList.setInput(targetsList);
            antTargetsList.setCheckedElements(checkedTargetsList.toArray());
            selectAllButton.setEnabled(true);
            deselectAllButton.setEnabled(true);
        }
        setEnableUpAndDownButtons(antTargetsList.getTable().getSelectionIndex());
        updateButtons();
    }

    // The table ends up empty unless rootPath is an existing directory, programName exists there
    // as a file, and the name ends in ".xml"; the final setTargetListInput call runs in every
    // case.
    protected void updateOnProgramNameChange(String rootPath, String programName) {
        List<String> targetsList = new ArrayList<String>();
        List<String> checkedTargetsList = new ArrayList<String>();
        List<String> targetNodesList = new ArrayList<String>();
        if (rootPath != null && rootPath.length() > 0 && programName != null && programName.length() > 0) {
            if (new File(rootPath).isDirectory()) {
                File buildFile = new File(rootPath, programName);
                // Stored order and check flags are reused only when the chosen file has the same
                // name as the one already recorded in the program model.
                boolean isSameBuildFile = programName.equals(getProgramModel().getChild("programName").getText());

                if (buildFile.isFile() && programName.endsWith(".xml")) {
                    try {
                        targetsList.addAll(getTargetNodesFromBuildFile(buildFile));

                        if (isSameBuildFile) {
                            // This local list of stored target models hides the viewer field of
                            // the same name within this block.
                            List antTargetsList = ((AntTargetsModel)getProgramModel().getChild("targets")).getChildren("list");

                            // Create targetNodesList and checkedTargetsList in the order stored in the program model
                            for (int i = 0; i < antTargetsList.size(); i++) {
                                AbstractModel antTargetsModel = (AbstractModel) antTargetsList.get(i);
                                String targetName = antTargetsModel.getText();
                                if (targetName.length() > 0) {
                                    targetNodesList.add(targetName);

                                    // Boolean.valueOf yields true only for "true", ignoring case;
                                    // any other text leaves the target unchecked.
                                    boolean isChecked = Boolean.valueOf(antTargetsModel.getChild("isChecked").getText()).booleanValue();
                                    if (isChecked) {
                                        checkedTargetsList.add(targetName);
                                    }
                                }
                            }

                            // Get the default target when the program model holds no targets
                            if (targetNodesList.size() == 0 && checkedTargetsList.size() == 0) {
                                checkedTargetsList.addAll(getDefaultTargetNodeFromBuildFile(buildFile));
                            }

                            // Check whether the stored targets match the targets of the build file.
                            // If they do, keep the stored order, otherwise use the build file's targets
                            boolean hasSameTargets = (targetNodesList.size() == targetsList.size());
                            for (int i = 0; i < targetNodesList.size() && hasSameTargets; i++) {
                                hasSameTargets = targetsList.contains(targetNodesList.get(i));
                            }
                            targetsList = hasSameTargets ? targetNodesList : targetsList;
                        } else {
                            // A different build file: check its default target
                            checkedTargetsList.addAll(getDefaultTargetNodeFromBuildFile(buildFile));
                        }
                    } catch (Exception e) {
                        setTargetListInput(null, checkedTargetsList);
                        EditorPlugin.logException(e);
                    }
                }
            }
        }
        // Reached on every path, so any failed condition above leaves empty lists and a disabled
        // table.
        setTargetListInput(targetsList, checkedTargetsList);
    }

    // Sets the title on each check. When the inherited check passes, the page is rejected if its
    // path still needs updating or its name lacks ".xml", and otherwise if no target is checked,
    // each case with its own message.
    public boolean doIsPageComplete() {
        boolean complete = super.doIsPageComplete();
        setTitle(EditorPlugin.getResourceString("program_wizard_ant_title"));
        if (complete) {
            if (pathNeedsUpdate || !getProgramName().endsWith(".xml")) {
                complete = false;
                setMessage(EditorPlugin.getResourceString("program_wizard_ant_message"));
            } else {
                if (antTargetsList.getCheckedElements().length == 0) {
                    complete = false;
                    setMessage(EditorPlugin.getResourceString("program_wizard_ant_missing_target_message"));
                }
            }
        }
        return complete;
    }

    // Index 0 disables up and enables down only when there are at least two rows; the last row of
    // a longer list enables only up; a middle row enables both; -1 disables both. With three rows,
    // index 1 enables both and index 2 enables only up.
    private void setEnableUpAndDownButtons(int selectedItemIndex) {
        // Enable up and down buttons
        if (selectedItemIndex == 0) {
            upButton.setEnabled(false);
            downButton.setEnabled(antTargetsList.getTable().getItemCount() > 1);
        } else if (selectedItemIndex == (antTargetsList.getTable().getItemCount() - 1) && selectedItemIndex > 0) {
            upButton.setEnabled(true);
            downButton.setEnabled(false);
        } else if (selectedItemIndex > 0) {
            upButton.setEnabled(true);
            downButton.setEnabled(true);
        } else {
            upButton.setEnabled(false);
            downButton.setEnabled(false);
        }
    }

    // Returns the "name" attribute of every target element in document order, keeping duplicates.
    // Errors are logged here rather than thrown, and the names gathered so far are returned, so a
    // target without a name cuts the list short at that point.
    private List<String> getTargetNodesFromBuildFile(File buildFile) {
        List<String> targetNodesList = new ArrayList<String>();
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document document = docBuilder.parse(buildFile);
            NodeList list = document.getElementsByTagName("target");
            for (int i = 0; i < list.getLength(); i++) {
                NamedNodeMap attributesMap = list.item(i).getAttributes();
                targetNodesList.add(attributesMap.getNamedItem("name").getNodeValue());
            }
        } catch (Exception e) {
            EditorPlugin.logException(e);
        }
        return targetNodesList;
    }

    // Collects the "default" attribute of each project element, giving one name for a
    // single-project file. It parses the file afresh and logs instead of throwing, so a project
    // without a default attribute yields only the names read before it.
    private List<String> getDefaultTargetNodeFromBuildFile(File buildFile) {
        List<String> defaultTargetNodeList = new ArrayList<String>();
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document document = docBuilder.parse(buildFile);
            NodeList list = document.getElementsByTagName("project");
            for (int i = 0; i < list.getLength(); i++) {
                NamedNodeMap attributesMap = list.item(i).getAttributes();
                defaultTargetNodeList.add(attributesMap.getNamedItem("default").getNodeValue());
            }

        } catch (Exception e) {
            EditorPlugin.logException(e);
        }
        return defaultTargetNodeList;
    }

    // Looked up once, so performFinish's repeated calls all work on the same model instance.
    private AntTargetsModel getAntTargetsModel() {
        if (antTargetsModel == null) {
            antTargetsModel = (AntTargetsModel) getProgramModel().getChild("targets");
        }
        return antTargetsModel;
    }

    // Runs only after the inherited finish succeeds. It clears the stored target models and every
    // child node of the targets element, reattaches the node, and then writes one new target entry
    // per table row.
    public boolean performFinish() {
        boolean success = super.performFinish();
        if (success) {

            // reset list
            getAntTargetsModel().removeChildren("list");
            Node node = getAntTargetsModel().getNode();
            while (node.hasChildNodes()) {
                node.removeChild(node.getFirstChild());
            }
            getAntTargetsModel().attachNode();

            // Rows are walked by table index, so the stored order is the order shown after any up
            // or down moves, which updateOnProgramNameChange later restores.
            int count = antTargetsList.getTable().getItemCount();
            for (int i = 0; i < count; ++i) {
                Object element = antTargetsList.getElementAt(i);
                AntTargetModel target = new AntTargetModel();
                target.setNodes(getAntTargetsModel().getNode(), DOMHelper.createElement((Element) getAntTargetsModel().getNode(), "target", true));
                // set record data
                target.getChild("target").setValue(element.toString());
                // Stored as "true" or "false", the form that updateOnProgramNameChange reads back
                // with Boolean.valueOf.
                target.getChild("isChecked").setValue(Boolean.toString(antTargetsList.getChecked(element.toString())));
                getAntTargetsModel().addChild("list", target);
                target.handleContentChange(null);
            }
        }
        return success;
    }
}
