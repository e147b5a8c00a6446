/*
 * The main program of a DB2 for IBM i database application made for the BlueBusiness Platform: it
 * makes the schema as Db2400SqlRunner does and reports its messages through BBPLog.
 *
 *   java BbpDb2400SqlRunner [<SqlRuntime.properties>]
 */
public class BbpDb2400SqlRunner {

    public static void main(String[] args) {
        System.exit(new Db2400SqlRunner(new BBPLog(LuwSqlRunner.MESSAGES)).run(args));
    }
}
