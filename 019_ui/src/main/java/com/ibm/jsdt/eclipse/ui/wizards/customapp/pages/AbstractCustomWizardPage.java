package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.main.images.ImageManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.IMessageProvider;

/**
 * The <code>AbstractCustomWizardPage</code> class provides common basic functionality to its subclasses: validation of
 * registered decorated fields, field exemption from validation and message handling.
 */
public abstract class AbstractCustomWizardPage extends EasyWizardScrollPage {

    private static final String copyright = "(C) Copyright Acme Software 2007."; //$NON-NLS-1$
    private LinkedHashMap<DecoratedAbstractField, String> fieldMap;
    private HashSet<DecoratedAbstractField> exemptFields;

    /**
     * Class constructor.
     *
     * @param pageName superclass page name argument
     * @param helpID help context id for this page
     */
    public AbstractCustomWizardPage( String pageName, String helpID ) {
        super( pageName, helpID );
        setImageDescriptor( ImageManager.getImageDescriptor( "custom/custom.gif" ) ); //$NON-NLS-1$
    }

    /**
     * Adds a decorated field to be checked by checkDecoratedFields(). The given message is used both as the page info
     * message and as the field info message.
     *
     * @param decoratedAbstractField field to register
     * @param errorMessage info message shown for the field
     */
    protected void cacheDecoratedField( DecoratedAbstractField decoratedAbstractField, String errorMessage ) {
        cacheDecoratedField( decoratedAbstractField, errorMessage, errorMessage );
    }

    /**
     * Adds a decorated field to be checked by checkDecoratedFields(). The DecoratedAbstractField used must return meaningful
     * data in getValidationErrorMessage() when it fails validation. Null messages are replaced by empty strings.
     *
     * @param fieldDecorator field to register
     * @param infoMessage page info message shown when the field fails validation
     * @param errorMessage info message set on the field itself
     */
    protected void cacheDecoratedField( DecoratedAbstractField fieldDecorator, String infoMessage, String errorMessage ) {
        if ( infoMessage == null ) {
            infoMessage = ""; //$NON-NLS-1$
        }
        if ( errorMessage == null ) {
            errorMessage = ""; //$NON-NLS-1$
        }

        // The field gets errorMessage and the page map gets infoMessage. With the single-message
        // overload both are the same text.
        fieldDecorator.setFieldInfoMessage( errorMessage );
        // Registering a field again replaces its message but keeps its original position. This is
        // because re-inserting a key into a LinkedHashMap does not change its order.
        getFieldMap().put( fieldDecorator, infoMessage );
    }

    /**
     * Gets the private fieldMap which stores all fields to be checked and their info messages.
     *
     * @return LinkedHashMap<DecoratedAbstractField,String>
     */
    protected LinkedHashMap<DecoratedAbstractField, String> getFieldMap() {
        // Created lazily so subclasses can register fields from the superclass constructor chain.
        // The map preserves registration order, which decides whose message is shown.
        if ( fieldMap == null ) {
            fieldMap = new LinkedHashMap<DecoratedAbstractField, String>();
        }
        return fieldMap;
    }

    /**
     * Performs a check of all non-exempt fields registered via cacheDecoratedField(). Sets the info and error messages of the
     * first field that fails validation. Returns true ONLY if ALL fields validate with no errors.
     *
     * @return boolean true if all fields are valid, false otherwise.
     */
    protected boolean checkDecoratedFields() {
        // Every non-exempt field is validated, even after one has failed. Only the first failure
        // in registration order supplies the page messages.
        boolean pageOk = true;
        DecoratedAbstractField field;
        String fieldMsg;
        String pageError = null;
        String pageInfo = null;

        Iterator<Map.Entry<DecoratedAbstractField, String>> it = getFieldMap().entrySet().iterator();
        while ( it.hasNext() ) {
            Map.Entry<DecoratedAbstractField, String> me = it.next();
            field = me.getKey();
            fieldMsg = me.getValue();

            // Exempt fields stay in the map and are only skipped here. Removing the exemption
            // makes them count again.
            if ( !isFieldExempt( field ) ) {
                boolean fieldOk = field.validate();
                // The pageOk guard keeps the first failing field's messages. Later failures do not
                // overwrite them.
                if ( pageOk && !fieldOk ) {
                    pageInfo = fieldMsg;
                    pageError = field.getValidationErrorMessage();
                    pageOk = false;
                }
            }
        }

        // Info is set before error on purpose: a non-null error clears the info just set. When
        // every field passes, both calls get null and clear the page messages.
        setMessage( pageInfo );
        setErrorMessage( pageError );

        return pageOk;
    }

    /**
     * Changes the exempt status for a decorated field.
     * <code>changeFieldExemption( field, true )</code> means that field
     * will no longer be checked when checkDecoratedFields is called.
     * <code>changeFieldExemption( field, false )</code> means that
     * field will have validation applied when checkDecoratedFields
     * is called.
     *
     * @param field DecoratedAbstractField to change exemption for.
     * @param exempt boolean whether or not field should be exempt.
     */
    protected void changeFieldExemption( DecoratedAbstractField field, boolean exempt ) {
        if ( exempt ) {
            getExemptFields().add( field );
        } else {
            getExemptFields().remove( field );
        }
    }

    /**
     * Returns whether a field is exempt. Returns true if a field is exempt. Returns false if field is not exempt, regardless of
     * whether the field is currently being tracked or not.
     *
     * @param field field to check exemption status for.
     * @return boolean true if exempt, false if not.
     */
    protected boolean isFieldExempt( DecoratedAbstractField field ) {
        // Lookup uses the field's equals and hashCode. A field that was never registered is simply
        // not exempt.
        return getExemptFields().contains( field );
    }

    /**
     * Gets the private exemptFields set containing all exempt fields. By default this is an empty <code>HashSet</code>.
     *
     * @return Set<DecoratedAbstractField>
     */
    protected Set<DecoratedAbstractField> getExemptFields() {
        if ( exemptFields == null ) {
            exemptFields = new HashSet<DecoratedAbstractField>();
        }
        return exemptFields;
    }

    /**
     * Sets the currently displayed error message. If setting the message to non-null then clear any message that may
     * be being shown by calling <code>setMessage(null)</code>.
     *
     * @param message String or null new message.
     */
    @Override
    public void setErrorMessage( String message ) {
        // Only a non-null error clears the info message. Passing null removes the error and leaves
        // any current info message shown.
        if ( message != null ) {
            setMessage( null );
        }
        super.setErrorMessage( message );
    }

    /**
     * Sets the current information message. The message may also be null.
     *
     * @param message String or null new message.
     */
    @Override
    public void setMessage( String message ) {
        // Null is passed through without a type so the message area is cleared. Non-null text is
        // always shown as INFORMATION.
        if ( message == null ) {
            super.setMessage( null );
        } else {
            super.setMessage( message, IMessageProvider.INFORMATION );
        }
    }

    /**
     * Sets the current warning message. The message may also be null.
     *
     * @param message String or null new message.
     */
    public void setWarningMessage( String message ) {
        // Uses the same message slot as setMessage, so a warning replaces any info message and the
        // reverse.
        if ( message == null ) {
            super.setMessage( null );
        } else {
            super.setMessage( message, IMessageProvider.WARNING );
        }
    }
}
