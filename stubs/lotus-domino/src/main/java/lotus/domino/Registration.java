// Stand-in for lotus.domino.Registration (Domino Java API). Registering a server writes its ID file
// (name, domain, organizational unit; no key) and, when asked, a Server document in names.nsf;
// the certifier ID file must exist.
package lotus.domino;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public class Registration {
    private final Session session;
    private String registrationServer;
    private String certifierIDFile;
    private int idType;
    private String orgUnit;
    private String registrationLog;
    private boolean updateAddressBook;
    private int minPasswordLength;
    private boolean storeIDInAddressBook;

    Registration(Session session) {
        this.session = session;
    }

    public void setRegistrationServer(String server) { registrationServer = server; }
    public void setCertifierIDFile(String file) { certifierIDFile = file; }
    public void setIDType(int type) { idType = type; }
    public void setOrgUnit(String unit) { orgUnit = unit; }
    public void setRegistrationLog(String log) { registrationLog = log; }
    public void setUpdateAddressBook(boolean update) { updateAddressBook = update; }
    public void setMinPasswordLength(int length) { minPasswordLength = length; }
    public void setStoreIDInAddressBook(boolean store) { storeIDInAddressBook = store; }

    /** False when the ID file exists already or the server password is shorter than the minimum. */
    public boolean registerNewServer(String server, String idFile, String domain, String serverPassword, String certPassword,
            String location, String comment, String network, String adminName, String title) throws NotesException {
        // Only the certifier file's existence is checked and certPassword is never used, whereas
        // Domino must open the certifier ID with that password.
        if (certifierIDFile == null || !new File(certifierIDFile).isFile()) {
            throw new NotesException(4173, "Certifier ID file not found: " + certifierIDFile);
        }
        File id = new File(idFile);
        if (id.exists() || (serverPassword == null ? 0 : serverPassword.length()) < minPasswordLength) {
            return false;
        }
        String fullName = orgUnit == null ? server : server + "/" + orgUnit;
        Properties p = new Properties();
        p.setProperty("name", fullName);
        p.setProperty("domain", domain);
        p.setProperty("type", String.valueOf(idType));
        try (OutputStream out = new FileOutputStream(id)) {
            p.store(out, null);
        } catch (IOException e) {
            throw new NotesException(4005, e.toString());
        }
        if (updateAddressBook) {
            Document doc = session.getDatabase(registrationServer, "names.nsf").createDocument();
            doc.replaceItemValue("Form", "Server");
            doc.replaceItemValue("ServerName", fullName);
            doc.replaceItemValue("Domain", domain);
            doc.replaceItemValue("Administrator", adminName);
            doc.replaceItemValue("ServerTitle", title);
            doc.save();
        }
        // storeIDInAddressBook only changes this log line here, while Domino stores the new ID
        // file in the directory.
        session.log("Registered server " + fullName + (registrationLog == null ? "" : " (log " + registrationLog + ")")
                + (storeIDInAddressBook ? ", ID stored in the address book" : ""));
        return true;
    }
}
