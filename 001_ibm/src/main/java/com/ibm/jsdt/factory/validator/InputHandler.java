/*
 * Abstract base for the handlers of the valid and invalid elements. Each subclass fixes its filter
 * type from this constructor through setFilterType. Child criteria handlers call
 * writeCriteriaCheck, which stores each criterion as a property under the key
 * userKey_criteria_filterType plus a counter. Every key written is kept in allKeys, so repeated
 * criteria get distinct numbers. At element end, putValidator adds the InputValidator class name
 * to the parent variable's validators, once per handler.
 */
package com.ibm.jsdt.factory.validator;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;
import com.ibm.jsdt.factory.variable.VariableHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Handler for the Valid and Invalid tags.
 */
public abstract class InputHandler extends BeanFactoryHandler {

  private static final String copyright =
    "(C) Copyright Example Vendor 2001, 2005. ";

  /**
   * Holds every key issued by this handler or its criteria children, in order. getNumberedKey
   * reads it.
   */
  private Vector allKeys = new Vector();
  private Map attributeMethodMap = null;
  protected String filterType = null;
  private Vector validators = new Vector();
  private boolean added = false;
  static Class inputValidatorClass;

public InputHandler(BuildController controller, Factory factory) {
  super(controller, factory);
  // The subclass method runs before the subclass constructor body, so the filter type is set
  // before any criteria arrive.
  setFilterType();
}

/**
 * A one-element list holding the InputValidator class name. That class is loaded on first use, and
 * a missing class raises NoClassDefFoundError.
 */
private Vector getValidator() {
  if (validators.isEmpty()) {
    validators.addElement((inputValidatorClass == null
        ? (inputValidatorClass = loadClass("com.ibm.jsdt.productdef.InputValidator"))
        : inputValidatorClass).getName());
  }
  return validators;
}

public boolean isSubHandler() {
  return true;
}

public Map getAttributesMethodMap() {
  if (attributeMethodMap == null) {
    attributeMethodMap = new HashMap();
    attributeMethodMap.put("translatedKey", "doTranslatableValidationData");
  }
  return attributeMethodMap;
}

/**
 * Swaps the plain entry for the current element for a numbered bundle key in the factory's
 * translatable strings table.
 */
public void doTranslatableValidationData(String contents) {
  //  Remove the original value so we only have one item per value
  getFactory().getTranslatableStringsTable().remove(getCurrentElement());
  getFactory().getTranslatableStringsTable().put(getNumberedKey(getBundleKey(getCurrentElement())), contents);
}
protected abstract void setFilterType();
protected String getFilterType() {
  return filterType;
}

protected Vector getAllKeysVector() {
  return allKeys;
}
/**
 * Scans the keys once, in insertion order, and bumps the counter on each match. For example, with
 * "k0" and "k1" already present, the call returns "k2". With no matches it returns "k0".
 */
protected String getNumberedKey(String key) {
  int keyIncrementor = 0;
  for (int i = 0; i < getAllKeysVector().size(); i++) {
    if (((String)getAllKeysVector().elementAt(i)).equals(key + keyIncrementor)) {
      keyIncrementor++;
    }
  }
  return key + (keyIncrementor);
}

protected void writeCriteriaCheck(String allCriteria, String criteria) {
  TraceLogger.getInstance().trace(new Object[] { allCriteria, criteria });

  String key = ((VariableHandler)getParentHandler()).getUserKey();
  String bundleKey = key + "_" + allCriteria + "_" + getFilterType();
  bundleKey = getNumberedKey(bundleKey);

  // Null criteria text leaves no property and uses up no number.
  if (bundleKey != null && criteria != null) {
    setProperty(bundleKey, criteria);
    getAllKeysVector().addElement(bundleKey);
  }
}

public void putValidator(String data) {
  // The added flag keeps repeated end events from adding again. The containsAll check stops a
  // duplicate entry when another input handler has already added the validator.
  if (!isValidatorAdded()) {
    if (!((VariableHandler)getParentHandler()).getValidators().containsAll(getValidator())) {
      ((VariableHandler)getParentHandler()).getValidators().addAll(getValidator());
    }
    added = true;
  }
}

private boolean isValidatorAdded() {
  return added;
}

public VariableHandler getParentVariableHandler() {
  // The variable handler comes from the factory's master handler, not from the direct parent, and
  // must be a VariableHandler.
  return (VariableHandler)factory().getMasterHandler();
}

static Class loadClass(String className) {
  try {
    return Class.forName(className);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}

}
