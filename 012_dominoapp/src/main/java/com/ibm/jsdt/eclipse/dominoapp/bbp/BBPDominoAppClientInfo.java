package com.ibm.jsdt.eclipse.dominoapp.bbp;

/**
 * The client of a Domino application on the BlueBusiness Platform: its name, description and
 * icon (the icon's name, its size "HxW", and the file it is taken from). A bean, so that it is
 * kept in the Domino application's state file.
 */
public class BBPDominoAppClientInfo {

    private String name;

    private String description;

    private String icon;

    private String iconSize;

    private String sourceIconFile;

    public BBPDominoAppClientInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconSize() {
        return iconSize;
    }

    public void setIconSize(String iconSize) {
        this.iconSize = iconSize;
    }

    public String getSourceIconFile() {
        return sourceIconFile;
    }

    public void setSourceIconFile(String sourceIconFile) {
        this.sourceIconFile = sourceIconFile;
    }
}
