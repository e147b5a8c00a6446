/*
 * Reads a web module's WEB-INF/web.xml and its XMI binding file as a configuration iterator
 * streams files, then builds bindings and resolves their resource references against the
 * configuration. handle only stores parsed documents in the War superclass. handleFinish must
 * follow all handle calls, since initializeBindings reads both documents back. Unlike the 2.5
 * handling, no manifest is read and no persistence bindings are attached.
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
 * War class for web modules of versions below 2.5
 * 
 */
public class War_Classic extends War {
    public static final String copyright = "(C) Copyright Example Vendor 2009, 2010.";

    /**
     * Constructor.
     */
    public War_Classic() {
        // nothing to do
    }

    /**
     * Constructor, sets name and ear.
     * 
     * @param name
     * @param ear
     */
    public War_Classic(final String name, final Ear ear) {
        // The superclass stores the name and uses it as the module name until a descriptor
        // display-name replaces it.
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
        // "/WEB-INF/web.xml" gives path "WEB-INF" and name "/web.xml". Files under META-INF or in
        // nested folders, and names without a leading slash, fall through and are ignored.
        final Matcher m = HANDLE_PATTERN.matcher(filename);
        if (m.matches()) {
            // in classic versions
            // WEB-INF/web.xml ==> web standard deployment descriptor
            // WEB-INF/ibm-web-bnd.xmi ==> ibm binding file
            final String path = m.group(1);
            final String name = m.group(2);
            try {
                if (path.equalsIgnoreCase("WEB-INF")) {
                    if (name.equalsIgnoreCase("/web.xml")) {
                        wrapper.log(WebAppPlugin.format("config_processing", new String[] { getName() + filename }), null,
                                3);
                        // setWeb also sets the module from web-app/display-name, or from the war
                        // name when that is blank.
                        setWeb(Utils.getParser().parse(files.getInputStream()), wrapper);
                    } else if (name.equalsIgnoreCase("/ibm-web-bnd.xmi")) {
                        wrapper.log(WebAppPlugin.format("config_processing", new String[] { getName() + filename }), null,
                                3);
                        // If the binding file is seen twice, the later parse replaces the earlier
                        // document.
                        setWebBindings(Utils.getParser().parse(files.getInputStream()));
                    }
                }
            } catch (IOException e) {
                // A failed read or parse is only logged, and the previously stored document is
                // kept.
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
        // Builds the bindings map before the walk below. Doing this here means no bindings exist
        // until every file has been handled.
        initializeBindings(wrapper);
        final Iterator<Binding> bindingIterator = getBindings().values().iterator();
        // Cancellation is checked before each binding and each reference, so a cancel leaves
        // earlier resolutions in place.
        while (bindingIterator.hasNext() && !wrapper.isCanceled()) {
            final Binding b = bindingIterator.next();
            final Iterator<ResourceReference> refsIterator = b.getResourceReferences().iterator();
            while (refsIterator.hasNext() && !wrapper.isCanceled()) {
                final ResourceReference ref = refsIterator.next();
                final AbstractResource res = ref.resolveResourceReference(configuration, 1, wrapper);
                // A null resource or an empty callback name means nothing is recorded.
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
        // The whole map is replaced, so the context root binding must be added after this.
        setBindings(
                BindingsMap.getReferencedXMIBindings(getWebBindings(), getWeb(), "WEB-INF/web.xml", getModule(), getName(), iMonitor));

        // For name "East2West.war", the key is "East2West.war,WEB_MODULES_CONTEXT_ROOT". The
        // context root is passed as it stands, even if it was never set.
        final Binding binding = new Binding(getModule(), getURI());
        binding.setType(new CtxRootForWebMod(getContextRoot()));
        getBindings().put(getName() + ",WEB_MODULES_CONTEXT_ROOT", binding);
    }

}
