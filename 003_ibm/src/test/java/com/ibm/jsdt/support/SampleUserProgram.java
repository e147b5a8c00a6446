package com.ibm.jsdt.support;

/**
 * A deployment package's user program in the instance style: it sets its fields and asks its
 * helper for each operation, then writes the results to its log. Arguments: source file, target
 * directory, response file.
 */
public class SampleUserProgram extends SupportLinuxBase {

    public static void main(String[] args) {
        SampleUserProgram program = new SampleUserProgram();
        SupportLinuxHelper helper = program.getLinuxHelper();

        program.setSource(args[0]);
        program.setTarget(args[1]);
        boolean copied = helper.fileCopy(program);

        program.setResponseFileName(args[2]);
        program.setKey("port");
        program.setKeyValue("9080");
        helper.setResponseFileValue(program, true);
        String port = helper.getResponseFileValue(program);

        program.setCommand("echo hello");
        program.setWaitForOutput(true);
        helper.executeCommand(program);
        String output = helper.getCommandStdOut(program).trim();

        program.setRpmPackage("no-such-package");
        boolean installed = helper.isRpmInstalled(program);

        program.setLogFileName("sample.log");
        program.setMessage("copied=" + copied + " port=" + port + " output=" + output + " installed=" + installed);
        helper.log(program);
    }
}
