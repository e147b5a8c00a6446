package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.productdef.FilePathWidget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Dialog for target settings. Each trace-level radio button and the file path widget is created
 * lazily on the first call to its getter, and later calls return that same instance.
 */
public class TargetSettingsDialog extends JDialog
{
    private JRadioButton solutionEnablerTraceLevelFiner;

    /**
     * Returns the solutionEnablerTraceLevelFinerButton.
     * @return JRadioButton solutionEnablerTraceLevelFinerButton.
     */
    protected JRadioButton getSolutionEnablerTraceLevelFinerButton()
    {

        if (solutionEnablerTraceLevelFiner == null)
        {
            String name = getMainManager().getResourceString("Target settings traceLevel finer radiobutton");
            solutionEnablerTraceLevelFiner = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSolutionEnablerTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            // The label's relation set may already hold a LABEL_FOR relation from a sibling
            // button. AccessibleRelationSet.add merges targets for the same key, so the label ends
            // up pointing at every level button created so far.
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, solutionEnablerTraceLevelFiner));
            AccessibleContext bac = solutionEnablerTraceLevelFiner.getAccessibleContext();
            // The spoken name joins the group label and the button text, e.g. "Trace level" and
            // "Finer" give "Trace level Finer". The support framework buttons use the same
            // resource keys, so only the label prefix tells the two groups apart.
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            // This is the reverse link to LABEL_FOR above; both are set so assistive tools can
            // navigate from either side.
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            solutionEnablerTraceLevelFiner.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            solutionEnablerTraceLevelFiner.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            // The listener is registered once, inside the null check. Moving it outside would add
            // another listener on every getter call.
            solutionEnablerTraceLevelFiner.addActionListener(new ActionListener()
            {
                /**
                 * Sets the level to TRACELEVEL_FINER when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    // The level is written only while this button is selected, so an action from a
                    // button that is not selected never overwrites the level chosen elsewhere.
                    if (solutionEnablerTraceLevelFiner.isSelected())
                    {
                        // This writes the enclosing dialog's field, not a local; whichever button
                        // in the group was selected last decides the value.
                        solutionEnablerTraceLevel = TraceLogger.TRACELEVEL_FINER;
                    }
                }
            });
        }

        return solutionEnablerTraceLevelFiner;
    }

    private JRadioButton solutionEnablerTraceLevelFinest;

    /**
     * Returns the solutionEnablerTraceLevelFinestButton.
     * @return JRadioButton solutionEnablerTraceLevelFinestButton.
     */
    protected JRadioButton getSolutionEnablerTraceLevelFinestButton()
    {

        if (solutionEnablerTraceLevelFinest == null)
        {
            String name = getMainManager().getResourceString("Target settings traceLevel finest radiobutton");
            solutionEnablerTraceLevelFinest = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSolutionEnablerTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, solutionEnablerTraceLevelFinest));
            AccessibleContext bac = solutionEnablerTraceLevelFinest.getAccessibleContext();
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            solutionEnablerTraceLevelFinest.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            solutionEnablerTraceLevelFinest.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            solutionEnablerTraceLevelFinest.addActionListener(new ActionListener()
            {

                /**
                 * Sets the level to TRACELEVEL_FINEST when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    if (solutionEnablerTraceLevelFinest.isSelected())
                    {
                        solutionEnablerTraceLevel = TraceLogger.TRACELEVEL_FINEST;
                    }
                }
            });
        }

        return solutionEnablerTraceLevelFinest;

    }

    private JRadioButton supportFrameworkTraceLevelFine;

    /**
     * Returns the supportFrameworkTraceLevelFineButton.
     * @return JRadioButton supportFrameworkTraceLevelFineButton.
     */
    protected JRadioButton getSupportFrameworkTraceLevelFineButton()
    {

        if (supportFrameworkTraceLevelFine == null)
        {
            // This group has its own label and field, independent of the solution enabler buttons.
            String name = getMainManager().getResourceString("Target settings traceLevel fine radiobutton");
            supportFrameworkTraceLevelFine = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSupportFrameworkTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, supportFrameworkTraceLevelFine));
            AccessibleContext bac = supportFrameworkTraceLevelFine.getAccessibleContext();
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            supportFrameworkTraceLevelFine.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            supportFrameworkTraceLevelFine.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            supportFrameworkTraceLevelFine.addActionListener(new ActionListener()
            {

                /**
                 * Sets the level to TRACELEVEL_FINE when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    if (supportFrameworkTraceLevelFine.isSelected())
                    {
                        // Sets supportFrameworkTraceLevel, not solutionEnablerTraceLevel. Copying
                        // a listener between groups must keep the field name right.
                        supportFrameworkTraceLevel = TraceLogger.TRACELEVEL_FINE;
                    }
                }
            });
        }

        return supportFrameworkTraceLevelFine;

    }

    private JRadioButton supportFrameworkTraceLevelFiner;

    /**
     * Returns the supportFrameworkTraceLevelFinerButton.
     * @return JRadioButton supportFrameworkTraceLevelFinerButton.
     */
    protected JRadioButton getSupportFrameworkTraceLevelFinerButton()
    {

        if (supportFrameworkTraceLevelFiner == null)
        {
            // Same resource key as the solution enabler "finer" button. The visible text is
            // identical, and the accessible name differs only through the label.
            String name = getMainManager().getResourceString("Target settings traceLevel finer radiobutton");
            supportFrameworkTraceLevelFiner = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSupportFrameworkTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, supportFrameworkTraceLevelFiner));
            AccessibleContext bac = supportFrameworkTraceLevelFiner.getAccessibleContext();
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            supportFrameworkTraceLevelFiner.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            supportFrameworkTraceLevelFiner.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            supportFrameworkTraceLevelFiner.addActionListener(new ActionListener()
            {

                /**
                 * Sets the level to TRACELEVEL_FINER when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    if (supportFrameworkTraceLevelFiner.isSelected())
                    {
                        // Only the support framework level changes here; the solution enabler
                        // setting is left as it is.
                        supportFrameworkTraceLevel = TraceLogger.TRACELEVEL_FINER;
                    }
                }
            });
        }

        return supportFrameworkTraceLevelFiner;

    }

    private JRadioButton supportFrameworkTraceLevelFinest;

    /**
     * Returns the supportFrameworkTraceLevelFinestButton.
     * @return JRadioButton supportFrameworkTraceLevelFinestButton.
     */
    protected JRadioButton getSupportFrameworkTraceLevelFinestButton()
    {

        if (supportFrameworkTraceLevelFinest == null)
        {
            String name = getMainManager().getResourceString("Target settings traceLevel finest radiobutton");
            supportFrameworkTraceLevelFinest = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSupportFrameworkTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, supportFrameworkTraceLevelFinest));
            AccessibleContext bac = supportFrameworkTraceLevelFinest.getAccessibleContext();
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            supportFrameworkTraceLevelFinest.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            supportFrameworkTraceLevelFinest.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            supportFrameworkTraceLevelFinest.addActionListener(new ActionListener()
            {

                /**
                 * Sets the level to TRACELEVEL_FINEST when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    if (supportFrameworkTraceLevelFinest.isSelected())
                    {
                        supportFrameworkTraceLevel = TraceLogger.TRACELEVEL_FINEST;
                    }
                }
            });
        }

        return supportFrameworkTraceLevelFinest;

    }

    private FilePathWidget filePathWidget;

    /**
     * Returns the same widget on every call, so any state set on it is kept between calls.
     */
    private FilePathWidget getFilePathWidget()
    {

        if (filePathWidget == null)
        {
            filePathWidget = new FilePathWidget();
        }
        return filePathWidget;
    }
}
