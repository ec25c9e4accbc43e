/*
 * Reads a file as UTF-8 text, ending every line with "\n".
 */
package app.util12;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class TextFileReader {
    /**
     * 读取filePath路径的文本文件内容，并输出成为文本字符串
     *
     * @param filePath 文件路径
     * @return 文件中的文本内容
     */
    public static String readText(String filePath) {

        StringBuilder strBuilder = new StringBuilder();
        InputStreamReader read = null;

        try {

            // A missing or unreadable file is only printed and yields whatever text was read,
            // which is empty if the file never opened.
            read = new InputStreamReader(
                    new FileInputStream(filePath), "utf-8");
            BufferedReader reader = new BufferedReader(read);
            String line;
            while ((line = reader.readLine()) != null) {
                strBuilder.append(line).append("\n");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (read != null) {
                try {
                    // Closing the reader also closes the wrapped FileInputStream.
                    read.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return strBuilder.toString();
    }
}
