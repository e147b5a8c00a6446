package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.util.HashMap;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Class that will house a list of languages and checks that a bundle
 * exists for each of them.
 */
public class LanguagesModel extends AbstractListModel {
	
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2006.";

	private static final String LANGUAGE = "language";
	
	public LanguagesModel(IFile iFile) {
		super(iFile);
		
		// Iterate through the languages and construct the system list
		for(int i=0;i<ConstantStrings.LANGUAGES.length;i++) {
			// The models are added under "list" in the order of LANGUAGES. LANGUAGE_LABELS must
			// match it index for index, and setupModel relies on list position i meaning
			// LANGUAGES[i].
			final int languageIndex = i;
			// Create a language model for the language
			final LanguageModel language = new LanguageModel();
			language.setOptional(true);
			language.setLanguage(ConstantStrings.LANGUAGES[i], ConstantStrings.LANGUAGE_LABELS[i]);
			language.setValidator(new Validator() {
				boolean initializedListener = false;
				public boolean checkCustomValidation(String value) {
					// A model not yet in a file (a new project's, being made) has no bundles to check.
					if (LanguagesModel.this.getFile() == null) {
						return true;
					}
					// Add the listener lazily
					if(!initializedListener) {
						// The bundles model is looked up on the first validation, not in the
						// constructor. After that, any view change on that bundle revalidates this
						// language.
						initializedListener = true;
						LanguageBundlesModel model = LanguageBundlesModel.getTranslatedModel(LanguagesModel.this.getFile());
						model.getChild(value).addViewChangeListener(new IViewChangeListener() {
							public void handleViewChange(ViewChangeEvent event) {
								language.validate();
							}
						});
					}
					
					// Check the status of the bundle
					LanguageBundlesModel model = LanguageBundlesModel.getTranslatedModel(LanguagesModel.this.getFile());
					AbstractModel languageModel = model.getChild(ConstantStrings.LANGUAGES[languageIndex]);
					// A language is valid only while its bundle model is active. Otherwise
					// severity 1 is set with a message naming the language label.
					boolean isOkay = languageModel.isActive(); 
					if(!isOkay) {
						// If the model is not okay then display this message
						setSeverity(1);
						setErrorMessage(MainPlugin.getDefault().format("model_language_bundle_error", new String[] { ConstantStrings.LANGUAGE_LABELS[languageIndex] } ) );
					}
					return isOkay;
				}
			});
			addChild("list", language);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.AbstractModel#doAdd()
	 */
	public boolean doAdd() {
		// Adding entries is refused, because the list is fixed to LANGUAGES.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
	 */
	protected void setupModel() {
		// Correct the nodes		
		if(isActive()) {
			Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
			Element root = (Element)getNode();
			NodeList childs = (root).getElementsByTagName(LANGUAGE);
			HashMap languages = new HashMap();
			for(int i=0;i<childs.getLength();i++) {
				// Keyed by element text. If two language elements have the same text, the last one
				// wins.
				languages.put(DOMHelper.getElementText((Element)childs.item(i)), childs.item(i));
			}
			
			// Connect the nodes to the language file controls
			Vector properties = getChildren("list");
			for(int i=0;i<properties.size();i++) {
				// If the language does not exist create them
				if(i < ConstantStrings.LANGUAGES.length) {
					if(languages.containsKey(ConstantStrings.LANGUAGES[i])) {
						// Link the nodes
						((AbstractModel)properties.elementAt(i)).setNodes(getNode(), (Element)languages.get(ConstantStrings.LANGUAGES[i]));
					}
					else {
						// Create node
						Node child = DOMHelper.createElement(root, LANGUAGE, false);
						DOMHelper.setElementText((Element)child, ConstantStrings.LANGUAGES[i]);
						((AbstractModel)properties.elementAt(i)).setNodes(getNode(), child);
					}
				}
				// Remove the unknown languages
				else
					((AbstractModel)properties.elementAt(i)).setNodes(null,null);
			}
		}
		else {
			// When inactive, every language model is detached from the document.
			Vector children = getChildren("list"); 
			for(int i=0;i<children.size();i++) {
				((AbstractModel)children.elementAt(i)).setNodes(null,null);
			}
		}
	}	
}
