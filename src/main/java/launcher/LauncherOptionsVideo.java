/*
 * Swing panel of video settings exchanged as strings. Height, width and clipping are text fields,
 * copied verbatim both ways with no check, so a width typed as "abc" comes back as "abc". The
 * checkboxes use "1" or "0", and the two filtering combos use the displayed text from NIVEAUX.
 */
package launcher;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** JPanel des options vidéos */
public class LauncherOptionsVideo extends JPanel {
	
	/** Les niveaux de filtrage proposés */
	private static final String[] NIVEAUX = {"0", "2", "4", "8", "16"};
	
	private JTextField hauteur = new JTextField();
	private JTextField largeur = new JTextField();
	private JCheckBox fullScreen = new JCheckBox();
	private JComboBox<String> antiAliasing = new JComboBox<String>(NIVEAUX);
	private JComboBox<String> aniso = new JComboBox<String>(NIVEAUX);
	private JTextField clipping = new JTextField();
	private JCheckBox textures = new JCheckBox();
	
	public LauncherOptionsVideo(){
		// The seven label and control pairs fill all seven rows exactly.
		this.setLayout(new GridLayout(7, 2));
		this.add(new JLabel("Height"));
		this.add(this.hauteur);
		this.add(new JLabel("Width"));
		this.add(this.largeur);
		this.add(new JLabel("Full screen"));
		this.add(this.fullScreen);
		this.add(new JLabel("Anti-aliasing"));
		this.add(this.antiAliasing);
		this.add(new JLabel("Anisotropic"));
		this.add(this.aniso);
		this.add(new JLabel("Clipping"));
		this.add(this.clipping);
		this.add(new JLabel("Textures"));
		this.add(this.textures);
	}
	
	public String getTitle(){
		return "Video";
	}
	
	public void load(String hauteur, String largeur, String fullScreen, String antiAliasing, String aniso, String clipping, String textures){
		this.hauteur.setText(hauteur);
		this.largeur.setText(largeur);
		// Only "1" checks the box; any other value unchecks it.
		this.fullScreen.setSelected(fullScreen.equals("1"));
		// Selection is by value: "8" selects the entry "8", while "3" matches nothing and leaves
		// the previous choice, "0" if nothing was set before.
		this.antiAliasing.setSelectedItem(antiAliasing);
		this.aniso.setSelectedItem(aniso);
		this.clipping.setText(clipping);
		this.textures.setSelected(textures.equals("1"));
	}
	
	public String getHauteur(){
		return this.hauteur.getText();
	}
	
	public String getLargeur(){
		return this.largeur.getText();
	}
	
	/**
	 * Checkboxes are turned back into the same "1" or "0" strings that load accepts.
	 */
	public String getFullScreen(){
		return this.fullScreen.isSelected() ? "1" : "0";
	}
	
	/**
	 * Returns the displayed text, such as "16", rather than an index.
	 */
	public String getAntiAliasing(){
		return (String) this.antiAliasing.getSelectedItem();
	}
	
	public String getAniso(){
		return (String) this.aniso.getSelectedItem();
	}
	
	public String getClipping(){
		return this.clipping.getText();
	}
	
	public String getTextures(){
		return this.textures.isSelected() ? "1" : "0";
	}
}
