/*
 * Handles the criteria elements inside a valid or invalid element: value, prefix, suffix,
 * substring, characters and range. Element text goes to addCriteria or addRange. These first check
 * that the parent variable's type allows the criterion. They then pass the parent InputHandler a
 * key made of the element name plus an optional "_ignorecase_" marker, which the parent stores as
 * a property. At element end, a translatedKey attribute, if present, is registered as a translated
 * validation property on the variable handler under a numbered key. That variable handler is
 * looked up once through the parent InputHandler and cached.
 */
package com.ibm.jsdt.factory.validator;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;
import com.ibm.jsdt.factory.variable.ChoiceListVariableHandler;
import com.ibm.jsdt.factory.variable.VariableHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler for the criteria elements inside the Valid and Invalid tags
 */
public class InputCriteriaHandler extends BeanFactoryHandler {

  private static final String copyright =
    "(C) Copyright Example Vendor 2001, 2005. ";

  //substring to be used in the IDC Control Input/Criteria keys.
  private  String ignoreCase = "";
  /**
   * Built on first request and reused after that.
   */
  private  Map attributeMethodMap = null;
  private  VariableHandler parentVariableHandler = null;
  private  Map elementDataMethodMap;

public InputCriteriaHandler(BuildController controller, Factory factory) {
  super(controller, factory);
}

public boolean isSubHandler() {
  return true;
}

public Map getAttributesMethodMap() {
  if (attributeMethodMap == null) {
    attributeMethodMap = new HashMap();
    attributeMethodMap.put("ignoreCase", "setIgnoreCase");
  }

  return attributeMethodMap;
}

/**
 * Any value that attributeIsTrue accepts sets the marker. Any other value clears it. If the
 * attribute is absent this method is not called, so the previous setting stays.
 */
public void setIgnoreCase(String ignoreCase) {
  if (attributeIsTrue(ignoreCase)) {
    this.ignoreCase = "_ignorecase_";
  } else {
    this.ignoreCase = "";
  }
}

protected String getIgnoreCaseSubStr() {
  return ignoreCase;
}

protected void writeCriteria(String criteria) {

  TraceLogger.getInstance().trace(new Object[] { criteria });

  // Example: a prefix element with ignoreCase true gives the key "prefix_ignorecase_", and without
  // it just "prefix". writeCriteriaCheck then adds the user key in front and the filter type
  // after.
  String criteriaKey = getCurrentElement() + getIgnoreCaseSubStr();
  ((InputHandler)getParentHandler()).writeCriteriaCheck(criteriaKey, criteria);
}

public Map getElementDataMethodMap() {

  if (elementDataMethodMap == null) {
    // The local map shadows the field and is only assigned to it at the end, so the field is set
    // once it is fully filled.
    Map elementDataMethodMap = new HashMap();

    elementDataMethodMap.put("value", "addCriteria");
    elementDataMethodMap.put("prefix", "addCriteria");
    elementDataMethodMap.put("suffix", "addCriteria");
    elementDataMethodMap.put("substring", "addCriteria");
    elementDataMethodMap.put("characters", "addCriteria");
    elementDataMethodMap.put("range", "addRange");

    this.elementDataMethodMap = elementDataMethodMap;
  }

  return elementDataMethodMap;
}

public void addCriteria(String criteria) {

  TraceLogger.getInstance().trace(new Object[] { criteria });

  // The type check runs before anything is written. An exit-flagged message is shown when the
  // variable type rejects this criterion.
  checkCriteriaType(getCurrentElement());
  writeCriteria(criteria);
}

public void addRange(String range) {

  TraceLogger.getInstance().trace(new Object[] { range });

  checkCriteriaType(getCurrentElement());

  // Example: " 1 TO 10 " is trimmed and lowercased to "1 to 10". It is split at the first "to"
  // into "1" and "10", then joined as "1to10". Likewise, "-5 to 5.5" becomes "-5to5.5".
  String toString = "to";
  int tempInt = toString.length();
  String rangeVal = range.trim().toLowerCase();
  if (rangeVal.indexOf(toString) != -1) {
    String fromVal = rangeVal.substring(0, rangeVal.indexOf(toString)).trim();
    String toVal = rangeVal.substring(rangeVal.indexOf(toString) + tempInt).trim();

    // Both ends must parse as floats. Any failure shows logMessage40 with the normalised range and
    // the element, with the exception attached as detail, and nothing is written.
    try { //make sure this is a number range
      Float.parseFloat(fromVal);
      Float.parseFloat(toVal);

      rangeVal = fromVal + toString + toVal;
      // addCriteria repeats the type check and writes the joined range under the range element's
      // key.
      addCriteria(rangeVal);

    } catch (Exception e) {
      // Display exception info for debug purposes.
      JSDTMessage jmo = MessageManager.getPopulatedJMO(
                          MessageAbstraction.RB_NAMES[0],
                          "logMessage40",
                          "InputCriteriaHandler",
                          0,
                          new String[]{rangeVal, getCurrentElement()});
      jmo.setDetails(e);
      MessageDisplayer.displayMessage(jmo);
    }
  } else {
    // A range without "to" gets the same message, without exception details, and is not written.
    MessageDisplayer.displayMessage(
        MessageManager.getPopulatedJMO(
            MessageAbstraction.RB_NAMES[0],
            "logMessage40",
            "InputCriteriaHandler",
            0,
            new String[]{rangeVal, getCurrentElement()}));
  }
}

public Map getElementEndMethodMap() {
  // Copying the superclass map keeps the added entries from changing the map it returned.
  HashMap elementMap = new HashMap(super.getElementEndMethodMap());
  elementMap.put("value", "doTranslatableValue");
  elementMap.put("prefix", "doTranslatableValue");
  elementMap.put("suffix", "doTranslatableValue");
  elementMap.put("substring", "doTranslatableValue");
  elementMap.put("characters", "doTranslatableValue");
  elementMap.put("range", "doTranslatableValue");

  return elementMap;
}

/**
 * Does nothing unless the element has a translatedKey attribute.
 */
public void doTranslatableValue(String contents) {
  String translatableString = getAttributeValue("translatedKey");

  if (translatableString != null) { //Add the value to the bundle
    try {
      VariableHandler parentVariableHandler = getParentVariableHandler();
      //     Remove the original value so we only have one item per value
      parentVariableHandler.getTranslatedValidationProperties().remove(getCurrentElement());
      //   Get the user key for prepending onto translation key
      String userKey = parentVariableHandler.getUserKey();
      // Example: user key "port", element value and filter type valid give "port_value_valid".
      // getNumberedKey then appends a counter, and the result is recorded in the parent's key list
      // so later repeats get the next number.
      String criteriaKey =
        userKey
          + "_"
          + getCurrentElement()
          + "_"
          + ((InputHandler)getParentHandler()).getFilterType();
      //   Get a unique key
      criteriaKey = ((InputHandler)getParentHandler()).getNumberedKey(criteriaKey);
      //   Store in allKeysVector so that repeats will get a unique key.
      ((InputHandler)getParentHandler()).getAllKeysVector().addElement(criteriaKey);
      //   Store with parent variable
      parentVariableHandler.addTranslatedValidationProperty(criteriaKey, translatableString);
    } catch (Exception e) {
      // Any failure is logged and swallowed, so element processing continues without the
      // translated entry.
      JSDTMessageLogger.logMessage("", e);
    }
  }
}

/**
 * A booleanVariable rejects every criterion. A dropDownListVariable accepts only value, and marks
 * its choice list as having items. All other variable types accept every criterion.
 */
private void checkCriteriaType(String element) {
  boolean invalidInput = false;
  if (getParentVariableHandler().getVariableType().equals("booleanVariable")) {
    invalidInput = true;
  } else if (getParentVariableHandler().getVariableType().equals("dropDownListVariable")) {
    if (!element.equals("value")) {
      invalidInput = true;
    } else {
      ((ChoiceListVariableHandler)getParentVariableHandler()).setHasItems(true);
    }
  }
  if (invalidInput) {
    JSDTMessage jmo =
      MessageManager.getPopulatedJMO(
        MessageAbstraction.RB_NAMES[0],
        "incorrectValidationData",
        "InputCriteriaHandler",
        1,
        new String[] { getParentVariableHandler().getName(), getParentVariableHandler().getVariableType()});
    jmo.setExitFlag(true);
    MessageDisplayer.displayMessage(jmo);
  }
}

/**
 * Cached after the first lookup. The direct parent must be an InputHandler.
 */
private VariableHandler getParentVariableHandler() {
  if (parentVariableHandler == null) {
    parentVariableHandler = ((InputHandler)getParentHandler()).getParentVariableHandler();
  }
  return parentVariableHandler;
}
/* Need to return true since the criteria value may contain tab characters, carriage returns, etc
 *
 * @see com.ibm.jsdt.factory.base.Handler#isWhiteSpaceAllowed()
 */
public boolean isWhiteSpaceAllowed() {
  return true;
}
}
