/*
 * The main program of a PHP application made for the BlueBusiness Platform: it deploys as
 * DeployPHPApplications does, into the document root that the platform's web server configuration
 * names, and reports its messages through BBPLog.
 *
 *   java DeployPHPApplicationsBBP [<response file>]
 */
import java.io.File;

public class DeployPHPApplicationsBBP {

    /** Where the platform's web server keeps its configuration, in the order they are tried. */
    static final String[] WEB_SERVER_CONFIG_FILES = {"/etc/httpd/conf/httpd.conf", "/etc/apache2/httpd.conf", "/etc/apache2/apache2.conf"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    public static void main(String[] args) {
        String webServerConfig = ""; //$NON-NLS-1$
        for (String file : WEB_SERVER_CONFIG_FILES) {
            if (new File(file).isFile()) {
                webServerConfig = file;
                break;
            }
        }
        String responseFile = (args.length > 0) ? args[0] : DeployPHPApplications.RESPONSE_FILE;
        System.exit(new DeployPHPApplications(new BBPLog(DeployPHPApplications.MESSAGES)).run(new String[] {responseFile, webServerConfig}));
    }
}
