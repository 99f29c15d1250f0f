package launcher;

import editor.BattleJumpEditor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import levelManager.BattleJumpLevelManager;
import levelManager.SyncronizeLevels;

import utils.Utils;

/**
 * Un launcher pour Battle Jump
 */
public class BattleJumpLauncher extends JFrame {
	
	/**
	 * Version de sérialisation
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Panel des option générales
	 */
	private LauncherOptions options;
	
	/**
	 * Panel des options vidéos
	 */
	private LauncherOptionsVideo optionsVideo;
	
	/**
	 * Panel des options sons
	 */
	private LauncherOptionsAudio optionsAudio;
	
	/**
	 * Panel d'où sont affichées les informations concernant le lanceur
	 */
	private LauncherAbout about;
	
	/**
	 * Option entrée dans le fichier dat
	 */
	Vector<String> fichier;
	
	/**
	 * Constructeur
	 */
	public BattleJumpLauncher(){
		// The order matters: load() fills panels that contains() creates, so swapping these steps
		// would dereference null panel fields.
		init();
		contains();
		load();
	}
	
	/**
	 * Initialise la fenêtre
	 */
	private void init(){
		System.out.println();
		
		// Mise a jour du L&F Java de la fenêtre
		try {
            // Falls back silently to the default look and feel if the system one cannot be set.
            UIManager.setLookAndFeel(
                UIManager.getSystemLookAndFeelClassName());
            // Re-applies the new look and feel to this frame, which exists before any child
            // component is added.
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception e) {}
		
		this.setTitle("Battle Jump Launcher");
		this.setSize(300, 420);
		this.setResizable(false);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		// Mise en place de l'icône
		this.setIconImage(new ImageIcon(Toolkit.getDefaultToolkit().getImage(new Utils().getPath()+"../../Images/Logo/launcher-16.png")).getImage());
		
		// Positionnement de la fenêtre
		this.setLocationRelativeTo(this.getParent());
		
	}
	
	/**
	 * Rempli le JFrame
	 */
	private void contains(){
		ImageIcon logo = new ImageIcon(Toolkit.getDefaultToolkit().getImage(new Utils().getPath()+"../../Images/Logo/launcher.png"));
		
		
		JPanel panel = new JPanel();
		panel.add(new JLabel(logo), BorderLayout.NORTH);
		
		
		// Mise en place des différents panels des options
		options = new LauncherOptions();
		optionsVideo = new LauncherOptionsVideo();
		optionsAudio = new LauncherOptionsAudio();
		about = new LauncherAbout();
		
		JTabbedPane jtp = new JTabbedPane ( );
		jtp.setPreferredSize(new Dimension(280, 260));
		jtp.addTab(options.getTitle(), options);
		jtp.addTab(optionsVideo.getTitle(), optionsVideo);
		jtp.addTab(optionsAudio.getTitle(), optionsAudio);
		jtp.addTab(about.getTitle(), about);
		
		panel.add(jtp, BorderLayout.CENTER);
		
		// Les boutons Lancer le jeu et sauvegarder les options
		
		JButton run = new JButton("RUN THE GAME");
		run.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				Thread runGame = new Thread(){
					public void run(){
						try {
				            Runtime runtime = Runtime.getRuntime();
				            // A backslash separator is taken to mean Windows, which runs the .exe;
				            // other systems run the bare binary from the working directory.
				            if (System.getProperty("file.separator").equals("\\")){
				                runtime.exec("./BattleJump.exe");
				            }else{
				                runtime.exec("./BattleJump");
				            }
				        } catch (Exception e) {}
				        // Le lanceur se ferme une fois le jeu démarré
				        System.exit(0);
					}
				};
				runGame.start();
			}
		});
		JButton runEditor = new JButton("RUN THE EDITOR");
		runEditor.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				new BattleJumpEditor();
				// Hides rather than disposes the launcher, so the process stays alive while the
				// editor runs.
				setVisible(false);
			}
		});
		JButton runLevelManager = new JButton("ADD/REMOVE LEVELS");
		runLevelManager.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				new BattleJumpLevelManager();
				setVisible(false);
			}
		});
		JButton save = new JButton("SAVE OPTIONS");
		save.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				String color1 = options.getColor1();
				String color2 = options.getColor2();
				// The two colours must differ: a duplicate second colour is moved to the next
				// value, wrapping after 4 to 0, so 4 and 4 becomes 4 and 0.
				if(color1.equals(color2)){
					int c2 = Integer.parseInt(color2);
					c2++;
					if(c2>4)
						c2 = 0;
					color2 = Integer.toString(c2);
				}
				
				
				// Sauvegarde
				try{
					// Overwrites the whole file; the line order written here must match the
					// indices read in load().
					FileWriter buffer = new FileWriter (new Utils().getPath()+"../../Data/Options.dat");
					
					// Each value ends with "\n\r"; the reader sees an extra empty line after each
					// entry, which load() skips.
					buffer.write(optionsVideo.getHauteur()+"\n\r");
					buffer.write(optionsVideo.getLargeur()+"\n\r");
					buffer.write(optionsVideo.getFullScreen()+"\n\r");
					buffer.write(optionsVideo.getAntiAliasing()+"\n\r");
					buffer.write(optionsVideo.getAniso()+"\n\r");
					buffer.write(optionsVideo.getClipping()+"\n\r");
					buffer.write(optionsVideo.getTextures()+"\n\r");
					
					buffer.write(options.getLang()+"\n\r");
					buffer.write(options.getMessages()+"\n\r");
					
					buffer.write(color1+"\n\r");
					buffer.write(color2+"\n\r");
					
					buffer.write(optionsAudio.getMusic()+"\n\r");
					buffer.write(optionsAudio.getEffects()+"\n\r");
	
					buffer.close();
				}
				catch (Exception e){
					System.out.println ( e.getMessage() );
				}
			}
		});
		
		JPanel boutons = new JPanel(new GridLayout(2,2));
		boutons.add(save);
		boutons.add(run);
		boutons.add(runEditor);
		boutons.add(runLevelManager);
		panel.add(boutons, BorderLayout.SOUTH);
		
		this.add(panel);
		this.repaint();
		this.setVisible(true);
		
		run.requestFocus();
	}
	
	/**
	 * Charge les données entrée dans les différents panels de la fenêtre
	 */
	public void load(){
		fichier = new Vector<String>();
		BufferedReader buffer = null;
		
		try{
			buffer = new BufferedReader(new FileReader(new Utils().getPath()+"../../Data/Options.dat"));
			String ligne;
			
			// On parcours les lignes du fichiers et on les mets dans le vecteur
			while ((ligne = buffer.readLine()) != null){
				// Skipping empty lines is what lets the "\n\r" endings written by the save button
				// read back as 13 values.
				if(!ligne.equals("")){
					fichier.add(ligne);
				}
			}
			
			buffer.close();
		}
		catch (Exception e){}
		
		// Si les données ne sont pas donnée, on mets celles par défaut
		if(fichier.size()<13){
			fichier = new Vector<String>();
			
			fichier.add("1024");
			fichier.add("768");
			fichier.add("1");
			fichier.add("16");
			fichier.add("16");
			fichier.add("100");
			fichier.add("1");
			fichier.add("Francais");
			fichier.add("1");
			fichier.add("0");
			fichier.add("1");
			fichier.add("1");
			fichier.add("1");
		}
		
		// Et on mets a jour les différents panels
		optionsVideo.load(fichier.get(0), fichier.get(1), fichier.get(2), fichier.get(3), fichier.get(4), fichier.get(5), fichier.get(6));
		// Indices follow the save order: 0 to 6 video, 7 language, 8 messages, 9 and 10 colours,
		// 11 and 12 audio.
		optionsAudio.load(fichier.get(11), fichier.get(12));
		options.load(fichier.get(7), fichier.get(8), fichier.get(9), fichier.get(10));
		
		// Et on s'assure que les données sont a jour entre les différents niveaux
		new SyncronizeLevels();
	}
	
	/**
	 * Lance le lanceur
	 */
	public static void main(String[] arg){
		new BattleJumpLauncher();
	}
}
