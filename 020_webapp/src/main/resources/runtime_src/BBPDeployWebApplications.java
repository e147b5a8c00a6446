/*
 * The main program of a web application made for the BlueBusiness Platform: it deploys as
 * DeployWebApplications does and reports its messages through BBPLog.
 *
 *   java BBPDeployWebApplications [<response file>] [launcher.<key> <value>]...
 */
import com.ibm.jsdt.support.webapp.MessageKeys;

public class BBPDeployWebApplications {

    public static void main(String[] args) {
        System.exit(new DeployWebApplications(new BBPLog(MessageKeys.BUNDLE)).run(args));
    }
}
