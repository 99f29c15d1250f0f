/*
 * Overwrites Levels.dat with the sorted names of every entry in the levels folder, one per line
 * ending in "\n". The constructor does all the work and prints any exception.
 */
package levelManager;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import utils.Utils;

/** Réécrit Data/Levels.dat, la liste des niveaux que lit le jeu */
public class SyncronizeLevels {
	
	public SyncronizeLevels(){
		try{
			String[] niveaux = new File(new Utils().getPath()+"../../Data/Levels").list();
			Arrays.sort(niveaux);
			FileWriter buffer = new FileWriter(new Utils().getPath()+"../../Data/Levels.dat");
			for(String niveau : niveaux){
				buffer.write(niveau+"\n");
			}
			buffer.close();
		}
		catch (Exception e){
			System.out.println(e.getMessage());
		}
	}
}
