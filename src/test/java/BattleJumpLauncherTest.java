/*
 * JUnit tests that drive the launcher and the windows it opens by clicking buttons found by their
 * text, then check the files under Data. garder snapshots every regular file before each test.
 * remettre disposes every frame and restores exactly that snapshot, so files a test created vanish
 * and files it deleted return. The game launch runs main in a separate JVM, so that the exit
 * expected after RUN THE GAME ends only that process.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.TimeUnit;

import javax.swing.*;

import org.junit.*;

import editor.BattleJumpEditor;
import launcher.BattleJumpLauncher;
import utils.Utils;

/** Tests des boutons du lanceur et des fenêtres qu'il ouvre ; Data/ est remis en état après chacun */
public class BattleJumpLauncherTest {
	
	private static final Path DATA = Paths.get(new Utils().getPath(), "../../Data");
	private static final Path OPTIONS = DATA.resolve("Options.dat");
	/**
	 * JUnit 4 builds a new instance for each test, so this map holds only that test's snapshot.
	 */
	private Map<Path, byte[]> copie = new HashMap<Path, byte[]>();
	
	@Before
	public void garder() throws Exception {
		for (Path p : fichiers()) copie.put(p, Files.readAllBytes(p));
	}
	
	@After
	public void remettre() throws Exception {
		// Disposed frames are no longer visible, so fenetre cannot return a window left by an
		// earlier test.
		for (Frame f : Frame.getFrames()) f.dispose();
		// Deleting every current file first removes files the test added; the next line recreates
		// the saved ones.
		for (Path p : fichiers()) Files.delete(p);
		for (Map.Entry<Path, byte[]> e : copie.entrySet()) Files.write(e.getKey(), e.getValue());
	}
	
	private static List<Path> fichiers() throws Exception {
		List<Path> liste = new ArrayList<Path>();
		// Files.walk also yields the root and its subfolders; keeping only regular files means
		// folders are never deleted or rewritten.
		for (Path p : (Iterable<Path>) Files.walk(DATA)::iterator) if (Files.isRegularFile(p)) liste.add(p);
		return liste;
	}
	
	/** Les composants de ce type dans la fenêtre, dans l'ordre */
	private static <T> List<T> composants(Container c, Class<T> type, List<T> liste) {
		// Depth first in add order, parent before children, so the editor's cells come out in
		// row-major order.
		for (Component e : c.getComponents()) {
			if (type.isInstance(e)) liste.add(type.cast(e));
			if (e instanceof Container) composants((Container) e, type, liste);
		}
		return liste;
	}
	
	private static void appuyer(Container c, String texte) {
		// doClick runs the listeners on this thread before returning, and every button with that
		// exact text is clicked.
		for (JButton b : composants(c, JButton.class, new ArrayList<JButton>())) if (texte.equals(b.getText())) b.doClick();
	}
	
	private static JFrame fenetre(String titre) {
		for (Frame f : Frame.getFrames()) if (f.isVisible() && f.getTitle().equals(titre)) return (JFrame) f;
		return null;
	}
	
	/** Options.dat tel que SAVE OPTIONS l'écrit, le lanceur ouvert sur ces valeurs (ou sans fichier) */
	private String sauver(String valeurs) throws Exception {
		Files.deleteIfExists(OPTIONS);
		// The values are written one per line.
		if (valeurs != null) Files.write(OPTIONS, valeurs.replace(' ', '\n').getBytes());
		appuyer(new BattleJumpLauncher(), "SAVE OPTIONS");
		// Each value is expected to end in "\n\r", which becomes one space, so a full file reads
		// as 13 space-terminated values.
		return new String(Files.readAllBytes(OPTIONS)).replace("\n\r", " ");
	}
	
	@Test
	public void saveOptionsWritesDefaultsWhenFileMissingOrShort() throws Exception {
		String defauts = "1024 768 1 16 16 100 1 Francais 1 0 1 1 1 ";
		assertEquals(defauts, sauver(null));
		// Five values count as a short file, and even these five are expected to be replaced by
		// the defaults.
		assertEquals(defauts, sauver("800 600 0 4 8"));
	}
	
	@Test
	public void saveOptionsKeepsValuesAndMovesSecondColourOffFirst() throws Exception {
		// The tenth and eleventh values are both 4 on input; the eleventh is expected back as 0.
		assertEquals("800 600 0 4 8 250 0 English 0 4 0 0 1 ", sauver("800 600 0 4 8 250 0 English 0 4 4 0 1"));
	}
	
	/** Dans la JVM fille : ouvre le lanceur et appuie sur RUN THE GAME ; sort avec 1 si le lanceur sort avant de lancer le jeu */
	public static void main(String[] arg) {
		BattleJumpLauncher lanceur = new BattleJumpLauncher();
		// Installed after the launcher is built. It allows every permission and records any exec.
		// It halts with 1 on an exit that comes before any exec; halt is used because calling exit
		// inside checkExit would re-enter the check.
		System.setSecurityManager(new SecurityManager() {
			volatile boolean lance;
			public void checkPermission(java.security.Permission p) {}
			public void checkExec(String commande) { lance = true; }
			public void checkExit(int code) { if (!lance) Runtime.getRuntime().halt(1); }
		});
		appuyer(lanceur, "RUN THE GAME");
	}
	
	@Test
	public void runTheGameStartsTheGameThenExits() throws Exception {
		Path dossier = Files.createTempDirectory("jeu");
		Path lance = dossier.resolve("started");
		// The fake game is an executable script named BattleJump that creates the file started in
		// its working directory.
		Files.write(dossier.resolve("BattleJump"), "#!/bin/sh\ntouch started\n".getBytes()).toFile().setExecutable(true);
		// The allow setting lets main install a security manager at run time; the child JVM uses
		// the same classpath and runs in the temporary folder.
		Process jvm = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.security.manager=allow", "-cp", System.getProperty("java.class.path"),
				getClass().getName()).directory(dossier.toFile()).inheritIO().start();
		// Exit code 0 means the JVM exited only after an exec, since an earlier exit halts with 1.
		assertTrue(jvm.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, jvm.exitValue());
		// The script may finish after the JVM has exited, so the check polls for up to 50 × 100 ms
		// = 5 s.
		for (int i = 0; i < 50 && !Files.exists(lance); i++) Thread.sleep(100);
		assertTrue(Files.exists(lance));
	}
	
	@Test
	public void levelManagerAddsAndRemovesLevels() throws Exception {
		Path niveaux = DATA.resolve("Levels");
		byte[] level1 = Files.readAllBytes(niveaux.resolve("Level1"));
		appuyer(new BattleJumpLauncher(), "ADD/REMOVE LEVELS");
		JFrame manager = fenetre("Battle Jump Level Manager");
		JTextField nom = composants(manager, JTextField.class, new ArrayList<JTextField>()).get(0);
		// "" is skipped by the empty-name check, and "Level1" is skipped because the file exists,
		// so its content must stay unchanged.
		for (String n : new String[] {"TestA", "TestB", "", "Level1"}) {
			nom.setText(n);
			appuyer(manager, "ADD LEVEL");
		}
		JList<?> liste = composants(manager, JList.class, new ArrayList<JList>()).get(0);
		liste.setSelectedValue("TestA", false);
		appuyer(manager, "REMOVE LEVEL");
		// REMOVE LEVEL's refresh regenerated Levels.dat, so it lists the remaining files in sorted
		// order.
		assertEquals(Arrays.asList("Level1", "TestB"), Files.readAllLines(DATA.resolve("Levels.dat")));
		assertEquals(2, liste.getModel().getSize());
		assertEquals(Collections.nCopies(12, "0000000000000000"), Files.readAllLines(niveaux.resolve("TestB")));
		assertEquals(new String(level1), new String(Files.readAllBytes(niveaux.resolve("Level1"))));
	}
	
	@Test
	public void editorSavesPressedCellsAndShowsThemAgain() throws Exception {
		Path level1 = DATA.resolve("Levels/Level1");
		char[] attendu = new String(Files.readAllBytes(level1)).toCharArray();
		appuyer(new BattleJumpLauncher(), "RUN THE EDITOR");
		JFrame editeur = fenetre("Battle Jump Editor");
		composants(editeur, JComboBox.class, new ArrayList<JComboBox>()).get(0).setSelectedItem("Level1");
		List<JToggleButton> cases = composants(editeur, JToggleButton.class, new ArrayList<JToggleButton>());
		// Index 0 is cell [0][0] and index 17 is cell [1][1].
		cases.get(0).doClick();
		cases.get(17).doClick();
		appuyer(editeur, "SAVE LEVEL");
		// Each file row is 17 characters including "\n", so cell [1][1] sits at 17 + 1 = 18; XOR
		// with 1 swaps '0' and '1'.
		attendu[0] ^= 1;
		attendu[18] ^= 1;
		assertEquals(new String(attendu), new String(Files.readAllBytes(level1)));
		int plateformes = 0;
		for (char c : attendu) if (c == '1') plateformes++;
		// A new editor opens on the first sorted level, so the count of pressed cells matches only
		// if Level1 sorts first.
		for (JToggleButton b : composants(new BattleJumpEditor(), JToggleButton.class, new ArrayList<JToggleButton>())) if (b.isSelected()) plateformes--;
		assertEquals(0, plateformes);
	}
	
	@Test
	public void editorWithoutLevelsSavesNothing() throws Exception {
		// With no level files the combo box selects nothing, so SAVE LEVEL must return before
		// creating a file.
		for (File f : DATA.resolve("Levels").toFile().listFiles()) f.delete();
		appuyer(new BattleJumpEditor(), "SAVE LEVEL");
		assertEquals(0, DATA.resolve("Levels").toFile().list().length);
	}
}
