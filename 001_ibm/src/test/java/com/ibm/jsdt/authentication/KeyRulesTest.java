/*
 * Tests the key rules against the real key classes, giving each Deployer or agent home its own
 * fresh temporary directory. The original key pair is made from a phrase written through
 * TransientPassword. The tests then compare public keys, or sign and verify a SHA-1 hash across
 * homes given matching and differing phrases. The revised-key tests build a Deployer home with
 * DeployerKeys and copy its IRU_IIA.ks into a separate agent home. They then check the return code
 * of verifySignature: 0 accepts, 1 refuses.
 */
package com.ibm.jsdt.authentication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.security.ByteTool;
import com.ibm.jsdt.security.HashMaker;
import com.ibm.jsdt.security.SignObject;
import com.ibm.jsdt.security.VerifyObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

/**
 * The key rules deployer and agent rest on: the original key pair follows from the phrase alone, the
 * transient password survives its trip through IRU_key.tmp, and an agent accepts the Deployer's signature
 * only if both were given the same phrase.
 */
public class KeyRulesTest {

    /**
     * Each call makes a new temporary parent, so two homes with the same name never share files;
     * the last path element keeps the given name because an IIA home is expected to get IRU_IIA.ks
     * rather than IRU_DeploymentWizard.ks.
     */
    private static File newDir(String name) throws Exception {
        File dir = new File(Files.createTempDirectory("keys").toFile(), name);
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes the phrase as the transient password, creates the original pair from it, and returns
     * the encoded public key read back through DeployerKeyStore, so two homes can be compared byte
     * by byte.
     */
    private static byte[] originalPublicKey(String phrase, String dirName) throws Exception {
        File home = newDir(dirName);
        new TransientPassword(home.getPath()).writePassword(phrase);
        assertTrue(new KeyPairMaker().createAndStoreOriginalKeyPair(home.getPath()));
        assertFalse("the transient password file is removed once read", new File(home, TransientPassword.TRANSIENT_PASSWORD_FILENAME).exists());
        return new DeployerKeyStore(home.getPath()).getOriginalPublicKey().getEncoded();
    }

    @Test
    public void theOriginalKeyPairFollowsFromThePhrase() throws Exception {
        byte[] deployer = originalPublicKey("Phrase One", "deployer");
        // "Phrase One" and "phrase one" must give the same key, so letter case in the phrase makes
        // no difference, while "Phrase Two" must give a different key.
        assertArrayEquals(deployer, originalPublicKey("phrase one", "deployer"));
        assertFalse(Arrays.equals(deployer, originalPublicKey("Phrase Two", "deployer")));
    }

    /**
     * The older handshake: the Deployer signs the hash (HashMaker) of the agent's number with the original
     * private key (SignObject); the agent checks it with its original public key (VerifyObject).
     */
    @Test
    public void theOriginalKeyPairSignsTheHashForTheSamePhraseOnly() throws Exception {
        File deployer = newDir("deployer");
        new TransientPassword(deployer.getPath()).writePassword("secret");
        new KeyPairMaker().createAndStoreOriginalKeyPair(deployer.getPath());
        File data = new File(deployer, "DATA_FILE");
        // The data is the binary digits of 4711 as text, "1001001100111", thirteen ASCII bytes.
        ByteTool.writeToFile(Long.toBinaryString(4711L).getBytes(), data);
        File sha = new File(deployer, "SHA_FILE");
        File signature = new File(deployer, "SIGNATURE");
        assertTrue(HashMaker.HashMaker(data.getPath(), sha.getPath()));
        // The hash file must hold exactly the raw 20-byte SHA-1 digest of the data file, nothing
        // more.
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(ByteTool.readFromFile(data)), ByteTool.readFromFile(sha));
        assertTrue(SignObject.SignObject(new DeployerKeyStore(deployer.getPath()).getOriginalPrivateKey(), sha, signature));

        File agent = newDir("IIA");
        // "Secret" differs from the Deployer's "secret" only in case, so by the first test this
        // agent has the same original public key and must accept the signature.
        new TransientPassword(agent.getPath()).writePassword("Secret");
        new KeyPairMaker().createAndStoreOriginalKeyPair(agent.getPath());
        assertTrue(VerifyObject.VerifyObject(new InstallationAgentKeyStore(agent.getPath()).getOriginalPublicKey(), sha, signature));

        // Same IIA name, but in a new temporary parent; the phrase "other" gives another key pair,
        // so the same signature must be refused.
        File other = newDir("IIA");
        new TransientPassword(other.getPath()).writePassword("other");
        new KeyPairMaker().createAndStoreOriginalKeyPair(other.getPath());
        assertFalse(VerifyObject.VerifyObject(new InstallationAgentKeyStore(other.getPath()).getOriginalPublicKey(), sha, signature));
    }

    /** A signature file left from an earlier handshake, longer than the new signature, is written over in full. */
    @Test
    public void aNewSignatureReplacesALongerOneLeftBefore() throws Exception {
        File deployer = newDir("deployer");
        new TransientPassword(deployer.getPath()).writePassword("secret");
        new KeyPairMaker().createAndStoreOriginalKeyPair(deployer.getPath());
        File sha = new File(deployer, "SHA_FILE");
        // Here the hash file holds just the four bytes of "4711"; the test needs only that signing
        // and verifying see the same bytes.
        Files.write(sha.toPath(), "4711".getBytes());
        File signature = new File(deployer, "SIGNATURE");
        // A 200-byte file is in place before signing; verification succeeding afterwards shows the
        // file holds the new signature alone.
        Files.write(signature.toPath(), new byte[200]);
        DeployerKeyStore keys = new DeployerKeyStore(deployer.getPath());
        assertTrue(SignObject.SignObject(keys.getOriginalPrivateKey(), sha, signature));
        assertTrue(VerifyObject.VerifyObject(keys.getOriginalPublicKey(), sha, signature));
    }

    @Test
    public void theAgentKeyStoreTakesTheOriginalKeyInAnIiaDirectory() throws Exception {
        File iia = newDir("IIA");
        new TransientPassword(iia.getPath()).writePassword("secret");
        assertTrue(new KeyPairMaker().createAndStoreOriginalKeyPair(iia.getPath()));
        // In a directory named IIA the original pair goes into the agent key store, and no
        // Deployer key store is written.
        assertTrue(new File(iia, "IRU_IIA.ks").exists());
        assertFalse(new File(iia, "IRU_DeploymentWizard.ks").exists());
    }

    /** A Deployer with a revised key pair and the phrase; the agent directory gets the compatible key store. */
    private static int verifyOnAgent(String deployerPhrase, String agentPhrase) throws Exception {
        File home = newDir("deployer");
        DeployerAuthenticationBroker deployer = DeployerKeys.make(home, deployerPhrase);

        File iia = newDir("IIA");
        // Only the compatible key store moves to the agent home, so the agent checks with what the
        // Deployer produced plus its own phrase.
        Files.copy(new File(home, "IRU_IIA.ks").toPath(), new File(iia, "IRU_IIA.ks").toPath(), StandardCopyOption.REPLACE_EXISTING);
        InstallationAgentAuthenticationBroker agent = new InstallationAgentAuthenticationBroker();
        agent.setHomeDirectoryPath(iia.getPath());
        agent.setPassword(agentPhrase);
        // Returns verifySignature's code, which the tests below expect as 0 for the same phrase
        // and 1 for another.
        return agent.verifySignature(deployer.getSignature("2110"), "2110");
    }

    @Test
    public void theAgentAcceptsTheSignatureOfTheSamePhrase() throws Exception {
        assertEquals(0, verifyOnAgent("secret", "secret"));
    }

    @Test
    public void theAgentRefusesTheSignatureOfAnotherPhrase() throws Exception {
        assertEquals(1, verifyOnAgent("secret", "wrong"));
    }

    @Test
    public void eachKeyVersionIsSignedWithItsOwnKey() throws Exception {
        // A revised pair under 2111 is made first; DeployerKeys.make then adds 2110 and builds the
        // key stores, so the copied IRU_IIA.ks must serve both aliases, each signature checked
        // under the alias it was made for.
        File home = newDir("deployer");
        KeyPairMaker maker = new KeyPairMaker();
        maker.setHomeDirectoryPath(home.getPath());
        maker.createAndWriteRevisedKeyPair("2111");
        DeployerAuthenticationBroker deployer = DeployerKeys.make(home, "secret");

        File iia = newDir("IIA");
        Files.copy(new File(home, "IRU_IIA.ks").toPath(), new File(iia, "IRU_IIA.ks").toPath(), StandardCopyOption.REPLACE_EXISTING);
        InstallationAgentAuthenticationBroker agent = new InstallationAgentAuthenticationBroker();
        agent.setHomeDirectoryPath(iia.getPath());
        agent.setPassword("secret");
        assertEquals(0, agent.verifySignature(deployer.getSignature("2110"), "2110"));
        assertEquals(0, agent.verifySignature(deployer.getSignature("2111"), "2111"));
    }
}
