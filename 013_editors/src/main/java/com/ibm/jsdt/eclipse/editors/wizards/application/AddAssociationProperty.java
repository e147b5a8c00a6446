package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.AssociationPropertyModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationsModel;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Element;

/**
 * This is a wizard page used to create a new application variable association of type property.
 * The page displays and allows the user to select various response files.
 * When a file is selected its contents is displayed.
 * The user can then select a property to associate with the variable.
 *
 */
public class AddAssociationProperty extends AddAssociationResponseFile {

    /**
     * A LinkedHashSet is like a HashSet, but the elements are ordered in the order that they are added.
     */
    private LinkedHashSet<String>[] keys;// A list of property keywords for each file.
    private Set<Integer> nonPropertiesFiles = new HashSet<Integer>();// A list of files that could not be parsed as properties files.
    private HashMap<String,Integer>[] string_to_line; // A map of property keywords to the line in the file that they are on.
    private HashMap<Integer, String>[] line_to_key;   // A map of lines in each file to the keyword on that line.

    /**
     * The combo box for the property keyword.
     */
    private Combo keyword;


	/**
	 * Creates a new add association property wizard page.
	 * @param associationsList the associations of the parent application variable.
	 * @param responseFileLabels a Vector of Strings which contain all of the file paths to the available properties files.
	 * @param responseFileModels a Vector of models which contain the selected paths for each selected properties file.
	 * @param responseFileContents a Vector of ArrayLists of Strings. The contents
	 * of each specified file.
	 */
	public AddAssociationProperty(AssociationsModel associationsList, Vector responseFileLabels, Vector responseFileModels, Vector responseFileContents) {
		// The models Vector is cloned so that the "default" entry added below goes only into this
		// page's copy, not the caller's Vector.
		super("AddAssociationPropertyPage", associationsList, responseFileLabels, (Vector)responseFileModels.clone(), responseFileContents);

		// add the "default" option to the response file panel
		getResponseFileModels().add(null);

		// init variables for all files
		keys = new LinkedHashSet[responseFileContents.size() + 1];
		// The extra last slot belongs to the "default" option. It always stays empty, so the
		// combo's last index can still be used to index these arrays.
		keys[keys.length - 1] = new LinkedHashSet<String>();
		string_to_line = new HashMap[responseFileContents.size() + 1];
		string_to_line[string_to_line.length - 1] = new HashMap<String, Integer>();
		line_to_key = new HashMap[responseFileContents.size() + 1];
		line_to_key[line_to_key.length - 1] = new HashMap<Integer, String>();

		// loop through every response file
		for(int i = 0; i < responseFileContents.size(); i++) {
			try {
				// The maps are created before parsing so that the catch block always has something
				// to clear.
				keys[i] = new LinkedHashSet<String>();
				string_to_line[i] = new HashMap<String, Integer>();
				line_to_key[i] = new HashMap<Integer, String>();

				// A null entry leaves the file with no keywords, but it is not marked as a
				// non-properties file.
				if(responseFileContents.elementAt(i) != null) {
					// the contents of each response file is stored in an ArrayList
					// each entry in the ArrayList is a line in the file
					int currentTextStartingLine = -1;
					StringBuffer currentText = new StringBuffer();
					@SuppressWarnings("unchecked")
					ArrayList<String> list = (ArrayList<String>)responseFileContents.elementAt(i);
					for(int j = 0; j < list.size(); j++) {
						String line = list.get(j);

						// This records the first physical line of the logical property being
						// collected.
						if(currentTextStartingLine == -1) {
							currentTextStartingLine = j;
						}

						currentText.append(line);
						currentText.append("\n");

						// if there is a single backslash at the end of the line,
						// the contents of the property are continued on the next line
						if(!line.matches(".*[^\\\\]\\\\(\\\\\\\\)*")) {
							// Note: two backslashes at the end of the line is OK.
							// This indicates a single backslash character in the property's value.

							// load the contents using a Properties to find the keyword
							Properties p = new Properties();
							// Only one logical line is parsed at a time. A comment or blank line
							// gives no key, so those lines stay unmapped. A malformed escape makes
							// the whole file fail in the catch below.
							p.load(new StringReader(currentText.toString()));
							Enumeration keysEnum = p.keys();

							if(keysEnum.hasMoreElements()) {
								String key = (String)keysEnum.nextElement();
								// If a key appears twice, the set keeps its first position but
								// string_to_line ends up with the later line.
								keys[i].add(key);
								string_to_line[i].put(key, currentTextStartingLine);
								// Every physical line of a continued property maps to its key. For
								// example, a key spanning lines 4 to 6 maps lines 4, 5 and 6, and
								// string_to_line holds 4. Clicking any of those lines therefore
								// picks the keyword.
								for(int k = currentTextStartingLine; k <= j; k++) {
									line_to_key[i].put(k, key);
								}
                            }
                            // If the last line of the file ends with a continuation, that pending
                            // text is never parsed and its key is not listed.
                            currentTextStartingLine = -1;
                            currentText.setLength(0);
                        }
                    }
                }
            } catch (Exception e) {
                // could not parse the contents of this file
                // remove any lists, so the user can't select any keywords for this file
                keys[i].clear();
                string_to_line[i].clear();
                line_to_key[i].clear();
                nonPropertiesFiles.add(i);
            }
        }
    }

    @Override
	public void responseFileSelected(int index) {

    	// The typed keyword is captured before removeAll() clears it, then restored against the
    	// new file's items.
    	String text = keyword.getText();
    	super.responseFileSelected(index);

    	boolean visible = false;
    	// The "default" option is always the last combo item. It was appended after the file
    	// labels in doCreateSubControl.
    	if (index == getResponseFileComboBox().getItemCount() - 1) {
    		//default option
    		visible = false;
		} else {
			visible = true;
		}

    	// for the default option, there is no file whose contents
    	// could be displayed
		getListLabel().setVisible(visible);
		getList().setVisible(visible);

		// populate the keyword combo
		keyword.removeAll();
		// The keys indexes must line up with the combo items, which holds when there is one label
		// per contents entry.
		keyword.setItems(keys[index].toArray(new String[0]));
		keyword.setText(text);
	}

	@Override
	public int getFirstResponseFile() {
        // If no file yields any keyword, this falls back to the last entry, which is the "default"
        // option.
        int first = getResponseFileModels().size() - 1;
        for(int i = 0; i < keys.length; i++) {
            if(keys[i].size() > 0 && !nonPropertiesFiles.contains(i)) {
                first = i;
                break;
            }
        }
        return first;
    }

	@Override
	public String getResponseFileLabel() {
		return EditorPlugin.getResourceString("property_wizard_response_file_label");
	}

	@Override
	public void doCreateSubControl(Composite parent) {
		// add the "default" option to the file combo box
		getResponseFileComboBox().add(EditorPlugin.getResourceString("property_wizard_default_properties_file"));

		Label label;

		label = new Label(parent, SWT.NONE);
		label.setText(EditorPlugin.getResourceString("property_wizard_keyword_label"));

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		keyword = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY | SWT.SIMPLE);
		keyword.setLayoutData(data);
		keyword.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				// If the selected list line already belongs to this keyword (for example, a
				// continuation line), the selection is kept. Otherwise the list jumps to the
				// keyword's recorded line. With nothing selected the index is -1, which maps to
				// null.
				String existing = line_to_key[getResponseFileComboBox().getSelectionIndex()].get(getList().getSelectionIndex());
				if(existing == null || !existing.equals(keyword.getText())) {
					getList().deselectAll();
					Integer i = string_to_line[getResponseFileComboBox().getSelectionIndex()].get(keyword.getText());
					if(i != null) {
						getList().select(i.intValue());
						getList().showSelection();
					}
				}
				// Page completeness depends on the keyword text, so the buttons are refreshed on
				// every change.
				AddAssociationProperty.this.updateButtons();
			}

		});
	}


	@Override
	protected SelectionListener getListListener() {
		return new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Clicking a comment or blank line maps to null and leaves the keyword unchanged.
				String s = line_to_key[getResponseFileComboBox().getSelectionIndex()].get(getList().getSelectionIndex());
				if(s != null) {
					keyword.setText(s);
				}
			}

		};
	}

    @Override
	public boolean doIsPageComplete() {
		setTitle(EditorPlugin.getResourceString("property_wizard_title"));
		setErrorMessage(null);
		setMessage(null);
		boolean isComplete = false;
		// An unparsable file blocks completion with an error. The "default" index is never added
		// to nonPropertiesFiles.
		if(nonPropertiesFiles.contains(getResponseFileComboBox().getSelectionIndex())) {
            setErrorMessage(EditorPlugin.getResourceString("property_wizard_non_properties_error"));
		} else if(keyword.getText().equals("")) { //$NON-NLS-1$
			setMessage(EditorPlugin.getResourceString("property_wizard_keyword_error"));
		} else {
			isComplete = true;
        }
        return isComplete;
    }


	@Override
	public boolean performFinish() {
		// create the new property association
		AssociationPropertyModel model = new AssociationPropertyModel();
		Element parent = DOMHelper.getElement((Element)getAssociations().getNode(), "propertiesAssociations", true, true);
		model.setNodes(parent, DOMHelper.createElement(parent, "propertiesAssociation", true));

		//set the responseFileName of the association
        final AbstractModel responseFileModel = (AbstractModel) getResponseFileModels().elementAt(getResponseFileComboBox().getSelectionIndex());
        if (responseFileModel != null)
        {
            //set an instance of a listener that will keep the response file name in sync if it changes
            responseFileModel.addContentChangeListener(new IContentChangeListener()
            {
				@SuppressWarnings("synthetic-access")
                public void handleContentChange(ContentChangeEvent event)
				{
					model.getChild("responseFileName").setValue(responseFileModel.getText());
				}
            });
			model.getChild("responseFileName").setValue(responseFileModel.getText());
        }
		model.getChild("keyword").setValue(keyword.getText());

		setCustomValues(model);

		// The association is added only after all of its children have been set.
		getAssociations().addChild("list", model);

		return true;
	}
}
