/*
 * Filters the Session Manager's PendingFileRenameOperations multi-string value at install time,
 * dropping every entry pair that mentions the resolved target directory and writing the rest back.
 * The setter stores the directory unresolved; execute resolves it and reads the value through the
 * win32 registry service that build declares as required. It walks the strings two at a time as
 * source/destination pairs and rewrites the value with the kept pairs in their original order.
 * Failures are logged, not thrown.
 */
package com.ibm.jsdt.ismp.wizard.actions;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * This ISMP custom action reads the Windows registry's PendingFileRenameOperations REG_MULTI_SZ
 * value and removes every entry that refers to the target directory.
 *
 * <br>
 * <b>Note:</b> The execute() method for this action is invoked at install-time.
 *
 */
public class ModifyPendingFileRenameOperationsAction extends WizardAction {
    private static final String copyright1 = "Licensed Materials - Property of IBM. 5724-A57 5724-J10"; //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright IBM Corporation 2003, 2005. All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    private final String REG_SESSION_MANAGER = "System\\CurrentControlSet\\Control\\Session Manager";
    private final String REG_VALUE = "PendingFileRenameOperations";
    private final String REG_KEY = "HKEY_LOCAL_MACHINE";

    // The directory whose pending rename operations are removed.
    private String targetDirectory = "";

    public ModifyPendingFileRenameOperationsAction() {
    }

    public void setTargetDirectory(String targetDirectory) {
        this.targetDirectory = targetDirectory;
    }

    public String getTargetDirectory() {
        return this.targetDirectory;
    }

    public void execute(WizardBeanEvent event) {
        // An empty or unresolvable directory ends the action before the registry is touched; an
        // empty string would match every entry through indexOf, clearing the whole value.
        String resolvedTargetDirectory = resolveString(targetDirectory);
        String[] multiStringValues = null;
        if ((null == resolvedTargetDirectory) || (0 == resolvedTargetDirectory.length())) {
            return;
        }

        try {
            Win32RegistryService win32RegService = (Win32RegistryService)this.getService("win32RegistryService");
            // 4 is the HKEY_LOCAL_MACHINE root
            if (win32RegService.keyExists(4, REG_SESSION_MANAGER) &&
                win32RegService.valueExists(4, REG_SESSION_MANAGER, REG_VALUE)) {
                // The value is read and rewritten only when both the key and the value already
                // exist, so the action never creates them.
                multiStringValues = win32RegService.getMultiStringValue(4, REG_SESSION_MANAGER,
                                                                        REG_VALUE);

                if (null != multiStringValues) {

                    List multiStringsList = Arrays.asList(multiStringValues);
                    // Sized to the original length, the most it can hold, since entries are only
                    // kept or dropped.
                    Vector multiStringsVector = new Vector(multiStringValues.length);

                    // Steps by two because entries are read as source/destination pairs: elements
                    // i and i+1. With five entries, i takes 0, 2 and 4, and the last entry has no
                    // partner.
                    for (int i = 0; i < multiStringsList.size(); i += 2) {
                        String currentString = (String)multiStringsList.get(i);
                        // For an odd-length list the last entry is tested alone and kept only if
                        // it does not contain the directory.
                        boolean hasDestination = (i + 1 < multiStringsList.size());
                        String destinationString = hasDestination ? (String)multiStringsList.get(i + 1) : null;
                        // The match is a case-sensitive substring test, so any source/destination
                        // pair in which either entry contains the directory anywhere is dropped.
                        // Pairs with a null entry are dropped as well.
                        if ((null != currentString) && (-1 == currentString.indexOf(resolvedTargetDirectory)) &&
                            (!hasDestination ||
                             ((null != destinationString) && (-1 == destinationString.indexOf(resolvedTargetDirectory))))) {
                            multiStringsVector.add(currentString);
                            if (hasDestination) {
                                multiStringsVector.add(destinationString);
                            }
                        }
                    }

                    // Written back even when nothing was removed; if every pair was dropped, an
                    // empty array is stored.
                    win32RegService.setMultiStringValue(4, REG_SESSION_MANAGER, REG_VALUE,
                                                        (String[])multiStringsVector.toArray(new String[0]));
                }
            }
        }
        catch (Exception e) {
            // Any failure, including a failed service lookup or cast, is logged and execute
            // returns without throwing.
            logEvent(this, "err", e);
        }
    }

    /**
     * Declares the win32 registry service under the same name that execute looks up.
     */
    public void build(WizardBuilderSupport builder) {
        builder.putRequiredService("win32RegistryService");
    }

}
