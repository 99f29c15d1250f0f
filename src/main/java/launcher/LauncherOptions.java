/*
 * Swing panel that shows the language, message and two colour settings and exchanges them as
 * strings. load sets the controls, and the getters read them back. Messages travel as "1" or "0",
 * and each colour as its index in COULEURS, so "4" stands for Black.
 */
package launcher;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** JPanel des options générales : langue, messages et couleurs */
public class LauncherOptions extends JPanel {
	
	/** Les cinq couleurs, sauvegardées par leur numéro */
	private static final String[] COULEURS = {"Red", "Blue", "Green", "Yellow", "Black"};
	
	/**
	 * setSelectedItem with a name not in this list leaves the selection where it was.
	 */
	private JComboBox<String> lang = new JComboBox<String>(new String[]{"Francais", "English"});
	private JCheckBox messages = new JCheckBox();
	private JComboBox<String> color1 = new JComboBox<String>(COULEURS);
	private JComboBox<String> color2 = new JComboBox<String>(COULEURS);
	
	public LauncherOptions(){
		// Seven rows of two cells, of which the four label and control pairs fill the first four.
		this.setLayout(new GridLayout(7, 2));
		this.add(new JLabel("Language"));
		this.add(this.lang);
		this.add(new JLabel("Messages"));
		this.add(this.messages);
		this.add(new JLabel("Color 1"));
		this.add(this.color1);
		this.add(new JLabel("Color 2"));
		this.add(this.color2);
	}
	
	public String getTitle(){
		return "Options";
	}
	
	public void load(String lang, String messages, String color1, String color2){
		this.lang.setSelectedItem(lang);
		this.messages.setSelected(messages.equals("1"));
		// "-1" clears the selection; any other number outside 0 to 4 makes setSelectedIndex throw
		// IllegalArgumentException.
		this.color1.setSelectedIndex(Integer.parseInt(color1));
		this.color2.setSelectedIndex(Integer.parseInt(color2));
	}
	
	public String getLang(){
		return (String) this.lang.getSelectedItem();
	}
	
	public String getMessages(){
		return this.messages.isSelected() ? "1" : "0";
	}
	
	public String getColor1(){
		// Returns "-1" if no colour is selected.
		return Integer.toString(this.color1.getSelectedIndex());
	}
	
	public String getColor2(){
		return Integer.toString(this.color2.getSelectedIndex());
	}
}
