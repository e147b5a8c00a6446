/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

/**
 * A condition on a wizard bean. With evaluate 1 the condition is met when evaluateTrueCondition
 * returns true, with evaluate 2 when it returns false.
 */
public abstract class WizardBeanCondition {

    private WizardBean wizardBean;
    private int evaluate = 1;
    private boolean immutable;

    protected abstract boolean evaluateTrueCondition();

    /** Whether the bean may run, after the evaluate setting. */
    public boolean isMet() {
        return evaluateTrueCondition() == (evaluate == 1);
    }

    public WizardBean getWizardBean() {
        return wizardBean;
    }

    public void setWizardBean(WizardBean wizardBean) {
        this.wizardBean = wizardBean;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    /** An immutable condition is not changed by the builder's property editors. */
    public void setImmutable(boolean immutable) {
        this.immutable = immutable;
    }

    public String describe() {
        return defaultName();
    }

    public String defaultName() {
        return getClass().getName();
    }

    public String getTypeDescription() {
        return defaultName();
    }

    public void build(WizardBuilderSupport support) {
    }

    public void logEvent(Object source, String type, Object message) {
        (wizardBean != null ? wizardBean : new WizardBean()).logEvent(source, type, message);
    }
}
