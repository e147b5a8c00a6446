package com.ibm.jsdt.deployer.componentregistry;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ReflectionUtilities;
import com.ibm.jsdt.deployer.ComponentNotRegisteredException;
import com.ibm.jsdt.deployer.DeployerWizardPanel;
import com.ibm.jsdt.deployer.WizardComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registry that represents all of the wizard's gui/widgetry. This keeps track
 * of components so that when the user toggles the Look and Feel, the registry
 * knows what components to update.
 */
public class WizardComponentRegistry {


    private static final String copyright = "(C) Copyright Sample Corporation 2005. "; //$NON-NLS-1$

    /**
     * A list of WizardRegistryElements. These represent the same set of components that are in registeredSystemComponents, except
     * that this list contains elements that have had their lookAndFeel set to "IR".
     */
    private ArrayList registeredIrComponents;

    /**
     * A list of WizardRegistryElements. These represent the same set of components that are in registeredIrComponents, except
     * that this list contains elements that have had their lookAndFeel set to "System".
     */
    private ArrayList registeredSystemComponents;

    /**
     * A list of the deployer wizard panels. This is so if a component is added
     * to a panel, we can check to see whether it has already been registered or not.
     */
    private ArrayList registeredDeployerWizardPanels;

    /**
     * Windows passed to registerPopupWindow. Each entry is removed again when that window closes.
     */
    private ArrayList registeredPopupWindows;

    /**
     * boolean to indicate whether the component registry is currently using system L&F over IR L&F.
     * Since IR L&F is the default, it starts out false.
     */
    private boolean usingSystemLAF = false;

    // class name used to recognize deployer wizard panels
    private final String DEPLOYER_WIZARD_PANEL_CLASS_NAME = "com.ibm.jsdt.deployer.DeployerWizardPanel"; //$NON-NLS-1$

    private ArrayList lookAndFeelListeners;

    private ReflectionUtilities reflectionUtilities;

    /**
     * Maps an exact component class name to the element class that handles it. Subclasses of a
     * mapped class are not matched and fall back to BasicWizardRegistryElement.
     */
    private HashMap classMap;


    //for conveneince. These can be used in methods that have lookAndFeelType parameters while
    //keeping the code clearer to read.
    public static final int IR_LAF = 0;
    public static final int SYSTEM_LAF = 1;

    /**
     * Toggles the Look and Feel, and then notifies the Look And Feel listeners.
     */
    public void toggleLAF(){
        // Only flips the mode and notifies listeners. Components keep their colours until
        // refreshComponents is called.
        usingSystemLAF = !usingSystemLAF;
        notifyLookAndFeelListeners();
    }

    private void notifyLookAndFeelListeners(){
        ArrayList listeners = getLookAndFeelListeners();
        for(int i = 0; i < listeners.size(); i++){
            LookAndFeelListener listener = (LookAndFeelListener) listeners.get(i);
            // Each listener receives its own event, with this registry as the source.
            listener.lookAndFeelChanged(new LookAndFeelChangedEvent(this));
        }
    }

    /**
     * Calls refresh() on all of the registered components, then notifies the Look And Feel listeners.
     */
    public void refreshComponents(){
        // Applies the elements of the list for the mode now in use, so the same component gets its
        // IR or System colours depending on usingSystemLAF.
        ArrayList componentList = getComponentList();
        for(int i = 0; i < componentList.size(); i++){
            WizardRegistryElement element = (WizardRegistryElement) componentList.get(i);
            element.refresh();
        }
        notifyLookAndFeelListeners();
    }

    /**
     * Registers all of the components within a wizard panel into the registry.
     *
     * @param panel
     */
    public void registerDeployerWizardPanel(DeployerWizardPanel panel){
        // Panels shown while IR L&F is active are not tracked at all.
        if(!isUsingSystemLAF()){
            //don't register anything if System L&F isn't currently in use.
            return;
        }
        //register the panel if need be.
        ArrayList panels = getRegisteredDeployerWizardPanels();
        // The panel list prevents a second traversal of a panel already registered.
        if(!panels.contains(panel)){
            panels.add(panel);

            if(!isComponentRegistered(panel)){
                registerComponent(panel);
            }

            //now register all of the panel's children.
            Component[] components = panel.getComponents();
            for(int i = 0; i < components.length; i++){
                registerComponent(components[i]);
                if(components[i] instanceof Container){
                    registerContainer((Container) components[i]);
                }
            }
        }
    }

    public void unregisterDeployerWizardPanel(DeployerWizardPanel panel){
        // Only panels registered earlier are unregistered. Unknown panels are ignored.
        boolean removed = getRegisteredDeployerWizardPanels().remove(panel);
        if(removed){
            //now that we know this is a deployerWizardPanel, use the vanilla unregisterContainer() method.
            unregisterContainer(panel);
        }
    }

    /**
     * Adds a container, and all of its children, into the registry.
     *
     * @param container
     */
    public void registerContainer(Container container, boolean popup){
        Component[] components = container.getComponents();

        if(!isComponentRegistered(container)){
            registerComponent(container);
        }

        // since container is not a wizardpanel, recursively register its children.
        if(!getReflectionUtilities().isInstanceOf(container.getClass().getName(), DEPLOYER_WIZARD_PANEL_CLASS_NAME)){
            for(int i = 0; i < components.length; i++){
                //Do not register any component that is an instance of DeployerWizardPanel
                if(!getReflectionUtilities().isInstanceOf(components[i].getClass().getName(), DEPLOYER_WIZARD_PANEL_CLASS_NAME)){
                    registerComponent(components[i]);
                }
                // register the children and their children
                if(components[i] instanceof Container && !getReflectionUtilities().isInstanceOf(components[i].getClass().getName(), DEPLOYER_WIZARD_PANEL_CLASS_NAME)){
                    registerContainer((Container)components[i], popup);
                }
            }
        }
    }


    /**
     * Does nothing under IR L&F.
     */
    public void registerContainer(Container container){
        if(isUsingSystemLAF()){
            registerContainer(container, false);
        }
    }

    final void unregisterContainer(Container container){

        //first, remove the container itself that was passed in.
        removeComponentFromRegistry(container);

        ArrayList componentList = getComponentList();

        // removeComponentFromRegistry shrinks this same list. Descendants are found through the
        // getParent chain, so components already detached from the container stay registered.
        for(int i = 0; i < componentList.size(); i++){
            WizardRegistryElement element = (WizardRegistryElement) componentList.get(i);
            if(isComponentContainedIn(element.getComponent(), container)){
                removeComponentFromRegistry(element.getComponent());
                // the list has shifted, so check this index again
                i--;
            }
        }
    }


    /**
     * Adds the popup window to the list of registered popup windows and registers its components.
     * The window and its components are removed from the registry again when the window closes.
     *
     * @param window
     */
    public void registerPopupWindow(Window window){
        // A window already registered is ignored, so it gets one listener and one set of elements.
        if(!getRegisteredPopupWindows().contains(window)) {
            getRegisteredPopupWindows().add(window);
            // unregister the window when it is closing or closed.
            window.addWindowListener(new WindowAdapter(){
                // Whichever close event arrives first unregisters the window and removes this
                // listener from it.
                public void windowClosed(WindowEvent e){
                    windowClosing(e);
                }

                public void windowClosing(WindowEvent e) {
                    Window window = (Window) e.getSource();
                    window.removeWindowListener(this);
                    getRegisteredPopupWindows().remove(window);
                    unregisterContainer(window);
                }
            });
            // Calls the two-argument overload directly, so popups are registered even under IR
            // L&F. The refresh then applies the current mode's colours to them.
            registerContainer(window, true);
            refreshComponents();
            // Blocks the calling thread for 100 ms after the refresh. An interruption during the
            // pause is swallowed.
            try{
                //short pause after the refresh.
                Thread.sleep(100);
            }catch(Exception e){/*do nothing*/}
        }
    }

    private void removeComponentFromRegistry(Component component){
        ArrayList componentList = getComponentList();
        boolean removed = false;
        // The index found in the current list is removed from both lists. This relies on the two
        // lists holding elements for the same components in the same order. Only the first match
        // is removed.
        for(int i = 0; i < componentList.size() && !removed; i++){
            WizardRegistryElement element = (WizardRegistryElement) componentList.get(i);
            if(element.getComponent() == component){
                getRegisteredIrComponents().remove(i);
                getRegisteredSystemComponents().remove(i);
                removed = true;
            }
        }
    }

    /**
     * Registers the passed in component by getting its WizardRegistry element class and instantiating
     * 2 instances of it - one for IR_LAF and one for SYSTEM_LAF
     *
     * @param component
     */
    public void registerComponent(Component component){
        // Lookup is by exact runtime class name. Unmapped classes use BasicWizardRegistryElement.
        Class clazz = (Class) getClassMap().get(component.getClass().getName());
        if(clazz == null){
            clazz = ((basicWizardRegistryElementClass == null) ?
                    (basicWizardRegistryElementClass = classForName("com.ibm.jsdt.deployer.componentregistry.BasicWizardRegistryElement"))
                    :
                    basicWizardRegistryElementClass);  //used when no other items are found.
        }
        //get the constructor that takes a component argument and a int representing the L&F argument.
        Constructor constructor = null;
        try {
            // The element class must have a public (Component, int) constructor. If it does not,
            // the failure is logged and the component is not registered.
            constructor = clazz.getConstructor(new Class[]{((componentClass == null) ? (componentClass = classForName("java.awt.Component")) : componentClass), int.class});
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }

        if(constructor != null){
            //instantiate two copies of the element.
            WizardRegistryElement registeredIrComponent;
            WizardRegistryElement registeredSystemComponent;
            try {
                // Each constructor runs initializeProperties, so both elements capture their
                // colours now. The IR element records the component's colours as they are at this
                // moment.
                registeredIrComponent = (WizardRegistryElement) constructor.newInstance(new Object[]{component, new Integer(IR_LAF)});
                registeredSystemComponent = (WizardRegistryElement) constructor.newInstance(new Object[]{component, new Integer(SYSTEM_LAF)});

                // Elements are added only after both were built, which keeps the two lists
                // parallel.
                getRegisteredIrComponents().add(registeredIrComponent);
                getRegisteredSystemComponents().add(registeredSystemComponent);
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }

    }

    /**
     * @return the registered wizard component of the given name
     * @throws ComponentNotRegisteredException if none is registered
     */
    public WizardComponent getWizardComponent(String name) throws ComponentNotRegisteredException {
        for (Object element : getComponentList()) {
            Component component = ((WizardRegistryElement) element).getComponent();
            if (component instanceof WizardComponent && name.equals(component.getName())) {
                return (WizardComponent) component;
            }
        }
        throw new ComponentNotRegisteredException(name);
    }

    private boolean isComponentRegistered(Component component) {
        ArrayList componentList = getComponentList();
        boolean found = false;
        for(int i = 0; i < componentList.size() && !found; i++){
            WizardRegistryElement element = (WizardRegistryElement) componentList.get(i);
            // Matches by identity, not equals.
            if(element.getComponent() == component){
                found = true;
            }
        }
        return found;
    }

    /**
     * Checks to see whether component is part of a component hierarchy rooted at Container container.
     *
     * @param component
     * @param container
     * @return
     */
    private boolean isComponentContainedIn(Component component, Container container) {
        boolean found = false;
        Component nextToInspect = component.getParent();
        while(nextToInspect != null && !found){
            if(nextToInspect == container){
                found = true;
            }
            nextToInspect = nextToInspect.getParent();
        }
        return found;
    }



    /**
     * Gets the component list in accordance with whether this component registry is currently
     * in the process of using the IR Look and Feel or the System Look and Feel.
     *
     * @return
     */
    private ArrayList getComponentList(){
        return (isUsingSystemLAF() ? getRegisteredSystemComponents() : getRegisteredIrComponents());
    }



    /**
     * Sets all of the system properties by calling WizardRegistryElement.initializeProperties() on
     * each registered system component.
     *
     */
    public void resetSystemProperties(){

        // Re-captures colours for System elements only. IR elements keep what they recorded at
        // registration.
        ArrayList registeredSystemComponents = getRegisteredSystemComponents();
        for(int i = 0; i < registeredSystemComponents.size(); i++){
            WizardRegistryElement element = (WizardRegistryElement) registeredSystemComponents.get(i);
            element.initializeProperties();
        }
    }

    /**
     * @return Returns the usingSystemLAF.
     */
    public boolean isUsingSystemLAF() {
        return usingSystemLAF;
    }

    /**
     * @return Returns the lookAndFeelListeners.
     */
    public ArrayList getLookAndFeelListeners() {
        if(lookAndFeelListeners == null){
            lookAndFeelListeners = new ArrayList();
        }
        return lookAndFeelListeners;
    }
    /**
     * @param lookAndFeelListener The listener to add.
     */
    public void addLookAndFeelListener(LookAndFeelListener lookAndFeelListener) {
        getLookAndFeelListeners().add(lookAndFeelListener);
    }
    /**
     * @return Returns the registeredDeployerWizardPanels.
     */
    private ArrayList getRegisteredDeployerWizardPanels() {
        if(registeredDeployerWizardPanels == null){
            registeredDeployerWizardPanels = new ArrayList();
        }
        return registeredDeployerWizardPanels;
    }

    final ArrayList getRegisteredPopupWindows(){
        if(registeredPopupWindows == null){
            registeredPopupWindows = new ArrayList();
        }
        return registeredPopupWindows;
    }

    /**
     * @return Returns the registeredIrComponents.
     */
    private ArrayList getRegisteredIrComponents() {
        if(registeredIrComponents == null){
            registeredIrComponents = new ArrayList();
        }
        return registeredIrComponents;
    }
    /**
     * @return Returns the registeredSystemComponents.
     */
    private ArrayList getRegisteredSystemComponents() {
        if(registeredSystemComponents == null){
            registeredSystemComponents = new ArrayList();
        }
        return registeredSystemComponents;
    }

    private ReflectionUtilities getReflectionUtilities(){
        if(reflectionUtilities == null){
            reflectionUtilities = new ReflectionUtilities();
        }
        return reflectionUtilities;
    }

    /**
     * Clears all of the ArrayLists so that the registry begins empty!
     */
    public void clearRegistry(){
        // Window listeners added by registerPopupWindow stay attached. A later close still calls
        // unregisterContainer, which then finds nothing.
        getRegisteredIrComponents().clear();
        getRegisteredSystemComponents().clear();
        getRegisteredDeployerWizardPanels().clear();
        getRegisteredPopupWindows().clear();
    }

    private HashMap getClassMap(){
        if(classMap == null){
            classMap = new HashMap();

            // Keys are fully qualified class names and must match getClass().getName() exactly.
            classMap.put("com.ibm.jsdt.deployer.navigator.NavigatorEntry", ((navigatorWizardRegistryElementClass == null) ? (navigatorWizardRegistryElementClass = classForName("com.ibm.jsdt.deployer.componentregistry.NavigatorWizardRegistryElement")) : navigatorWizardRegistryElementClass)); //$NON-NLS-1$

            classMap.put("com.ibm.jsdt.deployer.navigator.NavigatorEntryTopLevel", ((navigatorWizardRegistryElementClass == null) ? (navigatorWizardRegistryElementClass = classForName("com.ibm.jsdt.deployer.componentregistry.NavigatorWizardRegistryElement")) : navigatorWizardRegistryElementClass)); //$NON-NLS-1$

            classMap.put("com.ibm.jsdt.common.MultiLineLabel", ((multiLineLabelWizardRegistryElementClass == null) ? (multiLineLabelWizardRegistryElementClass = classForName("com.ibm.jsdt.deployer.componentregistry.MultiLineLabelWizardRegistryElement")) : multiLineLabelWizardRegistryElementClass)); //$NON-NLS-1$

            classMap.put("com.ibm.jsdt.common.MultiLineLabelWithToolTip", ((multiLineLabelWizardRegistryElementClass == null) ? (multiLineLabelWizardRegistryElementClass = classForName("com.ibm.jsdt.deployer.componentregistry.MultiLineLabelWizardRegistryElement")) : multiLineLabelWizardRegistryElementClass)); //$NON-NLS-1$

            classMap.put("com.ibm.jsdt.deployer.ValidationInformationLabel", ((multiLineLabelWizardRegistryElementClass == null) ? (multiLineLabelWizardRegistryElementClass = classForName("com.ibm.jsdt.deployer.componentregistry.MultiLineLabelWizardRegistryElement")) : multiLineLabelWizardRegistryElementClass)); //$NON-NLS-1$

            classMap.put("com.ibm.jsdt.main.PortSettingsTab", ((portSettingsTabRegistryElementClass == null) ? (portSettingsTabRegistryElementClass = classForName("com.ibm.jsdt.deployer.componentregistry.PortSettingsTabRegistryElement")) : portSettingsTabRegistryElementClass)); //$NON-NLS-1$


        }
        return classMap;
    }

    /**
     * Cached classes used by registerComponent() and the classMap.
     */
    static Class basicWizardRegistryElementClass;
    static Class componentClass;
    static Class navigatorWizardRegistryElementClass;
    static Class multiLineLabelWizardRegistryElementClass;
    static Class portSettingsTabRegistryElementClass;

    /**
     * Turns a missing class into an Error at first use, so callers need no checked-exception
     * handling.
     */
    static Class classForName(String className){
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
