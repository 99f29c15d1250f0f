package utils;

import java.io.File;

/** Outils communs au lanceur et a ses fenêtres */
public class Utils {
	
	public String getPath(){
		try {
			// Adds a separator so callers can append relative paths. On failure returns "", which
			// makes those paths relative to the working directory.
			return new File(Utils.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()+File.separator;
		} catch (Exception e) {
			return "";
		}
	}
}
