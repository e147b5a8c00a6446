package com.ibm.jsdt.dojo.core.documentation;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that handle a dojo comment, that contain generic information.
 * Every field/information of a dojo comment is store in a map and can be retrieve by it's name.
 * A dojo comment can contain a description and a summary.
 */
public class DojoComment 
{

    /**
     * The contain of the comments to handle.
     */
    private String comment;
    
    /**
     * The cached stuff from the comment. It is filled lazily.
     */
    private Map cachedFields;
    
    /**
     * The summary given by the comment
     */
    private static final String SUMMARY_FIELD_NAME = "summary"; 

    /**
     * The description given by the comment
     */
    private static final String DESCRIPTION_FIELD_NAME = "description";

    /**
     * Construct a dojo comment object from the given string.
     * Line endings are normalized to '\n'.
     * @param commentString the value (of a dojo comment)
     */
    public DojoComment(String commentString) 
    {
        comment = commentString;
        // Carriage-return/line-feed pairs must be collapsed before lone carriage returns are
        // converted; in the other order each pair would become two line feeds and add an empty
        // line.
        comment = comment.replaceAll("\\r\\n", "\r");
        comment = comment.replaceAll("\\r", "\n");
    }

    /**
     * Get the summary value of the comment.
     * @return the summary of the comment or null if no summary
     * @see DojoComment#getDescription()
     */
    public String getSummary() 
    {
        return getValue(SUMMARY_FIELD_NAME);
    }

    /**
     * Get the description. This information describe the method that is commented.
     * @return the description or null if not available.
     * @see DojoComment#getSummary()
     */
    public String getDescription() 
    {
        return getValue(DESCRIPTION_FIELD_NAME);
    }

    /**
     * Get the value of a field by its name. If the field is not cached yet, the comment is parsed for
     * that call, and the result is cached.
     * @param fieldName the name of the field
     * @return the value or null if no such field.
     */
    private String getValue(String fieldName) 
    {
        // A field that is absent from the comment triggers a full parse on every request.
        if (!getCachedFields().containsKey(fieldName)) 
        {
            parseCommentString();
        }
        return (String) getCachedFields().get(fieldName);
    }

    /**
     * Parse the comment string that is given. It cache in the map any field name/value it get.
     * @see #getCachedFields()
     */
    private void parseCommentString() 
    {
        // A comment without any ':' yields no fields, so every getter returns null.
        if (comment != null && comment.indexOf(':') >= 0) 
        {
            String lines[] = comment.split("\n");
            String currentFieldName = null;
            StringBuffer currentFieldValue = new StringBuffer();
            // Parse the comments
            for (int i = 0; i < lines.length; i++) 
            {
                String currentLine = lines[i];
                String split[] = currentLine.split(":");

                // if the string before the first ':' contain only a word, then we suppose that a flag is
                // declared, otherwise we just go on the current flag.
                if (split.length > 0 && currentLine.indexOf(':') >= 0 && split[0].matches("^[\\s]*[\\w]+[\\s]*")) 
                {
                    storeFieldValue(currentFieldName, currentFieldValue);
                    currentFieldName = split[0].trim();
                    currentFieldValue = new StringBuffer(currentLine.substring(currentLine.indexOf(':') + 1));
                } 
                else 
                {
                    // Continuation lines are joined with no separator, so "a" followed by "b"
                    // gives "ab".
                    currentFieldValue.append(currentLine);
                }
            }
            storeFieldValue(currentFieldName, currentFieldValue);
        }
    }

    /**
     * Store the given field name and value in the cached field map, unless the field is already stored.
     * @param fieldName
     * @param fieldValue
     * @see #getCachedFields()
     */
    private void storeFieldValue(String fieldName, StringBuffer fieldValue) 
    {
        // The first occurrence of a name wins, so later duplicates and later parses never
        // overwrite a cached value.
        if (fieldName != null && fieldValue != null && !getCachedFields().containsKey(fieldName)) 
        {
            getCachedFields().put(fieldName, fieldValue.toString().trim());
        }
    }

    /**
     * Get the field map.
     * @return return always a not null map. No keys are returned but for cached field (field parsed). To fill the
     *         returned map, you shall call the {@link #parseCommentString()} method.
     */
    private Map getCachedFields() 
    {
        if (cachedFields == null) 
        {
            cachedFields = new HashMap();
        }
        return cachedFields;
    }

}
