package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.TextModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.events.BundleChangeListener;
import com.ibm.jsdt.eclipse.main.models.events.DefaultBundleChangeListener;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This model represents a string typically displayed to the user that may or
 * may not be translated. To support this it can store hard coded text or a
 * translation key; in the model's value a translation key is prefixed with "%".
 */
public class TranslatedKeyModel extends AbstractModel{
    
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";
    public static final String TEXT = "text";
    public static final String TRANSLATED_KEY = "translatedKey";
    public static final String TOKEN = "%";
    
    
    /**
     * True if the value uses the translatedKey, false otherwise.
     * If either the translation key or the hardcoded string is left blank,
     * this variable helps determine which one to use.
     */
    private boolean useTranslatedKey = false;
    /**
     * Set by the key validator when the key is found in the default bundle. Cleared at the start
     * of every validation, so getText reflects only the last validation.
     */
    private String cachedValue = null;

    /**
     * Gets this model's text value, interpreting translation keys and retrieving the associated
     * value from the default language bundle model when the "%" token is present at the beginning
     * of the key.
     * If no value has been cached from the default language bundle just
     * return the translation key. 
     */
    @Override
    public String getText(){
    	String retval = super.getText();
    	// A key such as "%greeting" with no cached bundle value is returned as it is, including
    	// the "%".
    	if (retval.startsWith(TOKEN) && cachedValue != null){
    		retval = cachedValue;
    	}
    	
    	return retval;
    }
    
    /**
     * Constructor that sets up the model
     */
    public TranslatedKeyModel(){
        
        // setup the text model
        AbstractModel textModel = new TextModel();
        textModel.setOptional(true);
        textModel.setValidator(new Validator());
        addChild(TEXT, textModel);
        
        // setup the translatedKey attribute
        AbstractModel keyModel = new AttributeModel();
        
        keyModel.setOptional(true);
        keyModel.setValidator(new Validator(){
        	/**
        	 * Override validate to set the cache to null whenever the key model is validated.
        	 */
        	@Override
        	public boolean validate(String value){
        		// Clearing before validating keeps a key that no longer resolves from showing
        		// stale bundle text.
        		cachedValue = null;
        		return super.validate(value);
        	}
        	
        	// Per-validator flag, so the default bundle listener is added only once.
        	boolean initializedDefaultListener = false;
        	/**
        	 * check custom validation method to ensure that the translation key exists in the default bundle.
        	 */
            protected boolean checkCustomValidation(String value) {
            	boolean valid = true;
            	/*
            	 * This only applies when the model has a file
            	 */
            	if (TranslatedKeyModel.this.getFile() != null){
            		if (!initializedDefaultListener){
            			initializedDefaultListener = true;
                		LanguageBundlesModel.getTranslatedModel(TranslatedKeyModel.this.getFile()).addDefaultBundleChangeListener(new DefaultBundleChangeListener(){
                			/**
                			 * If the default bundle changes, revalidate this model.
                			 */
    						public void handleDefaultBundleChange() {
    							keyModel.validate();
    						}
                		});
            		}

                	//Check against the bundle if a bundle exists
                	LanguageBundleModel defaultBundle = LanguageBundlesModel.getTranslatedModel(TranslatedKeyModel.this.getFile()).getDefaultBundle();
                	if (defaultBundle != null && defaultBundle.isActive()){
                		//Check if the key is null - if so add a failure
                		if (defaultBundle.getChild(value) == null){
                			valid = false;
                		} else {
                			//Otherwise, the key is valid, and its value can be cached.
                			valid = true;
                			// The key is looked up as a child name of the default bundle.
                			cachedValue = defaultBundle.getChild(value).getValue().toString();
                		}
                	} else {
                		//There is no default bundle model available.  We assume valid.
                		valid = true;
                	}
            		/*
            		 * Notify anything subscribed to the keyModel's view changes; the text value
            		 * is lazily retrieved whenever getText() is called. */
            		keyModel.handleViewChange(null);
            		if (!valid){
            			setSeverity(1);
            			setErrorMessage(MainPlugin.getDefault().format("model_translated_key_error", new String[]{value}));
            		}
            	}
                return valid;
            }                                
            
            //The bundle change listener is only registered once.
            private boolean initializedFilesListener = false; 
            /**
             * Override getFiles
             */
            public File[] getFiles(IFile wrapper, String fileName){
            	
            	/*
            	 * In this model, files refer to the language bundles.  The translation key's possible
            	 * values come from each of the bundles.
            	 */
                
                HashSet files = new HashSet();
                           
                LanguageBundlesModel bundlesModel = LanguageBundlesModel.getTranslatedModel(wrapper);
                
                if (!initializedFilesListener){
                	initializedFilesListener = true;
                	bundlesModel.addBundleChangeListener(new BundleChangeListener(){
            			/**
            			 * If bundles change, revalidate this model.
            			 */
						public void handleBundleChange(LanguageBundleModel model) {
							keyModel.validate();
						}
                	});
                }
                Iterator bundles = bundlesModel.getChildren().iterator();
                while (bundles.hasNext()) {
                    LanguageBundleModel currentBundle = (LanguageBundleModel) bundles.next();
                    AbstractModel languageModel = currentBundle.getChild(fileName);
                    
                    if (languageModel != null) {
                        // The HashSet drops duplicate files, and the returned array has no defined
                        // order.
                        files.add(getFile(wrapper, languageModel.getValue().toString()));
                    }
                }
                
                return (File[]) files.toArray(new File[0]);
             }
        });
        // A key needs at least one character from the ALPHANUMERIC_ set and must start with a
        // letter, so "1title" is rejected.
        keyModel.getValidator().setMinimumLength(1);
        keyModel.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
        keyModel.getValidator().setValidPrefixes(Validator.stringToStringArray("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"));
        addChild(TRANSLATED_KEY, keyModel);
    }
    protected Object doGetValue() {
        Object retval = "";
        if (isActive() && isAttached()) {
            // Key "greeting" gives "%greeting". A missing key gives just "%", and the text child
            // is used instead. An inactive or detached model gives "".
            retval = TOKEN + getChild(TRANSLATED_KEY).getValue();
            if (retval.equals(TOKEN)) {
                retval = getChild(TEXT).getValue();
            }
            // An empty value in key mode still reports "%" so callers can tell that key mode is
            // selected.
            if (retval.equals("") && useTranslatedKey) retval = TOKEN;
        }
        return retval;
    }

    /**
     * value must not be null. "%title" stores key "title" and clears the text, while "Hello"
     * stores the text and clears the key.
     */
    protected void doSetValue(Object value) {
    	
    	/*
    	 * Attach/detach the node accordingly.  Since this node is the same node
    	 * for both the translation key or the hard-coded text, it is important
    	 * to maintain its consistency accordingly*/
        if (isOptional() && value.equals("")) {
            detachNode();
        } else {
            attachNode();
        }

        if (value.toString().startsWith(TOKEN)) {
            getChild(TRANSLATED_KEY).setOptional(false);
            getChild(TRANSLATED_KEY).setValue(value.toString().substring(TOKEN.length()));
            getChild(TEXT).setValue(null);
        } else {
            getChild(TRANSLATED_KEY).setOptional(true);
            getChild(TRANSLATED_KEY).setValue(null);
            getChild(TEXT).setValue(value);
        }
        
        useTranslatedKey = value.toString().startsWith(TOKEN);
    }

    protected void setupModel() {
        getChild(TRANSLATED_KEY).setOptional(true);
        useTranslatedKey = getChild(TRANSLATED_KEY).isAttached();
        
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            getChild(TRANSLATED_KEY).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), TRANSLATED_KEY, true, false));
            getChild(TEXT).setNodes(getNode(), DOMHelper.getText((Element) getNode(), true, false));            
        } else {
            getChild(TRANSLATED_KEY).setNodes(getNode(), null);
            getChild(TEXT).setNodes(getNode(), null);
        }
        
        // An existing translatedKey attribute makes the key mandatory, and its absence leaves it
        // optional.
        getChild(TRANSLATED_KEY).setOptional(!getChild(TRANSLATED_KEY).isAttached());
        useTranslatedKey = getChild(TRANSLATED_KEY).isAttached();
    }
}
