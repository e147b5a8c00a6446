package com.ibm.jsdt.common;

/**
 * This class wraps the information needed by the GUI to display
 * a message in a component.
 */
public class PopulateMessageData
{
    private static final String copyright = "(C) Copyright IBM Corporation 2001, 2003. ";
    /**
     * The key of the message to be displayed in the component.
     */
    private String key = null;

    /**
     * This boolean indicates whether or not to display a success icon
     * with the message.
     */
    private boolean successIcon = false;

    /**
     * Construct populateMessageData for a message key and whether
     * a success icon should be shown.
     *
     * @param key - The key of the message to be displayed in the component.
     * @param successIcon - Whether or not to use a success icon.
     */
    public PopulateMessageData( String key
                              , boolean successIcon
                              )
    {
        // The key is set in one place; successIcon stays false unless this constructor sets it.
        this( key );
        this.setSuccessIcon(successIcon);
    }
    /**
     * Construct populateMessageData for a message key.
     *
     * @param key - The key of the message to be displayed in the component.
     */
    public PopulateMessageData( String key )
    {
        // The key is not checked; null is stored and getKey returns it as is.
        this.setKey(key);
    }

    /**
     * Set the key of the message to be displayed in the target component.
     *
     * @param key - The key of the message to be displayed in the component.
     */
    public void setKey( String key )
    {
        this.key = key;
    }

    /**
     * Set whether or not to show a success icon for the displayed message.
     *
     * @param successIcon - Whether or not to use a success icon.
     */
    public void setSuccessIcon( boolean successIcon )
    {
        // Defaults to false when the single-argument constructor is used.
        this.successIcon = successIcon;
    }

    /**
     * Get the Key of the message to be displayed by the target component.
     *
     * @return String the key.
     */
    public String getKey()
    {
        return this.key;
    }

    /**
     * Get the boolean indicating whether or not a success icon is to be shown.
     *
     * @return boolean to show a success icon or not.
     */
    public boolean getSuccessIcon()
    {
        return this.successIcon;
    }
}
