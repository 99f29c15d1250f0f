/*
 * Edits one level at a time as a grid of 12 rows by 16 toggle buttons. It fills a combo box with
 * the sorted file names in the levels folder. Choosing a name loads that file into the grid, and
 * SAVE LEVEL writes the grid back into the same file. In the file a pressed cell is the character
 * '1'. The combo box and the grid are both built before the first load, which reads from both.
 */
package editor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import utils.Utils;

/** Éditeur des niveaux, une case enfoncée étant une plateforme */
public class BattleJumpEditor extends JFrame {
	
	/**
	 * Two folders above the directory that Utils.getPath returns; the trailing slash is needed
	 * because file names are appended by plain concatenation.
	 */
	private String dossier = new Utils().getPath()+"../../Data/Levels/";
	private JComboBox<String> niveaux;
	/**
	 * Indexed [row][column], matching the 12 lines of 16 characters in a level file.
	 */
	private JToggleButton[][] cases = new JToggleButton[12][16];
	
	public BattleJumpEditor(){
		this.setTitle("Battle Jump Editor");
		this.setSize(640, 520);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		// File.list returns names in no set order, so they are sorted; the combo box then selects
		// the first name, or nothing when the folder is empty.
		String[] liste = new File(this.dossier).list();
		Arrays.sort(liste);
		this.niveaux = new JComboBox<String>(liste);
		// Also fires when the selection is set from code, and reloading discards any presses that
		// were not saved.
		this.niveaux.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				load();
			}
		});
		
		// Cells are added row by row, so cell [i][j] is the (i*16+j)-th component of the grid.
		JPanel grille = new JPanel(new GridLayout(12, 16));
		for(int i=0; i<12; i++){
			for(int j=0; j<16; j++){
				this.cases[i][j] = new JToggleButton();
				grille.add(this.cases[i][j]);
			}
		}
		
		JButton save = new JButton("SAVE LEVEL");
		save.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				save();
			}
		});
		
		this.add(this.niveaux, BorderLayout.NORTH);
		this.add(grille, BorderLayout.CENTER);
		this.add(save, BorderLayout.SOUTH);
		
		this.load();
		this.setVisible(true);
	}
	
	/**
	 * If a line is shorter than 16 characters, or the file has fewer than 12 lines, the exception
	 * is printed; rows read before it keep their new state and the rest keep the previous level's.
	 */
	private void load(){
		if(this.niveaux.getSelectedItem() == null){
			return;
		}
		try{
			BufferedReader buffer = new BufferedReader(new FileReader(this.dossier+this.niveaux.getSelectedItem()));
			for(int i=0; i<12; i++){
				String ligne = buffer.readLine();
				for(int j=0; j<16; j++){
					// Any character other than '1' releases the cell, so the line
					// "1000000000000001" presses only columns 0 and 15.
					this.cases[i][j].setSelected(ligne.charAt(j) == '1');
				}
			}
			buffer.close();
		}
		catch (Exception e){
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * Returns without creating anything when no level is selected, which is the case when the
	 * folder is empty.
	 */
	private void save(){
		if(this.niveaux.getSelectedItem() == null){
			return;
		}
		try{
			// FileWriter truncates the file, so the whole grid is rewritten as 12 lines of 16 '0'
			// or '1' characters, each ending in "\n".
			FileWriter buffer = new FileWriter(this.dossier+this.niveaux.getSelectedItem());
			for(int i=0; i<12; i++){
				for(int j=0; j<16; j++){
					buffer.write(this.cases[i][j].isSelected() ? "1" : "0");
				}
				buffer.write("\n");
			}
			buffer.close();
		}
		catch (Exception e){
			System.out.println(e.getMessage());
		}
	}
}
