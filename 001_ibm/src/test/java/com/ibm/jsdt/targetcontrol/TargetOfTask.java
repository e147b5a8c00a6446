package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.deployer.DeployerWizardDialog;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.facade.TaskConfiguration;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Test program run in a Deployer's directory (with a display): opens the deployer wizard on a solution and
 * does there what its user does on the target panel of an install task, through the wizard's own
 * programming interface (TaskConfiguration): the task gets one target, the named host, with the credentials
 * stored in the Deployer's key store; the local computer the solution adds by itself is taken off. The
 * wizard saves its configuration into the solution file, where a headless deploy (-task deploy) finds it.
 * With a sixth argument "deploy" it then deploys the task from the wizard as its user does: Next through its
 * panels to the summary and on, the licence agreed to in the licence dialog, and waits for the task to end.
 * Arguments: solution file, task id, host, user, password [deploy]. Prints the targets as "targets=" and the
 * task's end status (3 deployed, 6 with warnings, 2 failed) as "status="; exits with 0 when it deployed.
 */
public class TargetOfTask {

    public static void main(String[] args) throws Exception {
        String solution = args[0], taskId = args[1], host = args[2], user = args[3], password = args[4];
        openWizard(solution);

        TaskConfiguration configuration = new TaskConfiguration();
        InstallTask task = installTask(taskId);
        TargetHostRegistry registry = task.getTargetHostRegistry();
        String local = registry.getRegisteredLocalComputerName();
        if (local != null) {
            configuration.removeTargetFromTask(taskId, local);
        }
        // adding a target also files the task's targets with its group (InstallTask.saveHostnameChanges)
        configuration.addTargetInfoForTask(taskId, host, user, password, TaskConfiguration.LINUX, true);
        MainManager.getMainManager().getConfigurationManager().saveConfiguration();
        System.out.println("targets=" + registry.toVector());
        if (args.length < 6 || !"deploy".equals(args[5])) {
            System.exit(0);
        }

        // Next through the wizard's panels to the summary, whose Next deploys the selected tasks.
        final DeployerWizardDialog dialog = wizard();
        for (int i = 0; i < 50 && !dialog.isOnStatusPanel(); i++) {
            if (find("AGREE") == null) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (dialog.getNextButton().isEnabled()) {
                            dialog.getNextButton().doClick();
                        }
                    }
                });
            }
            clickAgree();
            Thread.sleep(500);
        }
        int status = 0;
        for (int i = 0; i < 3000 && (status = task.getStatus()) != 2 && status != 3 && status != 6; i++) {
            clickAgree();
            Thread.sleep(100);
        }
        System.out.println("status=" + status);
        System.exit(status == 3 || status == 6 ? 0 : 1);
    }

    /** Agrees to the licence if the licence dialog shows. */
    private static void clickAgree() {
        final JButton agree = (JButton) find("AGREE");
        if (agree != null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    agree.doClick();
                }
            });
        }
    }

    /** The showing button named (Deploy buttons are named by task index) or with the action command. */
    private static Component find(String nameOrCommand) {
        for (Window window : Window.getWindows()) {
            if (window.isShowing()) {
                Component found = find(window, nameOrCommand);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Component find(Component component, String nameOrCommand) {
        if (component instanceof JButton && (nameOrCommand.equals(component.getName())
                || nameOrCommand.equals(((JButton) component).getActionCommand()))) {
            return component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                Component found = find(child, nameOrCommand);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static InstallTask installTask(String taskId) {
        for (Object task : MainManager.getMainManager().getTaskManager().getTasks()) {
            if (task instanceof InstallTask && taskId.equals(((JsdtTask) task).getTaskId())) {
                return (InstallTask) task;
            }
        }
        throw new IllegalArgumentException("no install task " + taskId);
    }

    /** Opens the deployer wizard on the solution; ends the program if it doesn't show. */
    public static void openWizard(String solution) throws InterruptedException {
        MainManager.main(new String[] {"-task", "deployer", "-solutionFileName", solution});
        for (int i = 0; i < 1200 && wizard() == null; i++) {
            Thread.sleep(100);
        }
        if (wizard() == null) {
            System.out.println("no deployer wizard");
            System.exit(1);
        }
    }

    private static DeployerWizardDialog wizard() {
        for (Window window : Window.getWindows()) {
            if (window instanceof DeployerWizardDialog && window.isShowing()) {
                return (DeployerWizardDialog) window;
            }
        }
        return null;
    }
}
