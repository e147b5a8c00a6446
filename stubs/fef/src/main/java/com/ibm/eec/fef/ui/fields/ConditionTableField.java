/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a table of condition overrides.
 * Cells of condition models show their display text (IOverrideTableDisplayProvider); a double
 * click on a row shows its pseudo code (IPseudoCodeProvider) under the given title.
 */
package com.ibm.eec.fef.ui.fields;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckboxCellEditor;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class ConditionTableField extends TableField {
    private final String pseudoCodeTitle;

    public ConditionTableField(AbstractPart part, String label, AbstractModel model, boolean ordered, boolean addable, boolean removable, String pseudoCodeTitle) {
        super(part, label, model, ordered, addable, removable);
        this.pseudoCodeTitle = pseudoCodeTitle;
    }

    @Override
    void open(AbstractModel item) {
        if (item instanceof IPseudoCodeProvider) {
            MessageDialog.openInformation(getComposite().getShell(), pseudoCodeTitle, ((IPseudoCodeProvider) item).getPseudoCode());
        }
    }

    /** The check box editor of a condition column. */
    public static class ConditionCheckboxCellEditor extends CheckboxCellEditor {
        public ConditionCheckboxCellEditor(TableField table, int style) {
            super(table.getTable().getTable(), style);
        }
    }

    /** The text editor of a condition column. */
    public static class TextCellEditor extends org.eclipse.jface.viewers.TextCellEditor {
        public TextCellEditor(TableField table, int style) {
            super(table.getTable().getTable(), style);
        }
    }
}
