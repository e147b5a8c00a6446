package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * VariableConditionUtils.java
 * 
 * This is a static utility for VariableConditions of controls and sections.
 */

public class VariableConditionUtils {

	private static final String copyright = "(C) Copyright Example Corp. 2009."; //$NON-NLS-1$

	/**
	 * Constants representing the available condition types in their natural order
	 */
	public static final String[] CONDITION_TYPES = {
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
	 * Constants representing the available condition types
	 */
	public static final int VALUE_EXISTS_INDEX = 0;
	/**
	 * Constants representing the available condition types
	 */
	public static final int EQUALS_INDEX =  2;

	/**
	 * Constants representing the available condition types
	 */
	public static final int WINDOWS_TARGET_INDEX = 4; 
	/**
	 * Constants representing the available condition types
	 */
	public static final int LINUX_32_TARGET = 6; 
	/**
	 * Constants representing the available condition types
	 */
	public static final int LINUX_64_TARGET = 8;	
	/**
	 * Constants representing the available condition types
	 */
	public static final int LINUX_POWER_TARGET = 10;	
	/**
	 * Constants representing the available condition types
	 */
	public static final int AIX_TARGET = 12; 
	/**
	 * Constants representing the available condition types
	 */
	public static final int SUN_32_TARGET = 14;
	/**
	 * Constants representing the available condition types
	 */
	public static final int SUN_64_TARGET = 16;
	/**
	 * Constants representing the available condition types
	 */
	public static final int HP_PARISC_TARGET = 18;
	/**
	 * Constants representing the available condition types
	 */
	public static final int HP_ITANIUM_TARGET = 20; 
	/**
	 * Constants representing the available condition types
	 */
	public static final int I5_TARGET = 22; 
	/**
	 * Constants representing the available condition types
	 */
	public static final int SUN_SPARC_32_TARGET = 24; 
	/**
	 * Constants representing the available condition types
	 */
	public static final int SUN_SPARC_64_TARGET = 26; 
	/**
	 * Constants representing the available condition types
	 */
	public static final int Z_LINUX_32_TARGET = 28; 
	/**
	 * Constants representing the available condition types
	 */
	public static final int Z_LINUX_64_TARGET = 30; 

	/**
	 * Constants representing the available condition types
	 */
	public static final int LOCAL_TARGET = 32;
	/**
	 * Constants representing the available condition types
	 */
	public static final int REMOTE_TARGET = 34;
	/**
	 * Constants representing the available condition types
	 */
	public static final int SINGLE_TARGET = 36;
	/**
	 * Constants representing the available condition types
	 */
	public static final int MULTIPLE_TARGET = 38;
	
	/**
	 * A single space separator
	 */
	public static final String SPACE = " "; //$NON-NLS-1$

	// Grouping types for variable conditions
	/**
	 * The type ")" starts a new line.  Any other type either ends the condition line or adds to it.
	 */
	public static final String GROUPING_TYPES[] = {
		"\u0029",
		"\u0029" + SPACE + MainPlugin.getDefault().getResourceString("variable_condition_wizard_operator_and"), //$NON-NLS-1$ //$NON-NLS-2$
		"\u0029" + SPACE + MainPlugin.getDefault().getResourceString("variable_condition_wizard_operator_or"), //$NON-NLS-1$ //$NON-NLS-2$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_operator_and"), //$NON-NLS-1$
		MainPlugin.getDefault().getResourceString("variable_condition_wizard_operator_or"), //$NON-NLS-1$
	};
	
	/**
	 * Used to match a numerical literal
	 */
	public static final Pattern NUMBER = Pattern.compile("(?<![\\$a-zA-Z_])[0-9]+(?:\\.[0-9]+)?|[0-9]*\\.[0-9]+(?![a-zA-Z_])"); //$NON-NLS-1$
	
	/**
	 * Used to match a boolean literal
	 */
	public static final Pattern BOOLEAN = Pattern.compile("(?<![\\$a-zA-Z0-9_])(true|false)(?![a-zA-Z0-9_])", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$
	
	// Control variables
	/**
	 * Conditional action: hide
	 */
	public static final int CONDITIONAL_HIDE = 0;
	/**
	 * Conditional action: read only
	 */
	public static final int CONDITIONAL_READONLY = 1;
	/**
	 * Conditional action: required
	 */
	public static final int CONDITIONAL_REQUIRED = 2;
	/**
	 * Conditional action: default value
	 */
	public static final int CONDITIONAL_DEFAULT = 3;


	/**
	 * Create a common group for both controls and sections.
	 * @param parent
	 */
	public static Group createConditionGroup(final Composite parent) {
		// The group keeps default grid data, so it does not fill its parent, and it stacks
		// children in one column.
		final Group group = new Group(parent, SWT.NONE);
		group.setLayoutData(GridDataFactory.swtDefaults().create());
		group.setLayout(new GridLayout(1, false));
		return group;
	}

	/**
	 * Return the pseudocode representation of the given condition controls.
	 * @param actionControls The array containing the action fields (checkButtons)
	 * @param linesInConditionMap The map of all of the composites to the contained conditions
	 * @param fieldsComp The comp passed in if an original added condition is being edited.
	 * @param variableName The name of the variable from which a condition is being built
	 * @return the pseudocode representation
	 */
	public static String getConditionPseudocode (final Control[] actionControls, final Map<Composite, Vector<Control[]>> linesInConditionMap, final Composite fieldsComp, final String variableName) {
		// This text replaces the whole pseudocode while any line still lacks a variable or
		// condition selection.
		final String pseudoCodeIncomplete = MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_incomplete"); //$NON-NLS-1$

		String condition = ""; //$NON-NLS-1$
		String conditionAction = ""; //$NON-NLS-1$
		String pseudocode = ""; //$NON-NLS-1$
		Text valueField;
		boolean actionSet = false;
		boolean isComplete = true;

		// build the condition
		Vector<Control[]> conditionLinesVector = linesInConditionMap.get (fieldsComp);
		// fieldsComp must be a key of the map; otherwise get returns null and size() throws. Each
		// line holds, in order, the variable Combo, the condition Combo, the value Text and the
		// grouping Combo, and the casts below fail if that order changes.
		for (int i = 0; i < conditionLinesVector.size(); ++i) {
			final Control[] line = (conditionLinesVector.get (i));

			// Pickup the variableCombo
			Combo variableCombo = (Combo) line[0];
			// Breaking leaves a partial condition string. It is never shown because the incomplete
			// message replaces it.
			if (variableCombo.getSelectionIndex() == -1) {
				// var not yet assigned.. lines are incomplete
				isComplete = false;
				break;
			}
			condition += (variableCombo.getItem (variableCombo.getSelectionIndex()) + SPACE);

			// Pickup the condition and parameter
			Combo conditionCombo = (Combo) line[1];
			if (conditionCombo.getSelectionIndex() == -1) {
				// condition type not yet assigned.. lines are incomplete
				isComplete = false;
				break;
			}
			condition += (conditionCombo.getItem (conditionCombo.getSelectionIndex()) + SPACE);

			// Pickup the condition value field if its enabled
			valueField = ((Text) line[2]);
			// A value is added only when the field is editable and not empty; a read-only value
			// field adds nothing.
			if (valueField.getEditable() && (null != valueField.getText()) && !valueField.getText().equals("")) { //$NON-NLS-1$
				condition += (valueField.getText() + SPACE);
			}

			// Pickup the grouping
			Combo groupingCombo = ((Combo) line[3]);
			// No check for -1 is made here, so the grouping combo must always have a selection or
			// getItem throws.
			condition += groupingCombo.getItem (groupingCombo.getSelectionIndex()) + SPACE;
			// A line break follows every odd index except the last, giving two lines per row. With
			// five lines (0 to 4), breaks follow 1 and 3, which gives rows "0 1", "2 3" and "4".
			if ((i > 0) && (i % 2 != 0) && (i != conditionLinesVector.size() - 1)) {
				condition += CommonConstants.NEW_LINE;
			}
		}

		// A closing line break always separates the condition from the action list.
		condition += CommonConstants.NEW_LINE;

		// Only checked, enabled buttons with non-null data count, joined by commas. An enabled,
		// non-empty text field is quoted and gets a leading "and" only if a button action was
		// added before it. Buttons with data A and B followed by text x give ' A, B and "x" '.
		for (Control control : actionControls) {
			if (control instanceof Button) {
				Button checkButton = (Button) control;
				if (checkButton.getSelection() && checkButton.getEnabled()) {
					if (null != checkButton.getData()) {
						if (actionSet) {
							conditionAction += ","; //$NON-NLS-1$
						}
						actionSet = true;
						conditionAction += (SPACE + checkButton.getData());
					}
				}
			} else if (control instanceof Text) {
				Text textField = (Text) control;
				if (null != textField.getText() && !textField.getText().equals("") && textField.isEnabled()) { //$NON-NLS-1$
					if (actionSet) {
						conditionAction += SPACE + MainPlugin.getDefault().getResourceString("variable_condition_wizard_operator_and"); //$NON-NLS-1$;
					}
					conditionAction += SPACE + "\"" + textField.getText() + "\"" + SPACE;  //$NON-NLS-1$//$NON-NLS-2$
				}
			}
		}

		// Actions are built even for incomplete lines but are dropped here along with the
		// condition.
		if (!isComplete) {
			// the lines are not complete yet
			pseudocode = pseudoCodeIncomplete;
		} else {
			// The message arguments are, in order, the condition, the variable name and the
			// actions.
			pseudocode = MainPlugin.getDefault().format("variable_condition_wizard_pseudocode_msg", new String[] { condition, variableName, conditionAction }); //$NON-NLS-1$
		}

		return pseudocode;

	}

	
}
