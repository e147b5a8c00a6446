/*
 * Collects a classic EJB module's deployment descriptor and its XMI binding file as a
 * configuration iterator streams files past, then builds bindings from them and resolves their
 * resource references against the configuration. handle is called once per file and only stores
 * parsed documents through the inherited setters. handleFinish must run after all files have been
 * seen, because it reads both documents back to build the bindings map. Read and parse failures
 * are logged, and processing goes on with whatever was stored before.
 */
package com.ibm.jsdt.eclipse.webapp.meta;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.BindingsMap;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.io.IOException;
import java.util.Iterator;
import java.util.regex.Matcher;

import org.xml.sax.SAXException;

/**
 * Class for reading classic EJB module info
 * <p>
 * Reads META-INF/ejb-jar.xml and the xmi binding file META-INF/ibm-ejb-jar-bnd.xmi.
 */
public class Ejb_Classic extends Ejb {
    public static final String copyright = "(C) Copyright Example Vendor 2009, 2010.";

    /**
     * Constructor.
     */
    public Ejb_Classic() {
        // create new Ejb_Classic.
    }

    /**
     * Constructor.
     * 
     * @param name
     * @param ear
     */
    public Ejb_Classic(final String name, final Ear ear) {
        super(name, ear);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.configuration.ConfigIteratorHandler#handle(java.lang.String,
     *      com.ibm.jsdt.eclipse.webapp.configuration.ConfigIterator,
     *      com.ibm.jsdt.eclipse.webapp.util.IPMWrapper)
     */
    @Override
    public void handle(final String filename, final ConfigIterator files, final IPMWrapper wrapper) {
        // Filenames that don't match the inherited pattern are skipped silently. The second group
        // keeps its leading slash, which is why the names below are compared with one.
        final Matcher m = HANDLE_PATTERN.matcher(filename);
        if (m.matches()) {
            // in classic versions
            // META-INF/ejb-jar.xml ==> ejb standard deployment descriptor
            // META-INF/ibm-ejb-jar-bnd.xmi ==> ibm binding file
            String path = m.group(1);
            String name = m.group(2);
            try {
                // Names are compared case-insensitively, so "meta-inf/EJB-JAR.XML" is handled like
                // the usual spelling.
                if (path.equalsIgnoreCase("META-INF")) {
                    if (name.equalsIgnoreCase("/ejb-jar.xml")) {
                        wrapper.log(WebAppPlugin.format("config_processing", new String[] { getName() + filename }), null,
                                3);
                        // If the file is seen twice, the later parse replaces the earlier
                        // document.
                        setEjbJar(Utils.getParser().parse(files.getInputStream()), wrapper);
                    } else if (name.equalsIgnoreCase("/ibm-ejb-jar-bnd.xmi")) {
                        wrapper.log(WebAppPlugin.format("config_processing", new String[] { getName() + filename }), null,
                                3);
                        setEjbJarBindings(Utils.getParser().parse(files.getInputStream()));
                    }
                }
            } catch (IOException e) {
                // A failed read or parse only writes a log entry, and any document stored earlier
                // is kept.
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
     * @see com.ibm.jsdt.eclipse.webapp.configuration.ConfigIteratorHandler#handleFinish(com.ibm.jsdt.eclipse.webapp.configuration.Configuration,
     *      com.ibm.jsdt.eclipse.webapp.util.IPMWrapper)
     */
    @Override
    public void handleFinish(final Configuration configuration, final IPMWrapper wrapper) {
        // call the special classic xmi handling in the binding map
        setBindings(BindingsMap.getReferencedXMIBindings(getEjbJarBindings(), getEjbJar(), "META-INF/ejb-jar.xml",
                getModule(), getName(), wrapper));
        // This walks the map just built from the XMI bindings. Cancellation is checked before each
        // binding and each reference, so a cancel stops partway and keeps what was already
        // resolved.
        final Iterator<Binding> bindingIterator = getBindings().values().iterator();
        while (bindingIterator.hasNext() && !wrapper.isCanceled()) {
            final Binding b = bindingIterator.next();
            final Iterator<ResourceReference> refsIterator = b.getResourceReferences().iterator();
            while (refsIterator.hasNext() && !wrapper.isCanceled()) {
                final ResourceReference ref = refsIterator.next();
                // A null result means no resource in the configuration matched, and the reference
                // is skipped.
                final AbstractResource res = ref.resolveResourceReference(configuration, 1, wrapper);
                // The resource is recorded only under a non-empty callback name, so a null or ""
                // callback leaves it untouched.
                if ((res != null) && (ref.getCallback() != null) && (ref.getCallback().length() > 0)) {
                    res.setResolvedReference(ref.getCallback(), res);
                }
            }
        }
    }

}
