package util.io;

import java.io.File;

/** Utility library stand-in: file helpers. */
public class FileUtil {

	/** Deletes the file; true when it is gone. */
	public static boolean deleteFile(String fileName) {
		return new File(fileName).delete();
	}
}
