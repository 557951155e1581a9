/*
 * Records crashes to disk and then restarts the app. When installed as a thread's
 * uncaught-exception handler, it logs the thread name and message and turns the stack trace into a
 * string. That string is written from a background thread to a timestamped text file in the
 * crash-log directory. After a successful write it starts MainActivity in a new task, unless the
 * current process is itself a post-crash restart, and then kills the current process.
 */
package com.rallator.ltkheromaker;

import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Directory that receives one text file per crash, built once at class load from the external
     * storage root.
     */
    public static String logFilePath = Environment.getExternalStorageDirectory() + File.separator + "LTKHeroCard"
            + File.separator + "crashLog";
    /**
     * Set by MainActivity when it was started by a restart after a crash: a crash in such a
     * process ends it without another restart, so a crash at start cannot loop.
     */
    public static boolean restartedFromCrash = false;

    /**
     * The full trace, causes included, is printed into an in-memory writer; if printing throws an
     * Exception the result is an empty string, while Errors are rethrown after the writer is
     * closed.
     */
    private String getStackTraceInfo(Throwable ex) {
        PrintWriter pw = null;
        StringWriter writer = new StringWriter();
        try {
            try {
                pw = new PrintWriter(writer);
                ex.printStackTrace(pw);
                pw.close();
                return writer.toString();
            } catch (Exception e) {
                if (pw != null) {
                    pw.close();
                }
                return "";
            }
        } catch (Throwable th) {
            if (pw != null) {
                pw.close();
            }
            throw th;
        }
    }

    private void saveThrowableMessage(String message) {
        // A null or empty trace returns here without writing a file, restarting or killing the
        // process.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        File logDir = new File(logFilePath);
        if (!logDir.exists()) {
            // If the directory cannot be created, the message is dropped and the process ends.
            boolean mkdirs = logDir.mkdirs();
            if (mkdirs) {
                writeStringToFile(message, logDir);
                return;
            }
            Process.killProcess(Process.myPid());
            return;
        }
        writeStringToFile(message, logDir);
    }

    private void writeStringToFile(final String errorMessage, final File file) {
        // The write runs on a new thread, so this method and uncaughtException return as soon as
        // it starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    try {
                        // The message is encoded with the platform default charset.
                        ByteArrayInputStream bais = new ByteArrayInputStream(errorMessage.getBytes());
                        // The file name is the current time in milliseconds plus ".txt", so two
                        // crashes in the same millisecond write to the same name.
                        fos = new FileOutputStream(new File(file, System.currentTimeMillis() + ".txt"));
                        byte[] buffer = new byte[1024];
                        // Copies in 1024-byte chunks: a 2500-byte trace is written as 1024, 1024
                        // and 452 bytes before read returns -1.
                        while (true) {
                            int len = bais.read(buffer);
                            if (len == -1) {
                                break;
                            }
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                        Log.e("程序出异常了", "写入本地文件成功：" + file.getAbsolutePath());
                        // Restart the app after the log has been written, unless this process
                        // is itself a restart after a crash
                        if (!restartedFromCrash) {
                            Intent intent = new Intent(App.getInstance(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The extra marks the new start as a post-crash restart, which is how
                            // restartedFromCrash becomes true in that process.
                            intent.putExtra(MainActivity.Companion.getReStartFromCrash(), true);
                            App.getInstance().startActivity(intent);
                        }
                        // The crashed process ends here whether or not a restart was requested.
                        Process.killProcess(Process.myPid());
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If the file cannot be opened or written, the process still ends, but
                        // without a restart.
                        Process.killProcess(Process.myPid());
                        if (fos == null) {
                            return;
                        }
                        fos.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        Process.killProcess(Process.myPid());
                        if (fos == null) {
                            return;
                        }
                        fos.close();
                    }
                } catch (IOException e3) {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                    e3.printStackTrace();
                } catch (RuntimeException | Error th) {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                    throw th;
                }
            }
        }).start();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("程序出现异常了", "Thread = " + t.getName() + "\nThrowable = " + e.getMessage());
        String stackTraceInfo = getStackTraceInfo(e);
        Log.e("stackTraceInfo", stackTraceInfo);
        saveThrowableMessage(stackTraceInfo);
    }
}
