/*
 * The start command's entry point (see README): starts the app under Robolectric through Host, the
 * device stand-in, prints each screen and writes target/screenshots/app.png, then reads commands from
 * standard input (a terminal or a pipe) until "quit" or the end of input.
 */
package apphost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * main runs this class as a JUnit test so that the Robolectric runner and the screen qualifiers
 * above apply, and exits 0 only if the test passed. run keeps one Host for the whole session and
 * closes it on every way out. Each input line splits into a verb and the rest. A RuntimeException
 * from a command prints as an error without ending the loop. Blank and unknown lines skip the
 * redraw, and the session ends once no activity is left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h720dp")
public class AppLauncher {

    private static final String HELP = "commands: click <id|text> | text <id|hint> <text> | touch <id|text> <fx> <fy>"
            + " | drag <id|text> <id|text> | swipe <id|text> left|right | scroll <id|text> up|down | back | show | quit   (id#2 = the second of that name)";

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        File png = new File(System.getProperty("app.screenshot", "target/screenshots/app.png"));
        try (Host host = new Host()) {
            System.out.println("server stand-in: " + host.server.baseUrl());
            host.launch();
            show(host, png);
            System.out.println(HELP);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                String[] p = line.trim().split("\\s+", 2);
                String rest = p.length > 1 ? p[1] : "";
                try {
                    switch (p[0]) {
                        case "quit":
                            return;
                        case "click":
                            host.click(rest);
                            break;
                        case "text": {
                            String[] q = rest.split("\\s+", 2);
                            host.type(q[0], q.length > 1 ? q[1] : "");
                            break;
                        }
                        case "touch": {
                            String[] q = rest.split("\\s+");
                            host.touch(q[0], Float.parseFloat(q[1]), Float.parseFloat(q[2]));
                            break;
                        }
                        case "drag": {
                            String[] q = rest.split("\\s+");
                            host.drag(q[0], q[1]);
                            break;
                        }
                        case "swipe": {
                            String[] q = rest.split("\\s+");
                            host.swipe(q[0], q[1]);
                            break;
                        }
                        case "scroll": {
                            String[] q = rest.split("\\s+");
                            host.scroll(q[0], q[1]);
                            break;
                        }
                        case "back":
                            host.back();
                            break;
                        case "show":
                            host.settle();
                            break;
                        case "":
                            continue;
                        default:
                            System.out.println(HELP);
                            continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("error: " + e.getMessage());
                }
                System.out.println("> " + line);
                show(host, png);
                if (host.top() == null) return;
            }
        }
    }

    private static void show(Host host, File png) throws Exception {
        System.out.print(host.screen());
        host.shot(png);
        System.out.println("screenshot: " + png.getPath());
    }
}
