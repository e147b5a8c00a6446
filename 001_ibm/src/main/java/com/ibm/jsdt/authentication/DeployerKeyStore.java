package com.ibm.jsdt.authentication;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.Serializable;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DeployerKeyStore extends AuthenticationKeyStore implements Serializable {
    
    /**
     * Standard copyright record
     */
    private static final String copyright =
        "(C) Copyright Example Corporation 2005."; //$NON-NLS-1$
                
    /**
     * Serial version identifier
     */
    static final long serialVersionUID = 1362138333377631285L;
    
    /**
     * Private keys by alias
     */
    private HashMap privateKeysMap;    

    /**
     * Remote access credentials (RxaCredentials) by host id
     */
    private HashMap rxaCredentialsMap;

    /**
     * Creates a new DeployerKeyStore
     * 
     * @param home the path containing the keystore
     */
    public DeployerKeyStore(String home) {
        super(home);
        
    }          
    
    /**
     * Adds both keys of the pair under the given alias
     */
    public void addKeyPair(String alias, KeyPair kp) {
        addPublicKey(alias,kp.getPublic());
        addPrivateKey(alias,kp.getPrivate());
    }
    
    public void addPrivateKeyFromFile(String alias, String privateFile) {
        PrivateKey privateKey = null;
        privateKey = (PrivateKey)readKeyFromFile(new File(privateFile));
        addPrivateKey(alias, privateKey);
    }
    
    public void addPrivateKey(String alias, PrivateKey privateKey) {
        getPrivateKeysMap().put(alias, privateKey);
    }
    
    public PrivateKey getPrivateKey(String alias) {
        return (PrivateKey)getPrivateKeysMap().get(alias);
    }
    
    /**
     * @return Map keys 
     */
    public Map getPrivateKeys() {
        return Collections.unmodifiableMap(getPrivateKeysMap());       
    } 
    
    /**
     * Valid only if public and private key counts match and the base checks pass
     * 
     * @return true if valid
     */
    public boolean isValid() {
        boolean valid;
        if (getPublicKeys().size() != getPrivateKeys().size()) {
            JSDTMessageLogger.logMessage("", new InvalidKeyStoreException(1, this.toString())); //$NON-NLS-1$
            valid = false;
        } else {
            valid = super.isValid();
        }
        return valid;
    }

    public boolean containsPrivateKey(String alias) {        
        return (getPrivateKey(alias) != null);
    }
    
    protected PrivateKey getOriginalPrivateKey() {
        return (PrivateKey)getPrivateKeys().get(ORIGINAL_ALIAS);
    }

    protected String getKeyStoreFileName() {
        return AuthenticationKeyStore.DEPLOYER_KEYSTORE_FILENAME;
    }
    
    protected void setPrivateKeysMap(HashMap hashMap) {
        this.privateKeysMap = hashMap;
    }

    protected HashMap getPrivateKeysMap() {
        if (this.privateKeysMap == null) {
            this.privateKeysMap= new HashMap();
        }
        return this.privateKeysMap;
    }

    /**
     * @return the remote access credentials kept in this key store, by host id
     */
    public HashMap getRxaCredentialsMap() {
        if (this.rxaCredentialsMap == null) {
            this.rxaCredentialsMap = new HashMap();
        }
        return this.rxaCredentialsMap;
    }

    protected void loadFrom(AuthenticationKeyStore loaded) {
        this.rxaCredentialsMap = ((DeployerKeyStore)loaded).rxaCredentialsMap;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("Private aliases: "+getPrivateKeysMap().size()+BeanUtils.NEWLN); //$NON-NLS-1$
        for (Iterator i = getPrivateKeysMap().keySet().iterator(); i.hasNext();) {
            buffer.append(i.next()+BeanUtils.NEWLN);            
        }
        return buffer.toString();
    }

}
