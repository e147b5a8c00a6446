package com.ibm.jsdt.authentication;

import com.ibm.crypto.fips.provider.RSAPublicKey;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileFilter;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DeployerAuthenticationBroker extends  AuthenticationBroker {

    /**
     * Standard copyright record
     */
    private static final String copyright =
        "(C) Copyright Example Corporation 2005."; //$NON-NLS-1$
        
    /**
     * Cache of last signature supplied 
     */
    private byte[] signature;
    
    /**
     * Cryptography engine
     */
    private AuthenticationCipher cipher;
    
    private AuthenticationKeyStore authenticationKeyStore; 
    
    public void setPassword(String password) {
        signature = null; // invalidate cache
        DeployerKeyStore deployerKeyStore = getDeployerKeyStore();
        AuthenticationCipher ac = getCipher();
        String hashedPassword = "";//$NON-NLS-1$
        for (Iterator i = deployerKeyStore.getPublicKeys().entrySet().iterator(); i.hasNext();) {
            Map.Entry anchor = (Map.Entry)i.next();
            String anchorName = (String)anchor.getKey();
            if (anchorName.equals(ORIGINAL_ALIAS)) {
                continue;
            }
            RSAPublicKey anchorValue = (RSAPublicKey)anchor.getValue();
            deployerKeyStore.addAuthenticator(anchorName, ac.rsaEncrypt(ac.hashPassword(password), anchorValue));
        }
        deployerKeyStore.save();
    }
    
    public byte[] getSignature(String alias) {
        if (signature == null) {
            try {
                Signature sig = Signature.getInstance("RSA");       //$NON-NLS-1$
                sig.initSign(getDeployerKeyStore().getPrivateKey(alias));
                sig.update(extractHashedPassword(alias));
                signature = sig.sign();
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
            }
        }
        return signature;
        
    }
    
    protected byte[] extractHashedPassword(String signatureName) {
        DeployerKeyStore deployerKeyStore = getDeployerKeyStore();
        return getCipher().rsaDecrypt(
            deployerKeyStore.getAuthenticator(signatureName),
            deployerKeyStore.getPrivateKey(signatureName));            
    }
    
    public boolean isPasswordSet() {
        return getDeployerKeyStore().isPasswordSet();
    }
    
    public PrivateKey getOriginalPrivateKey() {
        return getDeployerKeyStore().getOriginalPrivateKey();
    }

    protected AuthenticationCipher getCipher() {
        if (cipher == null) {
            cipher = new AuthenticationCipher();
        }
        return cipher;
    }

    protected void generateDefaultKeyStore() {
        DeployerKeyStore deployerKeyStore = new DeployerKeyStore(getHomeDirectoryPath());
        deployerKeyStore.getPublicKeysMap().putAll(loadRevisedKeysFromDisk(PUBLIC_KEY));
        deployerKeyStore.getPrivateKeysMap().putAll(loadRevisedKeysFromDisk(PRIVATE_KEY));
        deployerKeyStore.save();
    }
    
    public void generateCompatibleIiaKeyStore() {
        DeployerKeyStore deployerKeyStore = getDeployerKeyStore();
        InstallationAgentKeyStore iiaKeyStore = new InstallationAgentKeyStore(this.getHomeDirectoryPath()); 
        iiaKeyStore.getPublicKeysMap().putAll(deployerKeyStore.getPublicKeysMap());
        String currentAuthenticator = null;
        for (Iterator i = Collections.unmodifiableMap(new HashMap(deployerKeyStore.getAuthenticatorMap())).keySet().iterator(); i.hasNext();) {
            currentAuthenticator = (String)i.next();
            iiaKeyStore.addAuthenticator(currentAuthenticator, 
                                         extractHashedPassword(currentAuthenticator));
        }
        iiaKeyStore.save();
    }

    private HashMap loadRevisedKeysFromDisk(final String keyType) {
        HashMap fileMap = new HashMap();
        File[] keyFiles = new File(getRevisedDirectoryPath()).listFiles(new FileFilter(){
            public boolean accept(File pathname) {
                return pathname.isDirectory() && new File(pathname,keyType).exists();
            }});   
        for (int i = 0; i < keyFiles.length; i++) {
            fileMap.put(keyFiles[i].getName(),readKeyFromFile(new File(keyFiles[i],keyType)));
        }
        return fileMap;
    }

    protected DeployerKeyStore getDeployerKeyStore() {
        
        return (DeployerKeyStore)getAuthenticationKeyStore(); 
    }

    protected AuthenticationKeyStore getAuthenticationKeyStore() {
        if (authenticationKeyStore == null) {
            authenticationKeyStore = new DeployerKeyStore(this.getHomeDirectoryPath());
        }
        authenticationKeyStore.doConditionalReload();
        return authenticationKeyStore;
    }
       
   
  
}
