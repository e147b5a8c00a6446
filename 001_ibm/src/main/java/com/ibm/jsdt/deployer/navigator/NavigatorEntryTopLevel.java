/*
 * Specializes a navigator entry as a root row held directly by the panel: it has no parent entry,
 * the panel records whether it is current, and its siblings are the panel's top-level list. Its
 * icon shows whether it is current, complete and active, or complete and inactive, with a blank
 * icon otherwise.
 */
package com.ibm.jsdt.deployer.navigator;

import java.awt.Color;
import java.util.List;

import javax.swing.Icon;

public class NavigatorEntryTopLevel extends NavigatorEntry {
    private static final String copyright = ("(C) Copyright Acme Widgets 2005. ");
    private Icon currentIcon;
    private Icon completeIcon;
    private Icon completeInactiveIcon;

    
    public NavigatorEntryTopLevel(NavigatorPanel navigatorPanel, String title) {
        // super calls the overridden initialize, which sets indent 0 and skips parent
        // registration; the panel is assigned only afterward, so children must be added after
        // construction to inherit it.
        super(null, title);
        this.navigatorPanel = navigatorPanel;
    }

    public NavigatorEntryTopLevel() {
    }

    protected void initialize(String title) {
        setIndentLevel(0);
        commonInitialize(title);
    }
    
    public NavigatorEntry getParentEntry() {
        // The parent is always null, which ends the title walk in getIdentifier.
        return null;
    }

    protected void updateImage() {
        Icon newImage = null;
        
        // Current takes priority over complete, so a complete entry that is current still shows
        // the current icon.
        if (isCurrent()) {
            newImage = getCurrentIcon();
        } else if (isComplete()) {
            if (isActive()) {
                newImage = getCompleteIcon();
            } else {
                newImage = getCompleteInactiveIcon();
            }
        } else {
            newImage = getBlankIcon();
        }
        
        levelTitle.setIcon(newImage);
    }

    /**
     * Unlike the base class, the current colour is used whether or not children are showing.
     */
    protected void updateColor() {
        Color newColor = null;
        if (!isActive()) {
            newColor = getTextInactiveColor();
        } else if (isCurrent()){
            newColor = getTextCurrentColor();
        } else {
            newColor = getTextActiveColor();
        }
        getLevelTitle().setForeground(newColor);
    }
 
    protected void updateParent() {
        //NO Parent to Update
    }
 
    protected List getSiblings() {
        // Siblings are the panel's top-level entries, so setActivePointChild on a root works
        // across the whole top row.
        return getNavigatorPanel().getEntries();
    }
    
    public void makeMeCurrent() {
        setActive(true);
        // The current root is recorded on the panel rather than on a parent, which ends the
        // makeMeCurrent climb.
        getNavigatorPanel().setCurrentEntry(this);
        getNavigatorPanel().refreshAll();
    }
    
    public boolean isCurrent() {
        return getNavigatorPanel().getCurrentEntry() == this; 
    }

    public boolean isFirstBorn() {
        return true;
    }

    public Icon getCompleteIcon() {
        return completeIcon;
    }

    public void setCompleteIcon(Icon completeIcon) {
        this.completeIcon = completeIcon;
    }

    public Icon getCompleteInactiveIcon() {
        return completeInactiveIcon;
    }

    public void setCompleteInactiveIcon(Icon completeInactiveIcon) {
        this.completeInactiveIcon = completeInactiveIcon;
    }

    public void setCurrentIcon(Icon currentIcon) {
        this.currentIcon = currentIcon;
    }

    public Icon getCurrentIcon() {
        return currentIcon;
    }

}
