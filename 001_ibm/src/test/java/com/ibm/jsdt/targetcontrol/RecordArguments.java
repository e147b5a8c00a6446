package com.ibm.jsdt.targetcontrol;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The class of the deploytpws program in engine/Tpws.axml: records its arguments in recorded-arguments.txt beside
 * the directory the deployment unpacked it into (its working directory).
 */
public class RecordArguments {

    public static void main(String[] args) throws Exception {
        Files.write(Paths.get("..", "recorded-arguments.txt"), String.join(" ", args).getBytes(StandardCharsets.UTF_8));
    }
}
