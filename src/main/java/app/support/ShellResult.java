/*
 * Holds a shell command's exit code and its two output streams and formats them, showing stdout on
 * a zero exit code and stderr otherwise.
 */
package app.support;

import app.util.StringHelper;

public class ShellResult {
    public ShellResult(int exitCode, String stdout, String stderr) {
        this.exitCode = exitCode;
        this.stdout = stdout;
        this.stderr = stderr;
    }
    public String getOutput() {
        if (this.exitCode == 0) {
            // Only the part before the first '+' is used; e.g. for "abc+def", "abc" and a newline
            // are passed to StringHelper.appendTwo.
            return StringHelper.appendTwo(new StringBuilder(), this.stdout.split("\\+")[0], "\n");
        } else {
            return this.stderr;
        }
    }
    public String toString() {
        StringBuilder s = new StringBuilder();
        if (this.exitCode == 0) {
            s = StringHelper.newStringBuilder("执行命令成功\n输出结果如下: \n");
            s.append(this.stdout.split("\\+")[0]);
            s.append("\n");
        } else {
            s = StringHelper.newStringBuilder("执行命令失败\n错误原因: \n");
            s.append(this.stderr);
        }
        return s.toString();
    }
    public final int exitCode;
    /**
     * Unlike exitCode these are not final, so both strings can be changed after construction.
     */
    public String stdout, stderr;
}
