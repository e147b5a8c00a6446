/*
 * Keeps a default-language attribute consistent with a list of languages. The constructor adds the
 * default attribute with its own Validator, and it adds a LanguagesModel whose list changes call
 * handleListChange. That method limits the validator's accepted values to the active, attached
 * list entries and revalidates the default. When an event reports a change to the default child,
 * updateOptionalLanguages makes the list entry that matches the new default required and the other
 * covered entries optional.
 */
package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IListChangeListener;
import com.ibm.eec.fef.core.models.events.ListChangeEvent;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.jsdt.eclipse.main.ConstantStrings;

import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This model represents the translation languages node and its default language.
 */
public class TranslationLanguagesModel extends AbstractModel implements IListChangeListener {

    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";

    public static final String DEFAULT = "default";
    
    public static final String LANGUAGES = "languages";

    /**
     * Kept so that handleListChange can replace the accepted values directly.
     */
    private Validator defaultValidator;
    
    /**
     * Last default handled by updateOptionalLanguages; later events with an unchanged default are
     * skipped.
     */
    private String previousDefaultLanguage = null;
    
    /**
     * Constructor that sets up the model
     */
    public TranslationLanguagesModel(IFile file) {
        super(file);
        // setup the default attribute
        AbstractModel model = new AttributeModel();
        ((AttributeModel) model).setValidator(defaultValidator = new Validator());
        addChild(DEFAULT, model);
        
        // setup the languages list
        model = new LanguagesModel(file);
        ((LanguagesModel) model).addListChangeListener(this);
        // Because this model is a registered list listener, every change to the languages list
        // refreshes the default's allowed values.
        addChild(LANGUAGES, model);
    }
    
    /**
     * @see AbstractModel#setupModel()
     */
    protected void setupModel() {
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            getChild(LANGUAGES).setNodes(getParent(), getNode());
            // Recomputed after the languages child is bound and before the default is bound, so
            // the default is checked against this node's languages.
            handleListChange(null);
            getChild(DEFAULT).setNodes((Element) getNode(), DOMHelper.getAttr((Element) getNode(), DEFAULT, true, false));
        } else {
            getChild(LANGUAGES).setNodes(null, null);
            handleListChange(null);
            getChild(DEFAULT).setNodes(null, null);  
        }
    }

    /**
     * @see IListChangeListener#handleListChange(ListChangeEvent)
     */
    public void handleListChange(ListChangeEvent event) {
        // For example, if the active attached entries are en and fr, those become the only valid
        // defaults, and a default of de then fails the validate call below.
        Vector children = getChild(LANGUAGES).getChildren("list");
        Vector languages = new Vector();
        for (int i = 0; i < children.size(); i++) {
            AbstractModel model = (AbstractModel) children.elementAt(i);
            if (model.isActive() && model.isAttached()) {
                languages.add(((AbstractModel) children.elementAt(i)).getValue().toString());
            }
        }

        defaultValidator.setValidValues((String[]) languages.toArray(new String[0]));
        
        // Notifies listeners of the default, then revalidates it against the new values.
        getChild(DEFAULT).handleViewChange(null);
        getChild(DEFAULT).validate();
    }
    
    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#handleViewChange(com.ibm.eec.fef.core.models.events.ViewChangeEvent)
     * 
     * If the default model gets changed, update which language models are
     * optional.
     */
    @Override
    public void handleViewChange(ViewChangeEvent event) {
        super.handleViewChange(event);
        
        // Only events for the default child move the optional flags; changes to other children
        // just go to the superclass.
        if (event != null && event.getModel() != null && event.getModel().equals(getChild(DEFAULT))) {
            updateOptionalLanguages();
        }
    }
    
    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#handleContentChange(com.ibm.eec.fef.core.models.events.ContentChangeEvent)
     * 
     * If the default model gets changed, update which language models are
     * optional.
     */
    @Override
    public void handleContentChange(ContentChangeEvent event) {
        super.handleContentChange(event);
        
        if (event != null && event.getModel() != null && event.getModel().equals(getChild(DEFAULT))) {
            updateOptionalLanguages();
        }
    }

    /**
     * Move the position of the "optional" flag if the default language was changed.
     */
    private void updateOptionalLanguages() {
        String defaultLanguage = getChild(DEFAULT).getValue().toString();
        
        // A null previous value means the first event always updates.
        if (previousDefaultLanguage == null || !previousDefaultLanguage.equals(defaultLanguage)) {
            previousDefaultLanguage = defaultLanguage;
            Vector languages = getChild(LANGUAGES).getChildren("list");
            // List entries are matched to ConstantStrings.LANGUAGES by position, up to the shorter
            // length. If LANGUAGES[2] equals the default, list entry 2 becomes required and the
            // other covered entries become optional.
            for (int i = 0; i < ConstantStrings.LANGUAGES.length && i < languages.size(); i++) {
                ((AbstractModel) languages.elementAt(i)).setOptional(defaultLanguage.equals(ConstantStrings.LANGUAGES[i]) ? false : true);
            }
        }
    }
    
}
