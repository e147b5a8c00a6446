/*
 * Stand-in for the ISMP runtime's wizard tree iterator (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

import java.util.List;

/** Walks the beans of a wizard in run order; end() marks the position after the last bean. */
public class WizardTreeIterator {

    private static final WizardBean END = new WizardBean();
    private final List<WizardBean> beans;

    WizardTreeIterator(List<WizardBean> beans) {
        this.beans = beans;
    }

    public WizardBean getFirst() {
        return beans.isEmpty() ? END : beans.get(0);
    }

    public WizardBean getNext(WizardBean bean) {
        int next = beans.indexOf(bean) + 1;
        return next > 0 && next < beans.size() ? beans.get(next) : END;
    }

    public WizardBean end() {
        return END;
    }
}
