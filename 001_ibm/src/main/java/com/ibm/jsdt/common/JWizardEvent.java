/*
 * Carries a wizard command string and a modifier mask on top of a ComponentEvent. JWizard builds
 * one from each button action and from the dialog's close box and passes it to every
 * JWizardListener.
 */
package com.ibm.jsdt.common;

import java.awt.Component;
import java.awt.event.ComponentEvent;

public class JWizardEvent extends ComponentEvent 
{
    private static final String copyright = "(C) Copyright Example Corporation 1999, 2003. ";
    /**
     * These match ActionEvent's SHIFT, CTRL, META and ALT mask values, so modifiers copied from an
     * action event can be tested against them.
     */
    public static final int SHIFT_MASK =  1;
    public static final int CTRL_MASK =   2;
    public static final int META_MASK =   4;
    public static final int ALT_MASK =    8;
    /**
     * First, performed and last are all 1001, the value of ActionEvent.ACTION_PERFORMED, so
     * forwarded button events keep their id and read as WIZARD_PERFORMED.
     */
    public static final int WIZARD_FIRST = 1001;
    public static final int WIZARD_PERFORMED = 1001;
    public static final int WIZARD_LAST = 1001;

    String wizardCommand;
    int modifiers;

    public JWizardEvent (Component source,int id, String wizardCommand) 
    {
        this (source, id, wizardCommand, 0);
    }

    public JWizardEvent (Component source,int id, String wizardCommand, int modifiers) 
    {
        super(source,id);
        this.wizardCommand = wizardCommand;
        this.modifiers = modifiers;
    }

    public String getWizardCommand() 
    {
        return wizardCommand;
    }

    public int getModifiers() 
    {
        return modifiers;
    }

    public String paramString() 
    {
        String typeString;
        // id is AWTEvent's protected field; the close-box event, built with id 0, reports "unknown
        // type".
        switch(id) 
        {
            case WIZARD_PERFORMED:
                typeString = "WIZARD_PERFORMED";
                break;
            default:
                typeString = "unknown type";
        }
        return typeString+",cmd="+wizardCommand;
    }
}
