// Stand-in for mobile-ffmpeg's Config: the return codes, the log and statistics callbacks, and
// the output of the last execution. Executions run Debian's `ffmpeg` program (found on PATH)
// with exactly the given arguments, stdin closed; each line it writes to stderr goes to the log
// callback, each progress line also to the statistics callback, and the exit code is returned.
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    private static final String FFMPEG_PROGRAM = "ffmpeg";

    private static volatile LogCallback logCallback;
    private static volatile StatisticsCallback statisticsCallback;
    private static volatile Statistics lastReceivedStatistics = new Statistics();
    private static volatile String lastCommandOutput = "";
    private static volatile int lastReturnCode;

    private static final Map<Long, Process> running = new ConcurrentHashMap<>();
    private static final Set<Long> canceled = ConcurrentHashMap.newKeySet();

    private Config() {
    }

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static Statistics getLastReceivedStatistics() {
        return lastReceivedStatistics;
    }

    public static void resetStatistics() {
        lastReceivedStatistics = new Statistics();
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }

    public static int getLastReturnCode() {
        return lastReturnCode;
    }

    /** Runs ffmpeg with the arguments and waits for it; returns its exit code. */
    static int ffmpegExecute(long executionId, String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(FFMPEG_PROGRAM);
        for (String argument : arguments) {
            command.add(argument);
        }
        StringBuilder output = new StringBuilder();
        int returnCode;
        lastReceivedStatistics = new Statistics();
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            running.put(executionId, process);
            process.getOutputStream().close();
            try (Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = reader.read()) != -1) {
                    line.append((char) c);
                    if (c == '\n' || c == '\r') {
                        deliver(executionId, line.toString());
                        output.append(line);
                        line.setLength(0);
                    }
                }
                if (line.length() > 0) {
                    deliver(executionId, line.toString());
                    output.append(line);
                }
            }
            returnCode = process.waitFor();
        } catch (IOException e) {
            output.append(e).append('\n');
            deliver(executionId, "Failed to run " + FFMPEG_PROGRAM + ": " + e.getMessage() + "\n");
            returnCode = 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Process process = running.get(executionId);
            if (process != null) {
                process.destroy();
            }
            returnCode = RETURN_CODE_CANCEL;
        } finally {
            running.remove(executionId);
        }
        if (canceled.remove(executionId)) {
            returnCode = RETURN_CODE_CANCEL;
        }
        lastCommandOutput = output.toString();
        lastReturnCode = returnCode;
        return returnCode;
    }

    private static void deliver(long executionId, String text) {
        if (text.trim().isEmpty()) {
            return;
        }
        LogCallback log = logCallback;
        if (log != null) {
            log.apply(new LogMessage(executionId, Level.AV_LOG_INFO, text));
        }
        Statistics statistics = Statistics.parse(executionId, text);
        if (statistics != null) {
            lastReceivedStatistics = statistics;
            StatisticsCallback callback = statisticsCallback;
            if (callback != null) {
                callback.apply(statistics);
            }
        }
    }

    /** Stops the execution with the id, or every running one when the id is 0. */
    static void ffmpegCancel(long executionId) {
        for (Map.Entry<Long, Process> e : running.entrySet()) {
            if (executionId == 0 || e.getKey() == executionId) {
                canceled.add(e.getKey());
                e.getValue().destroy();
            }
        }
    }
}
