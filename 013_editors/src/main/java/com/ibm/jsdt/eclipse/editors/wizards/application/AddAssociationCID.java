/*
 * Builds a wizard page that lets the user pick a keyword from a line-based response file and adds
 * a cidFileAssociation for it. The constructor scans every file's lines once and builds per-file
 * indexes from each key=value line's trimmed key. Choosing a file in the combo refills the keyword
 * combo with that file's keys. Picking a line in the list sets the keyword, and changing the
 * keyword selects the first line that defines it. performFinish writes the association into the
 * associations DOM and keeps its file name in step with the response file model.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.AssociationCIDModel;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Element;

/**
 * Wizard page for adding a CID response file association.
 * 
 */
public class AddAssociationCID extends AddAssociationResponseFile {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";//$NON-NLS-1$
    private Combo keyword;
    private Button requiresQuotes;
    /**
     * One entry per response file, indexed like responseFileContents and the file combo, holding
     * that file's distinct non-empty keys in first-seen order.
     */
    private Vector[] keys;
    /**
     * Per file, maps each key to the index of the first line that defines it.
     */
    private HashMap[] string_to_line;
    /**
     * Per file, maps every line index containing '=' to its trimmed key, including duplicate and
     * empty keys.
     */
    private HashMap[] line_to_key;

    /**
     * Creates the page and collects the keywords of each response file.
     */
    public AddAssociationCID(AssociationsModel associationsList, Vector responseFileLabels, Vector responseFileModels, Vector responseFileContents) {
        super("AddAssociationCIDPage", associationsList, responseFileLabels, responseFileModels, responseFileContents); //$NON-NLS-1$

        keys = new Vector[responseFileContents.size()];
        string_to_line = new HashMap[responseFileContents.size()];
        line_to_key = new HashMap[responseFileContents.size()];
        for (int i = 0; i < responseFileContents.size(); i++) {
            keys[i] = new Vector();
            string_to_line[i] = new HashMap();
            line_to_key[i] = new HashMap();

            // A file that could not be read arrives as null and keeps empty indexes, so the arrays
            // stay aligned with the combo's selection index.
            if (responseFileContents.elementAt(i) != null) {
                ArrayList list = (ArrayList) responseFileContents.elementAt(i);
                for (int j = 0; j < list.size(); j++) {
                    String line = (String) list.get(j);
                    int index = line.indexOf('=');
                    if (index != -1) {
                        line = line.substring(0, index).trim();
                        if (line.length() > 0 && !keys[i].contains(line)) {
                            keys[i].add(line);
                            string_to_line[i].put(line, new Integer(j));
                        }
                        // An empty key, as from a line "=x", is recorded here but never offered in
                        // the keyword combo.
                        line_to_key[i].put(new Integer(j), line);
                    }
                }
            }
        }
    }

    @Override
    public void responseFileSelected(int selectedElement) {
        // The current keyword is read before the items are replaced, because removeAll clears the
        // combo text, and it is put back afterwards.
        String text = keyword.getText();
        super.responseFileSelected(selectedElement);
        keyword.removeAll();
        keyword.setItems((String[]) keys[selectedElement].toArray(new String[0]));
        keyword.setText(text);
    }

    @Override
    public int getFirstResponseFile() {
        // Returns the first file with at least one key, or 0 when no file has any, including when
        // there are no files.
        int first = 0;
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].size() > 0) {
                first = i;
                break;
            }
        }
        return first;
    }

    @Override
    public String getResponseFileLabel() {
        return EditorPlugin.getResourceString("cid_wizard_response_file_label"); //$NON-NLS-1$
    }

    /**
     * Adds the keyword combo and the quotation check box.
     */
    @Override
    public void doCreateSubControl(Composite parent) {

        new Label(parent, SWT.NONE).setText(EditorPlugin.getResourceString("cid_wizard_keyword_label")); //$NON-NLS-1$
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        keyword = new Combo(parent, SWT.SIMPLE | SWT.DROP_DOWN | SWT.READ_ONLY);
        keyword.setLayoutData(data);
        keyword.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // An unselected list gives index -1, which maps to no key. Comparing with the
                // selected line's key stops a change made by the list listener from moving the
                // selection; otherwise the list jumps to the keyword's first line, or stays
                // cleared if this file lacks the key.
                Integer i = new Integer(getList().getSelectionIndex());
                String existing = (String) line_to_key[getResponseFileComboBox().getSelectionIndex()].get(i);
                if (existing == null || !existing.equals(keyword.getText())) {
                    getList().deselectAll();
                    i = (Integer) string_to_line[getResponseFileComboBox().getSelectionIndex()].get(keyword.getText());
                    if (i != null) {
                        getList().select(i.intValue());
                        getList().showSelection();
                    }
                }
                updateButtons();
            }
        });

        Label quoteLabel = new Label(parent, SWT.NONE);
        quoteLabel.setText(EditorPlugin.getResourceString("cid_wizard_quotations_label")); //$NON-NLS-1$
        requiresQuotes = new Button(parent, SWT.CHECK);
        CorePlugin.setAccessibleName(requiresQuotes, EditorPlugin.getResourceString("cid_wizard_quotations_label"));
    }

    @Override
    protected SelectionListener getListListener() {
        return new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                Integer i = new Integer(getList().getSelectionIndex());
                String s = (String) line_to_key[getResponseFileComboBox().getSelectionIndex()].get(i);
                if (s != null) {
                    keyword.setText(s);
                }
            }
        };
    }

    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("cid_wizard_title")); //$NON-NLS-1$
        setMessage(null);
        boolean isComplete = false;
        // The page is complete only once a keyword is chosen.
        if (keyword.getText().equals("")) //$NON-NLS-1$ 
            setMessage(EditorPlugin.getResourceString("cid_wizard_keyword_error")); //$NON-NLS-1$
        else
            isComplete = true;
        return isComplete;
    }

    /**
     * Creates the CID association and keeps its response file name in sync.
     */
    public boolean performFinish() {
        final AssociationCIDModel newModel = new AssociationCIDModel();
        Element parent = DOMHelper
                .getElement((org.w3c.dom.Element) getAssociations().getNode(), "cidFileAssociations", true, true);
        newModel.setNodes(parent, DOMHelper.createElement(parent, "cidFileAssociation", true));
        final AbstractModel responseFileModel = (AbstractModel) getResponseFileModels().elementAt(getResponseFileComboBox().getSelectionIndex());
        // Whenever the response file model's content changes, the new association's
        // responseFileName is rewritten, so it keeps matching that model's current text.
        responseFileModel.addContentChangeListener(new IContentChangeListener() {
            public void handleContentChange(ContentChangeEvent event) {
                newModel.getChild("responseFileName").setValue(responseFileModel.getText());
            }
        });
        newModel.getChild("responseFileName").setValue(responseFileModel.getText());
        newModel.getChild("keyword").setValue(keyword.getText()); //$NON-NLS-1$
        // valueRequiresQuotes is written only when the box is checked; otherwise the element is
        // left untouched.
        if (requiresQuotes.getSelection())
            newModel.getChild("valueRequiresQuotes").setValue(Boolean.TRUE.toString()); //$NON-NLS-1$
        setCustomValues(newModel);
        // The model is added to the list only after all of its values are set.
        getAssociations().addChild("list", newModel); //$NON-NLS-1$
        return true;
    }
}
