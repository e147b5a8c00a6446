/*
 * Models a string variable whose value is a password typed twice, building a Swing presentation of
 * two password fields and turning their contents back into a value. getNewPresentation creates
 * both fields with the same starting text and labels them from getLabelText indexes 0 and 1. For a
 * shared variable it also adds a listener that copies values broadcast by other sources into both
 * fields. getPresentationValue yields the typed text only when the two fields match and null
 * otherwise, and doValidate turns that null into the password-match error once listeners are
 * registered.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.MultiLineLabelWithToolTip;
import com.ibm.jsdt.common.MultiLineToolTip;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.main.MainManager;

import java.io.Serializable;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JToolTip;

public class PasswordVariableModel extends StringVariableModel implements Serializable{

    private static final String copyright = "(C) Copyright Example Corp 2000, 2005. ";

    private static final long serialVersionUID = 7727084874557952797L;

    private String verString;

    /**
     * Column count of each password field, which sets its preferred width; it does not limit how
     * many characters can be typed.
     */
    private static int PWD_FIELD_LENGTH = 21;

    public PasswordVariableModel(String nameKey, String description) {
        super(nameKey, description);
    }

    public boolean equals(Object o) {
        // An object that is not a PasswordVariableModel never matches, whatever super.equals
        // returns.
        return (super.equals(o) && o instanceof PasswordVariableModel) ;
    }

    public VariablePresentation getNewPresentation(Object currentValue){

        VariablePresentation vp = new VariablePresentation(this);
        JPasswordField[] jpfa = new JPasswordField[2];
        // Each field overrides createToolTip so its help text shows in a multi-line tip with the
        // wizard tooltip font.
        jpfa[0] = new JPasswordField(PWD_FIELD_LENGTH){
            public JToolTip createToolTip() {
                MultiLineToolTip toolTip = new MultiLineToolTip();
                toolTip.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
                return toolTip;
            }
        };
        // The model itself is the key listener on both fields; this class declares no key methods,
        // so they come from its superclass.
        jpfa[0].addKeyListener(this);
        jpfa[1] = new JPasswordField(PWD_FIELD_LENGTH){

            public JToolTip createToolTip() {
                MultiLineToolTip toolTip = new MultiLineToolTip();
                toolTip.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
                return toolTip;
            }
        };
        jpfa[1].addKeyListener(this);
        if(isReadonly()) {
            //set the background of the widget like the label
            JLabel dummy = new JLabel("");
            jpfa[0].setBackground( dummy.getBackground());
            jpfa[1].setBackground( dummy.getBackground());
            // Disabling is what blocks input; the label-coloured background only changes the look.
            jpfa[0].setEnabled(false);
            jpfa[1].setEnabled(false);
        }
        // The first field takes focus when the presentation is focused, and both fields join the
        // focus order.
        vp.setFocusComponent(jpfa[0]);
        vp.addFocusableComponent(jpfa[0]);
        vp.addFocusableComponent(jpfa[1]);
        vp.setWidgets(jpfa);

        // A null value shows as empty text in both fields, which then still match.
        if( currentValue == null)
            currentValue = new String("");


        // Both fields start with the same text, so an untouched value passes the match check in
        // getPresentationValue.
        jpfa[0].setText(currentValue.toString());
        jpfa[0].getAccessibleContext().setAccessibleName(getLabelText(0));

        jpfa[1].setText(currentValue.toString());
        jpfa[1].getAccessibleContext().setAccessibleName(getLabelText(1));

        MultiLineLabelWithToolTip[] labels = new MultiLineLabelWithToolTip[2];
        labels[0] = new MultiLineLabelWithToolTip(getLabelText(0));
        labels[1] = new MultiLineLabelWithToolTip( getLabelText(1));

        vp.setLabels(labels);
        // The presentation's label text is the name from getVariableNameForErrorSubstitution, not
        // either field label.
        vp.setLabelText( getVariableNameForErrorSubstitution());
        vp.getLabel(0).setToolTipText(getHelpText());
        vp.getLabel(1).setToolTipText(getHelpText());
        vp.getWidget(0).setToolTipText( getHelpText());
        vp.getWidget(1).setToolTipText( getHelpText());

        if (isShared()) {

            getSharedAs().addVariableChangedListener(new VariableChangedListener() {
                public void valueChanged(VariableChangedEvent e) {
                    // Events whose source is this model are skipped so its own change is not
                    // written back into its fields.
                    if( e.getSource() == PasswordVariableModel.this) {
                        //don't propagate my own broadcast
                    } else {
                    ((JPasswordField) (vp.getWidget(0))).setText(e.getValue().toString());
                    ((JPasswordField) (vp.getWidget(1))).setText(e.getValue().toString());
                    }
                }
                // myob and valueCommitted do nothing for this listener.
                public void myob(VariableChangedEvent e) {/*ignore me */ }
                public void valueCommitted(){/*ignore me */}
            });
        }
        return vp;
    }

    /**
     * Returns the common text when both fields hold the same characters, null when they differ,
     * and an empty string when vp is null; for example "abc" and "abd" give null, which doValidate
     * reports as a mismatch.
     */
    public Object getPresentationValue(VariablePresentation vp) {
        String result = "";
        if(vp!= null) {
        String pw1 = new String(((JPasswordField)(vp.getWidget(0))).getPassword());
        String pw2 = new String(((JPasswordField)(vp.getWidget(1))).getPassword());
            if( pw1.equals(pw2)) {
                result = pw1;
            }  else {
                result = null;
            }
        }
        return result;
    }

    /**
     * With no listeners registered it returns the empty string without checking anything;
     * otherwise a null value from mismatched fields gives the password-match error and any other
     * value goes through the superclass string checks.
     */
    protected String doValidate(Object value, VariableChangedEvent vce) {

        String pwMatchError = getErrorResource("PasswordMatchError");
        String theResult = "";

        if (getVariableChangedListeners() == null || getVariableChangedListeners().isEmpty()) {
            //skip validation until a listener has been added
        } else if (value == null) {
            theResult = pwMatchError;
        } else {
            theResult = super.doValidate(value, vce);
        }
        return theResult;
    }

    /**
     * Appends the must-match rule after the superclass rules and the text addLineBreaks gives for
     * them; when currentValue is null, the value a mismatch produces, the rule is wrapped in
     * strong tags.
     */
    public String getValidationRulesMessage(Object currentValue){
        String superMessage = super.getValidationRulesMessage(currentValue);
        StringBuffer sb = new StringBuffer();
        if( superMessage != null) {
        sb.append( superMessage);
        sb.append( addLineBreaks( superMessage));
        }
        if( currentValue == null){
            sb.append("<strong>");
        }
        sb.append( MainManager.getMainManager().getResourceString("Valid Information Passwords must match"));
        if( currentValue == null){
            sb.append("</strong>");
        }
        // Once anything has been appended, the built text replaces the superclass message.
        if( sb.length() > 0){
            superMessage = sb.toString();
        }
        return superMessage;
    }

    /**
     * Index 1 is the verify-password label and every other index falls to the superclass label;
     * case 1 comes last, so it needs no break.
     */
    protected String getLabelText( Locale locale, int index) {

        String nameResource = null;
        switch( index){
            default: nameResource = super.getLabelText(locale, index); break;
            case 1: nameResource = MainManager.getMainManager().getResourceString("VerifyPassword");
            // Requiredness is taken from the shared variable when there is one and from this
            // variable otherwise; for a required variable the label becomes "* " followed by the
            // VerifyPassword text.
            if( ((isShared() && getSharedAs().isValueRequired())) || (!isShared() && isValueRequired())){
                nameResource = new StringBuffer().append("* ").append( nameResource).toString();
            }
        }
        return nameResource;
    }

    /**
     * Removes the password from the linkages of this variable, so it is not saved with the solution.
     */
    public void clearPassword() {
        setDefaultValue(""); //$NON-NLS-1$
    }

    public int getLabelTextCount(){
        // Two labels, matching the two fields built in getNewPresentation and indexes 0 and 1 of
        // getLabelText.
        return 2;
    }

}
