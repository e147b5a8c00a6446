package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.fields.IPseudoCodeProvider;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ConditionModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * This is the wrapper model for a single condition . It is located underneath
 * the appropriate override node (hidden, readonly, required, defaultData).
 * 
 *  
 */
public class OverrideModel extends AbstractModel implements IPseudoCodeProvider {
	private static final String	copyright					= "(C) Copyright Sample Company 2007, 2009."; //$NON-NLS-1$

	/**
	 * Tags for the different possible XML values that we construct from the edit form
	 */
	public static final String	CONDITIONS					= "conditions"; //$NON-NLS-1$

	public static final String	CONDITION					= "condition"; //$NON-NLS-1$
	
	public static final String  HIDDEN						= "hidden"; //$NON-NLS-1$
	
	public static final String  READONLY					= "readonly"; //$NON-NLS-1$
	
	public static final String  REQUIRED					= "required"; //$NON-NLS-1$

	public static final String  DEFAULT_DATA				= "defaultData"; //$NON-NLS-1$

	public static final String  DEFAULT_DATA_OVERRIDES		= "defaultDataOverrides"; //$NON-NLS-1$

	public static final String  DEFAULT_DATA_OVERRIDE		= "defaultDataOverride"; //$NON-NLS-1$
	
	public static final String	OPERATING_SYSTEMS_CONDITION	= "operatingSystemsCondition"; //$NON-NLS-1$

	public static final String	OPERATING_SYSTEM_CONDITION	= "operatingSystemCondition"; //$NON-NLS-1$
	
	public static final String  VARIABLE_ELEMENT			= "variable"; //$NON-NLS-1$
	public static final String	LITERAL_ELEMENT				= "literal"; //$NON-NLS-1$
	public static final String	NOT_ELEMENT					= "not"; //$NON-NLS-1$
	public static final String  MATCHES_ELEMENT				= "matches"; //$NON-NLS-1$
	public static final String  VALUE_ATTRIBUTE				= "value"; //$NON-NLS-1$
	public static final String IGNORE_CASE_ATTRIBUTE		= "ignoreCase"; //$NON-NLS-1$
	public static final String	OPERAND_ELEMENT				= "operand"; //$NON-NLS-1$
	public static final String	VALUE_ELEMENT				= "value"; //$NON-NLS-1$
	public static final String  GROUP_ELEMENT				= "group"; //$NON-NLS-1$
	public static final String	STATUS_ELEMENT				= "status_element"; //$NON-NLS-1$
	public static final String	EQUALS_OPERAND				= "equals"; //$NON-NLS-1$
	public static final String	HIGH_LEVEL_TARGET			= "has"; //$NON-NLS-1$
	public static final String	OPERATING_SYSTEM_TARGET		= "is"; //$NON-NLS-1$
	public static final String	HAS_A_VALUE					= "hasValue"; //$NON-NLS-1$
	public static final String AND_NODE						= "and"; //$NON-NLS-1$
	public static final String OR_NODE						= "or"; //$NON-NLS-1$
	public static final String NEW							= "new"; //$NON-NLS-1$
	public static final String WORKING						= "working"; //$NON-NLS-1$
	public static final String COMPLETE						= "complete"; //$NON-NLS-1$
	public static final String GROUP_NODE					= "groupNode"; //$NON-NLS-1$
	public static final String GROUP_NODE_FOR_OPERAND		= "groupNodeForOperator"; //$NON-NLS-1$
	public static final String FILLER_CONDITION_NAME		= "fillerCond"; //$NON-NLS-1$
	public static final String NEW_LINE						= "\n"; //$NON-NLS-1$
	public static final String SPACE						= " "; //$NON-NLS-1$
	public static final String LEFT_PAREN					= "("; //$NON-NLS-1$
	public static final String RIGHT_PAREN					= ")"; //$NON-NLS-1$
	public static final String TRUE                         = "true"; //$NON-NLS-1$
    public static final String HAS_REMOTE                   = "hasRemoteTarget"; //$NON-NLS-1$
    public static final String HAS_LOCAL                    = "hasLocalTarget"; //$NON-NLS-1$
    public static final String HAS_SINGLE                   = "hasSingleTarget"; //$NON-NLS-1$
    public static final String HAS_MULTIPLES                = "hasMultipleTargets"; //$NON-NLS-1$

	public static final String	ID							= "id"; //$NON-NLS-1$

	public static String				ANDORS					= "andors"; //$NON-NLS-1$

	public static String				EQUALS					= "equals"; //$NON-NLS-1$

	public static String				OPERATING_SYSTEMS		= "operatingSystems"; //$NON-NLS-1$

	public static String				TARGET_OPERANDS			= "targetOperands"; //$NON-NLS-1$

	public static String				NOT_OPERANDS			= "notOperands"; //$NON-NLS-1$

	// General Group line indicator
	public static String				GROUP					= "GROUP"; //$NON-NLS-1$

	// Override action types
	public static final int				HIDDEN_ACTION			= 2;

	public static final int				READONLY_ACTION			= 3;

	public static final int				REQUIRED_ACTION			= 4;

	// Default data override type
	public static final int				DEFAULTDATA_ACTION			= 5;

	/**
	 * The location of the indexed values for the UI buttons.
	 */
	public static final int				VALUE_EXISTS_INDEX		= 0;

	/**
	 * The operand indexes step by 2 because each odd slot holds the negated form of the even slot
	 * before it.
	 */
	public static final int				EQUALS_INDEX			= 2;

	public static final int				WINDOWS_TARGET_INDEX	= 4;

	public static final int				LINUX_32_TARGET			= 6;

	public static final int				LINUX_64_TARGET			= 8;

	public static final int				LINUX_POWER_TARGET		= 10;

	public static final int				AIX_TARGET				= 12;

	public static final int				SUN_32_TARGET			= 14;

	public static final int				SUN_64_TARGET			= 16;

	public static final int				HP_PARISC_TARGET		= 18;

	public static final int				HP_ITANIUM_TARGET		= 20;

	public static final int				I5_TARGET				= 22;

	public static final int				SUN_SPARC_32_TARGET		= 24;

	public static final int				SUN_SPARC_64_TARGET		= 26;

	public static final int				Z_LINUX_32_TARGET		= 28;

	public static final int				Z_LINUX_64_TARGET		= 30;

	public static final int             LOCAL_TARGET        	= 32;

    public static final int             REMOTE_TARGET       	= 34;

    public static final int             SINGLE_TARGET       	= 36;

    public static final int             MULTIPLE_TARGET     	= 38;

	/**
	 * The possible condition group types as indexes into the group type arrays
	 */
	public static final int    RIGHTP = 0;
	/**
	 * These index GROUP_TYPES, GROUP_TYPES2 and GROUP_TYPES_NLS alike. They are stored in the line
	 * map as decimal strings.
	 */
	public static final int    RIGHTP_AND = 1;
	public static final int    RIGHTP_OR = 2;
	public static final int    AND = 3;
	public static final int    OR = 4;

	/**
	 * The set of possible operand types
	 */
	public static final String [] OPERAND_TYPES = {
		"has a value", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"equals", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"Windows", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"Linux_x86_32", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"Linux_x86_64", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"LinuxOnPOWER", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"AIX", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"sunos_x86_32", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"sunos_x86_64", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"hpux_risc", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"hpux_itanium", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"OS/400", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"sunos_sparc_32", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"sunos_sparc_64", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"z_linux_32", //$NON-NLS-1$
		"", //$NON-NLS-1$
		"z_linux_64", //$NON-NLS-1$
		"", //$NON-NLS-1$
		HAS_LOCAL,	//$NON-NLS-1$
		"",	//$NON-NLS-1$
		HAS_REMOTE,	//$NON-NLS-1$
		"",	//$NON-NLS-1$
		HAS_SINGLE,	//$NON-NLS-1$
		"",	//$NON-NLS-1$
		HAS_MULTIPLES, //$NON-NLS-1$
		""	//$NON-NLS-1$
	};
	
	/**
	 * This array runs parallel to OPERAND_TYPES with 40 entries. Each even index is a condition
	 * and the following odd index is its negation. It is filled during class initialization, so
	 * MainPlugin.getDefault() must already return the plugin when OverrideModel is first used.
	 */
	public static final String [] OPERAND_TYPES_NLS = {
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_value_exists_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_value_does_not_exist_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_equals_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_does_not_equal_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_windows_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_windows_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_linux_32_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_linux_32_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_linux_64_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_linux_64_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_linux_power_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_linux_power_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_aix_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_aix_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_sun_32_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_sun_32_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_sun_64_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_sun_64_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_hp_parisc_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_hp_parisc_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_hp_itanium_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_hp_itanium_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_os400_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_os400_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_sun_sparc_32_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_sun_sparc_32_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_sun_sparc_64_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_sun_sparc_64_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_z_linux_32_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_z_linux_32_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_z_linux_64_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_z_linux_64_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_local_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_local_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_remote_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_remote_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_single_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_single_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_multiple_target_condition"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_not_multiple_target_condition") //$NON-NLS-1$
};

	/**
	 * The operands (values from the operand type array above) that are General Target Operands.
	 */
	public static final int [] TARGET_TYPES = { LOCAL_TARGET, REMOTE_TARGET, SINGLE_TARGET, MULTIPLE_TARGET };

	/**
	 * Boundaries of the general target operands and of the specific target operands
	 * within the operand type array above.
	 */
	public static final int HAS_GENERAL_TARGET_OPERAND_BEGINNING = LOCAL_TARGET;


	public static final int HAS_SPECIFIC_TARGET_OPERAND_BEGINNING = WINDOWS_TARGET_INDEX;


	/**
	 * This equals 31, the slot for the negated z_linux_64 operand. The general target operands
	 * follow from 32 to 39.
	 */
	public static final int HAS_SPECIFIC_TARGET_OPERAND_END = LOCAL_TARGET - 1;

	/**
	 * The set of possible condition group types as a String array for
	 * use in computing
	 */
	public static final String [] GROUP_TYPES = {
		RIGHT_PAREN, //$NON-NLS-1$
		RIGHT_PAREN + AND_NODE, //$NON-NLS-1$
		RIGHT_PAREN + OR_NODE,	//$NON-NLS-1$
		AND_NODE, //$NON-NLS-1$
		OR_NODE  //$NON-NLS-1$
	};

	/**
	 * The set of possible condition group types as a String array for
	 * use in computing
	 */
	public static final String [] GROUP_TYPES2 = {
		RIGHT_PAREN, //$NON-NLS-1$
		"P" + AND_NODE, //$NON-NLS-1$
		"P" + OR_NODE,	//$NON-NLS-1$
		AND_NODE, //$NON-NLS-1$
		OR_NODE  //$NON-NLS-1$
	};
	
	/**
	 * Entries 1 and 2 carry a closing parenthesis before the operator. createPseudoCode opens a
	 * new parenthesis after them.
	 */
	public static final String [] GROUP_TYPES_NLS = {
		RIGHT_PAREN, //$NON-NLS-1$
 		RIGHT_PAREN + SPACE + MainPlugin.getDefault().getResourceString("variable_condition_wizard_operator_and"), //$NON-NLS-1$
		RIGHT_PAREN + SPACE + MainPlugin.getDefault().getResourceString("variable_condition_wizard_operator_or"),	//$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_operator_and"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_operator_or")  //$NON-NLS-1$
		};

	// Pointers to the appropriate XML nodes for these override conditions
	private Node				defaults;
	
	private Node				hidden;

	private Node				readonly;

	private Node				required;
	
	private Node					currentConditionNode	= null;

	/**
	 * Zero matches no action constant, so setupModel binds no child until a type is set.
	 */
	private int					typeOverride			= 0;
	
	/**
	 * HashMap of action type to the display text of that action
	 */
	private HashMap<String, String>				conditionActions = new HashMap<String, String>();

	/**
	 * HashMap to temporarily hold the conditions for each variable as the XML is being parsed.
	 */
	private HashMap<Integer, HashMap<String, String>>				conditionMap			= new HashMap<Integer, HashMap<String, String>>();
	
	/**
	 * HashMap to temporarily hold one line/node of a condition as it is being parsed.
	 */
	private HashMap<String, String>             lineMap = new HashMap<String, String>(); //temporarily holds one line/node of a condition as it is being parsed.

	/**
	 * String text of the pseudo code.
	 */
	private String				pseudoCode		        = "";				     //$NON-NLS-1$
    
    /**
     * @return String value of the pseudoCode display text
     */
    public String getPseudoCode() {
    	// Returns "" until createPseudoCode has run, and after that the last text built.
    	return pseudoCode;
    }
   
    /**
     * Takes the nodes that are entered on the conditional form and 
     * turns them into a string to display in a message dialog.
     * 
     */
    public String createPseudoCode() {
    	int conditionMapKey = 0;						//lineNumber indicates position on the form
		String conditionLine = LEFT_PAREN;				//holds the line of the current condition being added to pseudo code
		String resultLine = "";         //holds the result (hidden, readonly, etc) that condition should have //$NON-NLS-1$
		
    	String operand;
    	String value;
    	String groupType;
    	
    	HashMap<String, String> oneLineMap;
    	
    	//if conditionMap is empty, create it
    	if (this.conditionMap.isEmpty()) {
    		// A map supplied through setConditionMap is used as is. Only an empty map is rebuilt
    		// from the XML.
    		getConditionMap();
    	}
    	
    	//if conditionActions is empty, create it
    	if (this.conditionActions.isEmpty()) {
    		getConditionActions();
    	}
    	
    	// The variable name comes from the "name" attribute of the grandparent model's node, which
    	// must be present.
    	String variableName = getParentModel().getParentModel().getNode().getAttributes().getNamedItem("name").getTextContent();   //$NON-NLS-1$

    	/**************************************************************************************************************
    	 * Loops through the condition map and creates the condition portion of the pseudo code.
    	 **************************************************************************************************************/
    	while (this.conditionMap.get(conditionMapKey) != null) {
    		
    		// Each line maps VARIABLE_ELEMENT to the variable, OPERAND_ELEMENT to a decimal index
    		// into OPERAND_TYPES, VALUE_ELEMENT to an optional value, GROUP_ELEMENT to a decimal
    		// index into the group type arrays, and optionally NOT_ELEMENT. The group is the
    		// connector that follows the line.
    		oneLineMap = this.conditionMap.get(conditionMapKey);
    		
    		conditionLine += oneLineMap.get(VARIABLE_ELEMENT);
    		
    		// new Integer throws NumberFormatException when the operand is missing or not numeric.
    		// The index must be 0 to 39.
    		operand = OPERAND_TYPES_NLS[(new Integer(oneLineMap.get(OPERAND_ELEMENT))).intValue()];
    		conditionLine += SPACE + operand;
    		
    		value = oneLineMap.get(VALUE_ELEMENT);
    		if (value != null) {
    		    conditionLine += SPACE + value;
    		}
    		
    		int group_element = (new Integer(oneLineMap.get(GROUP_ELEMENT))).intValue();
    		groupType = GROUP_TYPES_NLS[group_element];
    		conditionLine += SPACE + groupType;
    		
    		// After ")and" or ")or" (indexes 1 and 2), the next line opens a new parenthesis.
    		// Example: {X, 2, "a", 1} then {Y, 1, no value, 0} give "(X <equals text> a ) <and
    		// text>\n(Y <not-exists text> )\n".
    		if ((group_element != 1) && (group_element != 2)) {
    			conditionLine += NEW_LINE;  
    		} else {
    			conditionLine += NEW_LINE + LEFT_PAREN;
    		}    			    			    			
    		
    		conditionMapKey++;
    	}
    	
    	//adds the hidden/required/readonly action of the condition
    	
    	boolean alreadySetAction = false;
    	
		// Hidden, readonly and required are listed in that order, separated by ", ".
		if (TRUE.equals(this.conditionActions.get(HIDDEN))) {
			resultLine += SPACE + MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_hidden"); //$NON-NLS-1$
			alreadySetAction = true;
		}
		if (TRUE.equals(this.conditionActions.get(READONLY))) {
			if (alreadySetAction) {
				resultLine += ", " + MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_readonly"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				resultLine += SPACE + MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_readonly"); //$NON-NLS-1$
			}
			alreadySetAction = true;
		}
		if (TRUE.equals(this.conditionActions.get(REQUIRED))) {
			if (alreadySetAction) {
				resultLine += ", " + MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_required"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				resultLine += SPACE + MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_required"); //$NON-NLS-1$
			}
			alreadySetAction = true;
		}
		
		String default_data = this.conditionActions.get(DEFAULT_DATA);
		if (default_data != null && default_data != "") {
			if (alreadySetAction) {
				// Default data is appended in double quotes, with " ," before it when an action
				// precedes it.
				resultLine += " ,\"" + default_data + '"';  //$NON-NLS-1$ 
			} else {
				resultLine += " \"" + default_data + '"';  //$NON-NLS-1$
			}
		}
		
		//format the pseudo code message
		pseudoCode = SPACE + MainPlugin.getDefault().format("variable_condition_wizard_pseudocode_msg", new String[] {conditionLine, variableName, resultLine}) ; //$NON-NLS-1$
    		
    	return pseudoCode;
    }
    
    /**
     * Returns the hidden, readonly, required and default data actions in a Map of key = action type(String) and value = display text of the action.
     */
    public HashMap <String, String> getConditionActions() {
    	storeNodeConditionActionsInMap();
    	return this.conditionActions;
    }
    
    /**
     * Sets the map of action types to the display text of each action.
     */
    public void setConditionActions(HashMap <String, String> conditionActions) {
    	this.conditionActions = conditionActions;
    }

    
	/*
     * Stores the action and condition nodes for the given override type,
     * then sets the nodes of this model.
     */
    public void setNodes(Node parent, Node node, Node actionNode, Node conditionNode, int type) {
        // setupModel reads typeOverride and currentConditionNode to choose which child receives
        // the action node. Both are assigned before the base class binds the nodes.
        this.typeOverride = type;
        currentConditionNode = conditionNode;
        // An unknown type leaves all action nodes unchanged but still records the type and binds
        // parent and node.
        switch (type) {
        case HIDDEN_ACTION:
            this.hidden = actionNode;
            break;
        case READONLY_ACTION:
            this.readonly = actionNode;
            break;
        case REQUIRED_ACTION:
            this.required = actionNode;
            break;
        case DEFAULTDATA_ACTION:
            this.defaults = actionNode;
            break;
        default:
            break;
        }
        super.setNodes(parent, node);
    }
    
	/* (non-Javadoc)
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        // When active, only the child for typeOverride is bound. When inactive, every present
        // action child is unbound.
        if (isActive()) {
            if (this.typeOverride == HIDDEN_ACTION) {
                getChild(HIDDEN).setNodes(hidden, currentConditionNode);
            }
            if (this.typeOverride == READONLY_ACTION) {
            	getChild(READONLY).setNodes(readonly, currentConditionNode);
            }
            if (this.typeOverride == REQUIRED_ACTION) {
                getChild(REQUIRED).setNodes(required, currentConditionNode);
            }
            if (this.typeOverride == DEFAULTDATA_ACTION) {
                getChild(DEFAULT_DATA).setNodes(defaults, currentConditionNode);
            }
        } else {
            if (getChild(HIDDEN) != null) {
                getChild(HIDDEN).setNodes(null, null);
            }
            if (getChild(READONLY) != null) {
                getChild(READONLY).setNodes(null, null);
            }
            if (getChild(REQUIRED) != null) {
                getChild(REQUIRED).setNodes(null, null);
            }
            if (getChild(DEFAULT_DATA) != null) {
                getChild(DEFAULT_DATA).setNodes(null, null);
            }
        }
	}
	
    /*
     * (non-Javadoc)
     * @see com.ibm.eec.fef.core.models.AbstractModel#getText()
     */
    public String getText() {
        return getConditionName();
    }
    
    public String getConditionName() {
    	if (getChild(CONDITIONS) != null) {
    		return ((ConditionModel) getChild(CONDITIONS)).getDisplayText();
    	}
    	else {
    		return ""; //$NON-NLS-1$
    	}
    }
    
    public void setConditionName(String conditionName) {
    	addConditionName(conditionName);
    }
    
    /**
     * Stores the hidden, readonly, required and default data actions in the map and returns it.
     */
    public HashMap<String, String> storeNodeConditionActionsInMap() {   	
    	// setConditionActions may have replaced the map with null.
    	if (this.conditionActions == null) {
    		this.conditionActions = new HashMap<String, String>();
    	}
    	// An absent action is recorded as "", which createPseudoCode does not treat as set.
    	if (getChild(HIDDEN) != null) {
    		this.conditionActions.put(HIDDEN, ((ConditionModel) getChild(HIDDEN)).getDisplayText());
    	}
    	else {
    		this.conditionActions.put(HIDDEN, ""); //$NON-NLS-1$
    	}
    	if (getChild(READONLY) != null) {
    		this.conditionActions.put(READONLY, ((ConditionModel) getChild(READONLY)).getDisplayText());
    	}
    	else {
    		this.conditionActions.put(READONLY, ""); //$NON-NLS-1$
    	}
    	if (getChild(REQUIRED) != null) {
    		this.conditionActions.put(REQUIRED, ((ConditionModel) getChild(REQUIRED)).getDisplayText());
    	}
    	else {
    		this.conditionActions.put(REQUIRED, ""); //$NON-NLS-1$
    	}
        if (getChild(DEFAULT_DATA) != null) {
            this.conditionActions.put(DEFAULT_DATA, ((ConditionModel) getChild(DEFAULT_DATA)).getDisplayText());
        }
        else {
            this.conditionActions.put(DEFAULT_DATA, ""); //$NON-NLS-1$
        }
    	return conditionActions;
    }

    
    /**
     * If the given action is present in the condition actions map, creates its action node,
     * attaches a copy of the condition node to it and adds a ConditionModel for it.
     * Returns true if the action was set up.
     */
    private boolean setNodeConditionActionsFromMap(String actionNodeText, int type, Node parmConditionNode) {
    	boolean setup = false;
    	
    	Node conditionNode = null;
    	Node actionNode = null;
    	
    	// Any non-null entry counts as present, including the empty string that
    	// storeNodeConditionActionsInMap stores. The condition node is deep-cloned for each
    	// action, because createNewConditionModel passes the same node for all four actions and a
    	// DOM node can have only one parent.
    	if (conditionActions.get(actionNodeText) != null) {
    		/*
    		 * Structure of the basic node hierarchy is as follows:
    		 * Overrides
    		 * |
    		 * --->hidden/readonly/etc
    		 * 		 |
    		 *       ---> condition
    		 *             |
    		 *             --> and/or
    		 *                  |
    		 *              --> A condition operator
    		 */    	   			

    		setup = true;
    		
    		//determine which action was specified and set up the base node attributes
    		conditionNode = parmConditionNode.cloneNode(true);
    		String conditionModelText = conditionActions.get(actionNodeText);
        	OverridesModel overridesModel = (OverridesModel) getParentModel();

    		switch (type) {
    		case HIDDEN_ACTION:
    			// Every override shares the one hidden element held by OverridesModel. A new
    			// element is created only when none is held yet.
    			actionNode = overridesModel.getHiddenNode();
    			if (actionNode == null) {
    				actionNode = DOMHelper.createElement((Element) getNode(), actionNodeText, false);
    			}
    			ConditionModel conditionModel = new ConditionModel();
    			addChild(actionNodeText, conditionModel);
    			setNodes(getParentModel().getParent(), getNode(), actionNode, conditionNode, type);
                conditionModel.getChild("name").setValue(getConditionName()); //$NON-NLS-1$
                // appendChild on an already attached element moves it to the end of this node, so
                // reusing the shared node does not duplicate it.
                getNode().appendChild(actionNode);
    			actionNode.appendChild(conditionNode);
    			overridesModel.setHiddenNode(actionNode);
                // createPseudoCode reads this "true" through the TRUE constant to list the action.
                conditionModel.setDisplayText("true"); //$NON-NLS-1$
    			break;
    		case READONLY_ACTION:
    			actionNode = overridesModel.getReadOnlyNode();
    			if (actionNode == null) {
    				actionNode = DOMHelper.createElement((Element) getNode(), actionNodeText, false);
    			}
    			conditionModel = new ConditionModel();
    			addChild(actionNodeText, conditionModel);
    			setNodes(getParentModel().getParent(), getNode(), actionNode, conditionNode, type);
                conditionModel.getChild("name").setValue(getConditionName()); //$NON-NLS-1$
                getNode().appendChild(actionNode);
    			actionNode.appendChild(conditionNode);
    			overridesModel.setReadOnlyNode(actionNode);
                conditionModel.setDisplayText("true"); //$NON-NLS-1$
    			break;
    		case REQUIRED_ACTION:
    			actionNode = overridesModel.getRequiredNode();
    			if (actionNode == null) {
    				actionNode = DOMHelper.createElement((Element) getNode(), actionNodeText, false);
    			}
    			conditionModel = new ConditionModel();
    			addChild(actionNodeText, conditionModel);
    			setNodes(getParentModel().getParent(), getNode(), actionNode, conditionNode, type);
                conditionModel.getChild("name").setValue(getConditionName()); //$NON-NLS-1$
                getNode().appendChild(actionNode);
    			actionNode.appendChild(conditionNode);
    			overridesModel.setRequiredNode(actionNode);
                conditionModel.setDisplayText("true"); //$NON-NLS-1$
    			break;
            case DEFAULTDATA_ACTION:
                // The defaultDataOverrides container is shared. Each call adds its own
                // defaultDataOverride holding a defaultData element and the condition clone.
                Node defaultDataOverrides = overridesModel.getDefaultDataOverrides();
                if (defaultDataOverrides == null) {
                    defaultDataOverrides = DOMHelper.createElement((Element) getNode(), DEFAULT_DATA_OVERRIDES, false);
                }
                getNode().appendChild(defaultDataOverrides);
                
                Node defaultDataOverride = DOMHelper.createElement((Element) getNode(), DEFAULT_DATA_OVERRIDE, false);
                actionNode = DOMHelper.createElement((Element) getNode(), actionNodeText, false);
                conditionModel = new ConditionModel();
                addChild(actionNodeText, conditionModel);
                // For default data, the defaultDataOverride element, not the defaultData element,
                // is bound as the defaults node.
                setNodes(getParentModel().getParent(), getNode(), defaultDataOverride, conditionNode, type);
                conditionModel.getChild("name").setValue(getConditionName()); //$NON-NLS-1$
                conditionModel.setDisplayText(conditionModelText);
                // The default value is kept both as the model's display text and as the element
                // text.
                actionNode.setTextContent(conditionModelText);
                defaultDataOverrides.appendChild(defaultDataOverride);
                defaultDataOverride.appendChild(actionNode);
                defaultDataOverride.appendChild(conditionNode);
                overridesModel.setDefaultDataOverrides(defaultDataOverrides);

                
                break;
    		default:
    			break;
    		}    		
    	}
    	return setup;
    }    
    
    /**
     * Rebuilds the condition map from the existing XML and returns it.
     */
    public HashMap<Integer, HashMap<String, String>> getConditionMap() {
    	// Clearing first keeps lines from an earlier parse from surviving the rebuild.
    	conditionMap.clear();
    	createConditionMapFromExistingXML();
    	return conditionMap;
    }
    
    /**
     * Sets the condition map and builds the condition and action nodes from it.
     */
    public void setConditionMap(HashMap<Integer, HashMap<String, String>> conditionMap) {
    	this.conditionMap = conditionMap;
    	int mapKey = 0;
    	// This ensures the CONDITIONS child exists. An empty name is replaced by a generated
    	// label.
    	addConditionName(getConditionName());
    	Node conditionNode = DOMHelper.createElement((Element) getNode(), CONDITION, false);
    	GroupingModel conditionGroup = new GroupingModel();
    	conditionGroup.setGroupName(CONDITION);
    	conditionGroup.setGroupNode(conditionNode);
    	// The map is read from key 0.
    	buildConditionsMapIntoNodes(conditionGroup, mapKey);
    	getParentModel().addChild("list", this); //$NON-NLS-1$
    	// The condition tree is complete before the action nodes are created, since each action
    	// gets a deep clone of it.
    	createNewConditionModel(conditionNode);
    }
    
    /**
     * Fills the condition map from the first existing action model
     * (defaultData, hidden, readonly, then required).
     */
    private void createConditionMapFromExistingXML() {
    	// Only the first action child found is read, in the order defaultData, hidden, readonly,
    	// required.
    	ConditionModel condModel = (ConditionModel) getChild(DEFAULT_DATA);
    	// A fresh line map is used for each rebuild.
    	lineMap = new HashMap<String, String>();
    	if (condModel != null) {
    		condModel.createLineMap(lineMap, conditionMap, 0);
    	} else {
    		condModel = (ConditionModel) getChild(HIDDEN);
    		if (condModel != null) {
    			condModel.createLineMap(lineMap, conditionMap, 0);
    		} else {
    			condModel = (ConditionModel) getChild(READONLY);
    			if (condModel != null) {
    				condModel.createLineMap(lineMap, conditionMap, 0);
    			} else {
    				condModel = (ConditionModel) getChild(REQUIRED);
    				if (condModel != null) {
    					condModel.createLineMap(lineMap, conditionMap, 0);
    				}
    			}
    		}
    	}
    }
    
    /**
     * This method takes the HashMap of conditions, and based on the key value, generates the
     * nodes that will eventually appear on the conditional form.
     * 
     */
	private void buildConditionsMapIntoNodes(GroupingModel parentGrouping, int mapKey) {
    	
    		String elementNotIndicator = null;
    		String elementGroupIndicator = null;
    		
    		/* 
    		 * Each call handles one line of the map and then recurses on the next line.
    		 * Structure of the basic node hierarchy is as follows:
    		 * Overrides
    		 * |
    		 * --->hidden/readonly/etc
    		 * 		 |
    		 *       ---> condition
    		 *             |
    		 *             --> and/or
    		 *                  |
    		 *              --> A condition operator
    		 */   
    		
    		Node parentNode = parentGrouping.getGroupNode();
    		
    		Node not = null;
    		GroupingModel groupingModelForOperand = null;
    		GroupingModel groupModel = null;
    		
    		HashMap<String, GroupingModel> lineNodes = null;	
        	
        	// Keys must run from 0 to size - 1; recursion stops when mapKey reaches the size. A
        	// line whose group is RIGHTP (plain ")") does not recurse, so it is the last line
        	// built.
        	if (mapKey < conditionMap.size()) {
        		    			
    				HashMap<String, String> elementlineMap = this.conditionMap.get(new Integer(mapKey));
            		    				    				
    				//gets the group type(0 = RIGHTP, 1 = RIGHTP_AND, 2 = RIGHTP_OR, 3 = AND, and 4 = OR)
    				elementGroupIndicator = elementlineMap.get(GROUP_ELEMENT);
    				//if element group equals right parenthesis, jump down to create operator condition
    				if (elementGroupIndicator.equals((new Integer(RIGHTP)).toString())) {
    					
    					//put operand and the not in the correct place in the current group
    					elementNotIndicator = elementlineMap.get(NOT_ELEMENT);
                		// This == compares references, so it matches only when the map holds the
                		// NOT_ELEMENT instance itself. An equal string created elsewhere takes the
                		// else branch.
                		if (elementNotIndicator == NOT_ELEMENT) {
                			not = createNotNode(elementlineMap, parentNode);                			
                			createOperandNode(elementlineMap, not);                			
                		}
                		else {
                			createOperandNode(elementlineMap, parentNode);
                		}                			
    				} else {
    					//if group indicator is the same as the node name, nothing needs to be done with that node
    					int parentNodeGroupIndicator = getGroupTypeIndex(parentNode.getNodeName()); 
    					int currentNodeGroupIndicator = (new Integer(elementGroupIndicator)).intValue();
    					
    					lineNodes = new HashMap<String, GroupingModel>();
    					// Parent node names are "and", "or" or "condition". GROUP_TYPES2 maps
    					// these to 3, 4 or -999, so only a plain 'and' or 'or' line can reuse its
    					// parent group. ")and" and ")or" lines always go through createGroupNode.
    					if (parentNodeGroupIndicator == currentNodeGroupIndicator) {
    						groupModel = parentGrouping;
    						groupingModelForOperand = parentGrouping;    					
    					} else {    						
    						lineNodes = createGroupNode(elementGroupIndicator, parentGrouping, mapKey);
    						// GROUP_NODE_FOR_OPERAND is the group that receives this line's
    						// operand. GROUP_NODE is the group passed to the next line.
    						groupingModelForOperand = lineNodes.get(GROUP_NODE_FOR_OPERAND);
    						groupModel = lineNodes.get(GROUP_NODE);    						
    						
    						if (groupingModelForOperand == null) {
    							groupingModelForOperand = groupModel;
    						}
    						//note: from this point in the recursive function on,
    						
    						//all processing should be done with the new group variables
    						
    					}				
    					
    					//put operand and the not in the correct place in the current group
    					elementNotIndicator = elementlineMap.get(NOT_ELEMENT);
                		if (elementNotIndicator == NOT_ELEMENT) {
                			not = createNotNode(elementlineMap, groupingModelForOperand.getGroupNode());
                			
                			//creates operator condition and puts it on the not operator,
                			//which is already under the 'and' or 'or' operator
                			createOperandNode(elementlineMap, not);
                		}
                		else {
                			createOperandNode(elementlineMap, groupingModelForOperand.getGroupNode());
                		}
                		mapKey++;
                		// The next line is placed relative to groupModel, so recursion depth
                		// equals the number of lines.
                		buildConditionsMapIntoNodes(groupModel, mapKey);  		
    				}
    		}
    }
  
    /**
     * Method addConditionName. 
     * 
     * Creates a ConditionModel on the node model for this override, and associates
     * the incoming conditionName passed in as the value in the ConditionModel for various
     * purposes, including displaying it as the text for this child node.
     */
    public void addConditionName(String conditionName) {
        ConditionModel conditionModel = (ConditionModel) getChild(CONDITIONS);
    	// A null or empty name is replaced by a label from OverridesModel.createConditionLabel.
    	if (conditionName == null || conditionName.equals("")) { //$NON-NLS-1$
    		OverridesModel overridesModel = (OverridesModel) getParentModel();
            conditionName = overridesModel.createConditionLabel();
    	}
    	if (conditionModel == null) {
            conditionModel = new ConditionModel();
            addChild(CONDITIONS, conditionModel);
    	}  		
        
    	conditionModel.setDisplayText(conditionName);		
    }
    
    /**
     * Method createOperand. 
     * 
     * Creates the operand node (equals, value exists, target, etc) and appends it
     * under the parent node.
     */
    private Node createOperandNode(HashMap<String, String> elementlineMap, Node parentNode) {
    	// Only the equals branch and the final branch assign this. The value-exists and target
    	// branches return null.
    	Node operandNode = null;
    	
    	String elementOperand = elementlineMap.get(OPERAND_ELEMENT);
		
		if (elementOperand != null) {
			//value exists/does not exist: a 'not' around a case-insensitive match of the variable against an empty value;
			//if the parent is already a 'not', that 'not' is replaced by the match
			if (elementOperand.equals((new Integer(VALUE_EXISTS_INDEX)).toString()) || elementOperand.equals((new Integer(VALUE_EXISTS_INDEX + 1)).toString())) {
				// Builds not(matches ignoreCase="true" value="" (variable)) for operands 0 and 1.
				// When replacing a 'not' parent, the bare matches is appended at the end of the
				// grandparent, not at the old position.
				Node matches = DOMHelper.createElement((Element) getNode(), MATCHES_ELEMENT, false);	
                Node not = DOMHelper.createElement((Element) getNode(), NOT_ELEMENT, false);
                Node matchesIgnoreCase = DOMHelper.createAttr((Element) matches, IGNORE_CASE_ATTRIBUTE, true);
                Node noValueAttr = DOMHelper.createAttr((Element) matches, VALUE_ATTRIBUTE, true);
                matchesIgnoreCase.setNodeValue("true"); //$NON-NLS-1$
                noValueAttr.setNodeValue(""); //$NON-NLS-1$
                Node variable = DOMHelper.createElement((Element) matches, VARIABLE_ELEMENT, false);				
                DOMHelper.setElementText((Element) variable, elementlineMap.get(VARIABLE_ELEMENT));
                matches.appendChild(variable);
                if (NOT_ELEMENT.equals(parentNode.getNodeName())) {
                    Node parentsParentNode = parentNode.getParentNode();
                    parentsParentNode.removeChild(parentNode);
                    parentsParentNode.appendChild(matches);
                } else {
	                not.appendChild(matches);	                
		            parentNode.appendChild(not);	                
                }
			}
			else if (elementOperand.equals((new Integer(VALUE_EXISTS_INDEX + EQUALS_INDEX)).toString()) || elementOperand.equals((new Integer(VALUE_EXISTS_INDEX + EQUALS_INDEX + 1)).toString())) {
				operandNode = DOMHelper.createElement((Element) getNode(), EQUALS_OPERAND, false);
				Node variable = DOMHelper.createElement((Element) getNode(), VARIABLE_ELEMENT, false);
				Node literal = DOMHelper.createElement((Element) getNode(), LITERAL_ELEMENT, false);
				DOMHelper.setElementText((Element) variable, elementlineMap.get(VARIABLE_ELEMENT));
				DOMHelper.setElementText((Element) literal, elementlineMap.get(VALUE_ELEMENT));				
				operandNode.appendChild(variable);
				operandNode.appendChild(literal);
				parentNode.appendChild(operandNode);
			}
            //if it's one for a Target Node 
			else if (this.isTargetOperand(elementOperand)) {
				//if the target operand is General(ie, Remote, Local, Single, etc) the following code creates that node
				int elementOperandIndex = (new Integer(elementOperand)).intValue();
				// For indexes 32 to 39, this returns the general target element name for even
				// indexes and the empty filler for odd ones. Odd indexes therefore fall through to
				// the else branch.
				String elementOperandName = returnTargetOperand(elementOperand);
				Node targetSystem;
				String elementOperandText;

				if (elementOperandName != null && elementOperandName != "") { //$NON-NLS-1$
					targetSystem = DOMHelper.createElement((Element) getNode(), elementOperandName, false);
					parentNode.appendChild(targetSystem);	
				} else {
					// An odd index is a negated form, so stepping back one slot gives the name.
					// Example: 7 becomes 6, "Linux_x86_32".
					if ((elementOperandIndex % 2) != 0 ) {
						elementOperandIndex--;
					}
					elementOperandText = OPERAND_TYPES[elementOperandIndex];
                    //operands past the local target get a node of their own name; the others
                	//are wrapped in an operating systems condition
					if (elementOperandIndex >= LOCAL_TARGET) {
                        targetSystem = DOMHelper.createElement((Element) getNode(), elementOperandText, false);
                        parentNode.appendChild(targetSystem);  
                    } else {
    					// The result is operatingSystemsCondition/operatingSystemCondition whose
    					// text is the OPERAND_TYPES name.
    					Node operatingSystems = DOMHelper.createElement((Element) getNode(), OPERATING_SYSTEMS_CONDITION, false);
    					Node operatingSystem = DOMHelper.createElement((Element) getNode(), OPERATING_SYSTEM_CONDITION, false);
    					DOMHelper.setElementText((Element) operatingSystem, elementOperandText);
    					parentNode.appendChild(operatingSystems);
    					operatingSystems.appendChild(operatingSystem);  
                    }
				}
			} else {
				operandNode = DOMHelper.createElement((Element) getNode(), elementOperand, false);				
				//sets the text on the operand node, and appends it to the parent
	        	DOMHelper.setElementText((Element) operandNode, elementOperand);				
				
				parentNode.appendChild(operandNode);
			}
		}    	
    	return operandNode;    	
    }
    
    /**
     * Method createNot. 
     * 
     * Creates the NOT node that goes between the parent node and the operand node
     */
    private Node createNotNode(HashMap<String, String> elementlineMap, Node parentNode) {
		Node not = DOMHelper.createElement((Element) getNode(), NOT_ELEMENT, false);
		//attaches not to appropriate parent node
		parentNode.appendChild(not);
		return not;				
    }
    
    /**
     * Method createGroupNode. 
     * 
     * This method creates the group nodes and determines where they fit in the existing 
     * node structure.  For example, if this node is coming in off the right, then we need
     * to check if there are any 'and' or 'or' conditions to the right that need to be adjusted
     * to take this group node as their parent because this group node represents a left parenthesis.
     */
    private HashMap<String, GroupingModel> createGroupNode(String elementGroup, GroupingModel parentGrouping, int mapKey) {
    	Node groupNode = null;
    	GroupingModel groupModel = null;
    	GroupingModel groupingModelForOperand = null;
    	Node parentNode = parentGrouping.getGroupNode();
    	    	
		Node nextHigherNode = null;
		GroupingModel nextHigherGroup = null; 

		//holds the two return values (group node for the operand and group node)
		
		HashMap<String, GroupingModel> lineNodes = new HashMap<String, GroupingModel>();
		
    	//gets the group type(1 = RIGHTP_AND, 2 = RIGHTP_OR, 3 = AND, and 4 = OR), goes to appropriate section
    	switch((new Integer(elementGroup)).intValue()) {
    	case RIGHTP_AND:  				
			boolean continueToLoop;
    		//create group node
    		groupNode = DOMHelper.createElement((Element) getNode(), AND_NODE, false);
    		groupModel = new GroupingModel();
    		groupModel.setGroupNode(groupNode);
    		groupModel.setGroupName(GROUP_TYPES2[RIGHTP_AND]);
    		
    		// ")and": a new 'Pand' goes straight under a 'Por' or under the condition. Otherwise
    		// the ancestors are climbed to find where it belongs.
    		continueToLoop = true;
    		//if parent node is a 'Por' or the condition, put the new group model directly under the parent group model
			if (GROUP_TYPES2[RIGHTP_OR].equals(parentGrouping.getGroupName()) || "condition".equals(parentGrouping.getGroupName())) { //$NON-NLS-1$
				nextHigherNode = groupNode;
				nextHigherGroup = groupModel;
				groupingModelForOperand = groupModel;
				parentNode.appendChild(nextHigherNode);
				parentGrouping.addChild(GROUP, nextHigherGroup);
				lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
				lineNodes.put(GROUP_NODE, groupModel);
			}
			else {
				//point to the parent of this node (this might be an 'and' or 'or' node)
				nextHigherNode = parentGrouping.getGroupNode();
				nextHigherGroup = parentGrouping;
				
				while (continueToLoop) {
					// An existing 'Pand' ancestor is reused instead of nesting a second one. The
					// operand goes to the original parent grouping.
					if (GROUP_TYPES2[RIGHTP_AND].equals(nextHigherGroup.getGroupName()) && !groupNode.equals(nextHigherNode)) {
						groupNode = nextHigherNode;
						groupModel = nextHigherGroup;
						groupingModelForOperand = parentGrouping;
						
						lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
						lineNodes.put(GROUP_NODE, groupModel);
						
						continueToLoop = false;
					}
					//if parent in this loop is a 'Por', attach the new 'Pand' under it
					else if (GROUP_TYPES2[RIGHTP_OR].equals(nextHigherGroup.getGroupName())) {
						//attach this node to the parent
						nextHigherNode.appendChild(groupNode);
						nextHigherGroup.addChild(GROUP, groupModel);
						
						//reset nextHigher to this node
						nextHigherNode = groupNode;
						nextHigherGroup = groupModel;

						groupingModelForOperand = nextHigherGroup;
						
						lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
						lineNodes.put(GROUP_NODE, groupModel);
							
						continueToLoop = false;
					}
					else {
						// A parent with no model counts as the condition.
						GroupingModel tempGroup = (GroupingModel) nextHigherGroup.getParentModel();
						String nextParentNodeName = "condition"; //$NON-NLS-1$
						
						if (tempGroup != null ) {
							nextParentNodeName = tempGroup.getGroupName();
						}
						if (!AND_NODE.equals(nextParentNodeName) &&
							!OR_NODE.equals(nextParentNodeName) &&					
							!("P" + AND_NODE).equals(nextParentNodeName)) {				 //$NON-NLS-1$
							Node tempParentNode;
							GroupingModel tempParentGroup;
							
							tempParentGroup = (GroupingModel) nextHigherGroup.getParentModel();
							tempParentNode = nextHigherNode.getParentNode();
							
							// When the ancestor's parent is not 'and', 'or' or 'Pand', the new
							// 'Pand' takes the ancestor's place in both the DOM and the model tree
							// and adopts it.
							tempParentNode.removeChild(nextHigherNode);
							tempParentGroup.removeChild(GROUP, nextHigherGroup);

							//set up operator node
							tempParentNode.appendChild(groupNode);
							tempParentGroup.addChild(GROUP, groupModel);
								
							//set up node for next lowest operator node
							groupNode.appendChild(nextHigherNode);							
							groupModel.addChild(GROUP, nextHigherGroup);

							//reset nextHigher to this node
							nextHigherNode = groupNode;
							nextHigherGroup = groupModel;
							groupingModelForOperand = parentGrouping;

							lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
							lineNodes.put(GROUP_NODE, groupModel);
							
							continueToLoop = false;								
	
						}
					}
					// Model and node are moved up together so the DOM and GroupingModel trees stay
					// aligned.
					if (continueToLoop) {
						nextHigherGroup = (GroupingModel) nextHigherGroup.getParentModel();
						nextHigherNode = nextHigherGroup.getGroupNode();						
					}
				} 
			}
    		break;
    	case RIGHTP_OR:    				
    		groupNode = DOMHelper.createElement((Element) getNode(), OR_NODE, false);
    		groupModel = new GroupingModel();
    		groupModel.setGroupNode(groupNode);
    		groupModel.setGroupName(GROUP_TYPES2[RIGHTP_OR]);
    		
			//if parent node is 'cond', create pOR directly under cond
			if (!(parentNode.getNodeName()).equals("condition")) { //$NON-NLS-1$
				// ")or" outside the condition: an existing 'Por' ancestor is reused, and a 'Pand'
				// ancestor is wrapped by the new 'Por'. Reaching a group whose parent is the
				// condition hands off to switchNodeParent.
				continueToLoop = true;
				//point to the parent of this node (this might be an 'and' or 'or' node)
				nextHigherNode = parentNode;
				nextHigherGroup = parentGrouping;
				
				while (continueToLoop) {
					if (GROUP_TYPES2[RIGHTP_OR].equals(nextHigherGroup.getGroupName()) && !groupNode.equals(nextHigherNode)) {
						groupNode = nextHigherNode;
						groupModel = nextHigherGroup;
						groupingModelForOperand = parentGrouping;
						
						lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
						lineNodes.put(GROUP_NODE, groupModel);
						
						continueToLoop = false;
					}
					//if parent in this loop is a 'Pand', the new 'Por' takes its place and holds it
					else if (GROUP_TYPES2[RIGHTP_AND].equals(nextHigherGroup.getGroupName()) && !groupNode.equals(nextHigherNode)) {
						//set up new groupNode vars to take place of higher nodes
						Node tempParentNode;
						GroupingModel tempParentGroup;
						
						tempParentNode = nextHigherNode.getParentNode();
						tempParentGroup = (GroupingModel) nextHigherGroup.getParentModel();
						
						tempParentNode.removeChild(nextHigherNode);
						tempParentGroup.removeChild(GROUP, nextHigherGroup);
						
						//set up node for next higher operator node
						tempParentNode.appendChild(groupNode);
						tempParentGroup.addChild(GROUP, groupModel);
							
						//set up node for next lowest operator node
						groupNode.appendChild(nextHigherNode);							
						groupModel.addChild(GROUP, nextHigherGroup);	
						
						groupingModelForOperand = parentGrouping;
						lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
						lineNodes.put(GROUP_NODE, groupModel);
						
						continueToLoop = false;
					}
					else {
						GroupingModel tempGroup = (GroupingModel) nextHigherGroup.getParentModel();
						String nextParentNodeName = "condition";		 //$NON-NLS-1$
						
						if (tempGroup != null ) {
							nextParentNodeName = tempGroup.getGroupName();
						}
						// The climb stops only at a group whose parent is the condition. Groups in
						// between are passed over.
						if ("condition".equals(nextParentNodeName)) {		 //$NON-NLS-1$				
	
							//set up node for next lowest operator node to hold the parent's data
							lineNodes = this.switchNodeParent(groupModel, nextHigherGroup, lineNodes); 

							continueToLoop = false;								
	
						}
					}
					if (continueToLoop) {
						nextHigherGroup = (GroupingModel) nextHigherGroup.getParentModel();
						nextHigherNode = nextHigherGroup.getGroupNode();					
					}
				}
			}
			else {    				
				nextHigherNode = groupNode;
				nextHigherGroup = groupModel;
				
				//appends group node to appropriate parent
	            parentNode.appendChild(nextHigherNode);
	            parentGrouping.addChild("GROUP", nextHigherGroup); //$NON-NLS-1$
				groupingModelForOperand = groupModel;
				lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
				lineNodes.put(GROUP_NODE, groupModel);
			} 			
    		break;
    	// A plain 'and' always opens a new 'and' under the current parent, and the operand goes
    	// inside it.
    	case AND:
    		groupNode = DOMHelper.createElement((Element) getNode(), AND_NODE, false);
    		groupModel = new GroupingModel();
    		groupModel.setGroupNode(groupNode);
    		groupModel.setGroupName(AND_NODE);
    		//attach new and node to parent node
			parentNode.appendChild(groupNode);
			parentGrouping.addChild(GROUP, groupModel);
			nextHigherNode = groupNode;
			nextHigherGroup = groupModel;
			
			groupingModelForOperand = groupModel;
			lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
			lineNodes.put(GROUP_NODE, groupModel);
    		break;		
    	case OR:
    		//create group node
    		groupNode = DOMHelper.createElement((Element) getNode(), OR_NODE, false);
    		groupModel = new GroupingModel();
    		groupModel.setGroupNode(groupNode);
    		groupModel.setGroupName(OR_NODE);
			//if parent node is 'cond', create OR directly under cond
			if (!(parentNode.getNodeName()).equals("condition")) { //$NON-NLS-1$
				//point to the parent of this node, which might not be an 'or' node
				continueToLoop = true;
				nextHigherNode = parentNode;
				nextHigherGroup = parentGrouping;
			    
				// A plain 'or' reuses the nearest 'or' ancestor, keeping the operand in the
				// current grouping. Under a 'Pand' or 'Por', it is added as a new child there
				// instead.
				while (continueToLoop) {
					if (!"condition".equals(nextHigherGroup.getGroupName()) && //$NON-NLS-1$
						OR_NODE.equals(nextHigherGroup.getGroupName())) {
						groupNode = nextHigherNode;
						groupModel = nextHigherGroup;
						groupingModelForOperand = parentGrouping;
						lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
						lineNodes.put(GROUP_NODE, groupModel);
						
						continueToLoop = false;
					}
					//if parent in this loop node is a pand or por, then create 'or' and place it at this location in tree
					else if (GROUP_TYPES2[RIGHTP_AND].equals(nextHigherGroup.getGroupName()) ||
							 GROUP_TYPES2[RIGHTP_OR].equals(nextHigherGroup.getGroupName())) {
						//set up new groupNode vars to take place of higher nodes
						nextHigherNode.appendChild(groupNode);
						// Inside a parenthesised group, the new 'or' stays local to that group and
						// receives the operand.
						nextHigherGroup.addChild(GROUP, groupModel);
						
						groupingModelForOperand = groupModel;
						lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
						lineNodes.put(GROUP_NODE, groupModel);
						continueToLoop = false;
					}
					else {
						GroupingModel tempGroup = (GroupingModel) nextHigherGroup.getParentModel();
						String nextParentNodeName = "condition";		 //$NON-NLS-1$
						
						if (tempGroup != null ) {
							nextParentNodeName = tempGroup.getGroupName();
						}
						// Only ancestors directly under something other than 'and' or 'or' are
						// rearranged here.
						if (!OR_NODE.equals(nextParentNodeName) && !AND_NODE.equals(nextParentNodeName)) {
							if (OR_NODE.equals(nextHigherGroup.getGroupName())) {
								nextHigherNode.appendChild(groupNode);
								nextHigherGroup.addChild(GROUP, groupModel);

								//reset nextHigher to this node
								nextHigherNode = groupNode;
								nextHigherGroup = groupModel;
								
								groupingModelForOperand = groupModel;
								lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
								lineNodes.put(GROUP_NODE, groupModel);
								
								continueToLoop = false;								
		
							}
							//if this node is an 'and' or the condition, the new OR node takes over its place
							if (AND_NODE.equals(nextHigherGroup.getGroupName()) ||
								"condition".equals(nextHigherGroup.getGroupName())) { //$NON-NLS-1$

							
								// This is where 'and' binds tighter than 'or'. The new 'or' takes
								// the place of the 'and' group or the condition, and the existing
								// group becomes its child. Example: lines "A and", "B or", "C )"
								// build condition/or(and(A, B), C).
								lineNodes = this.switchNodeParent(groupModel, nextHigherGroup, lineNodes);

								continueToLoop = false;								
		
							}
						}
					}
					if (continueToLoop) {
						nextHigherGroup = (GroupingModel) nextHigherGroup.getParentModel();
						nextHigherNode = nextHigherGroup.getGroupNode();						
					}
				}
			}
			else {
				nextHigherNode = groupNode;
				nextHigherGroup = groupModel;
				
				//appends group node to appropriate parent
	            parentNode.appendChild(nextHigherNode);
	            parentGrouping.addChild(GROUP, nextHigherGroup);
				groupingModelForOperand = nextHigherGroup;
				lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
				lineNodes.put(GROUP_NODE, groupModel);			
			}    	    				
    		break;		
    	default:	
    		break;
    
    	}
    	return lineNodes;
    }
    
    /**
     * Method isTargetOperand. 
     * 
     * Returns true if the operand is a Target operand (Windows, Linux 32, local, remote, etc).
     */
    private boolean isTargetOperand(String operand) {
        int incomingOperand = (new Integer(operand)).intValue();
        // True for 4 to 39, which covers both specific operating system targets and general
        // targets.
        if (incomingOperand >= HAS_SPECIFIC_TARGET_OPERAND_BEGINNING && incomingOperand < OPERAND_TYPES.length) {
        	return true;
        } else {
            return false;
        }
    }
    
	/**
	 * Method createNewConditionModel
	 * 
	 * This creates a node to hold the conditional information for the 
	 * hidden, readonly, required or default data node (ie, the child Node for the parent
	 * action node)
	 */
	private void createNewConditionModel(Node conditionNode) {
		//this creates hidden node and sets condition node underneath
		if (setNodeConditionActionsFromMap(HIDDEN, HIDDEN_ACTION, conditionNode)) {
            // The model is registered in the parent's hidden map only when a hidden action was
            // actually created.
            OverridesModel overridesModel = (OverridesModel) getParentModel();
            overridesModel.addOverrideModelToHiddenOverrideMap(this);
		}
    	
		//this creates readonly node and sets condition node underneath
		if (setNodeConditionActionsFromMap(READONLY, READONLY_ACTION, conditionNode)) {
            OverridesModel overridesModel = (OverridesModel) getParentModel();
            overridesModel.addOverrideModelToReadOnlyOverrideMap(this);
		}
    	
		//this creates required node and sets condition node underneath
		if (setNodeConditionActionsFromMap(REQUIRED, REQUIRED_ACTION, conditionNode)) {
            OverridesModel overridesModel = (OverridesModel) getParentModel();
            overridesModel.addOverrideModelToRequiredOverrideMap(this);
		}
		
        //this creates defaultDataOverrides node and defaultData node and sets condition node underneath
        if (setNodeConditionActionsFromMap(DEFAULT_DATA, DEFAULTDATA_ACTION, conditionNode)) {
            OverridesModel overridesModel = (OverridesModel) getParentModel();
            overridesModel.addOverrideModelToDefaultDataOverrideMap(this);
        }
		
	}
	
	/**Method getGroupTypeIndex
	 * returns the index value of the group that has the String value of 'group'.
	 * For example, if the index value of RIGHTP_AND in GROUP_TYPES2 is 1, then 
	 * the incoming String "Pand" will cause this method to return 1 as the value.
	 */
	private int getGroupTypeIndex(String group) {
		// Example: "Pand" returns 1. Names not in GROUP_TYPES2, such as "condition", return -999,
		// which never matches a line's group index.
		int index = 0;
		while (index < GROUP_TYPES2.length && !(group.equals(GROUP_TYPES2[index]))) {
			index++;
		}	
		if (index >= GROUP_TYPES2.length) {
			index = -999;
		}
		return index;
	}
	
	/** Method switchNodeParent
	 * 
	 *  This method is used to switch a node around so that the lower level 
	 *  operator node gets the parent node of the higher level operator node
	 */
	private HashMap<String, GroupingModel> switchNodeParent(GroupingModel groupModel, 
												GroupingModel nextHigherGroup, 
												HashMap<String, GroupingModel> lineNodes) {
		Node nextHigherNode = nextHigherGroup.getGroupNode();
		Node groupNode = groupModel.getGroupNode();
		GroupingModel groupingModelForOperand = null;
		
		// Condition branch: the new group becomes the only child of the condition node. Every DOM
		// child of the condition node and every GROUP child model moves under it, and the line's
		// operand goes into the new group.
		if ("condition".equals(nextHigherGroup.getGroupName())) { //$NON-NLS-1$
			//move the child groups under the new lower group, move the child nodes of the higher
			//node under the new lower node, and then add the new lower node to the higher node
			
			Vector<GroupingModel> groupsBeneath = new Vector<GroupingModel>(nextHigherGroup.<GroupingModel>getChildren(GROUP));
			Iterator<GroupingModel> groupsIterator = groupsBeneath.iterator();
			
			while (groupsIterator.hasNext()) {
				GroupingModel model = groupsIterator.next();
				nextHigherGroup.removeChild(GROUP, model);
	    		groupModel.addChild(GROUP, model);    				    				
			}
			nextHigherGroup.addChild(GROUP, groupModel);
			
			// Always taking the first child keeps this loop correct while the child list shrinks
			// on each removal.
			while (nextHigherNode.hasChildNodes()) {
		    	Node next = nextHigherNode.getFirstChild();
		    	nextHigherNode.removeChild(next);		    
		    	groupNode.appendChild(next);
		    }			    	
		    
		    nextHigherNode.appendChild(groupNode);
		    groupingModelForOperand = groupModel;
		} else {
			// Other branch: the new group replaces nextHigherGroup in its parent and then adopts
			// it as a child. The operand stays in the old higher group.
			Node tempParentNode = nextHigherNode.getParentNode();
			GroupingModel tempParentGroup = (GroupingModel) nextHigherGroup.getParentModel();
			tempParentGroup = (GroupingModel) nextHigherGroup.getParentModel();
			tempParentNode.removeChild(nextHigherNode);
			tempParentGroup.removeChild(GROUP, nextHigherGroup);

			//set up node for next higher operator node
			tempParentNode.appendChild(groupNode);
			tempParentGroup.addChild(GROUP, groupModel);
				
			//set up node for next lowest operator node
			groupNode.appendChild(nextHigherNode);							
			groupModel.addChild(GROUP, nextHigherGroup);	
			
			groupingModelForOperand = nextHigherGroup;
		}
		lineNodes.put(GROUP_NODE_FOR_OPERAND, groupingModelForOperand);
		lineNodes.put(GROUP_NODE, groupModel);
		return lineNodes;
	}
    
	/**
	 * Method returnTargetOperand. 
	 * 
	 * Returns the text associated with the incoming operand code for the general target operands,
	 * or null for other operands.
	 */
	private String returnTargetOperand(String operand) {
		String operandString = null;
        int operandIndex = (new Integer(operand)).intValue();
        // Accepts 32 to 39. Odd indexes return the empty filler from OPERAND_TYPES.
        if (operandIndex >= LOCAL_TARGET && operandIndex <= MULTIPLE_TARGET + 1) { 
            operandString = OPERAND_TYPES[operandIndex];
        } 
        return operandString;
	}
	
	/**
	 * Method removeChildConditionNodesWithName. 
	 * 
	 * Removes any condition nodes that are direct children of the actionNode passed as a parameter
	 * if their 'name' attribute equals the condition name associated with this model.
	 */
	@SuppressWarnings("unused")
	private void removeChildConditionNodesWithName(String conditonName, Node actionNode) {
		Node next;
		//remove old conditions that have the condition name
		NodeList childNodes = actionNode.getChildNodes();
		for(int i = 0; i < childNodes.getLength(); i++) {
			next = childNodes.item(i);
			// The comparison uses getConditionName(); conditonName only has to be non-null.
			if (next.getNodeName().equals(CONDITION) && conditonName != null && next.hasAttributes() && next.getAttributes().getNamedItem("name") != null) { //$NON-NLS-1$
				if (getConditionName().equals(next.getAttributes().getNamedItem("name").getNodeValue())){ //$NON-NLS-1$
					actionNode.removeChild(next);
				}
			}
		}
	}
}
