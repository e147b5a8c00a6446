package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.VariableBooleanModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationsModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.HyperlinkGroup;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * This is a wizard page used to create a new application variable association of that deals with
 * ASCII response files.
 * The page displays and allows the user to select various response files.
 * When a file is selected its contents is displayed.
 * The user can then make a selection.
 *
 */
public abstract class AddAssociationResponseFile extends EasyWizardPage {

    /**
     * The parent of the association that the user is creating.
     */
    private AssociationsModel associations;

    /**
     * True if the selected variable is a boolean.
     */
	private boolean isBoolean = false;

	/**
	 * A list of the paths to each possible response file.
	 */
	private Vector responseFileLabels;
	/**
	 * A list of the currently selected path to each slot for response files.
	 */
    private Vector responseFileModels;
    /**
     * A list containing the contents of each selected response file.
     * Each entry is an ArrayList, in which the contents of the response file are
     * in an array, i.e. entry 0 = line 0 of the file.
     */
    private Vector responseFileContents;

    /**
     * The list of response file paths.
     */
    private Combo responseFile;
    /**
     * The combo box that determines whether the association will
     * refer to the Variable's Value, or a custom value.
     */
    private Combo valueTypeCombo;
	/**
	 * Shared by the insert-variable links on the page and the links in each popup.
	 */
	HyperlinkGroup group;

	/**
	 * Keys are "true" and "false" for boolean variables, and null for the single custom value.
	 */
	private Map<String, String> customValues = new HashMap<String, String>();

    /**
     * The label and list that display the contents of the response file.
     */
    private Label listLabel;
    private List list;


	/**
	 * Creates a new add association wizard page.
	 * @param title the contents of the page title.
	 * @param associationsList the associations of the parent application variable.
	 * @param responseFileLabels a Vector of Strings which contain all of the file paths to the available response files.
	 * @param responseFileModels a Vector of models which contain the selected paths for each selected response file.
	 * @param responseFileContents a Vector of ArrayLists of Strings. The contents
	 * of each specified file.
	 */
	public AddAssociationResponseFile(String title, AssociationsModel associationsList, Vector responseFileLabels, Vector responseFileModels, Vector responseFileContents) {
		super(title, "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Associations_Wizard_context");

		setAssociations(associationsList);
		setResponseFileLabels(responseFileLabels);
		setResponseFileModels(responseFileModels);
		setResponseFileContents(responseFileContents);

		// This must be set before doCreateControl runs, because the value controls are built from
		// it.
		setBoolean((associationsList.getParentModel() instanceof VariableBooleanModel));
    }

    /**
     * This must return a valid index into the response file combo.
     */
    protected abstract int getFirstResponseFile();

    protected abstract String getResponseFileLabel();

    /**
     * Create the custom UI.  Will be called after the response files combo is created, and before the empty label,
     * file contents label, and file contents list.  The appropriate size hint, etc. should be used on the
     * current layoutData.
     *
     * @param parent the parent to add widgets to.
     */
    protected abstract void doCreateSubControl(Composite parent);

    protected abstract SelectionListener getListListener();


    /* (non-Javadoc)
	 * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public final void doCreateControl(Composite parent) {
		// The layout has two columns, label then control. doCreateSubControl must add widgets in
		// pairs to keep rows aligned.
		parent.setLayout(new GridLayout(2, false));

		group = new HyperlinkGroup(Display.getDefault());

		Label label;

		label = new Label(parent, SWT.NONE);
		label.setText(getResponseFileLabel());

		//---------------------------------------------------------------------
		// Add a combo box to select the filename
		//---------------------------------------------------------------------
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		responseFile = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		responseFile.setLayoutData(data);
		responseFile.setItems((String[])getResponseFileLabels().toArray(new String[0]));
		responseFile.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				responseFileSelected(responseFile.getSelectionIndex());
			}

		});

		//---------------------------------------------------------------------
		// Implementers can now add their custom controls
		//---------------------------------------------------------------------
		doCreateSubControl(parent);

		//---------------------------------------------------------------------
		// Add the controls for creating the value (variable value, or custom)
		//---------------------------------------------------------------------
		doCreateValueControls(parent);

		//---------------------------------------------------------------------
		// Add empty label
		//---------------------------------------------------------------------
		data = new GridData();
		data.horizontalSpan = 2;
		label = new Label(parent, SWT.NONE);
		label.setLayoutData(data);

		//---------------------------------------------------------------------
		// Add label for displaying the contents of the list
		//---------------------------------------------------------------------
		data = new GridData();
		data.horizontalSpan = 2;
		data.verticalAlignment = SWT.BEGINNING;
		listLabel = new Label(parent, SWT.NONE);
		listLabel.setText(EditorPlugin.getResourceString("association_wizard_file_contents"));
		listLabel.setLayoutData(data);

		//---------------------------------------------------------------------
		// Add the list for displaying the contents of the selected file
		//---------------------------------------------------------------------
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		data.heightHint = 200;
		data.widthHint = 100;
		list = new List(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        list.setLayoutData(data);
        list.addSelectionListener(getListListener());

		// The combo is selected first because responseFileSelected and the list and keyword
		// listeners read its selection index.
		responseFile.select(getFirstResponseFile());
		responseFileSelected(getFirstResponseFile());

		responseFile.forceFocus();
	}

	private void doCreateValueControls(final Composite parent) {
		Label valueLabel = new Label(parent, SWT.NONE);
		valueLabel.setText(EditorPlugin.getResourceString("association_wizard_value_label")); //$NON-NLS-1$
		valueLabel.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));

		Composite valueComposite = new Composite(parent, SWT.NONE);
		valueComposite.setLayout(GridLayoutFactory.fillDefaults().create());
		valueComposite.setLayoutData(GridDataFactory.fillDefaults().create());

		valueTypeCombo = new Combo(valueComposite, SWT.READ_ONLY);
		valueTypeCombo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		valueTypeCombo.setItems(new String[] {
			EditorPlugin.getResourceString("association_wizard_variable_value"), //$NON-NLS-1$
			isBoolean() ? EditorPlugin.getResourceString("association_wizard_custom_values") : EditorPlugin.getResourceString("association_wizard_custom_value"), //$NON-NLS-1$ //$NON-NLS-2$
		});
		// Index 0 means the variable's value and index 1 means custom. The listener below and
		// setCustomValues rely on this order.
		valueTypeCombo.select(0);

		final Composite customComposite = new Composite(valueComposite, SWT.NONE);
		customComposite.setVisible(false);
		// exclude(true) keeps the hidden composite from taking space. The listener below toggles
		// it together with visibility.
		customComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).exclude(true).create());
		customComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());

		// A boolean variable gets two fields keyed "true" and "false". Any other variable gets one
		// field keyed null, prefilled with "${name}".
		if(isBoolean()) {
			//true value
			createCustomField(customComposite, EditorPlugin.getResourceString("association_wizard_true_value"), Boolean.TRUE.toString(), Boolean.TRUE.toString()); //$NON-NLS-1$
			//false value
			createCustomField(customComposite, EditorPlugin.getResourceString("association_wizard_false_value"), Boolean.FALSE.toString(), Boolean.FALSE.toString()); //$NON-NLS-1$
		} else {
			//single value, initialized to variable name
			createCustomField(customComposite, null, null, "${" + getAssociations().getParentModel().getChild("name").getValue() + "}"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		valueTypeCombo.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				boolean showCustom = valueTypeCombo.getSelectionIndex() == 1;
				customComposite.setVisible(showCustom);
				((GridData)customComposite.getLayoutData()).exclude = !showCustom;
				// Relayout is needed so that the exclude change takes effect.
				parent.layout(new Control[]{customComposite});
			}
		});
	}

	private void createCustomField(Composite parent, String labelText, final String key, String defaultValue) {

		if(labelText != null) {
			//prompt
			Label label = new Label(parent, SWT.NONE);
			label.setText(labelText);
		}

		//value
		final Text value = new Text(parent, SWT.BORDER);
		// With no label, the field spans two of the three columns so the link still lands in the
		// third.
		value.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).span(labelText == null ? 2 : 1, 1).create());
		// The listener is added before setText so the default value reaches customValues even if
		// the user never edits the field.
		value.addModifyListener(new ModifyListener() {
				@SuppressWarnings("synthetic-access")
				public void modifyText(ModifyEvent e) {
					customValues.put(key, value.getText());
				}
			});
		value.setText(defaultValue);
		// This places the caret at the end, so an inserted variable is appended.
		value.setSelection(defaultValue.length(), defaultValue.length());

		//insert variable link
		final Hyperlink link = new Hyperlink(parent, SWT.NONE);
		link.setText(EditorPlugin.getResourceString("association_wizard_insert_variable")); //$NON-NLS-1$
		link.addHyperlinkListener(new HyperlinkAdapter() {
				@Override
				public void linkActivated(HyperlinkEvent e) {
					insertVariable(value, link);
				}
		});
		group.add(link);
	}

	private void insertVariable(final Text value, final Hyperlink addLink) {

		PopupDialog popup = new PopupDialog(getShell(), SWT.NONE, true, false, false, false, false, null, null) {

				@Override
				protected Control createTitleMenuArea(Composite parent) {
					Composite area = (Composite)super.createTitleMenuArea(parent);
					GridLayoutFactory.createFrom((GridLayout)area.getLayout())
						.margins(5, 2)
						.applyTo(area);

					return area;
				}

				@Override
				protected Control createDialogArea(Composite parent) {
					Composite composite = (Composite)super.createDialogArea(parent);
					composite.setLayout(new GridLayout());

					// The class name serves only as a distinct key for stashing the variable on
					// each link.
					final String TYPE_KEY = Validator.ValidatorRule.class.getName();

					IHyperlinkListener linkListener = new HyperlinkAdapter() {
							@SuppressWarnings("synthetic-access")
							@Override
							public void linkActivated(HyperlinkEvent e) {
								Object data = e.widget.getData(TYPE_KEY);
								// The popup is closed first; the variable reference is then
								// inserted at the text's caret.
								close();
								if(data != null && data instanceof VariableModel) {
									value.insert("${" + ((VariableModel)data).getChild("name").getValue() + "}"); //$NON-NLS-1$ //$NON-NLS-2$
								}
							}
					};

					//**** add hyperlinks for each variable
					for (Object o : getAssociations().getParentModel().getParentModel().getChildren("list")) {
						VariableModel variable = (VariableModel)o;

						Hyperlink link = new Hyperlink(composite, SWT.NONE);
						link.setText(variable.getChild("labelText").getText());
						link.setData(TYPE_KEY, variable);
						group.add(link);
						link.addHyperlinkListener(linkListener);
					}
					//**** end of logic to add hyperlinks for variables

					return composite;
				}

				@Override
				protected Point getInitialLocation(Point initialSize) {
					// The size is reused as an offset: x = 0 and y = link height + 5. For example,
					// a link 17 pixels high puts the popup 22 pixels below the link's top-left
					// corner, in display coordinates.
					Point size = addLink.getSize();
					size.x = 0;
					size.y += 5; //place the popup just below the link
					return addLink.toDisplay(size);
				}

				@Override
				protected Point getInitialSize() {
					Point p = super.getInitialSize();
					// The popup is made at least as wide as the link that opened it.
					p.x = Math.max(p.x, addLink.getSize().x);
					return p;
				}
		};

		popup.open();
	}

    protected void setCustomValues(AssociationModel newModel) {
		// valueTypeCombo is null if the page's controls were never created, in which case nothing
		// is written.
		if(valueTypeCombo == null) {
			//the value controls have not been created
			return;
		}

		// Values are written only for the custom choice. For a boolean, a field that was never set
		// gives null.
		if(valueTypeCombo.getSelectionIndex() == 1) {
			if(isBoolean()) {
				newModel.getChild("valueIfTrue").setValue(customValues.get(Boolean.TRUE.toString()));
				newModel.getChild("valueIfFalse").setValue(customValues.get(Boolean.FALSE.toString()));
			} else {
				newModel.getChild("value").setValue(customValues.get(null));
			}
		}
	}

	protected Combo getResponseFileComboBox() {
		return responseFile;
	}

	/**
	 * Change the list based on the selected file.
     * @param index int the index of this file
	 */
    public void responseFileSelected(int index) {
		ArrayList lines = null;
		// An index past the contents, such as an appended "default" option, shows the "no file"
		// text in a disabled list.
		if(index < getResponseFileContents().size()) {
        	lines = (ArrayList)getResponseFileContents().elementAt(index);
        }

        list.removeAll();
        if(lines == null) {
            list.setEnabled(false);
            list.add(EditorPlugin.getResourceString("association_wizard_no_file"));
        } else {
            list.setEnabled(true);
            list.setItems((String[])lines.toArray(new String[0]));
        }
	}

	private void setAssociations(AssociationsModel associationsModel) {
		this.associations = associationsModel;
	}

	protected AssociationsModel getAssociations() {
		return associations;
	}

    private void setResponseFileLabels(Vector labels) {
        responseFileLabels = labels;
    }

    protected Vector getResponseFileLabels() {
        return responseFileLabels;
    }

    private void setResponseFileModels(Vector models) {
        responseFileModels = models;
    }

    protected Vector getResponseFileModels() {
    	return responseFileModels;
    }


	private void setResponseFileContents(Vector contents) {
		responseFileContents = contents;
	}

	protected Vector getResponseFileContents() {
		return responseFileContents;
	}

    protected List getList() {
    	return list;
    }

    protected Label getListLabel() {
    	return listLabel;
    }

    /**
     * True if the selected variable is a boolean.
     */
	public boolean isBoolean() {
		return isBoolean;
	}


	/**
	 * True if the selected variable is a boolean.
	 *
	 * @param isBoolean
	 */
	public void setBoolean(boolean isBoolean) {
		this.isBoolean = isBoolean;
	}


}
