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
 * This class represents an "and" or "or" group of a condition.
 */
public class AndOrGroupModel extends ElementModel {
	private static final String copyright = "(C) Copyright Example Vendor 2009.";

	/*
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
	 */
	protected void setupModel() {
		// When inactive, the child models are detached from their nodes rather than removed, so
		// the getters still return them but they are bound to no node.
		if (isActive()) {
			setAndOrGroupModel(getNode());
		} else {
			removeChildren();
		}
	}

	/**
	 * Returns the model for child <code>andOrs</code>.
	 * @return AndOrGroupsModel child model
	 */
	public AndOrGroupsModel getGroupsModel() {
		return (AndOrGroupsModel) getChild(OverrideModel.ANDORS);
	}

	/**
	 * Returns the model for child <code>operands</code>.
	 * @return EqualsOperandsModel child model
	 */
	public EqualsOperandsModel getOperandsModel() {
		return (EqualsOperandsModel) getChild(OverrideModel.EQUALS);
	}

	/**
	 * Returns the model for child <code>matches</code>.
	 * @return NotOperandsModel child model
	 */
	public NotOperandsModel getNotOperandsModel() {
		return (NotOperandsModel) getChild(OverrideModel.NOT_OPERANDS);
	}

	/**
	 * Returns the model for child <code>target</code>.
	 * @return TargetOperandsModel child model
	 */
	public TargetOperandsModel getTargetOperandsModel() {
		return (TargetOperandsModel) getChild(OverrideModel.TARGET_OPERANDS);
	}

	/**
	 * Returns the model for child <code>operatingSystemsCondition</code>.
	 * @return OperatingSystemsConditionModel child model
	 */
	public OperatingSystemsConditionModel getOperatingSystemsConditionModel() {
		return (OperatingSystemsConditionModel) getChild(OverrideModel.OPERATING_SYSTEMS);
	}

	/*
	 * @see com.ibm.eec.fef.core.models.AbstractModel#doGetValue()
	 */
	protected Object doGetValue() {
		return getText();
	}

	/**
	 * Called by #setupModel.
	 *
	 * @param andOr
	 */
	private void setAndOrGroupModel(Node andOr) {
		// Each step adds its child list model only if none is registered yet and it finds entries,
		// so setup can run again without duplicating children.
		addToAndOrGroupsModel();
		addToOperandsModel();
		addToNotOperandsModel();
		addToTargetOperandsModel();
		addToOperatingSystemsModel();
	}


	/**
	 * @desc An instance of AndOrGroupModel represents one and, or line in the UI.  Thus this is where we can analyze the element children
	 * and and, or group lines effected by the condition.
	 *
	 * @param workingLines a HashMap of HashMaps relating and and or lines to workingLines
	 * @param conditionMap a one dimensional map with the entire condition's lines starting at 0
	 * @param conditionIndex an integer giving the elements within conditionMap
	 * @return the condition index after the lines of this group
	 */
	public int createLineMap(HashMap<Integer, HashMap<String, String>> workingLines, HashMap<Integer, HashMap> conditionMap, int conditionIndex) {
		// Lines move through the status_element values "new", "working" and "complete". Only
		// complete lines are written into conditionMap, each under the current conditionIndex,
		// which then advances. nodesUsed counts the lines this group has filled and is compared
		// with the DOM child count to find the last one.
		int nodesUsed = 0;
		AndOrGroupsModel andOrGroupsMod = getGroupsModel();
		EqualsOperandsModel operandsModel = getOperandsModel();
		NotOperandsModel notOperandsModel = getNotOperandsModel();
		TargetOperandsModel targetOperandsModel = getTargetOperandsModel();
		OperatingSystemsConditionModel operatingSystemsModel  = getOperatingSystemsConditionModel();

		boolean moreLinesExist;
		HashMap<String, String> lineMap = new HashMap();
		lineMap = returnNextWorkingLine(workingLines);

		// Adds "new" lines to workingLines until their number covers this node's DOM child count,
		// less the leading working lines already present.
		createNewLinesNeededLinesNeeded(workingLines);

		if (andOrGroupsMod != null) {
			AndOrGroupModel model;
			String andOrGroupIndicator;

			// Nested groups start from the highest-keyed line that is not complete, which may be
			// either new or working.
			lineMap = returnNextLine(workingLines);
			Vector<AndOrGroupModel> andOrMod = andOrGroupsMod.getChildren();
			andOrGroupsMod = getGroupsModel();

			for (Iterator<AndOrGroupModel> andOrModIterator = andOrMod.iterator(); andOrModIterator.hasNext();) {
				// A new line is created on demand when no open line is left for this child group.
				if (lineMap == null) {
					lineMap = new HashMap<String, String>();
					lineMap.put("status_element", "new");
					addToWorkingLines(lineMap, workingLines);
				}

				model = andOrModIterator.next();
				andOrGroupIndicator = model.getText();

				// A child with its own and/or children gets RIGHT_PARENTHESIS prefixed before the
				// lookup in GROUP_TYPES. If the resulting text is not listed, -999 is stored.
				if (model.getGroupsModel() != null) {
					// Right parenthesis determines a parenthesis grouping
					andOrGroupIndicator = ConditionModel.RIGHT_PARENTHESIS + andOrGroupIndicator;
					lineMap.put("group", new Integer(getGroupTypeIndex(andOrGroupIndicator)).toString());
					lineMap.put("status_element", "working");
					nodesUsed++;

					// The recursive call fills the lines for the whole subtree and returns the
					// advanced index, which must be passed on to the next sibling.
					conditionIndex = model.createLineMap(workingLines, conditionMap, conditionIndex);

				} else {
					lineMap.put("group", new Integer(getGroupTypeIndex(andOrGroupIndicator)).toString());
					lineMap.put("status_element", "working");
					nodesUsed++;

					conditionIndex = model.createLineMap(workingLines, conditionMap, conditionIndex);
				}

				// After each child group, work continues from the latest line still marked
				// working.
				lineMap = returnNextWorkingLine(workingLines);
			}
		}

		if (notOperandsModel != null) {
			NotOperandModel notOperandModel;
			moreLinesExist = false;

			Vector<NotOperandModel> notChildren = notOperandsModel.getChildren("list");

			for (Iterator<NotOperandModel> notModIterator = notChildren.iterator(); notModIterator.hasNext();) {
				// When exactly one child node is left, the latest working line replaces the
				// current one before the operand is placed.
				if (isLastNode(nodesUsed)) {
					lineMap = returnNextWorkingLine(workingLines);
				}

				notOperandModel = notModIterator.next();
				if (lineMap == null) {
					lineMap = returnNextLine(workingLines);
					if (lineMap == null) {
						lineMap = createNewLineMap();
						addToWorkingLines(lineMap, workingLines);
					}
				}

				nodesUsed++;
				// The not operand writes its own line into conditionMap and returns the advanced
				// index. This group's text is passed as its group type.
				conditionIndex = notOperandModel.createLineMap(workingLines, conditionMap, conditionIndex, getText(), moreLinesExist);

				lineMap = returnNextLine(workingLines);
			}
		}

		if (targetOperandsModel != null) {
			TargetOperandModel targetOperandModel;

			Vector<TargetOperandModel> targetChildren = targetOperandsModel.getChildren("list");

			for (Iterator<TargetOperandModel> targetModIterator = targetChildren.iterator(); targetModIterator.hasNext();) {
				if (isLastNode(nodesUsed)) {
					lineMap = returnNextWorkingLine(workingLines);
				}
				if (lineMap == null) {
					lineMap = returnNextLine(workingLines);
					if (lineMap == null) {
						lineMap = createNewLineMap();
						addToWorkingLines(lineMap, workingLines);
					}
				}

				targetOperandModel = targetModIterator.next();

				// Status is compared with ==. This matches only because every stored status is one
				// of this class's string literals; an equal string built another way would fall
				// through both branches.
				if (lineMap.get("status_element")== "working") {
					nodesUsed++;
					lineMap.put("variable", getVariableModelName());
					lineMap.put("not", "");
					// The operand is the target's element name as an index into OPERAND_TYPES, or
					// -999 if it is not listed.
					lineMap.put("operand", new Integer(getOperandIndex(targetOperandModel.getText())).toString());
					lineMap.put("value", "");
					lineMap.put("status_element", "complete");
					conditionMap.put(new Integer(conditionIndex), lineMap);
					conditionIndex++;

				} else if (lineMap.get("status_element")== "new") {
					nodesUsed++;
					lineMap.put("variable", getVariableModelName());
					lineMap.put("not", "");
					lineMap.put("operand", new Integer(getOperandIndex(targetOperandModel.getText())).toString());
					lineMap.put("value", "");

					// The last target, with no equals or operating system operands after it,
					// closes the group: it gets group 0 and the previous line is regrouped. Any
					// other target takes this group's type index.
					if ((!targetModIterator.hasNext()) && (operatingSystemsModel == null) &&
							(operandsModel == null))
					{
						conditionMap = changePreviousGrouping(conditionIndex, conditionMap);
						lineMap.put("group", new Integer(0).toString());
					} else {
						lineMap.put("group", new Integer(getGroupTypeIndex(getText())).toString());
					}
					lineMap.put("status_element", "complete");
					conditionMap.put(new Integer(conditionIndex), lineMap);
					conditionIndex++;
				}

				lineMap = returnNextLine(workingLines);
			}
		}

		if (operandsModel != null) {
			EqualsOperandModel equalsModel;

			Vector<EqualsOperandModel> operandsChildren = operandsModel.getChildren("list");

			for (Iterator<EqualsOperandModel> operandModIterator = operandsChildren.iterator(); operandModIterator.hasNext();) {
				equalsModel = operandModIterator.next();

				if (isLastNode(nodesUsed)) {
					lineMap = returnNextWorkingLine(workingLines);
				}
				if (lineMap == null) {
					lineMap = returnNextLine(workingLines);
					if (lineMap == null) {
						lineMap = createNewLineMap();
						addToWorkingLines(lineMap, workingLines);
					}
				}

				// A working line already got its group from the parent group, so only the operand
				// fields are filled in here.
				if (lineMap.get("status_element")== "working") {
					nodesUsed++;
					lineMap.put("variable", equalsModel.getVariableName());
					// A matches operand is stored as "not" with operand index 1; a plain equals is
					// stored with operand index 2.
					if (equalsModel.isMatches()) {
						lineMap.put("not", "not");
						lineMap.put("operand", new Integer(1).toString());
					} else {
						lineMap.put("not", "");
						lineMap.put("operand", new Integer(2).toString());
					}

					lineMap.put("value", equalsModel.getLiteralValue());
					lineMap.put("status_element", "complete");
					conditionMap.put(new Integer(conditionIndex), lineMap);
					conditionIndex++;

				} else {
					nodesUsed++;
					lineMap.put("variable", equalsModel.getVariableName());
					if (equalsModel.isMatches()) {
						lineMap.put("not", "not");
						lineMap.put("operand", new Integer(1).toString());
					} else {
						lineMap.put("not", "");
						lineMap.put("operand", new Integer(2).toString());
					}

					lineMap.put("value", equalsModel.getLiteralValue());

					// Only a fresh line needs a group here. If no child nodes remain, it closes
					// the group with 0 and the previous line is regrouped.
					if (lineMap.get("status_element")== "new") {
						if (moreNodes(nodesUsed)) {
							lineMap.put("group", new Integer(getGroupTypeIndex(getText())).toString());

						} else {
							conditionMap = changePreviousGrouping(conditionIndex, conditionMap);

							lineMap.put("group", new Integer(0).toString());
						}
					}

					lineMap.put("status_element", "complete");
					conditionMap.put(new Integer(conditionIndex), lineMap);
					conditionIndex++;

				}

				lineMap = returnNextLine(workingLines);
			}
		}

		if (operatingSystemsModel != null) {
			OperatingSystemConditionModel opSysModel;

			Vector<OperatingSystemConditionModel> operatingChildren = operatingSystemsModel.getChildren("list");

			for (Iterator<OperatingSystemConditionModel> opSysModIterator = operatingChildren.iterator(); opSysModIterator.hasNext();) {
				if (isLastNode(nodesUsed)) {
					lineMap = returnNextWorkingLine(workingLines);
				}
				if (lineMap == null) {
					lineMap = returnNextLine(workingLines);
					if (lineMap == null) {
						lineMap = createNewLineMap();
						addToWorkingLines(lineMap, workingLines);
					}
				}

				opSysModel = opSysModIterator.next();

				if (lineMap.get("status_element")== "working") {
					nodesUsed++;
					lineMap.put("variable", getVariableModelName());
					lineMap.put("not", "");
					lineMap.put("operand", new Integer(getOperandIndex(opSysModel.getText())).toString());
					lineMap.put("value", "");
					lineMap.put("status_element", "complete");
					conditionMap.put(new Integer(conditionIndex), lineMap);

				} else {
					nodesUsed++;
					lineMap.put("variable", getVariableModelName());
					lineMap.put("not", "");
					lineMap.put("operand", new Integer(getOperandIndex(opSysModel.getText())).toString());
					lineMap.put("value", "");

					if (lineMap.get("status_element")== "new") {
						if (moreNodes(nodesUsed)) {
							lineMap.put("group", new Integer(getGroupTypeIndex(getText())).toString());
						} else {
							conditionMap = changePreviousGrouping(conditionIndex, conditionMap);
							lineMap.put("group", new Integer(0).toString());
						}
					}

					lineMap.put("status_element", "complete");
					conditionMap.put(new Integer(conditionIndex), lineMap);
				}

				// Unlike the loops above, the index advances here once for both branches.
				conditionIndex++;
				lineMap = returnNextLine(workingLines);
			}
		}
		return conditionIndex;
	}

	/**
	 * Child list models are bound to this node and attached only when they find entries. The
	 * getters therefore return null for an absent kind, and createLineMap skips that kind.
	 */
	private void addToAndOrGroupsModel() {
		AndOrGroupsModel andOrGroupsModel = (AndOrGroupsModel) getChild(OverrideModel.ANDORS);
		if (andOrGroupsModel == null) {
			andOrGroupsModel = new AndOrGroupsModel();
			andOrGroupsModel.setNodes(getNode().getParentNode(), getNode());
			if (!andOrGroupsModel.getChildren("list").isEmpty()) addChild(OverrideModel.ANDORS, andOrGroupsModel);
		}
	}

	private void addToOperandsModel() {
		EqualsOperandsModel operandsModel = (EqualsOperandsModel) getChild(OverrideModel.EQUALS);
		if (operandsModel == null) {
			operandsModel = new EqualsOperandsModel();
			operandsModel.setNodes(getNode().getParentNode(), getNode());
			if (!operandsModel.getChildren("list").isEmpty()) addChild(OverrideModel.EQUALS, operandsModel);
		}
	}

	private void addToOperatingSystemsModel() {
		OperatingSystemsConditionModel operatingSystemsConditionModel = (OperatingSystemsConditionModel) getChild(OverrideModel.OPERATING_SYSTEMS);
		// The operating systems model is also attached only if DOMHelper finds an
		// operatingSystemsCondition element under this node.
		Node operatingSystemsNode = DOMHelper.getElement((Element) getNode(), "operatingSystemsCondition", false, false);
		if (operatingSystemsConditionModel == null) {
			operatingSystemsConditionModel = new OperatingSystemsConditionModel();
			operatingSystemsConditionModel.setNodes(getNode().getParentNode(), getNode());
			if (!operatingSystemsConditionModel.getChildren("list").isEmpty() && operatingSystemsNode != null) addChild(OverrideModel.OPERATING_SYSTEMS, operatingSystemsConditionModel);
		}
	}

	private void addToTargetOperandsModel() {
		TargetOperandsModel targetOperandsModel = (TargetOperandsModel) getChild(OverrideModel.TARGET_OPERANDS);
		if (targetOperandsModel == null) {
			targetOperandsModel = new TargetOperandsModel();
			targetOperandsModel.setNodes(getNode().getParentNode(), getNode());
			if (!targetOperandsModel.getChildren("list").isEmpty()) addChild(OverrideModel.TARGET_OPERANDS, targetOperandsModel);
		}
	}

	private void addToNotOperandsModel() {
		NotOperandsModel notOperandsModel = (NotOperandsModel) getChild(OverrideModel.NOT_OPERANDS);
		if (notOperandsModel == null) {
			notOperandsModel = new NotOperandsModel();
			notOperandsModel.setNodes(getNode().getParentNode(), getNode());
			if (!notOperandsModel.getChildren("list").isEmpty())addChild(OverrideModel.NOT_OPERANDS, notOperandsModel);
		}
	}

	/**
	 * Returns the text of this element. Model elements have an underlying
	 * element name that can be used to label the node. In this case, the
	 * text is the name of the element.
	 *
	 * @see com.ibm.eec.fef.core.models.AbstractModel#getText()
	 */
	public String getText() {
		// This is the node name, which AndOrGroupsModel restricts to "and" or "or".
		return getNode().getNodeName();
	}

	/**
	 * @desc Returns the index of the operand type for the operand combobox (second dropdown
	 * box on each equals row)
	 * @param operand a string representing the xml prefix for an operand
	 * @return returns an integer representing the operand's index within the array
	 */
	private int getOperandIndex (String operand) {
		// Linear search: a name equal to OPERAND_TYPES[2] gives 2, and an unlisted one gives -999.
		// A null operand throws NullPointerException.
		int index;
		for (index = 0; index < OverrideModel.OPERAND_TYPES.length; index++) {
			if (operand.equals(OverrideModel.OPERAND_TYPES[index])) break;
		}
		if (index >= OverrideModel.OPERAND_TYPES.length) {
			index = -999;
		}
		return index;
	}

	/**
	 * @desc In analyzing the conditions we must check the group type to determine
	 * how the line is nested or related
	 * @param group a string representing the group type
	 * @return the index of the group type within GROUP_TYPES
	 */
	private int getGroupTypeIndex (String group) {
		// Same lookup against GROUP_TYPES, with -999 when the group is absent. A null group throws
		// NullPointerException.
		int index;
		for (index = 0; index < OverrideModel.GROUP_TYPES.length; index++) {
			if (group.equals(OverrideModel.GROUP_TYPES[index])) break;
		}
		if (index >= OverrideModel.GROUP_TYPES.length) {
			index = -999;
		}
		return index;
	}

	/**
	 * @desc To get the variable we follow the parent models until a
	 * variable model is found.  If no model is found a new VariableStringModel
	 * is created.  Works both for updator and framework modules.
	 * @return a String representing the variable Model's name
	 */
	public String getVariableModelName() {
		String variableName = "";
		AbstractModel model;
		// Walks up to the nearest ancestor that is a VariableModel or an OverriddenVariableModel.
		for (model = this.getParentModel(); model != null && !(model instanceof VariableModel) && !(model instanceof OverriddenVariableModel); model = model.getParentModel()) {
			;
			}

		if (model == null) {
			// With no such ancestor, the returned name stays empty.
			model = new VariableStringModel();

		} else if(model instanceof VariableModel) {
			variableName = model.getChild("name").getValue().toString();

		} else if(model instanceof OverriddenVariableModel) {
			Node node;
			// For an overridden variable, this scans that model's node and its following siblings
			// for the first node named variable. That node must carry an id attribute, since
			// getNamedItem returns null otherwise and the next call throws.
			for(node=model.getNode(); node != null && !node.getNodeName().equals("variable"); node=node.getNextSibling()) {
				;
			}
			if (node != null) {
				variableName = node.getAttributes().getNamedItem("id").getNodeValue();
			}
		}
		return variableName;
	}

	/**
	 * @desc We delete all of the models because there might
	 * be ones from a condition that previously had more lines
	 */
	private void removeChildren() {
		// Children stay registered but are detached, so nodes from an earlier, longer condition
		// are no longer referenced.
		Vector<AbstractModel> children = getChildren();
		for (AbstractModel model : children) {
			model.setNodes(null, null);
		}
	}

	/**
	 * @desc If the previous condition line has group 0, sets its group
	 * from this group's type.
	 * @param conditionIndex a integer giving the current line number within the conditionArray
	 * @param conditionArray the line Map that contains all of the condition lines
	 * @return the same map with the previous line's group value updated
	 */
	private HashMap<Integer, HashMap> changePreviousGrouping(int conditionIndex, HashMap<Integer, HashMap> conditionArray) {
		// Line 0 has no predecessor. Otherwise the previous line must already be in
		// conditionArray. If its group is "0", it becomes this group's type index minus 2; for
		// example, type index 3 turns "0" into "1". The map is changed in place and also returned.
		if (conditionIndex != 0) {
			HashMap<String, String> previousLineMap = conditionArray.get(new Integer(conditionIndex-1));
			String previousGroupElement = previousLineMap.get("group");
			String rightParenthesis = new Integer(0).toString();

			if (previousGroupElement.equals(rightParenthesis)) {
				Integer addParen = new Integer(2);
				Integer andOrOperator = new Integer(getGroupTypeIndex(getText()));
				String rightParenthesisPlus = new Integer(andOrOperator.intValue() - addParen.intValue()).toString();

				previousLineMap.put("group", rightParenthesisPlus);
				conditionArray.put(new Integer(conditionIndex-1), previousLineMap);
			}
		}
		return conditionArray;
	}

	/**
	 * @desc  The method finds the first workingLine who is empty.
	 * @param workingLines a HashMap of HashMaps relating and/or lines to workingLines
	 * @param lineMap a one dimensional HashMap representing each line of the condition
	 */
	private void addToWorkingLines(HashMap<String, String> lineMap, HashMap<Integer, HashMap<String, String>> workingLines) {
		// The line goes into the first missing key counting from 0; with keys 0, 1 and 3 present
		// it is stored at 2.
		int workingLineCtr = 0;
		Integer workingLinesKey = new Integer(workingLineCtr);

		while (workingLines.get(workingLinesKey) != null) {
			workingLineCtr++;
			workingLinesKey = new Integer(workingLineCtr);
		}

		workingLines.put(workingLinesKey, lineMap);
	}

	/**
	 * @desc Create lineMap for the new line
	 * @return a one dimensional HashMap representing the new line
	 */
	private HashMap<String, String> createNewLineMap() {
		HashMap<String, String> lineMap = new HashMap<String, String>();
		lineMap.put("status_element", "new");
		return lineMap;
	}

	/**
	 * @desc This will search and return an unused group line
	 * @param workingLines a HashMap of HashMaps relating and/or lines to workingLines
	 * @return HashMap of a unused group line
	 */
	private HashMap<String, String> returnNextLine(HashMap<Integer, HashMap<String, String>> workingLines) {
		// Scans down from key size()-1, which assumes keys 0 to size()-1 with no gaps. Complete
		// lines are skipped, and null is returned when every line is complete.
		int workingLineCtr = workingLines.size() - 1;
		HashMap<String, String> workingLine = workingLines.get(new Integer(workingLineCtr));

		while (workingLine != null && workingLineCtr >= 0 &&
				(workingLine.get("status_element").equals("complete"))) {

			workingLineCtr--;
			workingLine = workingLines.get(new Integer(workingLineCtr));

		}
		if (workingLineCtr < 0) {
			return null;
		}
		return workingLine;
	}

	/**
	 * @desc This will return the number of line that has an element in it
	 * @param workingLines a HashMap of HashMaps relating and/or lines to workingLines
	 */
	private int numberOfWorkingLines(HashMap<Integer, HashMap<String, String>> workingLines) {
		// Only the run of working lines starting at key 0 is counted, because the key advances
		// only on a working line. For example, working, new, working gives 1.
		int workingLineCtr = 0;
		HashMap<String, String> workingLine = workingLines.get(new Integer(workingLineCtr));

		for (int ctr = 0; workingLine != null && ctr < workingLines.size(); ctr++) {
			workingLine = workingLines.get(new Integer(workingLineCtr));

			if (workingLine.get("status_element").equals("working")) {
				workingLineCtr++;
			}
		}
		return workingLineCtr;
	}

	/**
	 * @desc This will return create a new line for nodes above workingLines
	 * @param workingLines a HashMap of HashMaps relating and/or lines to workingLines
	 */
	private void createNewLinesNeededLinesNeeded(HashMap<Integer, HashMap<String, String>> workingLines) {
		// Nothing is added when the difference is zero or negative.
		int neededNewLines = getChildNodeNumber() - numberOfWorkingLines(workingLines);
		HashMap<String, String> lineMap;

		while (neededNewLines > 0) {

			lineMap = createNewLineMap();
			addToWorkingLines(lineMap, workingLines);
			neededNewLines--;
		}
	}

	/**
	 * @desc This will search and return the last group line that has some entries in it
	 * @param workingLines a HashMap of HashMaps relating and/or lines to workingLines
	 * @return HashMap of a group line already used
	 */
	private HashMap<String, String> returnNextWorkingLine(HashMap<Integer, HashMap<String, String>> workingLines) {
		// Like returnNextLine, but new lines are skipped too, so only a working line or null is
		// returned.
		int workingLineCtr = workingLines.size() - 1;
		HashMap<String, String> workingLine = workingLines.get(new Integer(workingLineCtr));


		while (workingLine != null && workingLineCtr >= 0 &&
				(workingLine.get("status_element").equals("complete") ||
				(workingLine.get("status_element").equals("new")))) {

			workingLineCtr--;
			workingLine = workingLines.get(new Integer(workingLineCtr));
		}

		if (workingLineCtr < 0){
			return null;
		}
		return workingLine;
	}

	/**
	 * @desc returns true if this is the last node of this node type of a
	 * condition and false otherwise
	 * @param nodesUsed an int representing the number
	 * @return boolean true if last, false otherwise
	 */
	private boolean isLastNode (int nodesUsed) {
		// True when exactly one child node is left; for example, 5 child nodes and 4 used.
		if (nodesUsed == getChildNodeNumber() - 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @desc returns true if this there are more node lines to load
	 * into the gui
	 * @param nodesUsed an int representing the number
	 * @return boolean true if more nodes exists, false otherwise
	 */
	private boolean moreNodes(int nodesUsed) {
		// Becomes false once nodesUsed reaches the DOM child count.
		if (nodesUsed < getChildNodeNumber()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @desc Returns the number of child nodes of this model's node
	 * @return an integer equal to the node's number of children
	 */
	private int getChildNodeNumber() {
		// Counts every DOM child, including text and comment nodes, so whitespace between elements
		// makes the count larger than the number of operands.
		return getNode().getChildNodes().getLength();
	}
}
