package com.ibm.jsdt.authentication;

import com.ibm.crypto.fips.provider.RSAPublicKey;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.main.HostnameCacheMap;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.RxaCredentials;

import java.io.File;
import java.io.FileFilter;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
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
     * Alias the cached signature was made for
     */
    private String signatureAlias;
    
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
        if (signature == null || signatureAlias == null || !signatureAlias.equals(alias)) {
            try {
                signature = null;
                Signature sig = Signature.getInstance("RSA");       //$NON-NLS-1$
                sig.initSign(getDeployerKeyStore().getPrivateKey(alias));
                sig.update(extractHashedPassword(alias));
                signature = sig.sign();
                signatureAlias = alias;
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

    /**
     * @return the Deployer's authentication broker (the one MainManager uses), or null if this process is no Deployer
     */
    public static DeployerAuthenticationBroker getInstance() {
        AuthenticationBroker broker = MainManager.getMainManager().getAuthenticationBroker();
        return broker instanceof DeployerAuthenticationBroker ? (DeployerAuthenticationBroker)broker : null;
    }

    /**
     * The key pair alias this Deployer signs with for the agents it pushes: the first revised key pair version of
     * this build that the key store holds a key pair for.
     */
    private String getPushedAgentAlias() {
        DeployerKeyStore deployerKeyStore = getDeployerKeyStore();
        for (Iterator i = new Base().getBuildPropertiesAccessor().getRevisedKeyPairVersions().iterator(); i.hasNext();) {
            String alias = (String)i.next();
            if (deployerKeyStore.containsPrivateKey(alias) && deployerKeyStore.getAuthenticator(alias) != null) {
                return alias;
            }
        }
        return null;
    }

    /**
     * @param hostId the target host
     * @return the public key the agent pushed onto the host verifies this Deployer's signature with
     */
    public PublicKey getPublicKey(String hostId) {
        String alias = getPushedAgentAlias();
        return alias == null ? null : getDeployerKeyStore().getPublicKey(alias);
    }

    /**
     * @param hostId the target host
     * @return the password authenticator the agent pushed onto the host checks this Deployer's signature against
     */
    public byte[] getIiaAuthenticator(String hostId) {
        String alias = getPushedAgentAlias();
        return alias == null ? null : extractHashedPassword(alias);
    }

    /**
     * Remote access credentials given in this session, by host id
     */
    private Map sessionCredentials = Collections.synchronizedMap(new HashMap());

    /**
     * Takes the credentials for this session, and keeps them in the key store if the user asked so (else removes
     * those kept for the host).
     */
    public void addCredentials(RxaCredentials rxa) {
        sessionCredentials.put(rxa.getHostId(), rxa);
        DeployerKeyStore deployerKeyStore = getDeployerKeyStore();
        if (rxa.shouldStore()) {
            rxa.prepareToStore();
            deployerKeyStore.getRxaCredentialsMap().put(rxa.getHostId(), rxa);
        } else {
            deployerKeyStore.getRxaCredentialsMap().remove(rxa.getHostId());
        }
        deployerKeyStore.save();
    }

    /**
     * Forgets the credentials of the host, in this session and in the key store.
     */
    public void removeCredentials(RxaCredentials rxa) {
        if (rxa != null) {
            sessionCredentials.remove(rxa.getHostId());
            DeployerKeyStore deployerKeyStore = getDeployerKeyStore();
            deployerKeyStore.getRxaCredentialsMap().remove(rxa.getHostId());
            deployerKeyStore.save();
        }
    }

    /**
     * Keeps all the credentials of this session in the key store (before a reboot, for instance).
     */
    public void saveCredentials() {
        DeployerKeyStore deployerKeyStore = getDeployerKeyStore();
        synchronized (sessionCredentials) {
            for (Iterator i = sessionCredentials.values().iterator(); i.hasNext();) {
                RxaCredentials rxa = (RxaCredentials)i.next();
                rxa.prepareToStore();
                deployerKeyStore.getRxaCredentialsMap().put(rxa.getHostId(), rxa);
            }
        }
        deployerKeyStore.save();
    }

    /**
     * @return the credentials of the host given in this session or kept in the key store, or null
     */
    public RxaCredentials getRxaCredentials(String hostId) {
        RxaCredentials rxa = (RxaCredentials)sessionCredentials.get(hostId);
        return rxa != null ? rxa : (RxaCredentials)getDeployerKeyStore().getRxaCredentialsMap().get(hostId);
    }

    /**
     * @return the credentials of the host or of a name of the same host (looked up), or null
     */
    public RxaCredentials getRxaCredentialsForAlias(String host) {
        return getRxaCredentialsForAlias(host, true);
    }

    /**
     * @param host a host name
     * @param lookup true to compare names by their addresses (a name lookup), false to compare only the names
     *            (and any name of this machine with any other)
     * @return the credentials of the host, or of a name of the same host, or null
     */
    public RxaCredentials getRxaCredentialsForAlias(String host, boolean lookup) {
        RxaCredentials rxa = getRxaCredentials(host);
        if (rxa == null && host != null) {
            HashSet hosts = new HashSet(getDeployerKeyStore().getRxaCredentialsMap().keySet());
            hosts.addAll(sessionCredentials.keySet());
            List aliases = null;
            if (lookup) {
                HostnameCacheMap hostnameCacheMap = MainManager.getMainManager().getConfigurationManager().getHostnameCacheMap();
                hostnameCacheMap.putAll(hosts);
                aliases = hostnameCacheMap.getAliases(host, true);
            }
            for (Iterator i = hosts.iterator(); rxa == null && i.hasNext();) {
                String other = (String)i.next();
                if ((LocalHostChecker.isLocalMachine(host) && LocalHostChecker.isLocalMachine(other)) || (aliases != null && aliases.contains(other))) {
                    rxa = getRxaCredentials(other);
                }
            }
        }
        return rxa;
    }
}
