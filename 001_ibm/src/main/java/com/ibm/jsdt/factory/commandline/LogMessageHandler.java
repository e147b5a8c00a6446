package com.ibm.jsdt.factory.commandline;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * This class handles the Log Messages.
 *
 * A vector of all keys assigned by all instances of this class is kept
 * so that keys don't collide.
 */
public class LogMessageHandler extends BeanFactoryHandler {
    /**
     * Copyright string.
     */
    private static final String copyright = "(C) Copyright Sample Vendor 2001, 2003. ";
    
    private String currentType = "generic" ;
    private Map attributeMethodMap = null;
    private boolean shouldTranslate = false;
    private String stage = null;
    private String keyPrefix = null;
    private String currentKey = "";
    /**
     * Static, so every instance in the JVM shares it. Numbering continues across handlers, and
     * nothing here ever clears it.
     */
    private static Vector allStringKeys = new Vector();

    /**
     * The standard constructor.
     * 
     * @param buildController
     * @param factory
     */
    public LogMessageHandler( BuildController buildController, Factory factory ) {
        super( buildController, factory );
    }
    
	public boolean isSubHandler() {
		return true;
	}

	/**
     * Handle the start tag, including its attributes
     * 
     * @return No return value
     *
     */
    public void handle(String subElement, Attributes attributes){
        AttributesImpl attrs = new AttributesImpl( attributes );

        // The type must be set before super.handle and before the first key is built, because
        // getKeyPrefix caches a prefix that includes it. A success or error type also flags the
        // parent, which must be a CommandLineHandler.
        setType(attrs.getValue("type"));
        // The presence of a translatedKey attribute alone, whatever its value, marks the message
        // as translated.
        setTranslated(attrs.getValue( "translatedKey" ) != null);
        super.handle(subElement,attributes);
    }
    
    private boolean isTranslated() {
        return this.shouldTranslate;
    }
    private void setTranslated( boolean translated ) {
        this.shouldTranslate = translated;
    }

    /**
     * Handle the accumulated text between the tags.
     * Write everything out as a property.
     * 
     * @param text - the accumulated text
     * @return No return value.
     */
    public void handle(String text) {
        // For the first success message of stage main this gives install_main_logfile_success0.
        // writeProperty records that key, so the next one gets install_main_logfile_success1.
        String key = getKey();
        writeProperty(key, text);
    }
    
    /**
     * Finishes processing for this handler object; a translated key
     * is recorded so that later keys don't collide with it.
     * 
     * @return No return value.
     */
    public void handle( boolean finished, String tag ) {
        if( isTranslated() ) {
            // Reserves the next number for a translated message. getBundleKey ignores its
            // argument.
            getPrefixVector().addElement( this.getBundleKey("") );
        }
        super.handle( finished, tag );
    }
    
    public Map getAttributesMethodMap() {
        if (this.attributeMethodMap == null) {
            this.attributeMethodMap = new HashMap();
            this.attributeMethodMap.put("type", "setType");
        }
        return this.attributeMethodMap;
    }

    /**
     * Method in this class specified for an attribute in the map
     * created by <code>getAttributesMethodMap()</code>.  Sets the
     * type for this message.
     * 
     * @param type - the type of the message
     * @return No return value.
     */
    public void setType(String type) {
        // Matching ignores case. Null or an unrecognized value falls back to generic.
        if (type == null) {
            this.currentType = "generic";
        } else if (type.equalsIgnoreCase("success")) {
            this.currentType = "success";
            ((CommandLineHandler)this.getParentHandler()).setSuccess(true);
        } else if (type.equalsIgnoreCase("error")) {
            this.currentType = "error";
            ((CommandLineHandler)this.getParentHandler()).setError(true);
        } else {
            this.currentType = "generic";
        }
    }
    private String getType() {
        return this.currentType;
    }

    protected void writeProperty(String key, String value) {
        // A null key or value writes nothing and consumes no number.
        if ((key != null) && (value != null)) {
            setProperty(key, value);
            getPrefixVector().addElement(key);
        }
    }
    
    private String getKeyPrefix() {
        // Cached on first use, so later type changes do not alter it.
        if( keyPrefix == null ) {
            keyPrefix = new StringBuffer()
                .append( "install_")
                .append( getStage() )
                .append( "_" )
                .append( "logfile_" )
                .append( getType() )
                .toString();
        }
        return keyPrefix;
    }

    private String getKey() {
        String key = new StringBuffer()
            .append( getKeyPrefix() )
            .append( getStringNum() )
            .toString();
        return key;
    }
    
    public String getBundleKey(String key) {
        this.currentKey = this.getKey();
        return this.currentKey;
    }

    private int getStringNum() {
        int stringNum = 0;
        // Counts the recorded keys that start with this prefix. No type name is a prefix of
        // another, so each type keeps its own count.
        for( int i=0; i<getPrefixVector().size(); i++ ) {
            String prefix  = (String) getPrefixVector().elementAt(i);
            if( prefix.startsWith( this.getKeyPrefix() ) ) {
                stringNum++;
            }
        }
        return stringNum;
    }
    
    private String getStage() {
        if( stage == null ) {
            stage = ((CommandLineHandler)this.getParentHandler()).getStage();
        }
        return stage;
    }
    
    private static Vector getPrefixVector() {
        return allStringKeys;
    }
}
