/*
 * A wizard page that sets how one application variable is overridden in a solution. It covers the
 * variable's appearance (editable, read-only or hidden), its behavior (default, a fixed modified
 * value, or tied to an attribute of an install task) and a set of named conditions, each of which
 * applies actions when its variable tests hold. doCreateControl builds a two-tab folder: the
 * default tab is filled from the edited OverriddenVariableModel, and the conditional tab gets one
 * expandable group per stored OverrideModel. Three shared collections track the live condition
 * controls and are pruned by dispose listeners. doIsPageComplete validates from them, and
 * performFinish replaces the model node and writes the conditions back. setVariableNames and
 * setExistingVariablesMap should be called before the controls are built, because getMyId and the
 * variable combos read them during construction.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.ui.widgets.CHyperlink;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.common.VariableConditionUtils;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableBooleanModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableNumericModel;
import com.ibm.jsdt.eclipse.main.models.common.OverrideModel;
import com.ibm.jsdt.eclipse.main.models.common.OverridesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariablesModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.w3c.dom.Element;

public class AddOverriddenVariableDetails extends EasyWizardScrollPage {
    private static final String copyright = "(C) Copyright Sample Works 2005, 2009.";
    
    /**
     * Application reference. Its ApplicationModel supplies the variable definitions, and its
     * "variables" child receives the OverriddenVariableModel written in performFinish.
     */
    private ApplicationReferenceModel application;
    /**
     * Install tasks offered for tying. Their order matters: tiedTask gets one item per task in
     * this order, and performFinish maps the tiedTask selection index straight back into this
     * vector.
     */
    private Vector<TaskInstallModel> tasks;
    
    /**
     * Ids of all variables handled by a chain of these pages. appIdIndex picks the one this page
     * edits. While either is unset, getMyId returns an empty string.
     */
    private Object[] variableIds = null;
    /**
     * Ids of the variables the password attribute applies to. When this is null, the password
     * attribute is offered for every variable.
     */
    private Set<String> passwordVariableIds = null;
    
    private int appIdIndex = -1;
    /**
     * The item order of this combo matches the APPEARANCE_ constants below, which are used
     * directly as selection indexes.
     */
    private Combo appearance;
    private static final int APPEARANCE_EDITABLE = 0;
    private static final int APPEARANCE_READONLY = 1;
    private static final int APPEARANCE_HIDDEN = 2;

    /**
     * The item order of this combo matches the BEHAVIOR_ constants below, which are used directly
     * as selection indexes.
     */
    private Combo behavior;
    private static final int BEHAVIOR_DEFAULT = 0;
    private static final int BEHAVIOR_MODIFIED = 1;
    private static final int BEHAVIOR_TIED = 2;
    
    /**
     * Shows modifiedLayer, tiedLayer or nothing beneath the behavior combo, as chosen by the
     * shared modify listener in createDefaultBody.
     */
    private StackLayout stackLayout;
    private Composite stackLayoutComposite;
    private Composite modifiedLayer;
    private Composite tiedLayer;
    private Label modifiedValueLabel;
    private Text modifiedValue;
    private Label tiedTaskLabel;
    private Combo tiedTask;
    private Label tiedAttributeLabel;
    private Combo tiedAttribute;
    
    /**
     * Cached following page for the next variable id. It is cleared by setVariableNames and built
     * lazily in getNextPage.
     */
    private AddOverriddenVariableDetails nextPage;
    /**
     * DEFAULT_TAB and CONDITIONAL_TAB are the tab indexes, in the order doCreateControl creates
     * the two tabs.
     */
    TabFolder overrideVariablesTabFolder;
    private static final int DEFAULT_TAB = 0;
    private static final int CONDITIONAL_TAB = 1;
    
    /**
     * Variable name to model. The keys fill every variable combo in the condition lines, and the
     * values decide whether a typed value must match the NUMBER or BOOLEAN pattern.
     */
    private Map<String, VariableModel> existingVariablesMap;
    
    /** Line controls of each condition, keyed by the composite holding the lines */
    private Map<Composite,Vector<Control[]>> linesInConditionMap = new LinkedHashMap<Composite,Vector<Control[]>>();
    
    /** Vector of name condition fields */
    Vector<Text> conditionNameFieldsVector = new Vector<Text>();
    
    /** Vector of action controls */
    Vector<Control[]> actionControlsVector = new Vector<Control[]>();
    
    /**
     * Width hint for the delete link at the end of each condition line.
     */
    private int buttonSize = 25;
    
    /**
     * Set the first time the conditional tab is shown and never reset. After that, returning to
     * the default tab makes doIsPageComplete show a warning.
     */
    boolean enteredConditionalTab = false;
    Composite conditionalTabComposite;
    Composite parentComposite;
    
    /**
     * The entry being edited, or null for a new one. performFinish detaches it and writes a fresh
     * entry in its place.
     */
    private OverriddenVariableModel overridenVarModel;
    /**
     * Lazily filled by getVariableModel; it stays null when no application variable matches
     * getMyId.
     */
    private VariableModel varModel;
    /**
     * The "overrides" child of the edited entry. performFinish clears its children and then
     * rebinds this field to the overrides child of the newly written entry.
     */
    private OverridesModel overridesModel;
    
    /**
     * varModel may be null when a new override is being added. setOverridesModel then leaves
     * overridesModel null, and the page shows editable, default behavior and one blank condition.
     */
    public AddOverriddenVariableDetails(ApplicationReferenceModel application, Vector<TaskInstallModel> tasks, OverriddenVariableModel varModel) {
        super("AddVariableDetailsPage","com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Variables_Wizard_context");
        this.setApplication(application);
        this.setInstallTasks(tasks);
        this.setModel(varModel);
        this.setOverridesModel(varModel);
    }
    
    private void setModel(OverriddenVariableModel oModel) {
        this.overridenVarModel = oModel;
    }
    
    private void setOverridesModel(OverriddenVariableModel model){
    	if(model != null) {
    		this.overridesModel = (OverridesModel) model.getChild("overrides");
    	}
    }
    
    private OverridesModel getOverridesModel(){
    	return this.overridesModel;
    }
    
    /**
     * Never returns null: with no overrides model it returns a new empty vector, so callers can
     * iterate without a check.
     */
    private Vector<OverrideModel> getOverrideModelVector(){
    	// return vector of the conditions
    	Vector<OverrideModel> override;
    	if (getOverridesModel() != null) {
    		override = getOverridesModel().getChildren("list");
    	} else {
    		override = new Vector<OverrideModel>();
    	}
    	return override;
    }
    
    // get the VariableModel from the variable list
    private VariableModel getVariableModel() {
        // A linear search over the application's variables, comparing each "name" child with
        // getMyId. If nothing matches, the field stays null and the search repeats on the next
        // call, so callers must null-check.
        if (this.varModel == null) {
	        ApplicationModel appModel = getApplication().getApplicationModel();
	        Vector<VariableModel> variableModels = appModel.getChild("variables").getChildren("list");
	        for (int i=0; i<variableModels.size(); i++) {
	            VariableModel variableModel = variableModels.elementAt(i);
	            String id = variableModel.getChild("name").getValue().toString();
	            if (id.equals(getMyId())) { 
                    this.varModel = variableModel;
                    break;
                }
	        }
        }
        return this.varModel;
    }
    
    /**
     * Builds the default tab before the conditional tab. Listeners fired while the default tab is
     * filled therefore see an empty actionControlsVector and a null conditionalTabComposite, which
     * disableOrEnableConditionalControls ignores.
     */
    public void doCreateControl(Composite parent) {
        this.parentComposite = parent;
        this.parentComposite.setLayout(new GridLayout(1,false));
        this.overrideVariablesTabFolder = new TabFolder(this.parentComposite, SWT.NONE);
        
        createTab(this.overrideVariablesTabFolder, EditorPlugin.getResourceString("overridden_details_wizard_tab_default"), createDefaultBody(this.overrideVariablesTabFolder)); //$NON-NLS-1$
        createTab(this.overrideVariablesTabFolder, EditorPlugin.getResourceString("overridden_details_wizard_tab_conditional"), createConditionalBody(this.overrideVariablesTabFolder)); //$NON-NLS-1$
        
        this.overrideVariablesTabFolder.addSelectionListener(new SelectionAdapter() {
            
            // Whenever the conditional tab is shown, it first re-enables every control in it and
            // then reapplies the same restrictions the default tab's modify listener applies, so
            // the tab matches the current appearance and behavior.
            public void widgetSelected(SelectionEvent event) {
                // refresh the enablement of the conditional tab when it is shown
                if (overrideVariablesTabFolder.getSelectionIndex() == CONDITIONAL_TAB) {
                    
                    if (!enteredConditionalTab) {
                        enteredConditionalTab = true;
                    }
                    // enable all controls in this tab
                    disableOrEnableConditionalControls(conditionalTabComposite, true);
                    
                    // With a modified or tied behavior, the variable's value comes from the
                    // default tab, so each condition's default-value Text is emptied and locked.
                    switch(behavior.getSelectionIndex()) {
                    
                        // modify
                        case BEHAVIOR_MODIFIED:
                            // clear and disable the default value fields
                            if (!actionControlsVector.isEmpty()) {
                                for (Control[] controls : actionControlsVector) {
                                    for (Control control : controls) {
                                        if (control != null && control instanceof Text) {
                                            ((Text)control).setEnabled(false);
                                            ((Text)control).setText("");
                                        }
                                    }
                                }
                            }
                            break;
                            
                        // tie
                        case BEHAVIOR_TIED:
                            // clear and disable the default value fields
                            if (!actionControlsVector.isEmpty()) {
                                for (Control[] controls : actionControlsVector) {
                                    for (Control control : controls) {
                                        if (control != null && control instanceof Text) {
                                            ((Text)control).setEnabled(false);
                                            ((Text)control).setText("");
                                        }
                                    }
                                }
                            }
                            
                            break;
                            
                        default:
                                break;
                    }
                    // Read-only and hidden both clear and disable every action checkbox. If the
                    // behavior also fixes the value, the whole tab is disabled, which makes
                    // doIsPageComplete skip the condition checks through
                    // conditionalTabComposite.getEnabled().
                    if (appearance.getSelectionIndex() == APPEARANCE_READONLY) {
                        // disable the action buttons
                        if (!actionControlsVector.isEmpty()) {
                            for (Control[] controls : actionControlsVector) {
                                for (Control control : controls) {
                                    if (control != null && control instanceof Button) {
                                        ((Button)control).setEnabled(false);
                                        ((Button)control).setSelection(false);
                                    }
                                }
                            }
                        }
                        if (behavior.getSelectionIndex() == BEHAVIOR_MODIFIED || behavior.getSelectionIndex() == BEHAVIOR_TIED) {
                            disableOrEnableConditionalControls(conditionalTabComposite, false);
                        } 
                        
                    } else if (appearance.getSelectionIndex() == APPEARANCE_HIDDEN) {
                        // disable the action buttons
                        if (!actionControlsVector.isEmpty()) {
                            for (Control[] controls : actionControlsVector) {
                                for (Control control : controls) {
                                    if (control != null &&  control instanceof Button) {
                                        ((Button)control).setEnabled(false);
                                        ((Button)control).setSelection(false);
                                    }
                                }
                            }
                        }
                        
                        if (behavior.getSelectionIndex() == BEHAVIOR_MODIFIED || behavior.getSelectionIndex() == BEHAVIOR_TIED) {
                            disableOrEnableConditionalControls(conditionalTabComposite, false);
                        } 
                    }
                } 
                // Runs on every tab switch, not only the conditional one, so the default-tab
                // warning in doIsPageComplete appears as soon as the user goes back.
                updateButtons();    
            }
        });
    }
    
    
    /**
     * Builds the appearance and behavior combos and a stacked area holding the modified-value
     * field or the task and attribute combos, then preselects everything from overridenVarModel.
     */
    private Composite createDefaultBody(Composite parent) {
        Composite body = new Composite(parent, SWT.NONE);
        body.setLayout(new GridLayout(2, false));
        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint=100;
        data.widthHint = 100;        
        body.setLayoutData(data);
        
        // One listener is shared by appearance, behavior, modifiedValue, tiedTask and
        // tiedAttribute. Whichever of them changed, it re-derives the visible layer and the
        // conditional-tab restrictions from the current selections.
        ModifyListener modifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent event) {
                switch(behavior.getSelectionIndex()) {
                    case BEHAVIOR_MODIFIED:
                        stackLayout.topControl = modifiedLayer;
                        // clear and disable the default value fields
                        if (!actionControlsVector.isEmpty()) {
                            for (Control[] controls : actionControlsVector) {
                                for (Control control : controls) {
                                    if (control != null && control instanceof Text) {
                                        ((Text)control).setEnabled(false);
                                        ((Text)control).setText("");
                                    }
                                }
                            }
                        }
                        break;
                        
                    // Tying also moves appearance off editable: editable is deselected, and
                    // read-only is selected unless hidden is already chosen. For example, editable
                    // (0) plus tied ends as read-only (1), while hidden (2) plus tied stays
                    // hidden.
                    case BEHAVIOR_TIED:{
                        stackLayout.topControl = tiedLayer;
                        // clear and disable the default value fields
                        if (!actionControlsVector.isEmpty()) {
                            for (Control[] controls : actionControlsVector) {
                                for (Control control : controls) {
                                    if (control != null && control instanceof Text) {
                                        ((Text)control).setEnabled(false);
                                        ((Text)control).setText("");
                                    }
                                }
                            }
                        }
                        
                        appearance.deselect(APPEARANCE_EDITABLE);
                        if (appearance.getSelectionIndex() != APPEARANCE_HIDDEN) {
                            appearance.select(APPEARANCE_READONLY);
                        }
                        break;
                    }
                    default:
                        // The default behavior shows neither stacked layer.
                        stackLayout.topControl = null;
                        break;
                }
                // The stack composite must be laid out again for a new topControl to become
                // visible.
                stackLayoutComposite.layout(true);

                // if readonly variable
                if (appearance.getSelectionIndex() == APPEARANCE_READONLY) {
                    // disable the action buttons
                    if (!actionControlsVector.isEmpty()) {
                        for (Control[] controls : actionControlsVector) {
                            for (Control control : controls) {
                                if (control != null && control instanceof Button) {
                                    ((Button)control).setEnabled(false);
                                    ((Button)control).setSelection(false);
                                }
                            }
                        }
                    }
                    if (behavior.getSelectionIndex() == BEHAVIOR_MODIFIED || behavior.getSelectionIndex() == BEHAVIOR_TIED) {
                        disableOrEnableConditionalControls(conditionalTabComposite, false);
                    } 
                    
                } else if (appearance.getSelectionIndex() == APPEARANCE_HIDDEN) {
                    // disable the action buttons
                    if (!actionControlsVector.isEmpty()) {
                        for (Control[] controls : actionControlsVector) {
                            for (Control control : controls) {
                                if (control != null &&  control instanceof Button) {
                                    ((Button)control).setEnabled(false);
                                    ((Button)control).setSelection(false);
                                }
                            }
                        }
                    }
                    
                    if (behavior.getSelectionIndex() == BEHAVIOR_MODIFIED || behavior.getSelectionIndex() == BEHAVIOR_TIED) {
                        disableOrEnableConditionalControls(conditionalTabComposite, false);
                    } 
                }
                updateButtons();
            }
        };
        
        Label appearanceLabel = new Label(body, SWT.NONE);
        appearanceLabel.setText(EditorPlugin.getResourceString("overridden_details_wizard_apperance_label")); //$NON-NLS-1$

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        
        appearance = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY);
        appearance.setLayoutData(data);
        // Items in APPEARANCE_EDITABLE, APPEARANCE_READONLY, APPEARANCE_HIDDEN order.
        appearance.setItems(new String[]{EditorPlugin.getResourceString("overridden_details_wizard_appearance_default_label"), //$NON-NLS-1$
                                         EditorPlugin.getResourceString("overridden_details_wizard_appearance_readonly_lable"), //$NON-NLS-1$
                                         EditorPlugin.getResourceString("overridden_details_wizard_appearance_hidden_label"), //$NON-NLS-1$
                                         });
        appearance.addModifyListener(modifyListener);
        
        
        // Two empty labels that each span both grid columns, adding vertical space between the
        // appearance and behavior rows.
        Label spacer = new Label(body, SWT.NONE);
        data = new GridData();
        data.horizontalSpan = 2;
        spacer.setLayoutData(data);
        
        spacer = new Label(body, SWT.NONE);
        data = new GridData();
        data.horizontalSpan = 2;
        spacer.setLayoutData(data);
        
        Label behaviorLabel = new Label(body, SWT.NONE);
        behaviorLabel.setText(EditorPlugin.getResourceString("overridden_details_wizard_behavior_label")); //$NON-NLS-1$

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        behavior = new Combo(body, SWT.DROP_DOWN | SWT.READ_ONLY);
        behavior.setLayoutData(data);
        // Items in BEHAVIOR_ constant order. The modify and tied labels include the variable id
        // when it has fewer than 40 characters; otherwise the short labels are used. A
        // 12-character id appears in the label, while a 40-character id does not.
        behavior.setItems(new String[] {EditorPlugin.getResourceString("overridden_details_wizard_behavior_default_label"), //$NON-NLS-1$
                                        (getMyId().length() < 40 ?
                                                EditorPlugin.getDefault().format("overridden_details_wizard_behavior_modify_label", new String[]{getMyId()}) :
                                                EditorPlugin.getResourceString("overridden_details_wizard_behavior_modify_label_short")), //$NON-NLS-1$ //$NON-NLS-2$
                                        (getMyId().length() < 40 ?
                                                EditorPlugin.getDefault().format("overridden_details_wizard_behavior_tied_label", new String[]{getMyId()}) :
                                                EditorPlugin.getResourceString("overridden_details_wizard_behavior_tied_label_short"))}); //$NON-NLS-1$ //$NON-NLS-2$
        behavior.addModifyListener(modifyListener);
        
        // Layout for the stack composite: it spans both columns and is indented 50 pixels under
        // the behavior combo.
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        data.horizontalIndent = 50;
        
        stackLayout = new StackLayout();
        stackLayout.marginWidth = 2;
        stackLayout.marginHeight = 2;
        
        stackLayoutComposite = new Composite(body, SWT.NONE);
        stackLayoutComposite.setLayout(stackLayout);
        stackLayoutComposite.setLayoutData(data);
        
        GridLayout layout = new GridLayout(2,false);
        layout.marginWidth = 0;
        
        // modifiedLayer and tiedLayer are both children of the stack composite, and only the one
        // named as topControl is shown.
        modifiedLayer = new Composite(stackLayoutComposite, SWT.NONE);
        modifiedLayer.setLayout(layout);
        modifiedValueLabel = new Label(modifiedLayer, SWT.NONE);
        modifiedValueLabel.setText(EditorPlugin.getResourceString("overridden_details_wizard_default_label")); //$NON-NLS-1$
        
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        
        modifiedValue = new Text(modifiedLayer, SWT.BORDER);
        modifiedValue.setLayoutData(data);
        modifiedValue.addModifyListener(modifyListener);
        
        layout = new GridLayout(2,false);
        layout.marginWidth = 0;
        
        tiedLayer = new Composite(stackLayoutComposite, SWT.NONE);
        tiedLayer.setLayout(layout);
        tiedTaskLabel = new Label(tiedLayer, SWT.NONE);
        tiedTaskLabel.setText(EditorPlugin.getResourceString("overridden_details_wizard_tied_task_label")); //$NON-NLS-1$
        
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        
        // One description per install task, in getInstallTasks order. This keeps a selection index
        // valid as an index into that vector in performFinish.
        tiedTask = new Combo(tiedLayer, SWT.READ_ONLY);
        for (TaskInstallModel task : getInstallTasks()) {
            tiedTask.add(task.getChild("description").getText());
        }
        tiedTask.setLayoutData(data);
        tiedTask.addModifyListener(modifyListener);
        
        tiedAttributeLabel = new Label(tiedLayer, SWT.NONE);
        tiedAttributeLabel.setText(EditorPlugin.getResourceString("overridden_details_wizard_tied_attribute_label")); //$NON-NLS-1$
        
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        
        tiedAttribute = new Combo(tiedLayer, SWT.READ_ONLY);
        // The password attribute is added only when passwordVariableIds is null or contains this
        // variable's id. Every other attribute is always added, using its label resource.
        for (String attribute : OverriddenVariableModel.ATTRIBUTES) {
            // exclude password attribute if it does not apply to this variable
            if (!attribute.equals("password") || passwordVariableIds == null || passwordVariableIds.contains(getMyId()))
                tiedAttribute.add(MainPlugin.getDefault().getResourceString(OverriddenVariableModel.ATTRIBUTES_LABEL_KEYS.get(attribute).toString()));
        }
        tiedAttribute.setLayoutData(data);
        tiedAttribute.addModifyListener(modifyListener);
        
        stackLayout.topControl = null;
        
        // Read-only takes precedence when both the "readonly" and "hidden" children are "true".
        if (this.overridenVarModel != null) {
            // set the apperance
            if (this.overridenVarModel.getChild("readonly").getValue().equals(Boolean.TRUE.toString())) {
                this.appearance.select(APPEARANCE_READONLY);
            } else if (this.overridenVarModel.getChild("hidden").getValue().equals(Boolean.TRUE.toString())) {
                this.appearance.select(APPEARANCE_HIDDEN);
            } else {
                this.appearance.select(APPEARANCE_EDITABLE);
            }
            
            // set the behavior
            if (!this.overridenVarModel.getChild("overriddenValue").getValue().equals("")) {
                this.behavior.select(BEHAVIOR_MODIFIED);
                this.modifiedValue.setText(this.overridenVarModel.getChild("overriddenValue").getValue());
            } else if (!this.overridenVarModel.getChild("tieToTask").getValue().equals("") &&
                       !this.overridenVarModel.getChild("tieToAttribute").getValue().equals("")) {
                this.behavior.select(BEHAVIOR_TIED);
                
                // The stored tie holds a task id, but the combo shows descriptions, so the
                // description is found by id. If no task has that id, indexOf returns -1, SWT
                // ignores the out-of-range select, and doIsPageComplete then reports the tied
                // error.
                String taskDescription = "";
                for (TaskInstallModel task : getInstallTasks()) {
                    if (task.getChild("id").getValue().equals(this.overridenVarModel.getChild("tieToTask").getValue())) {
                        taskDescription = task.getChild("description").getText();
                        break;
                    }
                }
                this.tiedTask.select(this.tiedTask.indexOf(taskDescription));
                
                String attribute = this.overridenVarModel.getChild("tieToAttribute").getValue(); 
                // The stored attribute name is turned into its label through
                // ATTRIBUTES_LABEL_KEYS, and the combo item is then found by that label text.
                this.tiedAttribute.select(this.tiedAttribute.indexOf(MainPlugin.getDefault().getResourceString(OverriddenVariableModel.ATTRIBUTES_LABEL_KEYS.get(attribute).toString())));
            } else {
                this.behavior.select(BEHAVIOR_DEFAULT);
            }
        } else {
            // Set the defaults
            this.appearance.select(APPEARANCE_EDITABLE);
            this.behavior.select(BEHAVIOR_DEFAULT);
        }
        
        appearance.forceFocus();
        
        return body;
    }
    
    /**
     * Builds the conditional tab: one condition group per stored OverrideModel, or a single blank
     * group when none exist, followed by an add button.
     */
    private Composite createConditionalBody(Composite parent) {
        // create composite
        this.conditionalTabComposite = new Composite(parent, SWT.NONE);
        this.conditionalTabComposite.setLayout(new GridLayout(1, false));
        
        final Composite conditionalComposite = new Composite(this.conditionalTabComposite, SWT.NONE);
        conditionalComposite.setLayout(new GridLayout(2, false));
        // A two-column grid, so each condition group sits in the first column and its remove
        // button in the second.
        conditionalComposite.setLayoutData(GridDataFactory.fillDefaults().grab(false,false).align(SWT.FILL, SWT.FILL).create());
        
        // create the items
        if (getOverrideModelVector()!=null && !getOverrideModelVector().isEmpty()) {
            for (OverrideModel model : getOverrideModelVector()) {
                createExpandableComposite(conditionalComposite, model);
            }
        } else {
            createExpandableComposite(conditionalComposite, null);
        }
        
        final Button addButton = new Button(this.conditionalTabComposite, SWT.NONE);
        addButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_add_condition_label")); //$NON-NLS-1$
        // Each click appends a blank condition group. Deferred layout is turned off and the
        // parents are laid out again so the new group appears at once.
        addButton.addSelectionListener(new SelectionAdapter() {
            
            public void widgetSelected(SelectionEvent event) {
                createExpandableComposite(conditionalComposite, null);
                conditionalComposite.setLayoutDeferred(false);
                conditionalComposite.getParent().layout(true,true);
                
                ((Composite)getControl()).layout(true);
              
                updateFocusListener();
                updateButtons();
            }
        });
        
        // The same relayout as after an add, applied once to the initial groups.
        conditionalComposite.setLayoutDeferred(false);
        conditionalComposite.getParent().layout(true,true);
        this.conditionalTabComposite.getParent().layout(true,true);
        
        updateButtons();
        return this.conditionalTabComposite;
    }
	
    /**
     * Builds one condition: a group with an expandable section whose title holds the name field, a
     * row of actions, a pseudocode link and a five-column grid of condition lines. It appends to
     * conditionNameFieldsVector, actionControlsVector and linesInConditionMap in that order.
     * Dispose listeners remove all three entries when the group is disposed, which keeps them
     * index-aligned for performFinish.
     */
    private void createExpandableComposite(final Composite parent, OverrideModel oModel) { 
        // Create composite that holds the expandable composite
        Group group = VariableConditionUtils.createConditionGroup(parent);
        
        final ExpandableComposite ec = new ExpandableComposite(group, SWT.NONE, ExpandableComposite.TWISTIE | ExpandableComposite.CLIENT_INDENT | ExpandableComposite.EXPANDED | ExpandableComposite.LEFT_TEXT_CLIENT_ALIGNMENT);
        ec.setLayout(new GridLayout(1,false));
        ec.setLayoutData(GridDataFactory.fillDefaults().create());
 
        // add the remove condition button beside the group
        createRemoveConditionButton(parent, group);
        
        // Create composite to contain the name field
        final Composite titleComp = new Composite(ec, SWT.NONE);
        titleComp.setLayout(new GridLayout(1,false));
        titleComp.setLayoutData(GridDataFactory.fillDefaults().create());
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        
        // Name Field
        final Text conditionNameField = new Text(titleComp, SWT.BORDER);
        conditionNameField.setLayoutData(data);
        conditionNameField.addModifyListener(getConditionNameListener());
        // Removing the field from conditionNameFieldsVector on dispose keeps removed conditions
        // out of validation and out of performFinish.
        conditionNameField.addDisposeListener(getConditionNameDisposeListener(conditionNameField));
        this.conditionNameFieldsVector.add(conditionNameField);
        ec.setText(EditorPlugin.getResourceString("variable_condition_wizard_add_condition_name_label")); //$NON-NLS-1$
        ec.setTextClient(titleComp);
        
        final Composite clientComposite = new Composite(ec, SWT.NONE);
        clientComposite.setLayout(new GridLayout(1,false));
        clientComposite.setLayoutData(GridDataFactory.fillDefaults().create());
        
        Label actions = new Label(clientComposite, SWT.WRAP);
        actions.setText(EditorPlugin.getResourceString("variable_condition_wizard_action_label")); //$NON-NLS-1$
         
        // Create checkboxes
        final Composite actionComposite = new Composite(clientComposite, SWT.NONE);
        actionComposite.setLayout(new GridLayout(5,false));
        actionComposite.setLayoutData(GridDataFactory.fillDefaults().create());
        
        // The fixed order hide, read-only, required, default value is relied on by the casts in
        // performFinish.
        Control actionControls[] = new Control[4]; // store the controls: hide, read-only, required, default value
        
        Button hideButton = new Button(actionComposite, SWT.CHECK);
        hideButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_action_hide_label")); //$NON-NLS-1$
        hideButton.addSelectionListener(getCheckButtonListener());
        // Each checkbox carries a pseudocode message as widget data. The array holding the
        // checkboxes is later passed to getConditionPseudocode.
        hideButton.setData(MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_hidden"));
        actionControls[0] = hideButton;
        
        Button makeReadOnlyButton = new Button(actionComposite, SWT.CHECK);
        makeReadOnlyButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_action_read_only_label")); //$NON-NLS-1$
        makeReadOnlyButton.addSelectionListener(getCheckButtonListener());
        makeReadOnlyButton.setData(MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_readonly"));
        actionControls[1] = makeReadOnlyButton;
        
        Button requiredButton = new Button(actionComposite, SWT.CHECK);
        requiredButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_action_make_required_label")); //$NON-NLS-1$
        requiredButton.addSelectionListener(getCheckButtonListener());
        requiredButton.setData(MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_required"));
        actionControls[2] = requiredButton;
        
        Label defaultValueLabel = new Label(actionComposite, SWT.WRAP);
        defaultValueLabel.setText(" " + EditorPlugin.getResourceString("variable_condition_wizard_action_default_value_label")); //$NON-NLS-1$
        
        data = new GridData();
        data.widthHint = 100;
        Text defaultValueField = new Text(actionComposite, SWT.BORDER);
        defaultValueField.setLayoutData(data);
        defaultValueField.addModifyListener(getDefaultValueFieldListener());
        actionControls[3] = defaultValueField;
        // The array is registered now, and removed by the dispose listener on actionComposite when
        // the condition is removed.
        this.actionControlsVector.add(actionControls);
        actionComposite.addDisposeListener(getActionCompositeDisposeListener(actionControls));
        
        CHyperlink displayPseudocodeLink = new CHyperlink(clientComposite, SWT.NONE); 
        displayPseudocodeLink.setUnderlined(true);
        displayPseudocodeLink.setForeground(JFaceColors.getHyperlinkText(Display.getCurrent()));
        displayPseudocodeLink.setText(EditorPlugin.getResourceString("variable_condition_wizard_pseudocode_link_label")); //$NON-NLS-1$
        displayPseudocodeLink.setSize(100, 100);
        
        final Composite fieldsComp = new Composite(clientComposite, SWT.NONE);
        // Five columns per line: variable, condition, value, group operator and delete link. The
        // first row is the header labels created below.
        fieldsComp.setLayout(new GridLayout(5,false));
        fieldsComp.setLayoutData(GridDataFactory.fillDefaults().create());
        // linesInConditionMap is keyed by this composite, so disposing it drops the condition's
        // lines. Because the map is a LinkedHashMap, the remaining keys keep their creation order.
        fieldsComp.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                linesInConditionMap.remove(fieldsComp);
            }
        }); 
        
        // Labels for the lines
        
        Label variablesLabel = new Label(fieldsComp, SWT.WRAP);
        variablesLabel.setText(EditorPlugin.getResourceString("variable_condition_wizard_variables_label")); //$NON-NLS-1$
        
        Label conditionLabel = new Label(fieldsComp, SWT.WRAP);
        conditionLabel.setText(EditorPlugin.getResourceString("variable_condition_wizard_condition_label")); //$NON-NLS-1$
        
        Label valueLabel = new Label(fieldsComp, SWT.WRAP);
        valueLabel.setText(EditorPlugin.getResourceString("variable_condition_wizard_value_field_label")); //$NON-NLS-1$
        
        Label groupOpLabel = new Label(fieldsComp, SWT.WRAP);
        groupOpLabel.setText(EditorPlugin.getResourceString("variable_condition_wizard_group_operator_label")); //$NON-NLS-1$
        
        // empty header above the delete buttons column
        new Label(fieldsComp, SWT.WRAP);
        
        HashMap<Integer,HashMap<String,String>> existingConditionMap = null;
        
        // Get all the lines for this condition
        Vector<Control[]> conditionLines = new Vector<Control[]>();
        // The action flags are compared with the string "true", so a missing key leaves the
        // checkbox unselected.
        if (oModel!=null) {
            conditionNameField.setText(oModel.getConditionName());
    
            HashMap<String, String> actionMap = oModel.getConditionActions();
            
            if (new Boolean(true).toString().equals(actionMap.get("hidden"))) {
                hideButton.setSelection(true);
            }
            if (new Boolean(true).toString().equals(actionMap.get("readonly"))) {
                makeReadOnlyButton.setSelection(true);
            }
            if (new Boolean(true).toString().equals(actionMap.get("required"))) {
                requiredButton.setSelection(true);
            }
            if (actionMap.get("defaultData") != null && !actionMap.get("defaultData").equals("")) {
                defaultValueField.setText(actionMap.get("defaultData"));
            }
            
            // get the values from the HashMap
            existingConditionMap = oModel.getConditionMap();
            // Lines are read in key order 0, 1, 2, and so on. Each line's stored group operator is
            // passed to the next line, so that line's variable items get the matching "(" prefix;
            // the first line gets null.
            int index = 0;
            String groupItem = null;
            while (index<existingConditionMap.size()) {
                // get these values and populate the field storing each condition.
                HashMap<String,String> fieldToValueMap = existingConditionMap.get(new Integer(index));
                addLineCondition(fieldsComp, groupItem, conditionLines, fieldToValueMap);
                String groupingIndexStr =  fieldToValueMap.get("group");
                // Throws NumberFormatException if the stored "group" value is missing or not an
                // integer.
                int groupIndex = new Integer(groupingIndexStr).intValue();
                groupItem = VariableConditionUtils.GROUPING_TYPES[groupIndex];
                index++;
            }
        } else {
            // A blank first line gets a null group operator, so its variable items are prefixed
            // with "(" and its delete link is hidden.
            addLineCondition(fieldsComp, null, conditionLines, null);
        }
        
        ec.setClient(clientComposite);
        // Expanding or collapsing changes the group's height, so the grid, its parent, the page
        // and the tab are all laid out again.
        ec.addExpansionListener(new ExpansionAdapter() {
            
            public void expansionStateChanged(ExpansionEvent e) {
                parent.layout();
                parent.getParent().layout(true,true);
                ((Composite)getControl()).layout(true);
                
                conditionalTabComposite.layout(true,true);
            }
        });
        
        
        // The popup is built when the link is clicked, so the pseudocode reflects the controls as
        // they are at that moment.
        displayPseudocodeLink.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                // PopupDialog with focus taken on open and no persisted size or location, titled
                // from a resource string.
                PopupDialog popup = new PopupDialog(getShell(), SWT.NONE, true, false, false, false, false, MainPlugin.getDefault().getResourceString("variable_condition_wizard_popup_pseudocode_title"), null){ //$NON-NLS-1$ 
                    
                    protected Control createDialogArea(Composite parent) {
                        Composite composite = (Composite) super.createDialogArea(parent);
                        composite.setLayout(new GridLayout());
                        Label pseudocode = new Label(composite, SWT.WRAP);
                        pseudocode.setText(VariableConditionUtils.getConditionPseudocode(actionControls, linesInConditionMap, fieldsComp, getMyId()));
                        return composite;
                    }
                    
                    // Places the popup at x 25 and y equal to the link height plus 5, relative to
                    // the link, then converts that to display coordinates. A link 20 pixels high
                    // gives the point (25, 25) from its top-left corner.
                    protected Point getInitialLocation(Point initialSize) {
                        Point size = displayPseudocodeLink.getSize();
                        size.x = 25;
                        size.y +=5;
                        return displayPseudocodeLink.toDisplay(size);
                    }
                };
                popup.open();
            }
        });
    }
    
    /**
     * After confirmation, disposes the group, which fires the dispose listeners that prune the
     * three shared collections, and then the button itself. updateButtons runs even when the user
     * cancels.
     */
    private void createRemoveConditionButton(final Composite parent, final Group group) {
        final Button removeButton = new Button(parent, SWT.NONE);
        removeButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_label")); //$NON-NLS-1$
        
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        CorePlugin.setAccessibleName(removeButton, EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_label")); //$NON-NLS-1$
        removeButton.setLayoutData(data);
        removeButton.addSelectionListener(new SelectionAdapter() {
            
            public void widgetSelected(SelectionEvent event) {
                if (MessageDialog.openConfirm(
                        getShell(),
                        EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_title"), //$NON-NLS-1$
                        EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_confirm_msg"))) { //$NON-NLS-1$
                    group.dispose();
                    removeButton.dispose();
                    parent.getParent().layout(true,true);
                    
                    // refresh
                    ((Composite)getControl()).layout(true);
                    
                    conditionalTabComposite.layout(true,true);
                }
                updateButtons();  
            }
        });
    }
    
    
    /**
     * Appends one line of four controls (variable, condition, value, group operator) plus a delete
     * link to a condition's grid, and records the four in conditionLinesVector. groupItemSelected
     * is the previous line's operator, or null for the first line, and fieldToValueMap holds saved
     * values or is null for a blank line.
     */
    private void addLineCondition(final Composite conditionFieldsComp, String groupItemSelected, 
            final Vector<Control[]> conditionLinesVector, HashMap<String,String> fieldToValueMap) {
        
        final Control[] lineControls = new Control[4];
        
        Combo variablesCombo = new Combo(conditionFieldsComp, SWT.BORDER | SWT.READ_ONLY);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        variablesCombo.setLayoutData(data);
        lineControls[0] = variablesCombo;
        
        Combo conditionCombo = new Combo(conditionFieldsComp, SWT.BORDER | SWT.READ_ONLY);
        // The condition items come from CONDITION_TYPES. Elsewhere, indexes 2 and 3 take a value,
        // and performFinish marks every odd index with "not".
        conditionCombo.setItems(VariableConditionUtils.CONDITION_TYPES);
        lineControls[1] = conditionCombo;
        
        Text valueField = new Text(conditionFieldsComp, SWT.BORDER);
        data = new GridData();
        data.widthHint = 100;
        valueField.setLayoutData(data);
        lineControls[2] = valueField;
        
        Combo groupingCombo = new Combo(conditionFieldsComp, SWT.BORDER | SWT.READ_ONLY);
        data = new GridData(GridData.FILL_HORIZONTAL);
        groupingCombo.setLayoutData(data);
        groupingCombo.setItems(VariableConditionUtils.GROUPING_TYPES);
        // Operator index 0 is the starting choice. getGroupingComboListener adds or rewires a
        // following line only for other indexes.
        groupingCombo.select(0);
        lineControls[3] = groupingCombo; 

        // The line is appended before its combos are filled, so its position in the vector matches
        // its row in the grid.
        conditionLinesVector.add(lineControls);

        if (fieldToValueMap != null) {
            
            String varName = fieldToValueMap.get("variable");
            variablesCombo = populateVariablesCombo(variablesCombo, groupItemSelected, varName);
    
            // set the value
            String conditionIndexStr = fieldToValueMap.get("operand");
            int conditionIndex = new Integer(conditionIndexStr);
            conditionCombo.select(conditionIndex);
            
            // set the value
            String value = fieldToValueMap.get("value");
            // An empty saved value locks the field, in line with the condition listener.
            // doIsPageComplete's empty-value check looks only at editable fields, so such a line
            // can still pass.
            if (value!=null && !value.equals(""))
                valueField.setText(value);
            else {
                valueField.setEditable(false);
            }
            
            // set the value
            String groupingIndexStr =  fieldToValueMap.get("group");
            int groupIndex = new Integer(groupingIndexStr).intValue();
            groupingCombo.select(groupIndex);
        } else {
            variablesCombo = populateVariablesCombo(variablesCombo, groupItemSelected, null);
            groupingCombo.select(0);
        }
        
        // Called for every line with the same vector. Re-putting an existing LinkedHashMap key
        // keeps its original position.
        linesInConditionMap.put(conditionFieldsComp, conditionLinesVector);
        
        final ImageHyperlink deleteButton = new ImageHyperlink(conditionFieldsComp, SWT.NONE);
        deleteButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_DELETE_DISABLED ));
        deleteButton.setHoverImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_DELETE ));
        deleteButton.setToolTipText(EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_line_label"));  //$NON-NLS-1$ 
        CorePlugin.setAccessibleName(deleteButton, EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_line_label")); //$NON-NLS-1$
        
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = buttonSize;
        deleteButton.setLayoutData(data);
        // The first line has no previous operator, and its delete link is hidden, so a condition
        // always keeps its first line. Every later line is created with a non-null operator and
        // can be deleted.
        if (groupItemSelected == null) {
            deleteButton.setVisible(false);
        }
        
        deleteButton.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                if (MessageDialog.openConfirm(
                        getShell(),
                        EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_line_title"), //$NON-NLS-1$
                        EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_line_confirm_msg"))) { //$NON-NLS-1$
                    // The removal runs later on the UI thread, after this hyperlink event has been
                    // handled, because the link itself is disposed during the removal.
                    Display.getDefault().asyncExec(new Runnable() {

                        public void run() {
                            Vector<Control[]> linesControls = linesInConditionMap.get(conditionFieldsComp);
                            int currentIndex = linesControls.lastIndexOf(lineControls);
                            int previousIndex = currentIndex-1;
                            Control[] previousLineControls = linesControls.elementAt(previousIndex);
                            if (linesInConditionMap.get(conditionFieldsComp).lastElement() != lineControls) {
                                int nextIndex = currentIndex+1;
                                Control[] nextLineControls = linesControls.elementAt(nextIndex);
                                Combo prevGroupCombo = (Combo) previousLineControls[3];
                                Combo nxtVariableCombo = (Combo) nextLineControls[0];
                                String opSelected = prevGroupCombo.getItem(prevGroupCombo.getSelectionIndex());
                                if (opSelected!=null && nxtVariableCombo!=null) {
                                    int selectionIndex = nxtVariableCombo.getSelectionIndex();
                                    nxtVariableCombo = populateVariablesCombo(nxtVariableCombo, opSelected, null);
                                    // The old selection index is restored. Rebuilding keeps the
                                    // same key order and changes only the "(" prefixes, so the
                                    // index still points at the same variable.
                                    nxtVariableCombo.select(selectionIndex);
                                }
                            }
                            
                            // The array is removed from the vector before its controls are
                            // disposed, so later reads of the vector never meet disposed widgets
                            // from this line.
                            conditionLinesVector.remove(lineControls);
                            
                            for (Control control : lineControls) {
                                control.dispose();
                            }
                            
                            deleteButton.dispose();
                            
                            conditionFieldsComp.getParent().layout(true,true);
                            
                            // refresh
                            ((Composite)getControl()).layout(true);
                            
                            conditionalTabComposite.layout(true,true);
                            updateButtons();
                        }
                    });
                }
            }
        });
        
        variablesCombo.addSelectionListener(getVariableComboListener(variablesCombo));
        conditionCombo.addSelectionListener(getConditionComboListener(conditionCombo, valueField));
        valueField.addModifyListener(getValueFieldListener());
        groupingCombo.addSelectionListener(getGroupingComboListener(groupingCombo, conditionFieldsComp, lineControls, conditionLinesVector));
    }
    
    /**
     * Rebuilds the items from existingVariablesMap keys in the map's iteration order. Each item
     * gets "(" when the previous operator is null or starts with ")", and stays bare otherwise.
     * varName is selected whether it is saved bare or prefixed. With keys A and B, a null operator
     * and varName "B", the items are "(A" and "(B" and index 1 is selected. A null map leaves the
     * combo untouched.
     */
    private Combo populateVariablesCombo(Combo variablesCombo, String operatorSelected, String varName) {
        if (existingVariablesMap != null && variablesCombo !=null) {
            if (variablesCombo.getItemCount()>0) {
                variablesCombo.removeAll();
            }
            // set the existing variables from the variables model
            Iterator<String> iter = existingVariablesMap.keySet().iterator();
            
            String item = "";
            int index = 0;
            while (iter.hasNext()) {
                item = iter.next();
                
                if (operatorSelected==null) {
                    item = "(" + item; //$NON-NLS-1$
                    variablesCombo.add(item);
                } else if (operatorSelected.startsWith(")")) { //$NON-NLS-1$
                    variablesCombo.add("(" + item); //$NON-NLS-1$
                } else {
                    variablesCombo.add(item);
                }
                
                if (varName != null && (item.equals(varName) || item.equals("(" + varName))) { //$NON-NLS-1$
                    variablesCombo.select(index);
                }
                
                index++;
            }
            return variablesCombo;
        }
        return variablesCombo;
    }
    
    /**
     * Works depth-first: each child composite is handled before the child itself is set, and the
     * given composite is set last. A null composite is ignored.
     */
    protected void disableOrEnableConditionalControls(Composite composite, boolean isEnabled) {
        if (composite != null) {
            for (Control control : composite.getChildren()) {
                if (control instanceof Composite) {
                    disableOrEnableConditionalControls((Composite)control, isEnabled);
                }
                control.setEnabled(isEnabled);
            }
            composite.setEnabled(isEnabled);
        }
    }
    
    /**
     * Returns the listener that is called anytime the name of a condition changes.
     * @return The condition name listener.
     */
    private ModifyListener getConditionNameListener() {
        ModifyListener conditionNameListener = new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        
        };
        return conditionNameListener;
    }
    
    private DisposeListener getConditionNameDisposeListener(final Text conditionNameField) {
        DisposeListener conditionNameDisposeListener = new DisposeListener () {
           
            public void widgetDisposed(DisposeEvent e) {
                conditionNameFieldsVector.remove(conditionNameField);
            }
        };
        return conditionNameDisposeListener;
    }
    
    private DisposeListener getActionCompositeDisposeListener(final Control[] actionControls) {
        DisposeListener actionDisposeListener = new DisposeListener () {
           
            public void widgetDisposed(DisposeEvent e) {
                actionControlsVector.remove(actionControls);
            }
        };
        return actionDisposeListener;
    }
    
    /**
     * Like the other small listener factories here, it only calls updateButtons, so every edit is
     * re-checked right away.
     */
    private SelectionListener getCheckButtonListener() {
        SelectionAdapter checkButtonListener = new SelectionAdapter () {
           
            public void widgetSelected(SelectionEvent e) {
            	updateButtons();
            }
        };
        return checkButtonListener;
    }
    
    private ModifyListener getDefaultValueFieldListener() {
        ModifyListener defaultValueFieldListener = new ModifyListener () {
           
            public void modifyText(ModifyEvent e) {
            	updateButtons();
            }
        };
        return defaultValueFieldListener;
    }

    private SelectionListener getVariableComboListener(final Combo variablecombo) {
        SelectionListener variableComboListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                updateButtons();
            }
        };
        return variableComboListener;
    }
    
    /** Returns a listener that lets the value field of a condition line be edited
     *  only for the conditions that take a value.
     * 
     *  @return The condition combo listener.
     */
    private SelectionListener getConditionComboListener(final Combo conditionCombo, final Text valueField) {
        // Captures this line's condition combo and value field, so each line toggles only its own
        // value field.
        SelectionListener comboFieldListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                int index = conditionCombo.getSelectionIndex();
                //If they select any of these two indexes then we want the user to be able to enter text.
                if ((index==2) || (index==3)) {
                    valueField.setEditable(true);
                }
                // otherwise clear and lock the value field
                else {
                    // Clearing the text matters: doIsPageComplete skips locked fields, while
                    // performFinish stores any non-empty value.
                    valueField.setText("");
                    valueField.setEditable(false);
                }
                updateButtons();
            }
        };
        return comboFieldListener;
    }
    
    private ModifyListener getValueFieldListener() {
        ModifyListener valueFieldListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        };
        return valueFieldListener;
    }
    
    /**
     * When a non-zero operator is chosen on the last line, a new line is appended whose variable
     * items follow that operator. When it is chosen on an earlier line, only the next line's
     * variable items are rebuilt, keeping their selection index. Choosing index 0 adds and removes
     * nothing.
     */
    private SelectionListener getGroupingComboListener(final Combo groupCombo, final Composite comp, final Control[] currentLineControls, final Vector<Control[]> conditionLinesVector) {
        SelectionListener comboFieldListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                int index = groupCombo.getSelectionIndex();
                if (index!=0 && (conditionLinesVector.lastElement() == currentLineControls)) {
                    String itemSelected = groupCombo.getItem(groupCombo.getSelectionIndex());
                    addLineCondition(comp, itemSelected, conditionLinesVector, null);
                    comp.setLayoutDeferred(false);
                    // The whole page is laid out again so the appended row becomes visible.
                    parentComposite.layout(true,true);
                } else if (index!=0) {
                    int currentLineIndex = conditionLinesVector.lastIndexOf(currentLineControls);
                    int nextIndex = currentLineIndex+1;
                    Control[] nextLineControls = conditionLinesVector.elementAt(nextIndex);
                    Combo nxtVariableCombo = (Combo) nextLineControls[0];
                    String opSelected = groupCombo.getItem(index);
                    if (opSelected!=null && nxtVariableCombo!=null) {
                        int selectionIndex = nxtVariableCombo.getSelectionIndex();
                        nxtVariableCombo = populateVariablesCombo(nxtVariableCombo, opSelected, null);
                        nxtVariableCombo.select(selectionIndex);
                    }
                }
                updateButtons();
            }
        };
        return comboFieldListener;
    }
    
    private TabItem createTab(TabFolder tabs, String tabText, Composite body) {
        TabItem tab = new TabItem(tabs, SWT.NONE);
        tab.setText(tabText);
        tab.setControl(body);
        
        GridData data = new GridData(GridData.FILL_BOTH);
        data.heightHint=100;
        data.widthHint = 100;        
        return tab;
    }
    
    /**
     * Recomputes the title, message and error on every call, then runs the default-tab checks and,
     * when they pass, the condition checks. The first failing check sets the error, and a failure
     * without its own message gets a generic incomplete error at the end.
     */
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getDefault().format("overridden_details_wizard_title", new String[]{getMyId()})); //$NON-NLS-1$
        setMessage(EditorPlugin.getDefault().format("overridden_details_wizard_message", new String[]{getMyId()})); //$NON-NLS-1$
        setErrorMessage(null);
        
        String error = null;
        // A warning, not an error, shown once the conditional tab has been visited and the default
        // tab is selected again.
        if (this.enteredConditionalTab && this.overrideVariablesTabFolder.getSelectionIndex() == DEFAULT_TAB) {
            setMessage(EditorPlugin.getResourceString("overridden_details_wizard_override_default_warning"),WARNING); //$NON-NLS-1$
        }
        boolean isComplete = true;
        if (this.behavior.getSelectionIndex() == BEHAVIOR_TIED && (this.tiedAttribute.getSelectionIndex() == -1 || this.tiedTask.getSelectionIndex() == -1)) { 
            isComplete = false;
            error = EditorPlugin.getResourceString("overridden_details_wizard_tied_error"); //$NON-NLS-1$
        } else if (this.behavior.getSelectionIndex() == BEHAVIOR_MODIFIED) {
        	// Pattern.matches requires the whole modified value to match, so a valid number
        	// followed by any extra character still fails for a numeric variable.
        	if (getVariableModel()!=null && getVariableModel() instanceof VariableNumericModel && !Pattern.matches(VariableConditionUtils.NUMBER.pattern(), this.modifiedValue.getText())) {
        		error = EditorPlugin.getResourceString("variable_condition_wizard_condition_integer_required"); //$NON-NLS-1$
        		isComplete = false;
        	} else if (getVariableModel()!=null && getVariableModel() instanceof VariableBooleanModel && !Pattern.matches(VariableConditionUtils.BOOLEAN.pattern(), this.modifiedValue.getText())) {
        		error = EditorPlugin.getResourceString("variable_condition_wizard_condition_boolean_required"); //$NON-NLS-1$
        		isComplete = false;
        	}
        }
        
        // Conditions are checked when the conditional tab is showing and enabled, or when it is
        // enabled and anything has been entered in it. A disabled tab is never checked, and an
        // untouched tab is checked only while it is on screen.
        if ((this.overrideVariablesTabFolder.getSelectionIndex() == CONDITIONAL_TAB && this.conditionalTabComposite.getEnabled()) || 
             (this.conditionalTabComposite.getEnabled() && !isConditionEmpty())) {
        	if (error == null) {
        		// Every condition needs a non-empty name, and names are compared pairwise for
        		// exact duplicates. Two conditions named "x" give the duplicate error for "x".
        		if (!this.conditionNameFieldsVector.isEmpty() && isComplete) {
        			String conditionName;
        			for (int i=0; i<this.conditionNameFieldsVector.size(); i++) {
        				conditionName = this.conditionNameFieldsVector.get(i).getText();
                        if (conditionName == null || conditionName.equals("")) { //$NON-NLS-1$
                        	isComplete = false;
                        	error = EditorPlugin.getResourceString("variable_condition_wizard_condition_name_required"); //$NON-NLS-1$
                        	break;
                        }
                        for (int j=i+1; j<this.conditionNameFieldsVector.size(); j++) {
                            if (this.conditionNameFieldsVector.get(j).getText().equals(conditionName)) {
                            	isComplete = false;
                            	error = EditorPlugin.getDefault().format("variable_condition_wizard_condition_name_duplicate", new String[]{conditionName}); //$NON-NLS-1$
                            	break;
                            }
                        }
        			}
        		}
        		if (isComplete) {
        			if (!this.actionControlsVector.isEmpty() && isComplete) {
        				// Each condition needs at least one enabled, selected checkbox or an
        				// enabled, non-empty default value. A default value must also match NUMBER
        				// or BOOLEAN for numeric or boolean variables.
        				for (Control[] controlArray : this.actionControlsVector) {//check if an action is chosen
        					boolean selected = false;
        					search:
        						for (Control control : controlArray) {
        							if (control instanceof Button) {
        								if (((Button)control).getSelection() && ((Button)control).getEnabled()) {
        									selected = true;
        								}
        							} else if (control instanceof Text) {
        								Text textField = (Text)control;
        								if (!textField.getText().equals("") && (textField.isEnabled())) { //$NON-NLS-1$
        									selected = true;
        									if (getVariableModel()!=null && getVariableModel() instanceof VariableNumericModel && !Pattern.matches(VariableConditionUtils.NUMBER.pattern(), textField.getText())) {
        										error = EditorPlugin.getResourceString("variable_condition_wizard_condition_integer_required"); //$NON-NLS-1$
        										isComplete = false;
        										break search;
        									} else if (getVariableModel()!=null && getVariableModel() instanceof VariableBooleanModel && !Pattern.matches(VariableConditionUtils.BOOLEAN.pattern(), textField.getText())) {
        										error = EditorPlugin.getResourceString("variable_condition_wizard_condition_boolean_required"); //$NON-NLS-1$
        										isComplete = false;
        										break search;
        									}
        									break;
        								}
        							}
        						}
        					if (!selected) {
        						isComplete = false;
        						error = EditorPlugin.getResourceString("variable_condition_wizard_condition_action_required"); //$NON-NLS-1$
        					}
        				}
        			}
        			if (isComplete) { // check if the value field is ever empty; a var or condition hasn't been selected; if the right parenthesis is ever missing; the right parenthesis should be the
        				// last item of Vector
        				search:
        				for (Vector<Control[]> vector : this.linesInConditionMap.values()) {
        					// The combos are cast by position, following the order
        					// addLineCondition stores them in.
        					for (Control[] controlArray : vector) {
        						Combo variableCombo = (Combo) controlArray[0];
        						if (variableCombo.getSelectionIndex() == -1) {
        							isComplete = false;
        							break search;
        						} 
        						Combo conditionCombo = (Combo) controlArray[1];
        						if (conditionCombo.getSelectionIndex() == -1) {
        							isComplete = false;
        							break search;
        						}
        						Text valueField = (Text) controlArray[2];
        						// An editable value field must not be empty. A locked field
        						// belongs to a condition that takes no value and is skipped.
        						if (valueField.getEditable() && valueField.getText()!=null && valueField.getText().equals("")) { //$NON-NLS-1$
        							isComplete = false;
        							break search;
        						} else {
        							int index = variableCombo.getSelectionIndex();
        							// get variable in combo and remove parenthesis, if applicable
        							if (index!=-1 && isComplete) {
        								String var = variableCombo.getItem(index);
        								if (var!=null && var.startsWith("(")) { //$NON-NLS-1$
        									var = var.substring(1);
        								}
        								// After the "(" prefix is stripped, a line may not test
        								// this page's own variable with conditions 0 to 3.
        								if (var.equals(this.getMyId()) &&
        								  (conditionCombo.getSelectionIndex() == 0 ||
        								   conditionCombo.getSelectionIndex() == 1 ||
        								   conditionCombo.getSelectionIndex() == 2 ||
        								   conditionCombo.getSelectionIndex() == 3)) {
        									error = EditorPlugin.getResourceString("variable_condition_wizard_condition_invalid_for_variable"); //$NON-NLS-1$
        									isComplete = false;
        									break search;
        								} else {
        		        					// The map is not null here, because the combo only
        		        					// ever gets items from it.
        		        					VariableModel model = this.existingVariablesMap.get(var);
        									if (model instanceof VariableNumericModel && 
        										(conditionCombo.getSelectionIndex() == 2 ||
        										 conditionCombo.getSelectionIndex() == 3) && 
        										valueField.getText()!=null && 
        										!Pattern.matches(VariableConditionUtils.NUMBER.pattern(), valueField.getText())) {
        											error = EditorPlugin.getResourceString("variable_condition_wizard_condition_integer_required"); //$NON-NLS-1$
        											isComplete = false;
        											break search;
        									} else if (model instanceof VariableBooleanModel && 
        									   (conditionCombo.getSelectionIndex() == 2 ||
        										conditionCombo.getSelectionIndex() == 3) && 
        										valueField.getText()!=null && 
        										!Pattern.matches(VariableConditionUtils.BOOLEAN.pattern(), valueField.getText())) {
        											error = EditorPlugin.getResourceString("variable_condition_wizard_condition_boolean_required"); //$NON-NLS-1$
        											isComplete = false;
        											break search;
        									}
        								}
        							}
        							Combo groupingCombo = (Combo) controlArray[3];
        							// Only the last line of a condition may, and must, use ")".
        							// With operators [X, Y, ")"] on three lines the check passes,
        							// but ")" on the first of three lines fails with the
        							// wrong-parenthesis error.
        							if (vector.lastElement() == controlArray) {
        								// A selection always exists here, because every grouping
        								// combo is selected at creation.
        								if (!groupingCombo.getItem(groupingCombo.getSelectionIndex()).equals(")")) { //$NON-NLS-1$
        									error = EditorPlugin.getResourceString("variable_condition_wizard_condition_right_parenthesis_required"); //$NON-NLS-1$
        									isComplete = false;
        									break search;
        								}
        							} else {
        								if (groupingCombo.getItem(groupingCombo.getSelectionIndex()).equals(")")) { //$NON-NLS-1$
        									error = EditorPlugin.getResourceString("variable_condition_wizard_condition_wrong_parenthesis_error"); //$NON-NLS-1$
        									isComplete = false;
        									break search;
        								}
        							}
        						}
        					}
        				}
        			}
        		}
        		if (!isComplete && error == null) {
        			error = EditorPlugin.getResourceString("variable_condition_wizard_condition_incomplete_error");//$NON-NLS-1$ 
        		}
        	}
        }
        
        
        if (error!=null) {
        	setErrorMessage(error);
        }
        return isComplete;
    }
    
    /**
     * Reports whether the conditional tab holds any input. Lines count when a variable or
     * condition is selected or an editable value has text; operator selections are ignored, since
     * each starts at index 0. Actions and names are checked only when no line has input.
     */
    private boolean isConditionEmpty() {
        boolean isEmpty = true;
        for (Vector<Control[]> vector: this.linesInConditionMap.values()) {
            for (Control[] controlArray : vector) {
                Combo variableCombo = (Combo) controlArray[0];
                // This break leaves only the current condition's lines, but isEmpty stays false
                // for the rest of the scan.
                if (variableCombo.getSelectionIndex() != -1) {
                    isEmpty = false;
                    break;
                } 
                Combo conditionCombo = (Combo) controlArray[1];
                if (conditionCombo.getSelectionIndex() != -1) {
                    isEmpty = false;
                    break;
                }
                Text valueField = (Text) controlArray[2];
                if (valueField.getEditable() && valueField.getText()!=null && !valueField.getText().equals("")) { //$NON-NLS-1$
                    isEmpty = false;
                    break;
                }
            }
        }
        
        if (isEmpty && !this.actionControlsVector.isEmpty()) {
	        search:
	        for (Control[] controlArray : this.actionControlsVector) {
	            for (Control control : controlArray) {
	                if (control instanceof Button) {
	                    // A disabled checkbox does not count as input even when selected.
	                    if (((Button)control).getSelection()&& ((Button)control).getEnabled()) {
	                        isEmpty = false;
	                        break search;
	                    }
	                } else if (control instanceof Text) {
	                    Text textField = (Text)control;
	                    if (textField.getText()!=null && !textField.getText().equals("") && (textField.isEnabled())) { //$NON-NLS-1$
	                        isEmpty = false;
	                        break search;
	                    }
	                }
	            }
	        }
	        if (isEmpty && !this.conditionNameFieldsVector.isEmpty()) {
	            String conditionName;
	            for (int i=0; i<this.conditionNameFieldsVector.size(); i++) {
	                conditionName = this.conditionNameFieldsVector.get(i).getText();
	                if (conditionName != null && !conditionName.equals("")) { //$NON-NLS-1$
	                    isEmpty = false;
	                    break;
	                }
	            }
	        }
        }
        return isEmpty;
    }
    
    /**
     * Replaces the edited entry with a new "variable" element holding the id, appearance flag,
     * behavior data, overrideValue flag and any preserved sharedAs value, then writes the
     * conditions if any were entered. It always returns true.
     */
    public boolean performFinish() {
        OverriddenVariablesModel list = (OverriddenVariablesModel)getApplication().getChild("variables");
        String sharedAs = null;
        
        if (this.overridenVarModel != null) {
            if (!this.overridenVarModel.getChild("sharedAs").getValue().toString().equals("")) {  //$NON-NLS-1$
                sharedAs = this.overridenVarModel.getChild("sharedAs").getValue().toString();
            }
            // Both calls are needed: one detaches the DOM node, the other drops the entry from the
            // model's "list" children.
            this.overridenVarModel.detachNode();
            list.removeChild("list", this.overridenVarModel);
        } 
        
        OverriddenVariableModel var = new OverriddenVariableModel();
        var.setNodes(list.getNode(), DOMHelper.createElement((Element) list.getNode(), "variable", true));
        var.getChild("id").setValue(getMyId());
        // Editable writes neither the "readonly" nor the "hidden" child.
        if (this.appearance.getSelectionIndex() == APPEARANCE_READONLY) {
            var.getChild("readonly").setValue(new Boolean(true).toString());
        } else if (this.appearance.getSelectionIndex() == APPEARANCE_HIDDEN) {
            var.getChild("hidden").setValue(new Boolean(true).toString());
        }
        list.addChild("list", var);
        
        if (this.behavior.getSelectionIndex() == BEHAVIOR_MODIFIED) {
            var.getChild("overriddenValue").setValue(this.modifiedValue.getText());
        } else if (this.behavior.getSelectionIndex() == BEHAVIOR_TIED) {
            // Indexing is valid because tiedTask items were added in getInstallTasks order.
            TaskInstallModel task = getInstallTasks().get(this.tiedTask.getSelectionIndex());
            String taskID = task.getChild("id").getValue().toString();
            // A task without an id gets one built from its description. Each space before a
            // lowercase letter becomes that letter in upper case, and anything outside letters,
            // digits and underscore is then stripped. "install web server" becomes
            // "installWebServer", and the first letter is never raised.
            if (taskID.length() == 0) {
                String description = task.getChild("description").getText();
                description = description.replaceAll(" a", "A");
                description = description.replaceAll(" b", "B");
                description = description.replaceAll(" c", "C");
                description = description.replaceAll(" d", "D");
                description = description.replaceAll(" e", "E");
                description = description.replaceAll(" f", "F");
                description = description.replaceAll(" g", "G");
                description = description.replaceAll(" h", "H");
                description = description.replaceAll(" i", "I");
                description = description.replaceAll(" j", "J");
                description = description.replaceAll(" k", "K");
                description = description.replaceAll(" l", "L");
                description = description.replaceAll(" m", "M");
                description = description.replaceAll(" n", "N");
                description = description.replaceAll(" o", "O");
                description = description.replaceAll(" p", "P");
                description = description.replaceAll(" q", "Q");
                description = description.replaceAll(" r", "R");
                description = description.replaceAll(" s", "S");
                description = description.replaceAll(" t", "T");
                description = description.replaceAll(" u", "U");
                description = description.replaceAll(" v", "V");
                description = description.replaceAll(" w", "W");
                description = description.replaceAll(" x", "X");
                description = description.replaceAll(" y", "Y");
                description = description.replaceAll(" z", "Z");
                description = description.replaceAll("[^a-zA-Z0-9_]", "");
                
                boolean ok = false;
                int increment = 1;
                // Tries the bare name first, then appends 2, 3 and so on until no task has that
                // id. If "installWebServer" is taken, the result is "installWebServer2".
                while (!ok) {
                    taskID = description;
                    if (increment > 1) {
                        taskID += increment;
                    }
                    increment++;
                    
                    ok = true;
                    for (Object object : getInstallTasks()) {
                        if (((TaskInstallModel)object).getChild("id").getValue().equals(taskID)) {
                            ok = false;
                            break;
                        }
                    }
                }
                
                // The new id is written to the task model itself, so it persists on the task and
                // not only in this override.
                task.getChild("id").setValue(taskID);
            }
            var.getChild("tieToTask").setValue(taskID);
            // The attribute name is taken from ATTRIBUTES at the tiedAttribute selection index.
            var.getChild("tieToAttribute").setValue(OverriddenVariableModel.ATTRIBUTES[this.tiedAttribute.getSelectionIndex()]);
        }
        // "true" only when the behavior is modified, "false" for default and tied.
        var.getChild("overrideValue").setValue(Boolean.toString((this.behavior.getSelectionIndex() == BEHAVIOR_MODIFIED)));
        if (sharedAs != null) {
            var.getChild("sharedAs").setValue(sharedAs);
        }
        
        // With nothing entered on the conditional tab, no overrides are written for the new entry.
        if (!this.isConditionEmpty()){
        	// set variable condition
        	// remove existing and replace, if applicable
        	if (this.overridesModel != null) {
        		// Removes the old conditions, which belong to the detached entry, before the new
        		// ones are written.
        		this.overridesModel.removeAllChildNodes();
        	}
        	// Rebinds to the new entry's overrides child, creating and attaching it to that node
        	// when absent.
        	this.overridesModel = (OverridesModel)var.getChild("overrides");
        	if (this.overridesModel == null) { // attaches the new conditions to the Document
        		this.overridesModel = (new OverridesModel());
        		this.overridesModel.setNodes((var.getParent()),(var.getNode()));
        	}
        	
        	// The i-th name, the i-th action array and the i-th map value all belong to the same
        	// condition. This holds because createExpandableComposite appends to all three in the
        	// same order and the dispose listeners prune them together.
        	Collection<Vector<Control[]>> conditions = this.linesInConditionMap.values();
        	Iterator<Vector<Control[]>> iter = conditions.iterator();
        	int i=0;
        	for (i=0; i<this.conditionNameFieldsVector.size(); i++) {
        		int counter = 0; // index of the line within this condition
        		if (iter.hasNext()) {
	        		OverrideModel overrideModel = new OverrideModel();
	        		overrideModel.setParentModel(this.overridesModel);
	        		overrideModel.setNodes(this.overridesModel.getParent(),this.overridesModel.getNode());
	        		
	        		HashMap<Integer,HashMap<String,String>> linesPerConditionMapMap = new HashMap<Integer,HashMap<String,String>>();
		        	HashMap<String,String> actionMap = new HashMap<String,String>();// the actions of this condition
		        	
		        	// set the name
		        	String conditionName = this.conditionNameFieldsVector.get(i).getText();
		        	overrideModel.setConditionName(conditionName);
		        	
		        	// set the actions
		        	Control[] actionControls = this.actionControlsVector.get(i);
		        	Button hideButton = (Button) actionControls[0];
		        	Button makeReadOnlyButton = (Button) actionControls[1];
		        	Button makeRequiredButton = (Button) actionControls[2];
		        	Text defaultDataText = (Text) actionControls[3];
		        	if (hideButton.getSelection()) {
		        		actionMap.put("hidden", new Boolean(true).toString());
		            }
		        	if (makeReadOnlyButton.getSelection()) {
		        		actionMap.put("readonly", new Boolean(true).toString());
		            }
		        	if (makeRequiredButton.getSelection()) {
		        		actionMap.put("required", new Boolean(true).toString());
		        	}
		        	if (!defaultDataText.getText().equals("")) { //$NON-NLS-1$
		        		actionMap.put("defaultData", defaultDataText.getText());
		        	}
		        	overrideModel.setConditionActions(actionMap);
		        	
		        	Vector<Control[]> vector = iter.next(); // the lines of this condition
		        	for (Control[] controlArray : vector) { // for this condition
		        		HashMap<String,String> conditionControlsPerLineMap = new HashMap<String,String>();// a hashmap per row
		        		Combo variableCombo = (Combo) controlArray[0];
		        		// Each line is saved with the "(" prefix stripped, the condition index, a
		        		// "not" entry for odd indexes, the value only when non-empty, and the
		        		// operator index. Condition index 3, for example, stores operand "3" and
		        		// not "not".
		        		String varName = variableCombo.getItem(variableCombo.getSelectionIndex());
		        		if (varName.startsWith("(")) { //$NON-NLS-1$
		        			varName = varName.substring(1);
		        		}
		        		conditionControlsPerLineMap.put("variable", varName);
		        		Combo conditionCombo = (Combo) controlArray[1];
		        		int conditionIndex = conditionCombo.getSelectionIndex();
		        		conditionControlsPerLineMap.put("operand", new Integer(conditionIndex).toString());
		        		if ((conditionIndex % 2) != 0 ) {
		        			conditionControlsPerLineMap.put("not", "not");
		        		}
		        		Text valueField = (Text) controlArray[2];
		        		String value = valueField.getText();
		        		if (!value.equals("")) { //$NON-NLS-1$
		        			conditionControlsPerLineMap.put("value", value);
		        		}
		        		Combo groupingCombo = (Combo) controlArray[3];
		        		int groupingIndex = groupingCombo.getSelectionIndex();
		        		conditionControlsPerLineMap.put("group", new Integer(groupingIndex).toString());
		            		// Lines are keyed 0, 1, 2, and so on, the key order
		            		// createExpandableComposite reads them back in.
		            		linesPerConditionMapMap.put(new Integer(counter), conditionControlsPerLineMap);
		        		counter++;
		        	}
		        	overrideModel.setConditionMap(linesPerConditionMapMap);
        		}
        	}
        	// notify the model so the new conditions are stored
        	this.overridesModel.handleContentChange(null);
        
        }
        return true;
    }
    
    private String getMyId() {
        // Returns an empty string when no ids are set, appIdIndex is -1 or it lies past the end of
        // the array.
        return (this.variableIds != null && this.appIdIndex != -1 && this.variableIds.length > this.appIdIndex?(String)this.variableIds[this.appIdIndex]:""); //$NON-NLS-1$
    }
    
    private void setNextPage(AddOverriddenVariableDetails page) {
        this.nextPage = page;
    }
    
    /**
     * Chains one page per remaining id. With three ids, the page at index 1 returns a page for
     * index 2, and that page returns null. The next page is built once with no model, so it starts
     * with defaults, and shares the ids, password set, variables map and wizard.
     */
    public IWizardPage getNextPage() {
        if (this.appIdIndex != -1 && this.variableIds != null && this.variableIds.length > this.appIdIndex+1) {
            if (this.nextPage == null) {
                this.nextPage = new AddOverriddenVariableDetails(this.getApplication(), this.getInstallTasks(), null);
                this.nextPage.setVariableNames(this.variableIds, this.appIdIndex+1, this.passwordVariableIds);
                this.nextPage.setExistingVariablesMap(this.existingVariablesMap);
                this.nextPage.setWizard(this.getWizard());
            }
            return this.nextPage;
        } else {
            return null;
        }
    }
    
    public void setExistingVariablesMap(Map<String,VariableModel> existingVariables) {
        this.existingVariablesMap = existingVariables;
    }
    
    /**
     * Clears the cached next page, so a later getNextPage builds the chain again for the new ids
     * and index.
     */
    public void setVariableNames(Object[] names, int index, Set<String> passwordVariables) {
        this.variableIds = names;
        this.passwordVariableIds = passwordVariables;
        this.appIdIndex = index;
        
        this.setNextPage(null);
    }
    
    private void setApplication(ApplicationReferenceModel app) {
        this.application = app;
    }
    
    private ApplicationReferenceModel getApplication() {
        return this.application;
    }
    
    private void setInstallTasks(Vector<TaskInstallModel> tasks) {
        this.tasks = tasks;
    }
    
    private Vector<TaskInstallModel> getInstallTasks() {
        return this.tasks;
    }
}
