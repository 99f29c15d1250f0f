/*
 * Window that lists the files in the levels folder and can add or delete one. ADD LEVEL creates a
 * blank level under the typed name, and REMOVE LEVEL deletes the selected file. At startup and
 * after either button, update rewrites Levels.dat through SyncronizeLevels and then reloads the
 * list, so both follow what is on disk.
 */
package levelManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import utils.Utils;

/** Fenêtre d'ajout et de suppression des niveaux */
public class BattleJumpLevelManager extends JFrame {
	
	private File dossier = new File(new Utils().getPath()+"../../Data/Levels");
	private JList<String> niveaux = new JList<String>();
	private JTextField nom = new JTextField();
	
	public BattleJumpLevelManager(){
		this.setTitle("Battle Jump Level Manager");
		this.setSize(300, 420);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		JButton add = new JButton("ADD LEVEL");
		add.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				// The typed name is resolved inside the levels folder.
				File niveau = new File(dossier, nom.getText());
				// An empty name or an existing file is skipped, so a level is never overwritten;
				// the list is refreshed either way.
				if(!nom.getText().equals("") && !niveau.exists()){
					try{
						FileWriter buffer = new FileWriter(niveau);
						// Twelve lines of sixteen zeros is the grid format the editor reads, with
						// every cell released.
						for(int i=0; i<12; i++){
							buffer.write("0000000000000000\n");
						}
						buffer.close();
					}
					catch (Exception e){
						System.out.println(e.getMessage());
					}
				}
				update();
			}
		});
		JButton remove = new JButton("REMOVE LEVEL");
		remove.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				if(niveaux.getSelectedValue() != null){
					// The result of delete is ignored; if it fails, the file simply shows up again
					// after the refresh.
					new File(dossier, niveaux.getSelectedValue()).delete();
				}
				update();
			}
		});
		
		JPanel boutons = new JPanel(new GridLayout(3, 1));
		boutons.add(this.nom);
		boutons.add(add);
		boutons.add(remove);
		this.add(new JScrollPane(this.niveaux), BorderLayout.CENTER);
		this.add(boutons, BorderLayout.SOUTH);
		
		this.update();
		this.setVisible(true);
	}
	
	private void update(){
		// Its constructor does all the work, rewriting Levels.dat before the folder is listed
		// here.
		new SyncronizeLevels();
		String[] liste = this.dossier.list();
		// Sorted so the list shows the same order as Levels.dat and the editor's combo box.
		Arrays.sort(liste);
		this.niveaux.setListData(liste);
	}
}
