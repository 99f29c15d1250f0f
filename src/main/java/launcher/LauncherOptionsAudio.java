/*
 * Swing panel with music and sound-effect checkboxes that are loaded from, and read back as, "1"
 * or "0" strings.
 */
package launcher;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** JPanel des options sons */
public class LauncherOptionsAudio extends JPanel {
	
	private JCheckBox music = new JCheckBox();
	private JCheckBox effects = new JCheckBox();
	
	public LauncherOptionsAudio(){
		this.setLayout(new GridLayout(7, 2));
		this.add(new JLabel("Music"));
		this.add(this.music);
		this.add(new JLabel("Effects"));
		this.add(this.effects);
	}
	
	public String getTitle(){
		return "Audio";
	}
	
	/**
	 * Any value other than exactly "1", such as "true", leaves the box unchecked.
	 */
	public void load(String music, String effects){
		this.music.setSelected(music.equals("1"));
		this.effects.setSelected(effects.equals("1"));
	}
	
	public String getMusic(){
		return this.music.isSelected() ? "1" : "0";
	}
	
	public String getEffects(){
		return this.effects.isSelected() ? "1" : "0";
	}
}
