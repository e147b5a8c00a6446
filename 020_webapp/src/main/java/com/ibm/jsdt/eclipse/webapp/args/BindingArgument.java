/*
 * Adds a list argument to a generated script. contribute first numbers the parts' property names
 * from the prefix. Only when parts exist does it append them as one bracketed list to the
 * arguments variable and merge their externalized properties.
 */
package com.ibm.jsdt.eclipse.webapp.args;

import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;

import java.text.MessageFormat;

public class BindingArgument extends AbstractArgument<MultiStringValue> {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    public BindingArgument ( ) {
        this(null, new MultiStringValue());
    }
    
    public BindingArgument ( String name, MultiStringValue argumentValue ) {
        super(name, true, argumentValue);
    }
    
    @Override
    public void contribute ( Block script, OrderedProperties props ) {
        this.getArgumentValue().setPropertyName(this.getPropertyPrefix());
        
        if ( getArgumentValue().shouldContribute() ) {
            // With an arguments variable named args and two literal parts, this writes
            // args.append(['a', 'b']).
            script.add(MessageFormat.format("{0}.append([{1}])", new Object[] {getArgsVar(), getArgumentValue().getScriptValue()})); //$NON-NLS-1$
            props.putAll(this.getArgumentValue().getPropertiesValue());
        }
    }
        
}
