/*
 * Stand-in for the InstallShield MultiPlatform (ISMP) runtime class of the same name; ISMP is a host
 * program that no registry serves. Only the members the project's wizard beans call, plus what a host
 * needs to run them (see com.installshield.example.WizardHostExample).
 */
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base of every wizard bean: actions, panels, product beans, renderers. A bean belongs to a Wizard,
 * which supplies its services and resolves "$X(...)" expressions in its property values.
 */
public class WizardBean {

    /** The wizard log; beans write to it through logEvent. */
    private static final Logger LOG = Logger.getLogger("com.installshield.wizard");

    private String beanId;
    private String displayName;
    private Wizard wizard;
    private final List<WizardBeanCondition> conditions = new ArrayList<WizardBeanCondition>();

    public String getBeanId() {
        return beanId;
    }

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Wizard getWizard() {
        return wizard;
    }

    public void setWizard(Wizard wizard) {
        this.wizard = wizard;
    }

    /** The wizard holding this bean, searched by bean id through getBean. */
    public Wizard getWizardTree() {
        return wizard;
    }

    /** The services of the wizard; a bean outside a wizard gets services that hold none. */
    public WizardServices getServices() {
        return wizard != null ? wizard.getServices() : new WizardServices(null);
    }

    public Object getService(String name) throws ServiceException {
        return getServices().getService(name);
    }

    public String resolveString(String text) {
        return getServices().resolveString(text);
    }

    /**
     * Writes to the wizard log. Types: "err" (error), "wrn" (warning), "msg1" and "msg2" (messages),
     * "dbg" (debug). A Throwable message is logged with its stack trace.
     */
    public void logEvent(Object source, String type, Object message) {
        Level level = "err".equals(type) ? Level.SEVERE : "wrn".equals(type) ? Level.WARNING
                : "dbg".equals(type) ? Level.FINE : Level.INFO;
        String from = source instanceof WizardBean ? ((WizardBean) source).getBeanId() : String.valueOf(source);
        if (message instanceof Throwable) {
            LOG.log(level, "[" + type + "] " + from + ": " + message, (Throwable) message);
        } else {
            LOG.log(level, "[" + type + "] " + from + ": " + message);
        }
    }

    /** Adds a condition that must be met before the host runs or shows this bean. */
    public void addCondition(WizardBeanCondition condition) {
        condition.setWizardBean(this);
        conditions.add(condition);
    }

    /** True when every condition of this bean is met. */
    public boolean conditionsMet() {
        for (WizardBeanCondition condition : conditions) {
            if (!condition.isMet()) {
                return false;
            }
        }
        return true;
    }

    /** Build time: declares the classes, services and archives the bean needs at install time. */
    public void build(WizardBuilderSupport support) {
    }

    /** Install time: does the bean's work. */
    public void execute(WizardBeanEvent event) {
    }
}
