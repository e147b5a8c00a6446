package com.ibm.jsdt.eclipse.ui.decorated;

import com.ibm.jsdt.eclipse.main.images.ImageManager;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormText;

/**
 * Form text that shows one message, optionally behind an info, warning or error bullet image. An
 * empty message hides the control and collapses its height to zero.
 */
public class DecoratedFormText extends FormText {
    
    static final private String copyright = "(C) Copyright IBM Corporation 2007.";
    
    private Composite page;
    private GridData data;
    
    public DecoratedFormText(Composite page, int style) {
        this(page, page, style);
    }
    
    public DecoratedFormText(Composite page, Composite parent,
            int style) {
        super(parent, style);
        
        this.page = page;
        setLayoutData(new GridData());
        
        // These image keys must match the value attribute that setText writes into the bullet tag.
        setImage("warning.gif", ImageManager.getImage("warning.gif")); //$NON-NLS-1$ //$NON-NLS-2$
        setImage("error.gif", ImageManager.getImage("error.gif")); //$NON-NLS-1$ //$NON-NLS-2$
        setImage("info.gif", ImageManager.getImage("info.gif")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Keeps the GridData so setText can collapse or restore its height. Any other layout data
     * leaves data null, and then only visibility changes.
     */
    public void setLayoutData(Object layoutData) {
        data = (layoutData instanceof GridData ? (GridData)layoutData : null);
        
        super.setLayoutData(layoutData);
    }

    public void setText(String message, int level) {
        if (message == null || message.equals("")) { //$NON-NLS-1$ 
            if (data != null)
                data.heightHint = 0;
            setVisible(false);
        } else {
            if (data != null)
                data.heightHint = SWT.DEFAULT;
            setVisible(true);

            /*
            * Escape '&' and '<' everywhere except in <b></b> tags, so that
            * FormText does not try to resolve the other <xxx> parts of the
            * message as markup.
            */
            message = message.replaceAll("&(?!amp;)", "&amp;");   //$NON-NLS-1$ //$NON-NLS-2$
            // Only <b> and </b> survive as markup: "a<c>" becomes "a&lt;c>". An existing "&amp;"
            // is kept, but "&lt;" becomes "&amp;lt;".
            message = message.replaceAll("<(?!/?b>)", "&lt;");    //$NON-NLS-1$ //$NON-NLS-2$
        }

		// ---- Start by putting up a <form> tag. ----------------------
		String text = "<form>"; //$NON-NLS-1$

		// ---- Then find out if we have any decorator. ----------------
		boolean useBullet = false;

		// Only the three IMessageProvider levels get a bullet. NONE and any other value fall back
		// to a plain paragraph.
		switch (level) {
		case IMessageProvider.INFORMATION:
		case IMessageProvider.WARNING:
		case IMessageProvider.ERROR:
			useBullet = true;
			break;

		case IMessageProvider.NONE:
		default:
			useBullet = false;
			break;
		}
		//
		// ---- If no decorator, generate a single paragraph... --------
		//
		if (!useBullet) {
			text += "<p>";                          //$NON-NLS-1$
			text += (message == null ? "" : message);     //$NON-NLS-1$
			text += "</p>";                         //$NON-NLS-1$
		} else {
			//
			// ---- Else if there's a decorator, add the bullet... -----
			//
			text += "<li style=\"image\" value=\""; //$NON-NLS-1$
			switch (level) {
			case IMessageProvider.INFORMATION:
				text += "info.gif";                 //$NON-NLS-1$
				break;
			case IMessageProvider.WARNING:
				text += "warning.gif";              //$NON-NLS-1$
				break;
			case IMessageProvider.ERROR:
				text += "error.gif";                //$NON-NLS-1$
				break;
			}
			text += "\">";                          //$NON-NLS-1$
			text += (message == null ? "" : message);     //$NON-NLS-1$
			text += "</li>";                        //$NON-NLS-1$
		}

		// ---- And finish with a </form> tag. -------------------------
		text += "</form>";     //$NON-NLS-1$

		// Tags are parsed and URLs are not expanded.
		setText(text, true, false);
		// Lays out the whole page tree so the new heightHint and visibility take effect.
		page.layout(true, true);
	}
}
