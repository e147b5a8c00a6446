/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the rules a model's value is
 * checked against (length, characters, prefixes, suffixes, substrings, values, numeric range, file
 * existence), then the checkCustomValidation hook. A failed check leaves its message in
 * getErrorMessage(); the severity is 1 (error) unless set to 0 (warning).
 */
package com.ibm.eec.fef.core.models;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.core.runtime.ListenerList;

import com.ibm.eec.fef.core.CorePlugin;

public class Validator implements IValidator, Cloneable {

    /** The rules a validator holds; getAttributeMap keys them as "validator_" + the lower-case name. */
    public static enum ValidatorRule {
        IGNORE_CASE, VALID_CHARACTERS, INVALID_CHARACTERS, VALID_PREFIXES, INVALID_PREFIXES, VALID_SUFFIXES,
        INVALID_SUFFIXES, VALID_SUBSTRINGS, INVALID_SUBSTRINGS, VALID_VALUES, INVALID_VALUES, MINIMUM_LENGTH,
        MAXIMUM_LENGTH, MINIMUM_VALUE, MAXIMUM_VALUE, NUMERIC_VALUE;

        public String getKey() {
            return "validator_" + name().toLowerCase(Locale.ENGLISH); //$NON-NLS-1$
        }
    }

    private Map<ValidatorRule, Object> rules = new HashMap<ValidatorRule, Object>();
    private int severity = 1;
    private String errorMessage;
    private boolean checkFileExistance;
    private AbstractModel fileModel;
    private String fileErrorMessage;
    private ListenerList<IPropertyChangeListener> listeners = new ListenerList<IPropertyChangeListener>();

    public Validator() {
    }

    public Validator(int severity) {
        this.severity = severity;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        Validator copy = (Validator) super.clone();
        copy.rules = new HashMap<ValidatorRule, Object>(rules);
        copy.listeners = new ListenerList<IPropertyChangeListener>();
        return copy;
    }

    /** A value of null (not set) is handed on as null; validate(String) checks it as "". */
    public boolean validate(Object value) {
        return validate(value == null ? null : value.toString());
    }

    public boolean validate(String value) {
        if (value == null) {
            value = ""; //$NON-NLS-1$
        }
        String message = check(value);
        if (message == null && checkFileExistance && fileModel != null) {
            for (File file : getFiles(fileModel.getFile(), value)) {
                if (file == null || !file.exists()) {
                    message = fileErrorMessage;
                    break;
                }
            }
        }
        if (message != null) {
            setErrorMessage(message);
            return false;
        }
        return checkCustomValidation(value);
    }

    /** The message of the first rule the value breaks, or null. */
    private String check(String value) {
        CorePlugin core = CorePlugin.getDefault();
        String compared = fold(value);
        if (getMinimumLength() > 0 && value.length() < getMinimumLength()) {
            return core.format("validator_value_cannot_be_shorter_than", new Object[] {Integer.valueOf(getMinimumLength())}); //$NON-NLS-1$
        }
        if (getMaximumLength() > 0 && value.length() > getMaximumLength()) {
            return core.format("validator_value_cannot_be_longer_than", new Object[] {Integer.valueOf(getMaximumLength())}); //$NON-NLS-1$
        }
        String valid = fold(getValidCharacters());
        String invalid = fold(getInvalidCharacters());
        for (int i = 0; i < compared.length(); i++) {
            char c = compared.charAt(i);
            if ((valid != null && valid.indexOf(c) < 0) || (invalid != null && invalid.indexOf(c) >= 0)) {
                return core.format("validator_value_contains_invalid_character", new Object[] {String.valueOf(value.charAt(i))}); //$NON-NLS-1$
            }
        }
        String found = find(getValidPrefixes(), compared, 0);
        if (getValidPrefixes() != null && found == null) {
            return core.format("validator_value_must_begin_with", new Object[] {join(getValidPrefixes())}); //$NON-NLS-1$
        }
        if ((found = find(getInvalidPrefixes(), compared, 0)) != null) {
            return core.format("validator_value_begins_with_invalid_prefix", new Object[] {found}); //$NON-NLS-1$
        }
        if (getValidSuffixes() != null && find(getValidSuffixes(), compared, 1) == null) {
            return core.format("validator_value_must_end_with", new Object[] {join(getValidSuffixes())}); //$NON-NLS-1$
        }
        if ((found = find(getInvalidSuffixes(), compared, 1)) != null) {
            return core.format("validator_value_ends_with_invalid_suffix", new Object[] {found}); //$NON-NLS-1$
        }
        if (getValidSubstrings() != null && find(getValidSubstrings(), compared, 2) == null) {
            return core.format("validator_value_must_contain", new Object[] {join(getValidSubstrings())}); //$NON-NLS-1$
        }
        if ((found = find(getInvalidSubstrings(), compared, 2)) != null) {
            return core.format("validator_value_contains_invalid_substring", new Object[] {found}); //$NON-NLS-1$
        }
        if ((getValidValues() != null && find(getValidValues(), compared, 3) == null)
            || find(getInvalidValues(), compared, 3) != null) {
            return core.format("validator_value_is_invalid_error", new Object[] {value}); //$NON-NLS-1$
        }
        if (isNumericValue() || getMinimumValue() != Integer.MIN_VALUE || getMaximumValue() != Integer.MAX_VALUE) {
            double number;
            try {
                number = Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return core.format("validator_value_is_not_a_number", new Object[] {value}); //$NON-NLS-1$
            }
            if (number < getMinimumValue()) {
                return core.format("validator_value_cannot_be_less_than", new Object[] {Integer.valueOf(getMinimumValue())}); //$NON-NLS-1$
            }
            if (number > getMaximumValue()) {
                return core.format("validator_value_cannot_be_more_than", new Object[] {Integer.valueOf(getMaximumValue())}); //$NON-NLS-1$
            }
        }
        return null;
    }

    private String fold(String s) {
        return s != null && getIgnoreCase() ? s.toLowerCase() : s;
    }

    /** The first candidate the value starts with (how 0), ends with (1), contains (2) or equals (3). */
    private String find(String[] candidates, String value, int how) {
        if (candidates != null) {
            for (String candidate : candidates) {
                String c = fold(candidate);
                if (c != null && (how == 0 ? value.startsWith(c) : how == 1 ? value.endsWith(c) : how == 2 ? value.contains(c) : value.equals(c))) {
                    return candidate;
                }
            }
        }
        return null;
    }

    private static String join(String[] values) {
        return Arrays.asList(values).toString();
    }

    /** Extension hook run after the rules pass; sets the error message when it fails. */
    protected boolean checkCustomValidation(String value) {
        return true;
    }

    /**
     * With check on, the value names files (relative to the folder of the model's file, or absolute)
     * that must exist; message is the error when one does not.
     */
    public void setCheckFileExistance(boolean check, AbstractModel model, String message) {
        checkFileExistance = check;
        fileModel = model;
        fileErrorMessage = message;
    }

    /** The files the value names; none for a value of white space only (an element whose children name them). */
    protected File[] getFiles(IFile wrapper, String value) {
        return value.trim().length() == 0 ? new File[0] : new File[] {getFile(wrapper, value)};
    }

    protected File getFile(IFile wrapper, String path) {
        IPath p = new Path(path);
        if (!p.isAbsolute() && wrapper != null && wrapper.getParent().getLocation() != null) {
            p = wrapper.getParent().getLocation().append(p);
        }
        return p.toFile();
    }

    /** Splits a string into an array of its single characters. */
    public static String[] stringToStringArray(String s) {
        String[] out = new String[s == null ? 0 : s.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(s.charAt(i));
        }
        return out;
    }

    /** Every rule of this validator by key (null where unset), for storing beside other data. */
    public Map<String, Object> getAttributeMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        for (ValidatorRule rule : ValidatorRule.values()) {
            map.put(rule.getKey(), rules.get(rule));
        }
        return map;
    }

    /** The validator stored in the map by getAttributeMap, or null when it holds none. */
    public static Validator getValidator(Map<String, Object> map) {
        Validator validator = null;
        for (ValidatorRule rule : ValidatorRule.values()) {
            if (map != null && map.get(rule.getKey()) != null) {
                if (validator == null) {
                    validator = new Validator();
                }
                validator.rules.put(rule, map.get(rule.getKey()));
            }
        }
        return validator;
    }

    private void set(ValidatorRule rule, Object value) {
        Object old = rules.put(rule, value);
        PropertyChangeEvent event = new PropertyChangeEvent(this, rule.getKey(), old, value);
        for (IPropertyChangeListener listener : listeners) {
            listener.propertyChange(event);
        }
    }

    private String string(ValidatorRule rule) {
        return (String) rules.get(rule);
    }

    private String[] strings(ValidatorRule rule) {
        return (String[]) rules.get(rule);
    }

    private int number(ValidatorRule rule, int unset) {
        Object value = rules.get(rule);
        return value == null ? unset : ((Number) value).intValue();
    }

    public void addPropertyChangeListener(IPropertyChangeListener listener) {
        listeners.add(listener);
    }

    public void removePropertyChangeListener(IPropertyChangeListener listener) {
        listeners.remove(listener);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public boolean getIgnoreCase() {
        return Boolean.TRUE.equals(rules.get(ValidatorRule.IGNORE_CASE));
    }

    public void setIgnoreCase(boolean ignoreCase) {
        set(ValidatorRule.IGNORE_CASE, Boolean.valueOf(ignoreCase));
    }

    public boolean isNumericValue() {
        return Boolean.TRUE.equals(rules.get(ValidatorRule.NUMERIC_VALUE));
    }

    public void setNumericValue(boolean numeric) {
        set(ValidatorRule.NUMERIC_VALUE, Boolean.valueOf(numeric));
    }

    public String getValidCharacters() {
        return string(ValidatorRule.VALID_CHARACTERS);
    }

    public void setValidCharacters(String characters) {
        set(ValidatorRule.VALID_CHARACTERS, characters);
    }

    public String getInvalidCharacters() {
        return string(ValidatorRule.INVALID_CHARACTERS);
    }

    public void setInvalidCharacters(String characters) {
        set(ValidatorRule.INVALID_CHARACTERS, characters);
    }

    public String[] getValidPrefixes() {
        return strings(ValidatorRule.VALID_PREFIXES);
    }

    public void setValidPrefixes(String[] prefixes) {
        set(ValidatorRule.VALID_PREFIXES, prefixes);
    }

    public String[] getInvalidPrefixes() {
        return strings(ValidatorRule.INVALID_PREFIXES);
    }

    public void setInvalidPrefixes(String[] prefixes) {
        set(ValidatorRule.INVALID_PREFIXES, prefixes);
    }

    public String[] getValidSuffixes() {
        return strings(ValidatorRule.VALID_SUFFIXES);
    }

    public void setValidSuffixes(String[] suffixes) {
        set(ValidatorRule.VALID_SUFFIXES, suffixes);
    }

    public String[] getInvalidSuffixes() {
        return strings(ValidatorRule.INVALID_SUFFIXES);
    }

    public void setInvalidSuffixes(String[] suffixes) {
        set(ValidatorRule.INVALID_SUFFIXES, suffixes);
    }

    public String[] getValidSubstrings() {
        return strings(ValidatorRule.VALID_SUBSTRINGS);
    }

    public void setValidSubstrings(String[] substrings) {
        set(ValidatorRule.VALID_SUBSTRINGS, substrings);
    }

    public String[] getInvalidSubstrings() {
        return strings(ValidatorRule.INVALID_SUBSTRINGS);
    }

    public void setInvalidSubstrings(String[] substrings) {
        set(ValidatorRule.INVALID_SUBSTRINGS, substrings);
    }

    public String[] getValidValues() {
        return strings(ValidatorRule.VALID_VALUES);
    }

    public void setValidValues(String[] values) {
        set(ValidatorRule.VALID_VALUES, values);
    }

    public String[] getInvalidValues() {
        return strings(ValidatorRule.INVALID_VALUES);
    }

    public void setInvalidValues(String[] values) {
        set(ValidatorRule.INVALID_VALUES, values);
    }

    /** 0 when unset. */
    public int getMinimumLength() {
        return number(ValidatorRule.MINIMUM_LENGTH, 0);
    }

    public void setMinimumLength(int length) {
        set(ValidatorRule.MINIMUM_LENGTH, Integer.valueOf(length));
    }

    /** 0 when unset. */
    public int getMaximumLength() {
        return number(ValidatorRule.MAXIMUM_LENGTH, 0);
    }

    public void setMaximumLength(int length) {
        set(ValidatorRule.MAXIMUM_LENGTH, Integer.valueOf(length));
    }

    /** Integer.MIN_VALUE when unset. */
    public int getMinimumValue() {
        return number(ValidatorRule.MINIMUM_VALUE, Integer.MIN_VALUE);
    }

    public void setMinimumValue(int value) {
        set(ValidatorRule.MINIMUM_VALUE, Integer.valueOf(value));
    }

    /** Integer.MAX_VALUE when unset. */
    public int getMaximumValue() {
        return number(ValidatorRule.MAXIMUM_VALUE, Integer.MAX_VALUE);
    }

    public void setMaximumValue(int value) {
        set(ValidatorRule.MAXIMUM_VALUE, Integer.valueOf(value));
    }
}
