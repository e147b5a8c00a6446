package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.MultiLineLabelWithToolTip;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Button Variable data
 *
 */
public class ButtonVariableModel extends VariableModel implements Serializable,ActionListener{
	private static final String copyright = "(C) Copyright Example Software 2000, 2005. ";

	private static final long serialVersionUID = -8956734221766450389L;

	/**
	 * Not serialized, and replaced by each getNewPresentation call; only the latest widget is
	 * kept.
	 */
	private transient JPanel bvw;
	/**
	 * Cached button text. It stays null while the resource lookup fails, so the lookup is retried
	 * on each call.
	 */
	private String sButtonValue = null;
	boolean bRequired;

	// the name of the package containing the resources for this variable
	private String sNLS_BUNDLE_NAME = null;

	// the resource bundle for this variable
	private transient ResourceBundle rb = null;
	
	// the a unique identifier for this button
	private String sBvId = null;

	/**
	 * Constructs a new ButtonVariable
	 * 
	 * @param sBvId
	 *            a unique identifier
	 * @param sNLS_BUNDLE_NAME
	 *            a the name of the resource package used to localize errors
	 */
	public ButtonVariableModel(String sBvId, String sNLS_BUNDLE_NAME) {
		super(sBvId, sNLS_BUNDLE_NAME);

		this.sNLS_BUNDLE_NAME = sNLS_BUNDLE_NAME;
		this.sBvId = sBvId;
		this.bRequired = false;

	} // end ButtonVariableModel

	/**
	 * Constructs a new ButtonVariable
	 * 
	 * @param sBvId
	 *            a unique identifier
	 * @param sNLS_BUNDLE_NAME
	 *            a the name of the resource package used to localize errors
	 * @param bRequired
	 *            whether the label is marked as required
	 */
	public ButtonVariableModel(String sBvId, String sNLS_BUNDLE_NAME, boolean bRequired) {
		super(sBvId, sNLS_BUNDLE_NAME);

		this.sNLS_BUNDLE_NAME = sNLS_BUNDLE_NAME;
		this.sBvId = sBvId;
		this.bRequired = bRequired;

	} // end ButtonVariableModel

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

			if (o instanceof ButtonVariableModel)
				result = true;
		}

		return result;

	} // end equals	

	/**
	 * Creates a new Presentation with a button.
	 * 
	 * @param displayValue
	 *            the value to be displayed in the component
	 */
	public VariablePresentation getNewPresentation(Object displayValue) {
		VariablePresentation presentation = new VariablePresentation(this);

		// Sets bvw, which getPresentationValue requires. When no displayValue is given, the button
		// text resource must exist, because new String(null) throws NullPointerException.
		bvw = getButtonVarWidget(getButtonValue());
		
		presentation.setWidget(bvw);
		presentation.setLabel(new MultiLineLabelWithToolTip());

		// Required buttons get a bold asterisk before the label, for example "<b>*</b>Browse".
		if (bRequired) {
			String str = new StringBuffer().append("<b>*").append("</b>").append(getLabelText()).
					toString();
			presentation.getLabel().setText(str);
		} else {
			String str = getLabelText();
			presentation.getLabel().setText(str);
			presentation.getLabel().setForeground(
					presentation.getLabel().getForeground());
		}

		// set the name of this variable for error substitution
		presentation.setLabelText(getVariableNameForErrorSubstitution());

		// if no display value was supplied
		if (displayValue == null) {
			// create the display and internal values from the value of this reference
			displayValue = new String(getButtonValue());
		}
		
		// The shared listener does nothing, since a button has no value to mirror.
		if (isShared()) {
			// add a VariableChangedListener to propagate changes
			getSharedAs().addVariableChangedListener(new VariableChangedListener() {
				public void valueChanged(VariableChangedEvent vce) {
				} // end valueChanged

				public void valueCommitted(){}

				public void myob(VariableChangedEvent vce) {}
			}); // end anon VariableChangedListener

		} // end fi


		return presentation;

	} // end getNewPresentation

	/**
	 * Get the value from ButtonVariable's component.
	 * 
	 * @param var_pres
	 *            reference to the component that holds the value
	 * @return String from the ButtonVariable
	 */
	public Object getPresentationValue(VariablePresentation var_pres) {
		// Returns the button text only after a presentation has been built; var_pres is checked
		// for null but otherwise unused.
		if ((var_pres != null) && (bvw != null)) {
			return getButtonValue();
		} else
			return new String("");
	} // end getPresentationValue

	/**
	 * Returns 0.
	 * 
	 * @return the minimum number of characters allowed for this variable
	 */
	public int getMinimumLength() {

		return 0;

	} // end getMinimumLength

	/**
	 * Returns 0.
	 * 
	 * @return the maximum number of characters allowed for this variable
	 */
	public int getMaximumLength() {

		return 0;

	}// end getMaximumLength

	/**
	 * Returns the upperCase behavior for this variable.
	 * 
	 * @return whether case is forced to upper case
	 */
	public boolean getUpperCase() {

		// Passes a null locale. The flag is true only when resource "var_<id>_upper_case" reads
		// "true" in any case.
		return getUpperCase(null);

	} // end getUpperCase

	/**
	 * Returns the lowerCase behavior for this variable.
	 * 
	 * @return whether case is forced to lower case
	 */
	public boolean getLowerCase() {

		return getLowerCase(null);

	} // end getLowerCase

	/**
	 * Returns true (validations always succeed).
	 * 
	 * @param presentationSet
	 *            the list of presentations
	 * @return whether presentations are verified
	 */
	public boolean verify(Set presentationSet) {

		return true;

	} // end verify

	/**
	 * Returns an empty string (no validation performed).
	 * 
	 * @param value
	 *            the value to be validated
	 * @return an empty String
	 */
	protected String doValidate(Object value, VariableChangedEvent vce) {


		return "";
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
		out.println("Minimum length: " + getMinimumLength());
		out.println("Maximum length: " + getMaximumLength());
		out.println("Upper case: " + getUpperCase());
		out.println("Lower case: " + getLowerCase());

	} // end listConstraints

	/**
	 * Returns whether values are required for this constraint.
	 * 
	 * @return whether values are required for this constraint
	 */
	protected boolean isValueRequired() {

		// Always false, because the minimum length is fixed at 0.
		return getMinimumLength() > 0;

	} // end isValueRequired

	/**
	 * Returns the minimum number of characters for the current localized entry: 
	 * this is always zero.
	 * 
	 * @return the minimum number of characters for the current localized entry
	 */
	protected int getMinimumLength(Locale locale) {

		return 0;

	} // end getMinimumLength

	/**
	 * Returns the maximum number of characters for the localized entry: this
	 * is always zero for ButtonVariable.
	 * 
	 * @return the maximum number of characters for the current localized entry
	 */
	protected int getMaximumLength(Locale locale) {

		return 0;
		
	} // end getMaximumLength

	/**
	 * Returns the localized upperCase behavior for this variable.
	 * 
	 * @return whether case is forced to upper case
	 */
	protected boolean getUpperCase(Locale locale) {

		return Boolean.valueOf(
				getResourceString(new StringBuffer().
						append("var_").
						append(identifier).
						append("_upper_case").toString(), locale)).booleanValue();

	} // end getUpperCase

	/**
	 * Returns the localized lowerCase behavior for this variable.
	 * 
	 * @return whether case is forced to lower case
	 */
	protected boolean getLowerCase(Locale locale) {

		return Boolean.valueOf(
				getResourceString(new StringBuffer().append("var_").append(identifier)
						.append("_lower_case").toString(), locale)).booleanValue();
		
	} // end getLowerCase

	/**
	 * Starts validation of the value for the ButtonVariable.
	 * 
	 * @param value the value to be validated
	 * @param flag 
	 * @return true if value is valid
	 */
	public boolean validate(Object value, boolean flag){
		
		// Always succeeds. The custom validators run only through newValidate, when the button is
		// pressed.
		return true;
	}

	/**
	 * Runs each custom validator against the button text.
	 */
	public void newValidate(){
		// Each validator receives the button text; their results are not collected here.
		Iterator it = validators.iterator();
		CustomValidator validator = null;
		while(it.hasNext()){
			validator = (CustomValidator)it.next();
			validator.validate(getButtonValue());
		}
	}
	
	/**
	 * Create the JPanel that will display the button
	 * @param label the button text
	 * @return the panel holding the button
	 */
	private JPanel getButtonVarWidget(String label) {

		JPanel v_panel = new JPanel();

		// get the button
		JButton btn = new JButton(label);

		// set up the layout manager and add the button constraint
		v_panel.setLayout(new BorderLayout(0, 3));
		// EAST puts the button at the panel's right edge; the layout's vertical gap is 3 pixels.
		v_panel.add(btn, BorderLayout.EAST);

		// add the button listener
		btn.addActionListener(this);

		return v_panel;
	}
	
	/**
	 * Set the resource bundle for this variable
	 * @param locale
	 */
	private void setResourceBundle(Locale locale) {

		// If the bundle cannot be loaded, rb stays null and the next lookup tries to load it
		// again.
		try {

			// get the resource bundle
			rb = ResourceBundle.getBundle(sNLS_BUNDLE_NAME, locale);

		} catch (Exception e) {
		}

	}

	/**
	 * Given a key, get the Resource String
	 * @param key
	 * @return the resource string, or null if it cannot be found
	 */
	private String getBVResourceString(String key) {

		// if the resource bundle hasn't been set yet
		if (rb == null) {
			// use the default locale
			setResourceBundle(Locale.getDefault());
		}

		String str = null;

		// Any failure, including a missing key or a null rb, yields null rather than an exception.
		try {
			str = rb.getString(key);
		} catch (Exception e) {
			// no log
		}

		return str;
	}

	/**
	 * Get the button text
	 * @return the button text
	 */
	private String getButtonValue() {

		if (sButtonValue == null) {
			// For example, id "browse" looks up "var_browse_button_text"; a null result is not
			// cached.
			sButtonValue = getBVResourceString(new StringBuffer().
					append("var_").
					append(sBvId).
					append("_button_text").toString());
		}
		return sButtonValue;
	}

	/**
	 * This method fires when the button is pressed.
	 */
	public void actionPerformed(ActionEvent ae) {

		// This object is registered on the button in getButtonVarWidget, so every press runs all
		// custom validators.
		this.newValidate();

	} // end ActionPerformed method

} // end ButtonVariableModel
