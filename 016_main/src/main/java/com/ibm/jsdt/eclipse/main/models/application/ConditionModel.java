package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.eec.fef.ui.fields.IOverrideTableDisplayProvider;
import com.ibm.jsdt.eclipse.main.ITransformable;
import com.ibm.jsdt.eclipse.main.models.common.OperatingSystemConditionModel;
import com.ibm.jsdt.eclipse.main.models.common.OverrideModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariableModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This model contains the condition element.
 * It's similar to overrides but in limited form.
 */

public class ConditionModel extends ElementModel implements IOverrideTableDisplayProvider, ITransformable {
    /**
     * property with common header text
     */
    private static final String copyright = "(C) Copyright Example Corp 2009.";

    /* Static text strings for display of conditions */
    private static String AND_WITH_PARENTHESIS = ")and";
    private static String OR_WITH_PARENTHESIS = ")or";
    static String RIGHT_PARENTHESIS = ")";
    private static String LEFT_PARENTHESIS = "(";

    /**
     * Text to display for this model, includes conditions of and/ors
     */
    private String displayText = "";

    private HashMap<Integer, HashMap<String, String>> workingLines = null;

    public static final String CONDITION_ATTR_NAME = "name";

    public ConditionModel() {
        AbstractModel model = new AttributeModel();
        model.setOptional(true);
        addChild(CONDITION_ATTR_NAME, model);
    }

    public String getConditionName() {

        if (getChild(CONDITION_ATTR_NAME) != null) {
            return (getChild(CONDITION_ATTR_NAME).getValue()).toString();
        } else {
            return null;
        }
    }

    /**
     * When active, the cached child models are removed first, because each addTo* method only
     * builds a model when getChild returns null. Without the removal, a rebuild would keep models
     * mapped to the previous DOM node.
     */
    protected void setupModel() {

        if (isActive()) {
            removeChildren(OverrideModel.ANDORS);
            removeChildren(OverrideModel.NOT_OPERANDS);
            removeChildren(OverrideModel.EQUALS);
            removeChildren("list");
            removeChildren(OverrideModel.OPERATING_SYSTEMS);
            removeChildren(OverrideModel.TARGET_OPERANDS);

            //Map out the children of this node
            setUpAllModels(getNode());
            // The name attribute is bound after the child models are rebuilt. It is an optional
            // attribute, so no attribute node is created when it is absent.
            getChild(CONDITION_ATTR_NAME).setNodes(getNode(), com.ibm.eec.fef.core.dom.DOMHelper.getAttr((Element) getNode(), CONDITION_ATTR_NAME, true, false));
        } else {
            // When inactive, every child, including the name attribute, is unbound from the DOM
            // instead of removed, so the child models stay registered.
            setChildNodesToNull();
            getChild(CONDITION_ATTR_NAME).setNodes(null, null);
        }

    }

    private void setUpAllModels(Node condition) {

        // Each addTo* call registers its model only when that model's "list" is non-empty. The
        // matching getters below can therefore return null, and createLineMap skips any section
        // whose model is null.
        addToAndOrGroupsModel();
        addToOperandsModel();
        addToNotOperandsModel();
        addToTargetOperandsModel();
        addToOperatingSystemsModel();
    }

    /**
     * Return the AndOrGroupsModel
     */
    public AndOrGroupsModel getGroupsModel() {
        return (AndOrGroupsModel) getChild(OverrideModel.ANDORS);
    }

    /**
     * Return the EqualsOperandsModel
     */
    public EqualsOperandsModel getOperandsModel() {
        return (EqualsOperandsModel) getChild(OverrideModel.EQUALS);
    }

    /**
     * Return the NotOperandsModel
     */
    public NotOperandsModel getNotOperandsModel() {
        return (NotOperandsModel) getChild(OverrideModel.NOT_OPERANDS);
    }

    /**
     * Return the TargetOperandsModel
     */
    public TargetOperandsModel getTargetOperandsModel() {
        return (TargetOperandsModel) getChild(OverrideModel.TARGET_OPERANDS);
    }

    /**
     * Return the OperatingSystemsConditionModel
     */
    public OperatingSystemsConditionModel getOperatingSystemsConditionModel() {
        return (OperatingSystemsConditionModel) getChild(OverrideModel.OPERATING_SYSTEMS);
    }

    /**
     * Create And/Or model
     */
    private void addToAndOrGroupsModel() {
        AndOrGroupsModel andOrGroupsModel = (AndOrGroupsModel) getChild(OverrideModel.ANDORS);
        if (andOrGroupsModel == null) {
            andOrGroupsModel = new AndOrGroupsModel();
            andOrGroupsModel.setNodes(getNode().getParentNode(), getNode());
            if (!(andOrGroupsModel.getChildren("list")).isEmpty()) {
                addChild(OverrideModel.ANDORS, andOrGroupsModel);
            }
        }
    }

    /**
     * Create equals (operands) model
     */
    private void addToOperandsModel() {
        EqualsOperandsModel operandsModel = (EqualsOperandsModel) getChild(OverrideModel.EQUALS);
        if (operandsModel == null) {
            operandsModel = new EqualsOperandsModel();
            operandsModel.setNodes(getNode().getParentNode(), getNode());
            if (!(operandsModel.getChildren("list")).isEmpty()) {
                addChild(OverrideModel.EQUALS, operandsModel);
            }
        }
    }

    /**
     * Create operatingSystems model
     */
    private void addToOperatingSystemsModel() {
        OperatingSystemsConditionModel operatingSystemsConditionModel = (OperatingSystemsConditionModel) getChild(OverrideModel.OPERATING_SYSTEMS);
        // The operating systems model is registered only when an operatingSystemsCondition element
        // exists directly on this node as well as a non-empty list. Both must hold.
        org.w3c.dom.Node operatingSystemsNode = com.ibm.eec.fef.core.dom.DOMHelper.getElement((Element) getNode(), "operatingSystemsCondition", false, false);
        if (operatingSystemsConditionModel == null) {
            operatingSystemsConditionModel = new OperatingSystemsConditionModel();
            operatingSystemsConditionModel.setNodes(getNode().getParentNode(), getNode());
            // A model that fails this test is discarded and not added as a child, so
            // getOperatingSystemsConditionModel returns null.
            if (!(operatingSystemsConditionModel.getChildren("list")).isEmpty() && operatingSystemsNode != null) {
                addChild(OverrideModel.OPERATING_SYSTEMS, operatingSystemsConditionModel);
            }
        }
    }

    /**
     * Create targetOperands model
     */
    private void addToTargetOperandsModel() {
        TargetOperandsModel targetOperandsModel = (TargetOperandsModel) getChild(OverrideModel.TARGET_OPERANDS);
        if (targetOperandsModel == null) {
            targetOperandsModel = new TargetOperandsModel();
            targetOperandsModel.setNodes(getNode().getParentNode(), getNode());
            if (!(targetOperandsModel.getChildren("list")).isEmpty()) {
                addChild(OverrideModel.TARGET_OPERANDS, targetOperandsModel);
            }
        }
    }

    /**
     * Create notOperands model
     */
    private void addToNotOperandsModel() {
        NotOperandsModel notOperandsModel = (NotOperandsModel) getChild(OverrideModel.NOT_OPERANDS);
        if (notOperandsModel == null) {
            notOperandsModel = new NotOperandsModel();
            notOperandsModel.setNodes(getNode().getParentNode(), getNode());
            if (!notOperandsModel.getChildren("list").isEmpty()) {
                addChild(OverrideModel.NOT_OPERANDS, notOperandsModel);
            }
        }
    }

    /**
     * Sets the value to display
     *
     * @param text String containing the value to display
     */
    public void setDisplayText(String text) {
        displayText = text;
    }

    /**
     * Return the value to display for this model
     *
     * @return String - value for this object
     */
    public String getDisplayText() {
        return displayText;
    }

    /**
     * Builds the display lines for this condition into conditionArray.
     */
    public void createLineMap(HashMap lineMap, HashMap conditionArray, int conditionIndex) {
        // get and/or
        AndOrGroupsModel andOrGroupsMod = getGroupsModel();
        // get operands
        EqualsOperandsModel operandsModel = getOperandsModel();
        // get not operands
        NotOperandsModel notOperandsModel = getNotOperandsModel();
        // get target operands
        TargetOperandsModel targetOperandsModel = getTargetOperandsModel();
        // get operating systems
        OperatingSystemsConditionModel operatingSystemsModel = getOperatingSystemsConditionModel();

        // instantiate a HashMap to catalog lines for this condition
        workingLines = new HashMap<Integer, HashMap<String, String>>();

        //add first line for this condition
        lineMap.put("status_element", "new");
        // add a line to catalog this conidtions GUI lines in this condition
        addToWorkingLines(lineMap);

        // create all of the lines needed based on content of condition
        createNewLinesNeededLinesNeeded(workingLines);

        // if has and/ors add the line map for these
        if (andOrGroupsMod != null) {
            // The sections are mapped in a fixed order: and/or groups, not operands, target
            // operands, equals operands, then operating systems. The grouping decisions below look
            // at which later sections exist, so reordering these blocks changes the output.
            Vector<AndOrGroupModel> andOrMod = andOrGroupsMod.getChildren();
            Iterator andOrModIterator = andOrMod.iterator();
            AndOrGroupModel model = null;
            while (andOrModIterator.hasNext()) {
                // This takes the highest-keyed line whose status is not "complete". A null result
                // means every catalogued line is complete, so a new line is catalogued.
                lineMap = returnNextWorkingLine(workingLines);
                // if all entries for line map have been complete
                if (lineMap == null) {
                    lineMap = new HashMap<String, String>();
                    lineMap.put("status_element", "new");
                    addToWorkingLines(lineMap, workingLines);
                }
                // if the line is complete add a new line
                if (lineMap.get("status_element") == "complete") {
                    lineMap = new HashMap<String, String>();
                    lineMap.put("status_element", "new");
                }

                // build your line for this element
                model = (AndOrGroupModel) andOrModIterator.next();
                String andOrGroupIndicator = model.getText();
                if (model.getGroupsModel() == null) {
                    lineMap.put("group", (new Integer(getGroupTypeIndex(andOrGroupIndicator))).toString());
                } else {
                    // A group that holds nested groups is looked up with ")" prefixed to its text,
                    // so for example "and" is looked up as ")and".
                    andOrGroupIndicator = RIGHT_PARENTHESIS + andOrGroupIndicator;
                    lineMap.put("group", new Integer(getGroupTypeIndex(andOrGroupIndicator)).toString());
                }
                lineMap.put("status_element", "working");
                // gets line group from andOrModel
                conditionIndex = model.createLineMap(workingLines, conditionArray, conditionIndex);
            }
        }

        // now look for NOT_OPERANDS
        if (notOperandsModel != null) {
            Vector<NotOperandModel> notChildren = notOperandsModel.getChildren("list");
            Iterator notModIterator = notChildren.iterator();
            NotOperandModel notOperandModel = null;
            // Lines in the "new" state receive this "or" as their and/or operand. Lines that are
            // already "working" receive null instead.
            String andOrOperand = "or"; // no and/ors yet but "or" needed to prime the pump 
            boolean moreLinesExist = false;

            while (notModIterator.hasNext()) {
                // get a line for this element
                lineMap = returnNextWorkingLine(workingLines);
                if (lineMap == null) {
                    lineMap = new HashMap<String, String>();
                    lineMap.put("status_element", "new");
                    addToWorkingLines(lineMap, workingLines);
                }
                // get the operand model
                notOperandModel = (NotOperandModel) notModIterator.next();
                // check for possible grouping
                moreLinesExist = false;
                // if there are other lines this element will go on (no need to group)
                if (targetOperandsModel != null || operandsModel != null || operatingSystemsModel != null) {
                    moreLinesExist = true;
                }

                // the last line added was incomplete
                if (lineMap.get("status_element") == "working") {
                    /* 
                     * pass in: 
                     * workingLines - lines catalog
                     * conditionArray - condition array needing lines
                     * conditionIndex - current condition line
                     * null - typically puts the andOr (there are non in conditions)
                     * moreLinesExist - (used for sending whether in grouping mode, e.g. "(" and ")")
                    */
                    conditionIndex = notOperandModel.createLineMap(workingLines, conditionArray, conditionIndex, null, moreLinesExist);
                }
                // a complete or new line - grab an available line (number line)
                else if (lineMap.get("status_element") == "new") {
                    conditionIndex = notOperandModel.createLineMap(workingLines, conditionArray, conditionIndex, andOrOperand, moreLinesExist);
                }
            }
        }

        // go after TARGET_OPERANDS
        if (targetOperandsModel != null) {
            Vector<EqualsOperandModel> targetChildren = targetOperandsModel.getChildren("list");
            Iterator targetModIterator = targetChildren.iterator();
            TargetOperandModel targetOperandModel = null;

            while (targetModIterator.hasNext()) {
                // get a line for this element
                lineMap = returnNextWorkingLine(workingLines);
                if (lineMap == null) {
                    lineMap = new HashMap<String, String>();
                    lineMap.put("status_element", "new");
                    addToWorkingLines(lineMap, workingLines);
                }
                // get the element
                targetOperandModel = (TargetOperandModel) targetModIterator.next();
                // put target in line map
                // are we mapping up to a previous line
                if (lineMap.get("status_element") == "working") {
                    //Note: does not need an "and"/"or" sepecifier.
                    lineMap.put("variable", getVariableModelName());
                    lineMap.put("not", "");
                    // In this branch the operand is stored as an Integer. The branch below stores
                    // it as a String.
                    lineMap.put("operand", new Integer(getOperandIndex(targetOperandModel.getText())));
                    lineMap.put("value", "");
                    lineMap.put("status_element", "complete");
                    // put the line in the condition array
                    conditionArray.put(new Integer(conditionIndex), lineMap);
                    // increment the condition index
                    conditionIndex++;
                }
                // the line is in a new state - start mapping
                else {
                    lineMap.put("variable", getVariableModelName());
                    lineMap.put("not", "");
                    lineMap.put("operand", new Integer(getOperandIndex(targetOperandModel.getText())).toString());
                    lineMap.put("value", "");

                    if (lineMap.get("status_element") != "working") {
                        // The last target operand, when no equals or operating systems section
                        // follows, closes the condition with group "0" and lets
                        // changePreviousGrouping adjust the line before it. Any other target
                        // operand gets group "4".
                        if (!targetModIterator.hasNext() && operatingSystemsModel == null && operandsModel == null) {
                            conditionArray = changePreviousGrouping(conditionIndex, conditionArray);
                            lineMap.put("group", (new Integer(0).toString()));
                        } else {
                            lineMap.put("group", (new Integer(4).toString()));
                        }
                    }

                    lineMap.put("status_element", "complete");
                    // put the line in the condition array
                    conditionArray.put(new Integer(conditionIndex), lineMap);
                    // increment the condition index
                    conditionIndex++;
                }
            }
        }

        // go after EQUALS
        if (operandsModel != null) {
            Vector<EqualsOperandModel> operandsChildren = operandsModel.getChildren("list");
            Iterator operandModIterator = operandsChildren.iterator();
            EqualsOperandModel equalsModel = null;

            while (operandModIterator.hasNext()) {
                // get a line for this element
                lineMap = returnNextWorkingLine(workingLines);
                if (lineMap == null) {
                    lineMap = new HashMap<String, String>();
                    lineMap.put("status_element", "new");
                    addToWorkingLines(lineMap, workingLines);
                }
                // get the element
                equalsModel = (EqualsOperandModel) operandModIterator.next();

                // are we mapping up to a previous line
                if (lineMap.get("status_element") == "working") {
                    //Note: does not need an "and"/"or" sepecifier.
                    lineMap.put("variable", equalsModel.getVariableName());
                    // If isMatches is true, the line gets "not" with operand "1". Otherwise it
                    // gets an empty not with operand "2".
                    if (equalsModel.isMatches()) {
                        lineMap.put("not", "not");
                        lineMap.put("operand", new Integer((1)).toString());
                    } else {
                        lineMap.put("not", "");
                        lineMap.put("operand", new Integer((2)).toString());
                    }
                    lineMap.put("value", equalsModel.getLiteralValue());

                    lineMap.put("status_element", "complete");
                    // put the line in the condition array
                    conditionArray.put(new Integer(conditionIndex), lineMap);
                    // increment the condition index
                    conditionIndex++;
                }
                // the line is either new or previously completed
                else if (lineMap.get("status_element") != "complete") {
                    lineMap.put("variable", equalsModel.getVariableName());
                    if (equalsModel.isMatches()) {
                        lineMap.put("not", "not");
                        lineMap.put("operand", new Integer((1)).toString());
                    } else {
                        lineMap.put("not", "");
                        lineMap.put("operand", new Integer((2)).toString());
                    }
                    lineMap.put("value", equalsModel.getLiteralValue());
                    if (lineMap.get("status_element") != "working") {
                        // The equals operand is last only when no operating systems section
                        // follows. A target section is not considered here because it has already
                        // been mapped.
                        if (!operandModIterator.hasNext() && operatingSystemsModel == null) {
                            conditionArray = changePreviousGrouping(conditionIndex, conditionArray);
                            lineMap.put("group", (new Integer(0).toString()));
                        } else {
                            lineMap.put("group", (new Integer(4).toString()));
                        }
                    }

                    lineMap.put("status_element", "complete");
                    // put the line in the condition array
                    conditionArray.put(new Integer(conditionIndex), lineMap);
                    // increment the condition index
                    conditionIndex++;
                }
            }
        }

        // go afte OPERATING_SYSTEMS
        if (operatingSystemsModel != null) {
            Vector<OperatingSystemConditionModel> operatingChildren = operatingSystemsModel.getChildren("list");
            Iterator opSysModIterator = operatingChildren.iterator();
            OperatingSystemConditionModel opSysModel = null;

            while (opSysModIterator.hasNext()) {
                // get a line for this element
                lineMap = returnNextWorkingLine(workingLines);
                if (lineMap == null) {
                    lineMap = new HashMap<String, String>();
                    lineMap.put("status_element", "new");
                    addToWorkingLines(lineMap, workingLines);
                }
                // get the element
                opSysModel = (OperatingSystemConditionModel) opSysModIterator.next();

                if (lineMap.get("status_element") == "working") {
                    lineMap.put("variable", getVariableModelName());
                    lineMap.put("not", "");
                    lineMap.put("operand", (new Integer(getOperandIndex(opSysModel.getText()))).toString());
                    lineMap.put("value", "");
                    lineMap.put("status_element", "complete");
                    // put the line in the condition array
                    conditionArray.put(new Integer(conditionIndex), lineMap);
                    // increment the condition index
                    conditionIndex++;
                }
                // the line is loaded but not complete
                else {
                    lineMap.put("variable", getVariableModelName());
                    lineMap.put("not", "");
                    lineMap.put("operand", (new Integer(getOperandIndex(opSysModel.getText()))).toString());
                    lineMap.put("value", "");

                    if (lineMap.get("status_element") != "working") {
                        // Operating systems come last, so only the final element of this list gets
                        // group "0". All earlier elements get group "4".
                        if (opSysModIterator.hasNext()) {
                            lineMap.put("group", (new Integer(4).toString()));
                        } else {
                            conditionArray = changePreviousGrouping(conditionIndex, conditionArray);
                            lineMap.put("group", (new Integer(0).toString()));
                        }
                    }
                    lineMap.put("status_element", "complete");
                    // put the line in the condition array
                    conditionArray.put(new Integer(conditionIndex), lineMap);
                    // increment the condition index
                    conditionIndex++;
                }
            }
        }
        // lineMap is the last line touched. If it is still "new" or "working", the grouping and
        // positions are reconciled here.
        if (lineMap.get("status_element") != "complete") {
            // test for non-matching parentheses
            conditionArray = reOrderArray(lineMap, conditionArray);
        }
    }

    /**
     * Goes through last lineMap Element and determines if a right parenthesis ")" has
     * been used. If not found and the lineMap is working, that means a right parenthesis needs to be 
     * placed immediately after the working lineMap's element
     * May also be called if a lineMap's entry is non-working and the preceeding element has a right parenthesis.
     * This condition then needs to be accommodated for in the preceeding element.
     * @param lineMap the lineMap being worked on
     * @param conditionArray the element (line) array for output be acted on
     * @return HashMap&lt;Integer,HashMap&gt; new array of reOrdered-if-necessary elements
     */
    private HashMap<Integer, HashMap> reOrderArray(HashMap<String, String> lineMap, HashMap<Integer, HashMap> conditionArray) {
        // get the top grouping element from the incoming line's map
        String topGroupIndicator = lineMap.get("group");
        HashMap<String, String> elementlineMap;

        // was the last incoming line set to working
        if (lineMap.get("status_element") == "working") {
            String elementGroupIndicator = null;
            // iterate through the elements to find if a right parenthesis is present
            for (int i = 0; i < conditionArray.size() && !")".equals(elementGroupIndicator); i++) {
                elementlineMap = (HashMap<String, String>) conditionArray.get(new Integer(i));
                // get the previous lineMap's group indicator
                if (elementlineMap != null) {
                    elementGroupIndicator = elementlineMap.get("group");
                    // when a entry that is a right parenthesis is found 
                    // replace with top grouping type
                    if (elementGroupIndicator == ")") {
                        elementlineMap.put("group", (new Integer(getGroupTypeIndex(topGroupIndicator)).toString()));
                    }
                }
            }
        }

        /*
         * find first non-existent element and map lower elements up to them 
         * note this is done with no check if this already complete as there may be only one or two lines to move
         * otherwise this statement would not have been encountered
         * most likely the first element if the first element is usually null
         */
        if (conditionArray.get(new Integer(0)) == null) {
            elementlineMap = null;
            for (int i = 0; i < conditionArray.size() - 1; i++) {
                elementlineMap = conditionArray.get(new Integer(i));
                if (elementlineMap == null) {
                    conditionArray.put(new Integer(i), conditionArray.get(new Integer(i + 1)));
                    conditionArray.put(new Integer(i + 1), null);
                }
            }
        }
        return conditionArray;
    }

    /**
     * Determines the correct operand index
     * @param operand string containing the operand
     * @return int which is the correct index
     */
    private int getOperandIndex(String operand) {
        // This returns the position of operand in OverrideModel.OPERAND_TYPES, or -999 when there
        // is no match. Example: a match at position 2 returns 2. operand must not be null.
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
     * Determines the correct group type index
     * @param group type of group need index for
     * @return int index for the group type
     */
    private int getGroupTypeIndex(String group) {
        // This works the same way over OverrideModel.GROUP_TYPES and also returns -999 when the
        // group is not found. group must not be null.
        int index = 0;
        while (index < OverrideModel.GROUP_TYPES.length && !group.equals(OverrideModel.GROUP_TYPES[index])) {
            index++;
        }
        if (index >= OverrideModel.GROUP_TYPES.length) {
            index = -999;
        }
        return index;
    }

    // need to return the variable name for the parent of this element
    public String getVariableModelName() {
        // get the parent model
        String variableName = "";
        // This walks up the parents to the nearest VariableModel or OverriddenVariableModel. A
        // VariableModel gives its "name" child. An OverriddenVariableModel gives the "id"
        // attribute of its node. The result is "" when neither is found or the node is null.
        AbstractModel model = getParentModel();
        while (model != null && !(model instanceof VariableModel) && !(model instanceof OverriddenVariableModel)) {
            model = model.getParentModel();
        }

        if (model == null) {
            model = new VariableStringModel();
        } else if (model instanceof VariableModel) {
            variableName = model.getChild("name").getValue().toString();
        } else if (model instanceof OverriddenVariableModel) {
            Node node = model.getNode();
            if (node != null) {
                variableName = node.getAttributes().getNamedItem("id").getNodeValue();
            }
        }

        return variableName;
    }

    private void setChildNodesToNull() {
        Vector<AbstractModel> children = getChildren();
        for (AbstractModel model : children) {
            model.setNodes(null, null);
        }
    }

    private HashMap<Integer, HashMap> changePreviousGrouping(int conditionIndex, HashMap<Integer, HashMap> conditionArray) {
        // At index 0 there is no previous line, so nothing changes.
        if (conditionIndex != 0) {
            // get the previous lineMap's group
            HashMap<String, String> previousLineMap = (HashMap<String, String>) conditionArray.get(new Integer(conditionIndex - 1));
            String previousGroupElement = previousLineMap.get("group");
            String rightParenthesis = (new Integer(0)).toString();
            // This applies only when the previous line's group is "0". That line's group is then
            // set to this model's group index minus 2. Example: a group index of 5 stores "3".
            if (previousGroupElement.equals(rightParenthesis)) {
                Integer addParen = new Integer(2);
                // get top grouping type for this model
                Integer andOrOperator = new Integer(getGroupTypeIndex(this.getText()));
                String rightParenthesisPlus = (new Integer(andOrOperator - addParen)).toString();
                // replace previous entry with right parenthesis type
                previousLineMap.put("group", rightParenthesisPlus);
                conditionArray.put(new Integer(conditionIndex - 1), previousLineMap);
            }
        }
        return conditionArray;
    }

    /**
     * This stores the line under the lowest free key, counting up from 0 in the workingLines
     * field. Example: with keys 0 and 1 taken, the line goes to 2. With 0 and 2 taken, it goes to
     * 1.
     */
    private void addToWorkingLines(HashMap<String, String> lineMap) {
        int workingLineCtr = 0;
        Integer workLinesKey = new Integer(workingLineCtr);
        while (workingLines.get(workLinesKey) != null) {
            workingLineCtr++;
            workLinesKey = new Integer(workingLineCtr);
        }
        workingLines.put(workLinesKey, lineMap);
    }

    private int numberOfWorkingLines(HashMap<Integer, HashMap<String, String>> workingLines) {
        int workingLineCtr = 0;
        HashMap<String, String> workingLine = workingLines.get(new Integer(workingLineCtr));

        // Counting starts at key 0 and stops at the first missing key. Example: a single "new"
        // line at key 0 gives 1.
        for (int ctr = 0; workingLine != null && ctr < workingLines.size(); ctr++) {
            workingLine = workingLines.get(new Integer(workingLineCtr));
            // find a line thats not complete add it to the new lines needed
            if (!workingLine.get("status_element").equals("complete")) {
                workingLineCtr++;
            }
        }
        return workingLineCtr;
    }

    private void createNewLinesNeededLinesNeeded(HashMap<Integer, HashMap<String, String>> workingLines) {

        // count the number of working lines that are not complete
        // deduct from number of elements gotten from model
        NodeList list = this.getNode().getChildNodes();
        int nodeNumber = list.getLength();

        // Example: 5 child nodes and 1 line that is not complete give 4 new lines. The result is
        // zero or negative when there are at least as many lines, and then nothing is added.
        int neededNewLines = nodeNumber - numberOfWorkingLines(workingLines);
        while (neededNewLines > 0) {
            HashMap<String, String> lineMap = createNewLineMap();
            addToWorkingLines(lineMap, workingLines);
            neededNewLines--;
        }

    }

    /**
     * This is the same lowest-free-key rule as the one-argument form, but it writes to the map
     * passed in.
     */
    private void addToWorkingLines(HashMap<String, String> lineMap, HashMap<Integer, HashMap<String, String>> workingLines) {
        int workingLineCtr = 0;
        Integer workingLinesKey = new Integer(workingLineCtr);
        while (workingLines.get(workingLinesKey) != null) {
            workingLineCtr++;
            workingLinesKey = new Integer(workingLineCtr);
        }
        workingLines.put(workingLinesKey, lineMap);
    }

    private HashMap<String, String> createNewLineMap() {
        HashMap<String, String> lineMap = new HashMap<String, String>();
        lineMap.put("status_element", "new");

        return lineMap;
    }

    private HashMap<String, String> returnNextWorkingLine(HashMap<Integer, HashMap<String, String>> workingLines) {
        // The search starts at key size()-1 and moves down. It returns null when the map is empty,
        // when every line down to key 0 is complete, or when a key on the way is missing.
        int workingLineCtr = workingLines.size() - 1;

        HashMap<String, String> workingLine = workingLines.get(new Integer(workingLineCtr));

        while (workingLine != null && workingLineCtr >= 0 && workingLine.get("status_element").equals("complete")) {
            workingLineCtr--;
            workingLine = workingLines.get(new Integer(workingLineCtr));
        }

        if (workingLineCtr < 0) {
            return null;
        } else {
            return workingLine;
        }
    }

    public void restore() {

    }

    public void transform(SatVersion targetVersion) {
        // For SAT_311 output, the name attribute is detached from the DOM. Other versions leave it
        // in place.
        if (targetVersion == SatVersion.SAT_311) {
            getChild(CONDITION_ATTR_NAME).detachNode();
        }

    }

}
