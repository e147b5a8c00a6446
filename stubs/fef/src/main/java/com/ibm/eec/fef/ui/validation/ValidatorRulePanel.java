/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): edits the rules of a validator, one
 * row a rule (lists as comma-separated values); locked rules are not shown. Each edit goes straight
 * to the validator.
 */
package com.ibm.eec.fef.ui.validation;

import java.util.EnumSet;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.Validator.ValidatorRule;

public class ValidatorRulePanel extends Composite {
    private final Composite page;
    private Validator validator;
    private EnumSet<ValidatorRule> lockedRules = EnumSet.noneOf(ValidatorRule.class);

    /** The page is laid out again when the rows change. */
    public ValidatorRulePanel(Composite page, Composite parent, int style) {
        super(parent, style);
        this.page = page;
        setLayout(new GridLayout(2, false));
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
        createRows();
    }

    public void setLockedRules(EnumSet<ValidatorRule> lockedRules) {
        this.lockedRules = lockedRules == null ? EnumSet.noneOf(ValidatorRule.class) : lockedRules;
        createRows();
    }

    private void createRows() {
        for (Control child : getChildren()) {
            child.dispose();
        }
        if (validator != null) {
            for (ValidatorRule rule : ValidatorRule.values()) {
                if (!lockedRules.contains(rule)) {
                    createRow(rule, validator.getAttributeMap().get(rule.getKey()));
                }
            }
        }
        if (page != null && !page.isDisposed()) {
            page.layout(true, true);
        }
    }

    private void createRow(final ValidatorRule rule, Object value) {
        String name = rule.name().replace('_', ' ').toLowerCase(Locale.ENGLISH);
        new Label(this, SWT.NONE).setText(Character.toUpperCase(name.charAt(0)) + name.substring(1));
        if (rule == ValidatorRule.IGNORE_CASE || rule == ValidatorRule.NUMERIC_VALUE) {
            final Button check = new Button(this, SWT.CHECK);
            check.setSelection(Boolean.TRUE.equals(value));
            check.addListener(SWT.Selection, e -> apply(rule, Boolean.toString(check.getSelection())));
        } else {
            final Text text = new Text(this, SWT.BORDER);
            text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
            text.setText(value == null ? "" : value instanceof String[] ? String.join(",", (String[]) value) : value.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            text.addModifyListener(e -> apply(rule, text.getText()));
        }
    }

    private void apply(ValidatorRule rule, String value) {
        String[] values = value.length() == 0 ? null : value.split(","); //$NON-NLS-1$
        try {
            switch (rule) {
                case IGNORE_CASE: validator.setIgnoreCase(Boolean.parseBoolean(value)); break;
                case NUMERIC_VALUE: validator.setNumericValue(Boolean.parseBoolean(value)); break;
                case VALID_CHARACTERS: validator.setValidCharacters(value.length() == 0 ? null : value); break;
                case INVALID_CHARACTERS: validator.setInvalidCharacters(value.length() == 0 ? null : value); break;
                case VALID_PREFIXES: validator.setValidPrefixes(values); break;
                case INVALID_PREFIXES: validator.setInvalidPrefixes(values); break;
                case VALID_SUFFIXES: validator.setValidSuffixes(values); break;
                case INVALID_SUFFIXES: validator.setInvalidSuffixes(values); break;
                case VALID_SUBSTRINGS: validator.setValidSubstrings(values); break;
                case INVALID_SUBSTRINGS: validator.setInvalidSubstrings(values); break;
                case VALID_VALUES: validator.setValidValues(values); break;
                case INVALID_VALUES: validator.setInvalidValues(values); break;
                case MINIMUM_LENGTH: validator.setMinimumLength(Integer.parseInt(value.trim())); break;
                case MAXIMUM_LENGTH: validator.setMaximumLength(Integer.parseInt(value.trim())); break;
                case MINIMUM_VALUE: validator.setMinimumValue(Integer.parseInt(value.trim())); break;
                case MAXIMUM_VALUE: validator.setMaximumValue(Integer.parseInt(value.trim())); break;
            }
        } catch (NumberFormatException e) {
            // not a number yet: the rule keeps its value
        }
    }
}
