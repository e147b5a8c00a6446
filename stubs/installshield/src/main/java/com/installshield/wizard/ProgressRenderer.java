/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard;

import com.installshield.util.Progress;
import com.installshield.wizard.swing.SwingProgressRendererImpl;

import javax.swing.SwingUtilities;

/** The bean that shows an action's progress; its Swing implementation draws it. */
public class ProgressRenderer extends WizardBean {

    private SwingProgressRendererImpl impl;

    public void setImpl(SwingProgressRendererImpl impl) {
        this.impl = impl;
    }

    /** Hands the progress to the Swing implementation, if one is attached. */
    public void updateProgress(final Progress progress) {
        if (impl != null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    impl.updateProgress(progress);
                }
            });
        }
    }
}
