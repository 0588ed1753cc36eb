/*
 * Command-line tool that reads a JSON object from the file named in its one argument, writes it
 * back out as text and prints it with any password value masked.
 */
package example;

import com.jaltatia.nbu.common.utils.FileUtil;
import com.jaltatia.nbu.common.utils.JacksonUtil;
import com.jaltatia.nbu.common.utils.SensitiveInfoUtil;

import org.json.JSONObject;

/**
 * Reads the JSON file named on the command line and prints it back with its password hidden.
 */
public class Example {

    public static void main(String[] args) {
        // Exit code 2 marks wrong usage. Exit code 1 marks a file that can't be read or text that
        // is not a JSON object.
        if (args.length != 1) {
            System.err.println("usage: java -cp ... example/Example.java FILE.json");
            System.exit(2);
        }
        String text = FileUtil.readFile(args[0]);
        if (text == null) {
            System.err.println("cannot read " + args[0]);
            System.exit(1);
        }
        JSONObject json = JacksonUtil.convertTo(text, JSONObject.class);
        if (json == null) {
            System.err.println("not a JSON object: " + args[0]);
            System.exit(1);
        }
        // The key is matched ignoring case, and its value is printed as ***.
        System.out.println(SensitiveInfoUtil.hideSensitiveInfo(JacksonUtil.parseToStr(json), "password"));
    }
}
