/*
 * Models one variable definition as a tree of child models bound to an XML element, each child
 * checked by its own Validator. The constructor registers the children and their rules. setupModel
 * then binds each child to the matching attribute or element of the variable's node, filling in
 * required and defaultData when the lookups return nothing. createValidationRules rebuilds the
 * inputValidation subtree from a Validator, and the create*Association methods write response-file
 * association elements, optionally clearing earlier ones first. The model also listens to its own
 * inputValidation list, so each list change narrows the default-data valid values and revalidates
 * both children, while a flag fixed at construction decides whether label, help, associations,
 * overrides and advanced children exist.
 */
package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.dom.PrinterHinter;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.eec.fef.core.models.events.IListChangeListener;
import com.ibm.eec.fef.core.models.events.ListChangeEvent;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.main.models.application.VariableBooleanModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableDropDownListModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableNumericModel;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base model for all variables
 */
public abstract class VariableModel extends AbstractModel implements IListChangeListener
{
    private static final String copyright = "(C) Copyright Example Vendor 2005, 2009."; //$NON-NLS-1$
    /**
     * Each of these keys names a child model registered in the constructor; setupModel also uses
     * most of them as the attribute or element name on this variable's node, while the
     * ASSOCIATIONS and OVERRIDES children are bound to the node itself.
     */
    public static final String  NAME = "name"; //$NON-NLS-1$
    public static final String  MINIMUM_LENGTH = "minimumLength"; //$NON-NLS-1$
    public static final String  MAXIMUM_LENGTH = "maximumLength"; //$NON-NLS-1$
    public static final String  UPPER_CASE = "upperCase"; //$NON-NLS-1$
    public static final String  LOWER_CASE = "lowerCase"; //$NON-NLS-1$
    public static final String  REQUIRED = "required"; //$NON-NLS-1$
    public static final String  DEFAULT_DATA = "defaultData"; //$NON-NLS-1$
    public static final String  VALIDATOR = "validator"; //$NON-NLS-1$
    public static final String  INPUT_VALIDATION = "inputValidation"; //$NON-NLS-1$
    public static final String  ADVANCED = "advanced"; //$NON-NLS-1$
    public static final String  LABEL_TEXT = "labelText"; //$NON-NLS-1$
    public static final String  HELP_TEXT = "helpText"; //$NON-NLS-1$
    public static final String  ASSOCIATIONS = "associations"; //$NON-NLS-1$
    public static final String  OVERRIDES = "overrides"; //$NON-NLS-1$

    /**
     * Matches a ${...} reference whose body has at least one character and no braces, for example
     * ${installDir} inside "${installDir}/bin"; the default-data validator accepts any value
     * containing such a match.
     */
    public static final Pattern RESOLVER_PATTERN = Pattern.compile("\\$\\{([^{}]+)\\}"); //$NON-NLS-1$

    /**
     * Set once by the constructor before any child is added; it decides whether the label, help,
     * associations, overrides and advanced children exist, and setupModel and getText branch on
     * it, so it must not change after construction.
     */
    private boolean             includeDisplayAndAssociations = false;

    /**
     * Initializes <CODE>this</CODE>
     */
    public VariableModel()
    {
        // Delegates with false, so the display and association children are never added and
        // getText falls back to the name attribute.
        this(false);
    }

    /**
     * Create the necessary association (cid, ismp, iss, properties file, or xml) that's described by the passed config
     * @param config
     * @param replaceExisting If <CODE>true</CODE>, then removes all pre-existing associations. If <CODE>false</CODE>, then adds this
     * association to pre-existing associations
     * @return <CODE>this</CODE>
     */
    public VariableModel createAssociation( IConfigurableValue config, boolean replaceExisting )
    {
        // All settings come from the config's data map and are cast to String; a value of another
        // type fails the cast, and a missing entry arrives as null.
        String associationType = (String) config.getData().get( "variable_association_type" ); //$NON-NLS-1$
        String valueIfTrue = (String) config.getData().get( "variable_association_value_if_true" ); //$NON-NLS-1$
        String valueIfFalse = (String) config.getData().get( "variable_association_value_if_false" ); //$NON-NLS-1$
        String responseFileName = (String) config.getData().get( "variable_association_response_file_name" ); //$NON-NLS-1$
        // A null or unrecognized association type leaves the node untouched and, unlike the
        // per-type methods, removes nothing even when replaceExisting is true.
        if ( associationType != null )
        {
            if ( associationType.equals( "cidFileAssociation" ) ) //$NON-NLS-1$
            {
                // Each branch forwards the shared file name and true/false values plus its
                // type-specific keys; the callee honours replaceExisting first and then skips
                // creation when its required arguments are null.
                createCidAssociation( responseFileName, (String) config.getData().get( "variable_association_cid_keyword" ), valueIfTrue, valueIfFalse, replaceExisting ); //$NON-NLS-1$
            }
            else if ( associationType.equals( "ismpFileAssociation" ) ) //$NON-NLS-1$
            {
                createIsmpAssociation( responseFileName, (String) config.getData().get( "variable_association_ismp_property_key_type" ), (String) config.getData().get( "variable_association_ismp_property_key" ), valueIfTrue, valueIfFalse, replaceExisting ); //$NON-NLS-1$ //$NON-NLS-2$
            }
            else if ( associationType.equals( "issFileAssociation" ) ) //$NON-NLS-1$
            {
                createIssAssociation( responseFileName, (String) config.getData().get( "variable_association_iss_section" ), (String) config.getData().get( "variable_association_iss_keyword" ), valueIfTrue, valueIfFalse, replaceExisting ); //$NON-NLS-1$ //$NON-NLS-2$
            }
            else if ( associationType.equals( "propertiesAssociation" ) ) //$NON-NLS-1$
            {
                createPropertyAssociation( responseFileName, (String) config.getData().get( "variable_association_property_keyword" ), valueIfTrue, valueIfFalse, replaceExisting ); //$NON-NLS-1$
            }
            else if ( associationType.equals( "xmlFileAssociation" ) ) //$NON-NLS-1$
            {
                createXmlAssociation( responseFileName, (String) config.getData().get( "variable_association_xml_keyword" ), valueIfTrue, valueIfFalse, replaceExisting ); //$NON-NLS-1$
            }
        }
        return this;
    }

    /**
     * Removes all associations, pre-existing or otherwise
     * @return <CODE>this</CODE>
     */
    public VariableModel removeAllAssociations()
    {
        // Walks every association container name listed by AssociationsModel; lookups pass false
        // for both flags and may return null, so only containers already present are touched.
        String[] list = AssociationsModel.ASSOCIATION_TYPES;
        for ( String listItem : list )
        {
            Element set = DOMHelper.getElement( (Element) getNode(), listItem, false, false );
            if ( set != null )
            {
                // The container is emptied child by child and then removed from its parent,
                // leaving no element of that association type under this variable.
                while ( set.hasChildNodes() )
                {
                    set.removeChild( set.getFirstChild() );
                }
                set.getParentNode().removeChild( set );
            }
        }
        return this;
    }

    /**
     * Create a new cid association where the responseFileName, keyword, valueIfTrue, and valueIfFalse are all passed
     * @param cidFileName
     * @param cidKey
     * @param valueIfTrue
     * @param valueIfFalse
     * @param replaceExisting 
     * @return <CODE>this</CODE>
     */
    public VariableModel createCidAssociation( String cidFileName, String cidKey, String valueIfTrue, String valueIfFalse, boolean replaceExisting )
    {
        // Clearing runs before the argument check, so with replaceExisting true and a null file
        // name or key the call removes every association and adds none.
        if ( replaceExisting )
        {
            removeAllAssociations();
        }
        if ( cidFileName != null && cidKey != null )
        {
            // The container element is looked up with both flags true, and the new model is bound
            // to it and to a cidFileAssociation child before any of its fields are set.
            Element cidNode = DOMHelper.getElement( (Element) getNode(), "cidFileAssociations", true, true ); //$NON-NLS-1$
            AssociationCIDModel model = new AssociationCIDModel();
            model.setNodes( cidNode, DOMHelper.getElement( cidNode, "cidFileAssociation", true, true ) ); //$NON-NLS-1$
            model.getChild( "responseFileName" ).setValue( cidFileName ); //$NON-NLS-1$
            model.getChild( "keyword" ).setValue( cidKey ); //$NON-NLS-1$
            // Null or empty true/false values are left unset rather than written as empty text;
            // for example valueIfTrue "" leaves the valueIfTrue child untouched.
            if ( valueIfTrue != null && valueIfTrue.length() > 0 )
            {
                model.getChild( "valueIfTrue" ).setValue( valueIfTrue ); //$NON-NLS-1$
            }
            if ( valueIfFalse != null && valueIfFalse.length() > 0 )
            {
                model.getChild( "valueIfFalse" ).setValue( valueIfFalse ); //$NON-NLS-1$
            }
        }
        return this;
    }

    /**
     * Create a new ismp association, where the responseFileName, propertyKey, propertyKeyType, valueIfTrue, and valueIfFalse are passed
     * @param ismpFileName
     * @param keyType
     * @param ismpKey
     * @param valueIfTrue
     * @param valueIfFalse
     * @param replaceExisting
     * @return <CODE>this</CODE>
     */
    public VariableModel createIsmpAssociation( String ismpFileName, String keyType, String ismpKey, String valueIfTrue, String valueIfFalse, boolean replaceExisting )
    {
        // Three arguments are required here: file name, key and key type; any null one skips
        // creation, after any clearing has already happened.
        if ( replaceExisting )
        {
            removeAllAssociations();
        }
        if ( ismpFileName != null && ismpKey != null && keyType != null )
        {
            Element ismpNode = DOMHelper.getElement( (Element) getNode(), "ismpFileAssociations", true, true ); //$NON-NLS-1$
            AssociationISMPModel model = new AssociationISMPModel();
            // The model is bound to the ismpFileAssociations container and an ismpFileAssociation
            // child, then receives file name, key and key type before the optional values.
            model.setNodes( ismpNode, DOMHelper.getElement( ismpNode, "ismpFileAssociation", true, true ) ); //$NON-NLS-1$
            model.getChild( "responseFileName" ).setValue( ismpFileName ); //$NON-NLS-1$
            model.getChild( "propertyKey" ).setValue( ismpKey ); //$NON-NLS-1$
            model.getChild( "propertyKeyType" ).setValue( keyType ); //$NON-NLS-1$
            if ( valueIfTrue != null && valueIfTrue.length() > 0 )
            {
                model.getChild( "valueIfTrue" ).setValue( valueIfTrue ); //$NON-NLS-1$
            }
            if ( valueIfFalse != null && valueIfFalse.length() > 0 )
            {
                model.getChild( "valueIfFalse" ).setValue( valueIfFalse ); //$NON-NLS-1$
            }
        }
        return this;
    }

    /**
     * Create a new iss association, where the responseFileName, section, keyword, valueIfTrue and valueIfFalse are passed
     * @param issFileName
     * @param section
     * @param issKey
     * @param valueIfTrue
     * @param valueIfFalse
     * @param replaceExisting
     * @return <CODE>this</CODE>
     */
    public VariableModel createIssAssociation( String issFileName, String section, String issKey, String valueIfTrue, String valueIfFalse, boolean replaceExisting )
    {
        // Clearing happens first, as in the other create methods; creation then requires file
        // name, keyword and section all to be non-null.
        if ( replaceExisting )
        {
            removeAllAssociations();
        }
        if ( issFileName != null && issKey != null && section != null )
        {
            Element cidNode = DOMHelper.getElement( (Element) getNode(), "issFileAssociations", true, true ); //$NON-NLS-1$
            AssociationISSModel model = new AssociationISSModel();
            // The model is bound to the issFileAssociations container and an issFileAssociation
            // child before its responseFileName, keyword and section are set.
            model.setNodes( cidNode, DOMHelper.getElement( cidNode, "issFileAssociation", true, true ) ); //$NON-NLS-1$
            model.getChild( "responseFileName" ).setValue( issFileName ); //$NON-NLS-1$
            model.getChild( "keyword" ).setValue( issKey ); //$NON-NLS-1$
            model.getChild( "section" ).setValue( section ); //$NON-NLS-1$
            if ( valueIfTrue != null && valueIfTrue.length() > 0 )
            {
                model.getChild( "valueIfTrue" ).setValue( valueIfTrue ); //$NON-NLS-1$
            }
            if ( valueIfFalse != null && valueIfFalse.length() > 0 )
            {
                model.getChild( "valueIfFalse" ).setValue( valueIfFalse ); //$NON-NLS-1$
            }
        }
        return this;
    }

    /**
     * Create a new property association, where the responseFileName, keyword, valueIfTrue and valueIfFalse are passed
     * @param propertyFileName
     * @param propertyKey
     * @param valueIfTrue
     * @param valueIfFalse
     * @param replaceExisting
     * @return <CODE>this</CODE>
     */
    public VariableModel createPropertyAssociation( String propertyFileName, String propertyKey, String valueIfTrue, String valueIfFalse, boolean replaceExisting )
    {
        if ( replaceExisting )
        {
            removeAllAssociations();
        }
        // Only the keyword is mandatory for a properties association; a null or empty file name is
        // simply left out instead of blocking creation.
        if ( propertyKey != null )
        {
            Element propertyNode = DOMHelper.getElement( (Element) getNode(), "propertiesAssociations", true, true ); //$NON-NLS-1$
            AssociationPropertyModel model = new AssociationPropertyModel();
            // The model is bound to the propertiesAssociations container and a
            // propertiesAssociation child before any value is written.
            model.setNodes( propertyNode, DOMHelper.getElement( propertyNode, "propertiesAssociation", true, true ) ); //$NON-NLS-1$
            if ( propertyFileName != null && propertyFileName.length() > 0 )
            {
                model.getChild( "responseFileName" ).setValue( propertyFileName ); //$NON-NLS-1$
            }
            if ( valueIfTrue != null && valueIfTrue.length() > 0 )
            {
                model.getChild( "valueIfTrue" ).setValue( valueIfTrue ); //$NON-NLS-1$
            }
            if ( valueIfFalse != null && valueIfFalse.length() > 0 )
            {
                model.getChild( "valueIfFalse" ).setValue( valueIfFalse ); //$NON-NLS-1$
            }
            // The keyword is written after the optional values and is set whenever this branch is
            // reached.
            model.getChild( "keyword" ).setValue( propertyKey ); //$NON-NLS-1$
        }
        return this;
    }

    /**
     * Create a new xml association, where the responseFileName, keyword, valueIfTrue and valueIfFalse are all passed
     * @param xmlFileName
     * @param xmlKey
     * @param valueIfTrue
     * @param valueIfFalse
     * @param replaceExisting
     * @return <CODE>this</CODE>
     */
    public VariableModel createXmlAssociation( String xmlFileName, String xmlKey, String valueIfTrue, String valueIfFalse, boolean replaceExisting )
    {
        if ( replaceExisting )
        {
            removeAllAssociations();
        }
        // Requires both file name and key; the xmlFileAssociations container and an
        // xmlFileAssociation child receive the responseFileName, keyword and optional true/false
        // values.
        if ( xmlFileName != null && xmlKey != null )
        {
            Element xmlNode = DOMHelper.getElement( (Element) getNode(), "xmlFileAssociations", true, true ); //$NON-NLS-1$
            AssociationCIDModel model = new AssociationCIDModel();
            model.setNodes( xmlNode, DOMHelper.getElement( xmlNode, "xmlFileAssociation", true, true ) ); //$NON-NLS-1$
            model.getChild( "responseFileName" ).setValue( xmlFileName ); //$NON-NLS-1$
            model.getChild( "keyword" ).setValue( xmlKey ); //$NON-NLS-1$
            if ( valueIfTrue != null && valueIfTrue.length() > 0 )
            {
                model.getChild( "valueIfTrue" ).setValue( valueIfTrue ); //$NON-NLS-1$
            }
            if ( valueIfFalse != null && valueIfFalse.length() > 0 )
            {
                model.getChild( "valueIfFalse" ).setValue( valueIfFalse ); //$NON-NLS-1$
            }
        }
        return this;
    }

    /**
     * Build the validation rules based on the passed languageBundleModel and validator
     * @param languageBundleModel
     * @param validator
     * @param defaultData if not null or empty, then it should be part of an enumerated list
     */
    public void createValidationRules( LanguageBundleModel languageBundleModel, Validator validator, String defaultData )
    {
        // Get the inputValidation node and clear out the existing data...
        VariableModel model = this;
        // Works on this model's own inputValidation child, which the constructor registered as a
        // ValidationsModel, so the cast holds.
        ValidationsModel validationsModel = (ValidationsModel) model.getChild( INPUT_VALIDATION );
        // Clear all existing translated keys for this validationsModel
        if ( languageBundleModel != null )
        {
            // Translated keys held for the old validations are cleared before the subtree is
            // discarded; a null bundle skips this step.
            languageBundleModel.clearTranslatedKeys( validationsModel );
        }
        // The node is detached and emptied so the rebuild starts from nothing; it is reattached
        // below only if some valid or invalid rule gets written.
        validationsModel.detachNode();

        // Remove all children, if any exist
        while ( validationsModel.getNode().hasChildNodes() )
        {
            validationsModel.getNode().removeChild( validationsModel.getNode().getFirstChild() );
        }

        // With no validator, both length attributes are detached as well and the model is rebound,
        // leaving no length or input-validation rules at all.
        if ( validator == null )
        {
            model.getChild( MINIMUM_LENGTH ).detachNode();
            model.getChild( MAXIMUM_LENGTH ).detachNode();
            validationsModel.setNodes( validationsModel.getParent(), validationsModel.getNode() );
            return;
        }

        // The default value is appended to the valid values only when a valid-values list already
        // exists and lacks it; for example {"a","b"} with default "c" becomes {"a","b","c"}, while
        // default "a" leaves it unchanged. This changes the passed validator itself.
        if ( defaultData != null && defaultData.length() > 0 && validator.getValidValues() != null )
        {
            // Add the defaultValue to the end of the list of valid values in the validator
            Vector<String> v = new Vector<String>();
            // Copying into a Vector lets the array be searched and grown; the array is written
            // back to the validator only when the default was actually added.
            v.addAll( Arrays.asList( validator.getValidValues() ) );
            if ( !v.contains( defaultData ) )
            {
                v.add( defaultData );
                validator.setValidValues( v.toArray( new String[0] ) );
            }
        }

        // A length of zero or less means no limit and removes the attribute; for example a minimum
        // of 3 writes minimumLength="3", while 0 detaches it.
        if ( validator.getMinimumLength() > 0 )
        {
            model.getChild( MINIMUM_LENGTH ).setValue( Integer.toString( validator.getMinimumLength() ) );
        }
        else
        {
            model.getChild( MINIMUM_LENGTH ).detachNode();
        }

        // The maximum follows the same rule as the minimum: a positive value is written, anything
        // else detaches the attribute.
        if ( validator.getMaximumLength() > 0 )
        {
            model.getChild( MAXIMUM_LENGTH ).setValue( Integer.toString( validator.getMaximumLength() ) );
        }
        else
        {
            model.getChild( MAXIMUM_LENGTH ).detachNode();
        }

        // Create an input validation section -- if any valid or invalid data exists

        Element validationsElement = (Element) validationsModel.getNode();
        // Every character, prefix, suffix, substring and value element below carries an ignoreCase
        // attribute taken from this single validator setting.
        boolean ignoreCase = validator.getIgnoreCase();
        boolean addValids = false;
        boolean addInvalids = false;
        // The valid and invalid containers are built up front, but each is appended to the
        // inputValidation node at the end only if at least one rule went into it; the two flags
        // track that.
        Element validElement = DOMHelper.createElement( validationsElement, "valid", false ); //$NON-NLS-1$
        Element invalidElement = DOMHelper.createElement( validationsElement, "invalid", false ); //$NON-NLS-1$

        // characters
        if ( validator.getValidCharacters() != null && validator.getValidCharacters().length() > 0 )
        {
            // Characters are written as one text element holding the whole set, while prefixes,
            // suffixes, substrings and values below get one child element per entry.
            addValids = true;
            Element element = DOMHelper.createElement( validElement, "characters", true ); //$NON-NLS-1$
            DOMHelper.setElementText( element, validator.getValidCharacters() );
            DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
        }

        if ( validator.getInvalidCharacters() != null && validator.getInvalidCharacters().length() > 0 )
        {
            // Invalid characters take the same shape as valid ones but go under the invalid
            // container and set the other flag.
            addInvalids = true;
            Element element = DOMHelper.createElement( invalidElement, "characters", true ); //$NON-NLS-1$
            DOMHelper.setElementText( element, validator.getInvalidCharacters() );
            DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
        }

        // prefixes
        if ( validator.getValidPrefixes() != null && validator.getValidPrefixes().length > 0 )
        {
            // An empty or null array writes nothing, so no empty prefixes element is ever
            // produced; the same holds for suffixes, substrings and values below.
            addValids = true;
            Element component = DOMHelper.createElement( validElement, "prefixes", true ); //$NON-NLS-1$
            for ( String prefix : validator.getValidPrefixes() )
            {
                Element element = DOMHelper.createElement( component, "prefix", true ); //$NON-NLS-1$
                DOMHelper.setElementText( element, prefix );
                DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
            }
        }

        if ( validator.getInvalidPrefixes() != null && validator.getInvalidPrefixes().length > 0 )
        {
            addInvalids = true;
            Element component = DOMHelper.createElement( invalidElement, "prefixes", true ); //$NON-NLS-1$
            for ( String prefix : validator.getInvalidPrefixes() )
            {
                Element element = DOMHelper.createElement( component, "prefix", true ); //$NON-NLS-1$
                DOMHelper.setElementText( element, prefix );
                DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
            }
        }

        // suffixes
        if ( validator.getValidSuffixes() != null && validator.getValidSuffixes().length > 0 )
        {
            addValids = true;
            Element component = DOMHelper.createElement( validElement, "suffixes", true ); //$NON-NLS-1$
            for ( String suffix : validator.getValidSuffixes() )
            {
                Element element = DOMHelper.createElement( component, "suffix", true ); //$NON-NLS-1$
                DOMHelper.setElementText( element, suffix );
                DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
            }
        }

        if ( validator.getInvalidSuffixes() != null && validator.getInvalidSuffixes().length > 0 )
        {
            addInvalids = true;
            Element component = DOMHelper.createElement( invalidElement, "suffixes", true ); //$NON-NLS-1$
            for ( String suffix : validator.getInvalidSuffixes() )
            {
                Element element = DOMHelper.createElement( component, "suffix", true ); //$NON-NLS-1$
                DOMHelper.setElementText( element, suffix );
                DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
            }
        }

        // substrings
        if ( validator.getValidSubstrings() != null && validator.getValidSubstrings().length > 0 )
        {
            addValids = true;
            Element component = DOMHelper.createElement( validElement, "substrings", true ); //$NON-NLS-1$
            for ( String substring : validator.getValidSubstrings() )
            {
                Element element = DOMHelper.createElement( component, "substring", true ); //$NON-NLS-1$
                DOMHelper.setElementText( element, substring );
                DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
            }
        }

        if ( validator.getInvalidSubstrings() != null && validator.getInvalidSubstrings().length > 0 )
        {
            addInvalids = true;
            Element component = DOMHelper.createElement( invalidElement, "substrings", true ); //$NON-NLS-1$
            for ( String substring : validator.getInvalidSubstrings() )
            {
                Element element = DOMHelper.createElement( component, "substring", true ); //$NON-NLS-1$
                DOMHelper.setElementText( element, substring );
                DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
            }
        }

        // values
        if ( validator.getValidValues() != null && validator.getValidValues().length > 0 )
        {
            // This list includes the default value appended above, if one was added.
            addValids = true;
            Element component = DOMHelper.createElement( validElement, "values", true ); //$NON-NLS-1$
            for ( String value : validator.getValidValues() )
            {
                Element element = DOMHelper.createElement( component, "value", true ); //$NON-NLS-1$
                DOMHelper.setElementText( element, value );
                DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
            }
        }

        if ( validator.getInvalidValues() != null && validator.getInvalidValues().length > 0 )
        {
            addInvalids = true;
            Element component = DOMHelper.createElement( invalidElement, "values", true ); //$NON-NLS-1$
            for ( String value : validator.getInvalidValues() )
            {
                Element element = DOMHelper.createElement( component, "value", true ); //$NON-NLS-1$
                DOMHelper.setElementText( element, value );
                DOMHelper.createAttr( element, "ignoreCase", true ).setValue( Boolean.toString( ignoreCase ) ); //$NON-NLS-1$
            }
        }

        // min and max values
        if ( validator.getMinimumValue() != Integer.MIN_VALUE || validator.getMaximumValue() != Integer.MAX_VALUE )
        {
            // A range is written only when either bound differs from the int extremes that stand
            // for unbounded; for example a minimum of 1 with no maximum writes "1 to 2147483647".
            addValids = true;
            Element component = DOMHelper.createElement( validElement, "ranges", true ); //$NON-NLS-1$
            Element element = DOMHelper.createElement( component, "range", true ); //$NON-NLS-1$
            DOMHelper.setElementText( element, Integer.toString( validator.getMinimumValue() ) + " to " + Integer.toString( validator.getMaximumValue() ) ); //$NON-NLS-1$
        }

        // time to add in the stuff.
        if ( addValids )
        {
            // The node is reattached before appending so it is back under the variable; when
            // neither flag is set it stays detached and no inputValidation element remains.
            validationsModel.attachNode();
            validationsModel.getNode().appendChild( validElement );
        }
        if ( addInvalids )
        {
            validationsModel.attachNode();
            validationsModel.getNode().appendChild( invalidElement );
        }
        // Rebinding to the same parent and node happens on both exit paths after the subtree has
        // been rebuilt.
        validationsModel.setNodes( validationsModel.getParent(), validationsModel.getNode() );

    }

    /**
     * Constructor
     * @param includeDisplayAndAssociations If <code>true</code>, then the model includes the child models for displays and associations
     */
    public VariableModel( boolean includeDisplayAndAssociations )
    {
        // The flag is stored before any child is added, since the tail of this constructor and
        // every later setupModel call depend on it.
        setIncludeDisplayAndAssociations( includeDisplayAndAssociations );

        // The name must be alphanumeric and start with a letter
        AbstractModel model = new AttributeModel();
        model.setValidator( new Validator() );
        model.getValidator().setMinimumLength( 1 );
        model.getValidator().setValidCharacters( ConstantStrings.ALPHANUMERIC_ );
        model.getValidator().setValidPrefixes( Validator.stringToStringArray( "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" ) ); //$NON-NLS-1$
        addChild( NAME, model );

        model = new AttributeModel();
        // The required, upperCase and lowerCase attributes are optional and accept only the values
        // in ConstantStrings.BOOLEAN.
        model.setOptional( true );
        model.setValidator( new Validator() );
        model.getValidator().setValidValues( ConstantStrings.BOOLEAN );
        addChild( REQUIRED, model );
        
        // Both length attributes must be non-empty and drawn from ConstantStrings.NUMERIC;
        // minimumLength allows a value of 0, while maximumLength must be at least 1.
        model = new AttributeModel();
        model.setOptional( true );
        model.setValidator( new Validator() );
        model.getValidator().setMinimumLength( 1 );
        model.getValidator().setMinimumValue( 0 );
        model.getValidator().setValidCharacters( ConstantStrings.NUMERIC );
        addChild( MINIMUM_LENGTH, model );

        model = new AttributeModel();
        model.setOptional( true );
        model.setValidator( new Validator() );
        model.getValidator().setMinimumLength( 1 );
        model.getValidator().setMinimumValue( 1 );
        model.getValidator().setValidCharacters( ConstantStrings.NUMERIC );
        addChild( MAXIMUM_LENGTH, model );

        model = new AttributeModel();
        model.setOptional( true );
        model.setValidator( new Validator() );
        model.getValidator().setValidValues( ConstantStrings.BOOLEAN );
        addChild( UPPER_CASE, model );

        model = new AttributeModel();
        model.setOptional( true );
        model.setValidator( new Validator() );
        model.getValidator().setValidValues( ConstantStrings.BOOLEAN );
        addChild( LOWER_CASE, model );

        // Default data is a translated key whose validator accepts any text containing a ${...}
        // reference without the other checks; for example "${installDir}/logs" passes even when
        // handleListChange later restricts valid values, while plain text goes through the normal
        // rules.
        model = new TranslatedKeyModel();
        model.setOptional( true );
        model.setValidator( new Validator()
        {
            @Override
            public boolean validate( String text )
            {
                Boolean valid = true;
                Matcher matcher = RESOLVER_PATTERN.matcher( text );
                if ( matcher.find() )
                {
                    // values containing a ${...} reference are accepted without further checks
                    return valid;
                }
                return super.validate( text );
            }
        } );
        addChild( DEFAULT_DATA, model );

        // The validator child names a class; its file check looks for the compiled class under the
        // project's bin folder, so for example a.b.Check maps to bin/a/b/Check.class, and a
        // missing file is reported with the plugin's resource message.
        model = new ElementModel();
        model.setOptional( true );
        model.setValidator( new Validator()
        {
            protected File[] getFiles( IFile temporaryFile, String prefix )
            {
                File initialFile = new File( temporaryFile.getProject().getFolder( "bin" ).getRawLocation().toOSString(), prefix.replace( '.', '/' ) + ".class" ); //$NON-NLS-1$ //$NON-NLS-2$
                return new File[]
                    { initialFile };
            }
        } );
        model.getValidator().setMinimumLength( 1 );
        model.getValidator().setCheckFileExistance( true, model, MainPlugin.getDefault().getResourceString( "validator_class_file_does_not_exist" ) ); //$NON-NLS-1$
        // Class names starting with the listed package prefix are rejected.
        model.getValidator().setInvalidPrefixes( new String[]
            { "com.ibm.jsdt." } ); //$NON-NLS-1$
        addChild( VALIDATOR, model );

        // Input validation is validated on every pass; the check only inspects the "list" children
        // and fails for drop-down and numeric variables that have none, naming the variable in the
        // message, while other variable kinds always pass here.
        model = new ValidationsModel();
        model.setOptional( true );
        model.setAlwaysValidate( true );
        model.setValidator( new Validator( 0 )
        {
            /**
             * @see com.ibm.eec.fef.core.models.Validator#validate(java.lang.String)
             */
            @Override
            public boolean validate( String text )
            {
                // A drop-down list variable should have at least one validation.
                if ( VariableModel.this instanceof VariableDropDownListModel && VariableModel.this.getChild( INPUT_VALIDATION ).getChildren( "list" ).size() == 0 ) //$NON-NLS-1$
                {
                    this.setErrorMessage( MainPlugin.getDefault().format( "model_validations_drop_down_empty", new Object[]
                        { VariableModel.this.getChild( NAME ).getValue() } ) ); //$NON-NLS-1$
                    return false;
                }
                // A numeric variable should have at least one validation.
                else if ( VariableModel.this instanceof VariableNumericModel && VariableModel.this.getChild( INPUT_VALIDATION ).getChildren( "list" ).size() == 0 ) //$NON-NLS-1$
                {
                    this.setErrorMessage( MainPlugin.getDefault().format( "model_validations_numeric_empty", new Object[]
                        { VariableModel.this.getChild( NAME ).getValue() } ) ); //$NON-NLS-1$
                    return false;
                }

                return true;
            }
        } );
        // Right after registration this model subscribes to the child's list changes, so
        // handleListChange keeps the default-data valid values in step with the valid-value
        // entries.
        addChild( INPUT_VALIDATION, model );
        ( (ValidationsModel) model ).addListChangeListener( this );

        // The following models are only included for displays and associations
        if ( includeDisplayAndAssociations )
        {
            // Help text is optional while label text needs at least one character; these and the
            // associations, overrides and advanced children exist only when the flag was true.
            model = new TranslatedKeyModel();
            model.setOptional( true );
            addChild( HELP_TEXT, model );

            model = new TranslatedKeyModel();
            model.setValidator( new Validator() );
            model.getValidator().setMinimumLength( 1 );
            addChild( LABEL_TEXT, model );

            model = new AssociationsModel();
            model.setOptional( true );
            addChild( ASSOCIATIONS, model );

            model = new OverridesModel();
            model.setOptional( true );
            addChild( OVERRIDES, model );
            
            model = new AttributeModel();
            model.setOptional( true );
            model.setValidator( new Validator() );
            model.getValidator().setValidValues( ConstantStrings.BOOLEAN );
            addChild( ADVANCED, model );
        }
    }

    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#getText()
     */
    public String getText()
    {
        // With display children present the label's text is returned; otherwise the name
        // attribute's value is used, and a null value there would make toString fail.
        if (this.includeDisplayAndAssociations)
        {
            return this.getChild( LABEL_TEXT).getText();
        }
        else
        {
            return this.getChild( NAME).getValue().toString();
        }
        
    }

    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel()
    {
        // When active, each child is bound to its attribute or element on this variable's node;
        // when inactive, each is unbound with nulls, so both branches must list the same children.
        if ( isActive() )
        {
            // The node is cast to Element throughout this branch, so any other node type is
            // rejected here first.
            Assert.isTrue( getNode().getNodeType() == Node.ELEMENT_NODE );

            getChild( NAME ).setNodes( getNode(), DOMHelper.getAttr( (Element) getNode(), NAME, true, false ) );
            getChild( MINIMUM_LENGTH ).setNodes( getNode(), DOMHelper.getAttr( (Element) getNode(), MINIMUM_LENGTH, true, false ) );
            getChild( MAXIMUM_LENGTH ).setNodes( getNode(), DOMHelper.getAttr( (Element) getNode(), MAXIMUM_LENGTH, true, false ) );
            // The required attribute is first looked up with both flags false; when none comes
            // back, one is obtained with both flags true and filled from minimumLength, which was
            // bound just above: an attached "3" gives required="true", while "0" or a detached one
            // gives "false". An existing required attribute is never overwritten.
            Attr required = DOMHelper.getAttr( (Element) getNode(), REQUIRED, false, false );
            if (required == null)
            {
                required = DOMHelper.getAttr( (Element) getNode(), REQUIRED, true, true );
                AbstractModel minimum = this.getChild( MINIMUM_LENGTH);
                if (minimum.isAttached() && !minimum.getValue().toString().equals( "0" ) ) //$NON-NLS-1$
                {
                    required.setNodeValue( Boolean.TRUE.toString() );
                }
                else
                {
                    required.setNodeValue( Boolean.FALSE.toString() );
                }
            }
            getChild( REQUIRED).setNodes( getNode(), required);
            getChild( UPPER_CASE ).setNodes( getNode(), DOMHelper.getAttr( (Element) getNode(), UPPER_CASE, true, false ) );
            getChild( LOWER_CASE ).setNodes( getNode(), DOMHelper.getAttr( (Element) getNode(), LOWER_CASE, true, false ) );
            // Boolean variables pass false as the first flag instead of true; if no element comes
            // back, one is obtained with both flags true and given the text false, so a missing
            // default reads false.
            Element element = DOMHelper.getElement( (Element) getNode(), DEFAULT_DATA, !(this instanceof VariableBooleanModel), false );
            if ( element == null )
            {
                element = DOMHelper.getElement( (Element) getNode(), DEFAULT_DATA, true, true );
                DOMHelper.setElementText( element, Boolean.FALSE.toString() );
            }
            getChild( DEFAULT_DATA ).setNodes( getNode(), element );
            getChild( VALIDATOR ).setNodes( getNode(), DOMHelper.getElement( (Element) getNode(), VALIDATOR, true, false ) );
            getChild( INPUT_VALIDATION ).setNodes( getNode(), DOMHelper.getElement( (Element) getNode(), INPUT_VALIDATION, true, false ) );
            if ( shouldIncludeDisplayAndAssociations() )
            {
                getChild( LABEL_TEXT ).setNodes( getNode(), DOMHelper.getElement( (Element) getNode(), LABEL_TEXT, true, false ) );
                getChild( HELP_TEXT ).setNodes( getNode(), DOMHelper.getElement( (Element) getNode(), HELP_TEXT, true, false ) );
                // Associations and overrides are bound to this variable's node and its parent
                // instead of to a named child element.
                getChild( ASSOCIATIONS ).setNodes( getParent(), getNode() );
                getChild( OVERRIDES ).setNodes( getParent(), getNode() );
                getChild( ADVANCED ).setNodes( getNode(), DOMHelper.getAttr( (Element) getNode(), ADVANCED, true, false ) );
            }
        }
        else
        {
            // Every child is unbound so none stays bound to the old node; the display children are
            // unbound only when they were created.
            getChild( NAME ).setNodes( null, null );
            getChild( MINIMUM_LENGTH ).setNodes( null, null );
            getChild( MAXIMUM_LENGTH ).setNodes( null, null );
            getChild( REQUIRED ).setNodes( null, null );
            getChild( UPPER_CASE ).setNodes( null, null );
            getChild( LOWER_CASE ).setNodes( null, null );
            getChild( DEFAULT_DATA ).setNodes( null, null );
            getChild( VALIDATOR ).setNodes( null, null );
            getChild( INPUT_VALIDATION ).setNodes( null, null );
            if ( shouldIncludeDisplayAndAssociations() )
            {
                getChild( LABEL_TEXT ).setNodes( null, null );
                getChild( HELP_TEXT ).setNodes( null, null );
                getChild( ASSOCIATIONS ).setNodes( null, null );
                getChild( OVERRIDES ).setNodes( null, null );
                getChild( ADVANCED ).setNodes( null, null );
            }
        }
    }

    /**
     * @param includeDisplayAndAssociations <code>true</code> if this model should include display and associations, <code>false</code>
     * otherwise.
     */
    private void setIncludeDisplayAndAssociations( boolean includeDisplayAndAssociations )
    {
        this.includeDisplayAndAssociations = includeDisplayAndAssociations;
    }

    /**
     * @return <code>true</code> if this model should include display and associations, <code>false</code> otherwise.
     */
    private boolean shouldIncludeDisplayAndAssociations()
    {
        return this.includeDisplayAndAssociations;
    }

    /**
     * @see com.ibm.eec.fef.core.models.events.IListChangeListener#handleListChange(com.ibm.eec.fef.core.models.events.ListChangeEvent)
     */
    public void handleListChange( ListChangeEvent event )
    {
        // Boolean variables are always limited to true and false
        if ( !( this instanceof VariableBooleanModel ) )
        {
            // The label for valid-value validations comes from ValidationsModel.LABEL_MAP, and
            // each list entry whose type equals it contributes its value child.
            String validValueLabel = (String) ValidationsModel.LABEL_MAP.get( "validvalue" ); //$NON-NLS-1$
            Vector<String> values = new Vector<String>();

            // Get the valid values the user has specified.
            Vector<ValidationModel> validations = getChild( INPUT_VALIDATION ).getChildren( "list" ); //$NON-NLS-1$
            for ( int index = 0; index < validations.size(); index++ )
            {
                ValidationModel validationModel = validations.elementAt( index );
                if ( validationModel.getType().equals( validValueLabel ) )
                {
                    values.add( validationModel.getChild( "value" ).getValue() ); //$NON-NLS-1$
                    // If this is a DropDownListModel, then hide the type label within the validations view.
                    if ( this instanceof VariableDropDownListModel )
                    {
                        // In a drop-down list each such entry has its type label hidden in the
                        // validations view.
                        validationModel.setShouldShowTypeLabel( false );
                    }
                }
            }
            // With no valid-value entries the restriction is removed by setting null; otherwise
            // default data must match one of the collected values, so for example entries "low"
            // and "high" limit the default to those two.
            if ( values.isEmpty() )
            {
                // Clear the validator since it no longer needs to be limited to the list of valid values
                getChild( DEFAULT_DATA ).getValidator().setValidValues( null );
            }
            else
            {
                // Limit the default data to the specified valid values
                getChild( DEFAULT_DATA ).getValidator().setValidValues( values.toArray( new String[0] ) );
            }
        }
        else
        {
            // Boolean variables reset to the fixed boolean values whatever the list holds.
            getChild( DEFAULT_DATA ).getValidator().setValidValues( ConstantStrings.BOOLEAN );
        }
        // handleviewchange on the defaultdata view to force recheck to see if there is anything that needs to be checked.
        getChild( DEFAULT_DATA ).handleViewChange( null );
        // Validate the default data child model
        getChild( DEFAULT_DATA ).validate();
        // Validate the entire input validation child model
        getChild( INPUT_VALIDATION ).validate();
    }
    /**
     * Sets the order in which the elements are printed out.
     */
    @Override
    protected PrinterHinter getPrinterHinter() 
    {
        // Lists element names in the order they are to be printed, with label and help text first,
        // then default data, flags and input validation, and the five association containers last.
        PrinterHinter hinter = new PrinterHinter();
        hinter.elementOrder = new Vector<String>();
        hinter.elementOrder.add( "labelText" ); //$NON-NLS-1$
        hinter.elementOrder.add( "helpText" ); //$NON-NLS-1$
        hinter.elementOrder.add( "defaultData" ); //$NON-NLS-1$
        hinter.elementOrder.add( "defaultDataOverrides" ); //$NON-NLS-1$
        hinter.elementOrder.add( "hidden" ); //$NON-NLS-1$
        hinter.elementOrder.add( "readonly" ); //$NON-NLS-1$
        hinter.elementOrder.add( "required" ); //$NON-NLS-1$
        hinter.elementOrder.add( "inputValidation" ); //$NON-NLS-1$
        hinter.elementOrder.add( "cidFileAssociations" ); //$NON-NLS-1$
        hinter.elementOrder.add( "ismpFileAssociations" ); //$NON-NLS-1$
        hinter.elementOrder.add( "issFileAssociations" ); //$NON-NLS-1$
        hinter.elementOrder.add( "propertiesAssociations" ); //$NON-NLS-1$
        hinter.elementOrder.add( "xmlFileAssociations" ); //$NON-NLS-1$
        return hinter;
    }
}
