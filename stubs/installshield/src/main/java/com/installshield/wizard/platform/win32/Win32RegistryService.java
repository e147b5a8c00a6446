/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

/**
 * The Windows registry service ("win32RegistryService"). Roots are numbered, 4 being
 * HKEY_LOCAL_MACHINE. No implementation is registered on other systems, so asking for it there
 * fails with a ServiceException.
 */
public interface Win32RegistryService {

    boolean keyExists(int root, String key) throws ServiceException;

    boolean valueExists(int root, String key, String value) throws ServiceException;

    String[] getMultiStringValue(int root, String key, String value) throws ServiceException;

    void setMultiStringValue(int root, String key, String value, String[] data) throws ServiceException;

    void deleteKey(int root, String parentKey, String key, boolean onlyIfEmpty) throws ServiceException;

    boolean isKeyEmpty(int root, String key) throws ServiceException;
}
