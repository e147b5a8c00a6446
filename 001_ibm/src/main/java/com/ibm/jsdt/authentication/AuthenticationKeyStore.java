package com.ibm.jsdt.authentication;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class AuthenticationKeyStore extends AuthenticationBase implements Serializable {
    
    /**
     * Standard copyright record
     */
    private static final String copyright =
        "(C) Copyright Example Corporation 2005."; //$NON-NLS-1$
        
    /**
     * Serial version identifier
     */
    static final long serialVersionUID = 3448199721925255525L;

    /**
     * Filename for the IIA keystore file.
     */
    public static final String IIA_KEYSTORE_FILENAME = "IRU_IIA.ks"; //$NON-NLS-1$

    /**
     * Filename for the Deployer keystore file.
     */
    public static final String DEPLOYER_KEYSTORE_FILENAME = "IRU_DeploymentWizard.ks"; //$NON-NLS-1$

    private HashMap authenticatorMap;
        
    private HashMap publicKeysMap;
    
    /**
     * The timestamp of the file when the keystore was last loaded.
     */
    private long lastLoadedTimeStamp;

    /**
     * Creates a new AuthenticationKeyStore
     * 
     * @param homeDirectoryPath the path to write the keystore to.
     */
    public AuthenticationKeyStore(String homeDirectoryPath) {
        super(homeDirectoryPath);

        loadKeyStore();
    }
    
    /**
     * Add a public key for the specified alias.
     */
    public void addPublicKey(String alias, PublicKey publicKey) {
        getPublicKeysMap().put(alias, publicKey);
    }
    
    public void addPublicKeyFromFile(String alias, String pubFilePath) {
        PublicKey publicKey = null;
        publicKey = (PublicKey)readKeyFromFile(new File(pubFilePath));
        getPublicKeysMap().put(alias, publicKey);
    }

    /**
     * Add a password authenticator for the specified alias.
     */
    public void addAuthenticator(String alias, byte[] authenticator) {
        try {
            getAuthenticatorMap().put(alias, authenticator);            
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }
    
    public abstract void addKeyPair(String alias, KeyPair keypair);
    
    /**
     * 
     * @return byte[] password authenticator for the specifed alias
     */
    public byte[] getAuthenticator(String alias) {
        byte[] authenticator = null;
        try {
            authenticator = (byte[])getAuthenticatorMap().get(alias);           
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
        return authenticator;
    }

    protected void loadKeyStore() { 
        try {
            AuthenticationKeyStore temp = null;
            FileInputStream fisKeys = null;
            BufferedInputStream bisKeys = null;
            ObjectInputStream oisKeys = null;
            File keyStoreToUpdate = new File(getHomeDirectoryPath(),
                                             getKeyStoreFileName());
            
            if (keyStoreToUpdate.exists()) {
                setLastLoadedTimeStamp(keyStoreToUpdate.lastModified());
                fisKeys = new FileInputStream(keyStoreToUpdate);
                try {
                    bisKeys = new BufferedInputStream(fisKeys);
                    oisKeys = new ObjectInputStream(bisKeys);
                    temp = (AuthenticationKeyStore)oisKeys.readObject();
                    oisKeys.close();
                } finally {
                    fisKeys.close();
                }
    
                setPublicKeysMap(temp.getPublicKeysMap());
                setPrivateKeysMap(temp.getPrivateKeysMap());     
                setAuthenticatorMap(temp.getAuthenticatorMap());
                loadFrom(temp);
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);//$NON-NLS-1$
        }
    }

    public void save() {
        try {
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            ObjectOutputStream oos = null;
            File keyStoreToUpdate = new File(getHomeDirectoryPath(), 
                                             getKeyStoreFileName());
    
            fos = new FileOutputStream(keyStoreToUpdate);
            try {
                bos = new BufferedOutputStream(fos);
                oos = new ObjectOutputStream(bos);
    
                oos.writeObject(this);
                oos.flush();
                oos.close();
            } finally {
                fos.close();
            }
            
            setLastLoadedTimeStamp(keyStoreToUpdate.lastModified());
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);//$NON-NLS-1$
        }
    }
        
    /**
     * Check the keystore on disk to see if it has been updated since the 
     * last time it was loaded.  If it has, reload this keystore from the 
     * serialized contents.
     */
    protected void doConditionalReload() {
        File keyStoreToUpdate = new File(getHomeDirectoryPath(), 
                                         getKeyStoreFileName());
        if (keyStoreToUpdate.exists()) {
            if (getLastLoadedTimeStamp() != keyStoreToUpdate.lastModified()) {
                loadKeyStore();
            }
        }
    }

    /**
     * @return true if password has been set (anchored)
     */
    public boolean isPasswordSet() {
        return containsPublicKey(ORIGINAL_ALIAS) && (! getAuthenticatorMap().isEmpty());
    }

    /**
     * Destroy all anchors
     */
    public void clearPassword() {
        getAuthenticatorMap().clear();
        getPublicKeysMap().remove(ORIGINAL_ALIAS);
        getPrivateKeysMap().remove(ORIGINAL_ALIAS);        
    }

    protected PublicKey getOriginalPublicKey() {
        return getPublicKey(ORIGINAL_ALIAS);
    }

    public PublicKey getPublicKey(String alias) {
        return (PublicKey)getPublicKeysMap().get(alias);
    }
    
    public boolean containsPublicKey(String alias) {
        return (getPublicKey(alias) != null);
    }
    
    /**
     * Returns the appropriate public key collection for this store type
     */
    protected HashMap getPublicKeysMap() {
        if (publicKeysMap == null) {
            publicKeysMap = new HashMap();
        }
        return publicKeysMap;
    }
    
    /**
     * @return Map keys 
     */
    public Map getPublicKeys() {
        return Collections.unmodifiableMap(getPublicKeysMap());       
    } 
   
    /**
     * A valid KeyStore contains at least one public key
     * 
     * @return true if valid
     */
    public boolean isValid() {          
        boolean valid = ! getPublicKeys().isEmpty();
        if (! valid) {
            JSDTMessageLogger.logMessage("", new InvalidKeyStoreException(0, this.toString())); //$NON-NLS-1$
        }         
        return valid;
    }
    
    protected void setPublicKeysMap(HashMap hashMap) {
        publicKeysMap = hashMap;
    }

    protected void setAuthenticatorMap(HashMap hashMap) {
        authenticatorMap = hashMap;
    }

    protected HashMap getAuthenticatorMap() {
        if(authenticatorMap == null) {
            authenticatorMap = new HashMap();
        }
        return authenticatorMap;
    }
    
    protected HashMap getPrivateKeysMap() {
        // overridden in subclasses that hold private keys
        return new HashMap();
    }
    
    protected void setPrivateKeysMap(HashMap hashMap) {
        // overridden in subclasses that hold private keys
    }

    /**
     * Takes over the contents a subclass adds to the maps above from the key store read from disk
     */
    protected void loadFrom(AuthenticationKeyStore loaded) {
        // overridden in subclasses that hold more than keys and authenticators
    }
    
    protected abstract String getKeyStoreFileName();
    
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getKeyStoreFileName()+BeanUtils.NEWLN);
        buffer.append("Public aliases: "+getPublicKeysMap().size()+BeanUtils.NEWLN); //$NON-NLS-1$
        for (Iterator i = getPublicKeysMap().keySet().iterator(); i.hasNext();) {
            buffer.append(i.next()+BeanUtils.NEWLN);            
        }
        buffer.append("Password aliases: "+getAuthenticatorMap().size()+BeanUtils.NEWLN); //$NON-NLS-1$
        for (Iterator i = getAuthenticatorMap().keySet().iterator(); i.hasNext();) {
            buffer.append(i.next()+BeanUtils.NEWLN);            
        }
        return buffer.toString();
    }

    /**
     * @return lastLoadedTimeStamp Returns the lastLoadedTimeStamp.
     */
    private long getLastLoadedTimeStamp() {
        return lastLoadedTimeStamp;
    }

    /**
     * @param lastLoadedTimeStamp The lastLoadedTimeStamp to set.
     */
    private void setLastLoadedTimeStamp(long lastLoadedTimeStamp) {
        this.lastLoadedTimeStamp = lastLoadedTimeStamp;
    }

}
