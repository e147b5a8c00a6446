/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.product;

import com.installshield.wizard.WizardBean;

/** A node of the product tree: the product, a feature or a component, with its install flags and size. */
public class ProductBean extends WizardBean {

    private boolean active = true;
    private boolean activeForUninstall = true;
    private boolean visible = true;
    private long requiredBytes;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActiveForUninstall() {
        return activeForUninstall;
    }

    public void setActiveForUninstall(boolean activeForUninstall) {
        this.activeForUninstall = activeForUninstall;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Bytes the bean's own files take once installed. */
    public long getRequiredBytes() {
        return requiredBytes;
    }

    public void setRequiredBytes(long requiredBytes) {
        this.requiredBytes = requiredBytes;
    }
}
