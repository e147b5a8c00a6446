package com.ibm.jsdt.authentication;

import java.io.File;

/**
 * Test helper: a Deployer home with a revised key pair (alias 2110), its key store set to a phrase, and the
 * compatible agent key store (IRU_IIA.ks) beside it, made the way createkey -revisedAlias, generateKeyStores and
 * createkey -phrase make them.
 */
public class DeployerKeys {

    public static DeployerAuthenticationBroker make(File home, String phrase) {
        KeyPairMaker maker = new KeyPairMaker();
        maker.setHomeDirectoryPath(home.getPath());
        maker.createAndWriteRevisedKeyPair("2110");
        DeployerAuthenticationBroker deployer = new DeployerAuthenticationBroker();
        deployer.setHomeDirectoryPath(home.getPath());
        deployer.generateDefaultKeyStore();
        deployer.setPassword(phrase);
        deployer.generateCompatibleIiaKeyStore();
        return deployer;
    }
}
