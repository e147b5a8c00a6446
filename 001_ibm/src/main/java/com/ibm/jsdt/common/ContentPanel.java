package com.ibm.jsdt.common;

import com.ibm.jsdt.main.JSDTFocusManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;

//************************************************************************
//ContentPanel
//************************************************************************
class ContentPanel extends JPanel implements FocusListener 
{
    /**
     * Holds the wizard's current page as its first child and moves focus into that page whenever
     * it gains focus.
     */
    private final JWizard wizard;
    private boolean found;

    ContentPanel(JWizard wizard) 
    {
        super();
        this.wizard = wizard;

        setLayout(new BorderLayout(0,0));

        //Listen for focus events.
        addFocusListener(this);
    }

    //**********************************************************************
    //Handle a focus gained event.
    //**********************************************************************
    public void focusGained(FocusEvent e)
    {
        try
        {
            // Reset on every focus gain so the search starts over.
            found = false;

            if (wizard.component != null)
            {   
                //Focus on the specified component...
                JSDTFocusManager.setFocusComponent(wizard.component);   
                // Cleared so the requested component gets focus only once. Later focus gains fall
                // back to the first focusable component.
                wizard.component = null;
            }
            else
            {
                //Start with the content pane of the wizard's child...
                setPanelFocus((JPanel)wizard.contentPane.getComponent(0));
            }

            wizard.setDefaultButton(wizard.getButton2());           

        }
        catch(Exception ex){}
    }

    //**********************************************************************
    //Handle a focus lost event.
    //**********************************************************************
    public void focusLost(FocusEvent e){}

    //**********************************************************************
    //Set the component that has the focus on this panel.
    //**********************************************************************
    public void setPanelFocus(JPanel panel)
    {
        // Depth-first in component order: the first focusable non-panel component wins, and found
        // stops the search at every level. Panels themselves are never focused.
        try
        {
            Component [] components = panel.getComponents();

            for(int i = 0; i < panel.getComponentCount(); i++ )
            {
                if (components[i] instanceof JPanel)
                {
                    //Recursively find the required component in panels...
                    if(!found) 
                    {
                        setPanelFocus((JPanel)components[i]);
                    }
                } //end if
                else
                {
                    //Focus on the first component in the panel that can accept focus and it not found...
                    if (components[i].isFocusable())
                    {
                        if (!found)
                        {
                            JSDTFocusManager.setFocusComponent(components[i]);
                            found = true;
                            return;
                        }
                    }
                } //end else
            } //end for
        }
        catch (Exception e){}
    }
} //End of ContentPanel...
