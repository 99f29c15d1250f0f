package launcher;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * JPanel pour afficher les informations du lanceur
 */
public class LauncherAbout extends JPanel {
	
	/**
	 * Version de sérialisation
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Titre du panel
	 */
	private String title = "About";
	
	/**
	 * Constructeur
	 */
	public LauncherAbout(){
		// The label's HTML is rendered by Swing, so the heading and line breaks show as formatting
		// rather than text.
		this.add(new JLabel("<html><h2>Battle Jump Launcher</h2>version : 1.2<br/>Author : Alex MARTIN<br/>" +
				"<br/><b>http://www.studio.example</b><br/>" +
				"<br/><br/>Battle Jump's Website : <br/><br/><b>http://www.studio.example/BattleJump</b><br/></html>"));
	}
	
	/**
	 * Retourne le titre du panel
	 * @return Le titre du panel
	 */
	public String getTitle(){
		// Used by the launcher as this panel's tab label.
		return title;
	}
	
}
