package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.MultiLineLabelWithToolTip;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.DeployerWizardPanel;
import com.ibm.jsdt.deployer.ParameterPanel;
import com.ibm.jsdt.deployer.ParameterPanelController;
import com.ibm.jsdt.main.MainManager;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.PrintStream;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A Numeric variable
 */
public class NumericVariableModel extends VariableModel implements Serializable {

    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009. ";
    private static final long serialVersionUID = 3653537613471923472L;

    // Transient: the spinner (and its Swing editor) listens to it, and the deployer sends the variable to the
    // installation agent by serialization; it is made again, from the variable, when a presentation needs it.
    private transient NumberSpinnerModel numberSpinnerModel; // Numeric input field spinner box "number" with increase and decrease arrows

    public NumericVariableModel(String id, String res) {
        super(id, res);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // An object of another class is never equal, even when the superclass comparison passes.
        return super.equals(o) && (o instanceof NumericVariableModel);
    }



    @Override
    public VariablePresentation getNewPresentation(Object defaultValue) {
        VariablePresentation vp = new VariablePresentation(this);

        // Refresh the model each time a presentation is requested.
        updateModel(getNumberSpinnerModel());

        final JSpinner spinner = new JSpinner(getNumberSpinnerModel()) {
        };

        int width = 21; // default width was 21

        if (BeanUtils.isWindows()) {
            width = 29;
        }

        // Sizes the spinner to match a text field of that many columns.
        spinner.setPreferredSize(new JTextField(width).getPreferredSize());

        // Commit each key entry and revalidate the variable on the parameter panel

        final NumericVariableModel nvm = this;
        ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent event) {
                try {
                    // Commits the typed text on every key release, so validation sees partial
                    // input. Text the editor cannot parse throws ParseException, and the model
                    // keeps its previous value.
                    spinner.commitEdit();

                    // Both listeners revalidate only while the wizard's current panel is a
                    // ParameterPanel.
                    DeployerWizardPanel dwp = MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getMainWizardPanel();

                    if (dwp instanceof ParameterPanel) {
                        ParameterPanel pp = (ParameterPanel) dwp;
                        ParameterPanelController ppc = pp.getController();
                        ppc.validateVariable(nvm, false);
                    }
                } catch (ParseException pe) {
                    // Ignore the parsing errors.
                }
            }
        });

        final ChangeListener spinnerChangeListener = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {

                // Revalidate the variable on the parameter panel
                DeployerWizardPanel dwp = MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getMainWizardPanel();

                if (dwp instanceof ParameterPanel) {
                    ParameterPanel pp = (ParameterPanel) dwp;
                    ParameterPanelController ppc = pp.getController();
                    ppc.validateVariable(nvm, false);
                }
            }
        };
        spinner.addChangeListener(spinnerChangeListener);

        vp.setWidget(spinner);

        // Programmatically set the focus component to be the text field
        // Update the traversal list with the text field
        vp.setFocusComponent(((JSpinner.DefaultEditor) spinner.getEditor()).getTextField());
        vp.addFocusableComponent(((JSpinner.DefaultEditor) spinner.getEditor()).getTextField());

        vp.setLabel(new MultiLineLabelWithToolTip(getLabelText(true)));
        vp.setLabelText(getVariableNameForErrorSubstitution());

        // Updating the new label's accessible name
        ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().getAccessibleContext().setAccessibleName(vp.getLabelText());

        vp.getWidget().setToolTipText(getHelpText());
        vp.getLabel().setToolTipText(getHelpText());

        // Updating component's read-only status and value
        if (isReadonly() && (!isForcedEditable())) {
            // Use the default read-only background color
            ((JSpinner) vp.getWidget()).setBackground(vp.getLabel().getBackground());

            // Prevent read-only fields from being accidentally changed
            ((JSpinner) vp.getWidget()).setEnabled(false);
        }

        // A null default shows an empty field. The model stores empty or blank text as null and
        // reports it as "".
        if (defaultValue == null) {
            defaultValue = "";
        }

        ((JSpinner) vp.getWidget()).setValue(defaultValue);

        VariableChangedListener changeListener = new VariableChangedListener() {
            public void valueChanged(VariableChangedEvent vce) {
                // The model holds its value as a String, so comparing string forms skips updates
                // that would not change it.
                String value = vce.getValue().toString();
                JSpinner field = (JSpinner) vp.getWidget();

                // Detach the spinner listener while updating to prevent
                // listener loops and stackoverflows.
                if (!value.equals(field.getValue())) {
                    spinner.removeChangeListener(spinnerChangeListener);
                    field.setValue(vce.getValue());
                    spinner.addChangeListener(spinnerChangeListener);
                }
            }
        };

        // A shared variable listens on the variable it is shared as, so changes made there reach
        // this spinner.
        if (isShared()) {
            getSharedAs().addVariableChangedListener(changeListener);
        } else {
            addVariableChangedListener(changeListener);
        }

        return vp;
    }

    @Override
    protected void becomePriorityVariable() {
        // Limits and valid values are read through getPriorityVariable(), so they are rebuilt when
        // this variable takes that role.
        updateModel(getNumberSpinnerModel());
        super.becomePriorityVariable();
    }

    @Override
    protected void priorityVariableChanged() {

        // If this variable is no longer a priority variable, we need to update the model.
        if (!isPriorityVariable()) {
            updateModel(getNumberSpinnerModel());
        }
    }

    /**
     * Updates the model to have the correct default value, and limits.
     *
     * @param model The NumberSpinnerModel to update.
     */
    private void updateModel(NumberSpinnerModel model) {
        int baseValue = 0;
        int min = Integer.MIN_VALUE;
        int max = Integer.MAX_VALUE;

        TreeSet validNumbers = new TreeSet();

        // Load the listed valid values into the treeset
        List validValues = getPriorityVariable().getResourceStringArray(getPriorityVariable().getIdentifier() + "_value_valid", null);

        if (validValues != null) {
            if (!validValues.isEmpty()) {
                Iterator validValuesIt = validValues.iterator();

                while (validValuesIt.hasNext()) {
                    try {
                        int number = Integer.parseInt((String) validValuesIt.next());

                        validNumbers.add(number);
                    } catch (Exception ex) {
                        // The number wasn't parseable - consider it as invalid.
                    }
                }

                // Set the base value to the lowest value
                if (!validNumbers.isEmpty() && !validNumbers.contains(0)) {
                    baseValue = (Integer) validNumbers.first();
                }
            }
        }

        // Extract any ranges out of the key.
        if (validNumbers.isEmpty()) {
            // Tracks whether a valid range has been found yet.
            boolean foundAtLeastOneRange = false;

            List validRanges = getPriorityVariable().getResourceStringArray(getPriorityVariable().getIdentifier() + "_range_valid", null);

            if ((validRanges != null) && (!validRanges.isEmpty())) {
                Iterator validRangeIt = validRanges.iterator();

                while (validRangeIt.hasNext()) {
                    String range = validRangeIt.next().toString();

                    // Didn't break down the hyphen into it's own match variable as if the min was a negative number it'd throw off the match
                    Matcher m = Pattern.compile("([\\-0-9\\.]+)to([\\-0-9\\.]+)").matcher(range);

                    if (m.matches()) {
                        try {
                            // We want this to just work even if we're passed in an integer rather than a double (round it off)
                            int range_min = Integer.parseInt(Long.toString(Math.round(Double.parseDouble(m.group(1)))));
                            int range_max = Integer.parseInt(Long.toString(Math.round(Double.parseDouble(m.group(2)))));

                            /*
                             * First valid range found, take it blindly. Otherwise widen the range to cover it.
                             */
                            if (!foundAtLeastOneRange) {
                                foundAtLeastOneRange = true;
                                min = range_min;
                                max = range_max;
                            } else {
                                // Later ranges only widen the span. "1to5" and "20to30" give min 1
                                // and max 30, and the gap between them is included.
                                min = range_min < min ? range_min : min;
                                max = range_max > max ? range_max : max;
                            }
                        } catch (Exception ex) {
                            // The string wasn't parseable
                        }

                    }
                }

                // Correct any logical errors in our ranges
                if (max < min) {
                    max = min;
                }

                /*
                 * If the base value isn't valid, we need to find the lowest value that is valid.
                 *
                 * NOTE: We should not bother doing this if there is no valid range because that means we're letting all
                 * values be valid anyhow.
                 */
                if (foundAtLeastOneRange && (baseValue < min || baseValue > max || getPriorityVariable().validate("0") != null)) {
                    // Scans upward from min for the first value the priority variable accepts and
                    // makes it the starting value. If nothing in the range validates, the base
                    // value is left as it was.
                    for (long i = min; i <= max; i++) {
                        if (getPriorityVariable().validate(Long.toString(i)) == null) {
                            baseValue = (int) i;
                            break;
                        }
                    }
                }
            }
        }

        // Each setter fires a state change, so listeners on the model get one event per setter
        // here.
        model.setBaseValue(baseValue);
        model.setMax(max);
        model.setMin(min);
        model.setValidNumbers(validNumbers);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.jsdt.productdef.VariableModel#getPresentationValue(com.ibm.jsdt.productdef.VariablePresentation)
     */
    @Override
    public Object getPresentationValue(VariablePresentation vp) {
        // With no presentation, this returns the same empty string an empty spinner reports.
        if (vp == null) {
            return new String("");
        }

        return ((JSpinner) vp.getWidget()).getValue();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.jsdt.productdef.VariableModel#verify(java.util.Set)
     */
    @Override
    public boolean verify(Set locales) {
        return true;
    }





    @Override
    protected String doValidate(Object text, Locale locale) {

        // text must be a String. A null or another type throws here instead of returning a
        // message.
        String value = (String) text;

        String errorMessage = null;

        /*
         * Check to see if this variable requires a value.
         */
        if (value.equals("") && this.isValueRequired()) {

            // Report a missing value when one is required
            errorMessage = ResourceStringManager.getResourceString("Missing_value", "com.ibm.jsdt.main.MainManagerNLS", new String[] { "{0}" });

        }

        // Only one message is returned. A non-integer reports Invalid_number, and an integer port
        // below 0 reports Invalid_port_range. A port of 0 passes.
        if (!value.equals("")) {
            try {
                int valueInt = Integer.parseInt(value);

                /*
                 * Ensure this port value is 0 or greater
                 */
                if (this.isPort() && valueInt < 0) {

                    // Report a negative port value
                    errorMessage = ResourceStringManager.getResourceString("Invalid_port_range", "com.ibm.jsdt.main.MainManagerNLS", new String[] { "{0}" });

                }
            } catch (NumberFormatException e) {
                // Report a value that is not an integer
                errorMessage = ResourceStringManager.getResourceString("Invalid_number", "com.ibm.jsdt.main.MainManagerNLS", new String[] { "{0}" });
            }
        }

        return errorMessage;
    }

    /**
     * list this variable's constraints
     *
     * @param ps a <code>PrintStream</code> value
     */
    @Override
    protected void listConstraints(PrintStream ps) {
        ps.println(this.identifier + " (" + this.rbname + ")");

        ps.println("Port value must be greater than 0.");
    }

    @Override
    public boolean isValueRequired() {
        return super.isValueRequired();
    }

    /**
     * @return true if the value is a port number (the port attribute of the numeric variable)
     */
    public boolean isPort() {
        return Boolean.valueOf(getResourceString("var_" + identifier + "_port", null)).booleanValue(); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return numberSpinnerModel
     */
    public NumberSpinnerModel getNumberSpinnerModel() {
        // Created on first use, so a model set through setNumberSpinnerModel is kept.
        if (numberSpinnerModel == null) {
            numberSpinnerModel = new NumberSpinnerModel();
        }

        return numberSpinnerModel;
    }

    /**
     * @param numberSpinnerModel
     */
    public void setNumberSpinnerModel(NumberSpinnerModel numberSpinnerModel) {
        this.numberSpinnerModel = numberSpinnerModel;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.jsdt.productdef.VariableModel#hasValidationConstraints()
     */
    @Override
    public boolean hasValidationConstraints() {
        return (super.hasValidationConstraints() || this.isPort());
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.jsdt.productdef.VariableModel#getValidationRulesMessage(java.lang.Object)
     */
    @Override
    public String getValidationRulesMessage(Object value) {
        StringBuffer buffer = new StringBuffer();

        if (this.isPriorityVariable()) {
            boolean validInt = true;
            int intValue = -1;

            // A null or non-integer value puts the integer rule in bold. The port rule is bold
            // unless the value is an integer of 0 or more.
            try {
                intValue = Integer.parseInt(value.toString());
            } catch (Exception ex) {
                validInt = false;
            }

            String msg = super.getValidationRulesMessage(value);

            buffer.append((msg == null ? "" : msg));
            buffer.append((validInt ? "" : "<strong>"));
            buffer.append(getBase().getResourceString("Variable must be an integer"));
            buffer.append((validInt ? "" : "</strong>"));
            buffer.append("<br><br>");

            if (this.isPort()) {
                buffer.append((validInt && intValue >= 0) ? "" : "<strong>");
                buffer.append(getBase().getResourceString("Port must be greater than 0"));
                buffer.append((validInt && intValue >= 0) ? "" : "</strong>");
                buffer.append("<br><br>");
            }

        }

        // A variable that is not the priority variable defers entirely to the priority variable's
        // message.
        return (this.isPriorityVariable() ? buffer.toString() : getPriorityVariable().getValidationRulesMessage(value));
    }

    /**
     * Holds the spinner value as a String, with min, max, a base value and an optional sorted set
     * of valid numbers. When that set is not empty, stepping follows it instead of the range.
     */
    class NumberSpinnerModel extends SpinnerListModel { // Max, min, and base values for the numeric input field
        private static final long serialVersionUID = -6839800353151164766L;
        private String currentValue;
        private int min;
        private int max;
        private int baseValue;

        /** a tree set of valid numbers */
        private TreeSet validNumbers;

        NumberSpinnerModel() {
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.SpinnerModel#getNextValue()
         */
        @Override
        public Object getNextValue() {

            // With no current value, both arrows go to the base value.
            if (getCurrentValue() == null) {
                return getBaseValue();
            }

            try {
                int currentVal = Integer.parseInt(getCurrentValue());

                // Listed values are stepped in sorted order and wrap around. With {2, 5, 9}, 9
                // goes to 2, and a value not in the list goes to 2.
                if ((validNumbers != null) && !validNumbers.isEmpty()) {
                    Iterator validIt = validNumbers.iterator();

                    /*
                     * Move across the tree set, until we hit the current value. Grab the next in the list.
                     */
                    while (validIt.hasNext()) {
                        int val = ((Integer) validIt.next()).intValue();

                        if (val == currentVal) {
                            // If the current value is the highest value, wrap to the lowest value
                            return validIt.hasNext() ? validIt.next() : validNumbers.first();
                        }
                    }

                    /*
                     * If we got here, the current value isn't found in the list
                     */
                    return validNumbers.first();
                } else {
                    /*
                     * If we are within the min and max range, return a number incremented by one
                     */
                    if ((currentVal < getMax()) && (currentVal >= getMin())) {
                        return currentVal + 1;
                    }

                    return getMin();
                }
            } catch (Exception ex) {
                // Fall back to the base value
            }

            return getBaseValue();
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.SpinnerModel#getPreviousValue()
         */
        @Override
        public Object getPreviousValue() {
            if (getCurrentValue() == null) {
                return getBaseValue();
            }

            try {
                int currentVal = Integer.parseInt(getCurrentValue());

                if ((validNumbers != null) && !validNumbers.isEmpty()) {
                    Iterator validIt = validNumbers.iterator();
                    // lastVal trails the iterator by one. Starting it at the first element lets a
                    // match on that element be recognised as the lowest. With {2, 5, 9}, 5 goes to
                    // 2 and 2 goes to 9, while an unlisted value goes to the base value.
                    int lastVal = ((Integer) validNumbers.first()).intValue();

                    /*
                     * Move across the tree set, until we hit the current value. Grab the previous in the list.
                     */
                    while (validIt.hasNext()) {
                        int val = ((Integer) validIt.next()).intValue();

                        if (val == currentVal) {
                            // If the current value is the lowest value, return the highest value
                            if (currentVal == lastVal) {
                                return validNumbers.last();
                            } else {
                                return lastVal;
                            }
                        }

                        lastVal = val;
                    }

                    /*
                     * If we got here, the current value isn't found in the list.
                     */
                    return getBaseValue();
                } else {
                    /*
                     * At or below the min, or above the max, wrap to the max; otherwise return a number decremented by one
                     */
                    if ((currentVal <= getMin()) || (currentVal > getMax())) {
                        return getMax();
                    }

                    return currentVal - 1;
                }
            } catch (Exception ex) {
                // Fall back to the base value
            }

            return getBaseValue();
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.SpinnerModel#getValue()
         */
        @Override
        public Object getValue() {
            return getCurrentValue() == null
                    ? ""
                    : getCurrentValue();
        }

        /*
         * (non-Javadoc)
         *
         * @see javax.swing.SpinnerModel#setValue(java.lang.Object)
         */
        @Override
        public void setValue(Object value) {
            // Blank text counts as no value.
            if ((value == null) || (value.toString().trim().length() == 0)) {
                setCurrentValue(null);
            } else {
                setCurrentValue(value.toString());
            }
        }

        /**
         * sets the current value
         *
         * @param newCurrentValue a <code>String</code> value
         */
        public void setCurrentValue(String newCurrentValue) {
            // Listeners are notified only on a real change. Null to null, or equal strings, fire
            // nothing.
            boolean fire = false;

            if (currentValue == null) {
                fire = newCurrentValue != null;
            } else {
                fire = newCurrentValue == null || !currentValue.equals(newCurrentValue);
            }

            currentValue = newCurrentValue;

            if (fire) {
                fireStateChanged();
            }
        }

        /**
         * gets the current value
         *
         * @return a <code>String</code> value
         */
        public String getCurrentValue() {
            return currentValue;
        }

        /**
         * Sets the min value
         *
         * @param newMin
         */
        public void setMin(int newMin) {
            this.min = newMin;
            fireStateChanged();
        }

        public int getMin() {
            return min;
        }

        /**
         * Sets the max value
         *
         * @param newMax
         */
        public void setMax(int newMax) {
            this.max = newMax;
            fireStateChanged();
        }

        public int getMax() {
            return max;
        }

        /**
         * sets the base value
         *
         * @param newBaseValue an <code>int</code> value
         */
        public void setBaseValue(int newBaseValue) {
            this.baseValue = newBaseValue;
            fireStateChanged();
        }

        /**
         * gets the base value
         *
         * @return an <code>int</code> value
         */
        public int getBaseValue() {
            return baseValue;
        }

        /**
         * gets the valid numbers
         *
         * @return a <code>TreeSet</code> value
         */
        public TreeSet getValidNumbers() {
            return validNumbers;
        }

        /**
         * sets the valid numbers
         *
         * @param newValidNumbers a <code>TreeSet</code> value
         */
        public void setValidNumbers(TreeSet newValidNumbers) {
            this.validNumbers = newValidNumbers;
            fireStateChanged();
        }

    }


}
