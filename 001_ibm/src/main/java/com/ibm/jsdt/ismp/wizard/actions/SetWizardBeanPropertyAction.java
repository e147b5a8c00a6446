package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.ismp.utils.CommonConstants;
import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

/**
 * When executed, this action sets one of the properties of the targetBean in the wizard tree
 * to the given value.
 */
public class SetWizardBeanPropertyAction extends WizardAction {

  private static final String copyright0 = "Licensed Materials - Property of IBM";
  private static final String copyright1 = "5724-J10 ";
  private static final String copyright2 = "(C) Copyright IBM Corp. 2005 All Rights Reserved.";
  private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 

  /**
   * All three fields are resolved in execute, so they may contain variables.
   */
  private String propertyValue; //The value to set the property to.
  private String propertyName; //The name of the property to set.
  private String targetBean; //The name of the Bean that the property should be set to.

  public String getPropertyValue() {
    return propertyValue;
  }

  public void setPropertyValue(String propertyValue) {
    this.propertyValue = propertyValue;
  }

  public String getPropertyName() {
    return propertyName;
  }

  public void setPropertyName(String propertyName) {
    this.propertyName = propertyName;
  }

  public void setTargetBean(String beanName) {
    this.targetBean = beanName;
  }

  public String getTargetBean() {
    return this.targetBean;
  }

  /**
   * Sets the property of the target bean.
   * 
   * @param event
   *          - WizardBeanEvent
   */
  public void execute(WizardBeanEvent event) {
    
    try {
      
      // The bean name is resolved before the wizard tree lookup.
      WizardBean targetBean = getWizardTree().getBean(resolveString(this.getTargetBean()));
      // The value is passed as a resolved string.
      GenericUtils.setWizardBeanProperty(targetBean, resolveString(this.getPropertyName()), resolveString(this.getPropertyValue()));
      
    }
    catch (Exception e) {
      // Failures are only logged through the developer debug log, and the wizard goes on.
      GenericUtils.logDeveloperDebugInfo(this, "err", e);
    }
  }
  
  /**
   * @param builder WizardBuilderSupport used to add the classes this action needs at build-time
   */
  public void build(WizardBuilderSupport builder) {

    try {
      // These classes are packaged because execute calls GenericUtils at install time. A failure
      // is logged at build time.
      builder.putClass(CommonConstants.class.getName());
      builder.putClass(GenericUtils.class.getName());
    }
    catch (Exception ex) {
      builder.logEvent(this, "err", ex); // $NON-NLS-1$
    }
  }
}
