/*
 * Collects dex file paths across calls in two static lists and installs the whole collected set
 * into a class loader each time.
 */
package com.raltevo.simple;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiDexInstaller {

    public static List<String> dex_paths = new ArrayList<String>();
    public static List<File> dex_files = new ArrayList<File>();

    public static void installDex(ClassLoader classLoader, List paths, File dexOptPath) {
        try {
            //需要加载的dex清单文件
            for (String patchDex : (List<String>) paths) {
                File file_dex = new File(patchDex);
                // arraylist中已经存在此dex，则进行下一条
                if (!((ArrayList) dex_paths).contains(patchDex)) {
                    ((ArrayList) dex_paths).add(patchDex);
                    ((ArrayList) dex_files).add(file_dex);
                }
            }
            // The full accumulated list is passed on every call: after calls with [a, b] and then
            // [b, c], the install receives a, b and c.
            DexLoader.install(classLoader, dex_files, dexOptPath);
        } catch (Exception ex) {
            // Any failure, including a non-string entry in paths, is printed and the method
            // returns normally.
            ex.printStackTrace();
        }
    }

}
