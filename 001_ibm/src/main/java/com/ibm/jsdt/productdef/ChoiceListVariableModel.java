/*
 * Presents a variable as a non-editable combo box whose choices are the resource-string list
 * "<id>_value_valid", taken from the shared variable when this one is shared. The item list, combo
 * box, default item and selected index are each built lazily and cached, so the first call fixes
 * them. getNewPresentation stores the default before getComboBox first reads the stored index.
 * Picking an item records its index, revalidates the variable through the current parameter panel
 * and resets the deployable's summary status, while changes to a shared variable are mirrored back
 * into the combo. Validation accepts only listed values, or null when no value is required.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.MultiLineLabelWithToolTip;
import com.ibm.jsdt.common.MultiLineToolTip;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.ParameterPanel;
import com.ibm.jsdt.deployer.ParameterPanelController;
import com.ibm.jsdt.main.MainManager;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JToolTip;

public class ChoiceListVariableModel extends VariableModel implements Serializable
{
    private static final String copyright = "(C) Copyright IBM Corporation 2000, 2005. ";
    
    /** Class Serial version UID for serializable class */
    private static final long serialVersionUID = 7698175912172558434L;

    /**
     * Created on the first getComboBox call and not serialized; of the selection state, only
     * selectedIndex is kept across serialization.
     */
    private transient JComboBox comboBox;

    /**
     * Boxed so that null can mean not yet chosen, in which case getSelectedIndex derives it from
     * the default item; -1 means no selection.
     */
    private Integer selectedIndex;

    private transient String defaultItem;
    /**
     * Cached valid values; once filled, later getItemList calls return this list whatever locale
     * they pass.
     */
    private transient ArrayList dropDownItems;

    public ChoiceListVariableModel(String name, String displayOrder)
    {
	super(name, displayOrder);
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object object)
    {
	if (super.equals(object) && object instanceof ChoiceListVariableModel)
	    return true;
	else
	    return false;
    }

    public VariablePresentation getNewPresentation(Object newDefaultInitialValue)
    {
	// Must run before the combo is first created, because getComboBox applies the stored index
	// only once, when it builds the box.
	setDefaultItem((String) newDefaultInitialValue);
	VariablePresentation varPres = new VariablePresentation(this);
	varPres.setWidget(getComboBox());
	varPres.setLabel(new MultiLineLabelWithToolTip());
	varPres.getLabel().setText(getLabelText());
	varPres.setLabelText(getVariableNameForErrorSubstitution());
	varPres.getLabel().setToolTipText(getHelpText());
	varPres.getWidget().setToolTipText(getHelpText());
	if (isReadonly())
	{
	    // A read-only choice takes the label's background and is disabled so the user cannot
	    // change it.
	    getComboBox().setBackground(varPres.getLabel().getBackground());
	    getComboBox().setEnabled(false);
	}

	// add handler for shared variable change
	if (isShared())
	{
	    getSharedAs().addVariableChangedListener(new VariableChangedListener()
	    {
		public void valueChanged(VariableChangedEvent evt)
		{
		    String newItem = evt.getValue().toString();
		    // With nothing selected the old text is "", so any non-empty shared value is applied;
		    // a value equal to the current text is left alone.
		    String oldItem = getComboBox().getSelectedIndex() != -1 ? getComboBox().getSelectedItem().toString() : "";
		    if (!oldItem.equals(newItem))
			getComboBox().setSelectedItem(newItem);
		}

	        public void myob(VariableChangedEvent event)
	        {
	        }

		public void valueCommitted()
	        {
                }
	    });
	}
	return varPres;
    }

    public Object getPresentationValue(VariablePresentation varPres)
    {
	String result = "";
	// Falls back from the combo's selection to the resource default, then to ""; a null
	// presentation yields "" without building the combo.
	if (varPres != null)
	{
	    result = (String) getComboBox().getSelectedItem();
	    if (result == null)
	    {
		result = getDefaultItem();
		if (result == null)
		{
		    result = "";
		}
	    }
	}
	return result;
    }

    public List getItemList()
    {
	return getItemList(null);
    }

    /**
     * @see com.ibm.jsdt.productdef.VariableModel#verify(java.util.Set)
     */
    public boolean verify(Set visitedVars)
    {
	return true;
    }

    /**
     * @see com.ibm.jsdt.productdef.VariableModel#doValidate(java.lang.Object, VariableChangedEvent)
     */
    protected String doValidate(Object value, VariableChangedEvent evt)
    {
	String message = "";
	boolean result = false;
	if (value == null)
	    result = !isValueRequired();
	else
	    result = getItemList().contains(value);

	if (!result)
	{
	    message = ResourceStringManager.getResourceString("Missing_value", "com.ibm.jsdt.main.MainManagerNLS", getVariablePresentation().getLabelText());
	}
	return message;
    }

    /**
     * @see com.ibm.jsdt.productdef.VariableModel#listConstraints(PrintStream)
     */
    protected void listConstraints(PrintStream os)
    {
	os.println(identifier + " (" + rbname + ")");
	os.println("Values: ");

	Iterator iter = getItemList().iterator();
	while (iter.hasNext())
	{
	    os.println("\t" + iter.next().toString());
	}
    }

    protected List getItemList(Locale locale)
    {
	if (dropDownItems == null)
	{
	    dropDownItems = new ArrayList();
	    if (isShared())
	    {
		// A shared variable reads its valid list under the shared variable's identifier and
		// resources, so the choices follow those rather than this variable's own.
		dropDownItems.addAll(new ArrayList(getSharedAs().getResourceStringArray(getSharedAs().getIdentifier()+"_value_valid", locale)));
	    }
	    else
	    {
		dropDownItems.addAll(new ArrayList(getResourceStringArray(getIdentifier()+"_value_valid", locale)));
	    }
	}
	return dropDownItems;
    }

    private JComboBox getComboBox() 
    {
        if (comboBox == null) 
	{
	    comboBox = new JComboBox(new Vector(getItemList())) 
	    {
           /**
            * Uses a multi-line tool tip with the wizard tool tip font.
            * @return JToolTip
            */
           public JToolTip createToolTip() 
	        {

	                MultiLineToolTip toolTip = new MultiLineToolTip();

	                toolTip.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
	                return toolTip;

	        }
        };
	    try
	    {
	        // JComboBox rejects an index below -1 or past the last item with
	        // IllegalArgumentException, for example a stored index of 5 on a three-item list; the
	        // selection is then cleared.
	        comboBox.setSelectedIndex(getSelectedIndex());
	    }
	    catch (IllegalArgumentException iae)
	    {
	        comboBox.setSelectedIndex(-1);
	    }
	    comboBox.setEditable(false);

	    //set the size based on the OS
	    int columns = 21;
	    if (BeanUtils.isWindows())
	    {
		    columns = 29;
	    }
	    // Sized like a text field of 21 columns, or 29 on Windows, taking that field's preferred
	    // width and height.
	    comboBox.setPreferredSize(new JTextField(columns).getPreferredSize());
            comboBox.addItemListener(new ItemListener()
	    {
		public void itemStateChanged(ItemEvent evt)
		{
		    // Only the SELECTED half of a change is handled; the DESELECTED event of the same
		    // change is ignored.
		    if (evt.getStateChange() == ItemEvent.SELECTED)
		    {
			setSelectedIndex(comboBox.getSelectedIndex());
			// any selection marks the navigator entries below this panel as needing revisit
            //get params panel
            ParameterPanel parameterPanel = (ParameterPanel)MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getMainWizardPanel();
            ParameterPanelController parameterPanelController = parameterPanel.getController();
			parameterPanelController.disableAllNavigatorEntriesBelowMine();

            //validate selected variable
            parameterPanelController.validateVariable(ChoiceListVariableModel.this, false, true, false);
            parameterPanelController.getDeployable().setSummaryIconStatus(Deployable.UNATTEMPTED);


		    }
		}
	    }
            ); 
        }
        return comboBox;
    }

    /**
     * @return java.lang.String
     */
    private String getDefaultItem() 
    {
	if (defaultItem == null)
	{
	    String id = isShared() ? getSharedAs().getIdentifier() : getIdentifier();
	    // The key is "value_" plus the shared or own identifier; a null result stays null, so the
	    // lookup is repeated on the next call.
	    defaultItem = getResourceString("value_"+id, null);
	}
	return defaultItem;
    }

    /**
     * @param newDefaultItem java.lang.String
     */
    private void setDefaultItem(String newDefaultItem) 
    {
	// Example: items [A, B, C] and "B" give index 1 and default B; "Z" or null give -1, which
	// clears the default and stores -1, so getSelectedIndex no longer falls back to the resource
	// default.
	int index = newDefaultItem == null ? -1 : getItemList().indexOf(newDefaultItem);
	defaultItem = (index == -1) ? null : newDefaultItem;
	setSelectedIndex(index);
    }

    private void setSelectedIndex(int newSelectedIndex)
    {
	selectedIndex = new Integer(newSelectedIndex);
    }

    private int getSelectedIndex()
    {
	if (selectedIndex == null)
	{
	    // On first use the index is derived from the default item, and is -1 when there is no
	    // default or it is not in the list.
	    if (getDefaultItem() != null)
		selectedIndex = new Integer(getItemList().indexOf(getDefaultItem()));
	    else
	        selectedIndex = new Integer(-1);
	}
	return selectedIndex.intValue();
    }
}
