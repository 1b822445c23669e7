/*
 * Runs command lists in a su or sh process and returns its exit code, stdout and stderr as a
 * ShellResult. Every public command method ends up in run. Some wrap a single command, and others
 * build rm, mkdir or cp lines. Zip and unzip use Java streams with no shell. download runs
 * DownloadTask on the calling thread. All stream copying goes through pipe.
 */
package app.shell;

import android.content.Context;
import android.os.Handler;
import android.widget.ProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.support.DownloadTask;
import app.support.ShellResult;

public class ShellCommand {
    public static Context context;

    /**
     * Writes the commands to the standard input of su (root) or sh, then "exit". The output is read
     * whatever needResult says, so the shell never blocks on a full pipe.
     */
    private static ShellResult run(List<String> commands, boolean root, boolean needResult) {
        try {
            // Commands go to one shell's standard input, so they run in order and share its state,
            // such as the working directory.
            Process process = Runtime.getRuntime().exec(root ? "su" : "sh");
            OutputStream in = process.getOutputStream();
            for (String command : commands) {
                in.write((command + "\n").getBytes());
            }
            // Closing stdin after "exit" ends the shell at the last command; otherwise it would
            // keep waiting for input and waitFor would not return.
            in.write("exit\n".getBytes());
            in.close();
            ByteArrayOutputStream err = new ByteArrayOutputStream();
            // stderr is drained on its own thread while this thread reads stdout; reading them one
            // after the other could stall if the shell fills the other pipe.
            Thread errReader = new Thread(() -> {
                try {
                    pipe(process.getErrorStream(), err);
                } catch (IOException ignored) {
                }
            });
            errReader.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pipe(process.getInputStream(), out);
            // Joining before building the result ensures err holds all of stderr.
            errReader.join();
            return new ShellResult(process.waitFor(), out.toString(), err.toString());
        } catch (IOException | InterruptedException e) {
            // On any failure the result has exit code -1, empty stdout and the exception text as
            // stderr.
            return new ShellResult(-1, "", e.toString());
        }
    }

    /**
     * exec, execute and execCommand all wrap one command in a one-element list and call run.
     */
    public static ShellResult exec(String command, boolean root, boolean needResult) {
        return run(Arrays.asList(command), root, needResult);
    }

    public static ShellResult execute(String command, boolean root, boolean needResult) {
        return run(Arrays.asList(command), root, needResult);
    }

    public static ShellResult execCommand(String command, boolean root, boolean needResult) {
        return run(Arrays.asList(command), root, needResult);
    }

    public static ShellResult execCommands(String[] commands, boolean root, boolean needResult) {
        return run(Arrays.asList(commands), root, needResult);
    }

    /**
     * Despite its name, root is passed through, so false runs the list under sh.
     */
    public static ShellResult runAsRoot(List<String> commands, boolean root, boolean needResult) {
        return run(commands, root, needResult);
    }

    public static boolean hasRoot() {
        // Only a stdout containing "uid=0" counts as root. If su cannot start, run returns empty
        // stdout, so this gives false.
        return run(Arrays.asList("id"), true, true).stdout.contains("uid=0");
    }

    public static boolean hasRootAccess() {
        return hasRoot();
    }

    public static ShellResult delete(String path) {
        return run(Arrays.asList("rm -rf " + path), true, false);
    }

    public static ShellResult deleteFile(String path) {
        return delete(path);
    }

    public static ShellResult copy(String file, String destFolder) {
        // mkdir -p runs first in the same root shell, so the destination exists before cp.
        return run(Arrays.asList("mkdir -p " + destFolder, "cp -rf " + file + " " + destFolder), true, false);
    }

    public static void unzip(String zip, String folder) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // Entry names are resolved under folder. For file entries, the parent directories are
            // created first, because an archive may have no separate directory entries. pipe stops
            // at the end of the current entry, so each copy takes one entry.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    pipe(in, out);
                }
            }
        }
    }

    public static void zipFolder(String folder, String zipFile) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // An empty prefix keeps the folder itself out of the archive: folder/a/b.txt becomes
            // "a/" and then "a/b.txt".
            zip(new File(folder), "", out);
        }
    }

    private static void zip(File dir, String prefix, ZipOutputStream out) throws IOException {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                // A trailing "/" marks a directory entry; the recursion then adds the directory's
                // name to the prefix of every child.
                out.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
                zip(file, prefix + file.getName() + "/", out);
            } else {
                out.putNextEntry(new ZipEntry(prefix + file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    pipe(in, out);
                }
            }
        }
    }

    public static void download(String url, String folder, String fileName, ProgressBar progressBar, Handler handler) {
        // Runs on the caller's thread, so callers start their own worker thread, as
        // UpdateCheckClickListener does.
        new DownloadTask(url, handler, progressBar, folder, fileName).run();
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Only the n bytes actually read are written, so a short final read copies no stale buffer
        // bytes.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
