/*
 * The main program of a Domino application made for the BlueBusiness Platform: it sets up the
 * applications as DeployDominoApplications does and reports its messages through BBPLog.
 *
 *   java DeployDominoApplicationsBBP [<response file>]
 */
public class DeployDominoApplicationsBBP {

    public static void main(String[] args) {
        System.exit(new DeployDominoApplications(new BBPLog(DeployDominoApplications.MESSAGES)).run(args));
    }
}
