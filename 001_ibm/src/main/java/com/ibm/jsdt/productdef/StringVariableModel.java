package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.MultiLineLabelWithToolTip;
import com.ibm.jsdt.common.MultiLineToolTip;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.ParameterPanel;
import com.ibm.jsdt.deployer.ParameterPanelController;
import com.ibm.jsdt.main.MainManager;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.swing.JTextField;
import javax.swing.JToolTip;

/**
 * A StringVariableModel represents a plain-old-data text String.
 */
public class StringVariableModel
        extends VariableModel
        implements Serializable, KeyListener {

    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2005. ";

    private static final long serialVersionUID = 4553566843662553725L;

    public StringVariableModel(String productModelName, String varname) {
        super(productModelName, varname);
    }


    /**
     * No fields of its own are compared; any StringVariableModel, including a subclass, passes
     * once super.equals agrees.
     */
    public boolean equals(Object otherObj) {
        if (!super.equals(otherObj))
            return false;
        if (!(otherObj instanceof StringVariableModel))
            return false;
        return true;
    } //equals()


    /**  gen a new presentation given an input value
     */
    public VariablePresentation getNewPresentation(Object varvalue) {

        final VariablePresentation vp = new VariablePresentation(this);

        // 21 columns only sets the preferred width. Length limits are enforced in doValidate.
        JTextField field = new JTextField(21) {

            public JToolTip createToolTip() {
                JToolTip tip = new MultiLineToolTip();
                tip.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
                return tip;
            } // end createToolTip
        }; // end field


        vp.setWidget(field);

        /*
         * Remember focusable component
         */
        vp.setFocusComponent(field);

        /*
         * Add this variable to the list of focusable components, for cycling when hotkey is hit
         */
        vp.addFocusableComponent(field);


        ((JTextField)vp.getWidget()).addKeyListener(this);

        vp.setLabel(new MultiLineLabelWithToolTip(getLabelText()));
        vp.setLabelText(getVariableNameForErrorSubstitution());
        vp.getWidget().setToolTipText(getHelpText());
        vp.getLabel().setToolTipText(getHelpText());

        // set this field to readonly mode if requested
        if (isReadonly()) {
            ((JTextField)vp.getWidget()).setBackground(vp.getLabel().getBackground());
            ((JTextField)vp.getWidget()).setEnabled(false);

        }

        // A null value is shown as an empty field.
        if (varvalue == null) varvalue = new String("");
        ((JTextField)vp.getWidget()).setText(varvalue.toString());

        // define action to take place if something has been selected
        if (this.isShared()) {
            // Each call registers one more listener on the shared model.
            this.getSharedAs().addVariableChangedListener(new VariableChangedListener() {
                /**
                 * valueChanged(VariableChangedEvent ev)
                 * Notifies the Listener when a VariableModel changes value. The StringVariableModel
                 * needs to set its TextField's value to the new value of the SharedVariableModel.
                 * @param ev VariableChangedEvent which changed
                 */
                public void valueChanged(VariableChangedEvent ev) {
                    // Events from this model are skipped so it does not rewrite its own field.
                    // Other sources must carry a non-null value, since toString() is called on it.
                    if (ev.getSource() != StringVariableModel.this) { //don't set a value to yourself
                        ((JTextField)vp.getWidget()).setText(ev.getValue().toString());
                    }
                }


                public void valueCommitted() {}


                public void myob(VariableChangedEvent ev) {}
            });
        } // end if shared

        return vp;

    } //getNewPresentation()


    /**
     * getPresentationValue() Retrieves the data contained within the View for this portion of the Model
     */
    public Object getPresentationValue(VariablePresentation vp) {
        // A missing presentation reads as an empty string.
        if (vp == null) return (new String(""));
        JTextField tf = (JTextField)vp.getWidget();
        return tf.getText();
    }


    public int getMinimumLength() {
        return getMinimumLength(null);
    }


    public int getMaximumLength() {
        return getMaximumLength((Locale)null);
    }


    public boolean getUpperCase() {
        return getUpperCase(null);
    }


    public boolean getLowerCase() {
        return getLowerCase(null);
    }


    /**
     * A maximum of 0 is treated as unset for this check. Example: minimum 5 with maximum 3 fails.
     * Requiring both upper and lower case fails too.
     */
    public boolean verify(Set translations) {
        Iterator ti = translations.iterator();
        while (ti.hasNext()) {
            Locale loc = (Locale)ti.next();
            // confirm that the supplied values are sane and self-consistent
            if (getMaximumLength(loc) != 0 && getMinimumLength(loc) > getMaximumLength(loc)) return false;
            if (getUpperCase(loc) && getLowerCase(loc)) return false;
        }
        return true;
    } //end verify()


    protected String doValidate(Object prospectiveVal, VariableChangedEvent ev) {
        String result = doValidate(prospectiveVal, (Locale) null);
        String varstr = (prospectiveVal == null) ? new String("") : prospectiveVal.toString();
        boolean validLength = result == null;

        if (validLength) {
            // Case rules rewrite the event's value instead of reporting an error. Lower case is
            // applied first, so upper case wins if both are set. Both conversions use the JVM
            // default locale.
            if (getLowerCase()) {
                varstr = varstr.toLowerCase();
                ev.setValue(varstr);
            }
            if (getUpperCase()) {
                ev.setValue(varstr.toUpperCase());
            }
        }
        return (validLength ? "" : result);
    } //end doValidate()


    /**
     * Checks the length rules.
     * @return the error message, null if the value is valid
     */
    protected String doValidate(Object prospectiveVal, Locale locale) {
        String result = null;
        String varstr = (prospectiveVal == null) ? new String("") : prospectiveVal.toString();
        int len = varstr.length();

        int minlen = getMinimumLength();

        // An empty value passes only when not required. Otherwise the length must exceed minlen,
        // or equal it when minlen is non-zero. With minlen 0, a required empty value fails; with
        // minlen 3, "ab" fails and "abc" passes.
        boolean validLength = (len == 0 && !isValueRequired()) || (len > minlen) || (minlen != 0 && len == minlen);
        if (!validLength) {
            if(len == 0) {
                result = ResourceStringManager.getResourceString("Missing_value", "com.ibm.jsdt.main.MainManagerNLS", (getDisplayName() == null ? getLabelText() : getDisplayName()));
            } else {
                result = ResourceStringManager.getResourceString("StringTooShort", "com.ibm.jsdt.main.MainManagerNLS", String.valueOf(minlen));
            }
        } else if (getMaximumLength() != 0 && len > getMaximumLength()) {
            validLength = false;
            result = ResourceStringManager.getResourceString("StringTooLong", "com.ibm.jsdt.main.MainManagerNLS", String.valueOf(getMaximumLength()));
        }
        return (result);
    } //end doValidate()


    /**
     * The length and case rules count as validation constraints too.
     */
    public boolean hasValidationConstraints() {
        int maxlen = getMaximumLength();
        return super.hasValidationConstraints() || getMinimumLength() > 0 || (maxlen != 0 && maxlen < Integer.MAX_VALUE)
                || getUpperCase() || getLowerCase();
    }


    /**
     * Builds an HTML fragment after super's text, bolding a limit the value breaks. Example: min
     * 2, max 8, value "a" gives a bold minimum line, a blank line and the maximum line. super's
     * result is kept unchanged when no limit applies.
     */
    public String getValidationRulesMessage(Object ev) {
        String result = super.getValidationRulesMessage(ev);
        String varstr = (ev == null) ? new String("") : ev.toString();
        int len = varstr.length();

        int minlen = getMinimumLength();
        int maxlen = getMaximumLength();

        String s1 = "Valid Information Min Value";
        String s2 = "Valid Information Max Value";

        StringBuffer valinfo = new StringBuffer();

        if (result != null)
            valinfo.append(result);

        if (minlen > 0) {
            if (len < minlen) {
                valinfo.append("<strong>");
            }
            valinfo.append(MainManager.getMainManager().getResourceString(s1, Integer.toString(minlen)));
            if (len < minlen) {
                valinfo.append("</strong>");
            }
            valinfo.append("<br>");
        }
        // The extra break separates the two limit lines when both are shown.
        if (minlen > 0 && maxlen != 0 && maxlen < Integer.MAX_VALUE) {
            valinfo.append("<br>");
        }
        if (maxlen != 0 && maxlen < Integer.MAX_VALUE) {
            if (len > maxlen) {
                valinfo.append("<strong>");
            }
            valinfo.append(MainManager.getMainManager().getResourceString(s2, Integer.toString(maxlen)));
            if (len > maxlen) {
                valinfo.append("</strong>");
            }
            valinfo.append("<br>");
        }
        if (valinfo.length() > 0)
            result = valinfo.toString();
        return result;
    } //end getValidationRulesMessage()



    protected void listConstraints(PrintStream o) {
        o.println(identifier + " (" + rbname + ")");
        o.println("Minimum length: " + getMinimumLength());
        o.println("Maximum length: " + getMaximumLength());
        o.println("Upper case: " + getUpperCase());
        o.println("Lower case: " + getLowerCase());
    } // end listConstraints()


    /**
     * A missing or non-numeric value gives 0, meaning no minimum. Negative numbers are returned as
     * parsed.
     */
    protected int getMinimumLength(Locale loc) {
        int minlen = 0;
        // accept values 0-MAXINT
        try {
            minlen = Integer.parseInt(getResourceString("var_" + identifier + "_minimum_length", loc));
        } catch (Exception e) {}
        return minlen;
    }


    /**
     * A missing or non-numeric value gives Integer.MAX_VALUE, meaning no maximum; a configured 0
     * stays 0.
     */
    protected int getMaximumLength(Locale loc) {
        int maxlen = 0;
        // accept values 0-(MAXINT)
        try {
            maxlen = Integer.parseInt(getResourceString("var_" + identifier + "_maximum_length", loc));
        } catch (Exception e) {
            maxlen = Integer.MAX_VALUE;
        }
        return maxlen;

    } //end getMaximumLength()


    protected boolean getUpperCase(Locale loc) {
        // Boolean.valueOf is true only for "true" in any case; null or other text gives false.
        return (Boolean.valueOf(getResourceString("var_" + identifier + "_upper_case", loc))).booleanValue();
    } //end getUpperCase()


    protected boolean getLowerCase(Locale loc) {
        return (Boolean.valueOf(getResourceString("var_" + identifier + "_lower_case", loc))).booleanValue();
    } //end getLowerCase()


    /**
     * If the serializerVersion is 3.0, the value is required if the minimum length
     * is greater than 0.
     * @see com.ibm.jsdt.productdef.VariableModel#isValueRequired()
     */
    protected boolean isValueRequired() {
        // For serializer version "3.0", a positive minimum length also makes the value required.
        // getSerializerVersion() must not return null.
        return ((super.isValueRequired()) || (getSerializerVersion().equals("3.0") && getMinimumLength() > 0));
  }


    /**
     * @see KeyListener#keyTyped(KeyEvent)
     */
    public void keyTyped(KeyEvent e) {
    }


    /**
     * @see KeyListener#keyPressed(KeyEvent)
     */
    public void keyPressed(KeyEvent e) {
    }


    /**
     * when a key is released, validate the value for existence of errors.
     * @see KeyListener#keyReleased(KeyEvent)
     */
    public void keyReleased(KeyEvent e) {
        // Runs on every key release. The wizard's main panel must be a ParameterPanel, or the cast
        // throws ClassCastException. Later navigator entries are disabled before validating, and
        // the summary icon is reset afterwards.
        ParameterPanelController paramPanelCtrl = ((ParameterPanel)MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getMainWizardPanel()).getController();

        // force all panels (i.e. Dock icons) after this one to be invalid while running this validation
        paramPanelCtrl.disableAllNavigatorEntriesBelowMine();

        // validate the VariableModel
        paramPanelCtrl.validateVariable(this, false, true, false);

        // reset the summary icon status
        paramPanelCtrl.getDeployable().setSummaryIconStatus(Deployable.UNATTEMPTED);
    }


}
