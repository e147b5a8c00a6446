package com.ibm.jsdt.deployer;

import com.ibm.eec.itasca.topology.SoftwareInstance;
import com.ibm.eec.itasca.xmlhelper.ResultsHelper;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.task.JsdtTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The result of the prerequisite check of one software instance of a selected task, or of a target
 * of such instances (a target condition): its status, messages and recommended action, read from
 * the output of the prerequisite checker.
 */
public class CheckCondition {

    /** How serious a check condition is. */
    public enum CheckConditionStatus {
        INFO, WARNING, ERROR
    }

    private final SoftwareInstance softwareInstance;
    private final String target;
    private final CheckConditionStatus checkConditionStatus;
    private final List<ResultsHelper.Message> detailedMessages;
    private final String recommendedAction;

    private CheckCondition(SoftwareInstance softwareInstance, String target, CheckConditionStatus status, List<ResultsHelper.Message> messages, String action) {
        this.softwareInstance = softwareInstance;
        this.target = target;
        this.checkConditionStatus = status;
        this.detailedMessages = messages;
        this.recommendedAction = action;
    }

    /**
     * @return the conditions that the last check found for the software instances of the selected tasks
     */
    public static CheckCondition[] getDisplayableCheckConditions(List<SoftwareInstance> softwareInstances, List<Deployable> selectedTasks) {
        List<CheckCondition> conditions = new ArrayList<CheckCondition>();
        if (new File(getCheckOutputFileName()).isFile()) {
            try {
                ResultsHelper results = new ResultsHelper(getCheckOutputFileName());
                Set<String> targets = new LinkedHashSet<String>();
                for (SoftwareInstance si : softwareInstances) {
                    String status = results.getStatus(si.getAlias());
                    if (getTask(si.getAlias(), selectedTasks) != null) {
                        targets.add(si.getTarget().getHostname());
                        if (status != null) {
                            conditions.add(new CheckCondition(si, si.getTarget().getHostname(), CheckConditionStatus.valueOf(status),
                                results.getMessages(si.getAlias()), results.getRecommendedAction(si.getAlias())));
                        }
                    }
                }
                for (String target : targets) {
                    String key = "@" + target;
                    if (results.getStatus(key) != null) {
                        conditions.add(new CheckCondition(null, target, CheckConditionStatus.valueOf(results.getStatus(key)),
                            results.getMessages(key), results.getRecommendedAction(key)));
                    }
                }
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
        return conditions.toArray(new CheckCondition[conditions.size()]);
    }

    /**
     * @return the selected task whose id is the alias, or null
     */
    public static Deployable getTask(String alias, List<Deployable> selectedTasks) {
        for (Deployable task : selectedTasks) {
            if (task instanceof JsdtTask && alias.equals(((JsdtTask) task).getTaskId())) {
                return task;
            }
        }
        return null;
    }

    public static String getCheckInputFileName() {
        return BeanUtils.getLogsDir() + "IRU_CheckPrerequisites.properties";
    }

    public static String getCheckOutputFileName() {
        return BeanUtils.getLogsDir() + "IRU_CheckPrerequisitesResults.properties";
    }

    public static String getCheckHtmlOutputFileName() {
        return BeanUtils.getLogsDir() + "IRU_CheckPrerequisitesResults.html";
    }

    public SoftwareInstance getSoftwareInstance() {
        return softwareInstance;
    }

    /**
     * @return true if the condition is about a target rather than a software instance
     */
    public boolean isTargetCondition() {
        return softwareInstance == null;
    }

    public String getTarget() {
        return target;
    }

    public CheckConditionStatus getCheckConditionStatus() {
        return checkConditionStatus;
    }

    /**
     * @return the first message of the condition
     */
    public String getStatusMessage() {
        return detailedMessages.isEmpty() ? "" : detailedMessages.get(0).getMessageText();
    }

    public List<ResultsHelper.Message> getDetailedMessages() {
        return detailedMessages;
    }

    public String getRecommendedAction() {
        return recommendedAction;
    }
}
