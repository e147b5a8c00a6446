/*
 * Gathers a web module's merged deployment descriptor, its XML binding file and its manifest as a
 * configuration iterator streams files, then builds bindings and resolves their resource
 * references. handle stores the parsed documents and the manifest's jar list in the War
 * superclass. handleFinish must run after every file has been seen, because initializeBindings
 * reads all three back. initializeBindings orders its steps so the bindings map exists before
 * persistence bindings are attached and the context root binding is added.
 */
package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.BindingsMap;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.CtxRootForWebMod;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.IOException;
import java.util.Iterator;
import java.util.regex.Matcher;

import org.xml.sax.SAXException;

/**
 * War class for web modules of version 2.5 and higher.
 */
public class War_25 extends War {
    public static final String copyright = "(C) Copyright Example Vendor 2009, 2010.";

    /**
     * Constructor.
     */
    public War_25() {
        // nothing to do
    }

    /**
     * Constructor, sets name and ear.
     * 
     * @param name
     * @param ear
     */
    public War_25(final String name, final Ear ear) {
        // The superclass stores the name and, while no module is set, uses it as the module name.
        // A display-name read later from the descriptor replaces it.
        super(name, ear);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.meta.War#handle(java.lang.String, com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator,
     *      com.ibm.jsdt.eclipse.webapp.util.IPMWrapper)
     */
    @Override
    public void handle(final String filename, final ConfigIterator files, final IPMWrapper wrapper) {
        // With the pattern "/([^/]+)(/.+)", "/WEB-INF/web_merged.xml" gives path "WEB-INF" and
        // name "/web_merged.xml". A nested "/WEB-INF/lib/ibm-web-bnd.xml" gets name
        // "/lib/ibm-web-bnd.xml" and is ignored, as is any filename without a leading slash.
        final Matcher m = HANDLE_PATTERN.matcher(filename);
        if (m.matches()) {
            // in 2.5 we are investigating web_merged.xml, ibm-web-bnd.xml and manifest.mf
            // in either WEB-INF or META-INF
            final String path = m.group(1);
            final String name = m.group(2);
            try {
                // Both directories are accepted for all three files, so if both hold the same
                // file, the one handled later wins.
                if (path.equalsIgnoreCase("WEB-INF") || path.equalsIgnoreCase("META-INF")) {
                    if (name.equalsIgnoreCase("/web_merged.xml")) {
                        // we want the merged web.xml
                        wrapper.log(WebAppPlugin.format("config_processing", new String[] { getName() + filename }), null,
                                3);
                        // setWeb also takes the module name from web-app/display-name and falls
                        // back to the war name when that is blank.
                        setWeb(Utils.getParser().parse(files.getInputStream()), wrapper);
                    } else if (name.equalsIgnoreCase("/ibm-web-bnd.xml")) {
                        // looking for the binding file as well
                        wrapper.log(WebAppPlugin.format("config_processing", new String[] { getName() + filename }), null,
                                3);
                        setWebBindings(Utils.getParser().parse(files.getInputStream()));
                    } else if (name.equalsIgnoreCase("/manifest.mf")) {
                        // the manifest lists the jars that may hold persistence bindings
                        wrapper.log(WebAppPlugin.format("config_processing", new String[] { getName() + filename }), null,
                                3);
                        // A read failure inside setPersistenceJars is logged there and leaves the
                        // previous jar set in place.
                        setPersistenceJars(files.getInputStream(), wrapper);
                    }
                }
            } catch (IOException e) {
                // Failures are logged and not rethrown, so the remaining files are still
                // processed.
                wrapper.log(WebAppPlugin.format("config_error_reading_in", new String[] { filename, getName() }), null,
                        2);
            } catch (SAXException e) {
                wrapper.log(WebAppPlugin.format("config_error_parsing_in", new String[] { filename, getName() }), null,
                        2);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.meta.War#handleFinish(com.ibm.jsdt.eclipse.webapp.configuration.Configuration,
     *      com.ibm.jsdt.eclipse.webapp.util.IPMWrapper)
     */
    @Override
    public void handleFinish(final Configuration configuration, final IPMWrapper wrapper) {
        // the merged files are read, so no merging is required at this level
        initializeBindings(wrapper);
        // This walks the map that initializeBindings built, including the context root binding.
        // Cancellation is checked before each binding and each reference, and a cancel keeps what
        // was already resolved.
        final Iterator<Binding> bindingIterator = getBindings().values().iterator();
        while (bindingIterator.hasNext() && !wrapper.isCanceled()) {
            final Binding b = bindingIterator.next();
            final Iterator<ResourceReference> refsIterator = b.getResourceReferences().iterator();
            while (refsIterator.hasNext() && !wrapper.isCanceled()) {
                final ResourceReference ref = refsIterator.next();
                final AbstractResource res = ref.resolveResourceReference(configuration, 1, wrapper);
                // The resource is recorded only under a non-empty callback name.
                if ((res != null) && (ref.getCallback() != null) && (ref.getCallback().length() > 0)) {
                    res.setResolvedReference(ref.getCallback(), res);
                }

            }
        }
    }

    /**
	 * {@inheritDoc}
	 */
    @Override
    protected void initializeBindings(final IPMWrapper iMonitor) {
        // This step must come first: it replaces the whole map, so anything added earlier would be
        // lost. resolvePersistenceBindings also iterates this map.
        setBindings(
                BindingsMap.getReferencedXMLBindings(getWebBindings(), getWeb(), "WEB-INF/web.xml", getModule(), getName(), iMonitor));

        // getPersistenceJars never returns null, so a war without a manifest passes an empty set.
        getEar().updateManifestJars(getPersistenceJars(), iMonitor);
        this.resolvePersistenceBindings(iMonitor);

        // For name "East2West.war", the URI is "East2West.war,WEB-INF/web.xml" and the key is
        // "East2West.war,WEB_MODULES_CONTEXT_ROOT". put replaces any binding already stored under
        // that key.
        final Binding binding = new Binding(getModule(), getURI());
        binding.setType(new CtxRootForWebMod(getContextRoot()));
        getBindings().put(getName() + ",WEB_MODULES_CONTEXT_ROOT", binding);
    }
}
