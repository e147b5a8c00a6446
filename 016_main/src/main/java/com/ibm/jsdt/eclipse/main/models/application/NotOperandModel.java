package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.models.common.OperatingSystemConditionModel;
import com.ibm.jsdt.eclipse.main.models.common.OverrideModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariableModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This model supports a "not" operand element from an override. It can be a
 * high-level model from which to retrieve information for outside use, and it
 * can also create a line map that holds all the information of a "not" element
 * so the information can be used to construct a display table.
 * <br>
 *
 */
public class NotOperandModel extends ElementModel {

    // CHECKSTYLE:OFF
    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$
    // CHECKSTYLE:ON

    private String notText = "not";

    /**
     * {@inheritDoc}
     */
    protected void setupModel() {
        // Inactive setup only detaches the children and keeps them. The addTo methods below then
        // find them on the next active setup and do not create new ones.
        if (isActive()) {
            setNotOperandModel(getNode());
        } else {
            removeChildren();
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getText() {
        return notText;
    }

    /**
     * Sets the text
     * 
     * @param text
     *            text to set.
     */
    public void setText(String text) {
        notText = text;
    }

    /**
     * {@inheritDoc}
     */
    protected Object doGetValue() {
        // The model's value is its text, so setValue and setText change the same field.
        return getText();
    }

    /**
     * {@inheritDoc}
     */
    protected void doSetValue(Object text) {
        // Accepts only a String; any other value fails the cast.
        setText(((String) text));
    }

    /**
     * Set the NotOperandModel using the given "not" node.
     * 
     * @param node
     *            - The "not" node.
     */
    private void setNotOperandModel(Node node) {
        // The text becomes the element name, so a model built from a "not" element shows "not".
        setText(node.getNodeName());
        // Each child model is added at most once. Once present, it is kept across later setups.
        addToOperandsModel();
        addToTargetOperandsModel();
        addToOperatingSystemsModel();
    }

    /**
     * Creates the line Map which holds all of the information for the potential
     * display line.
     */
    public int createLineMap(HashMap<Integer, HashMap<String, String>> workingLines,
                             HashMap conditionMap, int conditionIndex, String andOrOperator, boolean moreLinesExist) {

        // retrieve the operandsModels from the child model
        EqualsOperandsModel operandsModel = getOperandsModel();
        // Each of these is null when the "not" element had nothing of that kind, because the addTo
        // methods attach only non-empty models.
        TargetOperandsModel targetOperandsModel = getTargetOperandsModel();
        OperatingSystemsConditionModel operatingSystemsModel = getOperatingSystemsConditionModel();

        HashMap<String, String> lineMap = new HashMap<String, String>();

        // check for working lines and return the last one in workingLines
        // if null, there are no working lines
        lineMap = returnNextWorkingLine(workingLines);

        // Sections run in a fixed order: equals operands, then target operands, then operating
        // systems. Each completed line goes into conditionMap under the next index, and the next
        // free index is returned. For example, a start index of 3 with two equals and one target
        // operand fills keys 3, 4 and 5 and returns 6.
        if (operandsModel != null) {

            Vector<EqualsOperandModel> operandsChildren = operandsModel.getChildren("list");
            Iterator operandModIterator = operandsChildren.iterator();
            EqualsOperandModel equalsOperandModel = null;

            // A line is carried from one pass to the next. A fresh one is sought only when none is
            // held: first the last non-complete line in workingLines, otherwise a "new" line that
            // is registered there.
            while (operandModIterator.hasNext()) {
                // if lineMap is null (no working line has been found)
                if (lineMap == null) {
                    // check for incomplete lines and return the last one in
                    // workingLines
                    // if null, there are no incomplete lines
                    lineMap = returnNextLine(workingLines);

                    if (lineMap == null) {
                        lineMap = new HashMap<String, String>();
                        lineMap.put("status_element", "new");
                        addToWorkingLines(lineMap, workingLines);
                    }
                }

                equalsOperandModel = (EqualsOperandModel) operandModIterator.next();

                // if line is working, just update the maps existing table index
                if (lineMap.get("status_element") == "working") {

                    // A matching equals gives operand 0 and an empty "not" column; a non-matching
                    // one gives operand 3 and "not". A working line keeps whatever group it
                    // already had.
                    lineMap.put("variable", equalsOperandModel.getVariableName());
                    if (equalsOperandModel.isMatches()) {
                        lineMap.put("not", "");
                        lineMap.put("operand", new Integer(0).toString());
                    } else {
                        lineMap.put("not", "not");
                        lineMap.put("operand", new Integer(3).toString());
                    }
                    lineMap.put("value", equalsOperandModel.getLiteralValue());
                    // indicate that the line has been completed
                    lineMap.put("status_element", "complete");
                    // add/update the maps key in the conditionMap for the table
                    conditionMap.put(new Integer(conditionIndex), lineMap);
                    conditionIndex++;
                } else {
                    // retrieve the next working line, else the last incomplete one, else a new one
                    lineMap = returnLineToFill(workingLines);
                    // add all of the information applicable to this line that
                    // is available from this element
                    lineMap.put("variable", equalsOperandModel.getVariableName());
                    // Both branches fill the same columns. Only this branch may start a group, and
                    // only for a line still marked "new".
                    if (equalsOperandModel.isMatches()) {
                        lineMap.put("not", "");
                        lineMap.put("operand", new Integer(0).toString());
                    } else {
                        lineMap.put("not", "not");
                        lineMap.put("operand", new Integer(3).toString());
                    }
                    // A "new" line closes the chain: its own group is 0, and the previous line's
                    // group is rewritten from the operator so the two are joined.
                    lineMap.put("value", equalsOperandModel.getLiteralValue());

                    // if the line is "new"
                    if (lineMap.get("status_element") == "new") {
                        // then check for a previous grouping and change it
                        // (only need to do this if adding a "new" line)
                        conditionMap = changePreviousGrouping(conditionIndex, conditionMap, andOrOperator);
                        // set the current grouping to none
                        lineMap.put("group", new Integer(0).toString());
                    }

                    // indicate that the line has been completed
                    lineMap.put("status_element", "complete");
                    // add the map to the conditionMap as a new key
                    conditionMap.put(new Integer(conditionIndex), lineMap);
                    // The index advances once per completed line, which keeps conditionMap keys
                    // consecutive.
                    conditionIndex++;
                }
            }

        }
        // Target operands always describe the enclosing variable, with "not" and an empty value.
        // The operand is the text's position in OPERAND_TYPES plus one, so text matching index 2
        // gives "3".
        if (targetOperandsModel != null) {
            // retrieve the children of the targetOperandsModel
            Vector<EqualsOperandModel> targetChildren = targetOperandsModel.getChildren("list");
            // set up an iterator to step through the vector
            Iterator targetModIterator = targetChildren.iterator();
            TargetOperandModel targetOperandModel = null;
            // step through all of the elements in the targetOperandsModel
            while (targetModIterator.hasNext()) {
                // if lineMap is null (no working line has been found)
                if (lineMap == null) {
                    // check for incomplete lines and return the last one in workingLines
                    // if null, there are no incomplete lines
                    lineMap = returnNextLine(workingLines);

                    if (lineMap == null) {
                        // no incomplete lines found, so create a new line
                        lineMap = new HashMap<String, String>();
                        lineMap.put("status_element", "new");
                        addToWorkingLines(lineMap, workingLines);
                    }
                }
                // get the next operand
                targetOperandModel = (TargetOperandModel) targetModIterator.next();
                // if line is working, just update the maps existing table index
                if (lineMap.get("status_element") == "working") {
                    lineMap.put("variable", getVariableModelName());
                    lineMap.put("not", "not");
                    lineMap.put("operand", new Integer(getOperandIndex(targetOperandModel
                            .getText()) + 1).toString());
                    lineMap.put("value", "");
                    // indicate that the line has been completed
                    lineMap.put("status_element", "complete");
                    // add/update the maps key in the conditionMap for the table
                    conditionMap.put(new Integer(conditionIndex), lineMap);
                    conditionIndex++;
                } else {
                    // retrieve the next working line, else the last incomplete one, else a new one
                    lineMap = returnLineToFill(workingLines);
                    // add all of the information applicable to this line that
                    // is available from this element
                    lineMap.put("variable", getVariableModelName());
                    lineMap.put("not", "not");
                    lineMap.put("operand", new Integer(getOperandIndex(targetOperandModel
                            .getText()) + 1).toString());
                    lineMap.put("value", "");
                    // if the line is "new"
                    if (lineMap.get("status_element") == "new") {
                        // then check for a previous grouping and change it
                        // (only need to do this if adding a "new" line)
                        conditionMap = changePreviousGrouping(conditionIndex, conditionMap, andOrOperator);
                        // set the current grouping to none
                        lineMap.put("group", new Integer(0).toString());
                    }
                    // indicate that the line has been completed
                    lineMap.put("status_element", "complete");
                    // add the map to the conditionMap as a new key
                    conditionMap.put(new Integer(conditionIndex), lineMap);
                    conditionIndex++;
                }
            }
        }
        /* 
         * since operatingsystems show up as a single element (e.g. <operatingSystemsCondition>), this is created differently than equals 
         * and targetoperands, which show up as multiple elements (e.g. <equals></equals>)
         */
        if (operatingSystemsModel != null) {
            // retrieve the children of the operatingSystemsModel
            Vector<OperatingSystemConditionModel> operatingChildren = operatingSystemsModel
                    .getChildren("list");
            // set up an iterator to step through the vector
            Iterator opSysModIterator = operatingChildren.iterator();
            // Every operating system line except the last gets the operator's position in
            // GROUP_TYPES plus one, so an operator at index 1 gives "2". The last line gets group
            // 0 and regroups the line before it. moreLinesExist keeps the chain open for lines
            // added after this element.
            OperatingSystemConditionModel opSysModel = null;
            // step through all of the elements in the operatingSystemsModel
            while (opSysModIterator.hasNext()) {
                // if lineMap is null (no working line has been found) or was completed by an
                // earlier section
                if (lineMap == null || lineMap.get("status_element") == "complete") {
                    // check for incomplete lines and return the last one in workingLines
                    // if null, there are no incomplete lines
                    lineMap = returnNextLine(workingLines);

                    if (lineMap == null) {
                        // no incomplete lines found, so create a new line
                        lineMap = new HashMap<String, String>();
                        lineMap.put("status_element", "new");
                        addToWorkingLines(lineMap, workingLines);
                    }
                }
                // get the next operand
                opSysModel = (OperatingSystemConditionModel) opSysModIterator.next();
                // if line is working, just update the maps existing table index
                if (lineMap.get("status_element") == "working") {
                    lineMap.put("variable", getVariableModelName());
                    lineMap.put("not", "not");
                    lineMap.put("operand", new Integer(getOperandIndex(opSysModel.getText()) + 1)
                            .toString());
                    lineMap.put("value", "");
                    // indicate that the line has been completed
                    lineMap.put("status_element", "complete");
                    // add/update the maps key in the conditionMap for the table
                    conditionMap.put(new Integer(conditionIndex), lineMap);
                    conditionIndex++;
                } else {

                    // add all of the information applicable to this line that
                    // is available from this element
                    lineMap.put("variable", getVariableModelName());
                    lineMap.put("not", "not");
                    lineMap.put("operand", new Integer(getOperandIndex(opSysModel.getText()) + 1)
                            .toString());

                    lineMap.put("value", "");
                    // only the last element in the list needs to have a grouping other than "none"
                    if (opSysModIterator.hasNext() || moreLinesExist) {
                        lineMap.put("group", new Integer(
                                getGroupTypeIndex(andOrOperator) + 1).toString());
                    } else {
                        conditionMap = changePreviousGrouping(conditionIndex, conditionMap, andOrOperator);
                        // set the current grouping to none
                        lineMap.put("group", new Integer(0).toString());
                    }

                    // indicate that the line has been completed
                    lineMap.put("status_element", "complete");
                    // add the map to the conditionMap as a new key
                    conditionMap.put(new Integer(conditionIndex), lineMap);
                    conditionIndex++;
                }
                // After each operating system, the next non-complete line is fetched so the
                // finished map is not reused. A null result makes the loop top pick or create
                // another line.
                lineMap = returnNextLine(workingLines);
            }
            return conditionIndex;

        }
        return conditionIndex;

    }

    /**
     * returns the index to the operands table for the given String
     * 
     * @param operand
     *            String to find in the operands array
     * @return the corresponding index found
     */
    private int getOperandIndex(String operand) {
        // Linear search that returns the first matching position, or -999 when the text is not in
        // OPERAND_TYPES.
        int index = 0;
        while (index < OverrideModel.OPERAND_TYPES.length && !operand.equals(OverrideModel.OPERAND_TYPES[index])) {
            index++;
        }
        if (index >= OverrideModel.OPERAND_TYPES.length) {
            index = -999;
        }
        return index;
    }

    /**
     * returns the index to the grouping table for the given String
     * 
     * @param group
     *            String to find in the grouping array
     * @return the corresponding index found
     */
    private int getGroupTypeIndex(String group) {
        // Same search over GROUP_TYPES, with -999 when the text is not found.
        int index = 0;
        while (index < OverrideModel.GROUP_TYPES.length && !group.equals(OverrideModel.GROUP_TYPES[index])) {
            index++;
        }
        if (index >= OverrideModel.GROUP_TYPES.length) {
            index = -999;
        }
        return index;
    }

    /**
     * Returns the variableModel name
     * 
     * @return String name of the variableModel
     */
    public String getVariableModelName() {
        // Walks up the parent models to the nearest VariableModel or OverriddenVariableModel. A
        // VariableModel gives its "name" child's value; an overridden variable gives its node's
        // "id" attribute. With no such ancestor, or no node, the result is "".
        AbstractModel model = getParentModel();
        String variableName = "";

        while (model != null && !(model instanceof VariableModel)
                && !(model instanceof OverriddenVariableModel)) {
            model = model.getParentModel();
        }

        if (model == null) {
            model = new VariableStringModel();
        } else {
            if (model instanceof VariableModel) {
                variableName = model.getChild("name").getValue().toString();
            } else if (model instanceof OverriddenVariableModel) {
                Node node = model.getNode();
                if (node != null) {
                    variableName = node.getAttributes().getNamedItem("id").getNodeValue();
                }
            }
        }
        return variableName;
    }

    /**
     * If the previous line in the conditionMap has a grouping of 0, replaces
     * that grouping with a value derived from the given operator.
     * 
     * @param conditionIndex
     *            conditionMap array index
     * @param conditionArray
     *            array to retrieve the data from
     * @param andOrOperator
     *            the type of operator, AND or OR
     * @return HashMap of conditionArray
     */
    private HashMap<Integer, HashMap> changePreviousGrouping(int conditionIndex,
                                                            HashMap<Integer, HashMap> conditionArray, String andOrOperator) {
        // Index 0 has no previous line. Otherwise the previous entry must exist and carry a
        // "group" value. A group of 0 becomes the operator's GROUP_TYPES position minus 2, so an
        // operator at index 3 gives "1".
        if (conditionIndex != 0) {
            // get the grouping from the key in the previous hashmap value
            HashMap<String, String> previousLineMap = conditionArray.get(new Integer(conditionIndex - 1));
            String previousGroupElement = previousLineMap.get("group");

            // if the previous grouping is 0, derive a new one from the operator
            String rightParenthesis = new Integer(0).toString();
            if (previousGroupElement.equals(rightParenthesis)) {
                Integer addParen = new Integer(2);
                Integer andOrOp = new Integer(getGroupTypeIndex(andOrOperator));
                String rightParenthesisPlus = new Integer((andOrOp.intValue() - addParen.intValue())).toString();

                // change and replace it
                previousLineMap.put("group", rightParenthesisPlus);
                conditionArray.put(new Integer(conditionIndex - 1), previousLineMap);
            }
        }
        return conditionArray;
    }

    /**
     * Adds the line map to the workingLines under the first unused key
     * 
     * @param lineMap
     *            Map to hold the information
     * @param workingLines
     *            Map that holds all working lines
     */
    private void addToWorkingLines(HashMap<String, String> lineMap, HashMap<Integer, HashMap<String, String>> workingLines) {
        // Uses the lowest unused key from 0; for example, keys 0, 1 and 3 give 2. The returnNext
        // methods count back from size() - 1, so they rely on keys staying dense from 0.
        int workingLineCtr = 0;
        Integer workingLinesKey = new Integer(workingLineCtr);

        while (workingLines.get(workingLinesKey) != null) {
            workingLineCtr++;
            workingLinesKey = new Integer(workingLineCtr);
        }
        workingLines.put(workingLinesKey, lineMap);
    }

    /**
     * Creates a new lineMap with a "new" status element
     * 
     * @return HashMap lineMap. This returns a new HashMap used for storing
     *         temporary information while building the conditionMap for the
     *         override table in the UI.
     */
    private HashMap<String, String> createNewLineMap() {
        HashMap<String, String> lineMap = new HashMap<String, String>();
        lineMap.put("status_element", "new");

        return lineMap;
    }

    /**
     * Returns the next working line, else the last incomplete line, else a new
     * line, which is saved in workingLines.
     * 
     * @param workingLines
     *            Map to hold all of the lines which can be added to the full
     *            conditionMap
     * @return HashMap the line to add this element's information to
     */
    private HashMap<String, String> returnLineToFill(HashMap<Integer, HashMap<String, String>> workingLines) {
        HashMap<String, String> lineMap = returnNextWorkingLine(workingLines);
        if (lineMap == null) {
            lineMap = returnNextLine(workingLines);
        }
        if (lineMap == null) {
            lineMap = createNewLineMap();
            addToWorkingLines(lineMap, workingLines);
        }
        return lineMap;
    }

    /**
     * Searches the workingLines from the last one backwards and returns the
     * first line that is neither complete nor new.
     * 
     * @param workingLines
     *            Map to hold all of the lines which can be added to the full
     *            conditionMap
     * @return HashMap workingLine
     */
    private HashMap<String, String> returnNextWorkingLine(HashMap<Integer, HashMap<String, String>> workingLines) {

        // Counts back from the highest key, skipping "complete" and "new" lines. It returns the
        // first other line, or null when the scan passes key 0 or hits a missing key. An empty map
        // gives null.
        int workingLineCtr = workingLines.size() - 1;
        HashMap<String, String> workingLine = workingLines.get(new Integer(workingLineCtr));

        while (workingLine != null
                && workingLineCtr >= 0
                && (workingLine.get("status_element").equals("complete") || workingLine.get(
                        "status_element").equals("new"))) {
            workingLineCtr--;
            workingLine = workingLines.get(new Integer(workingLineCtr));
        }

        if (workingLineCtr < 0) {
            workingLine = null;
        }
        return workingLine;
    }

    /**
     * Returns the last line found in the workingLines array which is not
     * complete
     * 
     * @param workingLines
     *            Map holding the working lines (in other words, incomplete
     *            lines)
     * @return the last workingLine in workingLines which is not yet complete
     */
    private HashMap<String, String> returnNextLine(HashMap<Integer, HashMap<String, String>> workingLines) {

        // Like returnNextWorkingLine, but it skips only "complete" lines, so a "new" line can be
        // returned here.
        int workingLineCtr = workingLines.size() - 1;
        HashMap<String, String> workingLine = workingLines.get(new Integer(workingLineCtr));

        while (workingLine != null && workingLineCtr >= 0
                && workingLine.get("status_element").equals("complete")) {
            workingLineCtr--;
            workingLine = workingLines.get(new Integer(workingLineCtr));
        }

        if (workingLineCtr < 0) {
            workingLine = null;
        }
        return workingLine;
    }

    /**
     * Creates an EqualsOperandsModel and adds the model as a child
     */
    private void addToOperandsModel() {
        // The list is built on the "not" element itself. It is attached only when it found
        // entries, so getOperandsModel stays null for a "not" without equals.
        EqualsOperandsModel operandsModel = (EqualsOperandsModel) getChild(OverrideModel.EQUALS);

        if (operandsModel == null) {
            operandsModel = new EqualsOperandsModel();
            operandsModel.setNodes(getNode().getParentNode(), getNode());

            if (!operandsModel.getChildren("list").isEmpty()) {
                addChild(OverrideModel.EQUALS, operandsModel);
            }
        }
    }

    /**
     * Creates an OperatingSystemsConditionModel and adds the model as a child
     */
    private void addToOperatingSystemsModel() {
        OperatingSystemsConditionModel operatingSystemsConditionModel = (OperatingSystemsConditionModel) getChild(OverrideModel.OPERATING_SYSTEMS);
        // This child is attached only when it found entries and an operatingSystemsCondition
        // element exists under this node.
        Node operatingSystemsNode = DOMHelper.getElement((Element) getNode(), "operatingSystemsCondition", false, false);
        if (operatingSystemsConditionModel == null) {
            operatingSystemsConditionModel = new OperatingSystemsConditionModel();
            operatingSystemsConditionModel.setNodes(getNode().getParentNode(), getNode());

            if (!operatingSystemsConditionModel.getChildren("list").isEmpty() && operatingSystemsNode != null) {
                addChild(OverrideModel.OPERATING_SYSTEMS, operatingSystemsConditionModel);
            }
        }
    }

    /**
     * Creates a TargetOperandsModel and adds the model as a child
     */
    private void addToTargetOperandsModel() {
        TargetOperandsModel targetOperandsModel = (TargetOperandsModel) getChild(OverrideModel.TARGET_OPERANDS);

        if (targetOperandsModel == null) {
            targetOperandsModel = new TargetOperandsModel();
            targetOperandsModel.setNodes(getNode().getParentNode(), getNode());

            if (!targetOperandsModel.getChildren("list").isEmpty()) {
                addChild(OverrideModel.TARGET_OPERANDS, targetOperandsModel);
            }
        }
    }

    /**
     * Gets the operandsModel
     * @return operandsModel
     */
    public EqualsOperandsModel getOperandsModel() {
        return (EqualsOperandsModel) getChild(OverrideModel.EQUALS);
    }

    /**
     * Gets the targetOperandsModel
     * @return targetOperandsModel
     */
    public TargetOperandsModel getTargetOperandsModel() {
        return (TargetOperandsModel) getChild(OverrideModel.TARGET_OPERANDS);
    }

    /**
     * Gets the operatingSystemsModel
     * @return operatingSystemsModel
     */
    public OperatingSystemsConditionModel getOperatingSystemsConditionModel() {
        return (OperatingSystemsConditionModel) getChild(OverrideModel.OPERATING_SYSTEMS);
    }

    /**
     * Detaches all of the child models from their nodes.
     */
    private void removeChildren() {
        // The children stay attached to this model, so the addTo methods reuse them when the model
        // becomes active again.
        Vector<AbstractModel> children = getChildren();
        for (AbstractModel model : children) {
            model.setNodes(null, null);
        }
    }
}
