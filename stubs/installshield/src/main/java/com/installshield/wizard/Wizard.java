/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

import java.util.ArrayList;
import java.util.List;

/** The wizard: its beans in run order, its services and its user interface (null when silent). */
public class Wizard {

    private final List<WizardBean> beans = new ArrayList<WizardBean>();
    private final WizardServices services = new WizardServices(this);
    private WizardUI ui;
    private WizardBean currentBean;

    /** Adds a bean at the end of the run order. */
    public void addBean(WizardBean bean) {
        bean.setWizard(this);
        beans.add(bean);
    }

    /** The bean with the given id, or null. */
    public WizardBean getBean(String beanId) {
        for (WizardBean bean : beans) {
            if (beanId != null && beanId.equals(bean.getBeanId())) {
                return bean;
            }
        }
        return null;
    }

    public WizardServices getServices() {
        return services;
    }

    public WizardTreeIterator getIterator() {
        return new WizardTreeIterator(beans);
    }

    public WizardBean getCurrentBean() {
        return currentBean;
    }

    public void setCurrentBean(WizardBean currentBean) {
        this.currentBean = currentBean;
    }

    public WizardUI getUI() {
        return ui;
    }

    public void setUI(WizardUI ui) {
        this.ui = ui;
    }
}
