package com.ibm.jsdt.eclipse.main.responsefile;

/**
 * A key read from a response file whose keys are plain name/value pairs (properties and ISMP
 * response files): the name, the value found for it, the response file it came from, and whether it
 * is selected for association.
 */
public abstract class SimpleKey {

    /** The key name */
    private String name;
    /** The value read for the key */
    private String defaultValue;
    /** The response file name */
    private String responseFileName;
    /** The selected value */
    private boolean selected;

    public SimpleKey(String name, String value, String rspFileName) {
        this.name = name;
        this.defaultValue = value;
        this.responseFileName = rspFileName;
    }

    public String getName() {
        return name;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getResponseFileName() {
        return responseFileName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The form is "fileName|name" with all whitespace removed, as for CidKey.
     */
    public String getQualifiedKey() {
        StringBuilder sb = new StringBuilder();
        if (getResponseFileName() != null) {
            sb.append(getResponseFileName());
        }
        sb.append("|"); //$NON-NLS-1$
        sb.append(getName());
        return sb.toString().replaceAll("\\s", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public String toString() {
        return getName();
    }
}
