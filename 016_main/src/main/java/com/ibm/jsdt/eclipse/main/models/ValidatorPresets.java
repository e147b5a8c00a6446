package com.ibm.jsdt.eclipse.main.models;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel.VariableType;
import com.ibm.jsdt.eclipse.main.models.common.validator.URLValidator;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Holds together a collection of validator presets.  Includes:
 * <ul>
 * <li>basic validation rules (boolean, numeric, alphabetic, alphanumeric)</li>
 * <li>network validation rules (valid hostname, valid port, valid URL)</li>
 * <li>file path validation rules (general, Windows or Unix based path)</li>
 * <li>drop down and user-selected custom validation</li>
 * </ul>
 */
@SuppressWarnings({"nls", "unchecked", "rawtypes"})
public class ValidatorPresets {
    
    
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$
    
    /////// Pre-defined identifiers for each validator preset.  Include important validators
    /////// and can be used to tell users how a validator has been set
    //  general
    public static final String NONE = "none"; //$NON-NLS-1$
    
    //  basic
    public static final String BOOLEAN = "boolean"; //$NON-NLS-1$
    // These ids are matched with equals by getPreset. Each must stay unique, and changing one
    // breaks lookups made with the old id.
    public static final String NUMERIC = "numeric"; //$NON-NLS-1$
    public static final String ALPHABETIC = "alphabetic"; //$NON-NLS-1$
    public static final String ALPHANUMERIC = "alphanumeric"; //$NON-NLS-1$
    
    //  network 
    public static final String NETWORK_HOST = "network_host"; //$NON-NLS-1$
    public static final String NETWORK_PORT = "network_port"; //$NON-NLS-1$
    public static final String URL = "url"; //$NON-NLS-1$
    
    //  file path
    public static final String PATH = "path"; //$NON-NLS-1$
    public static final String PATH_WINDOWS = "path_windows"; //$NON-NLS-1$
    public static final String PATH_UNIX = "path_unix"; //$NON-NLS-1$
    
    //  custom / other
    public static final String DROP_DOWN = "drop_down"; //$NON-NLS-1$
    public static final String CUSTOM = "custom"; //$NON-NLS-1$
    
    
    /**
     * Single instance of this interface describes the attributes of
     * a single validator preset.  Holds the ID and pre-selected title,
     * description and validator (if applicable) 
     */
    private static class ValidatorPreset implements IValidatorPreset {

        /**
         * A null applicableTypes means the preset applies to every variable type.
         */
        private String id;
        private String title;
        private String description;
        private Validator validator;
        private EnumSet<VariableType> applicableTypes;
        
        /**
         * Creates a new validator preset with optional title, description, validator, and type.  Specify null for 
         * any of the optional parameters.
         * @param id the id for this validator
         * @param title the title for this validator
         * @param description the description for this validator
         * @param validator the validator for this preset
         * @param applicableTypes a list of applicable types to apply the value to, null indicates all types
         */
        public ValidatorPreset(String id, String title, String description, Validator validator, EnumSet<VariableType> applicableTypes) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.validator = validator;
            this.applicableTypes = applicableTypes;
        }

        public boolean appliesTo(VariableType variableType) {
            // A null variable type also matches, so an untyped variable is offered every preset.
            if (applicableTypes == null || variableType == null || applicableTypes.contains(variableType)) {
                return true;
            }
            
            return false;
        }
        
        /**
         * The current validator is ignored. Each call returns a fresh clone, so callers can change
         * it without altering the shared preset. The result is null for presets without a
         * validator, and also when cloning throws.
         */
        public Validator getValidator(Validator currentValidator) {
            Validator retval = null;
            
            if (validator != null) {
                try {
                    retval = (Validator)validator.clone();
                } catch (Exception e) {
                    //  clone failed, no validator is returned
                }
            }
            
            return retval;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Falls back to the title when no description was given.
         */
        public String getDescription() {
            if (description != null) {
                return description;
            }
            return title;
        }

        public String getID() {
            return id;
        }

        public boolean canCustomize() {
            return false;
        }
    }
    
    /**
     * A validator preset that holds the ability to customize the
     * directly associated validator.
     */
    private static class ValidatorCustomPreset extends ValidatorPreset {
        public ValidatorCustomPreset(String id, String title, String description, EnumSet<VariableType> applicableTypes) {
            // Custom presets hold no validator of their own. They work on the caller's validator
            // instead.
            super(id, title, description, null, applicableTypes);
        }
        public Validator getValidator(Validator currentValidator) {
            // The caller's validator is returned itself, not a copy, so customizing edits it in
            // place. A blank Validator is created only when none exists yet.
            if (currentValidator == null) {
                currentValidator = new Validator();
            }
            return currentValidator;
        }
        public boolean canCustomize() {
            return true;
        }
    }

    
    /** 
     * Content provider for displaying the elements of the combo boxes
     */
    public static final IContentProvider CONTENT_PROVIDER = new IStructuredContentProvider() {
        public Object[] getElements(Object inputElement) {
            // Only a Collection is expanded into combo entries. Any other input, including null,
            // shows an empty list.
            if (inputElement != null && inputElement instanceof Collection) {
                return ((Collection)inputElement).toArray();
            }
            return new Object[0];
        }

        public void dispose() {}

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
    };
    
    /**
     * Filters all presets down to only show the values for a specific variable type
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class ValidatorPresetFilter extends ViewerFilter {
        public VariableType type;
        @Override
        public boolean select(Viewer viewer,  Object parentElement, Object element) {
            boolean show = true;
            
            if (element instanceof IValidatorPreset) {
                // A null type shows every preset. Elements that are not presets are always shown.
                show = type == null || ((IValidatorPreset)element).appliesTo(type);
            }
            
            return show;
        }
    }
    
    /**
     * Label provider for presets.  Returns the pre-defined name of the preset as it's name 
     * on the combo box list.
     */
    public static final ILabelProvider LABEL_PROVIDER = new LabelProvider() {
            public String getText(Object element) {
                if (element instanceof IValidatorPreset) {
                    return ((IValidatorPreset)element).getTitle();
                }
                
                // Elements that are not presets get no label text.
                return null;
            } // end getText()
        };
    
    
    
    
    /////// Actual preset implementation, definitions should be added to this function
    private static List<IValidatorPreset> presets = null;
    public static List<IValidatorPreset> getPresets() {
        // Built once on the first call and cached, so resource strings are resolved at that
        // moment. The order of the adds is the order shown to users, and getPresetFor falls back
        // on the first applicable entry.
        if (presets == null) {
            //general types
            presets = new Vector<IValidatorPreset>();
            
            // Still null for NONE, so that preset carries no validator.
            Validator validator = null;
            
            /////// general validation
            
            // none
            presets.add(new ValidatorPreset(
                    NONE,
                    MainPlugin.getDefault().getResourceString("model_validation_preset_none_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_none_description"),
                    validator,
                    EnumSet.complementOf(EnumSet.of(
                                                VariableType.NUMERIC, 
                                                VariableType.PORT,
                                                VariableType.BOOLEAN,
                                                VariableType.DROP_DOWN,
                                                VariableType.FILE_PATH,
                                                VariableType.URL
                                            )
                                        )
                    ));
            
            /////// url validation
            validator = new URLValidator();
            // URL is the only preset that applies to URL variables, since both NONE and CUSTOM
            // exclude that type.
            presets.add(new ValidatorPreset(
                    URL, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_url_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_url_description"),
                    validator, 
                    EnumSet.of(
                            VariableType.URL
                        )
                    ));
            
            /////// basic validation
            // boolean
            validator = new Validator();
            // Accepted words come from ConstantStrings.BOOLEAN and are compared without regard to
            // case.
            validator.setIgnoreCase(true);
            validator.setValidValues(ConstantStrings.BOOLEAN);
            presets.add(new ValidatorPreset(
                    BOOLEAN, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_boolean_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_boolean_description"),
                    validator, 
                    EnumSet.of(
                            VariableType.STRING,
                            VariableType.BOOLEAN
                        )
                    ));
            
            // alphabetic
            validator = new Validator();
            validator.setIgnoreCase(true);
            // Only the unaccented Latin letters A to Z are accepted, so an accented letter fails.
            validator.setValidCharacters("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
            presets.add(new ValidatorPreset(
                    ALPHABETIC, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_alphabetic_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_alphabetic_description"),
                    validator,
                    EnumSet.of(
                            VariableType.STRING, 
                            VariableType.PASSWORD
                        )
                    ));
            
            // numeric
            validator = new Validator();
            validator.setValidCharacters(ConstantStrings.NUMERIC);
            // A lower bound of 0 with no upper bound. The digits-only character set also rejects a
            // minus sign.
            validator.setMinimumValue(0);
            validator.setNumericValue(true);
            presets.add(new ValidatorPreset(
                    NUMERIC, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_numeric_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_numeric_description"),
                    validator,
                    EnumSet.of(
                            VariableType.STRING,
                            VariableType.NUMERIC
                        )
                    ));
            
            // alphanumeric
            validator = new Validator();
            validator.setIgnoreCase(true);
            validator.setValidCharacters("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + ConstantStrings.NUMERIC);
            presets.add(new ValidatorPreset(
                    ALPHANUMERIC, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_alphanumeric_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_alphanumeric_description"),
                    validator,
                    EnumSet.of(
                            VariableType.STRING,
                            VariableType.PASSWORD
                        )
                    ));
            
            /////// network validation
            // host name
            validator = new Validator();
            validator.setIgnoreCase(true);
            // Letters, digits, dots and hyphens are allowed, and the first and last characters
            // must be a letter or digit. The banned pairs mean "my-host.example" passes, while
            // "a..b", "host-.x" and "-host" fail.
            validator.setValidCharacters("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + ConstantStrings.NUMERIC + "." + "-");
            validator.setValidPrefixes(Validator.stringToStringArray("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + ConstantStrings.NUMERIC));
            validator.setValidSuffixes(Validator.stringToStringArray("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + ConstantStrings.NUMERIC));
            validator.setInvalidSubstrings(new String[] {"..", ".-", "-."});
            presets.add(new ValidatorPreset(
                    NETWORK_HOST, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_network_host_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_network_host_description"),
                    validator,
                    EnumSet.of(
                            VariableType.STRING
                        )
                    ));
            
            // port
            validator = new Validator();
            // The full 16-bit port range, 0 to 65535, with digits only. So "80a" and "-1" fail on
            // their characters before any range check.
            validator.setMinimumValue(0);
            validator.setMaximumValue(ConstantStrings.PORT_MAX);
            validator.setValidCharacters(ConstantStrings.NUMERIC);
            presets.add(new ValidatorPreset(
                    NETWORK_PORT, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_network_port_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_network_port_description"),
                    validator,
                    EnumSet.of(
                            VariableType.PORT
                        )
                    ));
            
            ////// file path validation
            // file path (general)
            validator = new Validator();
            // At least one character, with none of " * ; < > ? |, and one of the general filename
            // prefixes.
            validator.setMinimumLength(1);
            validator.setIgnoreCase(true);
            validator.setInvalidCharacters("\"*;<>?|");
            validator.setValidPrefixes(ConstantStrings.VALID_FILENAME_PREFIXES.toArray(new String[0]));
            presets.add(new ValidatorPreset(
                    PATH, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_path_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_path_description"),
                    validator,
                    EnumSet.of(
                            VariableType.STRING,
                            VariableType.FILE_PATH
                        )
                    ));
            
            // file path (windows)
            validator = new Validator();
            // Between 3 and 255 characters, so a bare drive root such as "C:\" (3 characters) is
            // the shortest accepted. Forward slashes are rejected, while ';' is allowed.
            validator.setMinimumLength(3);
            validator.setMaximumLength(255);
            validator.setIgnoreCase(true);
            validator.setInvalidCharacters("\"*/<>?|");
            validator.setValidPrefixes(ConstantStrings.VALID_FILENAME_PREFIXES_WINDOWS.toArray(new String[0]));
            presets.add(new ValidatorPreset(
                    PATH_WINDOWS, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_windows_path_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_windows_path_description"),
                    validator,
                    EnumSet.of(
                            VariableType.STRING,
                            VariableType.FILE_PATH
                        )
                    ));
            
            // file path (unix)
            validator = new Validator();
            // Between 1 and 4096 characters, and the path must begin with "/", so a relative path
            // like "tmp/x" fails. Case is not ignored here.
            validator.setMinimumLength(1);
            validator.setMaximumLength(4096);
            validator.setInvalidCharacters("\"*;<>?|");
            validator.setValidPrefixes(new String[] {"/"});
            presets.add(new ValidatorPreset(
                    PATH_UNIX, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_unix_path_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_unix_path_description"),
                    validator,
                    EnumSet.of(
                            VariableType.STRING,
                            VariableType.FILE_PATH
                        )
                    ));
                    
            
            ////// custom / user defined validation
            // dropdown
            presets.add(new ValidatorCustomPreset(
                    DROP_DOWN, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_drop_down_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_drop_down_description"),
                    EnumSet.of(
                            VariableType.DROP_DOWN
                        )
                    ));
            
            // customize
            presets.add(new ValidatorCustomPreset(
                    CUSTOM, 
                    MainPlugin.getDefault().getResourceString("model_validation_preset_customize_title"),
                    MainPlugin.getDefault().getResourceString("model_validation_preset_customize_description"),
                    EnumSet.complementOf(EnumSet.of(
                                                VariableType.BOOLEAN,
                                                VariableType.DROP_DOWN,
                                                VariableType.URL
                                    )
                                )
                    ));
        }
        // DROP_DOWN applies only to drop-down variables. CUSTOM applies to every type except
        // BOOLEAN, DROP_DOWN and URL. Both return the caller's own validator.
        return presets;
    }
    
    /**
     * Convenience method that gets the preset for the given input parameters.
     * @param type the type of variable this preset is being determined for
     * @param currentPreset the preset currently tied to the variable
     * @param validator the validator currently tied to the variable
     * @return a preset for the specified parameters
     */
    public static IValidatorPreset getPresetFor(VariableType type, IValidatorPreset currentPreset, Validator validator) {
        //preset used is dependent on a few different parameters
        //with no variable value, use the preset specified for the variable
        IValidatorPreset preset = currentPreset;
        
        // The current preset is kept while it still applies to the type. Otherwise the order is:
        // the only applicable preset, then NONE when no validator is set, then the first
        // applicable preset in list order, and null when none apply. For PORT, NETWORK_PORT and
        // CUSTOM both apply and NONE does not, so NETWORK_PORT, which comes first, is chosen.
        if (preset == null || !preset.appliesTo(type)) {
            List<IValidatorPreset> validPresets = getPresets(type);
            if (validPresets.size() == 1) {
                preset = validPresets.get(0);
            }else {
                //with no valid preset specified, then if the variable has no validator specified, the preset is the "none" preset
                if (validator == null && getPreset(NONE).appliesTo(type)) {
                    // Never null here, because NONE is always part of the list.
                    preset = getPreset(NONE);
                }else if (!validPresets.isEmpty()) {
                    preset = validPresets.get(0);
                }else {
                    preset = null;
                }
            }
            
        }
        
        return preset;
    }
    
    /**
     * Gets all of the presets applicable for the given type.  Can be used to populate lists of
     * possible variable types for a given type of validator.
     * @param type the type to filter on
     * @return a List<IValidatorPreset> that applies to the given variable type
     */
    public static List<IValidatorPreset> getPresets(VariableType type) {
        // A null type matches every preset, so the full list comes back.
        List<IValidatorPreset> retval = new Vector<IValidatorPreset>();
        
        for (IValidatorPreset preset : getPresets()) {
            if (preset.appliesTo(type)) {
                retval.add(preset);
            }
        }
        
        return retval;
    }

    // An unknown or null id returns null.
    public static IValidatorPreset getPreset(String id) {
        for (IValidatorPreset preset : getPresets()) {
            if (preset.getID().equals(id)) {
                return preset;
            }
        }
        
        return null;
    }
    
    /**
     * Definition and interface for an object which defines a validator preset.  Validator presets include:
     * <ul>
     * <li>Preset ID</li>
     *     This is the pre-defined value for the preset (ie a 'Path Unix' or a 'Numeric' preset ID)
     * <li>Preset Title</li>
     *     This is the displayable title for this preset
     * <li>Preset Description</li>
     *     This is a description of what this preset does
     * <li>Indication if the preset can be customized</li>
     *     If the preset can be customized, then the GUI will know that it should provide a button
     *     to customize the preset.
     * <li>Return of the validator</li>
     *     A validator that can be used to set the information in the model
     * <li>applicability for a certain generic type of variable</li>
     *     An applicable type optionally returns a set of types that the validator applies for (otherwise,
     *     it applies to all types)
     * </ul>
     */
    public static interface IValidatorPreset {
        /**
         * Generates a validator for the given model value.  If a validator that
         * already existed is passed in, then the values of that validator may be
         * set or used in this method.
         * @param currentValidator the current validator
         * @return the generated validator
         */
        public Validator getValidator(Validator currentValidator);
        
        /**
         * Determines if this preset can be applied to the given variable type
         * @param variableType the variable type
         * @return true if the preset can be applied, false otherwise
         */
        public boolean appliesTo(VariableType variableType);
        
        /**
         * Gets the unique identifier for this preset
         * @return the identifier string
         */
        public String getID();
        
        /**
         * Gets the title for this preset
         * @return the String title
         */
        public String getTitle();
        
        /**
         * Gets the description for this preset
         * @return the String description
         */
        public String getDescription();
        
        /**
         * Determines if this preset has the ability to be customized
         * @return true if the preset allows customization, false otherwise
         */
        public boolean canCustomize();
        
    }
}
