/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled table of models, one
 * row per child ("list") of its model unless getElements says otherwise. Each column shows the
 * text of the row's child named by its property (getColumnText may say otherwise); a column with
 * a cell editor edits that child's value; check box columns show "true" as a check mark.
 */
package com.ibm.eec.fef.ui.fields;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TableColumn;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class TableField extends ViewerField {
    private static final String CHECKED = "\u2714"; //$NON-NLS-1$

    private final TableViewer viewer;
    private final TableLayout tableLayout = new TableLayout();
    private final List<String> properties = new ArrayList<String>();
    private final List<CellEditor> editors = new ArrayList<CellEditor>();
    private int[] checkboxColumns = new int[0];

    public TableField(AbstractPart part, String label, AbstractModel model, boolean ordered, boolean addable, boolean removable) {
        super(part, label, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
        viewer = new TableViewer(getToolkit().createTable(getComposite(), style));
        viewer.getTable().setLayout(tableLayout);
        viewer.setContentProvider(new IStructuredContentProvider() {
            public Object[] getElements(Object input) {
                return TableField.this.getElements(input);
            }

            public void dispose() {
            }

            public void inputChanged(Viewer v, Object oldInput, Object newInput) {
            }
        });
        viewer.setLabelProvider(new TableLabelProvider());
        viewer.setCellModifier(new ICellModifier() {
            public boolean canModify(Object element, String property) {
                AbstractModel child = child(element, property);
                return child != null && !(child instanceof IOverrideTableDisplayProvider) && editors.get(properties.indexOf(property)) != null;
            }

            public Object getValue(Object element, String property) {
                String value = child(element, property).getValue();
                return editors.get(properties.indexOf(property)) instanceof CheckboxCellEditor ? Boolean.valueOf(value) : value;
            }

            public void modify(Object element, String property, Object value) {
                Object row = element instanceof Item ? ((Item) element).getData() : element;
                child(row, property).setValue(String.valueOf(value));
                viewer.update(row, null);
            }
        });
        hookViewer(ordered || addable || removable);
        if (removable) {
            addButton("field_list_remove_label", true, new Runnable() { //$NON-NLS-1$
                public void run() {
                    remove(getSelected());
                }
            });
        }
        setModel(model);
    }

    private class TableLabelProvider extends LabelProvider implements ITableLabelProvider {
        public String getColumnText(Object element, int columnIndex) {
            return TableField.this.getColumnText(element, columnIndex);
        }

        public Image getColumnImage(Object element, int columnIndex) {
            return TableField.this.getColumnImage(element, columnIndex);
        }
    }

    /** Adds a column showing (and, with a cell editor, editing) the rows' child named property. */
    public void addColumn(String title, String property, int weight, int minWidth, boolean resizable, CellEditor editor) {
        TableColumn column = new TableColumn(viewer.getTable(), SWT.LEFT);
        column.setText(title);
        column.setResizable(resizable);
        tableLayout.addColumnData(new ColumnWeightData(weight, minWidth, resizable));
        properties.add(property == null ? "" : property); //$NON-NLS-1$
        editors.add(editor);
        viewer.setColumnProperties(properties.toArray(new String[properties.size()]));
        viewer.setCellEditors(editors.toArray(new CellEditor[editors.size()]));
        viewer.getTable().layout(true);
    }

    public TableViewer getTable() {
        return viewer;
    }

    /** The columns whose cells show "true" as a check mark. */
    public void setCheckboxColumns(int[] columns) {
        checkboxColumns = columns.clone();
    }

    /** The rows for the input model. */
    public Object[] getElements(Object input) {
        return input == null ? new Object[0] : ((AbstractModel) input).getChildren(AbstractListModel.LIST).toArray();
    }

    public String getColumnText(Object element, int columnIndex) {
        AbstractModel child = columnIndex < properties.size() ? child(element, properties.get(columnIndex)) : null;
        String text = child == null ? "" : child instanceof IOverrideTableDisplayProvider //$NON-NLS-1$
            ? ((IOverrideTableDisplayProvider) child).getDisplayText() : child.getText();
        for (int column : checkboxColumns) {
            if (column == columnIndex) {
                return Boolean.valueOf(text).booleanValue() ? CHECKED : ""; //$NON-NLS-1$
            }
        }
        return text;
    }

    public Image getColumnImage(Object element, int columnIndex) {
        return columnIndex == 0 ? image(element) : null;
    }

    private static AbstractModel child(Object element, String property) {
        return element instanceof AbstractModel && property != null && property.length() > 0 ? ((AbstractModel) element).getChild(property) : null;
    }

    @Override
    List<Object> elements() {
        return new ArrayList<Object>(Arrays.asList(getElements(getModel())));
    }

    @Override
    StructuredViewer getViewer() {
        return viewer;
    }

    public void doSelect(AbstractModel model) {
    }
}
