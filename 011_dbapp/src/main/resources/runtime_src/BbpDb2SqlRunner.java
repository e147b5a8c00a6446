/*
 * The main program of a DB2 database application made for the BlueBusiness Platform: it makes the
 * database as LuwSqlRunner does and reports its messages through BBPLog.
 *
 *   java BbpDb2SqlRunner [<SqlRuntime.properties>]
 */
public class BbpDb2SqlRunner {

    public static void main(String[] args) {
        System.exit(new LuwSqlRunner(new BBPLog(LuwSqlRunner.MESSAGES)).run(args));
    }
}
