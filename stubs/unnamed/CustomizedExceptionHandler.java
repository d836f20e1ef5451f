// Stands for the app's crash logger (package "unnamed", not served from any repository): writes each
// uncaught exception to a file in the folder it is given, then hands on to the previous handler.
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final String localPath;
    private final Thread.UncaughtExceptionHandler previous;

    public CustomizedExceptionHandler(String localPath) {
        this.localPath = localPath;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        File file = new File(localPath, "crash_" + System.currentTimeMillis() + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println(thread.getName());
            e.printStackTrace(out);
        } catch (Exception ignored) {
            // the folder may not be writable; the previous handler still gets the exception
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
