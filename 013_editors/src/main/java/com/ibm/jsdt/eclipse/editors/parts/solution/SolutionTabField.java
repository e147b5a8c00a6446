package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.ui.AbstractEditor;
import com.ibm.eec.fef.ui.fields.AbstractField;
import com.ibm.eec.fef.ui.pages.Body;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.parts.common.VariableValidationPart;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;

/**
 * This field creates the tab folder for the tasks tab of the solution editor, and keeps the 
 * tabs themselves inside of it.
 */
public class SolutionTabField extends AbstractField {

	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

	private CTabFolder folder = null;

	private List<CTabItem> tabItems = null;

    private TasksPart tasks;
    private TaskGroupConfigurationPart taskGroup;
    private OverriddenVariablesPart variables;
    private VariableValidationPart validation;
	private TargetGroupPart tasksTarget;
	private SharedVariablesPart sharedVariablesPart;
	private SharedApplicationVariablesPart sharedApplicationVariablesPart;

	/**
	 * This is the constructor for this field.
	 *
	 * @param parent the parent part containing this field.
	 * @param helpId the context help Id for this field.
     * @param widgetLayoutData the layout data for the widget
	 */
	public SolutionTabField(AbstractPart parent, String helpId, int widgetLayoutData) {
		super(parent, null, helpId, 0, widgetLayoutData);

		// setupList creates the folder, so it must run before getTabItems adds items to it.
		setupList(parent);

		//this must be after setupList is called, because otherwise this.folder is null
		getTabItems();
	}

	/**
	 * Returns the tab number of the default (initially opened) tab
	 * @return the index of the initial tab
	 */
	public int getInitialTab(){
	    // This is an index into tabItems.
	    return 0;
	}
	
	
	/**
	 * This method creates the tab component for the list field and gets everything all set up in it.
	 *
	 * @param parent The managed form part using this field.
	 */
	private void setupList(AbstractPart parent) {

		// The folder holds the three tabs. Their bodies are built lazily by createTabBody.
		folder = new CTabFolder(getComposite(), SWT.BORDER | SWT.TOP);
		folder.setBorderVisible(true);
		parent.getManagedForm().getToolkit().adapt(folder);
		folder.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				// Focusing the folder scrolls the form back to its top-left corner.
				getPart().getPage().getManagedForm().getForm().setOrigin(0, 0);
			}
		});

		/* Set the colors of the tab items to match the surrounding section composite. */
		FormColors colors = getPart().getPage().getManagedForm().getToolkit().getColors();
		Color bg = colors.getColor(IFormColors.TB_BG);
		// Vertical gradient bg, bg, section background with stops at 50% and 66%. This blends the
		// selected tab into the section.
		folder.setSelectionBackground(new Color[] { bg, bg, parent.getSection().getBackground() }, new int[] { 50, 66 }, true);

		//put the GridData capabilities on
		GridData data = new GridData(GridData.FILL_BOTH);
		// The folder spans every column of the field's grid.
		data.horizontalSpan = COLUMNS;
		folder.setLayoutData(data);
        folder.setMinimumCharacters(100);

        //set help
        setHelp(folder);
        //set font
        setFont(folder);
        //Add a context menu
        folder.setMenu(AbstractEditor.getMenuManager().createContextMenu(folder));

        folder.addSelectionListener(new SelectionAdapter() {

            /* (non-Javadoc)
             * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             */
            @Override
            public void widgetSelected(SelectionEvent e) {

                // Bodies are built only once a model is set. A tab chosen before that stays empty.
                // Items not found in tabItems are ignored.
                if (getModel() != null) {

                    Object o = e.item;
                    if (o != null) {
                        int index = tabItems.indexOf(o);
                        if (index != -1) {
                            createTabBody(index);
                        }
                    }
                }
            }
        });

	}

    /**
     * Populates a particular tab body. A tab body is only created the first time it is shown.
     * @param index
     */
    private void createTabBody(final int index){
        
        // Building a body can take a while, so a busy cursor is shown.
        BusyIndicator.showWhile(Display.getDefault(), new Runnable(){
            
            /**
             * @see java.lang.Runnable#run()
             */
            public void run() {
                final CTabItem item = tabItems.get(index);
                // A null control means the body was never built. Each tab is built at most once,
                // and later selections only adjust the width.
                if (item.getControl() == null) {
                    
                    // recreate the context menu if it has been disposed
                    if (folder.getMenu().isDisposed()) {
                        folder.setMenu(AbstractEditor.getMenuManager().createContextMenu(folder));                
                    }
                    
                    Composite composite = getPart().getManagedForm().getToolkit().createComposite(folder);
					GridData data = new GridData(GridData.FILL_BOTH);
					composite.setLayoutData(data);

					// The body is filled before setControl, so the tab shows a complete composite.
					doCreateTabBody(index, composite);

					item.setControl(composite);
					/* Update the tree. */
					composite.layout(true);
                }
    
                //use the width hint of the shown tab for the folder
                int width = ((GridData)item.getControl().getLayoutData()).widthHint;
                ((GridData)folder.getLayoutData()).widthHint = width;
            }
        });
    }
    
	/**
	 * Creates the body widgetry for each tab.
	 *
	 * @param index the tab to create the body for, this is the index in tabItems
	 * @param parent the composite the body is created in
	 */
	protected void doCreateTabBody(int index, Composite parent) {
		// These indices must match the order of items in getTabItems: 0 tasks, 1 target groups, 2
		// shared variables.
		if (index == 0) {
			Body body = new Body(getPart().getManagedForm(), parent, 2);

            tasks = new TasksPart(getPart().getPage(), body.getColumn(0));
            taskGroup = new TaskGroupConfigurationPart(getPart().getPage(), body.getColumn(0));
            
            variables = new OverriddenVariablesPart(getPart().getPage(), body.getColumn(1));
			// The tasks part is linked to the variables part it feeds.
			tasks.setVariablesPart(variables);

			if (getModel() != null) {
                tasks.setModel(getModel().getChild("tasks")); //$NON-NLS-1$
                taskGroup.setModel(getModel().getChild("solutionInformation")); //$NON-NLS-1$
                variables.setSolutionModel((SolutionModel) getModel());
			} else {
				tasks.setModel(null);
				variables.setModel(null);
			}
		}
		if (index == 1) {
			Body body = new Body(getPart().getManagedForm(), parent, 1);

			tasksTarget = new TargetGroupPart(getPart().getPage(), body.getColumn(0));

			if (getModel() != null) {
                tasksTarget.setModel(getModel().getChild("targetGroups")); //$NON-NLS-1$
			} else {
				tasksTarget.setModel(null);
			}
		}
		if (index == 2) {
		    Body body = new Body(getPart().getManagedForm(), parent, 2);
		    
		    sharedVariablesPart = new SharedVariablesPart(getPart().getPage(), body.getColumn(0));
		    // Both shared-variable parts are stacked in the left column, and validation sits in
		    // the right column.
		    sharedApplicationVariablesPart = new SharedApplicationVariablesPart(getPart().getPage(), body.getColumn(0));
		    
		    validation = new VariableValidationPart(getPart().getPage(), body.getColumn(1), true, true);
		    validation.setExpanded(true);

		    // The links must exist before setModel, because SharedVariablesPart.doSetModel updates
		    // its dependant parts through them.
		    sharedVariablesPart.setSharedApplicationVariablesPart(sharedApplicationVariablesPart);
		    sharedVariablesPart.setValidationPart(validation);
		    
		    if (getModel() != null) {
                sharedVariablesPart.setModel(getModel().getChild("variables")); //$NON-NLS-1$
                // The solution model is only read on later selections, so setting it after
                // setModel is enough.
                sharedVariablesPart.setSolutionModel((SolutionModel) getModel());
            } else {
                sharedVariablesPart.setModel(null);
                sharedApplicationVariablesPart.setModel(null);
                validation.setModel(null);
            }
		}
	}

	/**
	 * @see com.ibm.eec.fef.core.models.interfaces.IContentChangeListener#handleContentChange(com.ibm.eec.fef.core.models.events.ContentChangeEvent)
	 */
	public void handleContentChange(ContentChangeEvent event) {
	}

	/**
	 * @see com.ibm.eec.fef.ui.fields.AbstractField#doSetModel()
	 */
	public void doSetModel() {
		/* setup the tabs with initial values */
		if (!getComposite().isDisposed()) {
			if (getModel() != null) {
				/* setup the tabs with initial values */
				if (tabItems.size() > 0) {
					boolean initialized = false;

					/* if we haven't initialized the tab yet, then do it */
					if (!initialized) {
					    // On every non-null model, the initial tab is built if needed and then
					    // selected. Nothing happens when the composite is disposed or there are no
					    // tabs.
					    int initial = getInitialTab();
					    createTabBody(initial);
                        folder.setSelection(initial);

						initialized = true;
					}
				}
			}
		}
	}

	/**
	 * @see com.ibm.eec.fef.core.models.interfaces.ISelectionListener#doSelect(com.ibm.eec.fef.core.models.AbstractModel)
	 */
	public void doSelect(AbstractModel model) {
	}
	
	/**
	* Builds the tab items.
	* @return list of tab items (CTabItem objects) in order said tabs are shown in the tab folder
	*/
	protected List<CTabItem> getTabItems() {
		// Built once. The insertion order fixes the indices used by doCreateTabBody and
		// getInitialTab.
		if (tabItems == null) {
			tabItems = new ArrayList<CTabItem>();
			
			CTabItem item = new CTabItem(folder, SWT.NONE);
			item.setText(EditorPlugin.getResourceString("solution_tasks_tasks_part_title")); //$NON-NLS-1$
			tabItems.add(item);
			
			CTabItem item1 = new CTabItem(folder, SWT.NONE);
			item1.setText(EditorPlugin.getResourceString("solution_tasks_target_group_part_title")); //$NON-NLS-1$
			tabItems.add(item1);
			
			CTabItem item2 = new CTabItem(folder, SWT.NONE);
			item2.setText(EditorPlugin.getResourceString("solution_tasks_shared_variables_tab_title")); //$NON-NLS-1$
			tabItems.add(item2);
		}
		
		return tabItems;
	}
}
