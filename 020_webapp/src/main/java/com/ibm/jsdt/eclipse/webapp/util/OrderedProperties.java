package com.ibm.jsdt.eclipse.webapp.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Properties that keep the order in which their keys were first put: store(), keys(), keySet()
 * and entrySet() give the keys in that order, so a generated properties file lists its entries in
 * the order the contributors wrote them.
 */
public class OrderedProperties extends Properties {

    private static final long serialVersionUID = 1L;

    private final Set<Object> orderedKeys = new LinkedHashSet<Object>();

    @Override
    public synchronized Object put(Object key, Object value) {
        orderedKeys.add(key);
        return super.put(key, value);
    }

    @Override
    public synchronized void putAll(Map<?, ?> t) {
        for (Map.Entry<?, ?> entry : t.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public synchronized Object remove(Object key) {
        orderedKeys.remove(key);
        return super.remove(key);
    }

    @Override
    public synchronized void clear() {
        orderedKeys.clear();
        super.clear();
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(orderedKeys);
    }

    @Override
    public Set<Object> keySet() {
        return Collections.unmodifiableSet(orderedKeys);
    }

    @Override
    public synchronized Set<Map.Entry<Object, Object>> entrySet() {
        Map<Object, Object> ordered = new LinkedHashMap<Object, Object>();
        for (Object key : orderedKeys) {
            ordered.put(key, super.get(key));
        }
        return Collections.unmodifiableSet(ordered.entrySet());
    }
}
