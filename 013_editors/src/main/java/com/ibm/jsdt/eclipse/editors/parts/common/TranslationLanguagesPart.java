package com.ibm.jsdt.eclipse.editors.parts.common;

import com.ibm.eec.fef.ui.fields.ChecklistField;
import com.ibm.eec.fef.ui.fields.ComboField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.common.TranslationLanguagesModel;

import java.util.Arrays;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * Provides display of the list of supported languages. Provides two items on
 * the part: one (drop-down) lets the user select a default language, the other
 * (checklist) lets the user select what languages will be supported.
 */
public class TranslationLanguagesPart extends AbstractPart {
    private static final String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

    // The default language list.
    private ComboField defaultLanguage;

    // The translation languages checklist.
    private ChecklistField translationLanguages;


    /**
     * Constructor for the Translation Languages Part.
     * 
     * @param page the page containing the part.
     * @param parent the parent wrapper for the part (i.e. a form or section).
     * @param helpId the help context ID for the part.
     */
    public TranslationLanguagesPart(AbstractPage page, Composite parent, String helpId) {
        super(page, parent);

        setGrabVertical(true);
        setHelpId(helpId);

        getSection().setText(EditorPlugin.getResourceString("translation_languages_part_title")); //$NON-NLS-1$
        getSection().setDescription(EditorPlugin.getResourceString("translation_languages_part_description")); //$NON-NLS-1$

        // Default language combo field.
        defaultLanguage = new ComboField(this, EditorPlugin.getResourceString("translation_languages_part_default_label"), null) { //$NON-NLS-1$

                /*
                 * (non-Javadoc)
                 * 
                 * @see com.ibm.eec.fef.ui.fields.ComboField#doGetValueToDisplay(java.lang.String)
                 */
                public String doGetValueToDisplay(String value) {
                    String retval = value;

                    // LANGUAGES and LANGUAGE_LABELS are parallel arrays, so the code at an index
                    // is shown as the label at the same index. A value that is not in LANGUAGES is
                    // shown unchanged.
                    int index = Arrays.asList(ConstantStrings.LANGUAGES).indexOf(value);

                    if (index != -1) {
                        retval = ConstantStrings.LANGUAGE_LABELS[index];
                    }

                    return retval;
                }

                /*
                 * (non-Javadoc)
                 * 
                 * @see com.ibm.eec.fef.ui.fields.ComboField#doGetValueToStore(int, java.lang.String)
                 */
                public String doGetValueToStore(int value, String text) {
                    String retval = text;

                    // This is the reverse lookup over the same parallel arrays, so the two arrays
                    // must stay the same length and order. The int argument is ignored and only
                    // the text is matched. Text that matches no label is stored as typed. If two
                    // labels were the same, the first one would win, because indexOf returns the
                    // first index.
                    int index = Arrays.asList(ConstantStrings.LANGUAGE_LABELS).indexOf(text);

                    if (index != -1) {
                        retval = ConstantStrings.LANGUAGES[index];
                    }

                    return retval;
                }
            };

        // Translation languages checklist field.
        translationLanguages = new ChecklistField(this, EditorPlugin.getResourceString("translation_languages_part_languages_label"), //$NON-NLS-1$
            null);
    }

    /**
     * Called when the model changes. Updates the default language model, and
     * the list of supported languages.
     * 
     * @see com.ibm.eec.fef.ui.parts.AbstractPart#doSetModel()
     */
    protected void doSetModel() {
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof TranslationLanguagesModel);
            // The model is split between the fields: its "default" child feeds the combo and its
            // "languages" child feeds the checklist.
            defaultLanguage.setModel(getModel().getChild("default")); //$NON-NLS-1$
            translationLanguages.setModel(getModel().getChild("languages")); //$NON-NLS-1$
        }
        else {
            // Both fields are cleared together so neither keeps a child of the previous model.
            defaultLanguage.setModel(null);
            translationLanguages.setModel(null);
        }
    }
}
