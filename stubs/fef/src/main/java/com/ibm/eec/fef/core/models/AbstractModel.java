/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef, not served by any registry): a tree
 * of models, each bound to a node of the XML DOM of its file (setNodes, then setupModel binds the
 * children). A value is the text of the bound element, attribute or text node; setting it writes the
 * DOM, attaching an optional node that was created detached. Content, view (attach/detach) and
 * validation changes are passed to the model's listeners and up to its ancestors, so each model
 * knows which of its descendants are in error or warning.
 */
package com.ibm.eec.fef.core.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.dom.PrinterHinter;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IValidationChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ValidationChangeEvent;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;

public abstract class AbstractModel implements IContentChangeListener, IViewChangeListener, IValidationChangeListener, IPropertySource {

    private IFile file;
    private Node parent;
    private Node node;
    private AbstractModel parentModel;
    private final Map<String, Vector<AbstractModel>> children = new LinkedHashMap<String, Vector<AbstractModel>>();

    private Validator validator;
    private boolean optional;
    private boolean alwaysValidate;
    private String errorMessage;
    private final Set<AbstractModel> errorModels = new LinkedHashSet<AbstractModel>();
    private final Set<AbstractModel> warningModels = new LinkedHashSet<AbstractModel>();

    private final ListenerList<IContentChangeListener> contentListeners = new ListenerList<IContentChangeListener>();
    private final ListenerList<IViewChangeListener> viewListeners = new ListenerList<IViewChangeListener>();
    private final ListenerList<IValidationChangeListener> validationListeners = new ListenerList<IValidationChangeListener>();

    private IPropertyDescriptor[] propertyDescriptors = new IPropertyDescriptor[0];
    private Object propertyType;
    private Map<Class<?>, String> editorPageIds;

    public AbstractModel() {
    }

    public AbstractModel(IFile file) {
        this.file = file;
    }

    // ---- binding

    /** Binds the model to node (in parent; either may be null) and lets setupModel bind the children. */
    public void setNodes(Node parent, Node node) {
        this.parent = parent;
        this.node = node;
        PrinterHinter hinter = getPrinterHinter();
        Node formatted = node instanceof Document ? ((Document) node).getDocumentElement() : node;
        if (hinter != null && formatted instanceof Element) {
            DOMHandler.setUserData((Element) formatted, DOMHandler.FORMATTER, hinter);
        }
        setupModel();
    }

    /** Binds the children to the nodes under this model's node. */
    protected void setupModel() {
    }

    public Node getNode() {
        return node;
    }

    public Node getParent() {
        return parent;
    }

    public boolean isActive() {
        return node != null;
    }

    public boolean isAttached() {
        return node != null && DOMHelper.isAttached(parent, node);
    }

    /** Puts the node into its parent node (which may itself still be out of the document). */
    public void attachNode() {
        if (node == null || isAttached()) {
            return;
        }
        if (parent != null) {
            DOMHelper.attachNode(parent, node);
        }
        viewChanged();
    }

    /** Puts the node into the document: the detached ancestors it hangs under first, then the node. */
    private void attachWithAncestors() {
        if (node == null || node instanceof Document) {
            return;
        }
        AbstractModel holder = null;
        for (AbstractModel ancestor = parentModel; ancestor != null && holder == null; ancestor = ancestor.parentModel) {
            if (ancestor.node == parent) {
                holder = ancestor;
            }
        }
        if (holder == null && parent != null && parent.getParentNode() == null && parent.getNodeType() == Node.ELEMENT_NODE) {
            holder = parentModel;
        }
        if (holder != null) {
            holder.attachWithAncestors();
        }
        attachNode();
    }

    public void detachNode() {
        if (isAttached() && parent != null) {
            DOMHelper.detachNode(parent, node);
            viewChanged();
        }
    }

    private void viewChanged() {
        validate();
        handleViewChange(new ViewChangeEvent(this));
        if (parentModel != null) {
            parentModel.handleContentChange(new ContentChangeEvent(this));
        }
    }

    // ---- children

    public void addChild(String name, AbstractModel child) {
        getChildren(name).add(child);
        child.setParentModel(this);
    }

    public AbstractModel getChild(String name) {
        Vector<AbstractModel> list = children.get(name);
        return list == null || list.isEmpty() ? null : list.firstElement();
    }

    /** The (live) list of children added under name. */
    @SuppressWarnings("unchecked")
    public <T extends AbstractModel> Vector<T> getChildren(String name) {
        Vector<AbstractModel> list = children.get(name);
        if (list == null) {
            list = new Vector<AbstractModel>();
            children.put(name, list);
        }
        return (Vector<T>) list;
    }

    /** All children, in the order of their names' first use. */
    @SuppressWarnings("unchecked")
    public <T extends AbstractModel> Vector<T> getChildren() {
        Vector<T> all = new Vector<T>();
        for (Vector<AbstractModel> list : children.values()) {
            all.addAll((Vector<T>) list);
        }
        return all;
    }

    public void removeChild(String name, AbstractModel child) {
        Vector<AbstractModel> list = children.get(name);
        if (list != null) {
            list.remove(child);
        }
    }

    public void removeChildren(String name) {
        children.remove(name);
    }

    protected void setChildList(String name, Vector<AbstractModel> list) {
        children.put(name, list);
    }

    public AbstractModel getParentModel() {
        return parentModel;
    }

    public void setParentModel(AbstractModel parentModel) {
        this.parentModel = parentModel;
    }

    public boolean isDescendantOf(AbstractModel ancestor) {
        for (AbstractModel m = parentModel; m != null; m = m.parentModel) {
            if (m == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The model's own file, or its parent's. */
    public IFile getFile() {
        return file != null ? file : parentModel != null ? parentModel.getFile() : null;
    }

    // ---- values

    public String getValue() {
        Object value = doGetValue();
        return value == null ? "" : value.toString(); //$NON-NLS-1$
    }

    protected Object doGetValue() {
        if (node instanceof Attr) {
            return ((Attr) node).getValue();
        }
        if (node instanceof Element) {
            return DOMHelper.getElementText((Element) node);
        }
        return node == null || node instanceof Document ? "" : node.getNodeValue(); //$NON-NLS-1$
    }

    /** Sets the value (null stands for "") and tells the listeners. */
    public void setValue(Object value) {
        doSetValue(value == null ? "" : value); //$NON-NLS-1$
        handleContentChange(new ContentChangeEvent(this));
    }

    /** Writes the value into the node, attaching a detached node when the value is not empty. */
    protected void doSetValue(Object value) {
        if (node == null) {
            return;
        }
        String text = value == null ? "" : value.toString(); //$NON-NLS-1$
        if (text.length() > 0) {
            attachWithAncestors();
        }
        if (node instanceof Attr) {
            ((Attr) node).setValue(text);
        } else if (node instanceof Element) {
            DOMHelper.setElementText((Element) node, text);
        } else if (!(node instanceof Document)) {
            node.setNodeValue(text);
        }
    }

    /** The text shown for the model. */
    public String getText() {
        return getValue();
    }

    public Image getIcon() {
        return null;
    }

    // ---- events

    public void addContentChangeListener(IContentChangeListener listener) {
        contentListeners.add(listener);
    }

    public void removeContentChangeListener(IContentChangeListener listener) {
        contentListeners.remove(listener);
    }

    public void addViewChangeListener(IViewChangeListener listener) {
        viewListeners.add(listener);
    }

    public void removeViewChangeListener(IViewChangeListener listener) {
        viewListeners.remove(listener);
    }

    public void addValidationChangeListener(IValidationChangeListener listener) {
        validationListeners.add(listener);
    }

    public void removeValidationChangeListener(IValidationChangeListener listener) {
        validationListeners.remove(listener);
    }

    /** A value in this model (or, passed up, in a descendant) changed. */
    public void handleContentChange(ContentChangeEvent event) {
        if (event == null) {
            event = new ContentChangeEvent(this);
        }
        if (event.getModel() == this) {
            validate();
        }
        for (IContentChangeListener listener : contentListeners) {
            listener.handleContentChange(event);
        }
        if (parentModel != null) {
            parentModel.handleContentChange(event);
        }
    }

    /** This model's node (or, passed up, a descendant's) was attached or detached, or how it shows changed. */
    public void handleViewChange(ViewChangeEvent event) {
        if (event == null) {
            event = new ViewChangeEvent(this);
        }
        for (IViewChangeListener listener : viewListeners) {
            listener.handleViewChange(event);
        }
        if (parentModel != null) {
            parentModel.handleViewChange(event);
        }
    }

    // ---- validation

    public void setValidator(Validator validator) {
        this.validator = validator;
    }

    public Validator getValidator() {
        return validator;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public boolean isOptional() {
        return optional;
    }

    /** Validate the value even when it is empty and optional. */
    public void setAlwaysValidate(boolean alwaysValidate) {
        this.alwaysValidate = alwaysValidate;
    }

    /** Whether the model takes part in validation: bound, and not an optional node left out of the document. */
    private boolean inScope() {
        for (AbstractModel m = this; m != null; m = m.parentModel) {
            if (!m.isActive() || (m.optional && !m.alwaysValidate && !m.isAttached())) {
                return false;
            }
        }
        return true;
    }

    /** Validates this model and its descendants; true when none is in error. */
    public boolean validate() {
        validate(inScope(), shouldSkip());
        return isValid();
    }

    private boolean shouldSkip() {
        AbstractModel top = this;
        while (top.parentModel != null) {
            top = top.parentModel;
        }
        return top.shouldSkipValidation();
    }

    private void validate(boolean inScope, boolean skip) {
        boolean valid = true;
        boolean warningFree = true;
        String message = null;
        String value = inScope ? getValue() : ""; //$NON-NLS-1$
        if (validator != null && inScope && !skip && (value.length() > 0 || !optional || alwaysValidate)) {
            boolean passed;
            try {
                passed = validator.validate(value);
            } catch (RuntimeException e) {
                CorePlugin.getDefault().log(e);
                passed = true;
            }
            if (!passed) {
                message = validator.getErrorMessage();
                valid = validator.getSeverity() == 0;
                warningFree = !valid;
            }
        }
        errorMessage = message;
        handleValidationChange(new ValidationChangeEvent(this, valid, warningFree, message));
        for (AbstractModel child : getChildren()) {
            if (child.parentModel == this) {
                child.validate(inScope && child.isActive() && (!child.optional || child.alwaysValidate || child.isAttached()), skip);
            }
        }
    }

    /** Records the validation state of the event's model and passes it to the listeners and up. */
    public void handleValidationChange(ValidationChangeEvent event) {
        AbstractModel model = event.getModel();
        if (event.isValid()) {
            errorModels.remove(model);
        } else {
            errorModels.add(model);
        }
        if (event.isWarningFree()) {
            warningModels.remove(model);
        } else {
            warningModels.add(model);
        }
        for (IValidationChangeListener listener : validationListeners) {
            listener.handleValidationChange(event);
        }
        if (parentModel != null) {
            parentModel.handleValidationChange(event);
        }
    }

    public boolean isValid() {
        return errorModels.isEmpty();
    }

    public boolean isWarningFree() {
        return warningModels.isEmpty();
    }

    /** The message of this model's own failed rule, or null. */
    public String getErrorMessage() {
        return errorMessage;
    }

    /** This model and the descendants that are in error. */
    public Vector<AbstractModel> getErrorModels() {
        return new Vector<AbstractModel>(errorModels);
    }

    public Vector<AbstractModel> getWarningModels() {
        return new Vector<AbstractModel>(warningModels);
    }

    public void clearErrors() {
        errorModels.clear();
        warningModels.clear();
        errorMessage = null;
    }

    /** Forgets the validation state of this model and its descendants. */
    public void clearValidationCache() {
        clearErrors();
        for (AbstractModel child : getChildren()) {
            if (child.parentModel == this) {
                child.clearValidationCache();
            }
        }
    }

    /** Validates the whole tree; the messages of the models in error go to the log. */
    public boolean isValidToBuild() {
        if (!isActive()) {
            return false;
        }
        boolean valid = validate();
        for (AbstractModel model : getErrorModels()) {
            CorePlugin.getDefault().logError((getFile() == null ? "" : getFile().getFullPath() + ": ") //$NON-NLS-1$
                + (model.getNode() == null ? "" : model.getNode().getNodeName() + ": ") + model.getErrorMessage()); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return valid;
    }

    /** As isValidToBuild(); saving open editors first (autosave) is the editors' part. */
    public boolean isValidToBuild(boolean autosave) {
        return isValidToBuild();
    }

    // ---- top-level model hooks

    public boolean isTopLevelModel() {
        return false;
    }

    /** How DOMHandler prints this model's element; null for the plain order. */
    protected PrinterHinter getPrinterHinter() {
        return null;
    }

    protected void registerEditorPageIds() {
    }

    protected void registerEditorPageId(Class<?> modelClass, String pageId) {
        editorPageIds.put(modelClass, pageId);
    }

    /** The id of the editor page that shows models of the class, as the top-level model registered it. */
    public String getEditorPageId(Class<?> modelClass) {
        if (editorPageIds == null) {
            editorPageIds = new HashMap<Class<?>, String>();
            registerEditorPageIds();
        }
        return editorPageIds.get(modelClass);
    }

    /** Entities removed when the file is read: "element attribute", "parent><child", "parent><child>text". */
    public List getDeprecatedEntities() {
        return Collections.EMPTY_LIST;
    }

    public EntityResolver getEntityResolver() {
        return null;
    }

    public boolean shouldValidateSource() {
        return false;
    }

    public boolean shouldSkipValidation() {
        return false;
    }

    // ---- properties view

    public void setPropertyDescriptors(IPropertyDescriptor[] descriptors) {
        propertyDescriptors = descriptors;
    }

    public IPropertyDescriptor[] getPropertyDescriptors() {
        return propertyDescriptors;
    }

    /** Integer: the property is shown as the index into the validator's valid values; Boolean: as a boolean. */
    public void setPropertyType(Object type) {
        propertyType = type;
    }

    public Object getPropertyType() {
        return propertyType;
    }

    public Object getEditableValue() {
        return this;
    }

    public Object getPropertyValue(Object id) {
        AbstractModel child = getChild(id.toString());
        if (child == null) {
            return null;
        }
        String value = child.getValue();
        if (child.propertyType instanceof Integer) {
            String[] values = child.validator == null ? null : child.validator.getValidValues();
            List<String> list = values == null ? new ArrayList<String>() : java.util.Arrays.asList(values);
            return Integer.valueOf(Math.max(0, list.indexOf(value)));
        }
        return child.propertyType instanceof Boolean ? Boolean.valueOf(value) : value;
    }

    public boolean isPropertySet(Object id) {
        return false;
    }

    public void resetPropertyValue(Object id) {
    }

    public void setPropertyValue(Object id, Object value) {
        AbstractModel child = getChild(id.toString());
        if (child != null) {
            if (value instanceof Integer && child.validator != null && child.validator.getValidValues() != null) {
                value = child.validator.getValidValues()[((Integer) value).intValue()];
            }
            child.setValue(value);
        }
    }
}
