/*
 * Thin static wrappers over java.io.File for the external storage root and for writing, testing,
 * deleting and creating paths; writeFile first creates the parent folders, then overwrites any
 * existing content rather than appending.
 */
package com.garrinia.patcher;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {
	
	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	public static void writeFile(String path, String str) {
		File file = new File(path);
		makeDir(file.getParent());
		try (FileWriter writer = new FileWriter(file, false)) {
			writer.write(str);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static boolean isFile(String path) {
		return new File(path).isFile();
	}
	
	public static void deleteFile(String path) {
		new File(path).delete();
	}
	
	public static void makeDir(String path) {
		new File(path).mkdirs();
	}
}
