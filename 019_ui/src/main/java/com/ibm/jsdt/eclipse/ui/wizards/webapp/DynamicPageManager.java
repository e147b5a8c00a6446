/*
 * Tracks the configuration objects of a web application wizard and builds one wizard page per
 * object only when the user first moves forward to it. setConfiguration fills configurationObjects
 * with the configuration, its EARs and the required resources whose exact class is a key of
 * TYPE_PAGES_MAP, then sorts them into that map's order. The pages list mirrors that list by
 * index: slot 0 holds the global page, and getNextPage appends each new page, created by
 * reflection, at the index of its object. Before each forward step, updateForChangedReferences
 * resolves the references the current page removed or added, which can add resources or drop
 * variable substitution entries. Back and forward navigation both skip JAAS data pages that carry
 * a bus address.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.AbstractConfigurationPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.ApplicationOptionsPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.DataSourcePage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.GlobalOptionsPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.JAASAuthDataPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.JDBCProviderPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.LibraryPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.MQQueueConnectionFactoryPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.MQQueuePage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.MQTopicConnectionFactoryPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.MQTopicPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.MailSessionPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.SIBJMSConnectionFactoryPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.SIBMQDestinationPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.SIBMQServerPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.URLPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.VariableSubstitutionEntryPage;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.Ear;
import com.ibm.jsdt.eclipse.webapp.meta.Ear_50;
import com.ibm.jsdt.eclipse.webapp.meta.Ear_Classic;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.eclipse.webapp.resources.DataSource;
import com.ibm.jsdt.eclipse.webapp.resources.DataSource40;
import com.ibm.jsdt.eclipse.webapp.resources.JAASAuthData;
import com.ibm.jsdt.eclipse.webapp.resources.JDBCProvider;
import com.ibm.jsdt.eclipse.webapp.resources.Library;
import com.ibm.jsdt.eclipse.webapp.resources.MQQueue;
import com.ibm.jsdt.eclipse.webapp.resources.MQQueueConnectionFactory;
import com.ibm.jsdt.eclipse.webapp.resources.MQTopic;
import com.ibm.jsdt.eclipse.webapp.resources.MQTopicConnectionFactory;
import com.ibm.jsdt.eclipse.webapp.resources.MailSession;
import com.ibm.jsdt.eclipse.webapp.resources.SIBDestination;
import com.ibm.jsdt.eclipse.webapp.resources.SIBDestinationQueue;
import com.ibm.jsdt.eclipse.webapp.resources.SIBDestinationTopicSpace;
import com.ibm.jsdt.eclipse.webapp.resources.SIBJMSConnectionFactory;
import com.ibm.jsdt.eclipse.webapp.resources.SIBJMSQueueConnectionFactory;
import com.ibm.jsdt.eclipse.webapp.resources.SIBJMSTopicConnectionFactory;
import com.ibm.jsdt.eclipse.webapp.resources.SIBMQServer;
import com.ibm.jsdt.eclipse.webapp.resources.URL;
import com.ibm.jsdt.eclipse.webapp.resources.VariableSubstitutionEntry;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.NullPMWrapper;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * DynamicPageManager keeps the configuration objects of the web application
 * wizard in page order and creates their wizard pages when they are first needed.
 */
public class DynamicPageManager {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
    
    //maps configuration object types to their page classes; the insertion order is the page order
    public static final Map<Class, Class<? extends AbstractConfigurationPage>> TYPE_PAGES_MAP;

    private GlobalOptionsPage globalPage;
    private Configuration configuration;

    /**
     * Objects that get a page, in page order; index i here matches index i in pages once that page
     * exists.
     */
    private List configurationObjects = new Vector();
    /**
     * Pages created so far; index 0 is the global page after setConfiguration, and later pages are
     * appended only by getNextPage.
     */
    private List<AbstractConfigurationPage> pages = new Vector<AbstractConfigurationPage>();

    /**
     * Handed, with wrapperLocale, to every page that getNextPage creates.
     */
    private Map<String, VariableModel> wrapperMapper;
    private Locale wrapperLocale;

    static {
        // A LinkedHashMap keeps insertion order, which TYPE_ORDER copies to define the page order;
        // a plain HashMap would scramble it.
        TYPE_PAGES_MAP = new LinkedHashMap<Class, Class<? extends AbstractConfigurationPage>>();

        TYPE_PAGES_MAP.put(Configuration.class, GlobalOptionsPage.class);

        // Lookups use getClass(), so only these exact classes match; a subclass that is not listed
        // gets no page.
        TYPE_PAGES_MAP.put(Ear_50.class, ApplicationOptionsPage.class);
        TYPE_PAGES_MAP.put(Ear_Classic.class, ApplicationOptionsPage.class);

        TYPE_PAGES_MAP.put(Library.class, LibraryPage.class);
        TYPE_PAGES_MAP.put(JDBCProvider.class, JDBCProviderPage.class);
        TYPE_PAGES_MAP.put(DataSource.class, DataSourcePage.class);
        TYPE_PAGES_MAP.put(DataSource40.class, DataSourcePage.class);
        TYPE_PAGES_MAP.put(JAASAuthData.class, JAASAuthDataPage.class);
        TYPE_PAGES_MAP.put(URL.class, URLPage.class);

        TYPE_PAGES_MAP.put(MailSession.class, MailSessionPage.class);

        TYPE_PAGES_MAP.put(SIBDestination.class, SIBMQDestinationPage.class);
        TYPE_PAGES_MAP.put(SIBDestinationQueue.class, SIBMQDestinationPage.class);
        TYPE_PAGES_MAP.put(SIBDestinationTopicSpace.class, SIBMQDestinationPage.class);
        TYPE_PAGES_MAP.put(SIBMQServer.class, SIBMQServerPage.class);

        TYPE_PAGES_MAP.put(MQQueue.class, MQQueuePage.class);
        TYPE_PAGES_MAP.put(MQTopic.class, MQTopicPage.class);
        TYPE_PAGES_MAP.put(MQQueueConnectionFactory.class, MQQueueConnectionFactoryPage.class);
        TYPE_PAGES_MAP.put(MQTopicConnectionFactory.class, MQTopicConnectionFactoryPage.class);

        TYPE_PAGES_MAP.put(SIBJMSConnectionFactory.class, SIBJMSConnectionFactoryPage.class);
        TYPE_PAGES_MAP.put(SIBJMSQueueConnectionFactory.class, SIBJMSConnectionFactoryPage.class);
        TYPE_PAGES_MAP.put(SIBJMSTopicConnectionFactory.class, SIBJMSConnectionFactoryPage.class);

        TYPE_PAGES_MAP.put(VariableSubstitutionEntry.class, VariableSubstitutionEntryPage.class);
    }

    /**
     * Declared after the first static block, because static initializers run in textual order and
     * the next block reads the filled map.
     */
    private static final List<Class> TYPE_ORDER = new Vector<Class>();
    static {
        for(Class c : TYPE_PAGES_MAP.keySet())
            TYPE_ORDER.add(c);
    }
    public static final Comparator ORDERER = new Comparator() {
        public int compare(Object o1, Object o2) {
            // Orders by position in TYPE_ORDER, e.g. Configuration (0) against Library (3) gives
            // -3, so the configuration sorts first; an unlisted class would get -1.
            return TYPE_ORDER.indexOf(o1.getClass()) - TYPE_ORDER.indexOf(o2.getClass());
        };
    };
    
    /**
     * Create a new DynamicPageManager.
     * 
     * @param   configuration
     * @param   globalPage
     * @param   wrapperMapper   The variable models handed to the created pages.
     * @param   wrapperLocale   The locale handed to the created pages.
     */
    public DynamicPageManager(Configuration configuration, GlobalOptionsPage globalPage, Map<String, VariableModel> wrapperMapper, Locale wrapperLocale) {
        // Must be set before setConfiguration, which reuses the global page as page 0 and gives it
        // the configuration.
        this.globalPage = globalPage;
        setConfiguration(configuration);
        setWrapperMapper(wrapperMapper);
        setWrapperLocale(wrapperLocale);
    }

    private Configuration getConfiguration() {
        return configuration;
    }

    /**
     * set the configuration
     * @param configuration
     */
    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;

        // Disposes every page except index 0, the global page, which is kept for the new
        // configuration.
        if (pages.size() > 1) {
            for (IWizardPage page : pages.subList(1, pages.size())) {
                page.dispose();
            }
        }
        pages.clear();
        configurationObjects.clear();

        // The global page goes back to index 0 so it lines up with the configuration, which sorts
        // first; with a null configuration no objects are listed and no next page is ever found.
        pages.add(this.globalPage);
        // populate the global page with the configuration.
        this.globalPage.setConfigurationObject(configuration);
        addConfigurationObject(configuration);

        if (configuration != null) {
            for (Ear ear : configuration.getEars().values()) {
                addConfigurationObject(ear);
            }

            for (Map<String, AbstractResource> map : configuration.getRequiredResources().values()) {
                // If the first resource's exact class is not mapped, the whole map is skipped;
                // later resources in a map whose first one passed are still filtered by
                // addConfigurationObject.
                Boolean checkedType = false; // only the type of the first resource in each map is checked
                for (AbstractResource resource : map.values()) {
                    if (!checkedType) {
                        // don't create a resource if it isn't included in TYPE_PAGES_MAP
                        if (!TYPE_PAGES_MAP.containsKey(resource.getClass()))
                            break;
                        checkedType = true;
                    }
                    addConfigurationObject(resource);
                }
            }
        }

        // Collections.sort is stable, so objects of the same type keep the order they were added
        // in.
        Collections.sort(configurationObjects, ORDERER);
    }

    /**
     * Accepts only non-null objects not already listed (by equals), of a mapped exact class, that
     * pass shouldCreatePageFor; it appends without re-sorting, so objects added later follow all
     * existing ones.
     */
    private void addConfigurationObject(Object resource) {
        if (resource != null) {
            if (!configurationObjects.contains(resource) && TYPE_PAGES_MAP.containsKey(resource.getClass())
                    && shouldCreatePageFor(resource)) {
                configurationObjects.add(resource);
            }
        }
    }

    private boolean shouldCreatePageFor(Object nextObject) {
        // only create a page for a destination that references an mq server
        boolean shouldCreate = true;
        if (nextObject instanceof SIBDestination) {
            // A missing argument or an empty value under this key means the destination gets no
            // page.
            ResourceArgument mqServer = ((SIBDestination) nextObject).getArguments().get("localizationPointRefs/@mqServer");
            shouldCreate = (mqServer != null && mqServer.getArgumentValue().getValue().length() > 0);
        }
        return shouldCreate;
    }

    private boolean shouldShowPageFor(Object nextObject) {
        // don't show JAAS data that has a bus address
        boolean shouldShow = true;
        // Such JAAS data still gets a page in pages; navigation only steps over it.
        if (nextObject instanceof JAASAuthData) {
            if (((JAASAuthData) nextObject).getData().containsKey("busAddress"))
                shouldShow = false;
        }
        return shouldShow;
    }

    /**
     * get the previous page
     * @param page
     * @return the previous page (null if there is no page or null if it cannot find a previous page)
     */
    public AbstractConfigurationPage getPreviousPage(IWizardPage page) {
        AbstractConfigurationPage retval = null;
        // An unknown page gives -1 and the global page gives 0, so both return null.
        int pageIndex = pages.indexOf(page);
        if (pageIndex > 0) {
            retval = pages.get(pageIndex - 1);
            // Hidden pages are skipped by recursing backward until a shown page or null is
            // reached.
            if (retval != null && !shouldShowPageFor(retval.getConfigurationObject())) {
                retval = getPreviousPage(retval);
            }
            return retval;
        }
        return retval;
    }

    /**
     * get the next page
     * @param currentPage
     * @return the next page (null if there is no next page or null if it cannot find one)
     */
    public EasyWizardPage getNextPage(IWizardPage currentPage) {
        // References are resolved first, so resources newly referenced by the current page are
        // already listed when the next object is chosen.
        updateForChangedReferences(currentPage);
        AbstractConfigurationPage nextPage = null;
        int currentIndex = pages.indexOf(currentPage);

        // The next index must fall inside configurationObjects. Example: objects [configuration,
        // ear, library] and current index 1 give index 2, which reuses pages[2] if it exists and
        // otherwise builds the library page.
        if (currentIndex != -1 && (currentIndex + 1 < configurationObjects.size())) {
            if (currentIndex + 1 < pages.size()) { // page object already created
                nextPage = pages.get(currentIndex + 1);
            }
            else { // need to create a new page
                // Here currentIndex + 1 equals pages.size(), so the page appended below lands at
                // the same index as its object.
                Object nextObject = configurationObjects.get(currentIndex + 1);
                Class pageClass = TYPE_PAGES_MAP.get(nextObject.getClass());
                if (pageClass == null) {
                    UiPlugin.logAndOpenError(null, UiPlugin.format("webapp_wizard_page_error", new String[] { nextObject.toString() }), null); //$NON-NLS-1$
                    // Removing the object shifts the rest down one place, so the recursive call
                    // tries the following object at the same index.
                    configurationObjects.remove(nextObject);

                    nextPage = (AbstractConfigurationPage) getNextPage(currentPage); // recurse to skip the bad page
                }
                else {
                    try {
                        // The page class's first public constructor must take exactly one
                        // parameter that accepts the object; a failed cast or argument mismatch
                        // throws and is handled by the catch below.
                        Constructor constructor = pageClass.getConstructors()[0];
                        nextPage = (AbstractConfigurationPage) constructor.newInstance(constructor.getParameterTypes()[0].cast(nextObject));
                        // The wizard, variable models and locale are set before the page is
                        // stored, so a cached page never lacks them.
                        nextPage.setWizard(currentPage.getWizard());
                        nextPage.setWrapperMapper(getWrapperMapper());
                        nextPage.setWrapperLocale(getWrapperLocale());
                        pages.add(nextPage);
                    }
                    catch (Exception e) {
                        UiPlugin.logAndOpenError(null, UiPlugin.format("webapp_wizard_page_error", new String[] { nextObject.toString() }), e); //$NON-NLS-1$
                        configurationObjects.remove(nextObject);

                        nextPage = (AbstractConfigurationPage) getNextPage(currentPage); // recurse to skip the bad page
                    }
                }
            }
        }
        // A hidden page is passed over by asking for the page after it; this repeats until a shown
        // page or null.
        if (nextPage != null && !shouldShowPageFor(nextPage.getConfigurationObject())) {
            nextPage = (AbstractConfigurationPage) getNextPage(nextPage);
        }

        return nextPage;
    }

    /**
     * Works only for resource pages whose new references are non-null, comparing them with the
     * references recorded on the previous visit.
     */
    private void updateForChangedReferences(IWizardPage currentPage) {
        if (currentPage instanceof AbstractConfigurationPage) {
            AbstractConfigurationPage currentConfigPage = (AbstractConfigurationPage) currentPage;
            if (currentConfigPage.getConfigurationObject() instanceof AbstractResource
                    && currentConfigPage.getNewReferences() != null) {
                boolean changed = false;
                // The NullPMWrapper means resolution reports no progress.
                IPMWrapper nullPMWrapper = new NullPMWrapper(); //no progress reporting

                // Check if the old references are now replaced with new ones.
                //
                if (null != currentConfigPage.getOldReferences()){

                    // first, resolve the removed references; unreferenced variable
                    // substitution entries are dropped at the end
                    List<ResourceReference> oldRefs = new Vector<ResourceReference>();
                    oldRefs.addAll(currentConfigPage.getOldReferences());
                    // Leaves references that were there before but are gone now. Example: old {A,
                    // B} and new {B, C} resolve A here with -1 and C below with +1.
                    oldRefs.removeAll(currentConfigPage.getNewReferences());
                    for (ResourceReference ref : oldRefs) {
                        changed = true;

                        // The result is ignored for removed references; any removal counts as a
                        // change.
                        ref.resolveResourceReference(getConfiguration(), -1, nullPMWrapper);
                    }

                    // next, resolve the added references and add their resources
                    List<ResourceReference> newRefs = new Vector<ResourceReference>();
                    newRefs.addAll(currentConfigPage.getNewReferences());
                    newRefs.removeAll(currentConfigPage.getOldReferences());
                    for (ResourceReference ref : newRefs) {
                        // Only a non-null resolved resource counts as a change; it is appended to
                        // the objects, and its page is built when reached.
                        AbstractResource resource = ref.resolveResourceReference(getConfiguration(), +1, new NullPMWrapper());
                        if (resource != null) {
                            changed = true;
                            addConfigurationObject(resource);
                        }
                    }

                }
                // On a first visit, with no old references, the new ones only become the baseline
                // and nothing is resolved.
                currentConfigPage.setOldReferences(currentConfigPage.getNewReferences());
                // Clearing the new references stops repeated getNextPage calls from resolving the
                // same references again until the page sets them anew.
                currentConfigPage.setNewReferences(null);

                // Variable substitution entries are rescanned only after a change, under the map
                // keyed by their class name.
                if (changed && getConfiguration().getRequiredResources().containsKey(
                        VariableSubstitutionEntry.class.getName())) {
                    for (AbstractResource resource : (Collection<AbstractResource>) ((Map) getConfiguration().getRequiredResources().get(
                            VariableSubstitutionEntry.class.getName())).values()) {
                        // An unreferenced entry loses its object and, if built, its page at the
                        // same index, which keeps both lists aligned.
                        if (resource.getReferenceCount() == 0) {
                            int index = configurationObjects.indexOf(resource);
                            if (index != -1) {
                                configurationObjects.remove(index);
                                if (index < pages.size())
                                    pages.remove(index);
                            }
                        }
                        else {
                            // Entries that are still referenced are added again if missing.
                            addConfigurationObject(resource);
                        }
                    }
                }
            }
        }
    }

    /**
     * For each stored page, disposes the pages reached through its getNextPage chain, then the
     * page itself.
     */
    public void dispose() {
        for (int i = 0; i < pages.size(); i++) {
            for (IWizardPage nextPage = pages.get(i).getNextPage(); nextPage != null; nextPage = nextPage.getNextPage())
                nextPage.dispose();
            pages.get(i).dispose();
        }
    }
    
    /**
     * Store the variable substitution wrapperMapper that is handed to the
     * created pages.
     * 
     * @param wrapperMapper
     *            - variable models by name.
     */
    private void setWrapperMapper(Map<String, VariableModel> wrapperMapper){
        this.wrapperMapper = wrapperMapper;
    }

    /**
     * Retrieve the stored variable substitution wrapperMapper
     * 
     * @return the wrapperMapper.
     */
    private Map<String, VariableModel> getWrapperMapper(){
        return wrapperMapper;
    }
    /**
     * Stores the locale that is handed to the created pages.
     * 
     * @param wrapperLocale
     *            The locale.
     */
    private void setWrapperLocale(Locale wrapperLocale){
        this.wrapperLocale = wrapperLocale;
    }

    /**
     * Retrieves the stored locale.
     * 
     * @return wrapperLocale.
     */
    private Locale getWrapperLocale(){
        return wrapperLocale;
    }
}
