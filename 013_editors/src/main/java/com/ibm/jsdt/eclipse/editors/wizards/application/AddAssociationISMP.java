package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.common.AssociationISMPModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
 * Wizard page that links an association to a property key in an ISMP-style response file. For each
 * response file i, keys[i] and types[i] are parallel: each distinct key and the type index it was
 * parsed with. string_to_line[i] maps "<typeIndex><key>" to the first line holding that key.
 * line_to_key[i] maps every parsed line number to its key.
 */
public class AddAssociationISMP extends AddAssociationResponseFile {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2008.";  

    private Combo keyword;
    private Combo type;
  	private Vector [] keys; 
	private Vector [] types;
	private HashMap [] string_to_line; // keys are <type_index><keyword>, values are line #s
	private HashMap [] line_to_key;
	//keyword is equal to the option or the rest of line up to the first equals sign
	private HashMap [] keyTypes_to_typeIndexes;

    /**
     * Creates the dialogs and fields for AddAssociationISMP
     *  
     * @param associationsList parent model object to use
     * @param responseFileLabels labels associated with the response files
     * @param responseFileModels response file model objects
     * @param responseFileContents line(oriented) response file contents
     */
    public AddAssociationISMP(AssociationsModel associationsList, Vector responseFileLabels, Vector responseFileModels, Vector responseFileContents) {
        super("AddAssociationISMPPage", associationsList, responseFileLabels, responseFileModels, responseFileContents); //$NON-NLS-1$
        
		keys = new Vector[responseFileContents.size()];
		types = new Vector[responseFileContents.size()];
		string_to_line = new HashMap[responseFileContents.size()];
		line_to_key = new HashMap[responseFileContents.size()];
		keyTypes_to_typeIndexes = new HashMap[responseFileContents.size()];

		String userDefinedKeyType = null;
		int lengthOfUserDefinedKeyType = -1;

		// initialize the nextAvailable Type Index to index immediately
		// following the ISMP Constants
		int[] nextAvailableTypeIndex = new int[responseFileContents.size()];

		int indexOfKey = -1;

		for (int i=0; i < responseFileContents.size(); i++) {
			keys[i] = new Vector();
			types[i] = new Vector();
			string_to_line[i] = new HashMap();
			line_to_key[i] = new HashMap();
			keyTypes_to_typeIndexes[i] = new HashMap();

			// A new int array holds zeros, so this always starts user-defined type indexes right
			// after the built-in labels. The type combo's numbering depends on that start.
			if (nextAvailableTypeIndex[i] < ConstantStrings.ISMP_PROPERTY_KEY_TYPE_LABELS.length) 
				nextAvailableTypeIndex[i] = ConstantStrings.ISMP_PROPERTY_KEY_TYPE_LABELS.length;
			
			if (responseFileContents.elementAt(i) != null) {
		        for (int j=0; j < ((ArrayList)responseFileContents.elementAt(i)).size(); j++) {
		        	// Only the text before the first '=' is parsed; for "-W bean.prop = value"
		        	// that is "-W bean.prop".
		        	String currentLine = ((String)((ArrayList)responseFileContents.elementAt(i)).get(j)).trim();

		            if (currentLine.indexOf('=') != -1)
		            	currentLine = currentLine.substring(0, currentLine.indexOf('=')).trim();
		            
		            int typeIndex = -1;
		            
		            // These are prefix tests, so any option starting with -G, -P or -W gets
		            // built-in type 0, 1 or 2, even with more letters before the space.
		            if (currentLine.startsWith("-G")) //$NON-NLS-1$
		                typeIndex = 0;
		            else if (currentLine.startsWith("-P")) //$NON-NLS-1$
		                typeIndex = 1;
		            else if (currentLine.startsWith("-W")) //$NON-NLS-1$
		                typeIndex = 2;
		            else if ((currentLine.startsWith("-")) && (!currentLine.substring(1).startsWith(" "))) { //$NON-NLS-1$ //$NON-NLS-2$
		                    
		                // get the Property Key Type here
		                // if already in the HashMap, then get the index from there
		                // if not in the hash map then add it to the HashMap
				               
		                lengthOfUserDefinedKeyType = currentLine.indexOf(" "); //$NON-NLS-1$
		                    
				        // Any other dash option is a user-defined type named by the text before
				        // the first space, such as "-V" in "-V name". An option with no space gets
				        // no type, and its line is ignored. Each new name takes the next free
				        // index, so these indexes stay contiguous: labels.length, labels.length +
				        // 1, and so on.
				        if (lengthOfUserDefinedKeyType != -1) {
				            userDefinedKeyType = currentLine.substring(0, lengthOfUserDefinedKeyType);
				  
					if (!keyTypes_to_typeIndexes[i].containsKey(userDefinedKeyType)) {
					    typeIndex = nextAvailableTypeIndex[i];
					    nextAvailableTypeIndex[i] = typeIndex+1;
							
					    keyTypes_to_typeIndexes[i].put(userDefinedKeyType, typeIndex);
					} else {
					    String temp = (keyTypes_to_typeIndexes[i]).get(userDefinedKeyType).toString();
					    typeIndex = Integer.parseInt(temp);
					}
				    }
		            }
					
					// A built-in option with no space after it, such as "-G" alone, also gives -1
					// here and the line is skipped.
					indexOfKey = currentLine.indexOf(" "); //$NON-NLS-1$		                

		            if ((typeIndex != -1) && (indexOfKey != -1)) {
				    currentLine = currentLine.substring(indexOfKey+1).trim(); // get the response file line key without the leading dash+Prop Key Type
				    
							
				    if (currentLine.length() > 0) {
				        // Keys are unique per file whatever their type. A key seen again, even
				        // under another type, keeps its first type and first line, while
				        // line_to_key still records every line it appears on.
				        if (!keys[i].contains(currentLine)) {
				            keys[i].add(currentLine);
				            types[i].add(new Integer(typeIndex));
				            // Example: "-W bean.prop" on line 7 stores "2bean.prop" -> 7.
				            string_to_line[i].put(new StringBuilder(String.valueOf(typeIndex)).append(currentLine).toString(), new Integer(j));
				        }
				        line_to_key[i].put(new Integer(j), currentLine);
				    }
				    indexOfKey = -1;
				}
		        }
    		}
		}
	}
    
	/**
	 * when a response file is selected, initialize the list box, keyword, checkboxes, 
	 * select the entry, enable/disable the dialog buttons, etc.
	 * 
	 * @param index the index of the response file selected
	 */
	public void responseFileSelected(int index) {
		// Saved before removeAll empties the combo, so the keyword survives a file switch when the
		// new file has the same key.
		String text = keyword.getText();
	    super.responseFileSelected(index);
	    keyword.removeAll();
	    keyword.setItems((String[]) keys[index].toArray(new String[0]));
	    if (keys[index].contains(text))
	        keyword.setText(text);
     	
	    type.removeAll();
	    type.setItems(ConstantStrings.ISMP_PROPERTY_KEY_TYPE_LABELS);
	    
	    String[] userDefinedKeys = new String[keyTypes_to_typeIndexes[index].keySet().size()];

	    // append the user-defined key types to the type combo, ordered by their type index
	    Iterator userDefinedKeysIterator = keyTypes_to_typeIndexes[index].keySet().iterator();
	    
	    String key = null;
	    int typeIndex = -1;
	    
	    while (userDefinedKeysIterator.hasNext()) {
	        key = (String)(userDefinedKeysIterator.next());
	        typeIndex = ((Integer)(keyTypes_to_typeIndexes[index]).get(key)).intValue();

	        // This relies on user-defined indexes being contiguous from labels.length; slot 0
	        // holds the type whose index is labels.length. As a result, combo position equals type
	        // index for every type, which type.select and reselectLine depend on.
	        userDefinedKeys[typeIndex - ConstantStrings.ISMP_PROPERTY_KEY_TYPE_LABELS.length] = key;	        
	    }
	    
	    for (int i=0; i < userDefinedKeys.length; i++) {
	        type.add(userDefinedKeys[i]);
	    }
    
	    int selectedKeyIndex = keys[index].indexOf(keyword.getText());
		if (selectedKeyIndex != -1)
			type.select(((Integer)types[index].elementAt(selectedKeyIndex)).intValue());
		
	}

	/**
	 * Get the first response file that we would initialize the combo box to 
	 * 
	 * @return the first response file index
	 */
	public int getFirstResponseFile() {
		// Returns 0 when no file has keys, including when there are no files.
		int i, first = 0;
		
		for (i=0; i < keys.length; i++)
			if (keys[i].size() > 0) {
				first = i;
				break;
			}
		
		return first;
	}

	/**
	 * Get the label for the combo box.
	 * 
	 * @return the label for the combo box
	 */
    public String getResponseFileLabel() {
        return EditorPlugin.getResourceString("ismp_wizard_response_file_label"); //$NON-NLS-1$
    }

    /**
     * Creates the dialogs and fields for AddAssociationISMP
     *  
     * @param parent parent composite to use
     */
    public void doCreateSubControl(Composite parent) {
        (new Label(parent, SWT.NONE)).setText(
            EditorPlugin.getResourceString("ismp_wizard_property_key_label")); //$NON-NLS-1$
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        keyword = new Combo(parent, SWT.DROP_DOWN | SWT.SIMPLE | SWT.READ_ONLY);
        keyword.setLayoutData(data);
        keyword.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
				int responseFile = getResponseFileComboBox().getSelectionIndex();
				// Picking a known key also selects the type it was parsed with.
				int index = keys[responseFile].indexOf(keyword.getText());
				if (index != -1)
					type.select(((Integer)types[responseFile].elementAt(index)).intValue());
				Integer i = new Integer(getList().getSelectionIndex());
				// The list selection moves only when the selected line's key differs from the
				// keyword. A line picked in the list that repeats an earlier key stays selected
				// instead of jumping to the first occurrence.
				String existing = (String)line_to_key[responseFile].get(i);
				if ((existing == null) || (!existing.equals(keyword.getText())))
					reselectLine();
				updateButtons();
            }
        });

        // now display the Property Key Type combo box
        Label typeLabel = new Label(parent, SWT.NONE);
            typeLabel.setText(EditorPlugin.getResourceString("ismp_wizard_property_key_type_label")); //$NON-NLS-1$
            data = new GridData(GridData.FILL_HORIZONTAL);
            data.widthHint = 100;
            
            type = new Combo(parent, SWT.DROP_DOWN | SWT.BORDER | SWT.READ_ONLY);
            type.setLayoutData(data);
            type.setItems(ConstantStrings.ISMP_PROPERTY_KEY_TYPE_LABELS);
            type.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                	reselectLine();
                    updateButtons();
                }
            });

    }

	protected void reselectLine() {
		int responseFile = getResponseFileComboBox().getSelectionIndex();
		getList().deselectAll();
		 // The type combo's selection index is used as the type index, so this string matches the
		 // "<typeIndex><key>" form built in the constructor. With no match, no line stays
		 // selected.
		 Integer i = ((Integer)string_to_line[responseFile].get
				 (new StringBuilder(String.valueOf(type.getSelectionIndex())).append(keyword.getText()).toString()));
		if (i != null) {
			getList().select(i.intValue());
			getList().showSelection();
		}
	}
    
    protected SelectionListener getListListener() {
        return new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Setting the keyword fires the keyword modify listener. Since the line's key then
                // equals the keyword, that listener leaves this selection alone.
                Integer i = new Integer(getList().getSelectionIndex());
                String s = (String)line_to_key[(getResponseFileComboBox().getSelectionIndex())].get(i);
                if (s != null)
                    keyword.setText(s);
            }
        };
    }

    /**
     * Return whether the page is complete.
     * 
     * @return true/false whether the values are correct and complete or not
     */
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("ismp_wizard_title")); //$NON-NLS-1$
        setMessage(null);
        boolean isComplete = false;
        
        // An unselected type gives false without any message.
        if (keyword.getText().equals("")) //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("ismp_wizard_property_key_error")); //$NON-NLS-1$
        else if(type.getSelectionIndex() != -1)
        {
            isComplete = true;
        }
        
        return isComplete;
    }

    /**
     * Callback for when the finish button is clicked, asks child page to add
     * a child to the model 
     * 
     * @return boolean whether we finished successfully or not
     */
    public boolean performFinish() {
    	final AssociationISMPModel newModel = new AssociationISMPModel();
    	Element parent = DOMHelper.getElement(
			(Element)getAssociations().getNode(), "ismpFileAssociations", true, true);
   		newModel.setNodes(parent, DOMHelper.createElement(parent, "ismpFileAssociation", true));
		final AbstractModel responseFileModel = (AbstractModel)getResponseFileModels().elementAt(getResponseFileComboBox().getSelectionIndex());
		// Keeps responseFileName in step with later changes to the response file model's text; the
		// value is also set right away below.
		responseFileModel.addContentChangeListener(new IContentChangeListener() {
		    public void handleContentChange(ContentChangeEvent event) {
		        newModel.getChild("responseFileName").setValue(responseFileModel.getText()); //$NON-NLS-1$
		    }
		});
		newModel.getChild("responseFileName").setValue(responseFileModel.getText()); //$NON-NLS-1$
		newModel.getChild("propertyKey").setValue(keyword.getText()); //$NON-NLS-1$
		
		int selectionIndex = type.getSelectionIndex(); 
		// Indexes below ISMP_PROPERTY_KEY_TYPES.length are treated as built-in, which relies on
		// that length matching the label count used when type indexes were assigned. User-defined
		// types are stored as their option text, such as "-V".
		if (selectionIndex < ConstantStrings.ISMP_PROPERTY_KEY_TYPES.length)
        {
            // built-in types map their selection index to the stored key type value
		    newModel.getChild("propertyKeyType").setValue(ConstantStrings.ISMP_PROPERTY_KEY_TYPES[type
                    .getSelectionIndex()]); //$NON-NLS-1$
        }
        else
        {
            newModel.getChild("propertyKeyType").setValue(type.getText()); //$NON-NLS-1$
        }
		
		setCustomValues(newModel);
		getAssociations().addChild("list", newModel); //$NON-NLS-1$
		return true;
    }



}
