package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.FipsLoader;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.rxa.RxaHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;

/**
 * Spawned from RXA in the directory of an agent pushed onto a target, before the agent is installed. It prepares
 * what the Deployer fetches from there next:
 * <ul>
 * <li>iru_iia_public: the public key of a new RSA key pair of the agent (its private key stays in iru_iia_private),
 * with which the Deployer encrypts the password it hands to the agent;</li>
 * <li>DJT_IiaPrimer.properties: freePort, a port free on the target for the agent's RMI registry.</li>
 * </ul>
 * Exits with 0 on success, 2 on failure.
 */
public class IiaPrimer {

    public static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    public static void main(String[] args) {
        FipsLoader.getInstance().ensureIbmJceFipsIsLoaded();
        JSDTMessageLogger.setLogFileName("IRU_IIA.log");
        int rc = 0;
        try {
            String home = BeanUtils.getJsdtParentDir();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "IBMJCEFIPS");
            generator.initialize(1024, SecureRandom.getInstance("IBMSecureRandom", "IBMJCEFIPS"));
            KeyPair keyPair = generator.generateKeyPair();
            writeKey(keyPair.getPublic(), new File(home, RxaHelper.IIA_PUBLIC_KEY_FILE));
            writeKey(keyPair.getPrivate(), new File(home, RxaHelper.IIA_PRIVATE_KEY_FILE));
            BeanUtils.chmodFilePermissions(new File(home, RxaHelper.IIA_PRIVATE_KEY_FILE).toString(), "0600");

            ServerSocket socket = new ServerSocket(0);
            int freePort = socket.getLocalPort();
            socket.close();
            File primerProperties = new File(home, "DJT_IiaPrimer.properties");
            primerProperties.createNewFile();
            BeanUtils.setProperty(primerProperties, "freePort", String.valueOf(freePort));
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
            rc = 2;
        }
        System.exit(rc);
    }

    private static void writeKey(Key key, File file) throws Exception {
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
        out.writeObject(key);
        out.close();
    }
}
