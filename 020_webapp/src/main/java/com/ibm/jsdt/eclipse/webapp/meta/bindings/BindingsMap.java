/*
 * Builds a map from string keys to Binding objects by matching a module's bindings document
 * against its deployment descriptor. Each static builder runs two passes over the same map:
 * addBindingDefinitions creates or finds a Binding per key in the bindings document and attaches
 * the binding element and, when given, a type class; the add*BindingReferences methods then attach
 * the descriptor element under the same key, which marks the Binding used. An entry from one pass
 * meets one from the other only when the keys are equal strings. checkBindings must come last,
 * since it drops entries no descriptor element reached and logs what is still missing. XPath
 * failures are logged through the monitor and processing goes on with the next element or query.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This map represents the bindings used by a module, keyed by href.
 * The static methods read the bindings document and the module's corresponding 
 * deployment descriptor to populate the map, then call checkBindings to verify correctness.
 */
public class BindingsMap extends LinkedHashMap<String,Binding>{
    public static final String copyright = "(C) Copyright Example Vendor 2007, 2010.";
    
    /**
     * Reads the XMI bindings document together with the module's descriptor and returns
     * a populated BindingsMap.
     * @param bndDocument
     * @param metaDocument
     * @param prefix
     * @param module
     * @param file
     * @param monitor
     */
    public static BindingsMap getReferencedXMIBindings(Document bndDocument, Document metaDocument, String prefix, String module, String file, IPMWrapper monitor){
        // Every Binding created below gets this string as its uri, for example file "a.xml" and
        // prefix "p" give "a.xml,p".
        String uri = file+","+prefix;
        BindingsMap bindings = new BindingsMap();
        // Without a bindings document the map comes back empty: the descriptor is not read and
        // checkBindings never runs.
        if ( bndDocument != null ){
            // get binding elements
            bindings.addBindingDefinitions(bndDocument, "//resRefBindings", "bindingResourceRef/@href", ResRefXMIBinding.class, module, uri, monitor);
            bindings.addBindingDefinitions(bndDocument, "//resourceEnvRefBindings", "bindingResourceEnvRef/@href", ResRefEnvXMIBinding.class, module, uri, monitor);
            bindings.addBindingDefinitions(bndDocument, "//messageDestinationRefBindings", "bindingMessageDestinationRef/@href", MessageDestinationXMIBinding.class, module, uri, monitor);
            // EJB reference definitions get no type here because the bindings document does not
            // say remote or local; the descriptor pass picks the type by whether the matching
            // element is ejb-ref or ejb-local-ref.
            bindings.addBindingDefinitions(bndDocument, "//ejbRefBindings", "bindingEjbRef/@href", null, module, uri, monitor);
            try {
                // The module-wide default CMP factory is only added when the descriptor has at
                // least one container-managed 2.x entity. Its key is the factory's own @id, which
                // no descriptor element supplies, but CMPModuleBinding.isUsed returns true, so
                // setTypeClass marks the entry used and checkBindings keeps it.
                if ( ((NodeList)Utils.getXpath().evaluate("//entity[cmp-version[text()='2.x'] and persistence-type[text()='Container']]", metaDocument, XPathConstants.NODESET)).getLength() > 0 ){
                    bindings.addBindingDefinitions(bndDocument, "//defaultCMPConnectionFactory[@jndiName]", "@id", CMPModuleBinding.class, module, uri, monitor);
                }
            }
            catch(Exception e){
                // Any failure here, including one from the descriptor query, is logged under the
                // CMPModuleBinding class name and the remaining queries still run.
                monitor.log(WebAppPlugin.format("error_parsing_binding_reference_of_type", new String[]{CMPModuleBinding.class.getName()}), e, 1);
            }
            // Bean definitions are also untyped here; session, message-driven and CMP entity
            // elements in the descriptor give them their type.
            bindings.addBindingDefinitions(bndDocument, "//ejbBindings", "enterpriseBean/@href", null, module, uri, monitor);
                    
            // get metadata elements and correlate with resource refs
            bindings.addXMIBindingReferences(metaDocument, "//resource-ref"                          , "@id", prefix, ResRefXMIBinding.class                  , module, uri, monitor);
            // The descriptor pass keys each element as prefix + "#" + its @id so that it lines up
            // with href values from the bindings document, for example prefix "p" and id "R_1"
            // give "p#R_1".
            bindings.addXMIBindingReferences(metaDocument, "//resource-env-ref"                      , "@id", prefix, ResRefEnvXMIBinding.class               , module, uri, monitor);
            bindings.addXMIBindingReferences(metaDocument, "//message-destination-ref"               , "@id", prefix, MessageDestinationXMIBinding.class      , module, uri, monitor);
            bindings.addXMIBindingReferences(metaDocument, "//ejb-ref"                               , "@id", prefix, EJBRefRemoteXMIBinding.class            , module, uri, monitor);
            bindings.addXMIBindingReferences(metaDocument, "//ejb-local-ref"                         , "@id", prefix, EJBRefLocalXMIBinding.class             , module, uri, monitor );
            bindings.addXMIBindingReferences(metaDocument, "//message-driven"                        , "@id", prefix, EJBMessageXMIBinding.class              , module, uri, monitor);
            bindings.addXMIBindingReferences(metaDocument, "//session"                               , "@id", prefix, EJBNonMessageXMIBinding.class          , module, uri, monitor);
            // CMPBeanBinding counts as used only when a binding element is also present, so an
            // entity with no matching ejbBindings definition ends up unused and is removed by
            // checkBindings without a missing-definition message.
            bindings.addXMIBindingReferences(metaDocument, "//entity[cmp-version[text()='2.x'] and persistence-type[text()='Container']]", "@id", prefix, CMPBeanBinding.class, module, uri, monitor);
            // Runs only after both passes, since an entry's used flag and binding element may come
            // from different passes.
            bindings.checkBindings(monitor);
        }
        return bindings;
    }
    
    /**
     * Reads the XML bindings document together with the module's descriptor and returns
     * a populated BindingsMap.
     * @param bndDocument
     * @param metaDocument
     * @param prefix
     * @param module
     * @param file
     * @param monitor
     */
    public static BindingsMap getReferencedXMLBindings(Document bndDocument, Document metaDocument, String prefix, String module, String file, IPMWrapper monitor){
        String uri = file+","+prefix;
        BindingsMap bindings = new BindingsMap();
        // As in the XMI builder, a missing bindings document yields an empty map with no
        // descriptor read.
        if ( bndDocument != null ){
            // get binding elements
            bindings.addBindingDefinitions( bndDocument, "//resource-ref"                         , "@name", ResRefXMLBinding.class                , module, uri, monitor);
            // XML bindings are keyed by the name attribute in the bindings document, and the
            // descriptor pass keys by the text of a name child, so name="jdbc/X" meets
            // res-ref-name "jdbc/X".
            bindings.addBindingDefinitions( bndDocument, "//resource-env-ref"                     , "@name", ResRefEnvXMLBinding.class             , module, uri, monitor);
            bindings.addBindingDefinitions( bndDocument, "//message-destination-ref"              , "@name", MessageDestinationXMLBinding.class    , module, uri, monitor);
            bindings.addBindingDefinitions( bndDocument, "//message-driven"                       , "@name", EJBMessageXMLBinding.class            , module, uri, monitor);
            // One untyped definition serves both remote and local descriptor references, since
            // both descriptor queries below key on ejb-ref-name.
            bindings.addBindingDefinitions( bndDocument, "//ejb-ref"                              , "@name", null                                  , module, uri, monitor);
            
            // get metadata elements
            bindings.addXMLBindingReferences(metaDocument, "//resource-ref"                          , "res-ref-name"                       , ResRefXMLBinding.class                , module, uri, monitor  );
            bindings.addXMLBindingReferences(metaDocument, "//resource-env-ref"                      , "resource-env-ref-name"              , ResRefEnvXMLBinding.class             , module, uri, monitor  );
            bindings.addXMLBindingReferences(metaDocument, "//message-destination-ref"               , "message-destination-ref-name"       , MessageDestinationXMLBinding.class    , module, uri, monitor  );
            bindings.addXMLBindingReferences(metaDocument, "//ejb-ref"                               , "ejb-ref-name"                       , EJBRefRemoteXMLBinding.class          , module, uri, monitor  );
            bindings.addXMLBindingReferences(metaDocument, "//ejb-local-ref"                         , "ejb-ref-name"                       , EJBRefLocalXMLBinding.class           , module, uri, monitor );
            // Message-driven and session beans are both keyed by ejb-name.
            bindings.addXMLBindingReferences(metaDocument, "//message-driven"                        , "ejb-name"                           , EJBMessageXMLBinding.class            , module, uri, monitor  );
            bindings.addXMLBindingReferences(metaDocument, "//session"                               , "ejb-name"                           , EJBNonMessageXMLBinding.class         , module, uri, monitor);
            // Persistence context references are keyed by the persistence unit name rather than a
            // reference name.
            bindings.addXMLBindingReferences(metaDocument, "//persistence-context-ref"               , "persistence-unit-name"              , PersistenceXMLBinding.class           , module, uri, monitor  );
            bindings.checkBindings(monitor);
        }
        return bindings;
    }
    
    
    /**
     * Searches the binding definition document for the given XPaths.
     * Each matching node is represented with a binding object keyed by its href.
     * 
     * @param bindingsDocument
     * @param topXpath
     * @param hrefXpath
     * @param type
     * @param module
     * @param uri
     * @param monitor
     */
    public void addBindingDefinitions(Document bindingsDocument, String topXpath, String hrefXpath, Class<? extends IBindingType> type, String module, String uri, IPMWrapper monitor){
        // Returning early keeps the map unchanged, so the later passes find no binding elements.
        if (bindingsDocument == null) {
            return; // no bindings file (an EAR without ibm-application-bnd): no definitions
        }
        // One XPath instance serves both the top query and the per-element key query.
        XPath xpath = XPathFactory.newInstance().newXPath();
        try {
            NodeList list = (NodeList)xpath.evaluate(topXpath,bindingsDocument, XPathConstants.NODESET);
            for (int i = 0;i<list.getLength();i++){
                try {
                    Element bindingElement = (Element)list.item(i);
                    // A STRING evaluation of a missing attribute yields an empty string, so the
                    // length check below skips elements without a key.
                    String href = (String)xpath.evaluate(hrefXpath,bindingElement, XPathConstants.STRING);
                    
                    if ( href != null && href.length() > 0 ){
                        // A second element with the same key reuses the existing Binding, and its
                        // element replaces the earlier one.
                        Binding binding = this.get(href);
                        if ( binding == null ){
                            this.put(href, binding = new Binding(module, uri));
                        }

                        // The element is set before the type so that the update run by setType
                        // already sees it; if the Binding already holds an instance of this class,
                        // setTypeClass does nothing and this call alone refreshes it.
                        binding.setBindingElement(bindingElement);
                        if ( type != null ){
                            binding.setTypeClass(type);
                        }
                        
                    }
                }
                catch(XPathExpressionException e){
                    // A failure on one element is logged and the loop moves on to the next
                    // element.
                    if ( type == null ){
                        monitor.log(WebAppPlugin.getResourceString("error_parsing_binding_definition"), e, 1);
                    }
                    else {
                        monitor.log(WebAppPlugin.format("error_parsing_binding_definition_of_type", new String[]{type.getName()}), e, 1);
                    }
                }
            }
        }
        catch(XPathExpressionException e){
            // Only a failure of the top query ends this call; the builders then go on with their
            // next query.
            if ( type == null ){
                monitor.log(WebAppPlugin.getResourceString("error_finding_binding_definitions"), e, 1);
            }
            else {
                monitor.log(WebAppPlugin.format("error_finding_binding_definitions_of_type", new String[]{type.getName()}), e, 1);
            }
        }
    }
    
    
    
    /**
     * Searches the module descriptor for binding references, keyed by the prefixed id.
     * @param metaDocument the document to search
     * @param topXpath the top node of each element to be matched
     * @param hrefXpath the xpath that is extracted from each topXpath match in order to find matching binding references
     * @param hrefPrefix the prefix to precede each href
     * @param type the type of binding represented in this processing
     * @param module the module containing the metaDocument
     * @param uri the configuration file containing the metaDocument
     * @param monitor the monitor for logging errors in this processing
     * 
     */
    public void addXMIBindingReferences(Document metaDocument, String topXpath, String hrefXpath, String hrefPrefix, Class<? extends IBindingType> type, String module, String uri, IPMWrapper monitor){
        try {
            NodeList list = (NodeList)Utils.getXpath().evaluate(topXpath,metaDocument, XPathConstants.NODESET);
            for (int i = 0;i<list.getLength();i++){
                try {
                    Element metaElement = (Element)list.item(i);                
                    String id = (String)Utils.getXpath().evaluate(hrefXpath,metaElement, XPathConstants.STRING);
                    // The "#" keeps the key non-empty even when the element has no id, which
                    // leaves a key such as "p#".
                    String href = hrefPrefix+"#"+id;
                    if ( href != null && href.length() > 0 ){
                        Binding binding = this.get(href);
                        if ( binding == null ){
                            this.put(href, binding = new Binding(module, uri));
                        }
                        // The type is set first and the descriptor element last, so the final
                        // update sees both and setMetaElement's used flag is the one subclasses
                        // such as CMPBinding then rewrite.
                        if ( type != null ){
                            binding.setTypeClass(type);
                        }
                        binding.setMetaElement(metaElement);
                    }
                }
                catch(XPathExpressionException e){
                    if ( type == null ){
                        monitor.log(WebAppPlugin.getResourceString("error_parsing_binding_reference"), e, 1);
                    }
                    else {
                        monitor.log(WebAppPlugin.format("error_parsing_binding_reference_of_type", new String[]{type.getName()}), e, 1);
                    }
                }
            }
        }
        catch(XPathExpressionException e){
            if ( type == null ){
                monitor.log(WebAppPlugin.getResourceString("error_finding_binding_references"), e, 1);
            }
            else {
                monitor.log(WebAppPlugin.format("error_finding_binding_references_of_type", new String[]{type.getName()}), e, 1);
            }
        }
    }
    
    /**
     * Works like addXMIBindingReferences, except the key is the string value of hrefXpath taken
     * alone, with no prefix and no "#".
     */
    public void addXMLBindingReferences(Document metaDocument, String topXpath, String hrefXpath, Class<? extends IBindingType> type, String module, String uri, IPMWrapper monitor){
        try {
            NodeList list = (NodeList)Utils.getXpath().evaluate(topXpath,metaDocument, XPathConstants.NODESET);
            
            for (int i = 0;i<list.getLength();i++){
                try {
                    Element metaElement = (Element)list.item(i);                
                    // For a child element path this is its text, e.g.
                    // <ejb-ref-name>ejb/A</ejb-ref-name> gives "ejb/A"; an absent or empty child
                    // gives "" and the element is skipped.
                    String href = (String)Utils.getXpath().evaluate(hrefXpath,metaElement, XPathConstants.STRING);
                    if ( href != null && href.length() > 0 ){
                        Binding binding = this.get(href);
                        if ( binding == null ){
                            this.put(href, binding = new Binding(module, uri));
                        }
                        if ( type != null ){
                            binding.setTypeClass(type);
                        }
                        // Setting the descriptor element last makes it the final update, as in the
                        // XMI variant.
                        binding.setMetaElement(metaElement);
                    }
                }
                catch(XPathExpressionException e){
                    if ( type == null ){
                        monitor.log(WebAppPlugin.getResourceString("error_parsing_binding_reference"), e, 1);
                    }
                    else {
                        monitor.log(WebAppPlugin.format("error_parsing_binding_reference_of_type", new String[]{type.getName()}), e, 1);
                    }
                }
            }
        }
        catch(XPathExpressionException e){
            if ( type == null ){
                monitor.log(WebAppPlugin.getResourceString("error_finding_binding_references"), e, 1);
            }
            else {
                monitor.log(WebAppPlugin.format("error_finding_binding_references_of_type", new String[]{type.getName()}), e, 1);
            }
        }
    }
    
    
    
    /**
     * After all bindings are placed, remove unused bindings and log errors for unbound references, etc.
     * @param monitor
     */
    public void checkBindings(IPMWrapper monitor){
        // An explicit iterator lets entries be removed during the loop through entries.remove().
        Iterator<Map.Entry<String, Binding>> entries = this.entrySet().iterator();
        while(entries.hasNext()){
            Map.Entry<String, Binding> entry = entries.next();
            Binding b = entry.getValue();
            // Entries that no descriptor element reached, or whose type reset the used flag to
            // false, are dropped silently.
            if ( !b.isUsed() )  {
                // this binding was defined, but never referenced by the module, so we don't need to worry about it
                entries.remove();
            }
            else {
                // Binding.isBindingRequired treats a missing type as required, so a used entry
                // with no type and no element gets both messages.
                if ( b.isBindingRequired() ){
                    if ( !b.isBindingDefined() ){
                        // The message names the map key and module; no exception is passed.
                        monitor.log(WebAppPlugin.format("missing_binding_definition", new String[]{entry.getKey(), b.getModule()}), null, 1);
                    }
                }
                // A used entry can still lack a type, since Binding.setTypeClass swallows
                // instantiation failures and leaves the type unset.
                if ( b.getType() == null ){
                    monitor.log(WebAppPlugin.format("missing_binding_type", new String[]{entry.getKey(), b.getModule()}), null, 1);
                }
                
            }
        }
    }
}
