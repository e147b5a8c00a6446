package com.ibm.jsdt.common;

import java.util.Collection;
import java.util.Set;
import java.util.Vector;

/**
 * A Vector that also acts as a Set: every element is held only once. Adding
 * an element that is already present first removes the old occurrence.
 */
public class ListSet<T> extends Vector<T> implements Set<T> {
    private static final long serialVersionUID = -8947987042692692463L;

    /**
	 * Create List with Vector functionality that keeps each element only once
    */
    public ListSet() {
        super();
    }

    /** 
     * @see java.util.Vector#setElementAt(java.lang.Object, int)
     */
    @SuppressWarnings("unval")    public void setElementAt(T o, int index) {
        // Delegates to set() so the single-occurrence rule also covers this Vector method.
        final T obj = o;
        final int i = index;
        
        set(i, obj);
    }
    
    /**
     * @see java.util.List#set(int, E)
     */
    @SuppressWarnings("unval")    public T set(int index, T o) {
        final T obj = o;
        final int i = index;
        
        // make sure we only have this element
        final int oldIndex = indexOf(obj);

        // already at this position: just replace it
        if (oldIndex == i) {
            return super.set(index, obj);
        }

        // Removing first keeps the element only once; when it was absent nothing changes and
        // oldIndex is -1.
        remove(obj);
        
        // if we removed anything before this element, we now have one less element
        // to track.
        if (oldIndex >= 0 && oldIndex < i) {
            // Removing an earlier occurrence shifts later elements left by one. Example: in [a, b,
            // c], set(2, a) finds a at 0, the removal leaves [b, c], index 2 becomes 1, and the
            // result is [b, a].
            index--;
        }
        
        return super.set(index, obj);
    }

    /** 
     * @see java.util.Vector#addElement(java.lang.Object)
     */
    @SuppressWarnings("unval")    public void addElement(T o) {
        // Removing first moves an element that is already present to the end instead of keeping a
        // second copy.
        final T obj = o;
        
        // remove this object from our vector
        remove(obj);
        
        // re-add it to the end
        super.addElement(obj);
    }

    /** 
     * @see java.util.List#addAll(java.util.Collection<? extends E>)
     */
    @SuppressWarnings("unval")    public boolean addAll(Collection<? extends T> c) {
        final Collection<? extends T> col = c;
        
        // make sure all of the specified elements are only in this Vector.
        final Vector<T> copy = new Vector<T>(col);
        removeAll(copy);

        // and add them one by one so a repeated element is kept only once.
        boolean changed = false;
        for (T obj : copy) {
            changed |= add(obj);
        }
        return changed;
    }

    /** 
     * @see java.util.List#addAll(int, java.util.Collection<? extends E>)
     */
    @SuppressWarnings("unval")    public boolean addAll(int index, Collection<? extends T> c) {
        int i = index;
        final Collection<? extends T> col = c;
        
        // make sure all of the specified elements are only in our Vector; each one removed before
        // the index moves the insertion point left by one, as in set().
        final Vector<T> copy = new Vector<T>(col);
        for (int n = 0; n < index; n++) {
            if (copy.contains(elementAt(n))) {
                i--;
            }
        }
        removeAll(copy);

        // and add them all is one command, a repeated element only once.
        final ListSet<T> once = new ListSet<T>();
        once.addAll(copy);
        return super.addAll(i, once);
    }

    /** 
     * @see java.util.List#add(int, java.lang.Object)
     */
    @SuppressWarnings("unval")    public void add(int index, T o) {
        final T obj = o;
        final int i = index;
        
        // make sure we only have this element
        remove(obj);
        
        // The index applies to the list as it is after the removal.
        super.add(i, obj);
    }    

    /** 
     * @see java.util.List#add(java.lang.Object)
     */
    @SuppressWarnings("unval")    public boolean add(T o) {
        final T obj = o;
        
        // make sure we only have this element
        remove(obj);
        
        return super.add(obj);
    }    

    /** 
     * @see java.util.Vector#insertElementAt(java.lang.Object, int)
     */
    @SuppressWarnings("unval")    public void insertElementAt(T o, int index) {
        final T obj = o;
        final int i = index;

        // make sure we only have this element
        remove(obj);
        
        super.insertElementAt(obj, i);
    }
    
}
