/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.swing;

import com.installshield.util.Progress;
import com.installshield.wizard.ProgressRenderer;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The Swing implementation of a progress renderer: the host attaches it to its renderer bean, calls
 * initialize once, starting when an action begins and endProgress when it ends.
 */
public class SwingProgressRendererImpl extends JPanel {

    private static final long serialVersionUID = 1L;
    private ProgressRenderer progressRenderer;

    public void setProgressRenderer(ProgressRenderer progressRenderer) {
        this.progressRenderer = progressRenderer;
        progressRenderer.setImpl(this);
    }

    public ProgressRenderer getProgressRenderer() {
        return progressRenderer;
    }

    public String resolveString(String text) {
        return progressRenderer.resolveString(text);
    }

    public void initialize() {
    }

    public void starting() {
    }

    public void updateProgress(Progress progress) {
    }

    public void endProgress() {
    }

    public JComponent getComponent() {
        return this;
    }
}
