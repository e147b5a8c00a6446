package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.MultiLineLabelWithToolTip;
import com.ibm.jsdt.common.MultiLineToolTip;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.ParameterPanel;
import com.ibm.jsdt.main.MainManager;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToolTip;

/**
 * Boolean Variable data
 *
 */
public class BooleanVariableModel extends ChoiceListVariableModel implements Serializable {

	private static final String copyright = "(C) Copyright Example Software 2000, 2005. ";

	private static final long serialVersionUID = -6870561952848112111L;

	/**
	 * Constructs the BooleanVariable.
	 * 
	 * @param name
	 *            the name of the variable
	 * @param resourceBundleName
	 *            the name of the resource package used to localize errors
	 */
	public BooleanVariableModel(String name, String resourceBundleName) {

		super(name, resourceBundleName);

	} // end BooleanVariableModel

	/**
	 * Compares the given object with the current object for equality.
	 * 
	 * @param o
	 *            the value to be tested for equality
	 * @return true if the given object is equal to this object, false otherwise
	 */
	public boolean equals(Object o) {

		boolean result = false;

		if (super.equals(o)) {
			if (o instanceof ChoiceListVariableModel)
				result = true;
		}

		return result;

	} // end equals

	/**
	 * Creates and returns a new presentation for the Boolean.
	 * 
	 * @param displayValue
	 *            the value to be displayed in the component
	 */
	public VariablePresentation getNewPresentation(Object displayValue) {
		// Builds a Yes/No radio pair. The listeners, read-only handling and getPresentationValue
		// read container child 0 as the yes button and child 1 as the no button.
		VariablePresentation presentation = new VariablePresentation(this);

        JRadioButton yes_radio_button = new JRadioButton(getMainManager().getResourceManager().getResourceString("Yes")){
            public JToolTip createToolTip(){
                JToolTip tip = new MultiLineToolTip();
				tip.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
				return tip;
            }
        };
        
        JRadioButton no_radio_button = new JRadioButton(getMainManager().getResourceManager().getResourceString("No")){
            public JToolTip createToolTip(){
                JToolTip tip = new MultiLineToolTip();
				tip.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
				return tip;
            }
        };
        
        //we're going to manually group the buttons
        ButtonGroup group = new ButtonGroup();
        group.add(yes_radio_button);
        group.add(no_radio_button);

		// A null display value is shown as "No".
		if(displayValue == null){
			displayValue = "false";
		}
		
		// Boolean.valueOf is true only for "true" in any case. Any other text, such as "yes" or
		// "1", selects No.
		yes_radio_button.setSelected(Boolean.valueOf(displayValue.toString()).booleanValue());
		no_radio_button.setSelected(!((Boolean.valueOf(displayValue.toString()).booleanValue())));

		if ((yes_radio_button).isSelected())
			presentation.setFocusComponent(yes_radio_button);
		else
			presentation.setFocusComponent(no_radio_button);

		//add the radio buttons to the focus traversal queue
		presentation.addFocusableComponent(yes_radio_button);
		presentation.addFocusableComponent(no_radio_button);
		
		// Both listeners validate the yes button's state, so pressing either one reports the
		// pair's current value.
		yes_radio_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				BooleanVariableModel.this.validate(new Boolean(((JRadioButton)presentation.getWidget().getComponent(0) ).isSelected()), true);
			}
		});

		no_radio_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				BooleanVariableModel.this.validate(new Boolean(((JRadioButton)presentation.getWidget().getComponent(0) ).isSelected()), true);
			}
		});
		JPanel radio_button_container = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		// Yes must be added before No, because every index-based lookup relies on this order.
		radio_button_container.add(yes_radio_button);
		radio_button_container.add(no_radio_button);
		
		yes_radio_button.setToolTipText(getHelpText());
		no_radio_button.setToolTipText(getHelpText());

		presentation.setWidget(radio_button_container);

		presentation.setLabel(new MultiLineLabelWithToolTip(getLabelText()));
		presentation.setLabelText(getVariableNameForErrorSubstitution());
		presentation.getLabel().setToolTipText(getHelpText());

	
		// Read-only presentations disable both buttons and give them the label's background.
		if (isReadonly()) {
			((JRadioButton)(presentation.getWidget().getComponent(0))).setBackground(presentation
					.getLabel().getBackground());
			((JRadioButton)(presentation.getWidget().getComponent(0))).setEnabled(false);
			((JRadioButton)(presentation.getWidget().getComponent(1))).setBackground(presentation
					.getLabel().getBackground());
			((JRadioButton)(presentation.getWidget().getComponent(1))).setEnabled(false);
		}

		if (this.isShared()) {
			// add a VariableChangedListener to propagate changes
			getSharedAs().addVariableChangedListener(new VariableChangedListener() {
				public void valueChanged(VariableChangedEvent vce) {
					Boolean sharedDisplayValue = Boolean.valueOf(vce.getValue().toString());
					// The selection changes only when the shared value differs from it, so
					// repeated events cause no redundant updates.
					if (sharedDisplayValue.booleanValue() != (((JRadioButton)(presentation.getWidget().getComponent(0))).isSelected())){
						((JRadioButton)(presentation.getWidget().getComponent(0))).setSelected(sharedDisplayValue.booleanValue());
						((JRadioButton)(presentation.getWidget().getComponent(1))).setSelected(!sharedDisplayValue.booleanValue());
					}
				} // end valueChanged

				public void valueCommitted(){}

				public void myob(VariableChangedEvent vce) {}
			}); // end anon VariableChangedListener

		} // end fi

		return presentation;

	} // end getNewPresentation


    /**
     * @return a valid MainManager instance.
     */
    private MainManager getMainManager(){
        return(MainManager.getMainManager());
    }
    
	/**
	 * Without a presentation the value defaults to false.
	 */
	public Object getPresentationValue(VariablePresentation var_pres) {
		if (var_pres != null)
			return new Boolean(
					((JRadioButton)(var_pres.getWidget().getComponent(0))).isSelected());
		else
			return new Boolean(false);
	}

	/**
	 * Returns true (Boolean verifications are always successful).
	 * 
	 * @param presentationSet
	 *            the list of presentations
	 * @return whether presentations are verified
	 */
	public boolean verify(Set presentationSet) {

		return true;
	} // end verify

	/**
	 * There are no validations defined for this class of Variable so an empty
	 * string is always returned meaning this is always a valid Boolean value.
	 * 
	 * @param value
	 *            the String to be validated
	 */
	protected String doValidate(Object value, VariableChangedEvent vce) {
		
		// Replaces the event value with a Boolean in place; a null event or null value throws
		// NullPointerException.
		vce.setValue(Boolean.valueOf((vce.getValue()).toString()));
		return new String(""); //$NON-NLS-1$

	} // end doValidate

	/**
	 * Lists the constraint attributes to a <code>PrintStream</code>.
	 * 
	 * @param out
	 *            the <code>PrintStream</code> to write the constraint
	 *            attributes to
	 */
	protected void listConstraints(PrintStream out) {

		out.println(identifier + " (" + rbname + ")");
		out.println("Values: ");

		Iterator i = getItemList().iterator();

		while (i.hasNext()) {

			out.println("\t" + i.next().toString());
		}
	} // end listConstraints

	/**
	 * Returns whether values are required for this constraint.
	 * 
	 * @return whether values are required for this constraint
	 */
	protected boolean isValueRequired() {

		// Never required, since a Boolean always has a value.
		return false;

	} // end isValueRequired

	/**
	 * Returns a List of the valid values, "false" and "true".
	 * 
	 * @return the valid values specified for the locale
	 */
	protected List getItemList(Locale locale) {
		List l = new ArrayList();
		// Fixed order, "false" then "true", whatever the locale.
		l.add("false");
		l.add("true");
		return l;
	} // end getItemList

	public void valueChanged(VariableChangedEvent vce){
		Object value = vce.getValue();
		// Superclass listeners see a Boolean; the original value is restored afterwards, so the
		// event leaves unchanged.
		vce.setValue(Boolean.valueOf(value.toString()));
		super.valueChanged(vce);
		vce.setValue(value);
		// Resets the summary icon status. Any exception along this lookup chain, including a null
		// link or a main wizard panel that is not a ParameterPanel, is ignored.
		try{
    		((ParameterPanel)MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getMainWizardPanel()).getController().getDeployable().setSummaryIconStatus(Deployable.UNATTEMPTED);
		} catch (Exception e){
		}
		
	}

} // end BooleanVariableModel
