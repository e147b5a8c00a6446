package com.ibm.jsdt.deployer;

import com.ibm.jsdt.productdef.VariablePresentation;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.List;

/**
 * ParameterPanelFocusTraversalPolicy.java This class provides control over the tab order on the ParameterPanel. The
 * focusable components of the editable variables presented in the parameter panel are tabbable in the order in which
 * they appear.
 */
public class ParameterPanelFocusTraversalPolicy extends FocusTraversalPolicy {
	
	private List<VariablePresentation> variables;
	
	/**
	 * Instantiates a new parameter panel focus traversal policy.
	 * 
	 * @param variables the variable presentations
	 */
	public ParameterPanelFocusTraversalPolicy(List<VariablePresentation> variables) {
		this.variables = variables;
	}
	
	/**
	 * Is the variable editable.
	 * 
	 * @param vp the variable presentation
	 * 
	 * @return true if the variable is editable
	 */
	private boolean isEditable(VariablePresentation vp) {
		return vp.getParent().isEditable();
	}
	
	/**
	 * Gets the index of the variable presentation which holds this component.
	 * 
	 * @param component the component
	 * 
	 * @return the variable index or -1 if not found
	 */
	private int getVariableIndex(Component component) {
		for (VariablePresentation vp : variables) {
			if (vp.getFocusableComponents().contains(component)) {
				return variables.indexOf(vp);
			}
		}
		return -1;
	}
	
	/**
	 * Gets the component index.
	 * 
	 * @param variableIndex the variable index
	 * @param component the component
	 * 
	 * @return the component index or -1
	 */
	private int getComponentIndex(int variableIndex, Component component) {
		if (variableIndex == -1) {
			return -1;
		}
		return variables.get(variableIndex).getFocusableComponents().indexOf(component);
	}
	
	/**
	 * Gets the component in the direction specified.
	 * 
	 * @param variableIndex the variable index
	 * @param componentIndex the index into the variables list of components
	 * @param direction the direction
	 * 
	 * @return the component or null if there is no component in that direction
	 */
	private Component getComponent(int variableIndex, int componentIndex, int direction) {
		// Walks the variables from variableIndex in the given direction (+1 or -1), skipping
		// non-editable ones. It returns null once it passes either end of the list, so tabbing
		// does not wrap around. An index of -1 (component not found) never enters the loop and
		// gives null.
		for (int i = variableIndex; i >= 0 && i < variables.size(); i = i + direction) {
			VariablePresentation vp = variables.get(i);
			if (isEditable(vp)) {
				int start = direction > 0 ? 0 : vp.getFocusableComponents().size() - 1;
				if (i == variableIndex) {
					// Only the starting variable resumes at componentIndex; every later one starts
					// at its first or last component. componentIndex may be one past either end
					// (for example, 3 after the last of three components), in which case the inner
					// loop is skipped and the walk moves on to the neighbouring variable.
					start = componentIndex;
				}
				for (int j = start; j >= 0 && j < vp.getFocusableComponents().size(); j = j + direction) {
					Component c = (Component) vp.getFocusableComponents().get(j);
					// Hidden, disabled or non-focusable components are passed over rather than
					// ending the search.
					if (c.isFocusable() && c.isEnabled() && c.isVisible()) {
						return c;
					}
				}
			}
		}
		return null;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.FocusTraversalPolicy#getComponentAfter(java.awt.Container, java.awt.Component)
	 */
	@Override
    public Component getComponentAfter(Container aContainer, Component aComponent) {
		int variableIndex = getVariableIndex(aComponent);
		// For an unknown component this is -1 + 1 = 0, but variableIndex is still -1, so
		// getComponent returns null.
		int componentIndex = getComponentIndex(variableIndex, aComponent) + 1;
		return getComponent(variableIndex, componentIndex, 1);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.FocusTraversalPolicy#getComponentBefore(java.awt.Container, java.awt.Component)
	 */
	@Override
    public Component getComponentBefore(Container aContainer, Component aComponent) {
		int variableIndex = getVariableIndex(aComponent);
		int componentIndex = getComponentIndex(variableIndex, aComponent) - 1;
		return getComponent(variableIndex, componentIndex, -1);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.FocusTraversalPolicy#getDefaultComponent(java.awt.Container)
	 */
	@Override
    public Component getDefaultComponent(Container aContainer) {
		// The default component is always the first tabbable one.
		return getFirstComponent(aContainer);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.FocusTraversalPolicy#getFirstComponent(java.awt.Container)
	 */
	@Override
    public Component getFirstComponent(Container aContainer) {
		return getComponent(0, 0, 1);
	}
	
	/* (non-Javadoc)
	 * @see java.awt.FocusTraversalPolicy#getLastComponent(java.awt.Container)
	 */
	@Override
    public Component getLastComponent(Container aContainer) {
		int variableIndex = variables.size() - 1;
		if (variableIndex < 0) {
			return null;
		}
		VariablePresentation lastVP = variables.get(variableIndex);
		int componentIndex = lastVP.getFocusableComponents().size() - 1;
		return getComponent(variableIndex, componentIndex, -1);
	}
	
}
