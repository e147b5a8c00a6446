/*
 * Holds a password either as plain characters or as an encrypted hex string, and converts lazily
 * between the two forms through one cipher shared by all instances. Setting one form clears the
 * other, and each getter rebuilds its form from the other and caches it. One value can pack
 * several passwords joined by "|"; each part is masked or RSA-encrypted on its own and carries a
 * prefix. Before serialization the encrypted form is filled in, because the plain characters are
 * transient.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.authentication.AuthenticationCipher;
import com.ibm.jsdt.main.MainManager;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordLinkageValue implements Serializable {

    /** Variable containing copyright notice */
    private static final String copyright = "(C) Copyright IBM Corporation 2007.";

    static final long serialVersionUID = -2107269386194327590L;

    /**
     * Never serialized; null means only the encrypted form is held.
     */
    private transient char[] password;

    /**
     * Created on first use by getAuthenticationCipher.
     */
    private transient static AuthenticationCipher authenticationCipher;

    /**
     * Null means it has not yet been derived from password.
     */
    private String encryptedHexString;

    public PasswordLinkageValue() {
    }

    /**
     * @param password
     */
    public PasswordLinkageValue(String password) {
        setPassword(password);
    }

    /**
     * @param vm
     */
    public PasswordLinkageValue(VariableModel vm) {
        String password = null;
        String ehs = null;

        // For a shared variable that has validation constraints or no default data, the plain
        // default comes from the shared model.
        if ((vm.isShared() && vm.getSharedAs().hasValidationConstraints()) ||
        		(vm.isShared() && !vm.hasDefaultData()) ) {
            password = vm.getSharedAs().getDefaultValueFromBundle();
        } else {
            // A password variable's default is read as an encoded string; other variables give
            // plain text.
            if (vm instanceof PasswordVariableModel) {
                ehs = vm.getDefaultValueFromBundle();
            } else {
                password = vm.getDefaultValueFromBundle();
            }
        }


        if (password != null) {
            setPassword(password);
        } else {
            if (ehs != null && ehs.length() > 0) {

                String decodedValue = null;
                //values already in encrypted form are kept as they are
                if (ehs.startsWith("iru_z|") || ehs.startsWith("iru_y|")) {
                    setEncryptedHexString(ehs);
                } else {
                    decodedValue = getAuthenticationCipher().getUnmaskedValue(ehs, null, true);
                    setPassword(decodedValue);
                }
            } else {
                // An absent or empty default becomes an empty password, which later encodes to "".
                setPassword("");
            }
        }
    }

    protected void setPassword(String password) {

        boolean setValue = true;

        //only change password if it needs to be changed
        if (this.password != null && password != null) {
            if (Arrays.equals(this.password, password.toCharArray())) {
                setValue = false;
            }
        }

        if (setValue) {
            encryptedHexString = null;
            this.password = password == null ? new char[0] : password.toCharArray();
        }
    }

    public String getPassword() {

        String retval = "";

        // Each prefixed hex segment is unmasked on its own. For example, "iru_z|ab12iru_y|cd34"
        // gives two matches. The greedy hex run stops at 'i' on the first match, so hitEnd is
        // false and "|" is added. The second match runs to the end of the input, so nothing is
        // added. The result "p1|p2" is cached in password.
        if (password == null && encryptedHexString != null && !encryptedHexString.equals("")) {

            StringBuffer pwdBuffer = new StringBuffer();
            Pattern p = Pattern.compile("(iru_[yz]\\|[0-9a-fA-F]+)");
            Matcher m = p.matcher(encryptedHexString);

            while (m.find()) {
                pwdBuffer.append(getAuthenticationCipher().getUnmaskedValue(m.group(1)));
                pwdBuffer.append(m.hitEnd() ? "" : "|");
            }

            retval = pwdBuffer.toString();
            password = retval.toCharArray();
        }

        // Cached plain characters take precedence over the encrypted form.
        if (password != null) {
            retval = new String(password);
        }

        return retval;
    }

    public String getEncryptedHexString() {

        if (encryptedHexString == null && password != null) {

            String passwords = new String(password);

            if (passwords.length() == 0) {
                encryptedHexString = "";
            } else {

                StringBuffer buffer = new StringBuffer();

                // The -1 limit keeps empty segments, so "a|" gives "a" and "". The masked parts
                // are joined with no separator, and getPassword splits them again by their
                // prefixes.
                String[] pwds = passwords.split("\\|", -1);
                List<String> pwdList = Arrays.asList(pwds);

                Iterator<String> iter = pwdList.iterator();
                while (iter.hasNext()) {
                    String pwd = iter.next();
                    buffer.append(getAuthenticationCipher().getMaskedValue(pwd));
                }

                encryptedHexString = buffer.toString();
            }
        }

        // Returns "" instead of null when neither form is held.
        return encryptedHexString == null ? "" : encryptedHexString;
    }

    public void setEncryptedHexString(String hexString) {

        boolean setValue = true;

        //only change the value if it needs to be changed
        if (encryptedHexString != null && hexString != null) {
            if (encryptedHexString.equals(hexString)) {
                setValue = false;
            }
        }

        if (setValue) {
            this.encryptedHexString = hexString;
            password = null;
        }
    }

    protected void rsaEncrypt(PublicKey publicKey) {
        // Replaces the stored encrypted form with the RSA form and leaves password untouched.
        encryptedHexString = getRsaEncryptedString(publicKey);
    }

    public String getRsaEncryptedString(PublicKey publicKey) {

        String rsaEncryptedString = "";

        // A value already in RSA form is returned unchanged. Otherwise each "|" part is
        // RSA-encrypted and given the "iru_y|" prefix. An empty password, or a value with neither
        // form set, returns "".
        if (encryptedHexString != null && encryptedHexString.startsWith("iru_y|")) {
            rsaEncryptedString = encryptedHexString;
        } else if (password != null || encryptedHexString != null) {

            // May decode and cache a masked encrypted string.
            String password = getPassword();

            if (password.length() > 0) {

                StringBuffer buffer = new StringBuffer();

                String[] pwds = getPassword().split("\\|", -1);
                List<String> pwdList = Arrays.asList(pwds);

                Iterator<String> iter = pwdList.iterator();
                while (iter.hasNext()) {
                    String pwd = iter.next();
                    buffer.append("iru_y|" + getAuthenticationCipher().rsaEncryptToHexString(pwd, publicKey));
                }

                rsaEncryptedString = buffer.toString();
            }
        }

        return rsaEncryptedString;
    }


    private AuthenticationCipher getAuthenticationCipher() {
        if (PasswordLinkageValue.authenticationCipher == null) {
            authenticationCipher = new AuthenticationCipher();
        }
        return authenticationCipher;
    }

    @Override
    public String toString() {
        return getPassword();
    }

    /**
     * Serialization calls this before writing the object, so the encrypted string, the only
     * non-transient value field, is filled in first.
     */
    private Object writeReplace() throws ObjectStreamException {
        getEncryptedHexString();
        MainManager.yield();
        return this;
    }

    private void debug(String string) {

    }
}
