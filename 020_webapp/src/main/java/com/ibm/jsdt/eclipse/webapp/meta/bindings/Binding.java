package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Binding represents one J2EE binding.
 */
public class Binding{
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";
    
    /**
     * Instantiates a new binding.
     */
    public Binding() {
        super();
    }
    
    /**
     * Instantiates a new binding.
     * 
     * @param module the module
     * @param uri the uri
     */
    public Binding(String module, String uri) {
        super();
        this.setModule(module);
        this.setUri(uri);
    }
    
    
    private Element bindingElement = null;
    /**
     * This is the configured binding element for the module.
     */
    protected Element getBindingElement() {
        return bindingElement;
    }
    /**
     * This is the configured binding element for the module.
     */
    public void setBindingElement(Element bindingElement) {
        this.bindingElement = bindingElement;
        this.updateBinding();
    }
    
    
    private Element metaElement = null;
    /**
     * This is the module's descriptor reference for the module
     * (ie ejb-ref, resource-ref, etc.) where this binding is used.
     */
    protected Element getMetaElement() {
        return metaElement;
    }
    /**
     * This is the module's descriptor reference for the module
     * (ie ejb-ref, resource-ref, etc.) where this binding is used.
     */
    public void setMetaElement(Element metaElement) {
        this.metaElement = metaElement;
        this.setUsed(metaElement != null);
        this.updateBinding();
    }
    
    
    private boolean used = false;
    /**
     * Gets true if the meta element was set, indicating that this binding is being used
     * by the project's code.  This is a useful flag for determining whether or not we need
     * to worry about contents of a binding.
     */
    public boolean isUsed(){
        return used;
    }
    
    /**
     * Sets true if the meta element was set, indicating that this binding is being used
     * by the project's code.  This is a useful flag for determining whether or not we need
     * to worry about contents of a binding.
     * 
     * This is automatically set by setMetaElement()
     */
    protected void setUsed(boolean used){
        this.used = used;
    }
    
    
    
    /**
     * Whether or not this binding will be needed in the configuration.
     * When false, the user not defining this binding is expected and not reported
     */
    public boolean isBindingRequired(){
        return this.getType() != null?this.getType().isBindingRequired():true;
    }
    
    /**
     * Whether or not the binding is defined.
     */
    public boolean isBindingDefined(){
        if (this.getBindingElement() != null){
            return true;
        }
        return false;
    }
    
    
    /**
     * Sets the type of the binding.  This will be interpreted by the 
     * previously set binding element to determine the resource reference(s)
     * and binding argument
     */
    public void setTypeClass(Class<? extends IBindingType> typeClass) {
        if (typeClass != null){
            if (this.getType() == null || !this.getType().getClass().getName().equals(typeClass.getName())){
                try {
                    this.setType(typeClass.getConstructor().newInstance());
                }
                catch(Exception e){
                    if ( WebAppPlugin.DEBUG ) e.printStackTrace();
                }
            }
        }
    }
    
    private void updateBinding(){
        try {
            if ( this.getType() != null ){
                this.getType().updateResourceReferences(this);
                this.getType().updateBindingArg(this);
            }
        }
        catch(Exception e){
            if ( WebAppPlugin.DEBUG ) e.printStackTrace();
        }
    }
    
    
    private Set<ResourceReference> resourceReferences = null;
    /**
     * The resource reference(s) determined by the type and defined bindings
     */
    public Set<ResourceReference> getResourceReferences(){
        if ( resourceReferences == null ){
            resourceReferences = new LinkedHashSet<ResourceReference>();
        }
        return resourceReferences;
    }
    
    /**
     * The resource reference(s) determined by the type and defined bindings
     */
    public void setResourceReferences(Set<ResourceReference> resourceReferences){
        this.resourceReferences = resourceReferences;
    }
    
    
    private BindingArgument bindingArgument = null;/**
     * The binding resulting from the binding definition
     */
    public BindingArgument getBindingArgument(){
        if ( bindingArgument == null ){
            bindingArgument = new BindingArgument();
        }
        return bindingArgument;
    }
    
    
    /**
     * The binding resulting from the binding definition
     */
    public void setBindingArgument(BindingArgument bindingArgument){
        this.bindingArgument = bindingArgument;
    }
    
    
    private IBindingType type = null;   
    /**
     * The type representing this binding.  A single type maybe representative of multiple 
     * XMI and XML definitions within the binding.
     */
    public IBindingType getType() {
        return type;
    }
    /**
     * The type representing this binding.  A single type maybe representative of multiple 
     * XMI and XML definitions within the binding.
     */
    public void setType(IBindingType type) {
        this.type = type;
        this.updateBinding();
    }
    
    
    private String module = "";
    /**
     * The module containing the reference
     */
    public String getModule() {
        return module;
    }
    /**
     * The module containing the reference
     */
    public void setModule(String module) {
        this.module = module;
        this.updateBinding();
    }
    
    
    private String uri = "";
    /**
     * The deployment descriptor containing the reference
     */
    public String getUri() {
        return uri;
    }
    /**
     * The deployment descriptor containing the reference
     */
    public void setUri(String uri) {
        this.uri = uri;
        this.updateBinding();
    }
}
