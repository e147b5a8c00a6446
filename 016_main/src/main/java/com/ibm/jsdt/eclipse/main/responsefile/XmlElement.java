package com.ibm.jsdt.eclipse.main.responsefile;

/**
 * Class to hold xml element information
 */
public class XmlElement extends XmlNode
{
    private static final String copyright = "(C) Copyright Acme Ltd 2008."; //$NON-NLS-1$

    /**
     * serial id default
     */
    private static final long serialVersionUID = 346189327485777924L;
   
    
    /**
     * Constructor - Set the name and index for this element instance
     * @param name
     * @param index
     * @param rspName
     * 
     */
    public XmlElement(String name, int index, String rspName)
    {
        // set its properties
        setName(name);
        // parentMarkupIndex stays at the int default 0, which is also the root's own index, until
        // the loader sets it right after construction.
        setMarkupIndex(index);
        setResponseFileName(rspName);
    }

    @Override
    public boolean isElement()  {
        return(true);
    }
    
    @Override
    public boolean isAttribute()  {
        return(false);
    }
}
