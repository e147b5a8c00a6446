/*
 * Keeps the Swing side of one VariableModel: its input widgets, their multi-line labels, the
 * components that take focus, and an error label, validation-information link and error icon that
 * are built on first use. The model is passed in at construction and read for hidden, read-only,
 * error and sharing state, while widgets and labels are set from outside afterwards. Widgets and
 * labels may be set in either order; whichever comes second ties the first label to the first
 * widget for accessibility. refreshErrorInfo brings error text, visibility and icon in line with
 * the model's current error string, and passes the refresh on to variables sharing the same value.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.MultiLineLabelWithToolTip;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.deployer.ValidationInformationLabel;
import com.ibm.jsdt.main.MainManager;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class to separate the presentation/widget/view implementation 
 * from the core value/variable/model.  These classes are not
 * serializable but are constructed and associated to the serializable
 * value/model.
 */
public class VariablePresentation
{
	private static final String copyright = "(C) Copyright Sample Vendor 1999, 2005. ";
    /**
     * Copied from the model in the constructor; later changes to the model's flag are not seen
     * here unless setHidden is called.
     */
    private boolean hidden = false;
    private String ERROR_ICON = "error.gif";
    private String BLANK_ICON = "blank.gif";

	private JPanel errorPanel;
	private JLabel errorLabel;
	private ValidationInformationLabel validationInformationLabel;
	private JLabel errorIcon;
	private Component focusComponent;
	private ArrayList focusableComponents;

    /**
     * Wizard panel width less 75 pixels; the validation link uses 50 less again, so a 600-wide
     * panel would give 525 here and 475 for the link.
     */
    private int DEFAULT_LABEL_WIDTH = LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width-75;
    private String labelText = "";
    
	private JComponent[] widgets;
    private MultiLineLabelWithToolTip[] labels;
	private VariableModel parent;
	
	public VariablePresentation(VariableModel parent)
	{
		this.parent = parent;
		setHidden(this.parent.isHidden());
	}
	
	public JComponent[] getWidgets()
	{
		return this.widgets;
	}
	
	public JComponent getWidget()
	{
        return getWidget(0);
	}
	
	/**
	 * Returns null rather than throwing when no widgets are set or the index lies outside 0 to
	 * length-1.
	 */
	public JComponent getWidget(int index)
	{
	    JComponent rc = null;
	    
	    if (this.widgets != null)
	    {
	        if ((0 <= index) && (index < this.widgets.length))
	        {
	            rc = this.widgets[index];
	        }
	    }
		
		return rc;
	}
	
    public int getWidgetCount()
    {
        return (this.widgets == null ? 0 : this.widgets.length);
    }

    /**
     * Wraps one widget in a one-element array so single-widget callers take the same path,
     * accessibility linking included.
     */
    public void setWidget(JComponent widget)
	{
        JComponent[] values = new JComponent[1];
        values[0] = widget;
        setWidgets(values);
	}
	
	public void setWidgets(JComponent[] widgets)
	{
        this.widgets = widgets;
        
        // Linking needs both sides; if labels arrive later, setLabels does the linking then.
        if (this.labels != null)
		{
            setAccessibleRelations();
		}
	}

    /**
     * Created on first request so callers can add to it without a null check.
     */
    public ArrayList getFocusableComponents()
    {
    	if (this.focusableComponents == null)
    	{
    		this.focusableComponents = new ArrayList();
    	}
    	
    	return this.focusableComponents;
    }
    
    public void addFocusableComponent(Component c)
    {
    	getFocusableComponents().add(c);
    }
    
    public Component getFocusComponent()
    {
    	return this.focusComponent;
    }
    
    public void setFocusComponent(Component focusComponent)
    {
    	this.focusComponent = focusComponent;
    }
    
    public MultiLineLabelWithToolTip[] getLabels()
    {
        return this.labels;
    }
    
    public void setLabels(MultiLineLabelWithToolTip[] labels)
    {
        this.labels = labels;
        
        if (this.widgets != null)
        {
            setAccessibleRelations();
        }
    }
    
    public int getLabelCount()
    {
        return (this.labels == null ? 0 : this.labels.length);
    }
    
    public MultiLineLabelWithToolTip getLabel(int index)
    {
        MultiLineLabelWithToolTip rc = null;
        
        if (this.labels != null)
        {
            if ((0 <= index) && (index < this.labels.length))
            {
                rc = this.labels[index];
            }
        }
        
        return rc;
    }
    
    public MultiLineLabelWithToolTip getLabel()
    {
        return getLabel(0);
    }

    public void setLabel(MultiLineLabelWithToolTip label)
    {
        MultiLineLabelWithToolTip[] labels = new MultiLineLabelWithToolTip[1];
        labels[0] = label;
        setLabels(labels);
    }
    
    /**
     * Only the first widget and first label are linked: the label becomes labelFor the widget, and
     * each side gets the matching LABELED_BY or LABEL_FOR relation so assistive tools announce the
     * label with the widget. Does nothing while either is missing.
     */
    private void setAccessibleRelations()
    {
        JComponent widget = getWidget();
        MultiLineLabelWithToolTip label = getLabel();
        
        if ((widget != null) && (label != null))
        {
            label.setLabelFor(widget);
            
            AccessibleContext ac;
            
            ac = widget.getAccessibleContext();
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
            ac = label.getAccessibleContext();
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, widget));
        }
    }
    
	public VariableModel getParent()
	{
		return this.parent;
	}
        
	public JLabel getErrorLabel()
	{
		// Built once with the model's error text at that moment; later text and visibility changes
		// come from refreshErrorInfo.
		if (this.errorLabel == null)
		{
			this.errorLabel = new JLabel(getParent().getErrorString());
			this.errorLabel.getAccessibleContext().setAccessibleName(errorLabel.getText());
			// The relation points at whatever first label is set when the error label is first
			// built.
			this.errorLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getLabel()));
			this.errorLabel.setVisible(shouldDisplayErrors());
			this.errorLabel.setForeground(Color.red);
		}
		return this.errorLabel;
	}
	
	public ValidationInformationLabel getValidationInformationLabel()
    {
        if (this.validationInformationLabel == null)
	    {
            String title = ResourceStringManager.getResourceString("Valid Information Link", "com.ibm.jsdt.main.MainManagerNLS");
            
            this.validationInformationLabel = new ValidationInformationLabel(this, title);
            this.validationInformationLabel.getAccessibleContext().setAccessibleName(title);
            this.validationInformationLabel.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getLabel()));
            this.validationInformationLabel.setVisible(shouldDisplayErrors());
            this.validationInformationLabel.setForeground(Color.blue);
            // Font is copied from the error label, which this call creates if it does not exist
            // yet.
            this.validationInformationLabel.setFont(getErrorLabel().getFont());
            this.validationInformationLabel.setPreferredWidth(DEFAULT_LABEL_WIDTH-50);
	    }
        return this.validationInformationLabel;
    }
	
	public void refreshErrorInfo()
	{
	    refreshErrorInfo(true);
	}
    
	protected void refreshErrorInfo(boolean recurseShared)
	{
	    // Computed once so the label, link and icon all follow the same answer.
	    boolean showErrors = shouldDisplayErrors();
	    
		getErrorLabel().setText(getParent().getErrorString());
		// errorLabel is non-null here because getErrorLabel on the line above built it; the
		// accessible name is kept equal to the new text.
		this.errorLabel.getAccessibleContext().setAccessibleName(errorLabel.getText());
		getErrorLabel().setVisible(showErrors);
		// The link shows only when errors show and the model has validation information for the
		// value this presentation currently holds.
		getValidationInformationLabel().setVisible(showErrors && (getParent().getValidationInformationForDisplay(getParent().getPresentationValue(this)) != null));
	
		if (showErrors)
		{
			getErrorIcon().setIcon(MainManager.getMainManager().getImageIcon(ERROR_ICON));
            // The accessible name is set to the icon file name, matching which image is shown.
            this.errorIcon.getAccessibleContext().setAccessibleName(ERROR_ICON);
        }
		else
		{
			getErrorIcon().setIcon(MainManager.getMainManager().getImageIcon(BLANK_ICON));
            this.errorIcon.getAccessibleContext().setAccessibleName(BLANK_ICON);
        }

        // Each variable in the shared group is refreshed with recurseShared false, so the walk
        // goes one level deep and cannot bounce back and forth between sharers.
        if( recurseShared && getParent().isShared() )
        {
           Vector v = getParent().getSharedAs().getSharedVariables();
           for( int i = 0; i < v.size(); i++ )
           {
              VariableModel m = (VariableModel)v.elementAt(i);
              m.getVariablePresentation().refreshErrorInfo(false);
           }
        }
	}

	public JLabel getErrorIcon()
	{
		if (this.errorIcon == null)
            this.errorIcon = getBlankErrorIcon();
		return this.errorIcon;
	}

    /**
     * Makes a new right-aligned label with the blank image on every call; getErrorIcon keeps the
     * first one it gets.
     */
    public JLabel getBlankErrorIcon()
    {
        return new JLabel("", MainManager.getMainManager().getImageIcon(BLANK_ICON), JLabel.RIGHT);
    }

	private boolean shouldDisplayErrors()
	{
		// Reads as ((not hidden and not read-only) or made visible though hidden) and error text
		// not empty. For example, hidden and read-only but made visible, with error text "bad",
		// gives true; visible and editable with empty error text gives false.
		return (!isHidden() && !getParent().isReadonly() || getParent().isMadeVisibleThoughHidden()) && !getParent().getErrorString().equals("");
	}

    public boolean isHidden()
    {
        return this.hidden;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public String getLabelText()
    {
        return this.labelText;
    }

    public void setLabelText(String labelText)
    {
        this.labelText = labelText;
    }
}
