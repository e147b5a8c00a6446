package com.ibm.jsdt.eclipse.main.responsefile;

import java.util.regex.Pattern;

/**
 * A node in the 'xml' file tree
 */
public abstract class XmlNode implements IVariableAssociation {

    private static final String copyright = "(C) Copyright Acme Ltd 2008."; //$NON-NLS-1$
    
    /** valid value types */
    public enum TYPE { BOOLEAN, NUMERIC, STRING };
    
    /** pattern to test for BOOLEAN values */
    public static final Pattern BOOLEAN_PATTERN = Pattern.compile("^(true|false)$", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

    /** pattern to test for NUMERIC values */
    public static final Pattern NUMERIC_PATTERN = Pattern.compile("^(\\p{Digit})+$"); //$NON-NLS-1$
        
    /** ID of the node */
    private int markupIndex;

    /** Parent ID of the node */
    private int parentMarkupIndex;
    
    /** element or attribute tag name */
    private String name;

    /** element or attribute value */
    private String value = ""; //$NON-NLS-1$

    /** xpath */
    private String indexedPath = ""; //$NON-NLS-1$

    /**
     * Null when the loader had no path. getQualifiedKey then starts with the separator.
     */
    private String responseFileName;

    /**
     * Set name
     * 
     * @param name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Get name
     * 
     * @return String - name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Get value
     * 
     * @return String - value
     */
    public String getRawValue()
    {
        // Never null. The value starts empty, and setRawValue ignores null and whitespace-only
        // input and keeps the earlier value, so a stored value cannot be reset to empty. Non-blank
        // input is stored untrimmed.
        return value;
    }

    /**
     * Set value
     * 
     * @param value
     */
    public void setRawValue(String value)
    {
        // check for presence of value
        if ( value != null && value.trim().length() > 0 )
        {
            // value is present - replace it
            this.value = value;
        }
    }

    /**
     * Get nodeIndex
     * 
     * @return int - nodeIndex
     */
    public int getMarkupIndex()
    {
        return markupIndex;
    }

    /**
     * Set nodeIndex
     * 
     * @param nodeIndex
     */
    public void setMarkupIndex(int nodeIndex)
    {
        // One index space covers both elements and attributes of a file, and the same index keys
        // the node map.
        markupIndex = nodeIndex;
    }

    /**
     * Get parentNodeIndex
     * 
     * @return int - parentNodeIndex
     */
    public int getParentMarkupIndex()
    {
        return parentMarkupIndex;
    }

    /**
     * Set parentNodeIndex
     * 
     * @param parentNodeIndex
     */
    public void setParentMarkupIndex(int parentNodeIndex)
    {
        this.parentMarkupIndex = parentNodeIndex;
    }

    /**
      * ***************************************
      * Node value type accessor
      * ***************************************
      * @return XmlNode.TYPE - based on value
      */
     public XmlNode.TYPE getType() {
         // Empty values are STRING. The trimmed value is tested for digits before boolean: " 42 "
         // is NUMERIC, "-1" and "1.5" stay STRING, and "TRUE" is BOOLEAN.
         XmlNode.TYPE type = XmlNode.TYPE.STRING;
         
         // get the value type (default to string)
         if (getRawValue() != null) {
             // check for number
             if (NUMERIC_PATTERN.matcher(getRawValue().trim()).matches()) {
                 type = XmlNode.TYPE.NUMERIC;
                 
             // check for boolean
             } else if (BOOLEAN_PATTERN.matcher(getRawValue().trim()).matches()) {
                 type = XmlNode.TYPE.BOOLEAN;
             }
         }
         
         // return what was found
         return type;
     }


     /**
      * get the indexed path for this instance
      * 
      * <pre>
      * /[parent][ndx]/[key][ndx]            #element instance
      * /[parent][ndx]/[key][ndx]@[attribute] #attribute of an element
      * </pre>
      * 
      * @return the indexed path
      */
     public String getIndexedPath() {
         return indexedPath;
     }
     
     /**
      * set the indexed path for this instance
      * 
      * <pre>
      * /[parent][ndx]/[key][ndx]            #element instance
      * /[parent][ndx]/[key][ndx]@[attribute] #attribute of an element
      * </pre>
      * 
      * @param indexedPath the indexed path to set
      */
     public void setIndexedPath(String indexedPath) {
         this.indexedPath = indexedPath;
     }
     
     public IVariableAssociation.TYPE getAssociationType() {
         return(IVariableAssociation.TYPE.XML);
     }

     public String getDefaultValueString() {
         return(getRawValue());
     }

     /**
      * Does the stripping appropriate for a xml document. Keeps only
      * the information which uniquely identifies this item from a global
      * namespace perspective.
      */
     public String getQualifiedKey() {
         // For example, file a.xml and path /a[1]/b[2] give a.xml|/a[1]/b[2]. Without a file name,
         // the key starts with |.
         StringBuilder sb = new StringBuilder();
         
         // add response file name if present
         if (getResponseFileName() != null) {
             sb.append(getResponseFileName());
         }

         // add the seperator
         sb.append("|"); //$NON-NLS-1$
         
         // delegate to path
         sb.append(getIndexedPath());
         
         return(sb.toString());
     }

     /**
      * suggest a variable name built from the name and markup index
      * 
      * @return suggested variable name
      */
     public String getSuggestedVariableName() {
         // The name and markup index are joined before being passed on, so port at index 7 becomes
         // port7.
         return(ResponseFileUtils.getSuggestedVariableName(new StringBuilder(String.valueOf(getName())).append(getMarkupIndex()).toString()));
     }

    /**
     * @return Returns the responseFileName.
     */
    public String getResponseFileName() {
        return responseFileName;
    }

    /**
     * @param responseFileName The responseFileName to set.
     */
    protected void setResponseFileName(String responseFileName) {
        this.responseFileName = responseFileName;
    } 
    
    /**
     * Type query
     * @return whether this is an xml element
     */
    public abstract boolean isElement();
    
    /**
     * Type query
     * @return whether this is an xml attribute
     */
    public abstract boolean isAttribute();
}
