/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): one model per file, made by the
 * IModelCreator registered for the file's extension (extension point com.ibm.eec.fef.modelCreators),
 * read from the file into a DOM (deprecated entities removed) and read again once the file changed
 * or setNeedsReading was called. Watched resources revalidate their watcher models when they change.
 */
package com.ibm.eec.fef.core.models;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.dom.DOMHelper;

public final class ModelRegistry {
    public static final String CREATORS_POINT = "com.ibm.eec.fef.modelCreators"; //$NON-NLS-1$

    private static final class Entry {
        AbstractModel model;
        final DOMHandler handler = new DOMHandler();
        long lastRead = IResource.NULL_STAMP;
        boolean needsReading = true;
    }

    private static final Map<IFile, Entry> entries = new HashMap<IFile, Entry>();
    private static final Map<IResource, List<AbstractModel>> watchers = new HashMap<IResource, List<AbstractModel>>();
    private static IResourceChangeListener watchListener;

    private ModelRegistry() {
    }

    private static Entry entry(IFile file) {
        Entry entry = entries.get(file);
        if (entry == null) {
            entry = new Entry();
            entries.put(file, entry);
        }
        return entry;
    }

    public static AbstractModel getPopulatedModel(IFile file) {
        return getModel(file, true);
    }

    /** The file's model (null when no creator is registered for it), read first when populate asks and it is out of date. */
    public static synchronized AbstractModel getModel(IFile file, boolean populate) {
        Entry entry = entry(file);
        if (entry.model == null) {
            IModelCreator creator = getCreator(file);
            if (creator == null) {
                return null;
            }
            entry.model = creator.createEmptyModel(file, null);
        }
        if (populate && (entry.needsReading || entry.lastRead != file.getModificationStamp())) {
            InputStream in = null;
            try {
                in = file.getContents(true);
                readSource(entry.model, entry.handler, file, new InputSource(in), null);
            } catch (CoreException e) {
                CorePlugin.getDefault().log(e);
                entry.model.setNodes(null, null);
                entry.lastRead = file.getModificationStamp();
                entry.needsReading = false;
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (java.io.IOException e) {
                    // closing a read stream
                }
            }
        }
        return entry.model;
    }

    /** Reads the source into a DOM bound to the model; a source that does not parse leaves the model unbound. */
    public static synchronized void readSource(AbstractModel model, DOMHandler handler, IFile file, InputSource source, IProgressMonitor monitor) {
        Entry entry = entry(file);
        try {
            Document document = handler.parse(source, model.getEntityResolver());
            removeDeprecatedEntities(document, model.getDeprecatedEntities());
            model.setNodes(null, document);
        } catch (Exception e) {
            CorePlugin.getDefault().logError(file.getFullPath() + ": " + e.getMessage(), e); //$NON-NLS-1$
            model.setNodes(null, null);
        }
        entry.lastRead = file.getModificationStamp();
        entry.needsReading = false;
        model.clearValidationCache();
        model.validate();
    }

    public static synchronized void setNeedsReading(IFile file) {
        entry(file).needsReading = true;
    }

    /** The modification stamp of the file when it was last read. */
    public static synchronized long getLastRead(IFile file) {
        return entry(file).lastRead;
    }

    /** The file was just written from its model (an editor saved it): its model stays as it is. */
    public static synchronized void setLastRead(IFile file) {
        entry(file).lastRead = file.getModificationStamp();
    }

    public static synchronized DOMHandler getHandler(IFile file) {
        return entry(file).handler;
    }

    /** The watcher model is revalidated whenever the resource changes. */
    public static synchronized void addWatchedFile(IResource resource, AbstractModel watcher) {
        List<AbstractModel> list = watchers.get(resource);
        if (list == null) {
            list = new ArrayList<AbstractModel>();
            watchers.put(resource, list);
        }
        if (!list.contains(watcher)) {
            list.add(watcher);
        }
        if (watchListener == null) {
            watchListener = new IResourceChangeListener() {
                public void resourceChanged(IResourceChangeEvent event) {
                    if (event.getDelta() != null) {
                        changed(event.getDelta());
                    }
                }
            };
            ResourcesPlugin.getWorkspace().addResourceChangeListener(watchListener, IResourceChangeEvent.POST_CHANGE);
        }
    }

    public static synchronized void removeWatchedFiles(AbstractModel watcher) {
        for (List<AbstractModel> list : watchers.values()) {
            list.remove(watcher);
        }
    }

    private static void changed(IResourceDelta delta) {
        List<AbstractModel> toValidate = new ArrayList<AbstractModel>();
        collect(delta, toValidate);
        for (AbstractModel model : toValidate) {
            model.validate();
        }
    }

    private static synchronized void collect(IResourceDelta delta, List<AbstractModel> toValidate) {
        List<AbstractModel> list = watchers.get(delta.getResource());
        if (list != null) {
            toValidate.addAll(list);
        }
        for (IResourceDelta child : delta.getAffectedChildren()) {
            collect(child, toValidate);
        }
    }

    private static IModelCreator getCreator(IFile file) {
        if (Platform.getExtensionRegistry() == null) {
            return null;
        }
        for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(CREATORS_POINT)) {
            if (element.getAttribute("extension").equalsIgnoreCase(file.getFileExtension())) { //$NON-NLS-1$
                try {
                    return (IModelCreator) element.createExecutableExtension("class"); //$NON-NLS-1$
                } catch (CoreException e) {
                    CorePlugin.getDefault().log(e);
                }
            }
        }
        return null;
    }

    /**
     * Removes what each entry names: "element attribute" (an attribute), "parent><child" (child
     * elements) or "parent><child>text" (child elements holding that text); a name in brackets is
     * left alone. Element names match without their namespace prefix.
     */
    public static void removeDeprecatedEntities(Document document, List entities) {
        if (entities == null) {
            return;
        }
        for (Object entity : entities) {
            String[] path = entity.toString().split("><"); //$NON-NLS-1$
            String last = path[path.length - 1];
            if (last.indexOf('[') >= 0) {
                continue;
            }
            String text = null;
            String attribute = null;
            if (last.indexOf('>') >= 0) {
                text = last.substring(last.indexOf('>') + 1);
                last = last.substring(0, last.indexOf('>'));
            } else if (last.indexOf(' ') >= 0) {
                attribute = last.substring(last.indexOf(' ') + 1);
                last = last.substring(0, last.indexOf(' '));
            }
            path[path.length - 1] = last;
            NodeList all = document.getElementsByTagName("*"); //$NON-NLS-1$
            List<Element> matches = new ArrayList<Element>();
            for (int i = 0; i < all.getLength(); i++) {
                if (matches((Element) all.item(i), path)) {
                    matches.add((Element) all.item(i));
                }
            }
            for (Element element : matches) {
                if (attribute != null) {
                    Attr attr = element.getAttributeNode(attribute);
                    if (attr != null) {
                        element.removeAttributeNode(attr);
                    }
                } else if (text == null || text.equals(DOMHelper.getElementText(element).trim())) {
                    element.getParentNode().removeChild(element);
                }
            }
        }
    }

    private static boolean matches(Element element, String[] path) {
        Node n = element;
        for (int i = path.length - 1; i >= 0; i--) {
            if (!(n instanceof Element) || !path[i].equals(localName(n))) {
                return false;
            }
            n = n.getParentNode();
        }
        return true;
    }

    private static String localName(Node node) {
        String name = node.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }
}
