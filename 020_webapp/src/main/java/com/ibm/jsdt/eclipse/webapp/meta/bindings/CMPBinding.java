/*
 * Turns the CMP connection factory settings of a Binding into its resource references and its
 * command argument, while subclasses decide where the factory element sits and when the Binding
 * counts as used. Binding.updateBinding calls updateResourceReferences and then updateBindingArg
 * whenever one of its setters runs; each first overwrites the Binding's used flag with isUsed and
 * then works only if the Binding is used and has a binding element. Both read jndiName, resAuth,
 * loginConfigurationName and the properties children of the factory element. The references name
 * the data source and any auth alias; the argument lists module, bean name for bean bindings, uri,
 * data source, auth setting and login details under getCommand().
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;
import com.ibm.jsdt.eclipse.webapp.args.MultiStringValue;
import com.ibm.jsdt.eclipse.webapp.resources.DataSource;
import com.ibm.jsdt.eclipse.webapp.resources.JAASAuthData;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Base type for bindings representing the CMP connection factory config.
 */
public abstract class CMPBinding implements IBindingType {
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";
    
    /**
     * @param binding
     * @return is the binding used
     */
    protected abstract boolean isUsed(Binding binding);
    
    /**
     * @param binding
     * @return the CMP connection factory element
     * @throws XPathExpressionException
     */
    protected abstract Element getCMPFactoryElement(Binding binding)throws XPathExpressionException;

    
    /**
     * This type is required
     * @return boolean, true
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#isBindingRequired()
     */
    public boolean isBindingRequired() {
        // Being required makes BindingsMap.checkBindings log any used CMP binding that has no
        // binding element.
        return true;
    }
    
    
    /**
     * Builds the binding argument
     * @param binding
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(Binding)
     */
    public void updateBindingArg(Binding binding)throws XPathExpressionException {
        // Overwriting the flag here is how a subclass can turn a Binding that setMetaElement
        // marked used back to unused.
        binding.setUsed(this.isUsed(binding));
            
        // When this check fails the Binding keeps whatever argument it held before.
        if ( this.isUsed(binding) && binding.isBindingDefined()  ){
            List<ArgumentValue> args = new Vector<ArgumentValue>();
            Element cmpFactoryElement = this.getCMPFactoryElement(binding);
            
            String ejb = Utils.getXpath().evaluate("ejb-name/text()",binding.getMetaElement());
            String cmpDataSource = Utils.getXpath().evaluate("@jndiName",cmpFactoryElement);
            // Only the values "Per_Connection_Factory" and "Container" are renamed to keys; any
            // other value passes through unchanged.
            String resAuth = Utils.getXpath().evaluate("@resAuth",cmpFactoryElement);
            if ( resAuth != null ){
                if ( resAuth.equals("Per_Connection_Factory") ){
                    resAuth = "cmpBinding.perConnectionFactory";
                }
                else if( resAuth.equals("Container")){
                    resAuth = "cmpBinding.container";
                }
            }
            // Argument order is module, then the bean name for CMPBeanBinding only, then uri, data
            // source and auth; module, bean name and uri go through escapePattern, the data source
            // does not.
            args.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
            if ( this instanceof CMPBeanBinding ){
                args.add(new ArgumentValue(Utils.escapePattern(ejb)));
            }
            args.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
            args.add(new ArgumentValue(cmpDataSource));
            args.add(new ArgumentValue(resAuth));
            
            // Login details are added only for container authentication.
            if ( resAuth != null && resAuth.equals("cmpBinding.container") ){
                String loginConfig = Utils.getXpath().evaluate("@loginConfigurationName",cmpFactoryElement);
                if ( loginConfig != null ){
                    args.add(new ArgumentValue(loginConfig));
                    // For any login configuration other than DefaultPrincipalMapping, each
                    // property is packed into one argument, e.g. name="a" value="b" and name="c"
                    // value="d" give "Websphere:name=a,value=b+Websphere:name=c,value=d".
                    if ( !loginConfig.equals("DefaultPrincipalMapping") ){
                        StringBuffer propArg = new StringBuffer();
                        NodeList properties = (NodeList)Utils.getXpath().evaluate("properties[@name and @value]",cmpFactoryElement, XPathConstants.NODESET);
                        for (int i =0;i<properties.getLength();i++){
                            Element property = (Element)properties.item(i);
                            // Quotes, "=", ":" and "," are stripped so a name or value cannot
                            // break the name=…,value=… syntax, e.g. "x=y" becomes "xy".
                            String name = property.getAttribute("name").replaceAll("['\"=:,]","");
                            String value = property.getAttribute("value").replaceAll("['\"=:,]","");
                            if ( propArg.length() > 0 ){
                                propArg.append("+");
                            }
                            propArg.append("Websphere:name=");
                            propArg.append(name);
                            propArg.append(",value=");
                            propArg.append(value);
                        }
                        // With no qualifying properties no extra argument is added.
                        if ( propArg.length() > 0 ){
                            args.add(new ArgumentValue(propArg.toString()));
                        }
                    }
                    else {
                        // With DefaultPrincipalMapping only the auth data alias property is passed
                        // on.
                        String auth = Utils.getXpath().evaluate("properties[@name='com.ibm.mapping.authDataAlias']/@value",cmpFactoryElement);
                        if ( auth != null ){
                            args.add(new ArgumentValue(auth));    
                        }
                    }
                }
            }
            // Replaces any earlier argument on the Binding.
            binding.setBindingArgument(new BindingArgument(this.getCommand(), new MultiStringValue(args)));
        }
    }
    
    
    /**
     * Sets the ResourceReference(s) represented by the CMP connection factory of
     * the defined binding element (bindingElement)
     * @param binding
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateResourceReferences(Binding)
     */
    public void updateResourceReferences(Binding binding)throws XPathExpressionException {
        binding.setUsed(this.isUsed(binding));
            
        // When this check fails the earlier resource references are left in place.
        if ( this.isUsed(binding) && binding.isBindingDefined()  ){
            Set<ResourceReference> refs = new LinkedHashSet<ResourceReference>();
            // Stays null unless container authentication uses DefaultPrincipalMapping with a
            // non-empty alias; it then links the data source reference to the JAAS reference.
            String authCallback = null;
            Element cmpFactoryElement = this.getCMPFactoryElement(binding);
            
            String resAuth = Utils.getXpath().evaluate("@resAuth",cmpFactoryElement);
            if ( resAuth != null ){
                if ( resAuth.equals("Per_Connection_Factory") ){
                    resAuth = "cmpBinding.perConnectionFactory";
                }
                else if( resAuth.equals("Container")){
                    resAuth = "cmpBinding.container";
                }
                if ( resAuth.equals("cmpBinding.container") ){
                    String loginConfig = Utils.getXpath().evaluate("@loginConfigurationName",cmpFactoryElement);
                    if ( loginConfig != null ){
                        if ( loginConfig.equals("DefaultPrincipalMapping") ){
                            String auth = Utils.getXpath().evaluate("properties[@name='com.ibm.mapping.authDataAlias']/@value",cmpFactoryElement);
                            if ( auth != null && auth.length() > 0 ){
                                // The callback takes the form class name, "|", alias.
                                refs.add(new ResourceReference(JAASAuthData.class.getName(), auth, null));
                                
                                authCallback = (JAASAuthData.class.getName())+"|"+auth;
                            }
                        }
                    }
                }
            }
                
            String cmpDataSource = Utils.getXpath().evaluate("@jndiName",cmpFactoryElement);
            
            if ( cmpDataSource != null && cmpDataSource.length() > 0 ){
                
                // a jndi name like eis/<name>_CMP refers to the data source <name>
                Matcher matcher = Pattern.compile("eis/(.+)_CMP").matcher(cmpDataSource);
                // matches() needs the whole name to fit and the group is greedy, so
                // "eis/jdbc/Orders_CMP" refers to data source "jdbc/Orders".
                if ( matcher.matches() ){
                    refs.add(new ResourceReference(DataSource.class.getName(), matcher.group(1), authCallback)); 
                }
                else {
                    // Any other JNDI name is used as the data source name as it stands.
                    refs.add(new ResourceReference(DataSource.class.getName(), cmpDataSource, authCallback));
                }
            }
            // Replaces the whole set, so references from an earlier update do not linger.
            binding.setResourceReferences(refs);
        }
    }
}
