package com.ibm.jsdt.eclipse.ui.wizards.dbapp;

import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.ui.wizards.AbstractBusProvisioner;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides the methods for creating the database bus members and their participants.
 * 
 * 
 */
public class DatabaseBusProvisioner extends AbstractBusProvisioner<DatabaseProjectInfo> {

    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /**
     * Create a new DatabaseBusProvisioner
     * 
     * @param bus The bus to provision
     * @param busMemberProvider The bus member provider associated with this set of participants
     * @param configuration The {@link DatabaseProjectInfo} configuration
     * @param availabilityContext The optional availability context to apply to the participants added
     * @param toolkitUUID The UUID of the toolkit being used to create the participants
     */
    public DatabaseBusProvisioner(ComponentIntegrationBus bus, IBusMemberProvider busMemberProvider, DatabaseProjectInfo configuration,
            AvailabilityContext availabilityContext, String toolkitUUID) {
        super(bus, busMemberProvider, configuration, availabilityContext);
        // The toolkit UUID must be set before doProvision runs, because every create method reads
        // it to build its resolver strings.
        this.setToolkitUUID(toolkitUUID);
    }

    /**
     * Provision the bus.
     */
    @Override
    public void doProvision() {

        // The provider id is used both as the bus member id and as the owner id of every
        // participant added below.
        String id = this.getBusMemberProvider().getId();

        // The type match is exact and case-sensitive. Any other value provisions nothing and
        // leaves the participant list unchanged. A null type throws NullPointerException.
        if (this.getConfiguration().getDatabaseType().equals("mysql")) { //$NON-NLS-1$
            this.createMySQLBusMember(id);
        } else if (this.getConfiguration().getDatabaseType().equals("db2luw")) { //$NON-NLS-1$
            this.createDB2LUWBusMember(id);
        } else if (this.getConfiguration().getDatabaseType().equals("db2400")) { //$NON-NLS-1$
            this.createDB2400BusMember(id);
        }
    }

    /**
     * Create the DB2 LUW bus member.
     * 
     * @param id The provider ID
     */
    private void createDB2LUWBusMember(String id) {
        String uuid;
        String compid;
        Map<String, String> dataMap;
        ConfigurableValueImpl dbuser;
        ConfigurableValueImpl dbname;

        // Create the bus member if it doesn't already exist
        if (this.getBus().getBusMember("com.ibm.jsdt.eclipse.bustypes.DB2LUWType", id) == null) { //$NON-NLS-1$
            // Only the bus member creation is guarded. Participants are appended on every call, so
            // calling doProvision twice adds each participant twice.
            this.getBus().createBusMember("com.ibm.jsdt.eclipse.bustypes.DB2LUWType", id, this.getBusMemberProvider().getTitle(), null); //$NON-NLS-1$
        }

        uuid = this.getToolkitUUID();
        // This is the same value as id, so the resolver strings name the same provider as the
        // participants.
        compid = this.getBusMemberProvider().getId();

        // Create the DB2 user: DB2LUW Type DB2LUW_USER_ID provider
        dataMap = new HashMap<String, String>();
        // Each user, password and name map holds this resolver entry. Most also hold one value
        // source: RESOLVED_AT_DEPLOYMENT_TIME, LITERAL_CONSTANT or SAT_VARIABLE_PROVIDER.
        dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.DB2, uuid, compid, //$NON-NLS-1$
                "dbuser")); //$NON-NLS-1$

        // check the defer value for the dbuser
        dbuser = this.getConfiguration().getDbAppStringVariables().get("BBP_DATABASE_USER_ID"); //$NON-NLS-1$
        // if we're not deferring the dbuser variable
        if (dbuser.getDefer() == false) {
            // A generated user ID carries only the deployment-time flag and no literal. Otherwise
            // the configured deployment user ID is passed as a fixed value.
            if (this.getConfiguration().shouldGenerateUserId()) {
                dataMap.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.TRUE.toString()); //$NON-NLS-1$
            } else {
                dataMap.put("LITERAL_CONSTANT", this.getConfiguration().getDeploymentUserId()); //$NON-NLS-1$
            }
            // else this value is deferred, get the BBP_variable_provider
        } else {
            // A deferred value is taken from the variable provider of the same name, not from the
            // configuration.
            dataMap.put("SAT_VARIABLE_PROVIDER", "BBP_DATABASE_USER_ID"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Add the user ID
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.DB2LUWType", id, "DB2LUW_USER_ID", id, dataMap, //$NON-NLS-1$ //$NON-NLS-2$
                        AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));

        // Create the DB2 password: DB2LUW Type DATABASE_PASSWORD provider
        // Note: the password is always resolved at deployment time
        dataMap = new HashMap<String, String>();
        // The password has no defer check and never takes a literal. It is always resolved at
        // deployment time and flagged as a password.
        dataMap.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.TRUE.toString()); //$NON-NLS-1$
        dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.DB2, uuid, compid, //$NON-NLS-1$
                "password")); //$NON-NLS-1$
        dataMap.put("PASSWORD_TYPE", Boolean.TRUE.toString()); //$NON-NLS-1$

        // Add the password
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.DB2LUWType", id, "DATABASE_PASSWORD", id, dataMap, //$NON-NLS-1$ //$NON-NLS-2$
                        AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));

        // Create the database name: DB2LUW Type DB2LUW_DATABASE_NAME provider
        // check the defer value for the dbname
        dbname = this.getConfiguration().getDbAppStringVariables().get("DATABASE_NAME"); //$NON-NLS-1$
        // A new map is built for every participant, so keys put for one, such as PASSWORD_TYPE,
        // never appear in another's map.
        dataMap = new HashMap<String, String>();
        dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.DB2, uuid, compid, //$NON-NLS-1$
                "dbname")); //$NON-NLS-1$
        // if we're not deferring the dbname variable
        if (dbname.getDefer() == false) {
            // The literal comes from getDeploymentDatabaseName(), not from the DATABASE_NAME
            // variable itself.
            dataMap.put("LITERAL_CONSTANT", this.getConfiguration().getDeploymentDatabaseName()); //$NON-NLS-1$
            // else this value is deferred, get the BBP_variable_provider
        } else {
            dataMap.put("SAT_VARIABLE_PROVIDER", "DATABASE_NAME"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Add the database name
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.DB2LUWType", id, "DB2LUW_DATABASE_NAME", id, dataMap, //$NON-NLS-1$ //$NON-NLS-2$
                        AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));

        // Create the DB2 bin path: DB2InfoBusType BIN_PATH variable consumer
        dataMap = new HashMap<String, String>();
        // The bin path and port are consumed, not provided. They attach to the DB2InfoBusType
        // member "defaultInstance", not to the member created above, though id is still given as
        // owner.
        dataMap.put("SAT_VARIABLE_CONSUMER", "BIN_PATH"); //$NON-NLS-1$ //$NON-NLS-2$

        // Add the bin path
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.DB2InfoBusType", "defaultInstance", //$NON-NLS-1$ //$NON-NLS-2$
                        "DB2_BIN_PATH", id, dataMap, AttributeParticipant.ParticipantType.CONSUMER, AvailabilityContext.newInstance(this //$NON-NLS-1$
                                .getAvailabilityContext())));

        // Create the DB2 port: DB2InfoBusType DATABASE_PORT variable consumer
        dataMap = new HashMap<String, String>();
        dataMap.put("SAT_VARIABLE_CONSUMER", "DATABASE_PORT"); //$NON-NLS-1$ //$NON-NLS-2$

        // Add the port
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.DB2InfoBusType", "defaultInstance", //$NON-NLS-1$ //$NON-NLS-2$
                        "DB2_PORT", id, dataMap, AttributeParticipant.ParticipantType.CONSUMER, AvailabilityContext.newInstance(this //$NON-NLS-1$
                                .getAvailabilityContext())));

    }

    /**
     * Create the DB2 400 bus member
     * 
     * @param id The bus member ID
     */
    private void createDB2400BusMember(String id) {
        String uuid;
        String compid;
        Map<String, String> dataMap;
        ConfigurableValueImpl dbuser;
        ConfigurableValueImpl deploymentSchema;

        // Create the bus member if it doesn't already exist
        if (this.getBus().getBusMember("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", id) == null) { //$NON-NLS-1$
            this.getBus().createBusMember("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", id, this.getBusMemberProvider().getTitle(), null); //$NON-NLS-1$
        }

        uuid = this.getToolkitUUID();
        compid = this.getBusMemberProvider().getId();

        // DB2OS400Type DB2400_USER_ID provider
        dataMap = new HashMap<String, String>();
        // DB2 400 builds its resolver string with the same DB2 type and "dbuser" name as DB2 LUW.
        // Only the variable key read below differs.
        dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.DB2, uuid, compid, //$NON-NLS-1$
                "dbuser")); //$NON-NLS-1$

        // check the defer value for the dbuser
        dbuser = this.getConfiguration().getDbAppStringVariables().get("BBP_DB2400_DEPLOYMENT_USER_VARIABLE_ID"); //$NON-NLS-1$
        // if we're not deferring the dbuser variable
        if (dbuser.getDefer() == false) {
            if (this.getConfiguration().shouldGenerateUserId()) {
                dataMap.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.TRUE.toString()); //$NON-NLS-1$
            } else {
                dataMap.put("LITERAL_CONSTANT", this.getConfiguration().getDeploymentUserId()); //$NON-NLS-1$
            }
            // else this value is deferred, get the BBP_variable_provider
        } else {
            dataMap.put("SAT_VARIABLE_PROVIDER", "BBP_DB2400_DEPLOYMENT_USER_VARIABLE_ID"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", id, "DB2400_USER_ID", id, dataMap, //$NON-NLS-1$ //$NON-NLS-2$
                        AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));

        // DB2OS400Type DATABASE_PASSWORD provider
        // Note: the password is always resolved at deployment time
        dataMap = new HashMap<String, String>();
        dataMap.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.TRUE.toString()); //$NON-NLS-1$
        dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.DB2, uuid, compid, //$NON-NLS-1$
                "password")); //$NON-NLS-1$
        dataMap.put("PASSWORD_TYPE", Boolean.TRUE.toString()); //$NON-NLS-1$

        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", id, "DATABASE_PASSWORD", id, dataMap, //$NON-NLS-1$ //$NON-NLS-2$
                        AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));

        // DB2OS400Type DB2400_DATABASE_NAME provider
        // We will always set this to *LOCAL
        dataMap = new HashMap<String, String>();
        // The database name has no resolver entry and no defer check. It is always the fixed value
        // *LOCAL.
        dataMap.put("LITERAL_CONSTANT", "*LOCAL"); //$NON-NLS-1$ //$NON-NLS-2$

        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", id, "DB2400_DATABASE_NAME", id, //$NON-NLS-1$ //$NON-NLS-2$
                        dataMap, AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));

        // check the defer value for the deploymentSchema provider
        deploymentSchema = this.getConfiguration().getDbAppStringVariables().get("DB2400_DEPLOYMENT_SCHEMA"); //$NON-NLS-1$
        // DB2OS400Type DB2400_DATABASE_SCHEMA provider
        dataMap = new HashMap<String, String>();
        // The schema's resolver string uses the name "dbname", the same name DB2 LUW uses for its
        // database name participant.
        dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.DB2, uuid, compid, //$NON-NLS-1$
                "dbname")); //$NON-NLS-1$

        // if we're not deferring the schema variable
        if (deploymentSchema.getDefer() == false) {
            dataMap.put("LITERAL_CONSTANT", this.getConfiguration().getDb2400DeploymentSchema()); //$NON-NLS-1$
            // else this value is deferred, get the BBP_variable_provider
        } else {
            dataMap.put("SAT_VARIABLE_PROVIDER", "DB2400_DEPLOYMENT_SCHEMA"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // DB2 400 adds no bin path or port consumers, unlike DB2 LUW and MySQL.
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.DB2OS400Type", id, "DB2400_DATABASE_SCHEMA", id, //$NON-NLS-1$ //$NON-NLS-2$
                        dataMap, AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));
    }

    /**
     * Create the MySQL bus member.
     * 
     * @param id The provider ID
     */
    private void createMySQLBusMember(String id) {
        String uuid;
        String compid;
        Map<String, String> dataMap;

        // Create the bus member if it doesn't already exist
        if (this.getBus().getBusMember("com.ibm.jsdt.eclipse.bustypes.MySQLType", id) == null) { //$NON-NLS-1$
            this.getBus().createBusMember("com.ibm.jsdt.eclipse.bustypes.MySQLType", id, this.getBusMemberProvider().getTitle(), null); //$NON-NLS-1$
        }

        uuid = this.getToolkitUUID();
        compid = this.getBusMemberProvider().getId();

        // Create the MySQL user: MYSQL Type MYSQL_USER_ID provider
        dataMap = new HashMap<String, String>();
        // The MySQL user has no defer check and never takes a literal. It is always resolved at
        // deployment time.
        dataMap.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.TRUE.toString()); //$NON-NLS-1$
        dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.MYSQL, uuid, compid, //$NON-NLS-1$
                "dbuser")); //$NON-NLS-1$

        // Add the user ID
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.MySQLType", id, "MYSQL_USER_ID", id, dataMap, //$NON-NLS-1$ //$NON-NLS-2$
                        AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));

        // Create the MySQL password: MySQL Type DATABASE_PASSWORD provider
        // Note: the password is always resolved at deployment time
        dataMap = new HashMap<String, String>();
        dataMap.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.TRUE.toString()); //$NON-NLS-1$
        dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.MYSQL, uuid, compid, //$NON-NLS-1$
                "password")); //$NON-NLS-1$
        dataMap.put("PASSWORD_TYPE", Boolean.TRUE.toString()); //$NON-NLS-1$

        // Add the password
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.MySQLType", id, "DATABASE_PASSWORD", id, dataMap, //$NON-NLS-1$ //$NON-NLS-2$
                        AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));

        // Create the database name: MySQL Type MYSQL_DATABASE_NAME provider
        dataMap = new HashMap<String, String>();
        // This map holds both a literal and a resolver, with no defer check. A null dbName
        // property is stored as a null value, which HashMap accepts.
        dataMap.put("LITERAL_CONSTANT", this.getConfiguration().getSqlProperty("dbName")); //$NON-NLS-1$ //$NON-NLS-2$
        dataMap.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.MYSQL, uuid, compid, //$NON-NLS-1$
                "dbname")); //$NON-NLS-1$
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.MySQLType", id, "MYSQL_DATABASE_NAME", id, dataMap, //$NON-NLS-1$ //$NON-NLS-2$
                        AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(this.getAvailabilityContext())));

        // Create the MySQL bin path: MYSQLInfoBusType BIN_PATH variable consumer
        dataMap = new HashMap<String, String>();
        dataMap.put("SAT_VARIABLE_CONSUMER", "BIN_PATH"); //$NON-NLS-1$ //$NON-NLS-2$

        // Add the bin path
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.MYSQLInfoBusType", "defaultInstance", //$NON-NLS-1$ //$NON-NLS-2$
                        "MYSQL_BIN_PATH", id, dataMap, AttributeParticipant.ParticipantType.CONSUMER, AvailabilityContext //$NON-NLS-1$
                                .newInstance(this.getAvailabilityContext())));

        // Create the MySQL port: MYSQLInfoBusType DATABASE_PORT variable consumer
        dataMap = new HashMap<String, String>();
        dataMap.put("SAT_VARIABLE_CONSUMER", "DATABASE_PORT"); //$NON-NLS-1$ //$NON-NLS-2$

        // Add the port
        this.getParticipantList().add(
                new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.MYSQLInfoBusType", "defaultInstance", //$NON-NLS-1$ //$NON-NLS-2$
                        "MYSQL_PORT", id, dataMap, AttributeParticipant.ParticipantType.CONSUMER, AvailabilityContext //$NON-NLS-1$
                                .newInstance(this.getAvailabilityContext())));

    }

}
