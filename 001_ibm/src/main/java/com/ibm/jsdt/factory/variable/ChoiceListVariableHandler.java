package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles a choice list variable element.
 */
public class ChoiceListVariableHandler extends VariableHandler {
    private static final String copyright1 = "Licensed Materials - Property of Example Co. 5724-A57 5724-J10";

    private static final String copyright2 = "(C) Copyright Example Co. 2001, 2005. All Rights Reserved.";

    private static final String copyright3 =
            "US Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Co.";
    /** The translated key of the default data, set by setDefaultDataTranslatedKey(). */
    private String defaultDataTranslatedKey;

    /** This is used to track the choice list items that have translated keys defined in them. */
    private ArrayList itemTranslatedKeys;

    /**
     * Whether the choice list has items; passed on to the worker in stuffWorker().
     */
    private boolean hasItems;

    /**
     * Constructor ChoiceListVariableHandler.
     *
     * @param buildController
     * @param factory
     */
    public ChoiceListVariableHandler(final BuildController buildController, final Factory factory) {
        super(buildController, factory);
    }

    /** Returns a Map with some element start methods specific to this variable hashed in it. */
    public Map getElementStartMethodMap() {
        // The superclass map is copied before this entry is added, so the defaultData entry stays
        // local to this handler.
        final Map returnValue = new HashMap(super.getElementStartMethodMap());
        // The "defaultData" tag is needed so its translated key can later be checked against the item keys.
        returnValue.put("defaultData", "setDefaultDataTranslatedKey");
        return returnValue;
    }

    /**
     * This method gets called during the processing of the end of the top tag in this variable handler's XML
     * fragment to stuff the worker with info gathered during the processing of the rest of the fragment handled
     * by this handler.
     *
     * @param stringPassed
     */
    public void stuffWorker(final String stringPassed) {
        ((ChoiceListVariableWorker) getWorker()).setHasItems(hasItems());
        // The worker's doWork() warns about an empty list when this flag is false.
        super.stuffWorker(stringPassed);
    }

    /**
     * Records the translated key of a choice list item so the default data translated key can be checked
     * against it.
     */
    public void addTranslatedValidationProperty(final String propertyName, final String translatedKey) {
        // Every item key is recorded, duplicates included, before the superclass handles the
        // property. The worker later checks the defaultData key against this list.
        getItemTranslatedKeys().add(translatedKey);
        super.addTranslatedValidationProperty(propertyName, translatedKey);
    }

    /**
     * Records the translatedKey attribute of the default data element.
     *
     * @param propertyValue
     */
    public void setDefaultDataTranslatedKey(final String propertyValue) {
        // The passed element value is ignored; only the translatedKey attribute of the defaultData
        // element is kept. If this is null, the worker skips the check against the item keys.
        defaultDataTranslatedKey = getAttributeValue("translatedKey");
    }

    /** Returns the translated keys of the choice list items, creating the list on first use. */
    public ArrayList getItemTranslatedKeys() {
        // The list is created on first use, so a list with no items gives an empty list rather
        // than null.
        if (itemTranslatedKeys == null) {
            itemTranslatedKeys = new ArrayList();
        }
        return itemTranslatedKeys;
    }

    public String getDefaultDataTranslatedKey() {
        return defaultDataTranslatedKey;
    }

    public boolean hasItems() {
        return hasItems;
    }

    /**
     * The flag defaults to false, so a choice list for which this is never called is reported as
     * empty.
     */
    public void setHasItems(final boolean hasItems) {
        this.hasItems = hasItems;
    }

    /** Returns the variableType handled by this class. */
    public String getVariableType() {
        // The type name is "dropDownListVariable" even though the class is named for choice lists.
        return "dropDownListVariable";
    }
}
