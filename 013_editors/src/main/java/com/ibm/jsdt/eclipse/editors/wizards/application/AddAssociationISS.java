package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.AssociationISSModel;
import com.ibm.jsdt.eclipse.main.models.common.AssociationsModel;

import java.util.ArrayList;
import java.util.HashMap;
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
 * Wizard page that links an association to a section and keyword in an INI-style response file.
 * For each file i, sections[i] lists section names in first-seen order, and keys[i] holds, at the
 * same position, a Vector of that section's key names.
 */
public class AddAssociationISS extends AddAssociationResponseFile {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2008.";  

    private Combo section;
    private Combo keyword;
    private ModifyListener keywordModifyListener;
	private Vector [] sections; 
	private Vector [] keys;
	/**
	 * Maps "[section]key" to the first matching line, and "[section]" to the first line of the
	 * section that has no key. line_to_section and line_to_key map line numbers back.
	 */
	private HashMap [] string_to_line;
	private HashMap [] line_to_section;
	private HashMap [] line_to_key;

    /**
     * Creates the dialogs and fields for AddAssociationISS
     *  
     * @param associationsList parent model object to use
     * @param responseFileLabels labels associated with the response files
     * @param responseFileModels response file model objects
     * @param responseFileContents line(oriented) response file contents
     */
    public AddAssociationISS(AssociationsModel associationsList, Vector responseFileLabels, Vector responseFileModels, Vector responseFileContents) {
        super("AddAssociationISSPage", associationsList, responseFileLabels, responseFileModels, responseFileContents); //$NON-NLS-1$
        
		sections = new Vector[responseFileContents.size()];
		keys = new Vector[responseFileContents.size()];
		string_to_line = new HashMap[responseFileContents.size()];
		line_to_section = new HashMap[responseFileContents.size()];
		line_to_key = new HashMap[responseFileContents.size()];

		for (int i=0; i < responseFileContents.size(); i++) {
			sections[i] = new Vector();
			keys[i] = new Vector();
			string_to_line[i] = new HashMap();
			line_to_section[i] = new HashMap();
			line_to_key[i] = new HashMap();
			// Index of the current section in sections[i]. It stays -1 until the first header, so lines before
			// any header are not recorded.
			int currentSectionIndex = -1;
			String currentSectionName = "", currentKeyName = ""; //$NON-NLS-1$ //$NON-NLS-2$
			if (responseFileContents.elementAt(i) != null) {
		        for (int j=0; j < ((ArrayList)responseFileContents.elementAt(i)).size(); j++) {
					// Reset for every line so lines without a key fall under the bare "[section]"
					// entry.
					currentKeyName = ""; //$NON-NLS-1$
		        	String currentLine = ((String)((ArrayList)responseFileContents.elementAt(i)).get(j)).trim();
		            // After trimming, a header must start with '[' and end with ']'; "[]" gives an
		            // empty name and is ignored.
		            if ((currentLine.indexOf('[') == 0) && (currentLine.lastIndexOf(']') == (currentLine.length() - 1))) {
		            	currentLine = currentLine.substring(1, currentLine.lastIndexOf(']')).trim();
						// Only a section's first header adds it. A repeated header makes that
						// section current again, so the lines after it fall under it.
						if (currentLine.length() > 0) {
							if (!sections[i].contains(currentLine)) {
								sections[i].add(currentLine);
								keys[i].add(new Vector());
							}
							currentSectionIndex = sections[i].indexOf(currentLine);
							currentSectionName = currentLine;
						}
					} else if ((currentSectionIndex >= 0) && (currentLine.indexOf('=') != -1)) {
						currentKeyName = currentLine.substring(0, currentLine.indexOf('=')).trim();
						if ((currentKeyName.length() > 0) && (!((Vector)keys[i].elementAt(currentSectionIndex)).contains(currentKeyName)))
							((Vector)keys[i].elementAt(currentSectionIndex)).add(currentKeyName);
					}
					if (currentSectionIndex >= 0) {
						line_to_section[i].put(new Integer(j), currentSectionName);
						if (currentKeyName.length() > 0)
							line_to_key[i].put(new Integer(j), currentKeyName);
						// Example: "[Setup]" on line 3 stores "[Setup]" -> 3, and "Dir=x" on line
						// 4 stores "[Setup]Dir" -> 4.
						String string = new StringBuilder("[").append(currentSectionName).append("]").append(currentKeyName).toString();
						// The first line for each string wins, so a repeated key points to its
						// first occurrence.
						if (!string_to_line[i].containsKey(string))
							string_to_line[i].put(new StringBuilder("[").append(currentSectionName).append("]").append(currentKeyName).toString(), new Integer(j));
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
	    // removeAll empties the combo, so the section is saved first and put back, letting the
	    // name carry over to the newly chosen file.
	    String sect = section.getText();
	    super.responseFileSelected(index);
	    section.removeAll();
     	section.setItems((String[]) sections[index].toArray(new String[0]));
     	section.setText(sect); 
	}

	/**
	 * Get the first response file that we would initialize the combo box to 
	 * 
	 * @return the first response file index
	 */
	public int getFirstResponseFile() {
		int i, first = 0;
		
		// Returns 0 when no file has sections, including when there are no files.
		for (i=0; i < sections.length; i++)
			if (sections[i].size() > 0) {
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
        return EditorPlugin.getResourceString("iss_wizard_response_file_label"); //$NON-NLS-1$
    }

    /**
     * Creates the dialogs and fields for AddAssociationISS
     *  
     * @param parent parent composite to use
     */
    public void doCreateSubControl(Composite parent) {
        (new Label(parent, SWT.NONE)).setText(
            EditorPlugin.getResourceString("iss_wizard_response_file_section_label")); //$NON-NLS-1$
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        section = new Combo(parent, SWT.DROP_DOWN | SWT.SIMPLE | SWT.READ_ONLY);
        section.setLayoutData(data);
        section.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
				// Rebuilds the keyword list for the chosen section; an unknown section leaves the
				// list empty. The typed keyword is kept either way.
				int index = sections[getResponseFileComboBox().getSelectionIndex()].indexOf(section.getText());
				String key = keyword.getText(); 
                keyword.removeAll();

				if (index >= 0)
					keyword.setItems((String[]) ((Vector)keys[getResponseFileComboBox().getSelectionIndex()].elementAt(index)).toArray(new String[0]));
                keyword.setText(key);
            }
        });

        (new Label(parent, SWT.NONE)).setText(
            EditorPlugin.getResourceString("iss_wizard_keyword_label")); //$NON-NLS-1$
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        keyword = new Combo(parent, SWT.DROP_DOWN | SWT.SIMPLE | SWT.READ_ONLY);
        keyword.setLayoutData(data);
        keywordModifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                Integer i = new Integer(getList().getSelectionIndex());
                String section = (String)line_to_section[(getResponseFileComboBox().getSelectionIndex())].get(i);
                String key = (String)line_to_key[(getResponseFileComboBox().getSelectionIndex())].get(i);
                // The list moves only when the selected line does not already belong to this
                // section and keyword. Otherwise it jumps to the keyword's first line. If the
                // section has no such key, it jumps to the section's first line without a key,
                // normally its header.
                if ((section == null) || (key == null) ||
                		(!section.equals(AddAssociationISS.this.section.getText())) ||
                		(!key.equals(keyword.getText()))) {
                	getList().deselectAll();
                    i = (Integer)string_to_line[(getResponseFileComboBox().getSelectionIndex())].get
                    	(new StringBuilder("[").append(AddAssociationISS.this.section.getText()).append("]").append(keyword.getText()).toString());
                    if (i == null)
                        i = (Integer)string_to_line[(getResponseFileComboBox().getSelectionIndex())].get
                        	(new StringBuilder("[").append(AddAssociationISS.this.section.getText()).append("]").toString());
                    if (i != null) {
                		getList().select(i.intValue());
                		getList().showSelection();
                	}
                }
                updateButtons();
            }
        };
        keyword.addModifyListener(keywordModifyListener);
    }

    protected SelectionListener getListListener() {
        return new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Detached while both fields are set. The section listener also re-sets the
                // keyword text. Between the section and keyword updates the pair would not match
                // the picked line, and the listener would move the selection away from it.
                keyword.removeModifyListener(keywordModifyListener);
                Integer i = new Integer(getList().getSelectionIndex());
                String s = (String)line_to_section[(getResponseFileComboBox().getSelectionIndex())].get(i);
                if (s != null)
                    section.setText(s);
                s = (String)line_to_key[(getResponseFileComboBox().getSelectionIndex())].get(i);
                // Header and other lines without a key leave the keyword with its previous text.
                if (s != null)
                    keyword.setText(s);
                keyword.addModifyListener(keywordModifyListener);
            	// Called here because the detached listener did not run.
            	updateButtons();
            }
        };
    }

    /**
     * Return whether the page is complete.
     * 
     * @return true/false whether the values are correct and complete or not
     */
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("iss_wizard_title")); //$NON-NLS-1$
        setMessage(null);
        boolean isComplete = false;
        
        // The section is checked before the keyword, so the message names the first empty field.
        if (section.getText().equals("")) //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("iss_wizard_response_file_section_error")); //$NON-NLS-1$
        else if (keyword.getText().equals("")) //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("iss_wizard_keyword_error")); //$NON-NLS-1$
        else 
            isComplete = true;
        
        return isComplete;
    }

    /**
     * Callback for when the finish button is clicked, asks child page to add
     * a child to the model 
     * 
     * @return boolean whether we finished successfully or not
     */
    public boolean performFinish() {
    	final AssociationISSModel newModel = new AssociationISSModel();
    	Element parent = DOMHelper.getElement(
			(Element)getAssociations().getNode(), "issFileAssociations", true, true);
   		newModel.setNodes(parent, DOMHelper.createElement(parent, "issFileAssociation", true));
		final AbstractModel responseFileModel = (AbstractModel)getResponseFileModels().elementAt(getResponseFileComboBox().getSelectionIndex());
		// Keeps responseFileName in step with later changes to the response file model's text; the
		// value is also set right away below.
		responseFileModel.addContentChangeListener(new IContentChangeListener() {
		    public void handleContentChange(ContentChangeEvent event) {
		        newModel.getChild("responseFileName").setValue(responseFileModel.getText()); //$NON-NLS-1$
		    }
		});
		newModel.getChild("responseFileName").setValue(responseFileModel.getText()); //$NON-NLS-1$
		newModel.getChild("keyword").setValue(keyword.getText()); //$NON-NLS-1$
		newModel.getChild("section").setValue(section.getText()); //$NON-NLS-1$
		setCustomValues(newModel);
		getAssociations().addChild("list", newModel); //$NON-NLS-1$
		return true;
    }



}
