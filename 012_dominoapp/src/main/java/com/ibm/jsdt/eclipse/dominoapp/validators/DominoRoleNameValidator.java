package com.ibm.jsdt.eclipse.dominoapp.validators;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.dominoapp.DominoAppPlugin;
import com.ibm.jsdt.eclipse.dominoapp.Role;

import java.util.TreeSet;

import org.eclipse.jface.dialogs.IInputValidator;

/**
 *
 * The validator verifies the following:<br>
 *   - No invalid characters are used<br>
 *   - The name does not exceed the maximum length<br>
 *   - No other role with the same name exists<br>
 *
 * 
 */
public class DominoRoleNameValidator extends Validator implements IInputValidator {
	
	/**
	 * Copyright notice string
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$
	
	
	/**
	 * The maximum length of a role name
	 */
	public static int MAX_ROLE_NAME_LENGTH = 15;
	
	
	/**
	 * Set of roles to check for existence, this should be persisted roles
	 */
	private TreeSet<Role> existingRoles; 
	
	/**
	 * The role being renamed if this is the case
	 */
	private Role roleToRename;
	
	
	/**
	 * Constructs a new role name validator.
	 * 
	 * @param roles a Set of roles to check for existence
	 * @param roleToRename this is the role we should ignore in the roles set, in case we are renaming a currently saved role
	 */
	public DominoRoleNameValidator(TreeSet<Role> roles, Role roleToRename) {
		super();
		//Characters that are not allowed in a role name
		setInvalidCharacters("~`!@#$%^*()=+{[}]|:;\"\\<>?/"); //$NON-NLS-1$
		// The set is held by reference, so roles added to it later are also checked.
		this.existingRoles = roles;
		this.roleToRename = roleToRename;
	}
	
	
	/**
	 * validates the role name
	 * 
	 * @param value role name
	 * @return true means this value is valid
	 */
	protected boolean checkCustomValidation(String value) {
		boolean valid = true;

		// Null or blank input is always invalid and never reaches the duplicate check.
		if(value != null && !value.trim().equals("")){ //$NON-NLS-1$

			// Length is counted after trimming, so "  Admin  " counts as 5 characters, not 9,
			// against the limit of 15.
			if (!(value.trim().length() > MAX_ROLE_NAME_LENGTH)){
			
		
				if (!verifyRoleDoesNotExist(value)){
					valid = false; 
					setErrorMessage(DominoAppPlugin.getResourceString("role_name_exists")); //$NON-NLS-1$
				}
			}else{
				valid = false; 
				setErrorMessage(DominoAppPlugin.getResourceString("role_name_max_length")); //$NON-NLS-1$
			}
				
			
			
		} else{
			valid = false;	
			setErrorMessage(""); //$NON-NLS-1$
		}
			
		return valid;
	}
	
	
	
	/**
	 * Simple check against entered role name and existing role names to make sure the name of the new role to be added doesn't already exist
	 * @param value role name to check against
	 * @return true if the role doesn't already exist
	 */
	public boolean verifyRoleDoesNotExist(String value){
		
		boolean retval = true;
		
		for(Role role : existingRoles){
			// Names match ignoring case, so "Admin" clashes with "ADMIN". The role being renamed
			// is skipped, so keeping its current name passes.
			if(role.getName().equalsIgnoreCase(value) && !role.equals(roleToRename)){
				retval = false;
			}
		}
		return retval;
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IInputValidator#isValid(java.lang.String)
	 */
	public String isValid(String newText) {
		
		// Clearing first makes the returned message reflect only this input; JFace treats a null
		// result as valid.
		setErrorMessage(null);
		validate(newText);
		return getErrorMessage();
	}

}
